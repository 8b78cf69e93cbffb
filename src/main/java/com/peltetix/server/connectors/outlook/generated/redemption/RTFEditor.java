/*
 * Pairs a fixed COM class identifier with the IRTFEditor wrapper. create builds the wrapper for
 * that class in the requested context and runs it with OleFunctions.oleRun, and queryInterface
 * instead asks an object already held for the interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRTFEditorImpl;

public class RTFEditor extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{DD04CEFA-0BF8-456C-8621-6E3D7A12591A}");

    public RTFEditor()
    {
        // Nothing
    }

    public RTFEditor(RTFEditor that)
    {
        super(that);
    }

    /**
     * oleRun follows construction, so callers get back an object already put into the running
     * state; a ComException from either step reaches the caller.
     */
    public static IRTFEditor create(ClsCtx dwClsContext) throws ComException
    {
        IRTFEditorImpl intf = new IRTFEditorImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRTFEditor queryInterface(IUnknown unknown) throws ComException
    {
        IRTFEditorImpl result = new IRTFEditorImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RTFEditor(this);
    }
}
