/*
 * CORBA user exception raised for a contact that cannot be found, naming its document in
 * documentID.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class NonexistentContactException extends org.omg.CORBA.UserException
{
  public String documentID = null;

  public NonexistentContactException ()
  {
    super(NonexistentContactExceptionHelper.id());
  } // ctor

  public NonexistentContactException (String _documentID)
  {
    super(NonexistentContactExceptionHelper.id());
    // documentID stays null when the no-argument constructor is used.
    documentID = _documentID;
  } // ctor


  public NonexistentContactException (String $reason, String _documentID)
  {
    // The message is the repository id, two spaces, then the reason; for the reason "gone" it ends
    // in "  gone".
    super(NonexistentContactExceptionHelper.id() + "  " + $reason);
    documentID = _documentID;
  } // ctor

} // class NonexistentContactException
