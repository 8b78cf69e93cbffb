package com.peltetix.server.formats.encoders;

import com.peltetix.XCException;

/**
 * Thrown when a value cannot be encoded.
 */
public class EncodingException extends XCException {
  public EncodingException(String message) {
    super(message);
  }

  /**
   * Keeps the lower-level failure as the cause.
   */
  public EncodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
