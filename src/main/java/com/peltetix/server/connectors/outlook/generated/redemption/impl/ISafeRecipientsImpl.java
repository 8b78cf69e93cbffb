package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/** 
 * Implementation class for ISafeRecipients interface.
 */
public class ISafeRecipientsImpl extends IDispatchImpl
    implements com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipients
{
    /**
     * Must match the ISafeRecipients interface identifier exactly, or getIID misreports the
     * interface.
     */
    public static final String INTERFACE_IDENTIFIER = "{CACB61E0-AEEA-404D-88E1-7F3BCA8B8726}"; //$NON-NLS-1$

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /** 
     * Default constructor.
     * Constructs uninitialized instance of the class.
     * Call {@link com.jniwrapper.win32.com.ComObject#init(com.jniwrapper.win32.com.types.CLSID)} to initialize it.
     */
    public ISafeRecipientsImpl()
    {
    }


    /**
     * Wraps the given COM object.
     *
     * @param that {@link ISafeRecipientsImpl} object
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    protected ISafeRecipientsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }


    /**
     * Wraps the given COM object.
     *
     * @param that pointer to the {@link IUnknown} interface of ISafeRecipients
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    public ISafeRecipientsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * @param clsid
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeRecipientsImpl(CLSID clsid, ClsCtx dwCLSContext) throws ComException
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
    public ISafeRecipientsImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwCLSContext) throws ComException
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
        // Vtable slots for this interface start again at 7, independent of ISafeRecipientImpl's
        // numbering.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Adds an object to the collection 					
     * @param Name String
     * @return ISafeRecipient
     */
    public com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient add(BStr Name) throws ComException
    {
        // Name is wrapped as Const so it is passed in only; a null name becomes a null pointer.
        ISafeRecipientImpl Res = new ISafeRecipientImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Name == null ? PTR_NULL : new Const(Name),
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res),
        });
        return Res;
    }

    /**
     * 					Returns an item from the collection					
     * @param Index int
     * @return ISafeRecipient
     */
    public com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient item(com.jniwrapper.Int32 Index) throws ComException
    {
        ISafeRecipientImpl Res = new ISafeRecipientImpl();
        // item at slot 9 and get_Item at slot 18 take the same arguments but are separate vtable
        // entries, so each keeps its own number.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            Index,
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res),
        });
        return Res;
    }

    /**
     * 					Removes an object from the collection 					
     * @param Index int
     */
    public void remove(com.jniwrapper.Int32 Index) throws ComException
    {
        // Index is passed as given; whether it counts from zero or one is decided by the native
        // collection.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Index,
        });
    }

    /**
     * 					Resolves recipients with names that are not yet resolved 					
     * @return Res
     */
    public com.jniwrapper.win32.automation.types.VariantBool resolveAll() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Res = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res),
        });
        return Res;
    }

    /**
     * Returns IUnknown for the raw table 					
     * @return IUnknown
     */
    public IUnknown getRawTable() throws ComException
    {
        IUnknownImpl Value = new IUnknownImpl();
        // The raw table comes back as a bare IUnknownImpl, so callers must query for a specific
        // interface before use; getMAPITable returns it already typed.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Returns the Application object 					
     * @return Application
     */
    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl Value = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Returns the object class					
     * @return Class
     */
    public com.jniwrapper.Int32 invokeGetClass() throws ComException
    {
        com.jniwrapper.Int32 Value = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Returns the session object 					
     * @return Session
     */
    public IDispatch getSession() throws ComException
    {
        IDispatchImpl Value = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Returns the parent object   					
     * @return Parent
     */
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl Value = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 				    Returns an enumerator over the collection. 					
     * @return get_NewEnum
     */
    public IUnknown get_NewEnum() throws ComException
    {
        IUnknownImpl Value = new IUnknownImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 				    Returns an item from the collection					
     * @param Index int
     * @return get_Item
     */
    public com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient get_Item(com.jniwrapper.Int32 Index) throws ComException
    {
        ISafeRecipientImpl Value = new ISafeRecipientImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            Index,
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * Returns the raw table as an _IMAPITable. 					
     * @return MAPITable
     */
    public com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable getMAPITable() throws ComException
    {
        _IMAPITableImpl Value = new _IMAPITableImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Adds an object to the collection 					
     * @param Name String
     * @param Address Variant
     * @param AddressType Variant
     * @param Type Variant
     * @return ISafeRecipient
     */
    public com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient addEx(BStr Name, com.jniwrapper.win32.automation.types.Variant Address, com.jniwrapper.win32.automation.types.Variant AddressType, com.jniwrapper.win32.automation.types.Variant Type) throws ComException
    {
        ISafeRecipientImpl Res = new ISafeRecipientImpl();
        // Parameters must stay in this order, with the out result last, to match the native addEx
        // signature.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            Name == null ? PTR_NULL : new Const(Name),
            Address,
            AddressType,
            Type,
            Res == null ? PTR_NULL : new Pointer.OutOnly(Res),
        });
        return Res;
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
        // Returns null if wrapping fails, since clone cannot throw ComException.
        ISafeRecipientsImpl that = null;
        try
        {
            that = new ISafeRecipientsImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
