/*
 * Wraps a VCard as an Evolution item typed as contacts; the format converter sets the parsed card
 * through setVCard and formats the one that getVCard returns.
 */
package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCard;

/**
 * An Evolution contact, held as a VCard.
 */
public class EvolutionContactItem extends EvolutionBaseItem
{
    private VCard vcard = null;

    public EvolutionContactItem()
    {
        // A new item starts with an empty VCard rather than null.
        this( new VCard() );
    }

    public EvolutionContactItem( VCard inCard )
    {
        super( StoredItemType.contacts );
        vcard = inCard;
    }

    public VCard getVCard()
    {
        return vcard;
    }

    public void setVCard( VCard inCard )
    {
        vcard = inCard;
    }
}
