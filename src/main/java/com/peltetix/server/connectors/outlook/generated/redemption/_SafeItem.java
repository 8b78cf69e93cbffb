/*
 * Gives Java an _ISafeItem on the COM class named by CLASS_ID, either through create, which builds
 * a new native instance in the given context and runs it, or through queryInterface, which asks an
 * existing COM object for that interface. In both cases the caller gets an _ISafeItemImpl.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._ISafeItemImpl;

public class _SafeItem extends CoClass
{
  public static final CLSID CLASS_ID = CLSID.create("{48E02FAA-1994-4FE1-AEB8-CE4BBB6AF8EC}");

  public _SafeItem()
  {
  }

  public _SafeItem(_SafeItem that)
  {
    super(that);
  }

  public static _ISafeItem create(ClsCtx dwClsContext)
    throws ComException
  {
    _ISafeItemImpl intf = new _ISafeItemImpl(CLASS_ID, dwClsContext);
    // The wrapper built on the line above only reaches the caller after oleRun has put the object
    // into its running state.
    OleFunctions.oleRun(intf);
    return intf;
  }

  public static _ISafeItem queryInterface(IUnknown unknown) throws ComException {
    _ISafeItemImpl result = new _ISafeItemImpl();
    // The interface is requested by the IID that the empty wrapper reports, and the pointer
    // returned is written back into that same wrapper.
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public Object clone()
  {
    return new _SafeItem(this);
  }
}
