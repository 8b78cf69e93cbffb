package com.peltetix.server.formats.encoders;

/**
 * The TEXT escaping of RFC 2445 and RFC 2426: a backslash, semicolon and
 * comma are preceded by a backslash and a line break is written as \n.
 */
public class EscapedEncoder implements Encoder, Decoder {
  public String encode(String value) throws EncodingException {
    if (value == null) {
      return null;
    }

    StringBuffer encoded = new StringBuffer();

    for (int i = 0; i < value.length(); i++) {
      char currChar = value.charAt(i);

      // The backslash is escaped too, so decode can tell an escape from a literal backslash.
      if (currChar == '\\' || currChar == ';' || currChar == ',') {
        encoded.append('\\').append(currChar);
      } else if (currChar == '\n') {
        encoded.append("\\n");
      } else if (currChar != '\r') {
        encoded.append(currChar);
      }
    }

    return encoded.toString();
  }

  public String decode(String value) throws DecodingException {
    if (value == null) {
      return null;
    }

    StringBuffer decoded = new StringBuffer();

    for (int i = 0; i < value.length(); i++) {
      char currChar = value.charAt(i);

      // A backslash at the very end has nothing after it and is kept. Any other escaped character
      // loses its backslash, so "\;" gives ";" and "\n" or "\N" gives a line break.
      if (currChar == '\\' && i + 1 < value.length()) {
        char nextChar = value.charAt(++i);
        decoded.append((nextChar == 'n' || nextChar == 'N') ? '\n' : nextChar);
      } else {
        decoded.append(currChar);
      }
    }

    return decoded.toString();
  }
}
