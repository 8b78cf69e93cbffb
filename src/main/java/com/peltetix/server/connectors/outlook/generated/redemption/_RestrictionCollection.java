/*
 * Lets Java code get an _IRestrictionCollection from the COM class named by CLASS_ID. create
 * starts a fresh native instance and runs it. queryInterface instead asks an existing COM object
 * for the collection interface. Both return an _IRestrictionCollectionImpl, and the instances of
 * this class itself only report CLASS_ID and copy themselves for clone.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionCollectionImpl;

public class _RestrictionCollection extends CoClass
{
  public static final CLSID CLASS_ID = CLSID.create("{0E9A0E43-9703-408B-AF08-FC5CD5661293}");

  public _RestrictionCollection()
  {
  }

  public _RestrictionCollection(_RestrictionCollection that)
  {
    super(that);
  }

  public static _IRestrictionCollection create(ClsCtx dwClsContext)
    throws ComException
  {
    _IRestrictionCollectionImpl intf = new _IRestrictionCollectionImpl(CLASS_ID, dwClsContext);
    // Running the object before it is returned means callers never receive a wrapper that is not
    // yet running.
    OleFunctions.oleRun(intf);
    return intf;
  }

  public static _IRestrictionCollection queryInterface(IUnknown unknown) throws ComException {
    _IRestrictionCollectionImpl result = new _IRestrictionCollectionImpl();
    // The query fills the same wrapper whose IID it asks for, so an empty result object carries
    // both the request and the answer.
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public Object clone()
  {
    return new _RestrictionCollection(this);
  }
}
