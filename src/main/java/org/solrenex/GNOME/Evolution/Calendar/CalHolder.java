/*
 * Holder that lets a Cal reference travel through CORBA out and inout parameters. It hands
 * marshalling and the TypeCode to CalHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it. _write passes whatever is held straight to
   * CalHelper.
   */
  public org.solrenex.GNOME.Evolution.Calendar.Cal value = null;

  public CalHolder ()
  {
  }

  public CalHolder (org.solrenex.GNOME.Evolution.Calendar.Cal initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalHelper.type ();
  }

}
