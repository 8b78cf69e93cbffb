/*
 * Gives callers a _MailItem: create makes a new COM object of CLASS_ID and runs it, and
 * queryInterface takes the interface from an object already held.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._MailItemImpl;

public class MailItem extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00061033-0000-0000-C000-000000000046}");

    public MailItem() {
    }

    public MailItem(MailItem that) {
        super(that);
    }

    public static _MailItem create(ClsCtx dwClsContext) throws ComException {
        _MailItemImpl intf = new _MailItemImpl(CLASS_ID, dwClsContext);
        // Called before returning so that the object is already running when the caller first uses
        // it.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _MailItem queryInterface(IUnknown unknown) throws ComException {
        _MailItemImpl result = new _MailItemImpl();
        // result carries the IID of _MailItem and receives the pointer; if the object lacks that
        // interface, the call throws ComException.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        return new MailItem(this);
    }

}
