/*
 * Supplies _OutlookBarShortcuts references, the type OutlookBarGroup.getShortcuts returns: create
 * starts a fresh COM object of the class in CLASS_ID, and queryInterface asks an existing IUnknown
 * for the interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public class OutlookBarShortcuts extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{00063057-0000-0000-C000-000000000046}");

    public OutlookBarShortcuts()
    {
        super();
    }

    public OutlookBarShortcuts(OutlookBarShortcuts that)
    {
        super(that);
    }

    /**
     * Order matters here: the impl is constructed with CLASS_ID and the requested context first,
     * then handed to OleFunctions.oleRun, and the same object is returned.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarShortcuts create(ClsCtx dwClsContext) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarShortcutsImpl intf =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarShortcutsImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * No new COM object is created here; the empty impl only supplies its IID and receives the
     * interface from unknown.queryInterface.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._OutlookBarShortcuts queryInterface(IUnknown unknown) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarShortcutsImpl result =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._OutlookBarShortcutsImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    public Object clone()
    {
        return new OutlookBarShortcuts(this);
    }
}
