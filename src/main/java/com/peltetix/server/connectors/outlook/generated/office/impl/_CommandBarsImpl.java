package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office._CommandBars;

/**
 * Wraps the COM CommandBars interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _CommandBarsImpl extends _IMsoDispObjImpl implements _CommandBars {
    /**
     * Id reported by getIID. This class declares no members of its own, so only slots 7 and 8 from
     * _IMsoDispObjImpl are callable through it.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0302-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public _CommandBarsImpl() {
    }

    protected _CommandBarsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _CommandBarsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public _CommandBarsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _CommandBarsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * The copy stays a _CommandBarsImpl, so it reports this IID rather than the parent's.
     */
    public Object clone() {
        return new _CommandBarsImpl(this);
    }
}
