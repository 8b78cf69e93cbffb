/*
 * Syncs server contact, calendar and task folders with OS X Address Book groups and iCal
 * calendars, using AppleScript scripts and a native library. Each synced folder is an OSXFolder
 * held in folderList and written to osx-folders.xml in the connector storage directory. initialize
 * rebuilds that list from the file, keeping only entries whose group or calendar still exists,
 * then loads the scripts and reads the application versions. Calendar and task folders both check
 * against the cached icalCalendarList, which populateCalendarList fills. Address Book groups reach
 * the shared osxGroupListNames and osxGroupListGuids vectors through the native
 * populateOSXGroupList, so callers clear those vectors before each call.
 */
package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.PersonalFolderNotFoundException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemManagerException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.common.applescript.ApplescriptRepository;
import com.peltetix.server.connectors.common.applescript.ApplescriptScript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Helpers called here without a receiver and not defined in this class, such as loadScript,
 * executeScript, getNextLine, removeStringValue and deleteItem, are inherited from
 * ApplescriptRepository or its supertypes.
 */
public class OSXDataRepository extends ApplescriptRepository {
	
    /**
     * Resolved inside the connector storage directory; getConnectorConfiguration reads it and
     * updateConnectorConfiguration overwrites it.
     */
    private static final String PROPERTIES_FILE = "osx-connector.properties";
    private static final Logger logger = Logger.getLogger(OSXDataRepository.class.getName());

    private static String applescriptFunctions = null;
    /**
     * Static, so every repository instance shares these values; both stay null until some
     * instance's initialize has parsed the get-versions output, and the last initialize to run
     * wins.
     */
    private static ApplicationVersion icalVersion = null;
    private static ApplicationVersion addressbookVersion = null;
    
	/**
	 * Contains the connector configuration for this connector instance.
	 */
	private OSXConfiguration configuration = null;

	/**
	 * Contains the stored item manager for this connector instance.
	 */
	private StoredItemManager storedItemManager = null;

	/**
	 * Contains the list of OSXFolder objects that are stored in this connector instance.
	 */
	private Vector folderList = new Vector();
	
	/**
	 * Parallel vectors: the name at index i belongs to the GUID at index i.
	 * populateOSXGroupListCallback appends to both, and every remove or clear here touches both,
	 * which keeps them aligned.
	 */
	private Vector osxGroupListNames = new Vector();
	private Vector osxGroupListGuids = new Vector();
	/**
	 * One OSXFolderReference per calendar reported by the get-all-calendars script. Calendar and
	 * task folders both use it, and it is refreshed only by populateCalendarList, so lookups in
	 * createFolder and osxGroupExists see the calendars as of the last refresh.
	 */
	private Vector icalCalendarList = new Vector();
	
	/**
	 * Candidate personal folders, refilled by isAvailable through getAllowedPersonalFolders; only
	 * the contacts list has a getter in this class.
	 */
	private Vector allowedContactFolders = new Vector();
	private Vector allowedCalendarFolders = new Vector();
	private Vector allowedTaskFolders = new Vector();
	
	/**
	 * Registered scripts 
	 */	
	public static ApplescriptScript createCalendarScript = new ApplescriptScript("create-calendar.txt");
	public static ApplescriptScript deleteCalendarScript = new ApplescriptScript("delete-calendar.txt");
	public static ApplescriptScript getAllCalendarsScript = new ApplescriptScript("get-all-calendars.txt");

	public static ApplescriptScript getEventScript = new ApplescriptScript("get-event.txt");	
	public static ApplescriptScript updateEventScript = new ApplescriptScript("update-event.txt");
	public static ApplescriptScript deleteEventScript = new ApplescriptScript("delete-event.txt");
	public static ApplescriptScript deleteAllFolderEventsScript = new ApplescriptScript("delete-all-folder-events.txt");
	public static ApplescriptScript getEventIDListScript = new ApplescriptScript("get-event-ids.txt");
	public static ApplescriptScript updateAppointmentEndDatesScript = new ApplescriptScript("update-appointment-end-dates.txt");
	
	public static ApplescriptScript getTaskScript = new ApplescriptScript("get-task.txt");	
	public static ApplescriptScript updateTaskScript = new ApplescriptScript("update-task.txt");
	public static ApplescriptScript deleteTaskScript = new ApplescriptScript("delete-task.txt");
	public static ApplescriptScript deleteAllFolderTasksScript = new ApplescriptScript("delete-all-folder-tasks.txt");
	public static ApplescriptScript getTaskIDListScript = new ApplescriptScript("get-task-ids.txt");
	
	public static ApplescriptScript openUrlScript = new ApplescriptScript("open-url.txt");
	
	public static ApplescriptScript getVersionsScript = new ApplescriptScript("get-versions.txt");
	
	// Native library backing executeScriptNative and populateOSXGroupList
	static {
		// Runs when the class is loaded, so if the library cannot be found on java.library.path,
		// loading the class fails with UnsatisfiedLinkError before any instance exists.
		System.loadLibrary("xcapplescript");
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#canHandleType(com.peltetix.server.connectors.StoredItemType)
	 */
	public boolean canHandleType(StoredItemType itemType) {
		// These are the same three types that getFolderInstance can build, so any type accepted
		// here can also be turned into an OSXFolder.
		if ((itemType == StoredItemType.contacts) || (itemType == StoredItemType.calendar) || (itemType == StoredItemType.tasks)) {
			return true;
		}
		else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#createFolder(com.peltetix.server.connectors.FolderKey, java.lang.String, com.peltetix.server.connectors.ServerEntity, com.peltetix.server.connectors.ConnectorSession)
	 */
	public void createFolder(FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException, PersonalFolderNotFoundException {
		// A folder is personal when its entity is the logged-in entity. Personal folders never
		// create anything; they bind to the group or calendar GUID named in the configuration and
		// throw PersonalFolderNotFoundException if it is unset or absent. Other folders get a
		// newly created group or calendar.
		boolean isPersonal = false;
		String groupGuid = null;
		
		// The displayName argument is replaced at once, so the entity's display name is what gets
		// created, logged and stored.
		displayName = folderEntity.getDisplayName();
		
		if (folderEntity.getGuid().equals(
		        connectorSession.getLoggedInEntity().getGuid())) {
		    isPersonal = true;
        }
		
		if (isPersonal) {
		    if (folderKey.isContactsFolder()) {
		        Vector groupGuids = new Vector();
		        Vector groupNames = new Vector();
		        
		        // Queries Address Book afresh each time, so a group added since start-up can
		        // match; the loop stops at the first GUID equal to the configured one.
		        populateOSXGroupList(groupNames, groupGuids);
		        
		        for (int x = 0; ((groupGuid == null) && (x < groupGuids.size())); x++) {
		            String currentGuid = (String)groupGuids.elementAt(x);
		            
		            if ((configuration.getPersonalContactsFolderGUID() != null) && (currentGuid.equals(configuration.getPersonalContactsFolderGUID()))) {
		                groupGuid = currentGuid;
		            }
		        }
		        
		        if (groupGuid == null) {
		            throw new PersonalFolderNotFoundException("Could not find the Personal Address Book Group", StoredItemType.contacts);
		        }
		    }
		    else {
		        // Calendar and task folders look in the cached calendar list, not a fresh query,
		        // so a calendar created in iCal after the last refresh will not be found here.
		        for (int x = 0; ((groupGuid == null) && (x < icalCalendarList.size())); x++) {
		            OSXFolderReference folderReference = (OSXFolderReference)icalCalendarList.elementAt(x);
		            String currentGuid = folderReference.getGUID();
		            
		            // A calendar folder matches only the configured personal calendar GUID, and a
		            // tasks folder only the personal tasks GUID; both settings may name the same
		            // calendar.
		            if (((folderKey.isCalendarFolder()) && (configuration.getPersonalCalendarFolderGUID() != null) && (currentGuid.equals(configuration.getPersonalCalendarFolderGUID()))) || 
		                 ((folderKey.isTasksFolder()) && (configuration.getPersonalTasksFolderGUID() != null) && (currentGuid.equals(configuration.getPersonalTasksFolderGUID())))) {
		                groupGuid = currentGuid;
		            }
		        }
		        
		        if (groupGuid == null) {
                    // Calendar and task folders both report StoredItemType.calendar in this
                    // exception.
                    throw new PersonalFolderNotFoundException("Could not find the Personal iCal Calendar", StoredItemType.calendar);
                }
		    }
		}
		else {
  		    if (folderKey.isContactsFolder()) {
    			// A null or empty GUID from group creation is treated as failure, so no folder
    			// entry is added.
    			groupGuid = OSXContactFolder.createOSXGroup(displayName);
    			
    			if ((groupGuid == null) || (groupGuid.length() == 0)) {
    				throw new DataRepositoryException("Could not create the group in AddressBook");
    			}
    		}
    		else {
                // Both calendar and tasks folders reach this branch, so a non-personal tasks
                // folder also gets its own new iCal calendar.
                groupGuid = OSXCalendarFolder.createCalendar(this, folderEntity.getDisplayName(), configuration);
                
                if ((groupGuid == null) || (groupGuid.length() == 0)) {
                    throw new DataRepositoryException("Could not create the new calendar in iCal with name: " + displayName + ".");
                }
    		}
		}

		logger.debug("Created folder with name: " + displayName + " and group guid: " + groupGuid + " and type: " + folderKey.getItemType().getName());
		
		// The new folder is added before saveFolderList, which rewrites the whole XML file from
		// folderList, so the entry persists across restarts.
		folderList.add(getFolderInstance(displayName, groupGuid, folderKey.getEntityGuid(), folderKey.getItemType(), isPersonal));	
		saveFolderList();
		
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#deleteExtraServerFolders(java.util.Vector, com.peltetix.server.connectors.ConnectorSession)
	 */
	public void deleteExtraServerFolders(Vector folderKeys, ConnectorSession connectorSession) throws DataRepositoryException {
		// Folders to delete are gathered first and deleted afterwards, because deleteFolder
		// removes entries from folderList and would shift the indices of this scan. Example:
		// server folders {E/contacts, E/calendar} and client keys {E/contacts} leave only
		// E/calendar to delete.
		Vector deletedFolders = new Vector();
		
		// Compare the list of client folders passed in to the current list of server folders.
		// If a server folder was not in the client list, add it to the list of folders to delete
		for (int x = 0; x < folderList.size(); x++) {
			OSXFolder currentFolder = (OSXFolder)folderList.elementAt(x);
			boolean found = false;
			
			for (int y = 0; ((!found) && (y < folderKeys.size())); y++) {
				FolderKey tempKey = (FolderKey)folderKeys.elementAt(y);
					
				// A server folder survives when some client key has the same entity GUID and item
				// type; the display name plays no part.
				if ((currentFolder.getEntityGuid().equals(tempKey.getEntityGuid())) && (currentFolder.getItemType() == tempKey.getItemType())) {
					found = true;
				}
			}
			
			if (!found) {
				deletedFolders.add(currentFolder);
			}
		}
		
		boolean folderChange = false;
		
		// Delete all the folders that need to be deleted
		if (deletedFolders.size() > 0) {
			folderChange = true;
			
			for (int x = 0; x < deletedFolders.size(); x++) {
			    OSXFolder deletedFolder = (OSXFolder)deletedFolders.elementAt(x);
			    
    			deleteFolder(deletedFolder, connectorSession);
			}
		}
	}

	/**
	 * Deletes the OSX folder passed in as the parameter
	 * 
	 * @param folderToDelete
	 * @throws DataRepositoryException
	 */
	public void deleteFolder(OSXFolder folderToDelete, ConnectorSession connectorSession) throws DataRepositoryException {
		// Personal folders are only dropped from folderList; their Address Book or iCal data is
		// never touched. For non-personal contacts, each stored item is deleted, then the group,
		// then the address book is saved. For calendars and tasks, see the shared-calendar check
		// below.
		try {
			if (folderToDelete.isContactsFolder()) {
			    if (!folderToDelete.getIsPersonalFolder()) {
        			// Uses the storedItemManager field directly rather than getStoredItemManager,
        			// and iterates the snapshot's values through its keys.
        			Map storedItemsMap = this.storedItemManager.getStoredItemSnapshot(folderToDelete);
        			Iterator keyIter = storedItemsMap.keySet().iterator();
        			
        			while (keyIter.hasNext()) {
        				StoredItem storedItem = (StoredItem)storedItemsMap.get(keyIter.next());
        				logger.debug("Deleting the contact with guid: " + storedItem.getLocalGuid());
        				
        				deleteItem(storedItem.getLocalGuid(), folderToDelete, connectorSession);
        			}
        			
        			// The group is deleted only after its items, and saveAddressBook then commits
        			// the change.
        			OSXContactFolder.deleteOSXGroup(folderToDelete.getOSXGroupGuid());
        			
        			OSXContactFolder folder = (OSXContactFolder)folderToDelete;
        			OSXContactFolder.saveAddressBook();
			    }
            }
			else {
			    // Delete the calendar if no other folder is associated with it
			    if (!folderToDelete.getIsPersonalFolder() && (folderToDelete.isCalendarFolder() || folderToDelete.isTasksFolder())) {
			        // A calendar may serve both a calendar folder and a tasks folder. It is
			        // deleted only when no folder of another item type uses the same GUID;
			        // otherwise only this folder's events or tasks are cleared.
			        boolean deleteCalendar = true;
			        
			        for (int x = 0; x < this.folderList.size(); x++) {
			            OSXFolder tempFolder = (OSXFolder)this.folderList.elementAt(x);
			            
			            // Example: a calendar folder and a tasks folder both point at calendar G.
			            // Deleting the calendar folder finds the tasks folder (same G, different
			            // type), so only the events are removed and G remains for the tasks.
			            if (tempFolder.getOSXGroupGuid().equals(folderToDelete.getOSXGroupGuid()) && (tempFolder.getItemType() != folderToDelete.getItemType())) {
			                deleteCalendar = false;
			            }
			        }
			        
			        if (deleteCalendar) {
	                    OSXCalendarFolder.deleteCalendar(this, folderToDelete.getOSXGroupGuid(), folderToDelete.getDisplayName(), this.configuration);
			        }
			        else {
			            if (folderToDelete.isCalendarFolder()) {
			                ((OSXCalendarFolder)folderToDelete).deleteAllFolderItems(this, this.configuration);
			            }
			            else {
                            ((OSXTaskFolder)folderToDelete).deleteAllFolderItems(this, this.configuration);
			            }
			        }
			    }
			}
			
			// Remove this folder from the folder list
			for (int x = 0; x < folderList.size(); x++) {
				OSXFolder currFolder = (OSXFolder)folderList.elementAt(x);
				
				// Matches on group GUID plus item type rather than object identity, so any entry
				// describing the same group and type is removed.
				if (currFolder.getOSXGroupGuid().equals(folderToDelete.getOSXGroupGuid()) && (currFolder.getItemType().equals(folderToDelete.getItemType()))) {
				    logger.debug("Removing the folder from the folder list...");
					folderList.remove(x);
				}
			}

		}
		catch (StoredItemManagerException e) {
			// Stored-item failures are rethrown as DataRepositoryException, the only checked type
			// this method declares.
			throw new DataRepositoryException("An unexpected error occurred while trying to delete folder items.", e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#endingSynchronizationCycle(com.peltetix.server.connectors.ConnectorSession)
	 */
	@Override
	public void endingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException {
		// Do nothing
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#folderExists(com.peltetix.server.connectors.FolderKey, java.lang.String, com.peltetix.server.connectors.ServerEntity, com.peltetix.server.connectors.ConnectorSession)
	 */
	public boolean folderExists(FolderKey folderKey, String folderDisplayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException {
		// An unknown key means false. A tracked folder whose group or calendar has vanished is
		// also answered false after deleteFolder drops it from folderList. Calendar and task
		// checks may rename the iCal calendar to the server's display name.
		OSXFolder currentFolder = (OSXFolder)getFolder(folderKey);
		
		// The folderDisplayName argument is ignored; the entity's display name is used for the
		// check and for log messages.
		folderDisplayName = folderEntity.getDisplayName();
		
		if (currentFolder == null) {
			return false;
		}
		
		if (folderKey.getItemType() == StoredItemType.contacts) {
			// Contacts folders are checked with OSXContactFolder directly rather than through
			// osxGroupExists, which for contacts delegates to the same call.
			boolean groupExists = OSXContactFolder.osxGroupExists(currentFolder.getOSXGroupGuid(), folderDisplayName, currentFolder.getIsPersonalFolder());
		
			if (!groupExists) {
			    logger.debug("The group: " + folderDisplayName + " does not exist, removing it from the folder list.");
			    deleteFolder(currentFolder, connectorSession);
				
				return false;
			}
			else {
				return true;
			}
		}
		else if ((folderKey.isCalendarFolder()) || (folderKey.isTasksFolder())) {
            if (!osxGroupExists(currentFolder.getOSXGroupGuid(), folderEntity.getDisplayName(), folderKey.getItemType(), currentFolder.getIsPersonalFolder(), this.configuration)) {
                logger.debug("The calendar: " + folderDisplayName + " does not exist, removing it from the folder list.");
                deleteFolder(currentFolder, connectorSession);
                
                return false;
            }
            else {
                return true;
            }
		}
		
		// Reached only for item types other than contacts, calendar and tasks.
		return false;
	}

	/**
	 * Returns the OSXFolder for the entity guid and item type passed in
	 * 
	 * @param folderKey
	 * @return
	 * @throws DataRepositoryException
	 */
	protected ItemFolder getFolder(FolderKey folderKey) throws DataRepositoryException {
		// Linear scan; returns the first folder with the key's entity GUID and item type, or null
		// when none matches.
		for (int x = 0; x < folderList.size(); x++) {
			ItemFolder currFolder = (ItemFolder)folderList.elementAt(x);
			
			if (currFolder.getEntityGuid().equals(folderKey.getEntityGuid()) && (currFolder.isType(folderKey.getItemType()))) {
				return currFolder;
			}
		}
		
		return null;
	}

    public void initialize() throws DataRepositoryException {
        // Runs first because it calls getConnectorConfiguration, which sets the configuration
        // field that populateCalendarList and loadScripts read directly.
        initializeFolders();
        
        loadScripts(false);
        
        try {
            StringBuffer resultBuffer = new StringBuffer();

            // The get-versions output holds tagged values; removeStringValue pulls each one out by
            // its key ICALVERSION or ADDRESSBOOKVERSION to build the static version objects.
            executeScript(getConnectorConfiguration(), getVersionsScript, "", resultBuffer);
            
            icalVersion = new ApplicationVersion(removeStringValue(resultBuffer, "ICALVERSION"));
            addressbookVersion = new ApplicationVersion(removeStringValue(resultBuffer, "ADDRESSBOOKVERSION"));
            
            logger.debug("Ical version: " + icalVersion + " addressbookVersion: " + addressbookVersion);
        } 
        catch (UnsupportedEncodingException e) {
            throw new DataRepositoryException("An unexpected exception occurred while initializing.", e);
        }
    }

    public void recompileScripts() throws DataRepositoryException {
        // Same script list as initialize, but passes true so each script is recompiled.
        loadScripts(true);
    }
    
    /**
     * Passes the configuration field, not getConnectorConfiguration, so configuration must already
     * have been loaded; initialize ensures this through initializeFolders.
     */
    public void loadScripts(boolean forceRecompile) throws DataRepositoryException {
    	// Register Applescripts for compilation
        this.loadScript(OSXDataRepository.createCalendarScript, this.configuration, forceRecompile);

        this.loadScript(OSXDataRepository.deleteCalendarScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.getEventScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.updateEventScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.deleteEventScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.deleteAllFolderEventsScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.getEventIDListScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.updateAppointmentEndDatesScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.getTaskScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.updateTaskScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.deleteTaskScript, this.configuration, forceRecompile);
        this.loadScript(OSXDataRepository.deleteAllFolderTasksScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.getTaskIDListScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.openUrlScript, this.configuration, forceRecompile);
        
        this.loadScript(OSXDataRepository.getVersionsScript, this.configuration, forceRecompile);
	}
    
    /**
     * Returns null until an initialize call has completed.
     */
    public static ApplicationVersion getIcalVersion() {
        return icalVersion;
    }
    
    public static ApplicationVersion getAddressBookVersion() {
        return addressbookVersion;
    }

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#isAvailable(java.lang.StringBuffer)
	 */
	public boolean isAvailable(StringBuffer errorMessage) throws DataRepositoryException {
	    // Refreshes the allowed personal folder lists as a side effect; the method always answers
	    // true and leaves errorMessage untouched.
	    getAllowedPersonalFolders(this.allowedCalendarFolders, this.allowedContactFolders, this.allowedTaskFolders);
	    
		return true;
	}

	public void shutdown() throws DataRepositoryException {
		
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#startingSynchronizationCycle(com.peltetix.server.connectors.ConnectorSession)
	 */
	public void startingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#getConnectorConfiguration()
	 */
	public ConnectorConfiguration getConnectorConfiguration() throws DataRepositoryException {
		// Built on first call and cached. Properties come from osx-connector.properties in the
		// storage directory if that file exists, otherwise from the classpath resource
		// properties.template, and otherwise stay empty before configuration.initialize runs.
		if (configuration == null) {
			configuration = new OSXConfiguration();

			try {
			    // First, we load all the information from the properties file
				File propertiesFile = new File(configuration.getConnectorStorageDirectory(), PROPERTIES_FILE);
				Properties properties = new Properties();
				
				if ((propertiesFile != null) && (propertiesFile.exists())) {
					InputStream inputStream = new FileInputStream(propertiesFile);
					
					properties.load(inputStream);
					
					inputStream.close();
				}
				else {
				    System.out.println("Properties file doesn't exist...  Looking for template file.");
				    
				    ClassLoader classLoader = this.getClass().getClassLoader();
					InputStream propertiesStream = classLoader.getResourceAsStream("properties.template");
					
					if (propertiesStream != null) {
					    logger.debug("Loading from template file...");
					    
					    properties.load(propertiesStream);
					}
				}
				
				// Every exception inside this block, including a missing template or a parse
				// error, is wrapped in DataRepositoryException.
				configuration.initialize(properties);
			}
			catch (Exception e) {
				throw new DataRepositoryException("Could not retrieve the connector configuration due to an exception.", e);
			}
		}
		
		return configuration;
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#getStoredItemManager()
	 */
	public StoredItemManager getStoredItemManager() throws DataRepositoryException, StoredItemManagerException {
		// Built on first call and cached. Its data lives in a stored-items subdirectory of the
		// connector storage directory, which is created when missing.
		if (storedItemManager == null) {
			storedItemManager = new OSXStoredItemManager();
		
			try {
				File storageDirectory = getConnectorConfiguration().getConnectorStorageDirectory();
				File storedItemDirectory = new File(storageDirectory, "stored-items");
				
				if (!storedItemDirectory.exists()) {
				    storedItemDirectory.mkdir();
				}
				
				storedItemManager.initialize(storedItemDirectory);
			}
			catch (InvalidConfigurationException e) {
				throw new DataRepositoryException("Could not create a new stored item manager due to an unexpected error.", e);
			}
		}
		
		return storedItemManager;
	}

	/**
	 * Initializes the folder list for this connector.
	 * 
	 * @throws DataRepositoryException
	 */
	private void initializeFolders() throws DataRepositoryException  {
	    // Clears folderList and the cached calendar list before reading osx-folders.xml, so
	    // calling this again reloads instead of appending. An empty or missing file leaves
	    // folderList empty.
	    try {
    	    // getConnectorConfiguration runs here before populateCalendarList, which reads the
    	    // configuration field directly.
    	    File metaInfoFile = new File(getConnectorConfiguration().getConnectorStorageDirectory(), "osx-folders.xml");
    		
    	    folderList.clear();
    	    
    	    populateCalendarList(this.icalCalendarList);
    	    
    	    if ((metaInfoFile.exists()) && (metaInfoFile.length() > 0)) {
        		DomParser parser = new DomParser();
        		BufferedReader fileReader = new BufferedReader(new FileReader(metaInfoFile));
        		
        		SimpleNode rootNode = parser.parse(fileReader);
        		Vector childNodes = new Vector();
        		
        		if (rootNode.getChildNodeList(childNodes)) {
        			for (int x = 0; x < childNodes.size(); x++) {
        				SimpleNode folderNode = (SimpleNode)childNodes.elementAt(x);
        				String entityGuid = folderNode.getElementValue("EntityGuid");
        				String displayName = folderNode.getElementValue("DisplayName");
        				String groupGuid = folderNode.getElementValue("OSXGroupGuid");
        				// The Type attribute holds the name that saveFolderList writes via
        				// getItemType().getName(), mapped back through StoredItemType.getItemType.
        				StoredItemType itemType = StoredItemType.getItemType(folderNode.getAttributeValue("Type"));
        				boolean isPersonal = false;
        				
        				// Compared case-insensitively with "true"; any other value makes the
        				// folder non-personal.
        				if (folderNode.getAttributeValue("PersonalFolder").equalsIgnoreCase("true")) {
        				    isPersonal = true;
        				}
        				
        				// Entries with an empty group GUID, or whose group or calendar no longer
        				// exists, are dropped. They remain in the file until saveFolderList next
        				// rewrites it.
        				if (groupGuid.length() > 0) {
        				    if (osxGroupExists(groupGuid, displayName, itemType, isPersonal, this.configuration)) {
        				        OSXFolder newFolder = getFolderInstance(displayName, groupGuid, entityGuid, itemType, isPersonal);
        				        newFolder.setIsPersonalFolder(isPersonal);
        				    
                    			folderList.add(newFolder);
        				    }
        				    else {
        				        logger.debug("Did not find folder with group GUID: " + groupGuid + " and name: " + displayName + " while initializing the folder list");
        				    }
        				}
        			}
        		}
        		
        		fileReader.close();
    	    }
	    } 
	    catch (Exception e) {
	        throw new DataRepositoryException("An unexpected error occurred while trying to save the folder list", e);
        }
	}

	/**
	 * Saves all the folder information to disk so that it can be retrieved
	 * the next time this connector is started.
	 * 
	 * @throws DataRepositoryException
	 */
	private void saveFolderList() throws DataRepositoryException {
		// Rewrites the whole file from folderList in the format initializeFolders reads: an
		// OSXFolderList root, one XCConnectFolder per folder with Type and PersonalFolder
		// attributes, and DisplayName, EntityGuid and OSXGroupGuid children.
		try {
			File metaInfoFile = new File(configuration.getConnectorStorageDirectory(), "osx-folders.xml");
			
			if (!metaInfoFile.exists()) {
				metaInfoFile.createNewFile();
			}
			
			FileWriter fileWriter = new FileWriter(metaInfoFile);
			StringBuffer xmlBuffer = new StringBuffer();
			
			xmlBuffer.append("<OSXFolderList>\n");
			
			for (int x = 0; x < folderList.size(); x++) {
			    String isPersonalFolderString = "false";
				OSXFolder inFolder = (OSXFolder)folderList.elementAt(x);

				if (inFolder.getIsPersonalFolder()) {
				    isPersonalFolderString = "true";
				}
				
				xmlBuffer.append("<XCConnectFolder Type=\"" + inFolder.getItemType().getName() + "\" PersonalFolder=\"" + isPersonalFolderString + "\">\n");
				// Only the display name is wrapped in CDATA, so characters such as & or < in a
				// name are read back as plain text; the GUIDs are written as they are.
				xmlBuffer.append("\t<DisplayName><![CDATA[" + inFolder.getDisplayName() + "]]></DisplayName>\n");
				xmlBuffer.append("\t<EntityGuid>" + inFolder.getEntityGuid() + "</EntityGuid>\n");
				xmlBuffer.append("\t<OSXGroupGuid>" + inFolder.getOSXGroupGuid() + "</OSXGroupGuid>\n");
				xmlBuffer.append("</XCConnectFolder>\n");
			}
			
			xmlBuffer.append("</OSXFolderList>\n");
			
			fileWriter.write(xmlBuffer.toString());
			fileWriter.close();
		}
		catch (Exception e) {
			throw new DataRepositoryException("An unexpected exception occurred while trying to store the folder list.", e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#updateConnectorConfiguration(com.peltetix.server.connectors.ConnectorConfiguration)
	 */
	public void updateConnectorConfiguration(ConnectorConfiguration connectorConfiguration)	throws DataRepositoryException {
		// The cast means anything other than an OSXConfiguration fails here and is wrapped in
		// DataRepositoryException.
		try {
			this.configuration = (OSXConfiguration)connectorConfiguration;
			
			File propertiesFile = new File(this.configuration.getConnectorStorageDirectory(), PROPERTIES_FILE);
			
			if (!propertiesFile.exists()) {
				propertiesFile.createNewFile();
			}
			
			// Runs before the new settings are written, so personal folders whose configured GUID
			// has changed are dropped from folderList and the stored item manager first.
			updatePersonalFolder(this.configuration.getPersonalCalendarFolderGUID(), StoredItemType.calendar);
			updatePersonalFolder(this.configuration.getPersonalContactsFolderGUID(), StoredItemType.contacts);
			updatePersonalFolder(this.configuration.getPersonalTasksFolderGUID(), StoredItemType.tasks);
			
			OutputStream outputStream = new FileOutputStream(propertiesFile);
			Properties osxProperties = new Properties();
			
			this.configuration.serialize(osxProperties);
			
			// Overwrites the properties file with the full serialized configuration.
			osxProperties.store(outputStream, "OS X Connector Properties");
						
			outputStream.close();
		}
		catch (Exception e) {
			throw new DataRepositoryException("Could not update the connector configuration due to an exception.", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#updateStoredItem(com.peltetix.server.connectors.FolderKey, com.peltetix.server.connectors.RepositoryItem, com.peltetix.server.connectors.StoredItem)
	 */
	public void updateStoredItem(FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException {
		// With no tracked folder for the key, the update is silently skipped.
		OSXFolder currentFolder = (OSXFolder)getFolder(folderKey);
		
		if (currentFolder != null) {
			currentFolder.updateStoredItem(repositoryItem, storedItem);
		}
	}

	/**
	 * Creates a new instance of the correct OSXFolder subclass for the data type specified
	 * by the itemType parameters.
	 * 
	 * @param displayName
	 * @param osxGuid
	 * @param entityGuid
	 * @param itemType
	 * @return OSXFolder
	 * @throws DataRepositoryException
	 */
	OSXFolder getFolderInstance(String displayName, String osxGuid, String entityGuid, StoredItemType itemType, boolean isPersonal) throws DataRepositoryException {
		// Only contacts, calendar and tasks are supported; other types throw, so no folder is
		// built for them.
		if (itemType == StoredItemType.contacts) {
			return new OSXContactFolder(this, displayName, entityGuid, osxGuid, isPersonal);
		}
		else if (itemType == StoredItemType.calendar) {
			return new OSXCalendarFolder(this, displayName, entityGuid, osxGuid, isPersonal);
		}
		else if (itemType == StoredItemType.tasks) {
            return new OSXTaskFolder(this, displayName, entityGuid, osxGuid, isPersonal);
        }
		
		throw new DataRepositoryException("The item type: " + itemType.getName() + " is not supported...");
	}
	
	/**
	 * Contacts are checked by OSXContactFolder. Calendars and tasks are looked up by GUID in the
	 * cached calendar list. A non-personal calendar whose iCal name differs from displayName is
	 * renamed in iCal and in the cache. Example: cached "Team" with displayName "Team A" leads to
	 * updateCalendar with "Team A".
	 */
	public boolean osxGroupExists(String groupGuid, String displayName, StoredItemType itemType, boolean isPersonalFolder, ConnectorConfiguration configuration) throws DataRepositoryException {
	    if (itemType == StoredItemType.contacts) {
	        return OSXContactFolder.osxGroupExists(groupGuid, displayName, isPersonalFolder);
	    }
	    
	    // we have a calendar or a task.  Make sure that the folder exists
	    boolean found = false;
	    
	    for (int x = 0; ((!found) && (x < this.icalCalendarList.size())); x++) {
	        OSXFolderReference calendarReference = (OSXFolderReference)this.icalCalendarList.elementAt(x);
	        
	        if (calendarReference.getGUID().equals(groupGuid)) {
	            // Personal calendars are never renamed, so the calendar the configuration points
	            // to keeps its own name in iCal.
	            if ((!calendarReference.getName().equals(displayName)) && !isPersonalFolder) {
	                logger.debug("Updating the calendar name to : " + displayName + " from: " + calendarReference.getName());
	                
	                OSXCalendarFolder.updateCalendar(this, calendarReference.getGUID(), displayName, configuration);
	                calendarReference.setName(displayName);
	            }
	            
	            return true;
	        }
	    }

	    logger.debug("Failed to find folder with guid: " + groupGuid + " name: " + displayName + " of type: " + itemType.getName());
	    return false;
	}
	
	/**
	 * Clears the shared vectors, runs the native query, then appends the results to the caller's
	 * vectors, which are not cleared here.
	 */
	public void populateOSXGroupList(Vector groupNames, Vector groupGuids) {
	    osxGroupListGuids.clear();
	    osxGroupListNames.clear();
	    
	    populateOSXGroupList();
	    
	    groupNames.addAll(osxGroupListNames);
	    groupGuids.addAll(osxGroupListGuids);
	}
	
	/**
	 * Appends one group to both shared vectors in step. populateOSXGroupList reads the vectors
	 * right after the native query, so this is how its results arrive.
	 */
	public void populateOSXGroupListCallback(String groupName, String groupGuid) {
	    osxGroupListNames.add(groupName);
	    osxGroupListGuids.add(groupGuid);
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#usesDelayedItemUpdates(com.peltetix.server.connectors.FolderKey)
	 */
	public boolean usesDelayedItemUpdates(FolderKey inFolder) {
	    // Only contact changes are deferred; processDelayedItemUpdates commits them by saving the
	    // address book.
	    if (inFolder.getItemType() == StoredItemType.contacts) {
	        return true;
	    }
	    
	    return false;
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.DataRepository#processDelayedItemUpdates()
	 */
	public void processDelayedItemUpdates() throws DataRepositoryException {
	    // saveAddressBook is static and runs once per contacts folder. With no contacts folders,
	    // nothing is saved.
	    for (int x = 0; x < this.folderList.size(); x++) {
	        OSXFolder currentFolder = (OSXFolder)this.folderList.elementAt(x);
	        
	        if (currentFolder.isContactsFolder()) {
	            OSXContactFolder folder = (OSXContactFolder)currentFolder;
	            
    	        OSXContactFolder.saveAddressBook();
	        }
	    }
	}
	
	public Vector getAllowedContactFolders() {
	    // Returns the live field, which the next isAvailable call clears and refills.
	    return this.allowedContactFolders;
	}
	
	/**
	 * Lists the groups and calendars that may serve as personal folders: every one not already
	 * used by a non-personal folder. If Address Book has no groups, a group called "Personal" is
	 * created first. The calendar and task outputs receive the same references.
	 */
	public void getAllowedPersonalFolders(Vector calendarFolders, Vector contactFolders, Vector taskFolders) throws DataRepositoryException {
	    Vector calendarList = new Vector();
	    
	    this.osxGroupListGuids.clear();
        this.osxGroupListNames.clear();
        
        populateOSXGroupList();

	    populateCalendarList(this.icalCalendarList);
	    
	    if (this.osxGroupListGuids.size() == 0) {
		    // If no groups exist at all (unlikely, but possible), create
		    // the default group called "Personal"
		    
		    OSXContactFolder.createOSXGroup("Personal");
		    
		    this.osxGroupListGuids.clear();
	        this.osxGroupListNames.clear();
	        
	        // Queries again so the newly created group's GUID appears in the list.
	        populateOSXGroupList();
	    }

	    // Works on a copy, so the removals below leave the icalCalendarList cache intact. The
	    // group vectors, by contrast, are pruned in place.
	    calendarList.addAll(this.icalCalendarList);
        
	    for (int x = 0; x < this.osxGroupListGuids.size(); x++) {
	        String currentGuid = (String)this.osxGroupListGuids.elementAt(x);
	        
	        for (int y = 0; y < this.folderList.size(); y++) {
	            OSXFolder currentFolder = (OSXFolder)this.folderList.elementAt(y);
	            
	            if (currentFolder.getOSXGroupGuid().equals(currentGuid)) {
	                // If there is a folder that has this GUID, check to see if it is personal
	                if (!currentFolder.getIsPersonalFolder()) {
    	                this.osxGroupListGuids.remove(x);
    	                this.osxGroupListNames.remove(x);
    	                
	                    // Steps back so the element that shifted into slot x is checked next, and
	                    // the inner loop ends via y. Example: groups [G1, G2, G3] with G2 used by
	                    // a non-personal folder: G2 is removed at x=1, x returns to 0, then G3 is
	                    // checked at x=1, leaving [G1, G3].
	                    x--;
    	                y = this.folderList.size();
	                }
	            }
	        }
	    }
	    
        for (int x = 0; x < calendarList.size(); x++) {
            OSXFolderReference currentReference = (OSXFolderReference)calendarList.elementAt(x);

            for (int y = 0; y < this.folderList.size(); y++) {
                OSXFolder currentFolder = (OSXFolder)this.folderList.elementAt(y);
                
                if (currentFolder.getOSXGroupGuid().equals(currentReference.getGUID())) {
                    // If there is a folder that has this GUID, check to see if it is personal
                    if (!currentFolder.getIsPersonalFolder()) {
                        calendarList.remove(x);
                        
                        x--;
                        y = this.folderList.size();
                    }
                }
            }
        }
	    
	    contactFolders.clear();
	    
	    for (int x = 0; x < this.osxGroupListNames.size(); x++) {
	        contactFolders.add(new OSXFolderReference((String)this.osxGroupListNames.elementAt(x), (String)this.osxGroupListGuids.elementAt(x)));
	    }
	    
	    calendarFolders.clear();
	    taskFolders.clear();
	    calendarFolders.addAll(calendarList);
	    taskFolders.addAll(calendarList);
	}
	
	/**
	 * Only the first personal folder of the given type is examined. If its GUID differs from the
	 * chosen reference, it is dropped and the file is saved; no folder is added for the new
	 * reference. The session is null, which deleteFolder's personal path never reads.
	 */
	public void setPersonalFolder(OSXFolderReference folderReference, StoredItemType itemType) throws DataRepositoryException {
	    for (int x = 0; x < this.folderList.size(); x++) {
	        OSXFolder currentFolder = (OSXFolder)this.folderList.elementAt(x);
	        
	        if (currentFolder.getIsPersonalFolder() && (currentFolder.getItemType() == itemType)) {
	            if (!currentFolder.getOSXGroupGuid().equals(folderReference.getGUID())) {
	                // We have a different guid, so remove this folder
	                deleteFolder(currentFolder, null);
	                saveFolderList();
	            }
	            
	            x = this.folderList.size();
	        }
	    }
	}
	
	/**
	 * Each line of the get-all-calendars output is read as "id;name", split at the first
	 * semicolon, until getNextLine returns an empty string. Example: "C1;Home;Work" yields id "C1"
	 * and name "Home;Work". A line with no semicolon gives an empty id and is skipped.
	 */
	private void populateCalendarList(Vector icalCalendarList) throws DataRepositoryException {
	    icalCalendarList.clear();
	    
	    StringBuffer results = new StringBuffer();
	    
	    // Reads the configuration field, so the configuration must be loaded before this runs.
	    executeScript(this.configuration, OSXDataRepository.getAllCalendarsScript, "", results);
	    
        String currLine = null;

        while ((currLine = getNextLine(results)).length() > 0) {
            int index = currLine.indexOf(";");
            
            if (index == -1) {
                index = 0;
            }
            
            String idString = currLine.substring(0, index);
            String displayName = currLine.substring(index + 1);
            
            logger.debug("ID: " + idString + " Name: " + displayName);
            
            if ((idString != null) && (idString.length() > 0)) {
                OSXFolderReference folderReference = new OSXFolderReference(displayName, idString);
                
                icalCalendarList.add(folderReference);
            }
        }
        
        logger.debug("Done with the calendar list..");
	}
	
    public int executeScript(String macFilePath) {
        // Delegates to the static native method; the int result is passed back unchanged.
        return executeScriptNative(macFilePath);
    }

    /**
     * Each calendar folder updates its stored appointments; the stored item manager's cache is
     * cleared once at the end, after all folders are done.
     */
    void updateAppointmentEndDates() throws DataRepositoryException, StoredItemManagerException {
	    for (int x = 0; x < this.folderList.size(); x++) {
	        ItemFolder currFolder = (ItemFolder)this.folderList.elementAt(x);
	        
	        if (currFolder.getItemType() == StoredItemType.calendar) {
	            OSXCalendarFolder calendarFolder = (OSXCalendarFolder)currFolder;
	            
	            calendarFolder.updateAppointmentEndDates(this.getStoredItemManager(), this.getConnectorConfiguration());
	        }
	    }
	    
	    this.getStoredItemManager().clearCache();
	}
	
	/**
	 * Does nothing when the configured GUID is null or empty. Each personal folder of this type
	 * with a different GUID is removed from the stored item manager and from folderList, then the
	 * file is saved. The Address Book and iCal data are not touched.
	 */
	private void updatePersonalFolder(String personalGuid, StoredItemType folderType) throws DataRepositoryException {
        if ((personalGuid != null) && (personalGuid.length() != 0)) {
            // We may have had a different personal folder for this item type.
            // Check to make sure this has not changed.
            for (int x = 0; x < folderList.size(); x++) {
                OSXFolder currFolder = (OSXFolder)folderList.elementAt(x);
                
                if (currFolder.getIsPersonalFolder() && (currFolder.getItemType() == folderType)) {
                    // A personal folder already on the configured GUID ends the scan immediately.
                    if (currFolder.getOSXGroupGuid().equals(personalGuid)) {
                        // We have the same personal folder guid
                        break;
                    }
                    else {
                        try {
                            logger.debug("The personal folder for: " +  folderType.getName() + " has changed...");
                            
                            // Remove this personal folder.
                            storedItemManager.removeFolder(currFolder);
                            storedItemManager.clearCache();
                        }
                        catch (StoredItemManagerException e) {
                            throw new DataRepositoryException("An unexpected error occurred while removing the folder: " + currFolder.getDisplayName(), e);
                        }
                        
                        folderList.remove(x);
                        saveFolderList();
                        // Steps back because removing at x shifts the next folder into that slot.
                        x--;
                    }
                }
            }
        }
	}
	
    /**
     * Any failure while loading the configuration, including a failed cast, gives false, so the
     * default execution path is used.
     */
    public boolean useCommandLineApplescript() {
        try {
            OSXConfiguration configuration = (OSXConfiguration)this.getConnectorConfiguration();
            
            return configuration.getAlternateApplescriptExecution();
        }
        catch (Exception e) {
            return false;
        }
    }
    
    public static native int executeScriptNative(String scriptPath);
    
    public native void populateOSXGroupList();
}
