/*
 * Attaches a typed Java handle to a COM object that speaks the recipient-control interface, and
 * declares no members beyond what the IDispatch base supplies. A handle is made either from an
 * existing interface pointer or by creating a new object from a class id. getIID reports a fixed
 * interface id that is parsed once per class.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook._DRecipientControl;

/**
 * Wraps the COM DRecipientControl interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _DRecipientControlImpl extends IDispatchImpl implements _DRecipientControl {
    public static final String INTERFACE_IDENTIFIER = "{0006F025-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads, so every getIID call returns this same IID object.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public _DRecipientControlImpl() {
    }

    protected _DRecipientControlImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _DRecipientControlImpl(IUnknown that) throws ComException {
        super(that);
    }

    public _DRecipientControlImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * The outer unknown is used for COM aggregation, and is passed only when this object is
     * created inside another.
     */
    public _DRecipientControlImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        return new _DRecipientControlImpl(this);
    }
}
