/*
 * Creates or attaches COM objects for the class identified by CLASS_ID and returns them as
 * _OutlookBarGroups: create starts a new instance, queryInterface adapts an existing IUnknown, and
 * instances of this class report CLASS_ID and clone themselves.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public class OutlookBarGroups extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{00063056-0000-0000-C000-000000000046}");

    public OutlookBarGroups()
    {
        super();
    }

    public OutlookBarGroups(OutlookBarGroups that)
    {
        super(that);
    }

    /**
     * Builds the implementation object from CLASS_ID and the given class context, then passes it
     * to OleFunctions.oleRun before returning it; the method is declared to throw ComException.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarGroups create(ClsCtx dwClsContext) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarGroupsImpl intf =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarGroupsImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * Starts with an empty implementation object and lets the given IUnknown fill it for that
     * object's IID; the returned reference is that same object.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarGroups queryInterface(IUnknown unknown) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarGroupsImpl result =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarGroupsImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    public Object clone()
    {
        return new OutlookBarGroups(this);
    }
}
