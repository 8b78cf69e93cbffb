/*
 * Builds the COM virtual table for a journal item interface. Its entries cover one journal entry's
 * common item properties, its start, end and duration, its document flags, and actions such as
 * save, move, forward and the timer calls. The constructor passes the class meta info to the
 * IDispatch base table, then registers one named callback per method in slot order. Each callback
 * returns an HResult. A value that goes back to the caller travels through an out-only pointer,
 * and the trailing index records that pointer's position. Setters and actions such as save, delete
 * and startTimer take their arguments directly. The first four entries match those of the Items
 * and Inspectors tables.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ActionsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AttachmentsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.FormDescriptionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.LinksImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.RecipientsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.UserPropertiesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents a journal item
 */
public class _JournalItemVTBL extends IDispatchVTBL
{
    /**
     * The constructor holds no fields. It forwards the meta info and registers callbacks, so
     * everything this table exposes comes from that argument and the list that follows.
     */
    public _JournalItemVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Java requires the super call to come first, so the IDispatch part of the table is built
        // before the journal item members are added after it.
        super(classMetaInfo);
        // This array fixes the slot order, and the getter and setter of each property sit next to
        // each other. Moving either one would shift every later method for COM callers. Read-only
        // properties such as getEntryID, getCreationTime, getSize and getSaved have no setter
        // entry. move shows the index rule: its target MAPIFolder is parameter 0 and the moved
        // item comes back through parameter 1, hence the trailing 1. forward, reply and replyAll
        // return through parameter 0 instead, as a pointer wrapping a pointer to a MailItem. close
        // takes an OlInspectorClose value and has no result parameter.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer.OutOnly(new _ApplicationImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlObjectClass()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer.OutOnly(new _NameSpaceImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[]{new Pointer.OutOnly(new ActionsImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[]{new Pointer.OutOnly(new AttachmentsImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[]{new Pointer.OutOnly(new Date()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[]{new Pointer.OutOnly(new FormDescriptionImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[]{new Pointer.OutOnly(new _InspectorImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlImportance()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[]{new OlImportance(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[]{new Pointer.OutOnly(new Date()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]{new Pointer.OutOnly(new IUnknownImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[]{new Pointer.OutOnly(new OlSensitivity()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[]{new OlSensitivity(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[]{new Pointer.OutOnly(new UserPropertiesImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "close", new HResult(), new Parameter[]{new OlInspectorClose(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[]{new Pointer.OutOnly(new IDispatchImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[]{new Variant(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(), new Parameter[]{new MAPIFolderImpl(), new Pointer.OutOnly(new IDispatchImpl()),}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[]{new BStr(), new Variant(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getContactNames", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setContactNames", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDocPosted", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDocPosted", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDocPrinted", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDocPrinted", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDocRouted", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDocRouted", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDocSaved", new HResult(), new Parameter[]{new Pointer.OutOnly(new VariantBool()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDocSaved", new HResult(), new Parameter[]{new VariantBool(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDuration", new HResult(), new Parameter[]{new Pointer.OutOnly(new Int32()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setDuration", new HResult(), new Parameter[]{new Int32(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnd", new HResult(), new Parameter[]{new Pointer.OutOnly(new Date()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnd", new HResult(), new Parameter[]{new Date(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[]{new Pointer.OutOnly(new BStr()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setType", new HResult(), new Parameter[]{new BStr(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[]{new Pointer.OutOnly(new RecipientsImpl()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStart", new HResult(), new Parameter[]{new Pointer.OutOnly(new Date()),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setStart", new HResult(), new Parameter[]{new Date(),}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "forward", new HResult(), new Parameter[]{new Pointer.OutOnly(new Pointer(new MailItem())),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "reply", new HResult(), new Parameter[]{new Pointer.OutOnly(new Pointer(new MailItem())),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "replyAll", new HResult(), new Parameter[]{new Pointer.OutOnly(new Pointer(new MailItem())),}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "startTimer", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "stopTimer", new HResult(), new Parameter[]{}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[]{new Pointer.OutOnly(new LinksImpl()),}, 0),
        });
    }
}
