package com.peltetix.server.formats.encoders;

/**
 * Encodes a value for the text format that carries it.
 */
public interface Encoder {
  /**
   * On null input the implementations shown return null, except XmlEncoder, which returns an empty
   * string.
   */
  public String encode(String value) throws EncodingException;
}
