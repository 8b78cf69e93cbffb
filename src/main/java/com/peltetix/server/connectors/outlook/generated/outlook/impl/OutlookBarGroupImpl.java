/*
 * Wraps a COM pointer to the OutlookBarGroup interface and exposes its properties as Java calls.
 * Each getter makes an empty wrapper and passes it as an out-only pointer to
 * invokeStandardVirtualMethod with a fixed slot index. It returns that wrapper once the COM call
 * has written the result into it. Setters pass their value in instead. Slots 7 to 15 come after
 * the three IUnknown and four IDispatch entries, so each index must match the slot order of the
 * COM interface, or the call reaches the wrong method.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlOutlookBarViewType;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarGroup;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarShortcuts;

public class OutlookBarGroupImpl extends IDispatchImpl implements OutlookBarGroup  {

  /**
   * Leaves the wrapper with no interface pointer; the getters in this class and others create
   * wrappers this way and let a COM call fill them.
   */
  public OutlookBarGroupImpl() {
  }

  protected OutlookBarGroupImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone uses the IUnknownImpl overload of this
   * path to copy a wrapper.
   */
  public OutlookBarGroupImpl(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given context through the superclass, and
   * throws ComException if that fails.
   */
  public OutlookBarGroupImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarGroupImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  /**
   * The returned _ApplicationImpl is a fresh object on each call, so two calls give two wrappers
   * even when they point at the same COM object.
   */
  public _Application getApplication() throws ComException {
    _ApplicationImpl Application = new _ApplicationImpl();

    // Slot 7 is the first slot after the inherited IUnknown and IDispatch methods; Pointer.OutOnly
    // lets the callee write its interface pointer into Application and pass nothing in.
    invokeStandardVirtualMethod(
      7, (byte) 2,
      new Parameter[] {
        (Application == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Application)),
      }
    );
    return Application;
  }


  /**
   * Named invokeGetClass because Java's Object.getClass is final and cannot be overridden; slot 8
   * fills the OlObjectClass value through an out pointer.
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


  /**
   * Parent comes back as a plain IDispatchImpl, so a caller needing a more specific interface has
   * to wrap it again.
   */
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
   * Getter and setter for Name sit at neighbouring slots, 11 and 12.
   */
  public BStr getName() throws ComException {
    BStr Name = new BStr();

    invokeStandardVirtualMethod(
      11, (byte) 2,
      new Parameter[] {
        (Name == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Name)),
      }
    );
    return Name;
  }


  /**
   * Const marks the string as an input value, not an out slot; a null Name is sent as a null
   * pointer, not as an empty string.
   */
  public void setName(BStr Name) throws ComException {
    invokeStandardVirtualMethod(
      12, (byte) 2,
      new Parameter[] {
        (Name == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Const(Name)),
      }
    );
  }


  /**
   * Slot 13 fills a _OutlookBarShortcutsImpl, which callers can use to reach this group's shortcut
   * list.
   */
  public _OutlookBarShortcuts getShortcuts() throws ComException {
    _OutlookBarShortcutsImpl Shortcuts = new _OutlookBarShortcutsImpl();

    invokeStandardVirtualMethod(
      13, (byte) 2,
      new Parameter[] {
        (Shortcuts == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Shortcuts)),
      }
    );
    return Shortcuts;
  }


  public OlOutlookBarViewType getViewType() throws ComException {
    OlOutlookBarViewType ViewType = new OlOutlookBarViewType();

    invokeStandardVirtualMethod(
      14, (byte) 2,
      new Parameter[] {
        (ViewType == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(ViewType)),
      }
    );
    return ViewType;
  }


  /**
   * Unlike setName, the enum is placed in the parameter array as given, with no Const wrapper and
   * no null check.
   */
  public void setViewType(OlOutlookBarViewType ViewType) throws ComException {
    invokeStandardVirtualMethod(
      15, (byte) 2,
      new Parameter[] {
        ViewType,
      }
    );
  }

  /**
   * Interface identifier for this wrapper; _iid parses it once when the class loads, and getIID
   * returns that one shared instance.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063073-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Copies the wrapper by wrapping the same COM object in a new OutlookBarGroupImpl; if the
   * constructor throws ComException, the exception is dropped and null is returned.
   */
  public Object clone() {
    OutlookBarGroupImpl that = null;
    try {
      that = new OutlookBarGroupImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
