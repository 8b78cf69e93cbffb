package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.stdole.OLE_COLOR;

/**
 * Interface ITextAttributes
 */
public interface ITextAttributes extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{4D0A6803-18D2-4EAC-BA33-137F10AC8710}";

  /**
   * Getter for property Charset.<br>
   */
  public Int32 getCharset() throws ComException;

  /**
   * Putter for property Charset.<br>
   */
  public void setCharset(Int32 pVal) throws ComException;

  /**
   * Getter for property Color.<br>
   */
  public OLE_COLOR getColor() throws ComException;

  /**
   * Putter for property Color.<br>
   */
  public void setColor(OLE_COLOR pVal) throws ComException;

  /**
   * Getter for property Height.<br>
   */
  public Int32 getHeight() throws ComException;

  /**
   * Putter for property Height.<br>
   */
  public void setHeight(Int32 pVal) throws ComException;

  /**
   * Getter for property Name.<br>
   */
  public BStr getName() throws ComException;

  /**
   * Putter for property Name.<br>
   */
  public void setName(BStr pVal) throws ComException;

  /**
   * Getter for property Pitch.<br>
   */
  public FontPitch getPitch() throws ComException;

  /**
   * Putter for property Pitch.<br>
   */
  public void setPitch(FontPitch pVal) throws ComException;

  /**
   * Getter for property Protected.<br>
   */
  public VariantBool getProtected() throws ComException;

  /**
   * Putter for property Protected.<br>
   */
  public void setProtected(VariantBool pVal) throws ComException;

  /**
   * Getter for property Size.<br>
   */
  public Int32 getSize() throws ComException;

  /**
   * Putter for property Size.<br>
   */
  public void setSize(Int32 pVal) throws ComException;

  /**
   * Getter for property Style.<br>
   */
  public IFontStyle getStyle() throws ComException;

  /**
   * Getter for property ConsistentAttributes.<br>
   */
  public IConsistentAttributes getConsistentAttributes() throws ComException;
}
