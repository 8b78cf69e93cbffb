package com.peltetix.xvault;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class will encapsulate all information of the xvault.properties file, which is necessary
 * to communicate with the native file system for this implementation of XVault.
 */
public class XVaultProperties
{
	/**
	 * The name of the properties file that must be found in the classpath.
	 */
	public static String PROPERTIES_FILENAME = "xvault.properties";

	/**
	 * Loaded once and reused; the cache is unsynchronised, so concurrent first calls may each load
	 * the file.
	 */
	protected static XVaultProperties properties = null;

	/**
	 * Used only when maxSearchResults is absent from the file.
	 */
	private static long defaultMaxSearchResults = 50;

	/**
	 * The settings read from xvault.properties.
	 */
	protected String rootDirectory = null;
	protected Long maxSearchResults = null;
	protected String encryptionKey = null;

	public String getRootDirectory()
	{
		return rootDirectory;
	}

	public Long getMaxSearchResults()
	{
		return maxSearchResults;
	}

	/**
	 * @return the key of the vault's file encryption, or null when the file names none.
	 */
	public String getEncryptionKey()
	{
		return encryptionKey;
	}

	/**
	 * @return the properties object if they are found and ready to be used.
	 * @throws XVaultException if the properties file cannot be found or is incorrectly formatted.
	 */
	public static XVaultProperties getProperties() throws XVaultException
	{
		// A failed load leaves this null, so the next call tries again rather than caching the
		// failure.
		if (properties == null)
			loadProperties();

		return properties;
	}

	/**
	 *  A helper method that loads the properties file properties
	 *
	 * @throws XVaultException if one of the fields does not exist or cannot be loaded.
	 */
	private static void loadProperties() throws XVaultException
	{
		XVaultProperties tempProperties = new XVaultProperties();

		// Resolves the file through this class's loader, so it must be on that loader's path, not
		// merely on disk.
		ClassLoader classLoader = tempProperties.getClass().getClassLoader();
		// The stream is never closed.
		InputStream inputStream = classLoader.getResourceAsStream(PROPERTIES_FILENAME);

		if (inputStream == null)
		{
			throw new XVaultException("Could not find the properties file: " + PROPERTIES_FILENAME + " in the resource path.");
		}

		Properties inProperties = new Properties();

		try
		{
			inProperties.load(inputStream);
		}
		catch (IOException e)
		{
			throw new XVaultException("An IOException occurred while reading from the properties file: " + PROPERTIES_FILENAME, e);
		}

		// Get the root director of the system.
		String rootDirectory = (String) inProperties.get("rootDirectory");

		if (rootDirectory == null)
			throw new XVaultException("You must specify the rootDirectory field in the properties file.");

		// The directory must already exist; it is never created here.
		java.io.File checkExists = new java.io.File(rootDirectory);

		if (!checkExists.exists() || !checkExists.isDirectory())
			throw new XVaultException("The specified rootDirectory: " + rootDirectory + " for storing and retrieving files could not be found.  Please contact your systems administrator.");

		String maxSearchResultsString = (String) inProperties.get("maxSearchResults");

		Long tempMaxSearchResults = null;

		if (maxSearchResultsString == null)
		{
			// Fall back to the default maximum search results.
			tempMaxSearchResults = new Long(defaultMaxSearchResults);
		}
		else
		{
			// Attempt to parse the maximum seach results.
			try
			{
				// Non-numeric text such as "fifty" fails here. Zero and negative values are
				// accepted unchanged.
				tempMaxSearchResults = new Long(maxSearchResultsString);
			}
			catch(Exception e)
			{
				throw new XVaultException("The specified maxSearchResults: " + maxSearchResultsString + " was not an integer value.");
			}
		}

		// Assigned only after every check passes, so callers never see a half-filled instance.
		properties = new XVaultProperties();
		properties.rootDirectory = rootDirectory;
		properties.maxSearchResults = tempMaxSearchResults;
		properties.encryptionKey = (String) inProperties.get("encryptionKey");
	}
}
