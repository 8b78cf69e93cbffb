/*
 * Gives a paired getter and setter for each of four font style flags: bold, italic, underline and
 * strikeout. Every value passes as a COM VariantBool. Each call goes through the same dispatch
 * object, so reading a flag right after setting it reads the same property.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IFontStyle extends IDispatch {

  String INTERFACE_IDENTIFIER = "{7D2EA1D8-E8F9-482A-9D08-BBE5CECC3772}";

  VariantBool getBold()
  throws ComException;

  void setBold(VariantBool value)
  throws ComException;

  VariantBool getItalic()
  throws ComException;

  void setItalic(VariantBool value)
  throws ComException;

  VariantBool getUnderline()
  throws ComException;

  void setUnderline(VariantBool value)
  throws ComException;

  VariantBool getStrikeout()
  throws ComException;

  void setStrikeout(VariantBool value)
  throws ComException;

}
