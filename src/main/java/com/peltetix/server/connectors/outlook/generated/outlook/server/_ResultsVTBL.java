/*
 * Describes to the COM server layer the vtable of a results collection interface built on
 * IDispatch, so native callers reach Java methods by slot. The constructor hands the coclass
 * metadata to the base dispatch table, then appends one callback per interface member. Each
 * callback names the Java method to invoke on this object, declares an HResult return and gives
 * the native parameter layout.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class _ResultsVTBL extends IDispatchVTBL
{
  public _ResultsVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // The base IUnknown and IDispatch slots are laid down here, so every entry appended below sits
    // after them.
    super(coClassMetaInfo);

    // Array order is slot order, so reordering or inserting entries would send client calls to the
    // wrong method. Each getter takes a single out-only pointer, and its trailing 0 gives that
    // pointer's position. The item entry takes the Variant key first and returns through the
    // second parameter, hence its 1. Entries with no out value, such as resetColumns, setColumns,
    // sort and setDefaultItemType, omit the trailing index.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer.OutOnly(new _ApplicationImpl()) }, 0),
      new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] { new Pointer.OutOnly(new OlObjectClass()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer.OutOnly(new _NameSpaceImpl()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0),
      new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer.OutOnly(new IDispatchImpl()) }, 1),
      new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[] { new Pointer.OutOnly(new IUnknownImpl()) }, 0),
      new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "resetColumns", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "setColumns", new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, "sort", new HResult(), new Parameter[] { new BStr(), new Variant() }),
      new VirtualMethodCallback(this, "getDefaultItemType", new HResult(), new Parameter[] { new Pointer.OutOnly(new OlItemType()) }, 0),
      new VirtualMethodCallback(this, "setDefaultItemType", new HResult(), new Parameter[] { new OlItemType() }) });
  }
}
