/*
 * Parses vCard 2.1 and 3.0 text with VCardFormat and reads or changes fields through
 * VCardFieldProxy, which maps named slots such as workPhone2 or homeAddress onto the card's
 * properties. The 2.1 case is formatted and parsed again so the same checks run on written output.
 * The 3.0 case edits phones and emails through the proxy and checks the formatted text. Malformed
 * input must raise ParseException.
 */
package com.peltetix.server.formats.vcard;

import static org.junit.Assert.*;

import java.text.ParseException;

import org.junit.Test;

import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.encoders.MimeEncoder;

public class VCardFormatTest {
    /**
     * vCard 2.1 with CRLF line ends. Two WORK;VOICE phones fill workPhone and workPhone2. The home
     * address is quoted-printable, where =0A splits street lines and a soft break falls inside the
     * city name.
     */
    static final String CARD21 = "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Roe;John;Q.;Dr.;Jr.\r\nFN:Dr. John Q. Roe Jr.\r\n"
        + "ORG:Acme Ltd;Sales\r\nTEL;WORK;VOICE:+1 555 0100\r\nTEL;WORK;VOICE:+1 555 0101\r\n"
        + "TEL;HOME;VOICE:+1 555 0200\r\nTEL;CELL:+1 555 0300\r\nTEL;WORK;FAX:+1 555 0400\r\n"
        + "ADR;WORK:;;1 Main St;Springfield;IL;62701;USA\r\n"
        + "ADR;HOME;QUOTED-PRINTABLE:;;12 Oak Rd=0AApt 4;Shelby=\r\nville;IL;62565;USA\r\n"
        + "EMAIL;INTERNET;PREF:john@acme.example\r\nEND:VCARD\r\n";

    /**
     * vCard 3.0 with LF line ends and TYPE= parameters. It has an escaped comma, an ADR with no
     * type, two emails, a grouped X-AIM property and an escaped newline in NOTE.
     */
    public static final String CARD30 = "BEGIN:VCARD\nVERSION:3.0\nN:Doe;Jane;;;\nFN:Jane Doe\n"
        + "TEL;TYPE=WORK,VOICE:555 0100\nTEL;TYPE=HOME:555 0200\nTEL;TYPE=CELL,PREF:555 0300\n"
        + "ADR;TYPE=WORK:;;200 Market St\\, Suite 5;Portland;OR;97201;USA\n"
        + "ADR;TYPE=HOME:;;7 Elm Ave;Portland;OR;97202;USA\nADR:PO Box 9;;;Salem;OR;97301;USA\n"
        + "EMAIL;TYPE=INTERNET:jane@example.org\nEMAIL;TYPE=INTERNET:jd@example.net\n"
        + "item1.X-AIM;TYPE=HOME:janedoe\nNOTE:Line one\\nLine two\nEND:VCARD\n";

    static final MimeEncoder MIME = new MimeEncoder();
    static final EscapedEncoder ESCAPED = new EscapedEncoder();

    @Test
    public void vCard21WithSeveralAddressesAndPhonesIsReadAndWrittenBack() throws Exception {
        VCardFormat format = new VCardFormat(MIME, MIME, false, false, true);
        VCard card = format.parse(CARD21);
        // Pass 0 reads the parsed card; pass 1 reads the card after format followed by parse, so
        // writing must keep every value checked.
        for (int pass = 0; pass < 2; pass++) {
            VCardFieldProxy proxy = new VCardFieldProxy(card, format);
            assertEquals("+1 555 0100", proxy.getPhoneNumber(VCardFieldProxy.workPhone));
            assertEquals("+1 555 0101", proxy.getPhoneNumber(VCardFieldProxy.workPhone2));
            assertEquals("+1 555 0200", proxy.getPhoneNumber(VCardFieldProxy.homePhone));
            assertEquals("+1 555 0300", proxy.getPhoneNumber(VCardFieldProxy.cellPhone));
            assertEquals("+1 555 0400", proxy.getPhoneNumber(VCardFieldProxy.workFax));
            assertEquals("Springfield", proxy.getAddress(VCardFieldProxy.workAddress).getCity());
            assertEquals("12 Oak Rd", proxy.getAddress(VCardFieldProxy.homeAddress).getStreet1());
            assertEquals("Apt 4", proxy.getAddress(VCardFieldProxy.homeAddress).getStreet2());
            // "Shelby=\r\nville" decodes to one city because the soft line break is removed.
            assertEquals("Shelbyville", proxy.getAddress(VCardFieldProxy.homeAddress).getCity());
            assertEquals("john@acme.example", proxy.getEmailAddress(VCardFieldProxy.email1));
            assertEquals("Dr. John Q. Roe Jr.", proxy.getName().getFullName());
            assertEquals("Sales", proxy.getOrganization().getUnit());
            card = format.parse(format.format(card));
        }
    }

    @Test
    public void vCard30IsReadWithItsTypesAndChangedThroughTheProxy() throws Exception {
        VCardFormat format = new VCardFormat(ESCAPED, ESCAPED, false, true, false);
        VCard card = format.parse(new StringBuffer(CARD30));
        VCardFieldProxy proxy = new VCardFieldProxy(card, format);
        // The backslash-escaped comma comes out as a plain comma inside the street.
        assertEquals("200 Market St, Suite 5", proxy.getAddress(VCardFieldProxy.workAddress).getStreet1());
        // The untyped ADR fills otherAddress, and its first component is the PO box.
        assertEquals("PO Box 9", proxy.getAddress(VCardFieldProxy.otherAddress).getPoBox());
        assertEquals("jd@example.net", proxy.getEmailAddress(VCardFieldProxy.email2));
        assertEquals("janedoe", proxy.getIM(VCardFieldProxy.aimHome));
        assertEquals("Line one\nLine two", card.getFieldValue("NOTE").toString());
        // The card's field value has the newline decoded, while getNotes returns the escaped text.
        assertEquals("Line one\\nLine two", proxy.getNotes());

        // Passing true here writes the phone with PREF, as the assertion on the output shows.
        proxy.setPhoneNumber(VCardFieldProxy.homePhone2, "555 0201", true);
        // An empty string or null removes the slot's value. Both the work phone and the first
        // email vanish from the output.
        proxy.setPhoneNumber(VCardFieldProxy.workPhone, "", false);
        proxy.setEmailAddress(VCardFieldProxy.email1, null, false);
        String text = format.format(card);
        assertTrue(text, text.contains("TEL;TYPE=HOME;PREF:555 0201\n"));
        assertTrue(text, text.contains("TEL;TYPE=CELL,PREF:555 0300\n"));
        assertFalse(text, text.contains("555 0100") || text.contains("jane@example.org"));
        proxy = new VCardFieldProxy(format.parse(text), format);
        assertEquals("555 0201", proxy.getPhoneNumber(VCardFieldProxy.homePhone2));
        assertEquals("555 0300", proxy.getPhoneNumber(VCardFieldProxy.cellPhone));
        // Three numbers: home, cell and the new second home phone, the work phone having been
        // removed.
        assertEquals(3, format.parse(text).getTelephoneNumbers().size());
    }

    @Test
    public void malformedCardsAreRejected() throws Exception {
        VCardFormat format = new VCardFormat(ESCAPED, ESCAPED);
        // The first card has a parameter list followed by a space instead of a colon; the second
        // has no END:VCARD.
        String[] bad = {CARD30.replace("TEL;TYPE=HOME:", "TEL;TYPE=HOME "), CARD30.replace("END:VCARD\n", "")};
        for (int i = 0; i < bad.length; i++) {
            try {
                format.parse(bad[i]);
                fail("parsed: " + i);
            } catch (ParseException e) {
                // expected
            }
        }
    }
}
