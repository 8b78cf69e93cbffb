package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionNot;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestriction;

/**
 * Generated implementation of <code>IRestrictionNot</code> interface.
 */
public class IRestrictionNotImpl extends _IRestrictionImpl
        implements IRestrictionNot
{
    /**
     * Interface identifier used by getIID() for this wrapper type.
     */
    public final static String INTERFACE_IDENTIFIER = "{2B539D9C-127A-4F10-855F-EF31C83D2007}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionNotImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionNotImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionNotImpl</code> instance.
     */
    public IRestrictionNotImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionNotImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionNotImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionNotImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionNotImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionNotImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionNotImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Slot 8 returns the nested restriction as a generic _IRestrictionImpl, not a more specific
     * wrapper type.
     */
    public _IRestriction getRestriction() throws ComException
    {
        _IRestrictionImpl Value = new _IRestrictionImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    /**
     * Despite its name this takes Kind as an input and returns a new restriction through an out
     * pointer in slot 9. Parameter order (Kind, then out) must match the native signature.
     */
    public _IRestriction setKind(RestrictionKind Kind) throws ComException
    {
        _IRestrictionImpl Res = new _IRestrictionImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Kind,
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res) });
        return Res;
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionNotImpl.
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
        IRestrictionNotImpl that = null;
        try
        {
            that = new IRestrictionNotImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
