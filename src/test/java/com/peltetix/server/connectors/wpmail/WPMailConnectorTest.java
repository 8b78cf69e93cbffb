/*
 * Runs the WPMail connector against a mail client application opened inside the same JVM.
 * startHostAndConnector redirects user.home to a temporary directory and opens a repository whose
 * remote server writes an IOR file. It waits for that file, then initialises the connector
 * repository, whose API reference all tests share. Folders are created through the connector
 * classes and checked directly through the remote API. One test moves the server to another
 * repository and reopens the first in its finally block, because other tests read calendars.csx
 * from that path.
 */
package com.peltetix.server.connectors.wpmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.wpmail.remote.FolderReference;
import com.peltetix.server.connectors.wpmail.remote.ItemReference;
import com.peltetix.server.connectors.wpmail.remote.NonexistentContactException;
import com.peltetix.server.connectors.wpmail.remote.RemoteServer;
import com.peltetix.server.connectors.wpmail.remote.RequestFailedException;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPI;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.vcard.VCardFormat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import st.ata.mc.applimpl.ApplicationImpl;

/**
 * The mail client stand-in opens a repository and runs the hook (RemoteServer); the connector's
 * repository and folders reach it over IIOP on loopback through the IOR file.
 */
public class WPMailConnectorTest
{
    /**
     * user.home as it was before the redirect, put back after the class.
     */
    private static String userHome;
    private static WPMailDataRepository repository;
    private static WPMailAPI api;

    @BeforeClass
    public static void startHostAndConnector() throws Exception
    {
        File dir = Files.createTempDirectory("wpmail").toFile();
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", dir.getPath());
        // Both settings are made before the application opens its repository, so the server binds
        // to loopback and writes its IOR where the connector looks for it.
        System.setProperty("OAIAddr", "127.0.0.1");
        System.setProperty("wpmail.ior", new File(dir, "wpmail.ior").getPath());
        new ApplicationImpl().openRepository(new File(dir, "repo").getPath());
        // Polls at most 100 times at 100 ms, about ten seconds, until the IOR file has content;
        // File.length gives 0 for a missing file as well as an empty one.
        for (int x = 0; x < 100 && RemoteServer.getIorFile().length() == 0; x++)
            Thread.sleep(100);
        repository = (WPMailDataRepository) new WPMailConnector().getDataRepository();
        // The API reference is taken only after initialize, which connects through the IOR file.
        repository.initialize();
        api = repository.getAPIReference();
    }

    @AfterClass
    public static void restoreHome()
    {
        System.setProperty("user.home", userHome);
    }

    @Test
    public void itemsAddedThroughFoldersReachTheStore() throws Exception
    {
        WPMailContactFolder contacts = new WPMailContactFolder(repository, "Personal Address Book", "e1", "Personal Address Book", true);
        WPMailCalendarFolder calendar = new WPMailCalendarFolder(repository, "Calendar", "e2", "Calendar", true);
        NotEncodedEncoder encoder = new NotEncodedEncoder();
        WPMailContactItem contact = new WPMailContactItem(new VCardFormat(encoder, encoder).parse("BEGIN:VCARD\r\nVERSION:2.1\r\nN:Avery;Jordan\r\nFN:Jordan Avery\r\nEND:VCARD\r\n"));
        contacts.createFolderItem(contact, null);
        WPMailCalendarItem event = new WPMailCalendarItem(new ICalendarFormat(encoder, encoder).parse(new StringBuffer(
            "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:e1\r\nSUMMARY:Review\r\nDTSTART:20261214T090000Z\r\nDTEND:20261214T100000Z\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")));
        calendar.createFolderItem(event, null);

        // Folder entries are compared as name/type strings, for example Personal Address
        // Book/addressbook.
        FolderReference[] folders = api.getFolderList();
        Vector names = new Vector();
        for (int x = 0; x < folders.length; x++)
            names.add(folders[x].name + "/" + folders[x].type);
        assertTrue(names.contains("Personal Address Book/addressbook") && names.contains("Calendar/calendar"));
        ItemReference[] stored = api.getContacts(contacts.getFolderReference());
        assertEquals(1, stored.length);
        // the hash the update returned is the one the change scan compares with
        assertEquals(contact.getItemCRC(), stored[0].itemHash);
        // The stored vCard carries an X-WPMAIL-ADDRESSBOOK property naming its folder, just as the
        // event carries X-WPMAIL-CALNAME.
        assertTrue(api.getContact(contacts.getFolderReference(), stored[0].documentID).indexOf("X-WPMAIL-ADDRESSBOOK:Personal Address Book") >= 0);
        String storedEvent = api.getEvent(calendar.getFolderReference(), api.getEvents(calendar.getFolderReference())[0].documentID);
        assertTrue(storedEvent.indexOf("SUMMARY:Review") >= 0 && storedEvent.indexOf("X-WPMAIL-CALNAME:Calendar") >= 0);
    }

    @Test
    public void eventFromNoonToMidnightIsNotAllDay() throws Exception
    {
        // The event runs from noon to the following midnight: twelve hours ending on a day
        // boundary, which must not be read back as an all-day event.
        WPMailCalendarFolder calendar = new WPMailCalendarFolder(repository, "Lunch", "e4", "Lunch", false);
        NotEncodedEncoder encoder = new NotEncodedEncoder();
        calendar.createFolderItem(new WPMailCalendarItem(new ICalendarFormat(encoder, encoder).parse(new StringBuffer(
            "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:e4\r\nSUMMARY:Lunch\r\nDTSTART:20261214T120000Z\r\nDTEND:20261215T000000Z\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"))), null);
        Vector created = new Vector();
        // A change scan with an empty map of known items reports the new item as created, which
        // yields the ID used to read it back.
        calendar.getChangedFolderItems(new HashMap(), null, created, new Vector(), new Vector(), null);
        WPMailCalendarItem event = (WPMailCalendarItem) calendar.getFolderItem((String) created.elementAt(0), null, null);
        assertFalse(new VEventFieldProxy(event.getVCalendar().getEvent(), new ICalendarFormat(encoder, encoder)).getIsAllDayEvent());
    }

    @Test
    public void testWPMailAPIAddsItsCalendarToTheList() throws Exception
    {
        // Runs the TestWPMailAPI program against the running server; its calendar must then appear
        // quoted in calendars.csx of the current repository.
        TestWPMailAPI.main(new String[0]);
        assertTrue(new String(Files.readAllBytes(new File(api.getDocumentRepositoryPath(), "calendars.csx").toPath())).indexOf("\"Test New\"") >= 0);
    }

    @Test
    public void cutOffFolderFileStopsTheSync() throws Exception
    {
        // A separate repository instance is used, so the shared one is not touched by the broken
        // folder file.
        WPMailDataRepository other = (WPMailDataRepository) new WPMailConnector().getDataRepository();
        File folders = new File(other.getConnectorConfiguration().getConnectorStorageDirectory(), "wpmail-folders.xml");
        // The XML stops after the first DisplayName without closing XCConnectFolder or the list.
        // initialize must therefore fail with DataRepositoryException, and the repository then
        // reports itself unavailable.
        Files.write(folders.toPath(), "<WPMailFolderList>\n<XCConnectFolder Type=\"contacts\" PersonalFolder=\"false\">\n\t<DisplayName><![CDATA[Team]]></DisplayName>\n".getBytes());
        try
        {
            try
            {
                other.initialize();
                fail();
            }
            catch (DataRepositoryException e)
            {
            }
            assertFalse(other.isAvailable(new StringBuffer()));
        }
        finally
        {
            // Deleting the file in finally keeps the broken folder list from reaching later
            // initialisations.
            folders.delete();
        }
    }

    @Test
    public void repositoryOpenedAgainReachesTheServer() throws Exception
    {
        String path = api.getDocumentRepositoryPath();
        // repo2 sits next to the first repository inside the temporary directory.
        File second = new File(new File(path).getParentFile(), "repo2");
        new ApplicationImpl().openRepository(second.getPath());
        try
        {
            // Opening another repository moves the running server to it, so the API reports the
            // new absolute path.
            assertEquals(second.getAbsolutePath(), api.getDocumentRepositoryPath());
        }
        finally
        {
            // The first repository is reopened even on failure, because other tests read
            // calendars.csx through api's path.
            new ApplicationImpl().openRepository(path);
        }
    }

    @Test
    public void calendarNameWithParenthesesReadsBack() throws Exception
    {
        // Works on a copy, so the repository's own calendars.csx stays unchanged.
        File file = Files.createTempFile("calendars", ".csx").toFile();
        Files.copy(new File(api.getDocumentRepositoryPath(), "calendars.csx").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        WPMailCalendarsFile calendars = new WPMailCalendarsFile();
        calendars.initialize(file);
        calendars.addCalendar("Team (Berlin)");
        calendars.addCalendar("Home");
        calendars.save(file);
        calendars = new WPMailCalendarsFile();
        calendars.initialize(file);
        // A fresh instance reads the saved file, checking that parentheses in a name survive save
        // and initialize.
        assertTrue(calendars.calendarExists("Team (Berlin)") && calendars.calendarExists("Home"));
    }

    @Test
    public void contactGoneBetweenScanAndFetch() throws Exception
    {
        WPMailContactFolder contacts = new WPMailContactFolder(repository, "Gone", "e3", "Gone", false);
        // The contact is added straight through the API with an empty document ID, so the folder's
        // change scan finds it as new.
        String documentID = api.updateContact(contacts.getFolderReference(), "", "BEGIN:VCARD\r\nVERSION:2.1\r\nFN:Mia Lund\r\nEND:VCARD\r\n").documentID;
        Vector created = new Vector();
        contacts.getChangedFolderItems(new HashMap(), null, created, new Vector(), new Vector(), null);
        // Deleting after the scan leaves the created list holding an ID whose contact no longer
        // exists.
        api.deleteContact(contacts.getFolderReference(), documentID);
        try
        {
            api.getContact(contacts.getFolderReference(), documentID);
            fail();
        }
        catch (NonexistentContactException e)
        {
            // The exception carries the document ID that was not found.
            assertEquals(documentID, e.documentID);
        }
        try
        {
            // Through the folder, the same missing contact surfaces as DataRepositoryException.
            contacts.getFolderItem((String) created.elementAt(0), null, null);
            fail();
        }
        catch (DataRepositoryException e)
        {
        }
        try
        {
            // A folder name containing a double quote makes the request itself fail with
            // RequestFailedException.
            api.getContacts(new FolderReference("Bad\"Name", "addressbook"));
            fail();
        }
        catch (RequestFailedException e)
        {
        }
    }
}
