/*
 * Lets Java code read and write an add-in entry's properties through native COM calls at fixed
 * slots, starting at 9 after the inherited _IMsoDispObjImpl members. Getters fill a fresh holder
 * passed as an out argument, and setters pass one in argument. An empty instance of this class is
 * also the holder that COMAddInsImpl.item passes to the native call to receive the entry it looks
 * up.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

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
import com.peltetix.server.connectors.outlook.generated.office.COMAddIn;

/**
 * Wraps the COM COMAddIn interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class COMAddInImpl extends _IMsoDispObjImpl implements COMAddIn {
    /**
     * Interface ID returned by getIID, parsed once into _iid.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C033A-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * COMAddInsImpl.item creates its out holder with this constructor before the native call fills
     * it.
     */
    public COMAddInImpl() {
    }

    protected COMAddInImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public COMAddInImpl(IUnknown that) throws ComException {
        super(that);
    }

    public COMAddInImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public COMAddInImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Description is read-write: getter at slot 9, setter at slot 10.
     */
    public BStr getDescription() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null description becomes PTR_NULL; otherwise the string goes in wrapped in Const.
     */
    public void setDescription(final BStr value) throws ComException {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    /**
     * ProgId and Guid, the next two members, have getters only in this class.
     */
    public BStr getProgId() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getGuid() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The connect state comes back in a VariantBool holder; setConnect writes it at the next slot.
     */
    public VariantBool getConnect() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The VariantBool is passed by value with no pointer wrapping.
     */
    public void setConnect(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            value
            });
    }

    public IDispatch getObject() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The value is cast to Parameter before being wrapped in Const, so it must be an
     * implementation that is also a Parameter, such as IDispatchImpl; any other kind throws
     * ClassCastException, and null becomes PTR_NULL.
     */
    public void setObject(final IDispatch value) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const((Parameter)value)
            });
    }

    /**
     * Parent is the last member, at slot 17, and comes back as a plain IDispatch wrapper.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Overrides the inherited ID with the COMAddIn one.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Keeps the COMAddInImpl type on the copy.
     */
    public Object clone() {
        return new COMAddInImpl(this);
    }
}
