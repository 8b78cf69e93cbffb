/*
 * Wraps a COM pointer to the OutlookBarShortcut interface. It gives Java access to its common
 * properties and to its name and target. Each getter creates an empty result object and passes it
 * as an out-only pointer to the fixed slot. It returns the object after the COM call fills it.
 * setName passes its string in as a constant. Slots 7 to 13 follow the seven inherited IUnknown
 * and IDispatch entries and must match the interface's slot order.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarShortcut;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

public class OutlookBarShortcutImpl extends IDispatchImpl implements OutlookBarShortcut  {

  /**
   * Creates a wrapper with no interface pointer yet; getters elsewhere build result objects this
   * way before a COM call fills them.
   */
  public OutlookBarShortcutImpl() {
  }

  protected OutlookBarShortcutImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone uses the IUnknownImpl overload of this
   * path.
   */
  public OutlookBarShortcutImpl(IUnknown that) throws ComException {
    super(that);
  }

  public OutlookBarShortcutImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarShortcutImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  public _Application getApplication() throws ComException {
    _ApplicationImpl Application = new _ApplicationImpl();

    // Slot 7 is the first past the inherited IUnknown and IDispatch entries; the callee writes its
    // interface pointer into Application through the out-only pointer.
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


  /**
   * Returns a generic IDispatchImpl; callers must wrap it in a more specific type if they need its
   * own methods.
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
   * The BStr goes in wrapped in Const as an input value, at slot 12 right after the name getter at
   * slot 11; a null Name is sent as a null pointer.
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
   * The target arrives as a Variant written by the callee at slot 13, so the caller must check the
   * Variant's type before reading its value.
   */
  public Variant getTarget() throws ComException {
    Variant Target = new Variant();

    invokeStandardVirtualMethod(
      13, (byte) 2,
      new Parameter[] {
        (Target == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Target)),
      }
    );
    return Target;
  }

  /**
   * Parsed once into _iid when the class loads; getIID returns that same object each time.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063075-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Wraps the same COM object in a new OutlookBarShortcutImpl; if that constructor throws
   * ComException, the exception is dropped and null is returned.
   */
  public Object clone() {
    OutlookBarShortcutImpl that = null;
    try {
      that = new OutlookBarShortcutImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
