package com.peltetix.server.connectors.wpmail.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import st.ata.mc.applimpl.ApplicationImpl;

/**
 * The mail client stand-in opens a repository and runs the hook; the test talks to the remote
 * server over IIOP on loopback through the IOR file, as the connector does.
 */
public class RemoteServerTest
{
    private static WPMailAPI api;

    @BeforeClass
    public static void startHost() throws Exception
    {
        File dir = Files.createTempDirectory("wpmail").toFile();
        System.setProperty("OAIAddr", "127.0.0.1");
        System.setProperty("wpmail.ior", new File(dir, "wpmail.ior").getPath());
        new ApplicationImpl().openRepository(new File(dir, "repo").getPath());
        for (int x = 0; x < 100 && RemoteServer.getIorFile().length() == 0; x++)
            Thread.sleep(100);
        String ior = new String(Files.readAllBytes(RemoteServer.getIorFile().toPath()));
        api = WPMailAPIHelper.narrow(ORB.init(new String[0], null).string_to_object(ior));
    }

    @Test
    public void contactsAndEventsOverCorba() throws Exception
    {
        FolderReference book = api.createAddressBook("Personal Address Book");
        FolderReference calendar = api.createCalendar("Work");
        ItemReference first = api.updateContact(book, "", "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Jordan Avery\r\nEND:VCARD\r\n");
        api.updateContact(book, "", "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Mia Lund\r\nEND:VCARD\r\n");
        api.updateEvent(calendar, "", "BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\nUID:e1\r\nSUMMARY:Review\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n");

        FolderReference[] folders = api.getFolderList();
        assertEquals(2, folders.length);
        assertEquals("Personal Address Book/addressbook", folders[0].name + "/" + folders[0].type);
        assertEquals("Work/calendar", folders[1].name + "/" + folders[1].type);
        assertEquals("addressbook", book.type);
        assertEquals("calendar", calendar.type);

        ItemReference[] contacts = api.getContacts(book);
        assertEquals(2, contacts.length);
        // the hash updateContact returns is the one the change scan compares with
        for (int x = 0; x < contacts.length; x++)
            if (contacts[x].documentID.equals(first.documentID))
                assertEquals(first.itemHash, contacts[x].itemHash);

        api.deleteContact(book, first.documentID);
        assertEquals(1, api.getContacts(book).length);
        FolderReference renamed = api.renameCalendar(calendar, "Team");
        assertEquals("calendar", renamed.type);
        assertTrue(api.getEvent(renamed, api.getEvents(renamed)[0].documentID).indexOf("SUMMARY:Review") > 0);
    }

    @Test
    public void missingContactAndBadFolderName() throws Exception
    {
        FolderReference book = api.createAddressBook("Other");
        try
        {
            api.getContact(book, "no-such-id");
            fail();
        }
        catch (NonexistentContactException e)
        {
            assertEquals("no-such-id", e.documentID);
        }
        try
        {
            api.getContacts(new FolderReference("Bad\"Name", "addressbook"));
            fail();
        }
        catch (RequestFailedException e)
        {
        }
    }
}
