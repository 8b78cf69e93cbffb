package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IPlainTextEditor;
import com.peltetix.server.connectors.outlook.generated.stdole.OLE_HANDLE;

/**
 * The "IPlainTextEditorImpl" class is a Microsoft Windows implementation of "IPlainTextEditor" COM interface. 
 * Automation functions that the interface exposes are inherited from "IDispatchImpl". 
 */
public class IPlainTextEditorImpl
    extends IDispatchImpl
    implements IPlainTextEditor
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{52EB94F3-545B-4EF0-BEE7-50537E704EFB}";

    /**
     * Parsed once per class load, so every instance of this wrapper reports the same interface
     * identifier.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {52EB94F3-545B-4EF0-BEE7-50537E704EFB}

    /**
     * Builds an unbound wrapper. It can serve as an out-parameter target that a native call fills
     * in with an interface pointer.
     */
    public IPlainTextEditorImpl()
    {
    }

    /**
     * Wraps the same COM object as an existing wrapper. clone() uses this constructor.
     */
    protected IPlainTextEditorImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Wraps an existing COM object given as IUnknown. The ComException is raised here if the
     * object cannot be obtained through this interface.
     */
    public IPlainTextEditorImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given execution context.
     */
    public IPlainTextEditorImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates the COM object as part of an aggregate, with pUnkOuter as the controlling outer
     * object.
     */
    public IPlainTextEditorImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The Clear method clears the contents of the control.
     */
    public void clear()
        throws ComException
    {
        // Slots 0 to 6 are taken by the IUnknown and IDispatch methods, so this interface's own
        // methods start at index 7. Every later index must keep the type library's declaration
        // order.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 7,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the ClearSelection method to programmatically clear the selection.
     */
    public void clearSelection()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 8,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * The ClearUndo method clears the undo buffer of the control.
     */
    public void clearUndo()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 9,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the CopyToClipboard method to copy the current selection to the Clipboard.
     */
    public void copyToClipboard()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 10,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the CutToClipboard method to cut the current selection to the Clipboard.
     */
    public void cutToClipboard()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 11,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the PasteFromClipboard method to paste the contents of the Clipboard onto the selection.
     */
    public void pasteFromClipboard()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 12,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the SelectAll method to select the entire contents of the control.
     */
    public void selectAll()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 13,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * You can use the Undo method to undo the last action.
     */
    public void undo()
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 14,
            (byte) 2,
            /* Parameters       */ new Parameter[] {  }
        );
    }

    /**
     * Returns the X coordinate of the text insertion point.
     */
    public Int32 getCaretPosX()
        throws ComException
    {
        // A fresh holder is allocated on each call, so the null test below always picks the
        // OutOnly branch. The native method writes the result into this holder.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 15,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Sets the X coordinate of the text insertion point.
     */
    public void setCaretPosX(Int32 Value)
        throws ComException
    {
        // The Int32 is passed by value, and the native side does not write it back.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 16,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * Returns the Y coordinate of the text insertion point.
     */
    public Int32 getCaretPosY()
        throws ComException
    {
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 17,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Sets the Y coordinate of the text insertion point.
     */
    public void setCaretPosY(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 18,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * The CanUndo property determines if you can undo the last operation.
     */
    public VariantBool getCanUndo()
        throws ComException
    {
        // The result is a COM VARIANT_BOOL, so callers read it through VariantBool and not as a
        // Java boolean.
        VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 19,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * The HideSelection property indicates whether the selected text is hidden or shown when the object does not have the focus.
     */
    public VariantBool getHideSelection()
        throws ComException
    {
        VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 20,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * The HideSelection property indicates whether the selected text is hidden or shown when the object does not have the focus.
     */
    public void setHideSelection(VariantBool Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 21,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the ReadOnly property to set whether the contents of a control can be modified.
     */
    public VariantBool getReadOnly()
        throws ComException
    {
        VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 22,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the ReadOnly property to set whether the contents of a control can be modified.
     */
    public void setReadOnly(VariantBool Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 23,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the SelLength property to determine or set the number of selected characters.
     */
    public Int32 getSelLength()
        throws ComException
    {
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 24,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the SelLength property to determine or set the number of selected characters.
     */
    public void setSelLength(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 25,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the SelStart property to determine or set the starting point of the selected text.
     */
    public Int32 getSelStart()
        throws ComException
    {
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 26,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the SelStart property to determine or set the starting point of the selected text.
     */
    public void setSelStart(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 27,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the SelText property to get the selected text or to replace it.
     */
    public BStr getSelText()
        throws ComException
    {
        BStr Value = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 28,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the SelText property to get the selected text or to replace it.
     */
    public void setSelText(BStr Value)
        throws ComException
    {
        // A null string is sent as a null pointer. A non-null one is wrapped in Const, so the
        // native side reads it but is not expected to write to it.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 29,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Const(Value) }
        );
    }

    /**
     * You can use a control's Text property to specify or determine the text contained in a control.
     */
    public BStr getText()
        throws ComException
    {
        BStr Value = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 30,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use a control's Text property to specify or determine the text contained in a control.
     */
    public void setText(BStr Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 31,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Const(Value) }
        );
    }

    /**
     * The Handle property retrieves the window handle of the control.
     */
    public OLE_HANDLE getHandle()
        throws ComException
    {
        // The window handle comes back as an OLE_HANDLE value filled in by the native call.
        OLE_HANDLE Value = new OLE_HANDLE();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 32,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Overridden in each subclass so that each reports its own more derived interface identifier.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns a second wrapper bound to the same COM object, not a copy of the object. If binding
     * throws ComException, the exception is swallowed and null is returned.
     */
    public Object clone()
    {
        IPlainTextEditorImpl that = null;

        try
        {
            that = new IPlainTextEditorImpl(this);
        }
        catch (ComException e)
        {
        }

        return that;
    }
}
