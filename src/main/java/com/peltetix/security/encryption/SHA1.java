package com.peltetix.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest of text: update() with the text, then finalize(), then getDigest().
 */
public class SHA1 {

	private MessageDigest messageDigest;
	private byte[] digest = null;

	public SHA1() {
		try {
			messageDigest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has to provide SHA-1, so this is not expected in practice.
			throw new IllegalStateException("SHA-1 is not available.", e);
		}
	}

	public void update(String text) {
		// UTF-8 here, while XCEncrypt uses ISO-8859-1, so the same text can give other bytes.
		messageDigest.update(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Completes the digest.
	 */
	public void finalize() {
		// MessageDigest.digest resets the digest, so a second call stores the hash of no input.
		// The name overrides Object.finalize.
		digest = messageDigest.digest();
	}

	/**
	 * Returns the digest completed by finalize().
	 */
	public byte[] getDigest() {
		// Null until finalize() has run.
		return digest;
	}
}
