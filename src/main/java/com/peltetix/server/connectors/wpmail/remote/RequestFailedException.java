/*
 * CORBA user exception for a failed request, with no fields of its own beyond its message.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class RequestFailedException extends org.omg.CORBA.UserException
{

  public RequestFailedException ()
  {
    super(RequestFailedExceptionHelper.id());
  } // ctor


  public RequestFailedException (String $reason)
  {
    // The message is the repository id, two spaces, then the reason.
    super(RequestFailedExceptionHelper.id() + "  " + $reason);
  } // ctor

} // class RequestFailedException
