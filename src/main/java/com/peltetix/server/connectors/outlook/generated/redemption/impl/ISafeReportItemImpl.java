package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/** 
 * Implementation class for ISafeReportItem interface.
 */
public class ISafeReportItemImpl extends _ISafeItemImpl
    implements com.peltetix.server.connectors.outlook.generated.redemption.ISafeReportItem
{
    /**
     * The IID identifies this interface even though all its methods come from _ISafeItemImpl.
     */
    public static final String INTERFACE_IDENTIFIER = "{03C3860D-86B7-4F36-924C-3B1AD93B4C79}"; //$NON-NLS-1$

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /** 
     * Default constructor.
     * Constructs uninitialized instance of the class.
     * Call {@link com.jniwrapper.win32.com.ComObject#init(com.jniwrapper.win32.com.types.CLSID)} to initialize it.
     */
    public ISafeReportItemImpl()
    {
    }


    /**
     * Wraps the given COM object.
     *
     * @param that {@link ISafeReportItemImpl} object
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    protected ISafeReportItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }


    /**
     * Wraps the given COM object.
     *
     * @param that pointer to the {@link IUnknown} interface of ISafeReportItem
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    public ISafeReportItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * @param clsid
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeReportItemImpl(CLSID clsid, ClsCtx dwCLSContext) throws ComException
    {
        super(clsid, dwCLSContext);
    }

    /**
     * @param clsid
     * @param pUnkOuter
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, IUnknown, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeReportItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwCLSContext) throws ComException
    {
        super(clsid, pUnkOuter, dwCLSContext);
    }

    /**
     * Returns IID of the interface represented by this class.
     * @return {@link IID} of the interface represented by this class.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns a shallow copy of this object.
     *
     * @return A clone of this object.
     */
    public Object clone()
    {
        // A failed wrap yields null rather than an exception.
        ISafeReportItemImpl that = null;
        try
        {
            that = new ISafeReportItemImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
