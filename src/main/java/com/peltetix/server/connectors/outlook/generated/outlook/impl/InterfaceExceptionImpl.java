/*
 * Gives Java code read access to a single exception object. After the four common properties
 * (application, class, session, parent), it reads the exception's own values: an appointment item,
 * a boolean flag and a date. A wrapper is bound to a live object through the IUnknown constructors
 * or created from a CLSID. The no-argument constructor leaves it empty so that a getter elsewhere
 * can fill it. Getters keep nothing between calls: each builds a fresh result wrapper, hands it to
 * the native call and returns it, and failures are declared as ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.InterfaceException;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM InterfaceException interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class InterfaceExceptionImpl extends IDispatchImpl implements InterfaceException {
    public static final String INTERFACE_IDENTIFIER = "{0006304D-0000-0000-C000-000000000046}";
    /**
     * Parsed once from the string when the class loads and shared by every instance through
     * getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper without a native object; getters create wrappers this way and pass them
     * as the out pointer that the native call fills in.
     */
    public InterfaceExceptionImpl() {
    }

    /**
     * Protected and used by clone, so a copy is built from this wrapper rather than from a CLSID.
     */
    protected InterfaceExceptionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public InterfaceExceptionImpl(IUnknown that) throws ComException {
        super(that);
    }

    public InterfaceExceptionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * The outer IUnknown lets the new object be created inside an aggregate; the two-argument form
     * creates a standalone object.
     */
    public InterfaceExceptionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // Slot 7 is the first after the seven inherited slots (three from IUnknown, four from
        // IDispatch), so slots 7 to 10 hold the same four getters in every wrapper here; the
        // second argument is 2 in every call.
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

    /**
     * The parent comes back as a generic IDispatchImpl, so the caller must decide which typed
     * wrapper fits it.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike getParent, the result is already a typed _AppointmentItemImpl.
     */
    public _AppointmentItem getAppointmentItem() throws ComException {
        _AppointmentItemImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new _AppointmentItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The result is the automation boolean type, not a Java boolean, so callers convert it
     * themselves.
     */
    public VariantBool getDeleted() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 13 is the last member of this interface; the result is the COM Date wrapper, not
     * java.util.Date.
     */
    public Date getOriginalDate() throws ComException {
        Date result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Goes through the protected IUnknownImpl constructor above, so the clone is bound to whatever
     * object this wrapper holds.
     */
    public Object clone() {
        return new InterfaceExceptionImpl(this);
    }
}
