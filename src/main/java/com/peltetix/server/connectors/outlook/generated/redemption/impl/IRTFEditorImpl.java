package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IParagraphAttributes;
import com.peltetix.server.connectors.outlook.generated.redemption.IRTFEditor;
import com.peltetix.server.connectors.outlook.generated.redemption.ITextAttributes;

/**
 * The "IRTFEditorImpl" class is a Microsoft Windows implementation of "IRTFEditor" COM interface. 
 * Automation functions that the interface exposes are inherited from "IPlainTextEditorImpl". 
 */
public class IRTFEditorImpl
    extends IPlainTextEditorImpl
    implements IRTFEditor
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{E206FB9D-3F15-4130-A977-3FCAD9CE1188}";

    /**
     * Identifier of the derived interface; getIID returns this instead of the parent's.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {E206FB9D-3F15-4130-A977-3FCAD9CE1188}

    /**
     * Unbound wrapper, usable as an out-parameter target.
     */
    public IRTFEditorImpl()
    {
    }

    protected IRTFEditorImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public IRTFEditorImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public IRTFEditorImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IRTFEditorImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the selected text in RTF format.
     */
    public BStr getRTFSelText()
        throws ComException
    {
        BStr Value = new com.jniwrapper.win32.automation.types.BStr();
        // The inherited methods end at slot 32 (getHandle), so this interface's own slots continue
        // from 33.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 33,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Replaces the selected text with the given RTF text.
     */
    public void setRTFSelText(BStr Value)
        throws ComException
    {
        // A null RTF string is passed to the native side as a null pointer.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 34,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Const(Value) }
        );
    }

    /**
     * Returns the contents of the editor in RTF format.
     */
    public BStr getRTFText()
        throws ComException
    {
        BStr Value = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 35,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Sets the contents of the editor from RTF text.
     */
    public void setRTFText(BStr Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 36,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Const(Value) }
        );
    }

    /**
     * Returns the default text attributes of the control.
     */
    public ITextAttributes getDefAttributes()
        throws ComException
    {
        // An empty wrapper is handed to the native call, which fills in the interface pointer. The
        // caller receives it through the ITextAttributes interface.
        ITextAttributesImpl Value = new com.peltetix.server.connectors.outlook.generated.redemption.impl.ITextAttributesImpl();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 37,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Returns the text attributes of the selected text.
     */
    public ITextAttributes getSelAttributes()
        throws ComException
    {
        ITextAttributesImpl Value = new com.peltetix.server.connectors.outlook.generated.redemption.impl.ITextAttributesImpl();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 38,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Returns the paragraph-formatting attributes.
     */
    public IParagraphAttributes getParagraphAttributes()
        throws ComException
    {
        // Same out-parameter pattern, producing an IParagraphAttributes wrapper.
        IParagraphAttributesImpl Value = new com.peltetix.server.connectors.outlook.generated.redemption.impl.IParagraphAttributesImpl();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 39,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns null if rebinding throws ComException.
     */
    public Object clone()
    {
        IRTFEditorImpl that = null;

        try
        {
            that = new IRTFEditorImpl(this);
        }
        catch (ComException e)
        {
        }

        return that;
    }
}
