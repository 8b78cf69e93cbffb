/*
 * Gives the IRestrictionCompareProps interface of one COM class, identified by CLASS_ID. create
 * starts a new instance in the chosen class context and runs it through oleRun, and queryInterface
 * obtains the interface from an object the caller already has.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionComparePropsImpl;

public class RestrictionCompareProps extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{DC08CE98-06E3-4001-A3F8-EB915350E14E}");

    public RestrictionCompareProps()
    {
        // Nothing
    }

    /**
     * Copy constructor used by clone; CoClass handles the copy.
     */
    public RestrictionCompareProps(RestrictionCompareProps that)
    {
        super(that);
    }

    public static IRestrictionCompareProps create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionComparePropsImpl intf = new IRestrictionComparePropsImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * Makes no new instance: the result refers to the object behind unknown, and a ComException
     * from the query propagates.
     */
    public static IRestrictionCompareProps queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionComparePropsImpl result = new IRestrictionComparePropsImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RestrictionCompareProps(this);
    }
}
