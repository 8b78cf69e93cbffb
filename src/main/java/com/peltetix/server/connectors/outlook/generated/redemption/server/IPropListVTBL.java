/*
 * Appends two slots for a list after IDispatch. getCount returns an Int32, and getItem takes an
 * Int32 index and returns an Int32 value.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class IPropListVTBL
    extends IDispatchVTBL
{
    public IPropListVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // getItem's trailing 1 points at its second parameter, the OutOnly result, because the
        // index comes first.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getCount", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "getItem", new HResult(), new Parameter[]{
new Int32(),
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 1),
        });
    }
}
