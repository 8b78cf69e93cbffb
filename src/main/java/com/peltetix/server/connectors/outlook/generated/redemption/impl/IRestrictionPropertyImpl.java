package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionProperty;
import com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop;

/**
 * Generated implementation of <code>IRestrictionProperty</code> interface.
 */
public class IRestrictionPropertyImpl extends _IRestrictionImpl
        implements IRestrictionProperty
{
    /**
     * Interface identifier reported by getIID(); it must match the native interface.
     */
    public final static String INTERFACE_IDENTIFIER = "{3D177BA8-BF8C-45E2-8CA2-20ACA6269A68}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionPropertyImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionPropertyImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionPropertyImpl</code> instance.
     */
    public IRestrictionPropertyImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionPropertyImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionPropertyImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionPropertyImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionPropertyImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionPropertyImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionPropertyImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * The comparison operator pair uses slots 8 and 9. The tag and value pairs follow at 10–11 and
     * 12–13, and the order is fixed by the native vtable.
     */
    public PropsRelop getRelop() throws ComException
    {
        PropsRelop Value = new PropsRelop();
        // The out parameter is never PTR_NULL, because Value was just allocated.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setRelop(PropsRelop Value) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Value });
    }

    public Int32 getUlPropTag() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setUlPropTag(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {Value });
    }

    /**
     * The compared value travels as a Variant, so any Automation-compatible type can be passed.
     */
    public Variant getLpProp() throws ComException
    {
        Variant Value = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setLpProp(Variant Value) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {Value });
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionPropertyImpl.
     *
     * @return IID associated with the enclosing class.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns a copy of this IUnknownImpl instance.
     */
    public Object clone()
    {
        IRestrictionPropertyImpl that = null;
        try
        {
            that = new IRestrictionPropertyImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
