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
 * Implementation class for ISafeRecipient interface.
 */
public class ISafeRecipientImpl extends IDispatchImpl
    implements com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient
{
    /**
     * The IID string must match the COM interface exactly; a wrong value makes getIID report an
     * interface the object does not implement.
     */
    public static final String INTERFACE_IDENTIFIER = "{5C61669E-F0CE-4126-B365-316588E6228F}"; //$NON-NLS-1$

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /** 
     * Default constructor.
     * Constructs uninitialized instance of the class.
     * Call {@link com.jniwrapper.win32.com.ComObject#init(com.jniwrapper.win32.com.types.CLSID)} to initialize it.
     */
    public ISafeRecipientImpl()
    {
    }


    /**
     * Wraps the given COM object.
     *
     * @param that {@link ISafeRecipientImpl} object
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    protected ISafeRecipientImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }


    /**
     * Wraps the given COM object.
     *
     * @param that pointer to the {@link IUnknown} interface of ISafeRecipient
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    public ISafeRecipientImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * @param clsid
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeRecipientImpl(CLSID clsid, ClsCtx dwCLSContext) throws ComException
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
    public ISafeRecipientImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwCLSContext) throws ComException
    {
        super(clsid, pUnkOuter, dwCLSContext);
    }

    /**
     * 					Returns the Application object 					
     * @return IDispatch
     */
    public IDispatch getApplication() throws ComException
    {
        // A fresh wrapper is filled through the out pointer, so the null test below never picks
        // PTR_NULL; the caller gets an uninitialized wrapper only if the call throws before
        // returning.
        IDispatchImpl Application = new IDispatchImpl();
        // Slot 7 is the first method after the seven IUnknown and IDispatch entries (0 to 6);
        // every index in this class is a vtable position, so reordering methods here breaks
        // nothing but changing a number calls a different method.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            Application == null ? PTR_NULL : new Pointer.OutOnly(Application),
        });
        return Application;
    }

    /**
     * 					Returns the object class					
     * @return Int
     */
    public com.jniwrapper.Int32 invokeGetClass() throws ComException
    {
        // The value is read back from native memory after the call; the Int32 is meaningful only
        // once invokeStandardVirtualMethod returns without throwing.
        com.jniwrapper.Int32 Class = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            Class == null ? PTR_NULL : new Pointer.OutOnly(Class),
        });
        return Class;
    }

    /**
     * 					Returns the session object 					
     * @return Session
     */
    public IDispatch getSession() throws ComException
    {
        IDispatchImpl Session = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            Session == null ? PTR_NULL : new Pointer.OutOnly(Session),
        });
        return Session;
    }

    /**
     * 					Returns the parent object					
     * @return Parent
     */
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent),
        });
        return Parent;
    }

    /**
     * 					Returns the address of the recipient. This varies depending upon the message protocol					
     * @return Address
     */
    public BStr getAddress() throws ComException
    {
        BStr Address = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            Address == null ? PTR_NULL : new Pointer.OutOnly(Address),
        });
        return Address;
    }

    /**
     * 					Sets or returns the AddressEntry object for the recipient					
     * @return AddressEntry
     */
    public com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry getAddressEntry() throws ComException
    {
        // The result is wrapped directly as IAddressEntryImpl, so callers can use it as
        // IAddressEntry without a query step.
        IAddressEntryImpl AddressEntry = new IAddressEntryImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            AddressEntry == null ? PTR_NULL : new Pointer.OutOnly(AddressEntry),
        });
        return AddressEntry;
    }

    /**
     * 					Sets or returns the AddressEntry object for the recipient					
     * @param AddressEntry IAddressEntry
     */
    public void setAddressEntry(com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry AddressEntry) throws ComException
    {
        // A null entry is passed as a null pointer rather than an empty wrapper; Const marks the
        // argument as input only, so the native side does not write back into it.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            AddressEntry == null ? PTR_NULL : new Const((Parameter) AddressEntry),
        });
    }

    /**
     * 					Returns the constant that represents the display recipient type, such as online MAPI distribution, online MAPI user, or Other 					
     * @return DisplayType
     */
    public com.jniwrapper.Int32 getDisplayType() throws ComException
    {
        com.jniwrapper.Int32 DisplayType = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            DisplayType == null ? PTR_NULL : new Pointer.OutOnly(DisplayType),
        });
        return DisplayType;
    }

    /**
     * 					Returns a hexadecimal string that uniquely identifies the object in a store.
     * @return EntryID
     */
    public BStr getEntryID() throws ComException
    {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            EntryID == null ? PTR_NULL : new Pointer.OutOnly(EntryID),
        });
        return EntryID;
    }

    /**
     * 				    Returns the index position of the object within the collection 					
     * @return Index
     */
    public com.jniwrapper.Int32 getIndex() throws ComException
    {
        com.jniwrapper.Int32 Index = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            Index == null ? PTR_NULL : new Pointer.OutOnly(Index),
        });
        return Index;
    }

    /**
     * 					Returns the recipient's name 					
     * @return Name
     */
    public BStr getName() throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            Name == null ? PTR_NULL : new Pointer.OutOnly(Name),
        });
        return Name;
    }

    /**
     * 					Returns True if the recipient name is resolved, otherwise False 					
     * @return Resolved
     */
    public com.jniwrapper.win32.automation.types.VariantBool getResolved() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Resolved = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            Resolved == null ? PTR_NULL : new Pointer.OutOnly(Resolved),
        });
        return Resolved;
    }

    /**
     * 					Sets or returns the type of recipient 					
     * @return Type
     */
    public com.jniwrapper.Int32 getType() throws ComException
    {
        com.jniwrapper.Int32 Type = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            Type == null ? PTR_NULL : new Pointer.OutOnly(Type),
        });
        return Type;
    }

    /**
     * 					Sets or returns the type of recipient 					
     * @param Type Int
     */
    public void setType(com.jniwrapper.Int32 Type) throws ComException
    {
        // Type is passed by value as an in parameter; slot 20 is the setter paired with the getter
        // at slot 19.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            Type,
        });
    }

    /**
     * 					Deletes the item from its parent collection 					
     */
    public void delete() throws ComException
    {
        // No arguments; after this call the wrapper still exists on the Java side even though the
        // recipient left its collection.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
        });
    }

    /**
     * 					Resolves the recipient's name 					
     * @param ShowDialog boolean
     * @return boolean
     */
    public com.jniwrapper.win32.automation.types.VariantBool resolve(com.jniwrapper.win32.automation.types.VariantBool ShowDialog) throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Success = new com.jniwrapper.win32.automation.types.VariantBool();
        // Argument order follows the native signature: the in flag first, then the out pointer for
        // the result.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            ShowDialog,
            Success == null ? PTR_NULL : new Pointer.OutOnly(Success),
        });
        return Success;
    }

    /**
     * 					Returns the value of a MAPI property. The described property depends on the MAPI message class 					
     * @param PropTag int
     * @return Value
     */
    public com.jniwrapper.win32.automation.types.Variant getFields(com.jniwrapper.Int32 PropTag) throws ComException
    {
        com.jniwrapper.win32.automation.types.Variant Value = new com.jniwrapper.win32.automation.types.Variant();
        // PropTag is passed in before the out Variant, matching the native parameter order.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            PropTag,
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value),
        });
        return Value;
    }

    /**
     * 					Sets the value of a MAPI property 					
     * @param PropTag int
     * @param Value Variant
     */
    public void setFields(com.jniwrapper.Int32 PropTag, com.jniwrapper.win32.automation.types.Variant Value) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
            PropTag,
            Value,
        });
    }

    /**
     * 					Returns the user's free/busy information for a specified period 					
     * @param Start DATE
     * @param MinPerChar int
     * @param CompleteFormat Variant
     * @return FreeBusyInfo
     */
    public BStr freeBusy(com.jniwrapper.win32.com.types.Date Start, com.jniwrapper.Int32 MinPerChar, com.jniwrapper.win32.automation.types.Variant CompleteFormat) throws ComException
    {
        BStr FreeBusyInfo = new BStr();
        // Start, MinPerChar and CompleteFormat go in that order ahead of the out string; swapping
        // them would misalign the native call.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
            Start,
            MinPerChar,
            CompleteFormat,
            FreeBusyInfo == null ? PTR_NULL : new Pointer.OutOnly(FreeBusyInfo),
        });
        return FreeBusyInfo;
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
        // Returns null rather than throwing if wrapping fails, since clone cannot declare
        // ComException; callers must check for null.
        ISafeRecipientImpl that = null;
        try
        {
            that = new ISafeRecipientImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
