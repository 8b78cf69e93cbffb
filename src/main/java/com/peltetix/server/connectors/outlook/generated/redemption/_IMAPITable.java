/*
 * Declares a dispatch contract for a table of rows. Callers set the returned columns through
 * setColumns, move with goToFirst, goToLast or goTo, then read with getRow or getRows. Rows can be
 * narrowed through getFilter and ordered through sort. Each member can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public abstract interface _IMAPITable extends IDispatch
{
  public static final String INTERFACE_IDENTIFIER = "{6CCD925E-E833-4BE3-A62E-D3C8838C5D6D}";

  public abstract IUnknown getItem()
    throws ComException;

  public abstract void setItem(IUnknown item)
    throws ComException;

  public abstract Int32 getRowCount()
    throws ComException;

  public abstract Variant getColumns()
    throws ComException;

  public abstract void setColumns(Variant columns)
    throws ComException;

  public abstract void goToFirst()
    throws ComException;

  public abstract void goToLast()
    throws ComException;

  public abstract void goTo(Int32 position)
    throws ComException;

  /**
   * getRow takes no index, so the row it returns depends on position state held by the native
   * object and set by earlier calls on this same table.
   */
  public abstract Variant getRow()
    throws ComException;

  public abstract Variant getRows(Int32 count)
    throws ComException;

  public abstract ITableFilter getFilter()
    throws ComException;

  public abstract void sort(Variant property, Variant order)
    throws ComException;
}
