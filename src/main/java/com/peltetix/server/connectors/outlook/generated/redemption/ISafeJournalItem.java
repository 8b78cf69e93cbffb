package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeJournalItem
 */
public interface ISafeJournalItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{E3EC74BB-5522-462D-A00F-2728C53FCA04}";

  /**
   * Getter for property ContactNames.<br>
   */
  public BStr getContactNames() throws ComException;

  /**
   * Getter for property HTMLBody.<br>
   */
  public BStr getHTMLBody() throws ComException;
}
