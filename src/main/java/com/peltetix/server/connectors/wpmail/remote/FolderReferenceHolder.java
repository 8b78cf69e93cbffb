/*
 * Wraps one FolderReference so a CORBA out or inout parameter can hand it back. _read and _write
 * pass the marshalling to FolderReferenceHelper, and _type returns that helper's type code.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class FolderReferenceHolder implements org.omg.CORBA.portable.Streamable
{
  public FolderReference value = null;

  public FolderReferenceHolder ()
  {
  }

  public FolderReferenceHolder (FolderReference initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FolderReferenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FolderReferenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FolderReferenceHelper.type ();
  }

}
