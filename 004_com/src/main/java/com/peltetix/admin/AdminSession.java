package com.peltetix.admin;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationMonitor;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.common.FileUtilities;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.event.UserEvent;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserPreferences;
import com.peltetix.model.XCUserSecurityPreferences;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseExpirationException;
import com.peltetix.security.LicenseLoader;
import com.peltetix.security.Membership;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.SystemAction;
import com.peltetix.security.UserRole;
import com.peltetix.server.WebItemUpdater;
import com.peltetix.server.XCServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

/**
 * The AdminSession object is the object from which all interactions for
 * the administration section should be performed.  This
 * object requires an active PelteTix session.
 *
 * On creation the XC Connect and XC Vault license files are loaded and
 * verified.  The first valid, unexpired license found becomes the
 * admin license.
 */
public class AdminSession extends AbstractSession
{
    private static Logger logger = Logger.getLogger(com.peltetix.admin.AdminSession.class.getName());

    /**
     * Cached license terms.  These are cleared whenever a license file
     * changes so that the next session reloads them.
     */
    private static volatile License adminLicense = null;
    private static volatile License xvaultLicense = null;
    private static volatile License xconnectLicense = null;

    /**
     * Synchronization object for the sessions
     */
    private static Long mutex = new Long(0);

    private Boolean isAdmin = null;
    private Boolean showUserList = null;

    /**
     * Accepted form of an ORDER BY column list: column names, optionally
     * followed by ASC or DESC, separated by commas.
     */
    private static final Pattern ORDER_BY_COLUMNS = Pattern.compile(
            "\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?\\s*(,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?\\s*)*");

    /**
     * User field search for the entity's username
     */
    static public int USER_FIELD_USERNAME = 1;

    /**
     * User field search for the entity's first name
     */
    static public int USER_FIELD_FIRST_NAME = 2;

    /**
     * User field search for the entity's last name
     */
    static public int USER_FIELD_LAST_NAME = 3;

    /**
     * Search type for users that begin with the search text specified.
     */
    static public int SEARCH_TYPE_STARTS_WITH = 1;

    /**
     * Search type for users that contain the search text specified
     */
    static public int SEARCH_TYPE_CONTAINS = 2;

    /**
     * Searched type for users that end with the search text specified.
     */
    static public int SEARCH_TYPE_ENDS_WITH = 3;

    /**
     * Creates a new Administration session object.  This object represents
     * a valid XC Connect user and provides query and manipulation
     * of the entity objects of an existing account.
     *
     *
     * @throws XCException if no valid license could be loaded.
     */
    public AdminSession() throws XCException
    {
        //verify that valid admin license exists
        synchronized(mutex)
        {
	        // The license is reloaded only while no admin license is cached or the cached one has
	        // expired. Setting the static caches to null, as setLicenses and the file listener do,
	        // forces the next session to load again. The mutex keeps concurrent sessions from
	        // loading at the same time.
	        if( adminLicense == null || adminLicense.isExpired() )
	        {
		        License tempXconnectLicense = null;
		        License tempXvaultLicense = null;

		        try
				{
					logger.debug("Trying to load XC Connect license...");
					tempXconnectLicense = LicenseLoader.loadLicenseFromResource( getXconnectLicensePath() );
					verifyLicense( tempXconnectLicense, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, true );
					// The verified license is cached even when it has expired, so the expiry check
					// at the end can name it in its message.
					xconnectLicense = tempXconnectLicense;

					//If no exception occurred while loading the license then
					//add a license monitor for the file
					FileModificationMonitor.addFileModificationMonitor(xconnectLicense.getLicensePath(), new LicenseMonitorListener(false));

					// The connect license is tried first, so it becomes the admin license when
					// both products hold unexpired licenses.
					if( !tempXconnectLicense.isExpired() && adminLicense == null )
					{
						adminLicense = xconnectLicense;
					}
				}
				catch (FileNotFoundException e)
				{
					// With no file present, a monitor is still placed on the expected path.
					// Dropping a license there later clears the caches and the next session picks
					// it up. A failure to add the monitor is only logged.
					logger.debug("Did not find XC Connect license...");

		            try
		            {
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if( generalProperties.getLicenseDirectory() != null )
						{
				            FileModificationMonitor.addFileModificationMonitor(new File((generalProperties.getLicenseDirectory() + "/" + "xcconnect.license")), new LicenseMonitorListener(false));
						}
		            }
		            catch( Exception ex )
		            {
			            logger.debug( "An exception occurred while adding the file modification monitor.", ex );
			        }
				}
				catch (LicenseException e)
				{
					logger.debug("An exception occurred while loading the license for the XC Connect license.", e);
					// A license that exists but fails to load or verify ends the constructor at
					// once, so the vault license is not tried.
					throw e;
				}

		        try
				{
					tempXvaultLicense = LicenseLoader.loadLicenseFromResource( getXvaultLicensePath() );
					verifyLicense( tempXvaultLicense, xvaultProductName, xvaultAlternateProductName, xvaultDisplayName, true );
					xvaultLicense = tempXvaultLicense;

					//If no exception occurred while loading the license then
					//add a license monitor for the file
					FileModificationMonitor.addFileModificationMonitor(xvaultLicense.getLicensePath(), new LicenseMonitorListener(true));

					// The vault license becomes the admin license only when the connect license
					// left the slot empty.
					if( !tempXvaultLicense.isExpired() && adminLicense == null )
					{
						adminLicense = tempXvaultLicense;
					}
				}
				catch (FileNotFoundException e)
				{
					logger.debug("Did not find XC Vault license...");

		            try
		            {
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if( generalProperties.getLicenseDirectory() != null )
						{
				            FileModificationMonitor.addFileModificationMonitor(new File((generalProperties.getLicenseDirectory() + "/" + "xcvault.license")), new LicenseMonitorListener(true));
						}
		            }
		            catch( Exception ex )
		            {
			            logger.debug( "An exception occurred while adding the file modification monitor for the XC Vault license.", ex );
			        }
				}
				catch (LicenseException e)
				{
					logger.debug("An exception occurred while loading the license.", e);
					throw e;
				}

				// With no usable admin license the session cannot be created. An expired connect
				// license is reported before an expired vault license, and the general message
				// covers the case where neither file loaded.
				if( adminLicense == null )
				{
					if( xconnectLicense != null && xconnectLicense.isExpired() )
					{
						throw new LicenseExpirationException( "Your evaluation license for " + xconnectDisplayName + " has expired..  If you would like to purchase a permanent license for " + xconnectDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.", xconnectLicense );
					}
					else if( xvaultLicense != null && xvaultLicense.isExpired() )
					{
						throw new LicenseExpirationException( "Your evaluation license for " + xvaultDisplayName + " has expired..  If you would like to purchase a permanent license for " + xvaultDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.", xvaultLicense );
					}
					else
					{
						throw new LicenseException( "A valid license could not be found for either XC Connect or XC Vault.  If you have any questions please contact customer support." );
					}
				}
	        }
        }
    }

    public static License getXvaultLicense()
    {
        // May be null, or an expired license kept so its expiry can be reported.
        return xvaultLicense;
    }

    public static License getXconnectLicense()
    {
        return xconnectLicense;
    }

    /**
     * Attempts to download and update any available license
     * files for the platform based on the specified customer ID
     * and email address.
     *
     * @throws LicenseException If no license could be downloaded or an error occurs.
     */
    public static void updateLicensesFromServer( String customerID, String emailAddress ) throws LicenseException
    {
        File tempVaultFile = null;
        File tempConnectFile = null;
        License connectLicense = null;
        License vaultLicense = null;

        try
        {
            GeneralProperties properties = GeneralProperties.getProperties();
            // Defaults to "windows" when no platform is configured. The value is lower-cased
            // before it goes into the request.
            String operatingSystem = "windows";
            if( properties.getPlatform() != null )
            {
                operatingSystem = properties.getPlatform();
            }

            //Request the XC Vault license file
            byte[] xvaultLicenseBytes = downloadLicense( properties, "productName=xcvault&platform=" + operatingSystem.toLowerCase() + "&emailAddress=" + URLEncoder.encode(emailAddress) + "&customerID=" + URLEncoder.encode(customerID) );
            // A null result means the server did not answer 200 for that product. That product is
            // then skipped, not treated as a failure.
            if( xvaultLicenseBytes != null )
            {
                tempVaultFile = File.createTempFile( "xcn", "tmp" );
                FileOutputStream outputStream = new FileOutputStream( tempVaultFile );
                outputStream.write( xvaultLicenseBytes );
                outputStream.close();

                //Load the XC Vault license file into memory to verify
                vaultLicense = LicenseLoader.loadLicense( tempVaultFile );
            }

            //Request the XC Connect license file
            byte[] xcconnectLicenseBytes = downloadLicense( properties, "productName=xcconnect&platform=" + operatingSystem.toLowerCase() + "&emailAddress=" + URLEncoder.encode(emailAddress) + "&customerID=" + URLEncoder.encode(customerID) );
            if( xcconnectLicenseBytes != null )
            {
                tempConnectFile = File.createTempFile( "xcn", "tmp" );
                FileOutputStream outputStream = new FileOutputStream( tempConnectFile );
                outputStream.write( xcconnectLicenseBytes );
                outputStream.close();

                //Load the XC Connect license file into memory to verify
                connectLicense = LicenseLoader.loadLicense( tempConnectFile );
            }

            // It is an error only when both products are missing. A product that is missing
            // reaches setLicenses as null, and its installed file is deleted. Parsing both
            // downloads first means a parse exception stops the method before any installed file
            // changes.
            if( vaultLicense == null && connectLicense == null )
            {
                throw new LicenseException( "Unable to download license files for XC Connect or XC Vault.  Please contact support@vendor.example for further assistance." );
            }

            //Set the licenses in the file system if they were downloaded
            setLicenses(tempConnectFile,tempVaultFile);
        }
        catch (LicenseException e)
        {
            logger.debug( "A LicenseException occurred while updating licenses from the server.", e );
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure, such as a connection error, reaches the caller only as the
            // generic LicenseException. The cause is written to the debug log.
            logger.debug( "An unexpecteed error occurred while updating licenses from the server.", e );
            throw new LicenseException( "An unexpected error occurred while updating your license files.  Please contact support@vendor.example for further assistance." );
        }
        finally
        {
            // The temporary copies are removed on every path. setLicenses has already copied them
            // into the license directory by then.
            if( tempVaultFile != null )
            {
                tempVaultFile.delete();
            }
            if( tempConnectFile != null )
            {
                tempConnectFile.delete();
            }
        }
    }

    private static byte[] downloadLicense( GeneralProperties generalProperties, String queryString ) throws Exception, SSLException
    {
        URL websiteUrl = null;
        // The host comes from the evaluation server setting, and the SSL flag picks https or http.
        // The query string is appended as built by the caller, so its values must already be
        // URL-encoded.
        String serverHost = generalProperties.getEvaluationServer();
        if( generalProperties.getEvaluationServerUseSSL() )
        {
            websiteUrl = new URL( "https://" + serverHost + "/xccustomers/downloadlicense?" + queryString );
        }
        else
        {
            websiteUrl = new URL( "http://" + serverHost + "/xccustomers/downloadlicense?" + queryString );
        }
        // A status other than 200 returns null instead of throwing, which the caller reads as "no
        // license for this product".
        HttpURLConnection connection = (HttpURLConnection)websiteUrl.openConnection();
        connection.setDoOutput( true );


        //Get the response
        if( connection.getResponseCode() != HttpURLConnection.HTTP_OK )
        {
            return null;
        }
        else
        {
            InputStream inputStream = connection.getInputStream();
            StringBuffer returnString = new StringBuffer();
            ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            // read returns -1 at end of stream. It cannot return 0 here because the requested
            // length is 1024, so the loop ends only at end of stream.
            while( ( bytesRead = inputStream.read( buffer, 0, 1024 ) ) > 0 )
            {
                byteArrayStream.write( buffer, 0, bytesRead );
            }
            inputStream.close();

            return byteArrayStream.toByteArray();
        }
    }

    /**
     * Updates the XC Connect and XC Vault license files for this platform.
     * If no value is passed in for one or the other, then the file will be deleted.
     *
     * @param xcconnectLicenseFile The XC Connect license file from which to update
     * @param xcvaultLicenseFile The XC Vault license file from which to update
     * @throws XCException If an error occurs while updating the license files.
     */
    public static void setLicenses( File xcconnectLicenseFile, File xcvaultLicenseFile ) throws XCException, IOException
    {
        // Without a configured license directory nothing changes and an XCException is raised.
        GeneralProperties generalProperties = GeneralProperties.getProperties();
        if( generalProperties.getLicenseDirectory() != null )
        {
            //Clear the licenses so the update will trigger a new loading attempt
            adminLicense = null;
            // All three caches are cleared before the files are written. The AdminSession created
            // at the end of this block then reloads from disk and throws if neither new file gives
            // a usable license, which happens after the files have already been replaced.
            xvaultLicense = null;
            xconnectLicense = null;

            //Target path of the XC Connect license
            File targetLicenseFile = new File( generalProperties.getLicenseDirectory(), "xcconnect.license" );
            // A null file deletes the installed license for that product instead of leaving it in
            // place.
            if( xcconnectLicenseFile != null )
            {
                FileUtilities.copyFile( xcconnectLicenseFile, targetLicenseFile );
            }
            else
            {
                if( targetLicenseFile.exists() )
                {
                    targetLicenseFile.delete();
                }
            }

            //Target path of the XC Vault license
            targetLicenseFile = new File( generalProperties.getLicenseDirectory(), "xcvault.license" );
            if( xcvaultLicenseFile != null )
            {
                FileUtilities.copyFile( xcvaultLicenseFile, targetLicenseFile );
            }
            else
            {
                if( targetLicenseFile.exists() )
                {
                    targetLicenseFile.delete();
                }
            }

            //Reload the license file
            new AdminSession();
        }
        else
        {
            throw new XCException( "The licenseDirectory value was not present in the xcserver.properties file." );
        }
    }
    /**
     * Get currently active admin license.  If no license was
     * found, this will return null.
     *
     * @return Currently active license or null if no valid license exists.
     */
    public static License getAdminLicense()
    {
        // Null after any license file change until a new AdminSession has reloaded.
        return adminLicense;
    }


    /**
     * @see com.peltetix.security.AbstractSession#sessionValidated
     */
    protected void sessionValidated(com.ralrarex.dbconn.IDBConnection dbConnection) throws XCException
    {

    }


    /**
     * @see com.peltetix.security.AbstractSession#sessionInvalidated
     */
    protected void sessionInvalidated()
    {

    }


    /**
     * Determines if the administrator should be able to list
     * all the users in the account based on the number
     * specified in the configuration file.
     *
     *
     * @throws com.peltetix.XCException If an error occurs while checking the number of users in the database.
     * @return boolean
     */
    public boolean getShowUserList() throws com.peltetix.XCException
    {
        // The answer is worked out once per session and cached. Users added or removed later do
        // not change it for this session.
        if( showUserList == null )
        {
            try
            {
                GeneralProperties generalProperties = GeneralProperties.getProperties();
                int userCount = this.getUserCount( null );

                // The list is hidden only when the count is above the limit. Example: with a limit
                // of 500, 500 users still shows the list and 501 hides it.
                if( userCount > generalProperties.getMaxUsersToList() )
                {
                    showUserList = new Boolean(false);
                }
                else
                {
                    showUserList = new Boolean(true);
                }
            }
            catch (DBException e)
            {
                throw new com.peltetix.XCException( "An unexpected database exception occurred.", e );
            }
        }

        return showUserList.booleanValue();
    }


    /**
     * Retrieves all users associated with the Admin account
     *
     *
     * @throws com.peltetix.XCException If an error occurs while retrieving the list.
     * @throws PermissionDeniedException if a permission error occurs.
     */
    public Vector getAllUserList() throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            XCUser queryUser = new XCUser();
            queryUser.setUserTypeCode("P");
            queryUser.setOrderByClause("ORDER BY last_name, first_name, username");
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            return dbConnection.executeQuery( queryUser );
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException( "A database error occurred while retrieving the list of users.", e );
        }
    }


    /**
     * Retrieves the ACL membership list for this company.
     *
     * @param orderBy the SQL column in which to order
     * @return A list of ACLMembership objects.
     * @throws PermissionDeniedException If this user is not the admin
     * @throws com.peltetix.XCException If a database error occurs while querying the list
     */
    public Vector getACLMembershipList( String orderBy ) throws com.peltetix.XCException, PermissionDeniedException
    {
        if( !isAdministrator() )
        {
            throw new PermissionDeniedException( "Only administrators can view the company's ACL list." );
        }

        // orderBy is joined straight into the ORDER BY clause, so it has to match the column-list
        // pattern. Example: "last_name desc, username" is accepted, while null or text with
        // quotes, parentheses or semicolons is rejected.
        if( orderBy == null || !ORDER_BY_COLUMNS.matcher( orderBy ).matches() )
        {
            throw new com.peltetix.XCException( "An invalid order by column was specified for the ACL membership list." );
        }

        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            ACLMembership membershipQuery = new ACLMembership();
            membershipQuery.setOrderByClause("order by " + orderBy);
            Vector results = dbConnection.executeQuery( membershipQuery );

            return results;
        }
        catch (com.ralrarex.dbconn.DBException e)
        {
            throw new com.peltetix.XCException( "A database error occurred while retrieving the ACL membership list.", e );
        }
    }


    /**
     * @param currentGroupID
     * @return java.util.Vector
     */
    public Vector getAddableEntityListForGroupID(java.lang.Long currentGroupID) throws com.peltetix.XCException
    {
        try
        {
            //Create the generic user type
            XCUser queryUser = new XCUser();
            queryUser.setOrderByClause("ORDER BY last_name, first_name, username");
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            //Get all the entities including all groups
            Vector entityResults = dbConnection.executeQuery(queryUser);

            //If the current group is itself a member of other entities
            //then no groups may be added to it
            StringBuffer query = new StringBuffer();
            Membership membershipQuery = new Membership();
            membershipQuery.setXCUserID(currentGroupID);
            Vector results = dbConnection.executeQuery(membershipQuery);
            boolean removeGroups = false;

            // When the current group is itself a member of another entity, groups may not be added
            // to it. This keeps nesting to a single level.
            if (results.size() > 0)
            {
                removeGroups = true;
            }

            //Remove all entities that cannot be added to the group
            for (int x = 0; x < entityResults.size(); x++)
            {
                XCUser currEntity = (XCUser) entityResults.elementAt(x);

                //Companies and extended groups cannot be added, and groups
                //cannot be added when the current group is nested
                if (currEntity.getUserTypeCode().equals("C") || currEntity.getUserTypeCode().equals("E") ||
                        (removeGroups && currEntity.getUserTypeCode().equals("G")))
                {
                    // Stepping the index back after a removal keeps the element that moved into
                    // this slot from being skipped.
                    entityResults.remove(x);
                    x--;
                }
            }

            return entityResults;
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("Could not retrieve the list of addable entities due to a database error.", e);
        }
    }


    /**
     * Returns all the groups the user may edit, or all groups for an administrator.
     *
     *
     * @throws com.peltetix.XCException if an error occurs while querying the groups.
     */
    public Vector getAllGroupList() throws com.peltetix.XCException
    {
        return getAllGroupList(true);
    }


    /**
     * Returns all the groups the user may edit, or all groups for an administrator.
     *
     *
     * @param includeExtendedGroups specifies if extended groups should be added (i.e. groups with sub groups) should be included in the list
     * @throws com.peltetix.XCException if an error occurs while querying the groups.
     */
    public Vector getAllGroupList(boolean includeExtendedGroups) throws com.peltetix.XCException
    {
        try
        {
            XCUser queryUser = new XCUser();
            queryUser.setUserTypeCode("G");
            queryUser.setOrderByClause("ORDER BY username");
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            Vector dbResults = dbConnection.executeQuery(queryUser);
            Vector retList = new Vector();
            // Evaluated once so the two filtering loops do not repeat the check for every group.
            boolean isAdministrator = isAdministrator();

            for (int x = 0; x < dbResults.size(); x++)
            {
                XCUser currGroup = (XCUser) dbResults.elementAt(x);

                if (isAdministrator || hasPermission(currGroup, SystemAction.Edit))
                {
                    retList.add(currGroup);
                }
            }

            // Extended groups are appended after all plain groups. Each part is sorted by
            // username, but the combined list is not sorted as a whole.
            if (includeExtendedGroups)
            {
                queryUser = new XCUser();
                queryUser.setUserTypeCode("E");
                queryUser.setOrderByClause("ORDER BY username");
                dbResults = dbConnection.executeQuery(queryUser);

                //Determines if the extended group should be included if they
                //are not administrators or have edit permission
                for (int x = 0; x < dbResults.size(); x++)
                {
                    XCUser currGroup = (XCUser) dbResults.elementAt(x);

                    if (isAdministrator || hasPermission(currGroup, SystemAction.Edit))
                    {
                        retList.add(currGroup);
                    }
                }
            }

            return retList;
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while retrieving the list of groups.", e);
        }
    }


    /**
     * Retrieves the membership list for the specified group.  This list is a vector of
     * XCMembership objects.  This method does not retrieve the nested members
     * of extended groups.
     *
     * @param groupName The name of the group from which to retrieve the membership list.
     * @return A list of XCMembership objects for the specified group.
     * @throws XCException If the database is unavailable
     * @throws PermissionDeniedException If the administrator does not have view privileges of the specified group.
     */
    public Vector getGroupMembershipList(String groupName) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser group = getEntity(groupName, "G", dbConnection);

            if (group == null)
            {
                throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
            }

            if (!this.isAdministrator() && !hasPermission(group, SystemAction.View))
            {
                throw new PermissionDeniedException("You do not have permission to view the group members of this group.");
            }

            return getMembershipListOfEntity(group, null, false, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while retrieving the group member list for the group: " + groupName, e);
        }
    }


    /**
     * Retrieves the membership list for the specified entity.  This list is a vector of
     * XCMembership objects.  This method does not retrieve the nested members
     * of extended groups.
     *
     * @param entity The entity from which to retrieve the membership list.
     * @param moduleTypeCode
     * @return A list of XCMembership objects for the specified entity.
     * @throws XCException If the database is unavailable.
     * @throws PermissionDeniedException If the administrator does not have view privileges of the specified entity.
     * @throws NonexistentEntityException
     */
    public Vector getMembershipListOfEntity(XCUser entity, java.lang.String moduleTypeCode) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            if (!this.isAdministrator() && !hasPermission(entity, SystemAction.View))
            {
                throw new PermissionDeniedException("You do not have permission to view the members of the entity: " + entity.getUsername() + ".");
            }

            return getMembershipListOfEntity(entity, moduleTypeCode, false, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while retrieving the member list for entity: " + entity.getUsername(), e);
        }
    }


    /**
     * @param userID
     * @return XCUser
     */
    public XCUser getUser(Long userID) throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser retUser = getEntity(userID, dbConnection);

            if (retUser == null)
            {
                throw new com.peltetix.XCException("Could not find the user: " + userID + " in the database.");
            }

            if (!this.isAdministrator() && !hasPermission(retUser, SystemAction.View))
            {
                throw new PermissionDeniedException("You do not have permission to view the user: " + userID);
            }

            return retUser;
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("An error occurred while retrieving the user with userID: " + userID, e);
        }
    }


    /**
     * Modifies the a user based on the username of the user to modify
     *
     *
     * @param modifiedUser The user object with the modifications made and wants to be updated
     * @param dbConnection the database connection for the current transaction.
     * @throws PermissionDeniedException If the administrator does not have permission to modify the user.
     * @throws NonexistentEntityException If no user exists with the specified username.
     * @throws EntityAlreadyExistsException
     * @throws XCException
     */
    public void modifyUser( String username, XCUser modifiedUser, com.ralrarex.dbconn.IDBConnection dbConnection ) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException
    {
        //First retrieve the unmodified user from the database
        XCUser userToModify = getEntity(username, "P", dbConnection);

        if (userToModify == null)
        {
            throw new NonexistentEntityException("Could not find the user: " + username);
        }

        //Modify the newly retrieved object
        userToModify.setUsername(modifiedUser.getUsername());
        // Only the username, first name and last name are taken from modifiedUser. Every other
        // field keeps its stored value before modifyEntity checks and writes the row.
        userToModify.setFirstName(modifiedUser.getFirstName());
        userToModify.setLastName(modifiedUser.getLastName());

        //Modify the user
        this.modifyEntity(userToModify, dbConnection);
    }


    /**
     * Modifies the a user based on the userID of the user to modify
     *
     *
     * @param user The user object with the modifications made and wants to be updated
     * @throws PermissionDeniedException If the administrator does not have permission to modify the user.
     * @throws EntityAlreadyExistsException
     * @throws XCException
     */
    public void modifyUser(XCUser user) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException
    {
        try
        {
            //Open the database connection for the transaction
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            //Modify the user
            this.modifyEntity(user, dbConnection);

            //Replace the current user if that was the one that was modified
            if (user.getXCUserID().equals(this.user.getXCUserID()))
            {
                // Keeps the session's own user object current when the administrator edits their
                // own account.
                this.user = user;
            }
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while modifying the user: " + user.getUsername());
        }
    }


    /**
     * Creates a user based on the username, first name, last name and password.  The inserted
     * user type code will automatically be set to a valid user
     *
     *
     * @param userToCreate The user to create
     * @param dbConnection the database connection for the current transaction.
     * @throws com.peltetix.XCException If a database error occurs or a name conflict occurs
     * @throws PermissionDeniedException If the administrator does not have permission to add users to the database.
     * @throws com.peltetix.security.LicenseException If the administrator has exceeded the number of users specified in the license.
     * @throws EntityAlreadyExistsException
     * @throws DBException
     */
    public void createNewUser( com.peltetix.model.XCUser userToCreate, com.ralrarex.dbconn.IDBConnection dbConnection ) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException, com.peltetix.security.LicenseException, DBException
    {
        if( !isAdministrator() )
        {
            throw new PermissionDeniedException("You do not have permission to create the user: " + userToCreate.getUsername() );
        }

        //Verify user count before adding
        int numberOfUsers = this.getUserCount( dbConnection );

        // The user count is taken before the insert. A null admin license skips the limit check.
        if( adminLicense != null && adminLicense.getUserLimit() < numberOfUsers )
        {
            throw new LicenseException( "Your license only allows " + adminLicense.getUserLimit() + " users.  Please contact your sale representative to purchase more user licenses or remove an existing user." );
        }

        //Creates the user as a standard use
        userToCreate.setUserTypeCode("P");

        //Make sure a username and password is specified
        if( userToCreate.getUsername() == null || userToCreate.getUsername().length() == 0 )
        {
            throw new com.peltetix.XCException( "You must specify an email address for the new user." );
        }
        else if( userToCreate.getUsername().indexOf("@") == -1 || userToCreate.getUsername().indexOf(".",userToCreate.getUsername().indexOf("@")) == -1 )
        {
            throw new com.peltetix.XCException( "The email address must be a valid format: [name]@[domain].[domain-type]" );
        }
        else if( userToCreate.getPassword() == null || userToCreate.getPassword().length() == 0 )
        {
            throw new com.peltetix.XCException( "You must specify a password for the new user." );
        }
        else if( userToCreate.getPassword().length() < 4 )
        {
            // Passwords shorter than 4 characters are rejected before createEntity runs.
            throw new com.peltetix.XCException( "The specified password must be at least 4 characters long." );
        }
        else
        {
            //If nothing is wrong, then create the user
            createEntity( userToCreate, dbConnection );
        }
    }


    /**
     * @return int
     * @throws DBException
     * @throws XCException
     */
    public int getUserCount(com.ralrarex.dbconn.IDBConnection dbConnection) throws DBException, com.peltetix.XCException
    {
        // A null connection is replaced with a new one from the manager, so callers outside a
        // transaction may pass null.
        if( dbConnection == null )
        {
            dbConnection = XCDatabaseManager.getConnection();
        }

        Long numberOfUsers = null;
        // Counts only "P" rows that are not flagged deleted. Groups, companies and soft-deleted
        // users are not counted against the license.
        Vector numberOfUsersResults = dbConnection.executeQuery( "Select count(*) as user_count from xc_user where user_type_code = 'P' and deleted_flag=0" );

        //Determine the current number of users on the system
        Map numberOfUsersMap = (Map)numberOfUsersResults.get(0);
        Object tempObject = numberOfUsersMap.get("user_count");
        logger.debug( "Object class: " + tempObject.getClass().getName() );
        // The driver has to return the count as a Long for this cast to succeed. The debug line
        // above records the class it actually returned.
        numberOfUsers = (java.lang.Long)tempObject;

        return (int)numberOfUsers.longValue();
    }


    /**
     * Removes the specified user from the database.
     *
     *
     * @param userToDelete The user object that wishes to be deleted from the database.
     * @throws PermissionDeniedException If the administrator does not have permission to delete the user.
     * @throws XCException
     */
    public void removeUser(XCUser userToDelete) throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            this.removeUser(userToDelete.getUsername(), dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("An error occurred while deleting the user: " + userToDelete.getUsername(), e);
        }
    }


    /**
     * @param username the username of the user to remove
     * @param dbConnection the database connection for the current transaction.
     * @throws PermissionDeniedException If the administrator does not have sufficient privileges to remove the user.
     * @throws NonexistentEntityException If the user does not exist.
     * @throws XCException If an database error occurs while removing the user.
     */
    public void removeUser(String username, com.ralrarex.dbconn.IDBConnection dbConnection) throws PermissionDeniedException, NonexistentEntityException, com.peltetix.XCException
    {
        XCUser userToDelete = getEntity(username, "P", dbConnection);
        if (userToDelete == null)
        {
            throw new NonexistentEntityException("The user: " + username + " does not exist.");
        }

        this.removeEntity(userToDelete, dbConnection);
    }


    /**
     * Removes the specified entity from the database as well as all membership associations to it.
     *
     *
     * @param entityToDelete The entity to remove.
     * @throws PermissionDeniedException If the administrator does not have sufficient privileges to remove the entity.
     * @throws XCException If a database error occurs while trying to remove the entity.
     */
    public void removeEntity(XCUser entityToDelete, com.ralrarex.dbconn.IDBConnection dbConnection) throws PermissionDeniedException, com.peltetix.XCException
    {
        // Edit permission on the entity or administrator rights is enough to remove it.
        if (!hasPermission(entityToDelete, SystemAction.Edit) && !this.isAdministrator())
        {
            throw new PermissionDeniedException("You do not have permission to remove the entity: " + entityToDelete.getUsername());
        }

        try
        {
            //Delete the memberships of this entity in other entities
            XCMembership membership = new XCMembership();
            // Deletes the records in which this entity is a member of something else.
            membership.setXCUserID(entityToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(membership);

            //Delete all members of this entity
            membership = new XCMembership();
            // Deletes the records of this entity's own members.
            membership.setXCEntityUserID(entityToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(membership);

            //Delete all nested memberships for entities
            if (!entityToDelete.isUser())
            {
                // Nested records that point at this entity as their source group exist only for
                // non-users, so the step is skipped for users.
                membership = new XCMembership();
                membership.setNestedUserID(entityToDelete.getXCUserID());
                dbConnection.executeDeleteMultiple(membership);
            }

            //Update the entity to set the deleted_flag to 1 so we can recover the entity if needed
            entityToDelete.setDeletedFlag(new Long(1));
            // The row is kept and only flagged deleted. Counts and searches filter on deleted_flag
            // = 0, which hides the entity there.
            dbConnection.executeUpdate(entityToDelete);

            // The removal event is raised only after every delete and the flag update have
            // succeeded.
            EventProcessor.addEvent(UserEvent.getRemoveEvent(entityToDelete));
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database exception occurred while deleting entity: " + entityToDelete.getUsername(), e);
        }
    }


    /**
     * Returns the entity with the specified entityUserID.  If the entity does not exist
     * then this method will return null.
     *
     * @param entityUserID The userID of the entity to retrieve
     * @param dbConnection the database connection for the current transaction.
     * @throws XCException If a database error occurs.
     */
    public XCUser getEntity(Long entityUserID, com.ralrarex.dbconn.IDBConnection dbConnection) throws PermissionDeniedException, com.peltetix.XCException
    {
        XCUser retUser = null;

        try
        {
            XCUser userQuery = new XCUser();
            userQuery.setXCUserID(entityUserID);
            Vector results = dbConnection.executeQuery(userQuery);

            // A missing ID gives null instead of an exception. Callers decide whether that is an
            // error.
            if (results.size() > 0)
            {
                retUser = (XCUser) results.elementAt(0);
            }

            return retUser;
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database exception occurred while retrieving the entity with ID: " + entityUserID, e);
        }
    }


    /**
     * @param company
     * @param storeUserPasswords
     * @param dbConnection the database connection for the current transaction.
     */
    public void modifyCompany(XCUser company, boolean storeUserPasswords, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, DBException
    {
        this.modifyEntity(company, dbConnection);

        XCUserSecurityPreferences preferences = this.getUserSecurityPreferencesByUserID(company.getXCUserID());

        // The store-password preference is written as 1 or 0 through the shared upsert, after the
        // company row itself has been updated.
        if (storeUserPasswords)
        {
            preferences.setStorePassword(new Long(1));
        }
        else
        {
            preferences.setStorePassword(new Long(0));
        }
        this.updateUserSecurityPreferences(preferences, dbConnection);
    }


    /**
     * @param company
     */
    public void modifyCompany(XCUser company) throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            this.modifyEntity(company, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while modifying the company: " + company.getUsername());
        }
    }


    /**
     * @return Vector
     * @throws XCException
     * @throws PermissionDeniedException
     */
    public Vector getCompanyMembershipList() throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser company = this.getCompany();

            if (!this.isAdministrator() && !hasPermission(company, SystemAction.View))
            {
                throw new PermissionDeniedException("You do not have permission to view the members of this company.");
            }

            return getMembershipListOfEntity(company, null, false, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while retrieving the company member list.", e);
        }
    }


    /**
     * @param queryText
     * @param userField
     * @param searchType
     * @param includeUsers
     * @param includeGroups
     * @return java.util.Vector
     */
    public java.util.Vector getSearchResults(String queryText, int userField, int searchType, boolean includeUsers, boolean includeGroups) throws com.peltetix.XCException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            StringBuffer queryString = new StringBuffer();
            StringBuffer userTypeCodes = new StringBuffer();
            XCUser queryUser = new XCUser();

            // The search text is lower-cased and passed through fixStringForSql before it is
            // joined into the LIKE literal. It is matched against lower() of the column, so the
            // search ignores case.
            queryText = XCUser.fixStringForSql(queryText.toLowerCase());

            if (includeUsers)
            {
                // "P" selects users. Groups add both "G" and "E", so extended groups are found
                // too.
                userTypeCodes.append("'P'");
            }

            if (includeGroups)
            {
                if (userTypeCodes.length() > 0)
                {
                    userTypeCodes.append(",");
                }

                userTypeCodes.append("'G', 'E'");
            }
            //Only query for the users in this company that match the search field and search type
            queryString.append("select * from xc_user where user_type_code in (" + userTypeCodes + ") and deleted_flag = 0 and lower(");

            //Determine which field to query
            if (userField == USER_FIELD_USERNAME)
            {
                queryString.append(" USERNAME");
            }
            else if (userField == USER_FIELD_FIRST_NAME)
            {
                queryString.append(" FIRST_NAME");
            }
            else if (userField == USER_FIELD_LAST_NAME)
            {
                queryString.append(" LAST_NAME");
            }
            else
            {
                throw new com.peltetix.XCException("An invalid field was specified...");
            }

            //Add the LIKE statement
            queryString.append(") LIKE");

            //Determine what type of search to perform
            if (searchType == SEARCH_TYPE_CONTAINS)
            {
                // Example: searching for "smi" gives LIKE '%smi%' for contains, 'smi%' for
                // starts-with and '%smi' for ends-with.
                queryString.append(" '%" + queryText + "%'");
            }
            else if (searchType == SEARCH_TYPE_STARTS_WITH)
            {
                queryString.append(" '" + queryText + "%'");
            }
            else if (searchType == SEARCH_TYPE_ENDS_WITH)
            {
                queryString.append(" '%" + queryText + "'");
            }
            else
            {
                throw new com.peltetix.XCException("An invalid search type was specified...");
            }
            return dbConnection.executeQuery(queryString.toString(), queryUser);
        }
        catch (Exception e)
        {
            logger.error(e);
            // Every failure comes back as the same generic XCException, including an unknown field
            // or search type and a null search text.
            throw new com.peltetix.XCException("An unexpected error occurred while searching...", e);
        }
    }


    /**
     * This method should only be used by the administration section for updating the
     * security preferences of the user.  The object passed in must have the XCUserID
     * parameter set correctly.
     *
     *
     * @param preferences The object that should be updated in the database
     */
    public void updateUserSecurityPreferences(XCUserSecurityPreferences preferences) throws com.peltetix.XCException, PermissionDeniedException
    {
        //Verify that the user trying to update this object has permission
        if (!hasPermission(preferences, SystemAction.Edit))
        {
            throw new PermissionDeniedException("You do not have permission to update security preferences.");
        }

        // Permission is checked before the ID, so a caller without edit rights gets
        // PermissionDeniedException even when the ID is missing.
        if (preferences.getXCUserID() == null)
        {
            throw new com.peltetix.XCException("You must specify the userID to update.");
        }

        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            this.updateUserSecurityPreferences(preferences, dbConnection);
        }
        catch (Exception e)
        {
            throw new com.peltetix.XCException("An unexpected error occurred while updating the security preferences.", e);
        }
    }


    /**
     * This method should only be used by the administration section for updating the
     * security preferences of the user.  The object passed in must have the XCUserID
     * parameter set correctly.  This method allows the caller to specify the database
     * connection to perform the update on.
     *
     *
     * @param preferences The object that should be updated in the database
     * @param dbConnection the database connection for the current transaction.
     * @throws DBException If a database error occurs.
     */
    public void updateUserSecurityPreferences(XCUserSecurityPreferences preferences, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, DBException
    {
        XCUserSecurityPreferences preferenceQuery = new XCUserSecurityPreferences();
        preferenceQuery.setXCUserID(preferences.getXCUserID());
        java.util.Vector results = dbConnection.executeQuery(preferenceQuery);

        // The creation date is reset on every write, including updates to an existing row.
        preferences.setDateCreated(new java.util.GregorianCalendar());

        if (results.size() > 0)
        {
            XCUserSecurityPreferences preferenceToUpdate = (XCUserSecurityPreferences) results.elementAt(0);
            // The first stored row's ID is copied onto the caller's object so the update replaces
            // that row. With no stored row, a new one is inserted.
            preferences.setXCUserSecurityPreferencesID(preferenceToUpdate.getXCUserSecurityPreferencesID());
            dbConnection.executeUpdate(preferences);
        }
        else
        {
            dbConnection.executeInsert(preferences);
        }
    }


    /**
     * @param preferences
     */
    public void modifyUserPreferences(XCUserPreferences preferences) throws DBException, com.peltetix.XCException
    {
        com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

        if (preferences.getXCUserID() == null)
        {
            throw new com.peltetix.XCException("You have to specify a XC_USER_ID for the preferences object.");
        }

        //Set the userPreferencesID so that if the user preferences exist
        //it will be overridden.
        if (preferences.getXCUserPreferencesID() == null)
        {
            // The stored row is looked up only when the caller did not give a preferences ID. Once
            // an ID is present, the row is updated; otherwise a new one is inserted.
            XCUserPreferences preferencesQuery = new XCUserPreferences();
            preferencesQuery.setXCUserID(preferences.getXCUserID());
            Vector results = dbConnection.executeQuery(preferencesQuery);

            if (results.size() > 0)
            {
                XCUserPreferences tempPreferences = (XCUserPreferences) results.elementAt(0);
                preferences.setXCUserPreferencesID(tempPreferences.getXCUserPreferencesID());
            }
        }

        if (preferences.getXCUserPreferencesID() != null)
        {
            dbConnection.executeUpdate(preferences);
        }
        else
        {
            dbConnection.executeInsert(preferences);
        }
    }


    /**
     * @param userID
     * @return XCUserPreferences
     */
    public XCUserPreferences getUserPreferences(Long userID) throws DBException, com.peltetix.XCException
    {
        com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
        XCUserPreferences retPreferences = null;

        if (userID != null)
        {
            XCUserPreferences preferencesQuery = new XCUserPreferences();
            preferencesQuery.setXCUserID(userID);
            Vector results = dbConnection.executeQuery(preferencesQuery);

            if (results.size() > 0)
            {
                retPreferences = (XCUserPreferences) results.elementAt(0);
            }
        }

        //If the user did not have any preferences set, then
        //create a new preference object with just the
        //userID already set
        if (retPreferences == null)
        {
            // With no stored preferences, including a null userID, a new unsaved object is
            // returned. It carries the session's locale.
            retPreferences = new XCUserPreferences();
            retPreferences.setXCUserID(userID);
            retPreferences.setLocaleCountryCode(this.getUserLocale().getCountry());
            retPreferences.setLocaleLanguageCode(this.getUserLocale().getLanguage());
        }

        return retPreferences;
    }


    /**
     * Retrieves the group based on the unique entity ID.
     *
     *
     * @param groupID
     * @throws XCException If the database is unavailable.
     * @throws NonexistentEntityException
     * @throws PermissionDeniedException
     */
    public XCUser getGroup(Long groupID) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser retGroup = this.getEntity(groupID, dbConnection);

            if (retGroup == null)
            {
                throw new NonexistentEntityException("Could not find Group with ID: " + groupID);
            }

            return retGroup;
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("An error occurred while retrieving the group with groupID: " + groupID, e);
        }
    }


    /**
     * Modifies the property of an entity.  If another entity with the same name
     * already exists, then the entity cannot be modified.
     *
     *
     * @param entity
     * @param dbConnection the database connection for the current transaction.
     * @throws EntityAlreadyExistsException If an entity with the specified user name already exists
     * @throws NonexistentEntityException
     * @throws PermissionDeniedException If the administrator does not have permission to modify the entity.
     * @throws XCException If a database error occurs
     */
    protected void modifyEntity(XCUser entity, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException
    {
        try
        {
            if (entity.getUsername() == null || entity.getUsername().length() == 0)
            {
                throw new com.peltetix.XCException("A name must be specified in order to create the " + entity.getUserTypeName());
            }

            // A match on the entity's own ID does not count as a duplicate, so an entity can be
            // saved without renaming it.
            XCUser duplicateEntity = this.getEntity(entity.getUsername(), entity.getUserTypeCode(), dbConnection);

            //Ensure that the entity does not exist.  Make sure we exclude ourselve from the duplicate entity list as
            //well so we can rename a group that has the same name and modifying the group's other properties
            if (duplicateEntity != null && !duplicateEntity.getXCUserID().equals(entity.getXCUserID()))
            {
                throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " already exists with the specified name.  Please choose another name.");
            }

            // A group name may not equal the company name, compared without case.
            if (entity.isGroup() && this.getCompany().getUsername().equalsIgnoreCase(entity.getUsername()))
            {
                throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " cannot have the same name as the Company.");
            }

            // The company may not take the name of an existing "G" group.
            if (entity.isCompany() && getEntity(entity.getUsername(), "G", dbConnection) != null)
            {
                throw new EntityAlreadyExistsException("The Company cannot have the same name as any Group");
            }

            //Ensure that the password is in a valid format
            if (entity.getUserTypeCode().equals("P"))
            {
                // The password goes through getUpdatedUserPassword before the permission and
                // validation checks, so it is already set on the object the caller passed in.
                entity.setPassword(this.getUpdatedUserPassword(entity, dbConnection));
            }

            if (!hasPermission(entity, SystemAction.Edit))
            {
                throw new PermissionDeniedException("This user does not have permission to modify the " + entity.getUserTypeName() + ": " + entity.getUsername());
            }

            //Try to validate the entity before updating it
            if (!entity.validateForUpdate())
            {
                logger.debug(entity.getXMLString());
                throw new com.peltetix.XCException("Could not validate the specified " + entity.getUserTypeName() + " for update.");
            }

            dbConnection.executeUpdate(entity);

            // The rename event is raised after every successful update, whether or not the name
            // changed.
            EventProcessor.addEvent(UserEvent.getRenameEvent(entity));
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("An unexpected error occurred while modifying the entity: " + entity.getUsername(), e);
        }
    }


    /**
     * Creates an entity based on the entity values specified.  This method will throw an exception if
     * an entity already exists with the specified name.
     *
     *
     * @param entity The entity to create.
     * @param dbConnection the database connection for the current transaction.
     */
    protected void createEntity(XCUser entity, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException, DBException
    {
        if (!this.isAdministrator())
        {
            throw new PermissionDeniedException("This user does not have permission to create other users.");
        }

        //Make sure the user type code is set
        if (entity.getUserTypeCode() == null)
        {
            throw new com.peltetix.XCException("A user type code must be specified to create a new entity.");
        }

        //Set a unique identifier for the new entity
        entity.setGuid(GuidGenerator.getNext());

        // The GUID set just above stays on the caller's object even if one of the checks below
        // rejects the entity.
        XCUser duplicateEntity = getEntity(entity.getUsername(), entity.getUserTypeCode(), dbConnection);

        //Ensure that the entity does not exist
        if (duplicateEntity != null)
        {
            throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " with the specified name already exists.  Please choose a different name.");
        }

        if (entity.isGroup() && this.getCompany().getUsername().equalsIgnoreCase(entity.getUsername()))
        {
            throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " cannot have the same name as the Company.");
        }

        if (entity.isCompany() && getEntity(entity.getUsername(), "G", dbConnection) != null)
        {
            throw new EntityAlreadyExistsException("The Company cannot have the same name as any Group");
        }

        //Ensure that the password is in a valid format
        if (entity.getUserTypeCode().equals("P"))
        {
            entity.setPassword(this.getUpdatedUserPassword(entity, dbConnection));
        }

        //Try to validate the entity before inserting it
        if (!entity.validateForInsert())
        {
            logger.debug("Could not validate for insert: " + entity.getXMLString());
            throw new com.peltetix.XCException("Could not validate the specified entity for insert.");
        }

        dbConnection.executeInsert(entity);
        EventProcessor.addEvent(UserEvent.getCreateEvent(entity));
    }


    /**
     * Attempts to create the specified XCUser object as a group in the specified account.
     * A group cannot be created if it already exists with the name specified.  A creation
     * event is logged for the new group.
     *
     *
     * @param groupToCreate The group to create
     * @param dbConnection the database connection for the current transaction.
     * @throws com.peltetix.XCException If an unexpected error occurs while trying to create the group
     * @throws PermissionDeniedException If the administrator does not have permission to add the group to the database.
     * @throws NonexistentEntityException
     * @throws EntityAlreadyExistsException If a group already exists with the specified name.
     * @throws DBException
     */
    public void createGroup(XCUser groupToCreate, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException, EntityAlreadyExistsException, DBException
    {
        groupToCreate.setUserTypeCode("G");

        this.createEntity(groupToCreate, dbConnection);
    }


    /**
     * Attempts to create the specified XCUser object as a group in the specified account.
     * A group cannot be created if it already exists with the name specified.  A creation
     * event is logged for the new group.
     *
     *
     * @param groupToCreate The group to create
     * @return true if the group was successfully created, false if it could not be validated.
     * @throws com.peltetix.XCException If an unexpected error occurs while trying to create the group
     * @throws PermissionDeniedException If the administrator does not have permission to add the group to the database.
     * @throws NonexistentEntityException
     * @throws EntityAlreadyExistsException If a group already exists with the specified name.
     */
    public boolean createGroup(XCUser groupToCreate) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException, EntityAlreadyExistsException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            groupToCreate.setUserTypeCode("G");

            //Try to validate the group before inserting it
            if (!groupToCreate.validateForInsert())
            {
                // Returns false only when validation fails. createEntity validates again after
                // setting the password, and its failures are thrown.
                logger.debug("Could not validate for insert: " + groupToCreate.getXMLString());
                return false;
            }

            createEntity(groupToCreate, dbConnection);

            return true;
        }
        catch (DBException e)
        {
            String errorMessage = "A database error occurred while trying to create the group: " + groupToCreate.getUsername();
            logger.debug(errorMessage, e);
            throw new com.peltetix.XCException(errorMessage, e);
        }
    }


    /**
     * Modifies the specified group based on the new information specified. If the group
     * does not exist, then this method will throw an exception.
     *
     *
     * @param groupName The group name of the group to modify
     * @param modifiedGroup The group holding the new values
     * @param dbConnection the database connection for the current transaction.
     * @throws XCException If the group does not exist or if a database error occurs.
     * @throws PermissionDeniedException If the administrator does not have permission to modify the specified group.
     * @throws EntityAlreadyExistsException
     * @throws NonexistentEntityException
     */
    public void modifyGroup(String groupName, XCUser modifiedGroup, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException
    {
        //First retrieve the unmodified group from the database
        XCUser groupToModify = getEntity(groupName, "G", dbConnection);

        if (groupToModify == null)
        {
            throw new NonexistentEntityException("Could not find the group: " + groupName);
        }

        //Modify the newly retrieved object
        groupToModify.setUsername(modifiedGroup.getUsername());
        // Only the name and modulesProvisioned are copied. The stored group keeps all other
        // fields.
        groupToModify.setModulesProvisioned(modifiedGroup.getModulesProvisioned());

        //Modify the group
        this.modifyEntity(groupToModify, dbConnection);
    }


    /**
     * Modifies the specified group based on the new information specified. If the group
     * does not exist, then this method will throw an exception.
     *
     *
     * @param group The group to modify.
     * @throws XCException If the group does not exist or if a database error occurs.
     * @throws PermissionDeniedException If the administrator does not have permission to modify the specified group.
     * @throws EntityAlreadyExistsException
     * @throws NonexistentEntityException
     */
    public void modifyGroup(XCUser group) throws com.peltetix.XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            //Modify the group
            this.modifyEntity(group, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("A database error occurred while modifying the group: " + group.getUsername(), e);
        }
    }


    /**
     * Removes the specified group from the database and all associated membership.
     *
     *
     * @param groupName The group name of the group to remove
     * @param dbConnection the database connection for the current transaction.
     * @throws NonexistentEntityException If the group does not exist.
     * @throws PermissionDeniedException
     * @throws XCException
     */
    public void removeGroup(String groupName, com.ralrarex.dbconn.IDBConnection dbConnection) throws PermissionDeniedException, NonexistentEntityException, com.peltetix.XCException
    {
        XCUser groupToDelete = getEntity(groupName, "G", dbConnection);
        if (groupToDelete == null)
        {
            throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
        }

        this.removeEntity(groupToDelete, dbConnection);
    }


    /**
     * Removes the specified group from the database and all associated membership.
     *
     *
     * @param groupToDelete The group to remove
     * @throws PermissionDeniedException If the administrator does not have sufficient privileges to remove the group.
     * @throws XCException If a database error occurs while trying to remove the group.
     */
    public void removeGroup(XCUser groupToDelete) throws PermissionDeniedException, com.peltetix.XCException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();

            //Remove the group
            this.removeEntity(groupToDelete, dbConnection);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("An unexpected exception occurred while removing the group: " + groupToDelete, e);
        }
    }


    /**
     * This method allows the administrator to modify the membership of the entity. The membership
     * list should be valid users, groups, or extended groups contained in the account.
     *
     * @param entity The entity to modify the membership of.
     * @param userIDList The list of userIDs that are members of the specified entity.
     * @param roleList A list of roles that corresponds with the user IDs in the user list in the same order.
     * @param moduleTypeCode The module type code that the permissions should be setup for apply for
     * @throws PermissionDeniedException If the administrator does not have permission to modify this membership list.
     * @throws NonexistentEntityException If a member or the entity does not exist.
     * @throws XCException An unexpected error occurrs while updating the membership list.
     */
    public void modifyEntityMembership(XCUser entity, java.util.Vector userIDList, java.util.Vector roleList, java.lang.String moduleTypeCode) throws PermissionDeniedException, NonexistentEntityException, com.peltetix.XCException
    {
        try
        {
            // The direct members are written first with no expansion ID. After that, the member
            // groups of a "G" or "E" entity are flattened into nested records, and the entity is
            // switched between "G" and "E" depending on whether it now contains a group. Finally a
            // plain "G" entity pushes its member list up into any "E" entities it belongs to.
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser currUser = null;
            XCMembership currMembership = null;
            XCUser currEntity = null;

            //Ensure that the change is valid
            if (!hasPermission(entity, SystemAction.Edit) && !this.isAdministrator())
            {
                throw new PermissionDeniedException("You do not have permission to modify the entity: " + entity.getUsername());
            }

            //First update the members of the entity
            updateMembershipListForEntity(entity, userIDList, roleList, moduleTypeCode, null, dbConnection);

            //Determines if the entity's subentities should be
            //updated if the primary entity is a group
            if (entity.getUserTypeCode().equals("G") || entity.getUserTypeCode().equals("E"))
            {
                //Query all the member entities
                StringBuffer userQuery = new StringBuffer("Select * from xc_user where xc_user_id in (");
                Vector userResults;
                boolean first = true;
                boolean foundGroup = false;
                XCMembership groupMembership;
                StringBuffer subEntityUserList = new StringBuffer();

                //Create the user query to get the user objects
                for (int x = 0; x < userIDList.size(); x++)
                {
                    Long currUserID = (Long) userIDList.elementAt(x);

                    if (!first)
                    {
                        userQuery.append(", ");
                    }

                    first = false;
                    userQuery.append(currUserID);
                }

                // The ID list is joined straight into the IN clause, so every element must be a
                // Long. The query only runs when the list is non-empty, because an empty list
                // would give "in ()".
                userQuery.append(") and deleted_flag = 0 order by username");

                //Get the results of the user query
                userResults = userIDList.size() > 0 ? dbConnection.executeQuery(userQuery.toString(), new XCUser()) : new Vector();

                //Update the membership lists for all groups in the current user list
                for (int x = 0; x < userResults.size(); x++)
                {
                    currUser = (XCUser) userResults.elementAt(x);

                    // Only plain "G" members are expanded, so nesting goes one level deep. Members
                    // of an "E" group are not flattened again.
                    if (currUser.getUserTypeCode().equals("G"))
                    {
                        //Retrieve the entity membership so that the same role can be applied to all group's subgroups
                        UserRole currGroupRole = null;

                        //Get the role of the current group so it can be updated
                        //in the sub groups
                        groupMembership = getEntityMembership(entity, currUser, moduleTypeCode, dbConnection);
                        // Every flattened member receives the role that this entity gives the
                        // member group, not the role the member holds inside that group.
                        currGroupRole = UserRole.getRoleByID(groupMembership.getXCRoleID());

                        if (subEntityUserList.length() > 0)
                        {
                            subEntityUserList.append(", ");
                        }

                        subEntityUserList.append(currUser.getXCUserID());
                        foundGroup = true;

                        //Get all the memberships of each of the group based on the criteria entered
                        Vector subEntityMemberships = getMembershipListOfEntity(currUser, moduleTypeCode, false, dbConnection);

                        //Get the new subUserList and subRoleList based on the subEntity Memberships
                        Vector subUserIDList = new Vector();
                        Vector subRoleList = new Vector();
                        XCMembership currSubMembership;

                        //Create the appropriate entity user ID list, and role list
                        for (int y = 0; y < subEntityMemberships.size(); y++)
                        {
                            currSubMembership = (XCMembership) subEntityMemberships.elementAt(y);

                            subUserIDList.add(currSubMembership.getXCUserID());
                            subRoleList.add(currGroupRole);
                        }

                        //Update the nested memberships for the current group
                        updateMembershipListForEntity(entity, subUserIDList, subRoleList, moduleTypeCode, currUser.getXCUserID(), dbConnection);
                    }
                }

                // Removes nested records whose source group is no longer a member. Example: with
                // member groups 7 and 9 the statement ends in "nested_user_id not in (7, 9)". With
                // no member groups it removes every nested record of the entity.
                StringBuffer nestedMembershipDeleteStatement = new StringBuffer("Delete from xc_membership where xc_entity_user_id = " + entity.getXCUserID());

                if (subEntityUserList.length() > 0)
                {
                    nestedMembershipDeleteStatement.append(" and nested_user_id not in (" + subEntityUserList.toString() + ")");
                }
                else
                {
                    nestedMembershipDeleteStatement.append(" and nested_user_id is not NULL ");
                }

                //Removes all entities that are not in the new subEntityList
                dbConnection.executeStatement(nestedMembershipDeleteStatement.toString());

                //Update the user type of the entity
                if (foundGroup && entity.getUserTypeCode().equals("G"))
                {
                    // The type change is written only when it flips, and it also changes the
                    // entity object the caller passed in.
                    entity.setUserTypeCode("E");
                    dbConnection.executeUpdate(entity);
                }
                else if (!foundGroup && entity.getUserTypeCode().equals("E"))
                {
                    entity.setUserTypeCode("G");
                    dbConnection.executeUpdate(entity);
                }
            }

            // Checked after the possible flip, so an entity that just became "E" does not push its
            // members upward.
            if (entity.getUserTypeCode().equals("G"))
            {
                Vector entityList = new Vector();
                Vector membershipList = new Vector();

                getEntityMembershipList(entity, entityList, membershipList, moduleTypeCode, false, dbConnection);

                for (int x = 0; x < entityList.size(); x++)
                {
                    currEntity = (XCUser) entityList.elementAt(x);
                    // entityList and membershipList are read pairwise by index. Each membership
                    // gives the role that the parent assigned to this group.
                    currMembership = (XCMembership) membershipList.elementAt(x);

                    //Update the memberships to the parent nested groups
                    Vector groupRoleList = new Vector();

                    for (int y = 0; y < userIDList.size(); y++)
                    {
                        groupRoleList.add(UserRole.getRoleByID(currMembership.getXCRoleID()));
                    }

                    if (currEntity.getUserTypeCode().equals("E"))
                    {
                        // Only "E" parents receive the copied members, tagged with this group's ID
                        // as the nested user ID. This lets the parent's next flattening pass
                        // replace them as a set.
                        this.updateMembershipListForEntity(currEntity, userIDList, groupRoleList, moduleTypeCode, entity.getXCUserID(), dbConnection);
                    }
                }
            }
        }
        catch (DBException e)
        {
            String errorMessage = "A database error occurred while trying to modify the membership of entity: " + entity.getUsername() + ".";

            logger.error(errorMessage, e);
            throw new com.peltetix.XCException(errorMessage, e);
        }
    }


    /**
     * Recovers all of the XC Connect data from the specified entityID location
     *
     * @param entityID The entity to recover data for
     * @param numberOfDays Only updates items with this number of days specified
     * @return The number of items recovered
     * @throws PermissionDeniedException If the current user does not have permission to recovery to the data
     * @throws XCException If a database error occurs
     */
    public int recoverXCConnectData(Long entityID, Long numberOfDays) throws PermissionDeniedException, NonexistentEntityException, com.peltetix.XCException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser entity = getEntity(entityID, dbConnection);

            if (!hasPermission(entity, SystemAction.Edit) && !this.isAdministrator())
            {
                throw new PermissionDeniedException("This user does not have permission to recover data for the entity: " + entity.getDisplayName());
            }

            StringBuffer baseStatement = new StringBuffer();
            GregorianCalendar currentDate = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Dates are written and compared as GMT in "yyyy-MM-dd HH:mm:ss".
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            baseStatement.append("set system_modification_date = '" + dateFormat.format(currentDate.getTime()) + "'");
            baseStatement.append(", client_modification_date = '" + dateFormat.format(currentDate.getTime()) + "'");
            baseStatement.append(", deleted_flag = 0");
            baseStatement.append(", last_modified_by_user_id = " + this.getCompany().getXCUserID());
            baseStatement.append(", last_modified_by_client_instance_id = NULL");
            // The same SET and WHERE text is applied to the calendar event, task and contact
            // tables. Only rows of this entity that are flagged deleted are restored, and each one
            // is marked as last changed by the company.
            baseStatement.append(" where xc_user_id = " + entity.getXCUserID() + " and deleted_flag = 1");

            int rowsUpdated = 0;

            if (numberOfDays != null)
            {
                GregorianCalendar lastModifiedDate = new GregorianCalendar();

                // Example: 7 moves the cutoff to seven days before now, and only rows modified
                // after it are restored. The day count is cast to int after negation, so it must
                // fit in an int. A null count restores all deleted rows.
                lastModifiedDate.add(GregorianCalendar.DAY_OF_YEAR, (int) (numberOfDays.longValue() * -1L));

                //Limit the query to only get the items that have been modified in the specified number of days
                baseStatement.append(" and system_modification_date > '" + dateFormat.format(lastModifiedDate.getTime()) + "'");
            }

            StringBuffer currentStatement = new StringBuffer("update xc_calendar_event ");

            //Update the calendar events
            currentStatement.append(baseStatement.toString());
            // The result is the sum of the rows changed in the three tables.
            rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

            //Update the tasks
            currentStatement = new StringBuffer("update xc_task ");
            currentStatement.append(baseStatement.toString());
            rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

            //Update the contacts
            currentStatement = new StringBuffer("update xc_contact ");
            currentStatement.append(baseStatement.toString());
            rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

            if (rowsUpdated > 0)
            {
                // The web item update runs only when at least one row was restored.
                EventProcessor.addEvent(new WebItemUpdater());
            }
            return rowsUpdated;
        }
        catch (Exception e)
        {
            throw new com.peltetix.XCException("A database error occurred while trying to recover the XC Connect data.", e);
        }
    }


    /**
     * With the information specified for membership, this method will remove or add the
     * member changes to the specified entity.  If the expansion userID is specified,
     * then the membership records will be added as nested groups to the entity.
     */
    private void updateMembershipListForEntity(XCUser entity, java.util.Vector membershipUserIDList, java.util.Vector roleList, java.lang.String moduleTypeCode, java.lang.Long expansionUserID, com.ralrarex.dbconn.IDBConnection dbConnection) throws DBException
    {
        //Get all the membership for the group
        XCMembership membershipQuery = new XCMembership();
        // Diffs the stored member records against the wanted list. A record that matches an ID and
        // role is kept, one that matches an ID with another role is updated, a missing one is
        // inserted, and whatever is left over at the end is deleted. Example: stored members 1, 2,
        // 3 and wanted 2, 4 keeps or updates 2, inserts 4 and deletes 1 and 3. Only records with
        // admin-defined 0 and this module type code are queried, so admin-defined records are
        // never touched here.
        membershipQuery.setXCEntityUserID(entity.getXCUserID());
        membershipQuery.setAdminDefined(new Long(0));
        membershipQuery.setModuleTypeCode(moduleTypeCode);

        if (expansionUserID != null)
        {
            membershipQuery.setNestedUserID(expansionUserID);
        }

        Vector membershipResults = dbConnection.executeQuery(membershipQuery);

        //Create the necessary members
        for (int x = 0; x < membershipUserIDList.size(); x++)
        {
            boolean found = false;
            Long membershipUserID = (Long) membershipUserIDList.elementAt(x);
            // roleList is read in step with membershipUserIDList, so it needs an entry at every
            // index of the ID list.
            UserRole currRole = (UserRole) roleList.elementAt(x);
            XCMembership currMembership;

            //Determine if it already exists.  If it already exists
            //with the same role then leave it alone.  If it already exists
            //with a different role, then update the existing record to the
            //new role specified.  If it is not in the list, then add the
            //membership
            for (int y = 0; !found && y < membershipResults.size(); y++)
            {
                // Records whose nested user ID is set but is not the current expansion ID are
                // dropped from the working list. They are then neither matched nor deleted. With
                // no expansion ID, this keeps every nested record out of the diff, so a plain
                // member update leaves expanded group members alone.
                currMembership = (XCMembership) membershipResults.elementAt(y);

                //Skip the membership if the nested user IDs do not match
                if ((currMembership.getNestedUserID() != null && expansionUserID == null) || (currMembership.getNestedUserID() != null && expansionUserID != null && !currMembership.getNestedUserID().equals(expansionUserID)))
                {
                    membershipResults.remove(y);
                    y--;
                    continue;
                }

                // A matched record is removed from the working list so it cannot match again and
                // is not deleted at the end. The loop then stops through the found flag, so no
                // index correction is needed here.
                if (currMembership.getXCUserID().equals(membershipUserID))
                {
                    if (!currMembership.getXCRoleID().equals(currRole.getXCRoleID()))
                    {
                        currMembership.setXCRoleID(currRole.getXCRoleID());
                        dbConnection.executeUpdate(currMembership);
                    }
                    else
                    {
                        logger.debug("Roles did match...");
                    }

                    found = true;
                    membershipResults.remove(y);
                }
            }

            //If the membership does not already exist then create
            //a new membership object and add the membership
            if (!found)
            {
                // New records get the expansion ID as their nested user ID only when one is given,
                // which marks them as copied from a member group.
                XCMembership newMembership = new XCMembership();
                newMembership.setXCUserID(membershipUserID);
                newMembership.setXCRoleID(currRole.getXCRoleID());
                newMembership.setXCEntityUserID(entity.getXCUserID());
                newMembership.setModuleTypeCode(moduleTypeCode);
                newMembership.setAdminDefined(new Long(0));

                if (expansionUserID != null)
                {
                    newMembership.setNestedUserID(expansionUserID);
                }
                dbConnection.executeInsert(newMembership);
            }
        }

        //Remove all membership records that are still left in the membership list
        XCMembership currMembership;
        // The count is taken first because every pass removes the head of the list.
        int numberToDelete = membershipResults.size();

        for (int x = 0; x < numberToDelete; x++)
        {
            currMembership = (XCMembership) membershipResults.remove(0);
            dbConnection.executeDelete(currMembership);
        }
    }


    private void removeAllUsersFromEntity(XCUser targetEntity, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            if (!hasPermission(targetEntity, SystemAction.Edit))
            {
                throw new PermissionDeniedException("User does not have permission to remove the members from the group: " + targetEntity.getUsername());
            }

            //Get the list of entities with that the specified target groups contains as members.
            //This list needs to be update later with the specified target group
            XCMembership entityMembership = new XCMembership();
            entityMembership.setXCEntityUserID(targetEntity.getXCUserID());
            Vector results = dbConnection.executeQuery(entityMembership);

            dbConnection.executeDeleteMultiple(entityMembership);

            //Removes the nested memberships of the former members that came from the target entity
            XCMembership currMembership;
            StringBuffer entityIDList = new StringBuffer();

            for (int x = 0; x < results.size(); x++)
            {
                currMembership = (XCMembership) results.elementAt(x);

                if (entityIDList.length() > 0)
                {
                    entityIDList.append(", ");
                }
                entityIDList.append(currMembership.getXCUserID());
            }

            dbConnection.executeStatement("Delete from xc_membership where xc_user_id in (" + entityIDList.toString() + ") and nested_user_id = " + targetEntity.getXCUserID());
        }
        catch (DBException e)
        {
            String errorMessage = "A database exception occurred while trying to remove all users from the group: " + targetEntity.getUsername();
            logger.debug(errorMessage, e);
            throw new com.peltetix.XCException(errorMessage, e);
        }
    }


    /**
     * @param username the username of the user to verify
     * @param roleName the role required for the user
     * @param dbConnection the current database connection used for the transaction
     */
    public void modifyCompanyMembership(String username, String roleName, com.ralrarex.dbconn.IDBConnection dbConnection) throws com.peltetix.XCException, PermissionDeniedException, NonexistentEntityException, DBException
    {
        XCUser userToModify = getEntity(username, "P", dbConnection);

        if (userToModify == null)
        {
            throw new NonexistentEntityException("Could not find user with email: " + username);
        }

        XCUser company = this.getCompany();
        this.addUserToEntity(company, userToModify, roleName, dbConnection);
    }


    /**
     * This method allows the administrator to add a user to a group.
     *
     * @param username the username of the user to verify
     * @param groupName the username of the group to which the user should be added
     * @param roleLevel the role that the user should be assigned to if a new membership record is needed.
     * @param dbConnection the database connection for the current transaction.
     * @throws com.peltetix.XCException If a database error occurs or if the role does not exist
     * @throws NonexistentEntityException If the user or group does not exist
     * @throws PermissionDeniedException If the administrator does not have permission to modify the group.
     * @throws DBException
     */
    public void addUserToGroup(String username, String groupName, String roleLevel, com.ralrarex.dbconn.IDBConnection dbConnection) throws NonexistentEntityException, com.peltetix.XCException, PermissionDeniedException, DBException
    {
        XCUser group = getEntity(groupName, "G", dbConnection);

        //Ensure that the group exists
        if (group == null)
        {
            throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
        }

        //Retreive the new user
        XCUser userToAdd = this.getEntity(username, "P", dbConnection);

        if (userToAdd == null)
        {
            throw new NonexistentEntityException("The user: " + username + " does not exist.");
        }

        //Ensure that the change is valid
        if (!hasPermission(group, SystemAction.Edit) && !this.isAdministrator())
        {
            throw new PermissionDeniedException("You do not have permission to modify the group: " + group.getUsername());
        }

        //Add the user to the group
        this.addUserToEntity(group, userToAdd, roleLevel, dbConnection);
    }


    /**
     * This method allows the administrator to add a user to a group.
     *
     * @param targetEntity the entity to which the user should be added
     * @param userToAdd the user that should be added to the specified entity
     * @param roleLevel the role that the user should be assigned to if a new membership record is needed.
     * @param dbConnection the database connection for the current transaction.
     * @throws com.peltetix.XCException If a database error occurs
     * @throws NonexistentEntityException If the user or group does not exist
     * @throws DBException
     */
    private void addUserToEntity(XCUser targetEntity, XCUser userToAdd, String roleLevel, com.ralrarex.dbconn.IDBConnection dbConnection) throws NonexistentEntityException, com.peltetix.XCException, DBException
    {
        XCMembership entityMembership;
        UserRole targetRole = null;

        try
        {
            // A database error while looking up the role is reported as an XCException naming the
            // role.
            targetRole = UserRole.getRoleByName(roleLevel);
        }
        catch (DBException e)
        {
            throw new com.peltetix.XCException("Could not find role: " + roleLevel, e);
        }

        //Modify the membership
        entityMembership = this.getEntityMembership(targetEntity, userToAdd, null, dbConnection);

        //Determine if the user is already in the group
        if (entityMembership == null)
        {
            // A new membership gets only the entity, user and role. No module type code is set.
            entityMembership = new XCMembership();
            entityMembership.setXCEntityUserID(targetEntity.getXCUserID());
            entityMembership.setXCUserID(userToAdd.getXCUserID());
            entityMembership.setXCRoleID(targetRole.getXCRoleID());

            dbConnection.executeInsert(entityMembership);
        }
        else
        {
            // An existing membership is written only when its role changes.
            if (!entityMembership.getXCRoleID().equals(targetRole.getXCRoleID()))
            {
                entityMembership.setXCRoleID(targetRole.getXCRoleID());
                dbConnection.executeUpdate(entityMembership);
            }
        }
    }


    /**
     * This method allows the administrator to remove a user from a group.
     *
     * @param username the username of the user to verify
     * @param groupName the username of the group from which the user should be removed
     * @param dbConnection the database connection for the current transaction.
     * @throws NonexistentEntityException If the user or group do not exist.
     * @throws PermissionDeniedException If the administrator does not have permission to modify the group.
     */
    public void removeUserFromGroup(String username, String groupName, com.ralrarex.dbconn.IDBConnection dbConnection) throws NonexistentEntityException, com.peltetix.XCException, PermissionDeniedException
    {
        try
        {
            XCUser groupQuery = new XCUser();
            groupQuery.setUsername(groupName);
            groupQuery.setUserTypeCode("G");
            // This lookup also limits the group to the session's company.
            groupQuery.setXCCompanyUserID(this.getCompany().getXCUserID());

            Vector groupResults = dbConnection.executeQuery(groupQuery);

            if (groupResults.size() == 0)
            {
                throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
            }

            XCUser group = (XCUser) groupResults.elementAt(0);

            //Retreive the user to remove
            XCUser userToRemove = getEntity(username, "P", dbConnection);

            if (userToRemove == null)
            {
                throw new NonexistentEntityException("The user: " + username + " does not exist.");
            }

            //Ensure that the change is valid
            if (!hasPermission(group, SystemAction.Edit) && !this.isAdministrator())
            {
                throw new PermissionDeniedException("You do not have permission to modify the group: " + group.getUsername());
            }

            //Remove the user from the group
            this.removeUserFromEntity(group, userToRemove, dbConnection);
        }
        catch (DBException e)
        {
            String errorMessage = "A database error occurred while trying to modify the membership of group: " + groupName + ".";

            logger.error(errorMessage, e);
            throw new com.peltetix.XCException(errorMessage, e);
        }
    }


    /**
     * This method allows the administrator to remove a user from a group.
     *
     * @param targetEntity the entity from which the user should be removed
     * @param userToRemove the user that should be removed from the specified entity
     * @param dbConnection the database connection for the current transaction.
     * @throws com.peltetix.XCException If a database error occurs
     * @throws NonexistentEntityException If the user or group does not exist
     */
    protected void removeUserFromEntity(XCUser targetEntity, XCUser userToRemove, com.ralrarex.dbconn.IDBConnection dbConnection) throws NonexistentEntityException, com.peltetix.XCException, DBException
    {
        XCMembership entityMembership;

        //Modify the membership
        entityMembership = this.getEntityMembership(targetEntity, userToRemove, null, dbConnection);

        //Determine if the user is already in the group
        if (entityMembership != null)
        {
            // A user who is not a member is ignored without an error.
            dbConnection.executeDelete(entityMembership);
        }
    }


    /**
     * The recover admin function resets or creates the default admin account, makes sure the
     * company exists and gives the admin user the Administrator role in it.  This will only
     * recover the admin user, not sub administrators.
     * @param newAdminPassword The new admin password
     */
    static void recoverAdminUser(String newAdminPassword) throws com.peltetix.XCException
    {
        try
        {
            com.ralrarex.dbconn.IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCUser userQuery = new XCUser();
            // Matched without case, so differently cased copies of the default admin username are
            // all found.
            StringBuffer userQueryString = new StringBuffer("select * from xc_user where lower(username) = 'admin@peltetix.com'");
            Vector results;
            XCUser adminUser;

            results = dbConnection.executeQuery(userQueryString.toString(), userQuery);

            if (results.size() == 0)
            {
                adminUser = new XCUser();
                adminUser.setUsername("admin@peltetix.com");
                adminUser.setGuid(GuidGenerator.getNext());
            }
            else
            {
                adminUser = (XCUser) results.elementAt(0);

                //For cleanliness, just make sure there is only one default administrator user.  If more exist, just remove them.
                if (results.size() > 1)
                {
                    // The first match is kept. Any extra rows are deleted outright, not
                    // soft-deleted.
                    for (int x = 1; x < results.size(); x++)
                    {
                        XCUser extraAdminUser = (XCUser) results.elementAt(x);

                        dbConnection.executeDelete(extraAdminUser);
                    }
                }
            }

            adminUser.setFirstName("Admin");
            adminUser.setLastName("PelteTix");
            adminUser.setDeletedFlag(new Long(0));
            adminUser.setUserTypeCode("P");
            // The password is always reset, and the account is reactivated as a "P" user.
            adminUser.setPassword(getEncryptedPassword(adminUser.getUsername(), newAdminPassword));

            // A row without an ID is new and is inserted; an existing row is updated.
            if (adminUser.getXCUserID() == null)
            {
                dbConnection.executeInsert(adminUser);
            }
            else
            {
                dbConnection.executeUpdate(adminUser);
            }

            XCUser companyQuery = new XCUser();
            companyQuery.setUserTypeCode("C");
            // The first "C" row is reused as the company. One is created only when none exists.
            results = dbConnection.executeQuery(companyQuery);

            XCUser companyUser = new XCUser();

            if (results.size() == 0)
            {
                companyUser = new XCUser();
                companyUser.setUsername("PelteTix");
                companyUser.setGuid(GuidGenerator.getNext());
            }
            else
            {
                companyUser = (XCUser) results.elementAt(0);
            }

            companyUser.setUserTypeCode("C");
            companyUser.setDeletedFlag(new Long(0));

            if (companyUser.getXCUserID() == null)
            {
                dbConnection.executeInsert(companyUser);
            }
            else
            {
                dbConnection.executeUpdate(companyUser);
            }

            // Both rows were saved first because this lookup keys on their IDs.
            XCMembership membershipQuery = new XCMembership();
            membershipQuery.setXCUserID(adminUser.getXCUserID());
            membershipQuery.setXCEntityUserID(companyUser.getXCUserID());

            results = dbConnection.executeQuery(membershipQuery);

            XCMembership adminMembership = null;

            if (results.size() == 0)
            {
                adminMembership = new XCMembership();
                adminMembership.setXCUserID(adminUser.getXCUserID());
                adminMembership.setXCEntityUserID(companyUser.getXCUserID());
            }
            else
            {
                adminMembership = (XCMembership) results.elementAt(0);
            }

            // The Administrator role is applied whether the membership was just created or already
            // existed.
            adminMembership.setXCRoleID(UserRole.getRoleByName("Administrator").getXCRoleID());

            if (adminMembership.getXCMembershipID() == null)
            {
                dbConnection.executeInsert(adminMembership);
            }
            else
            {
                dbConnection.executeUpdate(adminMembership);
            }
        }
        catch (Exception e)
        {
            throw new com.peltetix.XCException("A failure occurred while trying to recover the admin user.", e);
        }
    }


    /**
     * Restarts the server.  The administrator must have permission
     * to restart.
     *
     * @throws XCException
     * @throws PermissionDeniedException
     */
    public void restartServer() throws com.peltetix.XCException, PermissionDeniedException
    {
        // Administrator rights are checked before this session is handed to the server.
        if (!this.isAdministrator())
        {
            throw new PermissionDeniedException("You do not have permission to restart the server.");
        }
        XCServer.restartServer(this);
    }


    /**
     * Stops the server.  The administrator must have permission to stop
     * the server.
     *
     * @throws XCException
     * @throws PermissionDeniedException
     */
    public void stopServer() throws com.peltetix.XCException, PermissionDeniedException
    {
        if (!this.isAdministrator())
        {
            throw new PermissionDeniedException("You do not have permission to stop the server.");
        }
        XCServer.stopServer(this);
    }


    /**
     * Retrieves the server listening status.
     */
    public boolean serverIsListening() throws com.peltetix.XCException
    {
        // This needs no administrator rights.
        return XCServer.serverIsListening();
    }

    /**
     * This inner class implements the necessary FileModificationListener
     * inteface to listen for file modifications of license files
     */
    private class LicenseMonitorListener implements com.ralrarex.monitor.FileModificationListener
    {
        boolean xcvaultLicense = false;

        /**
         * The flag chooses which cached product license a file change clears.
         */
        LicenseMonitorListener(boolean inVaultLicense)
        {
            xcvaultLicense = inVaultLicense;
        }

        /**
         * @see com.ralrarex.monitor.FileModificationListener#handleCreation
         */
        public void handleCreation(File file)
        {
            this.handleModification(file);
        }

        /**
         * @see com.ralrarex.monitor.FileModificationListener#handleDeletion
         */
        public void handleDeletion(File file)
        {
            this.handleModification(file);
        }

        /**
         * @see com.ralrarex.monitor.FileModificationListener#handleModification
         */
        public void handleModification(File file)
        {
            logger.debug("A license change occurred: " + file.getPath());

            if (xcvaultLicense)
            {
                xvaultLicense = null;
            }
            else
            {
                xconnectLicense = null;
            }
            // Creating, changing or deleting either file also clears the admin license.
            // getAdminLicense then returns null until the next AdminSession reloads.
            adminLicense = null;
        }
    }
}
