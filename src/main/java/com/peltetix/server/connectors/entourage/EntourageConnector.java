/*
 * Connects the Entourage application to the synchronization framework that BaseConnector provides.
 * main first prepares a log4j properties file under the storage directory, then creates,
 * initializes and starts a connector and polls until its thread ends. An instance lazily creates
 * its data repository and OS X interface and hands URL opening, upgrade migrations and category
 * lookups to the repository. It also builds an advanced settings pane whose widgets showDialog
 * fills and updateConfiguration reads back. getAdvancedPanes must therefore run before either of
 * those, and getDataRepository must run before any method that reads the dataRepository field
 * directly.
 */
package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseConnector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorVersion;
import com.peltetix.server.connectors.DataRepository;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.common.applescript.ApplescriptBaseItem;
import com.peltetix.server.connectors.interfaces.ConfigurationDialog;
import com.peltetix.server.connectors.interfaces.ExtendedConfiguration;
import com.peltetix.server.connectors.interfaces.OSXGraphicalInterface;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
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

public class EntourageConnector extends BaseConnector implements ExtendedConfiguration, ActionListener
{
    private static final Logger logger = Logger.getLogger(EntourageConnector.class.getName());
    private static final String connectorVersion = "3.3.001";
    private static final String connectorApplication = "Entourage";
    private static final String trademarkString = "Entourage is a registered trademark of Microsoft, Inc.";
    private Vector categoryList = null;
    private Vector advancedPanes = null;
    private Vector basicPanes = null;
    private JCheckBox alternateApplescriptExecution = null;
    private JButton refreshFolderListButton = null;
    private JComboBox personalCategoryList = null;
    private EntourageDataRepository dataRepository = null;
    private EntourageConfiguration storedConfiguration = null;
    private OSXGraphicalInterface graphicalInterface = null;

    public static void main(String[] args)
    {
		// The item is created only so that its class loader can be used below to locate the log4j
		// template resource.
		ApplescriptBaseItem tempItem = new ContactItem();
        try
        {
			File storageDirectory = EntourageConfiguration.getStorageDirectory();
			File propertiesDirectory = new File(storageDirectory, "properties");
			if (!propertiesDirectory.exists())
			{
				// mkdir creates only this last level, so these folders can be made only when the
				// storage directory already exists.
				propertiesDirectory.mkdir();
			}

			File logDirectory = new File(storageDirectory, "logs");
			if (!logDirectory.exists())
			{
				logDirectory.mkdir();
			}

			// Make sure the log4j file is in place in the XC Connect Base Directory/properties folder...

			// First thing's first, see if the file exists already.
			// If not, attempt to copy it there...
			File newPropertiesFile = new File(propertiesDirectory, "log4j.properties");

			System.out.println("Checking for the properties file: " + newPropertiesFile.getPath());
			// The file is generated only when it is missing or empty, so an existing non-empty
			// properties file is reused unchanged on later runs.
			if (!newPropertiesFile.exists() || newPropertiesFile.length() == 0)
			{
				System.out.println("Properties file doesn't exist...");
				// Locate the template through the class loader and copy it into place...
				ClassLoader classLoader = tempItem.getClass().getClassLoader();
				URL log4jTemplate = classLoader.getResource("log4j.template");

				if (log4jTemplate == null)
				{
					throw new Exception("The log4j properties template was not found...");
				}

				// A resource URL path is percent-encoded, so it is decoded before use; for example
				// "%20" in a folder name becomes a space before the File lookup.
				String log4jPath = URLDecoder.decode(log4jTemplate.getPath());
				// Both prefixes are stripped so that a path starting with "file:" can still be
				// opened as a File; the template must be a plain file on disk, because a path that
				// is not is caught by the exists check and thrown.
				if (log4jPath.startsWith("file://"))
				{
					log4jPath = log4jPath.substring("file://".length());
				}

				if (log4jPath.startsWith("file:"))
				{
					log4jPath = log4jPath.substring("file:".length());
				}

				File templateFile = new File(log4jPath);
				if (!templateFile.exists())
				{
					throw new Exception("Could not access properties file with URL: " + templateFile.getPath());
				}

				char[] buffer = new char[1024];
				int bytesRead = 0;
				StringBuffer tempBuffer = new StringBuffer();
				BufferedReader reader = new BufferedReader(new FileReader(templateFile));
				// read returns -1 at end of stream and otherwise at least one char for a non-empty
				// buffer, so the loop appends every chunk until the file is exhausted.
				while ((bytesRead = reader.read(buffer, 0, buffer.length)) > 0)
				{
					tempBuffer.append(buffer, 0, bytesRead);
				}
				reader.close();

				// Now, we just need to replace a bit of text, and we have a valid log4j.properties file...
				int index = tempBuffer.toString().indexOf("@LOG_DIRECTORY@");
				// Only the first occurrence of the placeholder is replaced, and it becomes the
				// logs directory path created above.
				if (index > 0) {
					tempBuffer.replace(index, index+"@LOG_DIRECTORY@".length(), logDirectory.getPath());
				}

				newPropertiesFile.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(newPropertiesFile));
				writer.write(tempBuffer.toString());
				writer.close();
				System.out.println("Wrote the log4j properties file.");
			}

			// Finally, attempt to load the properties into play...
			PropertyConfigurator.configure(newPropertiesFile.getPath());
		}
        catch (Exception e)
        {
        	// Any failure in the setup above, such as a missing template or an I/O error, falls
        	// back to log4j's basic console configuration so that logging still works.
        	e.printStackTrace();
        	BasicConfigurator.configure();
		}

        EntourageConnector connector = new EntourageConnector();
		try
		{
			// An initialization failure is only logged; the connector thread is still started
			// afterwards.
			connector.initialize();
		}
		catch (Exception e)
		{
			logger.error("An exception occurred while initializing.", e);
		}
        connector.start();

        // Wait for the connector thread to finish.
        while(connector.isAlive()) {
            // The main thread polls once a second while the connector thread is alive, then ends
            // the process with exit code 0.
            try {
                Thread.sleep(1000);
            }
            catch (Exception e) {
                logger.error(e);
            }
        }

        logger.debug("Thread finished running... exiting.");
        System.exit(0);
    }

    protected boolean supportsItemXmlStorage()
    {
        return true;
    }

    public ConnectorInterface getConnectorInterface()
    {
        // Created once and cached, so every later call returns the same interface instance that
        // updateConfiguration also uses.
        if (graphicalInterface == null)
        {
            graphicalInterface = new OSXGraphicalInterface(this, false);
        }
        return graphicalInterface;
    }

    public DataRepository getDataRepository()
    {
        // One shared repository is created on first use; launchBrowser, handleConnectorUpgrade and
        // populatePersonalCategoryList read the field directly, so this must have been called
        // before them.
        if (dataRepository == null) {
            dataRepository = new EntourageDataRepository();
        }

        return dataRepository;
    }

    protected boolean folderChangeRequiresAppRestart()
    {
        return false;
    }

    public String getApplicationName()
    {
        return connectorApplication;
    }

    public String getApplicationTrademarkString()
    {
        return trademarkString;
    }

    public FormatConverter getFormatConverter()
    {
        // Unlike the repository, a new converter is returned on every call.
        return new EntourageFormatConverter();
    }

    public String getVersion()
    {
        return connectorVersion;
    }

    public void launchBrowser(String url, ConnectorInterface connectorInterface, ConnectorConfiguration configuration) {
		Logger logger = Logger.getLogger(EntourageConnector.class.getName());

		try {
			// The URL is opened by running the repository's open-URL script with the connector's
			// current configuration; any failure is logged and not passed to the caller.
			dataRepository.executeScript(getConfiguration(), EntourageDataRepository.openUrlScript, url, null);
		}
		catch (Exception e) {
			logger.error("An unexpected error occurred while opening the URL: " + url, e);
		}
	}

	public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion) throws ConnectorException
	{
		logger.debug("Old version: " + oldVersion.getMajorVersion() + "." + oldVersion.getMinorVersion() + "." + oldVersion.getBuildNumber());
		try
		{
			// Each version check is independent, so a sufficiently old install gets both
			// migrations in order, and the scripts are recompiled on every upgrade.
			if (oldVersion.before(3, 1, 6))
			{
				logger.debug("Updating the local guids to prevent the unique id issue.");
				StoredItemManager storedItemManager = dataRepository.getStoredItemManager();
				Vector folderList = dataRepository.getFolderList();
				for (int x = 0; x < folderList.size(); x++)
				{
					FolderKey folderKey = (FolderKey)folderList.elementAt(x);
					Map storedItemMap = storedItemManager.getStoredItemSnapshot(folderKey);
					logger.debug("Processing folder: " + folderKey.getEntityGuid() + " type: " + folderKey.getItemType().getName() + " with: " + storedItemMap.size() + " items.");

					Iterator itemIterator = storedItemMap.keySet().iterator();
					while (itemIterator.hasNext())
					{
						String localGuid = (String)itemIterator.next();
						StoredItem storedItem = (StoredItem)storedItemMap.get(localGuid);

						StringBuffer guidBuffer = new StringBuffer(localGuid);
						// The character at index 32 decides the format: a digit marks an old guid,
						// and anything else means a type marker is already there, so a second run
						// skips it. A guid shorter than 33 characters makes charAt throw, which
						// the outer catch turns into a ConnectorException.
						if ((guidBuffer.charAt(32) > '9') || (guidBuffer.charAt(32) < '0'))
						{
							continue;
						}

						// This is an old style guid, insert the folder type marker.
						if (folderKey.isCalendarFolder())
						{
							// For example, an old contact guid with '5' at index 32 gains a 'C' at
							// index 32, the '5' moves to 33 and the guid grows by one character;
							// in a folder that is neither calendar, contacts nor tasks, no marker
							// is inserted and the guid stays the same.
							guidBuffer.insert(32, 'E');
						}
						else if (folderKey.isContactsFolder())
						{
							guidBuffer.insert(32, 'C');
						}
						else if (folderKey.isTasksFolder())
						{
							guidBuffer.insert(32, 'T');
						}

						// Now, let's update the stored item manager...
						String newLocalGuid = guidBuffer.toString();

						// update our in memory version
						storedItemManager.removeByLocalGuid(folderKey, localGuid);
						// The entry under the old guid has already been removed, so the item is
						// stored again under its new guid and marked as not on the server.
						storedItem.setLocalGuid(newLocalGuid);
						storedItem.setIsOnServer(false);
						storedItemManager.set(folderKey, storedItem);

						// now, update the file system...
						try
						{
							// A rename failure is rethrown and stops the migration of the
							// remaining items and folders, while the in-memory changes already
							// made stay in place.
							renameItemXml(localGuid, newLocalGuid, folderKey);
						}
						catch (Exception e)
						{
							logger.error("Could not rename the item xml for localGuid " + localGuid + " and newLocalGuid: " + newLocalGuid, e);
							throw e;
						}
					}
				}
			}

			if (oldVersion.before(3, 1, 10))
			{
				logger.debug("Updating appointment end dates... ");
				// Only installs older than 3.1.10 have their appointment end dates updated by the
				// repository.
				dataRepository.updateAppointmentEndDates();
			}

			// Regardless of when an upgrade takes place, let's recompile the scripts...
			dataRepository.recompileScripts();
		}
		catch (Exception e)
		{
			logger.error("An unexpected error occurred while upgrading.", e);
			// Every failure in the upgrade, including the rethrown rename error, reaches the
			// caller as a ConnectorException.
			throw new ConnectorException("An unexpected error occurred while upgrading.", e);
		}
	}

	public boolean supportsOldAppointmentsRange()
    {
        return true;
    }

    public Vector getAdvancedPanes()
    {
        // The panes are built once and cached, so the button, combo box and checkbox fields keep
        // referring to the same widgets across dialog openings.
        if (advancedPanes == null) {
	        advancedPanes = new Vector();

	        int componentSpacing = 20;
	        int labelSpacing = 5;
	        JPanel tempPane = new JPanel();
	        tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
			JLabel tempLabel = null;

	        tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));

			refreshFolderListButton = new JButton("Refresh Personal Category List");
			// The connector is its own listener; actionPerformed refreshes the category list when
			// this button is clicked.
			refreshFolderListButton.addActionListener(this);
			tempPane.add(refreshFolderListButton);
			advancedPanes.add(tempPane);
			advancedPanes.add(Box.createVerticalGlue());

	        tempPane = new JPanel();
			tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
			tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
			tempLabel = new JLabel("Personal Category:");
			personalCategoryList = new JComboBox();
			tempLabel.setLabelFor(personalCategoryList);
			tempPane.add(tempLabel);
			tempPane.add(Box.createRigidArea(new Dimension(labelSpacing, 0)));
			tempPane.add(personalCategoryList);
			advancedPanes.add(tempPane);
			advancedPanes.add(Box.createVerticalGlue());

	        // This row keeps JPanel's default layout and has no border, unlike the two rows above
	        // it.
	        tempPane = new JPanel();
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

	private void populatePersonalCategoryList()
	{
		try {
			// The result is stored in a local variable, so the categoryList field is left
			// untouched. The method reads storedConfiguration, so showDialog must have set it
			// first.
			Vector categoryList = dataRepository.getAllowedPersonalCategoryList();
			logger.debug("Found: " + categoryList.size() + " personal categories...");
			personalCategoryList.removeAllItems();

			Vector listItems = new Vector();
			// With no categories the combo box stays empty and disabled, so updateConfiguration
			// finds no category selected and rejects the settings.
			if (categoryList.size() == 0) {
				personalCategoryList.setEnabled(false);
			}
			else
			{
				personalCategoryList.setEnabled(true);

				// Check to see if any of the listed categories match the stored categoryID
				// If not, default to no category...
				EntourageCategory selectedCategory = null;
				String currentPersonalCategoryID = storedConfiguration.getPersonalCategoryID();
				for (int x = 0; x < categoryList.size(); x++)
				{
					EntourageCategory currentCategory = (EntourageCategory)categoryList.elementAt(x);
					// The saved ID is a string, so it is compared with the text of each category's
					// ID.
					if (currentPersonalCategoryID != null && currentPersonalCategoryID.equals(currentCategory.getID().toString()))
					{
						selectedCategory = currentCategory;
					}

					logger.debug("Adding category: " + currentCategory.getDisplayName());
					listItems.add(currentCategory);
				}

				// A synthetic entry with ID 0 stands for all categories; if it is chosen,
				// updateConfiguration saves the ID "0".
				EntourageCategory noCategory = new EntourageCategory();
				noCategory.setDisplayName("(All Categories)");
				noCategory.setID(new Long(0));
				noCategory.setEntityGuid("0");

				// Collections.sort needs the categories to be mutually comparable. The sorted
				// items fill indexes 0 onward, and the two inserts below shift them to start at
				// index 2.
				Collections.sort(listItems);
				for (int x = 0; x < listItems.size(); x++)
				{
					personalCategoryList.insertItemAt(listItems.elementAt(x), x);
				}

				personalCategoryList.insertItemAt("Please Select...", 0);
				personalCategoryList.insertItemAt(noCategory, 1);

				// If the saved ID is "7" and no listed category has ID 7, the selection falls to
				// index 1, "(All Categories)". A null saved ID selects the "Please Select..."
				// prompt at index 0.
				if (selectedCategory != null)
				{
					personalCategoryList.setSelectedItem(selectedCategory);
				}
				else if (currentPersonalCategoryID == null)
				{
					personalCategoryList.setSelectedIndex(0);
				}
				else
				{
					personalCategoryList.setSelectedIndex(1);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while reading or listing categories is logged at debug level and leaves
			// the combo box disabled.
			logger.debug("Could not populate the category list due to an exception.", e);
			personalCategoryList.setEnabled(false);
		}
	}

    public Vector getBasicPanes()
    {
        return null;
    }

    public void handleEvent(ActionEvent actionEvent) {
    }

    /**
     * Used to set the default configuration on the panel...
     */
    public void showDialog(ConnectorConfiguration connectorConfiguration)
    {
        EntourageConfiguration configuration = (EntourageConfiguration)connectorConfiguration;
		// The configuration is kept so that the refresh button can later repopulate the list
		// against the same saved category ID.
		storedConfiguration = configuration;
		alternateApplescriptExecution.setSelected(configuration.getAlternateApplescriptExecution());
		populatePersonalCategoryList();
    }

    public boolean updateConfiguration(ConnectorConfiguration connectorConfiguration, StringBuffer errorMessage) {
		logger.debug("Updating the extended configuration...");
        EntourageConfiguration configuration = (EntourageConfiguration)connectorConfiguration;

        Object selectedItem = personalCategoryList.getSelectedItem();
		// The "Please Select..." string, or an empty combo box, makes this check fail; the message
		// is returned through errorMessage and the advanced tab is brought to the front.
		if (!(selectedItem instanceof EntourageCategory)) {
			errorMessage.append("Please select a category from the list, which will identify your ‘personal items’.\r\n" +
								"\r\n" +
								"This allows you to selectively share your personal calendar, address book and/or " +
								"tasks with other users.");
			graphicalInterface.setActiveConfigurationTab(ConfigurationDialog.ADVANCED_TAB);
			return false;
		}

		EntourageCategory selectedCategory = (EntourageCategory)selectedItem;
		if (selectedCategory == null) {
			return false;
		}

		// The ID is kept as a string to match how the configuration stores it; the "(All
		// Categories)" entry gives "0".
		String selectedCategoryIDString = selectedCategory.getID().toString();

		// Check to see if the personal category ID has changed, which would erase the personal category on the server...
		if (configuration.getPersonalCategoryID() != null &&
			!getLastSynchTransfer().equals("N/A") &&
			!configuration.getPersonalCategoryID().equals(selectedCategoryIDString))
		{
			// The warning appears only when a category was saved before, a synchronization has
			// taken place (the last transfer is not "N/A"), and the choice differs. Any answer
			// other than yes keeps the old ID, while the checkbox value below is saved either way.
			logger.debug("Displaying warning message...");
			if (getConnectorInterface().handleYesNoQuestion(getCategoryChangeMessage(), "Are you sure you want to change your Personal Category?") != ConnectorInterface.INTERFACE_RESPONSE_YES) {
				selectedCategoryIDString = configuration.getPersonalCategoryID();
			}
		}

		configuration.setPersonalCategoryID(selectedCategoryIDString);
		configuration.setAlternateApplescriptExecution(alternateApplescriptExecution.isSelected());

        return true;
    }

    public void actionPerformed(ActionEvent e)
	{
		// Only the refresh button is handled; events from any other source are ignored.
		if (e.getSource() == refreshFolderListButton)
		{
			populatePersonalCategoryList();
		}
	}

	public static String getCategoryChangeMessage()
	{
		String message = null;
		if (message == null)
		{
			// The message is rebuilt on every call. Its explicit \r\n breaks control how the text
			// wraps in the yes/no dialog.
			StringBuffer messageBuffer = new StringBuffer("** This notice only applies if you synchronize on multiple computers as the current XC Connect user **");
			messageBuffer.append("\r\n\r\nBy changing your personal category, any items that you have synchronized \r\n");
			messageBuffer.append("using the previous category, that are not part of the new personal category,\r\n");
			messageBuffer.append("will be deleted from the server.  As a result, any other computers on which you \r\n");
			messageBuffer.append("synchronize as this user will have any items that were synchronized as \r\n");
			messageBuffer.append("Personal from the XC Connect server, deleted.\r\n\r\n");
			messageBuffer.append("If you would like to recover these deleted items at any point, you can\r\n");
			messageBuffer.append("use the Data Recovery option under Folders from the Administrative interface");
			messageBuffer.append("\r\n\r\nIf you would not like to change your Personal Category at this time, simply select 'No'");

			message = messageBuffer.toString();
		}
		return message;
	}
}
