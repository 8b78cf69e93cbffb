/*
 * Presents one COM class, identified by CLASS_ID, through the IRestrictionSize wrapper. create
 * builds and runs a new instance in the given class context, and queryInterface asks an existing
 * object for the interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IRestrictionSizeImpl;

public class RestrictionSize extends CoClass
{
    /**
     * Shared by every instance and reported by getCLSID.
     */
    final static public CLSID CLASS_ID = CLSID.create("{25E46A34-9630-4137-81C3-5C482EB212DF}");

    public RestrictionSize()
    {
        // Nothing
    }

    public RestrictionSize(RestrictionSize that)
    {
        super(that);
    }

    public static IRestrictionSize create(ClsCtx dwClsContext) throws ComException
    {
        // Constructing the wrapper comes first and oleRun second, since oleRun works on the
        // wrapper just built.
        IRestrictionSizeImpl intf = new IRestrictionSizeImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(intf);
        return intf;
    }

    public static IRestrictionSize queryInterface(IUnknown unknown) throws ComException
    {
        IRestrictionSizeImpl result = new IRestrictionSizeImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        // Delegates to the copy constructor and CoClass.
        return new RestrictionSize(this);
    }
}
