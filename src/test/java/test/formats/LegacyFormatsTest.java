package test.formats;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The JUnit 3 format test (package test.*) that can run here: TestVCardFormat. (The Entourage calendar-item
 * main only logs its xCal; EntourageConnectorTest checks that conversion.)
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.peltetix.server.formats.vcard.TestVCardFormat.class })
public class LegacyFormatsTest {
}
