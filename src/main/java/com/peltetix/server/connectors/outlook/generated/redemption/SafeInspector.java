/*
 * Wraps one COM class, identified by CLASS_ID, behind the ISafeInspector interface. There are two
 * routes to an instance. One is create, which makes a new object in the requested class context.
 * The other is queryInterface, which adapts an IUnknown the caller already has.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeInspectorImpl;

public class SafeInspector extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{ED323630-B4FD-4628-BC6A-D4CC44AE3F00}");


    public SafeInspector() {
        super();
    }


    public SafeInspector(SafeInspector that) {
        super(that);
    }


    public static ISafeInspector create(ClsCtx dwClsContext) throws ComException {
        ISafeInspectorImpl intf = new ISafeInspectorImpl(CLASS_ID, dwClsContext);
        // The object is placed in the running state via OLE before it is returned.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafeInspector queryInterface(IUnknown unknown) throws ComException {
        ISafeInspectorImpl result = new ISafeInspectorImpl();
        // Fills the empty wrapper with the interface matching its IID, queried from the supplied
        // object.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafeInspector(this);
    }
}
