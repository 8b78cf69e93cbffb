package test.formats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The first commit's format tests that can run here: TestVCardFormat, and the Entourage
 * calendar-item test, a main that logs the item's xCal.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.peltetix.server.formats.vcard.TestVCardFormat.class,
    LegacyFormatsTest.EntourageCalendarItem.class })
public class LegacyFormatsTest {

    public static class EntourageCalendarItem {
        @Test
        public void runs() {
            test.com.peltetix.server.formats.connectors.TestEntourageCalendarItem.main(new String[0]);
        }
    }
}
