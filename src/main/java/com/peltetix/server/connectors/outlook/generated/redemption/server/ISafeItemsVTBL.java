/*
 * Builds the COM virtual method table for an items collection served from Java. The constructor
 * first lets IDispatchVTBL lay down the inherited dispatch entries, then appends fifteen callbacks
 * in a fixed order. Each callback names its method by string, so the compiler does not check these
 * names against any Java method. Each callback returns an HResult status and hands its result back
 * through a Pointer.OutOnly parameter.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IMessageItemImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IMAPITableImpl;

public class ISafeItemsVTBL extends IDispatchVTBL
{
  public ISafeItemsVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // This must run before addMembers so the inherited IDispatch entries take the first slots and
    // the new entries follow them.
    super(coClassMetaInfo);
    // Array order is slot order, so inserting, removing or reordering entries shifts every later
    // slot that a native caller indexes into. The trailing int equals the position of the out
    // parameter in each array. It is 0 for the single-output getters and 1 for add, item and
    // _Item, which take a Variant first. remove has no output and so no index. item and _Item
    // share one signature but still occupy separate slots.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[] { new Pointer.OutOnly(new IUnknownImpl()) }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { new Variant(), new Pointer.OutOnly(new IMessageItemImpl()) }, 1), new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer.OutOnly(new IMessageItemImpl()) }, 1), new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { new Int32() }), new VirtualMethodCallback(this, "_Item", new HResult(), new Parameter[] { new Variant(), new Pointer.OutOnly(new IMessageItemImpl()) }, 1), new VirtualMethodCallback(this, "getMAPITable", new HResult(), new Parameter[] { new Pointer.OutOnly(new _IMAPITableImpl()) }, 0) });
  }
}
