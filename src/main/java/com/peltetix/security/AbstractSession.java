/*
 * Provides the base for a logged-in user session: it authenticates a user, holds the user and
 * company, answers permission checks and formats dates for that user. A login runs through
 * handleLogin, which checks the password against LDAP or the stored encrypted password and applies
 * the hosted-company access rules. On success it fills the user, company, time zone, locale and
 * date formats and then calls the subclass hook sessionValidated. Permission checks resolve an
 * object's owner and the user's membership in that owner, caching users and memberships when the
 * session was built with caching on. Static helpers check license and timeout files, encrypt and
 * decrypt stored passwords, and escape text for HTML and JavaScript.
 */
package com.peltetix.security;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.common.AccessExpiredException;
import com.peltetix.common.AccessRevokedException;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.common.TimeZone;
import com.peltetix.common.UserRemovedException;
import com.peltetix.common.XCDateFormatter;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCAspCompany;
import com.peltetix.model.XCDefaultClientPreferences;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserEmailPreferences;
import com.peltetix.model.XCUserPreferences;
import com.peltetix.model.XCUserSecurityPreferences;
import com.peltetix.security.encryption.DecryptionFailedException;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

public abstract class AbstractSession implements XCSession, XCDateFormatter {
    /**
     * Product names are matched as prefixes of the license's product string in verifyLicense, so
     * either the main or the alternate name is accepted.
     */
    public static String xconnectProductName = "xcconnect";
    public static String xvaultProductName = "xcvault";
    public static String xvaultAlternateProductName = "xvault";
    public static String xconnectAlternateProductName = "xconnect";
    public static String xvaultDisplayName = "XC Vault";
    public static String xconnectDisplayName = "XC Connect";
    public static String xconnectVersion = "3.3.009";
    public static String xvaultVersion = xconnectVersion;
    /**
     * Usernames of users who have logged in, shared by every session in the JVM; addLoggedInUser
     * adds each name only once.
     */
    private static Vector usersLoggedIn = new Vector();
    /**
     * The class object is looked up once by name through classForName and kept in
     * abstractSessionClass; its name is the logger category.
     */
    private static final Logger logger = Logger.getLogger(((AbstractSession.abstractSessionClass == null)
        ? (AbstractSession.abstractSessionClass = classForName("com.peltetix.security.AbstractSession"))
        : AbstractSession.abstractSessionClass).getName());
    /**
     * Secret text that is appended to a username to form the key for that user's stored password,
     * and is used alone as the key for the license timeout file.
     */
    private static final String padding = "REPLACE_WITH_PADDING_SECRET";
    /**
     * Single-letter module codes that membership rows carry in their module string; a row may list
     * several codes, and a row with no module string applies to every module.
     */
    public static String MODULE_TYPE_CODE_JOURNAL = "J";
    public static String MODULE_TYPE_CODE_TASKS = "T";
    public static String MODULE_TYPE_CODE_CONTACTS = "C";
    public static String MODULE_TYPE_CODE_VAULT = "V";
    public static String MODULE_TYPE_CODE_CALENDAR = "L";
    /**
     * Special value that getEntityMembershipList treats as a match for every membership, whatever
     * module string it has.
     */
    public static String MODULE_TYPE_CODE_ALL_MODULES = "ALL MODULES";
    /**
     * Candidate license file names, handed out as the array itself by getXvaultLicensePath and
     * getXconnectLicensePath.
     */
    private static String[] xvaultLicensePaths = { "xcvault.license", "xcvault_windows.license",
            "xcvault_linux.license" };
    private static String[] xconnectLicensePaths = { "xcconnect.license", "xcconnect_windows.license",
            "xcconnect_linux.license" };
    public static final String MYSQL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * One MD5 instance shared by all sessions and created lazily in getDigest; each use is
     * synchronized on the class because a MessageDigest keeps internal state between calls.
     */
    protected static MessageDigest messageDigest = null;
    /**
     * Answer that storeUserPassword gives when the company has no security preferences row.
     */
    private static boolean DEFAULT_STORE_USER_PASSWORD = true;
    /**
     * The logged-in user row; it is null before login and after invalidateSession, and getUser and
     * getUserID throw while it is null.
     */
    protected XCUser user = null;
    protected boolean sessionValid = false;
    /**
     * Set once by the constructor; when true, roles, users and memberships are kept in the maps
     * below until clearPermissionsCache runs.
     */
    private boolean cachePermissions = false;
    /**
     * Maps an entity (owner) user ID to the current user's membership in that entity.
     */
    private Map membershipCache = new HashMap();
    /**
     * Holds user rows under two kinds of key at once: the guid string and the Long user ID.
     */
    private Map userCache = new HashMap();
    private UserRole companyRole = null;
    private XCUser company = null;
    /**
     * Null means not yet computed; getEntityMembershipList and getEntityMemberIDListString set it
     * from the user's memberships, and clearPermissionsCache resets it to null.
     */
    private volatile Boolean someAdminPriviliges = null;
    private XCUserPreferences userPreferences = null;
    /**
     * These formats stay null until initializeDateFormats runs during a login or reload, so the
     * format methods need a valid session first.
     */
    private DateFormat dateFormat = null;
    private DateFormat dateTimeFormat = null;
    private DateFormat timeFormat = null;
    private DateFormat weekdayAbbreviatedFormat = null;
    private DateFormat weekdayFormat = null;
    private TimeZone userTimeZone = null;
    private Locale userLocale = null;

    /**
     * Filled lazily by the logger initializer.
     */
    static Class<?> abstractSessionClass;

    public AbstractSession() {
        this.cachePermissions = false;
    }

    /**
     * The flag decides whether permission lookups are cached for the life of this session.
     */
    public AbstractSession(boolean cacheMembership) {
        this.cachePermissions = cacheMembership;
    }

    /**
     * The subclass hook runs after the user and company are cleared but before the caches are
     * emptied.
     */
    public final void invalidateSession() {
        this.user = null;
        this.company = null;
        this.sessionValid = false;
        sessionInvalidated();
        clearPermissionsCache();
    }

    public boolean sessionValid() {
        return this.sessionValid;
    }

    /**
     * Must run whenever the user or the memberships may have changed, since cached roles would
     * otherwise keep answering permission checks.
     */
    public void clearPermissionsCache() {
        this.membershipCache.clear();
        this.userCache.clear();
        this.companyRole = null;
        this.someAdminPriviliges = null;
    }

    /**
     * Needs a user already in the session. It drops the caches, reloads the user row by username,
     * rebuilds the time zone, locale, preferences and formats, and then calls the subclass hook
     * with the same connection.
     */
    public final void reloadSession() throws XCException, DBException {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        clearPermissionsCache();
        this.user = getEntity(this.user.getUsername(), "P", dbConnection);
        logger.debug("Reloading the session for class: " + getClass().getName());
        innerReloadSession(dbConnection);
        reloadSession(dbConnection);
    }

    /**
     * Hook for subclasses to reload their own state; it runs last in reloadSession.
     */
    protected void reloadSession(IDBConnection dbConnection) throws XCException, DBException {
    }

    public static String getXvaultVersion() {
        return xvaultVersion;
    }

    public static String getXconnectVersion() {
        return xconnectVersion;
    }

    public static String[] getXvaultLicensePath() throws LicenseException {
        return xvaultLicensePaths;
    }

    public static String[] getXconnectLicensePath() throws LicenseException {
        return xconnectLicensePaths;
    }

    /**
     * Returns a fixed header string; a DBException from the company query yields the same string.
     */
    public static String getCobrandingHeader() {
        try {
            XCUser retCompany = null;
            XCUser queryCompany = new XCUser();
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            queryCompany.setUserTypeCode("C");
            dbConnection.executeQuery(queryCompany);
            return "Acme Portal";
        } catch (DBException e) {
            return "Acme Portal";
        }
    }

    /**
     * Checks in turn the product name, the server serial number file when the license names a
     * vendor serial, the timeout file when the license has a timeout, and finally expiry. Each
     * failure throws LicenseException or LicenseExpirationException; allowExpired only lets an
     * expired license pass the last check.
     */
    public static void verifyLicense(License license, String productName, String alternateProductName,
            String productDisplayName, boolean allowExpired) throws LicenseException, XCException {
        // A product string that starts with either name passes; any other product ends with the
        // LicenseException at the bottom.
        if (license.getProduct().startsWith(productName) || license.getProduct().startsWith(alternateProductName)) {
            if (license.getVendorSerialNumber() != null) {
                GeneralProperties generalProperties = GeneralProperties.getProperties();
                // Both a missing path setting and a missing file are reported to the caller with
                // the same message.
                if (generalProperties.getSerialNumberPath() == null) {
                    logger.error("The serial number path was not specified in the properties file.");
                    throw new LicenseException(
                            "Could not find the serial number file for this customer on the server.");
                }
                File serialFile = new File(generalProperties.getSerialNumberPath());
                if (!serialFile.exists()) {
                    logger.error("Could not find serial number file with path: "
                            + generalProperties.getSerialNumberPath());
                    throw new LicenseException(
                            "Could not find the serial number file for this customer on the server.");
                }
                try {
                    Reader reader = new FileReader(serialFile);
                    char[] buffer = new char[1024];
                    int bytesRead = 0;
                    StringBuffer serialBuffer = new StringBuffer();
                    // Reads the whole file in 1024-character chunks; read returns -1 at end of
                    // file, which ends the loop.
                    while (true) {
                        bytesRead = reader.read(buffer, 0, 1024);
                        if (bytesRead <= 0) {
                            break;
                        }
                        serialBuffer.append(buffer, 0, bytesRead);
                    }
                    reader.close();
                    String serialNumber = null;
                    // With neither marker configured the whole file is the serial number;
                    // otherwise the text between the markers is used.
                    if (generalProperties.getSerialNumberStartString() == null
                            && generalProperties.getSerialNumberEndString() == null) {
                        serialNumber = serialBuffer.toString();
                    } else {
                        String startString = generalProperties.getSerialNumberStartString();
                        String endString = generalProperties.getSerialNumberEndString();
                        int startPosition = 0;
                        // A start marker that is not found makes the text start at the beginning
                        // of the file; when found, the text starts just after it.
                        if (startString != null) {
                            startPosition = serialBuffer.toString().indexOf(startString);
                            if (startPosition == -1) {
                                startPosition = 0;
                            } else {
                                startPosition += startString.length();
                            }
                        }
                        int endPosition = 0;
                        if (endString != null) {
                            // The end marker is searched only after the start position. With a
                            // file "abcSN=1234;xyz", start "SN=" and end ";", the start is 3 + 3 =
                            // 6, the end is 10, and the serial is "1234".
                            endPosition = serialBuffer.toString().indexOf(endString, startPosition);
                        }
                        // An end marker that is not found makes the serial run to the end of the
                        // file.
                        if (endPosition == -1) {
                            endPosition = serialBuffer.length();
                        }
                        // Both positions are clamped to the buffer length so substring cannot go
                        // past the end.
                        serialNumber = serialBuffer.substring(Math.min(startPosition, serialBuffer.length()),
                                Math.min(endPosition, serialBuffer.length()));
                    }
                    // The file value is trimmed and both sides are lowercased, so surrounding
                    // whitespace and letter case do not matter.
                    if (!serialNumber.trim().toLowerCase().equals(license.getVendorSerialNumber().toLowerCase())) {
                        logger.debug("The serial number: " + serialNumber
                                + " did not match the license serial number: " + license.getVendorSerialNumber());
                        throw new LicenseException(
                                "The serial number on this server does not match the one for the license.  Please contact support@vendor.example if you have recently switched servers.");
                    }
                } catch (IOException e) {
                    logger.error(
                            "Could read the serial number from file with path: "
                                    + generalProperties.getSerialNumberPath(),
                            e);
                    throw new LicenseException(
                            "Could not find the serial number file for this customer on the server.", e);
                }
            }
            // The timeout file holds hex text encrypted with the padding key. It decrypts to
            // "startTimeout" before the first run, to an MMddyyyy start date with an optional "&"
            // and the vendor serial while running, or to "expired" once the period has passed.
            if (license.hasTimeout()) {
                GeneralProperties generalProperties2 = GeneralProperties.getProperties();
                String timeOutString = generalProperties2.getTimeOutPath();
                // A missing path setting or missing file is treated as a timed-out license, not as
                // a configuration error.
                if (timeOutString == null) {
                    logger.error("The path to the timeout file was not specified in the properties file.");
                    throw new LicenseExpirationException(
                            "The license for " + productDisplayName
                                    + " has timed out.  Please contact sales@vendor.example or visit our website at http://www.vendor.example if you would like to purchase this product.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                            license);
                }
                File timeOutFile = new File(timeOutString);
                if (!timeOutFile.exists()) {
                    logger.error("Could not find the time out file: " + timeOutFile.getPath());
                    throw new LicenseExpirationException(
                            "The license for " + productDisplayName
                                    + " has timed out.  Please contact sales@vendor.example or visit our website at http://www.vendor.example if you would like to purchase this product.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                            license);
                }
                try {
                    Reader reader2 = new FileReader(timeOutFile);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
                    char[] buffer2 = new char[1024];
                    int bytesRead2 = 0;
                    StringBuffer timeOutText = new StringBuffer();
                    while (true) {
                        bytesRead2 = reader2.read(buffer2, 0, 1024);
                        if (bytesRead2 <= 0) {
                            break;
                        }
                        timeOutText.append(buffer2, 0, bytesRead2);
                    }
                    reader2.close();
                    String toBeDecrypted = timeOutText.toString();
                    // Any failure to decrypt surfaces as XCException and is reported below as an
                    // expired license.
                    String decryptedTimeOut = XCEncrypt.decryptFromHexString(toBeDecrypted, padding);
                    String decryptedTimeOut2 = decryptedTimeOut.trim();
                    if (decryptedTimeOut2.indexOf(0) > -1) {
                        decryptedTimeOut2.substring(0, decryptedTimeOut2.indexOf(0));
                    }
                    // First run: the current date becomes the start date and replaces the marker,
                    // so later runs take the date branch.
                    if (decryptedTimeOut2.equalsIgnoreCase("startTimeout")) {
                        // First run: record today's date as the start of the timeout period
                        Calendar tempDate = new GregorianCalendar();
                        license.setExpirationStart(tempDate);
                        PrintWriter writer = new PrintWriter(new FileWriter(timeOutFile));
                        timeOutText = new StringBuffer();
                        timeOutText.append(dateFormat.format(tempDate.getTime()));
                        // Binding the vendor serial into the file lets the date branch reject a
                        // timeout file copied from another installation.
                        if (license.getVendorSerialNumber() != null) {
                            timeOutText.append("&" + license.getVendorSerialNumber());
                        }
                        // Encrypted with the same padding key used at decryption so the next check
                        // can read it back.
                        String encryptedTimeOutText = XCEncrypt.encryptToHexString(timeOutText.toString(), padding);
                        writer.write(encryptedTimeOutText);
                        writer.close();
                    } else if (decryptedTimeOut2.equalsIgnoreCase("expired")) {
                        logger.debug("License has expired...");
                        license.setLicenseHasTimedOut();
                    } else {
                        // Format is the start date, optionally followed by "&" and the vendor serial number
                        int position = decryptedTimeOut2.indexOf("&");
                        if (position == -1) {
                            // With no "&" the whole text is the date; for an eight-digit date
                            // followed by "&" and a serial, position is 8, the date is the first
                            // eight characters and the serial is the text after the "&".
                            position = decryptedTimeOut2.length();
                        }
                        String dateString = decryptedTimeOut2.substring(0, position);
                        Calendar startDate = new GregorianCalendar();
                        startDate.setTime(dateFormat.parse(dateString));
                        license.setExpirationStart(startDate);
                        if (position != decryptedTimeOut2.length()) {
                            String vendorSerial = decryptedTimeOut2.substring(position + 1);
                            // The comparison ignores case; a null license serial never equals a
                            // present file serial, so that also throws.
                            if (!vendorSerial.equalsIgnoreCase(license.getVendorSerialNumber())) {
                                logger.debug("The serial: " + vendorSerial
                                        + " does not match the expected: " + license.getVendorSerialNumber());
                                logger.error("The time out file: " + timeOutFile.getPath()
                                        + " did not refer to the correct vendor serial number.");
                                throw new LicenseExpirationException(
                                        "The license for " + productDisplayName
                                                + " has timed out.  Please contact sales@vendor.example or visit our website at http://www.vendor.example if you would like to purchase this product.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                                        license);
                            }
                        }
                        // isExpired is checked after the start date is set; if the period has
                        // passed, the file is rewritten to "expired".
                        if (license.isExpired()) {
                            PrintWriter writer2 = new PrintWriter(new FileWriter(timeOutFile));
                            timeOutText = new StringBuffer();
                            timeOutText.append("expired");
                            String encryptedTimeOutText2 = XCEncrypt.encryptToHexString(timeOutText.toString(),
                                    padding);
                            writer2.write(encryptedTimeOutText2);
                            writer2.close();
                        }
                    }
                } catch (IOException e2) {
                    logger.error("Could not read the time out file: " + timeOutFile.getPath(), e2);
                    throw new LicenseExpirationException(
                            "The license file found for " + productDisplayName
                                    + " has expired.  If you would like to purchase " + productDisplayName
                                    + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                            license);
                } catch (XCException e3) {
                    logger.error("Could not decrypt the time out file: " + timeOutFile.getPath(), e3);
                    throw new LicenseExpirationException(
                            "The license file found for " + productDisplayName
                                    + " has expired.  If you would like to purchase " + productDisplayName
                                    + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                            license);
                } catch (ParseException e4) {
                    logger.error("A parser error occurred while parsing the date in the file: " + timeOutFile.getPath(),
                            e4);
                    throw new LicenseExpirationException(
                            "The license file found for " + productDisplayName
                                    + " has expired.  If you would like to purchase " + productDisplayName
                                    + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                            license);
                }
            }
            // Runs after the timeout processing above, so it sees any start date or timed-out flag
            // set there.
            if (license.isExpired() && !allowExpired) {
                throw new LicenseExpirationException(
                        "The license file found for " + productDisplayName
                                + " has expired.  If you would like to purchase " + productDisplayName
                                + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
                        license);
            }
            return;
        }
        throw new LicenseException("The license file found for " + productDisplayName
                + " does not refer to the " + productDisplayName + " product.");
    }

    /**
     * Linear scan of the shared list by username; a name already present is not added again.
     */
    protected static void addLoggedInUser(XCUser user) {
        boolean found = false;
        for (int x = 0; !found && x < usersLoggedIn.size(); x++) {
            String currUser = (String) usersLoggedIn.elementAt(x);
            if (currUser.equals(user.getUsername())) {
                found = true;
            }
        }
        if (!found) {
            usersLoggedIn.add(user.getUsername());
        }
    }

    /**
     * Returns the shared Vector itself, so callers see later logins and any change they make
     * affects every session.
     */
    public static Vector getLoggedInUsers() {
        return usersLoggedIn;
    }

    public UserRole getCompanyRole(XCUser user) throws XCException, PermissionDeniedException,
            NonexistentEntityException, DBException {
        return getCompanyRole(user, null);
    }

    /**
     * With caching on, the first result is stored in companyRole and returned on later calls
     * without a query; a user with no membership in the session's company gets
     * UserRemovedException.
     */
    public UserRole getCompanyRole(XCUser user, IDBConnection dbConnection) throws XCException,
            PermissionDeniedException, NonexistentEntityException, DBException {
        UserRole retRole = null;
        if (!this.cachePermissions || this.companyRole == null) {
            // A null connection is replaced by a new one from the database manager, so callers may
            // pass null.
            if (dbConnection == null) {
                dbConnection = XCDatabaseManager.getConnection();
            }
            XCUser company = getCompany();
            XCMembership userMembership = getEntityMembership(company, user, null, dbConnection);
            if (userMembership != null) {
                retRole = UserRole.getRoleByID(userMembership.getXCRoleID());
                if (this.cachePermissions) {
                    this.companyRole = retRole;
                }
            } else {
                throw new UserRemovedException("Error: The user: " + user.getUsername()
                        + " is not part of a company.");
            }
        } else {
            retRole = this.companyRole;
        }
        return retRole;
    }

    /**
     * Null until a successful login sets it.
     */
    public XCUser getCompany() throws XCException {
        return this.company;
    }

    /**
     * Needs a valid session. The IDs are joined with commas into an IN list, so [3, 7] produces
     * "in (3,7)"; an empty list returns an empty Vector without a query.
     */
    public Vector getUsersFromIDList(Vector inList) throws DBException, XCException {
        if (sessionValid()) {
            Vector userList = new Vector();
            if (inList.size() == 0) {
                return userList;
            }
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            StringBuffer userIDString = new StringBuffer();
            for (int x = 0; x < inList.size(); x++) {
                if (userIDString.length() > 0) {
                    userIDString.append(",");
                }
                userIDString.append(inList.elementAt(x));
            }
            StringBuffer userQuery = new StringBuffer("Select * from xc_user where deleted_flag = 0 and xc_user_id in ("
                    + userIDString + ");");
            userList = dbConnection.executeQuery(userQuery.toString(), new XCUser());
            return userList;
        }
        throw new XCException("You must be logged in to call this function...");
    }

    public Long getUserID() throws XCException {
        if (this.user != null) {
            return this.user.getXCUserID();
        }
        throw new XCException("Error: The current session is invalid.");
    }

    /**
     * Returns a copy made by getCopy, so callers do not get the session's own user row.
     */
    public XCUser getUser() throws XCException {
        if (this.user != null) {
            return this.user.getCopy();
        }
        throw new XCException("Error: The current session is invalid.");
    }

    /**
     * Returns null until a login or reload has set the zone from the user row.
     */
    public TimeZone getUserTimeZone() throws XCException {
        try {
            return this.userTimeZone;
        } catch (Exception e) {
            throw new XCException("An uenxpected error occurred while getting the user's time zone.", e);
        }
    }

    public Locale getUserLocale() {
        return this.userLocale;
    }

    /**
     * The company's security preferences decide this: no row gives the default, and a stored flag
     * above 0 gives true; a null flag or 0 gives false.
     */
    public boolean storeUserPassword() throws XCException {
        XCUser company = getCompany();
        XCUserSecurityPreferences companyPreferences = getUserSecurityPreferencesByUserID(company.getXCUserID());
        if (companyPreferences == null) {
            return DEFAULT_STORE_USER_PASSWORD;
        }
        if (companyPreferences.getStorePassword() != null && companyPreferences.getStorePassword().longValue() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first matching row or null; any failure, including a query error, becomes an
     * XCException without the cause attached.
     */
    public XCUserSecurityPreferences getUserSecurityPreferencesByUserID(Long userID) throws XCException {
        try {
            XCUserSecurityPreferences preferenceQuery = new XCUserSecurityPreferences();
            preferenceQuery.setXCUserID(userID);
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            Vector preferenceResults = dbConnection.executeQuery(preferenceQuery);
            if (preferenceResults.size() > 0) {
                return (XCUserSecurityPreferences) preferenceResults.elementAt(0);
            }
            return null;
        } catch (Exception e) {
            throw new XCException("An unexpected error occurred while retrieving the row for UserID: " + userID);
        }
    }

    /**
     * Looks first for the company's own row, then in hosted mode for the row marked as the hosted
     * default, and otherwise returns a new unsaved object with hosted default 0, client port 10001
     * and browser port 80.
     */
    public XCDefaultClientPreferences getDefaultClientPreferences() throws XCException {
        try {
            XCDefaultClientPreferences preferenceQuery = new XCDefaultClientPreferences();
            preferenceQuery.setXCUserID(getCompany().getXCUserID());
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            Vector preferenceResults = dbConnection.executeQuery(preferenceQuery);
            if (preferenceResults.size() > 0) {
                return (XCDefaultClientPreferences) preferenceResults.elementAt(0);
            }
            if (isAspVersion()) {
                preferenceQuery = new XCDefaultClientPreferences();
                preferenceQuery.setAspDefault(new Long(1));
                preferenceResults = dbConnection.executeQuery(preferenceQuery);
                if (preferenceResults.size() > 0) {
                    return (XCDefaultClientPreferences) preferenceResults.elementAt(0);
                }
            }
            preferenceQuery.setAspDefault(new Long(0));
            preferenceQuery.setXcconnectPort(new Long(10001));
            preferenceQuery.setBrowserPort(new Long(80));
            return preferenceQuery;
        } catch (Exception e) {
            throw new XCException("An unexpected error occurred while retrieving the default client preferences.");
        }
    }

    /**
     * Finds the person-type user by the principal name and logs in with the stored password
     * decrypted; no user, or more than one, returns false.
     */
    public boolean handleLogin(Principal userPrincipal) throws XCException, LicenseException, AccessRevokedException {
        try {
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser userQuery = new XCUser();
            userQuery.setUsername(userPrincipal.getName());
            userQuery.setUserTypeCode("P");
            Vector userResults = dbConnection.executeQuery(userQuery);
            if (userResults.size() == 1) {
                XCUser foundUser = (XCUser) userResults.elementAt(0);
                return handleLogin(foundUser.getUsername(), getDecryptedPassword(foundUser));
            }
            return false;
        } catch (DBException e) {
            throw new XCException(
                    "An unexpected database error occurred while trying to login the principal: " + userPrincipal
                            .getName(),
                    e);
        }
    }

    /**
     * Logs this session in as the other session's user, using that user's decrypted stored
     * password.
     */
    public boolean handleLogin(AbstractSession sessionToCopy) throws XCException, LicenseException,
            AccessRevokedException {
        try {
            XCUser currUser = sessionToCopy.getUser();
            return handleLogin(currUser.getUsername(), getDecryptedPassword(currUser));
        } catch (DecryptionFailedException e) {
            throw new XCException("An unexpected error occurred while trying to copy the existing session.", e);
        }
    }

    /**
     * HTTP digest check: HA1 comes from getDigest with the stored password decrypted, and the
     * server response is rebuilt from the client's nonce, count, cnonce, qop and HA2. A match
     * hands off to the username/password login, so LDAP, hosted-mode and license rules still
     * apply.
     */
    public boolean handleLogin(String username, String clientDigest, String nOnce, String nc, String cnonce,
            String qop, String realm,
            String md5a2) throws XCException, LicenseException, AccessRevokedException, DBException {
        logger.debug("Trying to authenticate username: " + username + " with digest: " + clientDigest);
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUser currUser = new XCUser();
        currUser.setUsername(username);
        currUser.setUserTypeCode("P");
        Vector userResults = dbConnection.executeQuery(currUser);
        if (userResults.size() == 0) {
            logger.debug("Did not find user with username: " + username);
            return false;
        }
        // Only the first row is used when several users share the name.
        XCUser foundUser = (XCUser) userResults.elementAt(0);
        foundUser.setPassword(getDecryptedPassword(foundUser));
        // getDigest also creates the shared MessageDigest if needed, so it must run before the
        // digest below uses it.
        String md5a1 = getDigest(foundUser, realm);
        if (md5a1 == null) {
            return false;
        }
        // HTTP digest response: MD5(HA1:nonce:nc:cnonce:qop:HA2)
        String serverDigestValue = new StringBuffer().append(md5a1).append(":").append(nOnce).append(":")
                .append(nc).append(":").append(cnonce).append(":").append(qop).append(":").append(md5a2).toString();
        String serverDigest;
        // Locks on the class, as getDigest does, because the one MessageDigest is shared by all
        // sessions.
        synchronized (AbstractSession.class) {
            serverDigest = XCEncrypt.toHexString(messageDigest.digest(serverDigestValue.getBytes()));
        }
        if (serverDigest.equals(clientDigest)) {
            logger.debug("Server digest matched client digest... handling the login...");
            return handleLogin(foundUser.getUsername(), foundUser.getPassword());
        }
        return false;
    }

    /**
     * Builds HA1 as the hex MD5 of "username:realm:password", using whatever password the user
     * object holds, so callers put the plain password in first.
     */
    protected String getDigest(XCUser user, String realmName) throws XCException {
        String digestValue = new StringBuffer().append(user.getUsername()).append(":").append(realmName).append(":")
                .append(user.getPassword()).toString();
        byte[] digest;
        synchronized (AbstractSession.class) {
            if (messageDigest == null) {
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new XCException("Could not get MD5 message digest algorithm.", e);
                }
            }
            digest = messageDigest.digest(digestValue.getBytes());
        }
        return XCEncrypt.toHexString(digest);
    }

    /**
     * The password arrives encrypted with the user's own stored password as key. After decryption
     * it is cut or padded with NUL characters to the stored password's length, and then it goes
     * through the normal login; a failed decryption returns false.
     */
    public boolean handleLoginWithEncryptedPassword(String username,
            String password) throws XCException, LicenseException, AccessRevokedException, AccessExpiredException {
        try {
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser checkUser = getEntity(username, "P", dbConnection);
            if (checkUser == null) {
                return false;
            }
            StringBuffer decryptedPassword = new StringBuffer(decryptDataForUser(checkUser, password));
            String storedPassword = getDecryptedPassword(checkUser);
            decryptedPassword.setLength(storedPassword.length());
            return handleLogin(checkUser.getUsername(), decryptedPassword.toString());
        } catch (LicenseException e) {
            throw e;
        } catch (DecryptionFailedException e) {
            return false;
        } catch (AccessRevokedException e) {
            throw e;
        } catch (AccessExpiredException e) {
            throw e;
        } catch (Exception e) {
            throw new XCException("An exception occurred while trying to handle a login.", e);
        }
    }

    /**
     * The session is marked invalid and the caches are cleared before any checks, so a failed
     * attempt never leaves an earlier login valid; user and company keep their old values until a
     * successful login replaces them.
     */
    public boolean handleLogin(String username, String password) throws XCException, LicenseException,
            AccessRevokedException, AccessExpiredException {
        this.sessionValid = false;
        clearPermissionsCache();
        try {
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser checkUser = getEntity(username, "P", dbConnection);
            if (checkUser == null) {
                return false;
            }
            // Person users must belong to a company row; without one the login fails with
            // XCException, not false.
            XCUser userCompany = getEntityByID(checkUser.getXCCompanyUserID(), dbConnection);
            if (userCompany == null) {
                XCException noCompanyException = new XCException(new StringBuffer().append("The specified user: ").append(
                        username).append(" does not belong to a company...").toString());
                throw noCompanyException;
            }
            XCUserSecurityPreferences securityPreferencesQuery = new XCUserSecurityPreferences();
            securityPreferencesQuery.setXCUserID(userCompany.getXCUserID());
            Vector results = dbConnection.executeQuery(securityPreferencesQuery);
            String ldapUrl = null;
            XCUserSecurityPreferences companyPreferences = null;
            if (results.size() > 0) {
                companyPreferences = (XCUserSecurityPreferences) results.elementAt(0);
            }
            boolean credentialsChecked = false;
            boolean credentialsValid = false;
            // LDAP is used only when the company enables it with a value of 1 and the user has a
            // non-empty LDAP CN; other users are checked against the stored password.
            if (companyPreferences != null && companyPreferences.getUseLdap() != null
                    && companyPreferences.getUseLdap().longValue() == 1
                    && checkUser != null
                    && checkUser.getLdapCn() != null
                    && checkUser.getLdapCn().length() > 0) {
                try {
                    doLdapLogin(checkUser.getLdapCn(), password, companyPreferences.getLdapBaseDn(),
                            companyPreferences.getLdapServer(), companyPreferences.getLdapPort());
                    credentialsValid = true;
                    credentialsChecked = true;
                    // After a successful bind, the stored encrypted password is updated to the one
                    // just used, so a later fallback to local checking accepts the current LDAP
                    // password.
                    if (!checkUser.getPassword().equals(getEncryptedPassword(checkUser.getUsername(), password))) {
                        logger.debug("The LDAP password has changed, updating the cache...");
                        checkUser.setPassword(getEncryptedPassword(checkUser.getUsername(), password));
                        dbConnection.executeUpdate(checkUser);
                    }
                } catch (AuthenticationException e) {
                    credentialsChecked = true;
                } catch (Exception e2) {
                    logger.debug("An unexpected error occurred while checking the user's credentials against the LDAP"
                            + " server.", e2);
                }
            }
            // Fall back to the locally stored password when LDAP gave no definite answer
            if (!credentialsChecked
                    && checkUser != null
                    && checkUser.getPassword() != null
                    && checkUser.getPassword().equals(getEncryptedPassword(checkUser.getUsername(), password))) {
                credentialsValid = true;
            }
            // Hosted-mode company checks run only after valid credentials, so a wrong password
            // never reveals that access is disabled or expired.
            if (isAspVersion() && credentialsValid) {
                XCAspCompany aspCompanyQuery = new XCAspCompany();
                aspCompanyQuery.setXCCompanyUserID(userCompany.getXCUserID());
                Vector aspCompanyResults = dbConnection.executeQuery(aspCompanyQuery);
                if (aspCompanyResults.size() == 0) {
                    throw new XCException("Could not find the XCAspCompany for this company.");
                }
                XCAspCompany aspCompany = (XCAspCompany) aspCompanyResults.elementAt(0);
                // An enabled flag of 0 blocks login; a null flag is allowed.
                if (aspCompany.getEnabled() != null && aspCompany.getEnabled().longValue() == 0) {
                    throw new AccessRevokedException(
                            "Your access to the Acme Portal Server has been disabled by the system administrator.  Please contact your administrator for additional information.");
                }
                GregorianCalendar currentDate = new GregorianCalendar();
                GregorianCalendar expirationDate = aspCompany.getAccessExpirationDate();
                if (expirationDate != null) {
                    logger.debug(new StringBuffer().append("Comparing expiration date: ").append(
                            expirationDate.getTime().toGMTString()).append(" with current date: ").append(
                                    currentDate.getTime().toGMTString()).toString());
                    // Expiry is strictly before the current time; the exception carries the
                    // company record and whether the user is its Administrator so the caller can
                    // react.
                    if (expirationDate.before(currentDate)) {
                        logger.debug("Access has expired...");
                        boolean isCompanyAdministrator = false;
                        UserRole companyRole = getEntityRole(userCompany, checkUser, null, dbConnection);
                        if (companyRole != null && companyRole.getName().equalsIgnoreCase("Administrator")) {
                            isCompanyAdministrator = true;
                        }
                        // Evaluation companies (flag 1) get the evaluation message; all others get
                        // the general access message.
                        if (aspCompany.getEvaluating() != null && aspCompany.getEvaluating().longValue() == 1) {
                            logger.debug("Evaluation expired...");
                            AccessExpiredException evaluationExpiredException = new AccessExpiredException(
                                    "Your evaluation period has expired.", aspCompany, isCompanyAdministrator);
                            throw evaluationExpiredException;
                        }
                        logger.debug("Access expired...");
                        AccessExpiredException accessExpiredException = new AccessExpiredException(
                                "Your access to the server has expired.", aspCompany, isCompanyAdministrator);
                        throw accessExpiredException;
                    }
                }
            }
            // The user is set before innerReloadSession, which reads its time zone and
            // preferences; sessionValid turns true only after the subclass hook returns without
            // throwing.
            if (credentialsValid) {
                this.user = checkUser;
                this.company = userCompany;
                innerReloadSession(dbConnection);
                sessionValidated(dbConnection);
                this.sessionValid = true;
            }
        } catch (LicenseException e3) {
            throw e3;
        } catch (LicenseExpirationException e4) {
            throw e4;
        } catch (AccessRevokedException e5) {
            throw e5;
        } catch (AccessExpiredException e6) {
            throw e6;
        } catch (Exception e7) {
            logger.debug("An exception occurred while handling the login.", e7);
            throw new XCException("An exception occurred while trying to handle a login.", e7);
        }
        // Done outside the try so that only a completed login is recorded.
        if (this.sessionValid) {
            addLoggedInUser(this.user);
        }
        return this.sessionValid;
    }

    public void doLdapLogin(String userDN, String password, String baseDN, String ldapServer,
            Long ldapPort) throws AuthenticationException, NamingException {
        String ldapPortString = ":389";
        if (ldapPort != null) {
            ldapPortString = new StringBuffer().append(":").append(ldapPort.toString()).toString();
        }
        String ldapUrl = new StringBuffer().append("ldap://").append(ldapServer).append(ldapPortString).append("/")
                .toString();
        if (baseDN != null && baseDN.length() > 0) {
            if (!userDN.endsWith(",")) {
                userDN = new StringBuffer().append(userDN).append(",").toString();
            }
            userDN = new StringBuffer().append(userDN).append(baseDN).toString();
        }
        Hashtable ldapAttributes = new Hashtable();
        ldapAttributes.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        ldapAttributes.put("java.naming.provider.url", ldapUrl);
        ldapAttributes.put("java.naming.security.authentication", "simple");
        ldapAttributes.put("java.naming.security.principal", userDN);
        ldapAttributes.put("java.naming.security.credentials", password);
        logger.debug(new StringBuffer().append("Trying to login with URL: ").append(ldapUrl).append(" and dn: ").append(
                userDN).toString());
        // Creating the context performs the bind; a bad password raises AuthenticationException
        InitialDirContext ldapContext = new InitialDirContext(ldapAttributes);
        // The context is needed only to prove that the bind succeeded, so it is closed at once.
        ldapContext.close();
        return;
    }

    /**
     * Administrator means Edit permission on the company entity. The last argument stops
     * hasPermission from calling back into this method.
     */
    public boolean isAdministrator() throws XCException {
        if (!sessionValid()) {
            return false;
        }
        if (hasPermission(this.company, SystemAction.Edit, null, true)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the cached flag when set; otherwise loading the user's membership list fills it in as a
     * side effect.
     */
    public boolean hasSomeAdminPriviliges() throws XCException, DBException {
        if (!sessionValid()) {
            return false;
        }
        if (this.someAdminPriviliges != null) {
            return this.someAdminPriviliges.booleanValue();
        }
        Vector entityList = new Vector();
        Vector membershipList = new Vector();
        // Loading the membership list also computes someAdminPriviliges
        getMembershipListForMember(entityList, membershipList, null, XCDatabaseManager.getConnection());
        if (this.someAdminPriviliges != null) {
            return this.someAdminPriviliges.booleanValue();
        }
        return false;
    }

    /**
     * The key is the username followed by the padding secret, so the same password gives different
     * stored text for different users.
     */
    public static String getEncryptedPassword(String username, String password) {
        return XCEncrypt.encryptToHexString(password, new StringBuffer().append(username).append(padding).toString());
    }

    /**
     * The key is the user's plain password; if decryption fails, the stored encrypted value is
     * used as the key instead.
     */
    public static String encryptDataForUser(XCUser currUser, String dataToEncrypt) throws XCException {
        String userPassword = null;
        try {
            userPassword = getDecryptedPassword(currUser);
        } catch (Exception e) {
            logger.debug(e);
            userPassword = currUser.getPassword();
        }
        return XCEncrypt.encryptToHexString(dataToEncrypt, userPassword);
    }

    /**
     * Mirrors encryptDataForUser, with the same choice of key, so data encrypted there decrypts
     * here.
     */
    public static String decryptDataForUser(XCUser currUser,
            String encryptedData) throws DecryptionFailedException, XCException {
        String userPassword = null;
        try {
            userPassword = getDecryptedPassword(currUser);
        } catch (Exception e) {
            logger.debug(e);
            userPassword = currUser.getPassword();
        }
        return XCEncrypt.decryptFromHexString(encryptedData, userPassword);
    }

    /**
     * Decrypts with the username plus padding key; the loop then strips trailing NUL characters
     * left by block padding, so a decrypted "secret\0\0" becomes "secret".
     */
    private static String getDecryptedPassword(XCUser currUser) throws DecryptionFailedException, XCException {
        String decryptedResult = XCEncrypt.decryptFromHexString(currUser.getPassword(),
                new StringBuffer().append(currUser.getUsername()).append(padding).toString());
        // Strip the trailing NUL padding left by the block cipher
        while (decryptedResult.charAt(decryptedResult.length() - 1) == 0) {
            decryptedResult = decryptedResult.substring(0, decryptedResult.length() - 1);
        }
        return decryptedResult;
    }

    /**
     * Returns the value to store for a user's password. If the incoming value equals the stored
     * ciphertext it is decrypted first; otherwise it is taken as a new plain password. Since the
     * key includes the username, re-encrypting here keeps the value readable after a username
     * change.
     */
    protected static String getUpdatedUserPassword(XCUser currUser,
            IDBConnection dbConnection) throws DecryptionFailedException, XCException, DBException {
        String userPassword = currUser.getPassword();
        if (currUser.getXCUserID() != null) {
            XCUser queryUser = new XCUser();
            queryUser.setXCUserID(currUser.getXCUserID());
            Vector queryResults = dbConnection.executeQuery(queryUser);
            if (queryResults.size() != 0) {
                XCUser oldUser = (XCUser) queryResults.elementAt(0);
                if (oldUser.getPassword().equals(currUser.getPassword())) {
                    userPassword = getDecryptedPassword(oldUser);
                }
            }
        }
        return XCEncrypt.encryptToHexString(userPassword,
                new StringBuffer().append(currUser.getUsername()).append(padding).toString());
    }

    /**
     * Matches the username ignoring case among rows not marked deleted. Codes "P" and "C" match
     * exactly, and any other code matches group types "G" or "E"; in hosted mode, groups are
     * limited to the logged-in user's company, which needs a valid session. Returns the first row
     * or null.
     */
    public XCUser getEntity(String username, String userTypeCode, IDBConnection dbConnection) throws
            PermissionDeniedException, XCException {
        XCUser retUser = null;
        boolean isGroup = false;
        try {
            StringBuffer userQuery = new StringBuffer(new StringBuffer()
                    .append("Select * from xc_user where deleted_flag = 0 and lower(username) = '")
                    .append(XCUser.fixStringForSql(username.toLowerCase())).append("' and ").toString());
            if (userTypeCode.equals("P")
                    || userTypeCode.equals("C")) {
                userQuery.append(" user_type_code = '").append(userTypeCode).append("'");
            } else {
                isGroup = true;
                userQuery.append(" (user_type_code = 'G' OR user_type_code = 'E') ");
            }
            if (isGroup && isAspVersion()) {
                userQuery.append(" AND xc_company_user_id = " + getUser().getXCCompanyUserID() + " ");
            }
            Vector results = dbConnection.executeQuery(userQuery.toString(), new XCUser());
            if (results.size() > 0) {
                retUser = (XCUser) results.elementAt(0);
            }
            return retUser;
        } catch (DBException e) {
            throw new XCException("A database exception occurred while retrieving the entity: " + username, e);
        }
    }

    /**
     * With caching on, a hit returns the cached row; a miss queries non-deleted rows by guid and
     * caches the row under both guid and ID.
     */
    public XCUser getEntityByGuid(String guid, IDBConnection dbConnection) throws PermissionDeniedException,
            XCException {
        try {
            XCUser retUser = null;
            if (this.cachePermissions) {
                retUser = (XCUser) this.userCache.get(guid);
            }
            if (retUser == null) {
                retUser = new XCUser();
                retUser.setGuid(guid);
                retUser.setDeletedFlag(new Long(0));
                // The query object itself is returned when no row matches, so a missing guid still
                // gives a non-null user.
                Vector results = dbConnection.executeQuery(retUser);
                if (results.size() > 0) {
                    retUser = (XCUser) results.elementAt(0);
                }
                if (!(retUser == null || !this.cachePermissions)) {
                    this.userCache.put(guid, retUser);
                    this.userCache.put(retUser.getXCUserID(), retUser);
                }
            }
            return retUser;
        } catch (DBException e) {
            throw new XCException("A database exception occurred while retrieving the entity with guid: " + guid, e);
        }
    }

    /**
     * Like getEntityByGuid but keyed by ID; a null ID throws, and no match returns null.
     */
    public XCUser getEntityByID(Long id,
            IDBConnection dbConnection) throws PermissionDeniedException,
            XCException {
        try {
            if (id == null) {
                throw new XCException("The specified entity ID was null.");
            }
            XCUser retUser = null;
            if (this.cachePermissions) {
                retUser = (XCUser) this.userCache.get(id);
            }
            if (retUser == null) {
                XCUser queryUser = new XCUser();
                queryUser.setXCUserID(id);
                queryUser.setDeletedFlag(new Long(0));
                Vector results = dbConnection.executeQuery(queryUser);
                if (results.size() > 0) {
                    retUser = (XCUser) results.elementAt(0);
                }
                if (!(retUser == null || !this.cachePermissions)) {
                    this.userCache.put(retUser.getGuid(), retUser);
                    this.userCache.put(retUser.getXCUserID(), retUser);
                }
            }
            return retUser;
        } catch (DBException e) {
            throw new XCException("A database exception occurred while retrieving the entity with ID: " + id, e);
        }
    }

    public boolean hasPermission(SecuredItem objectToActOn, XCAction actionToTake) throws XCException,
            UserRemovedException {
        return hasPermission(objectToActOn, actionToTake, null, false);
    }

    public boolean hasPermission(SecuredItem objectToActOn, XCAction actionToTake,
            String moduleTypeCode) throws XCException, UserRemovedException {
        return hasPermission(objectToActOn, actionToTake, moduleTypeCode, false);
    }

    /**
     * Checked in order: objects from another company are denied, the owner gets the action's owner
     * rule, and other users get the role of their membership in the owner, with a stricter or
     * looser rule when they created the object. Finally, company administrators may be allowed
     * when the action permits it.
     */
    public boolean hasPermission(SecuredItem objectToActOn, XCAction actionToTake, String moduleTypeCode,
            boolean checkingCompanyAdminStatus) throws XCException, UserRemovedException {
        boolean hasPermission = false;
        if (getCompany() != null
                && objectToActOn.getCompanyID() != null
                && getCompany().getXCUserID().longValue() != objectToActOn.getCompanyID().longValue()) {
            logger.debug(new StringBuffer().append("This user does not have access to this ").append(
                    objectToActOn.getClass().getName()).append(" item because it is from a different company (")
                    .append(getCompany().getUsername()).append(").").toString());
            return false;
        }
        // A null owner or creator ID is treated as an error, not as a denial.
        Long ownerID = objectToActOn.getOwnerID();
        if (ownerID == null) {
            throw new XCException("Error: The ownerID of the specified object was null!");
        }
        Long userID = getUser().getXCUserID();
        if (ownerID.longValue() == userID.longValue()) {
            hasPermission = actionToTake.ownerCanPerform();
        } else {
            Long createdByID = objectToActOn.getCreatedByID();
            if (createdByID == null) {
                throw new XCException("Error: The createdByID of the specified object was null!");
            }
            try {
                UserRole role = null;
                XCUser objectOwner = null;
                if (this.cachePermissions) {
                    XCMembership userMembership = (XCMembership) this.membershipCache.get(objectToActOn.getOwnerID());
                    if (userMembership != null) {
                        role = UserRole.getRoleByID(userMembership.getXCRoleID());
                        // Discard the cached role when its module restriction does not cover the requested module
                        if (!(moduleTypeCode != null || userMembership.getModuleTypeCode() == null)
                                || !(moduleTypeCode == null || userMembership.getModuleTypeCode() == null || userMembership
                                        .getModuleTypeCode().indexOf(moduleTypeCode) != -1)) {
                            role = null;
                        }
                    }
                    objectOwner = (XCUser) this.userCache.get(objectToActOn.getOwnerID());
                }
                IDBConnection dbConnection = XCDatabaseManager.getConnection();
                if (objectOwner == null) {
                    XCUser ownerQuery = new XCUser();
                    ownerQuery.setXCUserID(objectToActOn.getOwnerID());
                    Vector results = dbConnection.executeQuery(ownerQuery);
                    if (results.size() > 0) {
                        objectOwner = (XCUser) results.elementAt(0);
                    }
                    if (this.cachePermissions && objectOwner != null) {
                        this.userCache.put(objectToActOn.getOwnerID(), objectOwner);
                        this.userCache.put(objectOwner.getGuid(), objectOwner);
                    }
                }
                // The membership is cached under the owner ID; getEntityMembership may have chosen
                // it for one module, and the check above rejects it for modules it does not cover.
                if (role == null) {
                    XCMembership userMembership = getEntityMembership(objectOwner, this.user, moduleTypeCode,
                            dbConnection);
                    if (userMembership != null) {
                        role = UserRole.getRoleByID(userMembership.getXCRoleID());
                        if (this.cachePermissions) {
                            this.membershipCache.put(objectToActOn.getOwnerID(), userMembership);
                        }
                    }
                }
                if (role != null) {
                    if (createdByID.longValue() == userID.longValue()) {
                        hasPermission = actionToTake.entityMemberCanPerform(role, true);
                    } else {
                        hasPermission = actionToTake.entityMemberCanPerform(role, false);
                    }
                }
                // Grants access when the action lets company administrators always perform it, the
                // user is an administrator, and this is not itself the administrator check; the
                // flag keeps isAdministrator from recursing.
                if (!(checkingCompanyAdminStatus || hasPermission || !actionToTake.companyAdminCanAlwaysPerform()
                        || !isAdministrator())) {
                    hasPermission = true;
                }
            } catch (DBException e) {
                logger.error(e);
                throw new XCException("Error: Could not find permission status due to database error.", e);
            } catch (UserRemovedException e) {
                throw e;
            } catch (XCException e) {
                logger.error(e);
                throw new XCException("Error: Could not find permission status due to database error.", e);
            }
        }
        return hasPermission;
    }

    /**
     * Of the rows where the possible member belongs to the entity and the module matches, a direct
     * membership beats a nested one. Between two nested ones the higher access level wins, and
     * between two direct ones the first row is kept; null means no match.
     */
    public XCMembership getEntityMembership(XCUser entity,
            XCUser possibleMember,
            String moduleTypeCode,
            IDBConnection dbConnection) throws DBException {
        XCMembership userMembership = null;
        XCMembership membership = new XCMembership();
        membership.setXCEntityUserID(entity.getXCUserID());
        membership.setXCUserID(possibleMember.getXCUserID());
        Vector membershipResults = dbConnection.executeQuery(membership);
        for (int x = 0; x < membershipResults.size(); x++) {
            XCMembership currMembership = (XCMembership) membershipResults.elementAt(x);
            String membershipModule = currMembership.getModuleTypeCode();
            // A row with no module string matches any request; a row with a module string matches
            // only a requested code it contains, so a null request matches only unrestricted rows.
            if (membershipModule == null
                    || (moduleTypeCode != null && membershipModule.indexOf(moduleTypeCode) > -1)) {
                UserRole userRole = null;
                UserRole currRole = null;
                if (userMembership != null) {
                    userRole = UserRole.getRoleByID(userMembership.getXCRoleID());
                    currRole = UserRole.getRoleByID(currMembership.getXCRoleID());
                }
                // Prefer direct memberships over nested ones, then the higher access level
                if (userMembership == null
                        || (userMembership.getNestedUserID() != null && currMembership.getNestedUserID() == null)
                        || ((userMembership.getNestedUserID() != null
                                && currMembership.getNestedUserID() != null)
                                && userRole.getAccessLevel() < currRole.getAccessLevel())) {
                    userMembership = currMembership;
                }
            }
        }
        return userMembership;
    }

    public UserRole getEntityRole(XCUser entity, XCUser possibleMember, String moduleTypeCode,
            IDBConnection dbConnection) throws XCException {
        UserRole retRole = null;
        try {
            XCMembership userMembership = getEntityMembership(entity, possibleMember, moduleTypeCode, dbConnection);
            if (userMembership != null) {
                retRole = UserRole.getRoleByID(userMembership.getXCRoleID());
            }
            return retRole;
        } catch (DBException e) {
            throw new XCException("Error: Could not get the entity role due to a database error.", e);
        }
    }

    /**
     * Gives a role only when exactly one membership row links the member to the group; none or
     * several give null.
     */
    protected UserRole getGroupRole(XCUser group,
            XCUser possibleMember,
            IDBConnection dbConnection) throws XCException {
        UserRole retRole = null;
        try {
            XCMembership membership = new XCMembership();
            membership.setXCEntityUserID(group.getXCUserID());
            membership.setXCUserID(possibleMember.getXCUserID());
            Vector membershipResults = dbConnection.executeQuery(membership);
            if (membershipResults != null && membershipResults.size() == 1) {
                retRole = UserRole
                        .getRoleByID(((XCMembership) membershipResults.elementAt(0)).getXCRoleID());
            }
            return retRole;
        } catch (DBException e) {
            throw new XCException("Error: Could not get the group role due to a database error.", e);
        }
    }

    /**
     * Lists the entities the logged-in user belongs to, nested memberships included.
     */
    public void getMembershipListForMember(Vector retEntityList, Vector retMembershipList, String moduleTypeCode,
            IDBConnection dbConnection) throws XCException {
        getEntityMembershipList(getUser(), retEntityList, retMembershipList, moduleTypeCode, true,
                dbConnection);
    }

    /**
     * Fills the two Vectors with the entity's memberships (ordered by entity ID) and the matching
     * user rows (ordered by user ID). It also sets someAdminPriviliges from every membership,
     * including rows that the module or nested filter drops.
     */
    public void getEntityMembershipList(XCUser entity,
            Vector retEntityList,
            Vector retMembershipList,
            String moduleTypeCode,
            boolean includeNested,
            IDBConnection dbConnection) throws
            XCException {
        try {
            boolean includeAllModules = false;
            if (moduleTypeCode != null && moduleTypeCode.equals(MODULE_TYPE_CODE_ALL_MODULES)) {
                includeAllModules = true;
            }
            XCMembership membershipQuery = new XCMembership();
            membershipQuery.setXCUserID(entity.getXCUserID());
            membershipQuery.setOrderByClause("ORDER BY XC_ENTITY_USER_ID");
            Vector membershipResults = dbConnection.executeQuery(membershipQuery);
            UserRole adminRole = UserRole.getRoleByName("Administrator");
            // Reset before the check so an entity with no memberships records false, not null.
            this.someAdminPriviliges = new Boolean(false);
            if (membershipResults.size() > 0) {
                StringBuffer entityQuery = new StringBuffer();
                entityQuery.append("Select * from xc_user where xc_user_id in (");
                StringBuffer userIDList = new StringBuffer();
                boolean first = true;
                this.someAdminPriviliges = new Boolean(false);
                for (int x = 0; x < membershipResults.size(); x++) {
                    StringBuffer stringBuffer = new StringBuffer();
                    XCMembership currMembership = (XCMembership) membershipResults.elementAt(x);
                    UserRole currentRole = UserRole.getRoleByID(currMembership.getXCRoleID());
                    if (!this.someAdminPriviliges.booleanValue()
                            && currentRole.getAccessLevel().equals(adminRole.getAccessLevel())) {
                        this.someAdminPriviliges = new Boolean(true);
                    }
                    // A membership is kept when all modules were requested, when it has no module
                    // string, or when its string contains the requested code; nested memberships
                    // are kept only when includeNested is true.
                    if ((includeAllModules
                            || currMembership.getModuleTypeCode() == null
                            || (moduleTypeCode != null
                                    && currMembership.getModuleTypeCode().indexOf(moduleTypeCode) > -1))
                            && (currMembership.getNestedUserID() == null || includeNested)) {
                        if (!first) {
                            userIDList.append(", ");
                        }
                        first = false;
                        userIDList.append(currMembership.getXCEntityUserID());
                        retMembershipList.add(currMembership);
                    }
                }
                entityQuery.append(userIDList.toString()).append(") order by xc_user_id");
                // When every membership was filtered out the ID list is empty, so the query is
                // skipped instead of sending "in ()".
                Vector userResults = userIDList.length() == 0 ? new Vector()
                        : dbConnection.executeQuery(entityQuery.toString(), new XCUser());
                if (this.cachePermissions) {
                    for (int x = 0; x < userResults.size(); x++) {
                        XCUser currUser = (XCUser) userResults.elementAt(x);
                        this.userCache.put(currUser.getXCUserID(), currUser);
                    }
                    // Every membership is cached, not only the filtered ones, keyed by entity ID;
                    // a later row for the same entity replaces an earlier one.
                    for (int x = 0; x < membershipResults.size(); x++) {
                        XCMembership currMembership = (XCMembership) membershipResults.elementAt(x);
                        this.membershipCache.put(currMembership.getXCEntityUserID(), currMembership);
                    }
                }
                retEntityList.addAll(userResults);
            }
        } catch (DBException e) {
            throw new XCException("Error: Could not get the entity list for the current member due to a database error.",
                    e);
        }
    }

    /**
     * Removing at x and then decrementing x makes the loop recheck the element that moved into
     * that slot. Rows are dropped when nested and not wanted, or when they name modules that do
     * not include the requested one.
     */
    public Vector getMembershipListOfEntity(XCUser entity, String moduleTypeCode, boolean includeNested,
            IDBConnection dbConnection) throws XCException {
        try {
            XCMembership membershipQuery = new XCMembership();
            membershipQuery.setXCEntityUserID(entity.getXCUserID());
            Vector membershipResults = dbConnection.executeQuery(membershipQuery);
            for (int x = 0; x < membershipResults.size(); x++) {
                XCMembership currMembership = (XCMembership) membershipResults.elementAt(x);
                if (currMembership.getNestedUserID() != null && !includeNested) {
                    membershipResults.remove(x);
                    x--;
                } else if (moduleTypeCode != null && currMembership.getModuleTypeCode() != null
                        && currMembership.getModuleTypeCode().indexOf(moduleTypeCode) == -1) {
                    membershipResults.remove(x);
                    x--;
                }
            }
            return membershipResults;
        } catch (DBException e) {
            throw new XCException(
                    "A database error occurred while getting the membership list of the entity: " + entity
                            .getUsername(),
                    e);
        }
    }

    /**
     * Needs View permission on the entity. The member users are loaded ordered by username, and
     * each user is paired with a membership of the same user ID, so the membership list follows
     * the username order.
     */
    public void getMembershipListOfEntity(XCUser entity, String moduleTypeCode, boolean includeNested,
            Vector entityResults, Vector membershipResults, IDBConnection dbConnection) throws XCException,
            PermissionDeniedException {
        try {
            if (hasPermission(entity, SystemAction.View)) {
                Vector tempMembershipResults = getMembershipListOfEntity(entity, moduleTypeCode, includeNested,
                        dbConnection);
                StringBuffer userIDList = new StringBuffer();
                if (tempMembershipResults.size() > 0) {
                    for (int x = 0; x < tempMembershipResults.size(); x++) {
                        XCMembership currMembership = (XCMembership) tempMembershipResults.elementAt(x);
                        if (userIDList.length() > 0) {
                            userIDList.append(", ");
                        }
                        userIDList.append(currMembership.getXCUserID());
                    }
                    entityResults.addAll(dbConnection.executeQuery(new StringBuffer()
                            .append("Select * from xc_user where xc_user_id in (").append(userIDList.toString())
                            .append(") order by username").toString(), new XCUser()));
                    // Line up the memberships with the entities, which are ordered by username
                    for (int x = 0; x < entityResults.size(); x++) {
                        XCUser currEntity = (XCUser) entityResults.elementAt(x);
                        boolean found = false;
                        for (int y = 0; !found && y < tempMembershipResults.size(); y++) {
                            XCMembership currMembership = (XCMembership) tempMembershipResults.elementAt(y);
                            if (currMembership.getXCUserID().equals(currEntity.getXCUserID())) {
                                found = true;
                                membershipResults.add(currMembership);
                                // Removing the matched membership stops a user listed twice from
                                // reusing the same row.
                                tempMembershipResults.remove(y);
                            }
                        }
                    }
                    return;
                }
                return;
            }
            throw new PermissionDeniedException(
                    "This user does not have permission to view the membership of the entity: "
                            + entity.getUsername());
        } catch (DBException e) {
            throw new XCException(
                    "A database error occurred while getting the membership list of the entity: "
                            + entity.getUsername(),
                    e);
        }
    }

    /**
     * Adds the company's direct members, then every group of the company type, each with a new
     * unsaved Member membership in the company, so groups appear in both lists.
     */
    public void getAllCompanyEntities(Vector entityResults, Vector membershipResults,
            IDBConnection dbConnection) throws XCException, PermissionDeniedException, DBException {
        XCUser company = getCompany();
        getMembershipListOfEntity(company, null, false, entityResults, membershipResults, dbConnection);
        StringBuffer groupQuery = new StringBuffer();
        // Outside hosted mode, all non-deleted groups are included, not only those of this
        // company.
        groupQuery.append("Select * from xc_user where (user_type_code = 'G' or user_type_code = 'E') and deleted_flag = 0");
        if (isAspVersion()) {
            groupQuery.append(" AND xc_company_user_id = " + company.getXCUserID() + " ");
        }
        Vector groups = dbConnection.executeQuery(groupQuery.toString(), new XCUser());
        for (int x = 0; x < groups.size(); x++) {
            XCMembership newMembership = new XCMembership();
            XCUser currGroup = (XCUser) groups.elementAt(x);
            newMembership.setXCUserID(currGroup.getXCUserID());
            newMembership.setXCEntityUserID(company.getXCUserID());
            newMembership.setXCRoleID(UserRole.getRoleByName("Member").getXCRoleID());
            membershipResults.add(newMembership);
            entityResults.add(currGroup);
        }
    }

    /**
     * The plain password is encrypted with itself as the key through encryptDataForUser.
     */
    public String getStorableUserPassword() throws XCException {
        String decryptedPassword = getDecryptedPassword(getUser());
        return encryptDataForUser(getUser(), decryptedPassword);
    }

    /**
     * The user's own ID comes first, then the IDs of entities matched by
     * getEntityMemberIDListString; user 5 in entities 9 and 12 gives "5, 9, 12".
     */
    public String getUserIDListString(IDBConnection dbConnection, String moduleTypeCode) throws XCException {
        String userIDList = new StringBuffer().append("").append(getUserID()).toString();
        String entityIDList = getEntityMemberIDListString(dbConnection, moduleTypeCode);
        if (entityIDList.length() != 0) {
            userIDList = new StringBuffer().append(userIDList).append(", ").append(entityIDList).toString();
        }
        return userIDList;
    }

    /**
     * Besides building the comma-separated entity ID list for the module, this recomputes
     * someAdminPriviliges and, with caching on, caches every membership whatever its module.
     */
    public String getEntityMemberIDListString(IDBConnection dbConnection, String moduleTypeCode) throws XCException {
        StringBuffer entityIDList = new StringBuffer();
        try {
            XCMembership membership = new XCMembership();
            membership.setXCUserID(getUserID());
            Vector results = dbConnection.executeQuery(membership);
            boolean firstItem = true;
            UserRole adminRole = UserRole.getRoleByName("Administrator");
            this.someAdminPriviliges = new Boolean(false);
            for (int x = 0; x < results.size(); x++) {
                XCMembership currMembership = (XCMembership) results.elementAt(x);
                UserRole currentRole = UserRole.getRoleByID(currMembership.getXCRoleID());
                if (!this.someAdminPriviliges.booleanValue()
                        && currentRole.getAccessLevel().equals(adminRole.getAccessLevel())) {
                    this.someAdminPriviliges = new Boolean(true);
                }
                String membershipModule = currMembership.getModuleTypeCode();
                // Same module rule as getEntityMembership: an unrestricted row always matches, a
                // restricted one only when it contains the requested code.
                if (membershipModule == null
                        || (moduleTypeCode != null && membershipModule.indexOf(moduleTypeCode) > -1)) {
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        entityIDList.append(", ");
                    }
                    entityIDList.append(currMembership.getXCEntityUserID());
                }
                if (this.cachePermissions) {
                    this.membershipCache.put(currMembership.getXCEntityUserID(), currMembership);
                }
            }
        } catch (DBException e) {
            throw new XCException("A database error occurred while compiling the entity id list string.", e);
        }
        return entityIDList.toString();
    }

    /**
     * Loaded once and cached; a user with no row gets a new unsaved object with show-instructions
     * set to 1.
     */
    public XCUserPreferences getUserPreferences() throws XCException {
        try {
            if (this.userPreferences == null) {
                IDBConnection dbConnection = XCDatabaseManager.getConnection();
                XCUserPreferences preferenceQuery = new XCUserPreferences();
                preferenceQuery.setXCUserID(getUserID());
                Vector results = dbConnection.executeQuery(preferenceQuery);
                if (results.size() == 0) {
                    this.userPreferences = new XCUserPreferences();
                    this.userPreferences.setXCUserID(getUserID());
                    this.userPreferences.setShowInstructions(new Long(1));
                } else {
                    this.userPreferences = (XCUserPreferences) results.elementAt(0);
                }
            }
            return this.userPreferences;
        } catch (DBException e) {
            throw new XCException("An unexpected database error occurred while trying to retrieve the user preferences.",
                    e);
        }
    }

    /**
     * When no preferences ID is given, the existing row's ID is looked up, so a second save
     * updates that row instead of inserting a duplicate.
     */
    public void modifyUserPreferences(XCUserPreferences inPreferences) throws XCException, DBException {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        inPreferences.setXCUserID(getUser().getXCUserID());
        if (inPreferences.getXCUserPreferencesID() == null) {
            XCUserPreferences preferencesQuery = new XCUserPreferences();
            preferencesQuery.setXCUserID(getUser().getXCUserID());
            Vector results = dbConnection.executeQuery(preferencesQuery);
            if (results.size() > 0) {
                XCUserPreferences tempPreferences = (XCUserPreferences) results.elementAt(0);
                inPreferences.setXCUserPreferencesID(tempPreferences.getXCUserPreferencesID());
            }
        }
        if (inPreferences.getXCUserPreferencesID() != null) {
            dbConnection.executeUpdate(inPreferences);
        } else {
            dbConnection.executeInsert(inPreferences);
        }
    }

    /**
     * Unlike modifyUserPreferences, inserts whenever the object has no ID, without looking for an
     * existing row.
     */
    public void setUserPreferences(XCUserPreferences preferences) throws XCException {
        try {
            preferences.setXCUserID(getUserID());
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            if (preferences.getXCUserPreferencesID() != null) {
                dbConnection.executeUpdate(preferences);
            } else {
                dbConnection.executeInsert(preferences);
            }
        } catch (DBException e) {
            throw new XCException("An unexpected database error occurred while saving the user preferences.", e);
        }
    }

    /**
     * Returns an empty string for null. A single quote becomes backslash-quote, a double quote
     * becomes &quot;, and each newline gets a backslash in front; "it's" becomes "it\'s".
     */
    public static String cleanForJavascript(String inValue) {
        if (inValue == null) {
            return "";
        }
        StringBuffer tempBuffer = new StringBuffer(inValue);
        // Escape single quotes
        int position = 0;
        while (true) {
            int indexOf = tempBuffer.toString().indexOf('\'', position);
            position = indexOf;
            if (indexOf <= -1) {
                break;
            }
            tempBuffer.replace(position, position + 1, "\\'");
            // Skips the inserted backslash and the quote so the same quote is not found again.
            position += 2;
        }
        // Replace double quotes with the HTML entity
        int position2 = 0;
        while (true) {
            int indexOf2 = tempBuffer.toString().indexOf("\"", position2);
            position2 = indexOf2;
            if (indexOf2 <= -1) {
                break;
            }
            tempBuffer.replace(position2, position2 + 1, "&quot;");
            // Moves past the start of the entity; the search resumes there, and the entity holds
            // no double quote to match again.
            position2 += 2;
        }
        // Put a backslash before each newline
        int position3 = 0;
        while (true) {
            int indexOf3 = tempBuffer.toString().indexOf("\n", position3);
            position3 = indexOf3;
            if (indexOf3 <= -1) {
                return tempBuffer.toString();
            }
            tempBuffer.insert(position3, "\\");
            // Moves past the backslash and the newline so the next search starts after this
            // newline.
            position3 += 2;
        }
    }

    /**
     * Returns an empty string for null. Each of & < > " and ' becomes its entity, so "<a & 'b'>"
     * becomes "&lt;a &amp; &#39;b&#39;&gt;".
     */
    public static String cleanForHTML(Object inObject) {
        if (inObject == null) {
            return "";
        }
        String inValue = inObject.toString();
        StringBuffer tempBuffer = new StringBuffer(inValue.length());
        for (int x = 0; x < inValue.length(); x++) {
            char currChar = inValue.charAt(x);
            switch (currChar) {
            case '&':
                tempBuffer.append("&amp;");
                break;
            case '<':
                tempBuffer.append("&lt;");
                break;
            case '>':
                tempBuffer.append("&gt;");
                break;
            case '"':
                tempBuffer.append("&quot;");
                break;
            case '\'':
                tempBuffer.append("&#39;");
                break;
            default:
                tempBuffer.append(currChar);
            }
        }
        return tempBuffer.toString();
    }

    /**
     * Null gives an empty string; any other value needs the formats created at login or reload.
     */
    public String formatDate(Calendar inDate) {
        if (inDate == null) {
            return "";
        }
        return this.dateFormat.format(inDate.getTime());
    }

    public String formatTime(Calendar inDate) {
        if (inDate == null) {
            return "";
        }
        return this.timeFormat.format(inDate.getTime());
    }

    public String formatDateTime(Calendar inDate) {
        if (inDate == null) {
            return "";
        }
        return this.dateTimeFormat.format(inDate.getTime());
    }

    /**
     * All five formats use the user's locale and the zone from the user's time zone object, so
     * output matches the user's settings, not the server's.
     */
    private void initializeDateFormats() throws XCException {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, this.userLocale);
        this.dateFormat.setTimeZone(this.userTimeZone.getTimeZone());
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, this.userLocale);
        this.timeFormat.setTimeZone(this.userTimeZone.getTimeZone());
        this.dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, this.userLocale);
        this.dateTimeFormat.setTimeZone(this.userTimeZone.getTimeZone());
        this.weekdayAbbreviatedFormat = new SimpleDateFormat("EE", this.userLocale);
        this.weekdayAbbreviatedFormat.setTimeZone(this.userTimeZone.getTimeZone());
        this.weekdayFormat = new SimpleDateFormat("EEEE", this.userLocale);
        this.weekdayFormat.setTimeZone(this.userTimeZone.getTimeZone());
    }

    /**
     * The locale starts as a copy of the JVM default and is replaced only when the preferences
     * give both a language and a country code. The cached preferences are cleared first so they
     * are read fresh, and the formats are rebuilt last because they depend on the zone and locale.
     */
    private void innerReloadSession(IDBConnection dbConnection) throws XCException, DBException {
        this.userTimeZone = this.user.getTimeZone();
        this.userLocale = (Locale) Locale.getDefault().clone();
        this.userPreferences = null;
        XCUserPreferences tempUserPreferences = getUserPreferences();
        if (!(tempUserPreferences.getLocaleCountryCode() == null || tempUserPreferences.getLocaleLanguageCode() == null)) {
            logger.debug(new StringBuffer().append("Country code: ").append(tempUserPreferences.getLocaleCountryCode())
                    .append(" language code: ").append(tempUserPreferences.getLocaleLanguageCode()).toString());
            this.userLocale = new Locale(tempUserPreferences.getLocaleLanguageCode(),
                    tempUserPreferences.getLocaleCountryCode());
            logger.debug(new StringBuffer().append("Set locale to: ").append(this.userLocale).toString());
        }
        logger.debug(new StringBuffer().append("Set time zone to: ").append(this.userTimeZone.getTimeZone()
                .getDisplayName()).toString());
        initializeDateFormats();
    }

    /**
     * Sets only the day-of-week field on a calendar in the user's zone; weekdayValue uses Calendar
     * numbering, so 2 (Calendar.MONDAY) gives "Mon" or "Monday" in an English locale.
     */
    public String formatWeekday(boolean abbreviated, int weekdayValue) {
        GregorianCalendar tempCalendar = new GregorianCalendar(this.userTimeZone.getTimeZone());
        tempCalendar.set(Calendar.DAY_OF_WEEK, weekdayValue);
        if (abbreviated) {
            return this.weekdayAbbreviatedFormat.format(tempCalendar.getTime());
        }
        return this.weekdayFormat.format(tempCalendar.getTime());
    }

    /**
     * Returns the company's row if present. In hosted mode the hosted default row is returned as a
     * copy, marked not default and tagged with the company ID so saving it creates the company's
     * own row. Otherwise an empty object with only the company ID is returned.
     */
    public XCUserEmailPreferences getEmailPreferences() throws XCException, DBException {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUserEmailPreferences preferencesQuery = new XCUserEmailPreferences();
        preferencesQuery.setXCUserID(getCompany().getXCUserID());
        Vector results = dbConnection.executeQuery(preferencesQuery);
        if (results.size() > 0) {
            return (XCUserEmailPreferences) results.elementAt(0);
        } else if (isAspVersion()) {
            preferencesQuery = new XCUserEmailPreferences();
            preferencesQuery.setAspDefault(new Long(1));
            results = dbConnection.executeQuery(preferencesQuery);
            if (results.size() > 0) {
                preferencesQuery = (XCUserEmailPreferences) results.elementAt(0);
            }
            preferencesQuery.setAspDefault(new Long(0));
            preferencesQuery.setXCUserID(getCompany().getXCUserID());
            return preferencesQuery;
        } else {
            return preferencesQuery;
        }
    }

    /**
     * Decides hosted-mode behaviour: company access checks at login, default preference lookup and
     * company-scoped group queries.
     */
    public abstract boolean isAspVersion();

    /**
     * Called by invalidateSession after the user and company are cleared.
     */
    protected abstract void sessionInvalidated();

    /**
     * Called during a successful login after the user, company and formats are set; throwing here
     * leaves the session invalid.
     */
    protected abstract void sessionValidated(IDBConnection dbConnection) throws LicenseException, XCException;

    /**
     * Turns a missing class into NoClassDefFoundError, which needs no throws clause, so it can be
     * used in the static logger initializer.
     */
    static Class<?> classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
