/*
 * Server-side callback vtable for a single provider, with no setters. Seven entries return string
 * or integer values, and getProfSect returns the provider's profile section as an IProfSectImpl.
 * Each value comes back through one out pointer, with an HResult as the call result.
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
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl;

public class IProviderVTBL extends IDispatchVTBL {

    public IProviderVTBL(CoClassMetaInfo classMetaInfo) {
        // The super constructor sets up the inherited IDispatch part before these entries are
        // added.
        super(classMetaInfo);
        // Every entry takes only an out pointer, so each carries the trailing index 0. The BStr,
        // Int32 and IProfSectImpl instances act as type prototypes for what the native caller
        // receives.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProviderDisplay", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProviderDLLName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getResourceFlags", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new Int32()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getResourceType", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new Int32()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getServiceName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProfSect", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IProfSectImpl()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUID", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
        });
    }

}
