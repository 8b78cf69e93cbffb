/*
 * Holds one String array for out and inout parameters, and leaves reading, writing and the
 * TypeCode to UserListHelper. value stays null until it is assigned or read.
 */
package org.solrenex.GNOME.Evolution.Calendar;

final public class UserListHolder
   implements org.omg.CORBA.portable.Streamable
{
   public String[] value = null;

   public UserListHolder ()
   {
   }

   public UserListHolder (String[] initialValue)
   {
      value = initialValue;
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
      value = UserListHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
      UserListHelper.write (o,value);
   }

   public org.omg.CORBA.TypeCode _type ()
   {
      return UserListHelper.type ();
   }

}
