/*
 * Holds a RequestFailedException as a CORBA Streamable value. _read replaces value with what
 * RequestFailedExceptionHelper decodes, _write sends value through that helper, and _type returns
 * its type code.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class RequestFailedExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public RequestFailedException value = null;

  public RequestFailedExceptionHolder ()
  {
  }

  public RequestFailedExceptionHolder (RequestFailedException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RequestFailedExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RequestFailedExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RequestFailedExceptionHelper.type ();
  }

}
