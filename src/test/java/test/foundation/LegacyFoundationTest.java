package test.foundation;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The JUnit 3 tests (package test.*) of the foundation's folders that can run here. TestEmailMessage stays out
 * of the run: it sends real mail with an attachment from a Windows path (c:/testing.txt).
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.peltetix.database.TestTimestampBug.class,
    test.com.peltetix.database.TestSettingNullValue.class })
public class LegacyFoundationTest {
}
