/*
 * Builds the COM virtual method table that lets native callers reach a Java object serving as a
 * report item. Once the IDispatch base table has been set up from the class metadata, the
 * constructor appends one callback per slot. Each callback names a Java handler, returns an
 * HRESULT status and describes the native types of its arguments. Property reads hand their value
 * back through an out-only pointer that the caller supplies, while property writes and actions
 * receive their arguments by value. The table built at construction is the only state the class
 * holds.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ActionsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AttachmentsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.FormDescriptionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.LinksImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.UserPropertiesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Declares no members beyond its constructor. Its 50 callbacks run in the same order and with the
 * same signatures as the first 49 entries of the remote item table. The table then ends with
 * getLinks directly after saveAs, with no attachment-flag, remote-class or transfer entries in
 * between, so getLinks occupies a different slot here than in the remote table. The two tables are
 * built independently, so a change to a shared slot in one does not reach the other and has to be
 * repeated by hand.
 */
public class _ReportItemVTBL extends IDispatchVTBL {
  /**
   * Every construction allocates its own callback array and descriptor objects, so instances share
   * no marshalling state. Descriptors such as new BStr(), new OlSensitivity() or new
   * MAPIFolderImpl() stand for the native type of an argument, and the marshalling layer uses them
   * to convert that argument between native and Java form. Wrapping a descriptor in
   * Pointer.OutOnly marks it as a slot the handler fills for the caller rather than one it reads.
   * The HResult in each entry is the call's status, not its payload.
   */
  public _ReportItemVTBL(CoClassMetaInfo classMetaInfo) {
    // Has to come first, both because Java requires it and because the base IDispatch slots must
    // already be in place when addMembers appends the item slots after them.
    super(classMetaInfo);

            // Entry order fixes each slot's position, and COM callers bind by position, so adding,
            // dropping or swapping an entry misroutes every call after it. Renaming an entry must
            // be matched by the Java handler name. The trailing number on entries with an out-only
            // pointer is that pointer's index in the parameter array: 0 for every single-argument
            // getter and for copy, and 1 for move, where the folder comes first. delete, printOut
            // and save pass an empty array and no index. The class slot is registered as
            // invokeGetClass because Java's Object.getClass is final. display and saveAs take a
            // Variant where the note names boolean or OlSaveAsType, so the handler must unpack it.
            addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new _ApplicationImpl()),//_Application
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new OlObjectClass()),//OlObjectClass
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new _NameSpaceImpl()),//_NameSpace
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new IDispatchImpl()),//IDispatch
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new ActionsImpl()),//Actions
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getAttachments",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new AttachmentsImpl()),//Attachments
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBillingInformation",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBillingInformation",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setBody",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategories",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategories",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCompanies",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCompanies",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationIndex",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConversationTopic",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreationTime",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new Date()),//Date
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormDescription",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new FormDescriptionImpl()),//FormDescription
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getGetInspector",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new _InspectorImpl()),//_Inspector
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new OlImportance()),//OlImportance
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setImportance",
            new HResult(),
            new Parameter[]{
            new OlImportance(),//OlImportance
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLastModificationTime",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new Date()),//Date
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new IUnknownImpl()),//Object
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMessageClass",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getMileage",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setMileage",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getNoAging",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new VariantBool()),//boolean
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setNoAging",
            new HResult(),
            new Parameter[]{
            new VariantBool(),//boolean
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookInternalVersion",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new Int32()),//Integer
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getOutlookVersion",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSaved",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new VariantBool()),//boolean
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSensitivity",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new OlSensitivity()),//OlSensitivity
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSensitivity",
            new HResult(),
            new Parameter[]{
            new OlSensitivity(),//OlSensitivity
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new Int32()),//Integer
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new BStr()),//String
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSubject",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnRead",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new VariantBool()),//boolean
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnRead",
            new HResult(),
            new Parameter[]{
            new VariantBool(),//boolean
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getUserProperties",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new UserPropertiesImpl()),//UserProperties
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "close",
            new HResult(),
            new Parameter[]{
            new OlInspectorClose(),//OlInspectorClose
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "copy",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new IDispatchImpl()),//Object
            }, 0),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete",
            new HResult(),
            new Parameter[]{
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "display",
            new HResult(),
            new Parameter[]{
            new Variant(),//boolean
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "move",
            new HResult(),
            new Parameter[]{
            new MAPIFolderImpl(),//MAPIFolder
            new Pointer.OutOnly(new IDispatchImpl()),//Object
            }, 1),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "printOut",
            new HResult(),
            new Parameter[]{
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "save",
            new HResult(),
            new Parameter[]{
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAs",
            new HResult(),
            new Parameter[]{
            new BStr(),//String
            new Variant(),//OlSaveAsType
            }),

            new CoInterfaceVTBL.VirtualMethodCallback(this, "getLinks",
            new HResult(),
            new Parameter[]{
            new Pointer.OutOnly(new LinksImpl()),//Links
            }, 0),
    });

  }
}
