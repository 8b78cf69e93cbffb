package com.peltetix;

/**
 * Base checked exception of the product; the other product exceptions extend it.  A wrapped
 * exception is kept as the standard cause.
 */
public class XCException extends Exception {

  /**
   * With only a cause, the message is the cause's toString(), as Throwable defines.
   */
  public XCException(Throwable exception) {
    super(exception);
  }

  public XCException(String message, Throwable exception) {
    super(message, exception);
  }

  public XCException(String message) {
    super(message);
  }

}
