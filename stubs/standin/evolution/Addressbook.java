package standin.evolution;

import Bonobo.Unknown;

import org.ALMEVIK.Evolution.Addressbook.BookFactoryPOA;
import org.ALMEVIK.Evolution.Addressbook.BookListener;
import org.ALMEVIK.Evolution.Addressbook.BookPOA;
import org.ALMEVIK.Evolution.Addressbook.BookListenerPackage.CallStatus;

/**
 * Part of the Evolution data server stand-in: the address book factory and the address books
 * (GNOME::Evolution::Addressbook). Every book request is answered through the book's listener.
 */
public class Addressbook extends BookFactoryPOA
{
    public org.ALMEVIK.Evolution.Addressbook.Book getBook( String source, BookListener listener )
    {
        try
        {
            return new Book( source, listener )._this( _orb() );
        }
        catch( Exception e )
        {
            throw new org.omg.CORBA.INTERNAL( e.toString() );
        }
    }

    /**
     * Reference counting does nothing in this stub, and queryInterface gives null for every
     * repository id, unlike Bonobo, which counts references and gives the object when it supports
     * the requested interface.
     */
    public void ref() {}
    public void unref() {}
    public Unknown queryInterface( String repoid ) { return null; }

    /** An address book: its contacts live in the ItemStore of its source. */
    static class Book extends BookPOA
    {
        private final String source;
        private final BookListener listener;
        private ItemStore store = null;

        Book( String source, BookListener listener )
        {
            this.source = source;
            this.listener = listener;
        }

        private static CallStatus status( boolean ok, CallStatus failure )
        {
            return ok ? CallStatus.Success : failure;
        }

        public void open( boolean onlyIfExists )
        {
            store = ItemStore.get( source, onlyIfExists == false );
            listener.notifyBookOpened( status( store != null, CallStatus.NoSuchBook ) );
        }

        public void remove()
        {
            listener.notifyBookRemoved( status( ItemStore.removeStore( source ), CallStatus.NoSuchBook ) );
            store = null;
        }

        public void getContact( String id )
        {
            String vcard = store == null ? null : store.get( id );
            listener.notifyContactRequested( status( vcard != null, CallStatus.ContactNotFound ), vcard == null ? "" : vcard );
        }

        public void getContactList( String query )
        {
            listener.notifyContactListRequested( status( store != null, CallStatus.NoSuchBook ), store == null ? new String[ 0 ] : store.query( query ) );
        }

        public void addContact( String vcard )
        {
            String id = store == null ? null : store.create( vcard, true );
            listener.notifyContactCreated( status( id != null, CallStatus.NoSuchBook ), id == null ? "" : id );
        }

        public void modifyContact( String vcard )
        {
            listener.notifyContactModified( status( store != null && store.modify( vcard, true ), CallStatus.ContactNotFound ) );
        }

        public void removeContacts( String[] ids )
        {
            boolean found = store != null;
            
            for ( int x = 0; found && x < ids.length; x++ )
            {
                found = store.remove( ids[ x ] );
            }
            listener.notifyContactsRemoved( status( found, CallStatus.ContactNotFound ) );
        }

        public String getStaticCapabilities()
        {
            return "local,do-initial-query,bulk-removes";
        }

        public void authenticateUser( String user, String passwd, String authMethod ) { listener.notifyAuthResult( CallStatus.UnsupportedAuthenticationMethod ); }
        /**
         * Change tracking and the supported-field list always answer OtherError with empty arrays
         * in this stub, unlike Evolution's local address books, which report their changes and
         * fields.
         */
        public void getChanges( String changeId ) { listener.notifyChangesRequested( CallStatus.OtherError, new org.ALMEVIK.Evolution.Addressbook.BookChangeItem[ 0 ] ); }
        public void getSupportedFields() { listener.notifySupportedFields( CallStatus.OtherError, new String[ 0 ] ); }
        public void getSupportedAuthMethods() { listener.notifySupportedAuthMethods( CallStatus.Success, new String[ 0 ] ); }
        public void cancelOperation() {}

        public void ref() {}
        public void unref() {}
        public Unknown queryInterface( String repoid ) { return null; }
    }
}
