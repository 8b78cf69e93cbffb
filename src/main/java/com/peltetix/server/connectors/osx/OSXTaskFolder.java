package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>
 * This class represents an OSX Task folder and contains methods
 * to create, delete, and change folder items.
 * </p>
 * 
 */
public class OSXTaskFolder extends OSXFolder {
    
    // The logger for the class
    private static final Logger logger = Logger.getLogger(OSXTaskFolder.class.getName());
    
    /**
     * This is the constructor for the class.
     * 
     * @param dataRepository the data repository object. 
     * @param displayName the display name of the folder.
     * @param entityGuid the internal entity guid of the folder.
     * @param inOSXGuid the GUID that identifies the folder to OSX
     * @param isPersonalFolder indicates whether or not this folder is user modifiable.
     */
    public OSXTaskFolder(OSXDataRepository dataRepository, String displayName, String entityGuid, String inOSXGuid, boolean isPersonalFolder) {
        super(dataRepository, displayName, entityGuid, inOSXGuid, StoredItemType.tasks, isPersonalFolder);
    }
    
    /**
     * Creates a new item in this folder
     * @param repositoryItem a reference to the repository item to create.
     * @param connectorSesssion a reference to the connector session object.
     * @throws DataRepositoryException if the item could not be created.
     */    
    protected void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSesssion) throws DataRepositoryException {
	// Create a new item is just another form of updating a folder item...
	// since we do not pass in the unique id, the 'internal' update method
	// will create a new instance of the item.
	updateFolderItem(repositoryItem, connectorSesssion);
    }
    
    /**
     * Deletes an existing item from this folder
     * @param localGuid the item to be deleted.
     * @param connectorSession a reference to the connector session object.
     * @throws DataRepositoryException if the item could not be deleted.
     */    
    protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException {
        // Setup the parameter list.
        StringBuffer parameterString = new StringBuffer();
        // Parameters are "itemGuid;groupGuid"; the group guid must be set or this throws
        // NullPointerException.
        parameterString.append(localGuid + ";" + getOSXGroupGuid().toString());
        
    	// Tell the data repository to delete the item.
        getDataRepository().executeScript(connectorSession.getConfiguration(), OSXDataRepository.deleteTaskScript, parameterString.toString(), null);
    }
    
    /**
     * Figures out which items have been created, updated, or deleted in this task folder
     * @param storedItemsMap a reference to the existing stored items
     * @param connectorSession a reference to the connector session object
     * @param createdGuids a reference to the list of created items
     * @param updatedGuids a reference to the list of updated items
     * @param deletedGuids a reference to the list of deleted items
     * @param rangeStartDate the date since which to retrieve the calendar events
     * @throws DataRepositoryException if an error occurs.
     */        
    protected void getChangedFolderItems(Map storedItemsMap, 
	    ConnectorSession connectorSession, Vector createdGuids,
	    Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException {

	// Setup the parameter list
        StringBuffer parameterString = new StringBuffer();
        // The list script needs only the group guid and replies with semicolon separated
        // "guid;datestamp" pairs.
        parameterString.append(getOSXGroupGuid().toString());
        
        // Where we store the items
        StringBuffer results = new StringBuffer();
        // Execute the script
        if (!getDataRepository().executeScript(connectorSession.getConfiguration(), OSXDataRepository.getTaskIDListScript, parameterString.toString(), results)) {
            throw new DataRepositoryException("Failed to retrieve the task list for the folder: " + this.getDisplayName());
        }
    
        // Loop through the results
        StringTokenizer tokenizer = new StringTokenizer(results.toString().trim(),";");
        // List of discovered items
        Vector discoveredLocalGuids = new Vector();
        // Loop through the list of returned items
        while (tokenizer.hasMoreTokens()) {
            String localGuid = tokenizer.nextToken();
            // Tokens are consumed in pairs; an odd token count makes this call throw
            // NoSuchElementException.
            String datestampValue = tokenizer.nextToken();
            
            // Lookup the stored item
            OSXStoredItem storedItem = (OSXStoredItem) storedItemsMap.get(localGuid);
            // Matched items are removed from the map so that only the ones absent from the
            // repository remain for the delete pass below. The caller's map is changed by this
            // method.
            if (storedItem != null) {
                // Remove the item
                storedItemsMap.remove(localGuid);
                
                // Get the modification date of the item
                Calendar itemModificationDate = getModificationDateFromString(datestampValue);
                
                // Check to see if the item has been updated or not
                if (storedItem.getDateStamp() != null && itemModificationDate.after(storedItem.getDateStamp())) {
                    // Item has been modified since the last sync, add it to the 
                    // list of updated items
                    logger.debug("Item with local guid: " + localGuid + " has changed!");
                    updatedGuids.add(localGuid);
                }
            }
            else {
                // Item is new, add it to the list of new items
                logger.debug("Item with local guid: " + localGuid + " is new...");
                // Any guid with no stored item is reported as created, even if it was seen before
                // without being stored.
                createdGuids.add(localGuid);
            }
        }
        
        // If there are any items indicated to be in the storedItemsMap still, then we
        // can assume they weren't discovered above (in the results) and are therefore deleted.
        Set keySet = storedItemsMap.keySet();
        Iterator keyIter = keySet.iterator();
        while (keyIter.hasNext()) {
            String localGuid = (String) keyIter.next();
            logger.debug("Item with local guid: " + localGuid + " was deleted in folder: " + this.getDisplayName() + "...");
            deletedGuids.add(localGuid);
        }
    }
    
    /**
     * Retrieves an item with the given local guid from the folder.
     * @param localGuid the local guid of the item to be retrieved.
     * @param connectorSession a reference to the connector session object.
     * @param storedRepositoryItem a reference to an existing stored repository item
     * that we should prefer deserializing over.
     * @return a reference to the repository item. It will return null
     * if the item was not found.
     * @throws DataRepositoryException if there is an error when retrieving
     * the item.
     */
    protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem) throws DataRepositoryException {
        
        // Where we store the item that was returned
        StringBuffer results = new StringBuffer();
        
        // Setup the parameter list
        StringBuffer parameterString = new StringBuffer();
        parameterString.append(localGuid + ";" + getOSXGroupGuid().toString());
        
        // A failed script run is reported as "not found" rather than as an exception.
        if (!getDataRepository().executeScript(connectorSession.getConfiguration(), OSXDataRepository.getTaskScript, parameterString.toString(), results)) {
            return null;
        }
        
        // An empty or whitespace-only reply also means the item is not in the folder.
        if (results.toString().trim().length() == 0) {
            return null;
        }
        // Lets get the vcalendar item we've stored.
        OSXTaskItem taskItem = (OSXTaskItem) storedRepositoryItem;
        
        // See if we should process attached reminders or not.
        boolean processReminders = false;
        
        // Only process the attached reminders if this is a personal
        // folder or if there is no stored repository item.
        if (this.getIsPersonalFolder() || taskItem == null) {
            // Reminders are kept from the repository copy only for personal folders or for items
            // with no cached copy; otherwise the cached copy's reminders are kept.
            processReminders = true;
        }
        
        // Did we find a similar vcalendar item in the disk cache?
        if (taskItem == null) {
            // Nope...so now we have to create our own.
            taskItem = new OSXTaskItem(OSXDataRepository.getIcalVersion());
        }
        
        // As long as this stored item contains an xml fragment, then deserialize it into
        // the appointment item...
        // The datestamp line
        String datestampString = getDataRepository().getNextLine(results);
        logger.debug("Datestamp string: " + datestampString);
        Calendar datestamp = getModificationDateFromString(datestampString);
        taskItem.setLastModifiedDate(datestamp);
        
        // The datestamp line has already been taken from the buffer here, so restore sees only the
        // item body.
        taskItem.restore(results, processReminders);

        // Set the UID for the appointment since the restore method does not do this.
        // The UID gets set whenever someone calls the serialize method so we need
        // set the unique id of the item here.
        taskItem.setUID(localGuid);
        taskItem.setLocalGuid(localGuid);

        // All done...
        return taskItem;
    }
    
    /**
     * This method checks to see if the folder is valid and available.
     * @return <code>true</code> if the folder is valid and available, <code>false</code> if not.
     */
    public boolean isAvailable() {
        // TODO: Right now we will always say it's available
        return true;
    }

    
    /**
     * Updates an item in this folder
     * @param repositoryItem a reference to a repository item.
     * @param connectorSession a reference to the connector session object.
     * @throws DataRepositoryException if the item could not be created.
     */    
    protected void updateFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {

	// Setup the parameter list.
	OSXTaskItem taskItem = (OSXTaskItem) repositoryItem;
        StringBuffer parameterString = new StringBuffer();
        String localGuid = repositoryItem.getLocalGuid();
        // A missing guid becomes an empty string, which the update script treats as a request to
        // create a new item.
        if (localGuid == null) {
            localGuid = "";
        }
        
        // Setup the item so that it uses the same identifier with the correct identifier.
        taskItem.setUID(localGuid);
        
        // Populate the parameter list
        parameterString.append(localGuid + ";" + this.getOSXGroupGuid().toString() + "\n");
        
        // Serialize the task item into the string buffer since we may want to create or update it.
        StringBuffer taskString = new StringBuffer();
        // The personal-folder flag controls what serialize writes for this folder.
        taskItem.serialize(taskString, getIsPersonalFolder());
        parameterString.append(taskString.toString());

        // The updated item
        StringBuffer results = new StringBuffer();
        // Tell the data repository to update an item
        if (!getDataRepository().executeScript(connectorSession.getConfiguration(), OSXDataRepository.updateTaskScript, parameterString.toString(), results)) {
            throw new DataRepositoryException("Could not update the task in the folder: " + this.getDisplayName());
        }
        // Tokenize the results
        StringTokenizer tokenizer = new StringTokenizer(results.toString(), ";");
        // Token # 1: The local guid of the item
        localGuid = tokenizer.nextToken();
        // Token # 2: The datestamp of the item
        Calendar datestamp = getModificationDateFromString(tokenizer.nextToken());
        taskItem.setLastModifiedDate(datestamp);
        // The returned guid is stored last, so a created item takes the id the repository gave it.
        taskItem.setLocalGuid(localGuid);

    }    

    
    /**
     * Updates an item in this folder
     * @param repositoryItem a reference to a repository item.
     * @param storedItem a reference to a stored item.
     * @throws DataRepositoryException if the item could not be updated.
     */    
    protected void updateStoredFolderItem(RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException {
	// Nothing to update for stored task items.
    }
    
    /**
     * Deletes all items in this folder
     * @param dataRepository the data repository object.
     * @param configuration the configuration to use
     * @throws DataRepositoryException if the items could not be deleted.
     */    
    public void deleteAllFolderItems(OSXDataRepository dataRepository, ConnectorConfiguration configuration) throws DataRepositoryException {
        // Setup the parameter list
        StringBuffer parameterString = new StringBuffer();
        parameterString.append(this.getOSXGroupGuid());
        
        // A failed script run here is turned into an exception, unlike the single-item reads.
        if (!dataRepository.executeScript(configuration, OSXDataRepository.deleteAllFolderTasksScript, parameterString.toString(), null)) {
            throw new DataRepositoryException("Failed to delete the folder items for the calendar: " + this.getDisplayName());
        }
    }
    
    // -------------------------------------- Static methods ---------------------------------------------------------
    /**
     * Creates a new static todo list in OSX.
     * 
     * @param dataRepository the data repository object to use
     * @param taskName the name of the calendar
     * @param configuration the connector configuration to use
     * @return a line separated set of attributes used to work with the new calendar.
     * @throws DataRepositoryException if there is an exception.
     */
    public static String createTask(OSXDataRepository dataRepository, String taskName, ConnectorConfiguration configuration) throws DataRepositoryException {
        // The input parameter list
	StringBuffer results = new StringBuffer();
        StringBuffer parameterString = new StringBuffer();
        
        // Populate the parameter list.
        parameterString.append(";");
        parameterString.append(taskName);
        
        // Execute the script
        if (!dataRepository.executeScript(configuration, OSXDataRepository.createCalendarScript, parameterString.toString(), results)) {
            // Returns null, not an exception, when the script fails.
            return null;
        }
        // return the string result.
        return results.toString();
    }
    
    /**
     * Updates the given static todo list in OSX.
     * 
     * @param dataRepository the data repository object to use
     * @param taskGuid the guid of the calendar
     * @param taskName the new name of the calendar
     * @param configuration the connector configuration to use
     * @return a line separated set of attributes used to work with the new calendar.
     * @throws DataRepositoryException if there is an exception.
     */
    public static String updateTask(OSXDataRepository dataRepository, String taskGuid, String taskName, ConnectorConfiguration configuration) throws DataRepositoryException {
        // The input parameter list
	StringBuffer results = new StringBuffer();
        StringBuffer parameterString = new StringBuffer();
        
        // Populate the parameter list.
        parameterString.append(taskGuid);
        parameterString.append(";");
        parameterString.append(taskName);
        
        // Execute the script
        if (!dataRepository.executeScript(configuration, OSXDataRepository.createCalendarScript, parameterString.toString(), results)) {
            return null;
        }
        // return the string result.
        return results.toString();
    }
    
    /**
     * Deletes an existing static todo list.
     * 
     * @param dataRepository the data repository object to use
     * @param taskGuid the guid of the todo list to be deleted
     * @param taskName the given calendar to be deleted
     * @param configuration the connector configuration to use
     * @throws DataRepositoryException if there is an exception.
     */
    public static void deleteTask(OSXDataRepository dataRepository, String taskGuid, String taskName, ConnectorConfiguration configuration) throws DataRepositoryException {
        // The output parameter
        StringBuffer parameterString = new StringBuffer();

        // Populate the parameter list
        parameterString.append(taskGuid);
        parameterString.append(";");
        parameterString.append(taskName);
        
        // Execute the script.
        if (!dataRepository.executeScript(configuration, OSXDataRepository.deleteTaskScript, parameterString.toString(), null)) {
            throw new DataRepositoryException("Could not delete the task: " + taskName);
        }
    }    
}
