/*
 * Gives two ways to obtain an _OutlookBarPane through COM: create makes a new object of the class
 * named by CLASS_ID, while queryInterface asks an existing object for the interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public class OutlookBarPane extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{00063055-0000-0000-C000-000000000046}");

    public OutlookBarPane()
    {
        super();
    }

    public OutlookBarPane(OutlookBarPane that)
    {
        super(that);
    }

    /**
     * The impl object is constructed from CLASS_ID and dwClsContext, run through
     * OleFunctions.oleRun, and only then returned, so callers never receive it before that call.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarPane create(ClsCtx dwClsContext) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarPaneImpl intf =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarPaneImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarPane queryInterface(IUnknown unknown) throws ComException
    {
        // The result object is built empty; queryInterface on unknown, keyed by result.getIID(),
        // is what fills it, and the same object is returned.
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarPaneImpl result =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarPaneImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    public Object clone()
    {
        return new OutlookBarPane(this);
    }
}
