package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * Holds eight read-only VariantBool queries: bold, color, face, italic, size, strikeout, underline
 * and protected. None has a setter, so callers only read these flags. The results are COM
 * booleans, not Java booleans.
 */
public interface IConsistentAttributes extends IDispatch {

  String INTERFACE_IDENTIFIER = "{CDA81541-363F-4CBF-97FB-FD138F4D102D}";

  VariantBool getBold()
  throws ComException;

  VariantBool getColor()
  throws ComException;

  VariantBool getFace()
  throws ComException;

  VariantBool getItalic()
  throws ComException;

  VariantBool getSize()
  throws ComException;

  VariantBool getStrikeout()
  throws ComException;

  VariantBool getUnderline()
  throws ComException;

  VariantBool getProtected()
  throws ComException;

}
