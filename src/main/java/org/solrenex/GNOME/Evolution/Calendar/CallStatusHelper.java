/*
 * Marshals CallStatus as a CORBA enum. write sends its int code as a long, and read turns a long
 * back into the shared instance through from_int. insert and extract route those same calls
 * through an Any. The enum TypeCode is built once and cached.
 */
package org.solrenex.GNOME.Evolution.Calendar;

abstract public class CallStatusHelper
{
   private static String _id = "IDL:GNOME/Evolution/Calendar/CallStatus:1.0";

   public static void insert (org.omg.CORBA.Any a, CallStatus that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
      // The write-then-read_value sequence leaves the Any holding the encoded code under the enum
      // TypeCode.
      a.type (type ());
      write (out, that);
      a.read_value (out.create_input_stream (), type ());
   }

   public static CallStatus extract (org.omg.CORBA.Any a)
   {
      return read (a.create_input_stream ());
   }

   private static org.omg.CORBA.TypeCode __typeCode = null;
   synchronized public static org.omg.CORBA.TypeCode type ()
   {
      if (__typeCode == null)
      {
         // The member names must be listed in code order, from Success at 0 to
         // InvalidServerVersion at 22, to match CallStatus.
         __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (CallStatusHelper.id (), "CallStatus", new String[] { "Success", "RepositoryOffline", "PermissionDenied", "InvalidRange", "ObjectNotFound", "InvalidObject", "ObjectIdAlreadyExists", "AuthenticationFailed", "AuthenticationRequired", "UnsupportedField", "UnsupportedMethod", "UnsupportedAuthenticationMethod", "TLSNotAvailable", "NoSuchCal", "UnknownUser", "OfflineUnavailable", "SearchSizeLimitExceeded", "SearchTimeLimitExceeded", "InvalidQuery", "QueryRefused", "CouldNotCancel", "OtherError", "InvalidServerVersion" });
      }
      return __typeCode;
   }

   public static String id ()
   {
      return _id;
   }

   public static CallStatus read (org.omg.CORBA.portable.InputStream istream)
   {
      // A long outside 0 to 22 makes from_int throw BAD_PARAM, so an unknown code from a peer
      // fails at this point.
      return CallStatus.from_int (istream.read_long ());
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, CallStatus value)
   {
      // value must not be null, because its code is read here.
      ostream.write_long (value.value ());
   }

}
