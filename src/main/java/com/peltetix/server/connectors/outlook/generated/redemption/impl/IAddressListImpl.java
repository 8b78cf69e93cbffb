/*
 * Wraps an address-list COM interface for Java callers through slots 13 to 18. Each getter passes
 * an empty holder as an out-only pointer, and that holder is returned once the native call fills
 * it. setDefault places its value straight into the argument array. INTERFACE_IDENTIFIER names the
 * interface, and clone builds a second wrapper over the same pointer.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntries;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressList;

public class IAddressListImpl extends _IBaseItemImpl implements IAddressList {
  /**
   * The interface identifier constant.
   */
  public static final String INTERFACE_IDENTIFIER = "{38F95B22-32BF-4378-B3EC-47B2C09DE1F5}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  public IAddressListImpl() {
  }

  protected IAddressListImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public IAddressListImpl(IUnknown that) throws ComException {
    super(that);
  }

  public IAddressListImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public IAddressListImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * The entries collection is filled into an IAddressEntriesImpl, so callers can use it through
   * IAddressEntries without converting it.
   */
  public IAddressEntries getAddressEntries() throws ComException {
    IAddressEntriesImpl Value = new IAddressEntriesImpl();

    invokeStandardVirtualMethod(13,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  /**
   * Slots 14 and 17 each fill a VariantBool; getDefault at 17 pairs with setDefault at 18.
   */
  public VariantBool getIsReadOnly() throws ComException {
    VariantBool Value = new VariantBool();

    invokeStandardVirtualMethod(14,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public BStr getID() throws ComException {
    BStr Value = new BStr();

    invokeStandardVirtualMethod(15,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public BStr getName() throws ComException {
    BStr Value = new BStr();

    invokeStandardVirtualMethod(16,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public VariantBool getDefault() throws ComException {
    VariantBool Value = new VariantBool();

    invokeStandardVirtualMethod(17,
            (byte)2,
            new Parameter[] { (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  /**
   * Unlike the BStr setters in this package, Value goes into the array as is, with no null check
   * and no Const wrapper.
   */
  public void setDefault(VariantBool Value) throws ComException {
    invokeStandardVirtualMethod(18,
            (byte)2,
            new Parameter[] { Value });
  }

  public IID getIID() {
    return _iid;
  }

  /**
   * Wraps the same pointer again through the IUnknownImpl constructor; a ComException from it is
   * dropped, and the method then returns null.
   */
  public Object clone() {
    IAddressListImpl that = null;
    try {
      that = new IAddressListImpl(this);
    } catch (ComException e) {
    }
    return that;
  }

}
