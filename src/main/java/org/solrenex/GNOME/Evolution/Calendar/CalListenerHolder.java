/*
 * Holder that carries a CalListener reference through CORBA out and inout parameters. Reading,
 * writing and the TypeCode all go through CalListenerHelper, so the wire format matches the rest
 * of the code.
 */
package org.solrenex.GNOME.Evolution.Calendar;

/**
 * Holder for CalListener references.
 */
public final class CalListenerHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. A null written here reaches CalListenerHelper.write as-is.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalListener value = null;

  public CalListenerHolder ()
  {
  }

  public CalListenerHolder (org.solrenex.GNOME.Evolution.Calendar.CalListener initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalListenerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalListenerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalListenerHelper.type ();
  }

}
