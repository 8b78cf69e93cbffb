/*
 * Server-side callback vtable for the profile section interface. It lists three methods by name,
 * each returning an HResult, with parameter prototypes that fix the native argument types.
 * getMAPIOBJECT hands out an IUnknown, getItem returns a Variant for an Int32 argument, and
 * setItem takes both.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class IProfSectVTBL extends IDispatchVTBL {

    public IProfSectVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // The trailing number is the position of the OutOnly parameter: 0 for getMAPIOBJECT and 1
        // for getItem. setItem has no out parameter and omits it.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IUnknownImpl()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[]{
                new Int32(),
                new Pointer.OutOnly(new Variant()),
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setItem", new HResult(), new Parameter[]{
                new Int32(),
                new Variant(),
            }),
        });
    }

}
