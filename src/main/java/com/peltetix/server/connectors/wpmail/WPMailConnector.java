package com.peltetix.server.connectors.wpmail;

import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseConnector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorVersion;
import com.peltetix.server.connectors.DataRepository;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.interfaces.ConfigurationDialog;
import com.peltetix.server.connectors.interfaces.ExtendedConfiguration;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

public class WPMailConnector extends BaseConnector 
		implements ExtendedConfiguration, ActionListener {

	//
	//	Constants
	private static final	String	connectorVersion = "3.2.001";
	private static final	String	connectorApplication = "Word Perfect MAIL";
	private static final	String	trademarkString = "Word Perfect MAIL is a registered trademark of Corel, Inc.";
	
	//
	//	Class logger
	private static Logger logger =
		Logger.getLogger(WPMailConnector.class.getName());
	

	//
	//	Member variables
	private WPMailDataRepository	dataRepository = null;
	private GraphicalInterface	graphicalInterface = null;

	private Vector basicPanes = null;
	private Vector advancedPanes = null;
	private JComboBox calendarFolderList = null;
	private JComboBox contactFolderList = null;
	private JButton	refreshFolderListButton = null;
	private JCheckBox alternateApplescriptExecution = null;
	
	private WPMailConfiguration storedConfiguration = null;
	
	
	public WPMailConnector() {
		super();
	}


	/**
	*	This method is called to retrieve the name of the application which this connector
	*		is designed to provide access to.  This is only used in the type of application
	*		that this connector connects to, not the connector itself.
	*	@return Returns a human-readable application name.
	*/
	public String	getApplicationName() {
		return connectorApplication;
	}

	/**
	*	This method is called in order to retrieve the trademark statements
	*		as they would normally appear.  This is generally regarding the application
	*		this connector is for, not the connector itself.
	*	@return Returns the trademark string to display as intended by the application
	*		vendor.
	*	@see getApplicationName()
	*/
	public String	getApplicationTrademarkString() {
		return trademarkString;
	}

	/**
	*	Return the flag whether the application requires a restart after the folders are changed.
	*	@return Returns whether the application requires a restart.
	*/
	protected boolean folderChangeRequiresAppRestart() {
		return true;
	}

	/**
	*	Overridden method.  Used to instantiate the connector interface - the line between the
	*		connectors specific user interface and the server.
	*	@return Returns the ConnectorInterface object which to use for interfacing with the user.
	*/
	public ConnectorInterface getConnectorInterface() {
		if (graphicalInterface == null) {
			logger.debug("Creating the graphical interface...");
			// Created lazily once; every later call returns this same interface.
			graphicalInterface = new WPMailGraphicalInterface(this, true);
		}
		return graphicalInterface;
	}

	/**
	*	Overridden method.  Creates if necessary and returns the data repository object
	*		used by this connector.
	*	@return Returns the DataRepository object which this connector uses.
	*/
	public DataRepository getDataRepository() {
		if (dataRepository == null) {
			// Created lazily once; the dialog methods read the field directly and rely on this
			// call having run.
			dataRepository = new WPMailDataRepository(this);
		}
		return dataRepository;
	}

	/**
	*	Overridden method.  Creates a new WPMail format converter.
	*	@see com.peltetix.server.connectors.wpmail.WPMailFormatConverter
	*/
	public FormatConverter getFormatConverter() {
		return new WPMailFormatConverter();
	}


	public boolean supportsItemXmlStorage() {
		return true;
	}


	/**
	*	Returns the version string for this connector.
	*/
	public String getVersion() {
		return connectorVersion;
	}


	/**
	*	Main function for running in standalone mode for debug purposes.
	*/
	public static void main(String[] args) {
		WPMailContactItem tempItem = new WPMailContactItem();
		
		//
		//		Set up the logger
		try {
			File storageDirectory = WPMailConfiguration.getStorageDirectory();
			File propertiesDirectory = new File(storageDirectory, "properties");
			if (!propertiesDirectory.exists()) {
				propertiesDirectory.mkdir();
			}
			File logDirectory = new File(storageDirectory, "logs");
			if (!logDirectory.exists()) {
				logDirectory.mkdir();
			}
			
			File newPropertiesFile = new File(propertiesDirectory, "log4j.properties");
			System.out.println("Checking for the properties file: " + newPropertiesFile.getPath());
			
			// A zero-length file counts as missing, so a copy that broke off partway is rewritten
			// on the next run.
			if (!newPropertiesFile.exists() || newPropertiesFile.length() == 0) {
				//
				//	File has not been copied out of the jar.  Copy the log4j 
				//		properties file out and drop it into the appropriate directory.
				System.out.println("Properties file doesn't exist...");
				ClassLoader classLoader = tempItem.getClass().getClassLoader();
				URL log4jTemplate = classLoader.getResource("log4j.template");
				if (log4jTemplate == null) {
					//	Now we'll ditch.
					throw new Exception("The log4j properties template was not found...");
				}
				
				// getPath of a resource URL is percent-encoded, so spaces appear as %20 until
				// decoded. The file prefixes are stripped for the cases the decoded path still
				// carries one. A template inside a jar decodes to a path that does not exist, and
				// the exception below is thrown.
				String log4jPath = 
					URLDecoder.decode(log4jTemplate.getPath());
				if (log4jPath.startsWith("file://")) {
					log4jPath = log4jPath.substring("file://".length());
				}
				if (log4jPath.startsWith("file:")) {
					log4jPath = log4jPath.substring("file:".length());
				}
				
				File templateFile = new File(log4jPath);
				if (!templateFile.exists()) {
					throw new Exception(
							"Could not access properties file with URL: " 
							+ templateFile.getPath());
				}
				char[] buffer = new char[1024];
				int bytesRead = 0;
				StringBuffer tempBuffer = new StringBuffer();
				BufferedReader reader = new BufferedReader(new FileReader(templateFile));
				while ((bytesRead = reader.read(buffer, 0, 1024)) > 0) {
					tempBuffer.append(buffer, 0, bytesRead);
				}
				reader.close();
				
				//	Inject the user log directory path.
				int index = tempBuffer.toString().indexOf("@LOG_DIRECTORY@");
				// Only the first placeholder is replaced, and one at position 0 is skipped since
				// the test is greater than zero. Backslashes become forward slashes because log4j
				// property values treat a backslash as an escape.
				if (index > 0) {
					tempBuffer.replace(index, 
							index + "@LOG_DIRECTORY@".length(),
							logDirectory.getPath().replace('\\', '/'));
				}
				
				newPropertiesFile.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(newPropertiesFile));
				writer.write(tempBuffer.toString());
				writer.close();
				System.out.println("Wrote the log4j properties file.");
			}
			PropertyConfigurator.configure(newPropertiesFile.getPath());
		}
		catch	(Exception e) {
			e.printStackTrace();
			BasicConfigurator.configure();
		}
		
		//
		//	Test the execution.
		WPMailConnector connector = new WPMailConnector();
		try	{
			connector.initialize();
		}
		catch	(Exception e) {
			// Initialization failure is logged only; run() still executes.
			logger.error("An exception occurred while initializing.", e);
		}

		connector.run();

		logger.debug("Thread finished running... exiting.");
		// Forces exit so Swing or worker threads cannot keep the JVM alive.
		System.exit(0);
	} 

	public void handleConnectorUpgrade(ConnectorVersion lastVersion, ConnectorVersion currentVersion) throws ConnectorException {
		//
		//	There is no upgrade handling to manage here.
	}
	
	public void launchBrowser(String urlParam, ConnectorInterface connectorInterface, ConnectorConfiguration configuration) {
		try {
			StringBuffer browserCommand = new StringBuffer("");
			RegistryKey browserKey = RegistryKey.LOCAL_MACHINE.openSubKey("SOFTWARE\\Classes\\http\\shell\\open\\command");
			RegistryKeyValues keyValues = new RegistryKeyValues(browserKey);
			// The empty name reads the key's default value, which holds the open command.
			Object tempBrowserCommand = keyValues.get("");
			browserCommand.append(tempBrowserCommand.toString());
			
			// The registry command normally holds a %1 placeholder for the URL; only the first one
			// is replaced. Without one the URL goes at the end after a space.
			int index = browserCommand.toString().indexOf("%1");
			if (index > -1) {
				browserCommand.replace(index, index + "%1".length(), urlParam);
			}
			else {
				browserCommand.append(" " + urlParam);
			}
			
			logger.debug("Executing command: " + browserCommand);
			// The command string is split on whitespace by exec, so a browser path with spaces
			// that is not quoted in the registry will not start.
			Runtime.getRuntime().exec(
					browserCommand.toString());
		}
		catch	(Exception e) {
			logger.debug("Could not open the browser registry key: HKEY_LOCAL_MACHINE\\SOFTWARE\\Classes\\http\\shell\\open\\command", e);
			connectorInterface.handleMessage("Could not start the default browser!");
		}
	}
	
	
	/**
	*	Gets a Vector of Swing user interface objects in the connector configuration advanced tab.
	*/
	public Vector getAdvancedPanes() {
		// Built once and cached; the combo boxes and refresh button exist only after this call, so
		// showDialog and actionPerformed depend on it having run first.
		if (advancedPanes == null) {
			advancedPanes = new Vector();
			JLabel tempLabel = null;
			JPanel tempPane = null;
			final int componentSpacing = 20;
			final int labelSpacing = 5;

			//
			//	Unused pane, it is never added to the list
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			tempLabel = null;

			//
			//	Refresh button for the folder lists.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			tempLabel = null;
			refreshFolderListButton = new JButton("Refresh Address Book and Calendar Lists");
			// This connector handles the button click itself in actionPerformed, which compares
			// the source against this field.
			refreshFolderListButton.addActionListener(this);
			tempPane.add(refreshFolderListButton);
			advancedPanes.add(tempPane);

			advancedPanes.add(Box.createVerticalGlue());
			
			//
			//	Personal address book label and combo box.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			tempLabel = new JLabel("Personal Address Book:");
			contactFolderList	= new JComboBox();
			tempLabel.setLabelFor(contactFolderList);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(contactFolderList);
			advancedPanes.add(tempPane);

			//
			//	Spacing
			advancedPanes.add(Box.createVerticalGlue());
			
			//
			//	Personal calendar label and combo box.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			tempLabel = new JLabel("Personal Calendar:");
			calendarFolderList	= new JComboBox();
			tempLabel.setLabelFor(calendarFolderList);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(calendarFolderList);
			advancedPanes.add(tempPane);
			

			//
			//	Spacing
			advancedPanes.add(Box.createVerticalGlue());
		}

		return advancedPanes;
	}

	/**
	*	Gets a Vector of Swing user interface objects in the connector configuration basic tab.
	*/
	public Vector getBasicPanes() {
		return null;
	}

	/**
	*	Handles an arbitrary event in the configuration dialog.
	*/
	public void handleEvent(java.awt.event.ActionEvent event) {
	}

	/**
	*	Shows the connector configuration dialog with the current connector 
	*		settings.
	*	@param	inConfig	The connector configuration.
	*/
	public void showDialog(ConnectorConfiguration inConfig) {
		// The cast throws ClassCastException for any other configuration type. The configuration
		// is kept so a later refresh can re-read its GUIDs.
		WPMailConfiguration configuration = (WPMailConfiguration)inConfig;
		logger.debug("Showing the configuration...");
		storedConfiguration = configuration;
		
		//
		//	Populate the two folder lists
		populatePersonalFolderList(configuration, calendarFolderList, contactFolderList);
	}


	/**
	*	Return whether this connector supports items that are x days old.
	*	@return TRUE if the connector supports synchronizing items x days old.
	*/
	public boolean supportsOldAppointmentsRange() {
		return true;
	}


	/**
	*	Updates the connector configuration object based on the user input in 
	*		the configuration dialog.  If the input is invalid, make sure you have
	*		some sort of error showing to the user, then return false.
	*	@param	inConfig	The connector configuration.
	*	@param	errorMessage	Receives an explanation if the input is invalid.
	*	@return	TRUE if the configuration has changed and should be saved, otherwise false.
	*/
	public boolean updateConfiguration(ConnectorConfiguration inConfig, StringBuffer errorMessage) {
		logger.debug("Updating the extended configuration...");
		WPMailConfiguration configuration = (WPMailConfiguration)inConfig;

		//
		//	Get the current allowed personal folder information
		Vector calendarFolders = new Vector();
		Vector contactsFolders = new Vector();
		WPMailFolderReference folderReference = null;
		try	{
			// The repository must already exist when this runs; it is created only by
			// getDataRepository, and a null here falls into no catch clause.
			dataRepository.getAllowedPersonalFolders(calendarFolders, contactsFolders, true);
		}
		catch	(DataRepositoryException e) {
			logger.debug("An exception occurred while getting the list of allowed personal folders.", e);
			// If the folder lists cannot be read, the dialog is accepted with the configuration
			// unchanged and the error is only logged.
			return true;
		}
		
		//
		//	Determine the selected personal contacts folder and update it to the configuration 
		//		and the data repository.
		try {
			folderReference = validatePersonalFolderSelection(
					configuration,
					contactFolderList, 
					contactsFolders, 
					StoredItemType.contacts, 
					errorMessage);
			// Null means the selection was rejected and errorMessage already says why; returning
			// false with the advanced tab showing keeps the dialog open for another try.
			if (folderReference == null) {
				graphicalInterface.setActiveConfigurationTab(
						ConfigurationDialog.ADVANCED_TAB);
				return false;
			}
			
			configuration.setPersonalContactsFolderGUID(
					folderReference.getGUID());
			// The repository is updated for contacts right away, before the calendar choice is
			// checked, so a rejected calendar choice still leaves the new contacts folder set in
			// the repository.
			dataRepository.setPersonalFolder(
					folderReference, StoredItemType.contacts);
		}
		catch	(Exception e) {
			logger.debug("An exception occurred while updating the chosen personal folder for type: " + StoredItemType.contacts + ".", e);
			return true;
		}
		
		//
		//	Determine the selected personal calendar folder and update it to the configuration.
		try {
			folderReference = validatePersonalFolderSelection(
					configuration, 
					calendarFolderList, 
					calendarFolders, 
					StoredItemType.calendar, 
					errorMessage);
			if (folderReference == null) {
				graphicalInterface.setActiveConfigurationTab(
						ConfigurationDialog.ADVANCED_TAB);
				return false;
			}

			//	Set both calendar and tasks GUIDs to the same folder
			configuration.setPersonalCalendarFolderGUID(
					folderReference.getGUID());
			// Tasks get no list of their own; they always follow the calendar folder.
			configuration.setPersonalTasksFolderGUID(
					folderReference.getGUID());
			
			return true;
		}
		catch	(Exception e) {
			logger.debug("An exception occurred while updating the chosen personal folder for type: " + StoredItemType.calendar + ".", e);
			// Failures after validation are logged and the dialog still reports the configuration
			// as changed.
			return true;
		}
	}

	/**
	*	Updates the appropriate lists with the current contact and calendar folders.
	*
	*	@param configuration The connector configuration.
	*	@param calendarListBox The combo box listing the calendar folders.
	*	@param contactListBox The combo box listing the contact folders.
	*/
	private void populatePersonalFolderList(
			WPMailConfiguration configuration,
			JComboBox calendarListBox, 
			JComboBox contactListBox) {
		try {
			Vector calendarFolderList = new Vector();
			Vector contactFolderList = new Vector();
			dataRepository.getAllowedPersonalFolders(
					calendarFolderList, contactFolderList, true);
			logger.debug("Calendar folders: " + calendarFolderList.size() + " contact folders: " + contactFolderList.size());

			//
			//	Populate the lists
			populatePersonalFolderList(
					calendarFolderList, 
					calendarListBox,
					configuration.getPersonalCalendarFolderGUID());
			populatePersonalFolderList(
					contactFolderList, 
					contactListBox,
					configuration.getPersonalContactsFolderGUID());
		}
		catch	(Exception e) {
			logger.debug("Could not populate the folder list due to an exception.", e);
			// Any failure disables both boxes; they are enabled again only by a later successful
			// fill with a nonempty list.
			calendarListBox.setEnabled(false);
			contactListBox.setEnabled(false);
		}
	}
	
	
	/**
	 * Empty input disables the box and returns with it cleared; a GUID not among the allowed
	 * folders leaves the box on whatever item it selects by default.
	 */
	private void populatePersonalFolderList(
			Vector allowedFolders, 
			JComboBox listBox, 
			String selectedFolderGuid) {
		//
		//	Clear the list box; it is disabled if there are no folders.
		listBox.removeAllItems();
		Vector listItems = new Vector();
		String selectedText = null;
		
		if (allowedFolders.size() == 0) {
			listBox.setEnabled(false);
			return;
		}
		listBox.setEnabled(true);

		//
		//	Loop through and add the values 1 by 1
		WPMailFolderReference selectedFolder = null;
		for (int x = 0; x < allowedFolders.size(); x++) {
			WPMailFolderReference folderReference = (WPMailFolderReference)allowedFolders.elementAt(x);
			// When several folders share the GUID, the last one wins.
			if (selectedFolderGuid != null
					&& selectedFolderGuid.equals(folderReference.getGUID())) {
				selectedFolder = folderReference;
			}
			listItems.add(folderReference);
		}

		//
		//	Insert the items into the list box.
		for (int x = 0; x < listItems.size(); x++) {
			listBox.insertItemAt(listItems.elementAt(x), x);
		}

		//
		//	Set the currently selected folders if any
		if (selectedFolder != null) {
			// The selection uses the matching object from this list, so the combo box finds it by
			// identity or equals.
			listBox.setSelectedItem(selectedFolder);
		}
	}

	/**
	*	Validates that a new folder has been selected for the specified stored item type.
	*	@param configuration The connector configuration.
	*	@param listBox The listbox containing this item (in the pane).
	*	@param allowedFolders A Vector of WPMailFolderReference objects that the user can select.
	*	@param itemType The stored item type.
	*	@param errorMessage If the return value is NULL - an explanation of what went awry.
	*	@return Returns the selected folder reference, or NULL if the selection is invalid.
	*/
	private WPMailFolderReference validatePersonalFolderSelection(
			WPMailConfiguration configuration,
			JComboBox listBox, 
			Vector allowedFolders, 
			StoredItemType itemType, 
			StringBuffer errorMessage) {
		
		WPMailFolderReference personalFolderReference = null;
		try {
			// A null list returns null without filling errorMessage, so the caller reports no
			// reason.
			if (allowedFolders == null) {
				return personalFolderReference;
			}
			
			//	Make sure they've entered valid information.
			WPMailFolderReference selectedItem = 
				(WPMailFolderReference)listBox.getSelectedItem();
			if (selectedItem == null) {
				if (itemType == StoredItemType.contacts) {
					errorMessage.append("You must select a Personal Address Book Group.");
				}
				else {
					errorMessage.append("You must select a Personal iCal Calendar.");
				}
				return null;
			}
			
			logger.debug("The select personal: " + itemType.getName() + " folder is: " + selectedItem.getName());
			boolean found = false;
			for (int x = 0; x < allowedFolders.size(); x++) {
				WPMailFolderReference currentReference = 
					(WPMailFolderReference)allowedFolders.elementAt(x);
				// Matching is by GUID only, because the combo box may hold an object from an older
				// refresh; the returned reference comes from the fresh list.
				if (selectedItem.getGUID().equals(currentReference.getGUID())) {
					found = true;
					personalFolderReference = currentReference;
				}
			}
			
			// This catches a folder that disappeared between filling the list and pressing OK.
			if (!found) {
				errorMessage.append("The selected personal " + itemType.getName() + " folder has been deleted or renamed.  Please try again.");
				return null;
			}
			return personalFolderReference;
		}
		catch	(Exception e) {
			logger.error("An unexpected error occurred.", e);
			graphicalInterface.handleError(
					3, 
					"An unexpected error occurred while communicating with Outlook.  " +
					"Please check your error logs for details or contact support@vendor.example " +
					"for assistance.");
			return null;
		}
	}
	
	
	/*
	 * 	Handle an action event.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// storedConfiguration is set only by showDialog; a refresh before that passes null and
		// fails inside the populate call's try block, which disables both lists.
		if (e.getSource() == refreshFolderListButton) {
			populatePersonalFolderList(storedConfiguration, calendarFolderList, contactFolderList);
		}
	}

}
