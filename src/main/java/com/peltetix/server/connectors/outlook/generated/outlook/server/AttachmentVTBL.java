/*
 * Builds the native method table for an attachment object that Java serves over COM, so that a
 * call arriving at a slot is routed to the Java method named in that entry. The constructor hands
 * the class metadata to the IDispatch-based parent and then appends fifteen callbacks in one
 * batch. Because table slots are positional, each entry's place in the array fixes the slot it
 * answers. Every entry declares an HResult result and the parameter types to marshal for that
 * call.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlAttachmentType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Each getter receives its value through a Pointer.OutOnly wrapper with result index 0. For
 * example, getIndex has a single Int32 out parameter at position 0. setDisplayName, setPosition,
 * delete and saveAsFile take plain inputs, or none in delete's case, so they carry no result
 * index.
 */
public class AttachmentVTBL extends IDispatchVTBL
{

  /**
   * classMetaInfo is only forwarded to the parent. All members are registered inside this
   * constructor, so the table is complete once it returns.
   */
  public AttachmentVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent must be built before addMembers runs. The entries below then extend the table
    // that the IDispatchVTBL base starts.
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
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setDisplayName", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getFileName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new IUnknownImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getPathName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] {
        new Int32()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new OlAttachmentType())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAsFile", new HResult(), new Parameter[] {
        new BStr()
      }),

    });

  }

}
