/*
 * Lays out the native method table for paragraph attributes as five get/set property pairs
 * appended after the IDispatch slots. Getters return their value through an OutOnly pointer at
 * index 0, and setters take the value directly.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class IParagraphAttributesVTBL
    extends IDispatchVTBL
{
    public IParagraphAttributesVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // Each setter sits right after its getter, so the pairs fill consecutive slots in this
        // order: alignment, first indent, left indent, right indent, numbering. The three indents
        // travel as Int32. Alignment and numbering use the TextAlignment and NumberingStyle types,
        // and the same type appears in both halves of each pair, so changing one of those types
        // touches two slots.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getAlignment", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.TextAlignment()),
}, 0),
            new VirtualMethodCallback(  this, "setAlignment", new HResult(), new Parameter[]{
new com.peltetix.server.connectors.outlook.generated.redemption.TextAlignment(),
}),
            new VirtualMethodCallback(  this, "getFirstIndent", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setFirstIndent", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getLeftIndent", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setLeftIndent", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getRightIndent", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setRightIndent", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getNumbering", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.NumberingStyle()),
}, 0),
            new VirtualMethodCallback(  this, "setNumbering", new HResult(), new Parameter[]{
new com.peltetix.server.connectors.outlook.generated.redemption.NumberingStyle(),
}),
        });
    }
}
