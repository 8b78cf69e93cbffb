/*
 * Covers LicenseLoader refusing a licence file and reporting a missing resource. It also covers
 * AbstractSession.verifyLicense on licences built from a query-string data line: accepted for the
 * matching product and refused for another. A past expdate throws LicenseExpirationException
 * unless allowExpired is true, while an expafter timeout throws it even when allowExpired is true.
 */
package com.peltetix.security;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The licence gate: LicenseLoader refuses every licence; verifyLicense's branches on licences built here. */
public class LicenseTest {

    /**
     * The product field names xcconnect, the product that the accepting call asks for.
     */
    private static final String DATA = "customerid=42&date=01012006&numusers=5&product=xcconnect&email=it@mail.example";

    @Test
    public void loaderRefusesALicenseFile() throws Exception {
        File file = File.createTempFile("xcconnect", ".license");
        file.deleteOnExit();
        Files.write(file.toPath(), (DATA + "\n0a0b0c0d\n").getBytes("ISO-8859-1"));
        try {
            LicenseLoader.loadLicense(file);
            fail("license accepted");
        } catch (LicenseException e) {
            // Passes only if the refusal message says the licence cannot be verified.
            assertTrue(e.getMessage(), e.getMessage().contains("cannot be verified"));
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void loaderReportsAMissingLicense() throws Exception {
        LicenseLoader.loadLicenseFromResource(new String[] { "no-such-xcconnect.license" });
    }

    @Test
    public void verifyLicenseBranches() throws Exception {
        AbstractSession.verifyLicense(new LoadedLicense(DATA, null), "xcconnect", "xconnect", "XC Connect", false);
        try {
            AbstractSession.verifyLicense(new LoadedLicense(DATA, null), "xcvault", "xvault", "XC Vault", false);
            fail("other product accepted");
        } catch (LicenseException e) {
        }
        Calendar yesterday = new GregorianCalendar();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // expdate uses the ddMMyyyy format of the date field; yesterday keeps the licence expired
        // whenever the test runs.
        String expired = DATA + "&expdate=" + new SimpleDateFormat("ddMMyyyy").format(yesterday.getTime());
        assertExpired(new LoadedLicense(expired, null), false);
        // The same expired licence is accepted once allowExpired is true.
        AbstractSession.verifyLicense(new LoadedLicense(expired, null), "xcconnect", "xconnect", "XC Connect", true);
        // general.properties names no timeout file, so a licence with a timeout counts as timed out
        assertExpired(new LoadedLicense(DATA + "&expafter=30", null), true);
    }

    /**
     * Any other exception escapes and fails the test, and a normal return reaches fail.
     */
    private void assertExpired(License license, boolean allowExpired) throws Exception {
        try {
            AbstractSession.verifyLicense(license, "xcconnect", "xconnect", "XC Connect", allowExpired);
            fail("expired license accepted");
        } catch (LicenseExpirationException e) {
        }
    }
}
