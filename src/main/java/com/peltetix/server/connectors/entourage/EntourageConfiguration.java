package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;
import java.util.Properties;

/**
 *  The EntourageConfiguration class extends the ConnectorConfiguration class
 *  Defining extra fields that the connector needs to function
 */

public class EntourageConfiguration extends ConnectorConfiguration {

    private static Logger logger = Logger.getLogger( com.peltetix.server.connectors.entourage.EntourageConfiguration.class.getName() );

    /**
     * Shared by all configurations and computed once; the check-then-set below is not
     * synchronized.
     */
    private static File connectorStorageDirectory = null;

    private boolean alternateApplescriptExecution = true;

    private String personalCategoryID = null;

    /**
     *  Static method used to get the location of the Entourage connector storage directory
     */
    public static File getStorageDirectory() throws InvalidConfigurationException {
        if(connectorStorageDirectory == null) {
            // Resolved under the user's home directory.
            connectorStorageDirectory = new File(System.getProperty("user.home"), "Documents/XC Connect for Entourage");

            if(connectorStorageDirectory.isDirectory() == false) {
                // The result of mkdirs is ignored; exists is checked instead, so a plain file at
                // that path passes the check and is returned.
                connectorStorageDirectory.mkdirs();
                if(connectorStorageDirectory.exists() == false) {
                    throw new InvalidConfigurationException("Could not create the directory: " + connectorStorageDirectory.getPath());
                }//if we failed to create the directory
            }//if the directory didn't exist
        }//if we haven't already set the directory

        return connectorStorageDirectory;
    }

    /**
     *  Method used to get the connector storage directory for this configuration
     */
    public File getConnectorStorageDirectory() throws InvalidConfigurationException {
        return EntourageConfiguration.getStorageDirectory();
    }

    /**
     *  Method used to set if Applescript should be executed using the alternate execution mechanism
     */
    public void setAlternateApplescriptExecution(boolean inValue) {
        alternateApplescriptExecution = inValue;
    }

    /**
     *  Method used to get if Applescript should be executed using the alternate execution mechanism
     */
    public boolean getAlternateApplescriptExecution() {
        return alternateApplescriptExecution;
    }

    /**
     *  Method used to get the Id for the category that synchs differently from the others
     */
    public String getPersonalCategoryID() {
        return personalCategoryID;
    }

    /**
     * Method used to set the Id for the category that synchs differently from the others
     */
    public void setPersonalCategoryID(String inValue) {
        personalCategoryID = inValue;
    }


    /**
     *  Implementaton of the abstract method used to get an instance of
     *  a synchable item for a specified type.  This must be implemented
     *  by classes that extend ConnectorConfiguration if you are using the
     *  StandardConnectorSession class
     */
    public SynchableItem getSynchableItemInstance(StoredItemType inType) {
        // Types other than calendar, tasks and contacts give null.
        if(inType == StoredItemType.calendar)
        {
            return new CalendarItem();
        }//if we are getting a calendar item
        else if(inType == StoredItemType.tasks)
        {
            return new TaskItem();
        }//if we are getting a task item
        else if(inType == StoredItemType.contacts)
        {
            return new ContactItem();
        }//if we are getting a contact item

        return null;
    }


    // implementation of methods of parent class

    /**
     *  Method to read all of the attributes associated with this
     *  object from a property bag
     */
    protected void subInitialize(Properties inProperties) throws InvalidConfigurationException {
        String value = inProperties.getProperty("AlternateScriptExecution");

        //get the alternate script execution mechanism if it exists
        if(value != null && value.equalsIgnoreCase("false"))
        {
            this.alternateApplescriptExecution = false;
        }//if the alternate execution was turned off
        else
        {
            this.alternateApplescriptExecution = true;
        }//else we need to use the alternate script execution

        //get the personal category id, if we have one
        value = inProperties.getProperty("PersonalCategoryID");
        // A missing property leaves any earlier personal category id unchanged.
        if(value != null)
        {
            personalCategoryID = value;
        }//if we have a value for this

        return;
    }

    /**
     *  Method to write all of the attributes associated with
     *  this object into a property bag
     */
    protected void subSerialize(Properties inProperties) {
        // Always written, so a saved configuration round-trips through subInitialize.
        if(alternateApplescriptExecution == true)
        {
            inProperties.setProperty("AlternateScriptExecution", "true");
        }//if we need to use the alternate script execution method
        else
        {
            inProperties.setProperty("AlternateScriptExecution", "false");
        }//else we don't need to use the alternate script execution method

        // Omitted when unset, so reading it back leaves the field null.
        if(personalCategoryID != null)
        {
            inProperties.setProperty("PersonalCategoryID", personalCategoryID);
        }//if we have a personl category ID
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }

    }
}
