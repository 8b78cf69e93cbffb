/*
 * Binds the IRestrictionAnd COM interface to Java on top of _IRestrictionCollectionImpl, adding
 * only constructors, its own interface identifier and cloning, so every automation call goes
 * through inherited methods.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionAnd;

/**
 * The "IRestrictionAndImpl" class is a Microsoft Windows implementation of "IRestrictionAnd" COM interface. 
 * Automation functions that the interface exposes are inherited from "_IRestrictionCollectionImpl". 
 */
public class IRestrictionAndImpl
    extends _IRestrictionCollectionImpl
    implements IRestrictionAnd
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{60E5F55E-236F-422D-A5F9-560F1778CCD4}";

    /**
     * Parsed once when the class loads; getIID hands this same instance to every wrapper.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {60E5F55E-236F-422D-A5F9-560F1778CCD4}

    /**
     * Does no setup of its own and, unlike the other constructors, declares no ComException.
     */
    public IRestrictionAndImpl()
    {
    }

    protected IRestrictionAndImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionAndImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionAndImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is passed through as the controlling outer object for COM aggregation.
     */
    public IRestrictionAndImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Builds a new wrapper from this one through the protected IUnknownImpl constructor.
     */
    public Object clone()
    {
        IRestrictionAndImpl that = null;

        try
        {
            that = new IRestrictionAndImpl(this);
        }
        catch (ComException e)
        {
        }

        // A ComException during construction is swallowed, so this returns null and callers must
        // handle that.
        return that;
    }
}
