/*
 * Carries an ItemReference array as one CORBA out or inout value, with ItemReferenceListHelper
 * doing all marshalling.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class ItemReferenceListHolder implements org.omg.CORBA.portable.Streamable
{
  public ItemReference value[] = null;

  public ItemReferenceListHolder ()
  {
  }

  public ItemReferenceListHolder (ItemReference[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read swaps in a new array, so any reference a caller kept to the old array is left
    // unchanged.
    value = ItemReferenceListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ItemReferenceListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ItemReferenceListHelper.type ();
  }

}
