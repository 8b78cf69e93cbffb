/*
 * Drives the synchronisation request handlers end to end against the database. createUsers runs
 * once: it inserts a company and two member users, points the item XML directory at a fresh
 * temporary directory and reloads the server properties. Each test then logs a user in, feeds
 * request items through transact and checks the parsed TransferredItemResult or SynchResults
 * nodes. The connection, users and properties are static and shared by all tests. Tests therefore
 * create their own client GUIDs or extra users instead of resetting state. transact dispatches
 * like the transaction handler: every handler is initialised on one response, and each request
 * node goes to the first handler that accepts it.
 */
package com.peltetix.server;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.admin.AdminTestSupport;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.TimeZone;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSynchStatus;
import com.peltetix.model.XCWebContact;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.UserRole;
import com.peltetix.server.handlers.ClientInstanceGuidHandler;
import com.peltetix.server.handlers.SynchRequestHandler;
import com.peltetix.server.handlers.TransferredItemsHandler;
import com.peltetix.server.handlers.XCRequestHandler;

/**
 * The request handlers behind the licence check: the ServerSession is made without its
 * constructor (which refuses here) and logs in through the real login.
 */
public class ServerHandlersTest {

    /**
     * Plain password shared by every inserted user; insertUser stores its encrypted form keyed on
     * the username, and login passes the plain form to handleLogin.
     */
    private static final String PASSWORD = "secret pw1";
    private static IDBConnection db;
    private static XCUser ann, bob;
    private static File itemDirectory;
    private static ServerProperties properties;

    @BeforeClass
    public static void createUsers() throws Exception {
        db = XCDatabaseManager.getConnection();
        XCUser company = insertUser("C", null);
        ann = insertUser("P", company.getXCUserID());
        bob = insertUser("P", company.getXCUserID());
        itemDirectory = Files.createTempDirectory("xcitems").toFile();
        // The directory property is set first and the cached properties are cleared next, so the
        // following getProperties call reads the temporary directory; clearSettings undoes both.
        System.setProperty("xcserver.itemXmlDirectory", itemDirectory.getPath());
        XCServerProperties.properties = null;
        properties = XCServerProperties.getProperties();
    }

    @AfterClass
    public static void clearSettings() {
        // Puts the global settings back so later test classes neither see the temporary item
        // directory nor the properties cached from it.
        System.clearProperty("xcserver.itemXmlDirectory");
        XCServerProperties.properties = null;
    }

    /**
     * Inserts a user with the given type code. With a null companyID the user becomes its own
     * company; otherwise it joins companyID with the Member role. Usernames are random lowercased
     * GUIDs, so repeated runs do not collide.
     */
    private static XCUser insertUser(String type, Long companyID) throws Exception {
        XCUser user = new XCUser();
        user.setUsername(GuidGenerator.getNext().toLowerCase() + "@mail.example");
        user.setPassword(AbstractSession.getEncryptedPassword(user.getUsername(), PASSWORD));
        user.setGuid(GuidGenerator.getNext());
        user.setUserTypeCode(type);
        // A new company's own ID is only known after the insert assigns its user ID, so it is
        // written by the update that follows.
        user.setXCCompanyUserID(companyID == null ? new Long(0) : companyID);
        // Any valid time zone will do; the first one in the list is taken.
        user.setXCTimeZoneID(((TimeZone) TimeZone.getList().elementAt(0)).getXCTimeZoneID());
        db.executeInsert(user);
        if (companyID == null) {
            user.setXCCompanyUserID(user.getXCUserID());
            db.executeUpdate(user);
        } else {
            XCMembership membership = new XCMembership();
            membership.setXCEntityUserID(companyID);
            membership.setXCUserID(user.getXCUserID());
            membership.setXCRoleID(UserRole.getRoleByName("Member").getXCRoleID());
            db.executeInsert(membership);
        }
        return user;
    }

    /** A logged in session, built past the licence check of the constructor. */
    private static ServerSession login(XCUser user) throws Exception {
        ServerSession session = AdminTestSupport.session(ServerSession.class);
        // handleLogin checks the stored encrypted password, so the test stops here if insertUser
        // and login disagree about PASSWORD.
        assertTrue(session.handleLogin(user.getUsername(), PASSWORD));
        return session;
    }

    /** Runs the request items like the transaction handler and returns the parsed response. */
    private static SimpleNode transact(ServerSession session, String client, String items) throws Exception {
        // All handlers write into this one response, so the results of every item end up in a
        // single serialized document.
        TransactionResponse response = new TransactionResponse(session);
        // The ClientInstanceGuid element is placed first in the request, so it is handled before
        // any item; each node goes to the first handler in this array whose canHandle accepts it.
        XCRequestHandler[] handlers = { new ClientInstanceGuidHandler(), new TransferredItemsHandler(),
                new SynchRequestHandler() };
        for (XCRequestHandler handler : handlers) {
            handler.initialize(response, session, properties, db);
        }
        SimpleNode request = new DomParser().parseXmlString(
                "<T><ClientInstanceGuid>" + client + "</ClientInstanceGuid>" + items + "</T>");
        Vector nodes = new Vector();
        request.getChildNodeList(nodes);
        for (int x = 0; x < nodes.size(); x++) {
            SimpleNode node = (SimpleNode) nodes.elementAt(x);
            for (XCRequestHandler handler : handlers) {
                if (handler.canHandle(node)) {
                    handler.processRequestItem(node);
                    break;
                }
            }
        }
        // The response is serialized and parsed again, so assertions see the same XML a client
        // would receive.
        StringBuffer out = new StringBuffer();
        response.serialize(out, false);
        return new DomParser().parseXmlString(out.toString());
    }

    /**
     * local is the client's GUID for the item; server is empty for a new item or holds the
     * ServerGuid returned earlier; time is a UTC stamp that the server compares with the stored
     * modification time.
     */
    private static String item(XCUser entity, String local, String server, String action, String time, String xml) {
        return "<TransferredItems><TransferredItem LocalGuid=\"" + local + "\" ServerGuid=\"" + server
                + "\" EntityGuid=\"" + entity.getGuid() + "\" Action=\"" + action + "\" ModificationTime=\"" + time
                + "\" Private=\"False\">" + xml + "</TransferredItem></TransferredItems>";
    }

    /**
     * Minimal xCard whose fn and family name are both set to name, so later checks can find that
     * text in stored XML or web rows.
     */
    private static String contact(String name) {
        return "<xCard><vCard><uid>c1</uid><fn>" + name + "</fn><n><family>" + name + "</family></n></vCard></xCard>";
    }

    /**
     * Asserts that the response holds exactly one list element named list, using the full XML as
     * the failure message, then looks inside it for element.
     */
    private static SimpleNode result(SimpleNode response, String list, String element) {
        Vector nodes = new Vector();
        response.getChildNodeListByName(list, nodes);
        assertEquals(response.getXmlString(), 1, nodes.size());
        ((SimpleNode) nodes.elementAt(0)).getChildNodeListByName(element, nodes);
        return (SimpleNode) nodes.elementAt(0);
    }

    @Test
    public void contactStoredModifiedFetchedAndDeleted() throws Exception {
        ServerSession session = login(ann);
        String client = GuidGenerator.getNext();
        // The first push, with an empty ServerGuid, creates the contact; the returned ServerGuid
        // names it in every later request.
        SimpleNode stored = result(transact(session, client,
                item(ann, "L1", "", "Modify", "20240101T100000Z", contact("Ann"))), "TransferredItemResults", "TransferredItemResult");
        assertEquals("Success", stored.getAttributeValue("ResultType"));
        String serverGuid = stored.getAttributeValue("ServerGuid");

        SimpleNode modified = result(transact(session, client,
                item(ann, "L1", serverGuid, "Modify", "20240102T100000Z", contact("Annie"))), "TransferredItemResults", "TransferredItemResult");
        assertEquals("Success", modified.getAttributeValue("ResultType"));
        // This modification time is earlier than the one stored by the second push, so the server
        // refuses to overwrite and answers OlderModificationDate.
        SimpleNode older = result(transact(session, client,
                item(ann, "L1", serverGuid, "Modify", "20231231T100000Z", contact("Old"))), "TransferredItemResults", "TransferredItemResult");
        assertEquals("OlderModificationDate", older.getAttributeValue("ResultType"));

        // Another client of Ann fetches the contact.
        String other = GuidGenerator.getNext();
        // A new client GUID with a new session for the same user; a FromDate before any stored
        // item returns the contact as a Modify item with the latest name.
        SimpleNode fetched = result(transact(login(ann), other,
                "<SynchRequest Module=\"contacts\" FromDate=\"20000101T000000Z\"/>"), "SynchResults", "TransferredItem");
        assertEquals(serverGuid, fetched.getAttributeValue("ServerGuid"));
        assertEquals("Modify", fetched.getAttributeValue("Action"));
        assertTrue(fetched.getXmlString(), fetched.getXmlString().contains("Annie"));
        // Its last synch was before the first client's change: its own change conflicts.
        XCUserSynchStatus status = new XCUserSynchStatus();
        status.setClientInstanceGuid(other);
        status = (XCUserSynchStatus) db.executeQuery(status).elementAt(0);
        // The other client's last synch is moved back before the first client's changes. Its own
        // modify of the same ServerGuid then conflicts, even though its modification time is the
        // newest.
        status.setLastSynchDate(new java.util.GregorianCalendar(2000, 0, 1));
        db.executeUpdate(status);
        SimpleNode conflict = result(transact(login(ann), other,
                item(ann, "M1", serverGuid, "Modify", "20240105T100000Z", contact("Other"))), "TransferredItemResults", "TransferredItemResult");
        assertEquals("SynchronizationConflict", conflict.getAttributeValue("ResultType"));

        // A delete is answered with Success, but the row is kept with its deleted flag set, while
        // the stored item XML file is removed.
        SimpleNode deleted = result(transact(session, client,
                item(ann, "L1", serverGuid, "Delete", "20240103T100000Z", "<xCard><vCard/></xCard>")), "TransferredItemResults", "TransferredItemResult");
        assertEquals("Success", deleted.getAttributeValue("ResultType"));
        XCContact query = new XCContact();
        query.setGuid(serverGuid);
        XCContact row = (XCContact) db.executeQuery(query).elementAt(0);
        assertEquals(1L, row.getDeletedFlag().longValue());
        // Item files sit in subdirectories named by the item ID divided by 100; for example, item
        // 1234 is under 12/ and is named after its ServerGuid.
        assertFalse(new File(itemDirectory, row.getItemID() / 100 + "/" + serverGuid + ".xml").exists());
    }

    @Test
    public void eventStoredWithItsDates() throws Exception {
        // The start and end are one hour apart, with a BUSY availability extension; the test
        // checks that both reach the calendar event row.
        String event = "<iCalendar><vcalendar><vevent><uid>e1</uid><summary>Review</summary>"
                + "<dtstart>20240102T100000Z</dtstart><dtend>20240102T110000Z</dtend>"
                + "<x-peltetix-availability>BUSY</x-peltetix-availability></vevent></vcalendar></iCalendar>";
        SimpleNode stored = result(transact(login(ann), GuidGenerator.getNext(),
                item(ann, "E1", "", "Modify", "20240101T100000Z", event)), "TransferredItemResults", "TransferredItemResult");
        assertEquals("Success", stored.getAttributeValue("ResultType"));
        XCCalendarEvent query = new XCCalendarEvent();
        query.setGuid(stored.getAttributeValue("ServerGuid"));
        XCCalendarEvent row = (XCCalendarEvent) db.executeQuery(query).elementAt(0);
        // 3600000 ms is the one hour between dtstart and dtend.
        assertEquals(3600000L, row.getEndDate().getTimeInMillis() - row.getStartDate().getTimeInMillis());
        // The row stores only a free/busy type ID, so its name is looked up in xc_free_busy_type.
        assertEquals("BUSY", ((com.peltetix.model.XCFreeBusyType) db.executeQuery(
                "select * from xc_free_busy_type where xc_free_busy_type_id = " + row.getXCFreeBusyTypeID(),
                new com.peltetix.model.XCFreeBusyType()).elementAt(0)).getName());
    }

    @Test
    public void webRowsAreBuiltFromTheStoredItems() throws Exception {
        SimpleNode stored = result(transact(login(ann), GuidGenerator.getNext(),
                item(ann, "W1", "", "Modify", "20240101T100000Z", contact("Webb"))), "TransferredItemResults", "TransferredItemResult");
        // process is run directly, so the web contact row built from the stored item exists before
        // it is queried.
        new WebItemUpdater().process();
        XCWebContact query = new XCWebContact();
        query.setGuid(stored.getAttributeValue("ServerGuid"));
        assertEquals("Webb", ((XCWebContact) db.executeQuery(query).elementAt(0)).getLastName());
    }

    @Test
    public void removingAUserMarksItsItemsDeleted() throws Exception {
        // A separate user is created, so its removal leaves ann's data in place for the other
        // tests.
        XCUser carl = insertUser("P", ann.getXCCompanyUserID());
        SimpleNode stored = result(transact(login(carl), GuidGenerator.getNext(),
                item(carl, "R1", "", "Modify", "20240101T100000Z", contact("Reed"))), "TransferredItemResults", "TransferredItemResult");
        // After the remove event is processed, the user's contact still exists but carries the
        // deleted flag.
        com.peltetix.event.UserEvent.getRemoveEvent(carl).process();
        XCContact query = new XCContact();
        query.setGuid(stored.getAttributeValue("ServerGuid"));
        assertEquals(1L, ((XCContact) db.executeQuery(query).elementAt(0)).getDeletedFlag().longValue());
    }

    @Test
    public void failedRemovalOfAUsersDataReachesTheCaller() throws Exception {
        try {
            // A new XCUser has no ID; deleteUserData must throw, and any Exception type is
            // accepted.
            ServerSession.deleteUserData(new XCUser(), db);
            fail("a user without an ID was removed");
        } catch (Exception e) {
            // expected
        }
    }

    @Test
    public void anotherUsersEntityIsRefused() throws Exception {
        // bob is logged in but names ann's entity GUID, so the item is refused even though both
        // users are members of the same company.
        SimpleNode refused = result(transact(login(bob), GuidGenerator.getNext(),
                item(ann, "B1", "", "Modify", "20240101T100000Z", contact("Bob"))), "TransferredItemResults", "TransferredItemResult");
        assertEquals("PermissionDenied", refused.getAttributeValue("ResultType"));
    }

    @Test
    public void eventWithoutAStartIsAnsweredWithAnError() throws Exception {
        // An event without dtstart cannot be stored; the failure comes back as a result with
        // Succeeded False rather than as an exception from transact.
        SimpleNode refused = result(transact(login(ann), GuidGenerator.getNext(), item(ann, "E2", "", "Modify",
                "20240101T100000Z", "<iCalendar><vcalendar><vevent><summary>When?</summary></vevent></vcalendar></iCalendar>")),
                "TransferredItemResults", "TransferredItemResult");
        assertEquals("ServerError", refused.getAttributeValue("ResultType"));
        assertEquals("False", refused.getAttributeValue("Succeeded"));
    }

    @Test
    public void reconciledSynchLeavesNoItemsPending() throws Exception {
        XCUser dora = insertUser("P", ann.getXCCompanyUserID());
        // The contact is pushed from one client, then synched from a second client with
        // ReconcileClientFailures set.
        transact(login(dora), GuidGenerator.getNext(), item(dora, "P1", "", "Modify", "20240101T100000Z", contact("Page")));
        SimpleNode synch = transact(login(dora), GuidGenerator.getNext(),
                "<SynchRequest Module=\"contacts\" FromDate=\"20000101T000000Z\" ReconcileClientFailures=\"true\"/>");
        assertTrue(synch.getXmlString(), result(synch, "SynchResults", "TransferredItem").getXmlString().contains("Page"));
        // getChildNodeListByName returns false here when no SynchItemsPending element exists, so
        // nothing is left pending after reconciling.
        assertFalse(synch.getXmlString(), synch.getChildNodeListByName("SynchItemsPending", new Vector()));
    }

    @Test
    public void encryptedPasswordIsDecryptedWithTheStoredPassword() throws Exception {
        // Builds a request the way a client sends it: the username is XML-encoded and the password
        // is in the encrypted form produced by CheckServerAvailability.
        String xml = "<PelteTixTransaction FormatVersion=\"3.0\"><Authentication><Username>"
                + TransactionHandler.encodeForXml(ann.getUsername()) + "</Username><Password><![CDATA["
                + CheckServerAvailability.getEncryptedPassword(PASSWORD) + "]]></Password></Authentication></PelteTixTransaction>";
        // The stream starts with a Length: prefix giving the XML length before the semicolon.
        // handleEncryption must return the XML with the password decrypted back to the plain text.
        byte[] request = ("Length:" + xml.length() + ";" + xml).getBytes("UTF-8");
        String decrypted = new TransactionHandler(properties, null).handleEncryption(new ByteArrayInputStream(request), db);
        assertTrue(decrypted, decrypted.contains("<Password><![CDATA[" + PASSWORD + "]]></Password>"));
    }
}
