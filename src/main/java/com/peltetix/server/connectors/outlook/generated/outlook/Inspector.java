/*
 * Entry point for getting a _Inspector: create starts a new COM object of this class, and
 * queryInterface obtains the interface from an existing one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;

public class Inspector extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00063058-0000-0000-C000-000000000046}");

    public Inspector() {
    }

    public Inspector(Inspector that) {
        super(that);
    }

    /**
     * Builds the wrapper for CLASS_ID in the given activation context, then runs it with
     * OleFunctions.oleRun before returning it.
     */
    public static _Inspector create(ClsCtx dwClsContext) throws ComException {
        _InspectorImpl intf = new _InspectorImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Inspector queryInterface(IUnknown unknown) throws ComException {
        _InspectorImpl result = new _InspectorImpl();
        // Fills the empty wrapper through the unknown's queryInterface with _Inspector's IID;
        // failure surfaces as ComException.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        return new Inspector(this);
    }

}
