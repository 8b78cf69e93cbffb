/*
 * Carries one CallStatus for out and inout parameters, and leaves reading, writing and the
 * TypeCode to CallStatusHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar;

final public class CallStatusHolder
   implements org.omg.CORBA.portable.Streamable
{
   public CallStatus value = null;

   public CallStatusHolder ()
   {
   }

   public CallStatusHolder (CallStatus initialValue)
   {
      value = initialValue;
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
      value = CallStatusHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
      // value must be set before writing, because the helper reads its code.
      CallStatusHelper.write (o,value);
   }

   public org.omg.CORBA.TypeCode _type ()
   {
      return CallStatusHelper.type ();
   }

}
