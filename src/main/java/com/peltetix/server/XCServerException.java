package com.peltetix.server;

import com.peltetix.XCException;

/**
 * Signals a failure of the synchronisation server: missing settings, a missing licence or a
 * request the server cannot process.
 */
public class XCServerException extends XCException {

  public XCServerException(String message) {
    super(message);
  }

  public XCServerException(String message, Throwable exception) {
    // The cause is kept, so its stack trace shows up with this exception.
    super(message, exception);
  }
}
