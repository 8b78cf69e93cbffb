/*
 * Wraps a COM class identified by CLASS_ID so Java code can get an _IBaseItem on it, either by
 * starting a new native instance through create or by asking an existing COM object for that
 * interface through queryInterface. Both paths return an _IBaseItemImpl that carries the later
 * calls to the native object.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IBaseItemImpl;

public class _BaseItem extends CoClass
{
  public static final CLSID CLASS_ID = CLSID.create("{81BDE41B-2202-4695-9B39-5ADC50ACF195}");

  public _BaseItem()
  {
  }

  public _BaseItem(_BaseItem that)
  {
    super(that);
  }

  public static _IBaseItem create(ClsCtx dwClsContext)
    throws ComException
  {
    _IBaseItemImpl intf = new _IBaseItemImpl(CLASS_ID, dwClsContext);
    // oleRun moves the newly created object into its running state before the caller gets it, so
    // no call on the returned interface comes before that step.
    OleFunctions.oleRun(intf);
    return intf;
  }

  public static _IBaseItem queryInterface(IUnknown unknown) throws ComException {
    _IBaseItemImpl result = new _IBaseItemImpl();
    // The empty wrapper supplies the IID to ask for and also receives the resulting pointer, so
    // result holds nothing until this call succeeds.
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public Object clone()
  {
    return new _BaseItem(this);
  }
}
