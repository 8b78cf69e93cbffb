package test.com.peltetix.common;

import com.ralrarex.logging.Logger;

import java.util.TimeZone;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Logs the IDs and display names of all available time zones.
 *
 */
public class TestTimeZone extends TestCase
{
    private static Logger logger = Logger.getLogger(TestTimeZone.class.getName());
    
    /** Creates a new instance of TestTimeZone */
    public TestTimeZone(String testName)
    {
        super(testName);
    }
    
    /**
     * Runs the suite of tests for this test class.
     */
    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }
    
    /**
     * Returns the necessary suite of tests for this test class.
     */
    public static Test suite()
    {
        TestSuite suite = new TestSuite(TestTimeZone.class);
        return suite;
    }
    
    /**
     * Asserts nothing; it passes unless looking up a zone throws, and it exists to list every ID
     * with its display name at debug level.
     */
    public void testTimeZone() throws Exception
    {
        String[] timeZoneIDs = TimeZone.getAvailableIDs();
        
        for (int x=0; x<timeZoneIDs.length; x++)
        {
            TimeZone currTimeZone = TimeZone.getTimeZone(timeZoneIDs[x]);
            logger.debug("ID: " + timeZoneIDs[x] + 
                " description: " + currTimeZone.getDisplayName());
        }
    }
}
