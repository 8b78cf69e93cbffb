/*
 * Builds the native method table through which COM clients call a Java object that exposes a
 * message item. Each entry binds one slot to a named Java method, an HResult return and the native
 * types of its arguments. The constructor lets the IDispatch base register its slots first and
 * then appends these entries in order, so slot positions follow the array order. Getters hand back
 * their value through an OutOnly pointer, setters take the value directly, and save, delete and
 * send take no arguments.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientsImpl;

/**
 * Declares no fields or methods of its own. All of its behaviour comes from the inherited table
 * machinery and the entries the constructor registers, so the slots seen by clients start after
 * those of IDispatch.
 */
public class IMessageItemVTBL
    extends IDispatchVTBL
{
    /**
     * The CoClassMetaInfo goes straight to the base class, and this constructor only extends that
     * base's method list. An instance is complete once the constructor returns, and no later call
     * adds or removes slots.
     */
    public IMessageItemVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        // The base constructor must run before addMembers because the IDispatch entries have to
        // hold the first slots. Appended entries are numbered after them, so calling addMembers
        // first would misplace every slot.
        super( coClassMetaInfo );
        // Array order is slot order: the first entry takes the slot right after the IDispatch
        // methods, the next follows it, and so on. Inserting, removing or swapping an entry moves
        // every later slot and sends native callers to the wrong method. The trailing number,
        // where present, is the index of the OutOnly pointer: 0 for one-argument getters, 1 for
        // getFields (Int32 first), and 2 for getIDsFromNames (after its BStr and Variant). Entries
        // without a number, such as setters, save and saveAs, return only the HResult.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getApplication", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getAttachments", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.IAttachmentsImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getFields", new HResult(), new Parameter[]{
new Int32(),
new com.jniwrapper.Pointer.OutOnly(new Variant()),
}, 1),
            new VirtualMethodCallback(  this, "setFields", new HResult(), new Parameter[]{
new Int32(),
new Variant(),
}),
            new VirtualMethodCallback(  this, "getBCC", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "getBody", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setBody", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getCC", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "invokeGetClass", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "getCreationTime", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Date()),
}, 0),
            new VirtualMethodCallback(  this, "getDeferredDeliveryTime", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Date()),
}, 0),
            new VirtualMethodCallback(  this, "setDeferredDeliveryTime", new HResult(), new Parameter[]{
new Date(),
}),
            new VirtualMethodCallback(  this, "getDeleteAfterSubmit", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "setDeleteAfterSubmit", new HResult(), new Parameter[]{
new VariantBool(),
}),
            new VirtualMethodCallback(  this, "getEntryID", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "getImportance", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setImportance", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getLastModificationTime", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Date()),
}, 0),
            new VirtualMethodCallback(  this, "getMAPIOBJECT", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getMessageClass", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setMessageClass", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getParent", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getReceivedTime", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Date()),
}, 0),
            new VirtualMethodCallback(  this, "getRecipients", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new ISafeRecipientsImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getSenderName", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "getSent", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "getSentOn", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Date()),
}, 0),
            new VirtualMethodCallback(  this, "getSession", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getSize", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "getSubject", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setSubject", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getSubmitted", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "getTo", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "getUnRead", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "setUnRead", new HResult(), new Parameter[]{
new VariantBool(),
}),
            new VirtualMethodCallback(  this, "save", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "delete", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "getIDsFromNames", new HResult(), new Parameter[]{
new BStr(),
new Variant(),
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 2),
            new VirtualMethodCallback(  this, "getReplyRecipients", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new ISafeRecipientsImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getVersion", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "send", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "saveAs", new HResult(), new Parameter[]{
new BStr(),
new Variant(),
}),
            new VirtualMethodCallback(  this, "getSender", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new IAddressEntryImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getHTMLBody", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "invokeImport", new HResult(), new Parameter[]{
new BStr(),
new Int32(),
}),
        });
    }
}
