/*
 * Binds the appointment item coclass to its CLSID. create builds an _AppointmentItemImpl for the
 * given ClsCtx and runs it through OleFunctions.oleRun. queryInterface wraps an existing object
 * instead, and clone relies on the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._AppointmentItemImpl;

public class AppointmentItem extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{00061030-0000-0000-C000-000000000046}");

    public AppointmentItem() {
    }

    public AppointmentItem(AppointmentItem that) {
        super(that);
    }

    public static _AppointmentItem create(ClsCtx dwClsContext) throws ComException {
        // ClsCtx decides where COM creates the object, for example in process or in a separate
        // local server.
        _AppointmentItemImpl intf = new _AppointmentItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _AppointmentItem queryInterface(IUnknown unknown) throws ComException {
        _AppointmentItemImpl result = new _AppointmentItemImpl();
        // The IID comes from the fresh wrapper, so the result is typed only if the object supports
        // _AppointmentItem.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Copies through CoClass's copy constructor, so the clone has the same CLSID.
     */
    public Object clone() {
        return new AppointmentItem(this);
    }
}
