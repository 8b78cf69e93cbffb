/*
 * Wraps one ItemReference so a CORBA out or inout parameter can return it. _read, _write and _type
 * all go through ItemReferenceHelper.
 */
package com.peltetix.server.connectors.wpmail.remote;

public final class ItemReferenceHolder implements org.omg.CORBA.portable.Streamable
{
  public ItemReference value = null;

  public ItemReferenceHolder ()
  {
  }

  public ItemReferenceHolder (ItemReference initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ItemReferenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ItemReferenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ItemReferenceHelper.type ();
  }

}
