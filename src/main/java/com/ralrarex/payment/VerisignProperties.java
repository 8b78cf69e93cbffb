package com.ralrarex.payment;

import com.ralrarex.logging.Logger;

import java.io.InputStream;
import java.util.Properties;

/**
 * Object for containing properties required by Verisign
 * credit card transactions.
 */
public class VerisignProperties implements Cloneable {

    /**
     * Singleton instance of the VeriSignProperties class.
     */
    protected static VerisignProperties properties = null;

    /**
     * The name of the properties file to load, defaults to verisign.properties.
     */
    protected static String filename = "verisign.properties";

    /**
     * Logger used to log messages.
     */
    private static Logger logger = Logger.getLogger(VerisignProperties.class.getName());

    /**
     * The username used to connect to VeriSign.
     */
    private String username;

    /**
     * The password used to connect to VeriSign.
     */
    private String password;

    /**
     * The host name used to connect to VeriSign.
     */
    private String hostName;

    /**
     * The path where the certificate file can be found.
     */
    private String certPath;

    /**
     * The Verision partner.
     */
    private String partner;

    /**
     * The Verision vendor.
     */
    private String vendor;

    /**
     * The port used to connect to Verisign.
     */
    private int port = -1;

    /**
     * The timeout used when communicating with Verisign.
     */
    private int timeOut = -1;

    /**
     * Protected constructor to implement singleton pattern.
     */
    protected VerisignProperties() {
    }

    /**
     * Gets username.
     * @return String Returns the username.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets password.
     * @return String Returns the password.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets host name.
     * @return String Returns the host name.
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Gets partner.
     * @return String Returns the partner.
     */
    public String getPartner() {
        return partner;
    }

    /**
     * Gets vendor.
     * @return String Returns the vendor.
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Gets certification file path.
     * @return String Returns the certificate path.
     */
    public String getCertPath() {
        return certPath;
    }

    /**
     * Gets port.
     * @return int Returns the port.
     */
    public int getPort() {
        return port;
    }

    /**
     * Gets timeout.
     * @return int Returns the timeout.
     */
    public int getTimeOut() {
        return timeOut;
    }

    /**
     * Gets the Verisign connect properties.  This method makes
     * use of the singleton pattern.
     * @return VerisignProperties A copy of the Verisign connection properties.
     * @throws VerisignException
     */
    public static VerisignProperties getProperties() throws VerisignException {
        // The file is read once, on first use. Two callers arriving together can both load it, and
        // the last one to finish wins. If loading fails, the next call tries again.
        if (properties == null) {
            loadProperties();
        }
        VerisignProperties retProperties = null;
        try {
            // Callers get a shallow copy, so no caller can change the fields of the shared
            // instance. All fields are Strings or ints, so a shallow copy is enough.
            retProperties = (VerisignProperties)properties.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw this exception here.
            throw new VerisignException("An error occurred while retrieving the properties.", e);
        }
        return retProperties;
    }

    /**
     * Loads the verisign properties file from the CLASSPATH.
     */
    protected static void loadProperties() throws VerisignException {
        try {
            // The shared field is assigned before the file is validated. If a later step throws, the
            // field is reset to null, so later calls will load
            // the file again.
            properties = new VerisignProperties();
            ClassLoader classLoader = properties.getClass().getClassLoader();
            // The file is looked up as a resource through this class's class loader, not on the
            // file system. The stream is not closed here.
            InputStream propertiesStream = classLoader.getResourceAsStream(filename);
            if (propertiesStream == null) {
                throw new VerisignException(
                    "Could not find the properties file: " + filename);
            }
            Properties newProperties = new Properties();
            newProperties.load(propertiesStream);
            properties.hostName = (String)newProperties.get("HostName");
            properties.username = (String)newProperties.get("Username");
            properties.password = (String)newProperties.get("Password");
            properties.certPath = (String)newProperties.get("CertPath");
            properties.partner = (String)newProperties.get("Partner");
            properties.vendor = (String)newProperties.get("Vendor");
            // Port and TimeOut keep the value -1 when absent. A value that is not a number makes
            // parseInt throw, which is wrapped by the generic catch below.
            if (newProperties.get("TimeOut") != null) {
                properties.timeOut = Integer.parseInt((String)newProperties.get("TimeOut"));
            }
            if (newProperties.get("Port") != null) {
                properties.port = Integer.parseInt((String)newProperties.get("Port"));
            }
            // Every key is required. Because -1 marks an absent number, a file that sets TimeOut
            // or Port to -1 is rejected as missing.
            if ((properties.hostName == null) ||
                (properties.username == null) ||
                (properties.password == null) ||
                (properties.timeOut == -1) ||
                (properties.port == -1) ||
                (properties.certPath == null) ||
                (properties.partner == null) ||
                (properties.vendor == null)) {
                throw new VerisignException(
                    "You must specify each of the following properties: HostName, Username, " +
                    "Password, CertPath, Partner, TimeOut, Port, Vendor.");
            }
        } catch (VerisignException e) {
            // Errors are logged here before rethrowing, so a caller that logs as well will record
            // each failure twice.
            properties = null;
            logger.error(e);
            throw e;
        } catch (Exception e) {
            properties = null;
            logger.error(e);
            throw new VerisignException("An unexpected error occurred while processing the file: " +
                filename, e);
        }
    }
}
