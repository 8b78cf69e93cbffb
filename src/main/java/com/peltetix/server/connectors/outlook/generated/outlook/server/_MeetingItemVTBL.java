/*
 * Describes to the COM server layer the virtual method table through which native callers reach a
 * Java-implemented meeting item, built on top of the IDispatch table. The single constructor hands
 * the co-class metadata to the superclass, then registers one callback descriptor per native slot
 * in a single array. Each descriptor pairs a handler name with an HResult return and a list of
 * parameter templates that fix how arguments are marshalled. Property getters receive an out-only
 * pointer to fill, while setters receive the value itself. The class keeps no state of its own,
 * and all of its work happens during construction.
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
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook.MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook.MeetingItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlFlagStatus;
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
 * Declares no fields or handler methods of its own; everything it contributes is the member list
 * passed to addMembers, so a change to the interface means editing that array rather than adding
 * Java code here. Handler names in the array include odd forms such as getGetInspector,
 * getMAPIOBJECT and invokeGetClass. They must stay exactly as written, because in this class the
 * string is the only link between a slot and the method that serves it.
 */
public class _MeetingItemVTBL extends IDispatchVTBL
{
    /**
     * The metadata argument is not inspected here and is forwarded unchanged to the superclass.
     * Whatever co-class it describes, the table built afterwards always receives the same fixed
     * member list below.
     */
    public _MeetingItemVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        // Java requires this call first, and the order also matters: the inherited IDispatch part
        // of the table is in place before the meeting-item entries are appended after it by
        // addMembers.
        super(coClassMetaInfo);
        // Array order stands for slot order, with each entry taking the next position after the
        // inherited members. Inserting, removing or reordering an entry shifts every later slot,
        // so native callers would reach the wrong handler with the wrong argument layout. Where
        // present, the trailing number is the index of the Pointer.OutOnly parameter in that
        // entry's array. For example, move has the folder at index 0 and the out pointer at index
        // 1, so it passes 1, and getAssociatedAppointment passes 1 after its VariantBool input.
        // Setters, close, display, saveAs and the zero-argument delete, printOut, save and send
        // have no out parameter and omit the number. forward, reply and replyAll nest a Pointer
        // around MeetingItem or MailItem inside the out pointer, one more level of indirection
        // than the Impl-typed getters.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _ApplicationImpl())
            }, 0),
            new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new OlObjectClass())
            }, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _NameSpaceImpl())
            }, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new ActionsImpl())
            }, 0),
            new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new AttachmentsImpl())
            }, 0),
            new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new FormDescriptionImpl())
            }, 0),
            new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new _InspectorImpl())
            }, 0),
            new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new OlImportance())
            }, 0),
            new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] {
                new OlImportance()
            }),
            new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new IUnknownImpl())
            }, 0),
            new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new OlSensitivity())
            }, 0),
            new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] {
                new OlSensitivity()
            }),
            new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new UserPropertiesImpl())
            }, 0),
            new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {
                new OlInspectorClose()
            }),
            new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {
                new Variant()
            }),
            new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] {
                new MAPIFolderImpl(), new Pointer.OutOnly(new IDispatchImpl())
            }, 1),
            new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] {
                new BStr(), new Variant()
            }),
            new VirtualMethodCallback(this, "getAutoForwarded", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setAutoForwarded", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getDeferredDeliveryTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "setDeferredDeliveryTime", new HResult(), new Parameter[] {
                new Date()
            }),
            new VirtualMethodCallback(this, "getDeleteAfterSubmit", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setDeleteAfterSubmit", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getExpiryTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "setExpiryTime", new HResult(), new Parameter[] {
                new Date()
            }),
            new VirtualMethodCallback(this, "getFlagDueBy", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "setFlagDueBy", new HResult(), new Parameter[] {
                new Date()
            }),
            new VirtualMethodCallback(this, "getFlagRequest", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "setFlagRequest", new HResult(), new Parameter[] {
                new BStr()
            }),
            new VirtualMethodCallback(this, "getFlagStatus", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new OlFlagStatus())
            }, 0),
            new VirtualMethodCallback(this, "setFlagStatus", new HResult(), new Parameter[] {
                new OlFlagStatus()
            }),
            new VirtualMethodCallback(this, "getOriginatorDeliveryReportRequested", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setOriginatorDeliveryReportRequested", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getReceivedTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "setReceivedTime", new HResult(), new Parameter[] {
                new Date()
            }),
            new VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new RecipientsImpl())
            }, 0),
            new VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getReminderTime", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "setReminderTime", new HResult(), new Parameter[] {
                new Date()
            }),
            new VirtualMethodCallback(this, "getReplyRecipients", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new RecipientsImpl())
            }, 0),
            new VirtualMethodCallback(this, "getSaveSentMessageFolder", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new MAPIFolderImpl())
            }, 0),
            new VirtualMethodCallback(this, "setSaveSentMessageFolder", new HResult(), new Parameter[] {
                new MAPIFolderImpl()
            }),
            new VirtualMethodCallback(this, "getSenderName", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new BStr())
            }, 0),
            new VirtualMethodCallback(this, "getSent", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "getSentOn", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Date())
            }, 0),
            new VirtualMethodCallback(this, "getSubmitted", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "forward", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MeetingItem()))
            }, 0),
            new VirtualMethodCallback(this, "getAssociatedAppointment", new HResult(), new Parameter[] {
                new VariantBool(), new Pointer.OutOnly(new Pointer(new AppointmentItem()))
            }, 1),
            new VirtualMethodCallback(this, "reply", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MailItem()))
            }, 0),
            new VirtualMethodCallback(this, "replyAll", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new Pointer(new MailItem()))
            }, 0),
            new VirtualMethodCallback(this, "send", new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] {
                new Pointer.OutOnly(new LinksImpl())
            }, 0)
        });
    }
}
