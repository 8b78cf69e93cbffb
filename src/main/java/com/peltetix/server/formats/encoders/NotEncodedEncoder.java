package com.peltetix.server.formats.encoders;

/**
 * Leaves the values as they are.
 */
public class NotEncodedEncoder implements Encoder, Decoder {
  /**
   * Returns the same reference, so null stays null.
   */
  public String encode(String value) {
    return value;
  }

  public String decode(String value) {
    return value;
  }
}
