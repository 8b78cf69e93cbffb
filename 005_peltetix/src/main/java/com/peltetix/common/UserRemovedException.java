package com.peltetix.common;

import com.peltetix.XCException;

/**
 * Signals that the user is no longer a member of a company.
 */
public class UserRemovedException extends XCException {

  public UserRemovedException(Throwable exception) {
    super(exception);
  }

  public UserRemovedException(String message, Throwable exception) {
    super(message, exception);
  }

  public UserRemovedException(String message) {
    super(message);
  }

}
