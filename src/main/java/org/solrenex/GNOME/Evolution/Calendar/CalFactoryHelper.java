/*
 * Static marshalling helpers for CalFactory references: write and read move a reference over a
 * CORBA stream, insert and extract do the same through an Any, and type builds the interface
 * TypeCode once.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public abstract class CalFactoryHelper
{
  private static String  _id = "IDL:GNOME/Evolution/Calendar/CalFactory:1.0";

  public static void insert(org.omg.CORBA.Any a, CalFactory that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static CalFactory extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    // Built on first use; synchronized so concurrent first calls create only one TypeCode.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "CalFactory");
    }
    return _type;
  }

  public static String id()
  {
    return _id;
  }

  public static CalFactory read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_CalFactoryStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, CalFactory value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
   * Null stays null and a local CalFactory is just cast. Any other object that fails the _is_a
   * check on the repository ID gets BAD_PARAM, while one that passes is wrapped in a new
   * _CalFactoryStub sharing its delegate.
   */
  public static CalFactory narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CalFactory)
      return (CalFactory)obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _CalFactoryStub stub = new _CalFactoryStub();
      stub._set_delegate(delegate);
       return stub;
    }
  }

}
