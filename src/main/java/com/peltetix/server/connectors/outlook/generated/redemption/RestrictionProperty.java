/*
 * Ties a fixed COM class identifier to the IRestrictionProperty wrapper. create makes a new
 * instance for the requested class context and calls oleRun before returning it, while
 * queryInterface gets the interface from an object already in hand.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionPropertyImpl;

public class RestrictionProperty extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{EA494FFC-D2CA-4150-B2E7-E51918245357}");

    public RestrictionProperty()
    {
        // Nothing
    }

    public RestrictionProperty(RestrictionProperty that)
    {
        super(that);
    }

    public static IRestrictionProperty create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionPropertyImpl intf = new IRestrictionPropertyImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * Returns a wrapper around the object behind unknown rather than a new instance; a
     * ComException from the query reaches the caller unchanged.
     */
    public static IRestrictionProperty queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionPropertyImpl result = new IRestrictionPropertyImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        // Same CLASS_ID that create uses.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RestrictionProperty(this);
    }
}
