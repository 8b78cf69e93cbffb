/*
 * Exercises ExchangeConnector and ExchangeFolder against a local Exchange server from
 * standin.exchange. That server is started once for the class with a single user, and the shared
 * server object is pointed at its URL. The first tests call the connector and folders directly,
 * and contacts are written by PROPPATCH and read back. The later tests put user, server, account
 * and folder-connection rows into the database through the static helpers. They then run either
 * FolderConnectionProcessorEvent or the connector's initialize-then-synchronize pair, and check
 * the stored contacts, events, errors and guid maps. Every test depends on startStandIn having set
 * the base URL first.
 */
package com.peltetix.server.connectors.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.withSettings;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.DomParser;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.TimeZone;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCConnectorGuidMap;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCUser;
import com.peltetix.security.AbstractSession;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionHandler;
import com.peltetix.server.TransactionResponse;
import com.peltetix.server.XCServerProperties;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.handlers.ClientInstanceGuidHandler;
import com.peltetix.server.handlers.TransferredItemsHandler;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.XCardFormat;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.MockedConstruction;
import org.objenesis.ObjenesisStd;

/** The connector's calls against the Exchange stand-in: folder lists, the connection check, items over WebDAV. */
public class ExchangeConnectorTest {
    /**
     * Started and stopped once around all tests; the tests reach it only through the URL stored in
     * server.
     */
    static standin.exchange.ExchangeServer standIn;
    /**
     * Shared by every test and copied into database rows by newServerRow and newConnection, so its
     * base URL is only usable after startStandIn has run.
     */
    static ConnectorExternalServer server = new ConnectorExternalServer();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 is passed in, and the URL below is built from getPort after start, so the URL
        // uses the port the running server reports.
        standIn = new standin.exchange.ExchangeServer(0);
        // The only user the server knows; any other password, such as "wrong" below, gives a
        // refused login.
        standIn.addUser("testuser", "secret", "Eastern Standard Time");
        standIn.start();
        server.setBaseUrl("http://127.0.0.1:" + standIn.getPort() + "/exchange/");
        // The same version string newServerRow writes into database server rows.
        server.setServerVersion("2003");
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    /**
     * Builds an unsaved account for the server's one user; only the password varies, which is how
     * tests choose between a working and a refused login.
     */
    static ConnectorAccount account(String password) {
        ConnectorAccount account = new ConnectorAccount();
        account.setUsername("testuser");
        account.setPassword(password);
        return account;
    }

    @Test
    public void availableFoldersArePrivateThenPublicOfTheType() {
        // Exactly two calendar folders are expected, the user's own first; the public one is
        // identified by its full path while its display name is the last path segment.
        Vector folders = new ExchangeConnector().getAvailableFolders(account("secret"), server, StoredItemType.calendar);
        assertEquals(2, folders.size());
        ConnectorExternalFolder mine = (ConnectorExternalFolder)folders.elementAt(0);
        ConnectorExternalFolder shared = (ConnectorExternalFolder)folders.elementAt(1);
        assertEquals("Calendar", mine.getExternalID());
        assertFalse(mine.getIsPublicFolder());
        assertEquals("Projects/Team Calendar", shared.getExternalID());
        assertEquals("Team Calendar", shared.getDisplayName());
        assertTrue(shared.getIsPublicFolder());
    }

    @Test
    public void connectionCheckFailsOnAWrongPassword() {
        // The wrong password must give false and the right one true against the same server, each
        // through a new connector.
        assertFalse(new ExchangeConnector().checkConnection(account("wrong"), server));
        assertTrue(new ExchangeConnector().checkConnection(account("secret"), server));
    }

    /** A PROPPATCH body with non-ASCII text is sent whole (Content-Length counts bytes) and reads back. */
    @Test
    public void nonAsciiContactIsStoredAndReadBack() throws Exception {
        // The folder URL is the connector's base URL for this account with a folder name that
        // contains a space appended.
        String folderUrl = ExchangeConnector.getExchangeBaseUrl(account("secret"), server, true) + "Company Contacts";
        // The last two arguments are the TimeZone values the calendar folder in
        // foldersSyncBothWays receives; contact folders here pass null.
        ExchangeFolder folder = new ExchangeFolder(folderUrl, "testuser", "secret", StoredItemType.contacts, null, null);
        ExchangeContactItem item = new ExchangeContactItem();
        // Each umlaut takes two bytes in UTF-8, so the two non-ASCII letters make the body two
        // bytes longer than its character count, which is the gap a character-based Content-Length
        // would cut off.
        item.setItemXml("<xCard><vCard><n><family>Müller</family><given>Jürgen</given></n></vCard></xCard>");
        item.setServerGuid("server-1");
        // The item is created from convert's result, but its local guid is read from item
        // afterwards; that guid is the key the folder later lists and fetches it by.
        folder.createItem(new ExchangeFormatConverter().convert((com.peltetix.server.connectors.SynchableItem)item));

        Vector created = new Vector();
        // With an empty stored-items map, every item in the folder is new, so the first Vector
        // must receive the local guid of the contact just created.
        folder.getChangedItems(new HashMap(), created, new Vector(), new Vector(), null);
        assertTrue(created.contains(item.getLocalGuid()));
        ExchangeContactItem back = (ExchangeContactItem)folder.getItem(item.getLocalGuid(), null);
        // The format object is needed only so VCardFieldProxy can read the name fields back out of
        // the fetched vCard.
        XCardFormat xcard = new XCardFormat(new XmlEncoder(), new XmlEncoder());
        // getFirst reads the given name and getLast the family name that the xCard carried.
        assertEquals("Jürgen", new VCardFieldProxy(back.getVCard(), xcard).getName().getFirst());
        assertEquals("Müller", new VCardFieldProxy(back.getVCard(), xcard).getName().getLast());
    }

    /** A second work phone is written to Exchange's second business phone and reads back as such. */
    @Test
    public void secondWorkPhoneIsStoredAndReadBack() throws Exception {
        String folderUrl = ExchangeConnector.getExchangeBaseUrl(account("secret"), server, true) + "Company Contacts";
        ExchangeFolder folder = new ExchangeFolder(folderUrl, "testuser", "secret", StoredItemType.contacts, null, null);
        XCardFormat xcard = new XCardFormat(new XmlEncoder(), new XmlEncoder());
        ExchangeContactItem item = new ExchangeContactItem();
        item.setItemXml("<xCard><vCard><n><family>Lane</family><given>Dee</given></n></vCard></xCard>");
        item.setServerGuid("server-2");
        // convert's return value is dropped and item itself is stored below, so this relies on
        // convert filling in item's vCard, which the next line then changes.
        new ExchangeFormatConverter().convert((SynchableItem)item);
        new VCardFieldProxy(item.getVCard(), xcard).setPhoneNumber(VCardFieldProxy.workPhone2, "555-0102", false);
        folder.createItem(item);

        // A change scan runs before getItem, as in the previous test, though all its results are
        // thrown away.
        folder.getChangedItems(new HashMap(), new Vector(), new Vector(), new Vector(), null);
        ExchangeContactItem back = (ExchangeContactItem)folder.getItem(item.getLocalGuid(), null);
        assertEquals("555-0102", new VCardFieldProxy(back.getVCard(), xcard).getPhoneNumber(VCardFieldProxy.workPhone2));
    }

    // ---- the scheduled folder sync, behind the licence check ----

    static final String PASSWORD = "pw-secret";

    /**
     * Returns the same object it inserted, so callers can chain a setter or read the ID the insert
     * filled in, as newUser does with getXCUserID.
     */
    static <T extends com.ralrarex.model.IModel> T insert(IDBConnection db, T row) throws Exception {
        db.executeInsert(row);
        return row;
    }

    /** Puts an item on the stand-in through the connector's own conversion and PROPPATCH. */
    static String put(ExchangeFolder folder, ExchangeBaseItem item, String localGuid, String xml) throws Exception {
        // A null localGuid lets the write assign a new guid, which is returned; passing an
        // existing guid, as the second write of the first contact does, overwrites that item on
        // the server.
        item.setItemXml(xml);
        item.setLocalGuid(localGuid);
        // updateItem serves both the first write and later changes, after the same conversion the
        // connector uses.
        folder.updateItem(new ExchangeFormatConverter().convert((SynchableItem)item));
        return item.getLocalGuid();
    }

    /** Gives a session made without its constructor the maps its constructor would. */
    static void prepare(ServerSession session) throws Exception {
        // Walks ServerSession and each superclass, setting only non-static fields whose declared
        // type is exactly java.util.Map; fields declared as HashMap or another Map subtype are
        // left as they are.
        for (Class c = ServerSession.class; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == Map.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    // Needed because the fields are normally private to the session classes.
                    field.setAccessible(true);
                    field.set(session, new HashMap());
                }
            }
        }
    }

    /** Points the server's item files at a folder of the test (null: back to the settings file). */
    static void itemDirectory(String directory) throws Exception {
        // Passing null clears the property, which the finally block in foldersSyncBothWays uses to
        // return to the settings file.
        if (directory == null) {
            System.clearProperty("xcserver.itemXmlDirectory");
        } else {
            System.setProperty("xcserver.itemXmlDirectory", directory);
        }
        // XCServerProperties keeps its loaded properties in this static field; nulling it makes
        // the next getProperties load again, so the changed system property takes effect.
        Field cached = XCServerProperties.class.getDeclaredField("properties");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    static XCUser newUser(IDBConnection db) throws Exception {
        XCUser user = new XCUser();
        // A fresh lowercase guid as username gives each run its own user in a shared database.
        user.setUsername(GuidGenerator.getNext().toLowerCase());
        // The stored password is derived from both username and PASSWORD, so the username has to
        // be set first; handleLogin later takes the plain PASSWORD.
        user.setPassword(AbstractSession.getEncryptedPassword(user.getUsername(), PASSWORD));
        user.setGuid(GuidGenerator.getNext());
        user.setUserTypeCode("P");
        // The user becomes its own company user: 0 goes into the insert, then the insert's new ID
        // replaces it and executeUpdate writes the row again.
        user.setDeletedFlag(new Long(0));
        user.setXCCompanyUserID(new Long(0));
        insert(db, user).setXCCompanyUserID(user.getXCUserID());
        db.executeUpdate(user);
        return user;
    }

    static ConnectorExternalServer newServerRow(IDBConnection db, XCUser user) throws Exception {
        ConnectorExternalServer serverRow = new ConnectorExternalServer();
        serverRow.setXCCompanyUserID(user.getXCUserID());
        serverRow.setDisplayName("stand-in");
        serverRow.setXCTimeZoneID(TimeZone.getDefault().getXCTimeZoneID());
        serverRow.setServerVersion("2003");
        // Copies the test server's URL, so this helper too only works after startStandIn.
        serverRow.setBaseUrl(server.getBaseUrl());
        serverRow.setEnabled(new Long(1));
        serverRow.setDeletedFlag(new Long(0));
        return insert(db, serverRow);
    }

    static ConnectorAccount newAccount(IDBConnection db, XCUser user, ConnectorExternalServer serverRow, String password) throws Exception {
        // Starts from account(password), so the row logs in as the test server's user and the
        // password decides whether syncs through it succeed.
        ConnectorAccount row = account(password);
        row.setXCUserID(user.getXCUserID());
        row.setXCConnectorServerID(serverRow.getXCConnectorServerID());
        return insert(db, row);
    }

    /**
     * Builds an enabled two-way connection whose folder path also serves as both folder names,
     * with a new client instance guid per row.
     */
    static ConnectorFolderConnection newConnection(IDBConnection db, XCUser user, ConnectorAccount account, String type, String path) throws Exception {
        ConnectorFolderConnection connection = new ConnectorFolderConnection();
        connection.setXCUserID(user.getXCUserID());
        connection.setXCEntityUserID(user.getXCUserID());
        connection.setXCConnectorAccountID(account.getXCConnectorAccountID());
        connection.setClientInstanceGuid(GuidGenerator.getNext());
        connection.setFolderEntityGuid(user.getGuid());
        connection.setItemTypeCode(type);
        connection.setBaseUrl(server.getBaseUrl());
        connection.setFolderPath(path);
        connection.setSynchTo(new Long(1));
        connection.setSynchFrom(new Long(1));
        connection.setEnabled(new Long(1));
        connection.setInternalFolderName(path);
        connection.setExternalFolderName(path);
        connection.setExternalFolderGuid("");
        connection.setExternalPublicFolder(new Long(0));
        connection.setLastSynchDate(new java.util.GregorianCalendar());
        connection.setLastSynchResult(new Long(0));
        return insert(db, connection);
    }

    /** Runs one folder sync as FolderConnectionProcessor does and checks that it succeeded. */
    static void sync(IDBConnection db, XCUser user, ConnectorAccount account, ConnectorExternalServer serverRow,
            ConnectorFolderConnection connection) throws Exception {
        ExchangeConnector connector = new ExchangeConnector();
        // initialize has to come before synchronize.
        connector.initialize(user, account, serverRow, connection, db);
        connector.synchronize();
        // The result is read from the connection object passed in, so this relies on synchronize
        // updating that same object in memory.
        assertEquals(0L, connection.getLastSynchResult().longValue());
    }

    /** The scheduled run over the enabled rows: a good account ends in the licence refusal, a wrong password in a failed connection. */
    @Test
    public void scheduledRunEndsInTheLicenceRefusal() throws Exception {
        IDBConnection db = XCDatabaseManager.getConnection();
        XCUser user = newUser(db);
        ConnectorExternalServer serverRow = newServerRow(db, user);
        ConnectorFolderConnection refused = newConnection(db, user, newAccount(db, user, serverRow, "secret"), "C", "Contacts");
        ConnectorFolderConnection wrong = newConnection(db, user, newAccount(db, user, serverRow, "wrong"), "C", "Contacts");
        // The processor is given nothing directly; it finds the two connections through the
        // database.
        new com.peltetix.server.FolderConnectionProcessorEvent().process();
        // Results are read back from the database, since the processor loads its own copies of the
        // rows rather than the objects held here.
        assertEquals(1L, lastSynchResult(db, refused));
        assertEquals(2L, lastSynchResult(db, wrong));
    }

    static long lastSynchResult(IDBConnection db, ConnectorFolderConnection connection) throws Exception {
        ConnectorFolderConnection query = new ConnectorFolderConnection();
        query.setXCConnectorFolderConnectionID(connection.getXCConnectorFolderConnectionID());
        // Matches by ID alone and takes the first row; an ID with no row throws at elementAt(0).
        return ((ConnectorFolderConnection)db.executeQuery(query).elementAt(0)).getLastSynchResult().longValue();
    }

    @Test
    public void foldersSyncBothWays() throws Exception {
        IDBConnection db = XCDatabaseManager.getConnection();
        // Item XML files go to a new temporary directory for this test; the finally block restores
        // the settings file.
        itemDirectory(Files.createTempDirectory("xcitems").toString());
        XCUser user = newUser(db);
        ConnectorExternalServer serverRow = newServerRow(db, user);
        // One account per folder connection: the connector keeps its guid maps by account.
        ConnectorAccount account = newAccount(db, user, serverRow, "secret");
        ConnectorFolderConnection contactsConnection = newConnection(db, user, account, "C", "Contacts");
        ConnectorAccount calendarAccount = newAccount(db, user, serverRow, "secret");
        // Direct handles on the server's folders, used to seed items and later change them outside
        // any sync.
        ExchangeFolder contacts = new ExchangeFolder(server.getBaseUrl() + "testuser/Contacts", "testuser", "secret", StoredItemType.contacts, null, null);
        ExchangeFolder calendar = new ExchangeFolder(server.getBaseUrl() + "testuser/Calendar", "testuser", "secret",
                StoredItemType.calendar, TimeZone.getDefault(), TimeZone.getDefault());
        // The returned local guids are what the guid-map rows are later matched against.
        String ann = put(contacts, new ExchangeContactItem(), null, "<xCard><vCard><n><family>Lee</family><given>Ann</given></n></vCard></xCard>");
        String bob = put(contacts, new ExchangeContactItem(), null, "<xCard><vCard><n><family>Roe</family><given>Bob</given></n></vCard></xCard>");
        String cy = put(contacts, new ExchangeContactItem(), null, "<xCard><vCard><n><family>Poe</family><given>Cy</given></n></vCard></xCard>");
        put(calendar, new ExchangeCalendarItem(), null, "<iCalendar><vcalendar><vevent><summary>Review</summary>"
                + "<dtstart>20240102T100000Z</dtstart><dtend>20240102T110000Z</dtend></vevent></vcalendar></iCalendar>");

        // Every ServerSession constructed inside the block is a Mockito mock that runs real
        // methods but skips the real constructor, so the initializer calls prepare to give it its
        // Map fields.
        try (MockedConstruction<ServerSession> sessions = mockConstruction(ServerSession.class,
                withSettings().defaultAnswer(CALLS_REAL_METHODS), (session, context) -> prepare(session))) {
            sync(db, user, account, serverRow, contactsConnection);
            // The calendar connection is created inline with its own account, then synced once.
            sync(db, user, calendarAccount, serverRow, newConnection(db, user, calendarAccount, "L", "Calendar"));
            // All three seeded contacts and the one event arrive as rows of this user that are not
            // flagged deleted.
            assertEquals(3, count(db, new XCContact(), user));
            assertEquals(1, count(db, new XCCalendarEvent(), user));

            // Changed and deleted on the stand-in (a second later, as Exchange dates go by seconds) and synced
            // again: the deletes' batch is not taken for the change's batch, whose results raise no errors.
            Thread.sleep(1100);
            put(contacts, new ExchangeContactItem(), ann, "<xCard><vCard><n><family>Lee</family><given>Anne</given></n></vCard></xCard>");
            contacts.deleteItem(cy);
            sync(db, user, account, serverRow, contactsConnection);
            // Three contacts minus the one deleted on the server leave two; the changed contact
            // stays.
            assertEquals(2, count(db, new XCContact(), user));
            ConnectorError errors = new ConnectorError();
            errors.setXCConnectorFolderConnectionID(contactsConnection.getXCConnectorFolderConnectionID());
            // No error rows may be recorded for the contacts connection.
            assertEquals(0, db.executeQuery(errors).size());
            XCConnectorGuidMap mapQuery = new XCConnectorGuidMap();
            mapQuery.setXCConnectorAccountID(account.getXCConnectorAccountID());
            // Each guid-map row of this account pairs a folder local guid with a server guid; the
            // loop keeps the server guid of the matching rows and stays null if none match.
            Vector maps = db.executeQuery(mapQuery);
            String annServerGuid = null, bobServerGuid = null;
            for (int x = 0; x < maps.size(); x++) {
                XCConnectorGuidMap map = (XCConnectorGuidMap)maps.elementAt(x);
                annServerGuid = map.getLocalGuid().equals(ann) ? map.getServerGuid() : annServerGuid;
                bobServerGuid = map.getLocalGuid().equals(bob) ? map.getServerGuid() : bobServerGuid;
            }
            XCContact annRow = new XCContact();
            // The server guid from the map is the guid of the stored contact row.
            annRow.setGuid(annServerGuid);
            StringBuffer annXml = new StringBuffer();
            // With the item directory set above, the contact's XML is read from the temporary
            // directory; the assertion message prints it on failure.
            TransactionHandler.getItemXml((XCContact)db.executeQuery(annRow).elementAt(0), XCServerProperties.getProperties(), annXml);
            assertTrue(annXml.toString(), annXml.toString().contains("Anne"));

            // Deleted on the server by another client of the user, then removed from the stand-in.
            ServerSession other = new ObjenesisStd().newInstance(ServerSession.class);
            prepare(other);
            // Logs in with the plain PASSWORD that newUser encrypted.
            assertTrue(other.handleLogin(user.getUsername(), PASSWORD));
            TransactionResponse response = new TransactionResponse(other);
            ClientInstanceGuidHandler instance = new ClientInstanceGuidHandler();
            TransferredItemsHandler transfer = new TransferredItemsHandler();
            // Both handlers share one response, session, properties and connection, so the
            // transfer below is processed for the client whose guid is set first.
            instance.initialize(response, other, XCServerProperties.getProperties(), db);
            transfer.initialize(response, other, XCServerProperties.getProperties(), db);
            // A new client instance guid, different from the one stored on the folder connection.
            instance.processRequestItem(new DomParser().parseXmlString("<ClientInstanceGuid>" + GuidGenerator.getNext() + "</ClientInstanceGuid>"));
            // Sends a Delete for the second contact, identified by its server guid and the user's
            // entity guid; the LocalGuid attribute is an arbitrary string.
            transfer.processRequestItem(new DomParser().parseXmlString("<TransferredItems><TransferredItem LocalGuid=\"x\" ServerGuid=\""
                    + bobServerGuid + "\" EntityGuid=\"" + user.getGuid() + "\" Action=\"Delete\" ModificationTime=\"20300101T000000Z\" "
                    + "Private=\"False\"><xCard><vCard/></xCard></TransferredItem></TransferredItems>"));
            // This sync has to carry the server-side delete out to the Exchange folder.
            sync(db, user, account, serverRow, contactsConnection);
        } finally {
            itemDirectory(null);
        }
        Vector left = new Vector();
        // Read straight from the Exchange folder after the block: the third contact was deleted
        // there and the second through the server, so only the first should remain.
        contacts.getChangedItems(new HashMap(), left, new Vector(), new Vector(), null);
        assertEquals(1, left.size());
        assertEquals(ann, left.elementAt(0));
    }

    static int count(IDBConnection db, com.ralrarex.model.IModel query, XCUser user) throws Exception {
        // Uses raw SQL with the table picked by the query's class: XCContact reads xc_contact and
        // any other model reads xc_calendar_event, counting only this user's rows with
        // deleted_flag 0.
        return db.executeQuery("select * from " + (query instanceof XCContact ? "xc_contact" : "xc_calendar_event")
                + " where deleted_flag = 0 and xc_user_id = " + user.getXCUserID(), query).size();
    }
}
