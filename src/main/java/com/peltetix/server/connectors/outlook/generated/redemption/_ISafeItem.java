/*
 * Extends _IBaseItem with whole-item operations. Callers read and write the body as plain text or
 * RTF, reach recipients, attachments and the sender as their own interfaces, and pass the item on
 * through send, saveAs, copyTo or invokeImport. The text values travel as BStr and the looser
 * arguments as Variant, and every member can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public abstract interface _ISafeItem extends _IBaseItem
{
  public static final String INTERFACE_IDENTIFIER = "{DBCAD616-BFD4-4C72-8D87-C5926921D378}";

  public abstract BStr getRTFBody()
    throws ComException;

  public abstract void setRTFBody(BStr rtfBody)
    throws ComException;

  public abstract void send()
    throws ComException;

  /**
   * Recipients and attachments come back as separate interfaces, so callers change them through
   * those objects and not through this item.
   */
  public abstract ISafeRecipients getRecipients()
    throws ComException;

  public abstract IAttachments getAttachments()
    throws ComException;

  public abstract void setAuthKey(BStr authKey)
    throws ComException;

  public abstract void invokeImport(BStr path, Int32 type)
    throws ComException;

  public abstract BStr getBody()
    throws ComException;

  public abstract void setBody(BStr body)
    throws ComException;

  public abstract void saveAs(BStr path, Variant type)
    throws ComException;

  public abstract IAddressEntry getSender()
    throws ComException;

  public abstract void copyTo(Variant target)
    throws ComException;
}
