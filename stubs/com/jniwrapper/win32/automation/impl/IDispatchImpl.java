package com.jniwrapper.win32.automation.impl;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.UInt;
import com.jniwrapper.standin.ComRuntime;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

/** Stand-in for ComfyJ's IDispatchImpl: a proxy of a late-bindable object. */
public class IDispatchImpl extends IUnknownImpl implements IDispatch {
    public static final IID IID_IDISPATCH = IID.create("{00020400-0000-0000-C000-000000000046}");

    public IDispatchImpl() {
    }

    protected IDispatchImpl(IUnknownImpl that) {
        super(that);
    }

    public IDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IDispatchImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IDispatchImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID() {
        return IID_IDISPATCH;
    }

    /** Gives each name (BStr) its dispatch id. */
    public void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds) {
        // Unlike COM, where the object itself resolves names and rejects unknown ones, this stub
        // ignores riid, lcid and the peer and gives any name an id.
        for (int i = 0; i < count.getValue(); i++) {
            ((DispID) dispIds.getElement(i)).setValue(ComRuntime.dispId(((BStr) names.getElement(i)).getValue()));
        }
    }
}
