/*
 * Holder for a sequence of CalObjID structs used as an out or inout parameter. CalObjIDSeqHelper
 * reads, writes and types the array as one value.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalObjIDSeqHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _read installs a newly decoded array in place of any previous one.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalObjID value[] = null;

  public CalObjIDSeqHolder ()
  {
  }

  public CalObjIDSeqHolder (org.solrenex.GNOME.Evolution.Calendar.CalObjID[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalObjIDSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalObjIDSeqHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalObjIDSeqHelper.type ();
  }

}
