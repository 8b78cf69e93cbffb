package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionOr;

/**
 * Generated implementation of <code>IRestrictionOr</code> interface.
 */
public class IRestrictionOrImpl extends _IRestrictionCollectionImpl
        implements IRestrictionOr
{
    /**
     * Interface identifier for getIID(); the class adds no members, so everything comes from
     * _IRestrictionCollectionImpl.
     */
    public final static String INTERFACE_IDENTIFIER = "{278EAD7A-2A45-4D4E-ACB4-A1A4AD9BB54B}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionOrImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionOrImpl(IUnknownImpl that) throws ComException
    {
        // Only clone() uses this constructor, to wrap the same native pointer in a new object.
        super(that);
    }

    /**
     * Creates a <code>IRestrictionOrImpl</code> instance.
     */
    public IRestrictionOrImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionOrImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionOrImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionOrImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionOrImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionOrImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionOrImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionOrImpl.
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
        IRestrictionOrImpl that = null;
        try
        {
            that = new IRestrictionOrImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
