/*
 * Checked exception thrown when an IMAP command cannot be found or run.
 */
package com.peltetix.imap;

public class BadCommandException
    extends Exception {
  public BadCommandException() {

  }

  public BadCommandException(String msg) {
    super(msg);
  }
}
