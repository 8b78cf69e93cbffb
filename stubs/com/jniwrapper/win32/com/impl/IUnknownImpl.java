package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.standin.ComRuntime;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * Stand-in for ComfyJ's IUnknownImpl, the base of the generated proxies. Instead of a native
 * interface pointer it holds a peer: the object "on the other side", served by a host stand-in
 * (see com.jniwrapper.standin.ComRuntime). A proxy without a peer is a null pointer.
 */
public class IUnknownImpl extends Parameter implements IUnknown {
    public static final IID IID_IUNKNOWN = IID.create("{00000000-0000-0000-C000-000000000046}");
    protected static final Pointer.Void PTR_NULL = new Pointer.Void();

    private Object peer;

    public IUnknownImpl() {
    }

    protected IUnknownImpl(IUnknownImpl that) {
        peer = that.peer;
    }

    public IUnknownImpl(IUnknown that) throws ComException {
        that.queryInterface(getIID(), this);
    }

    public IUnknownImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        IUnknownImpl created = new IUnknownImpl();
        created.setPeer(ComRuntime.createInstance(clsid));
        created.queryInterface(getIID(), this);
    }

    /**
     * The outer object and the class context are ignored, so no COM aggregation takes place.
     */
    public IUnknownImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        this(clsid, dwClsContext);
    }

    /** The object this proxy talks to (stand-in only). */
    public Object getPeer() {
        return peer;
    }

    /** Binds this proxy to an object (stand-in only). */
    public void setPeer(Object peer) {
        this.peer = peer;
    }

    public IID getIID() {
        return IID_IUNKNOWN;
    }

    /** Binds result to this object if the object answers iid; E_NOINTERFACE otherwise. */
    public void queryInterface(IID iid, IUnknownImpl result) throws ComException {
        if (peer == null) {
            throw new ComException(ComRuntime.E_POINTER, "Null interface pointer");
        }
        if (!ComRuntime.supports(peer, iid)) {
            throw new ComException(ComRuntime.E_NOINTERFACE, "No such interface supported");
        }
        result.setPeer(peer);
    }

    public boolean isNull() {
        return peer == null;
    }

    /** Nothing native to free: the peer lives as long as it is referenced. */
    public void release() {
    }

    /** Nothing native to free (see release). */
    public void setAutoDelete(boolean autoDelete) {
    }

    /**
     * Calls the member of the peer named by the calling proxy method (the generated proxies call
     * their slots in interface order with the member's name); slot and calling convention are not
     * needed in-process.
     */
    public void invokeStandardVirtualMethod(int slot, byte callConv, Parameter[] params) throws ComException {
        String member = StackWalker.getInstance().walk(s -> s.skip(1).findFirst().get().getMethodName());
        ComRuntime.invoke(this, member, params);
    }
}
