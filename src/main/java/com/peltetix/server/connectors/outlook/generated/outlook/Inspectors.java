/*
 * Factory for the _Inspectors interface: create makes and runs a new COM instance of CLASS_ID,
 * while queryInterface reuses an existing COM object.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorsImpl;

public class Inspectors extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00063054-0000-0000-C000-000000000046}");

    public Inspectors() {
    }

    public Inspectors(Inspectors that) {
        super(that);
    }

    public static _Inspectors create(ClsCtx dwClsContext) throws ComException {
        _InspectorsImpl intf = new _InspectorsImpl(CLASS_ID, dwClsContext);
        // oleRun moves the newly created object into the running state before the caller gets it.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Inspectors queryInterface(IUnknown unknown) throws ComException {
        _InspectorsImpl result = new _InspectorsImpl();
        // The unknown writes its _Inspectors pointer into result; if it lacks that interface,
        // ComException is thrown.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        return new Inspectors(this);
    }

}
