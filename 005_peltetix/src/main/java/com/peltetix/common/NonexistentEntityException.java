package com.peltetix.common;

import com.peltetix.XCException;

/**
 * Signals that a requested user, group or other entity does not exist.
 */
public class NonexistentEntityException extends XCException {

  public NonexistentEntityException(Throwable exception) {
    super(exception);
  }

  public NonexistentEntityException(String message, Throwable exception) {
    super(message, exception);
  }

  public NonexistentEntityException(String message) {
    super(message);
  }

}
