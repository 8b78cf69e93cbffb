package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeMailItem
 */
public interface ISafeMailItem extends _ISafeItem
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{0A95BE2D-1543-46BE-AD6D-18653034BF87}";

  /**
   * Getter for property SentOnBehalfOfName.<br>
   */
  public BStr getSentOnBehalfOfName() throws ComException;

  /**
   * Getter for property SenderName.<br>
   */
  public BStr getSenderName() throws ComException;

  /**
   * Getter for property ReceivedByName.<br>
   */
  public BStr getReceivedByName() throws ComException;

  /**
   * Getter for property ReceivedOnBehalfOfName.<br>
   */
  public BStr getReceivedOnBehalfOfName() throws ComException;

  /**
   * Getter for property ReplyRecipientNames.<br>
   */
  public BStr getReplyRecipientNames() throws ComException;

  /**
   * Getter for property To.<br>
   */
  public BStr getTo() throws ComException;

  /**
   * Getter for property CC.<br>
   */
  public BStr getCC() throws ComException;

  /**
   * Getter for property BCC.<br>
   */
  public BStr getBCC() throws ComException;

  /**
   * Getter for property ReplyRecipients.<br>
   */
  public ISafeRecipients getReplyRecipients() throws ComException;

  /**
   * Getter for property HTMLBody.<br>
   */
  public BStr getHTMLBody() throws ComException;

  /**
   * Getter for property SenderEmailAddress.<br>
   */
  public BStr getSenderEmailAddress() throws ComException;
}
