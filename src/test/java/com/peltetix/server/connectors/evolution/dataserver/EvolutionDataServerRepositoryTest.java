/*
 * Tests EvolutionDataServerRepository against a CORBA data server started in-process.
 * startRepository shuts down any earlier server, starts one that speaks the given version, and
 * initializes a new repository. user.home stays one temp folder for the whole class, so stores
 * written by one test remain on disk for the next. Tests create folders and items through the
 * repository, check the stored text directly in each folder's ItemStore under home/.evolution, and
 * check which folder classes each version string selects.
 */
package com.peltetix.server.connectors.evolution.dataserver;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.EvolutionBaseItem;
import com.peltetix.server.connectors.evolution.EvolutionCalendarItem;
import com.peltetix.server.connectors.evolution.EvolutionContactItem;
import com.peltetix.server.connectors.evolution.EvolutionStoredItem;
import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.vcard.VCardFormat;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import standin.evolution.EvolutionDataServer;
import standin.evolution.ItemStore;

/**
 * The Evolution data server repository and its folders against the data server stand-in, on
 * loopback, in a home folder of their own.
 */
public class EvolutionDataServerRepositoryTest
{
    /**
     * The ORB of the current data server; startRepository and stopStandIn both shut it down.
     */
    private static ORB standIn;
    private static String home;
    /**
     * Created when the class loads; its logged-in entity is stubbed in startStandIn before any
     * test runs.
     */
    private static ConnectorSession session = mock( ConnectorSession.class );

    @BeforeClass
    public static void startStandIn() throws Exception
    {
        home = Files.createTempDirectory( "evolution-home" ).toString();
        // store builds its paths from this same home, which is where the test reads back what the
        // repository wrote.
        System.setProperty( "user.home", home );
        // OAIAddr is set before startRepository starts the first ORB.
        System.setProperty( "OAIAddr", "127.0.0.1" );
        when( session.getLoggedInEntity() ).thenReturn( new ServerEntity( "user-guid", "User" ) );
    }

    @AfterClass
    public static void stopStandIn()
    {
        EvolutionDataServer.unpublish();
        // false tells the ORB not to wait for pending requests to complete.
        standIn.shutdown( false );
    }

    private static EvolutionDataServerRepository startRepository( String versions ) throws Exception
    {
        // Only one data server is published at a time: the previous one is unpublished and its ORB
        // shut down before the next one starts.
        if ( standIn != null )
        {
            EvolutionDataServer.unpublish();
            standIn.shutdown( false );
        }
        standIn = EvolutionDataServer.start( versions );
        EvolutionDataServerRepository repository = new EvolutionDataServerRepository();
        // The repository is built and initialized only after the new server is running.
        repository.initialize();
        return repository;
    }

    private static EvolutionCalendarItem event( String uid, String summary ) throws Exception
    {
        ICalendarFormat format = new ICalendarFormat( new EscapedEncoder(), new EscapedEncoder() );
        return new EvolutionCalendarItem( format.parse( new StringBuffer( "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:" + uid + "\r\nSUMMARY:" + summary
            + "\r\nDTSTART:20050301T100000Z\r\nDTEND:20050301T110000Z\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n" ) ) );
    }

    /** A folder key of an entity and a type. */
    private static FolderKey key( String entityGuid, StoredItemType itemType )
    {
        FolderKey key = mock( FolderKey.class );
        when( key.getEntityGuid() ).thenReturn( entityGuid );
        when( key.getItemType() ).thenReturn( itemType );
        // Besides the entity and type, this mock answers the folder-kind checks, each true only
        // for its own item type.
        when( key.isCalendarFolder() ).thenReturn( itemType == StoredItemType.calendar );
        when( key.isContactsFolder() ).thenReturn( itemType == StoredItemType.contacts );
        when( key.isTasksFolder() ).thenReturn( itemType == StoredItemType.tasks );
        return key;
    }

    private static ItemStore store( String type, FolderKey key, EvolutionDataServerRepository repository ) throws Exception
    {
        String uid = ( ( com.peltetix.server.connectors.evolution.EvolutionFolder )repository.getFolder( key ) ).getEvolutionGuid();
        // A folder's local store sits under home/.evolution/<type>/local/ and is named by the
        // folder's Evolution GUID.
        return ItemStore.get( "file://" + home + "/.evolution/" + type + "/local/" + uid, false );
    }

    @Test
    public void eventsAndContactLandInTheDataServerAndChangesAreFound() throws Exception
    {
        EvolutionDataServerRepository repository = startRepository( "1.2" );
        ServerEntity team = new ServerEntity( "team-guid", "Team" );
        FolderKey calendarKey = key( "team-guid", StoredItemType.calendar );
        FolderKey contactsKey = key( "team-guid", StoredItemType.contacts );
        
        repository.createFolder( calendarKey, "Team Calendar", team, session );
        repository.createFolder( contactsKey, "Team Contacts", team, session );
        // Data server version 1.2 selects the version24 calendar folder class, while
        // dataServer10UsesTheVersion20Folders shows that 1.0 selects version20.
        assertTrue( repository.getFolder( calendarKey ) instanceof com.peltetix.server.connectors.evolution.dataserver.version24.DataServerCalendarFolder );
        assertTrue( repository.getAllowedPersonalFolderNames( StoredItemType.calendar ).contains( "Personal" ) );
        
        EvolutionCalendarItem first = event( "server-1", "Planning" );
        EvolutionCalendarItem second = event( "server-2", "Review" );
        repository.createItem( first, calendarKey, session );
        repository.createItem( second, calendarKey, session );
        
        EvolutionContactItem contact = new EvolutionContactItem( new VCardFormat( new EscapedEncoder(), new EscapedEncoder() ).parse( "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Smith\r\nN:Smith;Ann\r\nEND:VCARD\r\n" ) );
        repository.createItem( contact, contactsKey, session );
        
        ItemStore calendar = store( "calendar", calendarKey, repository );
        // The calendar store holds only the two events; the contact went to its own folder's
        // addressbook store.
        assertEquals( 2, calendar.size() );
        assertTrue( calendar.get( first.getLocalGuid() ).indexOf( "SUMMARY:Planning" ) != -1 );
        // The contact's local GUID is assigned on creation with the pas-id- prefix; the parsed
        // vCard has no UID.
        assertTrue( contact.getLocalGuid().startsWith( "pas-id-" ) );
        assertTrue( store( "addressbook", contactsKey, repository ).get( contact.getLocalGuid() ).indexOf( "FN:Ann Smith" ) != -1 );
        
        EvolutionBaseItem readBack = ( EvolutionBaseItem )repository.getItem( second.getLocalGuid(), calendarKey, session, null );
        assertTrue( ( ( EvolutionCalendarItem )readBack ).getVCalendar().getEvent().getFieldValue( "SUMMARY" ).toString().indexOf( "Review" ) != -1 );
        assertNotNull( repository.getItem( contact.getLocalGuid(), contactsKey, session, null ) );
        
        // The stored items as the synchronization keeps them, then a change made in Evolution
        HashMap storedItems = new HashMap();
        RepositoryItem[] items = { first, second };
        
        for ( int x = 0; x < items.length; x++ )
        {
            EvolutionStoredItem storedItem = new EvolutionStoredItem();
            storedItem.setLocalGuid( items[ x ].getLocalGuid() );
            // updateStoredItem records each item's current state into its EvolutionStoredItem, and
            // the map is keyed by local GUID, as the getChangedItems call below is given it.
            repository.updateStoredItem( calendarKey, items[ x ], storedItem );
            storedItems.put( items[ x ].getLocalGuid(), storedItem );
        }
        // Waiting over a second keeps the edit below out of the second in which the state was
        // recorded, so that only the second event reads as changed.
        Thread.sleep( 1100 );
        // The edit goes straight into the store without the repository, like a change made in
        // Evolution; modify must report success.
        assertTrue( calendar.modify( calendar.get( second.getLocalGuid() ).replace( "SUMMARY:Review", "SUMMARY:Review moved" ), false ) );
        
        Vector created = new Vector(), updated = new Vector(), deleted = new Vector();
        repository.getChangedItems( calendarKey, storedItems, session, created, updated, deleted, null );
        assertEquals( 0, created.size() );
        assertEquals( 1, updated.size() );
        assertEquals( second.getLocalGuid(), updated.elementAt( 0 ) );
        assertEquals( 0, deleted.size() );
        
        // An object the data server does not know
        assertNull( repository.getItem( "no-such-uid", calendarKey, session, null ) );
        // Deleting a UID the data server does not know must not throw.
        repository.deleteItem( "no-such-uid", calendarKey, session );
        assertNull( repository.getItem( "no-such-contact", contactsKey, session, null ) );
    }

    @Test
    public void dataServer10UsesTheVersion20Folders() throws Exception
    {
        EvolutionDataServerRepository repository = startRepository( "1.0" );
        FolderKey tasksKey = key( "team-guid", StoredItemType.tasks );
        
        repository.createFolder( tasksKey, "Team Tasks", new ServerEntity( "team-guid", "Team" ), session );
        assertTrue( repository.getFolder( tasksKey ) instanceof com.peltetix.server.connectors.evolution.dataserver.version20.DataServerTaskFolder );
    }

    @Test
    public void testGConfAddsAnEventThroughTheCalendarListener() throws Exception
    {
        // Only the 1.0 data server started here is needed; the returned repository is discarded.
        startRepository( "1.0" );
        com.peltetix.server.connectors.evolution.TestGConf.main( new String[ 0 ] );
        assertEquals( 1, com.peltetix.server.connectors.evolution.TestGConf.eventList.size() );
    }
    @Test
    public void textAboveLatin1KeepsTheCharactersAfterIt() throws Exception
    {
        EvolutionDataServerRepository repository = startRepository( "1.2" );
        FolderKey calendarKey = key( "trip-guid", StoredItemType.calendar );
        repository.createFolder( calendarKey, "Trip Calendar", new ServerEntity( "trip-guid", "Trip" ), session );
        
        EvolutionCalendarItem trip = event( "server-3", "\u6771\u4eac trip" );
        repository.createItem( trip, calendarKey, session );
        // Each of the two characters outside Latin-1 is stored as '?', and the text after them is
        // kept.
        assertTrue( store( "calendar", calendarKey, repository ).get( trip.getLocalGuid() ).indexOf( "SUMMARY:?? trip" ) != -1 );
    }
    @Test
    public void aDeletedExtraFolderIsNoLongerFound() throws Exception
    {
        EvolutionDataServerRepository repository = startRepository( "1.2" );
        FolderKey keptKey = key( "kept-guid", StoredItemType.calendar );
        FolderKey goneKey = key( "gone-guid", StoredItemType.calendar );
        repository.createFolder( keptKey, "Kept Calendar", new ServerEntity( "kept-guid", "Kept" ), session );
        repository.createFolder( goneKey, "Gone Calendar", new ServerEntity( "gone-guid", "Gone" ), session );
        
        Vector keys = new Vector();
        keys.add( keptKey );
        // Only keptKey is listed, so the Gone folder counts as extra and is removed.
        repository.deleteExtraServerFolders( keys, session );
        assertNotNull( repository.getFolder( keptKey ) );
        try
        {
            // The removed folder's key must make getFolder throw DataRepositoryException rather
            // than return null.
            repository.getFolder( goneKey );
            fail();
        }
        catch ( com.peltetix.server.connectors.DataRepositoryException e )
        {
        }
    }
}
