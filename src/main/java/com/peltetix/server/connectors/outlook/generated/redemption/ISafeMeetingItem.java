package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeMeetingItem
 */
public interface ISafeMeetingItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{F7919641-3978-4668-8388-7310329C800E}";

  /**
   * Getter for property SenderName.<br>
   */
  public BStr getSenderName() throws ComException;

  /**
   * Getter for property HTMLBody.<br>
   */
  public BStr getHTMLBody() throws ComException;
}
