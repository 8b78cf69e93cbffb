package com.peltetix;

import com.ralrarex.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** General Properties singleton class.  General Properties
 * will be set with the appropriate value for this property
 * by calling getProperties() method.  There are no setter
 * methods for this class.
 */
public class GeneralProperties {

	/** The file name where the properties are stored.  The file
	 * will be expected to be in the CLASSPATH.
	 */
	public static String PROPERTIES_FILENAME = "general.properties";

	/** The properties object that will be a singleton.
	 */
	protected static GeneralProperties properties = null;

	/** The maximum number of users to list at a time.  If a query
	 * gets larger than this size, pagination is needed for paging
	 * to users past this size.
	 */
	private int maxUsersToList = 200;
	
	// Logger information.
	private static final Logger logger = com.ralrarex.logging.Logger.getLogger(
		GeneralProperties.class.getName());
		
	/** The location of the serial number on this system.
	 */
	private String serialNumberPath = null;
	
	/** The string to start searching for the serial number.
	 */
	private String serialNumberStartString = null;
	
	/** The string to stop searching for the serial number.
	 */
	private String serialNumberEndString = null;
	
	/** The location of the timeOut flat file.
	 */
	private String timeOutPath = null;
	
	/** The location of the license directory
	 */
	private String licenseDirectory = null;
	
	/** The platform of the operating system
	 */
	private String platform = null;
	
	/** The evaluation server (full hostname).
	 */
	private String evaluationServer = null;
	
	/** Whether to use SSL with the specified server.
	 */
	private boolean evaluationServerUseSSL = true;
	
	/** The directory holding the e-mail templates.
	 */
	private String templatesDirectory = "templates";
	
	/** Public method to load the general properties object.
	 */
	public static GeneralProperties getProperties() throws XCException {
		// The null check is not synchronized, so two threads arriving before the first load can
		// each run loadProperties and replace the shared instance.
		if (properties == null) {
			loadProperties();
		}
		return properties;
	}
	
	// -------------------------------------
	// + Getter Methods (No setter methods).
	// -------------------------------------
	/** Returns the maximum number of users to list.
	 */
	public int getMaxUsersToList() {
		return maxUsersToList;
	}
	
	/** Returns the serialNumberPath.
	 */
	public String getSerialNumberPath() {
		return serialNumberPath;
	}
	
	/** Returns the serialNumberStartString.
	 */
	public String getSerialNumberStartString() {
		return serialNumberStartString;
	}
	
	/** Returns the serialNumberEndString.
	 */
	public String getSerialNumberEndString() {
		return serialNumberEndString;
	}
	
	/** Returns the timeOutPath.
	 */
	public String getTimeOutPath() {
		return timeOutPath;
	}
	
	/** Returns the path to the license directory.
	 */
	public String getLicenseDirectory() {
		return licenseDirectory;
	}
	
	/** Returns the platform.
	 */
	public String getPlatform() {
		return platform;
	}
	
	/** Returns the evaluationServer.
	 */
	public String getEvaluationServer() {
		return evaluationServer;
	}
	
	/** Returns whether evaluation server should
	 * use ssl.
	 */
	public boolean getEvaluationServerUseSSL() {
		return evaluationServerUseSSL;
	}
	
	/** Returns the directory holding the e-mail templates.
	 */
	public String getTemplatesDirectory() {
		return templatesDirectory;
	}
	// =======================================
	// End Getter Methods
	// =======================================
	
	/** Loads the properties of the "general" property object.
	 * Cannot be public since public accessor calls loaded when needed.
	 */
	private static void loadProperties() throws XCException {
		// The properties to be loaded.
		GeneralProperties tempProperties = new GeneralProperties();

		/* Get the inputstream loaded from the
		 * class loader.
		 */
		ClassLoader classLoader = tempProperties.getClass().getClassLoader();
		// The lookup uses the class loader rather than Class.getResourceAsStream, so the file name
		// is resolved from the root of the classpath, not relative to this package.
		InputStream inputStream = classLoader.getResourceAsStream(
			PROPERTIES_FILENAME);

		// Set the properties object to
		// the temp object.
		properties = tempProperties;

		// If there is no properties file, just return.
		if (inputStream == null) {
			// With no file present, every field keeps its declared default: 200 users, SSL on, templates
			// directory "templates", every other field null. The evaluation server stays null here even though a default
			// host name is applied when a file exists.
			return;
		}

		// The property object that will contain the value in the
		// property object.
		Properties inProperties = new Properties();

		// First, read the XC properties file
		// from the class path.
		try {
			// The stream is never closed, on success or on failure. Because the singleton was
			// already assigned above, a read error leaves a partly filled instance that later
			// getProperties calls return without retrying.
			inProperties.load(inputStream);
		} catch (IOException e) {
			throw new XCException("An IOException occurred while reading " +
				"from the properties file: " + PROPERTIES_FILENAME, e);
		}

		// Read the maximum users to list.
		if (inProperties.getProperty("maxUsersToList") != null) {
			String tempValue = inProperties.getProperty(
				"maxUsersToList");
			try {
				// A non-numeric value such as "abc" throws XCException. Zero and negative numbers
				// parse without error and are stored as given.
				tempProperties.maxUsersToList = Integer.parseInt(
					tempValue);
			} catch (Exception e) {
				throw new XCException("Could not parse the specified" +
					" maxUsersToList property attribute in file: " +
					PROPERTIES_FILENAME, e);
			}
		}

		// Read the serialNumberPath.
		if (inProperties.getProperty("serialNumberPath") != null) {
			tempProperties.serialNumberPath =
				inProperties.getProperty("serialNumberPath");
		}
		
		// Read the serialNumberStartString.
		if (inProperties.getProperty("serialNumberStartString") != null) {
			tempProperties.serialNumberStartString =
				inProperties.getProperty("serialNumberStartString");
		}
		
		// Read the serialNumberEndString.
		if (inProperties.getProperty("serialNumberEndString") != null) {
			tempProperties.serialNumberEndString =
				inProperties.getProperty("serialNumberEndString");
		}
		
		// Read the timeOutPath.
		if (inProperties.getProperty("timeOutPath") != null) {
			tempProperties.timeOutPath =
				inProperties.getProperty("timeOutPath");
		}
		
		// Read the licenseDirectory.
		tempProperties.licenseDirectory =
			inProperties.getProperty("licenseDirectory");
			
		// Read the platform.
		tempProperties.platform =
			inProperties.getProperty("platform");
			
		// Read the evaluation server.
		// Default the server.
		tempProperties.evaluationServer =
			inProperties.getProperty("evaluationServer",
									  "secure.northwind.example");
		
		// Read the templates directory.
		tempProperties.templatesDirectory =
			inProperties.getProperty("templatesDirectory", "templates");
		
		// Get whether we should use SSL for the specified server or not.
		if (inProperties.getProperty("evaluationServerUseSSL") != null &&
			inProperties.getProperty("evaluationServerUseSSL").equalsIgnoreCase("false")) {
			// Only a case-insensitive "false" turns SSL off. Any other value, including "no" or
			// "0", leaves it on.
			tempProperties.evaluationServerUseSSL = false;
		}
	}
}
