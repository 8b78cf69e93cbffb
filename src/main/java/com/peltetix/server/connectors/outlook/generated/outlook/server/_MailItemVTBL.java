/*
 * Describes the native COM virtual method table for a mail item dispatch interface, using the
 * JNIWrapper server classes, so that COM callers can reach a Java object through it. The
 * constructor passes the class meta info to the IDispatch base table and then registers one
 * callback per interface method, in slot order. Each callback pairs a method name with an HResult
 * result and with template parameter objects that tell the marshaller the native type of each
 * argument. Property reads return their value through an out-only pointer. Property writes and
 * actions take their arguments by value.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlFlagStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRemoteStatus;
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
 * Declares no fields of its own and keeps nothing per call; an instance only describes the slot
 * layout. The IDispatch part comes from the base class, and the mail item entries follow it.
 * Properties that callers may change come as a get and set pair, with the getter directly before
 * its setter, such as getBody then setBody. Read-only properties, such as getEntryID, getSize or
 * getSent, have only the getter entry. Adding a setter therefore means inserting it right after
 * its getter, which moves every later slot.
 */
public class _MailItemVTBL extends IDispatchVTBL
{
    /**
     * All registration happens here, once, when the table is built, so the layout is fixed for the
     * life of the instance. The classMetaInfo is handed to the base table and is not stored or
     * read in this class. A new instance goes through the same steps and ends with the same slot
     * sequence. This constructor has no other path: it calls the base, then registers the list,
     * with no branch on the meta info.
     */
    public _MailItemVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Must run before addMembers. In a COM interface derived from IDispatch, the IDispatch
        // methods fill the first slots, and the mail item methods have to sit after them. Java
        // also forces the super call to come first. If the mail item entries were placed ahead of
        // or between the base entries, each call by slot offset would land on the wrong method.
        super(classMetaInfo);

        // Array order is the vtable order. Swapping, inserting or dropping an entry shifts every
        // later slot. Each entry declares an HResult result. A trailing number gives the array
        // index of the single Pointer.OutOnly parameter, and entries without a number have no out
        // parameter. For example, move has the folder as input at index 0 and the out dispatch at
        // index 1, so its number is 1. Each getter's number is 0. Setters take one value. delete,
        // printOut, save, send and clearConversationIndex take none. forward, reply and replyAll
        // wrap MailItem in a Pointer inside OutOnly, one more level of indirection than the other
        // getters.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new _ApplicationImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new OlObjectClass())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new _NameSpaceImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new IDispatchImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new ActionsImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new AttachmentsImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new FormDescriptionImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new _InspectorImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new OlImportance())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance",
            new HResult(),
            new Parameter[] {
                new OlImportance()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new IUnknownImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Int32())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new OlSensitivity())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity",
            new HResult(),
            new Parameter[] {
                new OlSensitivity()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Int32())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new UserPropertiesImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "close",
            new HResult(),
            new Parameter[] {
                new OlInspectorClose()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "copy",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new IDispatchImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "delete",
            new HResult(),
            new Parameter[] {
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "display",
            new HResult(),
            new Parameter[] {
                new Variant()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "move",
            new HResult(),
            new Parameter[] {
                new MAPIFolderImpl(),
                new Pointer.OutOnly(new IDispatchImpl())
            }, 1),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut",
            new HResult(),
            new Parameter[] {
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "save",
            new HResult(),
            new Parameter[] {
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs",
            new HResult(),
            new Parameter[] {
                new BStr(),
                new Variant()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getAlternateRecipientAllowed",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setAlternateRecipientAllowed",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoForwarded",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoForwarded",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getBCC",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setBCC",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getCC",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setCC",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeferredDeliveryTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setDeferredDeliveryTime",
            new HResult(),
            new Parameter[] {
                new Date()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeleteAfterSubmit",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setDeleteAfterSubmit",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getExpiryTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setExpiryTime",
            new HResult(),
            new Parameter[] {
                new Date()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagDueBy",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagDueBy",
            new HResult(),
            new Parameter[] {
                new Date()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagRequest",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagRequest",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getFlagStatus",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new OlFlagStatus())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setFlagStatus",
            new HResult(),
            new Parameter[] {
                new OlFlagStatus()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getHTMLBody",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setHTMLBody",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getOriginatorDeliveryReportRequested",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setOriginatorDeliveryReportRequested",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReadReceiptRequested",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReadReceiptRequested",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedByEntryID",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedByName",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedOnBehalfOfEntryID",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedOnBehalfOfName",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReceivedTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipientReassignmentProhibited",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setRecipientReassignmentProhibited",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new RecipientsImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderOverrideDefault",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderOverrideDefault",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderPlaySound",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderPlaySound",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSet",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSet",
            new HResult(),
            new Parameter[] {
                new VariantBool()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSoundFile",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSoundFile",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderTime",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderTime",
            new HResult(),
            new Parameter[] {
                new Date()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getRemoteStatus",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new OlRemoteStatus())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setRemoteStatus",
            new HResult(),
            new Parameter[] {
                new OlRemoteStatus()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReplyRecipientNames",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getReplyRecipients",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new RecipientsImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaveSentMessageFolder",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setSaveSentMessageFolder",
            new HResult(),
            new Parameter[] {
                new MAPIFolderImpl()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderName",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSent",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSentOn",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSentOnBehalfOfName",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setSentOnBehalfOfName",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubmitted",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getTo",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setTo",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getVotingOptions",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setVotingOptions",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getVotingResponse",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "setVotingResponse",
            new HResult(),
            new Parameter[] {
                new BStr()
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "clearConversationIndex",
            new HResult(),
            new Parameter[] {
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "forward",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MailItem()))
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "reply",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MailItem()))
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "replyAll",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MailItem()))
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "send",
            new HResult(),
            new Parameter[] {
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks",
            new HResult(),
            new Parameter[] {
                new Pointer.OutOnly(new LinksImpl())
            }, 0)
        });
    }
}
