/*
 * Wraps a COM pointer to the OutlookBarShortcutsEvents interface. It adds no calls beyond those
 * inherited from IDispatchImpl. It supplies only the constructors, the interface identifier
 * reported by getIID, and clone. Any method use goes through the inherited IDispatch calls.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OutlookBarShortcutsEvents;

public class OutlookBarShortcutsEventsImpl extends IDispatchImpl implements OutlookBarShortcutsEvents  {

  public OutlookBarShortcutsEventsImpl() {
  }

  protected OutlookBarShortcutsEventsImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps a pointer taken from another COM object; clone reaches the superclass through the
   * IUnknownImpl overload of this path.
   */
  public OutlookBarShortcutsEventsImpl(IUnknown that) throws ComException {
    super(that);
  }

  public OutlookBarShortcutsEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public OutlookBarShortcutsEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }


  /**
   * Parsed once into _iid when the class loads; getIID returns that one shared IID rather than
   * parsing the string again.
   */
  public static final String INTERFACE_IDENTIFIER = "{0006307C-0000-0000-C000-000000000046}";
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /*
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#getIID()
   */
  public IID getIID() {
    return _iid;
  }


  /**
   * Makes a second wrapper over the same COM object; a ComException from the constructor is caught
   * and turned into a null return.
   */
  public Object clone() {
    OutlookBarShortcutsEventsImpl that = null;
    try {
      that = new OutlookBarShortcutsEventsImpl(this);
    }
    catch (ComException e) {
    }
    return that;
  }


}
