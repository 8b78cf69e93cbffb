/*
 * Extends the plain text editor table with rich-text entries. A client sees the IDispatch slots,
 * then the 26 plain editor slots, then these seven.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Extending IPlainTextEditorVTBL rather than IDispatchVTBL is what places these entries after the
 * plain editor ones.
 */
public class IRTFEditorVTBL
    extends IPlainTextEditorVTBL
{
    public IRTFEditorVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // RTF text and selected RTF text are read and written as BStr, in get/set pairs like the
        // plain getText and setText. The three attribute getters return objects through an OutOnly
        // pointer at index 0: an ITextAttributesImpl for the default attributes, another for the
        // selection, and an IParagraphAttributesImpl. None of the three has a setter in this
        // table.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "getRTFSelText", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setRTFSelText", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getRTFText", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setRTFText", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getDefAttributes", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.ITextAttributesImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getSelAttributes", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.ITextAttributesImpl()),
}, 0),
            new VirtualMethodCallback(  this, "getParagraphAttributes", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.IParagraphAttributesImpl()),
}, 0),
        });
    }
}
