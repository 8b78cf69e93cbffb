/*
 * Holds a NonexistentEventException as a CORBA Streamable value. Reading replaces value with the
 * exception decoded by NonexistentEventExceptionHelper, and writing sends the current value
 * through the same helper.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class NonexistentEventExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public NonexistentEventException value = null;

  public NonexistentEventExceptionHolder ()
  {
  }

  public NonexistentEventExceptionHolder (NonexistentEventException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NonexistentEventExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NonexistentEventExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NonexistentEventExceptionHelper.type ();
  }

}
