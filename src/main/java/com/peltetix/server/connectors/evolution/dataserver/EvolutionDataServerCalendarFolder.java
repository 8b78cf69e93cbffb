package com.peltetix.server.connectors.evolution.dataserver;

import com.ralrarex.logging.Logger;
import com.peltetix.common.CRC;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.EvolutionBaseItem;
import com.peltetix.server.connectors.evolution.EvolutionCalendarFolder;
import com.peltetix.server.connectors.evolution.EvolutionCalendarItem;
import com.peltetix.server.connectors.evolution.EvolutionFolder;
import com.peltetix.server.connectors.evolution.EvolutionStoredItem;
import com.peltetix.server.connectors.evolution.EvolutionTaskItem;
import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VBaseObject;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VToDo;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.StringValue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public abstract class EvolutionDataServerCalendarFolder extends EvolutionFolder
{
	
	protected static final Logger logger = Logger.getLogger(EvolutionDataServerCalendarFolder.class.getName());
	
	protected static final Encoder escapedEncoder = new EscapedEncoder();
	/**
	 * The same instance acts as both encoder and decoder for the iCalendar format.
	 */
	protected static final Decoder escapedDecoder = (Decoder)escapedEncoder;

	protected static final Encoder notEncodedEncoder = new NotEncodedEncoder();
	protected static final Decoder notEncodedDecoder = (Decoder)notEncodedEncoder;
	
	protected ORB orb = null;
	protected POA poa = null;
	
	/**
	 * Maps each item's uid to its iCalendar text. getChangedFolderItems iterates it under its own
	 * lock.
	 */
	protected Map eventMap = new HashMap();
	/**
	 * These volatile fields are shared between the thread that makes a request and the thread that
	 * delivers the reply. The reply fills in responseStatus, currentIcal and currentUid.
	 */
	protected volatile boolean responseReceived = false;
	protected volatile int responseStatus = 0;

	protected volatile String currentIcal = null;
	protected volatile boolean populatingView = false;

	protected volatile String currentUid = null;
	
	protected StoredItemManager storedItemManager = null;
	
	/**
	 * The constructor for the evolution folder.
	 * @param displayName the display name for the folder.
	 * @param entityGuid the entity guid for the folder.
	 * @param evolutionGuid the guid stored in evolution.
	 * @param isPersonal flag indicating if the folder is a personal folder or not.
	 */
	public EvolutionDataServerCalendarFolder(ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemManager inStoredItemManager)
	{
		super(displayName, entityGuid, StoredItemType.calendar, evolutionGuid, isPersonal);
		this.orb = orb;
		this.poa = poa;
		storedItemManager = inStoredItemManager;
	}

	/**
	 * The constructor for the evolution folder.
	 * @param displayName the display name for the folder.
	 * @param entityGuid the entity guid for the folder.
	 * @param itemType the type of stored item db access should be initialized for, if any.
	 * @param evolutionGuid the guid stored in evolution.
	 * @param isPersonal flag indicating if the folder is a personal folder or not.
	 */
	public EvolutionDataServerCalendarFolder(ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemType itemType, StoredItemManager inStoredItemManager)
	{
		super(displayName, entityGuid, itemType, evolutionGuid, isPersonal);
		this.orb = orb;
		this.poa = poa;
		storedItemManager = inStoredItemManager;
	}
			
	public void deleteCalendar() throws DataRepositoryException
	{
		// allow sub classes to implement.
	}
	
	/**
	 * This changes the passed-in vcalendar in place: the all-day flag, dates, transparency,
	 * percent, status, description and alarms. The same object then holds the Evolution-side form
	 * of these values.
	 */
	public static String getEvolutionString(VCalendar vcalendar, boolean personalFolder) throws DataRepositoryException
	{
		StringValue tempStringValue = new StringValue();
		VBaseObject baseObject = null;

		if (vcalendar.getEvent() != null)
		{
			VEvent event = vcalendar.getEvent();
			baseObject = event;
			Vector experimentalFields = event.getExperimentalFields();
			
			
			boolean allDayEvent = false;
			boolean availabilityFree = false;
			
			for(int x=0;x<experimentalFields.size(); x++)
			{
				Field currField = (Field)experimentalFields.elementAt(x);
				
				// The all-day flag counts only when the value is exactly "1". Any other value
				// leaves the event timed.
				if (currField.getName().equalsIgnoreCase("x-peltetix-allday"))
				{
					StringValue fieldValue = (StringValue)currField.getValue();
					if (fieldValue.getValue().equals("1"))
						allDayEvent = true;					
				}
				
				if (currField.getName().equalsIgnoreCase("x-peltetix-availability"))
				{
					StringValue fieldValue = (StringValue)currField.getValue();
					if (fieldValue.getValue().equalsIgnoreCase("free"))
						availabilityFree = true;					
				}				
			}
			
			event.setIsAllDay(allDayEvent);
			
			if (allDayEvent)
			{
				logger.debug("This item is an all-day event..");
				
				DateValue startDate = (DateValue)event.getDateStart();
				DateValue endDate = (DateValue)event.getDateEnd();
				
				Map parameters = startDate.getParameters();
				// For all-day events both dates are written as date-only values, without a time.
				parameters.put("VALUE", "DATE");
		
				parameters = endDate.getParameters();
				parameters.put("VALUE", "DATE");				

				startDate.setHasTime(false);
				endDate.setHasTime(false);
				
				// Shift the dates back by the local timezone offset from GMT.
				Calendar startCalendar = startDate.getValue();
				Calendar endCalendar = endDate.getValue();
				
				// TimeZone.getOffset returns milliseconds, so the division gives seconds. Example:
				// at UTC+2 the offset is 7,200,000 ms, which gives 7200 s, and 10:00 becomes
				// 08:00.
				int offset = TimeZone.getDefault().getOffset(startCalendar.getTime().getTime()) / 1000;
				startCalendar.add(Calendar.SECOND, -1 * offset);
	
				// The offset is taken again for the end date, because a daylight-saving change
				// between start and end can give a different value.
				offset = TimeZone.getDefault().getOffset(endCalendar.getTime().getTime()) / 1000;
				endCalendar.add(Calendar.SECOND, -1 * offset);				
				
				logger.debug("New all day start: " + startCalendar.getTime().toGMTString() + " end: " + endCalendar.getTime().toGMTString());
			}
			
			// The transparency is set only when availability is "free". Otherwise it is cleared,
			// so the event is treated as busy.
			if (availabilityFree)
			{
				tempStringValue.setValue("TRANSPARENT");
				event.setTransparency(tempStringValue);
			} else
			{
				event.setTransparency(null);
			}
		}
		else if (vcalendar.getTodo() != null)
		{
			VToDo todo = vcalendar.getTodo();
			baseObject = todo;

			// Evolution keeps the completion value in percent-complete. getVCalendar moves it
			// back.
			todo.setPercentComplete(todo.getPercent());
			todo.setPercent(null);

			if (todo.getStatus() != null && todo.getStatus() instanceof StringValue)
			{
				StringValue statusValue = (StringValue)todo.getStatus();
				
				String statusString = statusValue.getValue();
				String newStatusString = null;
 
				// This maps IN-PROGRESS to IN-PROCESS, the inverse of the mapping in getVCalendar.
				// Other statuses pass through unchanged.
				if (statusString.equalsIgnoreCase("IN-PROGRESS"))
					newStatusString = "IN-PROCESS";
			
				if (newStatusString != null)
				{
					statusValue.setValue(newStatusString);
				}
			}
		}

		if (baseObject != null)
		{
			// The comment is copied into the description. getVCalendar copies the description back
			// into the comment.
			baseObject.setDescription(baseObject.getComment());		
	
			// Alarms are stripped from items in shared folders, so only personal folders carry
			// reminders into Evolution.
			if (!personalFolder && baseObject.getAlarmList() != null)
				baseObject.getAlarmList().clear();	
		}
		
		// encode the vcalendar
		ICalendarFormat icalFormat = new ICalendarFormat(escapedEncoder, escapedDecoder);
		
		// Dates are written as local times, which is why all-day dates are shifted by the zone
		// offset above.
		icalFormat.setOutputLocalDates(true);
		
		try
		{
			String icalString = icalFormat.format(baseObject);
			
			logger.debug("icalString: \n" + icalString);

			StringBuffer tempBuffer = new StringBuffer(icalString);
			
			for (int x = 0; x < tempBuffer.length(); x++)
			{
				if (tempBuffer.charAt(x) > 256)
				{
					tempBuffer.setCharAt(x, '?');
					x = Math.max(x - 2, -1);
				}
			}

			icalString = tempBuffer.toString();
			
			logger.debug("icalString: \n" + icalString);
		
			return icalString;
		}
		catch(Exception e)
		{
			throw new DataRepositoryException("An unexpected error occurred while trying to format the vcalendar object.", e);
		}		
	}
	
	public static GregorianCalendar getLastModifiedDate(String itemString) throws DataRepositoryException
	{
		return (EvolutionDataServerRepository.getModificationDate(itemString, "LAST-MODIFIED:"));
	}
		
	/**
	 * This method will be used to update an existing object in the current folder.
	 * @param inRepositoryItem the object to update.
	 * @param connectorSession the session used to access the information.
	 * @throws DataRepositoryException thrown when there is an error updating the object.
	 */
	protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException
	{
		EvolutionBaseItem repositoryItem = (EvolutionBaseItem)inRepositoryItem;

		checkCalendarStatus();
		
		try
		{
			// If we have not found the object in our id list, we will have to create it.
			if (repositoryItem.getLocalGuid() == null || eventMap.containsKey(inRepositoryItem.getLocalGuid()) == false)
			{
				createFolderItem(inRepositoryItem, connectorSession);
				return;
			}
			
			// Clear the flag before the request is sent, so that the wait below stops only on the
			// reply to this modify call.
			responseReceived = false;
			
			String evolutionString = null;
			
			if (isTasksFolder() == true)
			{
				evolutionString = getEvolutionString(((EvolutionTaskItem)repositoryItem).getVCalendar(), getIsPersonalFolder());
				modifyCalendarObject(evolutionString);
			}
			else
			{
				evolutionString = getEvolutionString(((EvolutionCalendarItem)repositoryItem).getVCalendar(), getIsPersonalFolder());
				modifyCalendarObject(evolutionString);
			}
			
			// Failure is allowed here so that status 4, which means the object is gone, can fall
			// through to creating it again.
			int callStatus = handleEvolutionResponse(true);
			
			if (callStatus == 0)
			{
				GregorianCalendar modDate = new GregorianCalendar();
				
				// The flag is cleared again because a second request, a fetch, follows the modify.
				responseReceived = false;
				
				getCalendarObject(repositoryItem.getLocalGuid());
	
				callStatus = handleEvolutionResponse(false);
	
				// The CRC and the modification date come from the object as re-fetched after the
				// write. Later change checks compare against what is actually stored, not against
				// the text that was sent.
				repositoryItem.setItemCRC(CRC.quick(currentIcal));
				repositoryItem.setLastModifiedDate(getLastModifiedDate(currentIcal));
				
				if (repositoryItem.getLastModifiedDate() == null)
				{
					logger.debug("No last modified date found, using current time instead...");
					
					repositoryItem.setLastModifiedDate(new GregorianCalendar());
				}
				
				repositoryItem.setLocalGuid(repositoryItem.getLocalGuid());
				
				logger.debug("Successfully updated the " + getItemType().getName() + " item with local guid: " + repositoryItem.getLocalGuid() + " and server guid: " + repositoryItem.getServerGuid() + " and item CRC: " + repositoryItem.getItemCRC() + " and modification date: " + IcalDateFormat.getDate(repositoryItem.getLastModifiedDate(), true, true));				
			}
			else if (callStatus == 4)
			{
				// The object was not found (status 4), so create it instead.
				createFolderItem(repositoryItem, connectorSession);				
			}
			else
			{
				throw new DataRepositoryException("Could not update the item: " + repositoryItem.getLocalGuid() + ".  Failed with call status: " + callStatus);
			}
		}
		catch(Exception e)
		{
			throw new DataRepositoryException("Could not create the " + getItemType().getName() + " object with guid: " + repositoryItem.getServerGuid() + " due to an exception.", e);
		}
	}

	/**
	 * This method will be used to delete an existing object from the current folder.
	 * @param localGuid the local guid of the object to delete.
	 * @param connectorSession the session used to access the information.
	 * @throws DataRepositoryException thrown when there is an error removing the object.
	 */
	protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException
	{
		
		checkCalendarStatus();
		
		try
		{
			// The early return happens only when a view exists. Without a view, eventMap cannot be
			// relied on, so the remove is always attempted.
			if (calendarViewIsNull() == false && eventMap.containsKey(localGuid) == false)
			{
				// The item does not exist in our list.
				return;
			}
			
			responseReceived = false;
			
			removeCalendarObject(localGuid);

			int callStatus = handleEvolutionResponse(true);

			// Status 0 means success and status 4 means the object was not found. Both count as
			// deleted, and only other statuses raise an error.
			if (callStatus == 0)
			{
			}
			else if (callStatus == 4)
			{
				logger.debug("Could not find the object to delete with local guid: " + localGuid);
			}
			else
			{
				throw new DataRepositoryException("Could not remove the " + getItemType().getName() + " object with guid: " + localGuid + ".  Failed with call status: " + callStatus);
			}
		}
		catch(Exception e)
		{
			logger.error("An error occurred while trying to remove the object with guid: " + localGuid, e);
			throw new DataRepositoryException("Could not remove the calendar object with guid: " + localGuid + " due to an exception.", e);
		}
	}

	/**
	 * This method will be used to retrieve information for an existing object in the current folder.
	 * @param localGuid the local guid of the object to be retrieved.
	 * @param connectorSession the session used to access the information.
	 * @param storedRepositoryItem the stored item to retrieve.
	 * @return the repository item object with the contents of the item.  If the item is not found, a null will be returned.
	 * @throws DataRepositoryException thrown when there is an error retrieving the object.
	 */
	protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem) throws DataRepositoryException
	{
		checkCalendarStatus();
		
		EvolutionBaseItem retItem = null;
		
		try
		{
			responseReceived = false;
			
			getCalendarObject(localGuid);

			int callStatus = handleEvolutionResponse(true);

			if (callStatus == 0)
			{
				// The CRC is taken from the raw fetched text, matching the CRC stored by create
				// and update.
				int itemCRC = CRC.quick(currentIcal);
	
				logger.debug("Retrieved item with CRC: " + itemCRC + " and item: \n" + currentIcal);
				
				boolean privateFlag = false;
	
				VCalendar vcalendar = getVCalendar(currentIcal, (EvolutionBaseItem)storedRepositoryItem, getIsPersonalFolder());
				
				GregorianCalendar lastModified = getLastModifiedDate(currentIcal);
				
				if (lastModified == null)
					lastModified = new GregorianCalendar();
				
				if (isTasksFolder() == true)
				{
					retItem = EvolutionBaseItem.getTaskRepositoryItem(localGuid, vcalendar, lastModified, privateFlag);
				}
				else
				{
					retItem = EvolutionBaseItem.getCalendarRepositoryItem(localGuid, vcalendar, lastModified, privateFlag);
				}
				
				retItem.setItemCRC(itemCRC); 
				
				return retItem;
			}
			else if (callStatus == 4)
			{
				logger.debug("Could not find the item with local guid: " + localGuid);
				return null;
			}
			else
			{
				throw new DataRepositoryException("An unexpected error occurred while trying to retrieve the item with local guid: " + localGuid + " returned call status: " + callStatus);
			}
		}
		catch(Exception e)
		{
			throw new DataRepositoryException("Could not get the " + getItemType().getName() + " object with local guid: " + localGuid + " due to an exception.", e);
		}
	}

	/**
	 * This method will be used to create a new object in the current folder.
	 * @param inRepositoryItem the object to create.
	 * @param connectorSession the session used to access the information.
	 * @throws DataRepositoryException thrown when there is an error creating the object.
	 */
	protected void createFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException	
	{
		EvolutionBaseItem repositoryItem = (EvolutionBaseItem)inRepositoryItem;

		checkCalendarStatus();
		
		try
		{
			// If the local guid doesn't exist, then we may need to create one for tracking.
			if (repositoryItem.getLocalGuid() == null)
			{
				// The server guid is only a placeholder for tracking. It is replaced below by the
				// uid that comes back in the reply to the create.
				repositoryItem.setLocalGuid(repositoryItem.getServerGuid());
			}
	
			responseReceived = false;
			
			String evolutionString = null;
			
			if (isTasksFolder() == true)
			{
				evolutionString = getEvolutionString(((EvolutionTaskItem)repositoryItem).getVCalendar(), getIsPersonalFolder());
				createCalendarObject(evolutionString);
			}
			else
			{
				evolutionString = getEvolutionString(((EvolutionCalendarItem)repositoryItem).getVCalendar(), getIsPersonalFolder());
				createCalendarObject(evolutionString);
			}
			
			// Passing false makes any nonzero status throw, so currentUid is only read after a
			// create that succeeded.
			handleEvolutionResponse(false);
				
			// currentUid is filled in by the reply to the create request.
			repositoryItem.setLocalGuid(currentUid);
			
			GregorianCalendar modDate = new GregorianCalendar();
			
			responseReceived = false;

			getCalendarObject(repositoryItem.getLocalGuid());
			
			handleEvolutionResponse(false);

			repositoryItem.setItemCRC(CRC.quick(currentIcal));
			repositoryItem.setLastModifiedDate(getLastModifiedDate(currentIcal));
			
			if (repositoryItem.getLastModifiedDate() == null)
				repositoryItem.setLastModifiedDate(new GregorianCalendar());
			
			repositoryItem.setLocalGuid(repositoryItem.getLocalGuid());
			
			logger.debug("Successfully created the " + getItemType().getName() + " item with local guid: " + repositoryItem.getLocalGuid() + " and server guid: " + repositoryItem.getServerGuid() + " and item CRC: " + repositoryItem.getItemCRC() + " and modification date: " + IcalDateFormat.getDate(repositoryItem.getLastModifiedDate(), true, true));
		}
		catch(Exception e)
		{
			throw new DataRepositoryException("Could not create the " + getItemType().getName() + " object with guid: " + repositoryItem.getServerGuid() + " due to an exception.", e);
		}		
	}

	/**
	 * This method will be used to enumerate the list of changed objects.
	 * @param storedItemsMap the stored items, keyed by local guid.
	 * @param connectorSession the connector session to use for accessing information.
	 * @param createdGuids the vector where the local guids of the created objects should be put.
	 * @param updatedGuids the vector where the local guids of the updated objects should be put.
	 * @param deletedGuids the vector where the local guids of the deleted objects should be put.
	 * @param rangeStartDate the date at which to start checking for objects.
	 * @throws DataRepositoryException if there is an error getting the list of changes.
	 */
	protected void getChangedFolderItems(Map storedItemsMap, ConnectorSession connectorSession, Vector createdGuids, Vector updatedGuids, Vector deletedGuids, java.util.Calendar rangeStartDate) throws DataRepositoryException
	{
		checkCalendarStatus();

		try
		{
			org.omg.CORBA.Object tempObject = null;
			
			responseReceived = false;

			// This query text is passed to getCalendarObjectList to fill eventMap.
			String queryString = "(contains? \"summary\" \"\")";
			
			logger.debug("Executing query: " + queryString);

			responseReceived = false;
			
			if (useCalendarView())
			{
				getCalendarObjectList(queryString);			
			}
			else
			{
				logger.debug("waiting for the response... current has: " + eventMap.size() + " in the list");
				
				getCalendarObjectList(queryString);
				
				logger.debug("Waiting to be notified...");

				// handle the event view response status.
				handleEvolutionResponse(false);
			}				

			String icalUid = null;

			// This locks eventMap so that replies arriving during the scan cannot change it while
			// it is iterated.
			synchronized(eventMap)
			{
				logger.debug("Checking: "+ eventMap.size() + " objects...");
				
				Iterator keyIter = eventMap.keySet().iterator();					
				
				while(keyIter.hasNext())
				{
					icalUid = (String)keyIter.next();
					// This local variable hides the currentIcal field. The text comes from the
					// view, while this.currentIcal below is the text from a full fetch.
					String currentIcal = (String)eventMap.get(icalUid);
					
					// Check the crc value, if it is different then the item should be marked for update.
					EvolutionStoredItem storedItemEntry = (EvolutionStoredItem)storedItemsMap.remove(icalUid);
					
					// If we don't have a row in our database for this item, assume it is new.
					if (storedItemEntry == null)
					{
						logger.debug("New item found... sending to the server guid: " + icalUid + " with ical: \n" + currentIcal);
						createdGuids.add(icalUid);
						continue;
					}
					
					boolean processed = false;
					boolean modified = false;
				
					// A LAST-MODIFIED date newer than the stored date stamp marks the item as
					// modified. The CRC check below runs only when either date is missing.
					if (storedItemEntry.getDateStamp() != null)
					{
						GregorianCalendar modificationDate = getLastModifiedDate(currentIcal);
						
						if (modificationDate != null)
						{
							logger.debug("Comparing stored item date: " + IcalDateFormat.getDate(storedItemEntry.getDateStamp(), true, true) + " with evolution date: " + IcalDateFormat.getDate(modificationDate, true, true));
						
							processed = true;
							
							if (modificationDate.after(storedItemEntry.getDateStamp()))
								modified = true;					
						}
					}
					
					if (processed == false)
					{
						logger.debug("No modification date was found...");
						
						int itemCRC = CRC.quick(currentIcal);
						
						storedItemsMap.remove(icalUid);
			
						try
						{
							// A full fetch is made only when the CRC of the view text differs. The
							// item is marked modified only if the CRC of the fetched text also
							// differs from the stored one.
							if (itemCRC != storedItemEntry.getItemCRC())
							{
								logger.debug("View CRC: " + itemCRC);
								
								responseReceived = false;
								
								getCalendarObject(icalUid);
								
								// handle the event view response status.
								handleEvolutionResponse(false);
								
								itemCRC = CRC.quick(this.currentIcal);
								
								logger.debug("getObject CRC: " + itemCRC);				
								
								if (itemCRC != storedItemEntry.getItemCRC())
								{
									logger.debug("Current itemCRC: " + itemCRC + " stored CRC: " + storedItemEntry.getItemCRC());
								
									modified = true;
								}
							}
						} catch(Exception e)
						{
							logger.error(e);
						}					
					}

					if (modified)
					{
						logger.debug("Item has been modified... sending to the server guid: " + icalUid + " stored item local guid: " + storedItemEntry.getLocalGuid() + " server guid: " + storedItemEntry.getServerGuid());
						updatedGuids.add(icalUid);
					}
				} 
			}
			
			// The deleted guids vector will be set to the itemMap keys which were not removed.
			Set keySet = storedItemsMap.keySet();
			Iterator keyIter = keySet.iterator();
			
			while(keyIter.hasNext())
			{
				StoredItem storedItem = (StoredItem)storedItemsMap.get(keyIter.next());
				logger.debug("The item with server guid: " + storedItem.getServerGuid() + " and local guid: " + storedItem.getLocalGuid() + " has been deleted...");
				deletedGuids.add(storedItem.getLocalGuid());
			}

		}
		catch(Exception e)
		{
			throw new DataRepositoryException("An unexpected exception occurred while trying to get the list of changes.", e);
		}
	}

	/**
	 * Get the VCalendar item from the evolution string.
	 * @param evolutionString the evolution string.
	 * @return the item.
	 * @throws DataRepositoryException thrown when there is an error parsing the string.
	 */
	public static VCalendar getVCalendar(String evolutionString, EvolutionBaseItem baseItem, boolean personalFolder) throws DataRepositoryException
	{
		ICalendarFormat icalFormat = new ICalendarFormat(escapedEncoder, escapedDecoder);
		
		VCalendar vcalendar = null;
		Vector oldAlarmList = null;
		
		boolean processReminders = false;
		
		if (personalFolder)
			processReminders = true;
		
		if (baseItem != null)
		{
			if (baseItem instanceof EvolutionCalendarItem)
			{
				vcalendar = ((EvolutionCalendarItem)baseItem).getVCalendar();
			} else
			{
				vcalendar = ((EvolutionTaskItem)baseItem).getVCalendar();				
			}
		}
		
		if (vcalendar == null)
			processReminders = true;
		
		if (vcalendar == null)
		{
			vcalendar = new VCalendar();
		} else
		{
			EvolutionCalendarFolder.clearHandledFields(vcalendar, personalFolder);

			if (vcalendar.getEvent() != null)
			{
				oldAlarmList = vcalendar.getEvent().getAlarmList();
			}
			
			else if (vcalendar.getTodo() != null)
			{
				oldAlarmList = vcalendar.getTodo().getAlarmList();				
			}			
		}
		
		try
		{
			icalFormat.parse(vcalendar, evolutionString);
		}
		catch(Exception e)
		{
			throw new DataRepositoryException("An unexpected error occurred while parsing the evolution vcalendar:\n" + evolutionString, e);
		}
				
		VBaseObject baseObject = null;
		
		if (vcalendar.getEvent() != null)
		{
			VEvent event = vcalendar.getEvent();
			baseObject = event;
	
			DateValue startDate = (DateValue)event.getDateStart();
			DateValue endDate = (DateValue)event.getDateEnd();
			
			// Drop the TZID and VALUE parameters from the parsed dates.
			startDate.getParameters().remove("TZID");
			startDate.getParameters().remove("VALUE");

			endDate.getParameters().remove("TZID");
			endDate.getParameters().remove("VALUE");
	
			Vector experimentalFields = event.getExperimentalFields();
			
			// The event counts as all-day only when neither date has a time.
			if (startDate.getHasTime() == false && endDate.getHasTime() == false)
			{
				event.setIsAllDay(true);
				
				logger.debug("This item is an all-day event..");
								
				// Need to make sure all formatted all day events have the 
				// experimental field set.  If neither the X-XCN field nor the
				// X-EVOLUTION field is set, then need to create the XCN one.
				boolean found = false;
				
				// An existing all-day field, in either the peltetix or the evolution form, is
				// forced to "1". The peltetix field is added only if neither exists.
				for(int x=0; x<experimentalFields.size(); x++)
				{
					Field currField = (Field)experimentalFields.elementAt(x);
					
					if (currField.getName().equalsIgnoreCase("x-peltetix-allday") ||
						currField.getName().equalsIgnoreCase("x-evolution-allday"))
					{
						found = true;
						StringValue allDayValue = (StringValue)currField.getValue();
						allDayValue.setValue("1");
					}
				}
				
				if (found == false)
				{
					StringValue allDayValue = new StringValue();
					allDayValue.setValue("1");
					Field tempField = VField.getInstance("x-peltetix-allday", allDayValue);
					event.addExperimentalField(tempField);
				}
			}
			else
			{
				event.setIsAllDay(false);
	
				logger.debug("Item is not all-day... removing experimental allday field");
				
				for(int x=0; x<experimentalFields.size(); x++)
				{
					Field currField = (Field)experimentalFields.elementAt(x);
					
					if (currField.getName().equalsIgnoreCase("x-peltetix-allday") ||
						currField.getName().equalsIgnoreCase("x-evolution-allday"))
					{
						// Stepping x back after the removal keeps the next element from being
						// skipped.
						experimentalFields.remove(x);
						x--;									
						event.setExperimentalFields(experimentalFields);
					}
				}
			}
			
			String availabilityValue = null;
			Field availabilityField = null;
	
	
			StringValue tempStringValue = null;
			
			for(int x=0; x<experimentalFields.size(); x++)
			{
				Field experimentalField = (Field)experimentalFields.elementAt(x);
				
				if (experimentalField.getName().equalsIgnoreCase("x-peltetix-availability"))
				{
					tempStringValue = (StringValue)experimentalField.getValue();
					
					if (tempStringValue != null)
						availabilityValue = tempStringValue.getValue();
					
					availabilityField = experimentalField;
				}
			}
			
			boolean setAvailability = false;
			
			// A transparency of "transparent" sets availability to FREE. Otherwise a missing or
			// FREE availability becomes BUSY, and any other value is kept.
			if (event.getTransparency() != null)
			{
				tempStringValue = (StringValue)event.getTransparency();		
				
				logger.debug("Transparency value: [" + tempStringValue.getValue() + "]");
						
				if (tempStringValue.getValue().equalsIgnoreCase("transparent"))
				{				
					logger.debug("Setting the peltetix availability field to FREE");
					
					tempStringValue = new StringValue();
					tempStringValue.setValue("FREE");
					
					if (availabilityField == null)
					{
						Field tempField = VField.getInstance("x-peltetix-availability", tempStringValue);
						event.addExperimentalField(tempField);					
					} else
					{
						availabilityField.setValue(tempStringValue);
					}					
	
					setAvailability = true;
				}
			}
			
			if (setAvailability == false && (availabilityValue == null || availabilityValue.equalsIgnoreCase("free")))
			{
				tempStringValue = new StringValue();
				tempStringValue.setValue("BUSY");
				
				if (availabilityField == null)
				{
					Field tempField = VField.getInstance("x-peltetix-availability", tempStringValue);
					event.addExperimentalField(tempField);					
				} else
				{
					availabilityField.setValue(tempStringValue);
				}
			}	
		}
		else if (vcalendar.getTodo() != null)
		{
			VToDo todo = vcalendar.getTodo();
			
			// Move the completion percentage into the percent field.
			todo.setPercent(todo.getPercentComplete());
			todo.setPercentComplete(null);

			baseObject = todo;

			if (todo.getStatus() != null && todo.getStatus() instanceof StringValue)
			{
				StringValue statusValue = (StringValue)todo.getStatus();
				
				String statusString = statusValue.getValue();
				String newStatusString = null;
 
				// This maps IN-PROCESS back to IN-PROGRESS.
				if (statusString.equalsIgnoreCase("IN-PROCESS"))
					newStatusString = "IN-PROGRESS";
			
				if (newStatusString != null)
				{
					statusValue.setValue(newStatusString);
				}
			}
			
			
			if (todo.getPriority() != null)
			{
				FieldValue priorityValue = todo.getPriority(); 
						
				if (priorityValue instanceof StringValue)
				{
					StringValue priorityStringValue = (StringValue)priorityValue;
								
					try
					{
						// Priorities are mapped as follows: 0 becomes 5, 1 to 3 become 2, and
						// anything above 6 becomes 9. Values from 4 to 6 and negative values are
						// kept. A value that is not a number is left as it is.
						int priority = Integer.parseInt(priorityStringValue.getValue());
								
						if (priority == 0)
						{
							priority = 5;
						}
						else if (priority > 0 && priority < 4)
						{
							priority = 2;
						}
						else if (priority > 6)
						{
							priority = 9;
						}
								
						priorityStringValue.setValue(Integer.toString(priority));
					} catch(Exception e)
					{}
				}				
			}
		}
		
		if (baseObject != null)
		{
			// The description is copied back into the comment, mirroring getEvolutionString.
			baseObject.setComment(baseObject.getDescription());		
		
			// When reminders are not processed, the alarms the item had before parsing are
			// restored, or an empty list is used, so any alarms from Evolution are discarded.
			if (!processReminders)
			{
				if (oldAlarmList == null) 
				{
					oldAlarmList = new Vector();
				}
			
				baseObject.setAlarmList(oldAlarmList);
			}
		}

		return vcalendar;
	}
	
	/**
	 * This will wait for the response to be processed.  If too much time goes by without being processed an exception is thrown.
	 * @param allowFailure true if the call is allowed to fail.
	 * @return the status of the response.
	 * @throws DataRepositoryException when the response does not occur.
	 */
	protected synchronized int handleEvolutionResponse(boolean allowFailure) throws DataRepositoryException
	{
		final int MAX_WAIT = 3;
		
		// Wait at most MAX_WAIT times 10 seconds, so 3 rounds give 30 seconds. The loop ends early
		// once notifyResponseReceived sets responseReceived. Every caller must set
		// responseReceived to false before sending its request. Otherwise a flag left over from an
		// earlier reply returns at once, with that older status.
		for(int x=0; x<MAX_WAIT && responseReceived == false; x++)
		{
			try { wait(10000); } catch (Exception e) {}
		}
		
		if (responseReceived == false)
			throw new DataRepositoryException("No response received from Evolution for the request... waited "+ 10*MAX_WAIT+ " seconds.");
		
		// Status 0 is success. Any other status throws here unless allowFailure is true, so only
		// callers that pass true can act on a not-found status of 4.
		if (responseStatus != 0 && allowFailure == false)
			throw new DataRepositoryException("The request was not successful and failed with status: " + responseStatus);
			
		return responseStatus;
	}
	
	/**
	 * This method will be called when the response has been received.
	 * @param inStatus the status of the response.
	 */
	protected synchronized void notifyResponseReceived(int inStatus)
	{
		// Both fields are written under this object's monitor before notify(), so the thread woken
		// in handleEvolutionResponse reads the status that belongs to this reply.
		responseReceived = true;
		responseStatus = inStatus;
		notify();
	}
		
	protected static void offsetDateForAllDayEvent(Calendar inDate)
	{
	    long currentTime = inDate.getTime().getTime();
	    TimeZone localZone = TimeZone.getDefault();
	    // This shifts the date forward by the local offset, the reverse of the shift in
	    // getEvolutionString. Example: at UTC-5 the offset is -18,000,000 ms, so the time moves
	    // back five hours.
	    int offset = localZone.getOffset(currentTime);
	    currentTime += offset;
	    Date newDate = new Date(currentTime);
	    inDate.setTime(newDate); 
	}
	
	protected boolean useCalendarView()
	{
		return false;
	}

	public abstract void setCalendar(org.omg.CORBA.Object calendarObject, String calendarGuid) throws DataRepositoryException;
	
	protected abstract void createCalendarObject(String evolutionString);
	protected abstract void getCalendarObject(String uid);
	protected abstract void getCalendarObjectList(String queryString) throws DataRepositoryException;
	protected abstract void modifyCalendarObject(String evolutionString);
	protected abstract void removeCalendarObject(String localGuid);

	protected abstract boolean calendarViewIsNull();
	protected abstract void checkCalendarStatus() throws DataRepositoryException;
}
