package test.com.peltetix.server;

import com.ralrarex.xml.SimpleNode;

import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests the server's answer to client upgrade status requests.
 * 
 */
public class TestConnectorUpgradeRequest extends AbstractServerTest
{
    /**
     * Creates a new instance of TestConnectorUpgradeRequest
     * 
     * @param testName The name that will appear in the test display.
     */
    public TestConnectorUpgradeRequest(String testName)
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
        TestSuite suite = new TestSuite(TestConnectorUpgradeRequest.class);
        return suite;
    }
    
    /**
     * Checks that an Outlook client with version 3.2.001 is told that an
     * upgrade is required.
     * 
     * @throws Exception Throws an exception if the test fails.
     */
    public void testUpgradeRequestShouldRequireUpgrade() throws Exception
    {
        StringBuffer serverMessage = new StringBuffer();
        // Version 3.2.001 from the Outlook client is expected to be below the level the server
        // accepts without upgrading.
        serverMessage.append("<PelteTixTransaction FormatVersion=\"3.0\" ClientVersion=\"3.2.001\" ClientName=\"Outlook\" Encrypted=\"False\">");
        serverMessage.append("	<Authentication>");
        // memberUsername and memberPassword come from AbstractServerTest; the password sits in
        // CDATA so characters such as & or < do not break the XML.
        serverMessage.append("		<Username>" + memberUsername + "</Username>");
        serverMessage.append("		<Password><![CDATA[" + memberPassword + "]]></Password>");
        serverMessage.append("	</Authentication>");
        // An empty request element asks only for the upgrade status, so the answer is the
        // ClientUpgradeStatusResult node checked below.
        serverMessage.append("	<ClientUpgradeStatusRequest/>\n");
        serverMessage.append("</PelteTixTransaction>");
        
        SimpleNode serverResponse = sendServerTest(serverMessage.toString());
        
        String errorMessage = findErrorMessage(serverResponse);
        // An error reply would otherwise show up as a missing result node, so it is ruled out
        // first with a clearer failure message.
        assertEquals(NO_ERROR_MESSAGE_FOUND,errorMessage);
        
        Vector tempNodes = new Vector();
        serverResponse.getChildNodeListByName("ClientUpgradeStatusResult",tempNodes);
        assertTrue("The ClientUpgradeStatusResult node was not present.",tempNodes.size() > 0);
        SimpleNode upgradeStatusResultNode = (SimpleNode) tempNodes.elementAt(0);
        
        // The attribute is compared as the string "true", so a differently cased or missing value
        // fails the test.
        assertEquals("Upgrade should be required...","true",upgradeStatusResultNode.getAttributeValue("UpgradeRequired")); 
    }

    /**
     * Checks that an Outlook client with version 3.2.010 is told that no
     * upgrade is required.
     * 
     * @throws Exception Throws an exception if the test fails.
     */
    public void testUpgradeRequestUpgradeNotNecessary() throws Exception
    {
        StringBuffer serverMessage = new StringBuffer();
        // Same request as the test above with only the version raised to 3.2.010, which is
        // expected to meet the server's minimum.
        serverMessage.append("<PelteTixTransaction FormatVersion=\"3.0\" ClientVersion=\"3.2.010\" ClientName=\"Outlook\" Encrypted=\"False\">");
        serverMessage.append("	<Authentication>");
        serverMessage.append("		<Username>" + memberUsername + "</Username>");
        serverMessage.append("		<Password><![CDATA[" + memberPassword + "]]></Password>");
        serverMessage.append("	</Authentication>");
        serverMessage.append("	<ClientUpgradeStatusRequest/>\n");
        serverMessage.append("</PelteTixTransaction>");
        
        SimpleNode serverResponse = sendServerTest(serverMessage.toString());
        
        String errorMessage = findErrorMessage(serverResponse);
        assertEquals(NO_ERROR_MESSAGE_FOUND,errorMessage);
        
        Vector tempNodes = new Vector();
        serverResponse.getChildNodeListByName("ClientUpgradeStatusResult",tempNodes);
        assertTrue("The ClientUpgradeStatusResult node was not present.",tempNodes.size() > 0);
        SimpleNode upgradeStatusResultNode = (SimpleNode) tempNodes.elementAt(0);
        
        // Expects exactly the string "false"; a missing attribute also fails here.
        assertEquals("Upgrade should not be required...","false",upgradeStatusResultNode.getAttributeValue("UpgradeRequired")); 
    }
    
    /**
     * Checks that an OS X client with version 3.2.001 is told that an
     * upgrade is required.
     * 
     * @throws Exception Throws an exception if the test fails.
     */
    public void testOSXUpgradeRequired() throws Exception
    {
        StringBuffer serverMessage = new StringBuffer();
        // Same version as the first Outlook test with a different ClientName, checking that OS X
        // clients are held to the same rule.
        serverMessage.append("<PelteTixTransaction FormatVersion=\"3.0\" ClientVersion=\"3.2.001\" ClientName=\"OS X\" Encrypted=\"False\">");
        serverMessage.append("	<Authentication>");
        serverMessage.append("		<Username>" + memberUsername + "</Username>");
        serverMessage.append("		<Password><![CDATA[" + memberPassword + "]]></Password>");
        serverMessage.append("	</Authentication>");
        serverMessage.append("	<ClientUpgradeStatusRequest/>\n");
        serverMessage.append("</PelteTixTransaction>");
        
        SimpleNode serverResponse = sendServerTest(serverMessage.toString());
        
        String errorMessage = findErrorMessage(serverResponse);
        assertEquals(NO_ERROR_MESSAGE_FOUND,errorMessage);
        
        Vector tempNodes = new Vector();
        serverResponse.getChildNodeListByName("ClientUpgradeStatusResult",tempNodes);
        assertTrue("The ClientUpgradeStatusResult node was not present.",tempNodes.size() > 0);
        SimpleNode upgradeStatusResultNode = (SimpleNode) tempNodes.elementAt(0);
        
        assertEquals("Upgrade should be required...","true",upgradeStatusResultNode.getAttributeValue("UpgradeRequired")); 
        
    }
}
