/*
 * Declares a COM dispatch interface for a text editing control. It offers whole-text and selection
 * access, clipboard and undo commands, caret position, read-only and selection-hiding flags, and
 * the native window handle as an OLE_HANDLE. The selection is set by SelStart and SelLength.
 * SelText reads or replaces the text in that range. IRTFEditor extends this interface with RTF
 * text and formatting.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.stdole.OLE_HANDLE;

public interface IPlainTextEditor extends IDispatch {

  String INTERFACE_IDENTIFIER = "{52EB94F3-545B-4EF0-BEE7-50537E704EFB}";

  void clear()
  throws ComException;

  void clearSelection()
  throws ComException;

  void clearUndo()
  throws ComException;

  void copyToClipboard()
  throws ComException;

  void cutToClipboard()
  throws ComException;

  void pasteFromClipboard()
  throws ComException;

  void selectAll()
  throws ComException;

  void undo()
  throws ComException;

  /**
   * The caret position is split into separate Int32 X and Y values, and each has its own setter.
   */
  Int32 getCaretPosX()
  throws ComException;

  void setCaretPosX(Int32 value)
  throws ComException;

  Int32 getCaretPosY()
  throws ComException;

  void setCaretPosY(Int32 value)
  throws ComException;

  /**
   * Reports through a VariantBool whether undo currently has anything to reverse.
   */
  VariantBool getCanUndo()
  throws ComException;

  VariantBool getHideSelection()
  throws ComException;

  void setHideSelection(VariantBool value)
  throws ComException;

  VariantBool getReadOnly()
  throws ComException;

  void setReadOnly(VariantBool value)
  throws ComException;

  Int32 getSelLength()
  throws ComException;

  void setSelLength(Int32 value)
  throws ComException;

  Int32 getSelStart()
  throws ComException;

  void setSelStart(Int32 value)
  throws ComException;

  BStr getSelText()
  throws ComException;

  void setSelText(BStr value)
  throws ComException;

  BStr getText()
  throws ComException;

  void setText(BStr value)
  throws ComException;

  /**
   * The handle is returned as an OLE_HANDLE, not as an Int32.
   */
  OLE_HANDLE getHandle()
  throws ComException;

}
