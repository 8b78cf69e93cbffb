/*
 * Wraps a COM collection of address lists with two calls. item at slot 7 looks up one list by a
 * Variant index, and getCount at slot 8 gives the size. Both pass an empty holder as an out-only
 * pointer and return it once it is filled. The IID constant identifies the interface to callers.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressList;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressLists;

public class IAddressListsImpl extends IDispatchImpl implements IAddressLists {
  /**
   * The interface identifier constant.
   */
  public static final String INTERFACE_IDENTIFIER = "{86797248-1A4E-41D0-A0C3-2175A36B3D0E}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  public IAddressListsImpl() {
  }

  protected IAddressListsImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public IAddressListsImpl(IUnknown that) throws ComException {
    super(that);
  }

  public IAddressListsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public IAddressListsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Index is placed before the out pointer, matching the native order; the callee fills a fresh
   * IAddressListImpl, which is returned typed as IAddressList.
   */
  public IAddressList item(Variant Index) throws ComException {
    IAddressListImpl Res = new IAddressListImpl();

    invokeStandardVirtualMethod(7,
            (byte)2,
            new Parameter[] { Index,
                      (Res==null?PTR_NULL:new Pointer.OutOnly(Res)) });

    return Res;
  }

  /**
   * Fills an Int32 with the number of lists, which bounds the indexes a caller can pass to item.
   */
  public Int32 getCount() throws ComException {
    Int32 Value = new Int32();

    invokeStandardVirtualMethod(8,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public IID getIID() {
    return _iid;
  }

  /**
   * Returns a new wrapper over the same pointer, or null when the constructor throws ComException.
   */
  public Object clone() {
    IAddressListsImpl that = null;
    try {
      that = new IAddressListsImpl(this);
    } catch (ComException e) {
    }
    return that;
  }

}
