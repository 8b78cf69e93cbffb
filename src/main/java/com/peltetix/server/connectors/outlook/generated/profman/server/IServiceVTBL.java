/*
 * Server-side callback vtable matching the methods IServiceImpl calls as a client. It covers five
 * getters for name, flag and file values, configure, a display-name getter and setter, and
 * accessors for the providers collection and the profile section. Each entry returns an HResult,
 * and the instances in each parameter array give the native argument types.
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
import com.peltetix.server.connectors.outlook.generated.profman.ServiceConfigureUIEnum;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IPropertyBagImpl;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProvidersImpl;

public class IServiceVTBL extends IDispatchVTBL {

    public IServiceVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // The entries follow the same order as IServiceImpl's slots 7 to 16, from getServiceName
        // at 7 to getProfSect at 16. Because the entries are positional, moving one would put it
        // out of line with the slot the client calls. configure takes the same three inputs
        // IServiceImpl.configure sends: the ShowUI enum, an Int32 parent handle and an
        // IPropertyBagImpl. It has no trailing index because only the HResult comes back.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getServiceName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getResourceFlags", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new Int32()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDLLName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getServiceEntryName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getServiceSupportFiles", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "configure", new HResult(), new Parameter[]{
                new ServiceConfigureUIEnum(),
                new Int32(),
                new IPropertyBagImpl(),
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDisplayName", new HResult(), new Parameter[]{
                new BStr(),
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProviders", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IProvidersImpl()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProfSect", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IProfSectImpl()),
            }, 0),
        });
    }

}
