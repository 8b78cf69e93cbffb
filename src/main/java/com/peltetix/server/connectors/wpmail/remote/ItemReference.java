package com.peltetix.server.connectors.wpmail.remote;


/** 
	 * A set of attributes describing an item (document) in the mail system.
	 */
public final class ItemReference implements org.omg.CORBA.portable.IDLEntity
{

  /** Identifier of the item's document. */
  public String documentID = null;

  /**
   * The no-argument constructor leaves both fields null; callers or the helper fill them in
   * afterwards.
   */
  public String itemHash = null;

  public ItemReference ()
  {
  } // ctor

  public ItemReference (String _documentID, String _itemHash)
  {
    documentID = _documentID;
    itemHash = _itemHash;
  } // ctor

} // class ItemReference
