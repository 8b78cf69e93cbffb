/*
 * Builds the virtual method table that lets native COM callers reach a Java object implementing
 * the TaskItem interface. The constructor hands the class metadata to the IDispatch base table and
 * then adds one callback per TaskItem method, each pairing a method name with the native signature
 * it uses. Every callback returns an HResult status code. Any actual result comes back through an
 * out-only pointer parameter, following the COM convention for interface methods. Property reads
 * and writes are separate entries, and properties with only a read entry are read-only from the
 * native side.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskDelegationState;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskOwnership;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskResponse;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTaskStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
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

// Virtual method table of the TaskItem interface; callbacks are registered in vtable order.
public class _TaskItemVTBL extends IDispatchVTBL {

  /**
   * Takes the class metadata of the COM server class this table serves. It is passed on unchanged
   * so that the base IDispatch table and the added TaskItem entries describe the same coclass.
   * Nothing else is stored here, so the table holds no state of its own beyond what the base class
   * and addMembers keep.
   */
  public _TaskItemVTBL(CoClassMetaInfo classMetaInfo) {
    // The base IDispatchVTBL must be constructed first because the COM layout of a dual interface
    // puts the three IUnknown slots and the four IDispatch slots ahead of the interface's own
    // methods. The TaskItem entries added below therefore occupy the slots after those seven. A
    // native caller indexing into this table by slot number would reach the wrong callback if the
    // base part were missing or sized differently.
    super(classMetaInfo);

    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new _ApplicationImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "invokeGetClass",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlObjectClass())
                                },
                                0),
      new VirtualMethodCallback(this, "getSession",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new _NameSpaceImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getParent",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new IDispatchImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getActions",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new ActionsImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getAttachments",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new AttachmentsImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getBillingInformation",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setBillingInformation",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getBody",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setBody",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getCategories",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setCategories",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getCompanies",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setCompanies",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getConversationIndex",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "getConversationTopic",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "getCreationTime",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "getEntryID",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "getFormDescription",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new FormDescriptionImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getGetInspector",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new _InspectorImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getImportance",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlImportance())
                                },
                                0),
      new VirtualMethodCallback(this, "setImportance",
                                new HResult(),
                                new Parameter[] {
                                  new OlImportance()
                                }),
      new VirtualMethodCallback(this, "getLastModificationTime",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "getMAPIOBJECT",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new IUnknownImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getMessageClass",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setMessageClass",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getMileage",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setMileage",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getNoAging",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setNoAging",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getOutlookInternalVersion",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "getOutlookVersion",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "getSaved",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "getSensitivity",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlSensitivity())
                                },
                                0),
      new VirtualMethodCallback(this, "setSensitivity",
                                new HResult(),
                                new Parameter[] {
                                  new OlSensitivity()
                                }),
      new VirtualMethodCallback(this, "getSize",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "getSubject",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setSubject",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getUnRead",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setUnRead",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getUserProperties",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new UserPropertiesImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "close",
                                new HResult(),
                                new Parameter[] {
                                  new OlInspectorClose()
                                }),
      new VirtualMethodCallback(this, "copy",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new IDispatchImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "delete",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "display",
                                new HResult(),
                                new Parameter[] {
                                  new Variant()
                                }),
      new VirtualMethodCallback(this, "move",
                                new HResult(),
                                new Parameter[] {
                                  new MAPIFolderImpl(),
                                  new Pointer.OutOnly(new IDispatchImpl())
                                },
                                1),
      new VirtualMethodCallback(this, "printOut",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "save",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "saveAs",
                                new HResult(),
                                new Parameter[] {
                                  new BStr(),
                                  new Variant()
                                }),
      new VirtualMethodCallback(this, "getActualWork",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "setActualWork",
                                new HResult(),
                                new Parameter[] {
                                  new Int32()
                                }),
      new VirtualMethodCallback(this, "getCardData",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setCardData",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getComplete",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setComplete",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getContacts",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setContacts",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getContactNames",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setContactNames",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getDateCompleted",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "setDateCompleted",
                                new HResult(),
                                new Parameter[] {
                                  new Date()
                                }),
      new VirtualMethodCallback(this, "getDelegationState",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlTaskDelegationState())
                                },
                                0),
      new VirtualMethodCallback(this, "getDelegator",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "getDueDate",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "setDueDate",
                                new HResult(),
                                new Parameter[] {
                                  new Date()
                                }),
      new VirtualMethodCallback(this, "getIsRecurring",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "getOrdinal",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "setOrdinal",
                                new HResult(),
                                new Parameter[] {
                                  new Int32()
                                }),
      new VirtualMethodCallback(this, "getOwner",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setOwner",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getOwnership",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlTaskOwnership())
                                },
                                0),
      new VirtualMethodCallback(this, "getPercentComplete",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "setPercentComplete",
                                new HResult(),
                                new Parameter[] {
                                  new Int32()
                                }),
      new VirtualMethodCallback(this, "getRecipients",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new RecipientsImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getReminderTime",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "setReminderTime",
                                new HResult(),
                                new Parameter[] {
                                  new Date()
                                }),
      new VirtualMethodCallback(this, "getReminderOverrideDefault",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setReminderOverrideDefault",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getReminderPlaySound",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setReminderPlaySound",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getReminderSet",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setReminderSet",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getReminderSoundFile",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setReminderSoundFile",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getResponseState",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlTaskResponse())
                                },
                                0),
      new VirtualMethodCallback(this, "getRole",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setRole",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getSchedulePlusPriority",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setSchedulePlusPriority",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getStartDate",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Date())
                                },
                                0),
      new VirtualMethodCallback(this, "setStartDate",
                                new HResult(),
                                new Parameter[] {
                                  new Date()
                                }),
      new VirtualMethodCallback(this, "getStatus",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new OlTaskStatus())
                                },
                                0),
      new VirtualMethodCallback(this, "setStatus",
                                new HResult(),
                                new Parameter[] {
                                  new OlTaskStatus()
                                }),
      new VirtualMethodCallback(this, "getStatusOnCompletionRecipients",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setStatusOnCompletionRecipients",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getStatusUpdateRecipients",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new BStr())
                                },
                                0),
      new VirtualMethodCallback(this, "setStatusUpdateRecipients",
                                new HResult(),
                                new Parameter[] {
                                  new BStr()
                                }),
      new VirtualMethodCallback(this, "getTeamTask",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "setTeamTask",
                                new HResult(),
                                new Parameter[] {
                                  new VariantBool()
                                }),
      new VirtualMethodCallback(this, "getTotalWork",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Int32())
                                },
                                0),
      new VirtualMethodCallback(this, "setTotalWork",
                                new HResult(),
                                new Parameter[] {
                                  new Int32()
                                }),
      new VirtualMethodCallback(this, "assign",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new Pointer(new TaskItem()))
                                },
                                0),
      new VirtualMethodCallback(this, "cancelResponseState",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "clearRecurrencePattern",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "getRecurrencePattern",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new RecurrencePatternImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "markComplete",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "respond",
                                new HResult(),
                                new Parameter[] {
                                  new OlTaskResponse(),
                                  new Variant(),
                                  new Variant(),
                                  new Pointer.OutOnly(new Pointer(new TaskItem()))
                                },
                                3),
      new VirtualMethodCallback(this, "send",
                                new HResult(),
                                new Parameter[] {
                                }),
      new VirtualMethodCallback(this, "skipRecurrence",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new VariantBool())
                                },
                                0),
      new VirtualMethodCallback(this, "statusReport",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new IDispatchImpl())
                                },
                                0),
      new VirtualMethodCallback(this, "getLinks",
                                new HResult(),
                                new Parameter[] {
                                  new Pointer.OutOnly(new LinksImpl())
                                },
                                0)
    });
  }
}
