/*
 * Declares a vtable that appends twelve callbacks after the six of _IBaseItemVTBL and before the
 * seven that ISafeTaskItemVTBL adds. getRTFBody with setRTFBody and getBody with setBody are BStr
 * pairs. Recipients, attachments and sender come back as ISafeRecipientsImpl, IAttachmentsImpl and
 * IAddressEntryImpl objects. send, setAuthKey, invokeImport, saveAs and copyTo take only inputs
 * and report solely through their HResult.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAttachmentsImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientsImpl;

public class _ISafeItemVTBL extends _IBaseItemVTBL {

    public _ISafeItemVTBL(CoClassMetaInfo classMetaInfo) {
        // This runs _IBaseItemVTBL's constructor, which itself adds the IDispatch slots first. By
        // the time addMembers below runs, the table already holds the base item's six callbacks.
        super(classMetaInfo);

        // Every getter here carries index 0 because its OutOnly pointer is its only parameter; the
        // other entries have no index since none declares an output. invokeImport takes a BStr
        // then an Int32, saveAs a BStr then a Variant, and copyTo a lone Variant.
        // ISafeTaskItemVTBL builds on this class, so adding, removing or reordering an entry here
        // moves each of its seven slots as well.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRTFBody", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setRTFBody", new HResult(),
                new Parameter[]{
                        new BStr(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "send", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new ISafeRecipientsImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IAttachmentsImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setAuthKey", new HResult(),
                new Parameter[]{
                        new BStr(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeImport", new HResult(),
                new Parameter[]{
                        new BStr(),
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(),
                new Parameter[]{
                        new BStr(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(),
                new Parameter[]{
                        new BStr(),
                        new com.jniwrapper.win32.automation.types.Variant(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSender", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IAddressEntryImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "copyTo", new HResult(),
                new Parameter[]{
                        new com.jniwrapper.win32.automation.types.Variant(),
                    }
                )
        });

    }

}
