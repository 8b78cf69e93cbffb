/*
 * Ties one COM class identifier to the IPropList wrapper. create makes a new instance and runs it
 * through OleFunctions.oleRun before handing it back, while queryInterface asks an existing object
 * for the same interface. Both paths can fail with ComException, which they pass on unchanged.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IPropListImpl;

public class PropList extends CoClass
{
    /**
     * Class identifier used by create and reported by getCLSID.
     */
    final static public CLSID CLASS_ID = CLSID.create("{9717E1EF-2DBE-4B87-94CA-DFC6CFFA510F}");

    public PropList()
    {
        // Nothing
    }

    public PropList(PropList that)
    {
        super(that);
    }

    public static IPropList create(ClsCtx dwClsContext) throws ComException
    {
        IPropListImpl intf = new IPropListImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IPropList queryInterface(IUnknown unknown) throws ComException
    {
        IPropListImpl result = new IPropListImpl();
        // Fills the empty wrapper with the interface whose IID the wrapper itself reports.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new PropList(this);
    }
}
