/*
 * Contact item for the address book connector that records the address book version. It uses one
 * NotEncodedEncoder instance as both encoder and decoder for the vCard it carries.
 */
package com.peltetix.server.connectors.osx;

import com.peltetix.common.ApplicationVersion;
import com.peltetix.server.connectors.common.applescript.ApplescriptContactItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.vcard.VCard;

public class OSXContactItem extends ApplescriptContactItem
{
	/**
	 * One instance is shared by all items and cast to Decoder wherever a decoder is needed.
	 */
	private static Encoder encoder = new NotEncodedEncoder();
	private ApplicationVersion addressbookVersion = null;		

	public OSXContactItem(ApplicationVersion inAddressBookVersion)
	{
		super(encoder, (Decoder)encoder);
		addressbookVersion = inAddressBookVersion;		
	}
	
	public OSXContactItem(VCard inCard, ApplicationVersion inAddressBookVersion)
	{
		super(inCard, encoder, (Decoder)encoder);
		addressbookVersion = inAddressBookVersion;		
	}
	
	/**
	 * Uses the same shared encoder instance for the new card.
	 */
	public void setVCard(VCard inCard)
	{
		super.setVCard(inCard, encoder, (Decoder)encoder);
	}	
}
