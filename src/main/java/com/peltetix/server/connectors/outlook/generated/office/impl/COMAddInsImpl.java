/*
 * Gives Java access to a collection of add-in entries: item looks one up by a Variant index,
 * getCount returns its size, get_NewEnum returns an enumerator object, and update and setAppModal
 * make calls that return nothing. Each call goes to a native slot counted from 9. item is the only
 * member that takes both an in argument and an out argument, and its out holder is an empty
 * COMAddInImpl, so the entry it returns is already typed.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.COMAddIn;
import com.peltetix.server.connectors.outlook.generated.office.COMAddIns;

/**
 * Wraps the COM COMAddIns interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class COMAddInsImpl extends _IMsoDispObjImpl implements COMAddIns {
    /**
     * Interface ID returned by getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0339-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public COMAddInsImpl() {
    }

    protected COMAddInsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public COMAddInsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public COMAddInsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public COMAddInsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The argument order is fixed, with the Variant index first and the out holder last; the
     * native method writes the found entry into the empty COMAddInImpl, which is then returned as
     * it is.
     */
    public COMAddIn item(final Variant index) throws ComException {
        COMAddInImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            index,
            (result = new COMAddInImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The count comes back in a 32-bit integer holder.
     */
    public Int32 getCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returned as a bare IUnknown wrapper, with no more specific interface attached here.
     */
    public IUnknown get_NewEnum() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The call takes no in or out arguments.
     */
    public void update() throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            });
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * AppModal is write-only in this class; there is no matching getter.
     */
    public void setAppModal(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Overrides the inherited ID with the COMAddIns one.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Keeps the COMAddInsImpl type on the copy.
     */
    public Object clone() {
        return new COMAddInsImpl(this);
    }
}
