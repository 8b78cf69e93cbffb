/*
 * Adds read-only BStr properties for a contact to _ISafeItem. The core is three numbered email
 * slots, and each slot has its own address, address type, display name and entry ID. Referral,
 * alias, IM address and HTML body are also available.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface ISafeContactItem extends _ISafeItem {

  String INTERFACE_IDENTIFIER = "{3120A5E4-552D-4EDF-8C48-70C5D5FF22D2}";

  /**
   * Slot 1 is read through these four getters. Slots 2 and 3 repeat the same four getters with
   * their own numbers, so all three slots read the same way.
   */
  BStr getEmail1Address()
  throws ComException;

  BStr getEmail1AddressType()
  throws ComException;

  BStr getEmail1DisplayName()
  throws ComException;

  BStr getEmail1EntryID()
  throws ComException;

  BStr getEmail2Address()
  throws ComException;

  BStr getEmail2AddressType()
  throws ComException;

  BStr getEmail2DisplayName()
  throws ComException;

  BStr getEmail2EntryID()
  throws ComException;

  BStr getEmail3Address()
  throws ComException;

  BStr getEmail3AddressType()
  throws ComException;

  BStr getEmail3DisplayName()
  throws ComException;

  BStr getEmail3EntryID()
  throws ComException;

  BStr getNetMeetingAlias()
  throws ComException;

  BStr getReferredBy()
  throws ComException;

  BStr getHTMLBody()
  throws ComException;

  BStr getIMAddress()
  throws ComException;

}
