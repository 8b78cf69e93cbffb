/*
 * Binds the explorers coclass to its CLSID. create makes a new _ExplorersImpl in the given ClsCtx
 * and runs it with OleFunctions.oleRun, and queryInterface wraps an existing IUnknown as
 * _Explorers. getCLSID and clone support CoClass.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorersImpl;

public class Explorers extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{00063053-0000-0000-C000-000000000046}");

    public Explorers() {
    }

    public Explorers(Explorers that) {
        super(that);
    }

    public static _Explorers create(ClsCtx dwClsContext) throws ComException {
        _ExplorersImpl intf = new _ExplorersImpl(CLASS_ID, dwClsContext);
        // Runs the object before return, so the caller gets a running instance or a ComException.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Explorers queryInterface(IUnknown unknown) throws ComException {
        _ExplorersImpl result = new _ExplorersImpl();
        // The IID passed is the wrapper's own, so success means the object supports _Explorers.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Copies through the copy constructor into a new Explorers.
     */
    public Object clone() {
        return new Explorers(this);
    }
}
