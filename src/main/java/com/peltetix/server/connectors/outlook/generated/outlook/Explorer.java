/*
 * Binds the explorer coclass to its CLSID. create makes a new _ExplorerImpl in the given ClsCtx
 * and starts it with OleFunctions.oleRun, and queryInterface wraps an existing IUnknown as
 * _Explorer. clone works through the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorerImpl;

public class Explorer extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{00063050-0000-0000-C000-000000000046}");

    public Explorer() {
    }

    public Explorer(Explorer that) {
        super(that);
    }

    public static _Explorer create(ClsCtx dwClsContext) throws ComException {
        _ExplorerImpl intf = new _ExplorerImpl(CLASS_ID, dwClsContext);
        // Brings the object into the running state; if this throws, the wrapper just built is
        // dropped.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Explorer queryInterface(IUnknown unknown) throws ComException {
        _ExplorerImpl result = new _ExplorerImpl();
        // Asks the existing object for the IID held by the new wrapper and stores the answer in
        // that wrapper.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Copies through the copy constructor, keeping the same CLSID.
     */
    public Object clone() {
        return new Explorer(this);
    }
}
