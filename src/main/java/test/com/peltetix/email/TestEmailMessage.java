/*
 * Sends one real email with a text-file attachment through EmailMessage, as a manual check of
 * basic sending.
 */
package test.com.peltetix.email;

import com.peltetix.email.EmailMessage;

import java.io.File;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestEmailMessage
    extends TestCase
{
    /**
     * Constructor
    */
    public TestEmailMessage(String sName)
    {
        super(sName);
    }

    /** 
     * Starts the set of tests
    */
    public static void main(String args[])
    {
        junit.textui.TestRunner.run(suite());
    }

    /** 
     * Returns the set of test to run 
    */
    public static Test suite()
    {
        TestSuite suite = new TestSuite(TestEmailMessage.class);
		return suite;
    }
    
    public void testEmailValid() throws Exception
    {
    	EmailMessage message = new EmailMessage();
        Vector toList = new Vector();
        toList.add("recipient@mail.example");
        
        message = new EmailMessage();
        message.addToAddress("recipient@mail.example");
        message.setSubject("Testing 1");
        message.setContent("Test basic email functionality.");
        message.setFromAddress("sender@mail.example");
        
        // The attachment is a fixed absolute path, so the result depends on that file existing on
        // the machine running the test.
        File file = new File("c:/testing.txt");
        message.addFileAttachment(file);
        
        // send runs last, once recipient, subject, content, sender and attachment are all set on
        // the message.
        message.send();
    }
}
