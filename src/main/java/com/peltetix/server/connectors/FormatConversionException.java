package com.peltetix.server.connectors;

import com.peltetix.XCException;

/**
 * Thrown when an item cannot be converted between the connector's and the server's format.
 */
public class FormatConversionException extends XCException {

	/**
	 * For failures that have no underlying exception.
	 */
	public FormatConversionException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause.
	 */
	public FormatConversionException(String message, Throwable cause) {
		super(message, cause);
	}
}
