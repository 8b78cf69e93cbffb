/*
 * Extends IPlainTextEditor with RTF forms of the whole text and of the selection, passed as BStr.
 * It also returns ITextAttributes for default and selected text and IParagraphAttributes for
 * paragraph formatting.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IRTFEditor extends IPlainTextEditor {

  String INTERFACE_IDENTIFIER = "{E206FB9D-3F15-4130-A977-3FCAD9CE1188}";

  BStr getRTFSelText()
  throws ComException;

  void setRTFSelText(BStr value)
  throws ComException;

  BStr getRTFText()
  throws ComException;

  void setRTFText(BStr value)
  throws ComException;

  ITextAttributes getDefAttributes()
  throws ComException;

  ITextAttributes getSelAttributes()
  throws ComException;

  IParagraphAttributes getParagraphAttributes()
  throws ComException;

}
