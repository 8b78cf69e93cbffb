/*
 * Factory pair for _MeetingItem: create activates a new instance of CLASS_ID in the requested
 * context and runs it, and queryInterface derives the interface from an existing IUnknown.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._MeetingItemImpl;

public class MeetingItem extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create("{00061036-0000-0000-C000-000000000046}");

    public MeetingItem() {
    }

    public MeetingItem(MeetingItem that) {
        super(that);
    }

    public static _MeetingItem create(ClsCtx dwClsContext) throws ComException {
        _MeetingItemImpl intf = new _MeetingItemImpl(CLASS_ID, dwClsContext);
        // Runs the object right after construction so the returned wrapper refers to a running
        // instance.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _MeetingItem queryInterface(IUnknown unknown) throws ComException {
        _MeetingItemImpl result = new _MeetingItemImpl();
        // queryInterface on the source object fills result by IID and throws ComException if the
        // interface is unsupported.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        return new MeetingItem(this);
    }

}
