/*
 * Holder that lets a single CalObjChange struct travel through CORBA out and inout parameters.
 * Marshalling and the TypeCode come from CalObjChangeHelper, so the struct's layout is defined in
 * one place.
 */
package org.solrenex.GNOME.Evolution.Calendar;

/**
 * Holder for a change made to a calendar object
 */
public final class CalObjChangeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it; _read replaces any earlier struct with a newly
   * decoded one.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalObjChange value = null;

  public CalObjChangeHolder ()
  {
  }

  public CalObjChangeHolder (org.solrenex.GNOME.Evolution.Calendar.CalObjChange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalObjChangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalObjChangeHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalObjChangeHelper.type ();
  }

}
