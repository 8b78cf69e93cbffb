/*
 * Holder for a whole sequence of CalObjChange structs, used when the sequence is an out or inout
 * parameter. CalObjChangeSeqHelper reads, writes and types the array as one value.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalObjChangeSeqHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _read replaces the array reference rather than filling the existing array.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalObjChange value[] = null;

  public CalObjChangeSeqHolder ()
  {
  }

  public CalObjChangeSeqHolder (org.solrenex.GNOME.Evolution.Calendar.CalObjChange[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CalObjChangeSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CalObjChangeSeqHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CalObjChangeSeqHelper.type ();
  }

}
