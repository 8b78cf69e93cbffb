package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafePostItem
 */
public interface ISafePostItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{6A5D680A-8F9F-4752-A056-2C0273F60B4E}";

  /**
   * Getter for property SenderName.<br>
   */
  public BStr getSenderName() throws ComException;

  /**
   * Getter for property HTMLBody.<br>
   */
  public BStr getHTMLBody() throws ComException;
}
