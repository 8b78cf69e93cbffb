/*
 * Couples the ISafeContactItem wrapper to one COM class identifier. create constructs the wrapper
 * for CLASS_ID in the requested context and runs it with oleRun, while queryInterface obtains the
 * interface from an object that already exists.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeContactItemImpl;

public class SafeContactItem extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{4FD5C4D3-6C15-4EA0-9EB9-EEE8FC74A91B}");

    public SafeContactItem()
    {
        // Nothing
    }

    public SafeContactItem(SafeContactItem that)
    {
        super(that);
    }

    public static ISafeContactItem create(ClsCtx dwClsContext) throws ComException
    {
        ISafeContactItemImpl intf = new ISafeContactItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static ISafeContactItem queryInterface(IUnknown unknown) throws ComException
    {
        // An unattached wrapper supplies the IID for the query and then holds the returned
        // interface.
        ISafeContactItemImpl result = new ISafeContactItemImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // Duplicates the descriptor through the copy constructor, which hands this to CoClass.
        return new SafeContactItem(this);
    }
}
