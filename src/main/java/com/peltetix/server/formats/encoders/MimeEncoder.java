package com.peltetix.server.formats.encoders;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The quoted-printable encoding of RFC 2045 (UTF-8 octets): '=', ';' and
 * the characters outside printable ASCII are written as =XX.  Decoding
 * also removes soft line breaks; an '=' not followed by two hexadecimal
 * digits is kept as it is.
 */
public class MimeEncoder implements Encoder, Decoder {
  /** If true the RFC 2445 backslash escaping is applied as well. */
  private boolean escapeCharacters = false;

  private static final EscapedEncoder escapedEncoder = new EscapedEncoder();

  public MimeEncoder() {
  }

  /**
   * @param inEscapeCharacters If true the values are also escaped (encode)
   * and unescaped (decode) the RFC 2445 way.
   */
  public MimeEncoder(boolean inEscapeCharacters) {
    escapeCharacters = inEscapeCharacters;
  }

  public String encode(String value) throws EncodingException {
    if (value == null) {
      return null;
    }

    // The text escaping runs first, so its backslashes pass through as printable ASCII. Decode
    // undoes the two steps in reverse order.
    if (escapeCharacters) {
      value = escapedEncoder.encode(value);
    }

    StringBuffer encoded = new StringBuffer();
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);

    for (int i = 0; i < bytes.length; i++) {
      // The mask turns the signed byte into 0..255. For example, 'é' is the UTF-8 bytes 0xC3 0xA9
      // and is written as =C3=A9.
      int currByte = bytes[i] & 0xff;

      // The output never contains a raw ';'. Spaces are kept as they are, and no soft line breaks
      // are written.
      if (currByte < 32 || currByte > 126 || currByte == '=' || currByte == ';') {
        encoded.append('=').append(Character.toUpperCase(Character.forDigit(currByte >> 4, 16)))
          .append(Character.toUpperCase(Character.forDigit(currByte & 0xf, 16)));
      } else {
        encoded.append((char)currByte);
      }
    }

    return encoded.toString();
  }

  public String decode(String value) throws DecodingException {
    if (value == null) {
      return null;
    }

    ByteArrayOutputStream decoded = new ByteArrayOutputStream();

    for (int i = 0; i < value.length(); i++) {
      char currChar = value.charAt(i);

      // A soft line break, '=' followed by CRLF or LF, is dropped together with its line end.
      if (currChar == '=' && value.startsWith("\r\n", i + 1)) {
        i += 2;
      } else if (currChar == '=' && value.startsWith("\n", i + 1)) {
        i++;
      } else if (currChar == '=' && i + 2 < value.length() &&
        Character.digit(value.charAt(i + 1), 16) >= 0 && Character.digit(value.charAt(i + 2), 16) >= 0) {
        decoded.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
        i += 2;
      } else {
        // Other characters, including an '=' without two hex digits after it, are stored as their
        // UTF-8 bytes so the final conversion rebuilds them.
        byte[] bytes = String.valueOf(currChar).getBytes(StandardCharsets.UTF_8);
        decoded.write(bytes, 0, bytes.length);
      }
    }

    // All bytes are converted at once, so a multi-byte character written as several =XX escapes
    // comes back whole.
    String result = new String(decoded.toByteArray(), StandardCharsets.UTF_8);
    return escapeCharacters ? escapedEncoder.decode(result) : result;
  }
}
