/*
 * Hands out _PostItem references: create starts a new COM object of the class in CLASS_ID, and
 * queryInterface wraps an interface obtained from an object the caller already holds.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public class PostItem extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{0006103A-0000-0000-C000-000000000046}");

    public PostItem()
    {
        super();
    }

    public PostItem(PostItem that)
    {
        super(that);
    }

    /**
     * Constructs _PostItemImpl from CLASS_ID and dwClsContext, calls OleFunctions.oleRun on it,
     * then returns it; the method is declared to throw ComException.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._PostItem create(ClsCtx dwClsContext) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._PostItemImpl intf =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._PostItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    /**
     * Creates an empty _PostItemImpl whose getIID selects the interface; unknown.queryInterface
     * fills it, and the same object is returned.
     */
    public static com.peltetix.server.connectors.outlook.generated.outlook._PostItem queryInterface(IUnknown unknown) throws ComException
    {
        com.peltetix.server.connectors.outlook.generated.outlook.impl._PostItemImpl result =
                new com.peltetix.server.connectors.outlook.generated.outlook.impl._PostItemImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    /**
     * Passes this to the copy constructor, which hands it on to the CoClass constructor.
     */
    public Object clone()
    {
        return new PostItem(this);
    }
}
