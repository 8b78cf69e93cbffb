package com.peltetix.server.connectors;


/**
 * Thrown when the stored-items state cannot be read or written.
 */
public class StoredItemManagerException extends ConnectorException {

	/**
	 * Being a ConnectorException, it is caught with those.
	 */
	public StoredItemManagerException(String message) {
		super(message);
	}

	public StoredItemManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
