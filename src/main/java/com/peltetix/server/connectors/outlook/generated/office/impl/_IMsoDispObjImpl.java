/*
 * Serves as the base class for the Office wrappers in this package. It adds two native calls to
 * IDispatchImpl at slots 7 and 8, directly after IDispatch's seven standard vtable entries.
 * Subclasses number their own members from 9, so these two slots must keep their places. Its
 * constructors only pass their arguments through to IDispatchImpl.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office._IMsoDispObj;

/**
 * Wraps the COM IMsoDispObj interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _IMsoDispObjImpl extends IDispatchImpl implements _IMsoDispObj {
    /**
     * Interface ID for IMsoDispObj; each subclass overrides getIID with its own ID.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0300-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public _IMsoDispObjImpl() {
    }

    protected _IMsoDispObjImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _IMsoDispObjImpl(IUnknown that) throws ComException {
        super(that);
    }

    public _IMsoDispObjImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Passes pUnkOuter through as the outer unknown for COM aggregation.
     */
    public _IMsoDispObjImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first past IDispatch; the application object comes back as a plain IDispatch
     * wrapper.
     */
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The creator value comes back in a 32-bit integer holder.
     */
    public Int32 getCreator() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Each subclass overrides clone so that the copy keeps its own type.
     */
    public Object clone() {
        return new _IMsoDispObjImpl(this);
    }
}
