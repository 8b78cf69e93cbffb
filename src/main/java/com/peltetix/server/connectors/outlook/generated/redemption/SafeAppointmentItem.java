/*
 * Binds a fixed COM class identifier to the ISafeAppointmentItem wrapper. create returns a new
 * instance of that class already passed through oleRun, and queryInterface returns the same
 * interface taken from an existing object.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeAppointmentItemImpl;

public class SafeAppointmentItem extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{620D55B0-F2FB-464E-A278-B4308DB1DB2B}");

    public SafeAppointmentItem()
    {
        // Nothing
    }

    public SafeAppointmentItem(SafeAppointmentItem that)
    {
        super(that);
    }

    public static ISafeAppointmentItem create(ClsCtx dwClsContext) throws ComException
    {
        // dwClsContext goes to the wrapper constructor along with CLASS_ID; nothing is caught
        // here, so any ComException ends the call.
        ISafeAppointmentItemImpl intf = new ISafeAppointmentItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static ISafeAppointmentItem queryInterface(IUnknown unknown) throws ComException
    {
        ISafeAppointmentItemImpl result = new ISafeAppointmentItemImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        // Reports the constant also used by create.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new SafeAppointmentItem(this);
    }
}
