package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;
import java.util.Properties;

/**
 * Holds the three personal folder GUIDs and carries them to and from the stored properties.
 */
public class WPMailConfiguration extends ConnectorConfiguration {

	//
	//	Class logger
	private static Logger logger =
		Logger.getLogger(WPMailConfiguration.class.getName());
	

	//
	//	Member variables
	private static File	connectorStorageDirectory = null;
	private String		personalContactsFolderGUID = null;
	private String		personalCalendarFolderGUID = null;
	private String		personalTasksFolderGUID = null;

	public WPMailConfiguration() {
		super();
	}


	public void	setPersonalCalendarFolderGUID(String inValue) { 
		personalCalendarFolderGUID = inValue;
	}
	public String getPersonalCalendarFolderGUID() { 
		return personalCalendarFolderGUID;
	}
	public void setPersonalContactsFolderGUID(String inValue) { 
		personalContactsFolderGUID = inValue; 
	}
	public String getPersonalContactsFolderGUID() { 
		return personalContactsFolderGUID; 
	}
	public void	setPersonalTasksFolderGUID(String inValue) { 
		personalTasksFolderGUID = inValue; 
	}
	public String getPersonalTasksFolderGUID() { 
		return personalTasksFolderGUID; 
	}
	

	/**
	*	Returns the directory in the user's home directory where the connector stores
	*		synchronized files, creating it if necessary.
	*	@return Returns the connector storage directory.
	*	@exception InvalidConfigurationException If a valid directory could not be returned.
	*/
	public static File getStorageDirectory() throws InvalidConfigurationException {
		// The path is resolved once per JVM and cached in a static field, so every configuration
		// instance shares it; a change to user.home after the first call has no effect.
		if (connectorStorageDirectory == null) {
			connectorStorageDirectory = new File(
					System.getProperty("user.home"),
					"/XC Connect for Word Perfect MAIL");
			// An existing directory is reused as is; the exception comes only when mkdirs leaves
			// nothing at the path, so a plain file already sitting there passes this check.
			if (!connectorStorageDirectory.isDirectory()) {
				connectorStorageDirectory.mkdirs();
				if (!connectorStorageDirectory.exists()) {
					throw new InvalidConfigurationException(
							"Could not create the directory: " + connectorStorageDirectory.getPath());
				}
			}
		}
		return connectorStorageDirectory;
	}


	/**
	*	Overridden from the parent class.
	*/
	public File getConnectorStorageDirectory() throws InvalidConfigurationException {
		return getStorageDirectory();
	}

	/**
	*	Overridden from the parent class.
	*/
	public SynchableItem getSynchableItemInstance(StoredItemType itemType) {
		// Tasks have no item class here and fall through to null along with any other type, so
		// callers must handle a null item.
		if (itemType == StoredItemType.contacts) {
			return new WPMailContactItem();
		}
		else if (itemType == StoredItemType.calendar) {
			return new WPMailCalendarItem();
		}
		return null;
	}


	/**
	*	Subinitializes the abstract ConnectorConfiguration objet from the specified properties.
	*		Initialization of the configuration should occur here.  
	*	@param properties The Properties object from which to read variables.
	*	@throws InvalidConfigurationException If the configuration is invalid in some way
	*		(for example, a required variable does not exist, or the user changes some value
	*		 through the API).
	*/
	protected void	subInitialize(Properties properties) throws InvalidConfigurationException {
		//
		//	Get the personal folder GUID variables
		personalContactsFolderGUID = properties.getProperty("PersonalContactsFolderGUID");
		// A key absent from the properties sets the field to null, wiping any value set earlier
		// through a setter.
		personalCalendarFolderGUID = properties.getProperty("PersonalCalendarFolderGUID");
		personalTasksFolderGUID = properties.getProperty("PersonalTasksFolderGUID");
	}

	/**
	*	Store the sub-classes variables into the specified properties object.  
	*
	*	@param properties The Properties object in which to write variables.
	*/
	protected void	subSerialize(Properties properties) {
		//
		//	Save the personal folder GUID variables
		if (personalContactsFolderGUID != null) {
			// Null GUIDs are skipped rather than written, so a later subInitialize reads them back
			// as null again.
			properties.setProperty("PersonalContactsFolderGUID", personalContactsFolderGUID);
		}
		if (personalCalendarFolderGUID != null) {
			properties.setProperty("PersonalCalendarFolderGUID", personalCalendarFolderGUID);
		}
		if (personalTasksFolderGUID != null) {
			properties.setProperty("PersonalTasksFolderGUID", personalTasksFolderGUID);
		}
	}

}
