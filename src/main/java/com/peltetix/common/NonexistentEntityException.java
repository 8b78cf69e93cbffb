package com.peltetix.common;

import com.peltetix.XCException;

/**
 * Signals that a requested user, group or other entity does not exist.
 */
public class NonexistentEntityException extends XCException {

  /**
   * Carries only a message, with no cause.
   */
  public NonexistentEntityException(String message) {
    super(message);
  }

}
