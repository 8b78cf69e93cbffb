/*
 * Contact item whose content is a VCard; it reports itself as a distribution list when that card
 * carries one.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCard;

import java.util.Vector;

public class ExchangeContactItem extends ExchangeBaseItem {

    private VCard vcard = null;

    /**
     * Starts with an empty VCard, so the converter's formatting path has a card to classify.
     */
    public ExchangeContactItem() {
        super(StoredItemType.contacts);
        vcard = new VCard();
    }

    public ExchangeContactItem(VCard inVCard) {
        super(StoredItemType.contacts);
        vcard = inVCard;
    }

    public VCard getVCard() {
        return vcard;
    }

    public void setVCard(VCard inVCard) {
        vcard = inVCard;
    }

    public boolean isDistributionList() {
        if (vcard != null && vcard.getDistributionList() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null when there is no card or no distribution list; otherwise the list's own member vector.
     */
    public Vector getDistributionListMembers() {
        if (vcard != null && vcard.getDistributionList() != null) {
            return vcard.getDistributionList().getMemberList();
        } else {
            return null;
        }
    }
}
