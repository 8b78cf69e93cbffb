package com.peltetix.server.formats;

import com.peltetix.XCException;

/**
 * Thrown when a format meets an object or value type it cannot handle.
 */
public class UnsupportedObjectException extends XCException {
  /**
   * Thrown for null objects, unknown object names and objects that are not VAbstractObject.
   */
  public UnsupportedObjectException(String message) {
    super(message);
  }

  public UnsupportedObjectException(String message, Throwable cause) {
    super(message, cause);
  }
}
