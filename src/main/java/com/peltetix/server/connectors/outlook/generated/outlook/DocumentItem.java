/*
 * Binds the document item coclass to its CLSID. create builds an _DocumentItemImpl in the chosen
 * ClsCtx and runs it through OleFunctions.oleRun. queryInterface fills an empty wrapper from an
 * existing IUnknown, and clone uses the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._DocumentItemImpl;

public class DocumentItem extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{00061061-0000-0000-C000-000000000046}");

    public DocumentItem() {
    }

    public DocumentItem(DocumentItem that) {
        super(that);
    }

    public static _DocumentItem create(ClsCtx dwClsContext) throws ComException {
        _DocumentItemImpl intf = new _DocumentItemImpl(CLASS_ID, dwClsContext);
        // Runs the object before handing it out, so callers never see it in the not-yet-running
        // state.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _DocumentItem queryInterface(IUnknown unknown) throws ComException {
        _DocumentItemImpl result = new _DocumentItemImpl();
        // Uses the wrapper's own IID; an object lacking _DocumentItem makes this throw
        // ComException.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the copy through CoClass's copy constructor.
     */
    public Object clone() {
        return new DocumentItem(this);
    }
}
