package test.com.peltetix.server;

import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.CheckServerAvailability;

import junit.framework.TestCase;

/**
 * Base class of the tests that send transactions to a running XC Server
 * (the port of xcserver.properties on this host).  The member account is
 * given by the system properties test.memberUsername and test.memberPassword.
 */
public abstract class AbstractServerTest extends TestCase
{
    /** Returned by findErrorMessage when the response holds no TransactionError. */
    public static String NO_ERROR_MESSAGE_FOUND = CheckServerAvailability.NO_ERROR_MESSAGE_FOUND;

    /** The username of the member account the tests log in with. */
    protected String memberUsername = System.getProperty("test.memberUsername");

    /** The password of the member account the tests log in with. */
    protected String memberPassword = System.getProperty("test.memberPassword");

    public AbstractServerTest(String testName)
    {
        super(testName);
    }

    /**
     * Sends the transaction to the server and returns the parsed response,
     * its encrypted parts decrypted with the member's password.
     */
    protected SimpleNode sendServerTest(String xml) throws Exception
    {
        // Each call builds its own CheckServerAvailability from the current fields, so a test may
        // change memberUsername or memberPassword before sending.
        return new CheckServerAvailability(memberUsername, memberPassword).sendServerTest(xml);
    }

    /**
     * Returns the ErrorType of the response's TransactionError, or
     * NO_ERROR_MESSAGE_FOUND.
     */
    protected String findErrorMessage(SimpleNode response)
    {
        // A System.getProperty that finds no value leaves memberUsername or memberPassword null,
        // and that null is passed on here as well.
        return new CheckServerAvailability(memberUsername, memberPassword).findErrorMessage(response);
    }
}
