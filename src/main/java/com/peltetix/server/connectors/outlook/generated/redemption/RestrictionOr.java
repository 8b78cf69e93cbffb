/*
 * Supplies the IRestrictionOr interface of a COM class fixed by CLASS_ID, either creating and
 * running a new instance in create or querying an existing IUnknown in queryInterface. clone and
 * getCLSID support the CoClass base.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionOrImpl;

public class RestrictionOr extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{BC38DDD9-2E98-4A70-B4CE-A5D053B6703B}");

    public RestrictionOr()
    {
        // Nothing
    }

    public RestrictionOr(RestrictionOr that)
    {
        super(that);
    }

    public static IRestrictionOr create(ClsCtx dwClsContext) throws ComException
    {
        // Built against CLASS_ID so the instance matches what getCLSID reports.
        IRestrictionOrImpl intf = new IRestrictionOrImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionOr queryInterface(IUnknown unknown) throws ComException
    {
        // Starts empty so the wrapper can report its IID before any object is attached to it.
        IRestrictionOrImpl result = new IRestrictionOrImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // Copy constructor passes this to CoClass.
        return new RestrictionOr(this);
    }
}
