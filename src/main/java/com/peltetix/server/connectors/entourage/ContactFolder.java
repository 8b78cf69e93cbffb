package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.DistributionListMember;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  The ContactFolder class extends the EntourageFolder class and implements the
 *  folder specific logic for contact folder types.
 */
public class ContactFolder extends EntourageFolder {
    private static final Logger logger = Logger.getLogger( com.peltetix.server.connectors.entourage.ContactFolder.class.getName() );

    /**
     *  Constructor used to create a representation of a contact folder
     */
    public ContactFolder(EntourageDataRepository inRepository, String inDisplayName, String inFolderGuid, Long inCategoryID, boolean personalFolder) {
        super(inRepository, inDisplayName, inFolderGuid, StoredItemType.contacts, inCategoryID, personalFolder);
    }

    /**
     *  Method used to create an item in a datbase repository
     */
    protected void createFolderItem(RepositoryItem inItem, ConnectorSession inSession) throws DataRepositoryException {
        //the create will be done by the update function (called below)
        this.updateFolderItem(inItem, inSession);
    }

    /**
     *  Method used to delete an item in a databse repository
     */
    protected void deleteFolderItem(String inUid, ConnectorSession inSession) throws DataRepositoryException {

        //get the client instance guid to delete the actual item
        if(this.itemExists(inUid) == false) {
            //nothing to delete
            return;
        }//if the event does not exist

        // The index check above avoids a guid lookup and a script run for uids this folder does
        // not hold.
        String clientGuid = getEntourageGuid(inUid, inSession);

        //check for a valid client guid
        if(clientGuid == null) {
            //nothing to delete
            return;
        }//if not a valid uid

        //build the parameter string
        StringBuffer parameters = new StringBuffer();
        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the delete
        repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteContactScript, parameters.toString(), null);
        this.itemWasDeleted(inUid);
    }

    /**
     *  Method used to get an item from a databse repository
     */
    protected RepositoryItem getFolderItem(String inUid, ConnectorSession inSession, RepositoryItem inItem) throws DataRepositoryException {
        //get the client instance guid to get the actual item
        String clientGuid = getEntourageGuid(inUid, inSession);

        // Logged before the null check, so a missing mapping shows up as "null" in the log.
        logger.debug("Checking for item with guid: " + clientGuid);

        if(clientGuid == null) {
            return null;
        }//if not a valid uid

        // new Long throws NumberFormatException if the client guid is not numeric.
        if(repository.itemWithIDExists(new Long(clientGuid), getItemType(), inSession) == false) {
            return null;
        }//if the item doesn't exist

        StringBuffer outString = new StringBuffer();

        //build the parameter string
        StringBuffer parameters = new StringBuffer();
        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the get
        if(repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.getContactScript, parameters.toString(), outString) == false) {
            return null;
        }//if the execution failed

        //get the contact item
        ContactItem contact = (ContactItem)inItem;

        //create a new contact item if we didn't get one
        if(contact == null) {
            contact = new ContactItem();
        }//if the contact is null

        //get the datetime stamp line
        String modificationDate = EntourageDataRepository.getNextLine(outString);

        // Contacts put the modification date first and the CRC second, the reverse of calendar
        // output.
        Calendar convertedDate = getModificationDateFromString(modificationDate);

        // Unlike calendar items, an unparseable date makes the whole read return null.
        if (convertedDate == null)
            return null;

        //get the CRC line
        String crcString = EntourageDataRepository.getNextLine(outString);
        int lastCRC = getCRCValueFromString(crcString);

        //set the last crc and last modification dates
        contact.setLastModifiedDate(convertedDate);
        contact.setItemCRC(lastCRC);

        //restore the contact
        contact.restore(outString);

        // UID and local guid are both reset to the caller's uid after restore.
        contact.setUID(inUid);
        contact.setLocalGuid(inUid);

        //if this is a distribution list we need to go fix up all the members
        if(contact.isDistributionList() == true) {
            Vector members = contact.getDistributionListMembers();
            if(members != null) {
                DistributionListMember member;
                String test;
                for(int x=0; x < members.size(); x++) {
                    member = (DistributionListMember)members.elementAt(x);
                    if(member.getGuid() != null && member.getGuid().length() > 0) {
                        test = member.getGuid();
                        // Member guids arrive as client guids and are mapped to local guids so
                        // members refer to items on this side.
                        member.setGuid(this.getLocalGuid(member.getGuid(), inSession));
                        logger.debug("Changed the member guid from: " + test + " to: " + member.getGuid());
                    }//if we have a guid
                }//for each member
            }//if we have members
        }//if the contact is a distribution list

        return contact;
    }

    /**
     *  Method used to update an item in a databse repository
     */
    protected void updateFolderItem(RepositoryItem inItem, ConnectorSession inSession) throws DataRepositoryException {
        ContactItem newItem = (ContactItem)inItem;

        String clientGuid = this.getEntourageGuid(inItem.getLocalGuid(), inSession);

        //get the client instance guid to put the actual item
        StringBuffer parameters = new StringBuffer();

        //determine what the item's client guid is, and then check for its existence
        if(clientGuid == null || repository.itemWithIDExists(new Long(clientGuid), getItemType(), inSession) == false) {
            // "-1" tells the update script to create a new record.
            clientGuid = "-1";
        }//if no valid uid (it's new)

        //set the UID in the item back to the guid of the item used by the client application
        newItem.setUID(clientGuid);

        //build the parameter string
        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        // The trailing newline separates the header lines from the vCard text.
        parameters.append("\n" + repository.getCategoryIDString() + "\n");

        // pack up the object fields using the interface
        StringBuffer vCard = new StringBuffer();
        newItem.serialize(vCard);
        parameters.append(vCard.toString());

        //execute the script
        StringBuffer outString = new StringBuffer();
        // Groups and contacts use different scripts with different replies: groups answer
        // "guid;crc", contacts answer "guid;modificationDate".
        if(inItem.isDistributionList() == true) {
            if(repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.updateGroupScript, parameters.toString(), outString) == false) {
                throw new DataRepositoryException("Could not update the group");
            }//if the execution failed

            // First line is the entourage guid.  We need to translate to our internal uid.
            StringTokenizer lines = new StringTokenizer(outString.toString(), ";");
            if(lines.countTokens() < 2) {
                throw new DataRepositoryException("An unexpected reply to the update: " + outString.toString());
            }//if the reply is incomplete
            clientGuid = lines.nextToken();
            String crcString = lines.nextToken();
            String uid = getLocalGuid(clientGuid, inSession);

            //get the CRC so we won't pick up the update we just did
            int updatedCRCValue = getCRCValueFromString(crcString);

            //set the CRC and UID
            newItem.setItemCRC(updatedCRCValue);
            newItem.setLocalGuid(uid);
        }//if the item is a distribution list
        else {
            // For plain contacts the CRC is not updated; the modification date from the script is
            // what marks this change as already seen.
            if(repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.updateContactScript, parameters.toString(), outString) == false) {
                throw new DataRepositoryException("Could not update the contact");
            }//if the execution failed

            // First line is the entourage guid.  We need to translate to our internal uid.
            StringTokenizer lines = new StringTokenizer(outString.toString(), ";");
            if(lines.countTokens() < 2) {
                throw new DataRepositoryException("An unexpected reply to the update: " + outString.toString());
            }//if the reply is incomplete
            clientGuid = lines.nextToken();
            String modificationDate = lines.nextToken();
            String uid = getLocalGuid(clientGuid, inSession);

            //get the last modified date so we won't pick up the update we just did
            Calendar convertedDate = getModificationDateFromString(modificationDate);
            newItem.setLastModifiedDate(convertedDate);

            //set the UID back on the new item
            newItem.setLocalGuid(uid);
        }//if the item is a contact

        return;
    }

    /**
     *  Method used to delete a folder in a databse repository
     */
    protected void deleteAllFolderItems(Vector inItemIdVector, ConnectorSession inSession) throws DataRepositoryException {
        //get the client instance guid to delete the actual location
        StringBuffer parameters = new StringBuffer();
        // Builds "guid1;guid2;...;"; an unmapped uid is appended as "null".
        String clientGuid = null;
        for(int x = 0; x < inItemIdVector.size(); x++) {
            clientGuid = this.getEntourageGuid((String)inItemIdVector.elementAt(x), inSession);
            parameters.append(clientGuid + ";");
        }//for each uid

        parameters.append("\n"+this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the delete
        repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteAllFolderContactsScript, parameters.toString(), null);
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }

    }
}
