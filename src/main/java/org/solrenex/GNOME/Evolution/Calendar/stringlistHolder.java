/*
 * Holds one String array for out and inout parameters through stringlistHelper, the same helper
 * CalViewListenerPOA uses to read added and modified objects. value stays null until it is
 * assigned or read.
 */
package org.solrenex.GNOME.Evolution.Calendar;

final public class stringlistHolder
   implements org.omg.CORBA.portable.Streamable
{
   public String[] value = null;

   public stringlistHolder ()
   {
   }

   public stringlistHolder (String[] initialValue)
   {
      value = initialValue;
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
      value = stringlistHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
      stringlistHelper.write (o,value);
   }

   public org.omg.CORBA.TypeCode _type ()
   {
      return stringlistHelper.type ();
   }

}
