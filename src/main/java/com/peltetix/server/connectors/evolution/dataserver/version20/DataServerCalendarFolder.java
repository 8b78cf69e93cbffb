/*
 * Connects one calendar folder to an Evolution calendar through CORBA. setCalendar narrows a
 * factory reference and opens the calendar with this object registered as its listener, so every
 * other request needs that call to succeed first. The create, get, modify, remove and list
 * requests return at once, and their results arrive later in the notify callbacks. Those callbacks
 * write into the inherited currentUid, currentIcal and eventMap and call notifyResponseReceived to
 * report the outcome. View callbacks keep eventMap up to date as objects are added, modified or
 * removed.
 */
package com.peltetix.server.connectors.evolution.dataserver.version20;

import Bonobo.Unknown;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.EvolutionContactFolder;
import com.peltetix.server.connectors.evolution.dataserver.EvolutionDataServerCalendarFolder;

import org.ALMEVIK.Evolution.Calendar.Cal;
import org.ALMEVIK.Evolution.Calendar.CalFactory;
import org.ALMEVIK.Evolution.Calendar.CalFactoryHelper;
import org.ALMEVIK.Evolution.Calendar.CalListener;
import org.ALMEVIK.Evolution.Calendar.CalListenerHelper;
import org.ALMEVIK.Evolution.Calendar.CalListenerOperations;
import org.ALMEVIK.Evolution.Calendar.CalListenerPOATie;
import org.ALMEVIK.Evolution.Calendar.CalView;
import org.ALMEVIK.Evolution.Calendar.CalViewListener;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerHelper;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerOperations;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerPOATie;
import org.ALMEVIK.Evolution.Calendar.CallStatus;
import org.ALMEVIK.Evolution.Calendar.MOD_ALL;
import org.ALMEVIK.Evolution.Calendar.TYPE_EVENT;
import org.ALMEVIK.Evolution.Calendar.TYPE_TODO;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/*************************************************************************************************
 * DataServerCalendarFolder - stores the calendar object and interacts with it.
*************************************************************************************************/
public class DataServerCalendarFolder extends EvolutionDataServerCalendarFolder implements CalListenerOperations, CalViewListenerOperations
{

	/**
	 * Shared by all instances of this class, and used only for debug and error messages about
	 * calendar state.
	 */
	private static final Logger logger = Logger.getLogger(DataServerCalendarFolder.class.getName());

	/**
	 * Stays null until loadCalendar succeeds, and is set back to null by notifyCalOpened when the
	 * open fails; checkCalendarStatus and isAvailable depend on this.
	 */
	protected Cal calendar = null;
	/**
	 * Set only by a successful notifyQuery, so calendarViewIsNull stays true until a view query
	 * has been started.
	 */
	protected CalView calView = null;
	private static int searchQueryValue = 0;
	/**
	 * CORBA reference to this object's CalViewListener servant, created at the end of loadCalendar
	 * once the calendar has opened.
	 */
	private CalViewListener calViewListenerReference = null;
	/**
	 * CORBA reference to this object's CalListener servant, passed to getCal so that the open
	 * reply and request replies come back to this object.
	 */
	private CalListener calListenerReference = null;
	/**
	 * Kept together with sourceXml so that loadCalendar can ask the factory for the calendar again
	 * from the same inputs.
	 */
	private CalFactory calFactory = null;
	private String sourceXml = null;
	
	/*********************************************************************************************
	 * DataServerCalendarFolder - As a folder, we pass the displayName and guids on to the
	 *  parent folder.
	*********************************************************************************************/
	public DataServerCalendarFolder(ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemManager inStoredItemManager)
	{
		// Uses the parent's default item type; the overload below lets subclasses pass a different
		// StoredItemType.
		super(orb, poa, displayName, entityGuid, evolutionGuid, isPersonal, inStoredItemManager);
	}
	
	public DataServerCalendarFolder(ORB orb, POA poa, String displayName, String entityGuid, String evolutionGuid, boolean isPersonal, StoredItemType itemType, StoredItemManager inStoredItemManager)
	{
		super(orb, poa, displayName, entityGuid, evolutionGuid, isPersonal, itemType, inStoredItemManager);
	}
	
	public void setCalendar(org.omg.CORBA.Object inCalFactoryObject, String inSourceXml) throws DataRepositoryException
	{
		// Narrowing fails with an exception if the object is not a CalFactory, and the calendar is
		// then never loaded.
		calFactory = CalFactoryHelper.narrow(inCalFactoryObject);
		sourceXml = inSourceXml;
		// Opens the calendar straight away, so any error in opening reaches the caller of
		// setCalendar as a DataRepositoryException.
		loadCalendar();
	}
	
	private void loadCalendar() throws DataRepositoryException
	{
		try
		{
			// Create the Cal Listener
			CalListenerPOATie calListenerPOATie = new CalListenerPOATie(this, poa);
			// The tie passes incoming CalListener calls to this object's notify methods, and
			// servant_to_reference activates it in the POA so that it can receive remote calls.
			org.omg.CORBA.Object tempObject = poa.servant_to_reference(calListenerPOATie);
			
			// Narrow to a CalListener reference
			calListenerReference = CalListenerHelper.narrow(tempObject);
			
			//Now, we load the calendar (type 1 for calendars, 2 otherwise)
			logger.debug("About to ask for the calendar with source xml:\n"+sourceXml.toString());
			// isCalendarFolder picks the source type: event calendars for calendar folders, to-do
			// lists for all others, which covers the task subclass.
			if(isCalendarFolder()){ calendar = calFactory.getCal(sourceXml.toString(), TYPE_EVENT.value, calListenerReference);
			} else{ calendar = calFactory.getCal(sourceXml.toString(), TYPE_TODO.value, calListenerReference); }
			
			logger.debug("Trying to open the calendar...");
			// Cleared just before open so that handleEvolutionResponse(false) acts on the reply to
			// this open, which notifyCalOpened passes to notifyResponseReceived.
			responseReceived = false;
			calendar.open(false, "", "");
			handleEvolutionResponse(false);
			
			//Load the Calendar ViewListener after the calendar is loaded
			CalViewListenerPOATie calViewListenerPOATie = new CalViewListenerPOATie(this, poa);
			tempObject = poa.servant_to_reference(calViewListenerPOATie);
			calViewListenerReference = CalViewListenerHelper.narrow(tempObject);
			
		} catch(DataRepositoryException e2){ throw e2;
		} catch(Exception e) { throw new DataRepositoryException("An unexpected error occurred while trying to create the listener reference.", e); }
	}
	
	/*********************************************************************************************
	 * createCalendarObject - responsible for calling the interface method to create a
	 *   calendar object.
	 ********************************************************************************************/
	protected void createCalendarObject(String objectString)
	{
		// The reply comes to notifyObjectCreated, which stores the new uid in currentUid.
		calendar.createObject(objectString);		
	}
	
	/*********************************************************************************************
	 * getCalendarObject - Responsible for calling the interface method to retrieve a calendar
	 *   object from evolution with a specific uid.
	*********************************************************************************************/
	protected void getCalendarObject(String uid)
	{
		// The reply comes to notifyObjectRequested, which stores the returned object text in
		// currentIcal.
		calendar.getObject(uid, "");
	}
	
	/*********************************************************************************************
	 * modifyCalendarObject - Responsible for calling the interface method to modify a calendar
	 *   object.
	*********************************************************************************************/
	protected void modifyCalendarObject(String objectString)
	{
		// MOD_ALL is passed as the modification mode; the result is reported through
		// notifyObjectModified.
		calendar.modifyObject(objectString, MOD_ALL.value);
	}
	
	/*********************************************************************************************
	 * removeCalendarObject - Responsible for calling the interface method which will remove a
	 *   calendar object.
	 ********************************************************************************************/
	protected void removeCalendarObject(String uid)
	{
		// The result is reported through notifyObjectRemoved, and the view's notifyObjectsRemoved
		// drops the uid from eventMap.
		calendar.removeObject(uid, "", MOD_ALL.value);
	}
	
	/*********************************************************************************************
	 * getCalendarObjectList - Responsible for calling the interface method responsible for
	 *   querying calendar objects.  The results arrive in notifyObjectListRequested.
	 ********************************************************************************************/
	protected void getCalendarObjectList(String objectQuery) throws DataRepositoryException
	{
		// The object list replaces all of eventMap's contents when the reply arrives.
		calendar.getObjectList(objectQuery);
	}
	
	protected boolean calendarViewIsNull()
	{
		return (calView == null);
	}
	
	/*********************************************************************************************
	 * isAvailable - verifies the calendar is ready.
	 *********************************************************************************************/
	public boolean isAvailable()
	{
		// A null calendar makes checkCalendarStatus throw, and a failed remote isReadOnly call
		// throws as well; both are caught below and give false, so true means the calendar is set
		// and the remote call returned.
		try{ checkCalendarStatus(); calendar.isReadOnly();
			if(calendar == null) return false; else{ calendar.isReadOnly(); return true; }
	   	}catch(Exception e){ return false; }
	}
	
	/*********************************************************************************************
	 * checkCalendarStatus - Returns if the calendar object is not null and throws an exception
	 *  if it is.
	 *********************************************************************************************/
	protected void checkCalendarStatus() throws DataRepositoryException
	{
		// Used as a precondition check so that callers get a DataRepositoryException carrying the
		// folder name rather than a NullPointerException.
		if(calendar == null) throw new DataRepositoryException("Error: The Calender object for the folder: "+getDisplayName()+" is not accessible.");
	}
	
	/*********************************************************************************************
	* NOTIFICATION CALLBACKS - The following methods receive notifications of events.
	* The methods are divided into two categories.
	* 1. CalListenerOperations
	* 2. CalViewListenerOperations
	* Many of these methods are left empty.
	*********************************************************************************************/
	
	public void notifyAlarmDiscarded(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{}

	public void notifyAlarmEmailAddress(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String address)
	{}

	public void notifyAuthRequired()
	{}

	public void notifyCalAddress(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String address)
	{}

	public void notifyCalOpened(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{
		// On success the calendar reference is kept; on any other status it is dropped, so later
		// status checks report the folder as not accessible.
		if((status.value() == CallStatus._Success))
		{
			logger.debug("The calendar: "+getDisplayName()+" was successfully opened...");
		}else
		{
			logger.debug("Failed to open the calendar: "+getDisplayName()+" with status: "+status.value());
			calendar = null;
		}
		
		// Always reports the status, including on failure, so that the step in loadCalendar that
		// handles the open reply gets a result in either case.
		notifyResponseReceived(status.value());
	}

	public void notifyCalRemoved(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{
		logger.debug("Calendar was removed with status: "+status.value());
		notifyResponseReceived(status.value());
	}

	public void notifyCalSetMode(org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatus status, int mode)
	{}

	public void notifyChanges(org.ALMEVIK.Evolution.Calendar.CallStatus status, org.ALMEVIK.Evolution.Calendar.CalObjChange[] changes)
	{}

	public void notifyDefaultObjectRequested(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String object)
	{}

	public void notifyDefaultTimezoneSet(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{}

	public void notifyErrorOccurred(String message)
	{
		logger.debug("An error occurred in calendar: "+getDisplayName()+" with message: "+message);
	}

	public void notifyFreeBusy(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String[] freebusy)
	{}

	public void notifyLDAPAttribute(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String ldap_attribute)
	{}

	public void notifyObjectCreated(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String uid)
	{
		logger.debug("Object created in calendar: "+getDisplayName()+" with status: "+status.value());
		// The uid assigned by Evolution is kept in currentUid for the code that issued
		// createCalendarObject.
		currentUid = uid;
		notifyResponseReceived(status.value());
	}

	public void notifyObjectListRequested(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String[] objects)
	{
		logger.debug("An object list was received for calendar: "+getDisplayName()+" of length: "+objects.length);
		
		//TODO: Update the events instead of regenerating the entire list
		eventMap.clear();
		// Each object is keyed by the UID parsed from its text. An object whose UID cannot be read
		// is logged and left out, and when two objects share a UID the later one replaces the
		// earlier. The status is reported only after the whole array has been processed.
		for(int x=0; x<objects.length; x++)
		{
			try
			{
				String guid = EvolutionContactFolder.getVCardUID(objects[x]);
				eventMap.put(guid, objects[x]);
			}catch(DataRepositoryException e){ logger.error(e); }
		}
		notifyResponseReceived(status.value());
	}

	public void notifyObjectModified(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{
		logger.debug("An object was modified in calendar:  "+getDisplayName()+" with status: "+status.value());	
		notifyResponseReceived(status.value());
	}

	public void notifyObjectRemoved(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{
		logger.debug("An object was removed in calendar: "+getDisplayName()+" with status: "+status.value());
		notifyResponseReceived(status.value());
	}

	public void notifyObjectRequested(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String object)
	{	
		logger.debug("An object was requested in calendar: "+getDisplayName()+" with status: "+status.value());
		// The returned object text is kept in currentIcal for the code that issued
		// getCalendarObject.
		currentIcal = object;
		notifyResponseReceived(status.value());
	}

	public void notifyObjectsAdded(java.lang.String[] objects)
	{
		//Don't notify the response, each PUT'ed object calls this method
		for(int x=0; x<objects.length; x++)
		{
			try
			{
				String uid = EvolutionContactFolder.getVCardUID(objects[x]);
				// Objects without a UID are skipped so they are not stored under a null key.
				if(uid != null)
				{
					logger.debug("Object with uid: "+uid+" was added to calendar: "+getDisplayName());
					eventMap.put(uid, objects[x]);
				}
				
			}catch(DataRepositoryException e){ logger.error(e); }
		}
	}

	public void notifyObjectsModified(java.lang.String[] objects)
	{
		//Don't notify the repsonse, each PUT'ed object will call this
		for(int x=0; x<objects.length; x++)
		{
			try
			{
				String uid = EvolutionContactFolder.getVCardUID(objects[x]);
				logger.debug("Object with uid: "+uid+" was modified in calendar "+getDisplayName());
				// Updating by UID replaces the stored text with the modified version, and the call
				// adds the object if it was not yet in the map.
				if(uid != null) eventMap.put(uid,objects[x]);
			}catch(DataRepositoryException e){ logger.error(e); }
		}
	}

	public void notifyObjectsReceived(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{}
	 
	public void notifyObjectsRemoved(java.lang.String[] uids)
	{
		//Don't notify the response, each DELETE'ed object calls this method
		for(int x=0; x<uids.length; x++)
		{
			logger.debug("Object with uid: "+uids[x]+" was removed from calendar: "+getDisplayName());
			// Removal works by uid alone, so the map stays in step with deletions that the view
			// reports.
			eventMap.remove(uids[x]);
		}
	}

	public void notifyObjectsSent(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String[] users, java.lang.String calobj)
	{}

	public void notifyQuery(org.ALMEVIK.Evolution.Calendar.CallStatus status, org.ALMEVIK.Evolution.Calendar.CalView query)
	{
		logger.debug("A query was started for calendar: "+getDisplayName()+" with status: "+status.value());
		// On success the response is not reported here; it comes from notifyQueryDone once the
		// started view has delivered its objects through notifyObjectsAdded.
		if((status.value() == CallStatus._Success))
		{
			// The map is cleared before the view starts, so it holds only the objects that this
			// view reports.
			eventMap.clear();       //Clear the map
			calView = query;		//Store the current query
		    logger.debug("Starting the query...");
		    query.start();  //Start the query
		}else
		{
			logger.debug("Query start failed with status: "+status.value());
			// On failure the status is reported straight away, because the view never starts and
			// notifyQueryDone will not be called.
			notifyResponseReceived(status.value());
		}
	}

	public void notifyQueryDone(org.ALMEVIK.Evolution.Calendar.CallStatus status)
	{
		logger.debug("Query done in folder: "+getDisplayName()+" with count: "+eventMap.size()+" and status: "+status.value());
		// The response is reported only while populatingView is set; a query finishing at any
		// other time only logs.
		if(populatingView){ notifyResponseReceived(status.value()); }
	}

	public void notifyQueryProgress(java.lang.String message, short percent)
	{
		logger.debug("Notifying the query progress: "+message+" with percent: "+percent);
	}

	public void notifyReadOnly(org.ALMEVIK.Evolution.Calendar.CallStatus status, boolean read_only)
	{}

	public void notifyStaticCapabilities(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String capabilities)
	{}

	public void notifyTimezoneAdded(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String tzid)
	{}

	public void notifyTimezoneRequested(org.ALMEVIK.Evolution.Calendar.CallStatus status, java.lang.String tz)
	{}
	
	/**
	 * Bonobo Unknown methods required by the listener interfaces; reference counting does nothing
	 * here and interface lookup is not supported.
	 */
	public Unknown queryInterface(String repoid){ throw new UnsupportedOperationException(); }
	public void ref(){}
	public void unref(){}
	/**
	 * Attachment list replies are ignored, like the other empty callbacks above.
	 */
	public void notifyAttachmentListRequested(CallStatus status, String[] attachments){}

}
