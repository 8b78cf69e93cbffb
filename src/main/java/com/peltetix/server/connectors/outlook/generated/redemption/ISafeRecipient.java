package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

/**
 * Interface ISafeRecipient
 */
public interface ISafeRecipient extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{5C61669E-F0CE-4126-B365-316588E6228F}";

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
   * Getter for property Address.<br>
   */
  public BStr getAddress() throws ComException;

  /**
   * Getter for property AddressEntry.<br>
   */
  public IAddressEntry getAddressEntry() throws ComException;

  /**
   * Putter for property AddressEntry.<br>
   */
  public void setAddressEntry(IAddressEntry pAddressEntry) throws ComException;

  /**
   * Getter for property DisplayType.<br>
   */
  public Int32 getDisplayType() throws ComException;

  /**
   * Getter for property EntryID.<br>
   */
  public BStr getEntryID() throws ComException;

  /**
   * Getter for property Index.<br>
   */
  public Int32 getIndex() throws ComException;

  /**
   * Getter for property Name.<br>
   */
  public BStr getName() throws ComException;

  /**
   * Getter for property Resolved.<br>
   */
  public VariantBool getResolved() throws ComException;

  /**
   * Getter for property Type.<br>
   */
  public Int32 getType() throws ComException;

  /**
   * Putter for property Type.<br>
   */
  public void setType(Int32 pType) throws ComException;

  /**
   * Method Delete
   */
  public void delete() throws ComException;

  /**
   * Method Resolve
   */
  public VariantBool resolve(VariantBool ShowDialog) throws ComException;

  /**
   * Method GetFields
   */
  public Variant getFields(Int32 Field) throws ComException;

  /**
   * Method SetFields
   */
  public void setFields(Int32 Field, Variant Value) throws ComException;

  /**
   * Method FreeBusy
   */
  public BStr freeBusy(Date Start, Int32 MinPerChar, Variant CompleteFormat) throws ComException;
}
