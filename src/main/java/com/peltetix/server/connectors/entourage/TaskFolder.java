/*
 * Keeps Entourage tasks in step with this folder by running named AppleScripts through the
 * repository. Each call first maps a local guid to an Entourage id with getEntourageGuid. It then
 * builds a parameter string whose first line is "<entourage id>;<category id>" and whose second
 * line is the repository's category ID string. Creating an item goes through updateFolderItem,
 * which sends "-1" as the id when no matching Entourage item exists. It then reads "guid;crc" back
 * from the script. Reading an item takes a CRC line and a date line from the script output, and
 * TaskItem.restore parses the rest.
 */
package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This folder represents an Applescript Tasks Folder
 **/
public class TaskFolder
extends EntourageFolder
{
	private static final Logger logger = Logger.getLogger(TaskFolder.class.getName());
	
	public TaskFolder(EntourageDataRepository inRepository,
						String inFolderName,
						String inStore,
						Long inCategoryID,
						boolean inIsPersonalFolder)
	{
		// The item type is fixed to StoredItemType.tasks, so each existence check through
		// getItemType() looks for tasks.
		super(inRepository, inFolderName, inStore, StoredItemType.tasks, inCategoryID, inIsPersonalFolder);
	}
	

	/**
	 * Create an item in the folder by updating it.
	 *
	 **/
	protected void createFolderItem(RepositoryItem inRepositoryItem, ConnectorSession inSession) 
	throws DataRepositoryException
	{
		// Creating an item needs no script of its own, because updateFolderItem sends the id "-1"
		// when no Entourage item exists.
		updateFolderItem(inRepositoryItem, inSession);
	}
	
	/**
	 * Delete an item from the server
	 *
	 **/
	protected void deleteFolderItem(String inLocalGuid,	ConnectorSession inSession) 
	throws DataRepositoryException
	{
		// Unknown local guids return without running any script.
		if (!itemExists(inLocalGuid)) return;
		
		String entourageGuid = getEntourageGuid(inLocalGuid, inSession);
		// With no Entourage id there is nothing to delete, and itemWasDeleted is not called.
		if (entourageGuid == null)
			return;
			
		StringBuffer parameterString = new StringBuffer();
			
		// For Entourage id 42 and category 7, the parameters read "42;7", then a newline and the
		// category ID string.
		parameterString.append(entourageGuid + ";" + getCategoryID().toString());
		parameterString.append("\n" + repository.getCategoryIDString());		
			
		// The null results buffer means no script output is read, and the boolean result is not
		// checked, so itemWasDeleted runs once the script call returns.
		repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteTaskScript,
									parameterString.toString(), null);	
		itemWasDeleted(inLocalGuid);	
	}
	
	/**
	 * Get an item stored in the folder
	 *
	 **/
	protected RepositoryItem getFolderItem(String inLocalGuid, ConnectorSession inSession, RepositoryItem inStoredRepositoryItem) 
	throws DataRepositoryException
	{
		String entourageGuid = getEntourageGuid(inLocalGuid, inSession);
		
		// A missing mapping or an item no longer in Entourage both give null. new Long requires
		// the id to be numeric text, or it throws NumberFormatException.
		if (entourageGuid == null || !repository.itemWithIDExists(new Long(entourageGuid), getItemType(), inSession))
			return null;
				
		StringBuffer results = new StringBuffer();
		
		StringBuffer parameterString = new StringBuffer();
		
		parameterString.append(entourageGuid + ";" + getCategoryID().toString());
		parameterString.append("\n" + repository.getCategoryIDString());
		
		// A failing script also gives null, the same as a missing item.
		if (!repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.getTaskScript,
									parameterString.toString(), results))
			return null;
			
		TaskItem returnTaskItem = (TaskItem)inStoredRepositoryItem;
		
		boolean allowReminders = false;
		
		// Reminders are restored for personal folders or for a freshly built item. A stored item
		// in a non-personal folder is restored with reminders off.
		if (getIsPersonalFolder() || returnTaskItem == null)
			allowReminders = true;	 		
		
		if (returnTaskItem == null)
			returnTaskItem = new TaskItem();
		
		// Get the saved crc value
		String crcValue = repository.getNextLine(results);
			
		// Get the last modification date
		String dateString = repository.getNextLine(results);
		
		Calendar lastModifiedDate = getModificationDateFromString(dateString);
		// An unreadable date falls back to the current time.
		if (lastModifiedDate == null)
			lastModifiedDate = new GregorianCalendar();
		
		// Set the item crc value
		returnTaskItem.setItemCRC(getCRCValueFromString(crcValue));
		
		returnTaskItem.restore(results, allowReminders);
		// Both UID and local guid are set to the local guid after restore, replacing whatever
		// restore set for the UID.
		returnTaskItem.setUID(inLocalGuid);
		returnTaskItem.setLocalGuid(inLocalGuid);
		
		// Now set the last modification date from what is in entourage.
		returnTaskItem.setLastModifiedDate(lastModifiedDate);
		
		return returnTaskItem;
	}

	/**
	 * Update an item stored on the server.  An update also implies a create.  If the item is not
	 * found, it will be created.  Sets the crc value of the passed in item.
	 *
	 **/
	protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession inSession) 
	throws DataRepositoryException
	{
		// Callers must pass a TaskItem, or the cast throws ClassCastException.
		TaskItem taskItem = (TaskItem)inRepositoryItem;
		
		String entourageID = getEntourageGuid(inRepositoryItem.getLocalGuid(), inSession);
		StringBuffer parameterString = new StringBuffer();
		
		// "-1" tells the update script to create a new task rather than change an existing one.
		if (entourageID == null || !repository.itemWithIDExists(new Long(entourageID), getItemType(), inSession))
		{	
			entourageID = "-1";
		}
		
		// At serialization the UID holds the Entourage id or "-1". getFolderItem later sets it
		// back to the local guid.
		taskItem.setUID(entourageID);
	
		parameterString.append(entourageID + ";" + getCategoryID().toString());
		// The trailing newline ends the two header lines before the serialized task body.
		parameterString.append("\n" + repository.getCategoryIDString() + "\n");
			
		// Serialize the item
		StringBuffer itemContents = new StringBuffer();
		// The personal flag is passed here just as getFolderItem passes it to restore.
		taskItem.serialize(itemContents, getIsPersonalFolder());
		
		parameterString.append(itemContents.toString());
			
		StringBuffer results = new StringBuffer();
			
		repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.updateTaskScript,
									parameterString.toString(), results);
			
		// The script must answer "guid;crc". For example "57;123456" gives Entourage guid 57 and
		// the CRC parsed from "123456".
		StringTokenizer resultsTokenizer = new StringTokenizer(results.toString(), ";");
			
		if (!resultsTokenizer.hasMoreTokens())
			throw new DataRepositoryException("An unexpected error occurred while updating the item.  Results: " + results.toString());
				
		String itemGuid = resultsTokenizer.nextToken();
	 	// For a newly created task, this lookup returns the local guid that later calls use for
	 	// the new Entourage id.
	 	String localGuid = getLocalGuid(itemGuid, inSession);

		// Read back the crc value as stored by entourage.
		
		int crcValue = 0;
					
		if (resultsTokenizer.hasMoreTokens())
		{							
			String crcString = resultsTokenizer.nextToken();
			crcValue = getCRCValueFromString(crcString);
		} else {
			// A missing CRC throws before the item's CRC or local guid are changed, although the
			// UID was already set.
			throw new DataRepositoryException("Could not get the crc value from the string: " + results.toString());
		}	
		
		logger.debug("Entourage guid: " + itemGuid + " Local Guid: " + localGuid + " CRC value: " + crcValue);
		
		taskItem.setItemCRC(crcValue);
		taskItem.setLocalGuid(localGuid);
	}

	/**
	 * Delete all items from the folder.
	 *
	 **/
	protected void deleteAllFolderItems(Vector inLocalGuidList, ConnectorSession inSession) 
	throws DataRepositoryException
	{

		
		StringBuffer parameterString = new StringBuffer();
				
		// Every id is followed by ";", including the last, so two ids give "3;5;".
		for (int x = 0; x < inLocalGuidList.size(); x++)
			parameterString.append(getEntourageGuid((String)inLocalGuidList.elementAt(x), inSession) + ";"); 
			 	
		// Unlike the single-item scripts, the category ID has a line of its own, giving three
		// lines: ids, category ID, category ID string.
		parameterString.append("\n" + getCategoryID().toString());
		parameterString.append("\n" + repository.getCategoryIDString());		
			
		// No output is read, and itemWasDeleted is not called for these guids.
		repository.executeScript(inSession.getConfiguration(), EntourageDataRepository.deleteAllFolderTasksScript,
									parameterString.toString(), null);
	
		return;
	}
}
