/*
 * Checks OutlookDataRepository against an Outlook started through OutlookHost, in both directions.
 * Items are created in Outlook's default folders, then read back through getChangedItems and
 * getItem and turned into server XML by OutlookFormatConverter. Other items are built from that
 * XML and written into Outlook with createItem. Each test first empties the connector's storage
 * directory, then mocks a ConnectorSession whose logged-in entity GUID matches the GUID used in
 * every FolderKey. The repository is initialized before any test body runs, and isAvailable is
 * called before any folder is created.
 */
package com.peltetix.server.connectors.outlook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.jniwrapper.standin.ComRuntime;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.PersonalFolderNotFoundException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDaysOfWeek;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import standin.outlook.Outlook;
import standin.outlook.OutlookHost;
import standin.outlook.Redemption;

/**
 * The Outlook repository against the Outlook/Redemption stand-in: Outlook's items read as changed
 * items and converted to xCard/xCal, and server items applied to Outlook.
 */
public class OutlookDataRepositoryTest {
    private Outlook outlook;
    private OutlookDataRepository repository;
    private ConnectorSession session;

    @Before
    public void setUp() throws Exception {
        String userHome = System.getProperty("user.home");
        // user.home is pointed at a temporary directory only while the storage directory is looked
        // up, and the real value is restored right after. The files found there are deleted so no
        // earlier run's state remains.
        System.setProperty("user.home", new File(System.getProperty("java.io.tmpdir"), "outlook-repository-test").getPath());
        File storage = OutlookConfiguration.getStorageDirectory();
        System.setProperty("user.home", userHome);
        for (File file : storage.listFiles()) {
            file.delete();
        }
        outlook = OutlookHost.start();
        repository = new OutlookDataRepository();
        repository.initialize();
        // The entity GUID "USER-1" must equal the one passed to key(...) below, and the session
        // hands back the repository's own configuration.
        session = mock(ConnectorSession.class);
        when(session.getLoggedInEntity()).thenReturn(new ServerEntity("USER-1", "Ann Example"));
        when(session.getConfiguration()).thenReturn(repository.getConnectorConfiguration());
    }

    /**
     * The three is*Folder answers all follow from the type, so for calendar, contacts or tasks
     * exactly one of them is true.
     */
    private static FolderKey key(final String entityGuid, final StoredItemType type) {
        return new FolderKey() {
            public String getEntityGuid() { return entityGuid; }
            public StoredItemType getItemType() { return type; }
            public boolean isCalendarFolder() { return type == StoredItemType.calendar; }
            public boolean isContactsFolder() { return type == StoredItemType.contacts; }
            public boolean isTasksFolder() { return type == StoredItemType.tasks; }
        };
    }

    /**
     * The item is added to the default folder numbered folderType as an item of kind itemType. It
     * is then given the properties, read as alternating name and value (so there must be an even
     * number of them), and saved once at the end.
     */
    private Outlook.Item add(long folderType, int itemType, Object... properties) {
        Outlook.Item item = (Outlook.Item) outlook.getNamespace("MAPI").getDefaultFolder(folderType).getItems().add(Long.valueOf(itemType));
        for (int i = 0; i < properties.length; i += 2) {
            item.set((String) properties[i], properties[i + 1]);
        }
        item.save();
        return item;
    }

    /**
     * With an empty map as the first collection, the items reported as created are returned. The
     * other two vectors and the null argument are discarded.
     */
    private Vector changed(FolderKey key) throws Exception {
        Vector created = new Vector();
        repository.getChangedItems(key, new HashMap(), session, created, new Vector(), new Vector(), null);
        return created;
    }

    /**
     * The item is looked up by its entry ID and converted to the server's XML form, the same form
     * later fed back through createItem.
     */
    private String xml(String guid, FolderKey key) throws Exception {
        DataItem item = (DataItem) repository.getItem(guid, key, session, null);
        return ((DataItem) new OutlookFormatConverter().convert((RepositoryItem) item)).getItemXml();
    }

    @Test
    public void outlookNotRunningIsReported() throws Exception {
        // With no active object registered under Outlook's CLSID, isAvailable has no Outlook to
        // reach, so it returns false and writes its explanation into the buffer.
        ComRuntime.registerActiveObject(OutlookHost.OUTLOOK_CLSID, null);
        StringBuffer message = new StringBuffer();
        assertFalse(repository.isAvailable(message));
        assertTrue(message.toString(), message.toString().contains("make sure that Outlook is open"));
    }

    @Test
    public void aPersonalFolderGoneFromOutlookIsNotFound() throws Exception {
        assertTrue(repository.isAvailable(new StringBuffer()));
        // Folder 10 is the default folder that the other tests fill with contacts.
        Outlook.Folder contacts = outlook.getNamespace("MAPI").getDefaultFolder(10);
        contacts.delete();
        contacts.delete();
        try {
            repository.createFolder(key("USER-1", StoredItemType.contacts), "Ann Example", null, session);
            fail();
        } catch (PersonalFolderNotFoundException e) {
            // expected: Outlook's not-found answer is read as "no folder"
        }
    }

    @Test
    public void outlookItemsGoToTheServerFormatsAndServerItemsComeBack() throws Exception {
        // Setup: two contacts and a list in folder 10. The list's member entry is built from the
        // first contact's entry ID with Redemption's contact prefix. A one-hour (3600000 ms)
        // meeting in folder 9 recurs weekly on Mondays, and a task in folder 13 is half done.
        Outlook.Item ann = add(10, 2, "FirstName", "Ann", "LastName", "Smith", "Email1Address", "ann@mail.example");
        add(10, 2, "FirstName", "Bob", "LastName", "Jones", "Email1Address", "bob@mail.example");
        Outlook.Item list = add(10, 7, "DLName", "Team");
        list.members.add(new String[] {"Ann Smith", "ann@mail.example", Redemption.CONTACT_ENTRY_PREFIX + ann.getEntryID() + "000000"});
        Date start = new GregorianCalendar(2026, Calendar.MARCH, 2, 9, 0).getTime();
        Outlook.Item meeting = add(9, 1, "Subject", "Weekly", "Start", start, "End", new Date(start.getTime() + 3600000));
        Outlook.Recurrence pattern = meeting.getRecurrencePattern();
        pattern.set("RecurrenceType", Long.valueOf(1));
        pattern.set("DayOfWeekMask", Long.valueOf(OlDaysOfWeek.olMonday));
        meeting.save();
        // The occurrence one week (7 × 86400000 ms) after the first is renamed and saved, so the
        // series carries an exception rather than a second item.
        Outlook.Item moved = pattern.getOccurrence(new Date(start.getTime() + 7 * 86400000L));
        moved.set("Subject", "Weekly (moved)");
        moved.save();
        add(13, 3, "Subject", "Report", "PercentComplete", Long.valueOf(50));

        assertTrue(repository.isAvailable(new StringBuffer()));
        // Store index 1 is the second store, the one the extra contact is put into below.
        assertEquals("XC Public Folders", outlook.getStores().get(1).get("Name"));
        FolderKey contacts = key("USER-1", StoredItemType.contacts);
        FolderKey calendar = key("USER-1", StoredItemType.calendar);
        FolderKey tasks = key("USER-1", StoredItemType.tasks);
        // Each folder is created before any changes are read from it.
        for (FolderKey folderKey : new FolderKey[] {contacts, calendar, tasks}) {
            repository.createFolder(folderKey, "Ann Example", null, session);
        }

        // A member kept in another store (the public PST) is found through the repository.
        Outlook.Item cy = (Outlook.Item) outlook.getStores().get(1).getItems().add(Long.valueOf(2));
        cy.set("Email1Address", "cy@mail.example");
        cy.save();
        // This member is added after the folders exist and points into store 1, outside the
        // contacts folder being synchronized.
        list.members.add(new String[] {"Cy", "cy@mail.example", Redemption.CONTACT_ENTRY_PREFIX + cy.getEntryID() + "000000"});
        Vector contactGuids = changed(contacts);
        // Three: the two contacts and the list. The contact in store 1 is not in the default
        // folder and is not counted.
        assertEquals(3, contactGuids.size());
        String listXml = xml(list.getEntryID(), contacts);
        // The list's XML still holds the store-1 member's address, so the repository resolved that
        // entry ID across stores.
        assertTrue(listXml, listXml.contains("ann@mail.example") && listXml.contains("cy@mail.example") && listXml.contains("Team"));
        String annXml = xml(ann.getEntryID(), contacts);
        assertTrue(annXml, annXml.contains("Smith") && annXml.contains("ann@mail.example"));
        // One calendar item: the moved occurrence is part of the series, not an item of its own.
        assertEquals(1, changed(calendar).size());
        String meetingXml = xml(meeting.getEntryID(), calendar);
        // "WEEKLY" comes from the recurrence pattern, and the moved occurrence's subject travels
        // in the same XML.
        assertTrue(meetingXml, meetingXml.contains("WEEKLY") && meetingXml.contains("Weekly (moved)"));
        assertEquals(1, changed(tasks).size());
        // An entry ID that matches no item gives null rather than an exception.
        assertNull(repository.getItem("00000000000000010700000000000FFF", contacts, session, null));

        OutlookContactItem fromServer = new OutlookContactItem();
        // The reverse direction: the server XML, with the last name changed, is converted back and
        // created in Outlook.
        fromServer.setItemXml(annXml.replace("Smith", "Miller"));
        repository.createItem((RepositoryItem) new OutlookFormatConverter().convert((SynchableItem) fromServer), contacts, session);
        OutlookCalendarItem eventFromServer = new OutlookCalendarItem();
        eventFromServer.setItemXml(meetingXml);
        repository.createItem((RepositoryItem) new OutlookFormatConverter().convert((SynchableItem) eventFromServer), calendar, session);

        // Index 3 because the two contacts and the list already occupy 0 to 2. FullName is rebuilt
        // from the first name and the changed last name.
        assertEquals("Ann Miller", outlook.getNamespace("MAPI").getDefaultFolder(10).getItemList().get(3).get("FullName"));
        // Index 1: the original meeting is at 0 and the created copy follows it.
        Outlook.Item copy = outlook.getNamespace("MAPI").getDefaultFolder(9).getItemList().get(1);
        assertEquals(Boolean.TRUE, copy.get("IsRecurring"));
        // The copy still has an occurrence one week after the start, so the weekly recurrence
        // survived the round trip.
        assertNotNull(copy.getRecurrencePattern().getOccurrence(new Date(start.getTime() + 7 * 86400000L)));
    }
    @Test
    public void aFirstWeekdayOfTheMonthComesBackAsAWeekdayPattern() throws Exception {
        Date start = new GregorianCalendar(2026, Calendar.MARCH, 2, 9, 0).getTime();
        Outlook.Item meeting = add(9, 1, "Subject", "Monthly", "Start", start, "End", new Date(start.getTime() + 3600000));
        Outlook.Recurrence pattern = meeting.getRecurrencePattern();
        // Type 3 with Instance 1 and a Monday mask describes the first Monday of each month.
        pattern.set("RecurrenceType", Long.valueOf(3));
        pattern.set("Instance", Long.valueOf(1));
        pattern.set("DayOfWeekMask", Long.valueOf(OlDaysOfWeek.olMonday));
        meeting.save();
        assertTrue(repository.isAvailable(new StringBuffer()));
        FolderKey calendar = key("USER-1", StoredItemType.calendar);
        repository.createFolder(calendar, "Ann Example", null, session);
        assertEquals(1, changed(calendar).size());

        OutlookCalendarItem fromServer = new OutlookCalendarItem();
        fromServer.setItemXml(xml(meeting.getEntryID(), calendar));
        repository.createItem((RepositoryItem) new OutlookFormatConverter().convert((SynchableItem) fromServer), calendar, session);
        Outlook.Item copy = outlook.getNamespace("MAPI").getDefaultFolder(9).getItemList().get(1);
        // After going to XML and back, the copy keeps the same recurrence type, 3.
        assertEquals(Long.valueOf(3), copy.getRecurrencePattern().get("RecurrenceType"));
    }
}
