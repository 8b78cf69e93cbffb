/*
 * Converts between generic CORBA forms and WPMailAPI references. insert and extract move a
 * reference into and out of an Any, while read and write marshal it on streams. narrow turns a
 * plain object reference into a typed one, wrapping it in a _WPMailAPIStub when it is not already
 * a WPMailAPI. The interface type code is built lazily, once.
 */
package com.peltetix.server.connectors.wpmail.remote;

abstract public class WPMailAPIHelper
{
  private static String  _id = "IDL:com/peltetix/server/connectors/wpmail/remote/WPMailAPI:1.0";

  public static void insert (org.omg.CORBA.Any a, WPMailAPI that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is filled by reading back the stream just written, so it stores the reference in
    // marshalled form under this type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static WPMailAPI extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The synchronized method builds at most one type code, using the default ORB from
      // ORB.init().
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (WPMailAPIHelper.id (), "WPMailAPI");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static WPMailAPI read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_WPMailAPIStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, WPMailAPI value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static WPMailAPI narrow (org.omg.CORBA.Object obj)
  {
    // A null reference narrows to null rather than throwing.
    if (obj == null)
      return null;
    else if (obj instanceof WPMailAPI)
      return (WPMailAPI)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original delegate, so calls through it reach the same remote
      // object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _WPMailAPIStub stub = new _WPMailAPIStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
