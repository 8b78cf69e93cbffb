/*
 * Registers the seven task-item slots of a COM server vtable, appended after the slots that
 * _ISafeItemVTBL and, beneath it, _IBaseItemVTBL add on top of IDispatchVTBL. The constructor
 * chain runs the base classes first, so slot order is fixed first by class depth and then by array
 * order. Every entry here is a read-only accessor: an HResult return plus one OutOnly pointer that
 * receives the value.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class ISafeTaskItemVTBL extends _ISafeItemVTBL {

    public ISafeTaskItemVTBL(CoClassMetaInfo classMetaInfo) {
        // Passing the meta info up first means the eighteen callbacks of the two parent tables are
        // already in place when the block below is appended.
        super(classMetaInfo);

        // Each trailing 0 is the position of the OutOnly pointer in its parameter array, here the
        // only parameter. getContacts alone hands back a Variant rather than a BStr. Appending,
        // removing or reordering entries shifts every later slot that callers rely on.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getContactNames", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getContacts", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDelegator", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOwner", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStatusUpdateRecipients", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStatusOnCompletionRecipients", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getHTMLBody", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                )
        });
    }
}
