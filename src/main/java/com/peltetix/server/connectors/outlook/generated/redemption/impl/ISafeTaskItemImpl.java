package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/** 
 * Implementation class for ISafeTaskItem interface.
 */
public class ISafeTaskItemImpl extends _ISafeItemImpl
    implements com.peltetix.server.connectors.outlook.generated.redemption.ISafeTaskItem
{
    /**
     * Must match the ISafeTaskItem interface identifier exactly.
     */
    public static final String INTERFACE_IDENTIFIER = "{F961CE9D-AE2B-4CFB-887C-3A055FF685C9}"; //$NON-NLS-1$

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /** 
     * Default constructor.
     * Constructs uninitialized instance of the class.
     * Call {@link com.jniwrapper.win32.com.ComObject#init(com.jniwrapper.win32.com.types.CLSID)} to initialize it.
     */
    public ISafeTaskItemImpl()
    {
    }


    /**
     * Wraps the given COM object.
     *
     * @param that {@link ISafeTaskItemImpl} object
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    protected ISafeTaskItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }


    /**
     * Wraps the given COM object.
     *
     * @param that pointer to the {@link IUnknown} interface of ISafeTaskItem
     * @throws com.jniwrapper.win32.com.ComException if the operation fails
     */
    public ISafeTaskItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * @param clsid
     * @param dwCLSContext
     * @throws {@link com.jniwrapper.win32.com.ComException} if the operation fails
     * @see com.jniwrapper.win32.com.ComObject#ComObject(com.jniwrapper.win32.com.types.CLSID, com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ISafeTaskItemImpl(CLSID clsid, ClsCtx dwCLSContext) throws ComException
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
    public ISafeTaskItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwCLSContext) throws ComException
    {
        super(clsid, pUnkOuter, dwCLSContext);
    }

    /**
     * 					Returns a semicolon-delimited list of the names associated with the task 					
     * @return ContactNames
     */
    public BStr getContactNames() throws ComException
    {
        BStr ContactNames = new BStr();
        // Numbering starts at 25 because slots below that belong to the methods inherited from
        // _ISafeItemImpl; the task-item methods follow them in the vtable.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
            ContactNames == null ? PTR_NULL : new Pointer.OutOnly(ContactNames),
        });
        return ContactNames;
    }

    /**
     * 					Returns a Variant containing a safe array of Contact objects. 					
     * @return Contacts
     */
    public com.jniwrapper.win32.automation.types.Variant getContacts() throws ComException
    {
        com.jniwrapper.win32.automation.types.Variant Contacts = new com.jniwrapper.win32.automation.types.Variant();
        // The Variant holds an array, not a single object; callers must unpack it.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
            Contacts == null ? PTR_NULL : new Pointer.OutOnly(Contacts),
        });
        return Contacts;
    }

    /**
     * 					Returns the name of the delegator of the task 					
     * @return Delegator
     */
    public BStr getDelegator() throws ComException
    {
        BStr Delegator = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
            Delegator == null ? PTR_NULL : new Pointer.OutOnly(Delegator),
        });
        return Delegator;
    }

    /**
     * 					Returns the owner name of the task 					
     * @return Owner
     */
    public BStr getOwner() throws ComException
    {
        BStr Owner = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
            Owner == null ? PTR_NULL : new Pointer.OutOnly(Owner),
        });
        return Owner;
    }

    /**
     * 					Returns a semicolon-delimited list of names to send status update messages 					
     * @return StatusUpdateRecipients
     */
    public BStr getStatusUpdateRecipients() throws ComException
    {
        BStr StatusUpdateRecipients = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
            StatusUpdateRecipients == null ? PTR_NULL : new Pointer.OutOnly(StatusUpdateRecipients),
        });
        return StatusUpdateRecipients;
    }

    /**
     * 					Returns a semicolon-delimited list of names to send a status update message on task completion 					
     * @return StatusOnCompletionRecipients
     */
    public BStr getStatusOnCompletionRecipients() throws ComException
    {
        BStr StatusOnCompletionRecipients = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
            StatusOnCompletionRecipients == null ? PTR_NULL : new Pointer.OutOnly(StatusOnCompletionRecipients),
        });
        return StatusOnCompletionRecipients;
    }

    /**
     * 					Returns the body of the message in HTML format 					
     * @return HTMLBody
     */
    public BStr getHTMLBody() throws ComException
    {
        BStr Value = new BStr();
        // Slot 31 follows the task-specific getters; adding a method in between on the native side
        // would shift this index.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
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
        // Returns null instead of throwing when the wrap fails.
        ISafeTaskItemImpl that = null;
        try
        {
            that = new ISafeTaskItemImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
