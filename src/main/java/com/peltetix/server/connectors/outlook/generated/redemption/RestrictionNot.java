/*
 * Connects one COM class identifier with the IRestrictionNot wrapper. create instantiates the
 * class in the given context and runs it with oleRun, and queryInterface reads the same interface
 * from an existing object instead of making one.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionNotImpl;

public class RestrictionNot extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{3C1DB2AB-87E0-437E-9FE9-577CD03CB43D}");

    public RestrictionNot()
    {
        // Nothing
    }

    public RestrictionNot(RestrictionNot that)
    {
        super(that);
    }

    /**
     * dwClsContext travels into the wrapper constructor alongside CLASS_ID; both calls here can
     * throw ComException, which is not caught.
     */
    public static IRestrictionNot create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionNotImpl intf = new IRestrictionNotImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionNot queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionNotImpl result = new IRestrictionNotImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        // Lets CoClass code learn which class this descriptor stands for.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RestrictionNot(this);
    }
}
