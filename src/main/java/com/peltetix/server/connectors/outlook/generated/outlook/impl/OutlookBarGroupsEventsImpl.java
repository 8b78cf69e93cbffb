/*
 * Wraps a COM pointer to the OutlookBarGroupsEvents interface. It adds no calls beyond what
 * IDispatchImpl already gives. It supplies only the constructors, the interface identifier
 * returned by getIID, and clone. Any method use goes through the inherited IDispatch calls.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarGroupsEvents;

public class OutlookBarGroupsEventsImpl extends IDispatchImpl implements OutlookBarGroupsEvents  {

  public OutlookBarGroupsEventsImpl() {
  }

  protected OutlookBarGroupsEventsImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone uses the IUnknownImpl overload of this
   * path.
   */
  public OutlookBarGroupsEventsImpl(IUnknown that) throws ComException {
    super(that);
  }

  public OutlookBarGroupsEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarGroupsEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  /**
   * Parsed once into _iid when the class loads; getIID hands back that same IID object on every
   * call.
   */
  public static final String INTERFACE_IDENTIFIER = "{0006307B-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Builds a second wrapper over the same COM object; if the constructor throws ComException, it
   * is caught here and the method returns null.
   */
  public Object clone() {
    OutlookBarGroupsEventsImpl that = null;
    try {
      that = new OutlookBarGroupsEventsImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
