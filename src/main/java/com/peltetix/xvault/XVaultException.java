package com.peltetix.xvault;

import com.peltetix.XCException;

/**
 * A generic error handler for XVault specific errors.
 * @see XVaultSession
 */
public class XVaultException extends XCException
{
  public XVaultException(Throwable e)
  {
    super(e);
  }

  public XVaultException(String inMessage, Throwable inThrowable)
  {
    super(inMessage, inThrowable);
  }

  public XVaultException(String inMessage)
  {
    super(inMessage);
  }
}
