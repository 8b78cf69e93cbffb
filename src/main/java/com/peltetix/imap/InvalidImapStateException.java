/*
 * Checked exception with an optional message for an invalid IMAP state.
 */
package com.peltetix.imap;

public class InvalidImapStateException extends Exception
{
  public InvalidImapStateException()
  {
  }

  public InvalidImapStateException(String msg)
  {
    super(msg);

  }

}
