package com.peltetix.server.formats.vcard;

import java.util.Vector;

/**
 * The members of a contact that is a distribution list.
 */
public class DistributionList {
  /** The members (DistributionListMemberValue). */
  private Vector memberList = new Vector();

  /**
   * Starts empty; VCard.populateField creates one when it reads a distribution list property.
   */
  public DistributionList() {
  }

  /** @return The list of members; changes to it change the list. */
  public Vector getMemberList() {
    return memberList;
  }
}
