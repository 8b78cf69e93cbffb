package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Interface ISafeItems
 */
public interface ISafeItems extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{D80AC53D-E102-4A55-A265-529A626515E5}";

  /**
   * Getter for property Application.<br>
   */
  public IDispatch getApplication() throws ComException;

  /**
   * Method invokeGetClass
   */
  public Int32 invokeGetClass() throws ComException;

  /**
   * Getter for property Count.<br>
   */
  public Int32 getCount() throws ComException;

  /**
   * Getter for property Parent.<br>
   */
  public IDispatch getParent() throws ComException;

  /**
   * Getter for property RawTable.<br>
   */
  public IUnknown getRawTable() throws ComException;

  /**
   * Getter for property Session.<br>
   */
  public IDispatch getSession() throws ComException;

  /**
   * Method Add
   */
  public IMessageItem add(Variant ItemType) throws ComException;

  /**
   * Method GetFirst
   */
  public IDispatch getFirst() throws ComException;

  /**
   * Method GetLast
   */
  public IDispatch getLast() throws ComException;

  /**
   * Method GetNext
   */
  public IDispatch getNext() throws ComException;

  /**
   * Method GetPrevious
   */
  public IDispatch getPrevious() throws ComException;

  /**
   * Method Item
   */
  public IMessageItem item(Variant Index) throws ComException;

  /**
   * Method Remove
   */
  public void remove(Int32 Index) throws ComException;

  /**
   * Method _Item
   */
  public IMessageItem _Item(Variant Index) throws ComException;

  /**
   * Getter for property MAPITable.<br>
   */
  public _IMAPITable getMAPITable() throws ComException;
}
