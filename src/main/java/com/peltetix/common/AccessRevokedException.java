/*
 * An XCException subtype with no state of its own, whose three constructors pass a message, a
 * cause, or both straight to the superclass.
 */
package com.peltetix.common;

import com.peltetix.XCException;

public class AccessRevokedException extends XCException {

  public AccessRevokedException(Throwable exception) {
    super(exception);
  }

  public AccessRevokedException(String message, Throwable exception) {
    super(message, exception);
  }

  public AccessRevokedException(String message) {
    super(message);
  }

  
}
