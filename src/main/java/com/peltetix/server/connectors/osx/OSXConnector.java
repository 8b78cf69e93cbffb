package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.common.ApplicationVersion;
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
import com.peltetix.server.connectors.interfaces.OSXGraphicalInterface;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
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

/**
 * The main class for starting the OS X connector.  This handles
 * setting up the graphical interface, as well as storing the
 * current configuration, etc.
 *
 * @see com.peltetix.server.connectors.BaseConnector
 * @see com.peltetix.server.connectors.interfaces.GraphicalInterface
 *
 */

public class OSXConnector extends BaseConnector implements ExtendedConfiguration, ActionListener {

	private static final String connectorVersion = "3.3.011";
	private static final String connectorApplication = "OS X";
	private static final String trademarkString = "OS X is a registered trademark of Apple, Inc.";
	
	private static Logger logger = Logger.getLogger(OSXConnector.class.getName());
	
	private OSXDataRepository dataRepository = null;
	private GraphicalInterface graphicalInterface = null;
	
	private Vector basicPanes = null;
	private Vector advancedPanes = null;
	
	private JComboBox calendarFolderList = null;
	private JComboBox contactFolderList = null;
	private JComboBox taskFolderList = null;
	
	private JButton refreshFolderListButton = null;
	private JCheckBox alternateApplescriptExecution = null;
	
	private OSXConfiguration storedConfiguration = null;
	
	/**
	 * Gets the graphical interface associated with this connector.
	 * 
	 * @return an initialized <code>ConnectorInterface</code> object
	 * @see com.peltetix.server.connectors.ConnectorInterface
	 */
	public ConnectorInterface getConnectorInterface() {
		if (graphicalInterface == null) {
			graphicalInterface = new OSXGraphicalInterface(this, true);
		}
		
		return graphicalInterface;
	}
	
	/**
	 * Gets the dataRepository associated with this connector.
	 * 
	 * @return an initialized <code>DataRepository</code> object
	 * @see com.peltetix.server.connectors.DataRepository
	 */
	public DataRepository getDataRepository() {
		if (dataRepository == null) {
			dataRepository = new OSXDataRepository();
		}
		return dataRepository;
	}

	public String getApplicationName() {
		return OSXConnector.connectorApplication;
	}

	public String getApplicationTrademarkString() {
		return OSXConnector.trademarkString;
	}

	public FormatConverter getFormatConverter() {
		return new OSXFormatConverter();
	}

	public String getVersion() {
		return (OSXConnector.connectorVersion);
	}

	public boolean supportsOldAppointmentsRange() {
		return true;
	}

	public boolean supportsItemXmlStorage() {
		return true;
	}

	public static void main(final String args[]) {
		
		// The item exists only to reach a class loader that can see the log4j template resource.
		OSXContactItem tempItem = new OSXContactItem(new ApplicationVersion());
	
		try {
			File tempDirectory = OSXConfiguration.getStorageDirectory();

			File propertiesDirectory = new File(tempDirectory, "properties");
			if (!(propertiesDirectory.exists())) {
				propertiesDirectory.mkdir();
			}
			
			File logDirectory = new File(tempDirectory, "logs");
			if (!(logDirectory.exists())) {
				logDirectory.mkdir();
			}
			
			File log4jPropertiesFile = new File(propertiesDirectory, "log4j.properties");

			System.out.println("Checking for the properties file: " + log4jPropertiesFile.getPath());
			
			// An empty properties file is treated like a missing one, so a zero-length file left
			// by an interrupted write is regenerated on the next start.
			if (!log4jPropertiesFile.exists() || log4jPropertiesFile.length() == 0L) {
				System.out.println("Properties file doesn't exist...");
				// If the file doesn't exist, or is empty, write a properties file...
				ClassLoader classLoader = tempItem.getClass().getClassLoader();
				URL log4jTemplateFile = classLoader.getResource("log4j.template");
				if (log4jTemplateFile != null) {
					String tempReference = URLDecoder.decode(log4jTemplateFile.getPath());
					if (tempReference.startsWith("file://")) {
						tempReference = tempReference.substring("file://".length());
					}
					if (tempReference.startsWith("file:")) {
						tempReference = tempReference.substring("file:".length());
					}
					File templateFile = new File(tempReference);
					// Make sure the template file can be accessed...
					if (templateFile.exists()) {
						char[] bytes = new char[1024];
						int bytesRead = 0;
						StringBuffer tempBuffer = new StringBuffer();
						BufferedReader bufferedReader = new BufferedReader(new FileReader(templateFile));
						while ((bytesRead = bufferedReader.read(bytes, 0, 1024)) > 0) { 
							tempBuffer.append(bytes, 0, bytesRead);
						}
						bufferedReader.close();
						
						// Perform simple replacements...
						int index = tempBuffer.toString().indexOf("@LOG_DIRECTORY@");
						// The placeholder is replaced only when found past position 0 and only at
						// its first occurrence; a template that starts with it, or uses it twice,
						// keeps the raw token.
						if (index > 0) {
							tempBuffer.replace(index, (index + "@LOG_DIRECTORY@".length()), logDirectory.getPath());
						}
							
						log4jPropertiesFile.createNewFile();
						
						BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(log4jPropertiesFile));
						bufferedWriter.write(tempBuffer.toString());
						bufferedWriter.close();
						System.out.println("Wrote the log4j properties file.");
					} else {
						throw new Exception("Could not access properties file with URL: " + templateFile.getPath());
					}
				} else {
					throw new Exception("The log4j properties template was not found...");
				}
			}

			PropertyConfigurator.configure(log4jPropertiesFile.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			BasicConfigurator.configure();
		}
		
		OSXConnector connector = new OSXConnector();

		logger.debug("Trying to load the library...");

		// The native library must load before initialize(), which checks the stored Address Book
		// groups; a missing library throws an unchecked error here and the process ends without
		// reaching System.exit.
		System.loadLibrary("xcosxconnector");
		try {
			// An initialization failure is logged but does not stop startup; run() is still called.
			connector.initialize();
		} catch (Exception e) {
			logger.error("An exception occurred while initializing.", e);
		}

		connector.run();
		logger.debug("Thread finished running... exiting.");
		
		// Exits explicitly once run() returns, so leftover non-daemon threads, such as the Swing
		// event thread, cannot keep the process alive.
		System.exit(0);
	}

	/**
	 * Handles any major upgrade related tasks that must be performed after an upgrade
	 * of the connector software...
	 * 
	 * @param oldVersion The version of the connector that was previously used.
	 * @param currentVersion The version of the connector that is being upgraded to.
	 */
	public void handleConnectorUpgrade(final ConnectorVersion oldVersion, final ConnectorVersion currentVersion) throws ConnectorException {
		// Each step runs only for installs older than its version, so an upgrade that skips
		// several versions applies every step in order. These steps use dataRepository directly,
		// so getDataRepository() must have been called first or they throw NullPointerException.
		if ( oldVersion.before( 3, 1, 13 ) ) {
			logger.debug( "Updating appointment end dates... " );
			dataRepository.updateAppointmentEndDates();
		}
		
		// Upgrades from before 3.2.18 turn alternate Applescript execution on and persist it,
		// overriding whatever the older install had stored.
		if ( oldVersion.before( 3, 2, 18 ) ) {
			OSXConfiguration configuration = (OSXConfiguration) dataRepository.getConnectorConfiguration();
			configuration.setAlternateApplescriptExecution(true);
			dataRepository.updateConnectorConfiguration(configuration);
		}
	
		// Recompile the scripts on every upgrade.
		dataRepository.recompileScripts();

	}
	
	public void launchBrowser(final String url, final ConnectorInterface xcnetConnector, final ConnectorConfiguration configuration) {
		// This local logger shadows the static one and names the same category.
		Logger logger = Logger.getLogger(OSXConnector.class.getName());
		
		try {
			// Needs dataRepository already created by getDataRepository(); failures, including its
			// absence, are only logged, so a URL that will not open gives the user no feedback.
			dataRepository.executeScript(getConfiguration(), OSXDataRepository.openUrlScript, url, null);
		} catch (Exception e) {
			logger.error("An unexpected error occurred while opening the URL: " + url, e);
		}
	}

	// Methods from the ExtendedConfiguration interface:
	
	/**
	 * Gets a <code>Vector</code> of <code>JPanel</code> XC configuration objects that are displayed in 
	 * the primary configuration screen.
	 * 
	 * @return a <code>Vector</code> of <code>JPanel<code>
	 * 
	 */
	public Vector getBasicPanes() {
		return null;
	}

	/**
	 * Gets a <code>Vector</code> of <code>JPanel</code> XC configuration objects that are displayed in 
	 * the secondary configuration screen.
	 * 
	 * @return a <code>Vector</code> of <code>JPanel<code>
	 * 
	 */
	public Vector getAdvancedPanes() {
		// Built once and cached; the combo boxes, checkbox and refresh button are created here, so
		// showDialog and updateConfiguration depend on this having run first.
		if (advancedPanes == null) {
			advancedPanes = new Vector();
			
			int componentSpacing = 20;
			int labelSpacing = 5;
			JPanel tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			JLabel tempLabel = null;
			
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
			refreshFolderListButton = new JButton("Refresh Group and Calendar Lists");
			refreshFolderListButton.addActionListener(this);
			tempPane.add(refreshFolderListButton);
			advancedPanes.add(tempPane);
			// Each row is followed by vertical glue so the extra height is shared between rows.
			advancedPanes.add(Box.createVerticalGlue());
			
			// Address Book Group - Adds on a panel with the label and the group list,
			// and then at the end adds on a vertical spacer.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		
			tempLabel = new JLabel("Personal Address Book Group:");	
			
			contactFolderList = new JComboBox();
			
			tempLabel.setLabelFor(contactFolderList);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(contactFolderList);
			
			advancedPanes.add(tempPane);
			advancedPanes.add(Box.createVerticalGlue());
			
			// iCal Calendar - Adds on a panel with the label and the calendar list,
			// and then at the end adds on a vertical spacer.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		
			tempLabel = new JLabel("Personal iCal Calendar:");	
		
			calendarFolderList = new JComboBox();
			
			tempLabel.setLabelFor(calendarFolderList);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(calendarFolderList);
			
			advancedPanes.add(tempPane);
			advancedPanes.add(Box.createVerticalGlue());
			
			// Alternate Applescript execution - Adds on a panel with the label and the checkbox,
			// and then at the end adds on a vertical spacer.
			tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		
			tempLabel = new JLabel("Use Alternative Applescript Execution:");	
		
			alternateApplescriptExecution = new JCheckBox();
			
			tempLabel.setLabelFor(alternateApplescriptExecution);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(alternateApplescriptExecution);
			
			advancedPanes.add(tempPane);
			advancedPanes.add(Box.createVerticalGlue());
			
		}
		
		return advancedPanes;
	}

	public void handleEvent(ActionEvent e) {
		
	}

/**
	 * Fills the folder lists and the Applescript execution checkbox from the given configuration.
	 * 
	 * @param configuration The current configuration object.
	 */

	public void showDialog(ConnectorConfiguration configuration) {

		// Kept so the refresh button can repopulate the lists later with the same configuration.
		OSXConfiguration oSXConfiguration = (OSXConfiguration) configuration;
		storedConfiguration = oSXConfiguration;
		
		populatePersonalFolderList(oSXConfiguration, calendarFolderList, contactFolderList, taskFolderList);
		alternateApplescriptExecution.setSelected(oSXConfiguration.getAlternateApplescriptExecution());
		
	}

	/**
	 * Saves the extended configuration items.
	 * 
	 * @param connectorConfiguration The current configuration object.
	 * @param errorMessage The error message that will be displayed to the user upon a validation failure.
	 * @return <code>true</code> if everything validates, <code>false</code> otherwise.
	 */
	public boolean updateConfiguration(ConnectorConfiguration connectorConfiguration, final StringBuffer errorMessage) {
		logger.debug("Updating the extended configuration...");
		OSXConfiguration configuration = (OSXConfiguration) connectorConfiguration; 
		
		Vector calendarFolders = new Vector();
		Vector contactsFolders = new Vector();
		Vector tasksFolders = new Vector();
		OSXFolderReference folderReference = null;
		
		try {
			// If the allowed folders cannot be read, nothing is validated or changed and the
			// dialog still reports success.
			dataRepository.getAllowedPersonalFolders(calendarFolders, contactsFolders, tasksFolders);
		} catch (DataRepositoryException e) {
			logger.debug("An exception occurred while getting the list of allowed personal folders.", e);
			return true;
		}
		
		try {
			folderReference = validatePersonalFolderSelection(configuration, contactFolderList, contactsFolders, StoredItemType.contacts, errorMessage);
			// A null reference means validation failed and errorMessage holds the reason; the
			// advanced tab is brought forward so the user sees the offending list.
			if ( folderReference == null ) {
				graphicalInterface.setActiveConfigurationTab( ConfigurationDialog.ADVANCED_TAB );
				return false;
			}
			
			configuration.setPersonalContactsFolderGUID(folderReference.getGUID());
			
			// Contacts are applied to the repository here as well as stored in the configuration;
			// the calendar choice below is stored in the configuration only.
			dataRepository.setPersonalFolder(folderReference,StoredItemType.contacts);
		} catch (Exception e) {
			logger.debug("An exception occurred while updating the chosen personal folder for type: " + StoredItemType.contacts + ".", e);
			return true;
		}

		try {
			folderReference = validatePersonalFolderSelection(configuration, calendarFolderList, calendarFolders, StoredItemType.calendar, errorMessage);
			if ( folderReference == null ) {
				graphicalInterface.setActiveConfigurationTab( ConfigurationDialog.ADVANCED_TAB );
				return false;
			}

			configuration.setPersonalCalendarFolderGUID(folderReference.getGUID());
			
			// We use the calendar folder GUID for these tasks as well.
			configuration.setPersonalTasksFolderGUID(folderReference.getGUID());
		} catch (Exception e) {
			logger.debug("An exception occurred while updating the chosen personal folder for type: " + StoredItemType.calendar + ".", e);
			return true;
		}
		
		// Reached only when both folder selections validated, so a rejected dialog leaves the
		// checkbox setting unchanged.
		configuration.setAlternateApplescriptExecution(alternateApplescriptExecution.isSelected());
		
		return true;
	}

	private void populatePersonalFolderList(final OSXConfiguration configuration, 
			JComboBox calendarListBox, JComboBox contactListBox, JComboBox taskListBox) {

		try {
			Vector calendarFolderList = new Vector();
			Vector contactFolderList = new Vector();
			Vector taskFolderList = new Vector();

			// The task list is fetched but never shown; tasks follow the calendar selection.
			dataRepository.getAllowedPersonalFolders(calendarFolderList, contactFolderList, taskFolderList);
			logger.debug("Calendar folders: " + calendarFolderList.size() + " contact folders: " + contactFolderList.size() + " task folders: " + taskFolderList.size());
			populatePersonalFolderList(calendarFolderList, calendarListBox, configuration.getPersonalCalendarFolderGUID());
			populatePersonalFolderList(contactFolderList, contactListBox, configuration.getPersonalContactsFolderGUID());
		} catch (Exception e) {
			logger.debug("Could not populate the folder list due to an exception.", e);
			// On failure both lists are disabled, which also leaves them without a selection until
			// a successful refresh.
			calendarListBox.setEnabled(false);
			contactListBox.setEnabled(false);
		}
		
	}
	
	private void populatePersonalFolderList(final Vector allowedFolders, final JComboBox listBox, final String selectedFolderGuid) {
		listBox.removeAllItems();
		Vector listItems = new Vector();
		String selectedText = null;
		
		// An empty folder list disables the box and leaves it cleared, so validation later reports
		// that nothing was selected.
		if (allowedFolders.size() == 0) {
			// Disable the list.
			listBox.setEnabled(false);
			return;
		}
		
		listBox.setEnabled(true);
		OSXFolderReference selectedFolder = null;

		for (int x = 0; x < allowedFolders.size(); x++) {
			OSXFolderReference folderReference = (OSXFolderReference) allowedFolders.elementAt(x);
			
			// A null stored GUID matches nothing, leaving the first sorted entry as the combo box
			// default.
			if (selectedFolderGuid != null && (selectedFolderGuid.equals(folderReference.getGUID()))) {
				selectedFolder = folderReference;
			}

			listItems.add(folderReference);
		}
		
			// Items are sorted first, so display order depends on OSXFolderReference's natural
			// ordering, not on the repository's order.
			Collections.sort(listItems);
			for (int x = 0; x < listItems.size(); x++) {
				listBox.insertItemAt(listItems.elementAt(x), x);
			}
			
			if ( selectedFolder != null ){
				listBox.setSelectedItem( selectedFolder );
			}
	}

	private OSXFolderReference validatePersonalFolderSelection(OSXConfiguration configuration, final JComboBox listBox, 
			final Vector allowedFolders, final StoredItemType itemType, final StringBuffer errorMessage) {

		OSXFolderReference personalFolderReference = null;

		try {
			// This null-check should be placed here, otherwise the "allowed folder" check (below) will fail
			// and produce an error message 
			if (allowedFolders == null) {
				return personalFolderReference;
			}
			
			OSXFolderReference selectedItem = (OSXFolderReference) listBox.getSelectedItem();

			if (selectedItem == null) {
				if ( itemType == StoredItemType.contacts ) {
					errorMessage.append("You must select a Personal Address Book Group.");
				} else {
					errorMessage.append("You must select a Personal iCal Calendar.");
				}
				return null;
			}
			
		logger.debug("The select personal: " + itemType.getName()  + " folder is: " + selectedItem.getName());
			
			boolean found = false;
			
			// Matching goes by GUID, not object identity, and the repository's current reference
			// is returned, so a renamed folder with the same GUID still passes. With duplicate
			// GUIDs the last match wins.
			for (int x = 0; x < allowedFolders.size(); x++ ) {
				OSXFolderReference currentReference = (OSXFolderReference) allowedFolders.elementAt(x);
				if (selectedItem.getGUID().equals(currentReference.getGUID())) {
					found = true;
					personalFolderReference = currentReference;
				}				
			}
			
			// A selection whose GUID is no longer among the allowed folders counts as deleted or
			// renamed.
			if (!found) {
				errorMessage.append("The selected personal " + itemType.getName()  + " folder has been deleted or renamed.  Please try again.");
				return null;
			}
		} catch (Exception e) {
			logger.error("An unexpected error occurred.", e);
			graphicalInterface.handleError(3, "An unexpected error occurred while communicating with Outlook.  Please check your error logs for details or contact support@connector.example for assistance.");
			return null;
		}
		
		return personalFolderReference;
	}
	
	public void actionPerformed(ActionEvent e) {
		// Only the refresh button is handled here; other sources are ignored.
		if (e.getSource() == refreshFolderListButton) {
			populatePersonalFolderList(storedConfiguration, calendarFolderList, contactFolderList, taskFolderList);
		}
	}

	public String getTimeZoneString() throws IOException
	{
		return OSXDataRepository.getOSXTimeZoneString();
	}
}
