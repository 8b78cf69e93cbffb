package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that the client's session is no longer valid and a new session must be started.
 */
public class SessionExpiredException extends XCException {

	public SessionExpiredException(Throwable exception) {
		super(exception);
	}

	public SessionExpiredException(String message, Throwable exception) {
		super(message, exception);
	}

	public SessionExpiredException(String message) {
		super(message);
	}

}
