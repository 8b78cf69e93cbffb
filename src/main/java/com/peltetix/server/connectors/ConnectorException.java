package com.peltetix.server.connectors;

import com.peltetix.XCException;

/**
 * Thrown when the connector cannot carry out a request (server errors, upgrade steps, synchronisation cycles).
 */
public class ConnectorException extends XCException {

	public ConnectorException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, as the session does for socket and parse failures.
	 */
	public ConnectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
