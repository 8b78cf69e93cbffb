package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * NameSpace
 */
public interface _NameSpace extends IDispatch
{
    /**
     * Interface id of the namespace dispatch interface, which every item here returns from
     * getSession and which owns logon, logoff and lookup of folders, items and recipients by entry
     * id.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063002-0000-0000-C000-000000000046}";

    /**
     * <p/>
     * Property wrapper for "Application()".
     */
    public _Application getApplication() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Class()".
     */
    public OlObjectClass invokeGetClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Session()".
     */
    public _NameSpace getSession() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Parent()".
     */
    public IDispatch getParent() throws ComException;

    /**
     * <p/>
     * Property wrapper for "CurrentUser()".
     */
    public Recipient getCurrentUser() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Folders()".
     */
    public _Folders getFolders() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Type()".
     */
    public BStr getType() throws ComException;

    /**
     * <p/>
     * Property wrapper for "AddressLists()".
     */
    public AddressLists getAddressLists() throws ComException;

    /**
     * Method wrapper for "CreateRecipient(Bstr)".
     */
    public Recipient createRecipient(BStr recipientName) throws ComException;

    /**
     * Method wrapper for "GetDefaultFolder(OlDefaultFolders)".
     */
    public MAPIFolder getDefaultFolder(OlDefaultFolders folderType) throws ComException;

    /**
     * Method wrapper for "GetFolderFromID(Bstr, IVariant)".
     */
    public MAPIFolder getFolderFromID(BStr entryIDFolder, Variant entryIDStore) throws ComException;

    /**
     * Method wrapper for "GetItemFromID(Bstr, IVariant)".
     */
    public IDispatch getItemFromID(BStr entryIDItem, Variant entryIDStore) throws ComException;

    /**
     * Method wrapper for "GetRecipientFromID(Bstr)".
     */
    public Recipient getRecipientFromID(BStr entryIDRecipient) throws ComException;

    /**
     * Method wrapper for "GetSharedDefaultFolder(Recipient, OlDefaultFolders)".
     */
    public MAPIFolder getSharedDefaultFolder(Recipient recipient, OlDefaultFolders folderType) throws ComException;

    /**
     * Method wrapper for "Logoff()".
     */
    public void logoff() throws ComException;

    /**
     * Method wrapper for "Logon(IVariant, IVariant, IVariant, IVariant)".
     */
    public void logon(Variant profileName, Variant password, Variant showDialog, Variant newSession) throws ComException;

    /**
     * Method wrapper for "PickFolder()".
     */
    public MAPIFolder pickFolder() throws ComException;

    /**
     * Method wrapper for "RefreshRemoteHeaders()".
     */
    public void refreshRemoteHeaders() throws ComException;

    /**
     * <p/>
     * Property wrapper for "SyncObjects()".
     */
    public SyncObjects getSyncObjects() throws ComException;

    /**
     * Method wrapper for "AddStore(IVariant)".
     */
    public void addStore(Variant store) throws ComException;

    /**
     * Method wrapper for "RemoveStore(MAPIFolder)".
     */
    public void removeStore(MAPIFolder folder) throws ComException;
} //_NameSpace
