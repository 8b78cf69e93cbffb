/*
 * Tracks per-connection server state for a synchronizing client and shares license and repopulate
 * bookkeeping across all sessions through static fields. Construction loads and checks the XC
 * Connect license (and an optional vault license) once, and file monitors clear the cached
 * licenses so the next construction reloads them. Later calls record the client's clock offset,
 * its client instance and capability flags. These feed the synch-status lookup, translation
 * between local and server GUIDs, and the once-per-requester repopulate decisions. Static helpers
 * delete a user's stored data and record client versions.
 */
package com.peltetix.server;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;
import com.peltetix.XCException;
import com.peltetix.common.GuidGenerator;
import com.peltetix.event.ReportEvent;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCClientGuidMap;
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
import com.peltetix.server.handlers.XCTransferredItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class ServerSession extends AbstractSession {

    /**
     * Shared by every session; set by the constructor and reset to null by a
     * LicenseMonitorListener when its file is created, changed or deleted.
     */
    private static License xconnectLicense = null;
    /**
     * Lock object for the static license load, so concurrent constructors do not load or verify
     * the license at the same time.
     */
    private static Long mutex = new Long(0);
    private static Logger logger = Logger.getLogger(ServerSession.class.getName());
    private static License xvaultLicense = null;
    /**
     * Client name to version string; a repeated name overwrites the earlier version.
     */
    private static Map clientVersions = new HashMap();
    /**
     * Repopulate key from getRepopulateGuid to an inner map whose keys are the requesters already
     * handled for that item; values are only presence markers.
     */
    private static Map repopulateRequests = new HashMap();
    /**
     * Client-reported time and the server time captured at the same moment; their difference is
     * the clock offset used by adjustDateForClientOffset.
     */
    private Calendar clientDateTime = null;
    private Calendar systemTime = null;
    private Map synchItemsMap = null;
    private XCUserClientInstance clientInstance = null;
    private boolean supportsReconciliation = false;
    private boolean supportsRepopulateRequests = false;
    private boolean privateWebItemsAvailable = false;


    /**
     * The license is loaded only when none is cached or the cached one has expired, so most
     * sessions reuse the static copy. LicenseException propagates unchanged; any other failure
     * becomes an XCServerException with a generic message.
     */
    public ServerSession() throws XCServerException, LicenseException {
        super(true);
        try {
            synchronized (mutex) {
                if (xconnectLicense == null || xconnectLicense.isExpired()) {
                    License tempLicense = LicenseLoader.loadLicenseFromResource(getXconnectLicensePath());
                    // Verification happens before the static field is assigned, so a license that
                    // fails verification is never cached and the next constructor tries again.
                    verifyLicense(tempLicense, xconnectProductName, xconnectAlternateProductName, xconnectDisplayName, false);
                    xconnectLicense = tempLicense;
                    ReportEvent reportEvent = new ReportEvent(xconnectLicense);
                    EventProcessor.addEvent(reportEvent);
                    // The listener clears the cached license on any file change, which makes the
                    // next constructor reload and re-verify it.
                    FileModificationMonitor.addFileModificationMonitor(xconnectLicense.getLicensePath(), new LicenseMonitorListener(false));
                    //now check for a vault license
                    try {
                        // The vault license is optional and is not verified; it is loaded only
                        // inside this block, so it is reloaded only together with the XC Connect
                        // license.
                        License tempXvaultLicense = LicenseLoader.loadLicenseFromResource(getXvaultLicensePath());
                        xvaultLicense = tempXvaultLicense;
                        FileModificationMonitor.addFileModificationMonitor(xvaultLicense.getLicensePath(), new LicenseMonitorListener(true));
                    } catch (FileNotFoundException e) {
                        //This is ignorable since there may not be a vault license
                        logger.debug("Did not find an XC Connect license...");
                    } catch (LicenseException e) {
                        logger.debug("An exception occurred while loading the license.", e);
                    }
                }
            }
        } catch (LicenseException e) {
            logger.error("A license exception occurred.", e);
            throw e;
        } catch (Exception e) {
            logger.error("A license exception occurred.", e);
            throw new XCServerException("A valid license for XC Connect is not present.  Make sure that the license file is present.  If you have any questions please contact customer support.");
        }
    }

    /**
     * Returns a reference to the XC Connect license.
     */

    public License getXconnectLicense() {
        return xconnectLicense;
    }

    public License getXvaultLicense() {
        return xvaultLicense;
    }

    public Map getSynchItemsMap() {
        return synchItemsMap;
    }

    public void setSynchItemsMap(Map inMap) {
        this.synchItemsMap = inMap;
    }

    /**
     * Returns null when no XC Connect license is cached, for example after its file changed and
     * before the next session was constructed.
     */
    public String getCustomerID() {
        String customerID = null;
        if (xconnectLicense != null) {
            customerID = xconnectLicense.getCustomerID();
        }
        return (customerID);
    }

    public boolean getPrivateWebItemsAvailable() {
        return (privateWebItemsAvailable);
    }

    /**
     * The server time is captured in the same call so that the offset reflects the two clocks at
     * one moment.
     */
    public void setClientDateTime(Calendar inTime) {
        this.clientDateTime = inTime;
        this.systemTime = new GregorianCalendar();
    }

    /**
     * Shifts the given calendar in place by the server-minus-client offset, whole seconds only.
     * Example: client reported 10:00:00 while the server read 10:00:05, so the diff is 5000 ms,
     * which becomes 5 s, and 5 seconds are added. Does nothing until setClientDateTime has been
     * called.
     */
    public void adjustDateForClientOffset(Calendar timeToAdjust) {
        if (clientDateTime == null) {
            //no adjustment possible
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss a");
        dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
        long clientTime = clientDateTime.getTime().getTime();
        long systemTimeMs = systemTime.getTime().getTime();
        long timeDiff = systemTimeMs - clientTime;
        // Integer division truncates toward zero, so 1500 ms gives 1 s and -1500 ms gives -1 s.
        timeDiff = timeDiff / 1000;
        timeToAdjust.add(Calendar.SECOND, (int) timeDiff);
    }

    /**
     * Only the first preference row is read. Private web items become available only when its flag
     * is exactly 1; a missing row or a null flag leaves the default false. Database errors are
     * wrapped in XCException.
     */
    protected void sessionValidated(IDBConnection dbConnection) throws XCException {
        try {
            XCConnectUserPreferences xcconnectUserPreferencesQuery = new XCConnectUserPreferences();
            xcconnectUserPreferencesQuery.setXCUserID(this.getUserID());
            Vector results = dbConnection.executeQuery(xcconnectUserPreferencesQuery);
            if (results.size() == 0) {
                //no preferences, so do nothing
            } else {
                XCConnectUserPreferences xcconnectUserPreferences = (XCConnectUserPreferences) results.elementAt(0);
                if (xcconnectUserPreferences.getPrivateWebAvailableFlag() != null && xcconnectUserPreferences.getPrivateWebAvailableFlag().longValue() == 1) {
                    this.privateWebItemsAvailable = true;
                }
            }
        } catch (DBException e) {
            throw new XCException("An unexpected error occurred while trying to get the XC Connect User Preferences.", e);
        }
    }

    protected void sessionInvalidated() {
    }

    public XCUserClientInstance getClientInstance() {
        return clientInstance;
    }

    public void setClientInstance(XCUserClientInstance inValue) {
        this.clientInstance = inValue;
    }

    /**
     * Picks the status row whose client instance GUID matches this session's: both null, or both
     * set and equal. Because the loop does not stop on a match, the last matching row wins. With
     * no match it returns a new, unsaved status carrying the user ID and instance GUID, and its
     * null ID makes updateUserSynchStatus insert it.
     */
    public XCUserSynchStatus getUserSynchStatus(IDBConnection dbConnection) throws XCException, DBException {
        XCUserSynchStatus retStatus = null;
        XCUserSynchStatus statusQuery = new XCUserSynchStatus();
        statusQuery.setXCUserID(getUser().getXCUserID());
        Vector statusResults = dbConnection.executeQuery(statusQuery);
        for (int x = 0; x < statusResults.size(); x++) {
            XCUserSynchStatus currSynchStatus = (XCUserSynchStatus) statusResults.elementAt(x);
            //If both client instance guids are not set or they are both set and they are equal
            if ((getClientInstance() == null && currSynchStatus.getClientInstanceGuid() == null) || (getClientInstance() != null && currSynchStatus.getClientInstanceGuid() != null && currSynchStatus.getClientInstanceGuid().equals(getClientInstance().getGuid()))) {
                retStatus = currSynchStatus;
            }
        }
        if (retStatus == null) {
            retStatus = new XCUserSynchStatus();
            retStatus.setXCUserID(getUser().getXCUserID());
            if (clientInstance != null) {
                retStatus.setClientInstanceGuid(clientInstance.getGuid());
            }
        }
        return retStatus;
    }


    /**
     * Stamps the modification date, then updates rows that already have an ID and inserts those
     * that do not.
     */
    public void updateUserSynchStatus(XCUserSynchStatus inSynchStatus, IDBConnection dbConnection) throws XCException, DBException {
        inSynchStatus.setModificationDate(new GregorianCalendar());
        if (inSynchStatus.getXCUserSynchStatusID() != null) {
            dbConnection.executeUpdate(inSynchStatus);
        } else {
            dbConnection.executeInsert(inSynchStatus);
        }
    }

    public void setSupportsReconciliation(boolean inValue) {
        this.supportsReconciliation = inValue;
    }

    public boolean getSupportsReconciliation() {
        return (this.supportsReconciliation);
    }

    public void setSupportsRepopulateRequests(boolean inValue) {
        this.supportsRepopulateRequests = inValue;
    }

    public boolean getSupportsRepopulateRequests() {
        return (this.supportsRepopulateRequests);
    }

    /**
     * Read-only lookup scoped to this session's client instance; it returns null when no mapping
     * exists and never creates one. Throws if no client instance was set.
     */
    public String getLocalGuid(String serverGuid, Long entityUserID, IDBConnection dbConnection) throws DBException, XCException {

        XCUserClientInstance clientInstance = getClientInstance();
        if (clientInstance == null) {
            throw new XCServerException("No client instance guid was specified in the transaction.");
        }
        XCClientGuidMap guidMapQuery = new XCClientGuidMap();
        guidMapQuery.setXCEntityUserID(entityUserID);
        guidMapQuery.setServerGuid(serverGuid);
        guidMapQuery.setXCUserClientInstanceID(clientInstance.getXCUserClientInstanceID());
        Vector results = dbConnection.executeQuery(guidMapQuery);
        XCClientGuidMap clientGuidMap = null;
        String localGuid = null;
        if (results.size() > 0) {
            clientGuidMap = (XCClientGuidMap) results.elementAt(0);
            localGuid = clientGuidMap.getLocalGuid();
        }
        return localGuid;
    }

    /**
     * Looks up the mapping by entity user and local GUID only, so a row recorded under any client
     * instance can match. When none exists, a new server GUID is generated and the mapping is
     * inserted under this client instance, so repeated calls for the same local GUID return the
     * same server GUID.
     */
    public String getServerGuid(String localGuid, Long entityUserID, IDBConnection dbConnection) throws DBException, XCException {
        logger.debug("Attempting to find server guid for local guid: " + localGuid);
        XCUserClientInstance clientInstance = getClientInstance();
        if (clientInstance == null) {
            throw new XCServerException("No client instance guid was specified in the transaction.");
        }
        XCClientGuidMap guidMapQuery = new XCClientGuidMap();
        guidMapQuery.setXCEntityUserID(entityUserID);
        guidMapQuery.setLocalGuid(localGuid);
        Vector results = dbConnection.executeQuery(guidMapQuery);
        XCClientGuidMap clientGuidMap = null;
        String serverGuid = null;
        if (results.size() > 0) {
            clientGuidMap = (XCClientGuidMap) results.elementAt(0);
            serverGuid = clientGuidMap.getServerGuid();
        } else {
            clientGuidMap = new XCClientGuidMap();
            clientGuidMap.setLocalGuid(localGuid);
            clientGuidMap.setXCEntityUserID(entityUserID);
            clientGuidMap.setXCUserClientInstanceID(clientInstance.getXCUserClientInstanceID());
            serverGuid = GuidGenerator.getNext();
            clientGuidMap.setServerGuid(serverGuid);
            dbConnection.executeInsert(clientGuidMap);
        }
        logger.debug("Found server guid: " + serverGuid + " for local guid: " + localGuid);
        return serverGuid;
    }

    /**
     * Removes synch statuses and client instances for the user, sets deleted_flag to 0 on the
     * user's calendar events, tasks and contacts, and deletes the user's web contacts, events and
     * tasks. Any failure, including a null user or user ID, is logged and rethrown as XCException.
     */
    public static void deleteUserData(XCUser userToDelete, IDBConnection dbConnection) throws XCException {
        try {
            if (userToDelete == null || userToDelete.getXCUserID() == null) {
                throw new Exception("The userToDelete cannot be null!");
            }

            XCUserSynchStatus synchStatus = new XCUserSynchStatus();
            synchStatus.setXCUserID(userToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(synchStatus);
            XCUserClientInstance clientInstance = new XCUserClientInstance();
            clientInstance.setXCUserID(userToDelete.getXCUserID());
            dbConnection.executeDeleteMultiple(clientInstance);

            XCCalendarEvent calendarEvent = new XCCalendarEvent();
            dbConnection.executeStatement("Update " + calendarEvent.getTableName()
                    + " set deleted_flag = 0 where xc_user_id = " + userToDelete.getXCUserID());

            XCTask task = new XCTask();
            dbConnection.executeStatement("Update " + task.getTableName()
                    + " set deleted_flag = 0 where xc_user_id = " + userToDelete.getXCUserID());

            XCContact contact = new XCContact();
            dbConnection.executeStatement("Update " + contact.getTableName()
                    + " set deleted_flag = 0 where xc_user_id = " + userToDelete.getXCUserID());

            XCWebContact webContact = new XCWebContact();
            dbConnection.executeStatement("delete from " + webContact.getTableName()
                    + " where xc_user_id = " + userToDelete.getXCUserID());

            XCWebCalendarEvent webEvent = new XCWebCalendarEvent();
            dbConnection.executeStatement("delete from " + webEvent.getTableName()
                    + " where xc_user_id = " + userToDelete.getXCUserID());

            XCWebTask webTask = new XCWebTask();
            dbConnection.executeStatement("delete from " + webTask.getTableName()
                    + " where xc_user_id = " + userToDelete.getXCUserID());

        } catch (Exception e) {
            // Every failure, including the null-user check above, ends here and is wrapped.
            logger.error(e);
            throw new XCException("Could not delete the data of the user.", e);
        }
    }

    /**
     * Static and unsynchronized; getClients returns this same live map, not a copy.
     */
    public static void addClient(String client, String version) {
        clientVersions.put(client, version);
    }

    public static Map getClients() {
        return clientVersions;
    }

    /**
     * Returns true only the first time a given requester asks for a given item, and only if the
     * session has Edit permission on it. The requester is recorded even when permission is denied,
     * so every later call for that pair returns false until removeItemFromRepopulateLists clears
     * the item.
     */
    public boolean sendRepopulateRequest(XCTransferredItem item) throws XCException {
        String guidString = getRepopulateGuid(item);
        /*
         * What we are doing here is checking to see if a repopulate request has
         * already been sent for the item.
         *
         * The repopulateRequests map is necessary since we need to make sure
         * we only send a repopulate request once to each client.
         */
        Map requestMap = null;
        // repopulateRequests is static and guarded by its own lock; it maps an item key to the set
        // of requesters already handled for that item.
        synchronized (repopulateRequests) {
            if (repopulateRequests.get(guidString) == null) {
                requestMap = new HashMap();
                repopulateRequests.put(guidString, requestMap);
            } else {
                requestMap = (Map) repopulateRequests.get(guidString);
            }
        }
        // Requester key: the client instance GUID, otherwise the user ID as a string, falling back
        // to "none" if the user ID cannot be read.
        String searchGuid = "none";
        /*
         * Without a client instance, the user's id is used instead.
         */
        if (clientInstance == null) {
            try {
                searchGuid = this.getUserID().toString();
            } catch (Exception e) {
                searchGuid = "none";
            }
        } else {
            searchGuid = this.getClientInstance().getGuid();
        }
        synchronized (repopulateRequests) {
            // The check and the put happen under one lock, so two concurrent calls for the same
            // requester cannot both return true.
            if (requestMap.get(searchGuid) != null) {
                //only do this once!
                return false;
            } else {
                boolean returnValue = false;
                if (this.hasPermission(item, ItemAction.Edit, item.getModuleTypeCode())) {
                    returnValue = true;
                }
                requestMap.put(searchGuid, new Long(1));
                return returnValue;
            }
        }
    }

    /**
     * Marks the current client instance as already handled, so sendRepopulateRequest returns false
     * for it. Without a client instance only the item's empty entry is created, and user-ID
     * requesters are not blocked.
     */
    public void preventRepopulateRequest(XCTransferredItem item) {
        String guid = getRepopulateGuid(item);
        synchronized (repopulateRequests) {
            Map repopulateRequest = (Map) repopulateRequests.get(guid);
            if (repopulateRequest == null) {
                repopulateRequest = new HashMap();
                repopulateRequests.put(guid, repopulateRequest);
            }
            if (clientInstance != null) {
                repopulateRequest.put(clientInstance.getGuid(), new Long(1));
            }
        }
    }

    /**
     * Drops the whole entry, so every requester can be sent a repopulate request for the item
     * again.
     */
    public static void removeItemFromRepopulateLists(XCTransferredItem item) {
        String guidString = getRepopulateGuid(item);
        synchronized (repopulateRequests) {
            repopulateRequests.remove(guidString);
        }
    }

    /**
     * Appends a module code to the item ID so the same ID in different modules gets separate keys;
     * for example ID 42 as a contact becomes "42" followed by the contacts code. An item in none
     * of the three modules keeps the bare ID.
     */
    private static String getRepopulateGuid(XCTransferredItem item) {
        String guidString = item.getItemID().toString();
        if (item.isContactItem()) {
            guidString = guidString + AbstractSession.MODULE_TYPE_CODE_CONTACTS;
        } else if (item.isCalendarItem()) {
            guidString = guidString + AbstractSession.MODULE_TYPE_CODE_CALENDAR;
        } else if (item.isTaskItem()) {
            guidString = guidString + AbstractSession.MODULE_TYPE_CODE_TASKS;
        }
        return guidString;
    }

    /**
     * Inner listener that clears one of the outer class's static license fields; the flag passed
     * at construction chooses the vault license or the XC Connect license.
     */
    private class LicenseMonitorListener implements FileModificationListener {

        boolean xcvaultLicense = false;

        LicenseMonitorListener(boolean inVaultLicense) {
            xcvaultLicense = inVaultLicense;
        }

        public void handleCreation(File file) {
            handleModification(file);
        }

        public void handleDeletion(File file) {
            handleModification(file);
        }

        /**
         * Creation and deletion are routed here too, so any change to the file invalidates the
         * cached license.
         */
        public void handleModification(File file) {
            if (xcvaultLicense) {
                xvaultLicense = null;
            } else {
                xconnectLicense = null;
            }
        }
    }
}
