/*
 * Wraps the COM class behind the _Items collection interface, which MAPIFolder.getItems also
 * returns. create starts a fresh instance, and queryInterface converts an existing pointer.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ItemsImpl;

public class Items extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00063052-0000-0000-C000-000000000046}");

    public Items() {
    }

    public Items(Items that) {
        super(that);
    }

    public static _Items create(ClsCtx dwClsContext) throws ComException {
        _ItemsImpl intf = new _ItemsImpl(CLASS_ID, dwClsContext);
        // Runs the new object through oleRun so it is active before use.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Items queryInterface(IUnknown unknown) throws ComException {
        _ItemsImpl result = new _ItemsImpl();
        // Asks the existing object for _Items by IID and writes the pointer into result.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Clones through the copy constructor so the copy stays an Items.
     */
    public Object clone() {
        return new Items(this);
    }

}
