/*
 * Holds one CalViewListener reference for out and inout parameters, and reads, writes and types it
 * through CalViewListenerHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar;

final public class CalViewListenerHolder
   implements org.omg.CORBA.portable.Streamable
{
   public CalViewListener value = null;

   public CalViewListenerHolder ()
   {
   }

   public CalViewListenerHolder (CalViewListener initialValue)
   {
      value = initialValue;
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
      // The reference read from the stream is narrowed by the helper, so a mismatched type throws
      // BAD_PARAM here.
      value = CalViewListenerHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
      CalViewListenerHelper.write (o,value);
   }

   public org.omg.CORBA.TypeCode _type ()
   {
      return CalViewListenerHelper.type ();
   }

}
