/*
 * Converts one contact, or a contact group, between a VCard and the key:value lines the
 * applescript scripts exchange. Reads and writes go through a VCardFieldProxy that setVCard
 * rebuilds together with the encoder and decoder. The phoneKeys and emailKeys tables pair each
 * line key with a proxy type, so serialize and restore walk the same keys in the same order.
 * Composite values (name, organization, addresses) are split into one line per part. Group
 * membership lives on the VCard's distribution list: serialize writes it only for groups, and
 * restore either builds it or clears it.
 */
package com.peltetix.server.connectors.common.applescript;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.vcard.DistributionList;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.VCardFormat;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.util.Vector;

/**
 * A contact of an applescript connector, exchanged with the scripts as one line per property.
 * A group (distribution list) has the line GROUP:true, its name in LASTNAME and one MEMBER line
 * per member (guid, display name and e-mail address, each encoded, joined with ';').
 */
public class ApplescriptContactItem extends ApplescriptBaseItem
{
	private VCard vCard = null;
	private VCardFieldProxy fieldProxy = null;

	/** The phone number properties and their keys. */
	private static final Object[][] phoneKeys = {
		{ "HOMEPHONE", VCardFieldProxy.homePhone }, { "HOMEPHONE2", VCardFieldProxy.homePhone2 },
		{ "WORKPHONE", VCardFieldProxy.workPhone }, { "WORKPHONE2", VCardFieldProxy.workPhone2 },
		{ "MOBILEPHONE", VCardFieldProxy.cellPhone }, { "MAINPHONE", VCardFieldProxy.primaryPhone },
		{ "PAGER", VCardFieldProxy.pagerPhone }, { "HOMEFAX", VCardFieldProxy.homeFax },
		{ "WORKFAX", VCardFieldProxy.workFax } };

	/** The e-mail properties and their keys. */
	private static final Object[][] emailKeys = {
		{ "WORKEMAIL", VCardFieldProxy.email1 }, { "HOMEEMAIL", VCardFieldProxy.email2 },
		{ "OTHEREMAIL", VCardFieldProxy.email3 } };

	public ApplescriptContactItem(Encoder inEncoder, Decoder inDecoder)
	{
		this(new VCard(), inEncoder, inDecoder);
	}

	public ApplescriptContactItem(VCard inVCard, Encoder inEncoder, Decoder inDecoder)
	{
		super(StoredItemType.contacts, inEncoder, inDecoder);
		// setVCard assigns the encoder and decoder again, on top of what super received, so they
		// must be the ones the proxy and decode use.
		setVCard(inVCard, inEncoder, inDecoder);
	}

	public VCard getVCard()
	{
		return vCard;
	}

	/**
	 * Replacing the card also replaces the codecs. Both the proxy's VCardFormat and decode use the
	 * encoder and decoder passed here.
	 */
	protected void setVCard(VCard inVCard, Encoder inEncoder, Decoder inDecoder)
	{
		encoder = inEncoder;
		decoder = inDecoder;
		vCard = inVCard;
		fieldProxy = new VCardFieldProxy(inVCard, new VCardFormat(inEncoder, inDecoder));
	}

	/**
	 * The text getters of the proxy return the values encoded with the item's encoder.
	 */
	public VCardFieldProxy getFieldProxy()
	{
		return fieldProxy;
	}

	public void setUID(String inUID)
	{
		fieldProxy.setUID(inUID);
	}

	public boolean isDistributionList()
	{
		// Restore sets the distribution list only when the GROUP line says true and clears it
		// otherwise, so this check follows the last restored text.
		return vCard.getDistributionList() != null;
	}

	/**
	 * @return the members (DistributionListMember), or null if this is not a distribution list.
	 */
	public Vector getDistributionListMembers()
	{
		return isDistributionList() ? vCard.getDistributionList().getMemberList() : null;
	}

	private String decode(String inValue)
	{
		try
		{
			// Null or empty parts become null, so missing member fields stay unset rather than
			// empty. If the decoder throws, the raw part is kept instead of failing the whole
			// member.
			return (inValue == null || inValue.length() == 0) ? null : decoder.decode(inValue);
		}
		catch (Exception e)
		{
			return inValue;
		}
	}

	public void serialize(StringBuffer inBuffer)
	{
		// Missing name and organization values are replaced by empty ones, so each of their part
		// lines is still written.
		NameValue name = fieldProxy.getName() == null ? new NameValue() : fieldProxy.getName();
		OrganizationValue organization = fieldProxy.getOrganization() == null ? new OrganizationValue() : fieldProxy.getOrganization();

		addValue(inBuffer, "UID", fieldProxy.getUID());
		addValue(inBuffer, "CATEGORIES", encode(fieldProxy.getCategoriesString(",")));
		// Name, organization and address parts are raw values and go through encode. Nickname, job
		// title, notes, URL, e-mail and phone come from proxy getters that already encode.
		addValue(inBuffer, "FIRSTNAME", encode(name.getFirst()));
		addValue(inBuffer, "MIDDLENAME", encode(name.getMiddle()));
		addValue(inBuffer, "LASTNAME", encode(name.getLast()));
		addValue(inBuffer, "PREFIX", encode(name.getPrefix()));
		addValue(inBuffer, "SUFFIX", encode(name.getSuffix()));
		addValue(inBuffer, "NICKNAME", fieldProxy.getNickname());
		addValue(inBuffer, "JOBTITLE", fieldProxy.getJobTitle());
		addValue(inBuffer, "DEPARTMENT", encode(organization.getUnit()));
		addValue(inBuffer, "COMPANY", encode(organization.getName()));
		addValue(inBuffer, "NOTES", fieldProxy.getNotes());
		// HOMEPAGE is read from and restored to the proxy's work URL key.
		addValue(inBuffer, "HOMEPAGE", fieldProxy.getURL(VCardFieldProxy.workUrl));
		for (int x = 0; x < emailKeys.length; x++)
			addValue(inBuffer, (String)emailKeys[x][0], fieldProxy.getEmailAddress((VCardFieldProxy.EmailType)emailKeys[x][1]));
		for (int x = 0; x < phoneKeys.length; x++)
			addValue(inBuffer, (String)phoneKeys[x][0], fieldProxy.getPhoneNumber((VCardFieldProxy.PhoneType)phoneKeys[x][1]));
		// Each address always produces five lines with the prefix, for example HOMESTREET,
		// HOMECITY, HOMESTATE, HOMEZIP and HOMECOUNTRY.
		serializeAddress(inBuffer, "HOME", fieldProxy.getAddress(VCardFieldProxy.homeAddress));
		serializeAddress(inBuffer, "WORK", fieldProxy.getAddress(VCardFieldProxy.workAddress));

		if (isDistributionList())
		{
			addValue(inBuffer, "GROUP", "true");
			Vector members = getDistributionListMembers();
			for (int x = 0; x < members.size(); x++)
			{
				DistributionListMemberValue member = (DistributionListMemberValue)members.elementAt(x);
				// Each member part is encoded, then the joined line is encoded again, so a ';'
				// inside a part cannot split it. restore splits at ';' and decodes each part with
				// decode.
				addValue(inBuffer, "MEMBER", encode(encode(member.getGuid()) + ";" + encode(member.getDisplayName()) + ";" + encode(member.getEmailAddress())));
			}
		}
	}

	private void serializeAddress(StringBuffer inBuffer, String inPrefix, AddressValue inAddress)
	{
		AddressValue address = inAddress == null ? new AddressValue() : inAddress;
		String street = address.getStreet1();
		// The two street lines are joined with a line feed. For example, "1 Main St" and "Apt 4"
		// give "1 Main St\nApt 4". With no first street, only "Apt 4" is written.
		if (address.getStreet2() != null)
			street = (street == null ? "" : street + "\n") + address.getStreet2();
		addValue(inBuffer, inPrefix + "STREET", encode(street));
		addValue(inBuffer, inPrefix + "CITY", encode(address.getCity()));
		addValue(inBuffer, inPrefix + "STATE", encode(address.getState()));
		addValue(inBuffer, inPrefix + "ZIP", encode(address.getPostalCode()));
		addValue(inBuffer, inPrefix + "COUNTRY", encode(address.getCountry()));
	}

	public void restore(StringBuffer inBuffer)
	{
		fieldProxy.setUID(removeStringValue(inBuffer, "UID"));
		fieldProxy.setCategoriesString(removeStringValue(inBuffer, "CATEGORIES"), ",");
		NameValue name = new NameValue();
		name.setFirst(removeStringValue(inBuffer, "FIRSTNAME"));
		name.setMiddle(removeStringValue(inBuffer, "MIDDLENAME"));
		name.setLast(removeStringValue(inBuffer, "LASTNAME"));
		name.setPrefix(removeStringValue(inBuffer, "PREFIX"));
		name.setSuffix(removeStringValue(inBuffer, "SUFFIX"));
		fieldProxy.setName(name);
		fieldProxy.setNickname(removeStringValue(inBuffer, "NICKNAME"));
		fieldProxy.setJobTitle(removeStringValue(inBuffer, "JOBTITLE"));
		OrganizationValue organization = new OrganizationValue();
		organization.setUnit(removeStringValue(inBuffer, "DEPARTMENT"));
		organization.setName(removeStringValue(inBuffer, "COMPANY"));
		fieldProxy.setOrganization(organization);
		fieldProxy.setNotes(removeStringValue(inBuffer, "NOTES"));
		fieldProxy.setURL(VCardFieldProxy.workUrl, removeStringValue(inBuffer, "HOMEPAGE"), true);
		for (int x = 0; x < emailKeys.length; x++)
			fieldProxy.setEmailAddress((VCardFieldProxy.EmailType)emailKeys[x][1], removeStringValue(inBuffer, (String)emailKeys[x][0]), x == 0);
		for (int x = 0; x < phoneKeys.length; x++)
			fieldProxy.setPhoneNumber((VCardFieldProxy.PhoneType)phoneKeys[x][1], removeStringValue(inBuffer, (String)phoneKeys[x][0]), false);
		fieldProxy.setAddress(VCardFieldProxy.homeAddress, restoreAddress(inBuffer, "HOME"), false);
		fieldProxy.setAddress(VCardFieldProxy.workAddress, restoreAddress(inBuffer, "WORK"), false);

		// GROUP in any case marks a group. Without it, any existing distribution list is removed,
		// so the contact stops being a group.
		if ("true".equalsIgnoreCase(removeStringValue(inBuffer, "GROUP")))
		{
			DistributionList distributionList = new DistributionList();
			String member = null;
			// Relies on each call taking the MEMBER line out of the buffer, so the loop ends once
			// none remain. Members keep the order of their lines.
			while ((member = removeStringValue(inBuffer, "MEMBER")) != null)
			{
				// The limit -1 keeps trailing empty parts. "g;;" gives three parts, and decode
				// turns the two empty ones into null. A line with fewer parts leaves the missing
				// display name or address null.
				String[] parts = member.split(";", -1);
				DistributionListMemberValue memberValue = new DistributionListMemberValue();
				memberValue.setGuid(decode(parts[0]));
				memberValue.setDisplayName(parts.length > 1 ? decode(parts[1]) : null);
				memberValue.setEmailAddress(parts.length > 2 ? decode(parts[2]) : null);
				distributionList.getMemberList().add(memberValue);
			}
			vCard.setDistributionList(distributionList);
		}
		else
			vCard.setDistributionList(null);
	}

	/**
	 * @return the address of the lines, or null if they are all empty.
	 */
	private AddressValue restoreAddress(StringBuffer inBuffer, String inPrefix)
	{
		AddressValue address = new AddressValue();
		String street = removeStringValue(inBuffer, inPrefix + "STREET");
		// The split happens at the first line feed only. "A\nB\nC" gives street1 "A" and street2
		// "B\nC", and a street with no line feed has no street2.
		int index = street == null ? -1 : street.indexOf('\n');
		address.setStreet1(index == -1 ? street : street.substring(0, index));
		address.setStreet2(index == -1 ? null : street.substring(index + 1));
		address.setCity(removeStringValue(inBuffer, inPrefix + "CITY"));
		address.setState(removeStringValue(inBuffer, inPrefix + "STATE"));
		address.setPostalCode(removeStringValue(inBuffer, inPrefix + "ZIP"));
		address.setCountry(removeStringValue(inBuffer, inPrefix + "COUNTRY"));
		// An address with no part set comes back as null instead of an empty address. For example,
		// all five prefixed lines are missing.
		return address.hasValue() ? address : null;
	}
}
