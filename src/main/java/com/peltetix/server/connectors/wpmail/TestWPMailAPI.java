/*
 * Manual client test for the remote mail API over CORBA. It reads the server's stringified object
 * reference from a file and resolves it to a WPMailAPI stub. It then walks every folder: it parses
 * each address-book contact as a vCard and logs the name, and it logs each calendar event as raw
 * text. Finally it loads calendars.csx from the server's repository folder, adds a calendar named
 * "Test New", and saves the file back. Any exception stops the run and is logged and printed.
 */
package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.wpmail.remote.FolderReference;
import com.peltetix.server.connectors.wpmail.remote.ItemReference;
import com.peltetix.server.connectors.wpmail.remote.RemoteServer;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPI;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPIHelper;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.VCardFormat;
import com.peltetix.server.formats.vcard.types.NameValue;

import java.io.File;
import java.io.FileReader;

import org.omg.CORBA.ORB;

public class TestWPMailAPI
{
    /**
     * NotEncodedEncoder fills both the encoder and the decoder slot of the VCardFormat built
     * below.
     */
    private static Encoder encoder = new NotEncodedEncoder();
    private static Decoder decoder = new NotEncodedEncoder();
    private static final Logger logger = Logger.getLogger(TestWPMailAPI.class.getName());

    public static void main(String[] args)
    {
		try
		{
            // Passing args lets ORB options on the command line take effect. The null means no
            // extra properties.
            ORB orb = ORB.init(args, null);

            // Only one read call, of at most 5000 characters, supplies the reference string.
            // Whatever that call returns is taken as the whole IOR.
            File file = RemoteServer.getIorFile();
            char[] theString = new char[5000];
            FileReader fileRead = new FileReader(file);
            int count = 0;
            count = fileRead.read(theString);
            StringBuffer urlBuf = new StringBuffer();
            urlBuf.append(theString, 0, count);
            String serverIOR = urlBuf.toString();


            System.out.println("Found IOR: " + serverIOR);

            // string_to_object makes a generic stub from the IOR, and narrow turns it into the
            // typed WPMailAPI interface.
            org.omg.CORBA.Object corbaObject = orb.string_to_object(serverIOR);
            WPMailAPI wpMailServerAPI = WPMailAPIHelper.narrow(corbaObject);

            System.out.println("Obtained a handle on server object: " + wpMailServerAPI);

            FolderReference[] folders = wpMailServerAPI.getFolderList();
            VCardFormat vCardFormat = new VCardFormat(encoder, decoder);
            FolderReference personalAB = null;
            for(int i=0; i < folders.length; i++)
            {
                FolderReference folder = folders[i];
                System.out.println("Folder: " + folder.name + " type: " + folder.type);
                // Folder types are matched exactly against "addressbook" and "calendar". Folders
                // of any other type are only printed.
                if(folder.type.equals("addressbook"))
                {
                    ItemReference[] contacts = wpMailServerAPI.getContacts(folder);
                    if(folder.name.startsWith("Personal Address"))
                        personalAB = folder;

                    for(int j=0; j < contacts.length; j++)
                    {
                        logger.debug("Contact has ID: " + contacts[j].documentID + " and hash: " + contacts[j].itemHash);
                        // Each contact is fetched by its document id and parsed. The proxy's
                        // getName gives first and last name, and a null name is logged separately.
                        String vCardStr = wpMailServerAPI.getContact(folder, contacts[j].documentID);
                        logger.debug("Parsing the vcard string:\n" + vCardStr);
                        VCard vCard = vCardFormat.parse(vCardStr);
                        VCardFieldProxy proxy = new VCardFieldProxy(vCard, vCardFormat);
                        NameValue name = proxy.getName();
                        if ( name != null )
                        {
                            logger.debug("First Name: " + proxy.getName().getFirst() + " Last Name: " + proxy.getName().getLast());
                        }
                        else
                        {
                            logger.debug("No name found...");
                        }
                    }
                }
                if(folder.type.equals("calendar"))
                {
                    ItemReference[] events = wpMailServerAPI.getEvents(folder);
                    if(folder.name.startsWith("Personal Address"))
                        personalAB = folder;

                    for(int j=0; j < events.length; j++)
                    {
                        logger.debug("Event has ID: " + events[j].documentID + " and hash: " + events[j].itemHash);
                        // Event text is only logged here and is never parsed.
                        String vCalStr = wpMailServerAPI.getEvent(folder, events[j].documentID);
                        logger.debug("Found the ical string:\n" + vCalStr);
                    }

                }
            }

            // The same calendars.csx path is read by initialize and then given to save after
            // addCalendar, so the new calendar goes into the repository's own file.
            WPMailCalendarsFile calFile = new WPMailCalendarsFile();
            File mailStore = new File(wpMailServerAPI.getDocumentRepositoryPath());
            File inFile = new File(mailStore, "calendars.csx");
            logger.debug("Calendar path: " + inFile.getPath());

            calFile.initialize(inFile);
            calFile.addCalendar("Test New");
            calFile.save(inFile);

        }
        catch(Exception e)
        {
            logger.debug(e);
            e.printStackTrace();
        }
	}
}
