/*
 * Exposes a COM text-attributes interface as paired Java getters and setters. Each settable
 * property takes two consecutive slots, getter then setter; for example, Height uses 11 and 12.
 * Style and ConsistentAttributes have only getters, at 21 and 22, and they return new
 * IFontStyleImpl and IConsistentAttributesImpl wrappers. Getters allocate a wrapper and pass it as
 * an out-only pointer for the native call to fill. Setters pass the value straight through, except
 * setName, which wraps its string as a constant. No call catches ComException, so native failures
 * reach the caller.
 */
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
import com.peltetix.server.connectors.outlook.generated.redemption.FontPitch;
import com.peltetix.server.connectors.outlook.generated.redemption.IConsistentAttributes;
import com.peltetix.server.connectors.outlook.generated.redemption.IFontStyle;
import com.peltetix.server.connectors.outlook.generated.redemption.ITextAttributes;
import com.peltetix.server.connectors.outlook.generated.stdole.OLE_COLOR;

public class ITextAttributesImpl extends IDispatchImpl implements ITextAttributes
{
    public static final String INTERFACE_IDENTIFIER = "{4D0A6803-18D2-4EAC-BA33-137F10AC8710}";
    /**
     * Built once from the identifier string and returned by getIID for all instances.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, the form used when another interface's getter returns one of these through
     * an out pointer.
     */
    public ITextAttributesImpl()
    {
        super();
    }

    protected ITextAttributesImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an already obtained COM reference to this interface.
     */
    public ITextAttributesImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Instantiates a new COM object for the class id in the given context.
     */
    public ITextAttributesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is handed on as the controlling outer object for COM aggregation.
     */
    public ITextAttributesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Object Browser: Interface: <b>Charset</b>
    public Int32 getCharset() throws ComException{
        Int32 Value = new Int32();
        // A new Int32 is allocated per call, so earlier results are never overwritten by later
        // reads.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Charset</b>
    public void setCharset(Int32 Value) throws ComException{
        // The Int32 is passed by value as the sole argument; the getter for the same property sits
        // one slot lower at 7.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Color</b>
    public OLE_COLOR getColor() throws ComException{
        OLE_COLOR Value = new OLE_COLOR();
        // The colour arrives in an OLE_COLOR wrapper exactly as the native call writes it.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Color</b>
    public void setColor(OLE_COLOR Value) throws ComException{
        // Setter paired with the getter at slot 9; the colour value is passed through unchanged.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Height</b>
    public Int32 getHeight() throws ComException{
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Height</b>
    public void setHeight(Int32 Value) throws ComException{
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Name</b>
    public BStr getName() throws ComException{
        BStr Value = new BStr();
        // A fresh BStr receives the string the native side writes.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Name</b>
    public void setName(BStr Value) throws ComException{
        // A null name is sent as a null pointer; otherwise the BStr is wrapped in Const so it is
        // passed as a constant input.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : (Const)new Const(Value)});
    }

    // Object Browser: Interface: <b>Pitch</b>
    public FontPitch getPitch() throws ComException{
        FontPitch Value = new FontPitch();
        // FontPitch is filled through the out pointer like the numeric getters.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Pitch</b>
    public void setPitch(FontPitch Value) throws ComException{
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Protected</b>
    public VariantBool getProtected() throws ComException{
        VariantBool Value = new VariantBool();
        // Protected comes back as a VariantBool and is set at slot 18 with the same type.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Protected</b>
    public void setProtected(VariantBool Value) throws ComException{
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Size</b>
    public Int32 getSize() throws ComException{
        Int32 Value = new Int32();
        // Size uses slots 19 and 20, after Protected at 17 and 18.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>Size</b>
    public void setSize(Int32 Value) throws ComException{
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Value});
    }

    // Object Browser: Interface: <b>Style</b>
    public IFontStyle getStyle() throws ComException{
        IFontStyleImpl Value = new IFontStyleImpl();
        // Each call returns a distinct IFontStyleImpl, so two reads are never the same Java object
        // even if they wrap the same native style.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    // Object Browser: Interface: <b>ConsistentAttributes</b>
    public IConsistentAttributes getConsistentAttributes() throws ComException{
        IConsistentAttributesImpl Value = new IConsistentAttributesImpl();
        // Read-only like Style; there is no matching setter slot, and this is the last slot the
        // class uses.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IID getIID()
    {
        return _iid;
    }

    public Object clone()
    {
        ITextAttributesImpl that = null;
        try {
            // The IUnknownImpl constructor is chosen; a ComException is swallowed and null is
            // returned.
            that = new ITextAttributesImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
