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
import com.peltetix.server.connectors.outlook.generated.redemption.BitmaskBMR;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionBitmask;

/**
 * The "IRestrictionBitmaskImpl" class is a Microsoft Windows implementation of "IRestrictionBitmask" COM interface. 
 * Automation functions that the interface exposes are inherited from "_IRestrictionImpl". 
 */
public class IRestrictionBitmaskImpl
    extends _IRestrictionImpl
    implements IRestrictionBitmask
{
    /**
     * The String notation of the interface IID (as string). 
     */
    public static final String INTERFACE_IDENTIFIER = "{C52D8C84-C5DD-457B-993B-04E997B330E5}";

    /**
     * Parsed once when the class loads; returned by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER); // {C52D8C84-C5DD-457B-993B-04E997B330E5}

    /**
     * Unbound wrapper, usable as an out-parameter target.
     */
    public IRestrictionBitmaskImpl()
    {
    }

    protected IRestrictionBitmaskImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionBitmaskImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public IRestrictionBitmaskImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IRestrictionBitmaskImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The relBMR property indicates whether the bits defined by the mask must be clear or set to meet the restriction condition.
     */
    public BitmaskBMR getRelBMR()
        throws ComException
    {
        BitmaskBMR Value = new BitmaskBMR();
        // Slot 8 follows the slots used by the IUnknown, IDispatch and parent methods. Property
        // getters and setters take adjacent slots, getter first.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 8,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * The relBMR property indicates whether the bits defined by the mask must be clear or set to meet the restriction condition.
     */
    public void setRelBMR(BitmaskBMR Value)
        throws ComException
    {
        // The enumeration value is passed by value. Its getter reads slot 8 and this setter writes
        // slot 9.
        invokeStandardVirtualMethod(
            /* VTBL index       */ 9,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * You can use the ulPropTag property to get or set the property tag.
     */
    public Int32 getUlPropTag()
        throws ComException
    {
        // Getter at slot 10, setter at slot 11. Every property in this interface follows the same
        // get-then-put pairing.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 10,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * You can use the ulPropTag property to get or set the property tag.
     */
    public void setUlPropTag(Int32 Value)
        throws ComException
    {
        invokeStandardVirtualMethod(
            /* VTBL index       */ 11,
            (byte) 2,
            /* Parameters       */ new Parameter[] { Value }
        );
    }

    /**
     * The Mask property indicates which bits are used for the mask test.
     */
    public Int32 getUlMask()
        throws ComException
    {
        // Returns the mask used for the bit test in a new Int32 holder.
        Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(
            /* VTBL index       */ 12,
            (byte) 2,
            /* Parameters       */ new Parameter[] { (Value==null) ? PTR_NULL : new Pointer.OutOnly(Value) }
        );

        return Value;
    }

    /**
     * The Mask property indicates which bits are used for the mask test.
     */
    public void setUlMask(Int32 Value)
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
     * Returns null if rebinding to the same COM object fails.
     */
    public Object clone()
    {
        IRestrictionBitmaskImpl that = null;

        try
        {
            that = new IRestrictionBitmaskImpl(this);
        }
        catch (ComException e)
        {
        }

        return that;
    }
}
