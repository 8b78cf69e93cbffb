package com.peltetix.server.connectors;

import com.peltetix.XCException;

/**
 * Thrown when the connector configuration is missing or invalid.
 */
public class InvalidConfigurationException extends XCException {

	/**
	 * For configurations that are missing or invalid without an underlying exception.
	 */
	public InvalidConfigurationException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause.
	 */
	public InvalidConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
