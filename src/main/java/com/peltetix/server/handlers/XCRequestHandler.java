package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.server.ServerProperties;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionResponse;

/**
 * A handler of one kind of request item of a client transaction.  The
 * transaction handler passes each request item to the first handler whose
 * canHandle accepts it.
 */
public interface XCRequestHandler {

    /**
     * Gives the handler what it needs for the current transaction.
     */
    public void initialize(TransactionResponse response, ServerSession session,
            ServerProperties serverProperties, IDBConnection dbConnection);

    /**
     * Returns true if this handler processes the given request node.
     */
    public boolean canHandle(SimpleNode requestNode);

    /**
     * Processes the request node, adding the results to the response.
     */
    public void processRequestItem(SimpleNode requestNode) throws XCException, DBException;
}
