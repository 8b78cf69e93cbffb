/*
 * Maps the five XML-reserved characters to their entities and back through two parallel arrays.
 * Encoding swaps each char by lookup; decoding copies the text between entities and replaces each
 * run from '&' to the next ';' with a named entity or a decimal or hexadecimal character
 * reference.
 */
package com.peltetix.server.formats.encoders;

/**
 * Escapes the characters reserved in XML (&amp; &lt; &gt; &quot; &apos;) and
 * decodes these entities and numeric character references.
 */
public class XmlEncoder implements Encoder, Decoder {
  /**
   * Parallel arrays: the character at each index is written as the entity at the same index, so
   * both must keep the same order.
   */
  private static final String[] CHARACTERS = {"&", "<", ">", "\"", "'"};
  private static final String[] ENTITIES = {"&amp;", "&lt;", "&gt;", "&quot;", "&apos;"};

  public String encode(String value) throws EncodingException {
    if (value == null) {
      // Null encodes to an empty string, whereas decode returns null for null.
      return "";
    }

    StringBuffer encoded = new StringBuffer();

    for (int i = 0; i < value.length(); i++) {
      String currChar = value.substring(i, i + 1);
      int index = java.util.Arrays.asList(CHARACTERS).indexOf(currChar);
      encoded.append(index == -1 ? currChar : ENTITIES[index]);
    }

    return encoded.toString();
  }

  public String decode(String value) throws DecodingException {
    if (value == null) {
      return null;
    }

    StringBuffer decoded = new StringBuffer();
    int start = 0;
    int ampIndex;

    // For "a&lt;b": '&' is at 1 and ';' at 4, so "&lt;" becomes "<", start moves to 5 and the tail
    // "b" is appended after the loop.
    while ((ampIndex = value.indexOf('&', start)) != -1) {
      int endIndex = value.indexOf(';', ampIndex);

      if (endIndex == -1) {
        throw new DecodingException("Unterminated entity in: " + value);
      }

      decoded.append(value, start, ampIndex);
      String entity = value.substring(ampIndex, endIndex + 1);
      int index = java.util.Arrays.asList(ENTITIES).indexOf(entity);

      try {
        if (index != -1) {
          decoded.append(CHARACTERS[index]);
        } else if (entity.startsWith("&#x") || entity.startsWith("&#X")) {
          // For "&#x41;" the digits between "&#x" and ';' are "41", parsed base 16 to 65 and
          // appended as 'A'.
          decoded.appendCodePoint(Integer.parseInt(entity.substring(3, entity.length() - 1), 16));
        } else if (entity.startsWith("&#")) {
          decoded.appendCodePoint(Integer.parseInt(entity.substring(2, entity.length() - 1)));
        } else {
          throw new DecodingException("Unknown entity: " + entity);
        }
      } catch (NumberFormatException e) {
        throw new DecodingException("Invalid character reference: " + entity, e);
      }

      start = endIndex + 1;
    }

    decoded.append(value.substring(start));
    return decoded.toString();
  }
}
