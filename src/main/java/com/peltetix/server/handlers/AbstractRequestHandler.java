package com.peltetix.server.handlers;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.server.ServerProperties;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionResponse;

/**
 * Keeps what initialize hands over for the subclasses.
 */
public abstract class AbstractRequestHandler implements XCRequestHandler {

    /** The response of the current transaction. */
    protected TransactionResponse response = null;

    /** The session of the logged in user. */
    protected ServerSession session = null;

    /** The server settings. */
    protected ServerProperties serverProperties = null;

    /** The database connection of the transaction. */
    protected IDBConnection dbConnection = null;

    /**
     * This must run before processRequestItem, because subclasses use these fields directly and
     * they stay null until it does. Each call replaces the references from the previous call.
     */
    public void initialize(TransactionResponse inResponse, ServerSession inSession,
            ServerProperties inServerProperties, IDBConnection inDBConnection) {
        this.response = inResponse;
        this.session = inSession;
        this.serverProperties = inServerProperties;
        this.dbConnection = inDBConnection;
    }
}
