package com.peltetix.server.formats;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.ModifiedInstance;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.vcard.DistributionList;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.VCardFormat;
import com.peltetix.server.formats.vcard.XCardFormat;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;

/** The xCal and xCard forms the server and the connectors exchange. */
public class XmlFormatsTest {
    static final XmlEncoder XML = new XmlEncoder();
    static final EscapedEncoder ESCAPED = new EscapedEncoder();

    @Test
    public void calendarItemsGoToXCalAndBack() throws Exception {
        // The iCalendar side escapes its values with backslashes while the xCal side uses XML
        // entities, so each format carries its own encoders.
        ICalendarFormat ical = new ICalendarFormat(ESCAPED, ESCAPED);
        XCalFormat xcal = new XCalFormat(XML, XML);
        String[] items = {com.peltetix.server.formats.icalendar.ICalendarFormatTest.EVENT,
            com.peltetix.server.formats.icalendar.ICalendarFormatTest.TODO};
        for (int i = 0; i < items.length; i++) {
            VCalendar calendar = ical.parse(new StringBuffer(items[i]));
            String xml = xcal.format(calendar);
            assertTrue(xml, xml.startsWith("<iCalendar>\n<vcalendar>\n"));
            // Both sides are compared as iCalendar text, so layout differences in the XML cannot
            // fail the check, but any field lost on the way through xCal does.
            assertEquals(ical.format(calendar), ical.format(xcal.parse(xml)));
        }

        VCalendar calendar = ical.parse(new StringBuffer(items[0]));
        VEventFieldProxy proxy = new VEventFieldProxy(calendar.getEvent(), xcal);
        VEvent moved = new VEvent();
        new VEventFieldProxy(moved, xcal).setSummary("Moved <review> & more");
        GregorianCalendar original = new GregorianCalendar();
        // 2006-03-20 09:00 UTC is 10:00 in Berlin at +0100, the third Monday of the weekly rule
        // and not the excluded 13 March.
        original.setTimeInMillis(com.peltetix.server.formats.icalendar.ICalendarFormatTest.utc(2006, 3, 20, 9));
        proxy.addModifiedInstance(original, moved);
        String xml = xcal.format(calendar);
        assertTrue(xml, xml.contains("<summary>Moved &lt;review&gt; &amp; more</summary>"));
        proxy = new VEventFieldProxy(xcal.parse(new StringBuffer(xml)).getEvent(), xcal);
        ModifiedInstance instance = (ModifiedInstance)proxy.getModifiedInstanceList().elementAt(0);
        assertEquals(original.getTimeInMillis(), ((com.peltetix.server.formats.types.DateValue)instance.getDateStart()).getValue().getTimeInMillis());
        assertEquals("Moved &lt;review&gt; &amp; more", new VEventFieldProxy(instance.getEvent(), xcal).getSummary());

        // A vevent without a UID element still parses, and its UID stays null rather than becoming
        // an empty string.
        assertNull(xcal.parse("<iCalendar><vcalendar><vevent/></vcalendar></iCalendar>").getEvent().getUid());
    }

    @Test
    public void contactsGoToXCardAndBack() throws Exception {
        VCardFormat vcf = new VCardFormat(ESCAPED, ESCAPED, false, true, false);
        XCardFormat xcf = new XCardFormat(XML, XML);
        VCard card = vcf.parse(com.peltetix.server.formats.vcard.VCardFormatTest.CARD30);
        DistributionList list = new DistributionList();
        DistributionListMemberValue member = new DistributionListMemberValue();
        member.setGuid("guid-1");
        member.setDisplayName("Ann Lee");
        member.setEmailAddress("ann@example.com");
        list.getMemberList().add(member);
        card.setDistributionList(list);

        String xml = xcf.format(card);
        // CARD30 has "N:Doe;Jane;;;", so only the non-empty family and given parts become
        // elements.
        assertTrue(xml, xml.contains("<n><family>Doe</family><given>Jane</given></n>"));
        // The "item1." group prefix of the vCard line is dropped, while its HOME type is kept.
        assertTrue(xml, xml.contains("<x-aim><type>HOME</type><userid>janedoe</userid></x-aim>"));
        VCard back = xcf.parse(new StringBuffer(xml));
        assertEquals(vcf.format(card), vcf.format(back));
        DistributionListMemberValue backMember = (DistributionListMemberValue)back.getDistributionList().getMemberList().elementAt(0);
        assertEquals("guid-1", backMember.getGuid());
        assertEquals("Ann Lee", backMember.getDisplayName());

        // Numeric character references are decoded, and the lowercase "home" type still maps to
        // aimHome.
        VCard roe = xcf.parse("<xCard><vCard><n><family>Roe</family><given>John</given>"
            + "<initials>J&#46;R&#46;</initials></n><x-aim><type>home</type><userid>test</userid></x-aim></vCard></xCard>");
        VCardFieldProxy proxy = new VCardFieldProxy(roe, xcf);
        assertEquals("J.R.", proxy.getName().getInitials());
        assertEquals("test", proxy.getIM(VCardFieldProxy.aimHome));
        try {
            // The fn element is never closed, which must be a ParseException.
            xcf.parse("<xCard><vCard><fn>Open</vCard></xCard>");
            fail();
        } catch (ParseException e) {
            // expected
        }
    }

    @Test
    public void commentsInAnXCardAreSkipped() throws Exception {
        XCardFormat xcf = new XCardFormat(XML, XML);
        // A comment before the root and one inside a text value are skipped, and the text around
        // the inner one is joined.
        VCard card = xcf.parse("<!-- exported --><xCard><vCard><note>Call<!-- twice --> back</note></vCard></xCard>");
        assertEquals("Call back", new VCardFieldProxy(card, xcf).getNotes());
    }
}
