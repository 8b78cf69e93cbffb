package com.peltetix.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of passwords, stored data and files: Blowfish in ECB mode with the MD5
 * hash of the key string as key, so equal data and key always give the same result (passwords
 * are compared in encrypted form).  Strings are taken one byte per character (ISO-8859-1) and
 * filled with zero bytes to the 8 byte block size; no padding block is added, so the decrypted
 * string still ends in those zeros.
 */
public class XCEncrypt {

	private static final int BLOCK_SIZE = 8;
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Encrypts the string and returns the result as hex digits.
	 */
	public static String encryptToHexString(String data, String key) {
		// Chars above 255 cannot be encoded and become '?', so they do not survive a round trip.
		byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
		// Rounds up to whole blocks: 10 bytes give (10 + 7) / 8 * 8 = 16, and 0 bytes give 0, so
		// empty data encrypts to "".
		byte[] filled = new byte[(bytes.length + BLOCK_SIZE - 1) / BLOCK_SIZE * BLOCK_SIZE];
		System.arraycopy(bytes, 0, filled, 0, bytes.length);
		try {
			// The filled length is always a whole number of blocks, so only a missing Blowfish
			// algorithm can fail here.
			return toHexString(getCipher(Cipher.ENCRYPT_MODE, key).doFinal(filled));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Blowfish encryption is not available.", e);
		}
	}

	/**
	 * Decrypts hex digits made by encryptToHexString; the result keeps the trailing zero fill.
	 */
	public static String decryptFromHexString(String hex, String key) throws DecryptionFailedException {
		try {
			// Hex that is not a multiple of 16 digits fails in doFinal and, like bad digits,
			// becomes a DecryptionFailedException.
			return new String(getCipher(Cipher.DECRYPT_MODE, key).doFinal(RSAEncrypt.toByteArray(hex)), StandardCharsets.ISO_8859_1);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new DecryptionFailedException("The data could not be decrypted.", e);
		}
	}

	/**
	 * Encrypts the bytes keeping their length: the whole blocks with the cipher, the bytes after
	 * the last whole block by XOR with the encrypted zero block.  Each call stands alone, so a
	 * file can be encrypted chunk by chunk.
	 */
	public static byte[] encrypt(byte[] data, String key) {
		try {
			return crypt(data, key, Cipher.ENCRYPT_MODE);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Blowfish encryption is not available.", e);
		}
	}

	/**
	 * Reverses encrypt.
	 */
	public static byte[] decrypt(byte[] data, String key) throws DecryptionFailedException {
		try {
			return crypt(data, key, Cipher.DECRYPT_MODE);
		} catch (GeneralSecurityException e) {
			throw new DecryptionFailedException("The data could not be decrypted.", e);
		}
	}

	/**
	 * Returns the MD5 hash of the string as hex digits.
	 */
	public static String hashToHexString(String data) {
		return toHexString(md5(data));
	}

	/**
	 * Returns the bytes as lower case hex digits.
	 */
	public static String toHexString(byte[] data) {
		StringBuffer hex = new StringBuffer(data.length * 2);
		for (int x = 0; x < data.length; x++) {
			// The mask after the shift removes sign extension: (byte) 0xf0 gives "f0", not a
			// negative index.
			hex.append(HEX_DIGITS[(data[x] >> 4) & 0x0f]).append(HEX_DIGITS[data[x] & 0x0f]);
		}
		return hex.toString();
	}

	private static byte[] crypt(byte[] data, String key, int mode) throws GeneralSecurityException {
		// For 13 bytes, whole is 8: one block goes through the cipher and the last 5 bytes are
		// XORed with the first 5 bytes of the stream.
		int whole = data.length / BLOCK_SIZE * BLOCK_SIZE;
		byte[] result = new byte[data.length];
		Cipher cipher = getCipher(mode, key);
		if (whole > 0) {
			cipher.doFinal(data, 0, whole, result, 0);
		}
		if (whole < data.length) {
			// Always encrypt mode, also when decrypting: XOR with the same stream undoes itself,
			// so both directions need the same stream.
			byte[] stream = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(new byte[BLOCK_SIZE]);
			for (int x = whole; x < data.length; x++) {
				result[x] = (byte) (data[x] ^ stream[x - whole]);
			}
		}
		return result;
	}

	private static Cipher getCipher(int mode, String key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
		// The MD5 hash gives a 16 byte (128 bit) key for any key string, within Blowfish's key
		// range.
		cipher.init(mode, new SecretKeySpec(md5(key), "Blowfish"));
		return cipher;
	}

	private static byte[] md5(String data) {
		try {
			// ISO-8859-1 here too, so a key char above 255 hashes as '?'.
			return MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.ISO_8859_1));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available.", e);
		}
	}
}
