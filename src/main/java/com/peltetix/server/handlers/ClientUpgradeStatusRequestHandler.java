/*
 * Answers a ClientUpgradeStatusRequest element by asking the response to carry a connector version
 * check with the version and name held by the session; the element's own content is not read.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;

public class ClientUpgradeStatusRequestHandler extends AbstractRequestHandler
{
    protected static final String NODE_NAME = "ClientUpgradeStatusRequest";

    private static final Logger logger = Logger.getLogger( AdminActionsHandler.class.getName() );

    public boolean canHandle( SimpleNode simpleNode )
    {
        // Matches the element name exactly, including case.
        if( simpleNode.getName().equals( NODE_NAME ) )
        {
            return true;
        }
        return false;
    }

    public void processRequestItem( SimpleNode synchRequestNode )
        throws XCException, DBException
    {
        // Report the connector version and name known to the session
        response.setCheckConnectorVersion(true, session.getConnectorVersion(), session.getConnectorName());
    }
}
