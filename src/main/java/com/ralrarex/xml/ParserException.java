package com.ralrarex.xml;

import com.ralrarex.BaseException;

/**
 * Thrown when an XML text or stream cannot be parsed into a document.
 */
public class ParserException extends BaseException
{
  public ParserException(String inMessage)
  {
    super(inMessage);
  }

  /**
   * The root cause is kept so the underlying parser error stays available to callers.
   */
  public ParserException(String inMessage, Throwable inRootCause)
  {
    super(inMessage, inRootCause);
  }
}
