/*
 * Appends two read-only entries for a named property after the inherited IDispatch slots. getGUID
 * returns a BStr and getID returns a Variant, each through an OutOnly pointer at index 0.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class INamedPropertyVTBL
    extends IDispatchVTBL
{
    public INamedPropertyVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // No setters are registered, so clients can read these values but cannot change them
        // through this table.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getGUID", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "getID", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Variant()),
}, 0),
        });
    }
}
