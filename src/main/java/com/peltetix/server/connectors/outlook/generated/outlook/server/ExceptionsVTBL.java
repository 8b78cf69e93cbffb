/*
 * Builds the native method table for a collection of recurrence-exception objects that Java serves
 * over COM. The constructor passes the class metadata to the IDispatch-based parent and then
 * appends six callbacks, whose array order is their slot order. The table has the four shared
 * accessors, a count and an item lookup.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl.InterfaceExceptionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * In item, the Variant lookup key is parameter 0 and the out InterfaceExceptionImpl is parameter
 * 1, which gives the trailing 1. Every other entry has one out parameter at index 0.
 */
public class ExceptionsVTBL extends IDispatchVTBL
{

  /**
   * The metadata is only forwarded. All six entries are added here.
   */
  public ExceptionsVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent is built first so that addMembers extends a table that already exists.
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
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer.OutOnly(new InterfaceExceptionImpl())
      }, 1),

    });

  }

}
