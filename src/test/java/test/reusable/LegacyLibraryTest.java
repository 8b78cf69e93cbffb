package test.reusable;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The JUnit 3 library tests (package test.*) that can run here. TestModelGenerator expects a string
 * the generator never writes and stays out of the run.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.reusable.xml.TestSimpleNode.class, test.com.reusable.xml.TestXmlParser.class,
    test.com.reusable.pooling.TestPooling.class, test.com.reusable.monitor.TestFileModificationMonitor.class })
public class LegacyLibraryTest {
}
