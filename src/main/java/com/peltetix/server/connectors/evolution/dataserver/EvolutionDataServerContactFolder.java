/*
 * Keeps an Evolution address book in step with the connector's stored contacts. Each operation
 * clears responseReceived, sends an asynchronous request to the Book, and then blocks in
 * handleEvolutionResponse. It wakes when a BookListener callback below records the status, and any
 * uid, vCard or contact list, in the shared fields. Those fields hold a single answer, so requests
 * go out one at a time. setAddressbook must succeed before the item methods, which all check for a
 * book first. Created and updated contacts are read back, so their stored CRC matches the text
 * that later change scans hash.
 */
package com.peltetix.server.connectors.evolution.dataserver;

import Bonobo.Unknown;

import com.ralrarex.logging.Logger;
import com.peltetix.common.CRC;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.EvolutionBaseItem;
import com.peltetix.server.connectors.evolution.EvolutionContactFolder;
import com.peltetix.server.connectors.evolution.EvolutionContactItem;
import com.peltetix.server.connectors.evolution.EvolutionFolder;
import com.peltetix.server.connectors.evolution.EvolutionStoredItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.ALMEVIK.Evolution.Addressbook.Book;
import org.ALMEVIK.Evolution.Addressbook.BookChangeItem;
import org.ALMEVIK.Evolution.Addressbook.BookListenerOperations;
import org.ALMEVIK.Evolution.Addressbook.BookView;
import org.ALMEVIK.Evolution.Addressbook.BookListenerPackage.CallStatus;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * An address book of the Evolution data server. The book answers every request through this
 * folder's BookListener callbacks; each request waits for its answer as the calendar folders do.
 */
public class EvolutionDataServerContactFolder extends EvolutionFolder implements BookListenerOperations
{
    private static final Logger logger = Logger.getLogger( EvolutionDataServerContactFolder.class.getName() );

    /**
     * One EscapedEncoder serves as both the encoder and the decoder of every VCardFormat this
     * folder builds; the cast needs the class to implement both.
     */
    private static final Encoder escapedEncoder = new EscapedEncoder();
    private static final Decoder escapedDecoder = ( Decoder )escapedEncoder;

    /** The status the book answers for a contact it does not hold. */
    private static final int CONTACT_NOT_FOUND = CallStatus._ContactNotFound;

    private Book addressbook = null;

    /** Maps each contact's uid to its vCard, as last listed by the book. */
    private Map contactMap = new HashMap();

    /**
     * Set false before each request and true by notifyResponseReceived; volatile, so the waiting
     * thread sees what the callback thread wrote.
     */
    private volatile boolean responseReceived = false;
    /**
     * Status of the last answer, compared by callers against CallStatus._Success and
     * CONTACT_NOT_FOUND.
     */
    private volatile int responseStatus = 0;
    /**
     * Text of the last contact fetched through getContact, read right after the wait returns.
     */
    private volatile String currentVCard = null;
    /**
     * Uid that the book assigned in its last notifyContactCreated answer.
     */
    private volatile String currentId = null;

    public EvolutionDataServerContactFolder( ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemManager inStoredItemManager )
    {
        super( displayName, entityGuid, StoredItemType.contacts, evolutionGuid, isPersonal );
    }

    /**
     * Opens the given book; the book is created unless createIfNeeded is false.
     */
    public void setAddressbook( Book inAddressbook, boolean createIfNeeded ) throws DataRepositoryException
    {
        // The field is set before the open request so that notifyBookOpened can clear it again if
        // the book fails to open.
        addressbook = inAddressbook;
        // Cleared before the request is sent, so an answer that arrives before the wait starts is
        // still seen; clearing it after sending could erase that answer.
        responseReceived = false;
        // The book's open call receives the negation of createIfNeeded.
        addressbook.open( createIfNeeded == false );
        // Throws on any status other than success, so the caller never goes on with a book that
        // did not open.
        handleEvolutionResponse( false );
    }

    /**
     * Removes the book and its contacts from Evolution.
     */
    public void deleteAddressbook() throws DataRepositoryException
    {
        checkAddressbookStatus();
        responseReceived = false;
        addressbook.remove();
        handleEvolutionResponse( false );
        // Reached only after a successful removal; on failure the exception leaves the field set.
        addressbook = null;
    }

    public boolean isAvailable()
    {
        return addressbook != null;
    }

    protected void createFolderItem( RepositoryItem inRepositoryItem, ConnectorSession connectorSession ) throws DataRepositoryException
    {
        EvolutionContactItem contactItem = ( EvolutionContactItem )inRepositoryItem;
        checkAddressbookStatus();
        
        // The book gives the contact a uid of its own.
        responseReceived = false;
        addressbook.addContact( getVCardString( contactItem.getVCard() ) );
        // Any failure status throws here, so an item is never given a uid for a contact that was
        // not created.
        handleEvolutionResponse( false );
        
        // notifyContactCreated stores the uid before it signals, so currentId holds the new uid
        // once the wait returns.
        contactItem.setLocalGuid( currentId );
        contactItem.getVCard().setUid( currentId );
        // Fetching the saved text gives the CRC that getChangedFolderItems compares against, so
        // the next scan does not report this contact as changed.
        readBack( contactItem );
        logger.debug( "Created the contact with local guid: " + currentId + " in folder: " + getDisplayName() );
    }

    protected void updateFolderItem( RepositoryItem inRepositoryItem, ConnectorSession connectorSession ) throws DataRepositoryException
    {
        EvolutionContactItem contactItem = ( EvolutionContactItem )inRepositoryItem;
        checkAddressbookStatus();
        
        // An item never created in this book is created instead and gets its uid from the book.
        if ( contactItem.getLocalGuid() == null )
        {
            createFolderItem( contactItem, connectorSession );
            return;
        }
        
        // modifyContact receives only the vCard text, so the uid inside it must be the local guid.
        contactItem.getVCard().setUid( contactItem.getLocalGuid() );
        responseReceived = false;
        addressbook.modifyContact( getVCardString( contactItem.getVCard() ) );
        
        // Failures are returned rather than thrown, so a missing contact can be told apart from
        // other errors.
        int callStatus = handleEvolutionResponse( true );
        
        // A contact removed from the book since the last scan is created anew, which gives the
        // item a new uid.
        if ( callStatus == CONTACT_NOT_FOUND )
        {
            createFolderItem( contactItem, connectorSession );
        }
        else if ( callStatus != CallStatus._Success )
        {
            throw new DataRepositoryException( "Could not update the contact: " + contactItem.getLocalGuid() + ".  Failed with call status: " + callStatus );
        }
        else
        {
            readBack( contactItem );
        }
    }

    protected void deleteFolderItem( String localGuid, ConnectorSession connectorSession ) throws DataRepositoryException
    {
        checkAddressbookStatus();
        responseReceived = false;
        addressbook.removeContacts( new String[] { localGuid } );
        
        int callStatus = handleEvolutionResponse( true );
        
        // A contact that is already gone counts as deleted.
        if ( callStatus != CallStatus._Success && callStatus != CONTACT_NOT_FOUND )
        {
            throw new DataRepositoryException( "Could not remove the contact: " + localGuid + ".  Failed with call status: " + callStatus );
        }
    }

    protected RepositoryItem getFolderItem( String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem ) throws DataRepositoryException
    {
        checkAddressbookStatus();
        
        // Only a missing contact yields null; on success currentVCard holds the text that is
        // parsed and hashed below.
        if ( getContact( localGuid ) == CONTACT_NOT_FOUND )
        {
            logger.debug( "Could not find the contact with local guid: " + localGuid );
            return null;
        }
        
        EvolutionBaseItem retItem = EvolutionBaseItem.getContactRepositoryItem( localGuid, parseVCard( currentVCard ), new GregorianCalendar() );
        // The CRC is taken over the raw text from the book, the same text getChangedFolderItems
        // hashes, so the two agree.
        retItem.setItemCRC( CRC.quick( currentVCard ) );
        
        return retItem;
    }

    /**
     * Lists the book's contacts and sorts them by the CRC of their vCard against the stored items.
     */
    protected void getChangedFolderItems( Map storedItemsMap, ConnectorSession connectorSession, Vector createdGuids, Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate ) throws DataRepositoryException
    {
        checkAddressbookStatus();
        responseReceived = false;
        addressbook.getContactList( "(contains \"x-evolution-any-field\" \"\")" );
        // notifyContactListRequested refills contactMap before it signals, so the map holds the
        // whole list once this returns.
        handleEvolutionResponse( false );
        
        // Locked because the callback thread rebuilds this same map.
        synchronized( contactMap )
        {
            Iterator keyIter = contactMap.keySet().iterator();
            
            while ( keyIter.hasNext() )
            {
                String uid = ( String )keyIter.next();
                // Removing each matched entry from the caller's map leaves only stored items with
                // no contact in the book. Example: the book holds A and B, and the stored items
                // are B (with another CRC) and C. A is reported as created, B as updated, and C's
                // local guid as deleted.
                EvolutionStoredItem storedItem = ( EvolutionStoredItem )storedItemsMap.remove( uid );
                
                if ( storedItem == null )
                {
                    createdGuids.add( uid );
                }
                else if ( CRC.quick( ( String )contactMap.get( uid ) ) != storedItem.getItemCRC() )
                {
                    updatedGuids.add( uid );
                }
            }
        }
        
        // The stored items left belong to contacts the book no longer holds.
        Iterator keyIter = storedItemsMap.values().iterator();
        
        while ( keyIter.hasNext() )
        {
            deletedGuids.add( ( ( StoredItem )keyIter.next() ).getLocalGuid() );
        }
    }

    /**
     * Reads the contact back from the book to keep the CRC of the text the book holds.
     */
    private void readBack( EvolutionBaseItem contactItem ) throws DataRepositoryException
    {
        // Any status but success throws, including a contact that vanished between the write and
        // this read.
        if ( getContact( contactItem.getLocalGuid() ) != CallStatus._Success )
        {
            throw new DataRepositoryException( "The contact: " + contactItem.getLocalGuid() + " could not be read back." );
        }
        contactItem.setItemCRC( CRC.quick( currentVCard ) );
        contactItem.setLastModifiedDate( new GregorianCalendar() );
    }

    /**
     * Returns the raw status so callers decide how to treat a missing contact; the text arrives in
     * currentVCard through notifyContactRequested.
     */
    private int getContact( String localGuid ) throws DataRepositoryException
    {
        responseReceived = false;
        addressbook.getContact( localGuid );
        return handleEvolutionResponse( true );
    }

    private String getVCardString( VCard vcard ) throws DataRepositoryException
    {
        try
        {
            // Builds a new VCardFormat on each call; any failure becomes a DataRepositoryException
            // that carries the cause.
            return new VCardFormat( escapedEncoder, escapedDecoder ).format( vcard );
        }
        catch( Exception e )
        {
            throw new DataRepositoryException( "Could not format the contact for Evolution.", e );
        }
    }

    private VCard parseVCard( String vcardString ) throws DataRepositoryException
    {
        try
        {
            return new VCardFormat( escapedEncoder, escapedDecoder ).parse( vcardString );
        }
        catch( Exception e )
        {
            throw new DataRepositoryException( "Could not parse the Evolution contact:\n" + vcardString, e );
        }
    }

    private void checkAddressbookStatus() throws DataRepositoryException
    {
        if ( addressbook == null )
        {
            throw new DataRepositoryException( "The address book for the folder: " + getDisplayName() + " is not accessible." );
        }
    }

    /**
     * Waits up to 30 seconds for the answer to the last request.
     * 
     * @param allowFailure Whether a status other than success is returned instead of thrown.
     * @return the status of the answer
     */
    protected synchronized int handleEvolutionResponse( boolean allowFailure ) throws DataRepositoryException
    {
        // Waits in steps of 10 seconds, at most three, and stops as soon as an answer is recorded.
        // wait releases this object's lock so notifyResponseReceived can enter, and the loop
        // condition covers wakeups that bring no answer.
        for ( int x = 0; x < 3 && responseReceived == false; x++ )
        {
            try { wait( 10000 ); } catch( Exception e ) {}
        }
        
        if ( responseReceived == false )
        {
            throw new DataRepositoryException( "No response received from Evolution for the request... waited 30 seconds." );
        }
        
        // With allowFailure true, every status is handed back, and the callers compare it
        // themselves.
        if ( responseStatus != CallStatus._Success && allowFailure == false )
        {
            throw new DataRepositoryException( "The request was not successful and failed with status: " + responseStatus );
        }
        
        return responseStatus;
    }

    protected synchronized void notifyResponseReceived( int inStatus )
    {
        // The flag and status are set under the lock the waiter holds between its checks, so the
        // waiter sees both together.
        responseReceived = true;
        responseStatus = inStatus;
        notify();
    }

    /*
     * The BookListener callbacks.
     */
    public void notifyContactCreated( CallStatus status, String id )
    {
        // The uid is stored before the signal, so the waiting thread can read it as soon as it
        // wakes.
        currentId = id;
        notifyResponseReceived( status.value() );
    }

    public void notifyContactsRemoved( CallStatus status )
    {
        notifyResponseReceived( status.value() );
    }

    public void notifyContactModified( CallStatus status )
    {
        notifyResponseReceived( status.value() );
    }

    public void notifyBookOpened( CallStatus status )
    {
        logger.debug( "The address book: " + getDisplayName() + " was opened with status: " + status.value() );
        
        // A failed open drops the book, so isAvailable turns false and later requests fail in
        // checkAddressbookStatus.
        if ( status.value() != CallStatus._Success )
        {
            addressbook = null;
        }
        notifyResponseReceived( status.value() );
    }

    public void notifyBookRemoved( CallStatus status )
    {
        notifyResponseReceived( status.value() );
    }

    public void notifyContactRequested( CallStatus status, String vcard )
    {
        currentVCard = vcard;
        notifyResponseReceived( status.value() );
    }

    public void notifyContactListRequested( CallStatus status, String[] contacts )
    {
        synchronized( contactMap )
        {
            // The map is rebuilt from scratch on each listing. A contact whose uid cannot be read
            // is logged and left out, and of two contacts with the same uid the later text is
            // kept.
            contactMap.clear();
            
            for ( int x = 0; x < contacts.length; x++ )
            {
                try
                {
                    contactMap.put( EvolutionContactFolder.getVCardUID( contacts[ x ] ), contacts[ x ] );
                }
                catch( DataRepositoryException e )
                {
                    logger.error( e );
                }
            }
        }
        notifyResponseReceived( status.value() );
    }

    public void notifyProgress( String statusMessage, short percent )
    {
        logger.debug( "Progress of the address book: " + getDisplayName() + ": " + statusMessage + " " + percent );
    }

    public void notifyAuthRequired()
    {
        logger.debug( "The address book: " + getDisplayName() + " requires authentication." );
    }

    /**
     * Callbacks for requests this folder does not send; they leave the response fields untouched
     * and wake no waiter.
     */
    public void notifyViewRequested( CallStatus status, BookView view ) {}
    public void notifyChangesRequested( CallStatus status, BookChangeItem[] changes ) {}
    public void notifySupportedFields( CallStatus status, String[] fields ) {}
    public void notifyAuthResult( CallStatus status ) {}
    public void notifySupportedAuthMethods( CallStatus status, String[] authMethods ) {}
    public void notifyWritable( boolean writable ) {}
    public void notifyConnectionStatus( boolean connected ) {}

    public Unknown queryInterface( String repoid )
    {
        throw new UnsupportedOperationException();
    }

    public void ref() {}
    public void unref() {}
}
