/*
 * Links a fixed COM class identifier to the IRestrictionBitmask wrapper, offering a fresh instance
 * through create and an existing object's interface through queryInterface. getCLSID and clone
 * serve the CoClass base.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionBitmaskImpl;

public class RestrictionBitmask extends CoClass
{
    final static public CLSID CLASS_ID = CLSID.create("{90DBEDC1-248D-4D4A-9FF8-0554EA5AFD56}");

    public RestrictionBitmask()
    {
        // Nothing
    }

    public RestrictionBitmask(RestrictionBitmask that)
    {
        super(that);
    }

    /**
     * dwClsContext is the COM class context passed to the wrapper; after construction oleRun puts
     * the object in the running state before it is returned.
     */
    public static IRestrictionBitmask create(ClsCtx dwClsContext) throws ComException
    {
        IRestrictionBitmaskImpl intf = new IRestrictionBitmaskImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionBitmask queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionBitmaskImpl result = new IRestrictionBitmaskImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        // Same constant that create uses, so both name one class.
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RestrictionBitmask(this);
    }
}
