/*
 * Builds the native method table for an attachment collection that Java serves over COM. After the
 * parent is built from the class metadata, eight callbacks are appended in slot order. The first
 * four are the same application, class, session and parent accessors that head the
 * single-attachment table. They are followed by count, lookup, add and remove entries whose item
 * results are typed as AttachmentImpl.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AttachmentImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * The result index counts every declared parameter, inputs included. In add, the four Variant
 * inputs sit at positions 0 to 3 and the AttachmentImpl out pointer sits at 4, hence the trailing
 * 4. In item, the Variant key sits at 0 and the out pointer at 1. The remove entry takes a plain
 * Int32 and returns only its HResult.
 */
public class AttachmentsVTBL extends IDispatchVTBL
{

  /**
   * The metadata is only passed up to the parent. The table is filled entirely within this
   * constructor.
   */
  public AttachmentsVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent table must exist before addMembers can append to it.
    super(classMetaInfo);

    // The trailing number, where given, is the index of the out parameter holding the return value.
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
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer.OutOnly(new AttachmentImpl())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[] {
        new Variant(),
        new Variant(),
        new Variant(),
        new Variant(),
        new Pointer.OutOnly(new AttachmentImpl())
      }, 4),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] {
        new Int32()
      }),

    });

  }

}
