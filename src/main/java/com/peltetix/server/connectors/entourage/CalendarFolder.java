package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemManagerException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  The CalendarFolder class extends the EntourageFolder class and implements the
 *  folder specific logic for calendar folder types.
 */

public class CalendarFolder extends EntourageFolder {
    private static final Logger logger = Logger.getLogger( com.peltetix.server.connectors.entourage.CalendarFolder.class.getName() );
    /**
     *  Constructor used to create a representation of a calendar folder
     */
    public CalendarFolder(EntourageDataRepository inRepository, String inDisplayName, String inFolderGuid, Long inCategoryID, boolean personalFolder) {
        super(inRepository, inDisplayName, inFolderGuid, StoredItemType.calendar, inCategoryID, personalFolder);
    }
    /**
     *  Method used to create an item in a datbase repository
     */
    protected void createFolderItem(RepositoryItem inItem, ConnectorSession inSession) throws DataRepositoryException {
        //the create will be done by the update function (called below)
        this.updateFolderItem(inItem, inSession);
    }
    /**
     *  Method used to delete an item in a datbase repository
     */
    protected void deleteFolderItem(String inUid, ConnectorSession inSession) throws DataRepositoryException {

        //get the client instance guid to delete the actual item
        if(this.itemExists(inUid) == false) {
            //nothing to delete
            return;
        }//if the event does not exist

        // The folder index is checked first so no guid lookup or script call is made for an item
        // this folder never recorded.
        String clientGuid = getEntourageGuid(inUid, inSession);

        //check for a valid client guid
        if(clientGuid == null) {
            //nothing to delete
            return;
        }//if not a valid uid

        //build the parameter string
        StringBuffer parameters = new StringBuffer();
        // Parameter layout is "clientGuid;categoryID" on the first line and the repository
        // category string on the second; the delete script reads them in that order.
        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the delete
        repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteEventScript, parameters.toString(), null);
        // Only reached after the script call returns, so the folder index drops the uid once the
        // delete has been handed to the script.
        this.itemWasDeleted(inUid);
    }

    /**
     *  Method used to get an item from a databse repository
     */
    protected RepositoryItem getFolderItem(String inUid, ConnectorSession inSession, RepositoryItem inItem) throws DataRepositoryException {
        //get the client instance guid to get the actual item
        String clientGuid = getEntourageGuid(inUid, inSession);

        if(clientGuid == null) {
            return null;
        }//if no valid uid

        // new Long throws NumberFormatException if the client guid is not a decimal number.
        if(repository.itemWithIDExists(new Long(clientGuid), getItemType(), inSession) == false) {
            return null;
        }//if the event doesn't exist

        StringBuffer outString = new StringBuffer();

        //build the parameter string
        StringBuffer parameters = new StringBuffer();
        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the get
        if(repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.getEventScript, parameters.toString(), outString) == false) {
            return null;
        }//if the execution failed

        CalendarItem outItem = (CalendarItem)inItem;

        //determine if we need to get the reminder
        boolean getReminder = false;
        // The reminder is read for personal folders, and also whenever a fresh item is built here,
        // since there is no earlier state to keep.
        if(this.getIsPersonalFolder() == true || outItem == null) {
            getReminder = true;
        }

        if(outItem == null) {
            outItem = new CalendarItem();
        }

        //get the CRC
        String crcString = EntourageDataRepository.getNextLine(outString);
        String lastModifiedDateString = EntourageDataRepository.getNextLine(outString);
        Calendar convertedDate = getModificationDateFromString(lastModifiedDateString);
        // An unparseable date falls back to the current time so the item still carries a
        // modification date.
        if (convertedDate == null) convertedDate = new GregorianCalendar();

        outItem.setItemCRC(getCRCValueFromString(crcString));

        //restore the item
        outItem.restore(outString, getReminder);

        // Both UID and local guid are set to the caller's uid, replacing whatever the restore step
        // put there.
        outItem.setUID(inUid);
        outItem.setLocalGuid(inUid);
        outItem.setLastModifiedDate(convertedDate);

        return outItem;
    }

    /**
     *  Method used to update an item in a databse repository
     */
    protected void updateFolderItem(RepositoryItem inItem, ConnectorSession inSession) throws DataRepositoryException {
        CalendarItem newItem = (CalendarItem)inItem;

        //get the client instance guid to put the actual item
        StringBuffer parameters = new StringBuffer();

        //determine what the item's client guid is, and then check for its existence
        String clientGuid = getEntourageGuid(inItem.getLocalGuid(), inSession);
        // A missing mapping or a record no longer present is sent as "-1", which the update script
        // takes as a request to create a new item.
        if(clientGuid == null || repository.itemWithIDExists(new Long(clientGuid), getItemType(), inSession) == false) {
            clientGuid = "-1";
        }//if no valid uid (it's new)

        //determine if we need to save the reminder
        boolean getReminder = false;
        // Reminders are only written for personal folders; other folders leave the reminder out of
        // the serialized event.
        if(this.getIsPersonalFolder() == true) {
            getReminder = true;
        }

        //set the UID back into the new item
        newItem.setUID(clientGuid);

        parameters.append(clientGuid + ";" + this.getCategoryID().toString());
        // The trailing newline separates the header lines from the serialized calendar text that
        // follows.
        parameters.append("\n" + repository.getCategoryIDString() + "\n");

        //serialize the item object
        StringBuffer vCalendar = new StringBuffer();
        newItem.serialize(vCalendar, getReminder);
        parameters.append(vCalendar.toString());

        //execute the script
        StringBuffer outString = new StringBuffer();
        if(repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.updateEventScript, parameters.toString(), outString) == false) {
            throw new DataRepositoryException("Could not update the event", null);
        }//if the execution failed

        // The script answers "clientGuid;crc"; nextToken throws NoSuchElementException if either
        // field is missing.
        StringTokenizer lines = new StringTokenizer(outString.toString(), ";");
        clientGuid = lines.nextToken();
        String crcString = lines.nextToken();

        // The client guid returned by the script may be new, so the local guid is looked up again
        // from it.
        String uid = getLocalGuid(clientGuid, inSession);
        //get the CRC so we won't pick up the update we just did
        int updatedCRCValue = getCRCValueFromString(crcString);

        //set the CRC and UID
        newItem.setItemCRC(updatedCRCValue);
        newItem.setLocalGuid(uid);
        // The modification date is set to now, not to a value reported by the script.
        newItem.setLastModifiedDate(new GregorianCalendar());
    }

    /**
     *  Method used to delete a folder in a databse repository
     */
    protected void deleteAllFolderItems(Vector inItemIdVector, ConnectorSession inSession) throws DataRepositoryException {
        //get the client instance guid to delete the actual location
        StringBuffer parameters = new StringBuffer();
        // Builds "guid1;guid2;...;" with a trailing separator; a uid without a mapping is appended
        // as the text "null".
        String clientGuid = null;
        for(int x = 0; x < inItemIdVector.size(); x++) {
            clientGuid = this.getEntourageGuid((String)inItemIdVector.elementAt(x), inSession);
            parameters.append(clientGuid + ";");
        }//for each uid

        parameters.append("\n" + this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the delete
        repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteAllFolderEventsScript, parameters.toString(), null);
    }

    /**
     *  Method used to get dates from events
     */
    void updateAppointmentEndDates(StoredItemManager inItemManager, ConnectorConfiguration inConfiguration) throws DataRepositoryException, StoredItemManagerException {
        // The snapshot is keyed by local guid, which is why each returned client guid is
        // translated before lookup.
        Map databaseItems = inItemManager.getStoredItemSnapshot(this);

        //build the parameter string
        StringBuffer parameters = new StringBuffer();
        parameters.append(this.getCategoryID().toString());
        parameters.append("\n" + repository.getCategoryIDString());

        //execute the script
        StringBuffer outString = new StringBuffer();
        repository.executeScript(inConfiguration, EntourageDataRepository.updateAppointmentEndDatesScript, parameters.toString(), outString);

        // The output is a flat list of "guid;recurring;endTime" triples; a short final triple
        // makes nextToken throw.
        StringTokenizer tokens = new StringTokenizer(outString.toString().trim(), ";");
        String guid = null;
        String recurringString = null;
        String endTimeString = null;
        Vector events = new Vector();

        try {
            while(tokens.hasMoreTokens() == true) {
                guid = tokens.nextToken();
                guid = this.getLocalGuid(guid, inConfiguration.getClientInstanceGuid());
                recurringString = tokens.nextToken();

                endTimeString = tokens.nextToken();

                StoredItem item = (StoredItem)databaseItems.get(guid);

                // Only non-recurring events ("0") get an end date; recurring ones and unknown
                // guids are skipped.
                if(item != null && recurringString.equals("0"))
                {
                    GregorianCalendar time = new GregorianCalendar();
                    time.setTime(dateFormat.parse(endTimeString));
                    item.setItemEndDate(time);
                    inItemManager.set(this, item);
                }//if we can find the item and it isn't recurring
            }//while we have folder events
        }//try
        catch (ParseException parseError) {
            // A single bad date stops the loop; items already stored before it keep their new end
            // dates.
            throw new DataRepositoryException("Could not parse the date string", parseError);
        }//catch
    }

    /**
     *  Method used update an existing stored item with some data from the item itself.
     *  This is implemented specifically for calendar items to pull their start and end times
     *  into the stored item to assist with filtering.
     */
    protected void updateStoredFolderItem(RepositoryItem inItem, StoredItem inStoredItem) throws DataRepositoryException {
        // The base class update runs first so the calendar-specific end date is applied on top of
        // it.
        super.updateStoredFolderItem(inItem, inStoredItem);

        //we need to set some data about this item if it is the calendar folder so we can filter properly
        if(this.isCalendarFolder() == true)
        {
            CalendarItem newItem = (CalendarItem)inItem;

            VEventFieldProxy proxy = newItem.getFieldProxy();
            // With a recurrence rule the last occurrence is not known here, so the end date is
            // cleared rather than set to the first occurrence's end.
            if(proxy.getRecurrenceRule() == null)
            {
                inStoredItem.setItemEndDate(proxy.getEndDate());
            }//if there is not a reccurence rule
            else
            {
                inStoredItem.setItemEndDate(null);
            }//if we aren't sure about the recurrence
        }//if we are supposed to do this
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
