/*
 * Adds member management for a distribution list to _ISafeItem. getMember reads a member by Int32
 * index, with getMemberCount as the bound. addMember and removeMember take one entry as a Variant,
 * and the plural forms take several entries in one Variant.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ISafeDistList extends _ISafeItem {

  String INTERFACE_IDENTIFIER = "{EBB4EBA9-D546-4C85-A05A-167BF875FB83}";

  ISafeRecipient getMember(Int32 index)
  throws ComException;

  void addMember(Variant entry)
  throws ComException;

  void addMembers(Variant entries)
  throws ComException;

  void removeMember(Variant entry)
  throws ComException;

  void removeMembers(Variant entries)
  throws ComException;

  Int32 getMemberCount()
  throws ComException;

  /**
   * Removes a member by Int32 index, unlike removeMember, which identifies the entry by a Variant.
   */
  void removeMemberEx(Int32 index)
  throws ComException;

  /**
   * Adds a member from its BStr entry ID. Recipient type and reference recipient are passed as
   * Variants, and the call returns an ISafeRecipient.
   */
  ISafeRecipient addMemberEx(BStr entryID, Variant recipientType, Variant refRecipient)
  throws ComException;

}
