package com.peltetix.server.formats;

/**
 * Thrown when a format meets an object or value type it cannot handle.
 */
public class UnsupportedObjectException extends Exception {
  public UnsupportedObjectException(String message) {
    super(message);
  }

  public UnsupportedObjectException(String message, Throwable cause) {
    super(message, cause);
  }
}
