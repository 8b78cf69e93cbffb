/*
 * Tests writing a null into a column of an existing row: an XC_TEST_TABLE row is inserted, updated
 * with its long field set to null, and read back by ID into a second object. Insert, update and
 * select share one connection and run in that order; results are only written to the debug log.
 */
package test.com.peltetix.database;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.generated.XC_TEST_TABLE;

import java.util.GregorianCalendar;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestSettingNullValue
    extends TestCase
{
    /** Logger for this class */
    private static final Logger logger = Logger.getLogger(TestSettingNullValue.class.getName());

    /**
     * Constructor
    */
    public TestSettingNullValue(String sName)
    {
        super(sName);
    }

    /** 
     * Starts the set of tests
    */
    public static void main(String args[])
    {
        junit.textui.TestRunner.run(suite());
        // Called only after the runner returns, so event processing stays active for the whole
        // suite.
        EventProcessor.stopProcessing();
    }

    /** 
     * Returns the set of test to run 
    */
    public static Test suite()
    {
        TestSuite suite = new TestSuite(TestSettingNullValue.class);
		return suite;
    }
    
    public void testSetNullValue() throws Exception
    {
        IDBConnection conn = XCDatabaseManager.getConnection();

		XC_TEST_TABLE testQuery = new XC_TEST_TABLE();
		testQuery.setDatestamp(new GregorianCalendar());
		testQuery.setLongValue(new Long(2));
		testQuery.setBooleanValue(new Long(1));
		testQuery.setCharValue("blah blah");
		conn.executeInsert(testQuery);
        logger.debug(testQuery);
		
		// Nulling the long field is the case under test; the boolean field also changes, so the
		// update carries a non-null change beside it.
		testQuery.setLongValue(null);
		testQuery.setBooleanValue(new Long(0));

		conn.executeUpdate(testQuery);
		
		// A fresh object holding only the ID is filled by the select, so its values come from the
		// stored row rather than from testQuery.
		XC_TEST_TABLE testQuery2 = new XC_TEST_TABLE();
		testQuery2.setXCTestTableID(testQuery.getXCTestTableID());

        conn.executeSelect(testQuery2);
		logger.debug(testQuery2);
    }
}
