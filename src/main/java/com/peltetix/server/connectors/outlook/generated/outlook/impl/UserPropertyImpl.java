/*
 * Exposes one COM user property to Java as get and put calls, each routed by vtable slot through
 * the inherited invokeStandardVirtualMethod. Getters create an empty BStr, Variant, enum or
 * wrapper and pass it as an out-only pointer for the native side to fill. Setters pass a single
 * input and no out pointer. Instances come from UserPropertiesImpl, whose item, add and find fill
 * a UserPropertyImpl created with the no-argument constructor. Apart from the shared static
 * interface ID, no field is kept here.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlUserPropertyType;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperty;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM UserProperty interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class UserPropertyImpl extends IDispatchImpl implements UserProperty {
    /**
     * Interface ID string; it is parsed into _iid once, when the class loads.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063042-0000-0000-C000-000000000046}";
    /**
     * Shared by all instances and returned by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * The unbound wrapper that UserPropertiesImpl passes as the out target of item, add and find.
     */
    public UserPropertyImpl() {
    }

    /**
     * Called only by clone inside this class.
     */
    protected UserPropertyImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public UserPropertyImpl(IUnknown that) throws ComException {
        super(that);
    }

    public UserPropertyImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public UserPropertyImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 hold the same four common members, in the same order, as UserPropertiesImpl
     * and _ApplicationImpl, so the application and session are read the same way from any of them.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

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

    public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A property's get and put sit in adjacent slots: Formula is read at 11 and written at 12.
     * Moving one entry would shift every later number, and the call would then reach the wrong
     * native member.
     */
    public BStr getFormula() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null pValue is sent as a null pointer; any other BStr is wrapped as a Const input.
     */
    public void setFormula(final BStr pValue) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            pValue==null?PTR_NULL:new Const(pValue)
            });
    }

    /**
     * Name has only a getter, at 13, so Type follows directly at 14 with no setter slot between
     * them.
     */
    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum is filled in place through the out pointer, in the same way as the BStr getters.
     */
    public OlUserPropertyType getType() throws ComException {
        OlUserPropertyType result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new OlUserPropertyType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * ValidationFormula is a get/put pair at 15 and 16, and ValidationText follows at 17 and 18.
     */
    public BStr getValidationFormula() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Uses the same null-to-pointer mapping as setFormula.
     */
    public void setValidationFormula(final BStr pValue) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            pValue==null?PTR_NULL:new Const(pValue)
            });
    }

    public BStr getValidationText() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null pValue goes out as a null pointer; otherwise the text is wrapped as a Const input.
     */
    public void setValidationText(final BStr pValue) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            pValue==null?PTR_NULL:new Const(pValue)
            });
    }

    /**
     * The result is a Variant, so the type it holds is whatever the native side stored in it.
     */
    public Variant getValue() throws ComException {
        Variant result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new Variant())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike the BStr setters, the Variant goes in unchanged, with no null-to-pointer mapping.
     */
    public void setValue(final Variant pValue) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * The parameter array is empty: no input and no out pointer, so only a ComException can report
     * the outcome.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Wraps this object again through the protected constructor.
     */
    public Object clone() {
        return new UserPropertyImpl(this);
    }
}
