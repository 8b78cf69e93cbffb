/*
 * Wraps the COM class identified by CLASS_ID so Java code can use it as an ISafeRecipient. A new
 * instance is made by create in the given class context. An already existing COM object can be
 * attached instead through queryInterface. Either route yields an ISafeRecipientImpl seen as the
 * interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientImpl;

public class SafeRecipient extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{D79392C4-324D-47CF-8400-C6B654283119}");


    public SafeRecipient() {
        super();
    }


    public SafeRecipient(SafeRecipient that) {
        super(that);
    }


    public static ISafeRecipient create(ClsCtx dwClsContext) throws ComException {
        ISafeRecipientImpl intf = new ISafeRecipientImpl(CLASS_ID, dwClsContext);
        // Puts the newly created object into the running state before returning it.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafeRecipient queryInterface(IUnknown unknown) throws ComException {
        ISafeRecipientImpl result = new ISafeRecipientImpl();
        // Asks the given object for the wrapper's IID and stores the resulting interface in the
        // empty wrapper.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafeRecipient(this);
    }
}
