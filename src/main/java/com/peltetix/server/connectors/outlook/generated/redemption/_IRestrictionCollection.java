/*
 * Extends _IRestriction with a collection of child restrictions indexed by Int32: add creates a
 * child of a given RestrictionKind and returns it, delete and clear remove entries, and get_Item
 * and item both fetch a child by index.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public abstract interface _IRestrictionCollection extends _IRestriction
{
  public static final String INTERFACE_IDENTIFIER = "{919DF860-D321-4D02-AC3D-1C25EFAE551A}";

  public abstract Int32 getCount()
    throws ComException;

  public abstract _IRestriction add(RestrictionKind kind)
    throws ComException;

  public abstract void delete(Int32 index)
    throws ComException;

  public abstract void clear()
    throws ComException;

  public abstract _IRestriction get_Item(Int32 index)
    throws ComException;

  public abstract _IRestriction item(Int32 index)
    throws ComException;
}
