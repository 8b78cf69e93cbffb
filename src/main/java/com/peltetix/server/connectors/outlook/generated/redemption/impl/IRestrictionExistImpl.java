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
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionExist;

/**
 * Generated implementation of <code>IRestrictionExist</code> interface.
 */
public class IRestrictionExistImpl extends _IRestrictionImpl
        implements IRestrictionExist
{
    /**
     * Interface identifier reported by getIID(); changing it breaks the interface query made when
     * wrapping.
     */
    public final static String INTERFACE_IDENTIFIER = "{6CDD1F89-FC3B-401C-B1F1-932C48F45EB5}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionExistImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionExistImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionExistImpl</code> instance.
     */
    public IRestrictionExistImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionExistImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionExistImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionExistImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionExistImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionExistImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionExistImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * This interface adds only the property tag pair, at slots 8 and 9, right after the inherited
     * members.
     */
    public Int32 getUlPropTag() throws ComException
    {
        Int32 Value = new Int32();
        // Value is never null here, so an out pointer is always passed for the callee to fill.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setUlPropTag(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Value });
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionExistImpl.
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
        IRestrictionExistImpl that = null;
        try
        {
            that = new IRestrictionExistImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
