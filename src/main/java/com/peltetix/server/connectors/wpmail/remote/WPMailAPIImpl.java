/*
 * Answers remote address-book and calendar requests by turning them into queries and updates on a
 * DocumentStore. A folder is not a stored object but a tag on documents: "$A_" plus the name for
 * an address book, "$C_" plus the name for a calendar. getFolderList parses those tags back into
 * FolderReference values. Item operations query by doctype and the quoted folder tag, and return
 * ItemReference pairs of a document ID and a CRC of the stored vCard or calendar text. initialize
 * must run before any operation that reads the documentStore field it sets, and each store failure
 * is logged and rethrown as the method's declared exception.
 */
package com.peltetix.server.connectors.wpmail.remote;

import com.peltetix.common.CRC;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

import st.ata.mc.appl.DocumentStore;
import st.ata.mc.appl.RefinedQuery;

/**
 * Incoming calls arrive at the WPMailAPIOperations methods below, and the only state they share is
 * the three fields set by initialize, so all requests go through one DocumentStore.
 */
public class WPMailAPIImpl extends WPMailAPIPOA implements WPMailAPIOperations
{
    private ORB orb = null;
    private POA poa = null;

    /**
     * Null until initialize runs; until then, any method that reads it hits a
     * NullPointerException, which its catch block turns into the declared exception.
     */
    private DocumentStore documentStore = null;

    private static final Logger logger = Logger.getLogger(WPMailAPIImpl.class.getName());

    /**
     * Stores the three collaborators as given, with no checks, so a null store only shows up when
     * the first request fails.
     */
    public void initialize(DocumentStore inDocumentStore, ORB inOrb, POA inPoa)
    {
        documentStore = inDocumentStore;
        orb = inOrb;
        poa = inPoa;
    }

    public String getDocumentRepositoryPath() throws RequestFailedException
    {
        try
        {
            return documentStore.getPath();
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the document repository path", exception);
            // The caught exception is kept only in the log; unlike the other methods, the thrown
            // message does not include its text.
            throw new RequestFailedException("Failed while retrieving the document repository path");
        }
    }

    /**
     * Derives folders purely from tag names: for tags ["$A_Work", "$C_Team", "Deleted", null] the
     * result is Work/addressbook then Team/calendar, in getTagList order, with the other two
     * skipped.
     */
    public FolderReference[] getFolderList()
            throws RequestFailedException
    {
        try
        {
            logger.info("Retrieving the folder list...");

            String[] tagList = documentStore.getTagList();
            Vector tempReferenceList = new Vector();
            for (int x = 0; x < tagList.length; x++)
            {
                // A null tag entry is skipped instead of failing the whole listing on startsWith.
                if (tagList[x] == null)
                    continue;

                // Determine the type of folder, based in the tag prefix
                if (tagList[x].startsWith("$A_"))
                {
                    // Extract the folder name from the tag name
                    String folderName = tagList[x].substring(3);

                    // Create a folder reference for the folder, add it to
                    // the list of references
                    tempReferenceList.add(new FolderReference(folderName, "addressbook"));
                }
                else if (tagList[x].startsWith("$C_"))
                {
                    // Extract the folder name from the tag name
                    String folderName = tagList[x].substring(3);

                    // Create a folder reference for the folder, add it to
                    // the list of references
                    tempReferenceList.add(new FolderReference(folderName, "calendar"));
                }
            }
            // Copies into an exactly sized typed array because the Vector is raw; an empty tag
            // list gives a zero-length array, not null.
            FolderReference[] referenceList = new FolderReference[tempReferenceList.size()];
            for (int x = 0; x < tempReferenceList.size(); x++)
            {
                referenceList[x] = (FolderReference) tempReferenceList.elementAt(x);
            }
            return referenceList;
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the folder list", exception);
            throw new RequestFailedException("Failed while retrieving the folder list with message: " + exception.getMessage());
        }
    }

    /**
     * Returns one reference per non-list contact carrying the folder tag, excluding documents
     * tagged Deleted, $F_Deleted or extinct, each paired with the decimal CRC of its stored vCard.
     */
    public ItemReference[] getContacts(FolderReference folderReference)
            throws RequestFailedException
    {
        try
        {
            logger.info("Retrieving the contacts for folder: " + folderReference.name);

            // Build the query string to retrieve the contacts
            String tagName = "$A_" + folderReference.name;
            // For folder My Friends this yields doctype:contact tag:"$A_My Friends" -tag:Deleted
            // -tag:$F_Deleted -tag:extinct; a name containing a double quote is rejected by
            // quoteTag before any query runs.
            String queryString = "doctype:contact tag:" + quoteTag(tagName) + " -tag:Deleted -tag:$F_Deleted -tag:extinct";
            logger.info("Executing query: " + queryString);

            // Retrieve the list of document ID's
            RefinedQuery query = documentStore.newQuery(queryString);
            query.setIncludeDeleted(false);
            String[] docIDList = query.getDocids();

            // Build the list of item reference objects
            Vector tempDocumentIDList = new Vector();
            Vector tempItemReferenceList = new Vector();
            for (int x = 0; x < docIDList.length; x++)
            {
                // Each contact is fetched in full, one store call per ID, because both the list
                // check and the CRC need the vCard text.
                String vcardString = documentStore.getvCardStreamForContact(docIDList[x]);

                // Ignore the contact if it is a list
                if (vcardString.indexOf("X-WPMAIL-CONTACTTYPE:LIST") == -1)
                {
                    // Integer.toString here and the long concatenation in updateContact give the
                    // same decimal string for the same CRC value, so the two methods report
                    // comparable checksums.
                    String itemCRC = Integer.toString(CRC.quick(vcardString));
                    tempItemReferenceList.add(new ItemReference(docIDList[x], itemCRC));
                }
            }
            // This count is taken before list contacts are dropped, so it can be larger than the
            // returned size logged below.
            logger.info("Found: " + docIDList.length + " contacts...");
            ItemReference[] itemReferenceList = new ItemReference[tempItemReferenceList.size()];
            for (int x = 0; x < tempItemReferenceList.size(); x++)
                itemReferenceList[x] = (ItemReference) tempItemReferenceList.elementAt(x);
            logger.info("Returning the list of contacts of size: " + itemReferenceList.length);
            return itemReferenceList;
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the contact list", exception);
            throw new RequestFailedException("Failed while retrieving the contact list with message: " + exception.getMessage());
        }
    }

    /**
     * Reads by document ID alone and ignores the folder; any failure, whether the document is
     * missing or the store fails another way, is reported as NonexistentContactException carrying
     * the ID.
     */
    public String getContact(FolderReference folderReference, String documentID)
            throws RequestFailedException,
            NonexistentContactException
    {
        try
        {
            logger.info("Retrieving contact with ID: " + documentID);

            // Retrieve the vcard stream and return it to the caller
            return documentStore.getvCardStreamForContact(documentID);
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the contact with document ID: " + documentID, exception);
            throw new NonexistentContactException(documentID);
        }
    }

    /**
     * Saves, retags, then reads the contact back, so the returned CRC is computed over the vCard
     * as the store returns it, the same way getContacts computes it, not over the vcard argument.
     */
    public ItemReference updateContact(FolderReference folderReference, String documentID, String vcard)
            throws RequestFailedException
    {
        try
        {
            logger.info("Updating contact with document ID: " + documentID + " and vcard:\n" + vcard);

            // Save the contact
            {
                // saveContact's returned ID replaces the argument, and the tag change, the CRC
                // read and any later error message all use that returned ID, so this call must
                // come first.
                documentID = documentStore.saveContact(documentID, vcard);

                // Make sure the vcard to reflect the folder it is saved under
                String folderTag = "$A_" + folderReference.name;
                // The folder tag makes the contact match getContacts for this folder, and dropping
                // $F_Deleted keeps that query from filtering it out; any other $A_ tag the
                // document already has is left in place.
                logger.info("Adding the folder tag: " + folderTag);

                // Add a new tag to the document corresponding to the folder name
                // and remove the "$F_Deleted" tag from it
                documentStore.modifyTags(new String[]{documentID}, new String[]{folderTag}, new String[]{"$F_Deleted"});
            }

            // Retrieve the updated vcard to get the CRC
            String vcardString = documentStore.getvCardStreamForContact(documentID);
            long itemCRC = CRC.quick(vcardString);
            return new ItemReference(documentID, "" + itemCRC);
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while updating the contact with document ID: " + documentID, exception);
            throw new RequestFailedException("Failed while updating the contact with document ID: " + documentID + " with message: " + exception.getMessage());
        }
    }

    /**
     * The folder argument is not used; every failure, including a missing ID, is reported as
     * RequestFailedException.
     */
    public void deleteContact(FolderReference folderReference, String documentID)
            throws RequestFailedException,
            NonexistentContactException
    {
        try
        {
            // Delete the document from the repository
            documentStore.deleteContact(documentID);
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while deleting the contact with document ID: " + documentID, exception);
            throw new RequestFailedException("Failed while deleting the contact with ID: " + documentID + " with message: " + exception.getMessage());
        }
    }

    /**
     * Writes nothing to the store: an address book exists only as the $A_ tag that updateContact
     * attaches, so this only echoes the name back as a reference.
     */
    public FolderReference createAddressBook(String bookName)
            throws RequestFailedException
    {
        return new FolderReference(bookName, "addressbook");
    }

    public void deleteAddressBook(FolderReference bookReference)
            throws RequestFailedException
    {
        try
        {
            // First delete ALL of the contacts in the address book
            String tagName = "$A_" + bookReference.name;
            // Contacts are deleted one at a time before the tag is removed; if one delete throws
            // partway, the earlier deletions stand and the tag remains. Unlike getContacts, this
            // query still matches documents tagged extinct.
            RefinedQuery query = documentStore.newQuery("doctype:contact tag:" + quoteTag(tagName) + " -tag:$F_Deleted -tag:Deleted ");

            query.setIncludeDeleted(false);
            String[] documentIDList = query.getDocids();
            for (int x = 0; x < documentIDList.length; x++)
            {
                documentStore.deleteContact(documentIDList[x]);
            }

            // Delete the tag that is to be used by the contacts in the folder
            documentStore.deleteTags(new String[]{tagName});
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while deleting the address book: " + bookReference.name, exception);
            throw new RequestFailedException("Failed while deleting the address book: " + bookReference.name + " with message: " + exception.getMessage());
        }
    }

    public FolderReference renameAddressBook(FolderReference bookReference, String newName)
            throws RequestFailedException
    {
        try
        {
            // Build the tag names for the old and new folder names
            String oldTagName = "$A_" + bookReference.name;
            String newTagName = "$A_" + newName;


            // Documents tagged Deleted or $F_Deleted are not matched by renameTag's query, so they
            // keep the old tag.
            renameTag(oldTagName, newTagName, "contact");
            return new FolderReference(newName, "addressbook");
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while renaming the address book", exception);
            throw new RequestFailedException("Failed while renaming the address book: " + bookReference.name + " to: " + newName + " with message: " + exception.getMessage());
        }
    }

    /**
     * Like createAddressBook, this stores nothing; the $C_ tag is attached when updateEvent saves
     * an event into the calendar.
     */
    public FolderReference createCalendar(String calendarName)
            throws RequestFailedException
    {
        return new FolderReference(calendarName, "calendar");
    }

    public void deleteCalendar(FolderReference calendarReference)
            throws RequestFailedException
    {
        try
        {
            // Delete the folder tag from the list of tags, after we have
            // gathered all of the documents with the specific tag, and delete
            // all of the associated vevent documents in the repository
            String tagName = "$C_" + calendarReference.name;
            RefinedQuery query = documentStore.newQuery("doctype:calendar tag:" + quoteTag(tagName) + " -tag:$F_Deleted -tag:Deleted");
            String[] documentIDs = query.getDocids();
            // All matching events go to one bulk deleteEvents call, which is skipped when none
            // match; the tag is deleted either way.
            if (documentIDs.length > 0)
            {
                documentStore.deleteEvents(documentIDs);
            }

            // Delete the tag
            documentStore.deleteTags(new String[]{tagName});
            return;
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while deleting the calendar: " + calendarReference.name, exception);
            throw new RequestFailedException("Failed while deleting the calendar: " + calendarReference.name + " with message: " + exception.getMessage());
        }
    }

    public FolderReference renameCalendar(FolderReference calendarReference, String newName)
            throws RequestFailedException
    {
        try
        {
            // Build the tag names for the old and new folder names
            String oldTagName = "$C_" + calendarReference.name;
            String newTagName = "$C_" + newName;

            // Perform the tag rename
            renameTag(oldTagName, newTagName, "calendar");
            return new FolderReference(newName, "calendar");
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while renaming the calendar: " + calendarReference.name, exception);
            throw new RequestFailedException("Failed while renaming the calendar: " + calendarReference.name + " to: " + newName + " with message: " + exception.getMessage());
        }
    }

    /**
     * Unlike getContacts, every matching event is returned with no content filter, and each
     * reference carries the CRC of the text from getCalStream.
     */
    public ItemReference[] getEvents(FolderReference folderReference)
            throws RequestFailedException
    {
        try
        {
            logger.info("Retrieving the events for folder: " + folderReference.name);

            // Build the query string to retrieve the events
            String tagName = "$C_" + folderReference.name;
            String queryString = "doctype:calendar tag:" + quoteTag(tagName) + " -tag:Deleted -tag:extinct -tag:$F_Deleted ";
            logger.info("Executing query: " + queryString);

            // Retrieve the list of document ID's
            RefinedQuery query = documentStore.newQuery(queryString);
            query.setIncludeDeleted(false);
            String[] docIDList = query.getDocids();

            // Build the list of item reference objects
            Vector tempDocumentIDList = new Vector();
            for (int x = 0; x < docIDList.length; x++)
            {
                tempDocumentIDList.add(docIDList[x]);
            }
            logger.info("Found: " + docIDList.length + " events...");
            ItemReference[] itemReferenceList = new ItemReference[tempDocumentIDList.size()];
            // tempDocumentIDList holds the same IDs in the same order as docIDList, so index x
            // lines up in both, and the array sized from one is filled from the other.
            for (int x = 0; x < docIDList.length; x++)
            {
                String veventString = documentStore.getCalStream(docIDList[x], new int[]{});
                long itemCRC = CRC.quick(veventString);

                itemReferenceList[x] = new ItemReference((String) tempDocumentIDList.elementAt(x), "" + itemCRC);
            }
            logger.info("Returning the list of contacts of size: " + itemReferenceList.length);
            return itemReferenceList;
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the event list", exception);
            throw new RequestFailedException("Failed while retrieving the event list with message: " + exception.getMessage());
        }
    }

    /**
     * Mirrors updateContact for calendar documents: the ID returned by saveEvent drives the $C_
     * tagging, the removal of $F_Deleted and the CRC read-back.
     */
    public ItemReference updateEvent(FolderReference folderReference, String documentID, String vevent)
            throws RequestFailedException
    {
        try
        {
            documentID = documentStore.saveEvent(documentID, vevent);
            String folderTag = "$C_" + folderReference.name;
            logger.info("Adding the folder tag: " + folderTag);
            documentStore.modifyTags(new String[]{documentID}, new String[]{folderTag}, new String[]{"$F_Deleted"});
            logger.info("Added the folder tag...");

            // Retrieve the updated event to get the CRC
            String vcalString = documentStore.getCalStream(documentID, new int[]{});
            long itemCRC = CRC.quick(vcalString);
            return new ItemReference(documentID, "" + itemCRC);
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while updating the event with document ID: " + documentID, exception);
            throw new RequestFailedException("Failed while updating the event with document ID: " + documentID + " with message: " + exception.getMessage());
        }
    }

    public String getEvent(FolderReference folderReference, String documentID)
            throws NonexistentEventException,
            RequestFailedException
    {
        try
        {
            // Retrieve the vevent stream and return it
            String veventString = documentStore.getCalStream(documentID, new int[]{});
            return veventString;
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while retrieving the event with document ID: " + documentID, exception);
            throw new RequestFailedException("Failed while retrieving the event with document ID: " + documentID + " and message: " + exception.getMessage());
        }
    }

    public void deleteEvent(FolderReference folderReference, String documentID)
            throws NonexistentEventException,
            RequestFailedException
    {
        try
        {
            // Delete the event from the repository
            documentStore.deleteEvents(new String[]{documentID});
        }
        catch (Exception exception)
        {
            logger.log(Level.WARNING, "Failed while deleting the event with document ID: " + documentID, exception);
            throw new RequestFailedException("Failed while deleting the event: " + documentID + " in folder: " + folderReference.name + " with message: " + exception.getMessage());
        }
    }

    /**
     * Moves every matching document of the given doctype from the old tag to the new one in a
     * single modifyTags call, for example from $A_Home to $A_Family; with no matches nothing is
     * changed. Exceptions propagate to the public caller, which logs and wraps them.
     */
    private void renameTag(String oldTagName, String newTagName, String documentType)
            throws Exception
    {
        // Perform the query to gather all of the documents in the repository
        // that have the existing folder tag
        RefinedQuery query = documentStore.newQuery("doctype:" + documentType + " tag:" + quoteTag(oldTagName) + " -tag:$F_Deleted -tag:Deleted");
        String[] documentIDs = query.getDocids();

        // For each document that has the old tag associated with it, add
        // the new name and deleted the old name
        if (documentIDs.length > 0)
        {
            documentStore.modifyTags(documentIDs, new String[]{newTagName}, new String[]{oldTagName});
        }
    }

    /**
     * Callers catch this exception as Exception and throw a new RequestFailedException whose
     * message embeds this one.
     */
    private static String quoteTag(String tagName)
            throws RequestFailedException
    {
        // A quoted tag term in a query cannot itself contain a quote
        if (tagName.indexOf('"') != -1)
            throw new RequestFailedException("Invalid folder name: " + tagName);
        return "\"" + tagName + "\"";
    }
}
