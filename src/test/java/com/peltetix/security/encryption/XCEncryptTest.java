/*
 * Checks XCEncrypt. Hex encryption gives the same output for the same key and different output for
 * another key. A 7-character string becomes 16 hex digits and decrypts to 8 characters ending in a
 * zero character. Byte encryption keeps the input length, and malformed hex raises
 * DecryptionFailedException.
 */
package com.peltetix.security.encryption;

import static org.junit.Assert.*;

import org.junit.Test;

public class XCEncryptTest {

    @Test
    public void stringRoundTripIsDeterministicAndKeepsZeroFill() throws Exception {
        String hex = XCEncrypt.encryptToHexString("secret1", "user@mail.example");
        assertEquals(hex, XCEncrypt.encryptToHexString("secret1", "user@mail.example"));
        assertFalse(hex.equals(XCEncrypt.encryptToHexString("secret1", "other@mail.example")));
        assertEquals(16, hex.length());
        assertEquals("secret1\0", XCEncrypt.decryptFromHexString(hex, "user@mail.example"));
    }

    @Test
    public void bytesKeepTheirLength() throws Exception {
        byte[] data = "eleven byte".getBytes("ISO-8859-1");
        byte[] encrypted = XCEncrypt.encrypt(data, "CHANGE_ME");
        assertEquals(11, encrypted.length);
        assertArrayEquals(data, XCEncrypt.decrypt(encrypted, "CHANGE_ME"));
    }

    @Test(expected = DecryptionFailedException.class)
    public void malformedHexIsRefused() throws Exception {
        XCEncrypt.decryptFromHexString("0a1b2c", "key");
    }
}
