package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Interface ISafeInspector
 */
public interface ISafeInspector extends IDispatch
{
  /**
   * The interface identifier
   */
  static final String INTERFACE_IDENTIFIER = "{6E4C6020-2932-4DDD-BDA8-998AE4CDF50D}";

  /**
   * Getter for property Item.<br>
   */
  public IDispatch getItem() throws ComException;

  /**
   * Putter for property Item.<br>
   */
  public void setItem(IDispatch pItem) throws ComException;

  /**
   * Getter for property HTMLEditor.<br>
   */
  public IDispatch getHTMLEditor() throws ComException;

  /**
   * Getter for property WordEditor.<br>
   */
  public IDispatch getWordEditor() throws ComException;

  /**
   * Getter for property SelText.<br>
   */
  public BStr getSelText() throws ComException;

  /**
   * Putter for property SelText.<br>
   */
  public void setSelText(BStr pVal) throws ComException;

  /**
   * Getter for property PlainTextEditor.<br>
   */
  public IPlainTextEditor getPlainTextEditor() throws ComException;

  /**
   * Getter for property Text.<br>
   */
  public BStr getText() throws ComException;

  /**
   * Putter for property Text.<br>
   */
  public void setText(BStr pVal) throws ComException;

  /**
   * Getter for property RTFEditor.<br>
   */
  public IRTFEditor getRTFEditor() throws ComException;
}
