/*
 * Wraps a COM pointer to the OutlookBarPaneEvents interface. It adds no calls of its own beyond
 * IDispatchImpl. It supplies only the constructors, the interface identifier that getIID reports,
 * and clone. Other methods come from the inherited IDispatch calls.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarPaneEvents;

public class OutlookBarPaneEventsImpl extends IDispatchImpl implements OutlookBarPaneEvents  {

  public OutlookBarPaneEventsImpl() {
  }

  protected OutlookBarPaneEventsImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone goes through the IUnknownImpl overload of
   * this path.
   */
  public OutlookBarPaneEventsImpl(IUnknown that) throws ComException {
    super(that);
  }

  public OutlookBarPaneEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarPaneEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  /**
   * Parsed once into _iid at class load; getIID returns that single IID object.
   */
  public static final String INTERFACE_IDENTIFIER = "{0006307A-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Copies by wrapping the same COM object in a new OutlookBarPaneEventsImpl; a ComException from
   * that constructor is swallowed and null is returned.
   */
  public Object clone() {
    OutlookBarPaneEventsImpl that = null;
    try {
      that = new OutlookBarPaneEventsImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
