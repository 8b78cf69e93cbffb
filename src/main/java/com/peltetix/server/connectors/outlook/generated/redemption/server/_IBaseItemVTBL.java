/*
 * Declares the base item vtable that _ISafeItemVTBL, and through it ISafeTaskItemVTBL, extends,
 * adding six callbacks after IDispatchVTBL's slots. Subclasses append their own members after
 * these, so any change in count or order here moves every slot of both derived tables.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class _IBaseItemVTBL extends IDispatchVTBL {

    public _IBaseItemVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);

        // The trailing number follows the OutOnly pointer. It is 0 where that pointer is the only
        // parameter, 1 for getFields after its Int32 input, and 2 for getIDsFromNames after a BStr
        // and a Variant. getItem and setItem exchange an IDispatchImpl; getFields and setFields
        // pair an Int32 with a Variant.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IDispatchImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setItem", new HResult(),
                new Parameter[]{
                        new IDispatchImpl(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFields", new HResult(),
                new Parameter[]{
                        new Int32(),
                        new Pointer.OutOnly(new Variant()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setFields", new HResult(),
                new Parameter[]{
                        new Int32(),
                        new Variant(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIDsFromNames", new HResult(),
                new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Pointer.OutOnly(new Int32()),
                    },
                2
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getVersion", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                )
        });

    }

}
