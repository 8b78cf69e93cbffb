package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionSize;
import com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop;

/**
 * Generated implementation of <code>IRestrictionSize</code> interface.
 */
public class IRestrictionSizeImpl extends _IRestrictionImpl
        implements IRestrictionSize
{
    /**
     * Interface identifier used by getIID().
     */
    public final static String INTERFACE_IDENTIFIER = "{E16F1874-C5B1-4400-A9F0-08E7FD4D3F8C}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionSizeImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionSizeImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionSizeImpl</code> instance.
     */
    public IRestrictionSizeImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionSizeImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionSizeImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionSizeImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionSizeImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionSizeImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionSizeImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * The slot layout matches the property restriction up to slot 11. Slots 12 and 13 carry an
     * Int32 here rather than a Variant.
     */
    public PropsRelop getRelop() throws ComException
    {
        PropsRelop Value = new PropsRelop();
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
     * getCb and setCb use slots 12 and 13, exchanging a 32-bit integer.
     */
    public Int32 getCb() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setCb(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {Value });
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionSizeImpl.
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
        IRestrictionSizeImpl that = null;
        try
        {
            that = new IRestrictionSizeImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
