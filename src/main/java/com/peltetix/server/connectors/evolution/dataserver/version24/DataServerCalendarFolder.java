package com.peltetix.server.connectors.evolution.dataserver.version24;

import Bonobo.Unknown;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.EvolutionContactFolder;
import com.peltetix.server.connectors.evolution.dataserver.EvolutionDataServerCalendarFolder;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.solrenex.GNOME.Evolution.Calendar.Cal;
import org.solrenex.GNOME.Evolution.Calendar.CalFactory;
import org.solrenex.GNOME.Evolution.Calendar.CalFactoryHelper;
import org.solrenex.GNOME.Evolution.Calendar.CalListener;
import org.solrenex.GNOME.Evolution.Calendar.CalListenerHelper;
import org.solrenex.GNOME.Evolution.Calendar.CalListenerOperations;
import org.solrenex.GNOME.Evolution.Calendar.CalListenerPOATie;
import org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage.SetModeStatus;
import org.solrenex.GNOME.Evolution.Calendar.CalObjChange;
import org.solrenex.GNOME.Evolution.Calendar.CalObjID;
import org.solrenex.GNOME.Evolution.Calendar.CalView;
import org.solrenex.GNOME.Evolution.Calendar.CalViewListener;
import org.solrenex.GNOME.Evolution.Calendar.CalViewListenerHelper;
import org.solrenex.GNOME.Evolution.Calendar.CalViewListenerOperations;
import org.solrenex.GNOME.Evolution.Calendar.CalViewListenerPOATie;
import org.solrenex.GNOME.Evolution.Calendar.CallStatus;
import org.solrenex.GNOME.Evolution.Calendar.MOD_ALL;
import org.solrenex.GNOME.Evolution.Calendar.TYPE_EVENT;
import org.solrenex.GNOME.Evolution.Calendar.TYPE_TODO;

/**
 * Class used to access Evolution Group wise Calendar/Task/Journal items.
 *
 */
public class DataServerCalendarFolder extends EvolutionDataServerCalendarFolder implements CalListenerOperations, CalViewListenerOperations
{

	/**
	 * the logger for this class
	 */
	private final static Logger logger = Logger.getLogger(DataServerCalendarFolder.class.getName());

    /**
     * Holds a reference to the calendar object for this folder.
     */
	protected Cal calendar = null;

	/**
	 * The reference to the calendar view use to track changes to the folder.
	 */
	protected CalView calView = null;

	/**
	 *	The reference to the calendar view listener for this class.
	 */
	private CalViewListener calViewListenerReference = null;

    /**
     * Th calendar folder listener for this class.
     */
    private CalListener calListenerReference = null;

	/**
	 * The calendar factory used to create the calendar.
	 */
	private CalFactory calFactory = null;

	/**
	 * The url of the calendar.
	 */
	private String sourceXml = null;

    /**
     * DataServerCalendarFolder constructor.
     *
     * @param orbReference The CORBA obtained through the initial bonoboactivation procedure.
     * @param inPoaReference The POA object for this subsystem.
     * @param inDisplayName the display name
     * @param inId
     * @param inUri
     * @param enabled
     * @param inStoredItemManager
     */
    public DataServerCalendarFolder(ORB orbReference, POA inPoaReference, String inDisplayName, String inId, String inUri, boolean enabled, StoredItemManager inStoredItemManager)
	{
		// Passes no stored item type, so the superclass decides which kind of folder this is; that
		// kind drives the object type requested in loadCalendar.
		super(orbReference, inPoaReference, inDisplayName, inId, inUri, enabled, inStoredItemManager);
	}

	/**
	 * Use this form when the stored item type is known, as the task folder does with
	 * StoredItemType.tasks.
	 */
	public DataServerCalendarFolder(ORB orb, POA poa, String inDisplayName, String inId, String inUri, boolean enabled, StoredItemType storedItemType, StoredItemManager inStoredItemManager)
    {
		super(orb, poa, inDisplayName, inId, inUri, enabled, storedItemType, inStoredItemManager);
    }


	/**
	 * Set the calendar
	 * @param inCalFactoryObject
	 * @param inSourceXml
	 * @throws com.peltetix.server.connectors.DataRepositoryException
	 */
	public void setCalendar(org.omg.CORBA.Object inCalFactoryObject, String inSourceXml) throws DataRepositoryException
	{
		// The narrowed factory and the source are kept in fields so loadCalendar can read them;
		// both must be set before it runs.
		calFactory = CalFactoryHelper.narrow(inCalFactoryObject);
		sourceXml = inSourceXml;
		loadCalendar();
	}


	/**
	 * Set the CalendarListener and load a Calendar.
	 *
	 * @throws com.peltetix.server.connectors.DataRepositoryException
	 */
	private void loadCalendar() throws DataRepositoryException
	{
		try
		{
			org.omg.CORBA.Object tempObject = null;

			// The tie makes this object the CORBA servant for calendar callbacks, so the open and
			// query replies further down arrive in the notify methods of this class.
			CalListenerPOATie calListenerPOATie = new CalListenerPOATie(this, poa);
			tempObject = poa.servant_to_reference(calListenerPOATie);
			calListenerReference = CalListenerHelper.narrow(tempObject);

			// The listener reference has to exist before getCal, because the factory binds it to
			// the new calendar.
			logger.debug("About to ask for the calendar...");

            /*
             * Get the calendar identified by the source, with the given object type and listener.
             *
             * The Valid values for type are:
             * 0: CALOBJ_TYPE_ANY
             * 1: CALOBJ_TYPE_EVENT
             * 2: CALOBJ_TYPE_TODO
             * 3: CALOBJ_TYPE_JOURNAL
             */
			if (isCalendarFolder())
			{
				// Calendar folders ask for type 1 (events), and every other folder asks for type 2
				// (to-dos), as listed above. Journal and "any" are never requested.
				calendar = calFactory.getCal(sourceXml.toString(), TYPE_EVENT.value, calListenerReference);
			}
			else
			{
				calendar = calFactory.getCal(sourceXml.toString(), TYPE_TODO.value, calListenerReference);
			}
			logger.debug("Trying to open the calendar...");
			// Clear the flag before open, so that a reply from an earlier call cannot satisfy the
			// wait that follows.
			responseReceived = false;

            /*
             * "Asynchronously opens calendar. A calendar must be opened before any operations can be performed on it,
             * apart from creating a new object." (Cal.idl)
             * open( in boolean only_if_exists, in string username, in string password );
             * "only_if_exists" (in) - If true, open only if the calendar exists
             * "username" (in) - The name used to authenticate to the given calendar
             * "password" (in) - The password used to authenticate to the given calendar
             * Returns: void.
             */
			calendar.open(false, "", "");
			// Waits for notifyCalOpened. If the open fails, that callback sets calendar to null,
			// and checkCalendarStatus then reports the folder as not accessible.
			this.handleEvolutionResponse(false);

			// The view listener reference is made only once the calendar has been opened; no view
			// is requested in this class.
			CalViewListenerPOATie calViewListenerPOATie = new CalViewListenerPOATie(this, poa);
			tempObject = poa.servant_to_reference(calViewListenerPOATie);
			calViewListenerReference = CalViewListenerHelper.narrow(tempObject);
		}
		catch (DataRepositoryException ex)
		{
			// Rethrown unchanged so that a failure from handleEvolutionResponse keeps its own
			// message and is not wrapped a second time.
			throw ex;
		}
		catch (Exception ex)
		{
			// Any CORBA or POA failure in the steps above, including one from getCal or open, ends
			// up under this single listener message.
			throw new DataRepositoryException("An unexpected error occurred while trying to create the listener reference.", ex);
		}
	}


	/**
     * Creates an object in the calendar. Assign the object a new uid before
     * calling it.
     *
     * "calobj" (in) - The iCalendar string of the object to add
     * Returns:void
     * @param objectString the object as string to create in the calendar.
     */
    protected synchronized void createCalendarObject(String objectString)
    {
        /*
         * "Add an object to the calendar. Assign the object a new uid before calling this function.
         * Returns: void.
         */
        calendar.createObject(objectString);
    }

	/**
     * Retrieve an object from the calendar by its evolution identity.
     *
     * @param objectUid The Us of the object to get.
     */
    protected synchronized void getCalendarObject(String objectUid)
    {
		// An empty recurrence id means the default/master entry is fetched.
		calendar.getObject(objectUid, "");
    }

	/**
     * Modify an object.
     *
     * "calobj" (in) - The iCalendar string of the object to modify
     * "mod" (in) - The way in which to modify a recurring component
     * Returns:void
     * @param objectString The modifid the object to modify.
     */
    protected synchronized void modifyCalendarObject(String objectString)
    {
		// The same modifier value, 7, is passed here and in removeObject. It is the "mod" argument
		// described above.
		calendar.modifyObject(objectString, MOD_ALL.value);
	}


    /**
     * Removes an object from the calendar.
     * "uid" (in) -The UID of the object to remove
     * "rid" (in) - Recurrence ID of the instance to remove, or empty for all instances
     * "mod" (in) - Modifier for changing recurring objects
     * Returns:void
     * @param objectUid The uid of the object to remove
     */
    protected synchronized void removeCalendarObject(String objectUid)
    {
		// An empty recurrence id addresses the default/master entry.
		calendar.removeObject(objectUid, "", MOD_ALL.value);
    }



    /**
	 * Get the Calendar object list for this folder.
	 *
	 * @param objectQuery The query to use to get the data.
	 * @throws com.peltetix.server.connectors.DataRepositoryException
	 * @see #notifyObjectListRequested(CallStatus, String[])
	 */
	protected void getCalendarObjectList(String objectQuery) throws DataRepositoryException
	{
		// Unlike the single-object methods, this one is not synchronized. It relies on the
		// responseReceived handshake instead.
		logger.debug("Getting the object list in class: " + this.getClass().getName() + " for folder: " + getDisplayName() + " with query: " + objectQuery);

		// Reset before the request. The asynchronous reply arrives in notifyObjectListRequested,
		// which fills eventMap and then signals the waiting thread.
		responseReceived = false;
		logger.debug("Calling getObjectList with query: " + objectQuery);

        /*
         * "Get a list of all objects in a calendar that match a query.
         * The query string is an s-exp, an easy for humans to read query representation." (Cal.idl)
         * "sexp" (in) - s-expression describing the query.
         * The result is delivered through notifyObjectListRequested.
         */
		calendar.getObjectList(objectQuery);
		this.handleEvolutionResponse(false);
	}

	/**
	 * Utility method to check the calendar view while processing individual evolution requests.
	 * @return always false in this version.
	 */
	protected boolean calendarViewIsNull()
	{
		// Views are never used here, so callers always treat the view as present.
		return false;
	}


	/**
	 * Is the calendar folder ready to process requests.
	 *
	 * @return - true if the folder is ready, false otherwise.
	 */
	public boolean isAvailable()
	{
		try
		{
			// Throws when calendar is null; the catch below turns that into false.
			checkCalendarStatus();

            /*
             * "This indicates whether an user account has read-only or write access to a calendar.
             * This has to be called after the calender has been opened, since it aids you to determine if it is even possible to write to your calendar data." (Cal.idl)
             */
            calendar.isReadOnly();
			// Never true at this point, because checkCalendarStatus has already thrown for a null
			// calendar.
			if ((calendar == null) || (calendar == null))
			{
				return false;
			}
			/*
			 * "The callback is notifyReadOnly. Read-only access means that the calendar can only be used for query and retrieval operations and that modifications/additions are not possible"(libecal.c)
			 */
            calendar.isReadOnly();
			// The read-only reply goes to notifyReadOnly, which ignores it. Availability therefore
			// depends only on a non-null calendar and on calls that do not throw.
			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	/**
	 * Verifies the status of the calendar.
	 *
	 * @throws DataRepositoryException - thrown if the calendar status is not normal.
	 */
	protected void checkCalendarStatus() throws DataRepositoryException
	{
		if (calendar == null)
		{
			throw new DataRepositoryException("Error: " + "The Calender object for the folder: " + this.getDisplayName() + " is not accessible.");
		}
	}

	/*
	 * Implementation of functions required by the CalListener interface
	 * defined by Evolution.
	 */

    /**
     * Callback when authentication is required to access the calendar.
     */
    public void notifyAuthRequired()
    {
		logger.debug("Notify that authentication is required...");
	}

    /**
     * Reply requested when calling get_alarm_email_address (method not defined)
     */
    public void notifyAlarmEmailAddress(CallStatus status, String str)
    {
	}

    /**
     * Reply requested when calling get_ldap_attribute (method not defined)
     */
    public void notifyLDAPAttribute(CallStatus status, String str)
    {
	}

    /**
     * Reply requested when calling get_static_capabilities (method not defined)
     */
    public void notifyStaticCapabilities(CallStatus status, String str)
    {
	}

    /**
     * Reply requested when calling open, which is usually after creating a new Cal.
     * @see Cal#open(boolean, String, String)
     */
    public void notifyCalOpened(CallStatus status)
    {
		// A status of 0 means success. Any other value means the open failed.
		if (status.value() == CallStatus._Success)
		{
			logger.debug("The calendar: " + this.getDisplayName() + " was successfully opened...");
		}
		else
		{
			logger.debug("Failed to open the calendar: " + this.getDisplayName() + " with status: " + status.value());
			// Dropping the reference marks the folder unavailable for isAvailable and
			// checkCalendarStatus.
			this.calendar = null;
		}
		// Sent on both outcomes, so a thread waiting in loadCalendar is always released.
		notifyResponseReceived(status.value());
	}

    /**
     * "Notification that the calendar has been removed (or deleted) after the remove method has been called".
     */
    public void notifyCalRemoved(CallStatus status)
    {
		logger.debug("Calendar was removed with status: " + status.value());
		notifyResponseReceived(status.value());
	}

    /**
     * @see Cal#modifyObject(String, int)
     */
    public void notifyObjectModified(CallStatus status)
    {
		logger.debug("An object was modified in calendar: " + " " + this.getDisplayName() + " with status: " + status.value());
		notifyResponseReceived(status.value());
	}

    /**
     * @see Cal#createObject(String)
     */
    public void notifyObjectCreated(CallStatus status, String uid)
    {
		logger.debug("Object created in calendar: " + this.getDisplayName() + " with status: " + status.value());
		// Stores the uid the server assigned, so the caller can read it once the wait ends.
		currentUid = uid;
		notifyResponseReceived(status.value());
	}

    /**
     * @see Cal#removeObject(String, String, int)
     */
    public void notifyObjectRemoved(CallStatus status)
    {
		logger.debug("An object was removed in calendar: " + this.getDisplayName() + " with status: " + status.value());
		notifyResponseReceived(status.value());
	}
    
	/**
	 * Identifies if data is supposed to be pulled from a calendar view.
	 *
	 * @return boolean True if the data is to be queried from a view.
	 */
	protected boolean useCalendarView()
	{
		return false;
	}


    /**
     * @see Cal#getObjectList(String)
     * @see #getCalendarObjectList(String)
     */
    public void notifyObjectListRequested(CallStatus callStatus, String[] objs)
    {
		// The list replaces the whole map. If the query matches nothing, the map ends up empty.
		logger.debug("An object list was received for calendar: " + this.getDisplayName() + " of length: " + objs.length);

		synchronized (eventMap)
		{
			eventMap.clear();
			for (int x = 0; x < objs.length; x++)
			{
				try
				{
					// Entries whose UID cannot be parsed are logged and left out, and the rest of
					// the list is still stored. A duplicate UID keeps the last string.
					String guid = EvolutionContactFolder.getVCardUID(objs[x]);
					eventMap.put(guid, objs[x]);
				}
				catch (DataRepositoryException e)
				{
					logger.error(e);
				}
			}
		}
		// Sent even when some entries failed, so the waiting caller always wakes.
		notifyResponseReceived(callStatus.value());
	}

    /**
     * @see Cal#getObject(String, String)
     */
    public void notifyObjectRequested(CallStatus status, String icalstring)
    {
		logger.debug("An object was requested in calendar: " + this.getDisplayName() + " with status: " + status.value());
		// Holds the fetched iCalendar text for the thread waiting in getCalendarObject's caller.
		currentIcal = icalstring;
		notifyResponseReceived(status.value());
	}

    /**
     * Unsolicited notification of new calendar objects in a CalView
     */
    public void notifyObjectsAdded(String[] objects)
    {
		logger.debug("Added: " + objects.length + " to the view for folder: " + this.getDisplayName());

		for (int x = 0; x < objects.length; x++)
		{
			try
			{
				// Unlike the full list, added objects with a null UID are skipped rather than
				// stored under null.
				String uid = EvolutionContactFolder.getVCardUID(objects[x]);
				if (uid != null)
				{
					logger.debug("Object with uid: " + uid + " was added to calendar: " + this.getDisplayName());
					synchronized (eventMap)
					{
						eventMap.put(uid, objects[x]);
					}
				}
			}
			catch (DataRepositoryException e)
			{
				logger.error(e);
			}
		}
    }

    /**
     * Unsolicited notification of modified calendar objects in a CalView
     */
    public void notifyObjectsModified(String[] objects)
    {
		for (int x = 0; x < objects.length; x++)
		{
			try
			{
				String uid = EvolutionContactFolder.getVCardUID(objects[x]);
				logger.debug("Object with uid: " + uid + " was modified in calendar " + this.getDisplayName());
				if (uid != null)
				{
					synchronized (eventMap)
					{
						eventMap.put(uid, objects[x]);
					}
				}
			}
			catch (DataRepositoryException e)
			{
				logger.error(e);
			}
		}
	}

    /**
     * Unsolicited notification of removed calendar objects in a CalView
     */
    public void notifyObjectsRemoved(CalObjID[] objects)
    {
        for (int x = 0; x < objects.length; x++)
		{
			logger.debug("Object with uid: " + objects[x].uid + " was removed from calendar: " + this.getDisplayName());
			// The lock is taken once per object. A notifyQuery clear can therefore run between
			// removals.
			synchronized (eventMap)
			{
				eventMap.remove(objects[x].uid);
			}
		}
    }

    public void notifyAlarmDiscarded(CallStatus status)
    {
	}

    public void notifyDefaultObjectRequested(CallStatus status, String object)
    {
	}

    /**
     * Reply requested when calling get_attachment_list(), which is not defined in Cal.idl
     */
    public void notifyAttachmentListRequested(CallStatus status, String[] strings)
    {
		logger.debug("Notify that attachments were requested.");
    }

    /**
     * Reply to a read-only status request; ignored.
     * @see Cal#isReadOnly()
     */
    public void notifyReadOnly(CallStatus status, boolean read_only)
    {
	}

    /**
	 * Change notifications are ignored.
	 */
    public void notifyChanges(CallStatus status, CalObjChange[] changes)
    {
	}

    public void notifyDefaultTimezoneSet(CallStatus status)
    {
	}

    /**
     * Starts the view on success, otherwise reports the failed status.
     * @see #notifyQueryDone(CallStatus)
     */
    public void notifyQuery(CallStatus status, CalView calView)
    {
		logger.debug("A query was started for calendar: " + this.getDisplayName() + " with status: " + status.value());
		// On success the response is not signalled here; it waits for notifyQueryDone. Only a
		// failed start releases the waiter immediately.
		if (status.value() == CallStatus._Success)
		{
			synchronized (eventMap)
			{
				// Cleared before start, so the map holds only what the new view reports through
				// notifyObjectsAdded.
				eventMap.clear();
			}
			logger.debug("Starting the query...");
			calView.start();
		}
		else
		{
			logger.debug("Query start failed with status: " + status.value());
			notifyResponseReceived(status.value());
		}
	}

    /**
     * "Report of the progress of a query that is executed in a separate thread.
     * percent (in) - Percentage of progress from 0 to 100, or -1 to report an indefinite progress meter"
     *
     */
    public void notifyQueryProgress(String message, short percent)
    {
		logger.debug("Notifying the query progress: " + message + " with percent: " + percent);
	}

    /**
     * Notification that the query has finished; completes the pending response while the view is being populated.
     */
    public void notifyQueryDone(CallStatus status)
    {
		synchronized (eventMap)
		{
			logger.debug("Query done in folder: " + this.getDisplayName() + " with count: " + eventMap.size() + " and status: " + status.value());
		}
		// The waiter is released only while populatingView is set; otherwise completion is just
		// logged.
		if (populatingView)
		{
			notifyResponseReceived(status.value());
		}
	}

    public void notifyObjectsReceived(CallStatus status)
    {
	}

    public void notifyObjectsSent(CallStatus status, String[] users, String calobj)
    {
	}

    public void notifyTimezoneRequested(CallStatus status, String tzobj)
    {
	}

    public void notifyTimezoneAdded(CallStatus status, String tzid)
    {
	}

    public void notifyFreeBusy(CallStatus status, String[] freebusy)
    {
	}

    /**
     * "Sent when an internal error occurs in the calendar. This should only be used in response to internal errors, such as the calendar being in a corrupted state."
	 *
	 * @param message
     */
    public void notifyErrorOccurred(String message)
    {
		logger.debug("An error occurred in calendar: " + this.getDisplayName() + " with message: " + message);
	}

    public void notifyCalSetMode(SetModeStatus status, int mode)
    {
    }

    public void notifyCalAddress(CallStatus status, String ldap_attribute)
    {
    }

    /**
     * Interface lookup is not supported.
     */
    public Unknown queryInterface(String repoid)
    {
        logger.debug("queryInterface() called...");
        // Any call to this method fails.
        throw new UnsupportedOperationException();
    }

    public void ref()
    {
        logger.debug("ref() called...");
    }

    public void unref()
    {
        logger.debug("unref() called...");
    }


}
