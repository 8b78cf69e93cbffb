/*
 * Defines the virtual method table for a recipients collection, appended after the inherited
 * IDispatch slots. Its callbacks cover counting, adding, indexed lookup, removal, bulk resolution,
 * raw and wrapped table access, context objects and an enumerator. Lookups and additions hand back
 * an ISafeRecipientImpl through an out-only pointer, while the count and the class come back as
 * Int32.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IMAPITableImpl;

public class ISafeRecipientsVTBL extends IDispatchVTBL
{
  public ISafeRecipientsVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // item and get_Item both map an Int32 to a recipient, each in its own slot. add takes a BStr
    // name. addEx takes a BStr plus three Variants, so its out parameter sits at index 4. remove
    // is the only entry without an index, because it returns nothing but the HResult. Slot
    // positions follow this order, so any edit here must keep it.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { new BStr(), new Pointer.OutOnly(new ISafeRecipientImpl()) }, 1), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Int32(), new Pointer.OutOnly(new ISafeRecipientImpl()) }, 1), new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { new Int32() }), new VirtualMethodCallback(this, "resolveAll", new HResult(), new Parameter[] { new Pointer.OutOnly(new VariantBool()) }, 0), new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[] { new Pointer.OutOnly(new IUnknownImpl()) }, 0), new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "get_NewEnum", new HResult(), new Parameter[] { new Pointer.OutOnly(new IUnknownImpl()) }, 0), new VirtualMethodCallback(this, "get_Item", new HResult(), new Parameter[] { new Int32(), new Pointer.OutOnly(new ISafeRecipientImpl()) }, 1), new VirtualMethodCallback(this, "getMAPITable", new HResult(), new Parameter[] { new Pointer.OutOnly(new _IMAPITableImpl()) }, 0), new VirtualMethodCallback(this, "addEx", new HResult(), new Parameter[] { new BStr(), new Variant(), new Variant(), new Variant(), new Pointer.OutOnly(new ISafeRecipientImpl()) }, 4) });
  }
}
