/*
 * Drives a system tray icon and its right-click menu for a connector, switching the icon and
 * tooltip as synchronization starts, finishes or fails. subInitialize must run first. It loads
 * four icons from class-path .ico resources, falling back to built-in system icons, creates the
 * tray icon with this object as its listener, and builds the popup menu inside a hidden,
 * always-on-top JWindow. Tray clicks then either open that menu or re-show dialogs already on
 * screen, and the menu closes when the pointer leaves it.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.win32.gdi.Icon;
import com.jniwrapper.win32.shell.TrayIcon;
import com.jniwrapper.win32.shell.TrayIconListener;
import com.jniwrapper.win32.ui.AWTWindowDecorator;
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

public class OutlookGraphicalInterface 
	extends GraphicalInterface 
	implements TrayIconListener, MouseListener
{
    private static final Logger logger = Logger.getLogger(OutlookGraphicalInterface.class.getName());
    
	private TrayIcon trayIcon = null;
	private JPopupMenu popupMenu = null;
	private JWindow popupWindow = null;
	Icon synchingIcon = null;
	Icon errorIcon = null;
	Icon inactiveIcon = null;
	Icon idleIcon = null;

	/**
	 *  Default constructor.
	 */
	public OutlookGraphicalInterface()
	{
		super();
	}
	
	public OutlookGraphicalInterface(ExtendedConfiguration extendedConfiguration, boolean useStatusIcons)
	{
		super(extendedConfiguration, useStatusIcons);
	}
	
	protected boolean showMainWindow()
	{
		return false;
	}
	
    /**
     * Removes the tray icon before the base class shuts down, and relies on subInitialize having
     * created it.
     */
    public void shutdown()
    {
    	trayIcon.dispose();
        super.shutdown();		
    }
	
	/**
	 * Notifications that arrive before subInitialize has created the tray icon are dropped, and
	 * types other than the three synchronization events leave the icon as it is.
	 */
	public void handleEventNotification(ConnectorEventNotification notification)
	{		
    	if(trayIcon != null)
    	{
	    	if(notification.getType() == ConnectorEventNotification.synchronizationStarted)
			{
				trayIcon.setIcon(synchingIcon);
				trayIcon.setToolTip("XC Connect for Outlook\r\nSynchronizing...");
				
			}
			else if(notification.getType() == ConnectorEventNotification.synchronizationFinished)
			{
				trayIcon.setIcon(idleIcon);
				trayIcon.setToolTip("XC Connect for Outlook\r\nWaiting to synchronize...");
			}
			else if(notification.getType() == ConnectorEventNotification.synchronizationError)
			{
				trayIcon.setIcon(errorIcon);
				trayIcon.setToolTip("XC Connect for Outlook\r\nAn error occurred while synchronizing...");				
			}
    	}
	}
	
    protected void subInitialize(Connector connectorReference)
    {
		ClassLoader classLoader = connectorReference.getClass().getClassLoader();
		URL tempURL = classLoader.getResource("connector_synching.ico");

		boolean succeeded = false;
		
		// Each icon follows the same pattern: try the class-path resource, and if loading fails,
		// substitute a small system icon instead.
		synchingIcon = new Icon();
		succeeded = loadIconFromFile(synchingIcon, tempURL);						
				
		if(!succeeded)
			synchingIcon = Icon.SystemIcon.BANG.getSmall();				
		
		
		idleIcon = new Icon();
		tempURL = classLoader.getResource("connector_idle.ico");
		
		succeeded = false;

		try {
			succeeded = loadIconFromFile(idleIcon, tempURL);
		}
        catch (Exception e) {
            logger.debug("Could not load the idle icon!", e);
        }
		if(!succeeded)
        {
            logger.debug("Could not load icon: connector_idle.ico");
			idleIcon = Icon.SystemIcon.WINLOGO.getSmall();			
        }
		
		errorIcon = new Icon();
		tempURL = classLoader.getResource("connector_error.ico");
		
		succeeded = loadIconFromFile(errorIcon, tempURL);
		
		if(!succeeded)
			errorIcon = Icon.SystemIcon.HAND.getSmall();						

		inactiveIcon = new Icon();
		tempURL = classLoader.getResource("connector_inactive.ico");
		
		succeeded = loadIconFromFile(inactiveIcon, tempURL);						
		
		if(!succeeded)
			inactiveIcon = Icon.SystemIcon.QUES.getSmall();						

		logger.debug("Initializing the tray icon...");
		// create the tray icon
		trayIcon = new TrayIcon();
		trayIcon.setToolTip("XC Connect for Outlook");
		trayIcon.addTrayListener(this);
		trayIcon.setVisible(true);
		trayIcon.setIcon(idleIcon);				
		
		// Makes popups heavyweight for every JPopupMenu shown after this call, so the menu gets
		// its own native window instead of being drawn within popupWindow's area.
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);
		
		popupMenu = new JPopupMenu();
		populateOptionsMenu(popupMenu);
		
		popupMenu.setVisible(false);
		popupMenu.addMouseListener(this);
		
		// Making the window visible first gives it a native window whose style can then be edited.
		// Clearing the visible style bit afterwards hides it again, while it stays the component
		// the menu is shown against.
		popupWindow = new JWindow();
		popupWindow.setLocation(0,0);
		popupWindow.setVisible(true);
		
		popupWindow.getContentPane().add(popupMenu);
		
		AWTWindowDecorator windowDecorator = new AWTWindowDecorator(popupWindow);
		long windowStyle = windowDecorator.getWindowStyle();
		// clear WS_VISIBLE
		windowStyle &= ~0x10000000L;
		windowDecorator.setWindowStyle(windowStyle);
		// WS_EX_TOPMOST
		windowDecorator.setWindowExStyle(8L);
    }
      
    
    /**
     * The message is the native mouse message for the tray icon, and x and y are passed straight
     * on as the popup position.
     */
    public void trayActionPerformed(long message, int x, int y)
	{
    	// WM_RBUTTONUP
    	if(message == 517L)				
		{
    		logger.debug("Supposed to show the popup");
			showPopup(x,y);
		}
		
      	// WM_LBUTTONDOWN / WM_RBUTTONDOWN
		if(message == 513L || message == 516L)      		
		{
      		logger.debug("Refreshing dialogs...");
			// Brings the main window forward and re-shows each dialog that is currently open,
			// while hidden dialogs stay hidden.
			if(getMainWindow() != null)
			{
				getMainWindow().requestFocus();				
				getMainWindow().toFront();
			}
			
			refreshDialogIfNecessary(aboutDialog);
			refreshDialogIfNecessary(configurationDialog);
			refreshDialogIfNecessary(errorListDialog);
			refreshDialogIfNecessary(loginDialog);
			refreshDialogIfNecessary(synchStatusDialog);
			refreshDialogIfNecessary(welcomeDialog);
			refreshOptionDialogs();
		}
				
	}
    
	/**
	 * A menu that is already open is hidden first so show() places it afresh at x, y, and
	 * popupWindow is then raised so the menu gets focus.
	 */
	private void showPopup(int x, int y)
	{		
		if(popupMenu.isVisible())
			popupMenu.setVisible(false);
		popupMenu.show(popupWindow, x, y);
		popupMenu.setVisible(true);		
		popupMenu.repaint();
		popupMenu.requestFocus();
		popupWindow.toFront();	
	}
	
	/**
	 * Turns a class-path URL into a local file path and loads the icon from it, returning false
	 * when the resource was not found or loading throws. For example, a path of
	 * /C:/My%20App/connector_idle.ico is decoded to /C:/My App/connector_idle.ico and then loses
	 * its leading slash, giving C:/My App/connector_idle.ico.
	 */
	private boolean loadIconFromFile(Icon inIcon, URL iconURL)
	{
		
		if(iconURL == null)
			return false;
		
		String iconPath = iconURL.getPath();
		iconPath = URLDecoder.decode(iconPath);
        logger.debug("Icon path: " + iconPath);
		
		
		if(iconPath.startsWith("file://"))
			iconPath = iconPath.substring("file://".length()+1);
		
		if(iconPath.startsWith("/"))
			iconPath = iconPath.substring(1);
		
        logger.debug("Trying to load icon from path: " + iconPath);
		
		try
		{
			inIcon.load(new File(iconPath));
			return true;
		}
		catch(Exception e)
		{
			logger.error("An exception occurred while loading the icon: " + iconPath,e);
			return false;
		}
	}
	
	/**
	 * Hiding and re-showing an open dialog brings it up again, and closed dialogs are left alone.
	 */
	private void refreshDialogIfNecessary(InterfaceDialog dialog)
	{
		if(dialog.isVisible())
		{
			dialog.hideDialog();
			dialog.showDialog();
		}		
	}
	
	public void mouseClicked(MouseEvent e)
	{		
	}
	
	public void mouseEntered(MouseEvent e)
	{		
	}
	
	/**
	 * Closes the menu when the exit point lies outside the menu's bounds.
	 */
	public void mouseExited(MouseEvent e)
	{
		popupMenu.getLocation();
		Rectangle popupBounds = popupMenu.getBounds();
		if(!popupBounds.contains(e.getPoint()))
		{
			logger.debug("Outside the menu, ending it...");
			popupMenu.setVisible(false);		
		}		
	}
	
	public void mousePressed(MouseEvent e)
	{
	}
	
	public void mouseReleased(MouseEvent e)
	{
	}
	
}
