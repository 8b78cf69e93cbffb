/*
 * Provides the COM class identified by CLASS_ID as an ISafeItems for Java callers. Use create to
 * start a new instance in the chosen class context. Use queryInterface to reinterpret an existing
 * COM object through the same interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeItemsImpl;

public class SafeItems extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{6FF57EB8-7E65-43E8-B3AD-7DB82AE60897}");


    public SafeItems() {
        super();
    }


    public SafeItems(SafeItems that) {
        super(that);
    }


    public static ISafeItems create(ClsCtx dwClsContext) throws ComException {
        ISafeItemsImpl intf = new ISafeItemsImpl(CLASS_ID, dwClsContext);
        // Puts the newly made object into the running state before returning it.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafeItems queryInterface(IUnknown unknown) throws ComException {
        ISafeItemsImpl result = new ISafeItemsImpl();
        // The existing object is queried for the wrapper's IID, and the answer fills the empty
        // wrapper.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafeItems(this);
    }
}
