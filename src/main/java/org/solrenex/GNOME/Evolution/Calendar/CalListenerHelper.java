/*
 * Converts CalListener references to and from CORBA streams and Any values, and narrows generic
 * object references to CalListener. read decodes a reference through a _CalListenerStub and passes
 * it to narrow, while write sends the reference as a plain CORBA object. insert and extract are
 * built on those two. The interface TypeCode is created on first use and then cached for every
 * later caller.
 */
package org.solrenex.GNOME.Evolution.Calendar;

/**
 * Helper for CalListener references.
 */
public abstract class CalListenerHelper
{
  /**
   * Repository id that narrow checks against and that the cached TypeCode is built from.
   */
  private static String  _id = "IDL:GNOME/Evolution/Calendar/CalListener:1.0";

  public static void insert (org.omg.CORBA.Any a, org.solrenex.GNOME.Evolution.Calendar.CalListener that)
  {
    // Marshals into a scratch stream, then loads the Any from a reading copy of that stream
    // together with the CalListener TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static org.solrenex.GNOME.Evolution.Calendar.CalListener extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls create and store only one TypeCode. The
   * no-argument ORB.init() supplies the singleton ORB for this.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (org.solrenex.GNOME.Evolution.Calendar.CalListenerHelper.id (), "CalListener");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static org.solrenex.GNOME.Evolution.Calendar.CalListener read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class is passed so that the ORB can build a _CalListenerStub for a remote
    // reference; narrow then checks or converts the result.
    return narrow (istream.read_Object (_CalListenerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.solrenex.GNOME.Evolution.Calendar.CalListener value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static org.solrenex.GNOME.Evolution.Calendar.CalListener narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through as null. An object that already implements CalListener is simply cast. A
    // reference whose _is_a rejects the repository id raises BAD_PARAM. Any other reference gets a
    // new stub sharing its delegate, so both reach the same remote object.
    if (obj == null)
      return null;
    else if (obj instanceof org.solrenex.GNOME.Evolution.Calendar.CalListener)
      return (org.solrenex.GNOME.Evolution.Calendar.CalListener)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.solrenex.GNOME.Evolution.Calendar._CalListenerStub stub = new org.solrenex.GNOME.Evolution.Calendar._CalListenerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
