/*
 * Declares a COM dispatch interface for one message. It reads header, body and time properties,
 * some of which also have setters, and it returns recipients, attachments and the sender as
 * wrapped objects. getFields and setFields reach any property by its Int32 tag. save, send,
 * delete, saveAs and invokeImport act on the item as a whole.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface IMessageItem extends IDispatch {

  String INTERFACE_IDENTIFIER = "{C18D120C-B7AB-4499-8BDC-0CD2BD0861FD}";

  IDispatch getApplication()
  throws ComException;

  IAttachments getAttachments()
  throws ComException;

  /**
   * Reads one property by its Int32 tag, which reaches values that have no named getter. setFields
   * writes a property using the same tag.
   */
  Variant getFields(Int32 Tag)
  throws ComException;

  void setFields(Int32 Tag, Variant value)
  throws ComException;

  BStr getBCC()
  throws ComException;

  BStr getBody()
  throws ComException;

  void setBody(BStr value)
  throws ComException;

  BStr getCC()
  throws ComException;

  /**
   * Named invokeGetClass because Object.getClass() is final and cannot be declared again with this
   * return type.
   */
  Int32 invokeGetClass()
  throws ComException;

  Date getCreationTime()
  throws ComException;

  Date getDeferredDeliveryTime()
  throws ComException;

  void setDeferredDeliveryTime(Date value)
  throws ComException;

  VariantBool getDeleteAfterSubmit()
  throws ComException;

  void setDeleteAfterSubmit(VariantBool value)
  throws ComException;

  /**
   * Returns the entry ID as a BStr, the form that IMAPIUtils.getItemFromID takes back.
   */
  BStr getEntryID()
  throws ComException;

  Int32 getImportance()
  throws ComException;

  void setImportance(Int32 value)
  throws ComException;

  Date getLastModificationTime()
  throws ComException;

  /**
   * Exposes the underlying MAPI object as an IUnknown. This is the argument type that
   * IMAPIUtils.hrGetOneProp and hrSetOneProp take.
   */
  IUnknown getMAPIOBJECT()
  throws ComException;

  BStr getMessageClass()
  throws ComException;

  void setMessageClass(BStr value)
  throws ComException;

  IDispatch getParent()
  throws ComException;

  Date getReceivedTime()
  throws ComException;

  ISafeRecipients getRecipients()
  throws ComException;

  BStr getSenderName()
  throws ComException;

  VariantBool getSent()
  throws ComException;

  Date getSentOn()
  throws ComException;

  IDispatch getSession()
  throws ComException;

  Int32 getSize()
  throws ComException;

  BStr getSubject()
  throws ComException;

  void setSubject(BStr value)
  throws ComException;

  VariantBool getSubmitted()
  throws ComException;

  BStr getTo()
  throws ComException;

  VariantBool getUnRead()
  throws ComException;

  void setUnRead(VariantBool value)
  throws ComException;

  void save()
  throws ComException;

  void delete()
  throws ComException;

  /**
   * Unlike the IMAPIUtils version, this one takes no container argument and works on this item.
   */
  Int32 getIDsFromNames(BStr messageClass, Variant getFlags)
  throws ComException;

  ISafeRecipients getReplyRecipients()
  throws ComException;

  BStr getVersion()
  throws ComException;

  void send()
  throws ComException;

  void saveAs(BStr Path, Variant Type)
  throws ComException;

  IAddressEntry getSender()
  throws ComException;

  BStr getHTMLBody()
  throws ComException;

  /**
   * Named invokeImport because import is a reserved word in Java.
   */
  void invokeImport(BStr FileName, Int32 Flags)
  throws ComException;

}
