package com.peltetix.security.encryption;

import com.peltetix.XCException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Public key operations: RSA (PKCS#1 padding) decryption and SHA1withRSA signature checks on
 * data exchanged as hex digits.
 */
public class RSAEncrypt {

	/**
	 * Decrypts hex digits encrypted with the public key matching the private key.
	 */
	public String decryptFromHexString(String hex, PrivateKey privateKey) throws XCException {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			// ISO-8859-1 turns each decrypted byte into one char, so no byte is lost in the
			// String.
			return new String(cipher.doFinal(toByteArray(hex)), StandardCharsets.ISO_8859_1);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new DecryptionFailedException("The data could not be decrypted.", e);
		}
	}

	/**
	 * Returns true if the hex signature is a valid SHA1withRSA signature of the data by the
	 * holder of the private key matching the public key.
	 */
	public boolean verifyFromHexString(String signatureHex, String data, PublicKey publicKey) throws XCException {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(publicKey);
			signature.update(data.getBytes(StandardCharsets.ISO_8859_1));
			// Bad signature digits throw IllegalArgumentException from toByteArray, which is
			// reported as an XCException.
			return signature.verify(toByteArray(signatureHex));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new XCException("The signature could not be checked.", e);
		}
	}

	/**
	 * Converts hex digits to bytes; an odd count or a non hex digit throws
	 * IllegalArgumentException.
	 */
	public static byte[] toByteArray(String hex) {
		// A null string throws NullPointerException; an empty string gives an empty array.
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("Odd number of hex digits.");
		}
		byte[] data = new byte[hex.length() / 2];
		for (int x = 0; x < data.length; x++) {
			// Each digit pair gives one byte: "0aff" gives 0x0a and (byte) 0xff, which is -1.
			data[x] = (byte) Integer.parseInt(hex.substring(x * 2, x * 2 + 2), 16);
		}
		return data;
	}
}
