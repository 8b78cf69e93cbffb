/*
 * Wraps a COM pointer to the Pages collection interface. It can count, fetch, add and remove pages
 * as well as read the common properties. Getters create an empty result object and pass it as an
 * out-only pointer to a fixed slot, then return it once the call fills it. In item and add, the
 * input Variant goes in the parameter array before the out pointer. Slots 7 to 14 follow the seven
 * inherited IUnknown and IDispatch entries and must match the interface's slot order.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.Pages;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

public class PagesImpl extends IDispatchImpl implements Pages  {

  public PagesImpl() {
  }

  protected PagesImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone uses the IUnknownImpl overload of this
   * path.
   */
  public PagesImpl(IUnknown that) throws ComException {
    super(that);
  }

  public PagesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public PagesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  public _Application getApplication() throws ComException {
    _ApplicationImpl Application = new _ApplicationImpl();

    // Slot 7 is the first slot after the inherited IUnknown and IDispatch methods; the callee
    // writes its interface pointer into Application.
    invokeStandardVirtualMethod(
      7, (byte) 2,
      new Parameter[] {
        (Application == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Application)),
      }
    );
    return Application;
  }


  /**
   * Named invokeGetClass because Object.getClass is final in Java; slot 8 writes the class value
   * into paramClass.
   */
  public OlObjectClass invokeGetClass() throws ComException {
    OlObjectClass paramClass = new OlObjectClass();

    invokeStandardVirtualMethod(
      8, (byte) 2,
      new Parameter[] {
        (paramClass == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(paramClass)),
      }
    );
    return paramClass;
  }


  public _NameSpace getSession() throws ComException {
    _NameSpaceImpl Session = new _NameSpaceImpl();

    invokeStandardVirtualMethod(
      9, (byte) 2,
      new Parameter[] {
        (Session == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Session)),
      }
    );
    return Session;
  }


  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();

    invokeStandardVirtualMethod(
      10, (byte) 2,
      new Parameter[] {
        (Parent == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Parent)),
      }
    );
    return Parent;
  }


  /**
   * The count is written into a new Int32 by the slot 11 call; the caller reads the value from the
   * returned object.
   */
  public Int32 getCount() throws ComException {
    Int32 Count = new Int32();

    invokeStandardVirtualMethod(
      11, (byte) 2,
      new Parameter[] {
        (Count == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Count)),
      }
    );
    return Count;
  }


  /**
   * Parameters go in slot order: Index first, then the out pointer for the result. For example,
   * item with a Variant holding 1 calls slot 12 with that Variant and an empty IDispatchImpl, and
   * returns the IDispatchImpl once it is filled.
   */
  public IDispatch item(Variant Index) throws ComException {
    IDispatchImpl Item = new IDispatchImpl();

    invokeStandardVirtualMethod(
      12, (byte) 2,
      new Parameter[] {
        Index,
        (Item == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Item)),
      }
    );
    return Item;
  }


  /**
   * Like item, the input Variant comes before the out pointer; the new page comes back as a
   * generic IDispatchImpl at slot 13.
   */
  public IDispatch add(Variant Name) throws ComException {
    IDispatchImpl Page = new IDispatchImpl();

    invokeStandardVirtualMethod(
      13, (byte) 2,
      new Parameter[] {
        Name,
        (Page == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Page)),
      }
    );
    return Page;
  }


  /**
   * Takes an Int32 index, not a Variant as item does, and passes it in as given at slot 14 with no
   * out parameter.
   */
  public void remove(Int32 Index) throws ComException {
    invokeStandardVirtualMethod(
      14, (byte) 2,
      new Parameter[] {
        Index,
      }
    );
  }

  /**
   * Parsed once into _iid when the class loads; getIID returns that one IID object.
   */
  public static final String INTERFACE_IDENTIFIER = "{0006303F-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Builds a new PagesImpl over the same COM object; a ComException from the constructor is caught
   * and the method returns null instead.
   */
  public Object clone() {
    PagesImpl that = null;
    try {
      that = new PagesImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
