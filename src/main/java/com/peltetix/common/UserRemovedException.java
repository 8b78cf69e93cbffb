package com.peltetix.common;

import com.peltetix.XCException;

/**
 * Signals that the user is no longer a member of a company.
 */
public class UserRemovedException extends XCException {

  /**
   * Carries only a message; the cause, if any, is not kept.
   */
  public UserRemovedException(String message) {
    super(message);
  }

}
