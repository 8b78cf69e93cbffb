package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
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
import com.peltetix.server.formats.encoders.XmlEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.PortableServer.POA;

/**
 * Implementation of the data repository for Entourage data.
 */
public class EntourageDataRepository extends ApplescriptRepository 
{
	/** The logger for our class. */
	private static final Logger logger = Logger.getLogger(EntourageDataRepository.class.getName());

	/** The name of the of the properties file. */
	private static final String PROPERTIES_FILE = "entourage-connector.properties";
	
	/** The xml encoder for encoding data. */
	private static XmlEncoder xmlEncoder = new XmlEncoder();
	
	/** The list of folders managed by this entourage repository. */
	private Vector folderList = new Vector();

	/** The timestamp of the last time the folder list was modified. */
	private long folderListModified = -1;
	
	/** The XC connect configuration information. */
	private EntourageConfiguration configuration = null;
	
	/** The flag used to determine if the connector has been initialized. */
	private boolean initialized = false;
	
	/** The map used to store the new stored items. */
	private Map newStoredItems = new HashMap();
	
	/** The map used to store the new guids. */
	private Map newGuidMap = new HashMap();
	
	/** This is the stored item manager that is managing all of the repository items. */
	private StoredItemManager storedItemManager = null;
	
	/** This map contains the list of guids that were deleted. */
	private Map deletedGuids = new HashMap();
	
	/** This flag is used to determine if the repository needs to be restarted. */
	private boolean mustBeRestarted = false;
	
	/** This is the reference to the memory pool structure to use. */
	private int memoryPoolReference = 0;
	

	/** This list contains all of the categories. */
	private Vector categoryList = new Vector();
	
	/** The map of compiled scripts. */
	private Map compiledScripts = new HashMap();
	
	/** The semicolon separated list of the managed category ids. */
	private String categoryIDString = null;
	
	/** This compiled script is used to create a category. */
	public static ApplescriptScript createCategoryScript = new ApplescriptScript("create-category.txt");
		
	/** This compiled script is used to delete a category. */
	public static ApplescriptScript deleteCategoryScript = new ApplescriptScript("delete-category.txt");
	
	/** This compiled script is used to get all of the categories. */
	public static ApplescriptScript getAllCategoriesScript = new ApplescriptScript("get-all-categories.txt");
	
	/** This compiled script is used to get all of the event id list. */
	public static ApplescriptScript getAllEventIDListScript = new ApplescriptScript("get-all-event-ids.txt");	

	/** This compiled script is used to get an event. */
	public static ApplescriptScript getEventScript = new ApplescriptScript("get-event.txt");

	/** This compiled script is used to update an event. */
	public static ApplescriptScript updateEventScript = new ApplescriptScript("update-event.txt");

	/** This compiled script is used to delete an event. */
	public static ApplescriptScript deleteEventScript = new ApplescriptScript("delete-event.txt");

	/** This compiled script is used to delete all folder events. */
	public static ApplescriptScript deleteAllFolderEventsScript = new ApplescriptScript("delete-all-folder-events.txt");

	/** This compiled script is used to get the event id list. */
	public static ApplescriptScript getEventIDListScript = new ApplescriptScript("get-event-ids.txt");	

	/** This compiled script is used to process new events. */
	public static ApplescriptScript processNewEventsScript = new ApplescriptScript("process-new-events.txt");

	/** This compiled script is used to get the update event end dates script. */
	public static ApplescriptScript updateAppointmentEndDatesScript = new ApplescriptScript("update-appointment-end-dates.txt");	


	/** This compiled script is used to get the all of task ids list. */
	public static ApplescriptScript getAllTaskIDListScript = new ApplescriptScript("get-all-task-ids.txt");	

	/** This compiled script is used to get a task. */
	public static ApplescriptScript getTaskScript = new ApplescriptScript("get-task.txt");

	/** This compiled script is used to update a task. */
	public static ApplescriptScript updateTaskScript = new ApplescriptScript("update-task.txt");

	/** This compiled script is used to delete a task. */
	public static ApplescriptScript deleteTaskScript = new ApplescriptScript("delete-task.txt");

	/** This compiled script is used to delete all of the folder tasks. */
	public static ApplescriptScript deleteAllFolderTasksScript = new ApplescriptScript("delete-all-folder-tasks.txt");

	/** This compiled script is used to get the task id list. */
	public static ApplescriptScript getTaskIDListScript = new ApplescriptScript("get-task-ids.txt");	

	/** This compiled script is used to process the new tasks. */
	public static ApplescriptScript processNewTasksScript = new ApplescriptScript("process-new-tasks.txt");


	/** This compiled script is used to get all of the contact id list. */
	public static ApplescriptScript getAllContactIDListScript = new ApplescriptScript("get-all-contact-ids.txt");	

	/** This compiled script is used to get a contact. */
	public static ApplescriptScript getContactScript = new ApplescriptScript("get-contact.txt");

	/** This compiled script is used to update a contact. */
	public static ApplescriptScript updateContactScript = new ApplescriptScript("update-contact.txt");

	/** This compiled script is used to delete a contact. */
	public static ApplescriptScript deleteContactScript = new ApplescriptScript("delete-contact.txt");

	/** This compiled script is used to delete all folder contacts. */
	public static ApplescriptScript deleteAllFolderContactsScript = new ApplescriptScript("delete-all-folder-contacts.txt");

	/** This compiled script is used to get the contact id list. */
	public static ApplescriptScript getContactIDListScript = new ApplescriptScript("get-contact-ids.txt");	

	/** This compiled script is used to process the new contacts. */
	public static ApplescriptScript processNewContactsScript = new ApplescriptScript("process-new-contacts.txt");


	/** This compiled script is used to update a group. */
	public static ApplescriptScript updateGroupScript = new ApplescriptScript("update-group.txt");

	/** This compiled script is used to get the group id list. */
	public static ApplescriptScript getGroupIDListScript = new ApplescriptScript("get-group-ids.txt");	

	/** This compiled script is used to process the new group requests. */
	public static ApplescriptScript processNewGroupsScript = new ApplescriptScript("process-new-groups.txt");
	

	/** This compiled script is used to open a URL. */
	public static ApplescriptScript openUrlScript = new ApplescriptScript("open-url.txt");
	
	/** This static block loads the native library used by this class. */
	static
		{
			// The native script library must load before any native method is called. If loading
			// fails, the class cannot be initialized.
			System.loadLibrary("xcapplescript");
		}

	/** This is a reference to the poa that is being used. */
	private POA poa = null;
	
	public EntourageDataRepository() 
	{
	}
	
	/**
	 * The method used to initialize this repository.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void initialize () throws DataRepositoryException
		{
			initialize(false);
		}

	/**
	 * The method used to shutdown the repository.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void shutdown() throws DataRepositoryException
		{
			createCategoryScript = null;
			if(memoryPoolReference != 0)
				{
				}
		}
	
	public void startingSynchronizationCycle(ConnectorSession connectorSession)
			throws ConnectorException 
		{
			try
				{
					/** Process the category list each synchronization time. */
					processCategoryList(getConfiguration(), connectorSession);
				}
			catch(DataRepositoryException e)
				{
					throw new ConnectorException("An unexpected error occurred while processing the category list.", e);
				}
		}

	public void endingSynchronizationCycle(ConnectorSession connectorSession) 
		{
			itemStatusUpdated = false;
		}

	/**
	 * The method used to initialize the data repository.
	 * @param force TRUE to reinitialize the scripts even if already initialized, otherwise FALSE.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void initialize (boolean force) throws DataRepositoryException
		{
			// The configuration is loaded first because getStoredItemManager and
			// loadFolderConfiguration both read its storage directory.
			getConfiguration();
			if(!this.initialized)
				{
					try { this.getStoredItemManager(); }
					catch(StoredItemManagerException e)
						{
							throw new DataRepositoryException("An unexpected error occurred while loading the stored items list.", e);
						}
					this.loadFolderConfiguration();
				}
			
			// When already initialized, scripts are reloaded only if force is set. Every call
			// still ends by marking the repository initialized.
			if(this.initialized && !force) { return; }
			initializeScripts(false);
			
			StringBuffer messageBuffer = new StringBuffer();
			initialized = true;
		}
	
	/**
	 * Force the method to immediately recompile the applescript. 
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void recompileScripts() throws DataRepositoryException
		{
			initializeScripts(true);	
		}
	
	/**
	 * The method used to initialize all of the compiled scripts. 
	 * @param force TRUE to force compilation, FALSE to compile only as needed.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void initializeScripts(boolean force) throws DataRepositoryException
		{
			EntourageConfiguration connectorConfiguration = getConfiguration();
			
			/** Initialize the category scripts. */
			this.loadScript(createCategoryScript, connectorConfiguration, force);
			this.loadScript(deleteCategoryScript, connectorConfiguration, force);
			this.loadScript(getAllCategoriesScript, connectorConfiguration, force);
			
			/** Initialize the calendar scripts. */			
			this.loadScript(getAllEventIDListScript, connectorConfiguration, force);
			this.loadScript(getEventScript, connectorConfiguration, force);
			this.loadScript(updateEventScript, connectorConfiguration, force);
			this.loadScript(deleteEventScript, connectorConfiguration, force);
			this.loadScript(deleteAllFolderEventsScript, connectorConfiguration, force);
			this.loadScript(getEventIDListScript, connectorConfiguration, force);
			this.loadScript(processNewEventsScript, connectorConfiguration, force);
			this.loadScript(updateAppointmentEndDatesScript, connectorConfiguration, force);
			
			/** Initialize the task scripts. */
			this.loadScript(getAllTaskIDListScript, connectorConfiguration, force);
			this.loadScript(getTaskScript, connectorConfiguration, force);
			this.loadScript(updateTaskScript, connectorConfiguration, force);
			this.loadScript(deleteTaskScript, connectorConfiguration, force);
			this.loadScript(deleteAllFolderTasksScript, connectorConfiguration, force);
			this.loadScript(getTaskIDListScript, connectorConfiguration, force);
			this.loadScript(processNewTasksScript, connectorConfiguration, force);
			
			/** Initialize the contact scripts. */
			this.loadScript(getAllContactIDListScript, connectorConfiguration, force);
			this.loadScript(getContactScript, connectorConfiguration, force);
			this.loadScript(updateContactScript, connectorConfiguration, force);
			this.loadScript(deleteContactScript, connectorConfiguration, force);
			this.loadScript(deleteAllFolderContactsScript, connectorConfiguration, force);
			this.loadScript(getContactIDListScript, connectorConfiguration, force);
			this.loadScript(processNewContactsScript, connectorConfiguration, force);
			
			/** Initialize the group scripts. */
			this.loadScript(updateGroupScript, connectorConfiguration, force);
			this.loadScript(getGroupIDListScript, connectorConfiguration, force);
			this.loadScript(processNewGroupsScript, connectorConfiguration, force);

			/** Initialize the open url script. */
			this.loadScript(openUrlScript, connectorConfiguration, force);
		}
	
	/**
	 * The method used to create a stored item manager to manage the available item types. 
	 * @return returns a stored item manager.
	 * @throws DataRepositoryException an unexpected error occurs.
	 * @throws StoredItemManagerException an unexpected error occurs.
	 */	
	public StoredItemManager getStoredItemManager() throws DataRepositoryException, StoredItemManagerException
		{
			if(this.storedItemManager == null)
				{
					this.storedItemManager = new EntourageStoredItemManager();
					try
						{
							File storageDirectory = this.getConnectorConfiguration().getConnectorStorageDirectory();
							File storedItemDirectory = new File(storageDirectory, "stored-items");
							// The stored-items subdirectory is created on first use. mkdir creates
							// only this last level, so the storage directory itself must already
							// exist.
							if(!storedItemDirectory.exists()) { storedItemDirectory.mkdir(); }
							this.storedItemManager.initialize(storedItemDirectory);
						}
					catch(InvalidConfigurationException e)
						{
							throw new DataRepositoryException("Could not create a new stored item manager due to an unexpected error.", e);
						}
				}
			return this.storedItemManager;
		}
	
	/**
	 * The method that is called to determine if the repository is in a state where it can be accessed. 
	 * @param errorMessage the default error message to send, detailing the reason why the agent is being blocked.
	 * @return return TRUE to signify that we are available for processing, FALSE to block.
	 * @throws DataRepositoryException the method threw an exception that needs to be handled.
	 * @throws PersonalFolderNotFoundException the correct category could not be found.
	 */
	public boolean isAvailable(StringBuffer errorMessage) throws DataRepositoryException, PersonalFolderNotFoundException
		{
			// The repository reports itself unavailable by throwing when no personal category is
			// set. Otherwise it always returns true.
			if(configuration.getPersonalCategoryID() == null)
				{
					throw new PersonalFolderNotFoundException("Please select a category from the list, " +
																										"which will identify your \u2018personal items\u2019.\r\n\r\n" +
																										"This allows you to selectively share your personal " +
																										"calendar, address book and/or tasks with other users.", 
																										StoredItemType.contacts);
				}	
				
			return true;
		}	
		
	/**
	 * This method is used to determine if we support handing the specified type of information.
	 * @param itemType The type of information being queried.
	 * @return TRUE if we support handling the information type, otherwise FALSE.
	 */
	public boolean canHandleType(StoredItemType itemType)
		{	
			// Only calendar, task and contact items are supported, and groups are not among them.
			if(itemType == StoredItemType.calendar || 
				 itemType == StoredItemType.tasks  ||
				 itemType == StoredItemType.contacts) { return true; }
			return false;
		}

	/**
	 * This method is used to determine if this repository handles old appointments, older than the
	 * connector configuration.
	 * @return returns TRUE to signify that the repository handles old appointments, otherwise FALSE.
	 */
	public boolean supportsOldAppointmentsRange() { return true; }
	
	/**
	 * This method is called by the synchronization agent to determine if the specified folder exists.
	 * @param folderKey the folder key identifying the folder for which we are searching.
	 * @param displayName The display name of the folder.
	 * @param folderEntity the entity associated with the folder.
	 * @param connectorSession the connector session associated with the folder.
	 * @return return TRUE if the folder exists, otherwise FALSE.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public boolean folderExists (FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException
		{
			String categoryName = folderEntity.getDisplayName();
			EntourageFolder currFolder = (EntourageFolder)this.getFolder(folderKey);
			if(currFolder == null) 
				{ 
					if(folderEntity.getGuid().equals(connectorSession.getLoggedInEntity().getGuid()))
						{
							logger.debug("Did not find the personal " + folderKey.getItemType().getName() + " folder.");
						}
					return false; 
				}
			
			boolean found = false;
			Long currCategoryID = currFolder.getCategoryID();
			for(int x = 0; x < this.categoryList.size(); x++)
				{
					EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(x);
					// The category's display name is kept in step with the server entity's name.
					// The create script is called with an existing id, which renames that
					// category.
					if(currCategory.getID().longValue() == currCategoryID.longValue())
						{
							/** Update the category name if necessary. */
							if(!currCategory.getDisplayName().equals(categoryName))
								{
									logger.debug("Old category name: " + currCategory.getDisplayName() + " new category name: " + categoryName);
									executeScript(this.configuration, 
																EntourageDataRepository.createCategoryScript, 
																currCategory.getID() + ";" + categoryName,
																null);
									currCategory.setDisplayName(categoryName);
									this.saveFolderConfiguration();
								}
						}
				}
			
			return true;
		}
	
	/**
	 * This method is called to create a folder.
	 * @param folderKey the folder key identifying the folder.
	 * @param displayName The display name of the folder.
	 * @param folderEntity the entity associated with the folder.
	 * @param connectorSession the connector session associated with the folder.
	 * @throws DataRepositoryException an unexpected error occurs.
	 * @throws PersonalFolderNotFoundException The folder could not be found. This exception is used to signify that the 
	 * 	conduit needs to be reset, and that the user needs to re-select their personal folder.
	 */
	public void createFolder(FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException, PersonalFolderNotFoundException
		{
			/** Make sure that the personal category ID has been set. */
			if(configuration.getPersonalCategoryID() == null)
				{
					throw new PersonalFolderNotFoundException("Please select a category from the list, " +
																										"which will identify your \u2018personal items\u2019.\r\n\r\n" +
																										"This allows you to selectively share your personal calendar, " +
																										"address book and/or tasks with other users.",  
																										folderKey.getItemType());
				}

			String categoryName = folderEntity.getDisplayName();
			logger.debug("Creating folder: " + displayName + " and category: " + categoryName);
			
			boolean found = false;
			EntourageCategory folderCategory = null;
			// The personal category id is the default for any folder with no matching category. It
			// is parsed with new Long, which throws on non-numeric text.
			Long categoryID = new Long(configuration.getPersonalCategoryID());
			for(int x = 0; !found && x < this.categoryList.size(); x++)
				{
					EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(x);
					
					if(currCategory.getEntityGuid().equals(folderKey.getEntityGuid()))
						{
							found = true;
							folderCategory = currCategory;
						}
				}

				/** Determine if this is a personal folder. */
				boolean isPersonalFolder = false;
				if(folderKey.getEntityGuid().equals(connectorSession.getLoggedInEntity().getGuid())) 
					{ 
						isPersonalFolder = true;
					}
				
				// The personal folder never gets its own category. A new category is created only
				// for another entity that has no category yet.
				if(!found && !isPersonalFolder)
					{
						logger.debug("Creating category: " + categoryName);
						/**
						 * Create a new category, and add it to the list.
						 */
						StringBuffer results = new StringBuffer();
						// "-1" asks the script to create a new category. Its result must be the
						// new numeric id, otherwise new Long throws NumberFormatException.
						executeScript(this.configuration, 
													EntourageDataRepository.createCategoryScript, 
													"-1" + ";" + categoryName,
													results);
						Long newCategoryID = new Long(results.toString());
						EntourageCategory newCategory = new EntourageCategory(categoryName, 
																																	newCategoryID,
																																	folderKey.getEntityGuid());

						categoryList.add(newCategory);
						folderCategory = newCategory;
					}

			if(folderCategory != null) { categoryID = folderCategory.getID(); }
							
			/** Create the new folder. */
			EntourageFolder newFolder = EntourageFolder.getFolder(this, displayName, folderKey.getEntityGuid(), folderKey.getItemType(), categoryID, isPersonalFolder);
			this.folderList.add(newFolder);
			this.saveFolderConfiguration();
			
			logger.debug("Added folder: " + newFolder.getDisplayName());
		}

	/**
	 * This method is called by the conduit to delete any server/extra folders.
	 * @param folderKeys the folder keys describing the folders to keep. All of the others are deleted.
	 * @param connectorSession the connector session information describing the connector session.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */	
	public void deleteExtraServerFolders (Vector folderKeys, ConnectorSession connectorSession) throws DataRepositoryException
		{			
			boolean changeOccurred = false;       
			Vector tempCategoryList = new Vector();
			// deleteFolder removes the current folder from folderList, so the index is stepped
			// back to avoid skipping the element that moves into its place.
			for(int x = 0; x < this.folderList.size(); x++)
				{
					EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(x);
					
					boolean found = false;
					for(int y = 0; !found && y < folderKeys.size(); y++)
						{
							FolderKey folderKey = (FolderKey)folderKeys.elementAt(y);
							if(currFolder.getEntityGuid().equals(folderKey.getEntityGuid()) && 
								 currFolder.getItemType() == folderKey.getItemType()) 
								{ 
									found = true; 
								}
						}
					
					if(!found) 
						{ 	
							changeOccurred = true;
							deleteFolder(currFolder, connectorSession);
							x--;
						}
				}
			
			/** Find the categories that no longer have any folders. */
			if(changeOccurred)
				{
					tempCategoryList = new Vector();
					// After folders are removed, categories that no longer back any folder are
					// deleted in Entourage and dropped from the list. Then the configuration is
					// saved once.
					for(int x = 0; x < this.categoryList.size(); x++)
						{
							boolean found = false;
							EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(x);
							for(int y = 0; !found && y < this.folderList.size(); y++)
								{
									EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(y);
									if(currFolder.getCategoryID().equals(currCategory.getID()))
										 {
										 	found = true;
										 }
								}
							if(!found) { tempCategoryList.add(currCategory); }
						}
					
					/** Delete any extra category instances. */
					if(tempCategoryList.size() > 0)
						{
							for(int x = 0; x < tempCategoryList.size(); x++)
								{
									EntourageCategory currCategory = (EntourageCategory)tempCategoryList.elementAt(x);
									logger.debug("Deleting category: " + currCategory.getDisplayName());
									StringBuffer parameters = new StringBuffer(currCategory.getID().toString());
									executeScript(this.getConfiguration(), 
											 EntourageDataRepository.deleteCategoryScript, 
											 parameters.toString(),
											 null);
									this.categoryList.remove(currCategory);
								}
						}
					this.saveFolderConfiguration();
				}
		}
	
	/**
	 * This method is used to delete the specified folder.
	 * @param itemFolder the folder being deleted.
	 * @param connectorSession the connector session associated with the folder.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void deleteFolder (ItemFolder itemFolder, ConnectorSession connectorSession) throws DataRepositoryException
		{
			logger.debug("Deleting folder: " + itemFolder.getDisplayName() + " with entity guid: " + itemFolder.getEntityGuid() + " and type: " + itemFolder.getItemType().getName());
			EntourageFolder folderToDelete = (EntourageFolder)itemFolder;
			
			/** Determine if this is a personal folder. */
			try
				{
					if(!folderToDelete.getIsPersonalFolder())
						{
							logger.debug("Folder is not a personal folder, removing all of its members.");
							// Only non-personal folders have their items deleted. Items in the
							// personal folder are left untouched in Entourage.
							folderToDelete.deleteAllFolderItems(this.storedItemManager.getStoredItemSnapshot(folderToDelete), connectorSession);
						}
					else
						{
							logger.debug("Is a personal folder, skipping item deletion.");
						}
				}
			catch(StoredItemManagerException e)
				{
					throw new DataRepositoryException("An error occurred while retrieving the stored item snapshot.", e);
				}
			
			/** Remove the folder from the list. */
			for(int x = 0; x < this.folderList.size(); x++)
				{
					EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(x);
					if(currFolder.getEntityGuid().equals(itemFolder.getEntityGuid()) && 
						 currFolder.getItemType() == itemFolder.getItemType()) 
						{ 
							ItemFolder deletedFolder = (ItemFolder)this.folderList.remove(x);
							// Setting the index to the size ends the loop after the first match,
							// so only one folder per guid and type pair is removed.
							x = this.folderList.size();
						}
				}
		}
	
	/**
	 * The method used to update a stored item.
	 * @param folderKey the folder key used to identify the containing folder.
	 * @param repositoryItem the repository item to store.
	 * @param storedItem the stored item to store.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */	
	public void updateStoredItem (FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException
		{
			ItemFolder itemFolder = this.getFolder(folderKey);
			if(itemFolder == null)
				{
					throw new DataRepositoryException("Could not find the folder with entity guid: " + folderKey.getEntityGuid() + 
							" and item type: " + folderKey.getItemType().getName());
				}
			itemFolder.updateStoredItem(repositoryItem, storedItem);
		}
	
	/**
	 * The method used to retrieve the connector configuration.
	 * @return return the retrieved connector configuration.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public ConnectorConfiguration getConnectorConfiguration() throws DataRepositoryException
		{
			return this.getConfiguration();
		}

	/**
	 * The method used to retrieve the connector configuration.
	 * @return return the retrieved connector configuration.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private EntourageConfiguration getConfiguration() throws DataRepositoryException
		{
			if(this.configuration == null)
				{
					this.configuration = new EntourageConfiguration();
					try
						{
	            // Configuration is created lazily on first use. Values come from the stored
	            // properties file, or failing that from the bundled template, and otherwise the
	            // properties are left empty.
	            File propertiesFile = new File(configuration.getConnectorStorageDirectory(), PROPERTIES_FILE);
	            Properties properties = new Properties();
	            if(propertiesFile != null && propertiesFile.exists())
	            	{
	            		/** Load the properties from the file. */
					 			InputStream inputStream = new FileInputStream(propertiesFile);		
								properties.load(inputStream);
		 						inputStream.close();
	            	}
	            else
	            	{
		            	System.out.println("Properties file doesn't exist...  Looking for template file.");
		      			/** Load the properties from the template file. */
		      			ClassLoader classLoader = this.getClass().getClassLoader();
		      			InputStream propertiesStream = classLoader.getResourceAsStream("properties.template");
		      			if(propertiesStream != null)
		      				{
		      					logger.debug("Loading from template file...");
		      					properties.load(propertiesStream);
		      				}
	            	}
	            
							this.configuration.initialize(properties);
						}
					catch(Exception e)
						{
							throw new DataRepositoryException("Could not retrieve the connector configuration due to an exception.", e);
						}				
				}
			return this.configuration;
		}

	/**
	 * The method used to update the connector configuration.
	 * @param connectorConfiguration the connector configuration.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void updateConnectorConfiguration (ConnectorConfiguration connectorConfiguration) throws DataRepositoryException
		{
			try
				{
					logger.debug("Current personal category ID: " + this.configuration.getPersonalCategoryID() + 
							" old personal category ID: " + this.configuration.getPersonalCategoryID());
							
					this.configuration = (EntourageConfiguration)connectorConfiguration;
					
	        // The whole configuration is written to the properties file before the folders are
	        // adjusted. An error later on leaves the file already updated.
	        File propertiesFile = new File(this.configuration.getConnectorStorageDirectory(), EntourageDataRepository.PROPERTIES_FILE);
	        if(!propertiesFile.exists()) { propertiesFile.createNewFile(); }
	        OutputStream outputStream = new FileOutputStream(propertiesFile);
	        Properties entourageProperties = new Properties();
	        this.configuration.serialize(entourageProperties);
	        entourageProperties.store(outputStream, "Entourage Connector Properties");
	        outputStream.close();
					
					/** Make sure that the personal category ID has been updated for each of the folders. */
					boolean changed = false;
					Long oldPersonalCategoryID = null;
					Long newPersonalCategoryID = null;
					for(int x = 0; x < this.folderList.size(); x++)
						{
							EntourageFolder currentFolder = (EntourageFolder)this.folderList.elementAt(x);
							if(currentFolder.getIsPersonalFolder()) 
								{ 
									logger.debug("Checking personal folder: " + currentFolder.getDisplayName()); 
									// Personal folders whose category differs from the configured
									// personal id are moved to the new id. Only the last old id is
									// remembered, for the category rename below.
									if(this.configuration.getPersonalCategoryID() != null && 
										 !currentFolder.getCategoryID().toString().equals(this.configuration.getPersonalCategoryID()))
										 {
										 	logger.debug("The personal category for folder: " + currentFolder.getDisplayName());
										 	oldPersonalCategoryID = currentFolder.getCategoryID();
										 	newPersonalCategoryID = new Long(this.configuration.getPersonalCategoryID());
										 	currentFolder.setCategoryID(newPersonalCategoryID);
										 	changed = true;
										 }
								}
						}
					if(changed)
						{
					 		logger.debug("Saving the folder configuration to retain the personal category ID change.");
					 		/** Save the new folder list. */					 									 		
							this.saveFolderConfiguration();
							
							logger.debug("Trying to change from: " + oldPersonalCategoryID + " to: " + newPersonalCategoryID);
							/** Change the personal category in the category list. */
					 		for(int x = 0; x < this.categoryList.size(); x++)
					 			{
					 				EntourageCategory currentCategory = (EntourageCategory)this.categoryList.elementAt(x);
					 				// Categories with id 0 are also renamed to the new personal
					 				// id, along with the old personal id.
					 				if(currentCategory.getID().longValue() == oldPersonalCategoryID.longValue() ||
					 					 currentCategory.getID().longValue() == 0)
					 					 {
					 							logger.debug("Changed the personal category ID from: " + oldPersonalCategoryID + " to: " + newPersonalCategoryID);
					 							currentCategory.setID(newPersonalCategoryID);
					 					 }
					 			}
						}
				}
			catch(Exception e)
				{
					throw new DataRepositoryException("Could not update the connector configuration due to an exception.", e);
				}
		}		

	/**
	 * This utility method is used to retrieve the folder object corresponding to the specified
	 * folder key.
	 * @param folderKey the folder key used to identify the folder for which to search.
	 * @return returns the associated folder, or NULL if no folder could be found.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	protected ItemFolder getFolder (FolderKey folderKey) throws DataRepositoryException
		{
			for(int x = 0; x < this.folderList.size(); x++)
				{
					ItemFolder currFolder = (ItemFolder)this.folderList.elementAt(x);
					if(currFolder.getEntityGuid().equals(folderKey.getEntityGuid()) && 
						 currFolder.isType(folderKey.getItemType()))
						{
							return currFolder;
						}
				}
			return null;
		}
	
	/**
	 * This method updates the appointment end dates of each calendar folder.
	 * @throws DataRepositoryException an unexpected error occurs.
	 * @throws StoredItemManagerException an unexpected error occurs.
	 */	
	void updateAppointmentEndDates() throws DataRepositoryException, StoredItemManagerException
		{
			this.processCategoryList(this.getConfiguration(), null);
			for(int x = 0; x < this.folderList.size(); x++)
				{
					ItemFolder currFolder = (ItemFolder)this.folderList.elementAt(x);
					if(currFolder.getItemType() == StoredItemType.calendar)
						{
							CalendarFolder calendarFolder = (CalendarFolder)currFolder;
							calendarFolder.updateAppointmentEndDates(this.getStoredItemManager(), this.getConfiguration());						
						}				 
				}
			
			/** Clear the stored item manager cache so that the updated version is used. */
			this.getStoredItemManager().clearCache();
		}
	
	/**
	 * This method is used to load the folder list.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void loadFolderConfiguration () throws DataRepositoryException
		{
			try
				{
					File dataDirectory = this.getConfiguration().getConnectorStorageDirectory();
	
					if(dataDirectory == null || !dataDirectory.isDirectory()) { return; }
								
					File folderFile = new File(dataDirectory, "entourage-configuration.xml");					
					if(!folderFile.exists()) { return; }					
					
					DomParser parser = new DomParser();
					FileReader fileReader = new FileReader(folderFile);
					SimpleNode rootNode = parser.parse(fileReader);
					fileReader.close();
					
		      Vector folderNodes = new Vector();
		      // The in-memory lists are cleared only once the file has been parsed, so a missing
		      // file or directory leaves them as they are.
		      this.folderList.clear();
		      this.categoryList.clear();
		      
		      rootNode.getChildNodeListByName("EntourageFolder", folderNodes);
		      for(int x = 0; x < folderNodes.size(); x++)
		        {
		          SimpleNode folderNode = (SimpleNode)folderNodes.elementAt(x);
		          
		          /** Retrieve the details of the folder. */
		          String entityGuid = folderNode.getAttributeValue("EntityGuid");	          
		          StoredItemType itemType = StoredItemType.getItemType(folderNode.getAttributeValue("FolderType"));
		          String displayName = folderNode.getAttributeValue("DisplayName");
		          String categoryID = folderNode.getAttributeValue("CategoryID");
		          
		          boolean isPersonal = false;
		          // A folder is personal if its category id is "0" or equals the configured
		          // personal id. A missing CategoryID attribute makes new Long throw, and the load
		          // fails.
		          if((categoryID != null) && (categoryID.equals("0") || 
		          		(configuration.getPersonalCategoryID() != null && categoryID.equals(configuration.getPersonalCategoryID()))))
		          	{
		          		isPersonal = true;
		          	}

	            this.folderList.add(EntourageFolder.getFolder(this, displayName, entityGuid, itemType, new Long(categoryID), isPersonal));
		    	  }
		      
		      /** Retrieve the details for each of the categories. */
		      Vector categoryNodes = new Vector();
		      rootNode.getChildNodeListByName("EntourageCategory", categoryNodes);
		      for(int x = 0; x < categoryNodes.size(); x++)
		      	{
		          SimpleNode categoryNode = (SimpleNode)categoryNodes.elementAt(x);
		          EntourageCategory newCategory = new EntourageCategory();
		          newCategory.setDisplayName(categoryNode.getAttributeValue("CategoryName"));
		          newCategory.setEntityGuid(categoryNode.getAttributeValue("EntityGuid"));
		          String categoryIDString = categoryNode.getAttributeValue("CategoryID");
		          newCategory.setID(new Long(categoryIDString));
		          logger.debug("Adding category: " + newCategory.getDisplayName());
		          categoryList.add(newCategory);		          
		      	}
				}
			catch(Exception e)
				{
					throw new DataRepositoryException("Could not load the folder list due to an error.", e);
				}
		}
		      
	/**
	 * This method is used to save the folder list.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void saveFolderConfiguration () throws DataRepositoryException
		{
			logger.debug("Saving the folder configuration...");
			
			try
				{
					File dataDirectory = this.getConfiguration().getConnectorStorageDirectory();
	
					if(dataDirectory == null || !dataDirectory.isDirectory()) 
						{ 					
							throw new InvalidConfigurationException("Could not find the connector storage directory: " + 
																											 (dataDirectory == null ? null : dataDirectory.getPath()));
						}
								
					File folderFile   = new File(dataDirectory, "entourage-configuration.xml");
	
					/** Create the xml buffer used to buffer the output. */
					StringBuffer xmlBuffer = new StringBuffer();	
					xmlBuffer.append("<EntourageConfiguration>\n");
	
					for(int x = 0; x < this.categoryList.size(); x++)
						{		
							EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(x);
							// Names are XML-encoded, but guids and ids are written raw.
							// loadFolderConfiguration reads back these same element and attribute
							// names.
							xmlBuffer.append("\t<EntourageCategory CategoryName=\"" + xmlEncoder.encode(currCategory.getDisplayName()) + 
									"\" CategoryID=\"" + currCategory.getID() + "\" EntityGuid=\"" + currCategory.getEntityGuid() + "\" />\n");
						}
					
					/** Set the attributes for each folder. */
					for(int x = 0; x < this.folderList.size(); x++)
						{
							EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(x);
							xmlBuffer.append("\t<EntourageFolder EntityGuid=\"" + currFolder.getEntityGuid() + 
									 "\" FolderType=\"" + currFolder.getItemType().getName()               + "\" ");
							
							xmlBuffer.append(" DisplayName=\"" + xmlEncoder.encode(currFolder.getDisplayName()) + 
												"\" CategoryID=\"" + currFolder.getCategoryID() + "\" />\n");
						}

					xmlBuffer.append("</EntourageConfiguration>\n");
	
					FileWriter fileWriter = new FileWriter(folderFile);
					fileWriter.write(xmlBuffer.toString());
					fileWriter.close();			      
				}
			catch(Exception e)
				{
					throw new DataRepositoryException("An unexpected error occurred while saving the folder list.", e);
				}
		}

	/**
	 * This method is used to process the category list. It keeps only the known categories that still exist,
	 * rebuilds the managed category id string and deletes the folders whose category no longer exists.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	private void processCategoryList(EntourageConfiguration configuration, ConnectorSession connectorSession) throws DataRepositoryException
		{
			StringBuffer resultsString = new StringBuffer();
			executeScript(configuration, 
										getAllCategoriesScript, 
										null, 
										resultsString);
					
			String currLine = null;
			Vector newCategoryList = new Vector();
			this.categoryIDString = null;
			
			boolean personalCategoryFound = false;
			// A personal category id of "0" always counts as found, even though the script never
			// returns it.
			if(this.configuration.getPersonalCategoryID() != null && 
				 this.configuration.getPersonalCategoryID().trim().equals("0"))
				{
					personalCategoryFound = true;
				}
			
			// Lines are taken until getNextLine returns an empty string. An empty line in the
			// middle of the results therefore ends the scan early.
			while((currLine = this.getNextLine(resultsString)).length() > 0)
				{
					int index = currLine.indexOf(";");
					// A line without ";" gives an empty id, and the line is skipped because of the
					// length check below.
					if(index == -1) { index = 0; }
					String idString = currLine.substring(0, index);
					/** Retrieve the display name of the category. */
					String displayName = currLine.substring(index + 1);
					
					if(idString != null && idString.length() > 0)
						{
							// The personal category is only noted as found. It is never added to
							// the managed category list, so no folder can be removed for using it.
							if(idString.equals(this.configuration.getPersonalCategoryID())) 
								{	
									logger.debug("Personal category found with ID: " + idString + "!"); 
									personalCategoryFound = true;
									continue; 
								}
	 						Long currValue = new Long(idString);
	
	 						/** Find the matching item in the current list. */
	 						for(int x = 0; x < this.categoryList.size(); x++)
	 							{
	 								EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(x);
	 								logger.debug("Comparing returned category: " + currValue + " with XC Connect category: " + currCategory.getID());
	 								
	 								if(currCategory.getID().longValue() == currValue.longValue())
	 									{
	 										logger.debug("A match was found...");
	 										newCategoryList.add(currCategory);
	 										x = this.categoryList.size();
	 									}
	 							}
						}
				}

			/** Update the category and folders lists so that they match one another. */
			this.categoryList.clear();
			
			/** Clear the personal category ID if this is not a valid category ID. */
			if(!personalCategoryFound)
				{
					this.configuration.setPersonalCategoryID(null);
					this.updateConnectorConfiguration(this.configuration);
				}

			this.categoryList.addAll(newCategoryList);
			Vector foldersToDelete = new Vector();
			for(int x = 0; x < this.folderList.size(); x++)
				{
					EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(x);
					boolean found = false;
					// Personal folders are never deleted here, whatever category they carry.
					if(currFolder.getIsPersonalFolder()) { found = true; }
					for(int y = 0; !found && y < this.categoryList.size(); y++)
						{
							EntourageCategory currCategory = (EntourageCategory)this.categoryList.elementAt(y);
							if(currCategory.getID().longValue() == currFolder.getCategoryID().longValue())
								{
									found = true;									
								}
						}
					if(!found)
						{		
							logger.debug("Failed to find the category with ID: " + currFolder.getCategoryID() + " for folder: " + 
									currFolder.getDisplayName() + " is personal: " + new Boolean(currFolder.getIsPersonalFolder()).toString());
							foldersToDelete.add(currFolder);
						}						
				}
			
			// categoryIDString lists each distinct category of the non-personal folders, joined by
			// ";". For example, folders in categories 12, 40 and 12 give "12;40".
			Vector tempCategoryList = new Vector();
			for(int x = 0; x < this.folderList.size(); x++)
				{
					EntourageFolder tempFolder = (EntourageFolder)this.folderList.elementAt(x);
					if(!tempFolder.getIsPersonalFolder() && 
						 !tempCategoryList.contains(tempFolder.getCategoryID())) 
						{ 
							tempCategoryList.add(tempFolder.getCategoryID()); 
						}
				}
			
			/** Convert the temp category id's to the string buffer. */
			StringBuffer categoryIDBuffer = new StringBuffer();
			for(int x = 0; x < tempCategoryList.size(); x++)
				{
					if(categoryIDBuffer.length() > 0) { categoryIDBuffer.append(";"); }
					categoryIDBuffer.append(tempCategoryList.elementAt(x));
				}
			
			this.categoryIDString = categoryIDBuffer.toString();
			
			/** Folders are only deleted when a connector session is available. */
			if(connectorSession != null)
				{
					// deleteFolder removes folders from folderList, which is why the candidates
					// are first collected into a separate list rather than removed during the scan
					// above.
					for(int x = 0; x < foldersToDelete.size(); x++)
						{
							EntourageFolder currFolder = (EntourageFolder)foldersToDelete.elementAt(x);
							logger.debug("Did not find category for folder: " + currFolder.getDisplayName()); 
							deleteFolder(currFolder, connectorSession);
						}					
				}
		}
		
	/**
	 * This method is used to retrieve the list of categories that is available to the user for selection.
	 * @return returns a vector containing a list of category objects describing the available categories.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public Vector getAllowedPersonalCategoryList() throws DataRepositoryException
		{
			StringBuffer resultsString = new StringBuffer();
			executeScript(this.getConfiguration(), 
										getAllCategoriesScript, 
										null, 
										resultsString);

			String currLine = null;
			Vector newCategoryList = new Vector();
			while((currLine = this.getNextLine(resultsString)).length() > 0)
				{
					int index = currLine.indexOf(";");
					if(index == -1) { index = 0; }
					String idString = currLine.substring(0, index);
					String displayName = currLine.substring(index + 1);
					
					if(idString != null && idString.length() > 0)
						{
	 						Long currValue = new Long(idString);
	 						EntourageCategory newCategory = new EntourageCategory();
	 						newCategory.setDisplayName(displayName);
	 						newCategory.setID(currValue);
	 						// The entity guid of a selectable category is set to its id string.
	 						// These entries are only used for selection.
	 						newCategory.setEntityGuid(idString);
	 						newCategoryList.add(newCategory);
						}
				}
			
			/** Remove all of the categories that are used by folders that aren't personal. */
			Vector folderList = this.getFolderList();
			// Categories already used by a non-personal folder are removed, so a shared folder's
			// category cannot be chosen as the personal one. The index is stepped back after each
			// removal so that the next element is not skipped.
			for(int x = 0; x < newCategoryList.size(); x++)
				{
					EntourageCategory currentCategory = (EntourageCategory)newCategoryList.elementAt(x);
					boolean found = false;
					for(int y = 0; !found && y < folderList.size(); y++)
						{
							EntourageFolder currentFolder = (EntourageFolder)folderList.elementAt(y);
							if(!currentFolder.getIsPersonalFolder() && 
								 currentFolder.getCategoryID().longValue() == currentCategory.getID().longValue())
								 {
								 	found = true;
								 }
						}
					
					/** Remove the current category if a non-personal folder uses it. */
					if(found) 
						{	
							newCategoryList.remove(x);
							x--;
						}
				}

			return newCategoryList;
		}

	/**
	 * This method returns the list of managed categories in a semicolon separated string.
	 * @return returns a string containing the list of categories separated by a semi-colon.
	 */
	public String getCategoryIDString() 
		{
			return this.categoryIDString;
		}
	
	/**
	 * This method is used to execute the specified script. It is executed with 
	 * no parameters, and has no way of returning the results back to the caller.
	 * @param macFilePath the file name of the script to execute. It should specify both the directory and the file
	 * 	name as they are resolved using the application bundle path.
	 * @return the return integer specifies the results of running the script.
	 */
	public int executeScript (String macFilePath)
		{
			return executeScriptNative(macFilePath);
		}
	
	/**
	 * This clas is used to retrieve the vector that represents the
	 * internal frozen folder list.
	 * @return return the vector that represents the internal frozen folder list.
	 */
	Vector getFolderList ()
		{
			return this.folderList;
		}
	
	/**
	 * This method is used to determine if we use the natively compiled script to run applescript or
	 * if we use a command line version.
	 * @return returns TRUE if we are to use the command line version of applescript, otherwise FALSE.
	 */
	public boolean useCommandLineApplescript() 
		{
			try
				{
					EntourageConfiguration configuration = (EntourageConfiguration)this.getConnectorConfiguration();
					return configuration.getAlternateApplescriptExecution();
				}
			catch(Exception e) { return false; }
		}
	
	private Map availableContactItemsMap = new HashMap();
	private Map availableCalendarItemsMap = new HashMap();
	private Map availableTaskItemsMap = new HashMap();

	/**
	 * This method is used to determine if the item with the specified id exists.
	 * @return returns TRUE if the item exists, otherwise FALSE to signify that it no longer exists.
	 */
	public boolean itemWithIDExists(Long id, StoredItemType itemType, ConnectorSession connectorSession)
		{
			// These lookups reflect only the last updateFolderItemStatus call. Types outside the
			// three handled ones always return false.
			if(itemType == StoredItemType.contacts)
				{
					if(this.availableContactItemsMap.containsKey(id)) 
						{ 
							logger.debug("Item with ID: " + id + " exists...");
							return true; 
						}
				}
			else if(itemType == StoredItemType.calendar)
				{
					if(this.availableCalendarItemsMap.containsKey(id)) { return true; }
				}
			else if(itemType == StoredItemType.tasks)
				{
					if(this.availableTaskItemsMap.containsKey(id)) { return true; }
				}
		
			return false;
		}
	
	private boolean itemStatusUpdated = false;

	/** This is the date format used to construct dates for the applescript. */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
	
	/**
	 * This method retrieves the local id's already associated with each of the folders.
	 * @param connectorSession the connector session associated with the folder.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void updateFolderItemStatus(ConnectorSession connectorSession, Calendar rangeStartDate) throws DataRepositoryException
		{
			// The item maps are rebuilt only once per synchronization cycle.
			// endingSynchronizationCycle clears the flag so the next cycle queries the scripts
			// again.
			if(!this.itemStatusUpdated)
				{

			/** Clear the available item maps. */
			availableCalendarItemsMap.clear();
			availableContactItemsMap.clear();
			availableTaskItemsMap.clear();

			/** Update the status for each type. */
			this.updateFolderItemStatusForType(connectorSession, StoredItemType.contacts, rangeStartDate);
			this.updateFolderItemStatusForType(connectorSession, StoredItemType.calendar, rangeStartDate);
			this.updateFolderItemStatusForType(connectorSession, StoredItemType.tasks, rangeStartDate);

				}
			
			this.itemStatusUpdated = true;
		}
	
	/**
	 * This method retrieves the local id's already associated with each of the folders.
	 * @param connectorSession the connector session associated with the folder.
	 * @param itemType the type of item being updated.
	 * @throws DataRepositoryException an unexpected error occurs.
	 */
	public void updateFolderItemStatusForType(ConnectorSession connectorSession, StoredItemType itemType, Calendar rangeStartDate) throws DataRepositoryException
		{
			/** Build a map to allow us to relate the category id's to the folders they represent. */
			Map categoryToFolderMap = new HashMap();
			
			/** The personal category id, followed by the managed category ids on the next line. */
			StringBuffer parameterString = new StringBuffer(this.getConfiguration().getPersonalCategoryID());
			parameterString.append("\n");
			parameterString.append(this.getCategoryIDString());
			
			StringBuffer resultBuffer = new StringBuffer();
			EntourageFolder personalFolder = null;
			
			/** Retrieve all of the information (to avoid numerous repository calls). */
			for(int x = 0; x < this.folderList.size(); x++)
				{	
					EntourageFolder currFolder = (EntourageFolder)this.folderList.elementAt(x);
					if(currFolder.isType(itemType))
						{
							// The logged-in user's folder is kept apart from the category map
							// because its items are matched by having no category rather than by
							// category id.
							if(currFolder.getEntityGuid().equals(connectorSession.getLoggedInEntity().getGuid()))
								{
									personalFolder = currFolder;
								}
							else
							  {
									/** Otherwise, add the current folder to the map. */
									categoryToFolderMap.put(currFolder.getCategoryID(), currFolder);
								}
							
							/** Reset the status update flag on the folder. */
							currFolder.resetItemStatus();
						}					
				}
			
			/** Buffer the results of the query. */
			if(itemType == StoredItemType.contacts)
				{
					if(!executeScript(this.getConfiguration(), getAllContactIDListScript, parameterString.toString(), resultBuffer)) { throw new DataRepositoryException("Could not list the contacts."); }
				}
			else if(itemType == StoredItemType.calendar)
				{
					// The calendar script receives one extra leading line holding the range start
					// date, or an empty line when there is no range. It is formatted with the same
					// pattern used to parse the dates that come back.
					String dateRangeString = "";
					if(rangeStartDate != null)
						{
							dateRangeString = dateFormat.format(rangeStartDate.getTime());
						}
					dateRangeString += "\n";
					if(!executeScript(this.getConfiguration(), getAllEventIDListScript, dateRangeString + parameterString.toString(), resultBuffer)) { throw new DataRepositoryException("Could not list the events."); }
				}

			else if(itemType == StoredItemType.tasks)
				{
					if(!executeScript(this.getConfiguration(), getAllTaskIDListScript, parameterString.toString(), resultBuffer)) { throw new DataRepositoryException("Could not list the tasks."); }
				}
				
			/** Determine how to process the dates. */
			boolean dateComparison = true;
			// For calendar and tasks the first result line names the comparison mode. "crc"
			// switches every row to checksum comparison, and any other value keeps date parsing.
			// Contacts have no such line, so their rows are always parsed as dates.
			if(itemType == StoredItemType.calendar || itemType == StoredItemType.tasks)
				{
					String comparisonTypeString = this.getNextLine(resultBuffer);
					if(comparisonTypeString.equals("crc")) { dateComparison = false; }
				}
			
			/** Cycle through each of the rows, (the local id and the date), and then the category list. */
			StringTokenizer tokenizer = new StringTokenizer(resultBuffer.toString().trim(), ";");
			while(tokenizer.hasMoreTokens())
				{
					String currToken = tokenizer.nextToken();
					String comparisonString = tokenizer.nextToken();
					String categoryListString = tokenizer.nextToken();
					
					// A leading "+" on the category list is dropped before the ids are parsed. For
					// example, "+12,40" becomes "12,40".
					if(categoryListString.startsWith("+")) { categoryListString = categoryListString.substring(1); }

					try
						{
							GregorianCalendar modificationDate = null;
							String itemCRC = null;
							
							/** Determine the type of information being returned. */
							if(dateComparison)
								{
									modificationDate = new GregorianCalendar();
			            modificationDate.setTime(dateFormat.parse(comparisonString));
								}
							else { itemCRC = comparisonString; }

							/** Determine what to do with items that are not in any categories. */
							if(categoryListString.trim().equals("") && personalFolder != null) 
								{ 
									String localGuid = personalFolder.getLocalGuid(currToken, connectorSession);
									personalFolder.addItemStatus(localGuid, 
																							 modificationDate, itemCRC, false); 
								}
								
		        	StringTokenizer categoryTokenizer = new StringTokenizer(categoryListString, ",");
		        	while(categoryTokenizer.hasMoreTokens())
		        		{
		        			try
		        				{
				        			Long categoryID = new Long(categoryTokenizer.nextToken());
				        			EntourageFolder currFolder = (EntourageFolder)categoryToFolderMap.get(categoryID);
				        			if(currFolder != null) 
				        				{ 
													String localGuid = currFolder.getLocalGuid(currToken, connectorSession);
													boolean inMultipleFolders = false;
													// The item is flagged as being in multiple folders
													// when its whole category list holds two or more
													// ids. For "12,40,55", folders 12, 40 and 55 all
													// get true.
													if(new StringTokenizer(categoryListString, ",").countTokens() > 1) { inMultipleFolders = true; }
													currFolder.addItemStatus(localGuid, 
																									 modificationDate, itemCRC, inMultipleFolders); 
				        				}
		        				}
		        			catch(Exception e)
		        				{
		        					logger.debug("Failed while trying to process the line: " + currToken + " comparison string: " + comparisonString + " category: " + categoryListString);
		        					// Ignore item.
		        				}
		        		}
						}
					catch(Exception e)
						{
							logger.debug("Could not process the date: " + comparisonString);
						}
					
					/** Add the item to the list of available items. */
					if(itemType == StoredItemType.contacts)
						{
							availableContactItemsMap.put(new Long(currToken), new Long(1));
						}
					else if(itemType == StoredItemType.calendar)
						{
							availableCalendarItemsMap.put(new Long(currToken), new Long(1));
						}
					else if(itemType == StoredItemType.tasks)
						{
							availableTaskItemsMap.put(new Long(currToken), new Long(1));							
						}
				}
		}
	
	/**
	 * Native entry point that executes the script at the specified path.
	 */
	public native static int executeScriptNative(String macFilePath);
	
	/**
	 * This method is used to initialize and prepare all of the template threads. Template
	 * threads are prepared each with a compiled applescript so that execution time is minimized.
	 */
	public native static void initializeNative();

	/**
	 * This method is used to shutdown the prepared template threads.
	 */
	public native static void shutdownNative();
}
