/*
 * Exposes one COM class by its fixed identifier and returns it as IRestrictionAnd. create
 * constructs the wrapper for CLASS_ID in the given context and calls oleRun on it, and
 * queryInterface requests the same interface from an existing IUnknown.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionAndImpl;

public class RestrictionAnd extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{C9D96090-F015-4E70-8DE6-66D35F6A7BDA}");

    public RestrictionAnd()
    {
        // Nothing
    }

    public RestrictionAnd(RestrictionAnd that)
    {
        super(that);
    }

    public static IRestrictionAnd create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionAndImpl intf = new IRestrictionAndImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionAnd queryInterface(IUnknown unknown) throws ComException
    {
        // The blank wrapper supplies the IID to ask for and receives the interface the object
        // returns.
        IRestrictionAndImpl result = new IRestrictionAndImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    /**
     * Relies on the copy constructor, which hands the source to CoClass.
     */
    public Object clone()
    {
        return new RestrictionAnd(this);
    }
}
