package com.peltetix.server.connectors.outlook;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCard;

import java.util.Vector;

/**
 * An Outlook contact item that holds its data as a VCard.
 *
 */
public class OutlookContactItem extends DataItem {

  // holds the VCard
  VCard vCard = null;

  /**
   * Creates a new instance of OutlookContactItem.
   *
   */
  OutlookContactItem() {
    super(StoredItemType.contacts);
    vCard = new VCard();
  }

  /**
   * Constructor that accepts the VCard to be used as the data of the item.
   *
   * @param inCard - the VCard for this item.
   */
  OutlookContactItem(VCard inCard) {
    super(StoredItemType.contacts);
    vCard = inCard;
  }

  /**
   * Returns the VCard complex attribute for this item
   *
   * @return the VCard
   */
  public VCard getVCard() {
    return vCard;
  }
  
  /**
   * Sets the VCard complex attribute for this item
   *
   */
  public void setVCard(VCard inVCard) {
    vCard = inVCard;
  }
  
  /**
   * Returns the members of the distribution list, or null if this item
   * is not a distribution list
   */
  public Vector getDistributionListMembers() {
      // Returns null for a contact that has no VCard as well as for one that is not a distribution
      // list.
      if (vCard != null && vCard.getDistributionList() != null) {
      	return vCard.getDistributionList().getMemberList();
      }
      
      return null;
  }
  
  /**
   * This returns true if this item is a distribution list
   */
  public boolean isDistributionList() {
  	// An item with a null VCard is never treated as a distribution list.
  	if (vCard != null)
      return (vCard.getDistributionList() != null);
    else
      return false;
  }
}
