package com.peltetix.server.formats;

import com.peltetix.XCException;

/**
 * Thrown when an object is asked to take a child object it cannot hold.
 */
public class ChildNotSupportedException extends XCException {
  /**
   * VAbstractObject.addChild throws this by default for every child.
   */
  public ChildNotSupportedException(String message) {
    super(message);
  }

  public ChildNotSupportedException(String message, Throwable cause) {
    super(message, cause);
  }
}
