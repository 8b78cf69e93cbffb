package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that the session's user may not perform the requested action.
 */
public class PermissionDeniedException extends XCException {

	/**
	 * Message only; no underlying exception is carried.
	 */
	public PermissionDeniedException(String message) {
		super(message);
	}

}
