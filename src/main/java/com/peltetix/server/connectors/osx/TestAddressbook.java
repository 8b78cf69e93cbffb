package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.RepositoryItem;

import java.util.HashMap;
import java.util.Vector;

public class TestAddressbook {

    /**
     * ************************************************************************
     * Class constants
     * ************************************************************************
     */
    /**
     * reusable.logging.Logger instance used for logging
     */
    private static final Logger logger = Logger.getLogger(TestAddressbook.class.getName());

    /**
     * This constant is shadowed by the local groupGuid in main.
     */
    final private static String groupGuid = "A49CAAC8-4398-11D8-9FCD-003065567822:ABGroup";

    static {
        logger.debug("Trying to load the library...");
        // The native connector library must load before any OSX repository or address book class
        // is used. If it cannot be found, class initialization fails.
        System.loadLibrary("xcosxconnector");
    }


    public static void main(String[] args) {
        try {

            /* first get the group guid for the PelteTix group */
            logger.debug("About to list the groups...");

            /* this object will retrieve the group guids and names */
            OSXDataRepository dataRepository = new OSXDataRepository();

            /* placeholders for the group names and guids */
            Vector groupNames = new Vector();
            Vector groupGuids = new Vector();

            /* get a list of all group guids and names */
            dataRepository.populateOSXGroupList(groupNames, groupGuids);

            /* get the guid for the PelteTix group */
            String groupGuid = null;
            // The search stops at the first group whose name starts with "PelteTix". If none
            // matches, the folder is built with a null guid.
            for (int x = 0; (groupGuid == null) && (x < groupNames.size()); x++) {
                if (groupNames.elementAt(x).toString().startsWith("PelteTix")) {
                    groupGuid = (String) groupGuids.elementAt(x);
                }
            }

            OSXContactFolder contactFolder = new OSXContactFolder(dataRepository, "PelteTix Contacts", "none", groupGuid, false);
            // The number of contacts is the first argument (500 when none is given).
            int count = args.length > 0 ? Integer.parseInt(args[0]) : 500;
            for (int x = 0; x < count; x++) {
                createNewContact("Test", "" + x, contactFolder);
                // The address book is saved at x = 0, 50, 100 …, so the contacts after the last multiple
                // of 50 are never explicitly saved by this loop.
                if ((x % 50) == 0)
                    OSXContactFolder.saveAddressBook();
            }

        } catch (Exception e) {
            logger.debug("An exception occurred...", e);
        }
    }

    public static void iterateItems(OSXDataRepository dataRepository, String inGroupName, String inGroupGuid) throws Exception {

        /* instantiate an object that represents the group */
        OSXContactFolder contactFolder = new OSXContactFolder(dataRepository, "PelteTix", "none", inGroupGuid, false);

        /* create a contact proxy instance */
        new AddressBookContactProxy();

        /* this is an output parameter to get changed item guids */
        Vector newItems = new Vector();
        Vector modifiedItems = new Vector();
        Vector deletedItems = new Vector();

        /* go get the items */
        logger.debug("Checking for new items in group: " + inGroupName);
        contactFolder.getChangedFolderItems(new HashMap(), null, newItems, modifiedItems, deletedItems, null);
        // The invalid guid appended here exercises the getItem path that returns null.
        newItems.add("not a guid");
        
        logger.debug("Found: " + newItems.size() + " new items...");

        for (int x = 0; x < newItems.size(); x++) {
            String contactGuid = (String) newItems.elementAt(x);
            RepositoryItem contact1 = contactFolder.getItem(contactGuid, null, null);
            if (contact1 != null) {
                contactFolder.updateFolderItem(contact1, null);
                // The item is fetched again after the update to check that it can still be found.
                contact1 = contactFolder.getItem(contactGuid, null, null);
                if (contact1 != null) {
                    logger.debug("Found the item the second time...");
                }
            } else {
                logger.debug("Did not find contact with guid: " + contactGuid);
            }

        }
    }

    public static void createNewContact(String firstName, String lastName, OSXContactFolder contactFolder) {
        try {

            logger.debug("About to create the contact folder...");
            AddressBookContactProxy contactProxy = new AddressBookContactProxy();
            logger.debug("Creating the new contact...");
            // Field values are set and saved only when the proxy has created an item in the
            // folder's group.
            boolean createdNewItem = contactProxy.createItem(contactFolder.getOSXGroupGuid());
            if (createdNewItem) {
                logger.debug("Setting the first name value...");
                contactProxy.setFirstName(firstName);
                logger.debug("Setting the last name value...");
                contactProxy.setLastName(lastName);
                contactProxy.setHomeEmail("home@home.com");
                contactProxy.setWorkEmail("work@work.com");
                contactProxy.setHomePhone("home-phone");

                contactProxy.setWorkPhone("work-phone");
                contactProxy.setMobilePhone("mobile-phone");


                contactProxy.setHomeAddressStreet("Street");
                contactProxy.setHomeAddressCity("City");
                contactProxy.setHomeAddressState("IL");
                contactProxy.setHomeAddressPostalCode("PostalCode");


                contactProxy.setWorkAddressStreet("Work Street");
                contactProxy.setWorkAddressCity("Work City");
                contactProxy.setWorkAddressState("IL");
                contactProxy.setWorkAddressPostalCode("Work Code");

                contactProxy.setNotes("Lots and lots and lots and lots and lots of notes...\nLots and lots and lots and lots and lots of notes...");

                contactProxy.save();

                String newGuid = contactProxy.getGuid();
                logger.debug("New contact guid: " + newGuid);

                // cleanup() is skipped when an exception occurs earlier in this block.
                contactProxy.cleanup();
            }
        } catch (Exception e) {
            logger.debug("An exception occurred.", e);
        }
    }
}
