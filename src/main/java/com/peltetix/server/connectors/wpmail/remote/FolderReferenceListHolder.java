/*
 * Carries a FolderReference array as one CORBA out or inout value, with FolderReferenceListHelper
 * doing all marshalling.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class FolderReferenceListHolder implements org.omg.CORBA.portable.Streamable
{
  public FolderReference value[] = null;

  public FolderReferenceListHolder ()
  {
  }

  public FolderReferenceListHolder (FolderReference[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The array is replaced by the one decoded from the stream, never merged with the old
    // contents.
    value = FolderReferenceListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FolderReferenceListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FolderReferenceListHelper.type ();
  }

}
