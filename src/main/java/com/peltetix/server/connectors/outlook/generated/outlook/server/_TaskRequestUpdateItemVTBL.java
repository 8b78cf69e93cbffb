/*
 * Builds the COM virtual method table that lets native callers reach a Java-side task request
 * update item through IDispatch. The constructor hands the class meta info to the IDispatch table
 * base, then registers 51 callbacks. Each callback binds a method name to an HResult return and to
 * typed in or out parameters. The entries match those of _TaskRequestItemVTBL one for one, in the
 * same order and with the same signatures. Slot order is what COM callers use to pick a method, so
 * any change in order changes which method a caller reaches.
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
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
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
 * Defines VirtualTables for local classes.
 */
public class _TaskRequestUpdateItemVTBL extends IDispatchVTBL
{
  /**
   * Receives the meta info of the coclass that exposes this interface and only forwards it to the
   * base class. The table is fully populated by the single addMembers call below before the
   * constructor returns, so there is no later setup step to call. Every instance registers the
   * same 51 entries. Only the meta info passed in here varies between instances, and nothing in
   * this constructor reads or changes it.
   */
  public _TaskRequestUpdateItemVTBL(com.jniwrapper.win32.com.server.CoClassMetaInfo classMetaInfo) {
    // Java requires the super call first. It lets the IDispatch base receive its meta info before
    // addMembers registers the item's own entries. Everything below assumes the base is already in
    // place when the entries are added.
    super(classMetaInfo);

    // Names are plain strings, so a misspelled method name passes compilation unnoticed. Value
    // results travel through Pointer.OutOnly wrappers that the callee fills, while setters receive
    // the value itself and delete, printOut and save receive an empty Parameter array. The
    // trailing integer, where present, matches the position of the OutOnly parameter in its array.
    // It is 0 for the getters and copy, and 1 for move, which takes a MAPIFolderImpl first, and
    // for getAssociatedTask, which takes a VariantBool first and yields a doubly wrapped TaskItem
    // pointer. Keep slot order intact whenever editing this list.
    addMembers(new VirtualMethodCallback[] {new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer.OutOnly(new _ApplicationImpl())}, 0),
              new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {new Pointer.OutOnly(new OlObjectClass())}, 0),
              new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
              new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer.OutOnly(new IDispatchImpl())}, 0),
              new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] {new Pointer.OutOnly(new ActionsImpl())}, 0),
              new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] {new Pointer.OutOnly(new AttachmentsImpl())}, 0),
              new VirtualMethodCallback(this, "getBillingInformation", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setBillingInformation", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setBody", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getCategories", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setCategories", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getCompanies", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setCompanies", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getConversationIndex", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "getConversationTopic", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "getCreationTime", new HResult(), new Parameter[] {new Pointer.OutOnly(new Date())}, 0),
              new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "getFormDescription", new HResult(), new Parameter[] {new Pointer.OutOnly(new FormDescriptionImpl())}, 0),
              new VirtualMethodCallback(this, "getGetInspector", new HResult(), new Parameter[] {new Pointer.OutOnly(new _InspectorImpl())}, 0),
              new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] {new Pointer.OutOnly(new OlImportance())}, 0),
              new VirtualMethodCallback(this, "setImportance", new HResult(), new Parameter[] {new OlImportance()}),
              new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), new Parameter[] {new Pointer.OutOnly(new Date())}, 0),
              new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] {new Pointer.OutOnly(new IUnknownImpl())}, 0),
              new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getMileage", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setMileage", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getNoAging", new HResult(), new Parameter[] {new Pointer.OutOnly(new VariantBool())}, 0),
              new VirtualMethodCallback(this, "setNoAging", new HResult(), new Parameter[] {new VariantBool()}),
              new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), new Parameter[] {new Pointer.OutOnly(new Int32())}, 0),
              new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "getSaved", new HResult(), new Parameter[] {new Pointer.OutOnly(new VariantBool())}, 0),
              new VirtualMethodCallback(this, "getSensitivity", new HResult(), new Parameter[] {new Pointer.OutOnly(new OlSensitivity())}, 0),
              new VirtualMethodCallback(this, "setSensitivity", new HResult(), new Parameter[] {new OlSensitivity()}),
              new VirtualMethodCallback(this, "getSize", new HResult(), new Parameter[] {new Pointer.OutOnly(new Int32())}, 0),
              new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] {new Pointer.OutOnly(new BStr())}, 0),
              new VirtualMethodCallback(this, "setSubject", new HResult(), new Parameter[] {new BStr()}),
              new VirtualMethodCallback(this, "getUnRead", new HResult(), new Parameter[] {new Pointer.OutOnly(new VariantBool())}, 0),
              new VirtualMethodCallback(this, "setUnRead", new HResult(), new Parameter[] {new VariantBool()}),
              new VirtualMethodCallback(this, "getUserProperties", new HResult(), new Parameter[] {new Pointer.OutOnly(new UserPropertiesImpl())}, 0),
              new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {new OlInspectorClose()}),
              new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {new Pointer.OutOnly(new IDispatchImpl())}, 0),
              new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
              new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {new Variant()}),
              new VirtualMethodCallback(this, "move", new HResult(), new Parameter[] {new MAPIFolderImpl(), new Pointer.OutOnly(new IDispatchImpl())}, 1),
              new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[0]),
              new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),
              new VirtualMethodCallback(this, "saveAs", new HResult(), new Parameter[] {new BStr(), new Variant()}),
              new VirtualMethodCallback(this, "getAssociatedTask", new HResult(), new Parameter[] {new VariantBool(), new Pointer.OutOnly(new Pointer(new TaskItem()))}, 1),
              new VirtualMethodCallback(this, "getLinks", new HResult(), new Parameter[] {new Pointer.OutOnly(new LinksImpl())}, 0)});
  }

}
