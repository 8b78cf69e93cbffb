package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/** 
 * Implementation class for ISafeTable interface.
 */
public class ISafeTableImpl extends IDispatchImpl
    implements com.peltetix.server.connectors.outlook.generated.redemption.ISafeTable
{
    /**
     * Must match the ISafeTable interface identifier exactly.
     */
    public static final String INTERFACE_IDENTIFIER = "{CD5B9523-6EAF-4D63-8FE8-C081C51D1673}"; //$NON-NLS-1$

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /** 
     * Default constructor.
     * Constructs uninitialized instance of the class.
     * Call {@link com.jniwrapper.win32.com.ComObject#init(com.jniwrapper.win32.com.types.CLSID)} to initialize it.
     */
    public ISafeTableImpl()
    {
    }


    /**
     * Wraps the given COM object.
     *
     * @param that {@link ISafeTableImpl} object
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    protected ISafeTableImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }


    /**
     * Wraps the given COM object.
     *
     * @param that pointer to the {@link IUnknown} interface of ISafeTable
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    public ISafeTableImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * @param clsid
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeTableImpl(CLSID clsid, ClsCtx dwCLSContext) throws ComException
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
    public ISafeTableImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwCLSContext) throws ComException
    {
        super(clsid, pUnkOuter, dwCLSContext);
    }

    /**
     * 					Returns the total number of objects in the collection 					
     * @return Count
     */
    public com.jniwrapper.Int32 getCount() throws ComException
    {
        com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
        // Only the count getter is bound here, at slot 7, the first slot after IDispatch.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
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
        // Returns null instead of throwing when the wrap fails; callers must check.
        ISafeTableImpl that = null;
        try
        {
            that = new ISafeTableImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
