package test.com.peltetix.common;

import com.peltetix.common.GuidGenerator;

import java.util.HashMap;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Checks that the generated guids are unique and fit the guid columns.
 */
public class TestGuidGenerator extends TestCase
{
    public TestGuidGenerator(String testName)
    {
        super(testName);
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public static Test suite()
    {
        return new TestSuite(TestGuidGenerator.class);
    }

    public void testGuidsAreUniqueAndShort() throws Exception
    {
        Map guids = new HashMap();
        for (int x = 0; x < 1000; x++)
        {
            String guid = GuidGenerator.getNext();
            assertTrue("Guid too long: " + guid, guid.length() > 0 && guid.length() <= 32);
            assertNull("Duplicate guid: " + guid, guids.put(guid, guid));
        }
    }
}
