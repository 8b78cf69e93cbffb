/*
 * Holder that carries a CalFactory reference through CORBA out and inout parameters, reading,
 * writing and typing its public value via CalFactoryHelper.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public final class CalFactoryHolder implements org.omg.CORBA.portable.Streamable
{
  public CalFactory value = null;

  public CalFactoryHolder() {}

  public CalFactoryHolder(CalFactory initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = CalFactoryHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    CalFactoryHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return CalFactoryHelper.type();
  }
}
