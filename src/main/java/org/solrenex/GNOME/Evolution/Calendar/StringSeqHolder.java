/*
 * Holds one String array for out and inout parameters, and leaves reading, writing and the
 * TypeCode to StringSeqHelper. value stays null until it is assigned or read.
 */
package org.solrenex.GNOME.Evolution.Calendar;

final public class StringSeqHolder
   implements org.omg.CORBA.portable.Streamable
{
   public String[] value = null;

   public StringSeqHolder ()
   {
   }

   public StringSeqHolder (String[] initialValue)
   {
      value = initialValue;
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
      value = StringSeqHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
      StringSeqHelper.write (o,value);
   }

   public org.omg.CORBA.TypeCode _type ()
   {
      return StringSeqHelper.type ();
   }

}
