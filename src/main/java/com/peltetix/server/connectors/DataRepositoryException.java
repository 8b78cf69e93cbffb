package com.peltetix.server.connectors;


/**
 * Thrown when the connector's data repository (the PIM application) fails.
 */
public class DataRepositoryException extends ConnectorException {

	public DataRepositoryException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause. Being a ConnectorException, it is caught with
	 * those.
	 */
	public DataRepositoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
