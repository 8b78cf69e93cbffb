package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;

/**
 * <p>Description: Asks for the user's information and memberships, which the
 * response writes as its UserInformationResult.</p>
 */
public class UserInformationRequestHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "UserInformationRequest";

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(NODE_NAME);
    }

    public void processRequestItem(SimpleNode requestNode) throws XCException, DBException {
        // Only a flag is set. The request node's content is not read, and the response writes the
        // result itself.
        response.setUserInformationWasRequested(true);
    }
}
