/*
 * Connects the synchronization connector to a running Outlook instance through COM, MAPI and the
 * Redemption "safe" item objects, and keeps a list of the Outlook folders that mirror server
 * folders. isAvailable does the connection work in order: it resolves Outlook's CLSID from the
 * registry, attaches to the active instance and logs on, locates the default and public folder
 * stores, reloads the saved folder list and creates the Redemption helpers. Any failed stage drops
 * every COM reference through cleanupComConnections, and so does the end of each synchronization
 * cycle. Configuration is kept in a properties file and the folder list in an XML file, both under
 * the connector storage directory.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.ole.OleFunctions;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.connectors.BaseDataRepository;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepository;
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
import com.peltetix.server.connectors.outlook.generated.outlook.Application;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDefaultFolders;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Folders;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeAppointmentItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeMailItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeTaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPITable;
import com.peltetix.server.connectors.outlook.generated.redemption.MAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeAppointmentItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeMailItem;
import com.peltetix.server.connectors.outlook.generated.redemption.SafeTaskItem;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class OutlookDataRepository extends BaseDataRepository implements DataRepository{
    // The Logger associated with this class.
    private final static Logger logger = Logger.getLogger(OutlookDataRepository.class.getName());    
    
    /**
     * Name of the file in the connector storage directory that getConfiguration reads and that
     * updateConnectorConfiguration rewrites in full.
     */
    private static final String PROPERTIES_FILE = "outlook-connector.properties";
    
    /**
     * Folders currently mirrored in Outlook, loaded from outlook-folders.xml by initializeFolders
     * and written back by saveFolderList; cleanupComConnections empties it, so it only holds
     * entries while connected.
     */
    private Vector<OutlookFolder> folderList = new Vector<OutlookFolder>();
    /**
     * Set by createFolder and deleteFolder; deleteExtraServerFolders writes the folder file only
     * when this is true.
     */
    private boolean folderListModified = false;
    
    /**
     * Loaded lazily by getConfiguration; isAvailable reads it directly, so initialize must have
     * run before a connection attempt.
     */
    private OutlookConfiguration configuration = null;
    private boolean initialized = false;
    private StoredItemManager storedItemManager = null;
    
    /**
     * MAPI session obtained in isAvailable; every Outlook lookup below goes through it and fails
     * while it is null.
     */
    private _NameSpace mapiNamespace = null;
    private _Application outlookApplication = null;
    /**
     * Top-level store that directly contains the default contacts folder; its store ID becomes the
     * default store for the personal folders.
     */
    private MAPIFolder baseFolder = null;
    
    /**
     * Redemption objects built once per successful isAvailable and handed out through the
     * package-level getters near the end of the class.
     */
    private ISafeContactItem safeContactItem = null;
    private ISafeAppointmentItem safeCalendarItem = null;
    private ISafeTaskItem safeTaskItem = null;
    private ISafeDistList safeDistributionList = null;
    private ISafeMailItem safeMailItem = null;
    private IMAPIUtils mapiUtils = null;
    private _IMAPITable mapiTable = null;
  
    /**
     * Resolved from the registry in isAvailable; cleanupComConnections does not reset it, so a
     * later call whose registry lookup finds nothing keeps the earlier value.
     */
    private CLSID outlookClsID = null;

    /**
     * Start date of a freshly added task item, captured once and kept across cleanups.
     */
    private Date outlookNullDate = null;
    
    //The XC Public Folders PST, which holds every folder that isn't one of the user's personal folders
    private MAPIFolder publicFolder = null;
    
    //A cached mapping of storeIDs -> deleted items folder entry IDs is kept here
    private Map<String,String> deletedItemFolderEntryIDs = new HashMap<String,String>();
    
    //This caches all of the PST folder entry IDs.  It tells findOutlookFolder() where to stop walking up the hierarchy
    private Map<String,MAPIFolder> pstFolderEntryIDMap = new HashMap<String,MAPIFolder>();
    
    /**
     * @see com.peltetix.server.connectors.DataRepository#initialize()
     */
    public void initialize() throws DataRepositoryException{
        // Only loads or creates the configuration; no COM work happens until isAvailable.
        configuration = getConfiguration();
    }
    
    /**
     * @see com.peltetix.server.connectors.DataRepository#shutdown()
     */
    public void shutdown() throws DataRepositoryException{
        // Logging off is attempted first so a failure there is logged and the rest of the teardown
        // still runs.
        if (mapiNamespace != null){
            try{
                mapiNamespace.logoff();
            }catch(Exception e){
                logger.error("An unexpected error occurred while logging off.", e);
            }
        }
        logger.debug("Uninitializing everything...");
        outlookApplication = null;
        baseFolder = null;
        if (mapiUtils != null){
            mapiUtils.cleanup();
        }
        // Shutdown uninitializes COM once, unlike cleanupComConnections, which repeats the call.
        OleFunctions.oleUninitialize();
    }
    
    /**
     * @see com.peltetix.server.connectors.DataRepository#getStoredItemManager()
     */
    public StoredItemManager getStoredItemManager() throws DataRepositoryException, StoredItemManagerException{
        // Created on first request and cached; later calls return the same manager without
        // touching the file system.
        if (storedItemManager == null){
            storedItemManager = new OutlookStoredItemManager();
            try{
                File storageDirectory = getConnectorConfiguration().getConnectorStorageDirectory();
                File storedItemDirectory = new File(storageDirectory, "stored-items");
                if (!storedItemDirectory.exists()){
                    // mkdir creates only the last directory level, so the storage directory itself
                    // has to exist already.
                    storedItemDirectory.mkdir();
                }
                storedItemManager.initialize(storedItemDirectory);
            }catch(InvalidConfigurationException e){
                throw new DataRepositoryException("Could not create a new stored item manager due to an unexpected error.", e);
            }
        }
        return storedItemManager;
    }

    /**
     * @see com.peltetix.server.connectors.BaseDataRepository#startingSynchronizationCycle(com.peltetix.server.connectors.ConnectorSession)
     */
    public void startingSynchronizationCycle(ConnectorSession connectorSessoin) throws ConnectorException{
        
    }

    /**
     * @see com.peltetix.server.connectors.BaseDataRepository#endingSynchronizationCycle(com.peltetix.server.connectors.ConnectorSession)
     */
    public void endingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException{
        // Every cycle ends disconnected from Outlook, so the next use of the repository needs
        // isAvailable to reconnect.
        cleanupComConnections();
    }


    /**
     * @see com.peltetix.server.connectors.DataRepository#isAvailable(StringBuffer)
     */
    public boolean isAvailable(StringBuffer errorMessage) throws DataRepositoryException{
        //Return false if we can't find the Outlook CLSID in the registry
        try{
            // Reads the default value of the CurVer key under Outlook.Application, which names a
            // version-specific ProgID, and then reads the default value of that ProgID's CLSID
            // subkey.
            OleFunctions.oleInitialize();
            RegistryKey outlookApplicationKey = RegistryKey.CLASSES_ROOT.openSubKey("Outlook.Application\\CurVer");
            RegistryKeyValues tempValues = outlookApplicationKey.values();
            Object tempCurrentVersion = tempValues.get("");
            if (tempCurrentVersion != null){
                String currentVersionString = tempCurrentVersion.toString();
                logger.debug("Current version: " + currentVersionString);
                // The ProgID read from CurVer is used directly as a key name under
                // HKEY_CLASSES_ROOT.
                RegistryKey currentVersionKey = RegistryKey.CLASSES_ROOT.openSubKey(currentVersionString + "\\CLSID");
                tempValues = currentVersionKey.values();
                Object currentClsIDString = tempValues.get("");
                if (currentClsIDString != null){
                    logger.debug("Current CLSID: " + currentClsIDString.toString());
                    outlookClsID = new CLSID(currentClsIDString.toString());
                }
            }
            // Any missing value along the registry path ends here, so every lookup failure reports
            // the same error message.
            if (outlookClsID == null){
                throw new Exception("Could not find the Outlook CLSID!");
            }
        }catch(Exception e){
            logger.debug("An error occurred while trying to obtain the CLSID for Outlook.", e);
            errorMessage.append("Could not obtain the CLSID for Outlook.  Please contact support@vendor.example for assistance.");
            // Each failing stage below cleans up the same way before returning false, so no
            // partial COM state survives a failed check.
            cleanupComConnections();
            return false;
        }
        
        //Return false if we can't connect to the running Outlook...
        try{
            // Attaches to an already running instance instead of starting one; a null interface
            // counts as Outlook not running.
            IUnknown tempUnknown = ComFunctions.getActiveObject(outlookClsID);
            if (tempUnknown.isNull()){
                throw new DataRepositoryException("Could not get the active Outlook object.");
            }
            outlookApplication = Application.queryInterface(tempUnknown);
            mapiNamespace = outlookApplication.getNamespace(new BStr("MAPI"));
           
            // Logs on to the "Outlook" profile; the call to getFolders right after it only checks
            // that the session answers.
            mapiNamespace.logon(new Variant("Outlook"), new Variant(""), new Variant(false), new Variant(false));
            
            mapiNamespace.getFolders();
        }catch(Exception e){
            logger.debug("An error occurred while setting up the connection to Outlook.", e);
            errorMessage.append("XC Connect could not communicate with Outlook.  Please make sure that Outlook is open and running.");
            cleanupComConnections();
            return false;
        }
        
        //Return false if we can't find a PST in Outlook...
        try{
            //The base folder is the PST that holds the user's default contacts folder
            _Folders baseFolderList = mapiNamespace.getFolders();
            Map<String,Long> folderGuidMap = new HashMap<String,Long>();
            // The default contacts folder's entry ID is the marker used to identify the base
            // store.
            MAPIFolder defaultContactsFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(10L));
            // Scans each top-level store's direct children and stops at the first store holding a
            // child whose entry ID equals the default contacts folder's; COM collections are
            // 1-based, hence index + 1.
            for(int folderIndex = 0; baseFolder == null && folderIndex < (int) baseFolderList.getCount().getValue(); folderIndex++){
                MAPIFolder tempFolder = baseFolderList.item(new Variant(folderIndex + 1));
                _Folders tempFolders = tempFolder.getFolders();
                for(int innerIndex = 0; baseFolder == null && innerIndex < (int) tempFolders.getCount().getValue(); innerIndex++){
                    MAPIFolder innerFolder = tempFolders.item(new Variant(innerIndex + 1));
                    if (innerFolder.getEntryID().getValue().equals(defaultContactsFolder.getEntryID().getValue())){
                        baseFolder = tempFolder;
                    }
                }
            }
            if (baseFolder == null){
                throw new DataRepositoryException("Could not find the default PST folder.");
            }
            //If there's no info in the configuration for the user's personal folders, assume that
            //we have no folders set up at all and stash the default folders for the user as their
            //"blessed" folders to sync against
            boolean personalFolderConfigChanged = false;
            // Each personal folder with no saved entry ID falls back to the profile's default
            // folder of that type, paired with the base store's store ID; for example, a fresh
            // configuration gets all three defaults and is saved once.
            if (configuration.getCalendarFolderGuid() == null){
                MAPIFolder tempPersonalFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(9L));
                configuration.setCalendarFolderGuid(tempPersonalFolder.getEntryID().getValue());
                configuration.setCalendarStoreGuid(baseFolder.getStoreID().getValue());
                personalFolderConfigChanged = true;
            }
            if (configuration.getTasksFolderGuid() == null){
                MAPIFolder tempPersonalFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(13L));
                configuration.setTasksFolderGuid(tempPersonalFolder.getEntryID().getValue());
                configuration.setTasksStoreGuid(baseFolder.getStoreID().getValue());
                personalFolderConfigChanged = true;
            }
            if (configuration.getContactsFolderGuid() == null){
                MAPIFolder tempPersonalFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(10L));
                configuration.setContactsFolderGuid(tempPersonalFolder.getEntryID().getValue());
                configuration.setContactsStoreGuid(baseFolder.getStoreID().getValue());
                personalFolderConfigChanged = true;
            }
            // Writes the configuration only when at least one default was filled in, so repeated
            // connections do not rewrite the file.
            if (personalFolderConfigChanged){
                updateConnectorConfiguration(configuration);
            }
            
            //Also, we need to set up the XC Public Folders in Outlook if we didn't find it yet...
            for(int folderIndex = 0; publicFolder == null && folderIndex < (int) baseFolderList.getCount().getValue(); folderIndex++){
                MAPIFolder currFolder = null;
                if (folderIndex == 0){
                    currFolder = baseFolderList.getFirst();
                }else{
                    currFolder = baseFolderList.getNext();
                }
                //If we have a GUID saved up, compare the entryID against it
                if (configuration.getPublicFolderGuid() != null){
                    if (currFolder.getEntryID().getValue().equals(configuration.getPublicFolderGuid())){
                        publicFolder = currFolder;
                    }
                }
                //Remember the existing stores so that a newly added PST can be recognized
                folderGuidMap.put(currFolder.getEntryID().getValue(), new Long(0));
            }
            //If we didn't find it...
            if (publicFolder == null){
                //Add the PST file from the storage directory (it may already exist on disk)
                File pstFile = new File(configuration.getConnectorStorageDirectory(), "xcconnect.pst");
                // A missing file is only logged, because addStore below is given the path either
                // way.
                if (!pstFile.exists()){
                    logger.debug("The PST file does not exist yet.");
                }
                String pstFilePath = pstFile.getPath();
                // Backslashes are used so the path reaches addStore in Windows form.
                pstFilePath = pstFilePath.replace('/', '\\');
                // Attaches the public folders store; a store absent from folderGuidMap in the next
                // scan is treated as this one.
                mapiNamespace.addStore(new Variant(pstFilePath));
                
                //Now see what's new...we added a new PST, so we should find it
                baseFolderList = mapiNamespace.getFolders();
                for(int folderIndex = 0; publicFolder == null && folderIndex < (int) baseFolderList.getCount().getValue(); folderIndex++){
                    MAPIFolder currFolder = null;
                    if (folderIndex == 0){
                        currFolder = baseFolderList.getFirst();
                    }else{
                        currFolder = baseFolderList.getNext();
                    }
                    // Only stores absent from folderGuidMap are candidates, so the stores already
                    // attached are never renamed.
                    if (folderGuidMap.get(currFolder.getEntryID().getValue()) == null){
                        // The store is renamed, then removed and re-added from the same path; its
                        // entry ID can differ afterwards, so a third scan finds it again.
                        currFolder.setName(new BStr("XC Public Folders"));
                        currFolder.setDescription(new BStr("XC Public Folders"));
                        //Remove the PST from Outlook and re-add it to force the displayed folder name to change
                        mapiNamespace.removeStore(currFolder);
                        mapiNamespace.addStore(new Variant(pstFilePath));
                        //Now walk through the folder list a third time, finding the new store...
                        _Folders tempFolders = mapiNamespace.getFolders();
                        // Takes the first store missing from folderGuidMap after the re-add as the
                        // public folder.
                        for(int tempIndex = 0; publicFolder == null && tempIndex < (int) tempFolders.getCount().getValue(); tempIndex++){
                            MAPIFolder tempFolder = null;
                            if (tempIndex == 0){
                                tempFolder = tempFolders.getFirst();
                            }else{
                                tempFolder = tempFolders.getNext();
                            }
                            if (folderGuidMap.get(tempFolder.getEntryID().getValue()) == null){
                                publicFolder = tempFolder;
                            }
                        }
                    }
                }
                //Stash this new folder within the configuration in case we need to rely upon it again
                if (publicFolder == null){
                    throw new DataRepositoryException("No Public Folder was set!");
                }else{
                    // Persisting the entry ID lets the next connection find the store in the first
                    // scan without adding it again.
                    configuration.setPublicFolderGuid(publicFolder.getEntryID().getValue());
                    updateConnectorConfiguration(configuration);
                }
            }
            //Save a copy of all PST folder entry IDs, the Public Folders PST included
            baseFolderList = mapiNamespace.getFolders();
            // Rebuilt on every connection from the current store list; findOutlookFolder stops
            // walking up at any folder in this map, so it has to be filled before
            // initializeFolders runs.
            pstFolderEntryIDMap.clear();
            for(int pstIndex = 0; pstIndex < (int) baseFolderList.getCount().getValue(); pstIndex++){
                MAPIFolder tempPSTFolder = baseFolderList.item(new Variant(pstIndex + 1));
                pstFolderEntryIDMap.put(tempPSTFolder.getEntryID().getValue(), tempPSTFolder);
            }
        }catch(Exception e){
            logger.debug("An error occurred while trying to initialize the Public Folders PST.", e);
            errorMessage.append("XC Connect could not initialize the Public Folders PST within Outlook.");
            cleanupComConnections();
            return false;
        }
        
        //Return false if we couldn't find the folders...
        try{
            logger.debug("Base folder: " + baseFolder.getName().getValue());
            // Runs after the store map is built, because restoring the saved folder list verifies
            // each folder through findOutlookFolder.
            initializeFolders();
        }catch(Exception e){
            logger.debug("An error occurred while trying to initialize the folder list.", e);
            errorMessage.append("XC Connect could not initialize the folder list.");
            cleanupComConnections();
            return false;
        }
        
        //Return false if we couldn't initialize the Redemption classes...
        try{
            // Each Redemption object is created and then queried for its interface; any creation
            // failure is reported as a missing Redemption installation.
            IDispatch tempItem = SafeContactItem.create(new ClsCtx(23L));
            safeContactItem = SafeContactItem.queryInterface(tempItem);
            
            tempItem = SafeAppointmentItem.create(new ClsCtx(23L));
            safeCalendarItem = SafeAppointmentItem.queryInterface(tempItem);
            
            tempItem = SafeTaskItem.create(new ClsCtx(23L));
            safeTaskItem = SafeTaskItem.queryInterface(tempItem);
            
            tempItem = SafeDistList.create(new ClsCtx(23L));
            safeDistributionList = SafeDistList.queryInterface(tempItem);
            
            tempItem = SafeMailItem.create(new ClsCtx(23L));
            safeMailItem = SafeMailItem.queryInterface(tempItem);
            
            tempItem = MAPIUtils.create(new ClsCtx(23L));
            mapiUtils = MAPIUtils.queryInterface(tempItem);
            
            tempItem = MAPITable.create(new ClsCtx(23L));
            mapiTable = MAPITable.queryInterface(tempItem);
            
            //Create a dummy task object so that we can get an Outlook "null date" object
            if (outlookNullDate == null){
                MAPIFolder defaultTaskFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(13L));
                IDispatch taskItemDispatch = defaultTaskFolder.getItems().add(new Variant(3));
                _TaskItem taskItem = TaskItem.queryInterface(taskItemDispatch);
                outlookNullDate = taskItem.getStartDate();
            }
        }catch(Exception e){
            logger.debug("An error occurred while setting up the Redemption objects.", e);
            errorMessage.append("Could not create the Redemption objects.  Please make sure that the Redemption DLL is installed.");
            cleanupComConnections();
            return false;
        }
        
        //Return true...everything worked!
        return true;
    }
    
    /**
     * Drops every COM reference held by the repository: logs off, lets each mirrored folder
     * release its own objects, and empties the folder list so the next isAvailable reloads it from
     * disk.
     */
    private void cleanupComConnections(){
        publicFolder = null;
        if (mapiNamespace != null){
            try{
                mapiNamespace.logoff();
            }catch(Exception e){
                logger.debug("An error occurred while logging out...");
            }
        }
        mapiNamespace = null;
        // An exception from any folder's cleanup jumps to the catch and skips the rest of this
        // block, leaving the later references set.
        int index = 0;
        try{
            for(index = 0; index < folderList.size(); index++){
                OutlookFolder currFolder = folderList.elementAt(index);
                currFolder.cleanup();
            }
            // The caches of deleted items folder IDs and store entry IDs are kept here;
            // isAvailable rebuilds the store map on the next connection.
            folderList.clear();
            
            outlookApplication = null;
            baseFolder = null;
            publicFolder = null;
            
            safeCalendarItem = null;
            safeContactItem = null;
            safeTaskItem = null;
            safeDistributionList = null;
            safeMailItem = null;
            
            mapiTable = null;
            mapiUtils = null;
        }catch(Exception e){
            logger.error("An unexpected error occurred while cleaning up the MAPI Utils", e);
        }
        
        try{
            // COM uninitialization is called ten times in a row; if one call throws, the remaining
            // calls are skipped and the error is logged.
            for(int i = 0; i < 10; i++){
                OleFunctions.oleUninitialize();
            }
        }catch(Exception e){
            logger.error("An unexpected error occurred while uninitializing COM", e);
        }
    }
    
    /**
     * Only calendar, contacts and tasks items are handled; every other item type is refused.
     */
    public boolean canHandleType(StoredItemType itemType){
        if (itemType == StoredItemType.calendar || itemType == StoredItemType.contacts || itemType == StoredItemType.tasks){
            return true;
        }
        return false;
    }
    
    /**
     * Besides answering whether the folder exists, this anchors the configuration to the logged-in
     * user, drops folders that vanished from Outlook, and pushes the server display name onto
     * non-personal folders.
     */
    public boolean folderExists(FolderKey folderKey, String folderDisplayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException{
        //If we're not yet anchored to a user entity, update the configuration to anchor us to the
        //logged in user
        if (configuration.getUserEntityGuid() == null || !configuration.getUserEntityGuid().equals(connectorSession.getLoggedInEntity().getGuid())){
            //Update the connector configuration
            configuration.setUserEntityGuid(connectorSession.getLoggedInEntity().getGuid());
            // Saved only when the anchored user entity changes, so repeated checks for the same
            // user do not rewrite the file.
            updateConnectorConfiguration(configuration);
        }
        //First try to look up the folder according to our internal list.
        OutlookFolder foundFolder = null;
        // A folder matches only when both the entity GUID and the item type agree; the first match
        // wins.
        for(int folderIndex = 0; foundFolder == null && folderIndex < folderList.size(); folderIndex++){
            OutlookFolder currFolder = folderList.elementAt(folderIndex);
            if (currFolder.getEntityGuid() != null && currFolder.getEntityGuid().equals(folderKey.getEntityGuid())){
                //If same type, we've got our match
                if (currFolder.isType(folderKey.getItemType())){
                    foundFolder = currFolder;
                }
            }
        }
        //See if this folder is really NOT there...if the folder no longer exists, remove it from
        //our internal list
        if (foundFolder != null){
            // findOutlookFolder also returns null for folders inside the store's deleted items
            // folder, so such folders are treated as gone and removed from the list.
            MAPIFolder currFolder = findOutlookFolder(foundFolder.getOutlookEntryID(), foundFolder.getOutlookStoreID());
            if (currFolder == null){
                logger.debug("The folder: " + foundFolder.getDisplayName() + " with entryID: " + foundFolder.getOutlookEntryID() + " is no longer in Outlook.");
                //Remove the folder from our internal list
                if (!folderList.remove(foundFolder)){
                    logger.debug("Did not find the folder in the internal folder list.");
                }
                foundFolder = null;
            }else{
                //If the folder name is different...update the name
                if (!currFolder.getName().getValue().equals(folderDisplayName) && !foundFolder.getIsPersonalFolder()){
                    logger.debug("Name: " + currFolder.getName().getValue() + " does not match: " + folderDisplayName);
                    currFolder.setName(new BStr(folderDisplayName));
                }
            }
        }
        if (foundFolder == null){
            logger.debug("Did not find folder: " + folderDisplayName + " and type: " + folderKey.getItemType().getName());
            return false;
        }
        return true;
    }

    public void createFolder(FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException, PersonalFolderNotFoundException{
        logger.debug("Creating folder: " + displayName);
        folderKey.getEntityGuid();
        // Personal folders are identified by the folder key's entity GUID being the logged-in
        // user's GUID; they are looked up from the configuration and never created.
        boolean personalFolder = false;
        MAPIFolder mapiFolder = null;
        OutlookFolder newFolder = null;
        //If this is a user's personal folder
        if (folderKey.getEntityGuid().equals(connectorSession.getLoggedInEntity().getGuid())){
            //Double-check that the folder still exists...if not, throw a PersonalFolderNotFoundException
            personalFolder = true;
            logger.debug("User's personal folder...");
            // Uses the entry ID and store ID saved for that type; a personal folder of any other
            // type is rejected before any lookup.
            if (folderKey.isCalendarFolder()){
                mapiFolder = findOutlookFolder(configuration.getCalendarFolderGuid(), configuration.getCalendarStoreGuid());
            }else if (folderKey.isContactsFolder()){
                mapiFolder = findOutlookFolder(configuration.getContactsFolderGuid(), configuration.getContactsStoreGuid());
            }else if (folderKey.isTasksFolder()){
                mapiFolder = findOutlookFolder(configuration.getTasksFolderGuid(), configuration.getTasksStoreGuid());
            }else{
                throw new DataRepositoryException("Can't handle folder type: " + folderKey.getItemType().getName());
            }
            // A missing or deleted personal folder raises PersonalFolderNotFoundException carrying
            // the item type, so the caller can tell which personal folder is missing.
            if (mapiFolder == null){
                throw new PersonalFolderNotFoundException("Could not find the user's personal " + folderKey.getItemType().getName() + " folder: " + displayName, folderKey.getItemType());
            }
        }else{
            //Add the folder where it needs to go
            Variant outlookItemType = null;
            // Uses the same numeric type codes as the default-folder lookups for contacts,
            // calendar and tasks in isAvailable.
            if (folderKey.isContactsFolder()){
                outlookItemType = new Variant(10);
            }else if (folderKey.isCalendarFolder()){
                outlookItemType = new Variant(9);
            }else if (folderKey.isTasksFolder()){
                outlookItemType = new Variant(13);
            }
            try{
                _Folders publicFolderList = publicFolder.getFolders();
                logger.debug("Base folder name: " + baseFolder.getName().getValue());
                // Non-personal folders are always created directly under the root of the public
                // folders store, never inside the base store.
                mapiFolder = publicFolderList.add(new BStr(displayName), outlookItemType);
                // Contacts folders also get a MAPI property set through the MAPI utilities object;
                // this is the one place in the class where a raw property tag is written.
                if (folderKey.isContactsFolder()){
                    //Flag it as a contacts folder for just good measure
                    mapiUtils.hrSetOneProp(mapiFolder, new Int32(0x3609000B), new Variant("1"), new VariantBool(true));
                }
                logger.debug("Created folder with entryID: " + mapiFolder.getEntryID().getValue());
            }catch(ComException e){
                throw new DataRepositoryException("An unexpected error occurred while adding the folder: " + displayName, e);
            }
        }
        // Both branches end here, so personal and created folders enter the list the same way;
        // only the flag set next tells them apart.
        newFolder = OutlookFolder.getFolderInstance(mapiFolder, displayName, folderKey.getEntityGuid(), folderKey.getItemType(), this);
        logger.debug("Created a new folder with entry ID: " + newFolder.getOutlookEntryID());
        newFolder.setIsPersonalFolder(personalFolder);
        folderList.add(newFolder);
        // Marks the list dirty; the file itself is written by deleteExtraServerFolders through
        // saveFolderList.
        folderListModified = true;
    }
        
    /**
     * Treats folderKeys as the full set of folders that should exist, deletes any mirrored folder
     * not in it, and then saves the list if anything changed during the cycle.
     */
    public void deleteExtraServerFolders(Vector folderKeys, ConnectorSession connectorSession) throws DataRepositoryException{
        for(int folderIndex = 0; folderIndex < folderList.size(); folderIndex++){
            // Raw vectors are used, so each element is cast; any element of another type throws a
            // ClassCastException.
            ItemFolder currFolder = (ItemFolder) folderList.elementAt(folderIndex);
            boolean found = false;
            //See if it's in the authoritative list of folders to use...
            for(int keyIndex = 0; !found && keyIndex < folderKeys.size(); keyIndex++){
                FolderKey folderKey = (FolderKey) folderKeys.elementAt(keyIndex);
                // A folder is kept only when some key has both the same entity GUID and an item
                // type the folder accepts.
                if (folderKey.getEntityGuid().equals(currFolder.getEntityGuid())){
                    if (currFolder.isType(folderKey.getItemType())){
                        found = true;
                    }   
                }
            }
            //If not, delete it!
            if (!found){
                // After removal the index steps back so the element that shifted into this slot is
                // checked next; with [A, B, C] and B removed at index 1, the loop moves on to C at
                // index 1.
                folderList.remove(folderIndex);
                folderIndex--;
                deleteFolder(currFolder, connectorSession);
            }
        }
        // Also saves changes from createFolder in the same cycle, even when this pass removed
        // nothing.
        if (folderListModified){
            saveFolderList();
        }
    }
    
    /**
     * Removes one mirrored folder from Outlook; the caller has already taken it out of folderList.
     */
    private void deleteFolder(ItemFolder itemFolder, ConnectorSession connectorSession) throws DataRepositoryException{
        logger.debug("Deleting folder: " + itemFolder.getDisplayName());
        OutlookFolder outlookFolder = (OutlookFolder) itemFolder;
        OutlookConfiguration configuration = (OutlookConfiguration) connectorSession.getConfiguration();
        boolean personalFolder = outlookFolder.getIsPersonalFolder();
        // A folder already missing from Outlook or moved into deleted items is skipped silently
        // and still counts as deleted.
        MAPIFolder folderToDelete = findOutlookFolder(outlookFolder.getOutlookEntryID(), outlookFolder.getOutlookStoreID());
        //The user's own Contacts/Calendar/Tasks folders are only left, never deleted
        if (folderToDelete != null && !personalFolder){
            try{
                folderToDelete.delete();
            }catch(ComException e){
                throw new DataRepositoryException("An unexpected error occurred while deleting the folder: " + itemFolder.getDisplayName());
            }
        }
        // Set even when nothing was deleted in Outlook, so the folder file is always rewritten
        // after a removal.
        folderListModified = true;
    }
    
    /**
     * Copies the repository item's last-modified date onto the stored item's date stamp; both
     * arguments must be the Outlook-specific subclasses or the casts fail.
     */
    public void updateStoredItem(FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException{
        DataItem dataItem = (DataItem) repositoryItem;
        OutlookStoredItem outlookStoredItem = (OutlookStoredItem) storedItem;
        outlookStoredItem.setDateStamp(dataItem.getLastModifiedDate());
    }

    /**
     * Returns the same lazily loaded configuration instance as the private getter.
     */
    public ConnectorConfiguration getConnectorConfiguration() throws DataRepositoryException{
        return getConfiguration();
    }
    
    /**
     * This is a special method called up from the UI that allows for any of the "allowed" personal
     * folders to be returned as a hierarchy of {PST Name -> Folder Name}
     * 
     * @param tasksFolderList
     * @param contactsFolderList
     * @param calendarFolderList
     * @throws DataRepositoryException
     */
    public void getAllowedPersonalFolders(Vector calendarFolderList, Vector contactsFolderList, Vector tasksFolderList) throws DataRepositoryException{
        // Performs a full connection first, which also restores the folder list and may add the
        // public folders store.
        StringBuffer errorMessage = new StringBuffer();
        if (!isAvailable(errorMessage)){
            throw new DataRepositoryException(errorMessage.toString());
        }
        
        try{
            //Walk through all PST files available in Outlook, skipping the Public Folders one...
            _Folders pstList = mapiNamespace.getFolders();
            // Only direct children of each top-level store are listed; deeper subfolders are not
            // offered.
            for(int pstIndex = 0; pstIndex < (int) pstList.getCount().getValue(); pstIndex++){
                MAPIFolder currentPSTFolder = pstList.item(new Variant(pstIndex + 1));
                String pstGuid = currentPSTFolder.getEntryID().getValue();
                //If this is not the public folder PST...process it
                if (!pstGuid.equals(publicFolder.getEntryID().getValue())){
                    // The local name hides the folderList field; it refers to the store's child
                    // folders only.
                    _Folders folderList = currentPSTFolder.getFolders();
                    for(int folderIndex = 0; folderIndex < (int) folderList.getCount().getValue(); folderIndex++){
                        MAPIFolder currentFolder = folderList.item(new Variant(folderIndex + 1));
                        // Folders whose default item type is none of the three codes checked below
                        // are skipped.
                        int itemType = (int) currentFolder.getDefaultItemType().getValue();
                        OutlookFolderReference folderReference = new OutlookFolderReference(pstGuid, currentPSTFolder.getName().getValue(), currentFolder.getEntryID().getValue(), currentFolder.getName().getValue());
                        //1 = appointment, 2 = contact, 3 = task
                        if (itemType == 1){
                            calendarFolderList.add(folderReference);
                        }else if (itemType == 2){
                            contactsFolderList.add(folderReference);
                        }else if (itemType == 3){
                            tasksFolderList.add(folderReference);
                        }
                    }
                }
            }
        }catch(Exception e){
            // The finally block disconnects whether listing succeeds or fails, so the repository
            // is always left without COM connections afterwards.
            throw new DataRepositoryException("An unexpected error occurred while retrieving the list of acceptable personal folders.", e);
        }finally{
            //Cleanup!
            cleanupComConnections();
        }
    }
    
    /**
     * Creates the configuration at most once; a missing properties file leaves the properties
     * empty, so initialize receives nothing and the configuration starts without saved values.
     */
    private OutlookConfiguration getConfiguration() throws DataRepositoryException{
        if (configuration == null){
            configuration = new OutlookConfiguration();
            try{
                File propertiesFile = new File(configuration.getConnectorStorageDirectory(), PROPERTIES_FILE);
                Properties properties = new Properties();
                // The stream is closed only on the success path; an exception while loading is
                // wrapped and thrown.
                if (propertiesFile != null && propertiesFile.exists()){
                    InputStream inputStream = new FileInputStream(propertiesFile);
                    properties.load(inputStream);
                    inputStream.close();
                }
                // The storage directory is read from the configuration before initialize is
                // called, so it does not come from the properties file.
                configuration.initialize(properties);
            }catch(Exception e){
                throw new DataRepositoryException("Could not retrieve the connector configuration due to an exception.", e);
            }
        }
        return configuration;
    }
    
    /**
     * Replaces the cached configuration with the one given and overwrites the properties file with
     * its full serialized state.
     */
    public void updateConnectorConfiguration(ConnectorConfiguration connectorConfiguration) throws DataRepositoryException{
        try{
            logger.debug("Saving the connector configuration...");
            // Callers must pass an Outlook configuration; any other type fails the cast and is
            // reported as a DataRepositoryException.
            configuration = (OutlookConfiguration) connectorConfiguration;
            File propertiesFile = new File(configuration.getConnectorStorageDirectory(), PROPERTIES_FILE);
            if (!propertiesFile.exists()){
                propertiesFile.createNewFile();
            }
            Properties evolutionProperties = new Properties();
            // serialize fills the properties from the current configuration, so values not
            // serialized there are lost from the file.
            configuration.serialize(evolutionProperties);
            OutputStream outputStream = new FileOutputStream(propertiesFile);
            evolutionProperties.store(outputStream, "Outlook Connector Properties");
            outputStream.close();
        }catch(Exception e){
            logger.error("An unexpected error occurred...", e);
            throw new DataRepositoryException("Could not update the connector configuration due to an exception.", e);
        }
    }
    
    private void updatePersonalFolder(String userEntityGuid, String folderName, StoredItemType folderType) throws DataRepositoryException{
        for(int folderIndex = 0; folderIndex < folderList.size(); folderIndex++){
            OutlookFolder currFolder = folderList.elementAt(folderIndex);
            if (currFolder.getEntityGuid().equals(userEntityGuid)){
                if (currFolder.getItemType() == folderType){
                    
                }
            }
        }
    }
    
    private void initializeFolders() throws DataRepositoryException{
        try{
            // Reads the file written by saveFolderList; a missing or empty file leaves the list
            // empty, as on a first run.
            File metaInfoFile = new File(configuration.getConnectorStorageDirectory(), "outlook-folders.xml");
            folderList.clear();
            // The list is cleared before parsing, so a parse failure leaves it empty and makes
            // isAvailable fail.
            if (metaInfoFile.exists() && metaInfoFile.length() > 0){
                DomParser parser = new DomParser();
                BufferedReader fileReader = new BufferedReader(new FileReader(metaInfoFile));
                SimpleNode rootNode = parser.parse(fileReader);
                fileReader.close();
                Vector<SimpleNode> childNodes = new Vector<SimpleNode>();
                if (rootNode.getChildNodeList(childNodes)){
                    for(int folderIndex = 0; folderIndex < childNodes.size(); folderIndex++){
                        SimpleNode folderNode = childNodes.elementAt(folderIndex);
                        // Element and attribute names match the ones saveFolderList writes, so the
                        // two methods must be changed together.
                        String entryID = folderNode.getElementValue("OutlookEntryID");
                        String storeID = folderNode.getElementValue("OutlookStoreID");
                        String entityGuid = folderNode.getElementValue("EntityGuid");
                        String displayName = folderNode.getElementValue("DisplayName");
                        StoredItemType itemType = StoredItemType.getItemType(folderNode.getAttributeValue("Type"));
                        boolean isPersonal = false;
                        if (folderNode.getAttributeValue("PersonalFolder").equalsIgnoreCase("true")){
                            isPersonal = true;
                        }
                        // Entries with an empty entry ID are skipped without any Outlook lookup.
                        if (entryID.length() > 0){
                            // Entries whose folder no longer exists or sits under deleted items
                            // are dropped and only logged; the file keeps them until the next
                            // save.
                            MAPIFolder mapiFolder = findOutlookFolder(entryID, storeID);
                            if (mapiFolder != null){
                                OutlookFolder newFolder = OutlookFolder.getFolderInstance(mapiFolder, displayName, entityGuid, itemType, this);
                                newFolder.setIsPersonalFolder(isPersonal);
                                folderList.add(newFolder);
                            }else{
                                logger.debug("Did not find folder with entry ID: " + entryID + " and name: " + displayName + " while initializing the folder list");
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            throw new DataRepositoryException("An unexpected error occurred while trying to save the folder list", e);
        }
    }
    
    private void saveFolderList() throws DataRepositoryException{
        try{
            // Rewrites the whole file from folderList each time; the FileWriter truncates, so no
            // earlier entries remain.
            File metaInfoFile = new File(configuration.getConnectorStorageDirectory(), "outlook-folders.xml");
            if (!metaInfoFile.exists()){
                metaInfoFile.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(metaInfoFile);
            StringBuffer xmlBuffer = new StringBuffer();
            xmlBuffer.append("<OutlookFolderList>\n");
            for(int folderIndex = 0; folderIndex < folderList.size(); folderIndex++){
                OutlookFolder inFolder = folderList.elementAt(folderIndex);
                // The type is written by name and read back in initializeFolders through
                // StoredItemType.getItemType, so the names must round-trip.
                xmlBuffer.append("<XCConnectFolder Type=\"" + inFolder.getItemType().getName() + "\" PersonalFolder=\"" + Boolean.toString(inFolder.getIsPersonalFolder()) + "\">\n");
                // Only the display name is wrapped in CDATA; the GUIDs and IDs are written as raw
                // text.
                xmlBuffer.append("\t<DisplayName><![CDATA[" + inFolder.getDisplayName() + "]]></DisplayName>\n");
                xmlBuffer.append("\t<EntityGuid>" + inFolder.getEntityGuid() + "</EntityGuid>\n");
                xmlBuffer.append("\t<OutlookEntryID>" + inFolder.getOutlookEntryID() + "</OutlookEntryID>\n");
                xmlBuffer.append("\t<OutlookStoreID>" + inFolder.getOutlookStoreID() + "</OutlookStoreID>\n");
                xmlBuffer.append("</XCConnectFolder>\n");
            }
            xmlBuffer.append("</OutlookFolderList>\n");
            fileWriter.write(xmlBuffer.toString());
            fileWriter.close();
        }catch(Exception e){
            throw new DataRepositoryException("An unexpected exception occurred while trying to store the folder list.", e);
        }
    }
    
    /**
     * Returns the folder for the given entry and store IDs, or null when it does not exist, when
     * no folder in that store has the same name as the profile's deleted items folder, or when it
     * sits anywhere under that folder.
     */
    private MAPIFolder findOutlookFolder(String entryID, String storeEntryID){
        try{
            // Fetched before the deleted items check so a not-found error from Outlook ends the
            // lookup early through the catch below.
            MAPIFolder currentFolder = mapiNamespace.getFolderFromID(new BStr(entryID), new Variant(storeEntryID));
            //Only compute this case once per PST...
            String deletedItemsFolderEntryID = deletedItemFolderEntryIDs.get(storeEntryID);
            // The deleted items folder of each store is found once and then cached by store ID;
            // the cache is never cleared, even across reconnections.
            if (deletedItemsFolderEntryID == null){
                _Folders pstList = mapiNamespace.getFolders();
                MAPIFolder currentPSTFolder = null;
                // The profile's own deleted items folder supplies only the name; a store's
                // matching folder is the direct child with the same name.
                MAPIFolder primaryDeletedItemsFolder = mapiNamespace.getDefaultFolder(new OlDefaultFolders(3L));
                for(int pstIndex = 0; currentPSTFolder == null && pstIndex < (int) pstList.getCount().getValue(); pstIndex++){
                    MAPIFolder tempPSTFolder = pstList.item(new Variant(pstIndex + 1));
                    // The store is matched by store ID against each top-level folder, so it has to
                    // be attached to the profile.
                    if (tempPSTFolder.getStoreID().getValue().equals(storeEntryID)){
                        currentPSTFolder = tempPSTFolder;
                    }
                }
                if (currentPSTFolder != null && primaryDeletedItemsFolder != null){
                    _Folders pstSubfolders = currentPSTFolder.getFolders();
                    for(int subfolderIndex = 0; deletedItemsFolderEntryID == null && subfolderIndex < (int) pstSubfolders.getCount().getValue(); subfolderIndex++){
                        MAPIFolder folderToCheck = pstSubfolders.item(new Variant(subfolderIndex + 1));
                        if (folderToCheck.getName().getValue().equals(primaryDeletedItemsFolder.getName().getValue())){
                            deletedItemsFolderEntryID = folderToCheck.getEntryID().getValue();
                        }
                    }
                }
                // If no matching folder is found, nothing is cached and every folder in that store
                // is reported missing.
                if (deletedItemsFolderEntryID == null)
                    return null;
                deletedItemFolderEntryIDs.put(storeEntryID, deletedItemsFolderEntryID);
            }
            //Walk up the hierarchy, checking to see if the folder isn't a child of the deleted items
            //folder in this PST
            boolean done = false;
            // Walks up through the parents until it reaches a store root from pstFolderEntryIDMap;
            // for Inbox/Sub, Sub's parent is Inbox, Inbox's parent is the store root, and Sub is
            // returned.
            MAPIFolder foundFolder = currentFolder;
            while(!done){
                // getParent returns a generic object, so each parent is converted to a MAPIFolder
                // before its entry ID is read.
                MAPIFolder parentFolder = MAPIFolderFactory.queryInterface(currentFolder.getParent());
                // Reaching the deleted items folder ends the walk with null; for Deleted
                // Items/Old, the first parent already matches.
                if (parentFolder.getEntryID().getValue().equals(deletedItemsFolderEntryID)){
                    foundFolder = null;
                    done = true;
                }
                //If this is a PST too, we can't go up any further...
                if (pstFolderEntryIDMap.get(parentFolder.getEntryID().getValue()) != null){
                    // The walk also ends at a store root, so its correctness depends on
                    // isAvailable having filled pstFolderEntryIDMap.
                    done = true;
                }
                currentFolder = parentFolder;
            }
            return foundFolder;
        }catch(ComException e){
            //Ignore our regularly-returned "not found" exception...
            if (e.getHResultHex() != null && !e.getHResultHex().endsWith("0604")){
                throw e;
            }
            return null;
        }
    }
    
    /**
     * Searches only the store of the given folder.
     */
    public IDispatch findOutlookItem(String entryID, MAPIFolder mapiFolder){
        return findOutlookItem(entryID, mapiFolder, false);
    }
    
    /**
     * Looks up an item by entry ID. With searchAllStores set, the lookup is made against each store
     * in turn until the item is found. Otherwise it is made against the store of the given folder. Returns null
     * when the item cannot be retrieved.
     */
    public IDispatch findOutlookItem(String entryID, MAPIFolder mapiFolder, boolean searchAllStores){
        // In all-stores mode each store is tried through the single-store call, which returns null
        // on its own errors, so one store failing does not stop the search.
        try{
            IDispatch foundItem = null;
            // Stores are walked with getFirst and then getNext, stopping at the first store that
            // returns an item.
            if (searchAllStores){
                _Folders baseFolders = mapiNamespace.getFolders();
                for(int folderIndex = 0; foundItem == null && folderIndex < (int) baseFolders.getCount().getValue(); folderIndex++){
                    MAPIFolder currFolder = null;
                    if (folderIndex == 0){
                        currFolder = baseFolders.getFirst();
                    }else{
                        currFolder = baseFolders.getNext();
                    }
                    foundItem = findOutlookItem(entryID, currFolder, false);
                }
            }else{
                // Only the store ID of mapiFolder is used; the folder itself does not restrict
                // where the item may be.
                foundItem = mapiNamespace.getItemFromID(new BStr(entryID), new Variant(mapiFolder.getStoreID().getValue()));
            }
            return foundItem;
        }catch(ComException e){
            //Ignore our regularly-returned "not found" exception...
            if (e.getHResultHex() != null && !e.getHResultHex().endsWith("4010f)") && !e.getHResultHex().endsWith("40107)")){
                logger.error("The error code was: " + e.getHResult() + " hex: " + e.getHResultHex());
                logger.error("An unexpected error occurred while trying to find the item: " + entryID + " in folder: " + mapiFolder.getName().getValue(), e);
            }
            // Every COM error ends in null; codes ending in the two listed suffixes are returned
            // without logging, and others are logged first.
            return null;
        }
    }
    
    /**
     * These getters return objects set by isAvailable; they are null before a successful
     * connection and after cleanupComConnections.
     */
    IMAPIUtils getMapiUtilities(){
        return mapiUtils;
    }
    
    ISafeContactItem getSafeContactItem(){
        return safeContactItem;
    }
    
    ISafeAppointmentItem getSafeAppointmentItem(){
        return safeCalendarItem;
    }
    
    ISafeTaskItem getSafeTaskItem(){
        return safeTaskItem;
    }
    
    ISafeDistList getSafeDistributionList(){
        return safeDistributionList;
    }
    
    ISafeMailItem getSafeMailItem(){
        return safeMailItem;
    }
    
    _Application getOutlookApplication(){
        return outlookApplication;
    }
    
    /**
     * Unlike the other getters, this value stays set after cleanupComConnections.
     */
    Date getOutlookNullDate(){
        return outlookNullDate;
    }
    
    /**
     * Returns the single folder matching the key's entity GUID and item type, null when none
     * match, and throws if two folders match.
     */
    protected ItemFolder getFolder(FolderKey folderKey) throws DataRepositoryException{
        OutlookFolder retFolder = null;
        for(int folderIndex = 0; folderIndex < folderList.size(); folderIndex++){
            OutlookFolder currFolder = folderList.elementAt(folderIndex);
            if (currFolder.getEntityGuid().equals(folderKey.getEntityGuid())){
                //If same type, we've got our match
                if (currFolder.isType(folderKey.getItemType())){
                    // A second match means the list holds duplicates, which is reported rather
                    // than picking one.
                    if (retFolder != null){
                        throw new DataRepositoryException("The current folder: " + currFolder.getDisplayName() + " " + currFolder.getOutlookEntryID() + " and found folder: " + retFolder.getDisplayName() + " " + retFolder.getOutlookEntryID() + " match the criteria!");
                    }
                    retFolder = currFolder;
                }
            }
        }
        return retFolder;
    }
    
    /**
     * Delegates to the current MAPI session, so it works only while connected through isAvailable.
     */
    public Recipient createRecipient(String displayName){
        return mapiNamespace.createRecipient(new BStr(displayName));
    }
}
