/*
 * Serves the WPMailAPI interface over CORBA by receiving each request, decoding its arguments,
 * calling the matching abstract operation that a subclass supplies, and encoding the result or a
 * declared exception as the reply. A static table built once at class load maps each of the
 * sixteen operation names to an index, and _invoke switches on that index. The object adapter
 * calls _invoke once per incoming request and calls _all_interfaces to learn the single repository
 * id this servant supports. Exceptions that an operation does not declare are not caught here and
 * pass out of _invoke unchanged.
 */
package com.peltetix.server.connectors.wpmail.remote;

import java.util.Hashtable;

/**
 * A Server API for communicating with WebPath Mail over the network.
 *
 */
public abstract class WPMailAPIPOA extends org.omg.PortableServer.Servant
 implements WPMailAPIOperations, org.omg.CORBA.portable.InvokeHandler
{

    // Operation name to dispatch index
    private static Hashtable _methods = new Hashtable();
    /**
     * Runs once when the class loads, and the table is only read afterwards, so concurrent _invoke
     * calls share it safely for lookups. Each index must equal a case label in _invoke, so a new
     * operation needs both an entry here and a matching case there.
     */
    static
    {
        _methods.put("getDocumentRepositoryPath",new Integer(0));
        _methods.put("getFolderList",new Integer(1));
        _methods.put("createAddressBook",new Integer(2));
        _methods.put("deleteAddressBook",new Integer(3));
        _methods.put("renameAddressBook",new Integer(4));
        _methods.put("getContacts",new Integer(5));
        _methods.put("getContact",new Integer(6));
        _methods.put("updateContact",new Integer(7));
        _methods.put("deleteContact",new Integer(8));
        _methods.put("createCalendar",new Integer(9));
        _methods.put("deleteCalendar",new Integer(10));
        _methods.put("renameCalendar",new Integer(11));
        _methods.put("getEvents",new Integer(12));
        _methods.put("updateEvent",new Integer(13));
        _methods.put("getEvent",new Integer(14));
        _methods.put("deleteEvent",new Integer(15));
    }

    /**
     * Looks up the operation name, then reads the arguments in the same order the client wrote
     * them. For example, "getContact" maps to 6, so case 6 reads a folder reference and then a
     * document id string before calling getContact. Each case creates exactly one reply, normal or
     * exception, and returns its stream to the adapter.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // An unknown name fails before any argument is read, with minor code 0 and COMPLETED_MAYBE
        // status.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

            // Takes no arguments, so nothing is read from the input stream before the call.
            case 0: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getDocumentRepositoryPath
                try {
                    String $result = null;
                    $result = this.getDocumentRepositoryPath();
                    // The reply is created only after the operation returns, so a
                    // RequestFailedException thrown by the call yields an exception reply alone
                    // rather than a half-written normal one.
                    out = $rh.createReply();
                    out.write_string ($result);
                }
                catch(RequestFailedException ex) {
                    // The exception's fields are written into the exception reply through its
                    // helper, so the client can raise the same typed exception.
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 1: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getFolderList
                try {
                    // The array is written through the list helper, which encodes the element
                    // count before the elements.
                    com.peltetix.server.connectors.wpmail.remote.FolderReference $result[] = null;
                    $result = this.getFolderList();
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.FolderReferenceListHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 2: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/createAddressBook
                try {
                    // The book name is the only argument, read straight from the request stream.
                    String bookName = (String)in.read_string();
                    com.peltetix.server.connectors.wpmail.remote.FolderReference $result = null;
                    $result = this.createAddressBook(bookName);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.FolderReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 3: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteAddressBook
                try {
                    // Reading arguments inside the try does not turn a decoding failure into
                    // RequestFailedException, because the helper read raises other exceptions,
                    // which propagate out of _invoke.
                    FolderReference bookReference = FolderReferenceHelper.read(in);
                    this.deleteAddressBook(bookReference);
                    // A void operation still needs createReply so the client learns the call
                    // completed, even though the reply carries no body.
                    out = $rh.createReply();
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 4: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/renameAddressBook
                try {
                    FolderReference bookReference = FolderReferenceHelper.read(in);
                    // The reference is read before the new name, and this order must match the
                    // order the client encodes them or the decoded values are wrong.
                    String newName = (String)in.read_string();
                    com.peltetix.server.connectors.wpmail.remote.FolderReference $result = null;
                    $result = this.renameAddressBook(bookReference, newName);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.FolderReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 5: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getContacts
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    ItemReference[] $result = null;
                    $result = this.getContacts(folderReference);
                    out = $rh.createReply();
                    ItemReferenceListHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 6: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getContact
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    // The document id identifies one contact inside the folder read just above.
                    String documentID = (String)in.read_string();
                    String $result = null;
                    $result = this.getContact(folderReference, documentID);
                    out = $rh.createReply();
                    out.write_string ($result);
                }
                catch(NonexistentContactException ex) {
                    out = $rh.createExceptionReply();
                    NonexistentContactExceptionHelper.write(out,ex);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 7: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/updateContact
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    String documentID = (String)in.read_string();
                    // The vCard text is read through its own helper, which yields a String that is
                    // passed on unchanged to updateContact.
                    String vcard = VCardHelper.read(in);
                    com.peltetix.server.connectors.wpmail.remote.ItemReference $result = null;
                    $result = this.updateContact(folderReference, documentID, vcard);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 8: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteContact
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    String documentID = (String)in.read_string();
                    // deleteContact can report a missing contact, so this case catches
                    // NonexistentContactException as well as RequestFailedException.
                    this.deleteContact(folderReference, documentID);
                    out = $rh.createReply();
                }
                catch(NonexistentContactException ex) {
                    out = $rh.createExceptionReply();
                    NonexistentContactExceptionHelper.write(out,ex);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 9: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/createCalendar
                try {
                    // Mirrors createAddressBook: a single name is read and the new folder
                    // reference is returned.
                    String calendarName = (String)in.read_string();
                    com.peltetix.server.connectors.wpmail.remote.FolderReference $result = null;
                    $result = this.createCalendar(calendarName);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.FolderReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 10: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteCalendar
                try {
                    FolderReference calendarReference = FolderReferenceHelper.read(in);
                    this.deleteCalendar(calendarReference);
                    out = $rh.createReply();
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 11: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/renameCalendar
                try {
                    FolderReference calendarReference = FolderReferenceHelper.read(in);
                    String newName = (String)in.read_string();
                    com.peltetix.server.connectors.wpmail.remote.FolderReference $result = null;
                    $result = this.renameCalendar(calendarReference, newName);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.FolderReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 12: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getEvents
                try {
                    // Mirrors getContacts: one folder reference in, and a list of item references
                    // out.
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    ItemReference[] $result = null;
                    $result = this.getEvents(folderReference);
                    out = $rh.createReply();
                    ItemReferenceListHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 13: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/updateEvent
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    String documentID = (String)in.read_string();
                    // The event text is read through its own helper, which yields a String passed
                    // unchanged to updateEvent.
                    String vevent = VEventHelper.read(in);
                    com.peltetix.server.connectors.wpmail.remote.ItemReference $result = null;
                    $result = this.updateEvent(folderReference, documentID, vevent);
                    out = $rh.createReply();
                    com.peltetix.server.connectors.wpmail.remote.ItemReferenceHelper.write (out, $result);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 14: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/getEvent
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    String documentID = (String)in.read_string();
                    String $result = null;
                    $result = this.getEvent(folderReference, documentID);
                    out = $rh.createReply();
                    out.write_string ($result);
                }
                catch(NonexistentEventException ex) {
                    out = $rh.createExceptionReply();
                    NonexistentEventExceptionHelper.write(out,ex);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            case 15: // com/peltetix/server/connectors/wpmail/remote/WPMailAPI/deleteEvent
                try {
                    FolderReference folderReference = FolderReferenceHelper.read(in);
                    String documentID = (String)in.read_string();
                    this.deleteEvent(folderReference, documentID);
                    out = $rh.createReply();
                }
                catch(NonexistentEventException ex) {
                    out = $rh.createExceptionReply();
                    NonexistentEventExceptionHelper.write(out,ex);
                }
                catch(RequestFailedException ex) {
                    out = $rh.createExceptionReply();
                    RequestFailedExceptionHelper.write(out,ex);
                }
                break;
            // No index in the table reaches this branch, but a table entry without a matching case
            // would fail here with the same status as an unknown name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every path that gets here has set out, because each case assigns it either after the
        // call or in a catch.
        return out;
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids =
    {
        "IDL:com/peltetix/server/connectors/wpmail/remote/WPMailAPI:1.0"
    };

    /**
     * Both arguments are ignored, so every object served by this class reports the same id.
     * Cloning keeps callers from altering the shared static array.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return (String[])__ids.clone ();
    }

    public WPMailAPI _this()
    {
        // Gets an object reference for this servant from the superclass and narrows it to the
        // typed interface so callers can invoke operations directly.
        return WPMailAPIHelper.narrow (super._this_object ());
    }

    public WPMailAPI _this(org.omg.CORBA.ORB orb)
    {
        // Same as the no-argument form, but the reference comes through the given ORB.
        return WPMailAPIHelper.narrow (super._this_object(orb));
    }


} // class WPMailAPIPOA
