package com.peltetix.server.connectors.interfaces;

import com.ralrarex.logging.Logger;
import com.peltetix.security.encryption.XCEncrypt;
import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.interfaces.wizard.SetupWizardDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Vector;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/**
 * Class GraphicalInterface, a ConnectorInterface implementation.
 */
public class GraphicalInterface implements ConnectorInterface, 
		ActionListener, 
		WindowListener {
	
	/** the parent connector */
	private static Connector connectorReference = null;
	/** the logger for this interface */
	private static final Logger logger = Logger.getLogger(GraphicalInterface.class.getName());
	
	/** the name of the connector */
	private static String connectorName = "";
	
	/** the extended configuration */
	private ExtendedConfiguration extendedConfiguration = null;
	/** the font to use for TextAreas */
	private Font textAreaFont = null;
	/** the preferences for this interface */
	private GraphicalInterfacePreferences preferences = null;
	/** true once the interface has been initialized */
	private boolean initialized = false;

	/** a boolean indicating whether status icons should be used */
	private boolean statusIcons = false;
	/** the actual window for this application */
	protected JFrame frame = null;
	// The dialogs are created by initialize(), not in field initialisers, so that an interface can
	// be constructed before a display is needed.
	/** the "Configuration" dialog */
	protected ConfigurationDialog configurationDialog = null;

	/** the "Login" dialog */
	protected LoginDialog loginDialog = null;

	/** the "About" dialog */
	protected AboutDialog aboutDialog = null;

	/** the "synchronization errors" dialog */
	protected ErrorListDialog errorListDialog = null;

	/** the "Welcome" dialog */
	protected WelcomeDialog welcomeDialog = null;

	/** the "Setup Wizard" dialog */
	protected SetupWizardDialog setupWizardDialog = null;
	/** the "Synch Status" dialog */
	protected SynchStatusDialog synchStatusDialog = null;

	// Components used to help build main window
	/** the "Synchronize" button */
	protected JButton synchronizeButton = null;
	
	/** the connector icon */
	protected ImageIcon connectorIcon = null;
	
	/** the error icon */
	protected ImageIcon connectorErrorIcon = null;
	
	/** the synch icon */
	protected ImageIcon connectorSynchIcon = null;

	/* *
	 *  Menu Items used in menu options Vectors.
	 */

	/** the "About" menu item */
	protected Vector aboutMenuItems = new Vector();
	/** the "Configure" menu item */
	protected Vector configureMenuItems = new Vector();
	/** the "SetupWizard" menu item */
	protected Vector setupWizardMenuItems = new Vector();
	/** the "Login" menu item */
	protected Vector loginMenuItems = new Vector();
	/** the "Synchronize" menu item */
	protected Vector synchronizeMenuItems = new Vector();
	/** the "Active" menu item */
	protected Vector activeMenuItems = new Vector();
	
	/** the "Admin" menu item */
	protected Vector browserAdminMenuItems = new Vector();
	
	/** the "User Guide" menu item */
	protected Vector browserUserGuideMenuItems = new Vector();
	
	/** the "XC Vault" menu item */
	protected Vector browserVaultMenuItems = new Vector();
	
	/** the "Available Users" menu item */
	protected Vector browserAvailabilityMenuItems = new Vector();
	
	/** the "Share Personal Data" menu item */
	protected Vector browserPersonalDataSharingMenuItems = new Vector();
	
	/** the "Error List" menu item */
	protected Vector errorListMenuItems = new Vector();
	
	/** the "Exit" menu item */
	protected Vector exitMenuItems = new Vector();
	
	/** the "Synchronization Details" menu item */
	protected Vector synchStatusMenuItems = new Vector();
	
	/** the list of option dialogs (so they can all be updated when needed) */
	protected Vector optionDialogs = new Vector();

	/** the synchronizedMenuItem lock */
	public static Long menuLock = new Long(1);
	
	/** whether the connector upgrade remind me later option has been selected.  Prevents repeated nagging */
	private boolean connectorUpgradeRemindLater = false;

	/**
	 * Constructs a new GraphicalInterface.
	 */
	public GraphicalInterface() {
	}

	/**
	 * Constructs a new GraphicalInterface with the specified information.
	 * @param	inExtendedConfiguration
	 * @param	useStatusIcons
	 */
	public GraphicalInterface(ExtendedConfiguration inExtendedConfiguration, boolean useStatusIcons) {
		// initialize may still turn statusIcons off if any of the three icon images cannot be
		// found.
		statusIcons = useStatusIcons;
		extendedConfiguration = inExtendedConfiguration;
	}

	/**
	 * Indicates if icons should be used for status messages in the tray icon
	 * @return	boolean	whether icons should be used for status messages in the tray icon
	 */
	public boolean getUseStatusIcons() {
		return statusIcons;
	}

	/**
	 * Returns the Font being used when displaying data in this interface.
	 * @return Font	the font being used to display data in this interface
	 */
	public Font getTextAreaFont() {
		return textAreaFont;
	}

	/**
	 * Returns the main window used by this GraphicalInterface.
	 */
	protected JFrame getMainWindow() {
		return frame;
	}

	/**
	 * Initializes the interface with the specified connector.
	 * @param	connectorReference	the connector to initialize this interface with
	 */
	public void initialize(Connector connectorReference) {
		// Only the first call builds the window and dialogs. Later calls only disable the menu
		// items again, as every call does at the end.
		if (initialized == false) {
			// Set up the preferences (using the default) before anything else.
			File connectorStorageDirectory = null;
			// A failure here is logged, and the preferences get a null directory instead of
			// stopping initialisation.
			try {
				connectorStorageDirectory = connectorReference.getConfiguration().getConnectorStorageDirectory();
			} catch (Exception e) {
				logger.error("An unexpected error occurred while trying to get the connector storage directory.", e);
			}
			preferences = new GraphicalInterfacePreferences(connectorStorageDirectory);
			// Loaded first because the window and synch status bounds below are restored from
			// them.
			preferences.loadPreferences();

			// This is static, so every GraphicalInterface shares the connector and name of the
			// last one initialised. It must be set before getMenuBar, which builds menu labels
			// from it, and before the dialogs read the connector name.
			GraphicalInterface.connectorReference = connectorReference;
			connectorName = "XC Connect for " + connectorReference.getApplicationName();

			// Font.getFont reads a system property of this name and returns null when the property
			// is not set, so textAreaFont may be null.
			textAreaFont = Font.getFont("LucideBrightRegular");

			// Set the Swing Look and Feel.
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				// If this doesn't work, don't worry about it.
			}

			// Create the window.
			frame = new JFrame(connectorName);

			// Create and initialize the dialogs.
			configurationDialog = new ConfigurationDialog();
			// Must precede configurationDialog.initialize, which takes the extended panes when it
			// builds the tabs.
			configurationDialog.setExtendedConfiguration(extendedConfiguration);
			loginDialog = new LoginDialog();
			aboutDialog = new AboutDialog();
			errorListDialog = new ErrorListDialog();
			welcomeDialog = new WelcomeDialog();
			setupWizardDialog = new SetupWizardDialog();
			synchStatusDialog = new SynchStatusDialog();
			// All dialogs are created before any is initialised. Each initialize takes frame as
			// its owner, so frame must already exist.
			configurationDialog.initialize(connectorReference, frame);
			loginDialog.initialize(connectorReference, frame);
			aboutDialog.initialize(connectorReference, frame, this);
			errorListDialog.initialize(connectorReference, frame, this);
			welcomeDialog.initialize(connectorReference, frame, this);
			synchStatusDialog.initialize(connectorReference, frame, this);
			setupWizardDialog.initialize(connectorReference, frame, this);

			ClassLoader classLoader = this.getClass().getClassLoader();

			// Set whether the main window is resizable.
			frame.setResizable(true);

			if (getUseStatusIcons() == true) {
				// Create the connector icon.
				URL imageURL = classLoader.getResource("connector_icon.png");
				if (imageURL != null) {
					connectorIcon = new ImageIcon(imageURL);
					frame.setIconImage(connectorIcon.getImage());
				} else {
					logger.error("Could not find image file for the icon...");
				}

				// Create the connector error icon.
				imageURL = classLoader.getResource("connector_error_icon.png");
				if (imageURL != null) {
					connectorErrorIcon = new ImageIcon(imageURL);
				} else {
					logger.error("Could not find image file for the error icon...");
				}

				// Create the connector synch icon.
				imageURL = classLoader.getResource("connector_synch_icon.png");
				if (imageURL != null) {
					connectorSynchIcon = new ImageIcon(imageURL);
				} else {
					logger.error("Could not find image file for the synch icon...");
				}
				
				// Disable use of icons if there was an error.
				if (connectorIcon == null || connectorErrorIcon == null || connectorSynchIcon == null) {
					// One missing image turns off all later icon changes. An icon already set on
					// the frame stays.
					statusIcons = false;
				}
			}

			// Add the synchronize button.
			Component contents = createComponents();

			// Closing the window is handled by the WindowListener.
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

			// getMenuBar fills the menu through populateOptionsMenu, which needs
			// connectorReference to be set above. If a subclass returns null, there is no menu
			// bar.
			JMenuBar menuBar = getMenuBar();
			if (menuBar != null) {
				frame.setJMenuBar(menuBar);
			}

			// Add the "Synchronize" button to the window.
			frame.getContentPane().add(contents);

			// Add the GraphicalInterface as the WindowListener.
			frame.addWindowListener(this);

			// Lay out the contents of the frame.
			frame.pack();

			// Set the default windows size for the interface if necessary.
			if (preferences.getIsDefault() == true) {
				// On first run the window gets a fixed size of 200 by 100 in the lower right
				// corner. The synch status dialog keeps its own size and place.
				frame.setSize(new Dimension(200, 100));
				putWindowInLowerRightCorner(frame);
			}
			else {
				// Restore the windows to the defined location.
				Rectangle mainWindowRect = adjustRectForScreen(preferences.getWindowRect());
				// null means no rectangle was stored. A stored one has already been moved back
				// onto the screen.
				if (mainWindowRect == null) {
					putWindowInLowerRightCorner(frame);
				}
				else {
					frame.setBounds(mainWindowRect);
				}
	
				Rectangle synchStatusRect = adjustRectForScreen(preferences.getSynchStatusRect());
				if (synchStatusRect == null) {
					Rectangle centeredRectangle = getCenteredWindowBounds(synchStatusDialog.getBounds());
					synchStatusDialog.setBounds(centeredRectangle);
				}
				else {
					synchStatusDialog.setBounds(synchStatusRect);
				}
			}

			// Display the window.
			if (showMainWindow() == true) {
				// showMainWindow is a subclass hook. When it returns false, the frame is built and
				// its menu filled, but it stays hidden.
				frame.setVisible(true);
			} else {
				logger.debug("Hiding the main window...");
				frame.setVisible(false);
				frame.hide();
			}

			// This runs after the window and dialogs exist but before initialized is set.
			subInitialize(connectorReference);

			initialized = true;
		}

		// Menu items stay disabled after every initialize call until the connector enables them.
		enableMenuItems(false);
	}

	/**
	 * Saves the window positions and preferences and disposes of the main window.
	 */
	public void shutdown() {
		// Save the window rectangle.
		if (frame != null) {
			// Requires initialize to have run, since preferences is used without a null check. The
			// bounds are read before the frame is disposed below. After one shutdown frame is
			// null, so a second call saves the preferences without a new window rectangle.
			logger.debug("Setting the window rect..." + frame.getBounds().toString());
			preferences.setWindowRect(frame.getBounds());
		}

		// Save the synch status dialog rectangle.
		if (synchStatusDialog != null) {
			logger.debug("Setting the synch status rect...");
			preferences.setSynchStatusRect(synchStatusDialog.getBounds());
		}

		// Save the preferences to disk.
		preferences.savePreferences();

		// Dispose of the frame.
		if (frame != null) {
			frame.dispose();
			frame = null;
		}
	}

	/**
	 * Returns true if the "Show Synchronization Details when Synchronizing" option has been enabled in the
	 * preferences.
	 */
	public boolean showSynchStatusDialogOnSynch() {
		return preferences.getShowSynchDetailsOnSynch();
	}

	/**
	 * Creates the menu bar holding the "Options" menu.
	 * @return	JMenuBar	the menu bar for the main window
	 */
	protected JMenuBar getMenuBar() {
		// Declared as JComponent because populateOptionsMenu accepts either a JMenu or a
		// JPopupMenu.
		JComponent optionsMenu = new JMenu("Options");

		// Populate the options menu using the default parameter values.
		populateOptionsMenu(optionsMenu);

		// Add the menu to the menu bar.
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(optionsMenu);

		return menuBar;
	}

	/**
	 * Determines whether the main window should be visible or not.  If this method returns
	 * true then the main window will be visible.  If it returns false then it will not by default
	 * be visible.
	 * @return	boolean	true if the main window should be shown, false otherwise
	 */
	protected boolean showMainWindow() {
		// Subclasses return false to start with the main window hidden.
		return true;
	}

	/**
	 * Displays the "About" dialog.
	 */
	public void displayAboutBox() {
		if (aboutDialog != null) {
			// The request is deferred to the event thread. The null check ignores it until
			// initialize has created the dialog.
			SwingUtilities.invokeLater(new InterfaceHandler(this, "about"));
		}
	}

	/**
	 * Displays the "Configuration" dialog.
	 */
	public void displayConfigurationBox() {
		if (configurationDialog != null) {
			SwingUtilities.invokeLater(new InterfaceHandler(this, "configure"));
		}
	}

	/**
	 * Handles the quit application request by notifying parent application and making the necessary
	 * local dialog closure calls.
	 */
	public void handleQuitRequest() {
		if (configurationDialog != null) {
			// configurationDialog serves as the sign that initialize has run; before that, a quit
			// request is ignored. The name "exit" makes InterfaceHandler shut the connector down.
			SwingUtilities.invokeLater(new InterfaceHandler(this, "exit"));
		}
	}

	/**
	 * Hook for subclasses to perform additional initialization.
	 * @param connectorReference
	 */
	protected void subInitialize(Connector connectorReference) {
	}

	/**
	 * Adds the necessary components to the main window to allow users to synchronize.
	 * @return	JPanel	the panel the synchronize button is housed in
	 */
	protected JPanel createComponents() {
		// The button starts disabled and labelled "Initializing...". EventHandler relabels it
		// "Synchronize" and enables it when a synchronisation finishes.
		synchronizeButton = new JButton("Initializing...");
		synchronizeButton.setEnabled(false);
		synchronizeButton.setMnemonic(KeyEvent.VK_I);
		synchronizeButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GraphicalInterface.connectorReference.startSynchronization();
				}
			}
		);

		// Create a panel for the buttons.
		JPanel pane = new JPanel();
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pane.setLayout(new FlowLayout());
		pane.add(synchronizeButton);

		return pane;
	}

	/**
	 * Conditionally enables the menu items.
	 * @param	enableState	whether to enable the menu items
	 */
	public void enableMenuItems(boolean enableState) { 
		// This shares menuLock with populateOptionsMenu, so items are not toggled while the menus
		// are still being filled.
		synchronized (menuLock) {
			logger.debug("Enabling menu items: " + enableState);
			
			// Only these lists follow enableState. The about, setup wizard, error list, status and
			// remaining browser items keep their current state.
			enableMenuItemsList(configureMenuItems, enableState, true);
			enableMenuItemsList(loginMenuItems, enableState, true);
			enableMenuItemsList(synchronizeMenuItems, enableState, true);
			enableMenuItemsList(exitMenuItems, enableState, true);
			enableMenuItemsList(browserVaultMenuItems, enableState, true);
			
			// Set the visible depending on whether the vault and availability access is valid
			enableMenuItemsList(browserVaultMenuItems, true, connectorReference.getHasVaultAccess());
			enableMenuItemsList(browserAvailabilityMenuItems, true, connectorReference.getHasUserAvailabilityAccess());
			
			logger.debug("Done enabling menu items...");
		}
	}

	/**
	 * Utility method for enabling menu items in one of the Vectors.
	 * @param	itemList		the items to enable
	 * @param	enableState		whether to enable or disable
	 * @param	visible			whether to set visible or not
	 */
	private void enableMenuItemsList(Vector itemList, boolean enableState, boolean visible) {
		JMenuItem menuItem;

		// Every element must be a JMenuItem. Each list holds one item per menu built by
		// populateOptionsMenu.
		for (int x = 0; x < itemList.size(); x++) {
			menuItem = (JMenuItem) itemList.elementAt(x);
			menuItem.setEnabled(enableState);
			menuItem.setVisible(visible);
		}
	}

	/**
	 * Method populateOptionsMenu. Populates all of the options menus with the various options menu items.
	 * @param optionsMenu
	 */
	public void populateOptionsMenu(Object optionsMenu) {
		// With both maps null, every item is added.
		populateOptionsMenu(optionsMenu, null, null);
	}

	/**
	 * Populates all of the options menus with the various options menu items.
	 * @param	optionsMenu
	 * @param	includedItemNames	what items to include in the menu
	 * @param	excludedItemNames	what items to exclude from the menu
	 */
	public void populateOptionsMenu(Object optionsMenu, Map includedItemNames, Map excludedItemNames) {
		// Every call creates new items and appends them to the lists. Items in the menu bar and in
		// any other menu built here are therefore enabled and shown together.
		synchronized (menuLock) {
			// Create synchronize menu item and add the list of sync menu items.
			JMenuItem synchronizeMenuItem = new JMenuItem("Synchronize " + connectorReference.getApplicationName());
			// These names are both the commands matched in InterfaceHandler.run and the keys
			// looked up in the include and exclude maps. Changing one means changing the other.
			synchronizeMenuItem.setName("synchronize");
			synchronizeMenuItem.setToolTipText("Synchronize " + connectorReference.getApplicationName());
			synchronizeMenuItem.addActionListener(this);
			synchronizeMenuItems.add(synchronizeMenuItem);
	
			// Create synch status menu item and add the list of sync menu items.
			JMenuItem synchStatusMenuItem = new JMenuItem("Synchronization Details");
			synchStatusMenuItem.setName("synchDetails");
			synchStatusMenuItem.setToolTipText("View detailed synchronization information");
			synchStatusMenuItem.addActionListener(this);
			synchStatusMenuItems.add(synchStatusMenuItem);
	
			// Create configure menu item and add the list of configure menu items.
			JMenuItem configureMenuItem = new JMenuItem("Configure");
			configureMenuItem.setName("configure");
			configureMenuItem.setToolTipText("Select to modify the connector's configuration");
			configureMenuItem.addActionListener(this);
			configureMenuItems.add(configureMenuItem);
	
			// Create setup wizard menu item and add the list of setup wizard menu items.
			JMenuItem setupWizardMenuItem = new JMenuItem("Setup Wizard");
			setupWizardMenuItem.setName("setup wizard");
			setupWizardMenuItem.setToolTipText("Set up the server and login step by step");
			setupWizardMenuItem.addActionListener(this);
			setupWizardMenuItems.add(setupWizardMenuItem);
	
			// Create about menu item and add the list of about menu items.
			JMenuItem aboutMenuItem = new JMenuItem("About XC Connect for " + connectorReference.getApplicationName());
			aboutMenuItem.setName("about");
			aboutMenuItem.setToolTipText("Information about XC Connect for " + connectorReference.getApplicationName());
			aboutMenuItem.addActionListener(this);
			aboutMenuItems.add(aboutMenuItem);
	
			// Create login menu item and add the list of login menu items.
			JMenuItem loginMenuItem = new JMenuItem("Login");
			loginMenuItem.setName("login");
			loginMenuItem.setToolTipText("Specify login credentials");
			loginMenuItem.addActionListener(this);
			loginMenuItems.add(loginMenuItem);
	
			// Create browser menu item and add the list of browser menu items.
			JMenuItem browserAdminMenuItem = new JMenuItem("User Administration on Server");
			browserAdminMenuItem.setName("browserAdmin");
			browserAdminMenuItem.setToolTipText("Go to the User Administration page on the server");
			browserAdminMenuItem.addActionListener(this);
			browserAdminMenuItems.add(browserAdminMenuItem);
			
			// Create user guide menu item and add the list of browser menu items.
			JMenuItem browserUserGuideMenuItem = new JMenuItem("User's Guide on the Server");
			browserUserGuideMenuItem.setName("browserUserGuide");
			browserUserGuideMenuItem.setToolTipText("Go to the User's Guide on the server");
			browserUserGuideMenuItem.addActionListener(this);
			browserUserGuideMenuItems.add(browserUserGuideMenuItem);
	
			// Create browser menu item and add the list of browser menu items.
			JMenuItem browserPersonalDataSharingMenuItem = new JMenuItem("Manage Personal Data Sharing");
			browserPersonalDataSharingMenuItem.setName("browserPersonalDataSharing");
			browserPersonalDataSharingMenuItem.setToolTipText("Modify who has access to your personal data");
			browserPersonalDataSharingMenuItem.addActionListener(this);
			browserPersonalDataSharingMenuItems.add(browserPersonalDataSharingMenuItem);
			
			// Create browser menu item and add the list of browser menu items.
			JMenuItem browserVaultMenuItem = new JMenuItem("XC Vault");
			browserVaultMenuItem.setName("browserVault");
			browserVaultMenuItem.setToolTipText("Go to the XC Vault");
			browserVaultMenuItem.addActionListener(this);
			// Hidden until enableMenuItems learns whether the connector grants vault access.
			browserVaultMenuItem.setVisible(false);
			browserVaultMenuItems.add(browserVaultMenuItem);
			
			// Create availability menu item and add the list of browser availability items.
			JMenuItem browserAvailabilityMenuItem = new JMenuItem("User Availability on Server");
			browserAvailabilityMenuItem.setName("browserAvailability");
			browserAvailabilityMenuItem.setToolTipText("View XC Connect user availability");
			browserAvailabilityMenuItem.addActionListener(this);
			// Hidden until enableMenuItems learns whether the connector grants availability
			// access.
			browserAvailabilityMenuItem.setVisible(false);
			browserAvailabilityMenuItems.add(browserAvailabilityMenuItem);
			
			// Create error list menu item and add the list of error list menu items.
			JMenuItem errorListMenuItem = new JMenuItem("Error List");
			errorListMenuItem.setName("errorList");
			errorListMenuItem.setToolTipText("View the error list");
			errorListMenuItem.addActionListener(this);
			errorListMenuItems.add(errorListMenuItem);
	
			// Create exit menu item.
			JMenuItem exitMenuItem = new JMenuItem("Exit");
			exitMenuItem.setName("exit");
			exitMenuItem.setToolTipText("Exit XC Connect for " + connectorReference.getApplicationName());
			exitMenuItem.addActionListener(this);
	
			// Add the menu items to the menu in a chosen order.
			addMenuItem(optionsMenu, synchronizeMenuItem, includedItemNames, excludedItemNames);	
			addMenuItem(optionsMenu, synchStatusMenuItem, includedItemNames, excludedItemNames);
			// Separators are added whatever the filters leave out, so a filtered menu may show
			// adjacent separators.
			addMenuSeparator(optionsMenu);
			addMenuItem(optionsMenu, configureMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, setupWizardMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, aboutMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, loginMenuItem, includedItemNames, excludedItemNames);
			addMenuSeparator(optionsMenu);
			addMenuItem(optionsMenu, browserVaultMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, browserAvailabilityMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, browserPersonalDataSharingMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, browserAdminMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, browserUserGuideMenuItem, includedItemNames, excludedItemNames);
			addMenuSeparator(optionsMenu);
			addMenuItem(optionsMenu, errorListMenuItem, includedItemNames, excludedItemNames);
			addMenuItem(optionsMenu, exitMenuItem, includedItemNames, excludedItemNames);
			
		}
	}

	/**
	 * Private utility method for adding menu items.
	 * @param	menu				the menu to add the item to
	 * @param	menuItem			the menu item to add
	 * @param	includedItemNames	which menu items to include
	 * @param	excludedItemNames	which menu items to exclude
	 */
	private void addMenuItem(Object menu, JMenuItem menuItem, Map includedItemNames, Map excludedItemNames) {
		// An item is added when its name is a key of includedItemNames, or when excludedItemNames
		// is given and lacks that name, or when neither map is given. With both maps, either
		// condition is enough, so an item that is excluded but also included is still added.
		if (((includedItemNames != null) && (includedItemNames.containsKey(menuItem.getName())))
			|| ((excludedItemNames != null) && (excludedItemNames.containsKey(menuItem.getName()) == false))
			|| ((excludedItemNames == null) && (includedItemNames == null))) {
			// Menus of any other type are left unchanged.
			if (menu instanceof JPopupMenu) {
				((JPopupMenu) menu).add(menuItem);
			} else if (menu instanceof JMenu) {
				((JMenu) menu).add(menuItem);
			}
		}
	}

	/**
	 * Utility method for adding menu separators to menus.
	 * @param	menu	the menu to add the separator to
	 */
	private void addMenuSeparator(Object menu) {
		if (menu instanceof JPopupMenu) {
			((JPopupMenu) menu).addSeparator();
		} else if (menu instanceof JMenu) {
			((JMenu) menu).addSeparator();
		}
	}

	/**
	 * Handles the action performed on the specified source.
	 * @param	actionEvent	the action event to handle
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		// Process the command.
		logger.debug("Handling interface command...");
		// The listener returns at once. The command runs later on the event thread, after this
		// event has been handled.
		SwingUtilities.invokeLater(new InterfaceHandler(this, actionEvent.getSource()));
		logger.debug("Returning...");
	}

	/**
	 * Launches a web browser to point to the server specified in the configuration and to perform
	 * the specified action.
	 * @param path			the path to lauch the browser to
	 */
	private void launchBrowser(String path) {		
	
		// Retrieve the server address from the configuration.
		InetAddress serverAddress = null;
		try {
			// A host that cannot be resolved sends the user to the configuration dialog.
			serverAddress = InetAddress.getByName(connectorReference.getConfiguration().getServerAddress());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(frame, "Could not connect to the specified 'Host' server.", "Error",
					JOptionPane.ERROR_MESSAGE);
			configurationDialog.showDialog();
			return;
		}

		// Retrieve the browser port from the configuration.
		int serverPortNumber = connectorReference.getConfiguration().getBrowserPort();

		// Determine if the server address is valid.
		if (serverAddress == null) {
			JOptionPane.showMessageDialog(frame, "Please specify a 'Host' server with which to connect.", "Error",
					JOptionPane.ERROR_MESSAGE);
			configurationDialog.showDialog();
			return;
		}

		// Construct the URL.
		String urlString = null;
		if ((serverPortNumber != 443) && (serverPortNumber != 8443)) {
			urlString = "http://" + serverAddress.getHostName() + ":" + serverPortNumber + path;
		} else {
			urlString = "https://" + serverAddress.getHostName() + ":" + serverPortNumber + path;
		}

		/*
		 * Construct the login parameters using the current email address and password.
		 */

		ConnectorConfiguration configuration = connectorReference.getConfiguration();

		// An empty password passes this check. Only a missing password or a missing or empty email
		// address sends the user to login.
		if ((configuration.getEmailAddress() == null) || (configuration.getEmailAddress().length() == 0)
			|| (configuration.getPassword() == null)) {
			JOptionPane.showMessageDialog(frame, "Please login to the server before attempting to access it", "Error",
					JOptionPane.ERROR_MESSAGE);
			loginDialog.showDialog();
			return;
		}

		// Construct the parameters for the URL.
		String emailAddress = configuration.getEmailAddress();
		// The password serves as both the data and the key of the encryption.
		String encryptedPassword = XCEncrypt.encryptToHexString(configuration.getPassword(), configuration.getPassword());

		String parameters = "?action=loginEncrypted&password=" + encryptedPassword + "&email=" + emailAddress;

		// Add the application name and version of the connector.
		try {
			// Any exception here is logged and only leaves these two parameters out of the URL.
			parameters += "&connectorAppName=" + URLEncoder.encode(connectorReference.getApplicationName()) + "&connectorVersion=" + URLEncoder.encode(connectorReference.getVersion());
		} catch (Exception e) {
			logger.error(e);
		}
		
		// Verify that the URLConnection can be opened.
		boolean connectedToPort = false;
				
		try {
			URL url = new URL(urlString);
			// This is a probe request to the bare URL without the login parameters. Any response
			// below 400 counts as reachable, including redirects.
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			// Should throw an exception if an error occurs.
			int responseCode = urlConnection.getResponseCode();

			logger.debug("Connected to: " + urlString + " with responseCode: " + responseCode);

			if (responseCode < 400) {
				connectedToPort = true;
			}

		} catch (SSLHandshakeException e) {
			// The server answered on the port; SSL failures count as a successful connection.
			connectedToPort = true; 
		} catch (SSLException e) {
			// The server answered on the port; SSL failures count as a successful connection.
			connectedToPort = true;
		} catch (Exception e) {
			logger.debug("Could not connect to url.", e);
			connectedToPort = false;
		}

		// When the server is unreachable, the advanced tab is opened because it holds the port
		// setting.
		if (connectedToPort == false) {
			JOptionPane.showMessageDialog(
				frame,
				"Could not connect to the URL: "
					+ urlString
					+ "\r\nPlease double check the 'Host' and 'Server HTTP Port' settings in your configuration.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			configurationDialog.setActiveTab(ConfigurationDialog.ADVANCED_TAB);
			configurationDialog.showDialog();
			return;
		}

		// Launch the browser.
		connectorReference.launchBrowser(urlString + parameters, this, connectorReference.getConfiguration());
	}

	/**
	 * Handles a fatal error with the given error type and message, waiting until it has been handled.
	 */
	public void handleFatalError(int errorCode, String inError) {
		// Blocks the calling thread until the user dismisses the error. Any exception from the
		// wait, such as an interruption, is dropped.
		try {
			EventHandler errorHandler = new EventHandler(this, errorCode, inError);
			SwingUtilities.invokeAndWait(errorHandler);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Handles the specified error with the given error type and message. 
	 */
	public void handleError(int errorCode, String inError) {
		logger.debug("Creating event handler for error: " + errorCode + " and message: " + inError);
		EventHandler errorHandler = new EventHandler(this, errorCode, inError);
			
		// Returns immediately; the dialog appears later on the event thread.
		SwingUtilities.invokeLater(errorHandler);
	}

	/**
	 * Notifies the interface that synchronization has started.
	 */
	public void synchronizationStarted() {
		// The status dialog is shown on the calling thread, before the button and icon change is
		// queued.
		if (getShowSynchDetailsOnSynch() == true) {
			synchStatusDialog.showDialog();
		}

		EventHandler	eventHandler = new EventHandler(this, EventHandler.SYNCH_STARTED);

		try {
			SwingUtilities.invokeLater(eventHandler);
		} catch (Exception e) {
		}
	}

	/**
	 * Notifies the interface that synchronization has finished.
	 */
	public void synchronizationFinished() {
		EventHandler	eventHandler = new EventHandler(this, EventHandler.SYNCH_FINISHED);

		try {
			// The caller waits until the button and icon are restored.
			SwingUtilities.invokeAndWait(eventHandler);
		} catch (Exception e) { }
	}

	/**
	 * Indicates whether synchronization details should be shown during a synchronization.
	 * @param	inValue	whether synchronization details should be shown
	 */
	public void setShowSynchDetailsOnSynch(boolean inValue) {
		boolean		currentValue = preferences.getShowSynchDetailsOnSynch();

		// The preferences are written to disk only when the value changes.
		if (currentValue != inValue) {
			preferences.setShowSynchDetailsOnSynch(inValue);
			preferences.savePreferences();
		}
	}

	/**
	 * indicates whether synchronization details should be shown during a synchronization.
	 * 
	 */
	public boolean getShowSynchDetailsOnSynch() {
		return preferences.getShowSynchDetailsOnSynch();
	}

	/**
	 * Handle an event notification.
	 * @param	notification	the ConnectorEventNotification to handle
	 */
	public void handleEventNotification(ConnectorEventNotification notification) {
		
	}
	
	/**
	 * Displays the welcome message.
	 */
	public void displayWelcomeMessage() {
		EventHandler	eventHandler = new EventHandler(this, EventHandler.WELCOME);
		
		SwingUtilities.invokeLater(eventHandler);
	}
	
	/**
	 * Displays the setup wizard.
	 */
	public void displaySetupWizard() {
		EventHandler eventHandler = new EventHandler(this, EventHandler.SETUP_WIZARD);
		
		SwingUtilities.invokeLater(eventHandler);		
	}
	
	/**
	 * Returns the bounds of a window if it was centered on the screen.
	 * @param	currentBounds	the bounds of the window
	 * @return An updated Rectangle based off of the previous Rectangle.
	 */
	public static Rectangle getCenteredWindowBounds(Rectangle currentBounds) {
		Rectangle retRectangle = new Rectangle();
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		retRectangle.setLocation((screenSize.width/2) - (currentBounds.getSize().width/2), 
				(screenSize.height/2) - (currentBounds.getSize().height/2));
		
		return retRectangle;	
	}
	
	/**
	 * Centers the specified window in the middle of the screen.  Works on all window types.
	 * @param window	the window to center
	 */
	public static void centerWindow(Window window) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// For example, a 1280 by 1024 screen and a 400 by 300 window give the location (440, 362).
		window.setLocation((screenSize.width/2) - (window.getSize().width/2), 
				(screenSize.height/2) - (window.getSize().height/2));
	}
	
	/**
	 * Puts the given window into the lower right hand corner of the screen.  Works only for a dialog or window.
	 * @param window	the window to move to the lower right hand corner
	 */
	public static void putWindowInLowerRightCorner(Window window) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		// The window sits 30 pixels above the bottom edge. For example, a 1280 by 1024 screen and
		// a 200 by 100 window give (1080, 894).
		window.setLocation(screenSize.width - window.getSize().width,  
				screenSize.height - (window.getSize().height + 30));
	}
	
	/**
	 * Adjust the given rectangle to fit the screen if it falls off the side of the screen.
	 * @param inRect	the rectangle to adjust for the screen
	 * @return			the adjusted rectangle
	 */
	public static Rectangle adjustRectForScreen(Rectangle inRect) {
		// Changes inRect in place and returns it; null is returned unchanged.
		if (inRect != null) {
			// Adjust for x-coordinates.
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	
			// The right edge is clamped before the left, so a window wider than the screen ends at
			// x 0. For example, on a screen 1280 wide, x 1200 with width 200 moves to x 1080.
			if ((inRect.getLocation().x + inRect.getSize().width) > screenSize.width) {
				inRect.setLocation(screenSize.width - inRect.getSize().width, inRect.getLocation().y);
			}
	
			if (inRect.getLocation().x < 0) {
				inRect.setLocation(0, inRect.getLocation().y);
			}
	
			// Adjust for y-coordinates.
			if ((inRect.getLocation().y + inRect.getSize().height) > screenSize.height) {
				// The bottom edge is likewise clamped before the top, so a window taller than the
				// screen ends at y 0.
				inRect.setLocation(inRect.getLocation().x, screenSize.height - inRect.getSize().height);
			}
	
			if (inRect.getLocation().y < 0) {
				inRect.setLocation(inRect.getLocation().x, 0);
			}
		}

		return inRect;
	}
	
	/**
	 * Adds an option dialog to the list of option dialogs so it can be brought to the front when refreshed.
	 * @param	inOptionDialog	the option dialog to add
	 */
	public void addOptionDialog(Dialog inOptionDialog) {
		// Synchronised on the Vector itself, the same lock refreshOptionDialogs holds while
		// iterating.
		synchronized (optionDialogs) {
			optionDialogs.add(inOptionDialog);
		}
	}
	
	/**
	 * Removes the given option dialog from the list of option dialogs.  Do this when the dialog is destroyed.
	 * @param	inOptionDialog	the option dialog to remove
	 */
	public void removeOptionDialog(Dialog inOptionDialog) {
		synchronized (optionDialogs) {
			optionDialogs.remove(inOptionDialog);
		}
	}
	
	/**
	 * Refreshes the option dialogs by bringing each to the front.
	 */
	public void refreshOptionDialogs() {
		synchronized (optionDialogs) {	
			for (int x = 0; x < optionDialogs.size(); x++) {
				Dialog currDialog = (Dialog) optionDialogs.elementAt(x);
				currDialog.toFront();
			}
		}
	}
	
	/**
	 * Returns the name of the connector.
	 * @return	String	the name of the connector.
	 */
	public String getConnectorName() {
		return connectorName;
	}
	
	/**
	 * Sets the configuration tab to be active.
	 * @param configurationTab	the tab to activate
	 */
	public void setActiveConfigurationTab(ConfigurationDialog.ConfigurationTab configurationTab) {
		// Requires initialize to have created the dialog.
		configurationDialog.setActiveTab(configurationTab);
	}
	
	/**
	 * Handles the given message.
	 * By default, this doesn't wait for a response.
	 * @param	message	the message to handle
	 */
	public void handleMessage(String message) {
		handleMessage(message, false);		
	}
	
	/**
	 * Handles the given message.
	 * @param	message			the message to handle
	 * @param	waitForResponse	whether or not to wait for a response
	 */
	public void handleMessage(String message, boolean waitForResponse) {
		EventHandler messageHandler = new EventHandler(this, message);
		
		// With waitForResponse set, the caller blocks until the message is dismissed; exceptions
		// from the wait are dropped.
		if (waitForResponse == true) {
			try {
				SwingUtilities.invokeAndWait(messageHandler);
			} catch (Exception e) { }
		} else {
			SwingUtilities.invokeLater(messageHandler);
		}
	}
		
	/**
	 * Handle a question with a yes/no answer.
	 * @param	message	the message to ask
	 * @param	title	the title of the question
	 * @return	the resulting answer, either ConnectorInterface.INTERFACE_RESPONSE_YES or 
	 * ConnectorInterface.INTERFACE_RESPONSE_NO
	 */
	public ConnectorInterface.ConnectorInterfaceResponse handleYesNoQuestion(String message, String title) {
		try {
			EventHandler messageHandler = new EventHandler(this, EventHandler.YES_NO_QUESTION, message, title);
			
			logger.debug("Thread name: " + Thread.currentThread().getName() + " and group: " + Thread.currentThread().getThreadGroup().getName());
			// invokeAndWait cannot be called from the event dispatch thread, whose name contains
			// "EventQueue", so on that thread the question is asked directly. The thread is
			// recognised by its name only.
			if (Thread.currentThread().getName().indexOf("EventQueue") == -1) {
				SwingUtilities.invokeAndWait(messageHandler);
			} else {
				logger.debug("Running it separately to avoid EventQueue exception...");
				messageHandler.run();
			}

			// Determine the answer
			if (messageHandler.getLastSelectedOption() != null && messageHandler.getLastSelectedOption().equalsIgnoreCase("Yes")) {
				// Only an explicit "Yes", ignoring case, counts. A closed dialog or any exception
				// gives NO.
				return ConnectorInterface.INTERFACE_RESPONSE_YES;
			} 
		} catch (Exception e) {
			logger.error("An exception occurred while asking a question: " + message, e);
		}
		
		return ConnectorInterface.INTERFACE_RESPONSE_NO;
	}
	
	/**
	 * Updates the synch status information to show the specified text.
	 * @param status		the status to update 
	 * @param description	the description text to update the status description with
	 */
	public void updateSynchStatusInformation(String status, String description) {
		// Called on the caller's thread, not through the event queue.
		synchStatusDialog.setSynchStatusText(status, description);
	}
	
	/**
	 * Handle the window activated event.
	 *
	 * @param	e	Event that occurred to trigger activation handler.
	 */
	public void windowActivated(WindowEvent e) {
		
	}
	
	/**
	 * Handle the window closed event.
	 *
	 * @param	e	Event that occurred to trigger window closing handler.
	 */
	public void windowClosed(WindowEvent e) {
		
	}
	
	/**
	 * Handle the window closing event.
	 *
	 * @param	e	Event that occurred to trigger window closing handler.
	 */
	public void windowClosing(WindowEvent e) {
		// The frame does nothing on close by itself (DO_NOTHING_ON_CLOSE), so closing the window
		// shuts the whole connector down.
		connectorReference.shutdown();
	}

	/**
	 * Handle the window deactivated event.
	 *
	 * @param	e	Event that occurred to trigger deactivation handler.
	 */
	public void windowDeactivated(WindowEvent e) {
		
	}
	
	/**
	 * Handle the window de-iconified event.
	 *
	 * @param	e	Event that occurred to trigger de-iconification handler.
	 */
	public void windowDeiconified(WindowEvent e) {
		
	}
	
	/**
	 * Handle the window iconified event.
	 *
	 * @param	e	Event that occurred to trigger iconification handler.
	 */
	public void windowIconified(WindowEvent e) {
		
	}
	
	/**
	 * Handle the window opened event.
	 *
	 * @param	e	Event that occurred to trigger opened handler.
	 */
	public void windowOpened(WindowEvent e) {
		
	}
	
	/**
	 * Determine if an upgrade for the connector should occur
	 * @return		true if the upgrade should occur now, false otherwise
	 */
	public boolean connectorUpgradeRequiredDoNow() { 
		// Only allow remind me later to occur once per session.
		if (connectorUpgradeRemindLater == true) {
			return false;
		}
		
		EventHandler messageHandler = new EventHandler(this, EventHandler.UPGRADE_QUESTION);
		
		try {
			// Blocks the caller until the user answers.
			SwingUtilities.invokeAndWait(messageHandler);
			
			logger.debug("Message Hander response: " + messageHandler.getLastSelectedOption());
			
			// Determine the response.
			if (messageHandler.getLastSelectedOption() != null && messageHandler.getLastSelectedOption().equalsIgnoreCase("Upgrade Now")) {
				// Only this button text, ignoring case, starts the upgrade.
				return true;
			} else {
				// Notify the user that they will be reminded in the future to upgrade.
				handleMessage("You will be reminded to update the next time you start " 
						+ getConnectorName() 
						+ ".\r\n\r\nIf you have any questions, please contact your System Administrator.", true);
				// Set only after a non-upgrade answer, which includes closing the dialog. An
				// exception leaves it unset, so the question is asked again.
				connectorUpgradeRemindLater = true;
			}
		} catch (Exception e) {
			logger.error("An exception occurred while checking if an upgrade should occur.", e);
		}			

		return false;
	}
		
	/**
	 * Handles an upgrade to the connector client using the specified upgrade status result.
	 * @param upgradeStatusResult	the upgrade status result to use
	 */
	public void handleConnectorUpgrade(ConnectorSession.ClientUpgradeStatusResult upgradeStatusResult) {
		// Process the upgrade result if specified.
		if (upgradeStatusResult.upgradeRequired == true) {
			// Show the upgrade must message.
			if (connectorUpgradeRequiredDoNow() == true) {
				// Allow the user to choose where to save the file.
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setDialogTitle("Choose where to save the new connector version");
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				
				InterfaceFileFilter filter = new InterfaceFileFilter();
				fileChooser.setFileFilter(filter);
				
				// Continue asking if the "Cancel" button is clicked.
				boolean cancelUpgrade = false;
				// Cancelling the chooser asks for confirmation, and answering No reopens the
				// chooser. Only the cancel result is looped on.
				while ((cancelUpgrade == false) && (fileChooser.showDialog(null, "Save to this Directory") == JFileChooser.CANCEL_OPTION)) {
					if (handleYesNoQuestion("Are you sure you would like to cancel the upgrade process?", 
						"Are you sure?") == INTERFACE_RESPONSE_YES) {
						cancelUpgrade = true;
					}
				}
				
				// Make sure that a file has been selected.
				if (cancelUpgrade == false && fileChooser.getSelectedFile() != null) {			
					// Perform the necessary operations to save the file.
					try {
						// Retrieve the server address from the configuration.
						InetAddress serverAddress = null;
						// The download URL is built as in launchBrowser: https only on ports 443
						// and 8443, with downloadUrl appended as the path.
						serverAddress = InetAddress.getByName(connectorReference.getConfiguration().getServerAddress());

						// Retrieve the browser port from the configuration.
						int serverPortNumber = connectorReference.getConfiguration().getBrowserPort();

						// Determine if the server address is valid.
						if (serverAddress == null) {
							// 6 is the configuration error code.
							handleError(6, "Please specify the IP address or host name of the XC Connect server");
							return;
						}

						// Construct the URL.
						String urlString = null;
						String path = upgradeStatusResult.downloadUrl;
						if ((serverPortNumber != 443) && (serverPortNumber != 8443)) {
							urlString = "http://" + serverAddress.getHostName() + ":" + serverPortNumber + path;
						} else {
							urlString = "https://" + serverAddress.getHostName() + ":" + serverPortNumber + path;
						}
						
						logger.debug("Download to directory: " + fileChooser.getSelectedFile().getPath());
						URL connectorURL = new URL(urlString);
												
						URLConnection urlConnection = connectorURL.openConnection();
						if (urlConnection instanceof HttpURLConnection) {
							HttpURLConnection connection = (HttpURLConnection) urlConnection;
							// setFollowRedirects is static and sets the default for every later
							// HttpURLConnection in the JVM, not only this one.
							HttpURLConnection.setFollowRedirects(true);							
						}					

						BufferedInputStream inputStream = null;						
						try {
							// The request is made here. A failure opens the advanced configuration
							// tab, which holds the port.
							inputStream = new BufferedInputStream(urlConnection.getInputStream());
						} catch (Exception e) {
							// Unable to get the input stream, possibly the server was down or the client was 
							// improperly configured.
							logger.debug("Failed to connect to the server at URL: " + urlString, e);
							JOptionPane.showMessageDialog(frame, 
								"Unable to communicate with the server to download the new connector version.\r\n\r\n"
								+ "Trying to use URL: " + urlString + ".\r\n\r\n"
								+ "Please adjust your Configuration or contact your System Administrator for assistance.", 
								"Connector Upgrade Error",
								JOptionPane.ERROR_MESSAGE);
							
							configurationDialog.setActiveTab(ConfigurationDialog.ADVANCED_TAB);
							configurationDialog.showDialog();
							return;
						}
						
						// The file name is read from the Content-Type header.
						String contentDisposition = urlConnection.getContentType();
						logger.debug("Content disposition: " + contentDisposition);
						
						/*
						 * Take the file name from the "name=" part of the content type if present; otherwise
						 * use the connector name.
						 */
						String fileName = getConnectorName();								
						if (contentDisposition != null && contentDisposition.indexOf("name=") > -1) {
							// Everything after "name=" is kept, including any later parameters.
							// For example, application/octet-stream; name="setup.exe" gives
							// setup.exe once the quotes are removed.
							fileName = contentDisposition.substring(contentDisposition.indexOf("name=") + "name=".length());
							
							// Remove the quotes if the file has them surrounding it.
							if (fileName.startsWith("\"") == true) {
								// The last character is removed whenever the first is a quote.
								fileName = fileName.substring(1, fileName.length() - 1);
							}
							
							// Keep only the last element of the name so the file stays in the chosen directory.
							fileName = new File(fileName).getName();
							// For example, ../../setup.exe becomes setup.exe. An empty name, "."
							// or ".." falls back to the connector name.
							if (fileName.length() == 0 || fileName.equals(".") || fileName.equals("..")) {
								fileName = getConnectorName();
							}
						}
						
						File storageFile = new File(fileChooser.getSelectedFile(), fileName);
						logger.debug("Saving to: " + storageFile.getPath());
						FileOutputStream outputStream = new FileOutputStream(storageFile);
						byte []buffer = new byte[16384];
						int bytesRead = 0;
						// Copies in 16384-byte blocks until read returns -1.
						while ((bytesRead = inputStream.read(buffer)) > 0) {
							outputStream.write(buffer, 0, bytesRead);
						}
						
						// The user must dismiss this message before the connector shuts down.
						handleMessage("The new version was successfully downloaded to:\n" + storageFile.getPath() 
							+ "\n\nWhen you click 'Ok' the application will close, allowing you to install the new version."
							, true);	
		
						// All done.  Close down the connector.
						connectorReference.shutdown();
						
					} catch (Exception e) {
						// Unable to download the new version.  Quit out.
						logger.debug("An unexpected error occurred while trying to save the connector...", e);
						// Failures in resolving the host, building the URL or writing the file all
						// end here, and the connector keeps running.
						handleMessage("Unable to download the new connector version.  Please try again later.", true);
						return;
					}
				}
			} else {
				logger.debug("Upgrade skipped...");
			}
		}
	}
	
	/**
	 * The InterfaceFileFilter for the connector interface.
	 *
	 */
	protected static class InterfaceFileFilter extends FileFilter {
		/* (non-Javadoc)
		 * @see javax.swing.filechooser.FileFilter#getDescription()
		 */
		public String getDescription() {
			return "Directories only";
		}

		/* (non-Javadoc)
		 * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
		 */
		public boolean accept(File pathname) {
			// Files are rejected, so only directories appear and can be chosen.
			if (pathname.isDirectory() == true) {
				return true;
			}
			
			return false;
		}		
	}
	
	/**
	 * A convenience class to handle menu item events via the SwingUtilities.invokeLater() method.
	 */
	class InterfaceHandler
		implements Runnable {
		private GraphicalInterface graphicalInterface = null;
		private Object source = null;
		private String name = null;

		public InterfaceHandler(GraphicalInterface graphicalInterface, Object source) {
			this.graphicalInterface = graphicalInterface;
			this.source = source;

			// Retrieve the name of the source if it is a menu item.
			if (this.source instanceof JMenuItem) {
				JMenuItem menuItem = (JMenuItem) source;
				// Only menu items carry a command name. Any other source leaves name null, and run
				// does nothing.
				name = menuItem.getName();
			}
		}

		/**
		 * displayAboutBox, displayConfigurationBox and handleQuitRequest use this with the names
		 * "about", "configure" and "exit".
		 */
		public InterfaceHandler(GraphicalInterface graphicalInterface, String inName) {
			this.graphicalInterface = graphicalInterface;
			name = inName;
		}

		/**
		 * Method run. Perform the specified operation based on the action (name) of the menu item.
		 */
		public void run() {			
			if (name != null) {
				JMenuItem menuItem = (JMenuItem) source;

				logger.debug("Name: " + name);

				// The names must match those set in populateOptionsMenu; an unknown name does
				// nothing.
				if (name.equals("configure")) {
					graphicalInterface.configurationDialog.showDialog();
				} else if (name.equals("setup wizard")) {
					graphicalInterface.setupWizardDialog.showDialog();
				} else if (name.equals("login")) {
					graphicalInterface.loginDialog.showDialog();
				} else if (name.equals("about")) {
					graphicalInterface.aboutDialog.showDialog();
				} else if (name.equals("browserAdmin")) {
					graphicalInterface.launchBrowser("/peltetix/admin/index.jsp");
				} else if (name.equals("browserUserGuide")) {
					graphicalInterface.launchBrowser("/peltetix/documentation/User%20Guide.html");
				} else if (name.equals("browserVault")) {
					graphicalInterface.launchBrowser("/peltetix/login.jsp");
				}  
				else if (name.equals("browserPersonalDataSharing")) {
					graphicalInterface.launchBrowser("/peltetix/admin/folders.jsp");
				}
				else if (name.equals("browserAvailability")) {
					graphicalInterface.launchBrowser("/peltetix/freebusy/index.jsp");
				} else if (name.equals("synchronize")) {
					connectorReference.startSynchronization();
				} else if (name.equals("exit")) {
					connectorReference.shutdown();
				} else if (name.equals("errorList")) {
					graphicalInterface.errorListDialog.showDialog();
				} else if (name.equals("synchDetails")) {
					graphicalInterface.synchStatusDialog.showDialog();
				}
			}
		}
	}
}
