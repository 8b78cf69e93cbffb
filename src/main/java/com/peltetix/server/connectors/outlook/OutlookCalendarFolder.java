package com.peltetix.server.connectors.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.ralrarex.logging.Logger;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook.Exceptions;
import com.peltetix.server.connectors.outlook.generated.outlook.InterfaceException;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlBusyStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMeetingStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlNetMeetingType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeAppointmentItem;
import com.peltetix.server.formats.icalendar.BaseFieldProxy;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.ModifiedInstance;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.types.DateValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class OutlookCalendarFolder extends OutlookFolder {

	private static final Logger logger = Logger.getLogger(OutlookCalendarFolder.class.getName());
	private volatile boolean openResponseReceived = false;
	/**
	 * SimpleDateFormat is not thread-safe, so concurrent use of this shared public instance needs
	 * outside synchronization. It formats in GMT to match the literal 'Z' suffix.
	 */
	public final static SimpleDateFormat icalFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
	
	static {
		icalFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	}
	
	/**
	 * @param mapiFolder The outlook folder object that will be replicated.
	 * @param displayName The display name from the client software (Outlook) folder.
	 * @param entityGuid The global unique ID from the client (Outlook) folder to help logging.
	 * @param dataRepository The data repository object this folder is being processed in.
	 */
	protected OutlookCalendarFolder(final MAPIFolder mapiFolder, final String displayName, final String entityGuid, final OutlookDataRepository dataRepository) {
		super(mapiFolder, displayName, entityGuid, StoredItemType.calendar, dataRepository);
	}
	
	/**
	 * @param inFolder The outlook folder object that will be replicated.
	 * @param displayName The display name from the client software (Outlook) folder.
	 * @param entityGuid The global unique ID from the client (Outlook) folder to help logging.
	 * @param inType The type of items that will be in the folder.
	 * @param dataRepository The data repository object this folder is being processed in.
	 */
	protected OutlookCalendarFolder(final MAPIFolder inFolder, final String displayName, final String entityGuid, final StoredItemType inType, final OutlookDataRepository dataRepository) {
		super(inFolder, displayName, entityGuid, inType, dataRepository);
	}
	
	/**
	 * Creates/updates the item that is passed in the folder.
	 * 
	 * @param inRepositoryItem The item to update in the folder.
	 * @param connectorSession The connection that the item was priviously
	 * passed in.
	 * @throws DataRepositoryException If there was a problem updating the item. 
	 */
	protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		try {
			final long startTime = System.currentTimeMillis();
			OutlookCalendarItem repositoryItem = (OutlookCalendarItem)inRepositoryItem;
			MAPIFolder outlookFolder = getOutlookFolder();
			_AppointmentItem calendarItem = null;
			
			IDispatch calendarDispatch = null;
			
			if (repositoryItem.getLocalGuid() != null) {
				calendarItem = findItem(repositoryItem.getLocalGuid());
			}
			
			if (calendarItem == null) {
				// Type 1 makes Items.Add return a new appointment. This branch runs when there is
				// no local guid or when findItem no longer finds the item in this folder, so a
				// stale guid yields a fresh item instead of an error.
				calendarDispatch = outlookFolder.getItems().add(new Variant(1));
				calendarItem = AppointmentItem.queryInterface(calendarDispatch);
			}
				
			convertToOutlook(calendarItem, repositoryItem, true);
			// The item must be saved before its entry ID is read below, because the ID stored as
			// the local guid is the one from the saved item.
			calendarItem.save();
				
			// The local guid and modification date are written back from the saved item, so the
			// next change scan compares against what Outlook actually stored.
			repositoryItem.setLocalGuid(calendarItem.getEntryID().getValue());
		
			GregorianCalendar modificationDate = new GregorianCalendar();
			modificationDate.setTime(calendarItem.getLastModificationTime().toDate());
			repositoryItem.setLastModifiedDate(modificationDate);
		
			final long endTime = System.currentTimeMillis();
			logger.debug("Took: " + (endTime - startTime) + " ms to update the item...");
		} catch (Exception e) {
			throw new DataRepositoryException("Could not create the " + getItemType().getName() + " object with guid: " + inRepositoryItem.getServerGuid() + " due to an exception.", e);
		}
	}
	
	/**
	 * This method deletes the folder item that has the given local guid.
	 * 
	 * @param localGuid The local guid that will be used to delete the item.
	 * @param connectorSession The connection that the item was priviously passed in.
	 * @throws DataRepositoryException If there was a problem removing the item. 
	 */
	protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException {
		try {
			_AppointmentItem itemToDelete = null;
			
			itemToDelete = findItem(localGuid);
			
			// A guid that is not found in this folder is ignored, so deleting an item that is
			// already gone succeeds quietly.
			if (itemToDelete != null) {
				itemToDelete.delete();
			}
		} catch (Exception e) {
			logger.error("An error occurred while trying to remove the object with guid: " + localGuid, e);
			throw new DataRepositoryException("Could not remove the calendar object with guid: " + localGuid + " due to an exception.", e);
		}
	}
	
	/**
	 * This method returns the list of changed items in the folder.  Every
	 * item in the folder is checked against the stored items.
	 * 
	 * @param storedItemsSnapshot A list of the stored items from the last run
	 * of the sync.  The stored items can be used to help in deciding what
	 * items have changed.
	 * @param connectorSession The connection that the item was priviously passed in.  
	 * @param createdLocalGuids This vector will hold the local guids
	 * for the items that have been created.
	 * @param updatedLocalGuids This vector will hold the local guids
	 * for the items that have been updated.
	 * @param deletedLocalGuids This vector will hold the local guids
	 * for the items that have been deleted.
	 * @throws DataRepositoryException 
	 */
	@SuppressWarnings("unchecked")
	protected void getChangedFolderItems(Map storedItemsSnapshot, ConnectorSession connectorSession, Vector createdLocalGuids, Vector updatedLocalGuids, Vector deletedLocalGuids, Calendar rangeStartDate) throws DataRepositoryException {
		try {
			MAPIFolder outlookFolder = getOutlookFolder();
			_Items itemList = outlookFolder.getItems();
			
			logger.debug("Checking for changed folder items in folder: " + getDisplayName());
			
			// Items are walked with getFirst/getNext, so the first pass must call getFirst and
			// every later pass getNext; fetching by index instead would break this cursor. The
			// count is re-read on each pass.
			for (int x = 0; x < (int)itemList.getCount().getValue(); x++) {
				IDispatch tempCalendar = null;
				if (x == 0) {
					tempCalendar = itemList.getFirst();
				} else {
					tempCalendar = itemList.getNext();
				}
				
				// Only items of class 26 are treated as appointments here; other items in the
				// folder are skipped and never recorded as created, updated or deleted.
				if (getOutlookItemClass(tempCalendar) == 26L) {
				
					_AppointmentItem currCalendar = AppointmentItem.queryInterface(tempCalendar);
					
					String itemGuid = currCalendar.getEntryID().getValue();
					
					// Removing each seen entry ID from the snapshot leaves in it only the stored
					// items no longer present in the folder. The loop after this one reports those
					// leftovers as deleted, so the caller's map is consumed by this call.
					OutlookStoredItem storedItem = (OutlookStoredItem)storedItemsSnapshot.remove(itemGuid);
					if (storedItem != null) {
						Calendar objectModificationDate = getOutlookDate(currCalendar.getLastModificationTime());
						Calendar storedModificationDate = storedItem.getDateStamp();
						
						// Both tests compare the same instants, so an item counts as updated only
						// when its modification time is strictly later than the stored stamp;
						// equal stamps mean unchanged.
						if (objectModificationDate.after(storedModificationDate)) {
							if (objectModificationDate.getTime().getTime() > storedModificationDate.getTime().getTime()) {
								logger.debug("Item with local guid: " + itemGuid + " has changed...");
								logger.debug("Stored date: " + IcalDateFormat.getDate(storedModificationDate, true));
								logger.debug("Item date: " + IcalDateFormat.getDate(objectModificationDate, true));
								updatedLocalGuids.add(itemGuid);
							}
						}
					} else {
						logger.debug("The item with local guid: " + itemGuid + " is new...");
						createdLocalGuids.add(itemGuid);
					}
				} else {
					logger.debug("The item is not a calendar item...");
				}
			}
			
			// Every key still left in the snapshot was not matched by any appointment in the
			// folder, so it is reported as deleted.
			Iterator keyIter = storedItemsSnapshot.keySet().iterator();
			while (keyIter.hasNext()) {
				final String localGuid = (String)keyIter.next();
				deletedLocalGuids.add(localGuid);
			}
		} catch (Exception e) {
			throw new DataRepositoryException("An error occurred while trying to get the list of updated items.", e);
		}
	}
	
	/**
	 * Creates/updates the item that is passed in the folder.  The difference
	 * between this method and the updateItem method, is that this one is
	 * expected to create the object.
	 * 
	 * @param repositoryItem The item to update in the folder.
	 * @param connectorSession The connection that the item was priviously
	 * passed in.
	 * @throws DataRepositoryException
	 */
	protected void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		// This delegates to updateItem. The update path creates a new appointment whenever no
		// existing item is found, which covers creation.
		updateItem(repositoryItem, connectorSession);
	}
	
	/**
	 * This method returns the item that has the given local guid.
	 * 
	 * @param localGuid The guid to find in the folder.
	 * @param connectorSession The connection that the item was priviously
	 * passed in.
	 * @return A RepositoryItem that represents the item that has the
	 * given guid.
	 * @throws DataRepositoryException
	 */
	protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem) throws DataRepositoryException {
		try {
			_AppointmentItem calendarItem = findItem(localGuid);
			
			OutlookCalendarItem retItem = null;
			if (calendarItem != null) {
				// The stored item passed in, if any, is filled in place and returned; a new item
				// is made only when none was given. The result is null if the guid is not found in
				// this folder.
				retItem = (OutlookCalendarItem)storedRepositoryItem;
				if (retItem == null) {
					retItem = new OutlookCalendarItem();
				}
				convertFromOutlook(retItem,  calendarItem, true);
				
				GregorianCalendar modificationDate = new GregorianCalendar();
				modificationDate.setTime(calendarItem.getLastModificationTime().toDate());
				retItem.setLastModifiedDate(modificationDate);
			}
			
			return retItem;
		} catch (Exception e) {
			throw new DataRepositoryException("Could not get the " + getItemType().getName() + " object with local guid: " + localGuid + " due to an exception.", e);
		}
	}
	
	protected void processRecurrenceRuleExceptions(RecurrenceRule recurrenceRule, RecurrencePattern outlookPattern, BaseFieldProxy inFieldProxy) {
		VEventFieldProxy fieldProxy = (VEventFieldProxy)inFieldProxy;
		// Both lists are cleared first so that exceptions from an earlier conversion of the same
		// item are not carried into this one.
		fieldProxy.clearExcludedEvents();
		fieldProxy.clearModifiedInstanceList();
		
		Exceptions exceptionList = outlookPattern.getExceptions();
		// Outlook's Exceptions collection is indexed from 1, hence x + 1.
		for (int x = 0; x < (int)exceptionList.getCount().getValue(); x++) {
			InterfaceException currException = exceptionList.item(new Variant(x + 1));
			
			GregorianCalendar exceptionDate = getOutlookDate(currException.getOriginalDate());
			if (currException.getDeleted().getBooleanValue()) {
				// The exception results in a deleted date
				// this sets the hours, minutes, and seconds
				// to match the start date.
				GregorianCalendar originalStartDate = fieldProxy.getStartDate();
				// Deleted exceptions take the time of day from the series start, so the excluded
				// date is an exact occurrence start and not just a day; for example an original
				// date of 3 June with a series start at 09:30:00 becomes 3 June 09:30:00.
				exceptionDate.set(Calendar.HOUR_OF_DAY, originalStartDate.get(Calendar.HOUR_OF_DAY));
				exceptionDate.set(Calendar.MINUTE, originalStartDate.get(Calendar.MINUTE));
				exceptionDate.set(Calendar.SECOND, originalStartDate.get(Calendar.SECOND));
				
				fieldProxy.addExcludedDate(exceptionDate);
			} else {
				_AppointmentItem modifiedEvent = currException.getAppointmentItem();
				
				OutlookCalendarItem calendarItem = new OutlookCalendarItem();
				// Recurrence is not processed for an exception's own appointment, since an
				// occurrence carries no pattern of its own.
				convertFromOutlook(calendarItem, modifiedEvent, false);
				
				fieldProxy.addModifiedInstance(getOutlookDate(currException.getOriginalDate()), calendarItem.getVCalendar().getEvent());
			}
		}
	}
	
	protected void processRecurrencePatternExceptions(RecurrencePattern outlookPattern, RecurrenceRule recurrenceRule, VEventFieldProxy fieldProxy, _AppointmentItem outlookItem) {
		// Apply the excluded dates and modified instances
		// to the occurrences of the pattern.
		Vector excludedDates = fieldProxy.getExcludedDates();	
		Vector modifiedInstanceList = fieldProxy.getModifiedInstanceList();
		
		// The master appointment is saved first when there are exceptions to apply, because
		// occurrences are looked up from the saved pattern by getOccurrence.
		if ((excludedDates.size() > 0) || (modifiedInstanceList.size() > 0)) {
			outlookItem.save();
		}
		
		// Each excluded date removes its occurrence. A date that matches no occurrence is only
		// logged at debug level, so one bad date does not stop the others from being applied.
		for (int x = 0; x < excludedDates.size(); x++) {
			GregorianCalendar currExcludedDate = (GregorianCalendar)excludedDates.elementAt(x);
			try {
				_AppointmentItem currItem = outlookPattern.getOccurrence(getOutlookDate(currExcludedDate));	
				currItem.delete();
			} catch (Exception e) {
				logger.debug("Could not process exception for date: " + IcalDateFormat.getDate(currExcludedDate, true), e);
			}
		}
		
		// Modified instances are located by their own start date and updated with the reduced
		// field set (processAllFields false), so no recurrence is written on the single
		// occurrence. Failures are logged and skipped.
		for (int x = 0; x < modifiedInstanceList.size(); x++) {
			ModifiedInstance modifiedInstance = (ModifiedInstance)modifiedInstanceList.elementAt(x);
			DateValue startDateValue = (DateValue)modifiedInstance.getDateStart();
			Calendar startDate = startDateValue.getValue();

			try {
				_AppointmentItem currItem = outlookPattern.getOccurrence(getOutlookDate(startDate));
				VCalendar vcalendar = new VCalendar(modifiedInstance.getEvent(), new Vector(), new Vector());
				OutlookCalendarItem calendarItem = new OutlookCalendarItem(vcalendar);
				convertToOutlook(currItem, calendarItem, false);
				currItem.save();
			} catch (Exception e) {
				logger.debug("Could not process exception for date: " + IcalDateFormat.getDate(startDate, true), e);
			}
		}
	}
	
	/**
	 * This event converts the given event into the VCalendar based OutlookCalendarItem.
	 * 
	 * @param calendarItem The item to put the updated properties into.
	 * @param outlookEvent The event to convert the properties from.
	 * @param processRecurrence This boolean says if we should process the recurrence data or not.
	 * If this boolean is true, this method will process the recurrence pattern.
	 */
	private void convertFromOutlook(OutlookCalendarItem calendarItem, _AppointmentItem outlookEvent, boolean processRecurrence) {
		VCalendar vcalendar = calendarItem.getVCalendar();
		
		ICalendarFormat icalendarFormat = new ICalendarFormat(encoder, decoder);
		VEventFieldProxy fieldProxy = new VEventFieldProxy(vcalendar.getEvent(), icalendarFormat);
		
		ISafeAppointmentItem safeAppointmentItem = getDataRepository().getSafeAppointmentItem();
		safeAppointmentItem.setItem(outlookEvent);
		
		fieldProxy.setDescription(getOutlookValue(safeAppointmentItem.getBody()));
		
		fieldProxy.setOrganizer(getOutlookValue(safeAppointmentItem.getOrganizer()));
		
		// Handle the case where the organizer is in the required attendees.
		// Basically, if the organizer is the first part of the requiredAttendees field,
		// cut that off.
		String requiredAttendees = getOutlookValue(safeAppointmentItem.getRequiredAttendees());
		String organizer = getOutlookValue(safeAppointmentItem.getOrganizer());
		
		// If the required attendees start with the organizer's name, that name and a following ";
		// " separator are dropped, so the organizer is not listed again as an attendee. For
		// example organizer "A" with attendees "A; B; C" gives "B; C".
		if ((requiredAttendees != null) && (organizer != null)) {
			if ((organizer.length() > 0) && (requiredAttendees.length() > 0)) {
				if (requiredAttendees.startsWith(organizer)) {
					requiredAttendees = requiredAttendees.substring(organizer.length());
					if (requiredAttendees.startsWith("; ")) {
						requiredAttendees = requiredAttendees.substring(2);
					}
				}
			}
		}
		
		// Outlook attendee lists are separated by "; ", both read here and written by convertToOutlook.
		fieldProxy.setRequiredParticipantsString(requiredAttendees, "; ");
		
		fieldProxy.setOptionalParticipantsString(getOutlookValue(safeAppointmentItem.getOptionalAttendees()), "; ");
		
		fieldProxy.setNonParticipantsString(getOutlookValue(safeAppointmentItem.getResources()), "; ");
		
		fieldProxy.setStartDate(getOutlookDate(outlookEvent.getStart()));
		fieldProxy.setEndDate(getOutlookDate(outlookEvent.getEnd()));
		
		calendarItem.setLastModifiedDate(getOutlookDate(outlookEvent.getLastModificationTime()));
		
		fieldProxy.setCategoriesString(getOutlookValue(outlookEvent.getCategories()), ", ");
		
		fieldProxy.setAvailability(getOutlookAvailability(outlookEvent.getBusyStatus()));
		
		fieldProxy.setSummary(getOutlookValue(outlookEvent.getSubject()));
		
		fieldProxy.setPriority(getOutlookPriority(outlookEvent.getImportance()));
		
		fieldProxy.setNetmeetingDocumentPath(getOutlookValue(outlookEvent.getNetMeetingDocPathName()));
		
		fieldProxy.setNetmeetingNetShowUrl(getOutlookValue(outlookEvent.getNetShowURL()));
		
		fieldProxy.setLocation(getOutlookValue(outlookEvent.getLocation()));
		
		fieldProxy.setMeetingStatus(getOutlookMeetingStatus(outlookEvent.getMeetingStatus()));
		
		fieldProxy.setNetmeetingAutoStart(getOutlookValue(outlookEvent.getNetMeetingAutoStart()));
		
		fieldProxy.setNetmeetingServerUrl(getOutlookValue(outlookEvent.getNetMeetingServer()));
		
		Calendar startDate = fieldProxy.getStartDate();
		// The reminder is stored as an absolute time: the start minus the reminder minutes. For
		// example a 10:00 start with 15 minutes gives 09:45. With no start date the reminder is
		// cleared.
		if ((outlookEvent.getReminderSet().getBooleanValue() == true) && (startDate != null)) {
			int reminderMinutes = (int)outlookEvent.getReminderMinutesBeforeStart().getValue();
			
			Calendar reminderTime = new GregorianCalendar();
			reminderTime.setTime(startDate.getTime());
			reminderTime.add(Calendar.MINUTE, -1 * reminderMinutes);
			
			fieldProxy.setReminderTime(reminderTime);
		} else {
			fieldProxy.setReminderTime(null);
		}
		
		OlSensitivity privacyValue = outlookEvent.getSensitivity();
		// Any sensitivity other than 0 is read as private, but only 2 or 0 is written back.
		if (privacyValue.getValue() == 0) {
			calendarItem.setPrivateFlag(new Boolean(false));
		} else {
			calendarItem.setPrivateFlag(new Boolean(true));
		}
		
		fieldProxy.setMileage(getOutlookValue(outlookEvent.getMileage()));
		
		fieldProxy.setBillingInformation(getOutlookValue(outlookEvent.getBillingInformation()));
	
		// When recurrence processing is off, the recurrence rule and exceptions already on the
		// field proxy are left untouched.
		if (processRecurrence) {
			if (outlookEvent.getIsRecurring().getBooleanValue()) {
				RecurrencePattern recurrencePattern = outlookEvent.getRecurrencePattern();
				RecurrenceRule recurrenceRule = new RecurrenceRule();
				
				updateRecurrenceRule(recurrenceRule, recurrencePattern);
				
				processRecurrenceRuleExceptions(recurrenceRule, recurrencePattern, fieldProxy);
				
				fieldProxy.setRecurrenceRule(recurrenceRule);
			} else {
				fieldProxy.setRecurrenceRule(null);
			}
		}
	}
	
	/**
	 * This event converts the given calendar item to the Outlook version.
	 * 
	 * @param outlookEvent The event to update.
	 * @param calendarItem The item that has the update properties.
	 * @param processAllFields This boolean says if we should process *all*
	 * of the properties.
	 * <br><br>
	 * If this boolean is true, this method will process the recurrence pattern.
	 */
	private void convertToOutlook(_AppointmentItem outlookEvent, OutlookCalendarItem calendarItem, boolean processAllFields) {
		VCalendar vcalendar = calendarItem.getVCalendar();
		
		ICalendarFormat icalendarFormat = new ICalendarFormat(encoder, decoder);
		VEventFieldProxy fieldProxy = new VEventFieldProxy(vcalendar.getEvent(), icalendarFormat);
		
		outlookEvent.setBillingInformation(getOutlookValue(fieldProxy.getBillingInformation()));
		
		if (processAllFields) {
			outlookEvent.setCompanies(getOutlookValue(fieldProxy.getCompanies()));
		}
		
		outlookEvent.setSubject(getOutlookValue(fieldProxy.getSummary()));
		
		outlookEvent.setImportance(getOutlookPriority(fieldProxy.getPriority()));
		
		if (processAllFields) {
			outlookEvent.setNetMeetingDocPathName(getOutlookValue(fieldProxy.getNetmeetingDocumentPath()));
			
			outlookEvent.setNetShowURL(getOutlookValue(fieldProxy.getNetmeetingNetShowUrl()));
			
			outlookEvent.setCategories(getOutlookValue(fieldProxy.getCategoriesString(", ")));
		}
		
		outlookEvent.setBody(getOutlookValue(fieldProxy.getDescription()));
		
		outlookEvent.setRequiredAttendees(getOutlookValue(fieldProxy.getRequiredParticipantsString("; ")));
		
		outlookEvent.setResources(getOutlookValue(fieldProxy.getNonParticipantsString("; ")));
		
		outlookEvent.setLocation(getOutlookValue(fieldProxy.getLocation()));
		
		outlookEvent.setMeetingStatus(getOutlookMeetingStatus(fieldProxy.getMeetingStatus()));
		
		if (processAllFields) {
			outlookEvent.setNetMeetingAutoStart(getOutlookValue(fieldProxy.getNetmeetingAutoStart()));
			
			outlookEvent.setNetMeetingOrganizerAlias(getOutlookValue(fieldProxy.getNetmeetingOrganizerUserID()));
			
			outlookEvent.setNetMeetingServer(getOutlookValue(fieldProxy.getNetmeetingServerUrl()));
			
			String netShowUrl = fieldProxy.getNetmeetingNetShowUrl();
			// The meeting type is 1 only when a NetShow URL is present, and 0 otherwise, including
			// for an empty string.
			if ((netShowUrl == null) || (netShowUrl.length() == 0)) {
				outlookEvent.setNetMeetingType(new OlNetMeetingType(0L));
			} else {
				outlookEvent.setNetMeetingType(new OlNetMeetingType(1L));
			}
			
			if ((fieldProxy.isNetMeeting() == true) && (fieldProxy.getNetmeetingServerUrl() != null)) {
				outlookEvent.setIsOnlineMeeting(getOutlookValue(new Boolean(true)));
			} else {
				outlookEvent.setIsOnlineMeeting(getOutlookValue(new Boolean(false)));
			}
		}
		
		outlookEvent.setOptionalAttendees(getOutlookValue(fieldProxy.getOptionalParticipantsString("; ")));
		
		Calendar reminderTime = fieldProxy.getReminderTime();
		if (reminderTime != null) {
			Calendar startDate = fieldProxy.getStartDate();
			if (startDate != null) {				
				// The reminder gap is converted to whole minutes, truncated toward zero, and its
				// absolute value is taken. For example a 10:00 start with a 09:45 reminder gives
				// 15. A reminder without a start date changes neither the reminder flag nor the
				// minutes.
				long difference = startDate.getTime().getTime() - reminderTime.getTime().getTime();
				difference = Math.abs(difference/(60 * 1000));
				outlookEvent.setReminderMinutesBeforeStart(new Int32((int)difference));
				outlookEvent.setReminderSet(new VariantBool(true));			
			}
		} else {
			outlookEvent.setReminderSet(new VariantBool(false));
		}
		
		if (processAllFields) {
			if ((calendarItem.getPrivateFlag() != null) && (calendarItem.getPrivateFlag().booleanValue() == true)) {
				outlookEvent.setSensitivity(new OlSensitivity(2L));
			} else {
				outlookEvent.setSensitivity(new OlSensitivity(0L));
			}
		}
		
		outlookEvent.setMileage(getOutlookValue(fieldProxy.getMileage()));
		
		if (processAllFields) {
			// Process the recurrence rule (if any).
			RecurrenceRule recurrenceRule = fieldProxy.getRecurrenceRule();
			
			// Any existing pattern is cleared before a new one is built, so an event whose rule
			// was removed becomes a single appointment again, and a changed rule starts from a
			// clean pattern.
			outlookEvent.clearRecurrencePattern();
			
			outlookEvent.setBusyStatus(getOutlookAvailability(fieldProxy.getAvailability()));
			
			if (recurrenceRule != null) {
				RecurrencePattern recurrencePattern = outlookEvent.getRecurrencePattern();
			
				// For recurring events, start and end are passed to the pattern and not set on the
				// item, which is why setStart and setEnd appear only in the non-recurring
				// branches.
				updateRecurrencePattern(recurrencePattern, recurrenceRule, fieldProxy.getStartDate(), fieldProxy.getEndDate());

				processRecurrencePatternExceptions(recurrencePattern, recurrenceRule, fieldProxy, outlookEvent);
			} else {
				outlookEvent.setStart(getOutlookDate(fieldProxy.getStartDate()));
				outlookEvent.setEnd(getOutlookDate(fieldProxy.getEndDate()));
			}
		} else {
			outlookEvent.setStart(getOutlookDate(fieldProxy.getStartDate()));
			outlookEvent.setEnd(getOutlookDate(fieldProxy.getEndDate()));
		}
	}
	
	/**
	 * This method finds the outlook item that has the given guid.
	 * 
	 * @param localGuid The guid of the item to find.
	 * @return The outlook item that has the given guid.
	 */
	private _AppointmentItem findItem(String localGuid) {
		_AppointmentItem calendarItem = null;
		
		MAPIFolder outlookFolder = getOutlookFolder();
		
		final long startTime = System.currentTimeMillis();
		IDispatch calendarDispatch = getDataRepository().findOutlookItem(localGuid, outlookFolder);
		if (calendarDispatch != null) {
			calendarItem = AppointmentItem.queryInterface(calendarDispatch);
			
			IDispatch folderDispatch = calendarItem.getParent();
			MAPIFolder itemFolder = MAPIFolderFactory.queryInterface(folderDispatch);
			
			// Lookup by entry ID can return an item from any folder in the store, so the item
			// counts as found only when its parent folder is this folder; otherwise null is
			// returned and callers treat the item as absent.
			if (itemFolder.getEntryID().getValue().equals(outlookFolder.getEntryID().getValue())) {
				_Items folderItems = outlookFolder.getItems();
				
				// The subject is used only to narrow the item list with a Restrict filter before
				// the entry-ID scan below. A null subject yields "[Subject] = ", which Restrict
				// may reject, and then the full list is scanned.
				String eventSubject = calendarItem.getSubject().getValue();
				if (eventSubject == null) {
					eventSubject = "";
				} else {
					eventSubject = "'" + eventSubject + "'";
				}
				
				String queryString = "[Subject] = " + eventSubject + ""; 
				logger.debug("Query string: " + queryString);
				
				try {
					folderItems = folderItems.restrict(new BStr(queryString));
				
					logger.debug("Restricted item count: " + folderItems.getCount().getValue());
				} catch (Exception e) {
					logger.debug("The restrict failed, reverting to the full list.");
				}
				
				boolean found = false;
				// The scan stops at the first entry-ID match. If none of the folder's own items
				// carries the ID, the item is treated as absent even though the store-wide lookup
				// returned it.
				for (long x = 0; !found && (x < folderItems.getCount().getValue()); x++) {
					IDispatch itemDispatch = null;
					if (x == 0) {
						itemDispatch = folderItems.getFirst();
					} else {
						itemDispatch = folderItems.getNext();
					}
				
					_AppointmentItem tempItem = AppointmentItem.queryInterface(itemDispatch);
				
					if (tempItem.getEntryID().getValue().equals(localGuid)) {
						found = true;
					}
				}
				
				if (!found) {
					logger.debug("Did not find the item in the folder, must be the Deleted Items problem.");
					
					calendarItem = null;
				}
			} else {
				calendarItem = null;
			}
		}
		
		final long endTime = System.currentTimeMillis();
		logger.debug("Took: " + (endTime - startTime) + " ms to find the item...");
		
		return calendarItem;
	}
	
	/**
	 * This method returns the outlook version of the meeting status in the XCHANGE format.
	 * 
	 * @param inValue The value in the XCHANGE format.
	 * 
	 * @return The Outlook value.
	 */
	private OlMeetingStatus getOutlookMeetingStatus(String inValue) {
		OlMeetingStatus meetingStatus = null;
		
		// Only "1" maps to meeting status 1; null and every other value give 0.
		if (inValue != null && inValue.equals("1")) {
			meetingStatus = new OlMeetingStatus(1L);
		} else {
			meetingStatus = new OlMeetingStatus(0L);
		}
		
		return meetingStatus;
	}
	
	/**
	 * This method returns the XCHANGE version of the meeting status in the Outlook format.
	 * 
	 * @param inValue The value in the Outlook format.
	 * 
	 * @return The XCHANGE value.
	 */
	private String getOutlookMeetingStatus(OlMeetingStatus inValue) {
		if (inValue.getValue() == 1L) {
			return "1";
		} else {
			return "0";
		}
	}
	
	/**
	 * This method returns the outlook version of the availability status, in the XCHANGE format.
	 * 
	 * @param inValue The value in the XCHANGE format.
	 * 
	 * @return The Outlook value.
	 */
	private OlBusyStatus getOutlookAvailability(String inValue) {
		OlBusyStatus busyStatus = null;
		
		// Matching is case-insensitive. Null and unknown values fall back to status 2, which the
		// reverse mapping reads back as "BUSY".
		if ((inValue != null) && (inValue.equalsIgnoreCase("FREE"))) {
			busyStatus = new OlBusyStatus(0L);
		} else if ((inValue != null) && (inValue.equalsIgnoreCase("BUSY-TENTATIVE"))) {
			busyStatus = new OlBusyStatus(1L);
		} else if ((inValue != null) && (inValue.equalsIgnoreCase("BUSY-UNAVAILABLE"))) {
			busyStatus = new OlBusyStatus(3L);
		} else {
			busyStatus = new OlBusyStatus(2L);
		}
		
		return busyStatus;
	}
	
	private String getOutlookAvailability(OlBusyStatus inValue) {
		// This is the inverse of the mapping above; unknown Outlook values also map to "BUSY".
		if (inValue.getValue() == 2L) {
			return "BUSY";
		} else if (inValue.getValue() == 0L) {
			return "FREE";
		} else if (inValue.getValue() == 1L) {
			return "BUSY-TENTATIVE";
		} else if (inValue.getValue() == 3L) {
			return "BUSY-UNAVAILABLE";
		} else {
			// Default to busy.
			return "BUSY";
		}
	}
	
}
