package com.peltetix.email;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the mail settings once from a properties file on the class path and hands every caller a
 * clone of that single loaded copy.
 */
public class EmailProperties implements Cloneable, EmailPreferences {

    public static String PROPERTIES_FILENAME = "email.properties";

    /**
     * Single instance of the properties for this object
     */
    protected static EmailProperties properties = null;

    /**
     * The name of the mail server to use when sending mail messages
     * for the application
     */
    private String mailServer = null;

    /**
     * Set only after a load succeeds, so a failed load is tried again on the next call to
     * getProperties.
     */
    private static boolean initialized = false;

    /**
     * Default port, kept when serverPort is missing from the file or is not a valid integer.
     */
    private int serverPort = 25;

    private EmailProperties() {

    }

    /**
     * Create a new Email Properties object by reading in setup
     * information from the properties file.
     * 
     * @return EmailProperties object that contains the properties
     */
    public static EmailProperties getProperties() throws EmailException {

        try {

            if (initialized == false) {
                loadProperties();
                initialized = true;
            }

            // Each caller gets its own clone, so calling setMailServer on it leaves the shared
            // copy unchanged.
            return (EmailProperties) properties.clone();

        } catch (EmailException e) {
            // Rethrown unchanged so that only unexpected exceptions get wrapped.
            throw e;
        } catch (Exception e) {
            throw new EmailException(
                    "An unexpected error occurred while retrieving the properties",
                    e);
        }

    }

    /**
     * Returns the mail server setting
     * 
     * @return String containing the mail server address to use
     */
    public String getMailServer() {

        return mailServer;

    }

    /**
     * Sets the mail server property
     * 
     * @param inValue String containing the address to use for the mail
     *            server
     */
    public void setMailServer(String inValue) {

        this.mailServer = inValue;

    }

    /**
     * Reads in the properties from the properties file on the resource
     * path.
     */
    private static void loadProperties() throws EmailException {

        // The shared copy is replaced before the file is read. If loading throws, initialized
        // stays false and the next call starts over.
        properties = new EmailProperties();
        ClassLoader classLoader = properties.getClass().getClassLoader();
        InputStream inputStream = classLoader
                .getResourceAsStream(PROPERTIES_FILENAME);
        if (inputStream == null) {
            throw new EmailException("Could not find the properties file: "
                    + PROPERTIES_FILENAME + " in the resource path.");
        }

        Properties inProperties = new Properties();
        try {
            inProperties.load(inputStream);
        } catch (IOException e) {
            throw new EmailException(
                    "An IOException occurred while reading from the properties file: "
                            + PROPERTIES_FILENAME,
                    e);
        }

        // mailServer is required, and a missing key fails the whole load.
        properties.mailServer = (String) inProperties.get("mailServer");
        if (properties.mailServer == null) {
            throw new EmailException(
                    "You must specify the mailServer field in the properties file.");
        }

        String serverPortString = (String) inProperties.get("serverPort");
        if (serverPortString != null) {

            try {
                properties.serverPort = Integer.parseInt(serverPortString);
            } catch (Exception e) {
                // A value such as "25a" falls back to 25 instead of failing the load.
                properties.serverPort = 25;
            }

        }

    }

    public String getPassword() {
        return null;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getUsername() {
        return null;
    }

    public boolean useAuthentication() {
        return false;
    }

}
