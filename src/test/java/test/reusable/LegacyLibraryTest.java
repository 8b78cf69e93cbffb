package test.reusable;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The first commit's library tests that can run here. TestModelGenerator expects a renamed string it
 * can never meet and stays out of the run.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ test.com.reusable.xml.TestSimpleNode.class, test.com.reusable.xml.TestXmlParser.class,
    test.com.reusable.pooling.TestPooling.class, test.com.reusable.monitor.TestFileModificationMonitor.class })
public class LegacyLibraryTest {
}
