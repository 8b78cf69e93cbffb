/*
 * Server-side callback vtable for a profile. It covers getters and setters for the profile's name
 * and default flag, a parameterless delete, and accessors that return the services collection and
 * the global profile section, typed as IServicesImpl and IProfSectImpl. Each entry pairs a method
 * name with an HResult result and prototypes for its native parameters.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IServicesImpl;

public class IProfileVTBL extends IDispatchVTBL {

    public IProfileVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Each getter carries a trailing 0 because its single out pointer is parameter 0. setName,
        // setDefault and delete have no out parameter and omit the number. The BStr and
        // VariantBool instances only give the argument types.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new BStr()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{
                new BStr(),
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDefault", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new VariantBool()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDefault", new HResult(), new Parameter[]{
                new VariantBool(),
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getServices", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IServicesImpl()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getGlobalProfSect", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IProfSectImpl()),
            }, 0),
        });
    }

}
