package com.peltetix.server.connectors.entourage;

import com.peltetix.server.connectors.common.applescript.ApplescriptContactItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.vcard.VCard;

/**
 *  The ContactItem class extends the ApplescriptContactItem class
 *  and defines basic methods for contact folder items
 */
public class ContactItem extends ApplescriptContactItem {
    /**
     * One shared MimeEncoder serves as both encoder and decoder for every ContactItem.
     */
    private static Encoder encoder = new MimeEncoder(true);

    /**
     *  Constructor used to create a contact with an empty vCard
     */
    public ContactItem() {
        // The cast relies on MimeEncoder also implementing Decoder.
        super(encoder, (Decoder)encoder);
    }

    /**
     *  Constructor used to create a contact with a specified vCard object
     */
    public ContactItem(VCard inVCard) {
        super(inVCard, encoder, (Decoder)encoder);
    }

    /**
     *  Method used to set the contact's vCard into the object
     */
    public void setVCard(VCard inVCard) {
        // Keeps the shared encoder in place whenever the vCard is swapped.
        super.setVCard(inVCard, encoder, (Decoder)encoder);
    }
}
