/*
 * Links the IRestrictionSub wrapper to one COM class. create yields a fresh running instance made
 * for CLASS_ID in the chosen class context, and queryInterface instead requests the interface from
 * an IUnknown the caller passes in.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionSubImpl;

public class RestrictionSub extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{6EE92F5C-8FC2-48F5-A3C8-4AE56CE8515F}");

    public RestrictionSub()
    {
        // Nothing
    }

    public RestrictionSub(RestrictionSub that)
    {
        super(that);
    }

    public static IRestrictionSub create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionSubImpl intf = new IRestrictionSubImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionSub queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionSubImpl result = new IRestrictionSubImpl();
        // The wrapper is built empty so its IID can be passed to queryInterface and it can receive
        // the interface.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // Copy made through the copy constructor.
        return new RestrictionSub(this);
    }
}
