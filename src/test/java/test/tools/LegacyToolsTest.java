package test.tools;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The JUnit 3 tests (package test.*) of the tools' folders that can run here.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.peltetix.common.TestTimeZone.class })
public class LegacyToolsTest {
}
