/*
 * Runs the server side of the admin section: it loads and caches product licenses and carries out
 * company administration for the session's company. That covers users, groups and their
 * memberships, preferences, connector servers, connector accounts, folder connections and server
 * stop/restart, all against the database. License state lives in static fields shared by every
 * session: the constructor fills them under a lock, file monitors clear them when a license file
 * is created, changed or deleted, and setLicenses and updateConnector clear them so a later
 * construction reloads. Most operations take a connection from XCDatabaseManager, check
 * isAdministrator or hasPermission, query or write through example objects or SQL, and wrap
 * DBException in XCException. Creating and modifying entities goes through createEntity and
 * modifyEntity. Membership edits go through updateMembershipListForEntity, which makes stored rows
 * match a desired list and expands member groups into nested rows.
 */
package com.peltetix.admin;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.common.FileUtilities;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.common.TemplateProcessor;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.email.EmailMessage;
import com.peltetix.event.UserEvent;
import com.peltetix.model.XCAspCompany;
import com.peltetix.model.XCDefaultClientPreferences;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserEmailPreferences;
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
import com.peltetix.server.ServerSession;
import com.peltetix.server.WebItemUpdater;
import com.peltetix.server.XCServer;
import com.peltetix.server.XCServerProperties;
import com.peltetix.server.connectors.exchange.ConnectorAccount;
import com.peltetix.server.connectors.exchange.ConnectorError;
import com.peltetix.server.connectors.exchange.ConnectorExternalServer;
import com.peltetix.server.connectors.exchange.ConnectorFolderConnection;
import com.peltetix.xvault.MultipartRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

/**
 * This session is used by the administration section of the xcserver.
 */
public class AdminSession extends AbstractSession {

	private static Logger logger = Logger.getLogger(AdminSession.class.getName());

	/**
	 * Accepts only a comma-separated list of column names, each of which may be dotted, each
	 * optionally followed by asc or desc in any case, with optional whitespace. "last_name ASC,
	 * u.first_name" matches; "last_name;" or "1 desc" does not, because a name must start with a
	 * letter or underscore and no other characters are allowed.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile("\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?\\s*(,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?\\s*)*");

	/**
	 * These licenses are shared by all sessions and are volatile, so changes are visible across
	 * threads. Null means not loaded, or cleared by a license monitor, setLicenses or
	 * updateConnector. adminLicense is whichever product license the constructor accepted first,
	 * and createNewUser and getUserLimit rely on it.
	 */
	private static volatile License adminLicense = null;
	private static volatile License xvaultLicense = null;
	private static volatile License xconnectLicense = null;

	/**
	 * Lock object that serializes license loading in the constructor across all sessions, so two
	 * sessions never reload the static licenses at the same time.
	 */
	private static Long mutex = new Long(0);

	private Boolean isAdmin = null;
	/**
	 * Lazily computed answer for getShowUserList; it is cached for the life of this session object
	 * and is never recomputed, even when users are added later.
	 */
	private Boolean showUserList = null;

	/**
	 * Column selectors accepted by getSearchResults as userField; any other value makes the search
	 * fail.
	 */
	public static int USER_FIELD_USERNAME = 1;
	public static int USER_FIELD_FIRST_NAME = 2;
	public static int USER_FIELD_LAST_NAME = 3;

	/**
	 * Match modes accepted by getSearchResults as searchType; they decide where the % wildcards go
	 * around the search text.
	 */
	public static int SEARCH_TYPE_STARTS_WITH = 1;
	public static int SEARCH_TYPE_CONTAINS = 2;
	public static int SEARCH_TYPE_ENDS_WITH = 3;

	/**
	 * Reloads the shared licenses only when no admin license is cached or the cached one has
	 * expired; otherwise construction does nothing extra. Under the mutex the connect license is
	 * tried first and the vault license second. Each one that loads and passes verifyLicense is
	 * stored in its static field and gets a file monitor. A LicenseException from either load
	 * aborts construction. A missing file only registers a monitor on the path where the file is
	 * expected.
	 */
	public AdminSession() throws XCException {
		synchronized (mutex) {
			if (adminLicense == null || adminLicense.isExpired()) {
				License tempXconnectLicense = null;
				License tempXvaultLicense = null;
				try {
					logger.debug("Trying to load XC Connect license...");
					tempXconnectLicense = LicenseLoader.loadLicenseFromResource(getXconnectLicensePath());
					// The final true and the product names are passed to verifyLicense; if it
					// throws a LicenseException, the catch below logs it and rethrows it, so the
					// session is not created.
					verifyLicense(tempXconnectLicense, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, true);
					xconnectLicense = tempXconnectLicense;
					// The listener flag false marks this as the connect license, so a later change
					// to this file clears xconnectLicense and adminLicense.
					FileModificationMonitor.addFileModificationMonitor(xconnectLicense.getLicensePath(), new LicenseMonitorListener(false));
					// An unexpired connect license becomes the admin license here; the vault block
					// below only sets adminLicense while it is still null, so the connect license
					// takes precedence.
					if (!tempXconnectLicense.isExpired() && adminLicense == null) {
						adminLicense = xconnectLicense;
					}
				} catch (FileNotFoundException e) {
					logger.debug("Did not find XC Connect license...");
					try {
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if (generalProperties.getLicenseDirectory() != null) {
							// Watching the expected path lets a license dropped into the license
							// directory later clear the cached licenses, so the next AdminSession
							// construction picks it up. Failures here are only logged, because a
							// missing license is not yet an error at this point.
							FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcconnect.license"), new LicenseMonitorListener(false));
						}
					} catch (Exception ex) {
						logger.debug("An exception occurred while adding the file modification monitor.", ex);
					}
				} catch (LicenseException e) {
					logger.debug("An exception occurred while loading the license for the XC Connect license.", e);
					// Rethrown as is so the caller sees the specific license problem; unlike a
					// missing file, this stops the vault license from being tried at all.
					throw e;
				}
				try {
					tempXvaultLicense = LicenseLoader.loadLicenseFromResource(getXvaultLicensePath());
					verifyLicense(tempXvaultLicense, xvaultProductName, xvaultAlternateProductName, xvaultDisplayName, true);
					xvaultLicense = tempXvaultLicense;
					// The listener flag true marks this as the vault license for
					// LicenseMonitorListener.
					FileModificationMonitor.addFileModificationMonitor(xvaultLicense.getLicensePath(), new LicenseMonitorListener(true));
					if (!tempXvaultLicense.isExpired() && adminLicense == null) {
						adminLicense = tempXvaultLicense;
					}
				} catch (FileNotFoundException e) {
					logger.debug("Did not find XC Vault license...");
					try {
						GeneralProperties generalProperties = GeneralProperties.getProperties();
						if (generalProperties.getLicenseDirectory() != null) {
							FileModificationMonitor.addFileModificationMonitor(new File(generalProperties.getLicenseDirectory() + "/" + "xcvault.license"), new LicenseMonitorListener(true));
						}
					} catch (Exception ex) {
						logger.debug("An exception occurred while adding the file modification monitor for the XC Vault license.", ex);
					}
				} catch (LicenseException e) {
					logger.debug("An exception occurred while loading the license.", e);
					throw e;
				}

				// Still null here means neither license is usable. An expired connect license is
				// reported before an expired vault license, and the generic exception covers the
				// case where no license file loaded at all.
				if (adminLicense == null) {
					if (xconnectLicense != null && xconnectLicense.isExpired()) {
						throw new LicenseExpirationException("Your evaluation license for " + xconnectDisplayName + " has expired..  If you would like to purchase a permanent license for "
								+ xconnectDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
								xconnectLicense);
					} else if (xvaultLicense != null && xvaultLicense.isExpired()) {
						throw new LicenseExpirationException("Your evaluation license for " + xvaultDisplayName + " has expired..  If you would like to purchase a permanent license for "
								+ xvaultDisplayName + ", please contact sales@vendor.example or our website at http://www.vendor.example.  If you have already purchased this product, please contact support@vendor.example for assistance.",
								xvaultLicense);
					} else {
						throw new LicenseException("A valid license could not be found for either XC Connect or XC Vault.  If you have any questions please contact customer support.");
					}
				}
			}
		}
	}

	public static License getXvaultLicense() {
		return xvaultLicense;
	}

	public static License getXconnectLicense() {
		return xconnectLicense;
	}

	/**
	 * True when either loaded license is an ASP license. With both statics null, for example right
	 * after a monitor cleared them, the result is false.
	 */
	public boolean isAspVersion() {
		boolean aspVersion = false;
		if (xvaultLicense != null) {
			aspVersion |= xvaultLicense.isASPLicense();
		}
		if (xconnectLicense != null) {
			aspVersion |= xconnectLicense.isASPLicense();
		}
		return aspVersion;
	}

	/**
	 * Downloads both product licenses for the customer, writes each into a temp file and parses it
	 * with LicenseLoader to check it, then installs them through setLicenses. A product whose
	 * download returns a non-200 status is passed to setLicenses as null, which deletes any
	 * existing license file of that product. For example, when the vault request returns 200 and
	 * the connect request returns 404, only xcvault.license remains. Only when both downloads fail
	 * does the method throw, and then nothing on disk is changed.
	 */
	public static void updateLicensesFromServer(String customerID, String emailAddress) throws LicenseException {
		File tempVaultFile = null;
		File tempConnectFile = null;
		License connectLicense = null;
		License vaultLicense = null;
		try {
			GeneralProperties properties = GeneralProperties.getProperties();
			// Default platform sent to the license server when general properties name none; the
			// value is lowercased in the query either way.
			String operatingSystem = "windows";
			if (properties.getPlatform() != null) {
				operatingSystem = properties.getPlatform();
			}
			byte[] xvaultLicenseBytes = downloadLicense(properties, "productName=xcvault&platform=" + operatingSystem.toLowerCase() + "&emailAddress=" + URLEncoder.encode(emailAddress)
					+ "&customerID=" + URLEncoder.encode(customerID));
			if (xvaultLicenseBytes != null) {
				// The temp file is needed because LicenseLoader.loadLicense and setLicenses both
				// take files; the finally block deletes it after setLicenses has copied it.
				tempVaultFile = File.createTempFile("xcn", "tmp");
				FileOutputStream outputStream = new FileOutputStream(tempVaultFile);
				outputStream.write(xvaultLicenseBytes);
				outputStream.close();
				// Loading here mainly proves the bytes parse as a license: a LicenseException from
				// it skips the install and propagates from the catch below.
				vaultLicense = LicenseLoader.loadLicense(tempVaultFile);
			}
			byte[] xcconnectLicenseBytes = downloadLicense(properties, "productName=xcconnect&platform=" + operatingSystem.toLowerCase() + "&emailAddress=" + URLEncoder.encode(emailAddress)
					+ "&customerID=" + URLEncoder.encode(customerID));
			if (xcconnectLicenseBytes != null) {
				tempConnectFile = File.createTempFile("xcn", "tmp");
				FileOutputStream outputStream = new FileOutputStream(tempConnectFile);
				outputStream.write(xcconnectLicenseBytes);
				outputStream.close();
				connectLicense = LicenseLoader.loadLicense(tempConnectFile);
			}
			if (vaultLicense == null && connectLicense == null) {
				throw new LicenseException("Unable to download license files for XC Connect or XC Vault.  Please contact support@vendor.example for further assistance.");
			} else {
				setLicenses(tempConnectFile, tempVaultFile);
			}
		} catch (LicenseException e) {
			logger.debug("A LicenseException occurred while updating licenses from the server.", e);
			throw e;
		} catch (Exception e) {
			logger.debug("An unexpecteed error occurred while updating licenses from the server.", e);
			throw new LicenseException("An unexpected error occurred while updating your license files.  Please contact support@vendor.example for further assistance.");
		} finally {
			// Runs on success and on failure, so no downloaded license bytes stay in the temp
			// directory.
			if (tempVaultFile != null) {
				tempVaultFile.delete();
			}
			if (tempConnectFile != null) {
				tempConnectFile.delete();
			}
		}
	}

	/**
	 * Fetches one license from the evaluation server's downloadlicense path, using https when
	 * getEvaluationServerUseSSL is set and http otherwise. It returns the full response body for
	 * status 200 and null for any other status; connection errors are thrown to the caller.
	 */
	private static byte[] downloadLicense(GeneralProperties generalProperties, String queryString) throws Exception, SSLException {
		URL websiteUrl = null;
		String serverHost = generalProperties.getEvaluationServer();
		if (generalProperties.getEvaluationServerUseSSL()) {
			websiteUrl = new URL("https://" + serverHost + "/xccustomers/downloadlicense?" + queryString);
		} else {
			websiteUrl = new URL("http://" + serverHost + "/xccustomers/downloadlicense?" + queryString);
		}
		HttpURLConnection connection = (HttpURLConnection) websiteUrl.openConnection();
		connection.setDoOutput(true);
		// getResponseCode sends the request; the body is read only for 200, and any other code
		// falls through to return null.
		if (connection.getResponseCode() == 200) {
			InputStream inputStream = connection.getInputStream();
			StringBuffer currentLine = new StringBuffer();
			ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int bytesRead = 0;
			// Reads in 1 KB chunks until read reports no more data, so bodies of any length are
			// collected in memory.
			while ((bytesRead = inputStream.read(buffer, 0, 1024)) > 0) {
				byteArrayStream.write(buffer, 0, bytesRead);
			}
			inputStream.close();
			return byteArrayStream.toByteArray();
		}
		return null;
	}

	/**
	 * Installs new license files into the configured license directory and reloads them. The
	 * statics are cleared first so the closing constructor call cannot skip its reload. A null
	 * file argument deletes that product's existing license, so passing null for both removes both
	 * files. In that case the constructor then throws a LicenseException, and the files stay as
	 * written.
	 */
	public static void setLicenses(File xcconnectLicenseFile, File xcvaultLicenseFile) throws XCException, IOException {
		GeneralProperties generalProperties = GeneralProperties.getProperties();
		if (generalProperties.getLicenseDirectory() == null) {
			throw new XCException("The licenseDirectory value was not present in the general.properties file.");
		}
		adminLicense = null;
		xvaultLicense = null;
		xconnectLicense = null;

		File targetLicenseFile = new File(generalProperties.getLicenseDirectory(), "xcconnect.license");
		// copyFile overwrites xcconnect.license under the license directory; these fixed names are
		// the same ones the constructor watches when a license is missing.
		if (xcconnectLicenseFile != null) {
			FileUtilities.copyFile(xcconnectLicenseFile, targetLicenseFile);
		} else if (targetLicenseFile.exists()) {
			targetLicenseFile.delete();
		}
		targetLicenseFile = new File(generalProperties.getLicenseDirectory(), "xcvault.license");
		if (xcvaultLicenseFile != null) {
			FileUtilities.copyFile(xcvaultLicenseFile, targetLicenseFile);
		} else if (targetLicenseFile.exists()) {
			targetLicenseFile.delete();
		}
		// Constructed only for its side effect of reloading the static licenses and attaching
		// monitors; the instance is discarded, and a license error from it reaches the caller.
		new AdminSession();
	}

	/**
	 * Replaces the contents of one connector's distribution directory with a single uploaded file,
	 * keeping the upload's own filename. A null upload returns without doing anything, so the
	 * cached licenses stay in place. The directory must already exist under
	 * connectorDistributionDirectory, otherwise an IOException is thrown before anything is
	 * deleted.
	 */
	public static void updateConnector(String connectorName, MultipartRequest.File connectorFile) throws XCException, IOException {
		if (connectorFile == null) {
			return;
		}
		XCServerProperties serverProperties = XCServerProperties.getProperties();
		if (serverProperties.getConnectorDistributionDirectory() == null) {
			throw new XCException("The connectorDistributionDirectory value was not present in the xcserver.properties file.");
		}
		// All three cached licenses are cleared but not reloaded here; the next AdminSession
		// construction loads them again.
		adminLicense = null;
		xvaultLicense = null;
		xconnectLicense = null;

		File targetConnectorDirectory = new File(serverProperties.getConnectorDistributionDirectory(), connectorName);
		if (!targetConnectorDirectory.isDirectory()) {
			throw new IOException("The connector directory: " + targetConnectorDirectory.getPath());
		}
		// Deletion goes one level deep: files directly inside a subdirectory are deleted, then the
		// subdirectory itself. File.delete just returns false without raising an error when a
		// directory still has contents.
		String[] filesToDelete = targetConnectorDirectory.list();
		for (int x = 0; x < filesToDelete.length; x++) {
			File fileToDelete = new File(targetConnectorDirectory, filesToDelete[x]);
			if (fileToDelete.isFile()) {
				fileToDelete.delete();
			} else if (fileToDelete.isDirectory()) {
				File[] fileList = fileToDelete.listFiles();
				for (int y = 0; y < fileList.length; y++) {
					fileList[y].delete();
				}
				fileToDelete.delete();
			}
		}
		// The upload is copied after the cleanup, so the directory ends up holding only this file.
		File targetConnectorFile = new File(targetConnectorDirectory, connectorFile.getFilename());
		FileUtilities.copyFile(connectorFile.getFile(), targetConnectorFile);
	}

	/**
	 * Null until a constructor has accepted a license, and null again after a license monitor,
	 * setLicenses or updateConnector clears it.
	 */
	public static License getAdminLicense() {
		return adminLicense;
	}

	/*
	 * ------------------------------------------------------------------------------------------------------
	 * ---------------- Implemented Methods ----------------
	 * ------------------------------------------------------------------------------------------------------
	 */
	protected void sessionValidated(IDBConnection dbConnection) throws XCException {
	}

	/**
	 * Nothing is held outside this object, so invalidation has no cleanup; the showUserList cache
	 * goes away with the instance.
	 */
	protected void sessionInvalidated() {
	}

	/**
	 * This method returns a boolean to indicate whether users should be displayed for the currently company. For companies with large numbers of users, displaying the user list can be very slow and
	 * cumbersome. This method allows you to determine whether the client application should display the user list or wait until search results are returned.
	 * 
	 * @return returns a boolean to indicate whether the user list should be diplayed to the user.
	 * @throws XCException
	 *             if an unexpected exception occurs
	 */
	public boolean getShowUserList() throws XCException {
		// Counted once per session; the count includes only non-deleted type "P" users of the
		// company, as getUserCount defines it.
		if (showUserList == null) {
			try {
				GeneralProperties generalProperties = GeneralProperties.getProperties();
				int userCount = getUserCount(null);
				// Strictly greater hides the list: with getMaxUsersToList returning 500, 500 users
				// still shows it and 501 hides it.
				if (userCount > generalProperties.getMaxUsersToList()) {
					showUserList = new Boolean(false);
				} else {
					showUserList = new Boolean(true);
				}
			} catch (DBException e) {
				throw new XCException("An unexpected database exception occurred.", e);
			}
		}
		return showUserList;
	}

	/**
	 * Returns the list of all users of the current company.
	 * 
	 * @return a Vector of XCUser objects.
	 * @throws XCException
	 *             An exception is thrown if an error occurs while retrieving the list of users.
	 */
	public Vector getAllUserList() throws XCException, PermissionDeniedException {
		try {
			XCUser queryUser = new XCUser();
			// Type "P" restricts the query to person users, leaving out groups, extended groups
			// and the company row; the fixed order sorts by surname, then first name, then
			// username.
			queryUser.setUserTypeCode("P");
			queryUser.setXCCompanyUserID(getCompany().getXCUserID());
			queryUser.setOrderByClause("ORDER BY last_name, first_name, username");
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			return dbConnection.executeQuery(queryUser);
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the list of users.", e);
		}
	}

	/**
	 * This method allows you to retrieve the list of permissions for the current company.
	 * 
	 * @param orderBy
	 *            a String which indicates the order in which the results should be returned. This string should be a valid order-by clause for the query.
	 * @return the list of permissions for the current company.
	 * @throws XCException
	 *             if an error occurs while retrieving the permission list.
	 * @throws PermissionDeniedException
	 *             if the user does not have permission to view the permission list. Only users with the Administrator role have permission to view the permission list for a company.
	 */
	public Vector getACLMembershipList(String orderBy) throws XCException, PermissionDeniedException {
		// Checked before the order-by string is validated, so a non-administrator always gets
		// PermissionDeniedException, whatever the argument.
		if (!isAdministrator()) {
			throw new PermissionDeniedException("Only administrators can view the company's ACL list.");
		}
		// The caller's text is put straight after "order by", so it must match ORDER_BY_PATTERN in
		// full; null and empty strings are rejected too, because the pattern needs at least one
		// name.
		if (orderBy == null || !ORDER_BY_PATTERN.matcher(orderBy).matches()) {
			throw new XCException("An invalid order-by clause was specified: " + orderBy);
		}
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			ACLMembership membershipQuery = new ACLMembership();
			// Scoped by the current user's company ID, taken from getUser(), rather than by
			// getCompany() as most other methods do.
			membershipQuery.setXCCompanyUserID(getUser().getXCCompanyUserID());
			membershipQuery.setOrderByClause("order by " + orderBy);
			return dbConnection.executeQuery(membershipQuery);
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the ACL membership list.", e);
		}
	}

	/**
	 * Lists the company's entities that may be added as members of the given group, in the same
	 * name order as getAllUserList. The company row ("C") and extended groups ("E") are always
	 * dropped. Plain groups ("G") are dropped too when the group itself has any membership row
	 * with it as member, so a group that already belongs to another entity cannot receive groups.
	 */
	public Vector getAddableEntityListForGroupID(Long currentGroupID) throws XCException {
		try {
			XCUser queryUser = new XCUser();
			queryUser.setOrderByClause("ORDER BY last_name, first_name, username");
			queryUser.setXCCompanyUserID(getCompany().getXCUserID());
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			Vector entityResults = dbConnection.executeQuery(queryUser);
			StringBuffer entityCheckQuery = new StringBuffer();
			Membership membershipQuery = new Membership();
			membershipQuery.setXCUserID(currentGroupID);
			// Queries memberships where currentGroupID is the member (XCUserID), not the
			// container; any such row switches on group removal.
			Vector results = dbConnection.executeQuery(membershipQuery);
			boolean removeGroups = false;
			if (results.size() > 0) {
				removeGroups = true;
			}
			for (int x = 0; x < entityResults.size(); x++) {
				XCUser currEntity = (XCUser) entityResults.elementAt(x);
				if (currEntity.getUserTypeCode().equals("C") || currEntity.getUserTypeCode().equals("E")
						|| (removeGroups && currEntity.getUserTypeCode().equals("G"))) {
					// Removing shifts later elements down, so x is stepped back to look at the
					// element that moved into this slot; without it, two adjacent removable
					// entries would leave the second one in the list.
					entityResults.remove(x);
					x--;
				}
			}
			return entityResults;
		} catch (DBException e) {
			throw new XCException("Could not retrieve the list of addable entities due to a database error.", e);
		}
	}

	/**
	 * This method allows an administrator or user with the 'Edit' permission for a group to retrieve the list of groups for a particular company.
	 * 
	 * @return a vector of XCUser objects, one for each group in the company.
	 * @exception XCException
	 *                if an error occurs during retrieval of the entity list.
	 */
	public Vector getAllGroupList() throws XCException {
		// Delegates with extended groups included, so both "G" and "E" groups are returned.
		return getAllGroupList(true);
	}

	/**
	 * This method allows an administrator or user with the 'Edit' permission for a group to retrieve the list of groups for a particular company.
	 * 
	 * @return a vector of XCUser objects, one for each group in the company.
	 * @exception XCException
	 *                if an error occurs during retrieval of the entity list.
	 */
	public Vector getAllGroupList(boolean includeExtendedGroups) throws XCException {
		// Returns plain groups first and then, when requested, extended groups; each block is
		// sorted by username, but the combined list is not sorted as a whole. Non-administrators
		// only see groups on which hasPermission grants Edit, so a user without such rights gets
		// an empty Vector rather than an exception.
		try {
			Vector dbResults;
			Vector retList;
			int x;
			XCUser queryUser = new XCUser();
			queryUser.setUserTypeCode("G");
			queryUser.setXCCompanyUserID(getCompany().getXCUserID());
			queryUser.setOrderByClause("ORDER BY username");
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			dbResults = dbConnection.executeQuery(queryUser);
			retList = new Vector();
			// Evaluated once and reused in both loops, instead of calling isAdministrator for
			// every group.
			boolean isAdministrator = isAdministrator();
			for (x = 0; x < dbResults.size(); x++) {
				XCUser currGroup = (XCUser) dbResults.elementAt(x);
				if (isAdministrator || hasPermission(currGroup, SystemAction.Edit)) {
					retList.add(currGroup);
				}
			}

			if (includeExtendedGroups) {
				queryUser = new XCUser();
				queryUser.setUserTypeCode("E");
				queryUser.setXCCompanyUserID(getCompany().getXCUserID());
				queryUser.setOrderByClause("ORDER BY username");
				dbResults = dbConnection.executeQuery(queryUser);
				for (x = 0; x < dbResults.size(); x++) {
					XCUser currGroup = (XCUser) dbResults.elementAt(x);
					if (isAdministrator || hasPermission(currGroup, SystemAction.Edit)) {
						retList.add(currGroup);
					}
				}
			}

			return retList;
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the list of groups.", e);
		}
	}

	public Vector getGroupMembershipList(String groupName) throws XCException, PermissionDeniedException, NonexistentEntityException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			// The lookup asks for type "G"; a missing group raises NonexistentEntityException
			// before any permission check.
			XCUser group = getEntity(groupName, "G", dbConnection);
			if (group == null) {
				throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
			}
			if (!isAdministrator() && !hasPermission(group, SystemAction.View)) {
				throw new PermissionDeniedException("You do not have permission to view the group members of this group.");
			}
			// The false flag and null module code are passed to the four-argument
			// getMembershipListOfEntity, the same call getCompanyMembershipList makes.
			return getMembershipListOfEntity(group, null, false, dbConnection);
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the group member list for the group: " + groupName, e);
		}
	}

	public Vector getMembershipListOfEntity(XCUser entity, String moduleTypeCode) throws XCException, PermissionDeniedException, NonexistentEntityException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			// Administrators pass without the per-entity View check; others need View on this
			// entity.
			if (!isAdministrator() && !hasPermission(entity, SystemAction.View)) {
				throw new PermissionDeniedException("You do not have permission to view the members of the entity: " + entity.getUsername() + ".");
			}
			return getMembershipListOfEntity(entity, moduleTypeCode, false, dbConnection);
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the member list for entity: " + entity.getUsername(), e);
		}
	}

	public XCUser getUser(Long userID) throws XCException, PermissionDeniedException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser retUser = getEntity(userID, dbConnection);
			if (retUser == null) {
				// A missing ID raises a plain XCException here, while getGroup raises
				// NonexistentEntityException for the same case.
				throw new XCException("Could not find the user: " + userID + " in the database.");
			}
			if (!isAdministrator() && !hasPermission(retUser, SystemAction.View)) {
				throw new PermissionDeniedException("You do not have permission to view the user: " + userID);
			}
			return retUser;
		} catch (DBException e) {
			throw new XCException("An error occurred while retrieving the user with userID: " + userID, e);
		}
	}

	public XCUser getUserByEmailAddress(String emailAddress) throws XCException, PermissionDeniedException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser userQuery = new XCUser();
			// Matches the exact stored username among non-deleted person users, with no company
			// filter or permission check; when several rows match, the first one returned wins,
			// and null means no match.
			userQuery.setUsername(emailAddress);
			userQuery.setUserTypeCode("P");
			userQuery.setDeletedFlag(new Long(0));
			Vector results = dbConnection.executeQuery(userQuery);
			if (results.size() > 0) {
				return (XCUser) results.elementAt(0);
			} else {
				return null;
			}
		} catch (DBException e) {
			throw new XCException("An error occurred while retrievingg the user with email address: " + emailAddress, e);
		}
	}

	/**
	 * Looks up the stored user by its current username and copies only username, first name and
	 * last name onto it, so other stored fields such as the password hash stay untouched. Because
	 * the lookup uses the old name, this is how a user is renamed; modifyEntity then applies the
	 * duplicate-name and permission checks.
	 */
	public void modifyUser(String username, XCUser modifiedUser, IDBConnection dbConnection) throws XCException, PermissionDeniedException, EntityAlreadyExistsException {
		XCUser userToModify = getEntity(username, "P", dbConnection);
		if (userToModify == null) {
			throw new NonexistentEntityException("Could not find the user: " + username);
		}
		userToModify.setUsername(modifiedUser.getUsername());
		userToModify.setFirstName(modifiedUser.getFirstName());
		userToModify.setLastName(modifiedUser.getLastName());
		modifyEntity(userToModify, dbConnection);
	}

	public void modifyUser(XCUser user) throws XCException, PermissionDeniedException, EntityAlreadyExistsException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			modifyEntity(user, dbConnection);
			// When users edit themselves, the session's cached user is replaced so later calls in
			// this session see the new values.
			if (user.getXCUserID().equals(this.user.getXCUserID())) {
				this.user = user;
			}
		} catch (DBException e) {
			throw new XCException("A database error occurred while modifying the user: " + user.getUsername());
		}

	}

	/**
	 * Uses a connection from XCDatabaseManager; the two-argument form holds all the checks.
	 */
	public void createNewUser(XCUser userToCreate) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, LicenseException, DBException {
		createNewUser(userToCreate, XCDatabaseManager.getConnection());
	}

	public void createNewUser(XCUser userToCreate, IDBConnection dbConnection) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, LicenseException, DBException {
		if (!isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to create the user: " + userToCreate.getUsername());
		}
		// The count is compared with the limit before any field of the new user is validated, so a
		// full license is reported even when the input is also invalid.
		int numberOfUsers = getUserCount(dbConnection);
		int userLimit = getUserLimit();
		logger.debug("Number of users: " + numberOfUsers + " limit: " + userLimit);
		// The limit applies only while an admin license is cached, and it is inclusive: with a
		// limit of 10, the eleventh user is refused when 10 already exist. getUserLimit throws
		// first when no admin license is cached.
		if (adminLicense != null && userLimit <= numberOfUsers) {
			throw new LicenseException("Your license only allows " + adminLicense.getUserLimit()
					+ " users.  Please contact your sale representative to purchase more user licenses or remove an existing user.");
		}
		// The type is forced to person, whatever the caller set, so createEntity applies password
		// handling.
		userToCreate.setUserTypeCode("P");
		if (userToCreate.getUsername() == null || userToCreate.getUsername().length() == 0) {
			throw new XCException("You must specify an email address for the new user.");
		}
		// the domain part after the '@' must contain a '.'
		if (userToCreate.getUsername().indexOf("@") == -1 || userToCreate.getUsername().indexOf(".", userToCreate.getUsername().indexOf("@")) == -1) {
			throw new XCException("The email address must be a valid format: [name]@[domain].[domain-type]");
		}
		if (userToCreate.getPassword() == null || userToCreate.getPassword().length() == 0) {
			throw new XCException("You must specify a password for the new user.");
		}
		// Length alone is checked, so any four characters pass; the stored value comes from
		// getUpdatedUserPassword inside createEntity.
		if (userToCreate.getPassword().length() < 4) {
			throw new XCException("The specified password must be at least 4 characters long.");
		}
		createEntity(userToCreate, dbConnection);
	}

	public int getUserCount() throws DBException, XCException {
		return getUserCount(null);
	}

	/**
	 * Counts non-deleted person users of the session's company with a raw COUNT query. A null
	 * connection makes the method fetch its own, which is how getShowUserList calls it.
	 */
	public int getUserCount(IDBConnection dbConnection) throws DBException, XCException {
		if (dbConnection == null) {
			dbConnection = XCDatabaseManager.getConnection();
		}
		Long numberOfUsers = null;
		Vector numberOfUsersResults = dbConnection.executeQuery("Select count(*) as user_count from xc_user where user_type_code = 'P'"
				+ " and deleted_flag=0 AND xc_company_user_id = " + getCompany().getXCUserID());
		// The count comes back as the first row, a map keyed by the column alias; the cast expects
		// the driver to return the count as a Long.
		Map numberOfUsersMap = (Map) numberOfUsersResults.get(0);
		Object tempObject = numberOfUsersMap.get("user_count");
		numberOfUsers = (Long) tempObject;
		return (int) numberOfUsers.longValue();
	}

	/**
	 * Returns the number of person users the company may have. Without a cached admin license, it
	 * throws instead of returning a default.
	 */
	public int getUserLimit() throws DBException, XCException {
		if (adminLicense == null) {
			throw new XCException("This is not a valid session...");
		}
		// For ASP licenses the limit is stored per company in XCAspCompany rather than in the
		// license file.
		if (adminLicense.isASPLicense()) {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCAspCompany aspCompanyQuery = new XCAspCompany();
			aspCompanyQuery.setXCCompanyUserID(getCompany().getXCUserID());
			Vector aspCompanyResults = dbConnection.executeQuery(aspCompanyQuery);
			if (aspCompanyResults.size() == 0) {
				throw new XCException("Could not find the XCAspCompany for this company.");
			} else {
				XCAspCompany aspCompany = (XCAspCompany) aspCompanyResults.elementAt(0);
				int userCount = 0;
				// The larger of the two product limits wins, and a null limit counts as 0. Limits
				// of 25 for connect and 40 for vault give 40. Two nulls give 0, so createNewUser
				// then refuses every new user.
				if (aspCompany.getXcconnectUserLimit() != null) {
					userCount = aspCompany.getXcconnectUserLimit().intValue();
				}
				if (aspCompany.getXcvaultUserLimit() != null && aspCompany.getXcvaultUserLimit().intValue() > userCount) {
					userCount = aspCompany.getXcvaultUserLimit().intValue();
				}
				return userCount;
			}
		} else {
			// Non-ASP installations use the single limit in the license itself.
			return adminLicense.getUserLimit();
		}
	}

	/**
	 * Resolves the user again by username inside removeUser, so the XCUser passed in only supplies
	 * the name.
	 */
	public void removeUser(XCUser userToDelete) throws XCException, PermissionDeniedException {
		try {
			removeUser(userToDelete.getUsername(), XCDatabaseManager.getConnection());
		} catch (DBException e) {
			throw new XCException("An error occurred while deleting the user: " + userToDelete.getUsername(), e);
		}
	}

	/**
	 * The lookup asks for type "P", so this path removes person users; groups go through
	 * removeGroup.
	 */
	public void removeUser(String username, IDBConnection dbConnection) throws PermissionDeniedException, NonexistentEntityException, XCException {
		XCUser userToDelete = getEntity(username, "P", dbConnection);
		if (userToDelete == null) {
			throw new NonexistentEntityException("The user: " + username + " does not exist.");
		}
		removeEntity(userToDelete, dbConnection);
	}

	/**
	 * Soft-deletes any entity and unlinks it from every membership first. Edit permission on the
	 * entity or the administrator role is required.
	 */
	public void removeEntity(XCUser entityToDelete, IDBConnection dbConnection) throws PermissionDeniedException, XCException {
		if (!hasPermission(entityToDelete, SystemAction.Edit) && !isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to remove the entity: " + entityToDelete.getUsername());
		}
		try {
			// First removes rows where the entity is the member, then rows where it is the
			// container.
			XCMembership membership = new XCMembership();
			membership.setXCUserID(entityToDelete.getXCUserID());
			dbConnection.executeDeleteMultiple(membership);
			membership = new XCMembership();
			membership.setXCEntityUserID(entityToDelete.getXCUserID());
			dbConnection.executeDeleteMultiple(membership);
			// Entities that are not users can also be the source of expanded rows in other
			// containers; those nested rows are removed so former group members stop inheriting
			// access.
			if (!entityToDelete.isUser()) {
				membership = new XCMembership();
				membership.setNestedUserID(entityToDelete.getXCUserID());
				dbConnection.executeDeleteMultiple(membership);
			}

			// The entity row is kept and flagged deleted rather than removed. The remove event is
			// only queued after the update succeeds.
			entityToDelete.setDeletedFlag(new Long(1));
			dbConnection.executeUpdate(entityToDelete);
			EventProcessor.addEvent(UserEvent.getRemoveEvent(entityToDelete));
		} catch (DBException e) {
			throw new XCException("A database exception occurred while deleting entity: " + entityToDelete.getUsername(), e);
		}
	}

	/**
	 * Plain lookup by primary key with no deleted-flag filter and no permission check; returns
	 * null when no row matches.
	 */
	public XCUser getEntity(Long entityUserID, IDBConnection dbConnection) throws PermissionDeniedException, XCException {
		XCUser retUser = null;
		try {
			XCUser userQuery = new XCUser();
			userQuery.setXCUserID(entityUserID);
			Vector results = dbConnection.executeQuery(userQuery);
			if (results.size() > 0) {
				retUser = (XCUser) results.elementAt(0);
			}
			return retUser;
		} catch (DBException e) {
			throw new XCException("A database exception occurred while retrieving the entity with ID: " + entityUserID, e);
		}
	}

	/**
	 * Saves the company entity and then records whether user passwords are stored: 1 when
	 * storeUserPasswords is true, else 0. The security preferences row is upserted through
	 * updateUserSecurityPreferences on the same connection.
	 */
	public void modifyCompany(XCUser company, boolean storeUserPasswords, IDBConnection dbConnection) throws XCException, PermissionDeniedException, DBException {
		modifyEntity(company, dbConnection);
		XCUserSecurityPreferences preferences = this.getUserSecurityPreferencesByUserID(company.getXCUserID());
		if (storeUserPasswords) {
			preferences.setStorePassword(new Long(1));
		} else {
			preferences.setStorePassword(new Long(0));
		}
		this.updateUserSecurityPreferences(preferences, dbConnection);
	}

	/**
	 * Only the entity row is saved here; the store-password preference is left as it is.
	 */
	public void modifyCompany(XCUser company) throws XCException, PermissionDeniedException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			modifyEntity(company, dbConnection);
		} catch (DBException e) {
			throw new XCException("A database error occurred while modifying the company: " + company.getUsername());
		}

	}

	public Vector getCompanyMembershipList() throws XCException, PermissionDeniedException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser company = getCompany();
			// Administrators skip the View check on the company entity; others need it.
			if (!isAdministrator() && !hasPermission(company, SystemAction.View)) {
				throw new PermissionDeniedException("You do not have permission to view the members of this company.");
			}
			return getMembershipListOfEntity(company, null, false, dbConnection);
		} catch (DBException e) {
			throw new XCException("A database error occurred while retrieving the company member list.", e);
		}
	}

	/**
	 * Searches the company's non-deleted users and/or groups, case-insensitively, with a LIKE
	 * match on one column. For example, "Smi" with USER_FIELD_LAST_NAME and
	 * SEARCH_TYPE_STARTS_WITH gives "lower( LAST_NAME) LIKE 'smi%'". Extended groups ("E") are
	 * included whenever groups are.
	 */
	public Vector getSearchResults(String queryText, int userField, int searchType, boolean includeUsers, boolean includeGroups) throws XCException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			StringBuffer queryString = new StringBuffer();
			StringBuffer userTypeCodes = new StringBuffer();
			XCUser queryUser = new XCUser();
			// The text is lowercased before fixStringForSql because the column side is wrapped in
			// lower(); this also makes a null queryText throw, which the catch below wraps.
			queryText = XCUser.fixStringForSql(queryText.toLowerCase());
			if (includeUsers) {
				userTypeCodes.append("'P'");
			}
			// The comma is added only when users came first. With both include flags false, the IN
			// list is left empty.
			if (includeGroups) {
				if (userTypeCodes.length() > 0) {
					userTypeCodes.append(",");
				}
				userTypeCodes.append("'G', 'E'");
			}
			queryString.append("select * from xc_user where user_type_code in (" + userTypeCodes + ") and xc_company_user_id = " + getCompany().getXCUserID() + " and deleted_flag = 0 and lower(");
			if (userField == AdminSession.USER_FIELD_USERNAME) {
				queryString.append(" USERNAME");
			} else if (userField == AdminSession.USER_FIELD_FIRST_NAME) {
				queryString.append(" FIRST_NAME");
			} else if (userField == AdminSession.USER_FIELD_LAST_NAME) {
				queryString.append(" LAST_NAME");
			} else {
				throw new XCException("An invalid field was specified...");
			}
			queryString.append(") LIKE");
			if (searchType == AdminSession.SEARCH_TYPE_CONTAINS) {
				queryString.append(" '%" + queryText + "%'");
			} else if (searchType == AdminSession.SEARCH_TYPE_STARTS_WITH) {
				queryString.append(" '" + queryText + "%'");
			} else if (searchType == AdminSession.SEARCH_TYPE_ENDS_WITH) {
				queryString.append(" '%" + queryText + "'");
			} else {
				throw new XCException("An invalid search type was specified...");
			}
			return dbConnection.executeQuery(queryString.toString(), queryUser);
		} catch (Exception e) {
			logger.error(e);
			throw new XCException("An unexpected error occurred while searching...", e);
		}
	}

	public void updateUserSecurityPreferences(XCUserSecurityPreferences preferences) throws XCException, PermissionDeniedException {
		// Edit permission is checked on the preferences object itself, and there is no
		// administrator bypass in this method.
		if (!hasPermission(preferences, SystemAction.Edit)) {
			throw new PermissionDeniedException("You do not have permission to update security preferences.");
		}
		if (preferences.getXCUserID() == null) {
			throw new XCException("You must specify the userID to update.");
		}
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			updateUserSecurityPreferences(preferences, dbConnection);
		} catch (Exception e) {
			throw new XCException("An unexpected error occurred while updating the security preferences.", e);
		}
	}

	/**
	 * Upserts the security preferences of one user in the session's company. An existing row for
	 * that user and company is updated under its ID; otherwise a new row is inserted. dateCreated
	 * is reset to now on every call, updates included, and the company ID is always forced to the
	 * session's company.
	 */
	public void updateUserSecurityPreferences(XCUserSecurityPreferences preferences, IDBConnection dbConnection) throws XCException, PermissionDeniedException, DBException {
		XCUserSecurityPreferences preferenceQuery = new XCUserSecurityPreferences();
		preferenceQuery.setXCUserID(preferences.getXCUserID());
		preferenceQuery.setCompanyID(getCompany().getXCUserID());
		Vector results = dbConnection.executeQuery(preferenceQuery);
		preferences.setDateCreated(new GregorianCalendar());
		preferences.setCompanyID(getCompany().getXCUserID());
		if (results.size() > 0) {
			XCUserSecurityPreferences preferenceToUpdate = (XCUserSecurityPreferences) results.elementAt(0);
			preferences.setXCUserSecurityPreferencesID(preferenceToUpdate.getXCUserSecurityPreferencesID());
			dbConnection.executeUpdate(preferences);
		} else {
			dbConnection.executeInsert(preferences);
		}
	}

	/**
	 * Upserts the user preferences of one user. When the caller gives no preferences ID, the ID of
	 * the first stored row for that user is adopted, so repeated calls update one row instead of
	 * inserting duplicates.
	 */
	public void modifyUserPreferences(XCUserPreferences preferences) throws DBException, XCException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		if (preferences.getXCUserID() == null) {
			throw new XCException("You have to specify a XC_USER_ID for the preferences object.");
		}
		// The ID lookup runs only when the caller left the ID empty; a caller-supplied ID goes
		// straight to executeUpdate.
		if (preferences.getXCUserPreferencesID() == null) {
			XCUserPreferences preferencesQuery = new XCUserPreferences();
			preferencesQuery.setXCUserID(preferences.getXCUserID());
			Vector results = dbConnection.executeQuery(preferencesQuery);
			if (results.size() > 0) {
				XCUserPreferences tempPreferences = (XCUserPreferences) results.elementAt(0);
				preferences.setXCUserPreferencesID(tempPreferences.getXCUserPreferencesID());
			}
		}
		if (preferences.getXCUserPreferencesID() != null) {
			dbConnection.executeUpdate(preferences);
		} else {
			dbConnection.executeInsert(preferences);
		}
	}

	/**
	 * Returns the stored preferences or, when none exist or userID is null, an unsaved default
	 * whose locale comes from getUserLocale. The default is not inserted; modifyUserPreferences
	 * has to be called to persist it.
	 */
	public XCUserPreferences getUserPreferences(Long userID) throws DBException, XCException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		XCUserPreferences retPreferences = null;
		if (userID != null) {
			XCUserPreferences preferencesQuery = new XCUserPreferences();
			preferencesQuery.setXCUserID(userID);
			Vector results = dbConnection.executeQuery(preferencesQuery);
			if (results.size() > 0) {
				retPreferences = (XCUserPreferences) results.elementAt(0);
			}
		}
		if (retPreferences == null) {
			retPreferences = new XCUserPreferences();
			retPreferences.setXCUserID(userID);
			retPreferences.setLocaleCountryCode(getUserLocale().getCountry());
			retPreferences.setLocaleLanguageCode(getUserLocale().getLanguage());
		}
		return retPreferences;
	}

	/**
	 * No permission check is made here, unlike getUser; a missing ID raises
	 * NonexistentEntityException.
	 */
	public XCUser getGroup(Long groupID) throws XCException, PermissionDeniedException, NonexistentEntityException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser retGroup = getEntity(groupID, dbConnection);
			if (retGroup == null) {
				throw new NonexistentEntityException("Could not find Group with ID: " + groupID);
			}
			return retGroup;
		} catch (DBException e) {
			throw new XCException("An error occurred while retrieving the group with groupID: " + groupID, e);
		}
	}

	/**
	 * Company-wide mail settings, stored against the company's user ID.
	 */
	public XCUserEmailPreferences getEmailPreferences() throws XCException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		XCUserEmailPreferences preferencesQuery = new XCUserEmailPreferences();
		preferencesQuery.setXCUserID(getCompany().getXCUserID());
		Vector results = dbConnection.executeQuery(preferencesQuery);
		if (results.size() > 0) {
			return (XCUserEmailPreferences) (results.elementAt(0));
		}
		// When nothing is stored, the query object itself is returned, with only the user ID set;
		// its mail server is therefore empty, which sendNewUserTemplateEmail rejects.
		return preferencesQuery;
	}

	public void modifyEmailPreferences(XCUserEmailPreferences emailPreferences) throws XCException, DBException, PermissionDeniedException {
		// ASP installations never allow this, not even for administrators.
		if (isAspVersion()) {
			throw new PermissionDeniedException("You do not have permission to modify this setting.");
		}
		if (!isAdministrator()) {
			throw new PermissionDeniedException("This user does not have permission to update the company email preferences.");
		}
		if (emailPreferences.getXCUserID() == null) {
			emailPreferences.setXCUserID(getCompany().getXCUserID());
		}
		// A blank or whitespace-only server name is stored as null, so an unset and a cleared
		// server look the same to sendNewUserTemplateEmail.
		if (emailPreferences.getMailServer() != null && emailPreferences.getMailServer().trim().length() == 0) {
			emailPreferences.setMailServer(null);
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		// Insert or update is chosen only by whether the caller's object carries an ID; no lookup
		// is made by company.
		if (emailPreferences.getXCUserEmailPreferencesID() != null) {
			dbConnection.executeUpdate(emailPreferences);
		} else {
			dbConnection.executeInsert(emailPreferences);
		}
	}

	public void modifyDefaultClientPreferences(XCDefaultClientPreferences clientPreferences) throws XCException {
		try {
			// The ASP and administrator refusals are thrown inside the try, so callers receive
			// them wrapped in the XCException built in the catch below.
			if (isAspVersion()) {
				throw new PermissionDeniedException("You do not have permission to modify this setting.");
			}
			if (!isAdministrator()) {
				throw new PermissionDeniedException("This user does not have permission to update the company client preferences.");
			}
			if (clientPreferences.getXCUserID() == null) {
				clientPreferences.setXCUserID(getCompany().getXCUserID());
			}
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			// As with email preferences, a missing ID means insert; a second call without an ID
			// inserts another row.
			if (clientPreferences.getXCDefaultClientPreferencesID() == null) {
				dbConnection.executeInsert(clientPreferences);
			} else {
				dbConnection.executeUpdate(clientPreferences);
			}
		} catch (Exception e) {
			throw new XCException("An unexpected error occurred while modifying the default client preferences.", e);
		}
	}

	/**
	 * Saves changes to an existing user, group or company after a fixed run of checks: a name is
	 * required; the name must not belong to another entity of the same type; a group may not share
	 * the company's name, and the company may not share a group's name. It also needs Edit
	 * permission, with no administrator bypass here. Person users get their password passed
	 * through getUpdatedUserPassword, and a rename event is always queued after the update.
	 */
	protected void modifyEntity(XCUser entity, IDBConnection dbConnection) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException {
		try {
			if (entity.getUsername() == null || entity.getUsername().length() == 0) {
				throw new XCException("A name must be specified in order to create the " + entity.getUserTypeName());
			}
			XCUser duplicateEntity = getEntity(entity.getUsername(), entity.getUserTypeCode(), dbConnection);
			// The same ID is allowed, so saving an entity under its unchanged name does not count
			// as a duplicate.
			if (duplicateEntity != null && !duplicateEntity.getXCUserID().equals(entity.getXCUserID())) {
				throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " already exists with the specified name.  Please choose another name.");
			}
			// Compared ignoring case, so a group named "ACME" clashes with a company named "Acme".
			if (entity.isGroup() && getCompany().getUsername().equalsIgnoreCase(entity.getUsername())) {
				throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " cannot have the same name as the Company.");
			}
			if (entity.isCompany() && getEntity(entity.getUsername(), "G", dbConnection) != null) {
				throw new EntityAlreadyExistsException("The Company cannot have the same name as any Group");
			}
			// Done before the permission check, but nothing is written until every check has
			// passed.
			if (entity.getUserTypeCode().equals("P")) {
				entity.setPassword(getUpdatedUserPassword(entity, dbConnection));
			}
			if (!hasPermission(entity, SystemAction.Edit)) {
				throw new PermissionDeniedException("This user does not have permission to modify the " + entity.getUserTypeName() + ": " + entity.getUsername());
			}
			// The company is forced to the session's company, so an entity cannot be moved to
			// another company through this method.
			entity.setXCCompanyUserID(getCompany().getXCUserID());
			if (!entity.validateForUpdate()) {
				logger.debug(entity.getXMLString());
				throw new XCException("Could not validate the specified " + entity.getUserTypeName() + " for update.");
			}
			dbConnection.executeUpdate(entity);
			// Queued for every successful update, whether or not the name changed.
			EventProcessor.addEvent(UserEvent.getRenameEvent(entity));
		} catch (DBException e) {
			throw new XCException("An unexpected error occurred while modifying the entity: " + entity.getUsername(), e);
		}
	}

	/**
	 * Uses the connect welcome template; see sendNewUserTemplateEmail for the placeholders that
	 * get filled in.
	 */
	public void sendAddXCConnectUserEmail(XCUser newUser, String password) throws XCException, DBException {
		sendNewUserTemplateEmail(newUser, password, "new-xcconnect-user-email.html", "Welcome to XC Connect!");
	}

	public void sendAddXCVaultUserEmail(XCUser newUser, String password) throws XCException, DBException {
		sendNewUserTemplateEmail(newUser, password, "new-xcvault-user-email.html", "Welcome to XC Vault!");
	}

	public InetAddress getServerAddress() {
		InetAddress[] serverAddressList = null;
		InetAddress serverAddress = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		try {
			serverAddressList = InetAddress.getAllByName("localhost");

			for (int x = 0; x < serverAddressList.length; x++) {
				InetAddress currAddress = serverAddressList[x];
				if (!currAddress.getHostAddress().equals("127.0.0.1") && !currAddress.getHostName().equals("localhost") && !currAddress.getHostName().startsWith("0:0:0:0")
						&& (serverAddress == null || serverAddress.getHostAddress().equals("127.0.0.1"))) {
					serverAddress = currAddress;
				}
			}
		} catch (Exception e) {
			// Just ignore this...
		}
		return serverAddress;
	}

	/**
	 * Shared insert path for users, groups and companies; only administrators may use it. The
	 * checks match modifyEntity, except that any existing entity with the same name and type is a
	 * duplicate, because the new one has no ID yet.
	 */
	protected void createEntity(XCUser entity, IDBConnection dbConnection) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, DBException {
		if (!isAdministrator()) {
			throw new PermissionDeniedException("This user does not have permission to create other users.");
		}
		if (entity.getUserTypeCode() == null) {
			throw new XCException("A user type code must be specified to create a new entity.");
		}
		// The GUID is assigned before the duplicate checks, so a rejected entity still leaves the
		// caller's object holding a fresh GUID.
		entity.setGuid(GuidGenerator.getNext());

		XCUser duplicateEntity = getEntity(entity.getUsername(), entity.getUserTypeCode(), dbConnection);
		if (duplicateEntity != null) {
			throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " with the specified name already exists.  Please choose a different name.");
		}
		if (entity.isGroup() && getCompany().getUsername().equalsIgnoreCase(entity.getUsername())) {
			throw new EntityAlreadyExistsException("A " + entity.getUserTypeName() + " cannot have the same name as the Company.");
		}
		if (entity.isCompany() && getEntity(entity.getUsername(), "G", dbConnection) != null) {
			throw new EntityAlreadyExistsException("The Company cannot have the same name as any Group");
		}
		// For person users, the stored password is whatever getUpdatedUserPassword returns, not
		// the raw value the caller set.
		if (entity.getUserTypeCode().equals("P")) {
			entity.setPassword(getUpdatedUserPassword(entity, dbConnection));
		}
		entity.setXCCompanyUserID(getCompany().getXCUserID());
		if (!entity.validateForInsert()) {
			logger.debug("Could not validate for insert: " + entity.getXMLString());
			throw new XCException("Could not validate the specified entity for insert.");
		}
		dbConnection.executeInsert(entity);
		// The create event is queued only after the insert succeeds.
		EventProcessor.addEvent(UserEvent.getCreateEvent(entity));
	}

	/**
	 * This method allows you to create a new group.
	 * 
	 * @param groupToCreate
	 *            an XCUser object representing the group you want to create. A groupname must be specified in this object. The username field in the XCUser is used for the name of the group.
	 * @exception XCException
	 *                if a problem occurred while creating the group.
	 * @exception PermissionDeniedException
	 *                if the user does not have permission to create the group.
	 * @exception EntityAlreadyExistsException
	 *                if a group with that name already exists.
	 */
	public void createGroup(XCUser groupToCreate, IDBConnection dbConnection) throws XCException, PermissionDeniedException, NonexistentEntityException, EntityAlreadyExistsException, DBException {
		// Forces the group type, then applies all of createEntity's checks and exceptions.
		groupToCreate.setUserTypeCode("G");
		createEntity(groupToCreate, dbConnection);
	}

	/**
	 * This method allows you to create a new group.
	 * 
	 * @param groupToCreate
	 *            an XCUser object representing the group you want to create. A groupname must be specified in this object. The username field in the XCUser is used for the name of the group.
	 * @return false if the group could not be validated for insert, true if it was created.
	 * @exception XCException
	 *                if a problem occurred while creating the group.
	 * @exception PermissionDeniedException
	 *                if the user does not have permission to create the group.
	 * @exception EntityAlreadyExistsException
	 *                if a group with that name already exists.
	 */
	public boolean createGroup(XCUser groupToCreate) throws XCException, PermissionDeniedException, NonexistentEntityException, EntityAlreadyExistsException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			groupToCreate.setUserTypeCode("G");
			groupToCreate.setXCCompanyUserID(getCompany().getXCUserID());
			// Validation failure returns false before createEntity runs, so nothing is written.
			// createEntity validates again after setting the GUID, and there a failure throws
			// instead.
			if (!groupToCreate.validateForInsert()) {
				logger.debug("Could not validate for insert: " + groupToCreate.getXMLString());
				return false;
			} else {
				createEntity(groupToCreate, dbConnection);
				return true;
			}
		} catch (DBException e) {
			String errorMessage = "A database error occurred while trying to create the group: " + groupToCreate.getUsername();
			logger.debug(errorMessage, e);
			throw new XCException(errorMessage, e);
		}
	}

	/**
	 * Looks up the group by its current name and copies only the new name and modulesProvisioned
	 * onto it; memberships and other fields are left alone.
	 */
	public void modifyGroup(String groupName, XCUser modifiedGroup, IDBConnection dbConnection) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException {
		XCUser groupToModify = getEntity(groupName, "G", dbConnection);
		if (groupToModify == null) {
			throw new NonexistentEntityException("Could not find the group: " + groupName);
		}
		groupToModify.setUsername(modifiedGroup.getUsername());
		groupToModify.setModulesProvisioned(modifiedGroup.getModulesProvisioned());
		modifyEntity(groupToModify, dbConnection);
	}

	/**
	 * Saves the given object as is, so it must carry the group's ID for modifyEntity's duplicate
	 * check and update.
	 */
	public void modifyGroup(XCUser group) throws XCException, PermissionDeniedException, EntityAlreadyExistsException, NonexistentEntityException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			modifyEntity(group, dbConnection);
		} catch (DBException e) {
			throw new XCException("A database error occurred while modifying the group: " + group.getUsername(), e);
		}
	}

	/**
	 * Lookup is by name with type "G"; removal then follows removeEntity, memberships first and
	 * then soft delete.
	 */
	public void removeGroup(String groupName, IDBConnection dbConnection) throws PermissionDeniedException, NonexistentEntityException, XCException {
		XCUser groupToDelete = getEntity(groupName, "G", dbConnection);
		if (groupToDelete == null) {
			throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
		}
		removeEntity(groupToDelete, dbConnection);
	}

	public void removeGroup(XCUser groupToDelete) throws PermissionDeniedException, XCException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			removeEntity(groupToDelete, dbConnection);
		} catch (DBException e) {
			throw new XCException("An unexpected exception occurred while removing the group: " + groupToDelete, e);
		}
	}

	/**
	 * Replaces an entity's direct member list for one module and keeps group expansion in sync.
	 * userIDList and roleList are parallel lists of the same length. Suppose group A gets u1 and
	 * group B, where B holds u2 and u3 and has the Editor role in A. A then stores direct rows for
	 * u1 and B, plus rows for u2 and u3 with role Editor and nested user B, and A becomes type
	 * "E".
	 */
	public void modifyEntityMembership(XCUser entity, Vector userIDList, Vector roleList, String moduleTypeCode) throws PermissionDeniedException, NonexistentEntityException, XCException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			if (!hasPermission(entity, SystemAction.Edit) && !isAdministrator()) {
				throw new PermissionDeniedException("You do not have permission to modify the entity: " + entity.getUsername());
			}
			// First brings the direct, non-nested rows in line with the requested list; the
			// expansion below builds on those rows.
			updateMembershipListForEntity(entity, userIDList, roleList, moduleTypeCode, null, dbConnection);
			Vector userResults;
			int x;
			// Only plain and extended groups can contain other groups; users and the company skip
			// the expansion.
			if (entity.getUserTypeCode().equals("G") || entity.getUserTypeCode().equals("E")) {
				// Now we need to update these membership entries for all
				// users...
				StringBuffer userQuery = new StringBuffer("Select * from xc_user where xc_user_id in (");
				boolean first = true;
				for (x = 0; x < userIDList.size(); x++) {
					Long currUserID = (Long) userIDList.elementAt(x);
					if (!first) {
						userQuery.append(", ");
					}
					first = false;
					userQuery.append(currUserID);
				}
				userQuery.append(") and deleted_flag = 0 order by username");
				// An empty list skips the query, which would otherwise contain an empty IN list;
				// the IDs are joined straight into the SQL text.
				userResults = userIDList.size() == 0 ? new Vector() : dbConnection.executeQuery(userQuery.toString(), new XCUser());
				boolean foundGroup = false;
				StringBuffer subEntityUserList = new StringBuffer();
				for (x = 0; x < userResults.size(); x++) {
					XCUser currUser = (XCUser) userResults.elementAt(x);
					// Only plain groups among the members are expanded; an extended group added as
					// a member gets no nested rows here.
					if (currUser.getUserTypeCode().equals("G")) {
						UserRole currGroupRole = null;
						// The sub-group's own role in this entity is given to each of its members,
						// so their access through the entity follows that role.
						XCMembership groupMembership = getEntityMembership(entity, currUser, moduleTypeCode, dbConnection);
						currGroupRole = UserRole.getRoleByID(groupMembership.getXCRoleID());
						if (subEntityUserList.length() > 0) {
							subEntityUserList.append(", ");
						}
						subEntityUserList.append(currUser.getXCUserID());
						foundGroup = true;
						Vector subEntityMemberships = getMembershipListOfEntity(currUser, moduleTypeCode, false, dbConnection);
						Vector subUserIDList = new Vector();
						Vector subRoleList = new Vector();
						for (int y = 0; y < subEntityMemberships.size(); y++) {
							XCMembership currSubMembership = (XCMembership) subEntityMemberships.elementAt(y);
							subUserIDList.add(currSubMembership.getXCUserID());
							subRoleList.add(currGroupRole);
						}
						// Called with the sub-group's ID as the expansion ID, so only rows nested
						// under that sub-group are matched, added or removed.
						updateMembershipListForEntity(entity, subUserIDList, subRoleList, moduleTypeCode, currUser.getXCUserID(), dbConnection);
					}
				}

				// Clears nested rows coming from groups that are no longer members. With no member
				// groups, every nested row of the entity is deleted.
				StringBuffer nestedMembershipDeleteStatement = new StringBuffer("Delete from xc_membership where xc_entity_user_id = " + entity.getXCUserID());
				if (subEntityUserList.length() > 0) {
					nestedMembershipDeleteStatement.append(" and nested_user_id not in (" + subEntityUserList.toString() + ")");
				} else {
					nestedMembershipDeleteStatement.append(" and nested_user_id is not NULL ");
				}
				dbConnection.executeStatement(nestedMembershipDeleteStatement.toString());

				// The type code records whether a group contains other groups: "G" becomes "E"
				// when a member group was found, and "E" turns back into "G" when none remain.
				if (foundGroup && entity.getUserTypeCode().equals("G")) {
					entity.setUserTypeCode("E");
					dbConnection.executeUpdate(entity);
				} else if (!foundGroup && entity.getUserTypeCode().equals("E")) {
					entity.setUserTypeCode("G");
					dbConnection.executeUpdate(entity);
				}
			}

			// Runs only for entities that ended up as plain groups, so a group just turned into
			// "E" is not pushed upward here.
			if (entity.getUserTypeCode().equals("G")) {
				Vector entityList = new Vector();
				Vector membershipList = new Vector();
				// Fills two parallel lists: the entities this group belongs to, and the membership
				// row for each.
				getEntityMembershipList(entity, entityList, membershipList, moduleTypeCode, false, dbConnection);
				for (x = 0; x < entityList.size(); x++) {
					XCUser currEntity = (XCUser) entityList.elementAt(x);
					XCMembership currMembership = (XCMembership) membershipList.elementAt(x);
					Vector groupRoleList = new Vector();
					// Every member gets the role this group holds in the container, one entry per
					// ID, so the list lines up with userIDList.
					for (int y = 0; y < userIDList.size(); y++) {
						groupRoleList.add(UserRole.getRoleByID(currMembership.getXCRoleID()));
					}
					// Only extended containers store expanded rows, so plain containers are
					// skipped; the expansion goes one level up and no further.
					if (currEntity.getUserTypeCode().equals("E")) {
						updateMembershipListForEntity(currEntity, userIDList, groupRoleList, moduleTypeCode, entity.getXCUserID(), dbConnection);
					}
				}
			}

		} catch (DBException e) {
			String errorMessage = "A database error occurred while trying to modify the membership of entity: " + entity.getUsername() + ".";
			logger.error(errorMessage, e);
			throw new XCException(errorMessage, e);
		}
	}

	/**
	 * Restores soft-deleted calendar events, tasks and contacts owned by the entity and returns
	 * how many rows were restored across the three tables. With numberOfDays set, only rows last
	 * modified within that many days before now are restored; null restores every deleted row.
	 * Restored rows get fresh modification times and are marked as last modified by the company.
	 */
	public int recoverXCConnectData(Long entityID, Long numberOfDays) throws PermissionDeniedException, NonexistentEntityException, XCException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser entity = getEntity(entityID, dbConnection);
			// Exceptions thrown inside this try block, including this permission denial, are
			// caught below and rewrapped as XCException.
			if (!hasPermission(entity, SystemAction.Edit) && !isAdministrator()) {
				throw new PermissionDeniedException("This user does not have permission to recover data for the entity: " + entity.getDisplayName());
			}
			StringBuffer baseStatement = new StringBuffer();

			GregorianCalendar currentDate = new GregorianCalendar();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Timestamps are written and compared as GMT strings in "yyyy-MM-dd HH:mm:ss" form, so
			// the stored modification dates must use the same zone and format.
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			baseStatement.append("set system_modification_date = '" + dateFormat.format(currentDate.getTime()) + "'");
			baseStatement.append(", client_modification_date = '" + dateFormat.format(currentDate.getTime()) + "'");
			baseStatement.append(", deleted_flag = 0");
			baseStatement.append(", last_modified_by_user_id = " + getCompany().getXCUserID());
			baseStatement.append(", last_modified_by_client_instance_id = NULL");
			// Only rows still flagged deleted are touched, so rows that are already live are not
			// counted.
			baseStatement.append(" where xc_user_id = " + entity.getXCUserID() + " and deleted_flag = 1");
			int rowsUpdated = 0;
			if (numberOfDays != null) {
				GregorianCalendar lastModifiedDate = new GregorianCalendar();
				// A cutoff of now minus N days: with numberOfDays 7, only rows whose system
				// modification date is after that moment are restored.
				lastModifiedDate.add(Calendar.DAY_OF_YEAR, (int) (numberOfDays * -1));
				baseStatement.append(" and system_modification_date > '" + dateFormat.format(lastModifiedDate.getTime()) + "'");
			}
			// The same SET and WHERE clause is reused on each table, and the counts are added up.
			StringBuffer currentStatement = new StringBuffer("update xc_calendar_event ");
			currentStatement.append(baseStatement.toString());
			rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

			currentStatement = new StringBuffer("update xc_task ");
			currentStatement.append(baseStatement.toString());
			rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

			currentStatement = new StringBuffer("update xc_contact ");
			currentStatement.append(baseStatement.toString());
			rowsUpdated += dbConnection.executeStatement(currentStatement.toString());

			// WebItemUpdater is queued only when something was restored.
			if (rowsUpdated > 0) {
				EventProcessor.addEvent(new WebItemUpdater());
			}

			return rowsUpdated;
		} catch (Exception e) {
			throw new XCException("A database error occurred while trying to recover the XC Connect data.", e);
		}
	}

	/**
	 * Makes one entity's stored, non-admin-defined membership rows for a module match a desired
	 * list, and returns nothing. A null expansionUserID means direct members; a non-null ID means
	 * rows expanded from that sub-group. Matching is by member ID: a role that differs is updated,
	 * a missing member is inserted, and leftover rows are deleted. For example, stored [u1 Viewer,
	 * u2 Editor] with desired [u1 Editor, u3 Viewer] updates u1, inserts u3 and deletes u2.
	 */
	private void updateMembershipListForEntity(XCUser entity, Vector membershipUserIDList, Vector roleList, String moduleTypeCode, Long expansionUserID, IDBConnection dbConnection) throws DBException {
		XCMembership membershipQuery = new XCMembership();
		membershipQuery.setXCEntityUserID(entity.getXCUserID());
		// Rows with a non-zero admin-defined flag are never loaded, so this sync leaves them
		// untouched.
		membershipQuery.setAdminDefined(new Long(0));
		membershipQuery.setModuleTypeCode(moduleTypeCode);

		if (expansionUserID != null) {
			membershipQuery.setNestedUserID(expansionUserID);
		}
		Vector membershipResults = dbConnection.executeQuery(membershipQuery);
		for (int x = 0; x < membershipUserIDList.size(); x++) {
			boolean found = false;
			Long membershipUserID = (Long) membershipUserIDList.elementAt(x);
			// roleList must have at least as many elements as membershipUserIDList, otherwise
			// elementAt throws.
			UserRole currRole = (UserRole) roleList.elementAt(x);
			for (int y = 0; !found && y < membershipResults.size(); y++) {
				XCMembership currMembership = (XCMembership) membershipResults.elementAt(y);
				// Rows nested under another source are dropped from the working list rather than
				// matched, so a direct member and an expanded copy of the same user do not stand
				// in for each other. Such rows are only dropped when a scan passes over them; any
				// still left after the last desired ID, for example when the desired list is
				// empty, reach the delete loop below.
				if ((currMembership.getNestedUserID() != null && expansionUserID == null) || (currMembership.getNestedUserID() != null && expansionUserID != null && !currMembership.getNestedUserID().equals(expansionUserID))) {
					membershipResults.remove(y);
					y--;
				} else if (currMembership.getXCUserID().equals(membershipUserID)) {
					if (!currMembership.getXCRoleID().equals(currRole.getXCRoleID())) {
						currMembership.setXCRoleID(currRole.getXCRoleID());
						dbConnection.executeUpdate(currMembership);
					} else {
						logger.debug("Roles did match...");
					}
					found = true;
					membershipResults.remove(y);
				}
			}
			// New rows carry the same module, admin-defined 0 and nested ID that the query used,
			// so the next sync finds them.
			if (!found) {
				XCMembership newMembership = new XCMembership();
				newMembership.setXCUserID(membershipUserID);
				newMembership.setXCRoleID(currRole.getXCRoleID());
				newMembership.setXCEntityUserID(entity.getXCUserID());
				newMembership.setModuleTypeCode(moduleTypeCode);
				newMembership.setAdminDefined(new Long(0));
				if (expansionUserID != null) {
					newMembership.setNestedUserID(expansionUserID);
				}
				dbConnection.executeInsert(newMembership);
			}
		}

		// Existing memberships that are not in the new list are removed.
		while (membershipResults.size() > 0) {
			XCMembership currMembership = (XCMembership) membershipResults.remove(0);
			dbConnection.executeDelete(currMembership);
		}
	}

	/**
	 * This method removes all members from the entity.
	 * 
	 * @param targetEntity
	 *            the entity whose members are removed.
	 * @exception XCException
	 *                if a problem occurred while removing the members.
	 * @exception PermissionDeniedException
	 *                if you user does not have permission to modify the entity.
	 */
	private void removeAllUsersFromEntity(XCUser targetEntity, IDBConnection dbConnection) throws XCException, PermissionDeniedException {
		// Clears every member of the entity and the rows that those members got by expansion
		// through it. Edit permission is required, with no administrator bypass.
		try {
			if (!hasPermission(targetEntity, SystemAction.Edit)) {
				throw new PermissionDeniedException("User does not have permission to remove the members from the group: " + targetEntity.getUsername());
			}

			XCMembership entityMembership = new XCMembership();
			entityMembership.setXCEntityUserID(targetEntity.getXCUserID());
			// The member rows are read before the delete so their member IDs are still known for
			// the nested cleanup.
			Vector results = dbConnection.executeQuery(entityMembership);
			dbConnection.executeDeleteMultiple(entityMembership);

			StringBuffer entityIDList = new StringBuffer();
			for (int x = 0; x < results.size(); x++) {
				XCMembership currMembership = (XCMembership) results.elementAt(x);
				if (entityIDList.length() > 0) {
					entityIDList.append(", ");
				}
				entityIDList.append(currMembership.getXCUserID());
			}

			if (entityIDList.length() > 0) {
				// Deletes rows elsewhere whose nested source is this entity, for the members just
				// removed; it is skipped when there were no members, which also avoids an empty IN
				// list.
				dbConnection.executeStatement("Delete from xc_membership where xc_user_id in (" + entityIDList.toString() + ") and nested_user_id = " + targetEntity.getXCUserID());
			}

		} catch (DBException e) {
			String errorMessage = "A database exception occurred while trying to remove all users from the group: " + targetEntity.getUsername();
			logger.debug(errorMessage, e);
			throw new XCException(errorMessage, e);
		}
	}

	/**
	 * This method allows you to modify the membership entry for a particular user. If the specified role is not found, an exception is thrown. If the specified user does not have a membership entry in the
	 * company it is assumed that a new membership entry needs to be created.
	 * 
	 * @param username
	 *            the username of the user to modify.
	 * @param roleName
	 *            the name of the new role to set. If the role name doesn't match an existing role an exception is thrown.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 * @exception NonexistentEntityException
	 *                if the target user can not be found.
	 */
	public void modifyCompanyMembership(String username, String roleName) throws XCException, PermissionDeniedException, NonexistentEntityException, DBException {
		// Uses a connection from XCDatabaseManager; the three-argument form does the work.
		modifyCompanyMembership(username, roleName, XCDatabaseManager.getConnection());
	}

	/**
	 * This method allows you to modify the membership entry for a particular user. If the specified role is not found, an exception is thrown. If the specified user does not have a membership entry in the
	 * company it is assumed that a new membership entry needs to be created.
	 * 
	 * @param username
	 *            the username of the user to modify.
	 * @param roleName
	 *            the name of the new role to set. If the role name doesn't match an existing role an exception is thrown.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 * @exception NonexistentEntityException
	 *                if the target user can not be found.
	 */
	public void modifyCompanyMembership(String username, String roleName, IDBConnection dbConnection) throws XCException, PermissionDeniedException, NonexistentEntityException, DBException {
		// Only person users can be added this way; the role is then set on the company itself
		// through addUserToEntity, with no permission check in this method.
		XCUser userToModify = getEntity(username, "P", dbConnection);
		if (userToModify == null) {
			throw new NonexistentEntityException("Could not find user with email: " + username);
		}
		XCUser company = getCompany();
		addUserToEntity(company, userToModify, roleName, dbConnection);
	}

	/**
	 * This method allows you to add a user to a particular group within a company. If the specified role is not found, an exception is thrown. If the specified group or user is not part of the company an
	 * NonexistentEntityException is thrown.
	 * 
	 * @param username
	 *            the username of the user to modify.
	 * @param groupName
	 *            the name of the target group.
	 * @param roleLevel
	 *            the name of the new role to set. If the role name doesn't match an existing role an exception is thrown.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 * @exception PermissionDeniedException
	 *                if the current user does not have permission to modify the target group.
	 * @exception NonexistentEntityException
	 *                if the specified group or user doesn't exist within the company.
	 */
	public void addUserToGroup(String username, String groupName, String roleLevel, IDBConnection dbConnection) throws NonexistentEntityException, XCException, PermissionDeniedException, DBException {
		// Both entities are resolved before the permission check, so a missing group or user is
		// reported even to callers who may not edit the group.
		XCUser group = getEntity(groupName, "G", dbConnection);
		if (group == null) {
			throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
		}
		XCUser userToAdd = getEntity(username, "P", dbConnection);
		if (userToAdd == null) {
			throw new NonexistentEntityException("The user: " + username + " does not exist.");
		}
		// Edit permission on the group or the administrator role is enough.
		if (!hasPermission(group, SystemAction.Edit) && !isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to modify the group: " + group.getUsername());
		}
		addUserToEntity(group, userToAdd, roleLevel, dbConnection);
	}

	/**
	 * This method allows you to add a user to a particular group within a company. If the specified role is not found, an exception is thrown.
	 * 
	 * @param user
	 *            the user to add.
	 * @param group
	 *            the target group.
	 * @param roleLevel
	 *            the name of the new role to set. If the role name doesn't match an existing role an exception is thrown.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 * @exception PermissionDeniedException
	 *                if the current user does not have permission to modify the target group.
	 */
	public void addUserToGroup(XCUser user, XCUser group, String roleLevel) throws NonexistentEntityException, XCException, PermissionDeniedException, DBException {
		// Checked before a connection is taken; the objects are used as given, without looking
		// them up again by name.
		if (!hasPermission(group, SystemAction.Edit) && !isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to modify the group: " + group.getUsername());
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		addUserToEntity(group, user, roleLevel, dbConnection);
	}

	/**
	 * This method allows you to modify the membership entry for a particular user. If the specified role is not found, an exception is thrown. If the specified user does not have a membership entry in the
	 * entity it is assumed that a new membership entry needs to be created.
	 * 
	 * @param targetEntity
	 *            the entity the user is added to.
	 * @param userToAdd
	 *            the user to add.
	 * @param roleLevel
	 *            the name of the new role to set. If the role name doesn't match an existing role an exception is thrown.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 */
	private void addUserToEntity(XCUser targetEntity, XCUser userToAdd, String roleLevel, IDBConnection dbConnection) throws NonexistentEntityException, XCException, DBException {
		// Creates or updates the single membership row linking the user to the entity, without a
		// module code. The role name is resolved first, and a database failure there becomes an
		// XCException naming the role. An existing row with the same role is left alone, so repeat
		// calls write nothing.
		UserRole targetRole = null;
		try {
			targetRole = UserRole.getRoleByName(roleLevel);
		} catch (DBException e) {
			throw new XCException("Could not find role: " + roleLevel, e);
		}
		XCMembership entityMembership = getEntityMembership(targetEntity, userToAdd, null, dbConnection);
		if (entityMembership == null) {
			entityMembership = new XCMembership();
			entityMembership.setXCEntityUserID(targetEntity.getXCUserID());
			entityMembership.setXCUserID(userToAdd.getXCUserID());
			entityMembership.setXCRoleID(targetRole.getXCRoleID());
			// New rows get only entity, user and role; module type and admin-defined stay unset.
			dbConnection.executeInsert(entityMembership);
		} else if (!entityMembership.getXCRoleID().equals(targetRole.getXCRoleID())) {
			entityMembership.setXCRoleID(targetRole.getXCRoleID());
			dbConnection.executeUpdate(entityMembership);
		}
	}

	/**
	 * This method allows you to remove a user from a group in the company.
	 * 
	 * @param username
	 *            the username of the user.
	 * @param groupName
	 *            the name of the target group.
	 * @exception XCException
	 *                if an error occurs updating the membership entry.
	 * @exception PermissionDeniedException
	 *                if the current user does not have permission to modify the target group.
	 * @exception NonexistentEntityException
	 *                if the specified group or user doesn't exist within the company.
	 */
	public void removeUserFromGroup(String username, String groupName, IDBConnection dbConnection) throws NonexistentEntityException, XCException, PermissionDeniedException {
		try {
			XCUser groupQuery = new XCUser();
			groupQuery.setUsername(groupName);
			groupQuery.setUserTypeCode("G");
			groupQuery.setDeletedFlag(new Long(0));
			// Unlike getEntity by name, this lookup filters explicitly on company and deleted
			// flag, and uses the first matching group.
			groupQuery.setXCCompanyUserID(getCompany().getXCUserID());
			Vector groupResults = dbConnection.executeQuery(groupQuery);
			if (groupResults.size() == 0) {
				throw new NonexistentEntityException("The group: " + groupName + " does not exist.");
			}
			XCUser group = (XCUser) groupResults.elementAt(0);
			XCUser userToRemove = getEntity(username, "P", dbConnection);
			if (userToRemove == null) {
				throw new NonexistentEntityException("The user: " + username + " does not exist.");
			}
			if (!hasPermission(group, SystemAction.Edit) && !isAdministrator()) {
				throw new PermissionDeniedException("You do not have permission to modify the group: " + group.getUsername());
			}
			removeUserFromEntity(group, userToRemove, dbConnection);
		} catch (DBException e) {
			String errorMessage = "A database error occurred while trying to modify the membership of group: " + groupName + ".";
			logger.error(errorMessage, e);
			throw new XCException(errorMessage, e);
		}
	}

	/**
	 * This method removes the membership of a specific user in the given entity. Nothing happens if there is no such membership.
	 * 
	 * @param targetEntity
	 *            the entity the user is removed from.
	 * @param userToRemove
	 *            the user to remove.
	 * @exception XCException
	 *                if an error occurs removing the membership entry.
	 */
	protected void removeUserFromEntity(XCUser targetEntity, XCUser userToRemove, IDBConnection dbConnection) throws NonexistentEntityException, XCException, DBException {
		// Looks up the membership without a module code and deletes only that one row; nested rows
		// derived from it are left in place.
		XCMembership entityMembership = getEntityMembership(targetEntity, userToRemove, null, dbConnection);
		if (entityMembership != null) {
			dbConnection.executeDelete(entityMembership);
		}
	}

	/**
	 * The username of the admin user that recoverAdminUser recreates.
	 */
	static final String RECOVERED_ADMIN_USERNAME = "admin@vendor.example";

	/**
	 * This method recreates the admin user with the specified password and makes it an administrator of the company.
	 */
	static void recoverAdminUser(String newAdminPassword) throws XCException {
		// Rebuilds the recovery admin account and its administrator membership, creating the
		// company row if none exists. It is static, so it needs no logged-in session. Every step
		// either updates an existing row or inserts a new one, so running it again repairs rather
		// than duplicates. Any failure is wrapped in one XCException.
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			XCUser companyQuery = new XCUser();
			companyQuery.setUserTypeCode("C");
			// Takes the first company row of any company, with no other filter.
			Vector results = dbConnection.executeQuery(companyQuery);
			XCUser companyUser = new XCUser();
			if (results.size() == 0) {
				companyUser = new XCUser();
				companyUser.setUsername("Vendor");
				companyUser.setGuid(GuidGenerator.getNext());
				// A brand-new company starts with company ID 0, and the insert below points the ID
				// at itself.
				companyUser.setXCCompanyUserID(new Long(0));
			} else {
				companyUser = (XCUser) results.elementAt(0);
			}
			companyUser.setUserTypeCode("C");
			companyUser.setDeletedFlag(new Long(0));
			// The insert assigns the ID; the company ID is then set to the company's own ID, and
			// the update that follows stores that self-reference.
			if (companyUser.getXCUserID() == null) {
				dbConnection.executeInsert(companyUser);
				companyUser.setXCCompanyUserID(companyUser.getXCUserID());
			}
			dbConnection.executeUpdate(companyUser);

			XCUser userQuery = new XCUser();
			// Matches the lowercased stored username against the constant across all companies, so
			// an existing admin row is reused wherever it lives.
			StringBuffer userQueryString = new StringBuffer("select * from xc_user where lower(username) = '" + RECOVERED_ADMIN_USERNAME + "'");
			results = dbConnection.executeQuery(userQueryString.toString(), userQuery);
			XCUser adminUser = null;
			if (results.size() == 0) {
				adminUser = new XCUser();
				adminUser.setUsername(RECOVERED_ADMIN_USERNAME);
				adminUser.setGuid(GuidGenerator.getNext());
			} else {
				adminUser = (XCUser) results.elementAt(0);
				// Extra matches are deleted outright rather than soft-deleted, leaving exactly one
				// admin row to update.
				if (results.size() > 1) {
					// If we have more than one admin user, let's remove the
					// extra ones...
					for (int x = 1; x < results.size(); x++) {
						XCUser extraAdminUser = (XCUser) results.elementAt(x);
						dbConnection.executeDelete(extraAdminUser);
					}
				}
			}
			adminUser.setFirstName("Admin");
			adminUser.setLastName("Vendor");
			adminUser.setDeletedFlag(new Long(0));
			adminUser.setUserTypeCode("P");
			adminUser.setXCCompanyUserID(companyUser.getXCUserID());
			// The password is encrypted with the username as one input, so the username must be
			// set first.
			adminUser.setPassword(getEncryptedPassword(adminUser.getUsername(), newAdminPassword));
			// A null ID means the user row is new and is inserted; an existing row is updated.
			if (adminUser.getXCUserID() == null) {
				dbConnection.executeInsert(adminUser);
			} else {
				dbConnection.executeUpdate(adminUser);
			}

			// The membership is looked up by user and company only, so any existing link is reused
			// and its role is overwritten below.
			XCMembership membershipQuery = new XCMembership();
			membershipQuery.setXCUserID(adminUser.getXCUserID());
			membershipQuery.setXCEntityUserID(companyUser.getXCUserID());
			results = dbConnection.executeQuery(membershipQuery);
			XCMembership adminMembership = null;
			if (results.size() == 0) {
				adminMembership = new XCMembership();
				adminMembership.setXCUserID(adminUser.getXCUserID());
				adminMembership.setXCEntityUserID(companyUser.getXCUserID());
			} else {
				adminMembership = (XCMembership) results.elementAt(0);
			}
			// Administrator is looked up by role name; an existing membership with another role is
			// raised to Administrator.
			adminMembership.setXCRoleID(UserRole.getRoleByName("Administrator").getXCRoleID());
			if (adminMembership.getXCMembershipID() == null) {
				dbConnection.executeInsert(adminMembership);
			} else {
				dbConnection.executeUpdate(adminMembership);
			}
		} catch (Exception e) {
			throw new XCException("A failure occurred while trying to recover the admin user.", e);
		}
	}

	/**
	 * This method allows you to add a connector server
	 */
	public void createConnectorServer(ConnectorExternalServer connectorServer) throws XCException, PermissionDeniedException, DBException {
		// Administrator only. The server is tied to the session's company, and unset deleted and
		// enabled flags default to not deleted and enabled.
		if (!isAdministrator()) {
			throw new PermissionDeniedException("This user does not have permission to add a connector server");
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		connectorServer.setXCCompanyUserID(getCompany().getXCUserID());
		if (connectorServer.getDeletedFlag() == null) {
			connectorServer.setDeletedFlag(new Long(0));
		}
		if (connectorServer.getEnabled() == null) {
			connectorServer.setEnabled(new Long(1));
		}
		dbConnection.executeInsert(connectorServer);
	}

	/**
	 * This method allows you to modify a connector server
	 */
	public void modifyConnectorServer(ConnectorExternalServer connectorServer) throws XCException, PermissionDeniedException, DBException {
		// Same defaults as createConnectorServer, but the row is updated, so the object must carry
		// its server ID. The message reuses the "add" wording.
		if (!isAdministrator()) {
			throw new PermissionDeniedException("This user does not have permission to add a connector server");
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		connectorServer.setXCCompanyUserID(getCompany().getXCUserID());
		if (connectorServer.getDeletedFlag() == null) {
			connectorServer.setDeletedFlag(new Long(0));
		}
		if (connectorServer.getEnabled() == null) {
			connectorServer.setEnabled(new Long(1));
		}
		dbConnection.executeUpdate(connectorServer);
	}

	/**
	 * This method allows you to retrieve the list of enabled, not deleted connector servers for a company.
	 * 
	 * @return a list of connector servers.
	 */
	public Vector getConnectorServerList() throws XCException, PermissionDeniedException, DBException {
		// Only enabled, non-deleted servers of the session's company are listed; disabled ones are
		// hidden too.
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorExternalServer serverQuery = new ConnectorExternalServer();
		serverQuery.setXCCompanyUserID(getCompany().getXCUserID());
		serverQuery.setDeletedFlag(new Long(0));
		serverQuery.setEnabled(new Long(1));
		return dbConnection.executeQuery(serverQuery);
	}

	/**
	 * Lookup by ID alone, with no company or permission filter; returns null when no row matches.
	 */
	public ConnectorExternalServer getConnectorServerByID(Long serverID) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorExternalServer serverQuery = new ConnectorExternalServer();
		serverQuery.setXCConnectorServerID(serverID);
		Vector results = dbConnection.executeQuery(serverQuery);
		if (results.size() > 0) {
			return (ConnectorExternalServer) results.elementAt(0);
		}
		return null;
	}

	/**
	 * Soft-deletes by setting the deleted flag; an unknown ID does nothing and raises no error.
	 */
	public void removeConnectorServerByID(Long serverID) throws XCException, PermissionDeniedException, DBException {
		if (!isAdministrator()) {
			throw new PermissionDeniedException("This user does not have permission to remove a connector server.");
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorExternalServer serverQuery = new ConnectorExternalServer();
		serverQuery.setXCConnectorServerID(serverID);
		Vector results = dbConnection.executeQuery(serverQuery);
		if (results.size() > 0) {
			ConnectorExternalServer connectorServer = (ConnectorExternalServer) results.elementAt(0);
			connectorServer.setDeletedFlag(new Long(1));
			dbConnection.executeUpdate(connectorServer);
		}
	}

	/**
	 * Connector accounts belong to the session's user, not the company; all account methods filter
	 * on getUserID().
	 */
	public Vector getConnectorAccountList() throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorAccount accountQuery = new ConnectorAccount();
		accountQuery.setXCUserID(getUserID());
		return dbConnection.executeQuery(accountQuery);
	}

	/**
	 * The owner is overwritten with the session user, whatever the caller set.
	 */
	public void createConnectorAccount(ConnectorAccount connectorAccount) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		connectorAccount.setXCUserID(getUserID());
		dbConnection.executeInsert(connectorAccount);
	}

	public void modifyConnectorAccount(ConnectorAccount connectorAccount) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorAccount accountQuery = new ConnectorAccount();
		accountQuery.setXCConnectorAccountID(connectorAccount.getXCConnectorAccountID());
		accountQuery.setXCUserID(getUserID());
		// Ownership check: the account ID must exist for this user. A null ID or another user's ID
		// is reported as a permission denial, not as a missing row.
		if (connectorAccount.getXCConnectorAccountID() == null || dbConnection.executeQuery(accountQuery).size() == 0) {
			throw new PermissionDeniedException("You do not have permission to modify this connector account.");
		}
		connectorAccount.setXCUserID(getUserID());
		dbConnection.executeUpdate(connectorAccount);
	}

	public void removeConnectorAccount(Long connectorAccountID) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorAccount accountQuery = new ConnectorAccount();
		accountQuery.setXCConnectorAccountID(connectorAccountID);
		accountQuery.setXCUserID(getUserID());
		if (connectorAccountID == null || dbConnection.executeQuery(accountQuery).size() == 0) {
			throw new PermissionDeniedException("You do not have permission to remove this connector account.");
		}
		// The delete uses the ID alone, which is enough after the ownership check above.
		ConnectorAccount connectorAccount = new ConnectorAccount();
		connectorAccount.setXCConnectorAccountID(connectorAccountID);
		dbConnection.executeDelete(connectorAccount);
	}

	/**
	 * Lists only the session user's folder connections.
	 */
	public Vector getFolderConnectionList() throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorFolderConnection folderConnectionQuery = new ConnectorFolderConnection();
		folderConnectionQuery.setXCUserID(getUserID());
		return dbConnection.executeQuery(folderConnectionQuery);
	}

	/**
	 * Filtering on both user and ID makes a foreign ID look missing, and the modify and remove
	 * methods rely on this as their ownership check.
	 */
	public ConnectorFolderConnection getFolderConnectionByID(Long connectionID) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorFolderConnection folderConnectionQuery = new ConnectorFolderConnection();
		folderConnectionQuery.setXCUserID(getUserID());
		folderConnectionQuery.setXCConnectorFolderConnectionID(connectionID);
		Vector results = dbConnection.executeQuery(folderConnectionQuery);
		if (results.size() > 0) {
			return (ConnectorFolderConnection) results.elementAt(0);
		}
		return null;
	}

	public void createFolderConnection(ConnectorFolderConnection folderConnection) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		folderConnection.setXCUserID(getUserID());
		dbConnection.executeInsert(folderConnection);
	}

	public void modifyFolderConnection(ConnectorFolderConnection folderConnection) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		// A null ID or a connection owned by someone else is refused before any write.
		if (folderConnection.getXCConnectorFolderConnectionID() == null || getFolderConnectionByID(folderConnection.getXCConnectorFolderConnectionID()) == null) {
			throw new PermissionDeniedException("You do not have permission to modify this folder connection.");
		}
		folderConnection.setXCUserID(getUserID());
		dbConnection.executeUpdate(folderConnection);
	}

	public void removeFolderConnection(Long folderConnectionID) throws XCException, PermissionDeniedException, DBException {
		// A null ID returns quietly, while an ID the user does not own throws.
		if (folderConnectionID == null) {
			return;
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		if (getFolderConnectionByID(folderConnectionID) == null) {
			throw new PermissionDeniedException("You do not have permission to remove this folder connection.");
		}
		// The connection's error rows are deleted before the connection itself.
		ConnectorError connectorErrorQuery = new ConnectorError();
		connectorErrorQuery.setXCConnectorFolderConnectionID(folderConnectionID);
		dbConnection.executeDeleteMultiple(connectorErrorQuery);

		ConnectorFolderConnection folderConnection = new ConnectorFolderConnection();
		folderConnection.setXCConnectorFolderConnectionID(folderConnectionID);
		dbConnection.executeDelete(folderConnection);
	}

	/**
	 * errorLimit is passed to the query to cap the number of error rows returned; the lookup uses
	 * only the connection's ID.
	 */
	public Vector getFolderConnectionErrorList(ConnectorFolderConnection folderConnection, int errorLimit) throws XCException, PermissionDeniedException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		ConnectorError connectorError = new ConnectorError();
		connectorError.setXCConnectorFolderConnectionID(folderConnection.getXCConnectorFolderConnectionID());
		return dbConnection.executeQuery(connectorError, errorLimit);
	}

	/**
	 * Administrator only; the session is passed along to XCServer.restartServer.
	 */
	public void restartServer() throws XCException, PermissionDeniedException {
		if (!isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to restart the server.");
		}
		XCServer.restartServer(this);
	}

	/**
	 * Administrator only; the session is passed along to XCServer.stopServer.
	 */
	public void stopServer() throws XCException, PermissionDeniedException {
		if (!isAdministrator()) {
			throw new PermissionDeniedException("You do not have permission to stop the server.");
		}
		XCServer.stopServer(this);
	}

	/**
	 * No permission check; any session may ask.
	 */
	public boolean serverIsListening() throws XCException {
		return XCServer.serverIsListening();
	}

	/**
	 * Fills an HTML welcome template and queues it on EventProcessor as an email to the new user,
	 * using the company mail settings. The server address is chosen in order: the default client
	 * preferences, then getServerAddress, then a literal placeholder. A null password also becomes
	 * a placeholder. The template values are USER_EMAIL, USER_PASSWORD, WEB_SERVER and
	 * SERVER_ADDRESS.
	 */
	private void sendNewUserTemplateEmail(XCUser newUser, String password, String templateName, String subject) throws XCException, DBException {
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		XCDefaultClientPreferences defaultClientPreferences = getDefaultClientPreferences();
		XCUserEmailPreferences emailPreferences = getEmailPreferences();
		GeneralProperties generalProperties = GeneralProperties.getProperties();
		// Checked before the template is loaded, so a company without a mail server gets this
		// message, not a template error.
		if (emailPreferences.getMailServer() == null || emailPreferences.getMailServer().length() == 0) {
			throw new XCException("Error:  You must specify your company e-mail preferences before you can send e-mail.");
		}

		String templateString = null;
		try {
			templateString = TemplateProcessor.getTemplateAsString(templateName, generalProperties);
		} catch (IOException e) {
			throw new XCException("An error occurred while retrieving the template: " + templateName, e);
		}
		String webServer = null;

		String serverAddress = null;
		// An empty configured address counts as unset and falls through to detection.
		if (defaultClientPreferences.getServerAddress() != null && defaultClientPreferences.getServerAddress().length() > 0) {
			serverAddress = defaultClientPreferences.getServerAddress();
		}
		if (serverAddress == null) {
			InetAddress tempAddress = getServerAddress();
			if (tempAddress != null) {
				serverAddress = tempAddress.getHostAddress();
			}
		}
		if (serverAddress == null) {
			serverAddress = "[Server IP]";
		}
		if (password == null) {
			password = "[Your Password]";
		}
		webServer = serverAddress + ":" + defaultClientPreferences.getBrowserPort();
		Map templateValues = new HashMap();
		templateValues.put("USER_EMAIL", newUser.getUsername());
		templateValues.put("USER_PASSWORD", password);
		templateValues.put("WEB_SERVER", webServer);
		templateValues.put("SERVER_ADDRESS", serverAddress);

		String emailString = TemplateProcessor.process(templateString, templateValues);

		EmailMessage mailMessage = new EmailMessage(emailPreferences);
		// The display name is first and last name joined by a space; string concatenation turns a
		// missing name into the text "null".
		mailMessage.addToAddress(newUser.getUsername(), newUser.getFirstName() + " " + newUser.getLastName());
		mailMessage.setFromAddress(emailPreferences.getFromAddress());
		mailMessage.setFromName(emailPreferences.getFromName());
		mailMessage.setSubject(subject);
		mailMessage.setContent(emailString, "text/html");
		// The message is handed to EventProcessor rather than sent here, so delivery failures do
		// not reach this caller.
		EventProcessor.addEvent(mailMessage);
	}

	/**
	 * Delegates to ServerSession.getConnectorFileVersion without any session or permission check.
	 */
	public static ApplicationVersion getConnectorFileVersion(String fileName) {
		return ServerSession.getConnectorFileVersion(fileName);
	}

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
	 * need no checked-exception handling.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Watches one license file and clears the matching cached license, plus adminLicense, on any
	 * creation, deletion or change. This forces the next AdminSession construction to reload and
	 * check the licenses again. Being an inner class, it writes the outer class's static fields
	 * directly.
	 */
	private class LicenseMonitorListener implements FileModificationListener {
		/**
		 * True for the vault license file, false for the connect license file; it selects which
		 * static field is cleared.
		 */
		boolean xcvaultLicense = false;

		LicenseMonitorListener(boolean inVaultLicense) {
			xcvaultLicense = inVaultLicense;
		}

		/**
		 * Creation and deletion are treated like a change, since each of them can make the cached
		 * license wrong.
		 */
		public void handleCreation(File file) {
			handleModification(file);
		}

		public void handleDeletion(File file) {
			handleModification(file);
		}

		public void handleModification(File file) {
			logger.debug("A license change occurred: " + file.getPath());
			if (xcvaultLicense) {
				xvaultLicense = null;
			} else {
				xconnectLicense = null;
			}
			// adminLicense is cleared in every case because it may be the license that just
			// changed, and a null value makes the constructor reload.
			adminLicense = null;
		}
	}
}
