package test.com.peltetix;

import junit.framework.TestCase;

import org.apache.log4j.BasicConfigurator;

/**
 * The base of the JUnit 3 tests: sets up console logging once.
 */
public class BaseTest extends TestCase {

	private static boolean loggingConfigured = false;

	public BaseTest(String testName) {
		super(testName);
		// Each BasicConfigurator.configure() call adds another console appender, so this guarded
		// flag keeps every log line from printing once per test instance.
		synchronized (BaseTest.class) {
			if (!loggingConfigured) {
				BasicConfigurator.configure();
				loggingConfigured = true;
			}
		}
	}
}
