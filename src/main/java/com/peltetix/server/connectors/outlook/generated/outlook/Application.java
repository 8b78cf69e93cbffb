/*
 * Binds the application coclass to its CLSID. create starts a new instance and puts it in the
 * running state, queryInterface wraps an existing COM object as _Application, and the copy
 * constructor backs clone.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;

public class Application extends CoClass {
    public static final CLSID CLASS_ID = com.jniwrapper.win32.com.types.CLSID.create("{0006F03A-0000-0000-C000-000000000046}");

    public Application() {
    }

    public Application(Application that) {
        super(that);
    }

    public static _Application create(ClsCtx dwClsContext) throws ComException {
        _ApplicationImpl intf = new _ApplicationImpl(CLASS_ID, dwClsContext);
        // Puts the object into the running state before it is handed out; if this throws, the new
        // instance is not returned.
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static _Application queryInterface(IUnknown unknown) throws ComException {
        _ApplicationImpl result = new _ApplicationImpl();
        // Fills the empty wrapper in place with the interface matching its own IID; failure
        // surfaces as ComException.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        return new Application(this);
    }
}
