/*
 * Adds the OS X connector's settings to ConnectorConfiguration: a flag for the applescript
 * execution mechanism and the GUIDs of the personal contacts, calendar and tasks folders.
 * subInitialize reads them from a Properties set and subSerialize writes them back under the same
 * keys, so the two methods must stay in step. getSynchableItemInstance builds a new item for a
 * stored type, taking the application version from OSXDataRepository. The storage directory sits
 * in a static field, so every configuration in the process sees the same one.
 */
package com.peltetix.server.connectors.osx;

import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;
import java.util.Properties;

/**
 *  The OSXConfiguration class extends the ConnectorConfiguration class with the
 *  personal Address Book group and iCal calendars and the applescript execution mechanism.
 */
public class OSXConfiguration extends ConnectorConfiguration {

    /**
     * Shared by all configurations and computed once.
     */
    private static File connectorStorageDirectory = null;

    /**
     * Defaults to true, and subInitialize also gives true when the key is absent, so only an
     * explicit false turns it off.
     */
    private boolean alternateApplescriptExecution = true;

    /**
     * Stays null until set or read, and subSerialize writes no key for a null GUID.
     */
    private String personalContactsFolderGUID = null;

    private String personalCalendarFolderGUID = null;

    private String personalTasksFolderGUID = null;

    /**
     *  Static method used to get the location of the OS X connector storage directory
     */
    public static File getStorageDirectory() throws InvalidConfigurationException {
        // Built on the first call only; later calls return the cached File without looking at the
        // disk again.
        if(connectorStorageDirectory == null) {
            connectorStorageDirectory = new File(System.getProperty("user.home"), "Documents/XC Connect for OS X");

            // mkdirs also creates missing parent folders; its return value is ignored and success
            // is judged by exists afterwards.
            if(connectorStorageDirectory.isDirectory() == false) {
                connectorStorageDirectory.mkdirs();
                if(connectorStorageDirectory.exists() == false) {
                    throw new InvalidConfigurationException("Could not create the directory: " + connectorStorageDirectory.getPath());
                }
            }
        }

        return connectorStorageDirectory;
    }

    public File getConnectorStorageDirectory() throws InvalidConfigurationException {
        return OSXConfiguration.getStorageDirectory();
    }

    public void setAlternateApplescriptExecution(boolean inValue) {
        alternateApplescriptExecution = inValue;
    }

    public boolean getAlternateApplescriptExecution() {
        return alternateApplescriptExecution;
    }

    public String getPersonalContactsFolderGUID() {
        return personalContactsFolderGUID;
    }

    public void setPersonalContactsFolderGUID(String inValue) {
        personalContactsFolderGUID = inValue;
    }

    public String getPersonalCalendarFolderGUID() {
        return personalCalendarFolderGUID;
    }

    public void setPersonalCalendarFolderGUID(String inValue) {
        personalCalendarFolderGUID = inValue;
    }

    public String getPersonalTasksFolderGUID() {
        return personalTasksFolderGUID;
    }

    public void setPersonalTasksFolderGUID(String inValue) {
        personalTasksFolderGUID = inValue;
    }

    /**
     *  Returns a new item of the type, made for the application versions the repository read.
     */
    public SynchableItem getSynchableItemInstance(StoredItemType inType) {
        // Types are compared by identity; any type other than these three falls through to the
        // null at the end, which callers must handle.
        if(inType == StoredItemType.calendar) {
            // OSXCalendarItem's constructor takes this version but does not use it.
            return new OSXCalendarItem(OSXDataRepository.getIcalVersion());
        }
        else if(inType == StoredItemType.tasks) {
            return new OSXTaskItem(OSXDataRepository.getIcalVersion());
        }
        else if(inType == StoredItemType.contacts) {
            return new OSXContactItem(OSXDataRepository.getAddressBookVersion());
        }

        return null;
    }

    protected void subInitialize(Properties inProperties) throws InvalidConfigurationException {
        // Anything but a case-insensitive "false" counts as true: "FALSE" gives false, while "no",
        // "0" or a missing key give true.
        alternateApplescriptExecution = !"false".equalsIgnoreCase(inProperties.getProperty("AlternateScriptExecution"));
        // The current field value is the default, so a missing key leaves the GUID as it was.
        personalContactsFolderGUID = inProperties.getProperty("PersonalContactsFolderGUID", personalContactsFolderGUID);
        personalCalendarFolderGUID = inProperties.getProperty("PersonalCalendarFolderGUID", personalCalendarFolderGUID);
        personalTasksFolderGUID = inProperties.getProperty("PersonalTasksFolderGUID", personalTasksFolderGUID);
    }

    protected void subSerialize(Properties inProperties) {
        inProperties.setProperty("AlternateScriptExecution", alternateApplescriptExecution ? "true" : "false");
        // Null GUIDs are skipped because Properties, a Hashtable, throws NullPointerException on a
        // null value.
        if(personalContactsFolderGUID != null) {
            inProperties.setProperty("PersonalContactsFolderGUID", personalContactsFolderGUID);
        }
        if(personalCalendarFolderGUID != null) {
            inProperties.setProperty("PersonalCalendarFolderGUID", personalCalendarFolderGUID);
        }
        if(personalTasksFolderGUID != null) {
            inProperties.setProperty("PersonalTasksFolderGUID", personalTasksFolderGUID);
        }
    }
}
