/*
 * Exception raised by the email classes, passing a message, a cause, or both to XCException.
 */
package com.peltetix.email;

import com.peltetix.XCException;

public class EmailException extends XCException {

  public EmailException(Throwable exception) {
    super(exception);
  }

  public EmailException(String message, Throwable exception) {
    super(message, exception);
  }

  public EmailException(String message) {
    super(message);
  }

}
