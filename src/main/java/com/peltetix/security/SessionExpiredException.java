package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that the client's session is no longer valid and a new session must be started.
 */
public class SessionExpiredException extends XCException {

	/**
	 * Message only; the client starts a new session instead.
	 */
	public SessionExpiredException(String message) {
		super(message);
	}

}
