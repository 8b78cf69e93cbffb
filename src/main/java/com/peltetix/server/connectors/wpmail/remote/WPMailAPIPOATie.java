/*
 * Lets any object that implements WPMailAPIOperations serve CORBA requests without extending the
 * skeleton itself. The inherited _invoke decodes each request and calls one of the methods here,
 * which forwards its arguments unchanged to the delegate and returns its result. Any exception the
 * delegate throws propagates back to _invoke, which encodes it. The delegate can be replaced at
 * run time, and the object adapter can be fixed at construction or left to the superclass default.
 */
package com.peltetix.server.connectors.wpmail.remote;

/**
 * A Server API for communicating with WebPath Mail over the network.
 *
 */
public class WPMailAPIPOATie extends WPMailAPIPOA
{
    /**
     * Must be non-null before any request arrives, since every operation dereferences it without a
     * check.
     */
    private WPMailAPIOperations _impl;
    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the superclass.
     */
    private org.omg.PortableServer.POA _poa;

    /**
     * Leaves the object adapter unset, so the inherited default is used.
     */
    public WPMailAPIPOATie(WPMailAPIOperations delegate)
    {
        _impl = delegate;
    }

    /**
     * The given object adapter is returned by _default_POA in place of the superclass default.
     */
    public WPMailAPIPOATie(WPMailAPIOperations delegate, org.omg.PortableServer.POA poa)
    {
        _impl = delegate;
        _poa = poa;
    }

    public WPMailAPIOperations _delegate()
    {
        return _impl;
    }

    /**
     * Replacing the delegate affects every later request, since each forwarding method reads this
     * field on every call.
     */
    public void _delegate(WPMailAPIOperations delegate)
    {
        _impl = delegate;
    }

    /**
     * Prefers the object adapter given at construction and otherwise defers to the superclass
     * default.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getDocumentRepositoryPath
    public String getDocumentRepositoryPath() throws RequestFailedException
    {
        // Results and exceptions pass through unchanged, and the same holds for each forwarding
        // method below.
        return _impl.getDocumentRepositoryPath();
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getFolderList
    public FolderReference[] getFolderList() throws RequestFailedException
    {
        return _impl.getFolderList();
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/createAddressBook
    public FolderReference createAddressBook(String bookName) throws RequestFailedException
    {
        return _impl.createAddressBook(bookName);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteAddressBook
    public void deleteAddressBook(FolderReference bookReference) throws RequestFailedException
    {
        _impl.deleteAddressBook(bookReference);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/renameAddressBook
    public FolderReference renameAddressBook(FolderReference bookReference, String newName) throws RequestFailedException
    {
        return _impl.renameAddressBook(bookReference, newName);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getContacts
    public ItemReference[] getContacts(FolderReference folderReference) throws RequestFailedException
    {
        return _impl.getContacts(folderReference);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getContact
    public String getContact(FolderReference folderReference, String documentID) throws NonexistentContactException, RequestFailedException
    {
        // NonexistentContactException from the delegate reaches _invoke, which sends it as its own
        // exception reply.
        return _impl.getContact(folderReference, documentID);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/updateContact
    public ItemReference updateContact(FolderReference folderReference, String documentID, String vcard) throws RequestFailedException
    {
        return _impl.updateContact(folderReference, documentID, vcard);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteContact
    public void deleteContact(FolderReference folderReference, String documentID) throws NonexistentContactException, RequestFailedException
    {
        _impl.deleteContact(folderReference, documentID);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/createCalendar
    public FolderReference createCalendar(String calendarName) throws RequestFailedException
    {
        return _impl.createCalendar(calendarName);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteCalendar
    public void deleteCalendar(FolderReference calendarReference) throws RequestFailedException
    {
        _impl.deleteCalendar(calendarReference);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/renameCalendar
    public FolderReference renameCalendar(FolderReference calendarReference, String newName) throws RequestFailedException
    {
        return _impl.renameCalendar(calendarReference, newName);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getEvents
    public ItemReference[] getEvents(FolderReference folderReference) throws RequestFailedException
    {
        return _impl.getEvents(folderReference);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/updateEvent
    public ItemReference updateEvent(FolderReference folderReference, String documentID, String vevent) throws RequestFailedException
    {
        return _impl.updateEvent(folderReference, documentID, vevent);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getEvent
    public String getEvent(FolderReference folderReference, String documentID) throws NonexistentEventException, RequestFailedException
    {
        return _impl.getEvent(folderReference, documentID);
    }

    // implementation of com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteEvent
    public void deleteEvent(FolderReference folderReference, String documentID) throws NonexistentEventException, RequestFailedException
    {
        // The last of the sixteen forwarding methods, one for each entry in the skeleton's
        // dispatch table.
        _impl.deleteEvent(folderReference, documentID);
    }

}
