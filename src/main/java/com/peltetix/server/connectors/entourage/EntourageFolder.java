package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.common.applescript.ApplescriptBaseItem;
import com.peltetix.server.connectors.common.applescript.ApplescriptScript;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class implements the functionality common to all entourage
 * folders.
 */

public abstract class EntourageFolder extends BaseFolder {
	/**
	 * holds the category id for this folder.
	 */
	private Long categoryID = null;
	
	/**
	 * This holds the details for each item in this folder. 
	 * The results of the folder listing are put here during
	 * the GetChangedAndDeleteditems call par the spec.
	 */
	private Map itemStatusList = new HashMap();

	/**
	 * Links to the entourage repository instance for 
	 * later use. 
	 */
	protected EntourageDataRepository repository = null;

	/**
	 * decimal(!) format instance
	 */
	protected DecimalFormat decimalFormat = new DecimalFormat();

	/**
	 * A date format used to convert date strings to dates.
	 */
	protected SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
	
	/**
	 * boolean indicating whether this is a personal folder or not.
	 */
	private boolean isPersonalFolder = false;

	/**
	 * A logger
	 */
	private static final Logger logger = Logger.getLogger(EntourageFolder.class.getName());
	
	/**
	 * The max number of items to process at a time
	 * for processes needing them
	 */
	private static int MAX_ITEMS_TO_PROCESS = 25;

	/**
	 * A constructor.
	 *
	 * @param inDisplayName	The display name of the folder.
	 * @param inEntityGuid	The guid used to uniquely identify the
	 * 						folder.
	 * @param inItemType	The item type.
	 * @param inCategoryID	The category id of this folder.
	 * @param inIsPersonalFolder	True if this is a "special"
	 * 								folder.
	 */
	public EntourageFolder(EntourageDataRepository dataRepository, String inDisplayName, 
		String inEntityGuid, StoredItemType inItemType, 
		Long inCategoryID, boolean inIsPersonalFolder) {
		super(inDisplayName, inEntityGuid, inItemType);
		categoryID = inCategoryID;
		this.repository = dataRepository;
		isPersonalFolder = inIsPersonalFolder;
	}
	
	/**
	 * Returns a value to indicate if this is a personal folder.
	 */
	public boolean getIsPersonalFolder() {
		return(isPersonalFolder);
	}

	public Long getCategoryID() {
		return(categoryID);
	}

	public void setCategoryID(Long inValue) {
		categoryID = inValue;
	}

	/**
	 * Creates an instance of the appropriate entourage folder
	 * given the type.
	 *
	 * @param dataRepository	The repository to use.
	 * @param displayName		The folder display name.
	 * @param entityGuid		The folders guid.
	 * @param itemType			The type of items that the folder holds.
	 *
	 * @return	The folder.
	 *
	 * @throw if the type is not supported.
	 */
	public static EntourageFolder getFolder(EntourageDataRepository repository,
		String displayName, String entityGuid, StoredItemType itemType, Long inCategoryID,
		boolean isPersonalFolder) 
	throws DataRepositoryException {
		if (itemType == StoredItemType.calendar)
			return(new CalendarFolder(repository, displayName, entityGuid, inCategoryID, isPersonalFolder));
		else if (itemType == StoredItemType.tasks)
			return(new TaskFolder(repository, displayName, entityGuid, inCategoryID, isPersonalFolder));
		else if (itemType == StoredItemType.contacts)
			return(new ContactFolder(repository, displayName, entityGuid, inCategoryID, isPersonalFolder));

		throw(new DataRepositoryException("The item type: " + itemType.getName() + " is not supported."));
	}

	public boolean isAvailable() {
		return(true);
	}
	
	/**
	 * Returns the entourage id used for entourage scripts 
	 * given the local guid. This is easy since we put the 
	 * entourage guid in the local guid.
	 */
	protected String getEntourageGuid(String localGuid, ConnectorSession connectorSession) {
		// Local guids are the client instance guid, then one type letter, then the Entourage id;
		// the letter is dropped by the second substring. With "abc" as instance guid, "abcE42"
		// yields "42". A guid that does not start with the instance guid, or a null one, gives
		// null.
		String entourageGuid = localGuid;
		String clientInstanceGuid = connectorSession.getConfiguration().getClientInstanceGuid();
		
		if (entourageGuid != null && entourageGuid.startsWith(clientInstanceGuid)) {
			entourageGuid = entourageGuid.substring(clientInstanceGuid.length());
			entourageGuid = entourageGuid.substring(1);
		}
		else {
			entourageGuid = null;
		}
		return(entourageGuid);
	}

	/**
	 * 	This method returns the globally unique id
	 * 	(across all user instances) given the local
	 *  unique id.
	 */
	protected String getLocalGuid(String entourageGuid, ConnectorSession connectorSession) {
		return (getLocalGuid(entourageGuid, connectorSession.getConfiguration().getClientInstanceGuid()));
	}
	protected String getLocalGuid(String entourageGuid, String clientInstanceGuid) {
		StringBuffer localGuid = new StringBuffer(clientInstanceGuid);
		
		// The type letter keeps ids from calendar, contact and task folders apart under the same
		// instance guid. A folder that is none of the three gets no letter, so getEntourageGuid
		// would then cut off the first character of the Entourage id.
		if (this.isCalendarFolder()) {
			localGuid.append('E');
		}
		else if (this.isContactsFolder()) {
			localGuid.append('C');
		}
		else if (this.isTasksFolder()) {
			localGuid.append('T');
		}
		
		localGuid.append(entourageGuid);

		return(localGuid.toString());
	}	

	/**
	 * Returns an integer crc value given the original one.
	 */
	protected int getCRCValueFromString(String inValue) throws DataRepositoryException {
		// Accepts values such as "CRC: +1234" and yields 1234; the prefix and one plus sign are
		// removed before parsing. Only the first "+" is deleted. A null input throws before the
		// try block, while unparseable text becomes a DataRepositoryException.
		StringBuffer crcValueString = new StringBuffer(inValue.trim());
		if (crcValueString.toString().startsWith("CRC:")) {
			crcValueString.delete(0, "CRC:".length());
		}

		// The decimal format seems to barf on the "+" value.
		int index = crcValueString.toString().indexOf("+");
		if (index > -1) {
			crcValueString.deleteCharAt(index);
		}
		
		try {
			// The parsed Number is narrowed with intValue, so values outside the int range do not
			// keep their numeric value.
			return(decimalFormat.parse(crcValueString.toString()).intValue());
		}
		catch (Exception eee) {
			throw new DataRepositoryException("Could not parse the specific crc value: " + inValue, eee);
		}
	}
	
	/**
	 * Returns the modification date given a string date
	 * from Entourage, or null if the string is empty.
	 * @throws DataRepositoryException 
	 */
	public java.util.Calendar getModificationDateFromString(String modificationDateString) throws DataRepositoryException {
		// Only one known prefix is removed. After that, an empty remainder means no date and gives
		// null, and a null argument throws.
		if (modificationDateString.startsWith("DateModified:")) { 
			modificationDateString = modificationDateString.substring("DateModified:".length());
		}
		else if (modificationDateString.startsWith("MODIFICATION-DATE:")) {
			modificationDateString = modificationDateString.substring("MODIFICATION-DATE:".length());
		}

		if (modificationDateString.equals("")) {
			return(null);
		}

		java.util.Calendar modificationDate = new GregorianCalendar();
		
		try {
			// The pattern reads a 12-hour clock with an AM/PM marker, for example "03/14/2009
			// 02:05:09 PM". SimpleDateFormat is shared by this folder and holds state, so
			// concurrent parses on one folder can interfere.
			modificationDate.setTime(dateFormat.parse(modificationDateString));
		}
		catch (Exception eee) {
			throw new DataRepositoryException("An unexpected error occurred while parsing the date string: " + modificationDateString, eee);
		}

		return(modificationDate);
	}
	
	/**
	 * Resets the item status vector.
	 */
	public void resetItemStatus() {
		this.itemStatusList.clear();
	}

	/**
	 * Adds the specified item status object, replacing any
	 * existing one for the same guid.
	 */
	public void addItemStatus(String guid, GregorianCalendar modificationDate, String inItemCRC, boolean inMultipleFolders) { 
		ItemStatus itemStatus = new ItemStatus();
		itemStatus.modificationDate = modificationDate;
		itemStatus.inMultipleFolders = inMultipleFolders;
		itemStatus.itemCRC = inItemCRC;

		// Later calls for the same guid replace earlier ones, so the listing keeps one status per
		// item.
		itemStatusList.put(guid, itemStatus);
	}

	/**
	 * Queries entourage for the ItemStatus details
	 * for this folder and returns 'em.
	 */
	protected Map getItemStatusMap(ConnectorSession connectorSession, java.util.Calendar rangeStartDate) throws DataRepositoryException {
		/* Query entourage to keep the map we have
		updated for this folder. */
		repository.updateFolderItemStatus(connectorSession, rangeStartDate);

		/* return the updated collection */
		Map retMap = new HashMap();
		retMap.putAll(itemStatusList);
		return(retMap);
	}

	/**
	 * Returns true if there is an ItemStatus object for the item
	 * with the specified localGuid.
	 */
	protected boolean itemExists(String localGuid) {

		return(itemStatusList.containsKey(localGuid));
	}

	/**
	 * Removes the ItemStatus object in the internal list for the item
	 * with the specified localGuid.
	 */
	protected void itemWasDeleted(String localGuid) {
		if (itemStatusList.remove(localGuid) != null) {
			logger.debug("The item with guid: " + localGuid + " was deleted...");
		}
	}

	/**
	 * Copies the properties from repositoryItem to storedItem.
	 */
	protected void updateStoredFolderItem(RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException {
		ApplescriptBaseItem dataItem = (ApplescriptBaseItem)repositoryItem;
		EntourageStoredItem entourageStoredItem = (EntourageStoredItem)storedItem;

		entourageStoredItem.setItemCRC(dataItem.getItemCRC());
		entourageStoredItem.setDateStamp(dataItem.getLastModifiedDate());
	}
	
	/**
	 * Used to process new items returned from the most
	 * recent query. Adds results to createdGuids.
	 */
	protected void processNewFolderItems(Vector inCreatedGuids, Vector createdGuids, ApplescriptScript entourageScript, ConnectorSession connectorSession) throws DataRepositoryException {		
		/* Now we have to see which ones were newly created (for our purposes)... */
		Vector tempCreatedGuids = new Vector();
		// Work is done on a copy, because ids are removed as they are batched and the caller's
		// vector has to stay unchanged.
		tempCreatedGuids.addAll(inCreatedGuids);
		
		// An empty input never runs the script.
		while (tempCreatedGuids.size() > 0) {
			/* Then pass their guids to the script and add
			the returned ones to the created list... */
			StringBuffer parameterString = new StringBuffer();
			
			/* append the category id and category id string */
			parameterString.append(getCategoryID().toString());
			parameterString.append("\n" + repository.getCategoryIDString());
			
			/* Pass up a string of contact ids seperated by ; */
			StringBuffer tempIDString = new StringBuffer();
			int x = 0;
			// At most MAX_ITEMS_TO_PROCESS ids go to one script run; 60 ids become runs of 25, 25
			// and 10. Each id is followed by ';'.
			for (x = 0; tempCreatedGuids.size() > 0 && x < MAX_ITEMS_TO_PROCESS; x++) {
				String currID = (String) tempCreatedGuids.remove(0);
				tempIDString.append(currID + ";");
			}
			logger.debug("Processing " + x + " new items... There are: " + tempCreatedGuids.size() + " remaining.");
	
			parameterString.append("\n" + tempIDString.toString());
	
			StringBuffer results = new StringBuffer();
			
			repository.executeScript(connectorSession.getConfiguration(), 
				entourageScript,
				parameterString.toString(), results);
			// The script answers with ';'-separated Entourage ids, and empty tokens are skipped.
			// Each answer is turned back into a local guid for this folder type before it is
			// added.
			StringTokenizer tokenizer = new StringTokenizer(results.toString().trim(), ";");
			
			while (tokenizer.hasMoreTokens()) {
				String currToken = tokenizer.nextToken();
				String localGuid = getLocalGuid(currToken, connectorSession);
				createdGuids.add(localGuid);
			}
		}		
	}

	/**
	 * The method builds three lists of items - those that have just been
	 * deleted from the folder in question, those that have changed in
	 * entourage, and those that are new. They are returned as
	 * xcs data types (i.e. have the local instance xcs guid).
	 *
	 * It is assumed that these lists are initially empty (i.e. must not have anything in them).
	 */
	protected void getChangedFolderItems(Map storedItemsMap, ConnectorSession connectorSession, Vector createdGuids, Vector updatedGuids, Vector deletedGuids, java.util.Calendar rangeStartDate) throws DataRepositoryException {		
		
		// storedItemsMap is changed by this method: matched entries are removed, and what is left
		// afterwards is treated as deleted.
		Map itemStatusMap = getItemStatusMap(connectorSession, rangeStartDate);
	
		Iterator keyIter = null;
	
		/* First, we need to run through our list entourage query results
		and compare 'em to ours to see what items have changed or been deleted
		*/
		boolean dateComparison = true;
		int itemCRC = 0;
		Vector tempContactCreatedGuids = new Vector();
		keyIter = itemStatusMap.keySet().iterator();
		
		logger.debug("There are: " + itemStatusMap.size() + " items in the list...");
		
		while (keyIter.hasNext()) {
			String localGuid = (String)keyIter.next();
			ItemStatus itemStatus = (ItemStatus)itemStatusMap.get(localGuid);
	
			GregorianCalendar modifiedDate = itemStatus.modificationDate;
	
			/* Find the stored item matching this item status */
			EntourageStoredItem storedItem = (EntourageStoredItem)storedItemsMap.get(localGuid);
			
			/* Reset the date comparison flags */
			dateComparison = true;
			// The flags are reset for every item so that a crc fallback from one item does not
			// carry over to the next.
			itemCRC = 0;
			
			/* 
				Compare by modification date, but fall back to the
				item crc checksum when there is no date.
			*/
			if (itemStatus.modificationDate == null && itemStatus.itemCRC != null) {
				/* The format can't handle the '+' sign, so
				getCRCValueFromString strips it out.
				*/
				dateComparison = false;
				itemCRC = getCRCValueFromString(itemStatus.itemCRC);
			}
			
			if (storedItem == null) {
				logger.debug("Item with local guid: " + localGuid + " is new...");
				
				/* This is the list we return to xcs */
				if (itemStatus.inMultipleFolders)
					tempContactCreatedGuids.add(localGuid);
				else
					createdGuids.add(localGuid);
			}
			else {
				/* Here, we remove the item from the collection since we've found it, 
				the idea being we don't to have to search for items twice in our local store */
				storedItemsMap.remove(localGuid);
	
				/* if the local store of items (i.e. the values from the "previous" call
				to this method) is older than the current one, then we've got an update. */
				if (dateComparison && (storedItem.getDateStamp() == null || modifiedDate.after(storedItem.getDateStamp()))) {
					
					logger.debug("Item with local guid: " + localGuid + " has changed.");
					if (storedItem.getDateStamp() == null) { 
						logger.debug("The stored modification date is null.");
					}
					else {
						logger.debug("Stored time: " + IcalDateFormat.getDate(storedItem.getDateStamp(), true) + " New time: " + IcalDateFormat.getDate(modifiedDate, true));
					}
	
					updatedGuids.add(localGuid);
				}
				else if (!dateComparison && storedItem.getItemCRC() != 0 && storedItem.getItemCRC() != itemCRC) {
					/*
					else if we rely on the crc checksum, only compare
					when a stored crc is available.
					*/
					logger.debug("Item with local guid: " + localGuid + " has changed...");
					logger.debug("Old CRC: " + storedItem.getItemCRC() + " New CRC: " + itemCRC);
					updatedGuids.add(localGuid);
				}
			}
		}
	
		/*
		And finally, we need to see which items we have stored locally which we didn't find. Those are
		obviously the ones that were deleted in entourage.
		*/
		Set keySet = storedItemsMap.keySet();
		keyIter = keySet.iterator();
		while (keyIter.hasNext()) {
			String localGuid = (String)keyIter.next();
			StoredItem storedItem = (StoredItem)storedItemsMap.get(localGuid);

			// Leftover stored items are reported as deleted unless their end date is on or before
			// the range start. Items outside the queried window are therefore not counted as
			// removed.
			if (rangeStartDate == null || storedItem.getItemEndDate() == null || storedItem.getItemEndDate().after(rangeStartDate)) { 
				logger.debug("Item with local guid: " + localGuid + " was deleted in folder: " + this.getDisplayName() + "...");
				deletedGuids.add(localGuid);
			}
		}
		
		/* items found in multiple folders need an additional query and processing */
		processNewFolderItems(tempContactCreatedGuids, createdGuids, EntourageDataRepository.processNewContactsScript, connectorSession);
	}

	/**
	 * Calls the folder specific delete method with the list of all items given
	 * a map of stored items.
	 */
	protected void deleteAllFolderItems(Map storedItemsMap, ConnectorSession connectorSession) throws DataRepositoryException {
		/* Simple. Build up a local guid vector and pass it to some
		folder specific method.
		*/
		Iterator keyIter = storedItemsMap.keySet().iterator();
		Vector localGuidList = new Vector();
		while (keyIter.hasNext()) {
			localGuidList.add((String)keyIter.next());
		}

		// The key order follows the map's iteration order.
		deleteAllFolderItems(localGuidList, connectorSession);
	}
	
	/**
	 * Deletes all the items in this folder given a list of local guids for them.
	 */
	protected abstract void deleteAllFolderItems(Vector localGuids, ConnectorSession connectorSession) throws DataRepositoryException;

	/**
	 * An internal class used to hold the details for 
	 * the items in this folder
	 */
	class ItemStatus {
		/**
		 * A null modificationDate makes getChangedFolderItems compare by itemCRC instead.
		 */
		GregorianCalendar modificationDate = null;
		String itemCRC = null;
		boolean inMultipleFolders = false;
	};
}
