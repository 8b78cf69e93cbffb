/*
 * Names a creatable COM class by its CLSID and gives two routes to a _DDocSiteControlImpl: create
 * starts a new instance of the class, and queryInterface asks an existing object for the same
 * interface. getCLSID and clone let the library treat this class like any other CoClass.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._DDocSiteControlImpl;

public class _DocSiteControl extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create("{0006F024-0000-0000-C000-000000000046}");

    public _DocSiteControl()
    {
    }

    public _DocSiteControl(_DocSiteControl that)
    {
        super(that);
    }

    public static _DDocSiteControlImpl create(ClsCtx dwClsContext) throws ComException
    {
        _DDocSiteControlImpl intf = new _DDocSiteControlImpl(CLASS_ID, dwClsContext);

        // OleRun puts the new object into the running state before it is returned, so callers
        // receive an object that is ready to use.
        OleFunctions.oleRun(intf);

        return intf;
    }

    public static _DDocSiteControlImpl queryInterface(IUnknown intf) throws ComException
    {
        _DDocSiteControlImpl result = new _DDocSiteControlImpl();
        // The empty impl supplies its own IID and receives the interface pointer, and a refusal
        // surfaces as ComException.
        intf.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new _DocSiteControl(this);
    }
}
