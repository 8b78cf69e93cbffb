package test.formats;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The first commit's format test that can run here. The Entourage calendar-item test is a main
 * program, not a JUnit test; EntourageConnectorTest checks its conversion.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.peltetix.server.formats.vcard.TestVCardFormat.class })
public class LegacyFormatsTest {
}
