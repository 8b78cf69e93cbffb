/*
 * Gathers MAPI helper calls into one dispatch interface. hrGetOneProp and hrSetOneProp read and
 * write one property by tag on any object passed as IUnknown. getIDsFromNames maps names to IDs,
 * and getNamesFromIDs maps IDs back to names. Entry IDs convert between Variant arrays and BStr
 * strings, and dates convert between local time and GMT. Messages and address entries open by
 * entry ID or from a file. Further state can be set through setMAPIOBJECT, setAuthKey, the address
 * book filter and the default list entry ID.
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

public interface IMAPIUtils extends IDispatch {

  String INTERFACE_IDENTIFIER = "{D45B0772-5801-4E61-9CBA-84120557A4D7}";

  /**
   * Reads one property, chosen by its Int32 tag, from the given object. IMessageItem.getMAPIOBJECT
   * supplies an IUnknown of the right kind.
   */
  Variant hrGetOneProp(IUnknown sourceObject, Int32 prop)
  throws ComException;

  /**
   * setAsMultiValue picks whether the value is written as a multi-valued property. The Int32
   * result comes straight back from the COM call.
   */
  Int32 hrSetOneProp(IUnknown targetObject, Int32 prop, Variant value, VariantBool setAsMultiValue)
  throws ComException;

  Int32 getIDsFromNames(IUnknown propContainerObject, BStr messageClass, Variant names, VariantBool getReplyRecipients)
  throws ComException;

  void deliverNow(Int32 hOutlookWindow, Int32 flags)
  throws ComException;

  /**
   * Takes nine Variants covering the window handle, captions, starting entry, recipient type and
   * buttons. The chosen recipients come back as an ISafeRecipients collection.
   */
  ISafeRecipients addressBook(Variant hOutlookWindow, Variant title, Variant listCaption, Variant destCaption, Variant initialEntryID, Variant recipientType, Variant enabledButtons, Variant defaultButton, Variant namesContainerID)
  throws ComException;

  VariantBool compareIDs(BStr id1, BStr id2)
  throws ComException;

  void setAuthKey(BStr key)
  throws ComException;

  IAddressEntry getAddressEntryFromID(BStr id)
  throws ComException;

  void cleanup()
  throws ComException;

  BStr getVersion()
  throws ComException;

  IUnknown getMAPIOBJECT()
  throws ComException;

  void setMAPIOBJECT(IUnknown object)
  throws ComException;

  BStr getAddressBookFilter()
  throws ComException;

  void setAddressBookFilter(BStr value)
  throws ComException;

  /**
   * msgEntryID is a string entry ID, such as IMessageItem.getEntryID returns. The store entry ID
   * is a Variant.
   */
  IMessageItem getItemFromID(BStr msgEntryID, Variant storeEntryID)
  throws ComException;

  ISafeRecipient createRecipient(BStr recipientMailAddress, VariantBool setAsResolved, Int32 recipientType)
  throws ComException;

  BStr getCurrentProfileName()
  throws ComException;

  /**
   * Turns an entry ID held as a Variant array into a BStr string. hrStringToArray works in the
   * opposite direction.
   */
  BStr hrArrayToString(Variant entryID)
  throws ComException;

  Variant hrStringToArray(BStr entryID)
  throws ComException;

  /**
   * Converts a COM Date from local time to GMT. hrGMTToLocal performs the opposite conversion.
   */
  Date hrLocalToGMT(Date date)
  throws ComException;

  Date hrGMTToLocal(Date date)
  throws ComException;

  /**
   * Runs in the reverse direction to getIDsFromNames for a single property tag. The GUID and ID
   * come back through INamedProperty.
   */
  INamedProperty getNamesFromIDs(IUnknown propContainerObject, Int32 propTag)
  throws ComException;

  /**
   * Returns an IPropList of Int32 property tags found on the given object.
   */
  IPropList hrGetPropList(IUnknown propContainerObject, VariantBool multiValue)
  throws ComException;

  IMessageItem getItemFromMsgFile(BStr msgFileName, VariantBool showDialog)
  throws ComException;

  BStr getDefaultABListEntryID()
  throws ComException;

  void setDefaultABListEntryID(BStr value)
  throws ComException;

}
