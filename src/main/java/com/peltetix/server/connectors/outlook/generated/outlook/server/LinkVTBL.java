/*
 * Builds the native method table for a link object that Java serves over COM. The constructor
 * passes the class metadata to the IDispatch-based parent and then appends seven callbacks, whose
 * array order fixes their slots. Each is a getter with one out parameter at index 0.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * getType returns the same OlObjectClass type as invokeGetClass, but the two occupy separate slots
 * and name different Java methods. getItem hands back a generic IDispatchImpl rather than a
 * specific item type, and getName returns a BStr.
 */
public class LinkVTBL extends IDispatchVTBL
{

  /**
   * classMetaInfo is only passed to the parent. All seven entries are registered within this
   * constructor.
   */
  public LinkVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent must be built before addMembers is called.
    super(classMetaInfo);

    // The trailing number is the index of the out parameter holding the return value.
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
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new OlObjectClass())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new IDispatchImpl())
      }, 0),

    });

  }

}
