/*
 * CORBA user exception raised for an event that cannot be found, naming its document in
 * documentID.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class NonexistentEventException extends org.omg.CORBA.UserException
{
  public String documentID = null;

  public NonexistentEventException ()
  {
    super(NonexistentEventExceptionHelper.id());
  } // ctor

  public NonexistentEventException (String _documentID)
  {
    super(NonexistentEventExceptionHelper.id());
    documentID = _documentID;
  } // ctor


  public NonexistentEventException (String $reason, String _documentID)
  {
    // The message is the repository id followed by two spaces and the reason, matching the contact
    // exception's format.
    super(NonexistentEventExceptionHelper.id() + "  " + $reason);
    documentID = _documentID;
  } // ctor

} // class NonexistentEventException
