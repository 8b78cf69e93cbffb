package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCPendingSynchItem;
import com.peltetix.model.XCTask;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSynchStatus;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * <p>Description: When a client requests a synch with the server,
 * it means they would like to receive the most recent versions
 * of any items that have changed since their last synch.</p>
 */
public class SynchRequestHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "SynchRequest";
    private static final Logger logger = Logger.getLogger(AdminActionsHandler.class.getName());
    
    /**
     * The maximum number of synch items that will be processed in a single request.
     */
    private static final int MAX_SYNCH_ITEMS_PER_REQUEST = 50;
    
    /**
     * Map of synch items to send to the user
     */
    private Map synchItemMap = null;
    
    public boolean canHandle(SimpleNode node) {

        if (node.getName().equals(NODE_NAME)) return true;
        
        return false;
        
    } // canHandle
    
    public void processRequestItem(SimpleNode synchRequestNode) throws XCException, DBException {
    
        // The synch status row is loaded before any request attribute is read, so every path below
        // updates the same row; its ID scopes both the pending item delete and the pending item
        // query.
        XCUserSynchStatus synchStatus = session.getUserSynchStatus(dbConnection);
        boolean foundInDatabase = false;
        String synchRequestDateFormat = "ddMMyyyy";
        GregorianCalendar currSynchDate = null;
        
        response.setSynchWasRequested(true);
        
        boolean synchForEntities = false;
        boolean includeItemsLastModifiedByThisClient = false;
        String moduleTypeCode = null;
        
        try {
        
            // The session map is reused when present, so entries survive across requests in the
            // same session; a new empty map is used only when the session has none.
            synchItemMap = session.getSynchItemsMap();
            
            if (synchItemMap == null) {
            
                synchItemMap = new HashMap();
                
            } //
            
            String specifiedSynchDate = synchRequestNode.getAttributeValue("FromDate");
            String uniqueIdentifierString = synchRequestNode.getAttributeValue("UniqueIdentifier");
            String moduleName = synchRequestNode.getAttributeValue("Module");
            boolean reconcileFailures = false;

            //
            // If the user is requesting item failure reconcilliation, then
            // get all results that have been sent to the client, just to 
            // make sure.
            //
            if(synchRequestNode.getAttributeValue("ReconcileClientFailures") != null &&
                synchRequestNode.getAttributeValue("ReconcileClientFailures").equalsIgnoreCase("true")) {
            
                reconcileFailures = true;
                
            } //
            
            // A missing Module attribute or an unrecognised name leaves moduleTypeCode null, which
            // below means all three modules are synched.
            if("calendar".equalsIgnoreCase(moduleName)) {
            
                moduleTypeCode = ServerSession.MODULE_TYPE_CODE_CALENDAR;
                
            } else if("contacts".equalsIgnoreCase(moduleName)) {
            
                moduleTypeCode = ServerSession.MODULE_TYPE_CODE_CONTACTS;
                
            } else if("tasks".equalsIgnoreCase(moduleName)) {
                
                moduleTypeCode = ServerSession.MODULE_TYPE_CODE_TASKS;
                
            } //
            
            StringBuffer calendarUserIDString = new StringBuffer();
            StringBuffer contactUserIDString = new StringBuffer();
            StringBuffer taskUserIDString = new StringBuffer();
            StringBuffer entityCalendarUserIDString = new StringBuffer();
            StringBuffer entityContactUserIDString = new StringBuffer();
            StringBuffer entityTaskUserIDString = new StringBuffer();
            GregorianCalendar newLastSynchRequestDate = new GregorianCalendar();

            //
            // If the uniqueIdentifierString was specified, then
            // the client is requesting that we resend results from the
            // synch table that were generated previously but were not
            // fully sent due to the maximum results returned or because
            // the connection was closed.
            //
            // If not, then build and persist results for this synch request
            // in the XCPendingSynchItem table.
            //
            if (uniqueIdentifierString != null &&
                uniqueIdentifierString.length() > 0) {
            
                logger.debug("Found the unique identifier: " + uniqueIdentifierString);
                
            } else {
                
                // An empty identifier is treated the same as a missing one, so a new synch run
                // starts and the stored pending items are rebuilt from scratch.
                uniqueIdentifierString = null;
                
                //
                // Delete all the pending synch items stored for
                // this synch status.
                //        
                XCPendingSynchItem deleteSynchItems = new XCPendingSynchItem();
                deleteSynchItems.setXCUserSynchStatusID(synchStatus.getXCUserSynchStatusID());
                // Pending items from any earlier run for this synch status are removed first, so a
                // new run never mixes with leftovers from an interrupted one.
                dbConnection.executeDeleteMultiple(deleteSynchItems);
                
                //
                // If the user specified entity nodes to request synch items
                // from, then we'll have to build special lists that will 
                // limit calendar, contact and task searches to the information
                // the user has the permission to access.  Entities always
                // require permissions, whereas the main user can always see their
                // own items.
                //
                Vector synchRequestEntityResults = new Vector();
                synchRequestNode.getChildNodeListByName("SynchRequestForEntity", synchRequestEntityResults);
                
                if(synchRequestEntityResults.size() > 0) {
                
                    synchForEntities = true;
                    
                    // Entity lists are built before the user's own ID lists and are passed
                    // separately, so processSynchResults can apply a different date rule to entity
                    // owners.
                    getUserIDListsForSynchRequestEntities(synchRequestEntityResults, entityCalendarUserIDString, entityContactUserIDString, entityTaskUserIDString);
                    
                } //
                
                calendarUserIDString.append(session.getUserIDListString(dbConnection, ServerSession.MODULE_TYPE_CODE_CALENDAR));
                contactUserIDString.append(session.getUserIDListString(dbConnection, ServerSession.MODULE_TYPE_CODE_CONTACTS));
                taskUserIDString.append(session.getUserIDListString(dbConnection, ServerSession.MODULE_TYPE_CODE_TASKS));
                    
                if (specifiedSynchDate != null &&
                    specifiedSynchDate.length() > 0) {
                
                    logger.debug("Specified synch date: " + specifiedSynchDate);
                    
                    try {

                        // The date is first read as an iCal date; only if that throws is the plain
                        // day-month-year form tried, and a failure there surfaces as a
                        // ParseException and then an XCException.
                        currSynchDate = TransactionHandler.getCalendarFromIcalDate(specifiedSynchDate);
                        
                    } catch(Exception e) {
                    
                        SimpleDateFormat synchFormatter = new SimpleDateFormat(synchRequestDateFormat);
                        currSynchDate = new GregorianCalendar();
                        currSynchDate.setTime(synchFormatter.parse(specifiedSynchDate));
                        
                    } //
                    
                    // An explicit FromDate means the client wants a full picture from that date,
                    // so its own edits are not filtered out.
                    includeItemsLastModifiedByThisClient = true;
                    
                } else {
                
                    logger.debug("Setting synch date to last synch date...");
                    // Without a FromDate, the stored last synch date is used, which may be null
                    // for a user who has never synched.
                    currSynchDate = synchStatus.getLastSynchDate();
                    
                } //
                
                Vector synchResultsList = null;
                
                if (synchResultsList == null) {
                      
                    synchResultsList = new Vector();
                       
                    //
                    // Add calendar events results
                    //
                    if (moduleTypeCode == null ||
                        moduleTypeCode == ServerSession.MODULE_TYPE_CODE_CALENDAR) {
                     
                        processSynchResults(synchStatus,
                            new XCCalendarEvent(),
                            synchForEntities,
                            includeItemsLastModifiedByThisClient,
                            currSynchDate,
                            calendarUserIDString.toString(),
                            entityCalendarUserIDString.toString());
                    
                    } //

                    //
                    // Add contacts results
                    //
                    if (moduleTypeCode == null ||
                        moduleTypeCode == ServerSession.MODULE_TYPE_CODE_CONTACTS) {

                        processSynchResults(synchStatus,
                            new XCContact(),
                            synchForEntities,
                            includeItemsLastModifiedByThisClient,
                            currSynchDate,
                            contactUserIDString.toString(),
                            entityContactUserIDString.toString());
                            
                    } //

                    //
                    // Add tasks results
                    //
                    if (moduleTypeCode == null || 
                        moduleTypeCode == ServerSession.MODULE_TYPE_CODE_TASKS) {
                
                        processSynchResults(synchStatus,
                            new XCTask(),
                            synchForEntities,
                            includeItemsLastModifiedByThisClient,
                            currSynchDate,
                            taskUserIDString.toString(),
                            entityTaskUserIDString.toString());
                            
                    } //
                    
                } //
                   
            } // if uniqueIdentifierString != null
            
            //
            // Now check the database for outstanding synch items stored in the XCPendingSynchItem
            // table.  If there are any, add them to the response to send to the client.
            //
            int pendingItemCount = processSynchResults(synchStatus, reconcileFailures);
           
            // The request date is taken before the queries ran, so items changed while the queries
            // ran fall at or after the next synch's start date and are picked up again.
            synchStatus.setLastSynchRequestDate(newLastSynchRequestDate);
            
            if (uniqueIdentifierString == null) {
            
                //
                // Only update the lastSynchDate if we aren't
                // just continuing a previous synch.
                //
                synchStatus.setLastSynchDate(synchStatus.getLastSynchRequestDate());
                
            } //
            
            session.updateUserSynchStatus(synchStatus, dbConnection);
            
            if (session.getClientInstance() != null) {
                
                // The client instance GUID replaces any identifier from the request, so the client
                // always gets back the same identifier for resuming.
                uniqueIdentifierString = session.getClientInstance().getGuid();
                
            } //
            
            //
            // Without a client instance or a unique identifier from the
            // request, use the xc_user_id as the uniqueIdentifierString.
            //
            if (uniqueIdentifierString == null) {
                
                uniqueIdentifierString = session.getUserID().toString();
                
            } //

            //
            // If at the end of processing this synch request, there are still
            // pending items to send to the user, indicate that on the server 
            // response message.
            //
            if(pendingItemCount > 0) {
            
                // Pending count and identifier are only set when items remain; a client that sees
                // neither can treat the synch as complete.
                response.setSynchItemsPending(pendingItemCount);
                response.setSynchItemsUniqueIdentifier(uniqueIdentifierString);
                
                logger.debug("There were: " + pendingItemCount + " synch items left to send to the user with uniqueIdentifier: " + uniqueIdentifierString + ".");
                
            } //
            
        } catch (ParseException e) {
        
            throw new XCException("An error occurred while trying to parse the specified synch date.", e);
            
        } catch (DBException e) {
        
            throw new XCException("A database error occurred while trying to output the synch items.", e);
            
        } catch (XCException e) {
        
            throw e;
            
        } // try
		
    } // processRequestItem
    
    /**
     * For the SynchRequestForEntity nodes, we have to build
     * lists of calendar, contact and task xc_user_id values to
     * restrict searches to.
     *
     * <p>If the user requesting the items does not have the permission
     * to see items for a particular entity, an exception is thrown.</p>
     * @throws XCException if a general error occurs
     * @throws DBException if a database error occurs
     */
    private void getUserIDListsForSynchRequestEntities(Vector requestedEntityNodes,
        StringBuffer calendarUserIDList,
        StringBuffer contactUserIDList,
        StringBuffer taskUserIDList) throws PermissionDeniedException, DBException, XCException {
    
        // Each entity node must name a GUID, a module of Calendar, Contacts or Tasks, and an
        // existing user; the first bad node aborts the whole request.
        for(int x = 0; x < requestedEntityNodes.size(); x ++) {
        
            SimpleNode currEntityRequest = (SimpleNode)requestedEntityNodes.elementAt(x);
            String entityGuid = currEntityRequest.getAttributeValue("EntityGuid");
            
            if(entityGuid == null || entityGuid.length() == 0) {
            
                throw new XCException("Synch request entity did not have a guid specified.");
                
            } //
            
            String module = currEntityRequest.getAttributeValue("Module");
            
            if(module == null || module.length() == 0) {
            
                throw new XCException("A synch request entity did not contain a module");
                
            } //
            
            XCUser currUser = session.getEntityByGuid(entityGuid, dbConnection);
            
            if(currUser == null) {
            
                throw new NonexistentEntityException("Could not find user with GUID: " + entityGuid);
                
            } //
            
            StringBuffer currentIDList = null;
            String currentModule = null;
            
            if(module.equalsIgnoreCase("Calendar")) {
            
                currentIDList = calendarUserIDList;
                currentModule = ServerSession.MODULE_TYPE_CODE_CALENDAR;
                
            } else if(module.equalsIgnoreCase("Contacts")) {
            
                currentIDList = contactUserIDList;
                currentModule = ServerSession.MODULE_TYPE_CODE_CONTACTS;
                
            } else if(module.equalsIgnoreCase("Tasks")) {
            
                currentIDList = taskUserIDList;
                currentModule = ServerSession.MODULE_TYPE_CODE_TASKS;
                
            } else {
            
                throw new XCException("Could not find the synch request entity module: " + module + " for entity: " + currUser.getUsername() + ".");
                
            } //
            
            // The user may always synch their own entity; any other entity needs a role for this
            // module, otherwise the request is denied.
            if(!session.getUserID().equals(currUser.getXCUserID()) &&
                session.getEntityRole(currUser, session.getUser(), currentModule, dbConnection) == null) {
            
                throw new PermissionDeniedException("This user does not have permission to access " + module + " items for entity: " + currUser.getUsername());
            
            } // if
            
            // IDs are joined with ", " so the buffer can be placed directly inside an SQL IN (...)
            // list, as in "12, 47".
            if(currentIDList.length() > 0) {
            
                currentIDList.append(", ");
                
            } //
            
            currentIDList.append(currUser.getXCUserID());
                
        } // for
        
    } // getUserIDListsForSynchRequestEntities
    
    /**
     * Stores the changed items of the given type in the pending synch item
     * table for this synch status, ordered by their system modification date.
     * 
     * <p>Persistence is required to be able to track items that are still
     * available for a future synch request if this request exceeds the maximum
     * synch items threshold.</p>
     */
    protected void processSynchResults(XCUserSynchStatus synchStatus,
        XCTransferredItem itemType,
        boolean entitySynchRequest,
        boolean includeItemsLastModifiedByThisClient,
        GregorianCalendar currSynchDate,
        String userIDString,
        String entityUserIDString)
    throws ParseException, DBException, XCException {

        //
        // If there are no user's whose data should be synched,
        // then there is no need to find changed items.
        //
        if(userIDString == null || userIDString.length() == 0) return;
         
        String itemTypeCode = null;
        String itemIDString = null;
        
        if(itemType instanceof XCContact) {
       
            itemTypeCode = ServerSession.MODULE_TYPE_CODE_CONTACTS;
            itemIDString = "xc_contact_id";
            
        } else if(itemType instanceof XCTask) {
        
            itemTypeCode = ServerSession.MODULE_TYPE_CODE_TASKS;
            itemIDString = "xc_task_id";
            
        } else if(itemType instanceof XCCalendarEvent) {
        
            itemTypeCode = ServerSession.MODULE_TYPE_CODE_CALENDAR;
            itemIDString = "xc_calendar_event_id";
            
        } else {
        
            throw new XCException("Could not find the module type code for the class: " + itemType.getClass().getName());
            
        } //
        
        Vector itemResults = null;
        XCPendingSynchItem pendingSynchItem = new XCPendingSynchItem();
        // One INSERT ... SELECT copies the matching rows straight into the pending table, tagged
        // with this synch status, the module type code and sent_to_client 0.
        StringBuffer insertStatement = new StringBuffer("insert into " + pendingSynchItem.getTableName() + " (");
        
        //
        // Build insert statement
        //
        insertStatement.append("xc_item_id, guid, xc_user_id, xc_company_user_id, xc_user_synch_status_id, ");
        insertStatement.append("system_modification_date, client_modification_date, ");
        insertStatement.append("deleted_flag, private_flag, marked_private_by_user_id, created_by_user_id, ");
        insertStatement.append("last_modified_by_user_id, last_modified_by_client_instance_id, type_code, repopulate_request");
        insertStatement.append(", sent_to_client");
        
        //
        // Add the values to insert
        //
        insertStatement.append(") select " + itemIDString + " as xc_item_id, guid, xc_user_id, xc_company_user_id, " + synchStatus.getXCUserSynchStatusID() + " as xc_user_synch_status_id, ");
        insertStatement.append("system_modification_date, client_modification_date, ");
        insertStatement.append("deleted_flag, private_flag, marked_private_by_user_id, created_by_user_id, ");
        insertStatement.append("last_modified_by_user_id, last_modified_by_client_instance_id, '" + itemTypeCode + "' as type_code, repopulate_request, 0 as sent_to_client");
        
        //
        // Specify table name to select from
        //
        insertStatement.append(" from " + itemType.getTableName() + " where ");
        
        // The opening bracket here is closed before the repopulate OR clause below, so that clause
        // is an alternative to the whole date and owner filter.
        if(session.getSupportsRepopulateRequests() == true) {
        
            insertStatement.append(" ( ");
            
        } //
        
        // Unless the client asked for its own edits, rows last changed by this user through this
        // same client instance are skipped; with no client instance, all of this user's own edits
        // are skipped.
        if(includeItemsLastModifiedByThisClient == false) {
        
            if(session.getClientInstance() != null) {
            
                insertStatement.append("(last_modified_by_user_id <> " + session.getUserID() + " OR last_modified_by_client_instance_id <> " + session.getClientInstance().getXCUserClientInstanceID() + ") AND ");
                
            } else {
            
                //
                // There is no client instance set, but this session's
                // user's own updates are still excluded.
                //
                insertStatement.append("last_modified_by_user_id <> " + session.getUserID() + " AND ");
                
            } // if
            
        } //
        
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        
        Calendar lastSynchDate = synchStatus.getLastSynchDate();
        
        // With no stored synch date, the request date is used instead; if both are null, no date
        // limit is applied.
        if(lastSynchDate == null) {
        
            //
            // If the last synch date is null the user has never
            // synched before.  Thererfore, we'll just use the 
            // currSynchDate specified in the request (if any)
            //
            lastSynchDate = currSynchDate;
            
        } //
        
        //
        // If we are synching entity items, we need to make
        // sure that if the items for these entities have been
        // updated since they were last retrieved by this user,
        // it doesn't matter how old they are, they should be synched, so
        // we use the last synch date.  However, we should still just use
        // the currSynchDate for items belonging to users other then
        // the main user and entity users.
        if(entityUserIDString.length() > 0) {
        
            insertStatement.append("( ( xc_user_id in (" + userIDString + ")");
            insertStatement.append(" AND xc_user_id not in (" + entityUserIDString + ")");
        
            if(lastSynchDate != null) {
            
                insertStatement.append(" AND system_modification_date >= '" + dateFormatter.format(lastSynchDate.getTime()) + "'");
                
            } //
            
            if(includeItemsLastModifiedByThisClient == false && session.getClientInstance() != null) {
            
                insertStatement.append(" AND (last_modified_by_user_id <> " + session.getUserID() + " OR last_modified_by_client_instance_id <> " + session.getClientInstance().getXCUserClientInstanceID() + ")");
                
            } else if(includeItemsLastModifiedByThisClient == false) {
            
                //
                // There is no client instance set, but this session's
                // user's own updates are still excluded.
                //
                insertStatement.append(" AND last_modified_by_user_id <> " + session.getUserID());
                
            } // if
            
            insertStatement.append(") OR ( xc_user_id in (" + entityUserIDString + ")");
            
            if(currSynchDate != null) {
            
                insertStatement.append(" AND system_modification_date >= '" + dateFormatter.format(currSynchDate.getTime()) + "'");
                
            } //
            
            insertStatement.append(") )");
            
        } else {
        
            insertStatement.append("xc_user_id in (" + userIDString + ")");
        
            // Without an entity list but with an entity request, the stored synch date is used;
            // that branch would fail if both lastSynchDate and currSynchDate were null, which the
            // outer currSynchDate check prevents only for currSynchDate.
            if(currSynchDate != null) {
            
                if(entitySynchRequest) {
                
                    //
                    // If this is an entity synch request, then just use the system
                    // last synch date.  That will allow all data that is newer then
                    // the last time this data was *retrieved* by the user.
                    //
                    insertStatement.append(" AND system_modification_date >= '" + dateFormatter.format(lastSynchDate.getTime()) + "'");
                    
                } else {
                
                    insertStatement.append(" AND system_modification_date >= '" + dateFormatter.format(currSynchDate.getTime()) + "'");
                    
                } // if
                
            } // if
            
        } // if
        
        if(session.getSupportsRepopulateRequests() == true) {
        
            // Items flagged for repopulation since the last synch are added whatever their
            // modification date, but only if not deleted.
            insertStatement.append(" ) OR ( xc_user_id in (" + userIDString + ") AND repopulate_request is not NULL AND deleted_flag = 0 ");
            
            if(lastSynchDate != null) {
            
                insertStatement.append(" AND repopulate_request >= '" + dateFormatter.format(lastSynchDate.getTime()) + "' ");
                
            } //
            
            insertStatement.append(")");
            
        } //
        
        // Ordering by modification date and guid matches the order used when reading pending items
        // back, so items are sent oldest first in a stable order.
        insertStatement.append(" ORDER BY system_modification_date, guid");
        
        dbConnection.executeStatement(insertStatement.toString());
        
        Long execCount = new Long(1);
        
    } // processSynchResults
    
    /**
     * Checks the XCPendingSynchItems table for any pending synch
     * items for this synch request.  If there are any, these are
     * added to the response object so they can be sent to the client.
     * 
     * <p>If they exceed the maximum number of synch items to send to the
     * client in a request, then the remaining items are left in the 
     * table for future synch requests.</p>
     * @return int the number of synch items that will need to be synched by future
     *  synch requests.
     */
    protected int processSynchResults(XCUserSynchStatus synchStatus, boolean reconcileFailures) throws XCException {
    
        try {
        
            XCPendingSynchItem currItem = null;
            XCPendingSynchItem pendingQuery = new XCPendingSynchItem();
            pendingQuery.setXCUserSynchStatusID(synchStatus.getXCUserSynchStatusID());

            //
            // If the user is requesting item failure reconcilliation, then
            // get all results that have been sent to the client, just to 
            // make sure.
            //
            if(reconcileFailures == false) {
            
                // Normally only unsent rows are read; with reconciliation, rows already sent are
                // also read, after the unsent ones, and sent again.
                pendingQuery.setSentToClient(new Long(0));
                
            } //
            
            pendingQuery.setOrderByClause("order by sent_to_client, system_modification_date, guid");
            // At most MAX_SYNCH_ITEMS_PER_REQUEST rows are read, and the loop also stops once the
            // response already holds that many results, which can include results added earlier in
            // the same response.
            Vector synchResults = dbConnection.executeQuery(pendingQuery, MAX_SYNCH_ITEMS_PER_REQUEST, 0);
            StringBuffer pendingIDsToDelete = new StringBuffer();
            
            while(synchResults.size() > 0 &&
                response.getNumberOfSynchResults() < MAX_SYNCH_ITEMS_PER_REQUEST) {
                
                currItem = (XCPendingSynchItem)synchResults.remove(0);
                
                // A row with a repopulate request is only rendered if the session agrees to send
                // it; either way it is marked sent below.
                if(currItem.getRepopulateRequest() == null ||
                    session.sendRepopulateRequest(currItem) == true) {
            
                    StringBuffer itemXml = new StringBuffer();
                        
                    try {
                    
                        TransactionHandler.getItemXml(currItem, serverProperties, session, dbConnection, itemXml);
                        response.addSynchResult(currItem.getGuid(), itemXml.toString(), currItem.getSystemModificationDate());
                        
                    } catch(XCException e) {
                    
                        //
                        // If the getItemXml method throws an exception, then the item
                        // could not be rendered for the client.  In that case, set a
                        // repopulateRequest on the item.
                        //
                        if(currItem.isContactItem()) {
                        
                            XCContact contactItem = new XCContact();
                            contactItem.setXCContactID(currItem.getItemID());
                            contactItem.setRepopulateRequest(new GregorianCalendar());
                            dbConnection.executeUpdate(contactItem);
                            
                        } else if(currItem.isCalendarItem()) {
                        
                            XCCalendarEvent calendarItem = new XCCalendarEvent();
                            calendarItem.setXCCalendarEventID(currItem.getItemID());
                            calendarItem.setRepopulateRequest(new GregorianCalendar());
                            dbConnection.executeUpdate(calendarItem);
                            
                        } else if(currItem.isTaskItem()) {
                        
                            XCTask taskItem = new XCTask();
                            taskItem.setXCTaskID(currItem.getItemID());
                            taskItem.setRepopulateRequest(new GregorianCalendar());
                            dbConnection.executeUpdate(taskItem);
                            
                        } // if (item type(s))
                        
                    } // try
                
                } // if
                
                // Every row taken from the result list is collected, rendered or not, so it is not
                // read again as unsent.
                if(pendingIDsToDelete.length() > 0) {
                
                    pendingIDsToDelete.append(", ");
                    
                } //
                
                pendingIDsToDelete.append(currItem.getXCPendingSynchItemID());
                
            } // while
            
            if(pendingIDsToDelete.length() > 0) {
            
                // 
                // Mark the items returned from this synch request as sent
                // to the client in the XCPendingSynchItems table.
                //
                dbConnection.executeStatement("UPDATE " + pendingQuery.getTableName() + " set sent_to_client = 1 where xc_pending_synch_item_id in (" + pendingIDsToDelete.toString() + ")");
                
            } // if
            
            //
            // At the end of populating the response, if there are any remaining
            // pending synch items, they will have to be returned when the next
            // synch request comes in...
            //
            pendingQuery.setSentToClient(new Long(0));
            int pendingResultCount = dbConnection.executeSelectCount(pendingQuery);
            
            return pendingResultCount;
            
        } catch(DBException e) {
        
            throw new XCException("A database exception occurred while handling synch results.", e);
            
        } // try
        
    } // processSynchResults
    
} // SynchRequestHandler
