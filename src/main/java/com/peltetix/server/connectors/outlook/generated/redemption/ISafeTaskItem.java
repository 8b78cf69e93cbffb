package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeTaskItem
 */
public interface ISafeTaskItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{F961CE9D-AE2B-4CFB-887C-3A055FF685C9}";

  /**
   * Getter for property ContactNames.<br>
   */
  public BStr getContactNames() throws ComException;

  /**
   * Getter for property Contacts.<br>
   */
  public Variant getContacts() throws ComException;

  /**
   * Getter for property Delegator.<br>
   */
  public BStr getDelegator() throws ComException;

  /**
   * Getter for property Owner.<br>
   */
  public BStr getOwner() throws ComException;

  /**
   * Getter for property StatusUpdateRecipients.<br>
   */
  public BStr getStatusUpdateRecipients() throws ComException;

  /**
   * Getter for property StatusOnCompletionRecipients.<br>
   */
  public BStr getStatusOnCompletionRecipients() throws ComException;

  /**
   * Getter for property HTMLBody.<br>
   */
  public BStr getHTMLBody() throws ComException;
}
