package com.peltetix.server.formats.encoders;

import com.peltetix.XCException;

/**
 * Thrown when a value cannot be decoded.
 */
public class DecodingException extends XCException {
  /**
   * XmlNode.parse and AbstractFormat.getFieldValue declare this exception.
   */
  public DecodingException(String message) {
    super(message);
  }

  public DecodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
