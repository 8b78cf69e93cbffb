/*
 * Exposes a COM session interface to Java through the JNIWrapper library. Each method packs its
 * inputs, plus an out-pointer when it returns something, into a Parameter array and makes one call
 * by vtable slot through the inherited invokeStandardVirtualMethod. Object results arrive in a
 * fresh, empty wrapper of the matching Impl class, which the call fills before it is returned.
 * Strings arrive the same way in a fresh BStr. The class keeps no per-instance fields of its own.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.AddressLists;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDefaultFolders;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook.SyncObjects;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Folders;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM NameSpace interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _NameSpaceImpl extends IDispatchImpl implements _NameSpace {
    /**
     * The interface id in registry form, parsed once into _iid below.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063002-0000-0000-C000-000000000046}";
    /**
     * Static, so every instance shares one IID object, which getIID hands back.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Builds an unbound wrapper. The getters rely on this form: getSession, for one, passes such
     * an instance as the out target for the call to fill.
     */
    public _NameSpaceImpl() {
    }

    /**
     * Used by clone to build a second wrapper from an existing one.
     */
    protected _NameSpaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public _NameSpaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context, rather than wrapping one
     * that already exists.
     */
    public _NameSpaceImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _NameSpaceImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first member of this interface, because every dispatch interface first
     * inherits three IUnknown slots (0-2) and four IDispatch slots (3-6).
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // A Java new expression never yields null, so the PTR_NULL branch is not reached and the
        // call always gets an out-only pointer to the fresh wrapper.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The session comes back in another wrapper of this same class, built with the no-argument
     * constructor.
     */
    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The parent's concrete type is not fixed here, so a generic dispatch wrapper receives it.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Recipient getCurrentUser() throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot arithmetic as a check: getApplication is 7, and counting one per member through
     * getClass, getSession, getParent and getCurrentUser gives 12 for this sixth member.
     */
    public _Folders getFolders() throws ComException {
        _FoldersImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new _FoldersImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getType() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public AddressLists getAddressLists() throws ComException {
        AddressListsImpl result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new AddressListsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null name is sent as PTR_NULL. Otherwise the string is wrapped in Const as a read-only
     * input, placed before the out pointer, which always comes last.
     */
    public Recipient createRecipient(final BStr recipientName) throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            recipientName==null?PTR_NULL:new Const(recipientName),
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum value is passed straight through as its own Parameter, with no null check.
     */
    public MAPIFolder getDefaultFolder(final OlDefaultFolders folderType) throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            folderType,
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Arguments go in the interface's order: folder id, store variant, then the result pointer.
     * Reordering them would shift every value into the wrong slot argument.
     */
    public MAPIFolder getFolderFromID(final BStr entryIDFolder, final Variant entryIDStore) throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            entryIDFolder==null?PTR_NULL:new Const(entryIDFolder),
            entryIDStore,
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Items can be of several kinds, so the result is a plain dispatch wrapper that callers must
     * query further.
     */
    public IDispatch getItemFromID(final BStr entryIDItem, final Variant entryIDStore) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            entryIDItem==null?PTR_NULL:new Const(entryIDItem),
            entryIDStore,
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Recipient getRecipientFromID(final BStr entryIDRecipient) throws ComException {
        RecipientImpl result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            entryIDRecipient==null?PTR_NULL:new Const(entryIDRecipient),
            (result = new RecipientImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Recipient is cast to Parameter. A Recipient implementation that is not a Parameter makes
     * this throw ClassCastException before any COM call is made.
     */
    public MAPIFolder getSharedDefaultFolder(final Recipient recipient, final OlDefaultFolders folderType) throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            recipient==null?PTR_NULL:new Const((Parameter)recipient),
            folderType,
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * An empty array, since the member takes no arguments and returns nothing.
     */
    public void logoff() throws ComException {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            });
    }

    /**
     * The four Variants are passed in declared order, as given, with no null checks, unlike the
     * BStr inputs elsewhere.
     */
    public void logon(final Variant profileName, final Variant password, final Variant showDialog, final Variant newSession) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            profileName,
            password,
            showDialog,
            newSession
            });
    }

    public MAPIFolder pickFolder() throws ComException {
        MAPIFolderImpl result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new MAPIFolderImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void refreshRemoteHeaders() throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            });
    }

    /**
     * Slot 25 is the nineteenth member, following pickFolder at 23 and refreshRemoteHeaders at 24.
     */
    public SyncObjects getSyncObjects() throws ComException {
        SyncObjectsImpl result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new SyncObjectsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void addStore(final Variant store) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            store
            });
    }

    /**
     * A null folder is sent as PTR_NULL. Otherwise it is cast and wrapped as a read-only input,
     * like the recipient in getSharedDefaultFolder.
     */
    public void removeStore(final MAPIFolder folder) throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            folder==null?PTR_NULL:new Const((Parameter)folder)
            });
    }

    /**
     * Returns the shared static IID rather than building a new one on each call.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor, so the clone is again a
     * _NameSpaceImpl.
     */
    public Object clone() {
        return new _NameSpaceImpl(this);
    }
}
