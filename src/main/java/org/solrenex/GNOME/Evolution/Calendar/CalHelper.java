/*
 * Static marshalling helpers for Cal references, used by CalFactoryPOA to return the calendar that
 * getCal produced; read, write, insert, extract and narrow mirror CalFactoryHelper for the
 * calendar interface.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public abstract class CalHelper
{
  private static String  _id = "IDL:GNOME/Evolution/Calendar/Cal:1.0";

  public static void insert(org.omg.CORBA.Any a, Cal that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static Cal extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // Created once, on the first call, from the repository ID and the name Cal; the method lock
      // keeps concurrent first calls from building two.
      _type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Cal");
    }
    return _type;
  }

  public static String id()
  {
    return _id;
  }

  public static Cal read(org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_CalStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, Cal value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
   * A reference that fails _is_a for the Cal repository ID is rejected with BAD_PARAM.
   */
  public static Cal narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Cal)
      return (Cal)obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _CalStub stub = new _CalStub();
      stub._set_delegate(delegate);
       return stub;
    }
  }

}
