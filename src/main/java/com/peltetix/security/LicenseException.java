package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals a missing, unreadable or invalid license.
 */
public class LicenseException extends XCException {

	/**
	 * The cause is kept, so a read or verification failure stays visible behind the refusal.
	 */
	public LicenseException(String message, Throwable exception) {
		super(message, exception);
	}

	/**
	 * For refusals found by the loader's own checks, with no exception underneath.
	 */
	public LicenseException(String message) {
		super(message);
	}

}
