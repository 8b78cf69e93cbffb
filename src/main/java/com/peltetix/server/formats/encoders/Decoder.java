package com.peltetix.server.formats.encoders;

/**
 * Decodes a value read from the text format that carried it.
 */
public interface Decoder {
  /**
   * XmlNode decodes element text and attribute values with this; CDATA is not decoded.
   */
  public String decode(String value) throws DecodingException;
}
