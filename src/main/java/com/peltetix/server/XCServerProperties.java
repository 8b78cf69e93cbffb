package com.peltetix.server;

import com.ralrarex.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** XC Server Properties singleton class.  The values are read from
 * the file xcserver.properties in the CLASSPATH; a system property
 * named "xcserver." followed by the key overrides the file's value
 * (for example -Dxcserver.listenPort=10002).
 */
public class XCServerProperties implements ServerProperties {

	/** The file name where the properties are stored.  The file
	 * will be expected to be in the CLASSPATH.
	 */
	public static String PROPERTIES_FILENAME = "xcserver.properties";

	/** The prefix of the system properties that override the file. */
	public static String SYSTEM_PROPERTY_PREFIX = "xcserver.";

	/** The properties object that will be a singleton.
	 */
	protected static XCServerProperties properties = null;

	private static final Logger logger = Logger.getLogger(XCServerProperties.class.getName());

	/** The port the server listens on, the clients' default port. */
	private Integer listenPort = new Integer(10001);

	/** The directory where item xml files are stored. */
	private String itemXmlDirectory = null;

	/** The directory holding the connector installers. */
	private String connectorDistributionDirectory = null;

	/** The most transaction threads that run at the same time. */
	private int maxTransactionThreads = 20;

	/** Public method to load the xc server properties object.
	 */
	public static synchronized XCServerProperties getProperties() throws XCServerException {
		// A failed load throws and leaves properties null, so the next call tries again. The lock
		// makes concurrent first callers load only once.
		if (properties == null) {
			properties = loadProperties();
		}
		return properties;
	}

	public Integer getListenPort() {
		return listenPort;
	}

	public String getItemXmlDirectory() {
		return itemXmlDirectory;
	}

	public String getConnectorDistributionDirectory() {
		return connectorDistributionDirectory;
	}

	public int getMaxTransactionThreads() {
		return maxTransactionThreads;
	}

	/** Loads the properties from the file and the overriding system properties.
	 */
	private static XCServerProperties loadProperties() throws XCServerException {
		// Values are set on a fresh object that is returned only when every number parsed, so a
		// parse error never leaves a half-filled singleton.
		XCServerProperties tempProperties = new XCServerProperties();
		Properties inProperties = new Properties();

		InputStream inputStream = XCServerProperties.class.getClassLoader().getResourceAsStream(PROPERTIES_FILENAME);
		if (inputStream == null) {
			// A missing file is not an error: every value then comes from the system properties or
			// the field defaults.
			logger.info("Did not find " + PROPERTIES_FILENAME + " in the classpath, using the defaults.");
		} else {
			try {
				inProperties.load(inputStream);
				inputStream.close();
			} catch (IOException e) {
				throw new XCServerException("An IOException occurred while reading " +
					"from the properties file: " + PROPERTIES_FILENAME, e);
			}
		}

		String value = getValue(inProperties, "listenPort");
		try {
			if (value != null) {
				// The trim lets "10002 " parse; a value of spaces only still fails.
				tempProperties.listenPort = Integer.valueOf(value.trim());
			}
			value = getValue(inProperties, "maxTransactionThreads");
			if (value != null) {
				tempProperties.maxTransactionThreads = Integer.parseInt(value.trim());
			}
		} catch (NumberFormatException e) {
			// value holds whichever number was being parsed, so the message names the failing one.
			// A bad listenPort stops the load before maxTransactionThreads is read.
			throw new XCServerException("Could not parse the number: " + value + " in file: " + PROPERTIES_FILENAME, e);
		}
		tempProperties.itemXmlDirectory = getValue(inProperties, "itemXmlDirectory");
		tempProperties.connectorDistributionDirectory = getValue(inProperties, "connectorDistributionDirectory");

		return tempProperties;
	}

	/** Returns the system property overriding the key, else the file's value. */
	private static String getValue(Properties inProperties, String key) {
		// The system property wins even when the file holds the key. With neither present the
		// result is null, so a number keeps its field default and a directory becomes null.
		return System.getProperty(SYSTEM_PROPERTY_PREFIX + key, inProperties.getProperty(key));
	}
}
