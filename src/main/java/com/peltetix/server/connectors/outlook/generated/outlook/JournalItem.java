/*
 * Creates or attaches a _JournalItem: create instantiates CLASS_ID in the given context and runs
 * it, and queryInterface asks an existing IUnknown for the interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._JournalItemImpl;

public class JournalItem extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00061037-0000-0000-C000-000000000046}");

    public JournalItem() {
    }

    public JournalItem(JournalItem that) {
        super(that);
    }

    /**
     * dwClsContext selects where COM activates the object, such as in process or in a local
     * server.
     */
    public static _JournalItem create(ClsCtx dwClsContext) throws ComException {
        _JournalItemImpl intf = new _JournalItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _JournalItem queryInterface(IUnknown unknown) throws ComException {
        _JournalItemImpl result = new _JournalItemImpl();
        // Throws ComException when the object does not expose the IID of _JournalItem.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Uses the copy constructor so the copy is still a JournalItem.
     */
    public Object clone() {
        return new JournalItem(this);
    }

}
