/*
 * Wraps a COM pointer to the OutlookBarStorage interface. It is the entry point from which the
 * group collection is reached. Every method is a getter that creates an empty result wrapper and
 * passes it as an out-only pointer to a fixed slot. Each returns the wrapper once the COM call has
 * filled it. Slots 7 to 11 follow the seven inherited IUnknown and IDispatch entries, so each
 * index must match the slot order of the COM interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarStorage;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarGroups;

public class OutlookBarStorageImpl extends IDispatchImpl implements OutlookBarStorage  {

  /**
   * Leaves the wrapper without an interface pointer; this is how result objects are built before a
   * COM call fills them.
   */
  public OutlookBarStorageImpl() {
  }

  protected OutlookBarStorageImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone uses the IUnknownImpl overload of this
   * path.
   */
  public OutlookBarStorageImpl(IUnknown that) throws ComException {
    super(that);
  }

  public OutlookBarStorageImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarStorageImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  public _Application getApplication() throws ComException {
    _ApplicationImpl Application = new _ApplicationImpl();

    // Slot 7 is the first slot past the inherited interface methods; the out-only pointer lets the
    // callee write into Application without reading from it.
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
   * Parent is returned as a plain IDispatchImpl, with no more specific type attached.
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
   * Slot 11 fills a _OutlookBarGroupsImpl, which gives access to the groups; each call returns a
   * new wrapper even if the COM object is the same.
   */
  public _OutlookBarGroups getGroups() throws ComException {
    _OutlookBarGroupsImpl Groups = new _OutlookBarGroupsImpl();

    invokeStandardVirtualMethod(
      11, (byte) 2,
      new Parameter[] {
        (Groups == null ? (Parameter)(Object)PTR_NULL : (Parameter)(Object)new Pointer.OutOnly(Groups)),
      }
    );
    return Groups;
  }

  /**
   * Parsed once into _iid at class load; getIID returns that same instance on every call.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063071-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Wraps the same COM object in a new OutlookBarStorageImpl; if that constructor throws
   * ComException, the exception is swallowed and null is returned.
   */
  public Object clone() {
    OutlookBarStorageImpl that = null;
    try {
      that = new OutlookBarStorageImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
