/*
 * Holds the Outlook connector's settings: a browser command, a user entity guid, a folder guid and
 * store guid for each of contacts, calendar and tasks, and a public folder guid. subInitialize
 * reads these fields from a Properties object, and subSerialize writes them back under the same
 * keys. It also maps a stored item type to a new Outlook item object. It provides one storage
 * directory under the user's home, created on first request and shared by every instance.
 */
package com.peltetix.server.connectors.outlook;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;
import java.util.Properties;

public class OutlookConfiguration extends ConnectorConfiguration {
    private static Logger logger = Logger.getLogger(OutlookConfiguration.class.getName());
    /**
     * Static and set lazily by getStorageDirectory, so every configuration instance gets the same
     * File once it has been computed.
     */
    private static File connectorStorageDirectory = null;

    private String browserCommand = null;
    private String userEntityGuid = null;
    private String publicFolderGuid = null;
    private String tasksFolderGuid = null;
    private String tasksStoreGuid = null;
    private String calendarFolderGuid = null;
    private String calendarStoreGuid = null;
    private String contactsFolderGuid = null;
    private String contactsStoreGuid = null;

    public String getUserEntityGuid() {
        return userEntityGuid;
    }

    public void setUserEntityGuid(String inValue) {
        userEntityGuid = inValue;
    }
    
    public static File getStorageDirectory() throws InvalidConfigurationException {
        // After the first call the cached File is returned with no further checks, even if the
        // directory is later removed.
        if (connectorStorageDirectory == null) {
            String userHomePath;

            userHomePath = System.getProperty("user.home");
            userHomePath = userHomePath.replace('\\', '/');

            connectorStorageDirectory = new File(userHomePath, "outlook-connector");
            if (!connectorStorageDirectory.isDirectory()) {
                connectorStorageDirectory.mkdirs();
                // Success is judged by exists() after the mkdirs call, not by the return value of
                // mkdirs.
                if (!connectorStorageDirectory.exists()) {
                    // The field is already assigned at this point, so a later call returns this
                    // File without trying to create it again.
                    throw new InvalidConfigurationException("Could not create the directory: " + connectorStorageDirectory.getPath());
                }
            }
            logger.debug("Connector storage directory: " + connectorStorageDirectory.getPath());
        }
        return connectorStorageDirectory;
    }

    /**
     * Instance-level access to the shared static directory, with the same creation and caching
     * rules.
     */
    public File getConnectorStorageDirectory() throws InvalidConfigurationException {
        return getStorageDirectory();
    }

    /**
     * @return a new instance of the correct implementation of SynchableItem
     */
    public SynchableItem getSynchableItemInstance(StoredItemType itemType) {
        // Types are compared by identity. Any type other than contacts, calendar or tasks, null
        // included, gives null, so callers must check the result.
        if (itemType == StoredItemType.contacts) {
            return new OutlookContactItem();
        } else if (itemType == StoredItemType.calendar) {
            return new OutlookCalendarItem();
        } else if (itemType == StoredItemType.tasks) {
            return new OutlookTaskItem();
        } else {
            return null;
        }
    }

    /**
     * @param inValue Sets the browserCommand field.
     * @throws InvalidConfigurationException if the value does not contain {url}
     */
    public void setBrowserCommand(String inValue) throws InvalidConfigurationException {
        // Example: "browser {url}" is accepted and "browser" is rejected. A null value throws
        // NullPointerException from indexOf rather than the configuration exception.
        if (inValue.indexOf("{url}") == -1) {
            throw new InvalidConfigurationException("The browserCommand must contain the string {url}");
        }
        browserCommand = inValue;
    }
    
    /**
     * @return Returns the browserCommand field.
     */
    public String getBrowserCommand() {
        return browserCommand;
    }

    /**
     * @param inValue Sets the publicFolderGuid field.
     */
    public void setPublicFolderGuid(String inValue) {
        publicFolderGuid = inValue;
    }
    
    /**
     * @return Returns the publicFolderGuid field.
     */
    public String getPublicFolderGuid() {
        return publicFolderGuid;
    }

    /**
     * @param inValue Sets the contactsFolderGuid field.
     */
    public void setContactsFolderGuid(String inValue) {
        contactsFolderGuid = inValue;
    }
    
    /**
     * @return Returns the contactsFolderGuid field.
     */
    public String getContactsFolderGuid() {
        return contactsFolderGuid;
    }

    /**
     * @param inValue Sets the calendarFolderGuid field.
     */
    public void setCalendarFolderGuid(String inValue) {
        calendarFolderGuid = inValue;
    }
    
    /**
     * @return Returns the calendarFolderGuid field.
     */
    public String getCalendarFolderGuid() {
        return calendarFolderGuid;
    }

    /**
     * @param inValue Sets the tasksFolderGuid field.
     */
    public void setTasksFolderGuid(String inValue) {
        tasksFolderGuid = inValue;
    }
    
    /**
     * @return Returns the tasksFolderGuid field.
     */
    public String getTasksFolderGuid() {
        return tasksFolderGuid;
    }

    /**
     * @param inValue Sets the tasksStoreGuid field.
     */
    public void setTasksStoreGuid(String inValue) {
        tasksStoreGuid = inValue;
    }
    
    /**
     * @return Returns the tasksStoreGuid field.
     */
    public String getTasksStoreGuid() {
        return tasksStoreGuid;
    }

    /**
     * @param inValue Sets the contactsStoreGuid field.
     */
    public void setContactsStoreGuid(String inValue) {
        contactsStoreGuid = inValue;
    }
    
    /**
     * @return Returns the contactsStoreGuid field.
     */
    public String getContactsStoreGuid() {
        return contactsStoreGuid;
    }

    /**
     * @param inValue Sets the calendarStoreGuid field.
     */
    public void setCalendarStoreGuid(String inValue) {
        calendarStoreGuid = inValue;
    }
    
    /**
     * @return Returns the calendarStoreGuid field.
     */
    public String getCalendarStoreGuid() {
        return calendarStoreGuid;
    }

    protected void subInitialize(Properties properties) throws InvalidConfigurationException {
        // The default applies only when the key is absent. Values read here do not pass through
        // setBrowserCommand, so the {url} check is not applied to them.
        browserCommand = properties.getProperty("browserCommand", "galeon {url}");
        // The property key differs from the field name. It must stay equal to the key used in
        // subSerialize, or a saved value will not be read back.
        userEntityGuid = properties.getProperty("evolutionUserEntityGuid");

        // Absent keys leave these fields null, and subSerialize then omits them again.
        contactsFolderGuid = properties.getProperty("contactsFolderGuid");
        contactsStoreGuid = properties.getProperty("contactsStoreGuid");
        tasksFolderGuid = properties.getProperty("tasksFolderGuid");
        tasksStoreGuid = properties.getProperty("tasksStoreGuid");
        calendarFolderGuid = properties.getProperty("calendarFolderGuid");
        calendarStoreGuid = properties.getProperty("calendarStoreGuid");

        publicFolderGuid = properties.getProperty("publicFolderGuid");
    }

    /**
     * The browser command is written unconditionally, because subInitialize's default keeps it
     * non-null. Properties rejects a null value with NullPointerException, so this relies on that
     * default.
     */
    protected void subSerialize(Properties properties) {
        properties.setProperty("browserCommand", browserCommand);
        // Null fields are skipped, so their keys stay absent. A save followed by subInitialize
        // reads them back as null.
        if (userEntityGuid != null) {
            properties.setProperty("evolutionUserEntityGuid", userEntityGuid);
        }
        if (contactsFolderGuid != null) {
            properties.setProperty("contactsFolderGuid", contactsFolderGuid);
        }
        if (contactsStoreGuid != null) {
            properties.setProperty("contactsStoreGuid", contactsStoreGuid);
        }
        if (calendarFolderGuid != null) {
            properties.setProperty("calendarFolderGuid", calendarFolderGuid);
        }
        if (calendarStoreGuid != null) {
            properties.setProperty("calendarStoreGuid", calendarStoreGuid);
        }
        if (tasksFolderGuid != null) {
            properties.setProperty("tasksFolderGuid", tasksFolderGuid);
        }
        if (tasksStoreGuid != null) {
            properties.setProperty("tasksStoreGuid", tasksStoreGuid);
        }
        if (publicFolderGuid != null) {
            properties.setProperty("publicFolderGuid", publicFolderGuid);
        }
    }
}
