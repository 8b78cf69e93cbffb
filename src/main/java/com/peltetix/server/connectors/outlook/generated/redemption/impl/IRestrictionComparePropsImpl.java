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
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionCompareProps;
import com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop;

/**
 * The "IRestrictionComparePropsImpl" class is a Microsoft Windows implementation of "IRestrictionCompareProps" COM interface. 
 * Automation functions that the interface exposes are inherited from "_IRestrictionImpl". 
 */
public class IRestrictionComparePropsImpl
    extends _IRestrictionImpl
    implements IRestrictionCompareProps
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{2D91877A-468C-4802-8CD7-21F6BF776790}";

    /**
     * Parsed once when the class loads; returned by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {2D91877A-468C-4802-8CD7-21F6BF776790}

    /**
     * Unbound wrapper, usable as an out-parameter target.
     */
    public IRestrictionComparePropsImpl()
    {
    }

    protected IRestrictionComparePropsImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionComparePropsImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionComparePropsImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IRestrictionComparePropsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * You can use the Relop property to get the relational operator used for the comparison.
     */
    public PropsRelop getRelop()
        throws ComException
    {
        PropsRelop Value = new PropsRelop();
        // Slot 8 follows the slots used by the IUnknown, IDispatch and parent methods. The getter
        // and setter for each property take adjacent slots.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 8,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the Relop property to set the relational operator used for the comparison.
     */
    public void setRelop(PropsRelop Value)
        throws ComException
    {
        // The operator is passed by value as an enumeration and is not written back.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 9,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the ulPropTag1 property to get the first property tag used for the comparison.
     */
    public Int32 getUlPropTag1()
        throws ComException
    {
        // Tag 1 takes slots 10 and 11 and tag 2 takes slots 12 and 13. Swapping these indices
        // would read or write the wrong operand.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 10,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the ulPropTag1 property to set the first property tag used for the comparison.
     */
    public void setUlPropTag1(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 11,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the ulPropTag2 property to get the second property tag used for the comparison.
     */
    public Int32 getUlPropTag2()
        throws ComException
    {
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 12,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the ulPropTag2 property to set the second property tag used for the comparison.
     */
    public void setUlPropTag2(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 13,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns null if rebinding to the same COM object throws ComException.
     */
    public Object clone()
    {
        IRestrictionComparePropsImpl that = null;

        try
        {
            that = new IRestrictionComparePropsImpl(this);
        }
        catch (ComException e)
        {
        }

        return that;
    }
}
