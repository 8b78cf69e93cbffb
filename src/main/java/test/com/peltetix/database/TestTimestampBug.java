package test.com.peltetix.database;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCClientGuidMap;

import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Retrieves the client GUID maps through a database connection and logs
 * how many were found.
 *
 */
public class TestTimestampBug extends TestCase
{
    private static final Logger logger = com.ralrarex.logging.Logger.getLogger(TestTimestampBug.class.getName());
    
    /** Creates a new instance of TestTimestampBug */
    public TestTimestampBug(String testName)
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
        TestSuite suite = new TestSuite(TestTimestampBug.class);
        return suite;
    }
    
    public void test() throws Exception
    {
        // Every exception is caught and logged, so this test passes even when the connection or
        // query fails; only the logged count or error shows the outcome.
        try
        {
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            XCClientGuidMap clientGuidMap = new XCClientGuidMap();
            // The query is given an empty XCClientGuidMap, and the logged count is the number of
            // rows returned.
            Vector results = dbConnection.executeQuery(clientGuidMap);
            logger.debug("Retreived: " + results.size() + " guid maps...");
        }
        catch (Exception e)
        {
            logger.debug("An exception occurred.",e);
        }
    }
}
