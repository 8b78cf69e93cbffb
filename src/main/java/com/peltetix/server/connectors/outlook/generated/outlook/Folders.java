/*
 * Binds the folders coclass to its CLSID. create builds a _FoldersImpl in the given ClsCtx and
 * starts it with OleFunctions.oleRun. queryInterface instead wraps an existing IUnknown as
 * _Folders.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._FoldersImpl;

public class Folders extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{00063051-0000-0000-C000-000000000046}");

    public Folders() {
    }

    public Folders(Folders that) {
        super(that);
    }

    public static _Folders create(ClsCtx dwClsContext) throws ComException {
        _FoldersImpl intf = new _FoldersImpl(CLASS_ID, dwClsContext);
        // Puts the new object into the running state before it is returned.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Folders queryInterface(IUnknown unknown) throws ComException {
        _FoldersImpl result = new _FoldersImpl();
        // Fills the empty wrapper in place, or throws ComException if the object lacks that
        // interface.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Delegates to the copy constructor, so the clone keeps the same CLSID.
     */
    public Object clone() {
        return new Folders(this);
    }
}
