/*
 * Describes, for a Java-side COM server, the vtable layout of the Outlook appointment item
 * dispatch interface, so that native callers can reach Java methods through it. The only
 * constructor passes the class metadata to the IDispatch base table. It then appends one callback
 * entry for each interface member. Each entry pairs a method name with an HResult return and a
 * list of parameter prototypes. Property reads put their result in an out-only pointer, property
 * writes take the value directly, and action methods such as save or send take either no arguments
 * or a mix of inputs and one out slot.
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
import com.peltetix.server.connectors.outlook.generated.outlook.MeetingItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlBusyStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMeetingResponse;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMeetingStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlNetMeetingType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRecurrenceState;
import com.peltetix.server.connectors.outlook.generated.outlook.OlResponseStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ActionsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AttachmentsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.FormDescriptionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.LinksImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.RecipientsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.RecurrencePatternImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.UserPropertiesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Adds no fields or methods of its own. Everything it defines is the member table built at
 * construction, which sits on top of the IUnknown and IDispatch handling inherited from
 * IDispatchVTBL. Code that needs the appointment interface exposed from Java builds one of these
 * with the coclass metadata.
 */
public class _AppointmentItemVTBL extends IDispatchVTBL
{

    /**
     * The classMetaInfo argument is only forwarded to the base class. All remaining work is the
     * single addMembers call, so a fully built instance already holds the complete table.
     */
    public _AppointmentItemVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Must run before addMembers, since Java requires the super call first. In COM the
        // IUnknown and IDispatch slots come at the start of any IDispatch-derived vtable, so the
        // entries added below follow them.
        super(classMetaInfo);
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new _ApplicationImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlObjectClass())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new _NameSpaceImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new IDispatchImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new ActionsImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new AttachmentsImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Date())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new FormDescriptionImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new _InspectorImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlImportance())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] {
                    new OlImportance()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Date())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new IUnknownImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Int32())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlSensitivity())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] {
                    new OlSensitivity()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Int32())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new UserPropertiesImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {
                    new OlInspectorClose()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new IDispatchImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {
                    new Variant()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(), new Parameter[] {
                    new MAPIFolderImpl(), new Pointer.OutOnly(new IDispatchImpl())
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] {
                    new BStr(), new Variant()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAllDayEvent", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setAllDayEvent", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBusyStatus", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlBusyStatus())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setBusyStatus", new HResult(), new Parameter[] {
                    new OlBusyStatus()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getDuration", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Int32())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setDuration", new HResult(), new Parameter[] {
                    new Int32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnd", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Date())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnd", new HResult(), new Parameter[] {
                    new Date()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsOnlineMeeting", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsOnlineMeeting", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsRecurring", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLocation", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setLocation", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMeetingStatus", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlMeetingStatus())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setMeetingStatus", new HResult(), new Parameter[] {
                    new OlMeetingStatus()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetMeetingAutoStart", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetMeetingAutoStart", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetMeetingOrganizerAlias", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetMeetingOrganizerAlias", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetMeetingServer", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetMeetingServer", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetMeetingType", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlNetMeetingType())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetMeetingType", new HResult(), new Parameter[] {
                    new OlNetMeetingType()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOptionalAttendees", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setOptionalAttendees", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOrganizer", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new RecipientsImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecurrenceState", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlRecurrenceState())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderMinutesBeforeStart", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Int32())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderMinutesBeforeStart", new HResult(), new Parameter[] {
                    new Int32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderOverrideDefault", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderOverrideDefault", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderPlaySound", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderPlaySound", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSet", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSet", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReminderSoundFile", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReminderSoundFile", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getReplyTime", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Date())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setReplyTime", new HResult(), new Parameter[] {
                    new Date()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRequiredAttendees", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setRequiredAttendees", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getResources", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setResources", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getResponseRequested", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setResponseRequested", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getResponseStatus", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new OlResponseStatus())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getStart", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Date())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setStart", new HResult(), new Parameter[] {
                    new Date()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "clearRecurrencePattern", new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "forwardAsVcal", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new Pointer(new MailItem()))
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecurrencePattern", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new RecurrencePatternImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "respond", new HResult(), new Parameter[] {
                    new OlMeetingResponse(), new Variant(), new Variant(), new Pointer.OutOnly(new Pointer(new MeetingItem()))
                }, 3),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "send", new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetMeetingDocPathName", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetMeetingDocPathName", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNetShowURL", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setNetShowURL", new HResult(), new Parameter[] {
                    new BStr()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new LinksImpl())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConferenceServerAllowExternal", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new VariantBool())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setConferenceServerAllowExternal", new HResult(), new Parameter[] {
                    new VariantBool()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConferenceServerPassword", new HResult(), new Parameter[] {
                    new Pointer.OutOnly(new BStr())
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setConferenceServerPassword", new HResult(), new Parameter[] {
                    new BStr()
                })
        });
    }

}
