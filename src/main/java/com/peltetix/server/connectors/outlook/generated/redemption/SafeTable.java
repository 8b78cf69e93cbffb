/*
 * Provides the COM class identified by CLASS_ID to Java callers as an ISafeTable. Use create for a
 * new instance in the requested class context. Use queryInterface to adapt a COM object that
 * already exists.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeTableImpl;

public class SafeTable extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{CA6E7A81-E98D-4DFE-8911-6CE3A3EE4C8A}");


    public SafeTable() {
        super();
    }


    public SafeTable(SafeTable that) {
        super(that);
    }


    public static ISafeTable create(ClsCtx dwClsContext) throws ComException {
        ISafeTableImpl intf = new ISafeTableImpl(CLASS_ID, dwClsContext);
        // Places the freshly created object in the running state before returning it.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafeTable queryInterface(IUnknown unknown) throws ComException {
        ISafeTableImpl result = new ISafeTableImpl();
        // Fills the empty wrapper with the interface the given object reports for the wrapper's
        // IID.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafeTable(this);
    }
}
