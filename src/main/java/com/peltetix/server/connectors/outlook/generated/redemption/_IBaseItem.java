/*
 * Declares the dispatch contract for an item wrapper. The wrapped item is read and replaced
 * through getItem and setItem, single properties are read and written by an Int32 property tag
 * with a Variant value, and getIDsFromNames turns a GUID string plus a Variant of names into an
 * Int32. Every member can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public abstract interface _IBaseItem extends IDispatch
{
  public static final String INTERFACE_IDENTIFIER = "{F71D2854-2609-4A63-B4BF-BF2BA61A61CF}";

  public abstract IDispatch getItem()
    throws ComException;

  public abstract void setItem(IDispatch item)
    throws ComException;

  public abstract Variant getFields(Int32 propTag)
    throws ComException;

  public abstract void setFields(Int32 propTag, Variant value)
    throws ComException;

  public abstract Int32 getIDsFromNames(BStr guid, Variant names)
    throws ComException;

  public abstract BStr getVersion()
    throws ComException;
}
