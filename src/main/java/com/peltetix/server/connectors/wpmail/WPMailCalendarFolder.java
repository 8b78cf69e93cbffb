package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.common.CRC;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.wpmail.remote.ItemReference;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPI;
import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.types.StringValue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Represents a calendar folder within WPMail.
 */
public class WPMailCalendarFolder extends WPMailFolder
{
	//used to encode/decode the iCalendar strings
	private final static Encoder encoder = new com.peltetix.server.formats.encoders.EscapedEncoder();
	/**
	 * The same EscapedEncoder instance serves as the decoder, so encoding and decoding of
	 * iCalendar strings always use one matching scheme.
	 */
	private final static Decoder decoder = (Decoder)encoder;
	private final static Encoder notEncodedEncoder = new com.peltetix.server.formats.encoders.NotEncodedEncoder();
	private final static Decoder notEncodedDecoder = (Decoder)notEncodedEncoder;
	
	private final static Logger logger = Logger.getLogger(WPMailCalendarFolder.class.getName());
	
	/**
	 * Keys are local guids seen on the server during the last getChangedFolderItems pass; delete
	 * and get calls ignore any guid not in this map, so that pass must run first.
	 */
	private Map existentItems = new HashMap();
	
	/**
	 * Creates a new instance of a calendar folder
	 * @param dataRepository Data Repository
	 * @param displayName Name of the folder
	 * @param entityGuid The entity guid
	 * @param wpmailGuid The WPMail guid
	 * @param isPersonal Whether the folder is personal
	 */
	public WPMailCalendarFolder(WPMailDataRepository dataRepository, String displayName, String entityGuid, String wpmailGuid, boolean isPersonal) 
		{ super(dataRepository, displayName, entityGuid, wpmailGuid, StoredItemType.calendar, isPersonal); }
		
	/**
	 * Creates a new calendar folder item
	 * @param inRepositoryItem Item to create
	 * @param connectorSession Connector session reference
	 * @throws DataRepositoryException thrown on failure
	 */
	protected void createFolderItem(
		RepositoryItem inRepositoryItem,
		ConnectorSession connectorSession)
	throws DataRepositoryException
	{
		// Creation is delegated to update; the server's updateEvent returns the document ID that
		// becomes the new local guid.
		updateFolderItem(inRepositoryItem, connectorSession);
	}

	/**
	 * Deletes an event from the folder
	 * @param inLocalGuid The local guid of the item to delete
	 * @param connectorSession Connector session reference
	 * @throws DataRepositoryException thrown on failure
	 */
	protected void deleteFolderItem(
		String inLocalGuid, 
		ConnectorSession connectorSession)
		throws DataRepositoryException
	{
		logger.debug("Deleting the event with local guid: " + inLocalGuid);
		
		// A guid absent from the last change scan is treated as already gone, and the delete
		// returns without contacting the server.
		if (!existentItems.containsKey(inLocalGuid))
		{
			logger.debug("Didn't find the item with local guid: " + inLocalGuid);
			return;
		}
		
		String theDocumentID = getDocumentIDFromLocalGuid(inLocalGuid);
		if (theDocumentID != null)
		{
			WPMailAPI apiReference = getDataRepository().getAPIReference();
			try
			{
				apiReference.deleteEvent(getFolderReference(), theDocumentID);
			}
			catch (Exception e)
			{
				throw new DataRepositoryException("Failed while trying to delete the folder item with local guid: " + inLocalGuid, e);
			}		
		}
		
		// Also reached when no document ID maps to the guid, in which case nothing was deleted
		// remotely and the logged document ID is null.
		logger.debug("Successfully deleted the event with local guid: " + inLocalGuid + " and documentID: " + theDocumentID);
	}

	/**
	 * Delete all items in the folder
	 * @throws DataRepositoryException thrown on failure
	 */
	public void deleteAllFolderItems()
		throws DataRepositoryException
	{
		// An empty map means no scan found items, so there is nothing to remove.
		if (existentItems.size() == 0) return;
		
		
	}
	
	/**
	 * Retrieves the existent guid list which is the list of all items currently
	 * found in the remote server. The deleted item list is the list of all items that
	 * we know exist locally but not remotely. Items that are found on the server that are
	 * not part of the stored item list are considered 'new'.
	 * @param inStoredItemMap The map that has the stored item CRC's
	 * @param deletedGuidList The vector that holds the deleted guid list
	 * @param changedGuidList The vector that holds changed item list
	 * @param newGuidList The vector that holds the new item list
	 * @param connectorSession Connector session reference
	 * @throws DataRepositoryException thrown on failure
	 */
	protected void getChangedFolderItems(
		Map inStoredItemMap, 
		ConnectorSession connectorSession, 
		Vector newGuidList, 
		Vector changedGuidList, 
		Vector deletedGuidList, Calendar currentTime)
	throws DataRepositoryException	
	{
		try
		{
			// Cleared first so the map reflects only this scan; if the server call throws, the map
			// stays empty and later get and delete calls return early.
			existentItems.clear();
			WPMailAPI apiReference = getDataRepository().getAPIReference();
			ItemReference[] items = apiReference.getEvents(getFolderReference());			
			long flag = 1;
			
			logger.debug("Checking for: " + items.length + " items...");
			
			//try to find the new items
			for (int x = 0; x < items.length; x++)
			{
				ItemReference theItem = items[x];
				String localGuid = getLocalGuidFromDocumentID(theItem.documentID);
				logger.debug("Looking for local guid: " + localGuid);
				
				// Matched entries are removed from the caller's map, so whatever is left after the
				// loop is exactly the set of deleted items; the caller's map is modified in place.
				if (inStoredItemMap.containsKey(localGuid))
				{
					WPMailStoredItem theStoredItem = (WPMailStoredItem)inStoredItemMap.get(localGuid);
					inStoredItemMap.remove(localGuid);					
					// Change detection compares the stored CRC string with the server's item hash,
					// so both must be produced in the same textual form.
					if (!theStoredItem.getItemCRC().equals(theItem.itemHash)) 
					{
						logger.debug("Item with local guid: " + localGuid + " has changed...");
						changedGuidList.add(localGuid);
					}
					existentItems.put(localGuid, new Long(flag));
				}
				else
				{
					logger.debug("Found new item with local guid: " + localGuid);
					newGuidList.add(localGuid);
					existentItems.put(localGuid, new Long(flag));
				}
			}

			//the ones remaining are the deleted ones
			logger.debug("There are: " + inStoredItemMap.size() + " items still in the list...");
			Iterator deletedIterator = inStoredItemMap.keySet().iterator();
			while (deletedIterator.hasNext())
			{
				String deletedGuid = (String)deletedIterator.next();
				logger.debug("The item with local guid: " + deletedGuid + " was deleted");
				deletedGuidList.add(deletedGuid);
			}
			
		}
		catch (Exception e)
		{
			throw new DataRepositoryException("An exception occurred while retrieving the calendar changed item list", e);
		}
		
	}
	
	/**
	 * Retrieves the RepositoryItem object associated with the local guid properly updated. The RepositoryItem passed
	 * in is populated with the data retrieved from the server. The StoredItemType
	 * is always the same that this instance represents. For instance, a note folder will always get called with
	 * note items.
	 * @param inLocalGuid The local guid of the item to retrieve
	 * @param connectorSession Connector session reference
	 * @param inRepositoryItem The stored repository item to populate
	 * @throws DataRepositoryException thrown on failure
	 */
	protected RepositoryItem getFolderItem(
		String inLocalGuid,
		ConnectorSession connectorSession,
		RepositoryItem inRepositoryItem)
	throws DataRepositoryException
	{		
		// Returns null for guids not found by the last scan or with no usable document ID, rather
		// than throwing.
		if (!existentItems.containsKey(inLocalGuid)) return null;
		
		String theDocumentID = getDocumentIDFromLocalGuid(inLocalGuid);
		if (theDocumentID == null || theDocumentID.length() == 0) return null;
		
		try
		{
			WPMailCalendarItem calendarItem = (WPMailCalendarItem)inRepositoryItem;
			
			WPMailAPI apiReference = getDataRepository().getAPIReference();
			String icalendarString = apiReference.getEvent(getFolderReference(), theDocumentID);		
			calendarItem = populateCalendarItem(icalendarString, calendarItem);
			// The CRC of the raw server string is stored so the next scan can compare it against
			// the server hash.
			String itemCRC = Integer.toString(CRC.quick(icalendarString));
			calendarItem.setItemCRC(itemCRC);            
			return calendarItem;
		
		}
		catch (Exception e)
		{
			throw new DataRepositoryException("Failed while retrieving the event with local guid: " + inLocalGuid, e);
		}
	}
	
	/**
	 * Returns whether the connection for this folder is available right now
	 * @return true 
	 */
	public boolean isAvailable()
	{
		return true;
	}
		
	/**
	 * Updates a folder item. If an item with the guid already exists, it is updated with 
	 * the values in the item. If no guid exists with the specified guid, a new item is
	 * created. This action should NOT cause a delete and re-create merge sync on the client.
	 * @param inRepositoryItem Repository item to update
	 * @param connectorSession Connector session reference
	 * @throws DataRepositoryException thrown on failure
	 */
	protected void updateFolderItem(
		RepositoryItem inRepositoryItem,
		ConnectorSession connectorSession)
		throws DataRepositoryException
	{
		try
		{
			WPMailCalendarItem calendarItem = (WPMailCalendarItem)inRepositoryItem;
			WPMailAPI apiReference = getDataRepository().getAPIReference();
			String theDocumentID = getDocumentIDFromLocalGuid(calendarItem.getLocalGuid());
			String vEventString = getVEventString(calendarItem);
            ItemReference itemReference = apiReference.updateEvent(getFolderReference(), theDocumentID, vEventString);
            String itemLocalGuid = getLocalGuidFromDocumentID(itemReference.documentID);
			// The server hash and the returned document ID replace the item's CRC and guid, since
			// an update may give the event a new document ID.
			calendarItem.setItemCRC(itemReference.itemHash);
            calendarItem.setLocalGuid(itemLocalGuid);
		}
		catch (Exception e)
		{
			throw new DataRepositoryException("Failed while trying to update the calendar item with local guid: " + inRepositoryItem.getLocalGuid() + " and server guid: " + inRepositoryItem.getServerGuid(), e);
		}
	}
		
	/**
	 * Updates the stored item object given the updated 'real live' repository item. For instance,
	 * if you are storing the content object in the stored item, you would update it here with any
	 * changed content found in the repository item
	 * @param inRepositoryItem RepositoryItem with latest data
	 * @param inStoredItem StoredItem to update
	 * @throws DataRepositoryException thrown on failure
	 */
	protected void updateStoredFolderItem(
		RepositoryItem inRepositoryItem, StoredItem inStoredItem)
		throws DataRepositoryException
	{
		WPMailCalendarItem calendarItem = (WPMailCalendarItem)inRepositoryItem;
		WPMailStoredItem storedItem = (WPMailStoredItem)inStoredItem;
		storedItem.setItemCRC(calendarItem.getItemCRC());
		storedItem.setLocalGuid(calendarItem.getLocalGuid());
	}
		
	private WPMailCalendarItem populateCalendarItem(String inContactData, WPMailCalendarItem calendarItem)
		throws java.text.ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException
	{
		//create a new item if none was passed in
		if (calendarItem == null) calendarItem = new WPMailCalendarItem();
		
		VCalendar vCalendar = calendarItem.getVCalendar();
		VEvent vEvent = vCalendar.getEvent();
		if (vEvent == null)
		{
			vEvent = new VEvent();
			vCalendar.addChild(vEvent);
		}
		
		logger.debug("Parsing icalendar string: \n" + inContactData);
		ICalendarFormat iCalendarFormat = new ICalendarFormat(encoder, decoder);
		// Continuation line breaks are joined before parsing so folded lines decode as single
		// properties.
		iCalendarFormat.setTrimLines(true); //remove all continuation CRLF's before decoding / parsing
		vCalendar = iCalendarFormat.parse(vCalendar, new StringBuffer(inContactData));		
		vEvent = vCalendar.getEvent();
				
				
		//get rid of "X-WPMAIL-CALNAME:Calendar"
		Vector experimentalFields = vEvent.getExperimentalFields();
		// X-WPMAIL-CALNAME is dropped on read because getVEventString rewrites it from the
		// folder's display name on every write; x is stepped back after each removal so the next
		// element is not skipped.
		for (int x = 0; x < experimentalFields.size(); x++)
		{
			Field currentExperimental = (Field)experimentalFields.elementAt(x);
			if (currentExperimental.getName().equals("X-WPMAIL-CALNAME"))
			{
				experimentalFields.remove(x);
				x--;
			}
		}
		vEvent.setExperimentalFields(experimentalFields);
		
		//events starting and ending at hour zero are treated as all-day events
        VEventFieldProxy fieldProxy = new VEventFieldProxy(vEvent, iCalendarFormat);
        
        java.util.GregorianCalendar startDate = fieldProxy.getStartDate();
        java.util.GregorianCalendar endDate = fieldProxy.getEndDate();
        
        // HOUR_OF_DAY is the 24-hour field, so only midnight reads as 0; matching times are moved
        // to GMT and the event is flagged all-day.
        if (startDate.get(GregorianCalendar.HOUR_OF_DAY) == 0 && endDate.get(GregorianCalendar.HOUR_OF_DAY) == 0)
        {
            com.peltetix.common.TimeZone.offsetTimeToGMT(java.util.TimeZone.getDefault(), startDate);
            com.peltetix.common.TimeZone.offsetTimeToGMT(java.util.TimeZone.getDefault(), endDate);
            fieldProxy.setIsAllDayEvent(true);
        }
        
        return calendarItem;
	}
	
	/**
	 * Generate a version of the iCalendar for WPMail
	 * @return String iCalendar format
	 * @param itemWrapper Calendar item used to extract information
	 * @throws UnsupportedObjectException thrown if object is not supported
	 * @throws EncodingException thrown if encoding fails
	 */
	private String getVEventString(WPMailCalendarItem itemWrapper)
		throws UnsupportedObjectException, EncodingException
	{
		VCalendar vCalendar = itemWrapper.getVCalendar();
		VEvent vEvent = vCalendar.getEvent();
				
		//add or replace WPMAIL-CALNAME
		StringValue calendarValue = new StringValue();
		calendarValue.setValue(getDisplayName());
		
		// The calendar name sent to the server is always this folder's display name, whatever
		// value the item carried.
		Field calendarField = VField.getInstance("X-WPMAIL-CALNAME", calendarValue);
		
		boolean foundContactType = false;
		boolean foundCalendar = false;
		Field tempField = null;
		Vector experimentalFields = vEvent.getExperimentalFields();
		for (int x = 0; x < experimentalFields.size(); x++)
		{
			tempField = (Field)experimentalFields.elementAt(x);
			if (tempField.getName().equals("X-WPMAIL-CALNAME"))
			{
				foundCalendar = true;
				tempField.setValue(calendarValue);
			}
			// Internal X-PELTETIX fields are stripped before sending; decrementing x keeps the
			// scan from skipping the element shifted into the removed slot.
			if (tempField.getName().startsWith("X-PELTETIX"))
			{
				experimentalFields.remove(x);
				x--;
			}
		}
		
		if (!foundCalendar) experimentalFields.add(calendarField);
		vEvent.setExperimentalFields(experimentalFields);
				
		ICalendarFormat iCalendarFormat = new ICalendarFormat(encoder, decoder);		
		//shift all-day event dates back to local time
        VEventFieldProxy fieldProxy = new VEventFieldProxy(vEvent, iCalendarFormat);
        // Reverses the GMT shift done on read, then marks the dates as date-only so the output
        // carries no time component.
        if (fieldProxy.getIsAllDayEvent())
        {
		    java.util.GregorianCalendar startDate = fieldProxy.getStartDate();
            java.util.GregorianCalendar endDate = fieldProxy.getEndDate();
            com.peltetix.common.TimeZone.offsetTimeFromGMT(java.util.TimeZone.getDefault(), startDate);
            com.peltetix.common.TimeZone.offsetTimeFromGMT(java.util.TimeZone.getDefault(), endDate);
            //now make sure to set the time flag 
            com.peltetix.server.formats.types.DateValue newDateValue = (com.peltetix.server.formats.types.DateValue)vEvent.getDateStart();
            newDateValue.setHasTime(false);
            
            newDateValue = (com.peltetix.server.formats.types.DateValue)vEvent.getDateEnd();
            newDateValue.setHasTime(false);
        }
		String vEventString = iCalendarFormat.format(vEvent);
		logger.debug("Generated WPMail iCalendar:\n" + vEventString);
		return vEventString;
	}
}
