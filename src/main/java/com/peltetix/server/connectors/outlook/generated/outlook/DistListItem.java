/*
 * Binds the distribution list item coclass to its CLSID. create builds an _DistListItemImpl in the
 * given ClsCtx and runs it through OleFunctions.oleRun, while queryInterface wraps an existing
 * IUnknown as _DistListItem. getCLSID reports the shared constant.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._DistListItemImpl;

public class DistListItem extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{0006103C-0000-0000-C000-000000000046}");

    public DistListItem() {
    }

    public DistListItem(DistListItem that) {
        super(that);
    }

    public static _DistListItem create(ClsCtx dwClsContext) throws ComException {
        _DistListItemImpl intf = new _DistListItemImpl(CLASS_ID, dwClsContext);
        // oleRun takes the new object to the running state; a ComException here leaves the caller
        // with nothing.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _DistListItem queryInterface(IUnknown unknown) throws ComException {
        _DistListItemImpl result = new _DistListItemImpl();
        // Writes into the empty wrapper passed as the second argument.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * The clone goes through the copy constructor, so it shares the same CLSID constant.
     */
    public Object clone() {
        return new DistListItem(this);
    }
}
