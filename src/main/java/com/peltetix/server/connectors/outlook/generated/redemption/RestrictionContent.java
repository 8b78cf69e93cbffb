/*
 * Maps a fixed COM class identifier to the IRestrictionContent wrapper. create yields a new
 * running instance, queryInterface reaches the same interface on an existing object, and getCLSID
 * reports the identifier to the CoClass base.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionContentImpl;

public class RestrictionContent extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{C211FBE1-47F7-412B-8042-810B6F24209F}");

    public RestrictionContent()
    {
        // Nothing
    }

    public RestrictionContent(RestrictionContent that)
    {
        super(that);
    }

    public static IRestrictionContent create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionContentImpl intf = new IRestrictionContentImpl(CLASS_ID, dwClsContext);
        // Runs the object before returning it; if oleRun throws, the caller receives the
        // ComException and no wrapper.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionContent queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionContentImpl result = new IRestrictionContentImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // Copies via the copy constructor, which passes this to CoClass.
        return new RestrictionContent(this);
    }
}
