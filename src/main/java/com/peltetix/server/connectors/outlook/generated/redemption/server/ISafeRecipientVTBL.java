/*
 * Builds the virtual method table for a single recipient by appending nineteen callbacks after the
 * inherited IDispatch slots. These cover context objects (application, session, parent), address
 * and address entry, display type, entry ID, index, name, resolution state and type. They also
 * cover deletion, resolution, field access and a free/busy query. Read-only properties hand their
 * result back through one out-only pointer, while the setters and delete take only inputs.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;

public class ISafeRecipientVTBL extends IDispatchVTBL
{
  public ISafeRecipientVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // For methods with inputs, the trailing index points past them to the out parameter. resolve
    // takes a VariantBool and returns one at index 1. getFields takes an Int32 key and returns a
    // Variant at index 1. freeBusy takes a Date, an Int32 and a Variant, then returns a BStr at
    // index 3. setAddressEntry, setType, setFields and delete pass no index because they have no
    // out parameter. delete's empty array means it takes no arguments.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getAddress", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getAddressEntry", new HResult(), new Parameter[] { new Pointer.OutOnly(new IAddressEntryImpl()) }, 0), new VirtualMethodCallback(this, "setAddressEntry", new HResult(), new Parameter[] { new IAddressEntryImpl() }), new VirtualMethodCallback(this, "getDisplayType", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getResolved", new HResult(), new Parameter[] { new Pointer.OutOnly(new VariantBool()) }, 0), new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "setType", new HResult(), new Parameter[] { new Int32() }), new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), new VirtualMethodCallback(this, "resolve", new HResult(), new Parameter[] { new VariantBool(), new Pointer.OutOnly(new VariantBool()) }, 1), new VirtualMethodCallback(this, "getFields", new HResult(), new Parameter[] { new Int32(), new Pointer.OutOnly(new Variant()) }, 1), new VirtualMethodCallback(this, "setFields", new HResult(), new Parameter[] { new Int32(), new Variant() }), new VirtualMethodCallback(this, "freeBusy", new HResult(), new Parameter[] { new Date(), new Int32(), new Variant(), new Pointer.OutOnly(new BStr()) }, 3) });
  }
}
