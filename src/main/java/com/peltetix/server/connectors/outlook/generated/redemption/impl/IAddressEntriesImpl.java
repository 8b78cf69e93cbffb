/*
 * Implements IAddressEntries by calling the native object's virtual method table directly, with no
 * name lookup through IDispatch. Each method builds a Parameter array and passes it with a fixed
 * slot number to invokeStandardVirtualMethod. Getters hand the callee an empty wrapper inside
 * Pointer.OutOnly so the native side can write into it, and that wrapper is what they return. The
 * slots run from 7 to 22 in the order the methods appear, so the native interface layout must
 * match that order.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntries;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

public class IAddressEntriesImpl extends IDispatchImpl
  implements IAddressEntries
{
  public static final String INTERFACE_IDENTIFIER = "{C1DFD382-E253-434D-B22D-2E47233B6147}";
  /**
   * This is INTERFACE_IDENTIFIER built as an IID once and returned by getIID, so both must hold
   * the same string for interface requests to match the published constant.
   */
  private static final IID _iid = IID.create("{C1DFD382-E253-434D-B22D-2E47233B6147}");

  public IAddressEntriesImpl()
  {
  }

  /**
   * clone uses this constructor. Because this class is itself an IUnknownImpl, the call new
   * IAddressEntriesImpl(this) resolves to this more specific overload and not to the IUnknown one.
   */
  protected IAddressEntriesImpl(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public IAddressEntriesImpl(IUnknown that)
    throws ComException
  {
    super(that);
  }

  public IAddressEntriesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public IAddressEntriesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 is the first entry after the three IUnknown and four IDispatch entries (3 + 4 = 7). The
   * new IDispatchImpl holds the application object only after the native call writes into it.
   */
  public IDispatch getApplication()
    throws ComException
  {
    IDispatchImpl Application = new IDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { Application == null ? PTR_NULL : new Pointer.OutOnly(Application) });
    return Application;
  }

  /**
   * This getter is not named getClass because Object.getClass is final and cannot be overridden.
   * The Int32 receives whatever slot 8 writes.
   */
  public Int32 invokeGetClass() throws ComException
  {
    Int32 paramClass = new Int32();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer.OutOnly(paramClass) });
    return paramClass;
  }

  public IDispatch getSession() throws ComException
  {
    IDispatchImpl Session = new IDispatchImpl();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { Session == null ? PTR_NULL : new Pointer.OutOnly(Session) });
    return Session;
  }

  public IDispatch getParent() throws ComException
  {
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent) });
    return Parent;
  }

  public Int32 getCount() throws ComException
  {
    Int32 Count = new Int32();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Count == null ? PTR_NULL : new Pointer.OutOnly(Count) });
    return Count;
  }

  public IUnknown getRawTable() throws ComException
  {
    IUnknownImpl RawTable = new IUnknownImpl();
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { RawTable == null ? PTR_NULL : new Pointer.OutOnly(RawTable) });
    return RawTable;
  }

  public IAddressEntry add(BStr Type, Variant Name, Variant Address) throws ComException
  {
    IAddressEntryImpl Entry = new IAddressEntryImpl();
    // The order follows the native signature: Type is passed by value as a Const BStr, or as
    // PTR_NULL when it is null. Name and Address follow as Variants, and the new entry comes last
    // as the out pointer.
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Type == null ? PTR_NULL : new Const(Type), Name, Address, Entry == null ? PTR_NULL : new Pointer.OutOnly(Entry) });
    return Entry;
  }

  public IAddressEntry getFirst() throws ComException
  {
    IAddressEntryImpl AddressEntry = new IAddressEntryImpl();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { AddressEntry == null ? PTR_NULL : new Pointer.OutOnly(AddressEntry) });
    return AddressEntry;
  }

  public IAddressEntry getLast() throws ComException
  {
    IAddressEntryImpl AddressEntry = new IAddressEntryImpl();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { AddressEntry == null ? PTR_NULL : new Pointer.OutOnly(AddressEntry) });
    return AddressEntry;
  }

  /**
   * getNext and getPrevious take no argument, so the position they step from is state held by the
   * native object and not by this wrapper.
   */
  public IAddressEntry getNext() throws ComException
  {
    IAddressEntryImpl AddressEntry = new IAddressEntryImpl();
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { AddressEntry == null ? PTR_NULL : new Pointer.OutOnly(AddressEntry) });
    return AddressEntry;
  }

  public IAddressEntry getPrevious() throws ComException
  {
    IAddressEntryImpl AddressEntry = new IAddressEntryImpl();
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { AddressEntry == null ? PTR_NULL : new Pointer.OutOnly(AddressEntry) });
    return AddressEntry;
  }

  public void sort(Variant Property, Variant Order) throws ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { Property, Order });
  }

  /**
   * get_Item and item have separate slots, 19 and 20, though both take a Variant index and yield
   * an entry, so each must keep its own number.
   */
  public IAddressEntry get_Item(Variant Index) throws ComException
  {
    IAddressEntryImpl Value = new IAddressEntryImpl();
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { Index, Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
    return Value;
  }

  public IAddressEntry item(Variant Index) throws ComException
  {
    IAddressEntryImpl Res = new IAddressEntryImpl();
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { Index, Res == null ? PTR_NULL : new Pointer.OutOnly(Res) });
    return Res;
  }

  public IUnknown get_NewEnum() throws ComException
  {
    IUnknownImpl Value = new IUnknownImpl();
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
    return Value;
  }

  public _IMAPITable getMAPITable() throws ComException
  {
    _IMAPITableImpl Value = new _IMAPITableImpl();
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
    return Value;
  }

  public IID getIID()
  {
    return _iid;
  }

  /**
   * Builds a new wrapper from this one. If the constructor throws ComException, the exception is
   * dropped and null is returned, so callers must handle a null result.
   */
  public Object clone() {
    IAddressEntriesImpl that = null;
    try {
      that = new IAddressEntriesImpl(this);
    }
    catch (ComException e)
    {
    }
    return that;
  }
}
