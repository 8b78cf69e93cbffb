/*
 * Declares the COM dispatch interface for a collection of item objects that can be counted,
 * fetched by index, walked forwards or backwards, sorted and narrowed to chosen columns; every
 * member throws ComException when the native call fails.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _Results
  extends IDispatch
{
  public static final String INTERFACE_IDENTIFIER = "{0006300C-0000-0000-C000-000000000046}";

  public abstract _Application getApplication()
    throws ComException;

  public abstract OlObjectClass invokeGetClass()
    throws ComException;

  public abstract _NameSpace getSession()
    throws ComException;

  public abstract IDispatch getParent()
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  /**
   * The index is passed wrapped in a Variant and the found item comes back as an untyped IDispatch
   * to be queried by the caller.
   */
  public abstract IDispatch item(Variant index)
    throws ComException;

  public abstract IUnknown getRawTable()
    throws ComException;

  /**
   * getFirst, getLast, getNext and getPrevious move one position kept inside the collection
   * object, so a forward walk starts with getFirst before any getNext.
   */
  public abstract IDispatch getFirst()
    throws ComException;

  public abstract IDispatch getLast()
    throws ComException;

  public abstract IDispatch getNext()
    throws ComException;

  public abstract IDispatch getPrevious()
    throws ComException;

  public abstract void resetColumns()
    throws ComException;

  /**
   * setColumns takes the column list as one BStr, and resetColumns drops that choice again.
   */
  public abstract void setColumns(BStr columns)
    throws ComException;

  /**
   * The property name is a BStr and the descending flag a Variant; the new order is the one the
   * stepping methods then walk.
   */
  public abstract void sort(BStr property, Variant descending)
    throws ComException;

  public abstract OlItemType getDefaultItemType()
    throws ComException;

  public abstract void setDefaultItemType(OlItemType defaultItemType)
    throws ComException;
}
