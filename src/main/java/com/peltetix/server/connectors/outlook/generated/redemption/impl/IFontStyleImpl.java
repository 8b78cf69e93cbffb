/*
 * Wraps a COM dispatch interface holding four font flags, bold, italic, underline and strikeout,
 * each exposed as a getter and setter pair. Each getter sits on an odd slot and its setter on the
 * next even one, so bold uses 7 and 8 and strikeout uses 13 and 14. Getters allocate a VariantBool
 * for the native method to fill through an out-only pointer. Setters pass the given VariantBool as
 * their only in-parameter.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IFontStyle;

public class IFontStyleImpl extends IDispatchImpl implements IFontStyle {
    public static final String INTERFACE_IDENTIFIER = "{7D2EA1D8-E8F9-482A-9D08-BBE5CECC3772}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IFontStyleImpl() {
        super();
    }

    protected IFontStyleImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IFontStyleImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IFontStyleImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IFontStyleImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public VariantBool getBold() throws ComException {
        VariantBool Value = new VariantBool();
        // Each get makes a fresh native call, so reading again after a set returns what the COM
        // object now holds, not a cached value.
        invokeStandardVirtualMethod(7, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public void setBold(VariantBool Value) throws ComException {
        // Writes through slot 8, the entry right after getBold's. The value goes in directly, with
        // no out pointer and no result read back.
        invokeStandardVirtualMethod(8, (byte)0x02, new Parameter[] {Value});
    }

    public VariantBool getItalic() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(9, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public void setItalic(VariantBool Value) throws ComException {
        // The pairing of each getter with the following slot repeats here: italic reads at 9 and
        // writes at 10.
        invokeStandardVirtualMethod(10, (byte)0x02, new Parameter[] {Value});
    }

    public VariantBool getUnderline() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(11, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public void setUnderline(VariantBool Value) throws ComException {
        invokeStandardVirtualMethod(12, (byte)0x02, new Parameter[] {Value});
    }

    public VariantBool getStrikeout() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(13, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public void setStrikeout(VariantBool Value) throws ComException {
        invokeStandardVirtualMethod(14, (byte)0x02, new Parameter[] {Value});
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * @see Object#clone()
     */
    public Object clone() {
        IFontStyleImpl that = null;
        try {
            // Wraps the same native object through the IUnknown constructor. A ComException is
            // swallowed, so clone yields null when wrapping fails.
            that = new IFontStyleImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
