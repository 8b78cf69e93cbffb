package com.peltetix.asp;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.model.IModel;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;
import com.ralrarex.payment.VerisignException;
import com.ralrarex.payment.VerisignResponse;
import com.ralrarex.payment.VerisignTransaction;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.admin.AdminSession;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.email.EmailException;
import com.peltetix.email.EmailMessage;
import com.peltetix.event.UserEvent;
import com.peltetix.model.XCAspAdminUser;
import com.peltetix.model.XCAspCompany;
import com.peltetix.model.XCAspCreditCard;
import com.peltetix.model.XCAspPurchase;
import com.peltetix.model.XCAspPurchaseOption;
import com.peltetix.model.XCDefaultClientPreferences;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserEmailPreferences;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseExpirationException;
import com.peltetix.security.LicenseLoader;
import com.peltetix.security.UserRole;
import com.peltetix.security.encryption.DecryptionFailedException;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Server-side session for an ASP administrator. It checks the shared licenses on creation, handles
 * admin login, and manages companies, evaluations and purchases. The static operations do not
 * check for a logged-in session.
 */
public class AspAdminSession
{
    /**
     * Appended to an admin's email address to form the key for that admin's password. Changing it
     * leaves every stored admin password unmatchable at login.
     */
    private static final String		padding				= "axs@p%10";

    /**
     * Set only by a successful handleLogin, and cleared by invalidateSession or by the start of
     * any new login attempt.
     */
    private boolean					sessionValid		= false;

    private static final Logger		logger				= Logger.getLogger(AspAdminSession.class.getName());

    private XCAspAdminUser			user				= null;

    /**
     * Static, so all sessions share one cached license pair. The constructor fills it and the file
     * listeners clear it.
     */
    private static License			xcconnectLicense	= null;
    private static License			xcvaultLicense		= null;

    /** The mysql date format */
    private final static SimpleDateFormat mysqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * create an AspAdminSession object
     */
    @SuppressWarnings("deprecation")
    public AspAdminSession() throws XCException, LicenseException, LicenseExpirationException
    {
        try
        {
            // Loading runs only when neither cached license is usable. While one is still valid,
            // the other is not reloaded here, even if its listener cleared it.
            if ((xcconnectLicense == null || xcconnectLicense.isExpired()) && (xcvaultLicense == null || xcvaultLicense.isExpired()))
            {
                // Loaded into temporaries so the shared static is set only after verifyLicense
                // accepts the file.
                License tempXconnectLicense = null;
                License tempXvaultLicense = null;

                try
                {
                    logger.debug("Trying to load XC Connect license...");
                    tempXconnectLicense = LicenseLoader.loadLicenseFromResource(AbstractSession.getXconnectLicensePath());
                    AbstractSession.verifyLicense(tempXconnectLicense, AbstractSession.xconnectProductName, AbstractSession.xconnectAlternateProductName, AbstractSession.xconnectDisplayName, true);
                    xcconnectLicense = tempXconnectLicense;
                    // Watches the loaded file so that a later edit, replacement or removal clears
                    // the cached license and the next session reloads it.
                    FileModificationMonitor.addFileModificationMonitor(xcconnectLicense.getLicensePath(), new LicenseMonitorListener(false));
                }
                catch (FileNotFoundException e)
                {
                    logger.debug("Did not find XC Connect license...");

                    try
                    {
                        GeneralProperties generalProperties = GeneralProperties.getProperties();

                        if (generalProperties.getLicenseDirectory() != null)
                        {
                            // With no license yet, the expected file in the license directory is
                            // still watched, so a file added later takes effect on the next
                            // session. Failures here are only logged, since the vault license
                            // alone is enough.
                            FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcconnect.license"), new LicenseMonitorListener(false));
                        }
                    }
                    catch (Exception ex)
                    {
                        logger.debug("An exception occurred while adding the file modification monitor.", ex);
                    }
                }
                catch (LicenseException e)
                {
                    logger.debug("An exception occurred while loading the license for the XC Connect license.", e);
                    // Rethrown to the outer handler, which clears both cached licenses; the vault
                    // license is then not attempted.
                    throw e;
                }

                try
                {
                    tempXvaultLicense = LicenseLoader.loadLicenseFromResource(AbstractSession.getXvaultLicensePath());
                    AbstractSession.verifyLicense(tempXvaultLicense, AbstractSession.xvaultProductName, AbstractSession.xvaultAlternateProductName, AbstractSession.xvaultDisplayName, true);
                    xcvaultLicense = tempXvaultLicense;
                    FileModificationMonitor.addFileModificationMonitor(xcvaultLicense.getLicensePath(), new LicenseMonitorListener(true));
                }
                catch (FileNotFoundException e)
                {
                    logger.debug("Did not find XC Vault license...");

                    try
                    {
                        GeneralProperties generalProperties = GeneralProperties.getProperties();

                        if (generalProperties.getLicenseDirectory() != null)
                        {
                            FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcvault.license"), new LicenseMonitorListener(true));
                        }
                    }
                    catch (Exception ex)
                    {
                        logger.debug("An exception occurred while adding the file modification monitor for the XC Vault license.", ex);
                    }
                }
                catch (LicenseException e)
                {
                    logger.debug("An exception occurred while loading the license.", e);
                    throw e;
                }

                // After both attempts at least one unexpired license must be present. An expired
                // connect license is reported ahead of an expired vault license.
                if ((xcconnectLicense == null || xcconnectLicense.isExpired()) && (xcvaultLicense == null || xcvaultLicense.isExpired()))
                {
                    if (xcconnectLicense != null && xcconnectLicense.isExpired())
                    {
                        throw new LicenseExpirationException("Your evaluation license for " + AbstractSession.xconnectDisplayName + " has expired..  If you would like to purchase a permanent license for " + AbstractSession.xconnectDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.", xcconnectLicense);
                    }
                    else if (xcvaultLicense != null && xcvaultLicense.isExpired())
                    {
                        throw new LicenseExpirationException("Your evaluation license for " + AbstractSession.xvaultDisplayName + " has expired..  If you would like to purchase a permanent license for " + AbstractSession.xvaultDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.", xcvaultLicense);
                    }
                    else
                    {
                        throw new LicenseException("A valid license could not be found for either XC Connect or XC Vault.  If you have any questions please contact customer support.");
                    }
                }
                else
                {
                    // Every loaded license must be an ASP license; the vault license is checked
                    // first.
                    if (xcvaultLicense != null && !xcvaultLicense.isASPLicense())
                    {
                        throw new LicenseException("Your " + AbstractSession.xvaultDisplayName + " license is not for an ASP server.");
                    }
                    else if (xcconnectLicense != null && !xcconnectLicense.isASPLicense())
                    {
                        throw new LicenseException("Your " + AbstractSession.xconnectDisplayName + " license is not for an ASP server.");
                    }
                }
            }
        }
        catch (LicenseException e)
        {
            // Clearing both caches on any failure makes the next session redo the full load
            // instead of reusing a half-checked pair.
            xcconnectLicense = null;
            xcvaultLicense = null;
            throw e;
        }
        catch (LicenseExpirationException e)
        {
            xcconnectLicense = null;
            xcvaultLicense = null;
            throw e;
        }
    }

    @SuppressWarnings("unused")
    private class LicenseMonitorListener implements FileModificationListener
    {
        /**
         * Shadows the outer static of the same name, which is why the handler qualifies the static
         * with the class name.
         */
        boolean	xcvaultLicense	= false;

        LicenseMonitorListener(boolean inVaultLicense)
        {
            this.xcvaultLicense = inVaultLicense;
        }

        /**
         * Creation, deletion and modification are treated alike: the cached license is dropped and
         * a later constructor reloads it.
         */
        public void handleCreation(File file)
        {
            handleModification(file);
        }

        public void handleDeletion(File file)
        {
            handleModification(file);
        }

        public void handleModification(File file)
        {
            logger.debug("A license change occurred: " + file.getPath());

            // reset the vault license
            if (xcvaultLicense)
            {
                AspAdminSession.xcvaultLicense = null;
            }
            else
            // reset the xconnect license
            {
                AspAdminSession.xcconnectLicense = null;
            }
        }
    }

    /**
     * return the version number of the server
     * 
     * @return the version number
     */
    public String getServerVersion()
    {
        return AbstractSession.getXconnectVersion();
    }

    /**
     * Return the currently loaded XC Vault license
     * 
     * @return The XC Vault license
     */
    public License getXCVaultLicense()
    {
        return xcvaultLicense;
    }

    /**
     * Return the currently loaded XC Connect license
     * 
     * @return The XC Connect license
     */
    public License getXCConnectLicense()
    {
        return xcconnectLicense;
    }

    /**
     * handle a log in attempt and return true if successful
     * 
     * @param email
     *            the user's email
     * @param password
     *            the user's password
     */
    public boolean handleLogin(String email, String password) throws XCException, LicenseException
    {
        try
        {
            // Cleared first so a failed or erroring attempt leaves the session logged out. The
            // user field keeps any earlier value until a success replaces it.
            sessionValid = false;
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCAspAdminUser userQuery = new XCAspAdminUser();
            userQuery.setEmailAddress(email);
            Vector results = dbConnection.executeQuery(userQuery);

            logger.debug("Checking the login for: " + email);

            XCAspAdminUser checkUser = null;

            // Only the first row for the email is checked. An unknown email returns false without
            // an error.
            if (results.size() > 0)
            {
                checkUser = (XCAspAdminUser) results.elementAt(0);
            }

            if (checkUser == null)
            {
                return false;
            }

            // The typed password is encrypted with the stored email as key and compared as hex, so
            // encryption must give the same output for the same inputs. A null stored password
            // never matches.
            if ((checkUser.getPassword() != null) && (checkUser.getPassword().equals(getEncryptedPassword(checkUser.getEmailAddress(), password))))
            {
                sessionValid = true;
                this.user = checkUser;
            }
        }
        catch (Exception e)
        {
            logger.debug("An exception occurred while handling the login.", e);
            throw new XCException("An exception occurred while trying to handle a login.", e);
        }

        return sessionValid;
    }

    public void setLicenses(File inXCConnectLicense, File inXCVaultLicense) throws XCException, IOException
    {
        AdminSession.setLicenses(inXCConnectLicense, inXCVaultLicense);
    }

    /**
     * Return the currently logged in admin user
     * 
     * @return XCAspAdminUser object representing the logged in admin user
     */
    public XCAspAdminUser getUser()
    {
        return user;
    }

    /**
     * Invalidate the current session
     */
    public void invalidateSession()
    {
        user = null;
        sessionValid = false;
    }

    /**
     * Return true if the current session is valid
     * 
     * @return true if the admin is logged in otherwise false
     */
    public boolean sessionValid()
    {
        return sessionValid;
    }

    /**
     * Return the currently logged in admin user
     * 
     * @return XCAspAdminUser object representing the logged in admin user
     */
    public XCAspAdminUser getAdminUser()
    {
        return user;
    }

    /**
     * Get the default client preferences.
     * 
     * @return The XCDefaultClientPreferences record.
     */
    public XCDefaultClientPreferences getDefaultClientPreferences() throws DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCDefaultClientPreferences preferencesQuery = new XCDefaultClientPreferences();
        // The row flagged aspDefault 1 holds the server-wide defaults.
        preferencesQuery.setAspDefault(new Long(1));
        Vector results = dbConnection.executeQuery(preferencesQuery);

        if (results.size() > 0)
        {
            return (XCDefaultClientPreferences) results.elementAt(0);
        }
        else
        {
            // With nothing stored, an unsaved default with browser port 80 and client port 10001
            // is returned. It has no ID, so passing it back to modify inserts it.
            XCDefaultClientPreferences retPreferences = new XCDefaultClientPreferences();
            retPreferences.setAspDefault(new Long(1));
            retPreferences.setBrowserPort(new Long(80));
            retPreferences.setXcconnectPort(new Long(10001));
            return retPreferences;
        }
    }

    /**
     * Modify the default client preferences.
     * 
     * @param defaultPreferences
     *            The new default client preference settings.
     */
    public void modifyDefaultClientPreferences(XCDefaultClientPreferences defaultPreferences) throws DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        // Forced every time so the saved row is always the server-wide default owned by user ID 0,
        // whichever object the caller passed.
        defaultPreferences.setAspDefault(new Long(1));
        defaultPreferences.setXCUserID(new Long(0));

        // A null ID means the row has not been stored yet; otherwise the existing row is updated.
        if (defaultPreferences.getXCDefaultClientPreferencesID() == null)
        {
            dbConnection.executeInsert(defaultPreferences);
        }
        else
        {
            dbConnection.executeUpdate(defaultPreferences);
        }
    }

    /**
     * Get the current e-mail preference settings
     * 
     * @return The settings
     */
    public XCUserEmailPreferences getEmailPreferences() throws DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUserEmailPreferences preferencesQuery = new XCUserEmailPreferences();
        preferencesQuery.setAspDefault(new Long(1));
        Vector results = dbConnection.executeQuery(preferencesQuery);

        if (results.size() > 0)
        {
            return (XCUserEmailPreferences) results.elementAt(0);
        }
        else
        {
            // A blank, unsaved object when none is stored; its null ID makes
            // modifyEmailPreferences insert it.
            return new XCUserEmailPreferences();
        }
    }

    /**
     * Modify the current settings for e-mail.
     * 
     * @param inPreferences
     *            the new settings.
     */
    public void modifyEmailPreferences(XCUserEmailPreferences inPreferences) throws DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        // Forced so the row is the one found by the aspDefault lookups here and in the e-mail
        // senders.
        inPreferences.setAspDefault(new Long(1));

        if (inPreferences.getXCUserEmailPreferencesID() == null)
        {
            dbConnection.executeInsert(inPreferences);
        }
        else
        {
            dbConnection.executeUpdate(inPreferences);
        }
    }

    /**
     * Encrypt the data to store in the database based on the admin user.
     * 
     * @param currUser
     *            The admin user to base the key on.
     * @param dataToEncrypt
     *            The data to encrypt.
     * @return The encrypted information.
     */
    private static String encryptDataForUser(XCAspAdminUser currUser, String dataToEncrypt) throws XCException
    {
        // The key is the admin's plaintext password when it decrypts, otherwise the stored
        // ciphertext itself. Data stored this way can only be read back with the same choice of
        // key.
        String userPassword = null;

        try
        {
            userPassword = getDecryptedPassword(currUser);
        }
        catch (Exception e)
        {
            logger.debug(e);
            userPassword = currUser.getPassword();
        }

        return XCEncrypt.encryptToHexString(dataToEncrypt, userPassword);
    }

    /**
     * Get the decrypted password for the user.
     * 
     * @param currUser
     *            The user to get the decrypted password for.
     * @return The decrypted password.
     */
    private static String getDecryptedPassword(XCAspAdminUser currUser) throws DecryptionFailedException, XCException
    {
        // Uses the same email-plus-padding key as getEncryptedPassword, so the email must be the
        // one in effect when the password was last stored.
        String decryptedResult = XCEncrypt.decryptFromHexString(currUser.getPassword(), currUser.getEmailAddress() + AspAdminSession.padding);

        // strip any trailing null characters
        while (decryptedResult.charAt(decryptedResult.length() - 1) == 0)
        {
            decryptedResult = decryptedResult.substring(0, decryptedResult.length() - 1);
        }

        return decryptedResult;
    }

    /**
     * Get the encrypted password for the specified e-mail address and user.
     * 
     * @param email
     *            The e-mail address.
     * @param password
     *            The password.
     * @return The encrypted password.
     */
    private static String getEncryptedPassword(String email, String password)
    {
        return XCEncrypt.encryptToHexString(password, email + padding);
    }

    /**
     * Return the admin user with the specified id.
     * 
     * @param userID
     *            The id.
     * @return The user or null if they could not be found.
     */
    public XCAspAdminUser getAdminUserByID(Long userID) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspAdminUser userQuery = new XCAspAdminUser();
        userQuery.setXCAspAdminUserID(userID);
        Vector results = dbConnection.executeQuery(userQuery);

        if (results.size() == 0)
        {
            return null;
        }
        else
        {
            return (XCAspAdminUser) results.elementAt(0);
        }
    }

    /**
     * Add the specified admin user to the database.
     * 
     * @param newUser
     *            The admin user to add.
     */
    public void addAdminUser(XCAspAdminUser newUser) throws DBException, XCException, EntityAlreadyExistsException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // Validation runs on the plaintext password, which is replaced with its encrypted form
        // only after the duplicate check.
        if (newUser.validateForInsert())
        {
            XCAspAdminUser userQuery = new XCAspAdminUser();
            userQuery.setEmailAddress(newUser.getEmailAddress());
            Vector results = dbConnection.executeQuery(userQuery);

            // Email addresses are unique among admin users.
            if (results.size() > 0)
            {
                throw new EntityAlreadyExistsException("An administrator with the e-mail address: " + newUser.getEmailAddress() + " already exists, please try again.");
            }
            else
            {
                // encrypt the password using their email address
                newUser.setPassword(getEncryptedPassword(newUser.getEmailAddress(), newUser.getPassword()));

                // The caller's object now holds the encrypted password, keyed on its email.
                dbConnection.executeInsert(newUser);
            }
        }
        else
        {
            logger.error(newUser);
            throw new XCException("The specified user is not complete.");
        }
    }

    /**
     * Modify the specified admin user in the database.
     * 
     * @param modifyUser
     *            The admin user to modify.
     */
    public void modifyAdminUser(XCAspAdminUser modifyUser) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        if (modifyUser.validateForUpdate())
        {
            // getUpdatedUserPassword decides whether the submitted password is the stored
            // ciphertext or a new plaintext, and returns it encrypted for the current email.
            modifyUser.setPassword(getUpdatedUserPassword(modifyUser, dbConnection));

            dbConnection.executeUpdate(modifyUser);
        }
        else
        {
            logger.error(modifyUser);
            throw new XCException("The specified user is not complete.");
        }
    }

    /**
     * Get an updated admin user's password.
     * 
     * @param currUser
     *            The admin user.
     * @param dbConnection
     *            The dbConnection.
     */
    protected static String getUpdatedUserPassword(XCAspAdminUser currUser, IDBConnection dbConnection) throws DecryptionFailedException, XCException, DBException
    {
        String userPassword = currUser.getPassword();

        if (currUser.getXCAspAdminUserID() != null)
        {
            // find whether the password is still the stored encrypted one
            XCAspAdminUser queryUser = new XCAspAdminUser();
            queryUser.setXCAspAdminUserID(currUser.getXCAspAdminUserID());
            Vector queryResults = dbConnection.executeQuery(queryUser);

            if (queryResults.size() != 0)
            {
                // the user exists already, so see whether we need to re-encrypt the password
                XCAspAdminUser oldUser = (XCAspAdminUser) queryResults.elementAt(0);

                // A value equal to the stored ciphertext means the password came back unchanged,
                // so it is decrypted with the old email's key before it is re-encrypted. Any other
                // value is taken as a new plaintext password. With no ID, or no stored row, the
                // value is also taken as plaintext.
                if (oldUser.getPassword().equals(currUser.getPassword()))
                {
                    // re-encrypt the password using the new email address.
                    userPassword = getDecryptedPassword(oldUser);
                }
            }
        }

        // The key is the current email plus padding, so an email change re-keys the password to
        // the new address. Login re-encrypts the typed password with this same key and compares
        // the hex strings.
        return XCEncrypt.encryptToHexString(userPassword, currUser.getEmailAddress() + AspAdminSession.padding);
    }

    /**
     * Delete the admin user with the specified id.
     * 
     * @param adminUserID
     *            The id of the user to delete.
     */
    public void deleteAdminUserByID(Long adminUserID) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // A null ID is rejected; an ID with no stored row returns quietly.
        if (adminUserID == null)
        {
            throw new DBException("The admin user id to delete is null.");
        }

        XCAspAdminUser userQuery = new XCAspAdminUser();
        userQuery.setXCAspAdminUserID(adminUserID);
        Vector results = dbConnection.executeQuery(userQuery);
        if (results.size() == 0)
        {
            return;
        }

        XCAspAdminUser userToDelete = (XCAspAdminUser) results.elementAt(0);
        // A real row delete, unlike companies and users, which are only flagged as deleted.
        dbConnection.executeDelete(userToDelete);
    }

    /**
     * Start an evaluation for the specified company.
     * 
     * @param companyUser
     *            The company user.
     * @param companyAdminUser
     *            The company administrator.
     * @param userCount
     *            The user count.
     * @param daysBeforeExpiration
     *            The number of days before the evaluation account expires.
     * @return True if the user was created. False if any validation errors were set.
     */
    public static boolean startEvaluation(XCUser companyUser, XCUser companyAdminUser, int userCount, int daysBeforeExpiration) throws DBException, XCException
    {
        // Duplicate names are checked only among non-deleted records of the matching type, C for
        // companies and P for people. A clash is recorded on the object's username field and false
        // is returned before anything is written.
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUser companyQuery = new XCUser();
        companyQuery.setUsername(companyUser.getUsername());
        companyQuery.setDeletedFlag(new Long(0));
        companyQuery.setUserTypeCode("C");
        Vector results = dbConnection.executeQuery(companyQuery);

        if (results.size() > 0)
        {
            companyUser.handleValidationError("username", "A company with that name already exists.");
            return false;
        }

        XCUser userQuery = new XCUser();
        userQuery.setUsername(companyAdminUser.getUsername());
        userQuery.setDeletedFlag(new Long(0));
        userQuery.setUserTypeCode("P");
        results = dbConnection.executeQuery(userQuery);

        if (results.size() > 0)
        {
            companyAdminUser.handleValidationError("username", "A user with that e-mail address already exists.");
            return false;
        }

        // The evaluation ends this many days after now, at the current time of day; 30 days from
        // noon on the first of a month ends at noon 30 days later.
        GregorianCalendar expirationDate = new GregorianCalendar();
        expirationDate.add(GregorianCalendar.DAY_OF_YEAR, daysBeforeExpiration);

        logger.debug("Setting the evaluation expiration to: " + mysqlDateFormat.format(expirationDate.getTime()));

        // create the asp company
        XCAspCompany companyAsp = new XCAspCompany();
        // An evaluation gets the requested connect seats and no vault seats.
        companyAsp.setEvaluating(new Long(1));
        companyAsp.setAccessExpirationDate(expirationDate);
        companyAsp.setXcconnectUserLimit(new Long(userCount));
        companyAsp.setXcvaultUserLimit(new Long(0));
        companyAsp.setEnabled(new Long(1));

        // create the company	
        companyUser.setXCCompanyUserID(new Long(0));
        // If this throws, addCompany has already removed the rows it created, and no e-mail is
        // sent.
        AspAdminSession.addCompany(companyUser, companyAsp, companyAdminUser);

        // send out the evaluation e-mail
        try
        {
            // A failed e-mail is only logged; the evaluation still counts as started.
            AspAdminSession.sendEvaluationEmail(companyAdminUser, companyUser, companyAsp);
        }
        catch (Exception e)
        {
            logger.debug("An error occurred while sending the evaluation e-mail.", e);
        }

        return true;
    }

    /**
     * Add the specified company.
     * 
     * @param companyUser
     *            The company user.
     * @param companyAsp
     *            The company asp information.
     * @param companyAdminUser
     *            The company administrator.
     */
    public static void addCompany(XCUser companyUser, XCAspCompany companyAsp, XCUser companyAdminUser) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        // Rows are recorded in insertion order so a failure can delete exactly what was created.
        Vector toDeleteOnError = new Vector();
        // Cleared first so neither object is left pointing at another company if an early step
        // fails.
        companyAsp.setXCCompanyUserID(null);
        companyAdminUser.setXCCompanyUserID(null);

        try
        {
            // insert the company
            companyUser.setGuid(GuidGenerator.getNext());

            if (companyUser.validateForInsert())
            {
                dbConnection.executeInsert(companyUser);

                logger.debug("Created company: " + companyUser.getUsername() + " with ID: " + companyUser.getXCUserID());

                toDeleteOnError.add(companyUser);

                // The company's own company-user ID points at itself. This needs the ID generated
                // by the insert, hence the extra update.
                companyUser.setXCCompanyUserID(companyUser.getXCUserID());
                dbConnection.executeUpdate(companyUser);
            }
            else
            {
                logger.error(companyUser);
                throw new XCException("The specified company information is incomplete.");
            }

            companyAsp.setXCCompanyUserID(companyUser.getXCUserID());

            if (companyAsp.validateForInsert())
            {
                dbConnection.executeInsert(companyAsp);
                toDeleteOnError.add(companyAsp);
            }
            else
            {
                logger.error(companyAsp);
                throw new XCException("The specified asp company information is incomplete");
            }

            companyAdminUser.setXCCompanyUserID(companyUser.getXCUserID());

            // set the guid for the user
            companyAdminUser.setGuid(GuidGenerator.getNext());

            if (companyAdminUser.validateForInsert())
            {
                // Company users use AdminSession's password scheme keyed on the username, not the
                // email-plus-padding key used for ASP admins here.
                companyAdminUser.setPassword(AdminSession.getEncryptedPassword(companyAdminUser.getUsername(), companyAdminUser.getPassword()));
                dbConnection.executeInsert(companyAdminUser);
                toDeleteOnError.add(companyAdminUser);

                // make the administrator for the company
                UserRole adminRole = UserRole.getRoleByName("Administrator");
                XCMembership newMembership = new XCMembership();
                newMembership.setXCEntityUserID(companyUser.getXCUserID());
                newMembership.setXCUserID(companyAdminUser.getXCUserID());
                newMembership.setXCRoleID(adminRole.getXCRoleID());

                dbConnection.executeInsert(newMembership);
                toDeleteOnError.add(newMembership);
            }
            else
            {
                logger.error(companyAdminUser);
                throw new XCException("The specified asp company information is incomplete");
            }
        }
        catch (Exception e)
        {
            // delete the new objects.
            if (toDeleteOnError.size() > 0)
            {
                // Deletes run in insertion order, company first, and the original cause is then
                // wrapped in XCException. A delete that fails here propagates its own DBException
                // instead.
                for (int x = 0; x < toDeleteOnError.size(); x++)
                {
                    IModel model = (IModel) toDeleteOnError.elementAt(x);
                    dbConnection.executeDelete(model);
                }
            }

            throw new XCException("An unexpected problem occurred while creating the company.", e);
        }
    }

    /**
     * Get the company with the specified user id.
     * 
     * @param userID
     *            The user id of the company.
     */
    public static XCUser getCompanyByUserID(Long userID) throws DBException, XCException, NonexistentEntityException
    {
        // No filter on user type or deleted flag; any user row with this ID is returned.
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUser queryUser = new XCUser();
        queryUser.setXCUserID(userID);
        Vector results = dbConnection.executeQuery(queryUser);

        if (results.size() == 0)
        {
            throw new NonexistentEntityException("The specified company no longer exists.");
        }
        else
        {
            return (XCUser) results.elementAt(0);
        }
    }

    /**
     * Modify the specified company.
     * 
     * @param companyUser
     *            The company user.
     * @param companyAsp
     *            The company asp information.
     * @param companyAdminUser
     *            The company administrator.
     */
    public void modifyCompany(XCUser companyUser, XCAspCompany companyAsp, XCUser companyAdminUser) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // The admin is validated for update when it has an ID and for insert when it has none.
        if (!companyUser.validateForUpdate())
        {
            logger.error(companyUser);
            throw new XCException("The specified company information is incomplete.");
        }

        if (((companyAsp.getXCAspCompanyID() != null) && !companyAdminUser.validateForUpdate()) || ((companyAsp.getXCAspCompanyID() == null) && !companyAdminUser.validateForInsert()))
        {
            logger.error(companyAdminUser);
            throw new XCException("The specified asp company information is incomplete");
        }

        if (((companyAdminUser.getXCUserID() != null) && !companyAdminUser.validateForUpdate()) || ((companyAdminUser.getXCUserID() == null) && !companyAdminUser.validateForInsert()))
        {
            logger.error(companyAdminUser);
            throw new XCException("The specified asp company information is incomplete");
        }

        // determine if the password has changed
        XCUser queryUser = new XCUser();
        queryUser.setXCUserID(companyAdminUser.getXCUserID());
        Vector results = dbConnection.executeQuery(queryUser);

        // With no stored row found, the password is written as given.
        if (results.size() > 0)
        {
            XCUser checkUser = (XCUser) results.elementAt(0);

            if (!checkUser.getPassword().equals(companyAdminUser.getPassword()))
            {
                companyAdminUser.setPassword(AdminSession.getEncryptedPassword(companyAdminUser.getUsername(), companyAdminUser.getPassword()));
            }
        }

        // update the company
        companyUser.setXCCompanyUserID(companyUser.getXCUserID());
        dbConnection.executeUpdate(companyUser);

        companyAsp.setXCCompanyUserID(companyUser.getXCUserID());

        // A null ASP ID means the company has no ASP row yet, which is what getCompanyAspByUserID
        // returns on a miss, so it is inserted.
        if (companyAsp.getXCAspCompanyID() == null)
        {
            dbConnection.executeInsert(companyAsp);
        }
        else
        {
            dbConnection.executeUpdate(companyAsp);
        }

        companyAdminUser.setXCCompanyUserID(companyUser.getXCUserID());

        // A new admin also gets the Administrator membership on the company; an existing admin's
        // memberships are left as they are.
        if (companyAdminUser.getXCUserID() == null)
        {
            dbConnection.executeInsert(companyAdminUser);

            // make the administrator for the company
            UserRole adminRole = UserRole.getRoleByName("Administrator");
            XCMembership newMembership = new XCMembership();
            newMembership.setXCEntityUserID(companyUser.getXCUserID());
            newMembership.setXCUserID(companyAdminUser.getXCUserID());
            newMembership.setXCRoleID(adminRole.getXCRoleID());

            dbConnection.executeInsert(newMembership);
        }
        else
        {
            dbConnection.executeUpdate(companyAdminUser);
        }
    }

    /**
     * Remove the company with the specified id.
     * 
     * @param userID
     *            The user id of the company.
     */
    public void removeCompanyByUserID(Long userID) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // Throws NonexistentEntityException before anything is removed if the ID has no row.
        XCUser companyToDelete = getCompanyByUserID(userID);

        // remove all of the users for the entity
        XCUser usersToDeleteQuery = new XCUser();
        usersToDeleteQuery.setXCCompanyUserID(userID);
        Vector results = dbConnection.executeQuery(usersToDeleteQuery);

        for (int x = 0; x < results.size(); x++)
        {
            XCUser currUser = (XCUser) results.elementAt(x);

            // The company row's company-user ID is its own ID, so it turns up in this query. It is
            // skipped here and removed after its users.
            if (!currUser.getXCUserID().equals(userID))
            {
                removeEntity(currUser, dbConnection);
            }
        }

        removeEntity(companyToDelete, dbConnection);

        // remove the asp entities
        XCAspCompany aspCompany = new XCAspCompany();
        aspCompany.setXCCompanyUserID(userID);

        // ASP rows are deleted outright, while the company and its users are only flagged as
        // deleted.
        dbConnection.executeDeleteMultiple(aspCompany);
    }

    /**
     * Remove the specified entity.
     * 
     * @param entityToDelete
     *            The entity to delete.
     * @param dbConnection
     *            The database connection.
     */
    private void removeEntity(XCUser entityToDelete, IDBConnection dbConnection) throws XCException
    {
        // delete the memberships
        try
        {
            // delete the memberships of the entity
            XCMembership membership = new XCMembership();
            // Memberships are deleted in three ways: where the entity is the member, where it is
            // the container, and, for non-user entities, where it is nested.
            membership.setXCUserID(entityToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(membership);

            // delete the memberships under the entity
            membership = new XCMembership();
            membership.setXCEntityUserID(entityToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(membership);

            // if this is not a user, then remove the nested memberships
            if (!entityToDelete.isUser())
            {
                // delete the membership as a collection
                membership = new XCMembership();
                membership.setNestedUserID(entityToDelete.getXCUserID());
                dbConnection.executeDeleteMultiple(membership);
            }

            // mark the entity as deleted
            entityToDelete.setDeletedFlag(new Long(1));
            dbConnection.executeUpdate(entityToDelete);

            // Raised only after the update succeeds. A DBException from any step is wrapped with
            // the entity's username.
            EventProcessor.addEvent(UserEvent.getRemoveEvent(entityToDelete));
        }
        catch (DBException e)
        {
            throw new XCException("A database exception occurred while deleting entity: " + entityToDelete.getUsername(), e);
        }
    }

    /**
     * clean specified contents for HTML display
     * 
     * @param inValue
     *            the contents to clean
     */
    public static String cleanForHTML(Object inValue)
    {
        return AbstractSession.cleanForHTML(inValue);
    }

    /**
     * clean specified contents for javascript display
     * 
     * @param inValue
     *            the contents to clean
     */
    public static String cleanForJavascript(String inValue)
    {
        return AbstractSession.cleanForJavascript(inValue);
    }

    /**
     * Return all of the admin users.
     * 
     * @return The admin users.
     */
    public Vector getAllAdminUsersList() throws XCException, DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspAdminUser userQuery = new XCAspAdminUser();
        userQuery.setOrderByClause("ORDER BY last_name, first_name");

        return dbConnection.executeQuery(userQuery);
    }

    /**
     * Get all of the XCUser companies.
     * 
     * @return An array of companies.
     */
    public Vector getAllCompanyUserList() throws XCException, DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUser companyQuery = new XCUser();
        companyQuery.setUserTypeCode("C");
        companyQuery.setDeletedFlag(new Long(0));
        companyQuery.setOrderByClause("ORDER BY username");

        return dbConnection.executeQuery(companyQuery);
    }

    /**
     * Get the XCAspCompany for the specified company.
     * 
     * @param userID
     *            The user id for the company.
     * @return The XCAspCompany or a blank XCAspCompany if it doesn't exist.
     */
    public static XCAspCompany getCompanyAspByUserID(Long userID) throws XCException, DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspCompany aspCompanyQuery = new XCAspCompany();
        aspCompanyQuery.setXCCompanyUserID(userID);
        Vector results = dbConnection.executeQuery(aspCompanyQuery);

        if (results.size() == 0)
        {
            // The blank returned is the query object. It carries the company ID but no ASP ID, so
            // modifyCompany inserts it.
            return aspCompanyQuery;
        }
        else
        {
            return (XCAspCompany) results.elementAt(0);
        }
    }

    /**
     * Get the company's administrator.
     * 
     * @param aspCompany
     *            The asp company.
     * @return An XCUser object for the company administrator. If the administrator is not found, a blank object will
     *         be returned.
     */
    public static XCUser getCompanyAdministrator(XCAspCompany aspCompany) throws XCException, DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // first get the members of the administrator role and sort by the user id
        UserRole administratorRole = UserRole.getRoleByName("Administrator");
        XCMembership membershipQuery = new XCMembership();
        membershipQuery.setXCEntityUserID(aspCompany.getXCCompanyUserID());
        membershipQuery.setXCRoleID(administratorRole.getXCRoleID());
        membershipQuery.setOrderByClause(" ORDER BY xc_user_id");

        Long userID = null;

        Vector results = dbConnection.executeQuery(membershipQuery);

        if (results.size() != 0)
        {
            // possible administrators
            XCMembership currMembership = (XCMembership) results.elementAt(0);

            // a membership in the admin memberships
            userID = currMembership.getXCUserID();
        }

        XCUser adminQuery = new XCUser();

        if (userID != null)
        {
            adminQuery.setXCUserID(userID);
        }

        adminQuery.setUserTypeCode("P");
        adminQuery.setDeletedFlag(new Long(0));
        adminQuery.setXCCompanyUserID(aspCompany.getXCCompanyUserID());
        adminQuery.setOrderByClause(" order by xc_user_id");

        results = dbConnection.executeQuery(adminQuery);

        if (results.size() == 0)
        {
            // The blank returned is the query object; when a membership was found, it still
            // carries that user ID.
            return adminQuery;
        }
        else
        {
            return (XCUser) results.elementAt(0);
        }
    }

    /**
     * Get the list of purchases for the specified company, newest first.
     * 
     * @param aspCompany
     *            The asp entity to get the purchases for.
     * @return A Vector of the purchases in XCAspPurchase objects.
     */
    public static Vector getCompanyPurchaseList(XCAspCompany aspCompany) throws XCException, DBException
    {
        // A stored company ID is required before the purchases are listed.
        if ((aspCompany == null) || (aspCompany.getXCCompanyUserID() == null))
        {
            throw new XCException("A complete XCAspCompany record must be provided.");
        }

        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspPurchase purchaseQuery = new XCAspPurchase();
        purchaseQuery.setXCCompanyUserID(aspCompany.getXCCompanyUserID());
        purchaseQuery.setOrderByClause("ORDER BY date_created DESC");

        Vector results = dbConnection.executeQuery(purchaseQuery);

        return results;
    }

    /**
     * Get the list of credit cards for the specified company (starting with the most recently saved).
     * 
     * @param aspCompany
     *            The asp company to get the credit cards for.
     * @return A Vector of the credit cards in XCAspCreditCard objects.
     */
    public static Vector getCompanyCreditCardList(XCAspCompany aspCompany) throws XCException, DBException
    {
        if ((aspCompany == null) || (aspCompany.getXCCompanyUserID() == null))
        {
            throw new XCException("A complete XCAspCompany record must be provided.");
        }

        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspCreditCard cardQuery = new XCAspCreditCard();
        cardQuery.setXCCompanyUserID(aspCompany.getXCCompanyUserID());
        cardQuery.setOrderByClause("ORDER BY date_created DESC");

        Vector results = dbConnection.executeQuery(cardQuery);

        return results;
    }

    /**
     * Get the additional number of XC Connect licenses available.
     * 
     * @return The number of more licenses that can be assigned.
     */
    public long getAdditionalXCConnectLicenseCount() throws DBException, XCException
    {
        // A missing license or a limit of 0 reports 0 seats available.
        if ((xcconnectLicense == null) || (xcconnectLicense.getUserLimit() == 0))
        {
            return 0;
        }

        long additionalLicensesAllowed = xcconnectLicense.getUserLimit();

        // subtract the user limits already assigned to companies
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // Every ASP row counts, evaluations included; removed companies have their rows deleted
        // and no longer count. The result can go below zero. For example, a limit of 100 with
        // companies at 25 and 40 and one null limit leaves 35.
        XCAspCompany companyAspQuery = new XCAspCompany();
        Vector results = dbConnection.executeQuery(companyAspQuery);

        for (int x = 0; x < results.size(); x++)
        {
            XCAspCompany currCompany = (XCAspCompany) results.elementAt(x);

            if (currCompany.getXcconnectUserLimit() != null)
            {
                additionalLicensesAllowed -= currCompany.getXcconnectUserLimit().longValue();
            }
        }

        logger.debug("Additional XC Connect licenses allowed: " + additionalLicensesAllowed + "...");

        return additionalLicensesAllowed;
    }

    /**
     * Get the additional number of XC Vault licenses available.
     * 
     * @return The number of more licenses that can be assigned.
     */
    public long getAdditionalXCVaultLicenseCount() throws DBException, XCException
    {
        // Same rule as the connect count, applied to the vault limits.
        if ((xcvaultLicense == null) || (xcvaultLicense.getUserLimit() == 0))
        {
            return 0;
        }

        long additionalLicensesAllowed = xcvaultLicense.getUserLimit();

        // subtract the user limits already assigned to companies
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        XCAspCompany companyAspQuery = new XCAspCompany();
        Vector results = dbConnection.executeQuery(companyAspQuery);

        for (int x = 0; x < results.size(); x++)
        {
            XCAspCompany currCompany = (XCAspCompany) results.elementAt(x);

            if (currCompany.getXcvaultUserLimit() != null)
            {
                additionalLicensesAllowed -= currCompany.getXcvaultUserLimit().longValue();
            }
        }

        return additionalLicensesAllowed;
    }

    /**
     * Get the current status for all companies.
     * 
     * @return A Vector of AspCompanyStatus objects.
     */
    public Vector getCompanyStatusList() throws DBException, XCException
    {
        Vector companyResults = new Vector();
        // A local GMT formatter, separate from the static one, parses the date strings returned by
        // the last-update query.
        SimpleDateFormat mysqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mysqlDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // connect to the database
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // get all of the companies on the server
        AspCompanyStatus companyStatusQuery = new AspCompanyStatus();
        companyStatusQuery.setDeletedFlag(new Long(0));
        companyStatusQuery.setUserTypeCode("C");
        companyStatusQuery.setOrderByClause(" order by username");

        Vector results = dbConnection.executeQuery(companyStatusQuery);

        // load the list of companies
        Map companyMap = new HashMap();

        for (int x = 0; x < results.size(); x++)
        {
            AspCompanyStatus currStatus = (AspCompanyStatus) results.elementAt(x);
            companyMap.put(currStatus.getXCUserID(), currStatus);
        }

        companyResults.addAll(results);

        // count the users for each company
        results = dbConnection.executeQuery("select count(*) as user_count, xc_company_user_id from xc_user where deleted_flag = 0 and user_type_code = 'P' group by xc_company_user_id");

        // Counts non-deleted people per company. Companies without any keep their default count,
        // and rows for IDs not in the map are ignored.
        for (int x = 0; x < results.size(); x++)
        {
            Map currRow = (Map) results.elementAt(x);

            Long userID = (Long) currRow.get("xc_company_user_id");
            Long userCount = (Long) currRow.get("user_count");

            if (companyMap.containsKey(userID))
            {
                AspCompanyStatus currStatus = (AspCompanyStatus) companyMap.get(userID);
                currStatus.setUserCount(userCount);
            }
        }

        XCAspCompany companyQuery = new XCAspCompany();
        results = dbConnection.executeQuery(companyQuery);

        for (int x = 0; x < results.size(); x++)
        {
            XCAspCompany currCompany = (XCAspCompany) results.elementAt(x);

            if (companyMap.containsKey(currCompany.getXCCompanyUserID()))
            {
                AspCompanyStatus currStatus = (AspCompanyStatus) companyMap.get(currCompany.getXCCompanyUserID());
                // The status shows only the connect limit.
                currStatus.setUserLimit(currCompany.getXcconnectUserLimit());

                // Only an explicit 0 disables; a null value counts as enabled.
                if ((currCompany.getEnabled() != null) && (currCompany.getEnabled().longValue() == 0))
                {
                    currStatus.setEnabled(false);
                }
                else
                {
                    currStatus.setEnabled(true);
                }
            }
        }

        // get the last update for the company users as the server knows about them
        results = dbConnection.executeQuery("SELECT max( system_modification_date ) AS last_update, xc_company_user_id FROM xc_calendar_event GROUP BY xc_company_user_id ");

        // The last update is the newest calendar event change per company. The value may come back
        // as a date string or another object, so it is converted to a calendar; a string that
        // fails to parse aborts the whole list.
        for (int x = 0; x < results.size(); x++)
        {
            Map currRow = (Map) results.elementAt(x);

            Long userID = (Long) currRow.get("xc_company_user_id");
            Object lastUpdateObject = currRow.get("last_update");

            if ((lastUpdateObject != null) && !(lastUpdateObject instanceof String))
            {
                logger.debug("Trying conversion to calendar object...");
                lastUpdateObject = XCAspCompany.mapDataObjectToJavaObject(lastUpdateObject, "java.util.GregorianCalendar");
            }

            GregorianCalendar lastUpdate = null;

            if (lastUpdateObject instanceof GregorianCalendar)
            {
                lastUpdate = (GregorianCalendar) lastUpdateObject;
            }
            else if (lastUpdateObject instanceof String)
            {
                try
                {
                    lastUpdate = new GregorianCalendar();
                    lastUpdate.setTime(mysqlDateFormat.parse((String) lastUpdateObject));
                }
                catch (Exception e)
                {
                    throw new XCException("Unable to parse the date string: " + (String) lastUpdateObject, e);
                }
            }
            else if (lastUpdateObject != null)
            {
                logger.error("Could not convert the object: " + lastUpdateObject.getClass().getName());
            }
            else
            {
                logger.debug("The status was null...");
            }

            if (companyMap.containsKey(userID) && (lastUpdate != null))
            {
                AspCompanyStatus currStatus = (AspCompanyStatus) companyMap.get(userID);

                // Keeps the latest value if a company appears twice.
                if ((currStatus.getLastUpdate() == null) || currStatus.getLastUpdate().before(lastUpdate))
                {
                    currStatus.setLastUpdate(lastUpdate);
                }
            }
        }

        return companyResults;
    }

    /**
     * Get the list of purchase options to display.
     * 
     * @return A Vector of XCAspPurchaseOption objects.
     */
    public static Vector getPurchaseOptions() throws DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCAspPurchaseOption purchaseOptionQuery = new XCAspPurchaseOption();
        Vector results = dbConnection.executeQuery(purchaseOptionQuery);
        return results;
    }

    /**
     * Format a dollar amount consistently.
     */
    public static String formatCurrency(Double amount)
    {
        // Always two decimals, with the default locale's grouping; 1234.5 gives 1,234.50 under an
        // English locale.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(amount.doubleValue());
    }

    /**
     * Handle a Verisign purchase for a new customer.
     * 
     * @param companyUser
     *            The company to handle the purchase for.
     * @param aspCompany
     *            The company asp information.
     * @param adminUser
     *            The company administrator.
     * @param purchaseOption
     *            The selected purchase option (user count and amount)
     * @param creditCard
     *            The credit card information.
     */
    public static boolean handlePurchaseForNewCustomer(XCUser companyUser, XCAspCompany aspCompany, XCUser adminUser, XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard) throws DBException, XCException, EntityAlreadyExistsException
    {
        // The username checks match any user row, deleted or not, of any type, and throw rather
        // than set a validation error.
        if (adminUser == null)
        {
            throw new XCException("The company administrator must be specified to handle the purchase.");
        }

        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUser userQuery = new XCUser();
        userQuery.setUsername(adminUser.getUsername());

        Vector results = dbConnection.executeQuery(userQuery);

        if (results.size() > 0)
        {
            throw new EntityAlreadyExistsException("The specified administrative e-mail address already exists.");
        }

        XCUser companyQuery = new XCUser();
        companyQuery.setUsername(companyUser.getUsername());

        results = dbConnection.executeQuery(companyQuery);

        if (results.size() > 0)
        {
            throw new EntityAlreadyExistsException("The specified company already exists.");
        }

        // Every row created here is deleted in the finally block unless the purchase succeeds,
        // exceptions included.
        Vector toDelete = new Vector();
        boolean successful = false;

        try
        {
            // create the company
            companyUser.setDeletedFlag(new Long(0));
            dbConnection.executeInsert(companyUser);
            toDelete.add(companyUser);

            // Same self-reference as in addCompany; it needs the ID generated by the insert.
            companyUser.setXCCompanyUserID(companyUser.getXCUserID());
            dbConnection.executeUpdate(companyUser);

            // create the asp user information
            aspCompany.setXCCompanyUserID(companyUser.getXCUserID());
            dbConnection.executeInsert(aspCompany);
            toDelete.add(aspCompany);

            // create the admin user
            adminUser.setXCCompanyUserID(companyUser.getXCUserID());
            adminUser.setPassword(AbstractSession.getEncryptedPassword(adminUser.getUsername(), "1234"));
            adminUser.setDeletedFlag(new Long(0));
            dbConnection.executeInsert(adminUser);
            toDelete.add(adminUser);

            // create the membership
            XCMembership membership = new XCMembership();
            UserRole role = UserRole.getRoleByName("Administrator");
            membership.setXCEntityUserID(companyUser.getXCUserID());
            membership.setXCUserID(adminUser.getXCUserID());
            membership.setXCRoleID(role.getXCRoleID());
            dbConnection.executeInsert(membership);
            toDelete.add(membership);

            // handlePurchase removes its own purchase row on failure; the rows listed here are
            // removed by the finally block.
            successful = AspAdminSession.handlePurchase(companyUser, aspCompany, adminUser, purchaseOption, creditCard, false);
        }
        finally
        {
            if (!successful)
            {
                for (int x = 0; x < toDelete.size(); x++)
                {
                    dbConnection.executeDelete((IModel) toDelete.elementAt(x));
                }

                // IDs are cleared so the same objects can be submitted again as new inserts.
                companyUser.setXCUserID(null);
                aspCompany.setXCCompanyUserID(null);
                aspCompany.setXCAspCompanyID(null);
                adminUser.setXCUserID(null);
            }
        }

        return successful;
    }

    /**
     * Handle an existing customer purchasing an additional subscription.
     * 
     * @param aspCompany
     *            The XCAspCompany to handle the purchase for.
     * @param aspPurchase
     *            The asp purchase information.
     * @param creditCard
     *            The credit card information.
     */
    public boolean handlePurchaseForExistingCustomer(XCAspCompany aspCompany, XCAspPurchase aspPurchase, XCAspCreditCard creditCard) throws DBException, XCException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // attempt to charge the credit card
        if (creditCard != null)
        {
            try
            {
                logger.debug("Trying to process purchase...");

                // These settings are static, so they apply to every later transaction in the
                // process.
                VerisignTransaction.setRequiresPostalCode(false);
                VerisignTransaction.setRequiresStreetAddress(false);

                VerisignTransaction verisignTransaction = new VerisignTransaction();
                String comment = "Purchase of XC Connect Hosted";
                VerisignResponse response = verisignTransaction.processSale(creditCard, comment, aspPurchase.getAmount());

                if (!response.wasSuccessful())
                {
                    creditCard.handleValidationError("account_number", response.getErrorMessage());
                    return false;
                }
                else
                {
                    // save the authorization code
                    aspPurchase.setAuthCode(response.getAuthorizationCode());
                    aspPurchase.setTransactionReferenceID(response.getReferenceID());
                }
            }
            catch (VerisignException e)
            {
                creditCard.handleValidationError("account_number", e.getMessage());
                return false;
            }
        }

        try
        {
            // store the credit card
            saveCreditCard(aspCompany, creditCard);
        }
        catch (Exception e)
        {
            logger.debug("An exception occurred while saving the credit card information.", e);
        }

        // insert the purchase
        dbConnection.executeInsert(aspPurchase);

        // update the company
        aspCompany.setEvaluating(new Long(0));
        // The purchase ends any evaluation and sets the expiration supplied with the purchase.
        aspCompany.setAccessExpirationDate(aspPurchase.getNewExpirationDate());

        dbConnection.executeUpdate(aspCompany);

        return true;
    }

    /**
     * Handle a Verisign purchase for an existing customer.
     * 
     * @param companyUser
     *            The company to handle the purchase for.
     * @param aspCompany
     *            The company asp information.
     * @param purchaseOption
     *            The selected purchase option (user count and amount)
     * @param creditCard
     *            The credit card information.
     */
    public static boolean handlePurchaseForExistingCustomer(XCUser companyUser, XCAspCompany aspCompany, XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard) throws DBException, XCException
    {
        // Treated as a new purchase, not a renewal.
        return AspAdminSession.handlePurchaseForExistingCustomer(companyUser, aspCompany, purchaseOption, creditCard, false);
    }

    /**
     * Handle a Verisign purchase for an existing customer.
     * 
     * @param companyUser
     *            The company to handle the purchase for.
     * @param aspCompany
     *            The company asp information.
     * @param purchaseOption
     *            The selected purchase option (user count and amount)
     * @param creditCard
     *            The credit card information.
     * @param renewal
     *            True if the company is renewing, else false if a new purchase.
     */
    public static boolean handlePurchaseForExistingCustomer(XCUser companyUser, XCAspCompany aspCompany, XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard, boolean renewal) throws DBException, XCException
    {
        // get the company administrator
        XCUser adminUser = AspAdminSession.getCompanyAdministrator(aspCompany);

        // getCompanyAdministrator returns a blank on a miss; a null ID here stops the purchase
        // before any charge.
        if (adminUser.getXCUserID() == null)
        {
            throw new XCException("Unable to find the company administrator for the company: " + companyUser.getUsername());
        }

        return AspAdminSession.handlePurchase(companyUser, aspCompany, adminUser, purchaseOption, creditCard, renewal);
    }

    /**
     * Handle a Verisign purchase for a company.
     * 
     * @param companyUser
     *            The company to handle the purchase for.
     * @param aspCompany
     *            The company asp information.
     * @param adminUser
     *            The company administrator.
     * @param purchaseOption
     *            The selected purchase option (user count and amount)
     * @param creditCard
     *            The credit card information.
     * @param renewal
     *            True if the company is renewing, else false if a new purchase.
     */
    private static boolean handlePurchase(XCUser companyUser, XCAspCompany aspCompany, XCUser adminUser, XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard, boolean renewal) throws DBException, XCException
    {
        // Order: the purchase row is inserted, the card is charged, the row is updated with the
        // authorization, then the company is updated. On a decline or any exception the purchase
        // row is deleted and false is returned.
        boolean wasEvaluating = false;
        Vector toDelete = new Vector();
        GregorianCalendar oldExpirationDate = aspCompany.getAccessExpirationDate();
        boolean oldExpirationDateIsNull = false;
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // A company with no stored expiration is extended from now.
        if (oldExpirationDate == null)
        {
            oldExpirationDate = new GregorianCalendar();
            oldExpirationDateIsNull = true;
        }

        try
        {
            XCAspPurchase aspPurchase = new XCAspPurchase();

            // The amount is the company's connect limit times the option's per-user cost; for
            // example 25 users at 4.00 gives 100.00. A null limit or cost ends in the catch block
            // and false.
            long userCount = aspCompany.getXcconnectUserLimit().longValue();
            double costPerUser = purchaseOption.getPerUserCost().doubleValue();
            double amount = userCount * costPerUser;

            aspPurchase.setAmount(new Double(amount));
            aspPurchase.setDateCreated(new GregorianCalendar());
            aspPurchase.setXCAspCreditCardID(creditCard.getXCAspCreditCardID());
            aspPurchase.setXCCompanyUserID(aspCompany.getXCCompanyUserID());
            aspPurchase.setNotes(purchaseOption.getTitle());
            aspPurchase.setWasRefunded(new Long(0));

            if ((aspCompany.getEvaluating() != null) && (aspCompany.getEvaluating().longValue() == 1))
            {
                wasEvaluating = true;
            }

            // determine the new expiration date
            GregorianCalendar newExpirationDate = new GregorianCalendar();

            // An evaluating company is extended from now, otherwise from its old expiration, so
            // paid time not yet used is kept.
            if (wasEvaluating)
            {
                newExpirationDate = new GregorianCalendar();
            }
            else
            {
                newExpirationDate.setTime(oldExpirationDate.getTime());
            }

            // Each month counts as 30 days, so 12 months adds 360 days. HOUR is the 12-hour field,
            // so the AM/PM half of the day is kept, and seconds are not cleared.
            newExpirationDate.add(GregorianCalendar.DAY_OF_YEAR, (purchaseOption.getPurchasedMonths().intValue() * 30));
            newExpirationDate.set(GregorianCalendar.HOUR, 0);
            newExpirationDate.set(GregorianCalendar.MINUTE, 0);
            aspPurchase.setNewExpirationDate(newExpirationDate);

            // Inserted before the charge so the row exists; it is deleted again if the charge
            // fails.
            dbConnection.executeInsert(aspPurchase);
            toDelete.add(aspPurchase);

            logger.debug("Trying to process purchase...");

            VerisignTransaction.setRequiresPostalCode(false);
            VerisignTransaction.setRequiresStreetAddress(false);

            VerisignTransaction verisignTransaction = new VerisignTransaction();
            String comment = "Purchase of...";
            VerisignResponse response = verisignTransaction.processSale(creditCard, comment, aspPurchase.getAmount());

            if (!response.wasSuccessful())
            {
                creditCard.handleValidationError("account_number", response.getErrorMessage());

                for (int x = 0; x < toDelete.size(); x++)
                {
                    IModel model = (IModel) toDelete.elementAt(x);
                    dbConnection.executeDelete(model);
                }

                return false;
            }
            else
            {
                // save the authorization code
                aspPurchase.setAuthCode(response.getAuthorizationCode());
                aspPurchase.setTransactionReferenceID(response.getReferenceID());
                dbConnection.executeUpdate(aspPurchase);
            }

            aspCompany.setEvaluating(new Long(0));
            aspCompany.setAccessExpirationDate(newExpirationDate);
            dbConnection.executeUpdate(aspCompany);

            try
            {
                // store the credit card
                saveCreditCard(aspCompany, creditCard);
            }
            catch (Exception e)
            {
                logger.debug("Unable to save the credit card information...", e);
            }

            try
            {
                // send the email
                if (!renewal)
                {
                    AspAdminSession.sendPurchaseEmail(adminUser, companyUser, aspCompany, purchaseOption, creditCard, aspPurchase, renewal);
                }
            }
            catch (Exception e)
            {
                logger.debug("Unable to send the purchase e-mail...", e);
            }

            return true;
        }
        catch (Exception e)
        {
            // an error occurred...
            logger.debug("An exception occurred while processing the purchase...", e);

            for (int x = 0; x < toDelete.size(); x++)
            {
                IModel model = (IModel) toDelete.elementAt(x);
                dbConnection.executeDelete(model);
            }

            return false;
        }
    }

    /**
     * Return TRUE if the specified company exists and FALSE otherwise.
     * 
     * @param companyName
     *            The company name to check.
     * @return TRUE if the specified company name exists and FALSE otherwise.
     */
    public static boolean companyExists(String companyName) throws DBException, XCException
    {
        // Only non-deleted company rows of type C count.
        XCUser userQuery = new XCUser();
        userQuery.setUserTypeCode("C");
        userQuery.setUsername(companyName);

        return AspAdminSession.userExists(userQuery);
    }

    /**
     * Return TRUE if the specified user exists and FALSE otherwise.
     * 
     * @param emailAddress
     *            The email address to check.
     * @return TRUE if the e-mail exists and FALSE otherwise.
     */
    public static boolean userExists(String emailAddress) throws DBException, XCException
    {
        // Only non-deleted people of type P count, matched by username.
        XCUser userQuery = new XCUser();
        userQuery.setUserTypeCode("P");
        userQuery.setUsername(emailAddress);

        return AspAdminSession.userExists(userQuery);
    }

    /**
     * Return TRUE if the user exists and FALSE otherwise.
     * 
     * @param inUserQuery
     *            The XCUser object to query. The user name must be specified and it will find all non-deleted users that
     *            match the same e-mail address and user type code.
     * @return TRUE if a matching user exists and FALSE otherwise.
     */
    private static boolean userExists(XCUser inUserQuery) throws DBException, XCException
    {
        // A null or empty username is rejected. The deleted flag below is set on the caller's
        // object.
        if ((inUserQuery.getUsername() == null) || (inUserQuery.getUsername().length() == 0))
        {
            throw new XCException("A username must be specified to perform the user query.");
        }

        inUserQuery.setDeletedFlag(new Long(0));
        IDBConnection dbConnection = XCDatabaseManager.getConnection();
        Vector results = dbConnection.executeQuery(inUserQuery);

        return results.size() > 0;
    }

    /**
     * Save the credit card information for the company.
     * 
     * @param aspCompany
     *            The company to save the credit card information for.
     * @param creditCard
     *            The credit card information to save.
     */
    private static void saveCreditCard(XCAspCompany aspCompany, XCAspCreditCard creditCard) throws DBException
    {
        // The company ID is set even on cards that already have an ID, though only new cards are
        // written.
        creditCard.setXCCompanyUserID(aspCompany.getXCCompanyUserID());

        // Only cards without a stored ID, null or 0, are considered for insertion.
        if ((creditCard.getXCAspCreditCardID() == null) || (creditCard.getXCAspCreditCardID().longValue() == 0))
        {
            boolean found = false;

            // see if this is a duplicate of an existing credit card
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCAspCreditCard creditCardQuery = new XCAspCreditCard();
            creditCardQuery.setXCCompanyUserID(aspCompany.getXCCompanyUserID());
            Vector results = dbConnection.executeQuery(creditCardQuery);

            for (int x = 0; (!found) && (x < results.size()); x++)
            {
                XCAspCreditCard tempCreditCard = (XCAspCreditCard) results.elementAt(x);

                // A duplicate is a card of the same company with the same account number and the
                // same expiration year and month; the day is ignored. A duplicate is not inserted,
                // and the card object keeps no ID.
                if (tempCreditCard.getAccountNumber().equals(creditCard.getAccountNumber()))
                {
                    GregorianCalendar savedExpiration = tempCreditCard.getExpirationDate();
                    GregorianCalendar newExpiration = creditCard.getExpirationDate();

                    if ((savedExpiration.get(GregorianCalendar.YEAR) == newExpiration.get(GregorianCalendar.YEAR)) && (savedExpiration.get(GregorianCalendar.MONTH) == newExpiration.get(GregorianCalendar.MONTH)))
                    {
                        found = true;
                    }
                }
            }

            if (!found)
            {
                creditCard.setDateCreated(new GregorianCalendar());
                dbConnection.executeInsert(creditCard);
            }
        }
    }

    /**
     * Send the purchase confirmation.
     * 
     * @param adminUser
     *            The company administrator.
     * @param companyUser
     *            The company user.
     * @param aspCompany
     *            The company asp information.
     * @param purchaseOption
     *            The purchase option that was selected.
     * @param creditCard
     *            The credit card information.
     * @param aspPurchase
     *            The asp purchase information.
     * @param renewal
     *            True if the company is renewing, else false if a new purchase.
     */
    private static void sendPurchaseEmail(XCUser adminUser, XCUser companyUser, XCAspCompany aspCompany, @SuppressWarnings("unused") XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard, XCAspPurchase aspPurchase, boolean renewal) throws XCException, DBException, EmailException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        XCUserEmailPreferences preferencesQuery = new XCUserEmailPreferences();
        preferencesQuery.setAspDefault(new Long(1));
        Vector results = dbConnection.executeQuery(preferencesQuery);

        // Requires stored server-wide e-mail preferences; otherwise XCException is thrown and
        // nothing is sent.
        if (results.size() > 0)
        {
            preferencesQuery = (XCUserEmailPreferences) results.elementAt(0);

            // create the message for the purchase
            StringBuffer messageBuffer = new StringBuffer();

            if (renewal)
            {
                messageBuffer.append("Thank you for renewing your subscription to XC Connect\r\n\r\n");
            }
            else
            {
                messageBuffer.append("Thank you for your subscription to XC Connect\r\n\r\n");
            }

            // Lines in this message end in CRLF, unlike the evaluation message.
            messageBuffer.append("======================================================\r\n");
            messageBuffer.append("Company Name: " + companyUser.getUsername() + "\r\n");
            messageBuffer.append("Company Contact: " + adminUser.getFirstName() + " " + adminUser.getLastName() + " (" + adminUser.getUsername() + ") \r\n\r\n");

            if (creditCard != null)
            {
                // The first 12 characters are masked. A 16-digit number shows its last four, and a
                // number of 12 or fewer characters shows only the mask.
                String accountNumber = "XXXXXXXXXXXX";

                if (creditCard.getAccountNumber().length() > 12)
                {
                    accountNumber += creditCard.getAccountNumber().substring(12);
                }

                messageBuffer.append("Credit Card Number: " + accountNumber + " \r\n");
            }

            if (aspPurchase.getTransactionReferenceID() != null)
            {
                messageBuffer.append("Transaction ID: " + aspPurchase.getTransactionReferenceID() + "\r\n\r\n");
            }

            messageBuffer.append("User Count: " + aspCompany.getXcconnectUserLimit() + "\r\n");
            messageBuffer.append("Total: $" + AspAdminSession.formatCurrency(aspPurchase.getAmount()) + "\r\n");
            messageBuffer.append("\r\n");

            SimpleDateFormat renewalFormat = new SimpleDateFormat("MMM dd, yyyy");
            messageBuffer.append("XC Connect (Hosted) through " + renewalFormat.format(aspCompany.getAccessExpirationDate().getTime()) + "\r\n - will renew automatically on the the date above\r\n");

            messageBuffer.append("======================================================\r\n");

            messageBuffer.append("\r\nIf you have any questions, please do not hesitate to contact us at support@vendor.example\r\n");
            messageBuffer.append("\r\n======================================================\r\n");
            messageBuffer.append("Thank you!\r\n");
            messageBuffer.append("mailto:support@vendor.example for all product support questions\r\n");
            messageBuffer.append("mailto:sales@vendor.example for all sales questions\r\n");

            // send the e-mail
            EmailMessage emailMessage = new EmailMessage(preferencesQuery);
            emailMessage.setFromAddress(preferencesQuery.getFromAddress());

            if (renewal)
            {
                emailMessage.setSubject("XC Connect (Hosted) Renewal");
            }
            else
            {
                emailMessage.setSubject("XC Connect (Hosted) Subscription");
            }

            emailMessage.addToAddress(adminUser.getUsername());
            // A fixed copy address receives every purchase message.
            emailMessage.addCcAddress("orders@vendor.example");
            emailMessage.setContent(messageBuffer.toString());
            emailMessage.send();
        }
        else
        {
            throw new XCException("The email preferences are not configured properly.");
        }
    }

    /**
     * Send the evaluation e-mail.
     * 
     * @param adminUser
     *            The company administrator.
     * @param companyUser
     *            The company user.
     * @param aspCompany
     *            The company asp information.
     */
    public static void sendEvaluationEmail(XCUser adminUser, XCUser companyUser, XCAspCompany aspCompany) throws XCException, DBException, EmailException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        XCUserEmailPreferences preferencesQuery = new XCUserEmailPreferences();
        preferencesQuery.setAspDefault(new Long(1));
        Vector results = dbConnection.executeQuery(preferencesQuery);

        // Requires the same server-wide e-mail preferences as the purchase message.
        if (results.size() > 0)
        {
            preferencesQuery = (XCUserEmailPreferences) results.elementAt(0);

            // create the message for the evaluation
            StringBuffer messageBuffer = new StringBuffer();

            // This notice goes to a fixed internal address, not to the company admin; the admin's
            // details appear in the subject and body.
            messageBuffer.append("Evaluation Information:\n\n");
            messageBuffer.append("Company Name: " + companyUser.getUsername() + "\n");
            messageBuffer.append("Company Contact: " + adminUser.getFirstName() + " " + adminUser.getLastName() + " (" + adminUser.getUsername() + ")\n");
            SimpleDateFormat renewalFormat = new SimpleDateFormat("MMM dd, yyyy");
            messageBuffer.append("Expiration Date: " + renewalFormat.format(aspCompany.getAccessExpirationDate().getTime()) + "\n");

            // send the e-mail
            EmailMessage emailMessage = new EmailMessage(preferencesQuery);
            emailMessage.setFromAddress(preferencesQuery.getFromAddress());
            emailMessage.setSubject("Hosted Evaluation: " + companyUser.getUsername() + " Email: " + adminUser.getUsername());
            emailMessage.addToAddress("evals@vendor.example");
            emailMessage.setContent(messageBuffer.toString());
            emailMessage.send();
        }
        else
        {
            throw new XCException("The email preferences are not configured properly.");
        }
    }

    /**
     * Return the list of companies expiring soon.
     * 
     * @param companyUserList
     *            The list of XCUser objects to populate with the companies expiring soon. This will be populated with
     *            XCUser objects for the companies expiring soon.
     * @param companyAspList
     *            The companies asp list to populate with the asp company records. This will be populated with the
     *            XCAspCompany objects for the companies expiring soon.
     */
    public void getCompaniesExpiringSoon(Vector companyUserList, Vector companyAspList) throws XCException, DBException
    {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        // get the date 4 days, 23 hours and 59 minutes from now
        Calendar endDate = new GregorianCalendar();
        // The window ends 4 days, 23 hours and 59 minutes from now; from Monday 09:00 it ends
        // Saturday 08:59. Companies already expired fall inside it too.
        endDate.add(GregorianCalendar.DAY_OF_YEAR, 4);
        endDate.add(GregorianCalendar.HOUR_OF_DAY, 23);
        endDate.add(GregorianCalendar.MINUTE, 59);

        // Evaluations and disabled companies are excluded. The date is formatted by the static
        // formatter in the default time zone, unlike the GMT formatter in getCompanyStatusList.
        StringBuffer query = new StringBuffer(
                "select * from xc_asp_company where evaluating <> 1 AND enabled <> 0 AND access_expiration_date <= '" + AspAdminSession.mysqlDateFormat.format(endDate.getTime()) + "' ORDER BY access_expiration_date;");

        XCAspCompany companyTemplate = new XCAspCompany();
        Vector tempCompanyAsps = dbConnection.executeQuery(query.toString(), companyTemplate);
        // The caller's vectors are appended to, not cleared, so entries already in companyAspList
        // are looked up below as well.
        companyAspList.addAll(tempCompanyAsps);

        // With no companies, the IN list would be empty, so the user query is skipped.
        if (companyAspList.size() > 0)
        {
            // get the list of company users to lookup
            StringBuffer userIDList = new StringBuffer();

            for (int x = 0; x < companyAspList.size(); x++)
            {
                if (userIDList.length() > 0)
                {
                    userIDList.append(", ");
                }

                XCAspCompany currAsp = (XCAspCompany) companyAspList.elementAt(x);
                userIDList.append(currAsp.getXCCompanyUserID());
            }

            // load all of the company users
            Vector tempCompanyUsers = dbConnection.executeQuery("select * from xc_user where xc_user_id in (" + userIDList.toString() + ");", new XCUser());

            // put the company users in the right order
            for (int x = 0; x < companyAspList.size(); x++)
            {
                // Users are added in the order of the ASP list, and a matched user is removed from
                // the pool so it is added only once.
                XCAspCompany tempAsp = (XCAspCompany) companyAspList.elementAt(x);

                for (int y = 0; y < tempCompanyUsers.size(); y++)
                {
                    XCUser tempCompany = (XCUser) tempCompanyUsers.elementAt(y);

                    if (tempCompany.getXCUserID().equals(tempAsp.getXCCompanyUserID()))
                    {
                        tempCompanyUsers.remove(y);
                        companyUserList.add(tempCompany);
                    }
                }
            }
        }
    }
}
