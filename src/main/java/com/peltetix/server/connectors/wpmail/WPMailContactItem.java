/*
 * Holds a contact's VCard on top of the base item data, always tagged with the contacts stored
 * item type.
 */
package com.peltetix.server.connectors.wpmail;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCard;

public class WPMailContactItem extends WPMailBaseItem
{
    private VCard vcard = null;

    /**
     * Leaves the card null until setVCard is called.
     */
    public WPMailContactItem()
    {
        super(StoredItemType.contacts);
    } 

    public WPMailContactItem(VCard inCard)
    {
        super(StoredItemType.contacts);
        vcard = inCard;
    } 

    public void setVCard(VCard inCard)
    {
        vcard = inCard;
    } 

    public VCard getVCard()
    {
        return vcard;
    } 
}
