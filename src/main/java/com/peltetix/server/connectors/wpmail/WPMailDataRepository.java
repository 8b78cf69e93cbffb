/*
 * Connects the sync engine to a mail client's contacts and calendar store, which it reaches over
 * CORBA through an object reference string that the client writes to a file. initialize reads that
 * string, narrows it to the remote API and asks the client for its document repository path. It
 * then builds two lists: references to the folders the client offers, taken from the remote folder
 * list plus the addressbooks.csx and calendars.csx files, and the synchronized folders, loaded
 * from wpmail-folders.xml. Creating or deleting a shared folder updates the remote client, the
 * .csx file and the saved XML, and records the reference string in use, so that isAvailable
 * refuses to sync until the client publishes a new one. Several methods read this.configuration
 * directly, so getConnectorConfiguration or updateConnectorConfiguration must run before folders
 * are created, saved or loaded.
 */
package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.connectors.BaseDataRepository;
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
import com.peltetix.server.connectors.wpmail.remote.FolderReference;
import com.peltetix.server.connectors.wpmail.remote.RequestFailedException;
import com.peltetix.server.connectors.wpmail.remote.RemoteServer;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPI;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPIHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;

/**
 * One instance serves one connector; its folder lists are plain Vectors that initialize fills and
 * that isAvailable, getAllowedPersonalFolders and deleteExtraServerFolders refresh.
 */
public class WPMailDataRepository extends BaseDataRepository {
    /**
     * Resolved against the configuration's connector storage directory, both when loading in
     * getConnectorConfiguration and when writing in updateConnectorConfiguration.
     */
    private static final String PROPERTIES_FILE = "wpmail-connector.properties";

    private static final Logger logger = Logger
            .getLogger(WPMailDataRepository.class.getName());

    private static String applescriptFunctions = null;

    /**
     * Used only for getApplicationName in the messages isAvailable hands back to its caller.
     */
    private WPMailConnector connectorReference = null;

    /**
     * Null until getConnectorConfiguration creates it or updateConnectorConfiguration replaces it;
     * createFolder, initializeFolders and saveFolderList dereference it directly.
     */
    private WPMailConfiguration configuration = null;

    /**
     * Created on the first getStoredItemManager call and reused afterwards.
     */
    private StoredItemManager storedItemManager = null;

    /**
     * WPMailFolder objects being synchronized, looked up by entity GUID and item type;
     * saveFolderList mirrors it into wpmail-folders.xml and initializeFolders rebuilds it from
     * that file.
     */
    private Vector folderList = new Vector();

    /**
     * WPMailFolderReference objects for each address book and calendar the client currently
     * offers; initializeClientFolderList clears and rebuilds it on every call.
     */
    private Vector wpmailFolderReferenceList = new Vector();

    private Vector allowedContactFolders = new Vector();

    private Vector allowedCalendarFolders = new Vector();

    /**
     * A new ORB is created on each initialize call, including the reinitialization attempted by
     * isAvailable.
     */
    private ORB orbReference = null;

    /**
     * Remote API proxy; initialize sets it back to null when loading fails, which makes
     * initializeClientFolderList throw and so sends isAvailable down its reinitialize path.
     */
    private WPMailAPI apiReference = null;

    /**
     * Directory holding addressbooks.csx and calendars.csx; set only by initialize from the
     * client's answer.
     */
    private File wpmailRepositoryPath = null;

    // The IOR for the remote WPMail process
    private String currentIor = null;

    /**
     * Copy of currentIor taken when a shared folder is created or deleted; it is only ever
     * assigned from currentIor, so once set, every isAvailable call rereads the reference file and
     * compares.
     */
    private String restartRequiredIor = null;

    /**
     * Keep track of whether any shared folder was added since the last
     * startingSynchronizationCycle()...
     */
    private boolean folderAdditionOccurred = false;

    /**
     * Only stores the connector; no remote or file work happens until initialize.
     */
    public WPMailDataRepository(WPMailConnector inConnector) {
        connectorReference = inConnector;
    }

    /**
     * Only contacts and calendar are accepted; any other item type returns false.
     */
    public boolean canHandleType(StoredItemType itemType) {
        if ((itemType == StoredItemType.contacts)
                || (itemType == StoredItemType.calendar)) {
            return true;
        } else
            return false;
    }

    /**
     * The displayName argument is ignored and replaced by the entity's display name. A folder
     * counts as personal when the entity's GUID equals the logged-in entity's GUID, and personal
     * folders are created under the configured personal folder name instead. The remote client
     * creates the address book or calendar first, then the folder joins folderList, its name is
     * added to the matching .csx file and the list is saved. For a key that is neither contacts
     * nor calendar nothing is created, but the list is still saved.
     */
    public void createFolder(FolderKey folderKey, String displayName,
                             ServerEntity folderEntity, ConnectorSession connectorSession)
            throws DataRepositoryException, PersonalFolderNotFoundException {
        WPMailFolder folder = null;

        try {
            displayName = folderEntity.getDisplayName();
            //Make sure the folder doesn't already exist, if it does, remove it before
            // creating it...
            logger
                    .debug("Checking to make sure that the folder: "
                            + displayName + " of type: "
                            + folderKey.getItemType().getName()
                            + " doesn't exist...");

            // Drops an older shared entry with the same display name and type so the new one does
            // not sit beside it; personal folders are never removed here.
            for (int x = 0; x < this.folderList.size(); x++) {
                WPMailFolder tempFolder = (WPMailFolder) this.folderList
                        .elementAt(x);
                logger.debug("Checking: " + tempFolder.getDisplayName()
                        + " of type: " + tempFolder.getItemType().getName());

                if (!tempFolder.getIsPersonalFolder()) {
                    if (tempFolder.getDisplayName().equals(displayName)) {
                        if (tempFolder.getItemType() == folderKey.getItemType()) {
                            logger
                                    .debug("Removing: "
                                            + tempFolder.getDisplayName()
                                            + " before creating it again...");
                            this.folderList.remove(tempFolder);
                        }
                    }
                }
            }

            logger.debug("Creating the folder with name: " + displayName);

            boolean isPersonal = false;

            // Example: if the logged-in entity's GUID is "u1" and folderEntity's GUID is also
            // "u1", the folder is the user's own and takes the configured personal name.
            if (folderEntity.getGuid().equals(
                    connectorSession.getLoggedInEntity().getGuid())) {
                isPersonal = true;
            }

            if (folderKey.isContactsFolder()) {
                if (isPersonal) {
                    displayName = this.configuration
                            .getPersonalContactsFolderGUID();
                }

                this.apiReference.createAddressBook(displayName);
                // The name is passed both as the display name and as the client-side GUID, so the
                // client identifies this folder by its name.
                folder = new WPMailContactFolder(this, displayName,
                        folderKey.getEntityGuid(), displayName, isPersonal);
                this.folderList.add(folder);

                // Written after the remote call and the in-memory add, so a failing .csx update
                // leaves the folder in folderList but unsaved, since saveFolderList below is
                // skipped.
                this.addAddressBookToRepository(displayName);
            } else if (folderKey.isCalendarFolder()) {
                if (isPersonal) {
                    displayName = this.configuration
                            .getPersonalCalendarFolderGUID();
                }

                this.apiReference.createCalendar(displayName);
                folder = new WPMailCalendarFolder(this, displayName,
                        folderKey.getEntityGuid(), displayName, isPersonal);
                this.folderList.add(folder);

                this.addCalendarToRepository(displayName);
            }

            // Adding a shared folder needs a client restart; keeping the current reference lets
            // isAvailable tell when the client has restarted, and the flag makes
            // deleteExtraServerFolders reload the client list this cycle.
            if (!isPersonal) {
                this.restartRequiredIor = this.currentIor;
                this.folderAdditionOccurred = true;
            }

            logger.debug("Done creating the folder...");

            // Rewrites wpmail-folders.xml after each creation so the file matches folderList.
            this.saveFolderList();
        } catch (RequestFailedException e) {
            // Only RequestFailedException from the remote calls is wrapped here; a
            // DataRepositoryException from the .csx update or the save propagates unchanged.
            throw new DataRepositoryException(
                    "Request failed while trying to create the folder", e);
        }
    }

    /**
     * Deletes each folder in folderList that no key in folderKeys matches by entity GUID and item
     * type. Example: folderList holds contacts and calendar for entity A and contacts for entity
     * B; with keys A-contacts and B-contacts the copy ends with only A-calendar, which is then
     * deleted.
     */
    public void deleteExtraServerFolders(Vector folderKeys,
                                         ConnectorSession connectorSession) throws DataRepositoryException {
        // startingSynchronizationCycle clears this flag, so the reload happens only when a shared
        // folder was added during the current cycle.
        if (this.folderAdditionOccurred) {
            //Need to reload the entire list since it has changed...
            this.initializeClientFolderList();
        }

        // Works on a copy so that deleteFolder can remove entries from folderList while the
        // leftovers are being walked.
        Vector tempFolderList = new Vector();
        tempFolderList.addAll(this.folderList);

        FolderKey folderKey;
        ItemFolder tempFolder;

        boolean found;
        for (int x = 0; x < folderKeys.size(); x++) {
            folderKey = (FolderKey) folderKeys.elementAt(x);
            found = false;

            // Stops at the first match, so each key removes at most one folder from the copy.
            for (int y = 0; (!found) && (y < tempFolderList.size()); y++) {
                tempFolder = (ItemFolder) tempFolderList.elementAt(y);

                if (tempFolder.getEntityGuid().equals(folderKey.getEntityGuid())) {
                    if (tempFolder.getItemType() == folderKey.getItemType()) {
                        logger.debug("Found: " + tempFolder.getDisplayName()
                                + " and type: "
                                + tempFolder.getItemType().getName()
                                + " in the folder key list");
                        // Removing by index is fine here because found ends the inner loop before
                        // the shifted index would be read.
                        tempFolderList.remove(y);
                        found = true;
                    }
                }
            }
        }

        logger.debug("Removing extra folders that are in the list...");

        // Whatever remains in the copy matched no key.
        while (tempFolderList.size() > 0) {
            WPMailFolder folderToDelete = (WPMailFolder) tempFolderList
                    .elementAt(0);
            // deleteFolder saves the list on each call, so the XML is rewritten once per deleted
            // folder.
            this.deleteFolder(folderToDelete, connectorSession);
            tempFolderList.remove(0);
        }

        logger.debug("Done removing folders...");
    }

    /**
     * Personal folders only leave folderList; shared folders also lose their items and their .csx
     * entry and require a client restart. The connectorSession argument is not read here, and
     * setPersonalFolder passes null for it.
     */
    public void deleteFolder(WPMailFolder folderToDelete,
                             ConnectorSession connectorSession) throws DataRepositoryException {
        logger.debug("Deleting folder: " + folderToDelete.getDisplayName());

        // Shared folders also lose their items and their entry in the
        // client's address book or calendar file...
        if (!folderToDelete.getIsPersonalFolder()) {
            folderToDelete.deleteAllFolderItems();
            // Unlike createFolder, this sets only the restart reference and leaves
            // folderAdditionOccurred alone.
            this.restartRequiredIor = this.currentIor;

            if (folderToDelete.isContactsFolder()) {
                this.deleteAddressBookFromRepository(folderToDelete
                        .getDisplayName());
            } else if (folderToDelete.isCalendarFolder()) {
                this
                        .deleteCalendarFromRepository(folderToDelete
                                .getDisplayName());
            }
        }

        // And remove it from the folderList...
        if (this.folderList.contains(folderToDelete)) {
            // Removed by object identity or equals, so the caller must pass an instance taken from
            // folderList for this to hit.
            this.folderList.remove(folderToDelete);
            logger.debug("Removed: " + folderToDelete.getDisplayName()
                    + " from the folder list");
        } else {
            logger.debug("Did not find folder: "
                    + folderToDelete.getDisplayName()
                    + " in the folder list to delete.");
        }

        // Saved even when the folder was not in the list.
        saveFolderList();
    }

    /**
     * Nothing to finish at the end of a cycle.
     */
    public void endingSynchronizationCycle(ConnectorSession connectorSession)
            throws ConnectorException {
    }

    /**
     * Only folders already in folderList can exist; the folder must then also appear among the
     * client's folder references, matched by name ignoring case and by item type. The
     * folderDisplayName argument is replaced by the entity's display name. Returns false when the
     * folder is known locally but the client no longer lists it, for example after the address
     * book was removed from addressbooks.csx.
     */
    public boolean folderExists(FolderKey folderKey, String folderDisplayName,
                                ServerEntity folderEntity, ConnectorSession connectorSession)
            throws DataRepositoryException {
        WPMailFolder currentFolder = (WPMailFolder) getFolder(folderKey);
        folderDisplayName = folderEntity.getDisplayName();

        logger.debug("Checked for the existence of folder: "
                + folderDisplayName);

        if (currentFolder == null) {
            logger.debug("Did not find the folder: " + folderDisplayName);
            return false;
        } else {
            logger.debug("Found the folder: " + folderDisplayName);
        }

        boolean found = false;

        // Personal folders are looked up under the configured
        // personal folder name...
        if ((currentFolder.getIsPersonalFolder())
                && (currentFolder.isContactsFolder())) {
            // Personal folders are stored on the client under the configured personal name, so
            // that name, not the entity's, is searched for.
            folderDisplayName = this.configuration
                    .getPersonalContactsFolderGUID();
        } else if ((currentFolder.getIsPersonalFolder())
                && (currentFolder.isCalendarFolder())) {
            folderDisplayName = this.configuration
                    .getPersonalCalendarFolderGUID();
        }

        WPMailFolderReference folderReference;

        // Stops at the first reference that matches both name and type.
        for (int x = 0; (!found) && (x < this.wpmailFolderReferenceList.size()); x++) {
            folderReference = (WPMailFolderReference) this.wpmailFolderReferenceList
                    .elementAt(x);

            //See if we have a folder-reference that matches...
            if (folderReference.getName().equalsIgnoreCase(folderDisplayName)) {
                if (folderReference.getItemType() == folderKey.getItemType()) {
                    found = true;
                }
            }
        }

        return found;
    }

    /**
     * Linear search by entity GUID and isType; the first match wins and null means no folder is
     * known for the key. Callers cast the result to WPMailFolder.
     */
    protected ItemFolder getFolder(FolderKey folderKey)
            throws DataRepositoryException {
        ItemFolder currFolder;

        for (int x = 0; x < this.folderList.size(); x++) {
            currFolder = (ItemFolder) this.folderList.elementAt(x);

            if (currFolder.getEntityGuid().equals(folderKey.getEntityGuid())) {
                if (currFolder.isType(folderKey.getItemType())) {
                    return currFolder;
                }
            }
        }

        return null;
    }

    /**
     * Reads the reference string, narrows it to the remote API, asks the client for its repository
     * path, then builds the client folder references before the synchronized folder list. When no
     * reference file exists, currentIor is null and this returns without throwing;
     * initializeClientFolderList later throws if apiReference is still null.
     */
    public void initialize() throws DataRepositoryException {
        // Null arguments mean no command-line options and no extra ORB properties.
        orbReference = ORB.init((String[]) null, (Properties) null);
        // Get the WPMail IOR
        currentIor = getRemoteIOR();

        //Get a reference to their API...
        org.omg.CORBA.Object objectReference = null;

        if (currentIor != null) {
            objectReference = orbReference.string_to_object(currentIor);

            // Narrow down to WPMailAPI
            apiReference = WPMailAPIHelper.narrow(objectReference);
        }

        if (apiReference != null) {
            try {
                // Needed by every .csx read and write; getRepositoryPath returns this value.
                this.wpmailRepositoryPath = new File(this.apiReference
                        .getDocumentRepositoryPath());
                logger.debug("Done initializing... checking folder lists...");

                // The client list is built first; initializeFolders then reloads folderList from
                // the XML and reads this.configuration.
                this.initializeClientFolderList();
                this.initializeFolders();
            } catch (Exception e) {
                logger
                        .debug(
                                "Failed while initializing... client app not available most likely",
                                e);
                // Without its folders the repository must not sync, so the next isAvailable
                // initializes again.
                this.apiReference = null;
                // Any failure, including runtime CORBA errors from the remote calls, ends here
                // with apiReference cleared.
                throw new DataRepositoryException("Failed while initializing the repository", e);
            }
        }
    }

    /**
     * Two gates decide availability. Example: a shared folder was added while the reference was
     * "X", so restartRequiredIor is "X"; while the file still holds "X" this returns false with a
     * restart message, and once the client writes "Y" the check passes. If the old remote object
     * then no longer answers, the client list refresh fails and the catch reinitializes against
     * "Y".
     */
    public boolean isAvailable(StringBuffer errorMessage)
            throws DataRepositoryException {

        /*
         * After a shared folder change the IOR in use at that time is kept. If the
         * client app still publishes the same IOR it has not been restarted yet,
         * so synchronization cannot continue.
         */

        if (this.restartRequiredIor != null) {
            // The file is reread on every call while a restart is pending.
            this.currentIor = this.getRemoteIOR();

            // A missing reference file gives null and does not block here; the refresh below
            // decides instead.
            if ((this.currentIor != null)
                    && (this.currentIor.equals(this.restartRequiredIor))) {
                errorMessage
                        .append("A folder change has occurred.\r\n\r\nPlease restart "
                                + this.connectorReference.getApplicationName()
                                + " to continue synchronizing.");
                return false;
            }
        }

        // Refreshing the client folder list doubles as a check that the remote client answers.
        try {
            this.initializeClientFolderList();
            return true;
        } catch (Exception e) {
            logger
                    .debug(
                            "Repository not available.  Try reinitializing",
                            e);
            // Attempt to reinitialize...
            try {
                // initialize does not throw when no reference file exists, so this second list
                // call is what turns a still-missing client into a false result.
                this.initialize();
                this.initializeClientFolderList();
                return true;
            } catch (Exception ex) {
                logger.debug("Repository not available", e);
                // Appended to the caller's buffer, which is left untouched when this returns true.
                errorMessage
                        .append(this.connectorReference.getApplicationName())
                        .append(
                                " is currently unavailable.\r\n\r\nPlease restart "
                                        + this.connectorReference
                                        .getApplicationName()
                                        + " and try synchronizing again...");
                return false;
            }
        }
    }

    /**
     * Nothing is released; the ORB and remote reference stay as they are.
     */
    public void shutdown() throws DataRepositoryException {

    }

    public void startingSynchronizationCycle(ConnectorSession connectorSession)
            throws ConnectorException {
        // Resets the flag that tells deleteExtraServerFolders to reload the client folder list.
        this.folderAdditionOccurred = false;
    }

    /**
     * Created once and then cached. When the properties file is missing, configuration.initialize
     * receives empty properties, so every setting takes its default. Any load failure is wrapped
     * in DataRepositoryException.
     */
    public ConnectorConfiguration getConnectorConfiguration()
            throws DataRepositoryException {
        if (this.configuration == null) {
            this.configuration = new WPMailConfiguration();

            try {
                // Create the Properties io
                File propertiesFile = new File(this.configuration
                        .getConnectorStorageDirectory(), PROPERTIES_FILE);
                Properties properties = new Properties();

                if ((propertiesFile != null) && (propertiesFile.exists())) {
                    InputStream inputStream = new FileInputStream(
                            propertiesFile);
                    properties.load(inputStream);
                    // Closed only on the normal path; an exception from load skips it and goes to
                    // the catch.
                    inputStream.close();
                }
                //else nothing was found, so we will use defaults for now...

                // Load the properties into the connectors configuration
                this.configuration.initialize(properties);
            } catch (Exception e) {
                throw new DataRepositoryException(
                        "Could not retrieve the connector configuration due to an exception.",
                        e);
            }
        }

        return this.configuration;
    }

    /**
     * Created once, backed by a stored-items directory under the connector storage directory,
     * which is created when absent. Only InvalidConfigurationException is wrapped; a
     * StoredItemManagerException from initialize propagates as declared.
     */
    public StoredItemManager getStoredItemManager()
            throws DataRepositoryException, StoredItemManagerException {
        if (this.storedItemManager == null) {
            this.storedItemManager = new WPMailStoredItemManager();

            try {
                File storageDirectory = this.getConnectorConfiguration()
                        .getConnectorStorageDirectory();
                File storedItemDirectory = new File(storageDirectory,
                        "stored-items");

                if (!storedItemDirectory.exists()) {
                    storedItemDirectory.mkdir();
                }

                this.storedItemManager.initialize(storedItemDirectory);
            } catch (InvalidConfigurationException e) {
                //This should never happen, but just in case throw an appropriate error...
                throw new DataRepositoryException(
                        "Could not create a new stored item manager due to an unexpected error.",
                        e);
            }
        }

        return this.storedItemManager;
    }

    /**
     * Rebuilds folderList from wpmail-folders.xml, reading display name, entity GUID, client GUID,
     * type and personal flag from each child of the root. Entries with an empty client GUID and
     * types other than contacts or calendar are skipped. A missing or empty file leaves the list
     * empty. Any failure is wrapped.
     */
    private void initializeFolders() throws DataRepositoryException {
        DomParser parser;
        SimpleNode rootNode;
        Vector childNodes;
        SimpleNode folderNode;
        String displayName;
        StoredItemType itemType;
        String wpmailGuid;
        String entityGuid;
        boolean isPersonal;

        try {
            File metaInfoFile = new File(this.getConnectorConfiguration()
                    .getConnectorStorageDirectory(), "wpmail-folders.xml");
            // Clear the Vector...just in case, we haven't already...
            this.folderList.clear();

            if (metaInfoFile.exists() && (metaInfoFile.length() > 0)) {
                // Load the file
                parser = new DomParser();
                // Read the XML file and create a root document...
                BufferedReader fileReader = new BufferedReader(new FileReader(
                        metaInfoFile));
                rootNode = parser.parse(fileReader);
                fileReader.close();

                childNodes = new Vector();

                WPMailFolder newFolder;
                if (rootNode.getChildNodeList(childNodes)) {
                    for (int x = 0; x < childNodes.size(); x++) {
                        folderNode = (SimpleNode) childNodes.elementAt(x);
                        displayName = folderNode.getElementValue("DisplayName");
                        entityGuid = folderNode.getElementValue("EntityGuid");
                        wpmailGuid = folderNode.getElementValue("WPMailGuid");
                        itemType = StoredItemType.getItemType(folderNode
                                .getAttributeValue("Type"));
                        isPersonal = false;

                        // Compared ignoring case, so "TRUE" and "true" both mark a personal
                        // folder.
                        if (folderNode.getAttributeValue("PersonalFolder")
                                .equalsIgnoreCase("true")) {
                            isPersonal = true;
                        }

                        // Entries with an empty client GUID are dropped, which keeps folders never
                        // created on the client out of the list.
                        if (wpmailGuid.length() > 0) {
                            logger.debug("Creating folder: " + displayName
                                    + " for entity: " + entityGuid
                                    + " and type: " + itemType.getName());

                            newFolder = null;

                            if (itemType == StoredItemType.contacts) {
                                if (isPersonal) {
                                    // The saved display name is replaced by the current configured
                                    // personal name, so a changed configuration takes effect when
                                    // the list is next loaded.
                                    displayName = this.configuration
                                            .getPersonalContactsFolderGUID();
                                }

                                newFolder = new WPMailContactFolder(this,
                                        displayName, entityGuid, wpmailGuid,
                                        isPersonal);
                                logger.debug("Adding the contact folder: "
                                        + newFolder.getDisplayName());
                            } else if (itemType == StoredItemType.calendar) {
                                if (isPersonal) {
                                    displayName = this.configuration
                                            .getPersonalCalendarFolderGUID();
                                }

                                newFolder = new WPMailCalendarFolder(this,
                                        displayName, entityGuid, wpmailGuid,
                                        isPersonal);
                                logger.debug("Adding the calendar folder: "
                                        + newFolder.getDisplayName());
                            }

                            if (newFolder != null) {
                                this.folderList.add(newFolder);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new DataRepositoryException(
                    "An unexpected error occurred while trying to save the folder list",
                    e);
        }
    }

    /**
     * Overwrites wpmail-folders.xml with the whole of folderList using the element and attribute
     * names initializeFolders reads back. The display name goes into CDATA so characters such as <
     * or & survive, while the GUIDs are written as they are. Example entry: Type="contacts"
     * PersonalFolder="false" with DisplayName Team, EntityGuid e1 and WPMailGuid Team.
     */
    private void saveFolderList() throws DataRepositoryException {
        try {
            // Reads this.configuration directly, so a configuration must already be loaded or set.
            File metaInfoFile = new File(this.configuration
                    .getConnectorStorageDirectory(), "wpmail-folders.xml");

            if (!metaInfoFile.exists()) {
                metaInfoFile.createNewFile();
            }

            // FileWriter truncates the existing file, so the written list replaces the old one
            // entirely.
            FileWriter fileWriter = new FileWriter(metaInfoFile);
            StringBuffer xmlBuffer = new StringBuffer();
            xmlBuffer.append("<WPMailFolderList>\n");
            WPMailFolder inFolder;
            String isPersonalFolderString = null;

            for (int x = 0; x < this.folderList.size(); x++) {
                isPersonalFolderString = "false";
                inFolder = (WPMailFolder) this.folderList.elementAt(x);

                if (inFolder.getIsPersonalFolder()) {
                    isPersonalFolderString = "true";
                }

                xmlBuffer.append("<XCConnectFolder Type=\""
                        + inFolder.getItemType().getName()
                        + "\" PersonalFolder=\"" + isPersonalFolderString
                        + "\">\n");
                xmlBuffer.append("\t<DisplayName><![CDATA["
                        + inFolder.getDisplayName() + "]]></DisplayName>\n");
                xmlBuffer.append("\t<EntityGuid>" + inFolder.getEntityGuid()
                        + "</EntityGuid>\n");
                xmlBuffer.append("\t<WPMailGuid>" + inFolder.getWPMailGroupGuid()
                        + "</WPMailGuid>\n");
                xmlBuffer.append("</XCConnectFolder>\n");
            }

            xmlBuffer.append("</WPMailFolderList>\n");

            // Now write the buffer to the file...
            fileWriter.write(xmlBuffer.toString());
            fileWriter.close();
        } catch (Exception e) {
            throw new DataRepositoryException(
                    "An unexpected exception occurred while trying to store the folder list.",
                    e);
        }
    }

    /**
     * Replaces the cached configuration and writes its serialized properties over the properties
     * file. A configuration of another class fails the cast, and the resulting exception is
     * wrapped like any I/O failure.
     */
    public void updateConnectorConfiguration(
            ConnectorConfiguration connectorConfiguration)
            throws DataRepositoryException {
        try {
            this.configuration = (WPMailConfiguration) connectorConfiguration;

            File propertiesFile = new File(this.configuration
                    .getConnectorStorageDirectory(), PROPERTIES_FILE);

            if (!propertiesFile.exists()) {
                propertiesFile.createNewFile();
            }

            OutputStream outputStream = new FileOutputStream(propertiesFile);

            Properties WPMailProperties = new Properties();
            this.configuration.serialize(WPMailProperties);
            WPMailProperties.store(outputStream, "Word Perfect MAIL Properties");
            outputStream.close();
        } catch (Exception e) {
            throw new DataRepositoryException(
                    "Could not update the connector configuration due to an exception.",
                    e);
        }
    }

    /**
     * Delegates to the folder that owns the key; a key with no matching folder is ignored without
     * error.
     */
    public void updateStoredItem(FolderKey folderKey,
                                 RepositoryItem repositoryItem, StoredItem storedItem)
            throws DataRepositoryException {
        WPMailFolder currentFolder = (WPMailFolder) this.getFolder(folderKey);

        if (currentFolder != null) {
            currentFolder.updateStoredItem(repositoryItem, storedItem);
        }
    }

    /**
     * Appends to the caller's two vectors, without clearing them, each client folder that could
     * become a personal folder: every reference except those already synchronized as shared
     * folders with the same name and type. Example: the client offers calendars "Team" and "Mine"
     * and folderList holds a shared calendar "Team", so only "Mine" is added. The references are
     * refreshed when asked or when none are loaded yet.
     */
    public void getAllowedPersonalFolders(Vector calendarFolders,
                                          Vector contactFolders, boolean refresh)
            throws DataRepositoryException {
        logger.debug("in getAllowedPersonalFolders");

        if ((refresh) || (this.wpmailFolderReferenceList.size() == 0)) {
            this.initializeClientFolderList();
        }

        logger.debug("in getAllowedPersonalFolders");

        WPMailFolderReference folderReference;
        WPMailFolder folder;

        for (int x = 0; x < this.wpmailFolderReferenceList.size(); x++) {
            folderReference = (WPMailFolderReference) this.wpmailFolderReferenceList
                    .elementAt(x);
            boolean found = false;

            // The found boolean will determine if this item should
            // get added to the list...
            logger.debug("Checking folder reference: "
                    + folderReference.getName());

            // See if the folder has already been created (no need to add
            // duplicates)...
            for (int y = 0; (!found) && (y < this.folderList.size()); y++) {
                folder = (WPMailFolder) this.folderList.elementAt(y);

                if (folder.getDisplayName().equals(folderReference.getName())) {
                    if (folder.getItemType() == folderReference.getItemType()) {
                        // A reference whose name matches a personal folder is still offered, so
                        // the current personal choice stays selectable.
                        if (!folder.getIsPersonalFolder()) {
                            found = true;
                        }
                    }
                }
            }

            // If we haven't already found it then we need to add it to the
            // allowed list...
            if (!found) {
                logger.debug("Adding the folder reference: "
                        + folderReference.getName() + " to the allowed list...");

                if (folderReference.getItemType() == StoredItemType.calendar) {
                    calendarFolders.add(folderReference);
                } else if (folderReference.getItemType() == StoredItemType.contacts) {
                    contactFolders.add(folderReference);
                }
            }
        }
    }

    /**
     * Finds the first personal folder of the given type; if its client GUID differs from the
     * chosen reference's GUID, the folder is removed from folderList so a later sync can create
     * the new one. Because initializeClientFolderList gives references their name as GUID, this
     * compares by name. When no personal folder of that type exists, nothing changes.
     */
    public void setPersonalFolder(WPMailFolderReference folderReference,
                                  StoredItemType itemType) throws DataRepositoryException {
        WPMailFolder currentFolder;

        for (int x = 0; x < this.folderList.size(); x++) {
            currentFolder = (WPMailFolder) this.folderList.elementAt(x);

            if (currentFolder.getIsPersonalFolder()) {
                if (currentFolder.getItemType() == itemType) {
                    // If the GUIDs are the same, nothing has changed...
                    if (!currentFolder.getWPMailGroupGuid().equals(
                            folderReference.getGUID())) {
                        // Passing a personal folder means deleteFolder only drops it from the list
                        // and saves; no items or .csx entries are touched.
                        this.deleteFolder(currentFolder, null);
                        this.saveFolderList();
                    }
                    // Setting the index to the size ends the loop after the first personal folder
                    // of this type, whether or not it changed.
                    x = this.folderList.size();
                }
            }
        }
    }

    /**
     * Null before a successful initialize and after a failed one.
     */
    public WPMailAPI getAPIReference() {
        return this.apiReference;
    }

    /**
     * Needs apiReference and clears the reference list first, so a failure part-way leaves the
     * list empty or partial. Remote entries typed "addressbook" or "calendar" are kept only when
     * the matching .csx file still lists their name; then any .csx names not yet present are
     * added. Example: the client lists calendar "Team", calendars.csx holds "Team" and "Home", so
     * both end up in the list.
     */
    private void initializeClientFolderList() throws DataRepositoryException {
        logger.debug("in initializeClientFolderList()");

        if (this.apiReference == null) {
            throw new DataRepositoryException("No API reference available");
        }

        // Initialize the list of WPMailFolderReference objects for this user...
        this.wpmailFolderReferenceList.clear();

        WPMailAddressBooksFile addressBooksFile = null;
        WPMailCalendarsFile calendarsFile = null;

        try {
            File repositoryPath = this.getRepositoryPath();
            // Now load the addressbooks.csx file...
            File bookFile = new File(repositoryPath, "addressbooks.csx");
            addressBooksFile = new WPMailAddressBooksFile();
            addressBooksFile.initialize(bookFile);

            // Now load the calendars.csx file...
            File calendarFile = new File(repositoryPath, "calendars.csx");
            calendarsFile = new WPMailCalendarsFile();
            calendarsFile.initialize(calendarFile);
        } catch (IOException e) {
            logger.debug("Failed while loading the calendar or address book info", e);
            throw new DataRepositoryException("Failed while trying to retrieve the client folder list", e);
        }

        try {
            // Get the folder list from the client app
            FolderReference[] folderReferences = this.apiReference.getFolderList();

            // add address-book/calendar-based folder reference objects to our
            // list...
            WPMailFolderReference folderReference;
            StoredItemType itemType;
            // Each branch that sets a non-null itemType also sets this flag, so a value left over
            // from an earlier entry is never read.
            boolean exists = false;

            for (int x = 0; x < folderReferences.length; x++) {
                itemType = null;

                if (folderReferences[x].type.equals("addressbook")) {
                    itemType = StoredItemType.contacts;
                    // Check to ensure the address-book still exists...
                    exists = addressBooksFile.addressBookExists(folderReferences[x].name);
                } else if (folderReferences[x].type.equals("calendar")) {
                    itemType = StoredItemType.calendar;
                    // Check to ensure that the calendar still exists...
                    exists = calendarsFile.calendarExists(folderReferences[x].name);
                }

                if ((exists) && (itemType != null)) {
                    logger.debug("Adding a folder reference" + " of type: "
                            + itemType.getName() + " and name: "
                            + folderReferences[x].name);

                    // The name serves as both name and GUID, so setPersonalFolder's GUID
                    // comparison is a comparison of names.
                    folderReference = new WPMailFolderReference(folderReferences[x].name,
                            folderReferences[x].name, itemType);
                    this.wpmailFolderReferenceList.add(folderReference);
                }
            }
        } catch (RequestFailedException e) {
            logger.debug("Request failed", e);
            throw new DataRepositoryException("Failed while trying to retrieve the client folder list", e);
        }

        // ////////////////////////////////////////////////////////////////////////
        // Now go through our address books and calendars and add any that
        // aren't already in the list
        // ////////////////////////////////////////////////////////////////////////
        Vector bookNames = addressBooksFile.getBookNames();
        boolean found;
        WPMailFolderReference folderReference;
        String bookName;

        // Duplicates are detected by exact name and item type, whereas folderExists later matches
        // names ignoring case.
        for (int x = 0; x < bookNames.size(); x++) {
            bookName = (String) bookNames.elementAt(x);
            found = false;

            // Now see if the book already exists in the list...
            for (int y = 0; (!found) && (y < this.wpmailFolderReferenceList.size()); y++) {
                folderReference = (WPMailFolderReference) this.wpmailFolderReferenceList.elementAt(y);

                if (folderReference.getItemType() == StoredItemType.contacts) {
                    if (folderReference.getName().equals(bookName)) {
                        found = true;
                    }
                }
            }

            if (!found) {
                logger.debug("Did not find the book: " + bookName + " add it to the folder reference list...");
                folderReference = new WPMailFolderReference(bookName, bookName, StoredItemType.contacts);
                this.wpmailFolderReferenceList.add(folderReference);
            }
        }

        // Now do the same thing for calendars...
        Vector calendarNames = calendarsFile.getCalendarNames();
        String calendarName;

        for (int x = 0; x < calendarNames.size(); x++) {
            calendarName = (String) calendarNames.elementAt(x);
            found = false;

            // Now see if the calendar already exists in the list...
            for (int y = 0; (!found) && (y < this.wpmailFolderReferenceList.size()); y++) {
                folderReference = (WPMailFolderReference) this.wpmailFolderReferenceList.elementAt(y);

                if (folderReference.getItemType() == StoredItemType.calendar) {
                    if (folderReference.getName().equals(calendarName)) {
                        found = true;
                    }
                }
            }

            if (!found) {
                logger.debug("Did not find the calendar: " + calendarName + " add it to the folder reference list...");
                folderReference = new WPMailFolderReference(calendarName, calendarName, StoredItemType.calendar);
                this.wpmailFolderReferenceList.add(folderReference);
            }
        }
    }

    /**
     * Reads at most 5000 characters in a single read from the file RemoteServer names and returns
     * them as they are, so any trailing newline becomes part of the string isAvailable compares. A
     * missing file gives null, and so does an empty one: read returns -1, append throws and the
     * catch turns that into null.
     */
    private String getRemoteIOR() {
        File iorFile = RemoteServer.getIorFile();
        char[] buffer = new char[5000];
        FileReader fileReader;
        StringBuffer iorBuffer = new StringBuffer();
        int bytesRead = 0;

        try {
            if (iorFile.exists()) {
                fileReader = new FileReader(iorFile);
                bytesRead = fileReader.read(buffer);
                iorBuffer.append(buffer, 0, bytesRead);
                fileReader.close();
                return iorBuffer.toString();
            }
        } catch (Exception e) {
            logger.debug(
                    "An excception occurred while checking for the IOR",
                    e);
        }

        return null;
    }

    /**
     * Each call reloads addressbooks.csx, adds the name and writes the file back, so it sees
     * changes the client made since the last read. Any exception is wrapped.
     */
    private void addAddressBookToRepository(String folderName)
            throws DataRepositoryException {
        try {
            logger.debug("Adding address book: " + folderName);
            File repositoryPath = this.getRepositoryPath();
            // Now load the addressbooks.csx file...
            File booksFile = new File(repositoryPath, "addressbooks.csx");
            WPMailAddressBooksFile addressBooksFile = new WPMailAddressBooksFile();
            addressBooksFile.initialize(booksFile);

            // Add the new address book and save the file...
            addressBooksFile.addAddressBook(folderName);
            addressBooksFile.save(booksFile);
        } catch (Exception e) {
            throw new DataRepositoryException("An exception occurred while adding the address book: " + folderName, e);
        }
    }

    /**
     * Same read-modify-write as adding; only IOException is wrapped here, so other exceptions
     * propagate as they are.
     */
    private void deleteAddressBookFromRepository(String folderName)
            throws DataRepositoryException {
        try {
            File repositoryPath = this.getRepositoryPath();
            // Now load the addressbooks.csx file...
            File booksFile = new File(repositoryPath, "addressbooks.csx");
            WPMailAddressBooksFile addressBooksFile = new WPMailAddressBooksFile();
            addressBooksFile.initialize(booksFile);

            // Remove the address book and save the file...
            addressBooksFile.deleteAddressBook(folderName);
            addressBooksFile.save(booksFile);
        } catch (IOException e) {
            throw new DataRepositoryException(
                    "An exception occurred while deleting the address book: "
                            + folderName, e);
        }
    }

    /**
     * Read-modify-write of calendars.csx, mirroring addAddressBookToRepository; any exception is
     * wrapped.
     */
    private void addCalendarToRepository(String folderName) throws DataRepositoryException {
        try {
            logger.debug("Adding calendar: " + folderName);
            File repositoryPath = this.getRepositoryPath();
            // Now load the calendars.csx file...
            File calendarFile = new File(repositoryPath, "calendars.csx");
            WPMailCalendarsFile calendarsFile = new WPMailCalendarsFile();
            calendarsFile.initialize(calendarFile);

            // Add the new calendar and save the file...
            calendarsFile.addCalendar(folderName);
            calendarsFile.save(calendarFile);
        } catch (Exception e) {
            throw new DataRepositoryException(
                    "An exception occurred while adding the calendar: "
                            + folderName, e);
        }
    }

    /**
     * Read-modify-write of calendars.csx; only IOException is wrapped.
     */
    private void deleteCalendarFromRepository(String folderName)
            throws DataRepositoryException {
        try {
            File repositoryPath = this.getRepositoryPath();
            // Now load the calendars.csx file...
            File calendarFile = new File(repositoryPath, "calendars.csx");
            WPMailCalendarsFile calendarsFile = new WPMailCalendarsFile();
            calendarsFile.initialize(calendarFile);

            // Remove the calendar and save the file...
            calendarsFile.deleteCalendar(folderName);
            calendarsFile.save(calendarFile);
        } catch (IOException e) {
            throw new DataRepositoryException(
                    "An exception occurred while deleting the calendar: "
                            + folderName, e);
        }
    }

    /**
     * Null until initialize succeeds; while it is null, new File(null, name) resolves the .csx
     * names against the working directory.
     */
    private File getRepositoryPath() throws DataRepositoryException {
        // The path is obtained from the client app in initialize()...
        return this.wpmailRepositoryPath;
    }
}
