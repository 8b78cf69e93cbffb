/*
 * Wraps a COM dispatch interface that adds no methods of its own beyond IDispatch, so any calls go
 * through the inherited dispatch members. The class supplies only the interface identifier and the
 * usual ways to create or wrap the native object.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtilsEvents;

public class IMAPIUtilsEventsImpl extends IDispatchImpl implements IMAPIUtilsEvents {
    public static final String INTERFACE_IDENTIFIER = "{359A062F-CDA8-4A9C-9B28-588446D35098}";
    /**
     * getIID returns this, which names the interface the wrapped pointer is treated as.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IMAPIUtilsEventsImpl() {
        super();
    }

    protected IMAPIUtilsEventsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IMAPIUtilsEventsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IMAPIUtilsEventsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IMAPIUtilsEventsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * @see Object#clone()
     */
    public Object clone() {
        IMAPIUtilsEventsImpl that = null;
        try {
            // If wrapping fails, the ComException is dropped and null is returned.
            that = new IMAPIUtilsEventsImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
