/*
 * Provides a getter and setter for each paragraph setting. Alignment uses TextAlignment, the
 * first, left and right indents use Int32, and numbering uses NumberingStyle.
 * IRTFEditor.getParagraphAttributes returns this object.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IParagraphAttributes extends IDispatch {

  String INTERFACE_IDENTIFIER = "{13FFAB29-AE8F-473C-9F21-5ED4664BE98F}";

  TextAlignment getAlignment()
  throws ComException;

  void setAlignment(TextAlignment value)
  throws ComException;

  Int32 getFirstIndent()
  throws ComException;

  void setFirstIndent(Int32 value)
  throws ComException;

  Int32 getLeftIndent()
  throws ComException;

  void setLeftIndent(Int32 value)
  throws ComException;

  Int32 getRightIndent()
  throws ComException;

  void setRightIndent(Int32 value)
  throws ComException;

  NumberingStyle getNumbering()
  throws ComException;

  void setNumbering(NumberingStyle value)
  throws ComException;

}
