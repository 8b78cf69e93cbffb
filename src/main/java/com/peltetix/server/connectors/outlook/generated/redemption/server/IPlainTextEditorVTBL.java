/*
 * Lays out the native method table for a plain text editor. Eight argument-free commands come
 * first, followed by property accessors for caret position, undo, selection, read-only state, text
 * and the window handle. The table is appended to the IDispatch slots, and IRTFEditorVTBL appends
 * its own entries after these. The 26 entries here therefore fix the slot numbers both for this
 * interface and for the one extending it.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * IRTFEditorVTBL extends this class, so its first entry takes the slot right after getHandle, the
 * last entry here.
 */
public class IPlainTextEditorVTBL
    extends IDispatchVTBL
{
    public IPlainTextEditorVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        // The commands from clear through undo take no parameters and report only through their
        // HResult. Caret coordinates, selection start and selection length are Int32 values, and
        // the selected text and full text are BStr. getCanUndo and getHandle have no setter;
        // getHandle returns an OLE_HANDLE. Adding or removing an entry anywhere in this array
        // shifts the slots of this table and also every slot of the subclass.
        addMembers(new VirtualMethodCallback[]{
            new VirtualMethodCallback(  this, "clear", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "clearSelection", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "clearUndo", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "copyToClipboard", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "cutToClipboard", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "pasteFromClipboard", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "selectAll", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "undo", new HResult(), new Parameter[]{
}),
            new VirtualMethodCallback(  this, "getCaretPosX", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setCaretPosX", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getCaretPosY", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setCaretPosY", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getCanUndo", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "getHideSelection", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "setHideSelection", new HResult(), new Parameter[]{
new VariantBool(),
}),
            new VirtualMethodCallback(  this, "getReadOnly", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new VariantBool()),
}, 0),
            new VirtualMethodCallback(  this, "setReadOnly", new HResult(), new Parameter[]{
new VariantBool(),
}),
            new VirtualMethodCallback(  this, "getSelLength", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setSelLength", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getSelStart", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new Int32()),
}, 0),
            new VirtualMethodCallback(  this, "setSelStart", new HResult(), new Parameter[]{
new Int32(),
}),
            new VirtualMethodCallback(  this, "getSelText", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setSelText", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getText", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new BStr()),
}, 0),
            new VirtualMethodCallback(  this, "setText", new HResult(), new Parameter[]{
new BStr(),
}),
            new VirtualMethodCallback(  this, "getHandle", new HResult(), new Parameter[]{
new com.jniwrapper.Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.stdole.OLE_HANDLE()),
}, 0),
        });
    }
}
