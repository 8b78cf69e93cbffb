/*
 * Server-side callback vtable for a service's providers collection: count, lookup by Int32 index,
 * add and delete. add takes a BStr and an IPropertyBagImpl property bag and returns the new
 * provider through an out pointer typed as IProviderImpl.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IPropertyBagImpl;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl;

public class IProvidersVTBL extends IDispatchVTBL {

    public IProvidersVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // The trailing index points at the out pointer: 1 for getItem, after its Int32, and 2 for
        // add, after the BStr and the property bag. delete has no out parameter and returns only
        // its HResult.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new Int32()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[]{
                new Int32(),
                new Pointer.OutOnly(new IProviderImpl()),
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{
                new BStr(),
                new IPropertyBagImpl(),
                new Pointer.OutOnly(new IProviderImpl()),
            }, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{
                new Int32(),
            }),
        });
    }

}
