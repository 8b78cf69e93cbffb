/*
 * Wraps a WPMailAPI reference so it can pass as a CORBA out or inout value, with marshalling and
 * the type code taken from WPMailAPIHelper.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class WPMailAPIHolder implements org.omg.CORBA.portable.Streamable
{
  public WPMailAPI value = null;

  public WPMailAPIHolder ()
  {
  }

  public WPMailAPIHolder (WPMailAPI initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = WPMailAPIHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    WPMailAPIHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return WPMailAPIHelper.type ();
  }

}
