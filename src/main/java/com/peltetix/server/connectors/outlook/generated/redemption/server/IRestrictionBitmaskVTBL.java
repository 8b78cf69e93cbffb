/*
 * Appends three get/set property pairs to the table inherited from _IRestrictionVTBL: a BitmaskBMR
 * relation, then UlPropTag and UlMask as Int32 values.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class IRestrictionBitmaskVTBL
    extends _IRestrictionVTBL
{
    public IRestrictionBitmaskVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // Getters return through an OutOnly pointer at index 0, and each setter directly follows
        // its getter. The new slots therefore run relation, property tag, mask, all placed after
        // every inherited slot.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getRelBMR", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.BitmaskBMR()),
}, 0),
            new VirtualMethodCallback(  this, "setRelBMR", new HResult(), new Parameter[]{
new com.peltetix.server.connectors.outlook.generated.redemption.BitmaskBMR(),
}),
            new VirtualMethodCallback(  this, "getUlPropTag", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setUlPropTag", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getUlMask", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setUlMask", new HResult(), new Parameter[]{
new Int32(),
}),
        });
    }
}
