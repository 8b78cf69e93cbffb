package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that a license has expired or timed out.  It is not a LicenseException: callers catch
 * it separately, after LicenseException.
 */
public class LicenseExpirationException extends XCException {

	public LicenseExpirationException(String message, License inLicense) {
		super(message);
	}

}
