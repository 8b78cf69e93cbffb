/*
 * Lets Java code read and change a balloon's properties and run its show and close actions, with
 * each member forwarded to a native COM method on the wrapped interface pointer. Getters create a
 * fresh holder, pass it to invokeStandardVirtualMethod as the only argument and return it once the
 * native call has written into it. Setters pass their value as the single in argument. Numbering
 * starts at 9 because _IMsoDispObjImpl already uses 7 and 8, so inserting or reordering a member
 * here would send calls to the wrong native method.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.Balloon;
import com.peltetix.server.connectors.outlook.generated.office.MsoAnimationType;
import com.peltetix.server.connectors.outlook.generated.office.MsoBalloonButtonType;
import com.peltetix.server.connectors.outlook.generated.office.MsoBalloonType;
import com.peltetix.server.connectors.outlook.generated.office.MsoButtonSetType;
import com.peltetix.server.connectors.outlook.generated.office.MsoIconType;
import com.peltetix.server.connectors.outlook.generated.office.MsoModeType;

/**
 * Wraps the COM Balloon interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class BalloonImpl extends _IMsoDispObjImpl implements Balloon {
    /**
     * Interface ID for Balloon, parsed once into _iid when the class loads; getIID returns that
     * parsed object on every call.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0324-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper with no native object attached yet; the getters in this package use
     * no-argument constructors like this one to make their out-argument holders.
     */
    public BalloonImpl() {
    }

    /**
     * Used by clone to build a second BalloonImpl from this one.
     */
    protected BalloonImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps a COM object obtained elsewhere; any ComException raised by the superclass chain
     * propagates to the caller.
     */
    public BalloonImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context.
     */
    public BalloonImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as above, but with pUnkOuter passed on as the outer unknown for COM aggregation.
     */
    public BalloonImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 9 is the first Balloon member, directly after the two inherited _IMsoDispObj slots.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        // The holder made before the call is what comes back; if the call throws, the exception
        // propagates and no holder is returned.
        return result;
    }

    public IDispatch getCheckboxes() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IDispatch getLabels() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Enumeration values go in directly as the parameter, without the Const or null handling the
     * string setters use.
     */
    public void setBalloonType(final MsoBalloonType value) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Each read-write property takes two consecutive slots, the setter first, here 12 and 13.
     */
    public MsoBalloonType getBalloonType() throws ComException {
        MsoBalloonType result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new MsoBalloonType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setIcon(final MsoIconType value) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            value
            });
    }

    public MsoIconType getIcon() throws ComException {
        MsoIconType result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new MsoIconType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null heading is sent as a null pointer (PTR_NULL); otherwise the string is wrapped in
     * Const as a read-only in argument.
     */
    public void setHeading(final BStr value) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    /**
     * Returns a new BStr that the native call fills with the heading text.
     */
    public BStr getHeading() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Uses the same null-to-PTR_NULL rule as setHeading.
     */
    public void setText(final BStr value) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getText() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMode(final MsoModeType value) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            value
            });
    }

    public MsoModeType getMode() throws ComException {
        MsoModeType result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new MsoModeType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAnimation(final MsoAnimationType value) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            value
            });
    }

    public MsoAnimationType getAnimation() throws ComException {
        MsoAnimationType result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new MsoAnimationType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setButton(final MsoButtonSetType value) throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            value
            });
    }

    public MsoButtonSetType getButton() throws ComException {
        MsoButtonSetType result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new MsoButtonSetType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Uses the same null handling as the other string setters.
     */
    public void setCallback(final BStr value) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    public BStr getCallback() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Int32 is passed by value, as the enumeration setters are.
     */
    public void setPrivate(final Int32 value) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            value
            });
    }

    public Int32 getPrivate() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The four in arguments go in left, top, right, bottom order, and that order must match the
     * native signature, since swapping two would silently move the rectangle's edges; there is no
     * out argument, so nothing is returned.
     */
    public void setAvoidRectangle(final Int left, final Int top, final Int right, final Int bottom) throws ComException {
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            left,
            top,
            right,
            bottom
            });
    }

    /**
     * Name is read-only here: slot 31 has a getter but there is no setter.
     */
    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike the property getters, show is an action whose result comes back in an
     * MsoBalloonButtonType holder filled by the call.
     */
    public MsoBalloonButtonType show() throws ComException {
        MsoBalloonButtonType result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            (result = new MsoBalloonButtonType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * An empty parameter array means close sends no in or out arguments; slot 33 is the last
     * Balloon slot.
     */
    public void close() throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            });
    }

    /**
     * Overrides the inherited getIID so the Balloon interface ID is reported, not the IMsoDispObj
     * one.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Goes through the protected constructor, so the copy is a BalloonImpl rather than the
     * superclass type.
     */
    public Object clone() {
        return new BalloonImpl(this);
    }
}
