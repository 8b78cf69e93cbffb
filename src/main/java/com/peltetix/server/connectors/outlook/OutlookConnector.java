package com.peltetix.server.connectors.outlook;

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
import com.peltetix.server.connectors.interfaces.ExtendedConfiguration;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

/**
 * The OutlookConnector class is the connector for the Outlook application.
 * It also provides the extended configuration for selecting the personal
 * calendar, contacts and tasks folders.
 *
 */
public class OutlookConnector extends BaseConnector implements ExtendedConfiguration {

  // the default logger
  private static final Logger logger = Logger.getLogger(OutlookConnector.class.getName());

  // the connector version
  private static final String connectorVersion = "3.0.000";

  // the application name
  private static final String connectorApplication = "Outlook";

  // the name of the application trademark string if applicable
  private static final String trademarkString = "Outlook is a registered trademark of Microsoft, Inc.";

  // contains a reference to the graphical interface
  private GraphicalInterface graphicalInterface = null;

  // contains a reference to the data repository
  private OutlookDataRepository dataRepository = null;

  // contains the list of calendar folders
  private JComboBox calendarFolderList = null;

  // contains the list of contact folders
  private JComboBox contactFolderList = null;

  // contains the list of task folders
  private JComboBox taskFolderList = null;

  // the collection of panes shown in the advanced configuration dialog
  private Vector advancedPanes = null;

  /**
   * Creates a new instance of OutlookConnector
   */
  public OutlookConnector() {
    dataRepository = new OutlookDataRepository();
    graphicalInterface = new OutlookGraphicalInterface(this, true);
  }

  /**
   * Indicates whether this connector keeps all items in one xml file or can
   * support one xml file per item.
   *
   * @return boolean - True if this connector stores items in individual xml
   * files.  False if this connector stores all items for a folder together
   * in one xml file.
   */
  protected boolean supportsItemXmlStorage() {
    // Items are stored one per XML file rather than all together per folder.
    return true;
  }

  /**
   * Gets the interface used by this connector to implement the graphical interface
   * on the target system.  The interface methods are described in the ConnectorInterface
   * class below.
   *
   * @return ConnectorInterface - the target connector graphics interface for
   * this connector.
   */
  public ConnectorInterface getConnectorInterface() {
    return graphicalInterface;
  }

  /**
   * Returns a reference to the data repository for the target application.
   *
   * @return DataRepository - the target applications data repository.
   */
  public DataRepository getDataRepository() {
    return dataRepository;
  }

  /**
   * Indicates whether changing the folders used by this application
   * requires the application to be restarted.  In some cases, Outlook
   * needs to be restarted when the folder selection changes.  In which
   * case, this method should return true.
   *
   * @return boolean
   */
  protected boolean folderChangeRequiresAppRestart() {
    return false;
  }

  /**
   * Gets the name of the application for this connector.  This will be used to
   * uniquely identify the connectors items in the XNet database.  For example,
   * this can be Outlook, Palm, Windows Contacts, etc.
   *
   * @return String - The name of the application supported by this connector.
   */
  public String getApplicationName() {
    return connectorApplication;
  }

  /**
   * If the application for this connector has a trademark, then this will return
   * the trademark display text.  This text will be shown to users so they know
   * the trademarks for the applications and companies that are supported by
   * this connector.
   *
   * @return String - If the application supported by this connector has
   * trademark, then this method will return the trademark message.  In the cases
   * where no trademark exists, null will be returned.
   */
  public String getApplicationTrademarkString() {
    return trademarkString;
  }

  /**
   * Gets the format converter for this connector.  The format converter will
   * be used to convert from VCard to the target format and vice versa.
   *
   * @return FormatConverter - the format converter for this connector.
   */
  public FormatConverter getFormatConverter() {
    return new OutlookFormatConverter();
  }

  /**
   * Gets the version of this connector software.  This will be used to readily
   * identify the version of a connector that is running on the users machine.
   * This should include the major and minor numbers and an optional letter.
   * For example, 2.1.02j is a valid version string and 2.1.03 is valid as well.
   *
   * @return String - the version of this connector.
   */
  public String getVersion() {
    return connectorVersion;
  }

  /**
   * The getAdvancedPanes method is used to get the extended configuration panes.
   * Any additional fields implemented by the connector above and beyond the
   * standard data that is provided in the default configuration pane must be
   * provided by this method.
   *
   * @return Vector - a vector of panes which provide access to any additional
   * configuration data required by this application.  Each object returned
   * in this vector must be a Swing Component.
   */
  public Vector getAdvancedPanes() {
    // The panes are built once and reused; the combo box fields are assigned only here, so
    // showDialog and updateConfiguration depend on this method having been called first.
    if (advancedPanes == null) {
      // create the advanced panes for this dialog
      advancedPanes = new Vector();
      int componentSpacing = 20;
      int labelSpacing = 5;
      JPanel tempPane = new JPanel();
      JLabel tempLabel = null;

      // setup the boxes for the calendar folders
      tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
      // Five pixels of empty space above and below each row, with none at the sides.
      tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));

      tempLabel = new JLabel("Personal Calendar Folder:");
      calendarFolderList = new JComboBox();
      tempLabel.setLabelFor(calendarFolderList);
      tempPane.add(tempLabel);
      tempPane.add(Box.createRigidArea(new Dimension(labelSpacing,0)));
      tempPane.add(calendarFolderList);
      advancedPanes.add(tempPane);
      // Vertical glue between the rows takes up any extra height, so the rows keep their natural
      // height.
      advancedPanes.add(Box.createVerticalGlue());

      // setup the boxes for the contact folders
      tempPane = new JPanel();
      tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
      tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));

      tempLabel = new JLabel("Personal Contacts Folder:");
      contactFolderList = new JComboBox();
      tempLabel.setLabelFor(contactFolderList);
      tempPane.add(tempLabel);
      tempPane.add(Box.createRigidArea(new Dimension(labelSpacing,0)));
      tempPane.add(contactFolderList);
      advancedPanes.add(tempPane);
      advancedPanes.add(Box.createVerticalGlue());

      // setup the boxes for the task folders
      tempPane = new JPanel();
      tempPane.setLayout(new BoxLayout(tempPane, BoxLayout.X_AXIS));
      tempPane.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));

      tempLabel = new JLabel("Personal Tasks Folder:");
      taskFolderList = new JComboBox();
      tempLabel.setLabelFor(taskFolderList);
      tempPane.add(tempLabel);
      tempPane.add(Box.createRigidArea(new Dimension(labelSpacing,0)));
      tempPane.add(taskFolderList);
      advancedPanes.add(tempPane);
      advancedPanes.add(Box.createVerticalGlue());

    }

    return advancedPanes;
  }

  /**
   * This connector has no basic configuration panes.
   *
   * @return Vector - always null.
   */
  public Vector getBasicPanes() {
    return null;
  }

  /**
   * This method is used to handle events from the extended configuration
   * panel.
   */
  public void handleEvent(ActionEvent actionEvent) {
  }

  /**
   * The showDialog method is used to populate the configuration panels
   * with any field values that are stored in the configuration object
   * passed to the method.
   *
   * @param connectorConfiguration - the connector configuration object
   * that contains the data for populate the advanced configuration panel.
   */
  public void showDialog(ConnectorConfiguration connectorConfiguration) {
    OutlookConfiguration configuration = (OutlookConfiguration)connectorConfiguration;
    populatePersonalFolderList(configuration, calendarFolderList, contactFolderList, taskFolderList);
  }

  /**
   * This method will be called to perform validation on the dialog and
   * update the configuration.  The updateConfiguration method is used to
   * validate and update the value stored in the connector configuration
   * object.  If anything fails in the validation of the dialog, then
   * this method should return false that will indicate that the
   * configuration dialog is to be redisplayed.  If the dialog test
   * passes, then the values should also be updated in the configuration
   * object passed to the method.
   *
   * @param connectorConfiguration - the connector configuration object
   * that is to be updated with the new values stored in the configuration
   * dialog boxes.
   * @param errorMessage - any error messages that are generated will be
   * in this string buffer.
   *
   * @return boolean - true if the update was successful, false otherwise.
   */
  public boolean updateConfiguration(ConnectorConfiguration connectorConfiguration, StringBuffer errorMessage) {
    logger.debug("Updating the extended configuration...");
    OutlookConfiguration configuration = (OutlookConfiguration)connectorConfiguration;
    OutlookFolderReference folderReference = null;
    Vector calendarFolders = new Vector();
    Vector contactsFolders = new Vector();
    Vector tasksFolders = new Vector();

    try {
      dataRepository.getAllowedPersonalFolders(calendarFolders, contactsFolders, tasksFolders);
    } catch (DataRepositoryException e) {
      logger.debug("An exception occurred while getting the list of allowed personal folders.", e);
      // When the folder list cannot be read, the dialog is accepted and the configuration is left
      // unchanged, instead of redisplaying it.
      return true;
    }

    // Each folder is checked in turn, and checking stops at the first failure, so errorMessage
    // holds at most one message and later folders stay unchanged when an earlier one fails.
    folderReference = validatePersonalFolderSelection(configuration, calendarFolderList, calendarFolders, StoredItemType.calendar, errorMessage);
    if (folderReference != null) {
      configuration.setCalendarFolderGuid(folderReference.getFolderGuid());
      configuration.setCalendarStoreGuid(folderReference.getStoreGuid());
      
      folderReference = validatePersonalFolderSelection(configuration, contactFolderList, contactsFolders, StoredItemType.contacts, errorMessage);
      if (folderReference != null) {
        configuration.setContactsFolderGuid(folderReference.getFolderGuid());
        configuration.setContactsStoreGuid(folderReference.getStoreGuid());
        
        folderReference = validatePersonalFolderSelection(configuration, taskFolderList, tasksFolders, StoredItemType.tasks, errorMessage);
        if (folderReference != null) {
          configuration.setTasksFolderGuid(folderReference.getFolderGuid());
          configuration.setTasksStoreGuid(folderReference.getStoreGuid());
          
          return true;
        }
        else
          return false;
      }
      else
        return false;
    }
    else {
      return false;
    }
  }

  /**
   * Populates the personal folder lists with personal folders
   */
  private void populatePersonalFolderList(OutlookConfiguration configuration, JComboBox calendarListBox, JComboBox contactListBox, JComboBox taskListBox) {
    try {
      // get the list of folders for this user
      Vector calendarFolderList = new Vector();
      Vector contactFolderList = new Vector();
      Vector taskFolderList = new Vector();
      dataRepository.getAllowedPersonalFolders(calendarFolderList, contactFolderList, taskFolderList);

      logger.debug("Calendar folders: " + calendarFolderList.size() + " contact folders: " + contactFolderList.size() +
                   " task folders: " + taskFolderList.size());

      // populate the individual list boxes for the different folders
      populatePersonalFolderList(calendarFolderList, calendarListBox, configuration.getCalendarFolderGuid());
      populatePersonalFolderList(contactFolderList, contactListBox, configuration.getContactsFolderGuid());
      populatePersonalFolderList(taskFolderList, taskListBox, configuration.getTasksFolderGuid());
    }
    catch (Exception e) {
      logger.debug("Could not populate the folder list due to an exception.", e);

      // the user was not logged in - so we will setup the buttons and the
      // list box to be disabled
      calendarListBox.setEnabled(false);
      contactListBox.setEnabled(false);
      taskListBox.setEnabled(false);
    }
  }

  /**
   * Adds the list of allowed folders to the list box.
   */
  private void populatePersonalFolderList(Vector allowedFolders, JComboBox listBox, String selectedFolderGuid) {

    // clear out the list box
    listBox.removeAllItems();
    Vector listItems = new Vector();
    String selectedText = null;
    String currentFolderText = null;
    OutlookFolderReference folderReference = null;

    // check to see if there were any items returned from the select call
    if (allowedFolders.size() == 0) {

      // the user was not logged in - so we will setup the buttons and the
      // list box to be disabled
      listBox.setEnabled(false);
    }
    else {

      // the user was logged in - so we will put up the list
      listBox.setEnabled(true);
      // The selected text is remembered before sorting so that the previous choice can be
      // reselected by its text once the items have been reordered.
      for (int x = 0; x<allowedFolders.size(); x++) {
        folderReference = (OutlookFolderReference)allowedFolders.elementAt(x);
        currentFolderText = getFolderDisplayString(folderReference);
        if (selectedFolderGuid != null && selectedFolderGuid.equals(folderReference.getFolderGuid()))
          selectedText = currentFolderText;
        listItems.add(currentFolderText);
      }

      // sort and add each item
      Collections.sort(listItems);

      for (int x=0; x < listItems.size(); x++) {
        listBox.insertItemAt(listItems.elementAt(x), x);
      }

      // if this is an update, then we will select the current item
      if (selectedText != null)
        listBox.setSelectedItem(selectedText);
    }
  }

  /**
   * Gets the folder reference for the personal folder that was selected in
   * the list box.  If the selected folder does not exist in the list then
   * a null folder item will be returned.
   *
   * @return OutlookFolderReference - the folder reference
   */
  private OutlookFolderReference validatePersonalFolderSelection(OutlookConfiguration configuration, JComboBox listBox, Vector allowedFolders, StoredItemType itemType, StringBuffer errorMessage) {
    OutlookFolderReference personalFolderReference = null;

    try {
      if (allowedFolders == null)
        return personalFolderReference;

      // get the selected string
      String selectedString = (String)listBox.getSelectedItem();
      logger.debug("The select personal: " + itemType.getName() + " folder is: " + selectedString);

      // if there is no string selected - then it is only OK to clear out the
      // select, but we should tell the user
      if (selectedString == null) {
        errorMessage.append("You must select a personal " + itemType.getName() + " folder.");
        return null;
      }

      // check the selected string
      boolean found = false;
      OutlookFolderReference currentReference = null;

      for (int x=0; x<allowedFolders.size(); x++) {
        currentReference = (OutlookFolderReference)allowedFolders.elementAt(x);

        // Matching is done on the displayed "folder (store)" text, not on a GUID, so two folders
        // with the same name in the same store cannot be told apart; because there is no break,
        // the last match wins.
        if (getFolderDisplayString(currentReference).equals(selectedString)) {
          found = true;
          personalFolderReference = currentReference;
        }
      }

      // if we could not find it - then we will set it to null
      if (!found) {
        // A selection that no longer matches any allowed folder, for example after a rename in
        // Outlook, is rejected so that the dialog is shown again.
        errorMessage.append("The selected personal " + itemType.getName() + " folder has been deleted or renamed.  Please try again.");
        personalFolderReference = null;
      }
    } catch (Exception e) {
      logger.error("An unexpected error occurred.", e);
      // An unexpected failure leaves errorMessage untouched; the user is told through the
      // interface's error handler instead.
      graphicalInterface.handleError(3,
          "An unexpected error occurred while communicating with Outlook.  "
          + "Please check your error logs for details or contact support@connector-vendor.example for assistance.");
      return null;
    }

    return personalFolderReference;
  }

  /**
   * Gets the folders display name
   *
   * @return String - the display name
   */
  private String getFolderDisplayString(OutlookFolderReference folderReference) {
    return folderReference.getFolderName() + " (" + folderReference.getStoreName() + ")";
  }

  /**
   * The main method used to startup and run the connector from the command
   * line or shortcut.
   *
   * @param args - the start up arguments for the connector normally none.
   */
  public static void main (String [] args) {
    OutlookConnector connector = new OutlookConnector();

    // configure logging
    try {
      File storageDirectory = OutlookConfiguration.getStorageDirectory();

      // setup the properties directory
      File propertiesDirectory = new File(storageDirectory, "properties");
      if (!propertiesDirectory.exists())
        propertiesDirectory.mkdir();

      // setup the log file directory
      File logDirectory = new File(storageDirectory, "logs");
      if (!logDirectory.exists())
        logDirectory.mkdir();

      // setup the properties file
      File newPropertiesFile = new File(propertiesDirectory, "log4j.properties");

      // check for a properties file
      System.out.println("Checking for the properties file: " + newPropertiesFile.getPath());
      // An empty properties file counts as missing, so a zero-length file left behind by an
      // interrupted write is regenerated from the template.
      if (!newPropertiesFile.exists() || (newPropertiesFile.length() == 0)) {
        System.out.println("Properties file doesn't exist...");

        // WARNING: the template file must be in the classpath or it will not be
        // found.
        DataItem tempItem = new DataItem(StoredItemType.contacts);
        ClassLoader classLoader = tempItem.getClass().getClassLoader();
        URL log4jTemplate = classLoader.getResource("log4j.template");

        if (log4jTemplate == null)
          throw new Exception("The log4j properties template was not found...");

        // The resource path is URL-encoded, so a space appears as %20 and has to be decoded before
        // it can name a file on disk.
        String log4jPath = URLDecoder.decode(log4jTemplate.getPath());
        if (log4jPath.startsWith("file://"))
          log4jPath = log4jPath.substring("file://".length());
        File templateFile = new File(log4jPath);
        System.out.println("template file: " + templateFile.getPath());
        // When the template resolves to no readable file (for example, one inside a jar), no
        // properties file is written, and the configure call below still runs against the missing
        // or empty path.
        if (templateFile.exists()) {
          char [] buffer = new char[1024];
          int bytesRead = 0;
          StringBuffer tempBuffer = new StringBuffer();
          BufferedReader reader = new BufferedReader(new FileReader(templateFile));
          while ((bytesRead = reader.read(buffer, 0, 1024)) > 0)
            tempBuffer.append(buffer, 0, bytesRead);

          // close the reader
          reader.close();

          // replace the @LOG_DIRECTORY@ tag with the log directory entered above
          int index = tempBuffer.toString().indexOf("@LOG_DIRECTORY@");
          // The template tag is replaced only when found after the first character; a tag at index
          // 0 is left in place, and only its first occurrence is ever replaced.
          if (index > 0)
            tempBuffer.replace(index, index+"@LOG_DIRECTORY@".length(), logDirectory.getPath());

          System.out.println("Creating: " + newPropertiesFile.getPath());
          newPropertiesFile.createNewFile();
          BufferedWriter writer = new BufferedWriter(new FileWriter(newPropertiesFile));
          // Every backslash in the whole file becomes a forward slash, which turns a Windows log
          // path such as C:\x\logs into C:/x/logs; log4j property values treat a backslash as an
          // escape.
          writer.write(tempBuffer.toString().replace('\\', '/'));
          writer.close();
        }
      }

      System.out.println("Properties file: " + newPropertiesFile.getPath());
      PropertyConfigurator.configure(newPropertiesFile.getPath());
    }
    catch (Exception e) {
      e.printStackTrace();
      // Whatever goes wrong while preparing the properties, logging falls back to the log4j basic
      // console setup so the connector can still start.
      BasicConfigurator.configure();
    }

    try {
      connector.initialize();
    }
    catch (Exception e) {
      logger.error("An exception occurred while initializing.", e);
    }

    // The connector starts even when initialize failed; that failure is only logged.
    connector.start();
    // The main thread polls once a second until the connector thread ends, then forces the process
    // to exit so that any threads still running cannot keep the JVM alive.
    while (connector.isAlive()) {
      try {
        Thread.sleep(1000);
      }
      catch (Exception e) {
        logger.error(e);
      }
    }

    logger.debug("Thread finished running... exiting.");
    logger.debug("Thread active count: " + Thread.activeCount());
    System.exit(0);
  }

  /**
   * Launches the desired URL from the default browser.
   *
   * @param url - the url to launch.
   */
  public void launchBrowser(String url, ConnectorInterface connectorInterface, ConnectorConfiguration connectorConfiguration) {
    try {
      StringBuffer browserCommand = new StringBuffer("");
      RegistryKey browserKey = RegistryKey.LOCAL_MACHINE.openSubKey("SOFTWARE\\Classes\\http\\shell\\open\\command");
      RegistryKeyValues keyValues = new RegistryKeyValues(browserKey);
      // The empty name reads the key's default value, which holds the command line of the http
      // open handler.
      Object tempBrowserCommand = keyValues.get("");
      browserCommand.append(tempBrowserCommand.toString());

      // replace any parameters in the browser command
      int index = browserCommand.toString().indexOf("%1");
      if (index > -1)
        browserCommand.replace(index, index+"%1".length(), url);
      else
        browserCommand.append(" " + url);

      logger.debug("Executing command: " + browserCommand);
      // The command is a single string, so the runtime splits it on whitespace; it is not passed
      // through a shell.
      Runtime.getRuntime().exec(browserCommand.toString());
    }
    catch (Exception e) {
      logger.debug("Could not open the browser registry key: HKEY_LOCAL_MACHINE\\SOFTWARE\\Classes\\http\\shell\\open\\command", e);
      connectorInterface.handleMessage("Could not start the default browser!");
    }
  }

  /**
   * Handle any and all upgradable version changes for this connector.
   *
   * @param oldVersion - the old version of the connector.
   */
  public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion) throws ConnectorException {
    try {
      OutlookConfiguration configuration = (OutlookConfiguration)dataRepository.getConnectorConfiguration();

      // move all of the stored items into the directory under stored-items
      char [] buffer = new char[1024];
      int bytesRead = 0;
      File newFile = null;
      FileReader reader = null;
      FileWriter writer = null;

      // cleanup the old temp files and move the item files to the new storage
      // directory
      File connectorHome = configuration.getConnectorStorageDirectory();
      if (!connectorHome.exists())
        connectorHome.mkdir();

      File newStoredItemsDirectory = new File(connectorHome, "stored-items");
      if (!newStoredItemsDirectory.exists())
        newStoredItemsDirectory.mkdir();

      // Files are moved to stored-items only from the top level of the connector directory; names
      // ending in -temp-items.xml are deleted, and other -items.xml files are copied and then
      // removed.
      if (connectorHome.exists() && connectorHome.isDirectory()) {
        File[] fileList = connectorHome.listFiles();
        for (int x=0; x < fileList.length; x++) {
          File currFile = fileList[x];
          try {
            if (currFile.getName().endsWith("-temp-items.xml")) {
              logger.debug("Deleting file: " + currFile.getName());
              currFile.delete();
            }
            else if (currFile.getName().endsWith("-items.xml")) {
              // read/write the file
              logger.debug("Moving file: " + currFile.getName());
              reader = new FileReader(currFile);
              newFile = new File(newStoredItemsDirectory, currFile.getName());
              // When a file with the same name already exists in stored-items, the old file is
              // deleted without being copied, so the existing copy is kept.
              if (!newFile.exists()) {
                newFile.createNewFile();
                writer = new FileWriter(newFile);
                while ((bytesRead = reader.read(buffer, 0, 1024)) > 0)
                  writer.write(buffer, 0, bytesRead);
                writer.close();
              }
              reader.close();

              // delete the old file
              currFile.delete();
            }
          }
          catch (IOException e) {
            logger.error("An error occurred while processing the upgrade for file: " + currFile.getName(), e);
          }
        }
      }
    }
    catch (Exception e) {
      // the default configuration does not exist - so we cannot do the file move
    }
  }
}
