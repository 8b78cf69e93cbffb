/*
 * Holds the server-side state of one client connection and checks that it may proceed. The
 * constructor makes sure a verified license is loaded into static fields shared by all sessions. A
 * file monitor clears those fields when a license file changes, so the next construction loads it
 * again. handleSessionLogin must succeed before the user-bound methods are used: it finds the
 * stored session and user, decrypts the session key and checks the client's signature of it. Later
 * calls use the logged-in user and the client instance to read and write synch status and
 * local/server guid mappings through the given IDBConnection. Static maps, shared by all sessions,
 * record client versions and which clients were already asked to repopulate an item.
 */
package com.peltetix.server;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;
import com.peltetix.XCException;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.common.GuidGenerator;
import com.peltetix.event.ReportEvent;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCClientGuidMap;
import com.peltetix.model.XCClientSession;
import com.peltetix.model.XCConnectUserPreferences;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCTask;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserClientInstance;
import com.peltetix.model.XCUserSynchStatus;
import com.peltetix.model.XCWebCalendarEvent;
import com.peltetix.model.XCWebContact;
import com.peltetix.model.XCWebTask;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.ItemAction;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseLoader;
import com.peltetix.security.SessionExpiredException;
import com.peltetix.security.encryption.RSAEncrypt;
import com.peltetix.security.encryption.XCEncrypt;
import com.peltetix.server.handlers.XCTransferredItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

//------------------ Class Definition --------------------------------------------

/**This class represents the current session.  Any information that is specific to the connector should go in the ServerSession.
 */
public class ServerSession extends AbstractSession {

	//----------------- Static Variables ---------------------------------------
	
	private static License xconnectLicense = null;
	/**
	 * Static lock object, so that only one thread at a time checks and reloads the shared
	 * licenses.
	 */
	private static Long mutex = new Long(0);

    private static Logger logger =
		Logger.getLogger(ServerSession.class.getName());

	/**
	 * Second license; when it is missing or fails to load, the failure is only logged and sessions
	 * are still created.
	 */
	private static License xvaultLicense = null;
	
	/**
	 * Shared by all sessions: client name to its last reported version.
	 */
	private static Map clientVersions = new HashMap();

	/**
	 * Maps an item key (getRepopulateGuid) to the clients that were already asked to repopulate
	 * the item.
	 */
	private static Map repopulateRequests = new HashMap();

	//----------------- Private Variables --------------------------------------

	private Calendar clientDateTime = null;
	/**
	 * Server clock at the moment clientDateTime was set; the two together give the client's clock
	 * offset.
	 */
	private Calendar systemTime = null;
	private Map synchItemsMap = null;
	/**
	 * Set by the caller; when null, the synch status and repopulate keys fall back to the user,
	 * and guid mapping throws.
	 */
	private XCUserClientInstance clientInstance = null;
	private boolean supportsReconciliation = false;
	private boolean supportsRepopulateRequests = false;
	/**
	 * Starts true and only sessionValidated can turn it false.
	 */
	private boolean privateWebItemsAvailable = true;
	
	/**
	 * Plain session key; stays null until handleSessionLogin has decrypted it and checked the
	 * client's signature.
	 */
	private String sessionKey = null;

	/**
	 * Server key pair, set only by the KeyPair constructor; the no-argument constructor leaves
	 * both keys null.
	 */
	private PublicKey publicKey = null;
	private PrivateKey privateKey = null;

	private RSAEncrypt rsaEncrypt = new RSAEncrypt();
	private XCEncrypt xcEncrypt = new XCEncrypt();

	private ApplicationVersion connectorVersion = null;
	private String connectorName = null;
    
    /**
     * Builds a session, loading and verifying the shared licenses first if they are absent or
     * expired.
     */
    public ServerSession()
		throws XCServerException, LicenseException {
        super(true);
        
		try{        
	        // Ensure that the license file has been loaded.
	        synchronized (mutex)
	        {
	            // Both license fields are reloaded only here, so the second license is read again
	            // only on a construction that also reloads the first one.
	            if (xconnectLicense == null || xconnectLicense.isExpired())
		            {
		            	
		                // The result goes into a local until verifyLicense passes, so other
		                // sessions never see an unverified license in the shared field.
		                License tempLicense = LicenseLoader.loadLicenseFromResource(getXconnectLicensePath());
		                
		                // Verify that the loaded license is valid.
		                // This will throw an exception if it is not valid.    
	                verifyLicense(tempLicense, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, false);
		                    
		                xconnectLicense = tempLicense;
		
		                // Raises one report event for each successful load, and then adds a file
		                // monitor for each load as well.
		                ReportEvent reportEvent = new ReportEvent(xconnectLicense);
		                EventProcessor.addEvent(reportEvent);
		                
		                // Add a monitor to detect changes to the license file
	                FileModificationMonitor.addFileModificationMonitor(xconnectLicense.getLicensePath(), new LicenseMonitorListener(false));
		                
	                // Errors with the second license are caught here, so they never reach the
	                // outer handlers or stop the session.
	                try
	                {
	                	License tempXvaultLicense = LicenseLoader.loadLicenseFromResource(getXvaultLicensePath());
	                	
	                	xvaultLicense = tempXvaultLicense;
		                // Add a monitor to detect changes to the license file
		                FileModificationMonitor.addFileModificationMonitor(xvaultLicense.getLicensePath(), new LicenseMonitorListener(true));
	                }
		            catch (FileNotFoundException e)
		            {
		                logger.debug("Did not find an XC Connect license...");
		            }
		            catch (LicenseException e)
		            {
		                logger.debug("An exception occurred while loading the license.", e);
		            }
		            }
	        }
    
		} catch(LicenseException e) {
			// LicenseException is passed on unchanged; any other failure, such as a missing file,
			// becomes an XCServerException with a user-facing message.
			logger.error("A license exception occurred.", e);
			throw e;
		}catch(Exception e) {
			logger.error("A license exception occurred.", e);
			throw new XCServerException("A valid license for XC Connect is not present.  "
				+ "Make sure that the license file is present.  "
				+ "If you have any questions please contact customer support.");
			
		}
	}

    /**
     * Runs the license check first, then stores the server key pair that handleSessionLogin needs
     * to decrypt session keys.
     */
    public ServerSession(KeyPair keyPair)
	throws XCServerException, LicenseException {

		this();
		publicKey = keyPair.getPublic();
		privateKey = keyPair.getPrivate();
	}

    public boolean isAspVersion() {

        // Reports false while no license is loaded, for example after the monitor has cleared it.
        if(xconnectLicense != null && xconnectLicense.isASPLicense()) {
            return true;
        }

        return false;
    }

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setConnectorVersion(ApplicationVersion inVersion) {
		connectorVersion = inVersion;
	}

	public ApplicationVersion getConnectorVersion() {
		return connectorVersion;
	}

	public void setConnectorName(String inValue) {
		connectorName = inValue;
	}

	public String getConnectorName() {
		return connectorName;
	}

	/**
	 * Fails with SessionExpiredException unless every step succeeds: the session row exists for
	 * this ID and client instance, its user exists, the key decrypts, and the signature verifies.
	 */
	public void handleSessionLogin(String sessionID, String sessionKeySignature, String clientInstanceGuid, IDBConnection dbConnection)
		throws SessionExpiredException, DBException, XCException
	{

		// Cleared first, so a failed login leaves no key from an earlier call on this session.
		sessionKey = null;

		// If the sessionID or the client instance guid are missing, throw a session expired exception.
		if(sessionID != null && sessionID.length() > 0 &&
			clientInstanceGuid != null && clientInstanceGuid.length() > 0) {

			XCClientSession sessionQueryObject = new XCClientSession();
			sessionQueryObject.setSessionID(sessionID);
			sessionQueryObject.setClientInstanceGuid(clientInstanceGuid);

			// Now execute the query.
			Vector sessionResults = dbConnection.executeQuery(sessionQueryObject);

			// Only the first matching session row is used.
			if(sessionResults.size() > 0) {
				XCClientSession tempSession = (XCClientSession)sessionResults.elementAt(0);
				if(tempSession.getXCUserID() != null) {
					XCUser userQuery = new XCUser();
					userQuery.setXCUserID(tempSession.getXCUserID());
					Vector userResults = dbConnection.executeQuery(userQuery);

					if(userResults.size() > 0) {
						// handleLogin runs before the key is checked, so it has already run when a
						// key failure ends in SessionExpiredException.
						XCUser sessionUser = (XCUser)userResults.elementAt(0);

						// The user has been logged in successfully, handle the login in the abstract class.
						handleLogin(sessionUser);

						try {

							// The stored session key is hex text encrypted with the server public
							// key, so it needs the private key from the KeyPair constructor.
							sessionKey = rsaEncrypt.decryptFromHexString
								(tempSession.getSessionKey(),
								 getPrivateKey());

							// The client public key is stored as hex of an X.509-encoded RSA key.
							PublicKey clientPublicKey =
								KeyFactory.getInstance("RSA").
								generatePublic(new X509EncodedKeySpec(RSAEncrypt.toByteArray(tempSession.getPublicKey())));

							logger.debug("Session key decrypted.");

							// The client must have signed the plain session key with its private
							// key; a mismatch throws, and the catch below turns that into an
							// expired session.
							if (!rsaEncrypt.verifyFromHexString
								(sessionKeySignature,
								 sessionKey,
								 clientPublicKey) ) {

								throw(new XCException
									  ("The session key signature:\n" +
									   sessionKeySignature +
									   "\nwas not valid."));
							}

						} catch(Exception x) {
							// Every failure in decryption, key parsing or verification lands here
							// and only resets the key, so the caller sees SessionExpiredException
							// rather than the cause.
							logger.debug(x);
							sessionKey = null;
						}
					}
				}
			}
		}

		if(sessionKey == null) {
			throw(new SessionExpiredException("The session for the current user has expired.  " +
				"Please start a new session."));
		}
	}

	public License getXconnectLicense()
	{
		return(xconnectLicense);
	}

	public License getXvaultLicense()
	{
		return(xvaultLicense);
	}

	public Map getSynchItemsMap() {
		return(synchItemsMap);
	}

	public void setSynchItemsMap(Map inMap) {
		synchItemsMap = inMap;
	}

	/**
	 * Null when no license is loaded.
	 */
	public String getCustomerID() {
		String customerID = null;
		if(xconnectLicense != null) {
			customerID = xconnectLicense.getCustomerID();
		}

		return(customerID);
	}
	
	public boolean getPrivateWebItemsAvailable()
	{
		return(privateWebItemsAvailable);
	}

	/**
	 * The server time is taken at the same moment, so the offset reflects when the client time
	 * arrived.
	 */
	public void setClientDateTime(Calendar inTime) {
		clientDateTime = inTime;
		systemTime = new GregorianCalendar();
	}

	/**
	 * Shifts the time by (server time minus client time) in whole seconds; it does nothing before
	 * setClientDateTime has been called.
	 */
	public void adjustDateForClientOffset(Calendar timeToAdjust) {
		if(clientDateTime == null) {
			return;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss a");
		dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));

		long clientTime = clientDateTime.getTime().getTime();
		long systemTimeMs = systemTime.getTime().getTime();
		// Example: client 10:00:00.000, server 10:00:05.700, giving 5700 ms, which becomes 5
		// seconds after the division below (truncated toward zero).
		long timeDiff = systemTimeMs - clientTime;

		// Convert the time difference to seconds.
		timeDiff = timeDiff / 1000;

		// Cast to int, so offsets larger than about 68 years would overflow.
		timeToAdjust.add(Calendar.SECOND, (int)timeDiff);
	}

	/**
	 * Reads the user's preferences once the session is validated; with no preferences row the
	 * defaults stay.
	 */
	protected void sessionValidated(IDBConnection dbConnection)
		throws XCException {

		try {
			XCConnectUserPreferences xcconnectUserPreferencesQuery = new XCConnectUserPreferences();
			xcconnectUserPreferencesQuery.setXCUserID(getUserID());
			Vector results = dbConnection.executeQuery(xcconnectUserPreferencesQuery);

			if(results.size() == 0) {
				// If there is no xcconect user preferences object in the database, use the default values
			}else{
				XCConnectUserPreferences xcconnectUserPreferences = (XCConnectUserPreferences)results.elementAt(0);
				// Only an explicit 0 hides private web items; a null flag or any other value keeps
				// the default true.
				if(xcconnectUserPreferences.getPrivateWebAvailableFlag() != null && xcconnectUserPreferences.getPrivateWebAvailableFlag().longValue() == 0) {
					privateWebItemsAvailable = false;
				}
			}
			
		} catch(DBException e) {
			throw(new XCException("An unexpected error occurred while trying to get the XC Connect User Preferences.", e));
		}
	}

	protected void sessionInvalidated() {
	}

	public XCUserClientInstance getClientInstance() {
		return(clientInstance);
	}

	public void setClientInstance(XCUserClientInstance inValue) {
		clientInstance = inValue;
	}

	/**
	 * Returns this client's synch status for the logged-in user, creating and storing one if none
	 * exists; getUser() must be non-null.
	 */
	public XCUserSynchStatus getUserSynchStatus(IDBConnection dbConnection) throws XCException, DBException {
		XCUserSynchStatus retStatus = null;

		XCUserSynchStatus statusQuery = new XCUserSynchStatus();
		statusQuery.setXCUserID(getUser().getXCUserID());

		Vector statusResults = dbConnection.executeQuery(statusQuery);

		for(int x=0; x < statusResults.size(); x++) {
			XCUserSynchStatus currSynchStatus = (XCUserSynchStatus)statusResults.elementAt(x);

			// A row matches on the client instance guid, or on a null guid when there is no client
			// instance; if several match, the last one wins.
			if((getClientInstance() == null && currSynchStatus.getClientInstanceGuid() == null)
				|| (getClientInstance() != null && currSynchStatus.getClientInstanceGuid() != null
					&& currSynchStatus.getClientInstanceGuid().equals(getClientInstance().getGuid()))) {
				retStatus = currSynchStatus;
			}
		}

		if(retStatus == null) {
			retStatus = new XCUserSynchStatus();
			retStatus.setXCUserID(getUser().getXCUserID());

			if(clientInstance != null) {
				retStatus.setClientInstanceGuid(clientInstance.getGuid());
			}

			// The new status is inserted right away, so later calls find it.
			updateUserSynchStatus(retStatus, dbConnection);
		}

		return(retStatus);
	}

	/**
	 * Stamps the modification date, then updates when the row already has an ID and inserts
	 * otherwise.
	 */
	public void updateUserSynchStatus(XCUserSynchStatus inSynchStatus, IDBConnection dbConnection) throws XCException, DBException {

		inSynchStatus.setModificationDate(new GregorianCalendar());
		if(inSynchStatus.getXCUserSynchStatusID() != null) {
			dbConnection.executeUpdate(inSynchStatus);
		}else{
			dbConnection.executeInsert(inSynchStatus);
		}
	}

	public void setSupportsReconciliation(boolean inValue) {
		supportsReconciliation = inValue;
	}

	public boolean getSupportsReconciliation() {
		return(supportsReconciliation);
	}

	public void setSupportsRepopulateRequests(boolean inValue) {
		supportsRepopulateRequests = inValue;
	}

	public boolean getSupportsRepopulateRequests() {
		return(supportsRepopulateRequests);
	}

	/**
	 * Looks up the client's local guid for a server guid, within this client instance and entity
	 * user; returns null with no mapping and never creates one.
	 */
	public String getLocalGuid(String serverGuid, Long entityUserID, IDBConnection dbConnection) throws DBException, XCException {
		XCUserClientInstance clientInstance = getClientInstance();
		if(clientInstance == null) {
			throw(new XCServerException("No client instance guid was specified in the transaction."));
		}

		XCClientGuidMap guidMapQuery = new XCClientGuidMap();
		guidMapQuery.setXCEntityUserID(entityUserID);
		guidMapQuery.setServerGuid(serverGuid);
		guidMapQuery.setXCUserClientInstanceID(clientInstance.getXCUserClientInstanceID());

		Vector results = dbConnection.executeQuery(guidMapQuery);
		String localGuid = null;
		XCClientGuidMap clientGuidMap = null;
		if(results.size() > 0) {
			clientGuidMap = (XCClientGuidMap)results.elementAt(0);
			localGuid = clientGuidMap.getLocalGuid();
		}

		return(localGuid);
	}

	/**
	 * Maps a client's local guid to a server guid, creating and storing a new mapping when none
	 * exists.
	 */
	public String getServerGuid(String localGuid, Long entityUserID, IDBConnection dbConnection) throws DBException, XCException {
		logger.debug("Attempting to find server guid for local guid: " + localGuid);

		XCUserClientInstance clientInstance = getClientInstance();
		if(clientInstance == null) {
			throw(new XCServerException("No client instance guid was specified in the transaction."));
		}

		// Unlike getLocalGuid, this lookup does not filter on the client instance, so a mapping
		// made by another instance with the same local guid and entity user also matches.
		XCClientGuidMap guidMapQuery = new XCClientGuidMap();
		guidMapQuery.setXCEntityUserID(entityUserID);
		guidMapQuery.setLocalGuid(localGuid);

		Vector results = dbConnection.executeQuery(guidMapQuery);
		XCClientGuidMap clientGuidMap = null;
		String serverGuid = null;
		if(results.size() > 0) {
			clientGuidMap = (XCClientGuidMap)results.elementAt(0);
			serverGuid = clientGuidMap.getServerGuid();
		}else{
			// The client instance is needed here to own the new mapping, which is why it is
			// required even though the query above does not use it.
			clientGuidMap = new XCClientGuidMap();
			clientGuidMap.setLocalGuid(localGuid);
			clientGuidMap.setXCEntityUserID(entityUserID);
			clientGuidMap.setXCUserClientInstanceID(clientInstance.getXCUserClientInstanceID());
			serverGuid = GuidGenerator.getNext();
			clientGuidMap.setServerGuid(serverGuid);
			clientGuidMap.setSystemModificationDate(new GregorianCalendar());

			dbConnection.executeInsert(clientGuidMap);
		}

		logger.debug("Found server guid: " + serverGuid + " for local guid: " + localGuid);

		return(serverGuid);
	}
	
	/**
	 * Removes a user's server-side data in a fixed order; the SQL is built by putting the user ID
	 * straight into the text.
	 */
	public static void deleteUserData(XCUser userToDelete, IDBConnection dbConnection) throws XCException {
		try{
			// This exception, like any database error below, is caught, logged and passed on to the
			// caller as an XCException; a failure part way leaves the earlier steps applied.
			if(userToDelete == null || userToDelete.getXCUserID() == null) {
				throw(new Exception("The userToDelete cannot be null!"));
			}

			// Delete the XCUserSynchStatus objects.
			XCUserSynchStatus synchStatus = new XCUserSynchStatus();
			synchStatus.setXCUserID(userToDelete.getXCUserID());
			dbConnection.executeDeleteMultiple(synchStatus);

			XCUserClientInstance clientInstance = new XCUserClientInstance();
			clientInstance.setXCUserID(userToDelete.getXCUserID());
			dbConnection.executeDeleteMultiple(clientInstance);

			
			// Calendar, task and contact rows are only flagged deleted, while the web tables below
			// are removed outright.
			XCCalendarEvent calendarEvent = new XCCalendarEvent();
			dbConnection.executeStatement("Update " + calendarEvent.getTableName() + " set deleted_flag = 1 where xc_user_id = " + userToDelete.getXCUserID());

			XCTask task = new XCTask();
			dbConnection.executeStatement("Update " + task.getTableName() + " set deleted_flag = 1 where xc_user_id = " + userToDelete.getXCUserID());

			XCContact contact = new XCContact();
			dbConnection.executeStatement("Update " + contact.getTableName() + " set deleted_flag = 1 where xc_user_id = " + userToDelete.getXCUserID());

			XCWebContact webContact = new XCWebContact();
			dbConnection.executeStatement("delete from " + webContact.getTableName() + " where xc_user_id = " + userToDelete.getXCUserID());

			XCWebCalendarEvent webEvent = new XCWebCalendarEvent();
			dbConnection.executeStatement("delete from " + webEvent.getTableName() + " where xc_user_id = " + userToDelete.getXCUserID());

			XCWebTask webTask = new XCWebTask();
			dbConnection.executeStatement("delete from " + webTask.getTableName() + " where xc_user_id = " + userToDelete.getXCUserID());

		}catch(Exception e) {
			logger.error(e);
			throw new XCException("Could not delete the data of the user.", e);
		}
	}
	
	/**
	 * A later call for the same client replaces its earlier version.
	 */
	public static void addClient(String client, String version) {
		ServerSession.clientVersions.put(client, version);
	}
	
	/**
	 * Returns the shared map itself, so callers see, and can change, the live entries.
	 */
	public static Map getClients() {
		return(clientVersions);
	}

	/**
	 * A repopulate request is sent only once to each client (the client instance, else the user),
	 * and only when the user may edit the item in its module.
	 */
	public boolean sendRepopulateRequest(XCTransferredItem item) throws XCException {
		Map requestMap = null;
		// The outer lock only covers finding or creating the per-item map; the check-and-mark
		// below locks that inner map instead.
		synchronized(repopulateRequests) {
			String guidString = getRepopulateGuid(item);
			requestMap = (Map)repopulateRequests.get(guidString);
			if(requestMap == null) {
				requestMap = new HashMap();
				repopulateRequests.put(guidString, requestMap);
			}
		}

		// Client key: the instance guid, else the user ID, else "none" when the user ID cannot be
		// read.
		String searchGuid = "none";
		if(clientInstance == null) {
			try {
				searchGuid = getUserID().toString();
			} catch(Exception e) {
				searchGuid = "none";
			}
		} else {
			searchGuid = clientInstance.getGuid();
		}

		// Checking and marking under one lock means two threads for the same client cannot both go
		// on to the permission check.
		synchronized(requestMap) {
			// Only once for each client.
			if(requestMap.get(searchGuid) != null) {
				return(false);
			}
			// The client is marked before the permission check, so a client that may not edit the
			// item is still never asked later.
			requestMap.put(searchGuid, new Long(1));
		}
		return(hasPermission(item, ItemAction.Edit, item.getModuleTypeCode()));
	}

	/**
	 * Marks this client as already asked to repopulate the item, so sendRepopulateRequest returns
	 * false for it.
	 */
	public void preventRepopulateRequest(XCTransferredItem item) {
		// Clients without a client instance are never marked here, unlike sendRepopulateRequest,
		// which falls back to the user ID.
		if(clientInstance == null) {
			return;
		}
		synchronized(repopulateRequests) {
			String guidString = getRepopulateGuid(item);
			Map requestMap = (Map)repopulateRequests.get(guidString);
			if(requestMap == null) {
				requestMap = new HashMap();
				repopulateRequests.put(guidString, requestMap);
			}
			requestMap.put(clientInstance.getGuid(), new Long(1));
		}
	}

	/**
	 * Forgets the clients asked to repopulate the item, so each may be asked again.
	 */
	public static void removeItemFromRepopulateLists(XCTransferredItem item) {
		// Drops the whole per-item map, for every client at once.
		synchronized(repopulateRequests) {
			repopulateRequests.remove(getRepopulateGuid(item));
		}
	}

	/**
	 * The item ID with the module code appended, so equal IDs of different modules differ.
	 */
	private static String getRepopulateGuid(XCTransferredItem item) {
		String guidString = item.getItemID().toString();
		// Example: a contact with item ID 42 gives "42" followed by MODULE_TYPE_CODE_CONTACTS; an
		// item of none of the three kinds keeps the bare ID.
		if(item.isContactItem()) {
			guidString = guidString + MODULE_TYPE_CODE_CONTACTS;
		} else if(item.isCalendarItem()) {
			guidString = guidString + MODULE_TYPE_CODE_CALENDAR;
		} else if(item.isTaskItem()) {
			guidString = guidString + MODULE_TYPE_CODE_TASKS;
		}
		return(guidString);
	}
	
	/**
	 * Takes a version from an installer file name by stripping a known prefix and archive suffix;
	 * returns null when the result does not parse.
	 */
	public static ApplicationVersion getConnectorFileVersion(String fileName) {

		ApplicationVersion version = new ApplicationVersion();
		String versionString = "";
		
		// The prefix checks are separate ifs, not else-ifs; the prefixes differ, so at most one of
		// them applies to a given name.
		if (fileName.startsWith("XC for Entourage ")) {
			
			versionString = fileName.substring("XC for Entourage ".length());
	
			// For this prefix the two suffix checks run in turn, so a name ending ".dmg.gz" loses
			// that suffix and is then checked again for ".dmg".
			if(versionString.endsWith(".dmg.gz")) {
				versionString = versionString
					.substring
					(0,
					 versionString.length() -
					 ".dmg.gz".length());
			}if(versionString.endsWith(".dmg")) {
				versionString = versionString
					.substring
					(0,
					 versionString.length() -
					 ".dmg".length());
			}
		}if (fileName.startsWith("evolution-connector-")) {
			versionString = fileName
				.substring("evolution-connector-".length());

			if(versionString.endsWith(".tar.gz")) {
				versionString = versionString.substring
					(0,
					 versionString.length() -
					 ".tar.gz".length());
			}if(versionString.endsWith(".tar")) {
				versionString = versionString.substring
					(0,
					 versionString.length() -
					 ".tar".length());
			}	
		}if (fileName.startsWith("XC for OS X ")) {
			versionString = fileName
				.substring("XC for OS X ".length());

			if(versionString.endsWith(".dmg.gz")) {
				versionString = versionString.substring
					(0,
					 versionString.length() -
					 ".dmg.gz".length());
			}
		}if (fileName.startsWith("xcconnect_client_")) {
			versionString = fileName.substring("xcconnect_client_".length());

			if(versionString.endsWith(".exe")) {
				versionString = versionString.substring
					(0,
					 versionString.length() -
					 ".exe".length());
			}
			// Example: this prefix followed by "2_1_3.exe" becomes "2_1_3", and then "2.1.3".
			versionString = versionString.replace('_', '.');
		}

		logger.debug("Parsing version string: " + versionString +
					 " for file name: " + fileName);

		// A name with no known prefix has no version text to read, so the result depends only on
		// what parse accepts.
		if (!version.parse(versionString) ) {
			logger.debug("Failed to parse: " + fileName);	
			return null;
		}
	
		return version;
	}


	/**
	 * Watches one license file; the flag chooses which shared license a change clears.
	 */
	private class LicenseMonitorListener implements FileModificationListener
	{
		
		boolean xcvaultLicense = false;
		
		LicenseMonitorListener(boolean inVaultLicense)
		{
			xcvaultLicense = inVaultLicense;
		}
		
		public void handleCreation(File file)
		{
			handleModification(file);
			
		}
		
		public void handleDeletion(File file)
		{
			handleModification(file);
		}
		
		/**
		 * Creation, deletion and change all clear the cached license, so the next ServerSession
		 * construction loads and verifies it again; nothing is reloaded here.
		 */
		public void handleModification(File file)
		{
			//Clear the license so that it gets loaded again
			
			if(xcvaultLicense)
			{
				xvaultLicense = null;
			}else{
				xconnectLicense = null;
			}
			
			
		}
		
	}

    /**
     * Looks up a class by name and turns a missing class into an unchecked NoClassDefFoundError,
     * so callers need not handle the checked exception.
     */
    static Class class$(String className)
    {
        try
        {
            return(Class.forName(className));
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
}
