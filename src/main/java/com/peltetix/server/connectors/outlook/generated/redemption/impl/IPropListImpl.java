package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IPropList;

/**
 * The "IPropListImpl" class is a Microsoft Windows implementation of "IPropList" COM interface. 
 * Automation functions that the interface exposes are inherited from "IDispatchImpl". 
 */
public class IPropListImpl
    extends IDispatchImpl
    implements IPropList
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{7EE495F3-345B-4CC1-AAB7-A255ED85EED2}";

    /**
     * Parsed once when the class loads and shared by all instances.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {7EE495F3-345B-4CC1-AAB7-A255ED85EED2}

    /**
     * Unbound wrapper, usable as an out-parameter target.
     */
    public IPropListImpl()
    {
    }

    protected IPropListImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public IPropListImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public IPropListImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IPropListImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the number of items in the list.
     */
    public Int32 getCount()
        throws ComException
    {
        // Slot 7 is the first method after the IDispatch slots.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 7,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * Returns the item at the specified index in the list.
     */
    public Int32 getItem(Int32 Index)
        throws ComException
    {
        // Index goes first and the out value second, matching the native argument order.
        // Reordering them would pass the index where the result pointer is expected.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 8,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Index, (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns null rather than throwing if rebinding to the same COM object fails.
     */
    public Object clone()
    {
        IPropListImpl that = null;

        try
        {
            that = new IPropListImpl(this);
        }
        catch (ComException e)
        {
        }

        return that;
    }
}
