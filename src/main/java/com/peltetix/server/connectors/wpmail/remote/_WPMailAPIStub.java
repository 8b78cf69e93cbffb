/*
 * Client-side CORBA stub that forwards each mail-server operation (address books, contacts,
 * calendars, events) to a remote WPMailAPI object through the ORB delegate inherited from
 * ObjectImpl. Every operation follows the same path: open a request named after the operation,
 * marshal the arguments in order, invoke, then unmarshal the reply with the matching helper.
 * Declared user exceptions come back as an ApplicationException and are matched by repository id
 * and rethrown as typed exceptions. Unknown ids become MARSHAL. A RemarshalException makes the
 * method resend itself. Java serialization stores the stub as a stringified object reference and
 * restores its delegate from it.
 */
package com.peltetix.server.connectors.wpmail.remote;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Stub type that implements WPMailAPI by remote calls; it holds no state of its own beyond the
 * delegate kept by ObjectImpl and the shared ids array.
 */
public class _WPMailAPIStub
        extends ObjectImpl
        implements WPMailAPI
{

    /**
     * Creates an unbound stub; a delegate must be set, through _set_delegate or readObject, before
     * any operation, because _request and _invoke go through it.
     */
    public _WPMailAPIStub()
    {
    }

    public String getDocumentRepositoryPath()
            throws RequestFailedException
    {
        // Reply stream kept outside the try so the finally block can release whichever stream the
        // call ended up holding.
        InputStream in = null;
        String returnValue;
        try {
            // The true flag asks for a reply; the returned stream carries the arguments, and this
            // operation writes none before invoking.
            final OutputStream out = _request("getDocumentRepositoryPath", true);
            in = _invoke(out);
            // The IDL result is a plain string, so it is read straight off the reply with no
            // helper.
            final String result = in.read_string();
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            // At this point in refers to the exception's body, so finally releases that stream;
            // the id is the repository id of the user exception the server raised.
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                // The helper unmarshals the exception's fields from the same stream and the typed
                // checked exception is thrown to the caller.
                throw RequestFailedExceptionHelper.read(in);
            }
            // Any id this operation does not declare cannot be decoded here, so it surfaces as the
            // system exception MARSHAL with the id as its message.
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            // The ORB signals that the request must be sent again, for instance after a location
            // forward; the method calls itself with the same inputs, building a fresh request, and
            // this code places no limit on how often that repeats.
            returnValue = getDocumentRepositoryPath();
        } finally {
            // Runs after success, a thrown user exception and a retry alike, handing the reply
            // stream back to the ORB; in is still null if the failure came before any reply
            // existed.
            _releaseReply(in);
        }
        return returnValue;
    }

    public FolderReference[] getFolderList()
            throws RequestFailedException
    {
        InputStream in = null;
        FolderReference[] returnValue;
        try {
            final OutputStream out = _request("getFolderList", true);
            in = _invoke(out);
            // The reply is a sequence, so the list helper reads a length and then each
            // FolderReference in turn.
            final FolderReference[] result = FolderReferenceListHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            // Retried the same way as the other operations; the returned array is whatever the
            // resent call produced.
            returnValue = getFolderList();
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    public FolderReference createAddressBook(final String bookName)
            throws RequestFailedException
    {
        InputStream in = null;
        FolderReference returnValue;
        try {
            final OutputStream out = _request("createAddressBook", true);
            // Arguments must be written in the order the IDL declares them, since the server reads
            // them back in exactly that order.
            out.write_string(bookName);
            in = _invoke(out);
            // The server answers with a reference to the newly created address book, unmarshalled
            // by the struct helper.
            final FolderReference result = FolderReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = createAddressBook(bookName);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Void operation: after invoke nothing is read, but the reply stream is still released in
     * finally.
     */
    public void deleteAddressBook(final FolderReference bookReference)
            throws RequestFailedException
    {
        InputStream in = null;
        try {
            final OutputStream out = _request("deleteAddressBook", true);
            // The reference is marshalled through its helper so the struct's fields go out in IDL
            // order.
            FolderReferenceHelper.write(out, bookReference);
            in = _invoke(out);
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            // The retry has no result to assign, so control simply returns once the resent call
            // completes.
            deleteAddressBook(bookReference);
        } finally {
            _releaseReply(in);
        }
    }

    public FolderReference renameAddressBook(final FolderReference bookReference, final String newName)
            throws RequestFailedException
    {
        InputStream in = null;
        FolderReference returnValue;
        try {
            final OutputStream out = _request("renameAddressBook", true);
            // Reference first, then the new name; swapping these writes would desynchronise the
            // server's unmarshalling.
            FolderReferenceHelper.write(out, bookReference);
            out.write_string(newName);
            in = _invoke(out);
            // The renamed book comes back as a fresh FolderReference rather than reusing the one
            // passed in.
            final FolderReference result = FolderReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = renameAddressBook(bookReference, newName);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    public ItemReference[] getContacts(final FolderReference folderReference)
            throws RequestFailedException
    {
        InputStream in = null;
        ItemReference[] returnValue;
        try {
            final OutputStream out = _request("getContacts", true);
            FolderReferenceHelper.write(out, folderReference);
            in = _invoke(out);
            // Contacts are listed as item references only; their content is fetched separately
            // with getContact.
            final ItemReference[] result = ItemReferenceListHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = getContacts(folderReference);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Reads one contact's data, identified by folder reference plus document id.
     */
    public String getContact(final FolderReference folderReference, final String documentID)
            throws NonexistentContactException, RequestFailedException
    {
        InputStream in = null;
        String returnValue;
        try {
            final OutputStream out = _request("getContact", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            in = _invoke(out);
            // VCardHelper reads the vCard typedef, which maps to a Java String.
            final String result = VCardHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            // Two declared exceptions are checked by exact id; since the ids differ, the order of
            // the checks does not change the outcome, and anything else still falls through to
            // MARSHAL.
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/NonexistentContactException:1.0")) {
                throw NonexistentContactExceptionHelper.read(in);
            }
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = getContact(folderReference, documentID);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Sends the whole vCard for the given document id and receives the item reference the server
     * reports for it.
     */
    public ItemReference updateContact(final FolderReference folderReference, final String documentID, final String vcard)
            throws RequestFailedException
    {
        InputStream in = null;
        ItemReference returnValue;
        try {
            final OutputStream out = _request("updateContact", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            // The vCard is written last, after the folder reference and document id, matching the
            // IDL parameter order.
            VCardHelper.write(out, vcard);
            in = _invoke(out);
            final ItemReference result = ItemReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = updateContact(folderReference, documentID, vcard);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Deletes one contact; a missing contact arrives as NonexistentContactException rather than a
     * generic failure.
     */
    public void deleteContact(final FolderReference folderReference, final String documentID)
            throws NonexistentContactException, RequestFailedException
    {
        InputStream in = null;
        try {
            final OutputStream out = _request("deleteContact", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            in = _invoke(out);
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            // The nonexistent-contact id is checked first, but the distinct ids make either order
            // give the same result.
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/NonexistentContactException:1.0")) {
                throw NonexistentContactExceptionHelper.read(in);
            }
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            deleteContact(folderReference, documentID);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Mirrors createAddressBook for calendars: one name argument out, one FolderReference back.
     */
    public FolderReference createCalendar(final String calendarName)
            throws RequestFailedException
    {
        InputStream in = null;
        FolderReference returnValue;
        try {
            final OutputStream out = _request("createCalendar", true);
            out.write_string(calendarName);
            in = _invoke(out);
            final FolderReference result = FolderReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = createCalendar(calendarName);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Mirrors deleteAddressBook: only the reference is sent and no result is read.
     */
    public void deleteCalendar(final FolderReference calendarReference)
            throws RequestFailedException
    {
        InputStream in = null;
        try {
            final OutputStream out = _request("deleteCalendar", true);
            FolderReferenceHelper.write(out, calendarReference);
            in = _invoke(out);
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            deleteCalendar(calendarReference);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Same marshalling order as renameAddressBook: reference, then the new name.
     */
    public FolderReference renameCalendar(final FolderReference calendarReference, final String newName)
            throws RequestFailedException
    {
        InputStream in = null;
        FolderReference returnValue;
        try {
            final OutputStream out = _request("renameCalendar", true);
            FolderReferenceHelper.write(out, calendarReference);
            out.write_string(newName);
            in = _invoke(out);
            final FolderReference result = FolderReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = renameCalendar(calendarReference, newName);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Returns event item references for one folder, read as a sequence by ItemReferenceListHelper.
     */
    public ItemReference[] getEvents(final FolderReference folderReference)
            throws RequestFailedException
    {
        InputStream in = null;
        ItemReference[] returnValue;
        try {
            final OutputStream out = _request("getEvents", true);
            FolderReferenceHelper.write(out, folderReference);
            in = _invoke(out);
            final ItemReference[] result = ItemReferenceListHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = getEvents(folderReference);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Sends an event in VEvent form for a document id and returns the server's item reference for
     * the stored event.
     */
    public ItemReference updateEvent(final FolderReference folderReference, final String documentID, final String vevent)
            throws RequestFailedException
    {
        InputStream in = null;
        ItemReference returnValue;
        try {
            final OutputStream out = _request("updateEvent", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            // VEventHelper marshals the event text as the VEvent typedef, after the two
            // identifying arguments.
            VEventHelper.write(out, vevent);
            in = _invoke(out);
            final ItemReference result = ItemReferenceHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = updateEvent(folderReference, documentID, vevent);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Reads a single event's VEvent data; the event-specific exception replaces the contact one
     * used by getContact.
     */
    public String getEvent(final FolderReference folderReference, final String documentID)
            throws NonexistentEventException, RequestFailedException
    {
        InputStream in = null;
        String returnValue;
        try {
            final OutputStream out = _request("getEvent", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            in = _invoke(out);
            final String result = VEventHelper.read(in);
            returnValue = result;
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            // A server-side lookup miss is reported through this id and rethrown as
            // NonexistentEventException.
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/NonexistentEventException:1.0")) {
                throw NonexistentEventExceptionHelper.read(in);
            }
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            returnValue = getEvent(folderReference, documentID);
        } finally {
            _releaseReply(in);
        }
        return returnValue;
    }

    /**
     * Deletes one event; the exception handling matches deleteContact but with the event exception
     * id.
     */
    public void deleteEvent(final FolderReference folderReference, final String documentID)
            throws NonexistentEventException, RequestFailedException
    {
        InputStream in = null;
        try {
            final OutputStream out = _request("deleteEvent", true);
            FolderReferenceHelper.write(out, folderReference);
            out.write_string(documentID);
            in = _invoke(out);
        } catch (final ApplicationException ex) {
            in = ex.getInputStream();
            final String _id = ex.getId();
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/NonexistentEventException:1.0")) {
                throw NonexistentEventExceptionHelper.read(in);
            }
            if (_id.equals("IDL:com/peltetix/server/connectors/wpmail/remote/RequestFailedException:1.0")) {
                throw RequestFailedExceptionHelper.read(in);
            }
            throw new MARSHAL(_id);
        } catch (final RemarshalException _rm) {
            deleteEvent(folderReference, documentID);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Repository ids reported by _ids(); its single entry names the WPMailAPI interface this stub
     * stands for.
     */
    private static String[] ids = {
            "IDL:com/peltetix/server/connectors/wpmail/remote/WPMailAPI:1.0"
    };

    public String[] _ids()
    {
        try {
            // The static array is shared by every stub, so a clone is handed out to keep callers
            // from changing it.
            return (String[]) ids.clone();
        } catch (final Throwable e) {
            // Cloning an array throws no checked exception; the catch only passes anything
            // unexpected on unchanged, and throw in front of sneakyThrow satisfies the compiler
            // even though that call never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * Custom deserialization: the stub is rebuilt from the stringified object reference that
     * writeObject stored.
     */
    private void readObject(final ObjectInputStream s)
            throws IOException
    {
        final String str = s.readUTF();
        String args[] = null;
        Properties props = null;
        // With null args and properties the ORB starts from its default configuration, then turns
        // the string back into an object reference.
        final org.omg.CORBA.Object obj = ORB.init(args, props).string_to_object(str);
        // The cast assumes the ORB returns an ObjectImpl; its delegate is borrowed so this stub
        // talks to the same remote object.
        final Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Custom serialization: only the object reference, as a string, is written, never any local
     * state.
     */
    private void writeObject(final ObjectOutputStream s)
            throws IOException
    {
        String args[] = null;
        Properties props = null;
        // object_to_string needs this stub's delegate, so an unbound stub cannot be serialized
        // this way.
        final String str = ORB.init(args, props).object_to_string(this);
        // writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException
        // beyond that; readObject reads it back with the matching readUTF.
        s.writeUTF(str);
    }

    // Rethrows any throwable without declaring it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates untouched; callers infer T as an unchecked type, and the method never returns
        // normally.
        throw (T) t;
    }

}
