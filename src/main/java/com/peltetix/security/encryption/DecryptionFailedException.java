package com.peltetix.security.encryption;

import com.peltetix.XCException;

/**
 * Signals that encrypted data could not be decrypted.
 */
public class DecryptionFailedException extends XCException {

	/**
	 * Cipher and hex parse failures are kept as the cause.
	 */
	public DecryptionFailedException(String message, Throwable exception) {
		super(message, exception);
	}

	public DecryptionFailedException(String message) {
		super(message);
	}

}
