/*
 * Receives calendar and calendar-view callbacks and passes results to TestGConf through its static
 * ready flag and eventList field. A query runs in this order. notifyQuery clears the list and
 * starts the view. notifyObjectsAdded appends uids in batches. notifyQueryDone publishes the list
 * and sets ready. notifyObjectListRequested instead refills and publishes the list in one step.
 * Most other callbacks have empty bodies or only log.
 */
package com.peltetix.server.connectors.evolution;

import Bonobo.Unknown;

import com.ralrarex.logging.Logger;

import java.util.Vector;

import org.ALMEVIK.Evolution.Calendar.CalListenerOperations;
import org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatus;
import org.ALMEVIK.Evolution.Calendar.CalObjChange;
import org.ALMEVIK.Evolution.Calendar.CalView;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerOperations;
import org.ALMEVIK.Evolution.Calendar.CallStatus;

class CalendarListener
implements CalListenerOperations, CalViewListenerOperations
{
	private static final Logger logger = Logger.getLogger(CalendarListener.class.getName());
	
	/**
	 * This one Vector is reused for every query and is handed to TestGConf itself, not a copy. A
	 * later clear() therefore also empties the list TestGConf holds.
	 */
	private Vector eventList = new Vector();
	
    public CalendarListener()
    {}
    
    /*
     *  Implementation of CalListenerOperations interface
     */
    public void notifyAlarmDiscarded(CallStatus status)
    {}
    
    /**
     * Callbacks with empty bodies ignore their notification entirely.
     */
    public void notifyAlarmEmailAddress(CallStatus status, String email_address)
    {}
    
    public void notifyAuthRequired()
    {}
    
    public void notifyCalAddress(CallStatus status, String address)
    {}
    
    public void notifyCalOpened(CallStatus status)
    {
    	logger.debug("The calendar was opened: " + status.value());
    	// Opening the calendar signals completion through the same ready flag that queries use.
    	TestGConf.ready = true;
    }
    
    public void notifyCalRemoved(CallStatus status)
    {
    	logger.debug("This calendar was removed: " + status.value());
    }
    
    public void notifyCalSetMode(SetModeStatus status, int mode)
    {}
    
    public void notifyChanges(CallStatus status, CalObjChange[] changes)
    {}
    
    public void notifyDefaultObjectRequested(CallStatus status, String object)
    {}
    
    public void notifyDefaultTimezoneSet(CallStatus status)
    {}
    
    public void notifyErrorOccurred(String message)
    {
    	logger.debug("An error occurred: " + message);
    }
    
    public void notifyFreeBusy(CallStatus status, String[] freebusy)
    {}
    
    public void notifyLDAPAttribute(CallStatus status, String ldap_attribute)
    {}
    
    public void notifyObjectCreated(CallStatus status, String uid)
    {
    	logger.debug("An object was created with uid: " + uid + " and status: " + status.value());
    	// Creating an object also sets ready, so the flag alone does not say which operation
    	// finished.
    	TestGConf.ready = true;
    }
    
    public void notifyObjectListRequested(CallStatus status, String[] objects)
    {
    	logger.debug("Got a list of objects: " + status.value());
    	TestGConf.ready = true;
    	// The list is cleared and refilled in place. For an empty array, TestGConf gets an empty
    	// list.
    	eventList.clear();
    	
    	for (int x = 0; x < objects.length; x++)
    	{
    		eventList.add(objects[x]);
    	}
    	
    	TestGConf.eventList = eventList;    	
    }
    
    public void notifyObjectModified(CallStatus status)
    {
    	logger.debug("An object was modified with status: " + status.value());
    }
    
    public void notifyObjectRemoved(CallStatus status)
    {
    	logger.debug("An object was removed with status: " + status.value());
    }
    
    public void notifyObjectRequested(CallStatus status, String object)
    {}
    
    public void notifyObjectsReceived(CallStatus status)
    {}
    
    public void notifyObjectsSent(CallStatus status, String[] users, String calobj)
    {}
    
    /**
     * Results are not returned here. They arrive later through notifyObjectsAdded and end with
     * notifyQueryDone.
     */
    public void notifyQuery(CallStatus status, CalView query)
    {
    	logger.debug("Notifying of a query: " + status.value());
    	logger.debug("Starting the query...");    
    	// Clearing before start keeps uids from an earlier query out of this one's results.
    	eventList.clear();
    	query.start();
    }
    
    public void notifyReadOnly(CallStatus status, boolean read_only)
    {}
    
    public void notifyStaticCapabilities(CallStatus status, String capabilities)
    {}
    
    public void notifyTimezoneAdded(CallStatus status, String tzid)
    {}
    
    public void notifyTimezoneRequested(CallStatus status, String tz)
    {}
    
    public void notifyAttachmentListRequested(CallStatus status, String[] attachmentList)
    {}
    
    /*
     *  Implementation of CalViewListenerOperations interface 
     */        
    public void notifyObjectsAdded(String[] objects)  
    {
    	// Appends without clearing, so several batches, for example 3 uids then 2, add up to 5
    	// entries.
    	logger.debug("Added objects: " + objects.length);
    	
    	for (int x = 0; x < objects.length; x++)
    	{
    		eventList.add(objects[x]);
    	}
    }
    /**
     * Modified and removed notifications are only logged, and eventList is not changed.
     */
    public void notifyObjectsModified(String[] objects)
    {
    	logger.debug("Modified objects...");
    }
    public void notifyObjectsRemoved(String[] uids)
    {
    	logger.debug("Removed objects...");
    }
    
    public void notifyQueryDone(CallStatus status)
    {
    	logger.debug("Query done...");
    	TestGConf.eventList = eventList;
    	// ready is set after the list is published.
    	TestGConf.ready = true;
    }
    
    public void notifyQueryProgress(String message, short percent)
    {
    	logger.debug("progress: " + message + " " + percent);
    }

    /**
     * Reference counting is a no-op here, whereas BonoboEventListener throws for ref and unref.
     */
    public void ref() {}
    public void unref() {}    
    public Unknown queryInterface(String repoid)
    {
    	logger.error("Query interface called!");
        throw new UnsupportedOperationException();        
    }
}
