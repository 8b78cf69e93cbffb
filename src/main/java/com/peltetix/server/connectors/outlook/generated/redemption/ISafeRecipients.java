package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Interface ISafeRecipients
 */
public interface ISafeRecipients extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{CACB61E0-AEEA-404D-88E1-7F3BCA8B8726}";

  /**
   * Getter for property Count.<br>
   */
  public Int32 getCount() throws ComException;

  /**
   * Method Add
   */
  public ISafeRecipient add(BStr Name) throws ComException;

  /**
   * Method Item
   */
  public ISafeRecipient item(Int32 Index) throws ComException;

  /**
   * Method Remove
   */
  public void remove(Int32 Index) throws ComException;

  /**
   * Method ResolveAll
   */
  public VariantBool resolveAll() throws ComException;

  /**
   * Getter for property RawTable.<br>
   */
  public IUnknown getRawTable() throws ComException;

  /**
   * Getter for property Application.<br>
   */
  public IDispatch getApplication() throws ComException;

  /**
   * Method invokeGetClass
   */
  public Int32 invokeGetClass() throws ComException;

  /**
   * Getter for property Session.<br>
   */
  public IDispatch getSession() throws ComException;

  /**
   * Getter for property Parent.<br>
   */
  public IDispatch getParent() throws ComException;

  /**
   * Getter for property _NewEnum.<br>
   */
  public IUnknown get_NewEnum() throws ComException;

  /**
   * Method Item
   */
  public ISafeRecipient get_Item(Int32 pVal) throws ComException;

  /**
   * Getter for property MAPITable.<br>
   */
  public _IMAPITable getMAPITable() throws ComException;

  /**
   * Method AddEx
   */
  public ISafeRecipient addEx(BStr Name, Variant AddrType, Variant Address, Variant DisplayType) throws ComException;
}
