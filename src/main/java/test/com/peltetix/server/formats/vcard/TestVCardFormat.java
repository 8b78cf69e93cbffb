/*
 * Round-trips contact cards between vCard text and the XML xCard form through VCardFormat and
 * XCardFormat, which share one VCard model. Each format is built from an encoder/decoder pair held
 * in static fields: the MIME pair for vCard text, the XML pair for xCard. The tests log each
 * intermediate string at debug level and make no assertions, so they pass whenever no exception is
 * thrown.
 */
package test.com.peltetix.server.formats.vcard;

import com.ralrarex.logging.Logger;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFormat;
import com.peltetix.server.formats.vcard.XCardFormat;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestVCardFormat
    extends TestCase
{
    /** Logger for this class */
    private static final Logger logger = Logger.getLogger(TestVCardFormat.class.getName());

    // each encoder also serves as its own decoder
    private static final Encoder mimeEncoder = new MimeEncoder();
    private static final Decoder mimeDecoder = (Decoder) mimeEncoder;
    
    private static final Encoder xmlEncoder = new XmlEncoder();
    private static final Decoder xmlDecoder = (Decoder) xmlEncoder;
    
    private static final Encoder escapedEncoder = new EscapedEncoder();
    private static final Decoder escapedDecoder = (Decoder) escapedEncoder;

    /**
     * Constructor
    */
    public TestVCardFormat(String sName)
    {
        super(sName);
    }

    /** 
     * Starts the set of tests
    */
    public static void main(String args[])
    {
        junit.textui.TestRunner.run(suite());
    }

    /** 
     * Returns the set of test to run 
    */
    public static Test suite()
    {
        TestSuite suite = new TestSuite(TestVCardFormat.class);
		return suite;
    }
    
    /**
     * Parses vCard 2.1 text, renders it as xCard, parses that back and renders vCard again, then
     * repeats the cycle; the input covers folded lines, quoted-printable values, repeated TYPE
     * parameters and values containing ':', ';' and ','.
     */
    public void testEscapedVCard() throws Exception
    {
    	StringBuffer vcardString = new StringBuffer();
    	vcardString.append("BEGIN:VCARD\n");
    	vcardString.append("VERSION:2.1\n");
    	vcardString.append("X-EVOLUTION-FILE-AS:Doe, Jane\n");
    	vcardString.append("FN:Jane Doe\n");
    	vcardString.append("N:Doe;Jane\n");
    	// The QUOTED-PRINTABLE parameter marks this value as encoded, so an '=' followed by two
    	// hex digits is an escape in that encoding.
    	vcardString.append("LABEL;QUOTED-PRINTABLE;WORK;PREF:1 Sample Road=0AExampletown, CT\n");
    	vcardString.append("TEL;TYPE=WORK;TYPE=VOICE:555 010 0100\n");
    	vcardString.append(".TEL;TYPE=HOME,VOICE,PREF:other number\n");
    	vcardString.append(".EMAIL;TYPE=INTERNET:jdoe@mail.example\n");
    	// Unlike the LABEL line, this value has no QUOTED-PRINTABLE parameter even though it
    	// contains an '=' sequence.
    	vcardString.append("URL:http://crm.example/cgi-bin/custhist.pl?custcode=3D00000001\n");
    	// The ORG value mixes ':', ';' and ',' and ends in a comma, all characters vCard uses as
    	// separators, to exercise splitting and escaping.
    	vcardString.append("ORG:A&B Sample Co: and other fun stuff: : ; blah,\n");
    	vcardString.append("TITLE:Sales Rep\n");
    	// Lines after the first NOTE line begin with a space, which vCard treats as folding, so
    	// they continue the same value; the text also holds a literal backslash-n and one very
    	// long line.
    	vcardString.append("NOTE:Lots of fun and toher stuff\n pretty empty line: blah ; :: blah\n \\n\n This is a really really really a really really really a really really really a really really really a really really really a really really really a really really really a really really really really long line....\n");
    	vcardString.append("CATEGORIES:Hot Contacts,Key Customer,Preferred\n");
    	vcardString.append("UID:pas-id-40A11E5200000001\n");
    	vcardString.append("END:VCARD\n");
    	
		XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
		
		// The five-argument constructor adds three boolean flags; testIMFields uses the
		// two-argument form instead.
		VCardFormat vcardFormat = new VCardFormat(mimeEncoder, mimeDecoder, true, true, true);
		VCard vcard = vcardFormat.parse(vcardString.toString());
		String xcardString = xcardFormat.format(vcard);
		logger.debug("XCard: " + xcardString);
		
		// First round trip: the xCard text is parsed into a fresh VCard and rendered back as vCard
		// text.
		VCard newVCard = xcardFormat.parse(xcardString);
		String newVCardString = vcardFormat.format(newVCard);
		logger.debug("VCard: " + vcardString);
    	
		// The second round trip starts again from the original text, so its outputs can be set
		// beside the first pass in the log.
		newVCard = vcardFormat.parse(vcardString);
		String newXCardString = xcardFormat.format(newVCard);
		logger.debug("New XCard: " + newXCardString);
		
		newVCard = xcardFormat.parse(newXCardString);
		newVCardString = vcardFormat.format(newVCard);
		logger.debug("New VCard: " + newVCardString);
    }

    /**
     * Builds an xCard document by hand with an x-aim element for an instant-messaging account,
     * parses it, and logs the source beside vCard and xCard renderings of the parsed card.
     */
    public void testIMFields() throws Exception
    {
    	StringBuffer xcardString = new StringBuffer();
		xcardString.append("<xCard>\n");
		xcardString.append("<vCard>\n");
		xcardString.append("<uid>00000000AB3E6F7F820ED211A99844455354000024FB9000</uid>\n");
		xcardString.append("<dtstamp>19990824T132347Z</dtstamp>\n");
		xcardString.append("<fn>John Roe</fn>\n");
		xcardString.append("<n>\n");
		xcardString.append("<family>Roe</family>\n");
		xcardString.append("<given>John</given>\n");
		// &#46; is the XML character reference for '.', so the initials decode to J.R.
		xcardString.append("<initials>J&#46;R&#46;</initials>\n");
		xcardString.append("</n>\n");
		xcardString.append("<x-aim>\n");
		xcardString.append("<type>home</type>\n");
		xcardString.append("<userid>test</userid>\n");
		xcardString.append("</x-aim>\n");
		xcardString.append("</vCard>\n");
		xcardString.append("</xCard>\n");
		
		String oldXcardString = xcardString.toString();
		
		// Uses the two-argument vCard constructor, unlike testEscapedVCard, so the output reflects
		// that constructor's defaults.
		VCardFormat vcardFormat = new VCardFormat(mimeEncoder, mimeDecoder);
		XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
		// The StringBuffer is passed directly; its text was kept in oldXcardString for logging.
		VCard vcard = xcardFormat.parse(xcardString);
		
		logger.debug("Old XCard: \r\n" + oldXcardString);
		logger.debug("New VCard: \r\n" + vcardFormat.format(vcard));
		// The same parsed VCard is formatted both ways, so the two logs differ only in output
		// format.
		logger.debug("New XCard: \r\n" + xcardFormat.format(vcard));
    }
}
