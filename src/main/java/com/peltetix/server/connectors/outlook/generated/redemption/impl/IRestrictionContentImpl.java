package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ContentFuzzyLevel;
import com.peltetix.server.connectors.outlook.generated.redemption.IRestrictionContent;

/**
 * Generated implementation of <code>IRestrictionContent</code> interface.
 */
public class IRestrictionContentImpl extends _IRestrictionImpl
        implements IRestrictionContent
{
    /**
     * Fixed COM interface identifier; getIID() hands this to the wrapper, so it must match the
     * native interface exactly.
     */
    public final static String INTERFACE_IDENTIFIER = "{AA6CCB5D-0F97-4A37-A077-8B49FB5BC60D}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs IRestrictionContentImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected IRestrictionContentImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionContentImpl</code> instance.
     */
    public IRestrictionContentImpl()
    {
        super();
    }

    /**
     * Creates a <code>IRestrictionContentImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public IRestrictionContentImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>IRestrictionContentImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionContentImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>IRestrictionContentImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public IRestrictionContentImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Vtable slot 8 is the first slot after the inherited members. Getters here take even slots
     * and setters the odd slot that follows.
     */
    public ContentFuzzyLevel getUlFuzzyLevel() throws ComException
    {
        ContentFuzzyLevel Value = new ContentFuzzyLevel();
        // The value object is created just above, so the null branch never runs and the callee
        // always fills an out pointer.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setUlFuzzyLevel(ContentFuzzyLevel Value) throws ComException
    {
        // Slot 9 pairs with the getter in slot 8; the value is passed in as given, with no out
        // pointer.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Value });
    }

    /**
     * Slots 10 and 11 hold the property tag pair; moving them would call the wrong native member.
     */
    public Int32 getUlPropTag() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setUlPropTag(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {Value });
    }

    /**
     * Slots 12 and 13 carry the property value as a Variant, filled through an out pointer.
     */
    public Variant getLpProp() throws ComException
    {
        Variant Value = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }

    public void setLpProp(Variant Value) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {Value });
    }


    /**
     * Returns IID (interface identifier) associated with the IRestrictionContentImpl.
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
        IRestrictionContentImpl that = null;
        try
        {
            that = new IRestrictionContentImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
