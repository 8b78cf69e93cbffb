/*
 * Wraps an address-entry COM dispatch interface so Java code can read and change its properties
 * and call its methods. Each method calls invokeStandardVirtualMethod with a fixed slot number
 * from 7 to 30 and an array of Parameter values in the order the native method expects. Getters
 * allocate an empty holder, pass it as an out-only pointer so the native call can fill it, and
 * then return that holder. Setters wrap a non-null value in Const, or send PTR_NULL for null. All
 * calls go through the COM pointer bound by one of the constructors.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry;

public class IAddressEntryImpl extends IDispatchImpl implements IAddressEntry {
  /**
   * The interface identifier constant.
   */
  public static final String INTERFACE_IDENTIFIER = "{78412EB9-E06B-4484-BC85-0B1594F6E23A}";
  /**
   * Parsed once when the class loads and returned by getIID, so every instance reports the same
   * interface identifier.
   */
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Leaves the wrapper unbound; getters in this package pass instances like this as out-only
   * pointers so the native call can fill them.
   */
  public IAddressEntryImpl() {
  }

  protected IAddressEntryImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public IAddressEntryImpl(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Hands the class id and context to the base class to create the object; the next constructor
   * also passes an outer unknown for aggregation.
   */
  public IAddressEntryImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public IAddressEntryImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 is the first one after the three IUnknown and four IDispatch methods; the callee writes
   * its dispatch pointer into the empty wrapper.
   */
  public IDispatch getApplication() throws ComException {
    IDispatchImpl Application = new IDispatchImpl();

    invokeStandardVirtualMethod(7,
            (byte)2,
            new Parameter[] { (Application==null?PTR_NULL:new Pointer.OutOnly(Application)) });

    return Application;
  }

  /**
   * Object.getClass is final, so this getter for slot 8 cannot use that name; the class value is
   * written into a fresh Int32.
   */
  public Int32 invokeGetClass() throws ComException {
    Int32 paramClass = new Int32();

    invokeStandardVirtualMethod(8,
            (byte)2, 
            new Parameter[] {(paramClass==null?PTR_NULL:new Pointer.OutOnly(paramClass))});
     
    return paramClass;      
  } 

  public IDispatch getSession() throws ComException {
    IDispatchImpl Session = new IDispatchImpl();

    invokeStandardVirtualMethod(9,
            (byte)2,
            new Parameter[] { (Session==null?PTR_NULL:new Pointer.OutOnly(Session)) });

    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();

    invokeStandardVirtualMethod(10,
            (byte)2,
            new Parameter[] { (Parent==null?PTR_NULL:new Pointer.OutOnly(Parent)) });

    return Parent;
  }

  /**
   * The getter and setter for one property sit in adjacent slots, 11 and 12 for Address, and
   * likewise 19/20 for Name and 21/22 for Type.
   */
  public BStr getAddress() throws ComException {
    BStr Address = new BStr();

    invokeStandardVirtualMethod(11,
            (byte)2,
            new Parameter[] { (Address==null?PTR_NULL:new Pointer.OutOnly(Address)) });

    return Address;
  }

  /**
   * A null Address reaches the native side as a null pointer instead of a Const-wrapped string;
   * setName and setType follow the same rule.
   */
  public void setAddress(BStr Address) throws ComException {
    invokeStandardVirtualMethod(12,
            (byte)2,
            new Parameter[] { (Address==null?PTR_NULL:new Const(Address)) });
  }

  public Int32 getDisplayType() throws ComException {
    Int32 DisplayType = new Int32();

    invokeStandardVirtualMethod(13,
            (byte)2,
            new Parameter[] { (DisplayType==null?PTR_NULL:new Pointer.OutOnly(DisplayType)) });

    return DisplayType;
  }

  public BStr getID() throws ComException {
    BStr ID = new BStr();

    invokeStandardVirtualMethod(14,
            (byte)2,
            new Parameter[] { (ID==null?PTR_NULL:new Pointer.OutOnly(ID)) });

    return ID;
  }

  /**
   * The manager comes back in a wrapper of this same class, so its properties can be read with
   * these methods.
   */
  public IAddressEntry getManager() throws ComException {
    IAddressEntryImpl Manager = new IAddressEntryImpl();

    invokeStandardVirtualMethod(15,
            (byte)2,
            new Parameter[] { (Manager==null?PTR_NULL:new Pointer.OutOnly(Manager)) });

    return Manager;
  }

  public IUnknown getMAPIOBJECT() throws ComException {
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();

    invokeStandardVirtualMethod(16,
            (byte)2,
            new Parameter[] { (MAPIOBJECT==null?PTR_NULL:new Pointer.OutOnly(MAPIOBJECT)) });

    return MAPIOBJECT;
  }

  /**
   * The argument must also be a Parameter, because it is cast before being wrapped in Const;
   * otherwise a ClassCastException is thrown before any native call.
   */
  public void setMAPIOBJECT(IUnknown MAPIOBJECT) throws ComException {
    invokeStandardVirtualMethod(17,
            (byte)2,
            new Parameter[] { (MAPIOBJECT==null?PTR_NULL:new Const((Parameter)MAPIOBJECT)) });
  }

  public IDispatch getMembers() throws ComException {
    IDispatchImpl Members = new IDispatchImpl();

    invokeStandardVirtualMethod(18,
            (byte)2,
            new Parameter[] { (Members==null?PTR_NULL:new Pointer.OutOnly(Members)) });

    return Members;
  }

  public BStr getName() throws ComException {
    BStr Name = new BStr();

    invokeStandardVirtualMethod(19,
            (byte)2,
            new Parameter[] { (Name==null?PTR_NULL:new Pointer.OutOnly(Name)) });

    return Name;
  }

  public void setName(BStr Name) throws ComException {
    invokeStandardVirtualMethod(20,
            (byte)2,
            new Parameter[] { (Name==null?PTR_NULL:new Const(Name)) });
  }

  public BStr getType() throws ComException {
    BStr Type = new BStr();

    invokeStandardVirtualMethod(21,
            (byte)2,
            new Parameter[] { (Type==null?PTR_NULL:new Pointer.OutOnly(Type)) });

    return Type;
  }

  public void setType(BStr Type) throws ComException {
    invokeStandardVirtualMethod(22,
            (byte)2,
            new Parameter[] { (Type==null?PTR_NULL:new Const(Type)) });
  }

  /**
   * Takes no arguments, so an empty array is passed; updateFreeBusy and cleanup do the same at
   * slots 27 and 30.
   */
  public void delete() throws ComException {
    invokeStandardVirtualMethod(23,
            (byte)2,
            new Parameter[] {  });
  }

  public void details(Variant HWnd) throws ComException {
    invokeStandardVirtualMethod(24,
            (byte)2,
            new Parameter[] { HWnd });
  }

  /**
   * The array order must match the native signature: Start, MinPerChar and CompleteFormat are
   * inputs, and the out pointer for the result comes last. Swapping any two would pass wrong
   * values to slot 25.
   */
  public BStr getFreeBusy(Date Start,
                  Int32 MinPerChar,
                  Variant CompleteFormat) throws ComException {
    BStr FreeBusyInfo = new BStr();

    invokeStandardVirtualMethod(25,
            (byte)2,
            new Parameter[] { Start,
                      MinPerChar,
                      CompleteFormat,
                      (FreeBusyInfo==null?PTR_NULL:new Pointer.OutOnly(FreeBusyInfo)) });

    return FreeBusyInfo;
  }

  public void update(Variant MakePermanent,
             Variant Refresh) throws ComException {
    invokeStandardVirtualMethod(26,
            (byte)2,
            new Parameter[] { MakePermanent,
                      Refresh });
  }

  public void updateFreeBusy() throws ComException {
    invokeStandardVirtualMethod(27,
            (byte)2,
            new Parameter[] {  });
  }

  /**
   * Reads one property by tag into a fresh Variant through slot 28; setFields writes through slot
   * 29 with the tag first and the value second.
   */
  public Variant getFields(Int32 PropTag) throws ComException {
    Variant Value = new Variant();

    invokeStandardVirtualMethod(28,
            (byte)2,
            new Parameter[] { PropTag,
                      (Value==null?PTR_NULL:new Pointer.OutOnly(Value)) });

    return Value;
  }

  public void setFields(Int32 PropTag,
              Variant Value) throws ComException {
    invokeStandardVirtualMethod(29,
            (byte)2,
            new Parameter[] { PropTag,
                      Value });
  }

  public void cleanup() throws ComException {
    invokeStandardVirtualMethod(30,
            (byte)2,
            new Parameter[] {  });
  }

  public IID getIID() {
    return _iid;
  }

  /**
   * Builds a second wrapper over this object's interface pointer through the IUnknownImpl
   * constructor; if that throws ComException, the exception is dropped and null is returned.
   */
  public Object clone() {
    IAddressEntryImpl that = null;
    try {
      that = new IAddressEntryImpl(this);
    } catch (ComException e) {
    }
    return that;
  }

}
