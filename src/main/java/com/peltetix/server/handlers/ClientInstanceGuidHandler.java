package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.model.XCUserClientInstance;

import java.util.Vector;

/**
 * <p>Description: Records which client instance of the user sends the
 * transaction.  The guid maps and synch status of the session belong to this
 * instance, so this request comes before the items and synch requests.</p>
 */
public class ClientInstanceGuidHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "ClientInstanceGuid";

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(NODE_NAME);
    }

    public void processRequestItem(SimpleNode clientInstanceNode) throws XCException, DBException {
        String guid = clientInstanceNode.getValue().trim();
        // Whitespace alone counts as empty, because the value was trimmed first.
        if (guid.length() == 0) {
            throw new XCException("The client instance guid was empty.");
        }

        XCUserClientInstance clientInstance = new XCUserClientInstance();
        clientInstance.setXCUserID(session.getUserID());
        clientInstance.setGuid(guid);

        // The lookup uses the user ID and the guid set above. The first match is reused and a row
        // is inserted only when none exists, so sending the same guid again adds no second row.
        Vector results = dbConnection.executeQuery(clientInstance);
        if (results.size() > 0) {
            clientInstance = (XCUserClientInstance) results.elementAt(0);
        } else {
            dbConnection.executeInsert(clientInstance);
        }

        session.setClientInstance(clientInstance);
    }
}
