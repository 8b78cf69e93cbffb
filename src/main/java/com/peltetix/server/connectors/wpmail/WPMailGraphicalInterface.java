package com.peltetix.server.connectors.wpmail;

import com.jniwrapper.win32.gdi.Icon;
import com.jniwrapper.win32.shell.TrayIcon;
import com.jniwrapper.win32.shell.TrayIconListener;
import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.interfaces.ConnectorEventNotification;
import com.peltetix.server.connectors.interfaces.ExtendedConfiguration;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;
import com.peltetix.server.connectors.interfaces.InterfaceDialog;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

import javax.swing.JPopupMenu;
import javax.swing.JWindow;

/**
 * The WPMailGraphicalInterface class implements the GraphicalInterface used by the
 * WordPerfect MAIL connector.
 */
public class WPMailGraphicalInterface extends GraphicalInterface implements TrayIconListener, MouseListener {
	
	private static final Logger logger = Logger.getLogger(WPMailGraphicalInterface.class.getName());
	
	private TrayIcon trayIcon = null;
	private JPopupMenu popupMenu = null;
	private JWindow popupWindow = null;

	//Declare the icons...Load them from the file system because the resources are not passed in
	//to this class.
	Icon synchingIcon = null;
	Icon errorIcon = null;
	Icon inactiveIcon = null;
	Icon idleIcon = null;
	
	public WPMailGraphicalInterface() {
		super();
	}
	
	/**
	 * Creates a new WordPerfect MAIL graphical interface.
	 * 
	 * @param inConfig The configuration for the connector.
	 * @param inUseStatusIcons Whether status icons are used.
	 */
	public WPMailGraphicalInterface(ExtendedConfiguration inConfig, boolean inUseStatusIcons) {
		super(inConfig, inUseStatusIcons);
	}
	
	protected boolean showMainWindow() {
		// Returning false keeps the connector to the tray icon and popup menu, with no main
		// window.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.interfaces.GraphicalInterface#shutdown()
	 */
	public void shutdown() {
				
		//Free up resources that the tray icon holds.
		trayIcon.dispose();
		
		super.shutdown();
	}
		
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.interfaces.GraphicalInterface#handleEventNotification(com.peltetix.server.connectors.interfaces.ConnectorEventNotification)
	 */
	public void handleEventNotification(ConnectorEventNotification inNotification) {
				
		//Set up the appropriate icon for the inNotification.		
		if(trayIcon != null) {	//Null until subInitialize has created it.
		
			// Notification types other than these three leave the icon and tooltip unchanged.
			if(inNotification.getType() == ConnectorEventNotification.synchronizationStarted) {
				
				trayIcon.setIcon(synchingIcon);
				trayIcon.setToolTip("XC Connect for WordPerfect MAIL\r\nSynchronizing...");
				
			}
			else if(inNotification.getType() == ConnectorEventNotification.synchronizationFinished) {
				
				trayIcon.setIcon(idleIcon);
				trayIcon.setToolTip("XC Connect for WordPerfect MAIL\r\nWaiting to synchronize...");
				
			}
			else if(inNotification.getType() == ConnectorEventNotification.synchronizationError) {
				
				trayIcon.setIcon(errorIcon);
				trayIcon.setToolTip("XC Connect for WordPerfect MAIL\r\nAn error occurred while synchronizing...");
			}
			
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.interfaces.GraphicalInterface#subInitialize()
	 */
	protected void subInitialize(Connector connector) {
		
		//Create and attach the icons to the tray icon.
		ClassLoader loader = connector.getClass().getClassLoader();
		
		//Get the URL for the icon images.
		URL tempURL = loader.getResource("connector_synching.ico");
		// Only the idle icon load is wrapped in a try block; each icon falls back to a stock
		// system icon when its resource is missing or fails to load.
		boolean loadedOkay = false;
		
		synchingIcon = new Icon();
		loadedOkay = loadIconFromFile(synchingIcon, tempURL);
		
		if(!loadedOkay) {
			synchingIcon = Icon.SystemIcon.BANG.getSmall();
		}
			
		idleIcon = new Icon();
		tempURL = loader.getResource("connector_idle.ico");
		loadedOkay = false;
		try {
			loadedOkay = loadIconFromFile(idleIcon, tempURL);
		}
		catch(Exception ex) {
			logger.debug("Could not load the idle icon!", ex);
		}
		
		if(!loadedOkay) {
			logger.debug("Could not load icon: connector_idle.ico");
			idleIcon = Icon.SystemIcon.WINLOGO.getSmall();
		}
			
		errorIcon = new Icon();
		tempURL = loader.getResource("connector_error.ico");
		loadedOkay = loadIconFromFile(errorIcon, tempURL);
		
		if(!loadedOkay) {
			errorIcon = Icon.SystemIcon.HAND.getSmall();
		}
			
		inactiveIcon = new Icon();
		tempURL = loader.getResource("connector_inactive.ico");
		loadedOkay = loadIconFromFile(inactiveIcon, tempURL);
		
		if(!loadedOkay) {
			inactiveIcon = Icon.SystemIcon.QUES.getSmall();
		}
		
		logger.debug("Initializing the tray icon...");
		
		/** Initialize the system tray. **/
		//Create a tray icon component.
		trayIcon = new TrayIcon();
				
		trayIcon.setToolTip("XC Connect for WordPerfect MAIL");
				
		//Attach a tray icon listener. Override the trayActionPerformed method in your listener implementation.
		trayIcon.addTrayListener(this);
		trayIcon.setVisible(true);
		// Setting the icon after the tray icon is made visible is what makes the initial icon
		// appear.
		trayIcon.setIcon(idleIcon);	//This causes the initial icon to be shown.
		
		/** Initialize the popup menu. **/
		JPopupMenu.setDefaultLightWeightPopupEnabled(false); //disable lightweight
		
		//Populate the popup menu.
		popupMenu = new JPopupMenu();
		populateOptionsMenu(popupMenu);
		
		//Keep it hidden until it's shown from the tray icon.
		popupMenu.setVisible(false);
		
		//Add our listener.
		popupMenu.addMouseListener(this);
		
		//Now that it's all ready, create a window for the menu to appear on.
		popupWindow = new JWindow();
		
		//Show the window, so the menu will be attached to it.
		popupWindow.setLocation(0, 0);
		// The window is shown at the origin before the menu is added, so the menu has a visible
		// parent to be shown against in showPopup.
		popupWindow.setVisible(true);
		
		//Attach the menu to the window.
		popupWindow.getContentPane().add(popupMenu);		
	}	
	
	/**************************** Tray Icon Support ****************************/
	
	/* (non-Javadoc)
	 * @see com.jniwrapper.win32.shell.TrayIconListener#trayActionPerformed(long, int, int)
	 */
	public void trayActionPerformed(long message, int x, int y) {
		
		// 517, 513 and 516 are the Windows mouse message codes named in these comments; other
		// messages are ignored.
		if(message == 517L) {	//WM_RBUTTONUP
			logger.debug("Supposed to show the popup");
			showPopup(x, y);			
		}
		
		if ((message == 513L) || (message == 516L)) {	//WM_LBUTTONDOWN or WM_RBUTTONDOWN
			
			logger.debug("Refreshing dialogs...");
			
			//Bring the main window to the front and redisplay any open dialogs.
			if(getMainWindow() != null) {
				getMainWindow().requestFocus();
				getMainWindow().toFront();
			}
			
			// Each of these dialogs must be non-null here, since refreshDialogIfNecessary calls
			// isVisible on it directly.
			refreshDialogIfNecessary(aboutDialog);
			refreshDialogIfNecessary(configurationDialog);
			refreshDialogIfNecessary(errorListDialog);
			refreshDialogIfNecessary(loginDialog);
			refreshDialogIfNecessary(synchStatusDialog);
			refreshDialogIfNecessary(welcomeDialog);
			
			refreshOptionDialogs();
		}
		
	}
		
	private void showPopup(int x, int y) {
		
	    // Hiding a menu that is already open before showing it again lets it move to the new click
	    // position.
	    if(popupMenu.isVisible()) {
	    	popupMenu.setVisible(false);
	    }
	    
	    //Show it.
	    popupMenu.show(popupWindow, x, y);
	    
	    //Even though the menu is showing at this point, make sure
	    //that it's officially visible.
	    popupMenu.setVisible(true);
	    
	    //Give it focus, just in case.
	    popupMenu.repaint();
	    popupMenu.requestFocus();	    	    
	    
	    //Try toFront()...
	    popupWindow.toFront();
	    
	}
	
	/**************************** Private Methods ****************************/

	/* Loads the icon from the file the URL points to. */
	private boolean loadIconFromFile(Icon inIcon, URL iconURL) {
		
		if (iconURL == null) {
			return false;
		}
		
		// Decoding turns escapes such as %20 in the resource path back into plain characters
		// before it is used as a file path.
		String iconPath = URLDecoder.decode(iconURL.getPath());
		logger.debug("Icon path: " + iconPath);
		
		//Troublesome...If it begins with file:// then it's supposed to be a file URL. Otherwise, it's
		//just a file path.
		if(iconPath.startsWith("file://")) 
			iconPath = iconPath.substring("file://".length() + 1);
		
		//Just in case.
		if(iconPath.startsWith("/")) {
		    // A leading slash is removed, turning a URL path such as /C:/dir/connector_idle.ico
		    // into C:/dir/connector_idle.ico.
		    iconPath = iconPath.substring(1);
		}
		
		logger.debug("Trying to load icon from path: " + iconPath);
		
		//Attempt to load it...
		try {
		    inIcon.load(new File(iconPath));
		} 
		catch (Exception ex) {
			logger.error("An exception occurred while loading the icon: " + iconPath, ex);
			return false;
		}

		return true;
	}	
	
	private void refreshDialogIfNecessary(InterfaceDialog inDialog) {
		
		if(inDialog.isVisible()) {
			
			// Hiding and then showing a visible dialog brings it back to the front after a tray
			// click.
			inDialog.hideDialog();
			inDialog.showDialog();
		}
	}

	/**************************** Mouse Listener Implementation ****************************/
		
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent event) {
		
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent event) {
		
		//required method...
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent event) {

		//The mouse pointer has moved off of one of the components contained in this panel.
		//If the component is the menu, or if the component is contained inside the menu,
		//then the user is still using the menu, so we don't want to make it invisible.
		
		//Get the location of the popup menu.
	    popupMenu.getLocation();
	        	    
	    //Get its bounds.
	    Rectangle popupBounds = popupMenu.getBounds();
	    
	    //If the position is outside of the menu, then end it.
	    if(!popupBounds.contains(event.getPoint())) {
	    	
	    	// The pointer position is compared with the menu's bounds; leaving for a point inside
	    	// the menu keeps it open.
	    	logger.debug("Outside the menu, ending it...");
	    	popupMenu.setVisible(false);
	    }
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent event) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent event) {
		
	}
}
