/*
 * Holds the class identifier of one COM class and returns its IRestrictionExist interface. The
 * interface is either freshly created in a requested class context and run with oleRun, or
 * obtained by querying an IUnknown the caller already owns.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionExistImpl;

public class RestrictionExist extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{49C430D2-C04A-451E-B273-6589C538F234}");

    public RestrictionExist()
    {
        // Nothing
    }

    public RestrictionExist(RestrictionExist that)
    {
        super(that);
    }

    public static IRestrictionExist create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionExistImpl intf = new IRestrictionExistImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionExist queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionExistImpl result = new IRestrictionExistImpl();
        // The empty wrapper's own IID drives the query, and the same wrapper receives the
        // resulting interface pointer.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        // Returns the shared constant, not a per-instance value.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RestrictionExist(this);
    }
}
