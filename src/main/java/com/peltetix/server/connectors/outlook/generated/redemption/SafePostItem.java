/*
 * Gives Java callers the COM class identified by CLASS_ID through the ISafePostItem interface. New
 * instances come from create, in the requested class context. Existing COM objects are adapted by
 * queryInterface. Both return an ISafePostItemImpl typed as the interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafePostItemImpl;

public class SafePostItem extends CoClass
{

    public static final CLSID CLASS_ID = CLSID.create("{11E2BC0C-5D4F-4E0C-B438-501FFE05A382}");


    public SafePostItem() {
        super();
    }


    public SafePostItem(SafePostItem that) {
        super(that);
    }


    public static ISafePostItem create(ClsCtx dwClsContext) throws ComException {
        ISafePostItemImpl intf = new ISafePostItemImpl(CLASS_ID, dwClsContext);
        // The object is placed in the running state via OLE before it is handed back.
        OleFunctions.oleRun(intf);
        return intf;
    }


    public static ISafePostItem queryInterface(IUnknown unknown) throws ComException {
        ISafePostItemImpl result = new ISafePostItemImpl();
        // Fills the empty wrapper by querying the supplied object for the wrapper's IID.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }


    public CLSID getCLSID() {
        return CLASS_ID;
    }


    public Object clone() {
        return new SafePostItem(this);
    }
}
