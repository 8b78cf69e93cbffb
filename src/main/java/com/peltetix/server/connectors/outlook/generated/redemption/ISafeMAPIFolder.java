package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Interface ISafeMAPIFolder
 */
public interface ISafeMAPIFolder extends _IBaseItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{31CE2164-4D5C-4508-BCA7-B10E11D08E6B}";

  /**
   * Getter for property MAPIOBJECT.<br>
   */
  public IUnknown getMAPIOBJECT() throws ComException;

  /**
   * Getter for property HiddenItems.<br>
   */
  public ISafeItems getHiddenItems() throws ComException;

  /**
   * Getter for property Items.<br>
   */
  public ISafeItems getItems() throws ComException;

  /**
   * Getter for property DeletedItems.<br>
   */
  public IDeletedItems getDeletedItems() throws ComException;

  /**
   * Putter for property MAPIOBJECT.<br>
   */
  public void setMAPIOBJECT(IUnknown pUnk) throws ComException;
}
