package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionSub;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption.SubRestrictionProp;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestriction;

/**
 * Generated implementation of <code>IRestrictionSub</code> interface.
 */
public class IRestrictionSubImpl extends _IRestrictionImpl
        implements IRestrictionSub
{
    /**
     * Interface identifier returned by getIID().
     */
    public final static String INTERFACE_IDENTIFIER = "{62B6A513-3764-42CD-8410-9B81E8DFF135}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionSubImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionSubImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionSubImpl</code> instance.
     */
    public IRestrictionSubImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionSubImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionSubImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionSubImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionSubImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionSubImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionSubImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Slots 8 and 9 follow the same pattern as the Not restriction: the nested restriction, then
     * setKind with an in parameter and an out parameter.
     */
    public _IRestriction getRestriction() throws ComException
    {
        _IRestrictionImpl Value = new _IRestrictionImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public _IRestriction setKind(RestrictionKind Kind) throws ComException
    {
        _IRestrictionImpl Res = new _IRestrictionImpl();
        // Kind comes before the out pointer; the native signature fixes this order.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Kind,
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res) });
        return Res;
    }

    /**
     * The sub-object pair occupies slots 10 and 11, after the two restriction members.
     */
    public SubRestrictionProp getUlSubObject() throws ComException
    {
        SubRestrictionProp Value = new SubRestrictionProp();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setUlSubObject(SubRestrictionProp Value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {Value });
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionSubImpl.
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
        IRestrictionSubImpl that = null;
        try
        {
            that = new IRestrictionSubImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
