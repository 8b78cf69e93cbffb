/*
 * Declares the base restriction vtable: a single getKind callback, appended after IDispatchVTBL's
 * slots, that returns a RestrictionKind through an OutOnly pointer at index 0.
 * _IRestrictionCollectionVTBL appends its own slots after this one, so it stays first among them.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;

public class _IRestrictionVTBL extends IDispatchVTBL {

    public _IRestrictionVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getKind", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new RestrictionKind()),
                    },
                0
                )
        });

    }

}
