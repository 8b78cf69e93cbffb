/*
 * Holder that lets one CalObjID struct travel through CORBA out and inout parameters, delegating
 * marshalling and the TypeCode to CalObjIDHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalObjIDHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it; _write hands whatever is held to CalObjIDHelper.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalObjID value = null;

  public CalObjIDHolder ()
  {
  }

  public CalObjIDHolder (org.solrenex.GNOME.Evolution.Calendar.CalObjID initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalObjIDHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalObjIDHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalObjIDHelper.type ();
  }

}
