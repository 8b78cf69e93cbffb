/*
 * Serves two request kinds: a submission stores the node's text under a key and a request reads it
 * back, and both add a result to the response. The key is the client instance guid when
 * ClientInstanceGuidHandler has set an instance on the session, otherwise the user's guid.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.server.TransactionHandler;

/**
 * <p>Description: Keeps data a client stores on the server
 * (StoredDataSubmission, CDATA content) and gives it back
 * (StoredDataRequest).  The data belongs to the client instance, or to the
 * user when no client instance was sent.</p>
 */
public class StoredDataHandler extends AbstractRequestHandler {

    protected static final String SUBMISSION_NODE_NAME = "StoredDataSubmission";
    protected static final String REQUEST_NODE_NAME = "StoredDataRequest";

    private static final Logger logger = Logger.getLogger(StoredDataHandler.class.getName());

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(SUBMISSION_NODE_NAME) || node.getName().equals(REQUEST_NODE_NAME);
    }

    public void processRequestItem(SimpleNode dataNode) throws XCException, DBException {
        String clientGuid = (session.getClientInstance() != null) ? session.getClientInstance().getGuid()
                : session.getUser().getGuid();

        // canHandle admits only the two node names, so anything other than a submission here is a
        // request.
        if (dataNode.getName().equals(SUBMISSION_NODE_NAME)) {
            try {
                TransactionHandler.storeClientData(clientGuid, new StringBuffer(dataNode.getValue()), serverProperties);
                response.addStoredDataSubmissionResult(true, "Success");
            } catch (XCException e) {
                logger.error(e);
                response.addStoredDataSubmissionResult(false, "ServerError");
            }
        } else {
            StringBuffer data = new StringBuffer();
            // getClientData fills the buffer and returns whether data was found; the buffer is
            // sent only when it was.
            boolean found = TransactionHandler.getClientData(clientGuid, serverProperties, data);
            response.addStoredDataRequestResult(found, found ? "Success" : "NonexistentEntity", found ? data : null);
        }
    }
}
