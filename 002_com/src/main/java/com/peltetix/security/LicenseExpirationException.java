package com.peltetix.security;

import com.peltetix.XCException;

/**
 * Signals that a license has expired or timed out.  It is not a LicenseException: callers catch
 * it separately, after LicenseException.
 */
public class LicenseExpirationException extends XCException {

	private License license = null;

	public LicenseExpirationException(String message, License inLicense) {
		super(message);
		license = inLicense;
	}

	/**
	 * Returns the expired license.
	 */
	public License getLicense() {
		return license;
	}

}
