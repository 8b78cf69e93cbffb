/*
 * Stores, for the current client instance, which local guid the client uses for an entity's server
 * guid, one ClientGuidMap child at a time. For each child it validates the two guids, resolves the
 * entity through the session, inserts or updates the matching XCClientGuidMap record and then
 * deletes pending synch items for that server guid. Every child yields one result in the response,
 * except when the session has no client instance, which aborts the whole request with an
 * exception.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCClientGuidMap;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserClientInstance;

import java.util.GregorianCalendar;
import java.util.Vector;

public class ClientGuidMapHandler extends AbstractRequestHandler {

  protected static final String NODE_NAME = "ClientGuidMaps";

  private static final Logger logger = Logger.getLogger(AdminActionsHandler.class.getName());

  private static String RESULT_TYPE_NONEXISTENT_ENTITY = "NonexistentEntity";
  private static String RESULT_TYPE_SUCCESS = "Success";
  private static String RESULT_TYPE_SERVER_ERROR = "ServerError";
  private static String RESULT_TYPE_DATA_ERROR = "DataError";

  public boolean canHandle(SimpleNode simpleNode) {
    if (simpleNode.getName().equals(NODE_NAME)) {
      return true;
    }
    return false;
  }

  public void processRequestItem(SimpleNode requestNode) throws XCException, DBException {

    Vector nodeList = new Vector();
    requestNode.getChildNodeListByName("ClientGuidMap", nodeList);

    for (int x = 0; x < nodeList.size(); x++) {
      SimpleNode currNode = (SimpleNode) nodeList.elementAt(x);

      String entityGuid = currNode.getAttributeValue("EntityGuid");
      String localGuid = currNode.getAttributeValue("LocalGuid");
      String serverGuid = currNode.getAttributeValue("ServerGuid");

      // A connection is obtained for each child node and used for the entity lookup, the map query
      // and the writes.
      IDBConnection dbConnection = XCDatabaseManager.getConnection();
      XCUser entity = null;

      // Client instance information
      XCUserClientInstance clientInstance = session.getClientInstance();

      if (clientInstance == null) {
        // Thrown rather than reported, so this stops processing of this and all later
        // ClientGuidMap children.
        throw new XCException("The Client Instance is null...");
      }

      // With no EntityGuid the entity stays null, and the child is reported as NonexistentEntity
      // provided both guids are present.
      if (entityGuid != null && entityGuid.length() > 0) {
        entity = session.getEntityByGuid(entityGuid, dbConnection);
      }

      // Abort if the local or the server guid is missing
      if (localGuid == null || localGuid.length() == 0
         || serverGuid == null || serverGuid.length() == 0) {
        // Missing guids are checked before the entity, so a child lacking both a guid and an
        // entity is reported as DataError.
        response.addClientGuidMapResult(false, localGuid, serverGuid, entityGuid, RESULT_TYPE_DATA_ERROR, "Data format error, attributes LocalGuid and ServerGuid must both be specified.");
      } // Abort if the entity could not be found
      else if (entity == null) {
        response.addClientGuidMapResult(false, localGuid, serverGuid, entityGuid, RESULT_TYPE_NONEXISTENT_ENTITY, "Could not find specified entity.");
      } // Add or update the guid map entry
      else {
        try {

          // store guid map
          XCClientGuidMap clientGuidMapQuery = new XCClientGuidMap();
          // The lookup matches on client instance, server guid and entity; when rows are found
          // only the first one is updated.
          clientGuidMapQuery.setXCUserClientInstanceID(clientInstance.getXCUserClientInstanceID());
          clientGuidMapQuery.setServerGuid(serverGuid);
          clientGuidMapQuery.setXCEntityUserID(entity.getXCUserID());

          // See if the client guid already exists
          Vector results = dbConnection.executeQuery(clientGuidMapQuery);

          XCClientGuidMap clientGuidMap = null;
          if (results.size() > 0) {
            // Get the current guid map
            clientGuidMap = (XCClientGuidMap) results.elementAt(0);
          }
          else {
            // With no existing row, the query object itself becomes the new record, already
            // carrying the three key fields.
            clientGuidMap = clientGuidMapQuery;
          }

          clientGuidMap.setLocalGuid(localGuid);
          clientGuidMap.setSystemModificationDate(new GregorianCalendar());

          // A null id means the record has not been stored yet, so it is inserted; a row read from
          // the database is updated instead.
          if (clientGuidMap.getXCClientGuidMapID() == null) {
            dbConnection.executeInsert(clientGuidMap);
          }
          else {
            dbConnection.executeUpdate(clientGuidMap);
          }

          // Remove pending synch items for the mapped server guid
          dbConnection.executeStatement("delete from xc_pending_synch_item where guid = '" + serverGuid.replace("'", "''") + "';");

          // Reached only after the map is stored and the pending items are deleted; single quotes
          // in the guid are doubled for the SQL literal, so a'b is matched as 'a''b'.
          response.addClientGuidMapResult(true, localGuid, serverGuid, entityGuid, RESULT_TYPE_SUCCESS, "Successfully stored guid map entry.");
        } catch (Exception e) {
          // Any failure in storing or cleanup is reported as ServerError with the exception's
          // message, and the loop goes on to the next child.
          logger.debug(e);
          response.addClientGuidMapResult(false, localGuid, serverGuid, entityGuid, RESULT_TYPE_SERVER_ERROR, e.getMessage());
        }
      }
    }
  }
}
