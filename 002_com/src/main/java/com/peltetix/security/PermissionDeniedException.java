package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that the session's user may not perform the requested action.
 */
public class PermissionDeniedException extends XCException {

	public PermissionDeniedException(Throwable exception) {
		super(exception);
	}

	public PermissionDeniedException(String message, Throwable exception) {
		super(message, exception);
	}

	public PermissionDeniedException(String message) {
		super(message);
	}

}
