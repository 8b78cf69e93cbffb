/*
 * Connects Java code to the COM class identified by CLASS_ID and returns it as an
 * ISafeJournalItem. A new instance comes from create, in the requested class context. An object
 * the caller already holds is adapted through queryInterface. Both paths yield an
 * ISafeJournalItemImpl typed as the interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeJournalItemImpl;

public class SafeJournalItem extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{C5AA36A1-8BD1-47E0-90F8-47E7239C6EA1}");


    public SafeJournalItem() {
        super();
    }


    public SafeJournalItem(SafeJournalItem that) {
        super(that);
    }


    public static ISafeJournalItem create(ClsCtx dwClsContext) throws ComException {
        ISafeJournalItemImpl intf = new ISafeJournalItemImpl(CLASS_ID, dwClsContext);
        // Runs the created object via OLE before handing it to the caller.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafeJournalItem queryInterface(IUnknown unknown) throws ComException {
        ISafeJournalItemImpl result = new ISafeJournalItemImpl();
        // Asks the supplied object for the wrapper's IID and fills the empty wrapper with the
        // result.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafeJournalItem(this);
    }
}
