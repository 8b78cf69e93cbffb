/*
 * Binds the restriction COM class, identified by CLASS_ID, to Java so callers can get an
 * _IRestriction on it. They can start a new native instance through create, or they can take an
 * object they already hold and request the interface through queryInterface. Both routes yield an
 * _IRestrictionImpl.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl;

public class _Restriction extends CoClass
{
  public static final CLSID CLASS_ID = CLSID.create("{834CFAC3-D0D8-4D72-954A-935B47F54544}");

  public _Restriction()
  {
  }

  public _Restriction(_Restriction that)
  {
    super(that);
  }

  public static _IRestriction create(ClsCtx dwClsContext)
    throws ComException
  {
    _IRestrictionImpl intf = new _IRestrictionImpl(CLASS_ID, dwClsContext);
    // The new object has to be running before it is returned, so oleRun comes between building the
    // wrapper and returning it.
    OleFunctions.oleRun(intf);
    return intf;
  }

  public static _IRestriction queryInterface(IUnknown unknown) throws ComException {
    _IRestrictionImpl result = new _IRestrictionImpl();
    // result only gains a native pointer after this query, because getIID on the empty wrapper
    // names the interface to request.
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public Object clone()
  {
    return new _Restriction(this);
  }
}
