/*
 * Wraps a read-only COM dispatch interface of eight boolean attributes, each fetched by its own
 * getter from vtable slots 7 through 14 in declaration order. Every getter allocates a fresh
 * VariantBool, passes it as an out-only pointer for the native method to fill, and returns it.
 * Nothing is cached between calls, so each read goes to the COM object. Unlike the font-style
 * wrapper, which pairs each flag with a setter, this interface offers no setters.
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
import com.peltetix.server.connectors.outlook.generated.redemption.IConsistentAttributes;

public class IConsistentAttributesImpl extends IDispatchImpl implements IConsistentAttributes {
    public static final String INTERFACE_IDENTIFIER = "{CDA81541-363F-4CBF-97FB-FD138F4D102D}";
    /**
     * Parsed from the string constant once per class load and returned by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IConsistentAttributesImpl() {
        super();
    }

    protected IConsistentAttributesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IConsistentAttributesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IConsistentAttributesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IConsistentAttributesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public VariantBool getBold() throws ComException {
        VariantBool Value = new VariantBool();
        // Slot 7 follows the three IUnknown slots and the four IDispatch slots. Each later getter
        // here takes the next slot, so reordering the numbers changes which native attribute a
        // method reads.
        invokeStandardVirtualMethod(7, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getColor() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(8, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getFace() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(9, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getItalic() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(10, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * getSize returns a VariantBool like the other getters, not a number, holding whatever flag
     * native slot 11 writes.
     */
    public VariantBool getSize() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(11, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getStrikeout() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(12, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getUnderline() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(13, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public VariantBool getProtected() throws ComException {
        VariantBool Value = new VariantBool();
        invokeStandardVirtualMethod(14, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * @see Object#clone()
     */
    public Object clone() {
        IConsistentAttributesImpl that = null;
        try {
            // Wraps the same native object through the IUnknown constructor. A ComException is
            // dropped, so clone returns null when wrapping fails.
            that = new IConsistentAttributesImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
