/*
 * Keeps the interface's window rectangles and the show-details flag in "interface.properties"
 * under the storage directory, or under the user's home directory when none is given.
 * loadPreferences fills the fields from the file, the setters change them in memory only, and
 * savePreferences writes all of them back. getIsDefault tells whether a file was found by the last
 * load or written by a save since. Read and write failures are logged, not thrown.
 */
package com.peltetix.server.connectors.interfaces;

import com.ralrarex.logging.Logger;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The interface's preferences (window places and whether the synchronisation details are shown
 * while synchronising), kept in a properties file in the connector's storage directory.
 */
public class GraphicalInterfacePreferences {

	private static final Logger logger = Logger.getLogger(GraphicalInterfacePreferences.class.getName());

	private File preferencesFile = null;

	/**
	 * Stays true until a load finds the file or a save completes; a load that finds the file but
	 * fails to parse it still clears it.
	 */
	private boolean isDefault = true;

	private Rectangle windowRect = null;

	private Rectangle synchStatusRect = null;

	private boolean showSynchDetailsOnSynch = false;

	/**
	 * @param storageDirectory the connector's storage directory; the user's home directory if null
	 */
	public GraphicalInterfacePreferences(File storageDirectory) {
		if (storageDirectory == null) {
			storageDirectory = new File(System.getProperty("user.home"));
		}
		preferencesFile = new File(storageDirectory, "interface.properties");
	}

	public void loadPreferences() {
		// A missing file leaves every field as it was, so values set before the load survive.
		isDefault = !preferencesFile.exists();
		if (isDefault) {
			return;
		}
		try {
			Properties properties = new Properties();
			InputStream inputStream = new FileInputStream(preferencesFile);
			properties.load(inputStream);
			inputStream.close();
			// The properties are parsed in turn, so when a later one is malformed the earlier ones
			// keep their new values and the rest keep their old ones.
			windowRect = getRectangle(properties.getProperty("windowRect"));
			synchStatusRect = getRectangle(properties.getProperty("synchStatusRect"));
			// A missing key or any value other than "true", in any letter case, gives false.
			showSynchDetailsOnSynch = "true".equalsIgnoreCase(properties.getProperty("showSynchDetailsOnSynch"));
		} catch (Exception e) {
			logger.error("Could not read the interface preferences from: " + preferencesFile.getPath(), e);
		}
	}

	public void savePreferences() {
		Properties properties = new Properties();
		// A null rectangle is left out of the file, so the next load reads it back as null; a
		// window at 10,20 sized 640 by 480 is stored as "10,20,640,480".
		if (windowRect != null) {
			properties.setProperty("windowRect", windowRect.x + "," + windowRect.y + "," + windowRect.width + "," + windowRect.height);
		}
		if (synchStatusRect != null) {
			properties.setProperty("synchStatusRect", synchStatusRect.x + "," + synchStatusRect.y + "," + synchStatusRect.width + "," + synchStatusRect.height);
		}
		properties.setProperty("showSynchDetailsOnSynch", "" + showSynchDetailsOnSynch);
		try {
			OutputStream outputStream = new FileOutputStream(preferencesFile);
			properties.store(outputStream, "Connector interface preferences");
			outputStream.close();
			// Only a completed write marks the preferences as stored.
			isDefault = false;
		} catch (Exception e) {
			logger.error("Could not save the interface preferences to: " + preferencesFile.getPath(), e);
		}
	}

	private static Rectangle getRectangle(String value) {
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",");
		// A value without exactly four parts, such as "10,20,640", gives null; a part that is not
		// a whole number throws NumberFormatException, which loadPreferences catches and logs.
		if (parts.length != 4) {
			return null;
		}
		return new Rectangle(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()),
				Integer.parseInt(parts[3].trim()));
	}

	/**
	 * @return true if no preferences were stored yet
	 */
	public boolean getIsDefault() {
		return isDefault;
	}

	public Rectangle getWindowRect() {
		return windowRect;
	}

	public void setWindowRect(Rectangle inValue) {
		windowRect = inValue;
	}

	public Rectangle getSynchStatusRect() {
		return synchStatusRect;
	}

	public void setSynchStatusRect(Rectangle inValue) {
		synchStatusRect = inValue;
	}

	public boolean getShowSynchDetailsOnSynch() {
		return showSynchDetailsOnSynch;
	}

	public void setShowSynchDetailsOnSynch(boolean inValue) {
		showSynchDetailsOnSynch = inValue;
	}
}
