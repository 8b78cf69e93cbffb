/*
 * Converts CalViewListener object references to and from CORBA streams and Any values, and narrows
 * plain CORBA objects to this interface. read and extract go through narrow, which wraps a remote
 * reference in a _CalViewListenerStub that shares its delegate, while write and insert pass the
 * reference on as an object. The interface TypeCode is built on first use and cached for every
 * later caller.
 */
package org.solrenex.GNOME.Evolution.Calendar;

abstract public class CalViewListenerHelper
{
   private static String _id = "IDL:GNOME/Evolution/Calendar/CalViewListener:1.0";

   public static void insert (org.omg.CORBA.Any a, CalViewListener that)
   {
      // Writes the reference into a stream made by the Any, then loads that stream back into the
      // Any under the interface TypeCode, so the Any holds both the value and its type.
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
      a.type (type ());
      write (out, that);
      a.read_value (out.create_input_stream (), type ());
   }

   public static CalViewListener extract (org.omg.CORBA.Any a)
   {
      return read (a.create_input_stream ());
   }

   private static org.omg.CORBA.TypeCode __typeCode = null;
   /**
    * Synchronized so that two first callers cannot both build the TypeCode; ORB.init() with no
    * arguments is used only as a TypeCode factory.
    */
   synchronized public static org.omg.CORBA.TypeCode type ()
   {
      if (__typeCode == null)
      {
         __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CalViewListenerHelper.id (), "CalViewListener");
      }
      return __typeCode;
   }

   public static String id ()
   {
      return _id;
   }

   public static CalViewListener read (org.omg.CORBA.portable.InputStream istream)
   {
      // Passing the stub class tells the stream which stub type to build for the reference; narrow
      // then checks it against the repository id.
      return narrow (istream.read_Object (_CalViewListenerStub.class));
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, CalViewListener value)
   {
      ostream.write_Object (value);
   }

   /**
    * A null reference stays null, and an object that already implements the interface is returned
    * as is. One that fails the _is_a check gets BAD_PARAM. Any other object is rewrapped in a new
    * stub that shares the same delegate, so calls still reach the same remote object.
    */
   public static CalViewListener narrow (org.omg.CORBA.Object obj)
   {
      if (obj == null)
         return null;
      else
         if (obj instanceof CalViewListener)
            return(CalViewListener)obj;
         else
            if (!obj._is_a (id ()))
               throw new org.omg.CORBA.BAD_PARAM ();
            else
            {
               org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
               _CalViewListenerStub stub = new _CalViewListenerStub ();
               stub._set_delegate(delegate);
               return stub;
            }
   }
}
