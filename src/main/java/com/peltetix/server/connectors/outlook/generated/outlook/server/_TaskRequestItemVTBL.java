/*
 * Builds the COM virtual method table through which native callers reach a Java-side task request
 * item over IDispatch. The constructor passes the class meta info to the IDispatch table base. It
 * then registers one callback for each property accessor and item method, 51 in all. Each callback
 * ties a method name to an HResult return and a typed parameter list. COM callers find a method by
 * its slot position, so the order of the array is part of the binary contract that callers rely
 * on. This class keeps no state of its own beyond what the base class holds.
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
public class _TaskRequestItemVTBL extends IDispatchVTBL
{
  /**
   * Takes the meta info of the coclass that exposes this interface and does nothing with it except
   * pass it to the base class. All the per-method wiring happens in the single addMembers call
   * that follows, so the table is complete once the constructor returns. Every instance gets the
   * same 51 entries in the same order, and only the meta info differs between instances. To add or
   * change a method, edit the array below rather than this signature.
   */
  public _TaskRequestItemVTBL(com.jniwrapper.win32.com.server.CoClassMetaInfo classMetaInfo) {
    // The super call comes first, as Java requires. It gives the IDispatch base its meta info
    // before any item entries are registered through addMembers. Moving logic above it is not
    // possible, and every registration below depends on the base already being built.
    super(classMetaInfo);

    // Each entry pairs a method name with an HResult return and its parameters, and the compiler
    // cannot check a name given as a string. Getters wrap their value type in Pointer.OutOnly so
    // the result is written back through the caller's pointer, while setters take the bare value.
    // delete, printOut and save take an empty Parameter array. Where a trailing number is present,
    // it equals the index of the OutOnly parameter. It is 0 for single-result getters and copy,
    // and 1 for move and getAssociatedTask, whose input comes first. Inserting, removing or
    // reordering entries shifts every later slot.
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
