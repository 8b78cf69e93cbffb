/*
 * Holds a NonexistentContactException as a CORBA Streamable value. Reading replaces value with the
 * exception decoded by NonexistentContactExceptionHelper, and writing sends the current value
 * through the same helper.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class NonexistentContactExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public NonexistentContactException value = null;

  public NonexistentContactExceptionHolder ()
  {
  }

  public NonexistentContactExceptionHolder (NonexistentContactException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NonexistentContactExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NonexistentContactExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NonexistentContactExceptionHelper.type ();
  }

}
