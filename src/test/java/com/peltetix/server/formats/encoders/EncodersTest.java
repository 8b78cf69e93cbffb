/*
 * Checks each encoder of the package for an exact encode/decode round trip, plus a few decode-only
 * cases and the errors XmlEncoder raises.
 */
package com.peltetix.server.formats.encoders;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncodersTest {
    /**
     * Every encoder passed in must also implement Decoder, or the cast throws ClassCastException.
     */
    static void roundTrip(Encoder encoder, String plain, String encoded) throws Exception {
        assertEquals(encoded, encoder.encode(plain));
        assertEquals(plain, ((Decoder)encoder).decode(encoded));
    }

    @Test
    public void eachEncoderEncodesAndDecodes() throws Exception {
        roundTrip(new EscapedEncoder(), "a,b;c\\d\ne", "a\\,b\\;c\\\\d\\ne");
        // é is written as its two UTF-8 bytes =C3=A9, and "=", ";" and the newline become =3D, =3B
        // and =0A.
        roundTrip(new MimeEncoder(), "Caf\u00e9 = 1;2\n", "Caf=C3=A9 =3D 1=3B2=0A");
        // With true, MimeEncoder escapes with backslashes instead of hex, as EscapedEncoder does.
        roundTrip(new MimeEncoder(true), "a,b\n", "a\\,b\\n");
        roundTrip(new XmlEncoder(), "<a & 'b'>\"", "&lt;a &amp; &apos;b&apos;&gt;&quot;");
        roundTrip(new NotEncodedEncoder(), "<a=b;c>", "<a=b;c>");
        // "=\r\n" is a soft line break and is dropped, while "=G" is not a valid hex pair and is
        // kept as it stands.
        assertEquals("abcdef=G", new MimeEncoder().decode("abc=\r\ndef=G"));
        // A decimal reference (&#46;) and a hex one (&#x2E;) both decode to a period.
        assertEquals("J.R.", new XmlEncoder().decode("J&#46;R&#x2E;"));
    }

    @Test
    public void badXmlReferencesAreRejected() throws Exception {
        // These are an unknown entity name, an entity missing its semicolon, and a hex reference
        // with non-hex digits. Each must raise DecodingException.
        String[] bad = {"&bogus;", "a &amp b", "&#xZZ;"};
        for (int i = 0; i < bad.length; i++) {
            try {
                new XmlEncoder().decode(bad[i]);
                fail(bad[i]);
            } catch (DecodingException e) {
                // expected
            }
        }
    }
}
