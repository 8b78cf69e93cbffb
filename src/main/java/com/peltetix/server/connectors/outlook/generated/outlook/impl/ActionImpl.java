/*
 * Lets Java code drive an Outlook Action object over COM by calling its vtable slots by index
 * through invokeStandardVirtualMethod. Slot numbers start at 7 because slots 0 to 6 belong to the
 * three IUnknown and four IDispatch methods, and each property getter sits in the slot just before
 * its setter, as with getCopyLike at 11 and setCopyLike at 12. Every getter allocates a fresh
 * empty wrapper, passes it as an out-only pointer and returns it once the call has filled it, so
 * each call yields a new Java object. Setters pass enumeration values by value and strings as
 * Const inputs.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Action;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionCopyLike;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionReplyStyle;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionResponseStyle;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionShowOn;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Action interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class ActionImpl extends IDispatchImpl implements Action {
    /**
     * Parsed once into _iid below; the slot numbers used by every method assume the interface this
     * ID names, so the two must be changed together.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063043-0000-0000-C000-000000000046}";
    /**
     * Built once at class load and shared by all instances; getIID hands out this same object.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; other methods, such as item and add in ActionsImpl, use this
     * form as the empty result that a COM call fills through Pointer.OutOnly.
     */
    public ActionImpl() {
    }

    /**
     * Used by clone to build a second wrapper from this one; it is protected, so outside code
     * reaches it only through clone.
     */
    protected ActionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an existing COM object given as any IUnknown; any failure surfaces as the declared
     * ComException.
     */
    public ActionImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class ID in the given COM class context.
     */
    public ActionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same, but also passes pUnkOuter as the controlling outer object for COM aggregation.
     */
    public ActionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after IUnknown's three and IDispatch's four methods, so it is this
     * interface's first own member.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // The null test can never pass because new never yields null, so the call always receives
        // an out-only pointer to result, which it fills before the return.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A no-argument method named getClass could not be declared here because Object.getClass is
     * final; the slot-8 value comes back as an OlObjectClass.
     */
    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The declared type is plain IDispatch, so the result is filled into a bare IDispatchImpl
     * rather than a typed wrapper.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlActionCopyLike getCopyLike() throws ComException {
        OlActionCopyLike result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new OlActionCopyLike())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Enumeration setters put the value itself in the parameter array, with no pointer wrapper;
     * slot 12 follows the getter at 11.
     */
    public void setCopyLike(final OlActionCopyLike olActionCopyLike) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            olActionCopyLike
            });
    }

    /**
     * VariantBool is the COM boolean type, not a Java boolean, so callers read the value from the
     * returned wrapper.
     */
    public VariantBool getEnabled() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setEnabled(final VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            variantBool
            });
    }

    /**
     * Returns a new BStr wrapper holding the string written by the slot-15 call.
     */
    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * String setters wrap the BStr in Const so it goes in as a read-only input; a null argument is
     * sent as a null pointer (PTR_NULL) instead.
     */
    public void setMessageClass(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setName(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    public BStr getPrefix() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setPrefix(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    public OlActionReplyStyle getReplyStyle() throws ComException {
        OlActionReplyStyle result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new OlActionReplyStyle())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReplyStyle(final OlActionReplyStyle olActionReplyStyle) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            olActionReplyStyle
            });
    }

    public OlActionResponseStyle getResponseStyle() throws ComException {
        OlActionResponseStyle result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new OlActionResponseStyle())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setResponseStyle(final OlActionResponseStyle olActionResponseStyle) throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            olActionResponseStyle
            });
    }

    public OlActionShowOn getShowOn() throws ComException {
        OlActionShowOn result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new OlActionShowOn())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setShowOn(final OlActionShowOn olActionShowOn) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            olActionShowOn
            });
    }

    /**
     * Takes and returns nothing, so the parameter array is empty; slot 27 = 7 + 20, the
     * twenty-first member after IDispatch.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            });
    }

    /**
     * The result is typed only as IDispatch, so it is filled into a bare IDispatchImpl; slot 28 is
     * the highest slot used here.
     */
    public IDispatch execute() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the shared IID parsed from INTERFACE_IDENTIFIER; the same object comes back on every
     * call.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a new ActionImpl from this one through the protected IUnknownImpl constructor.
     */
    public Object clone() {
        return new ActionImpl(this);
    }
}
