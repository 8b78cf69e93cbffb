/*
 * JUnit 3 tests that parse fixed XML strings through DomParser and check the root SimpleNode it
 * returns: the root's own text, its attributes, a child found directly by name or through a list
 * the caller fills, the root's name and its serialized form. Every test goes through parseTestXml,
 * which builds a new parser on each call, so tests share only the two constant strings and no
 * parser state. suite() gathers the public test methods by reflection for main or an outside
 * runner.
 */
package test.com.reusable.xml;

import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestSimpleNode extends TestCase
{

	
	//*****************************************************************
	// Member Data
	//*****************************************************************
	/// xml string for testing
	protected static String xmlString = "<rootNode rootAtt=\"true\">rootNodeValue<subNode subAtt=\"false\">subNodeValue</subNode></rootNode>";
	/**
	 * A larger document with nested, repeated and empty elements and whitespace between tags;
	 * testComplexXmlString checks only the root name and one attribute, so the rest of it only has
	 * to parse without error.
	 */
	protected static String complexXmlString = "<TransferredItem ServerGuid=\"C0A801670000010D51EFB4D40000000101\" EntityGuid=\"C0A801640000010705DD314F00000001\" CreatedBy=\"Jane Sample\"  LastModifiedBy=\"Jane Sample\"  Action=\"Modify\" Private=\"False\"> <xCard> <vCard> <fn>From XCConnect1</fn> <n> <family>XCConnect1</family> <given>From</given> <middle></middle> <suffix></suffix> <prefix></prefix> </n> <bday>45010101T060000Z</bday> <org> <orgname>test</orgname> <orgunit></orgunit> </org> <title>test</title> <email> <x-peltetix-emailtype>SMTP</x-peltetix-emailtype> <userid></userid> </email> <email> <x-peltetix-emailtype>SMTP</x-peltetix-emailtype> <userid></userid> </email> <email> <x-peltetix-emailtype>SMTP</x-peltetix-emailtype> <userid></userid> </email> </vCard> </xCard> </TransferredItem>";
	
	/// A logger for this class
	private static final com.ralrarex.logging.Logger logger = com.ralrarex.logging.Logger.getLogger(TestSimpleNode.class.getName());
	
	//*****************************************************************
	//  Constructors
	//*****************************************************************
	public TestSimpleNode(String testName)
	{
		super(testName);
	}

	//*****************************************************************
	//  Methods
	//*****************************************************************
	/**
	 * runs tests
	 */
	public static void main(String[] args)
	{
		junit.textui.TestRunner.run(suite());
	}

	/**
	 * main test
	 */
	public static Test suite()
	{
		TestSuite suite = new TestSuite(TestSimpleNode.class);
		return suite;
	}
	
	public void testNodeValue() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		// The expected text leaves out "subNodeValue", so getValue must return only the root's own
		// text and not the text of its child element.
		assertEquals("rootNodeValue", rootNode.getValue());
	}
	
	public void testNodeAttributeValue() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		assertEquals("true", rootNode.getAttributeValue("rootAtt"));
	}
	
	public void testSubNodeValue() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		// The lookup is made from the root by child name, so the result is the text inside subNode
		// rather than the root's text.
		assertEquals("subNodeValue", rootNode.getElementValue("subNode"));
	}
	
	public void testSubNodeValueFromChildList() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		java.util.Vector nodeList = new java.util.Vector();
		// The Vector is passed in and filled by the call instead of being returned, so it must be
		// created before the call.
		rootNode.getChildNodeListByName("subNode", nodeList);
		// An empty list means no child named subNode was found; the else branch then fails the
		// test instead of letting elementAt(0) throw.
		if(nodeList.size() > 0)
		{
			SimpleNode subNode = (SimpleNode)nodeList.elementAt(0);
			assertEquals("subNodeValue", subNode.getValue());
		}
		else
			assertTrue(false);
	}
	
	public void testSubNodeAttributeFromChildList() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		java.util.Vector nodeList = new java.util.Vector();
		rootNode.getChildNodeListByName("subNode", nodeList);
		if(nodeList.size() > 0)
		{
			SimpleNode subNode = (SimpleNode)nodeList.elementAt(0);
			// Attribute values come back as text, so the comparison is with the string "false",
			// not a boolean.
			assertEquals("false", subNode.getAttributeValue("subAtt"));
		}
		else
			assertTrue(false);
	}
	
	public void testGetXmlString() throws ParserException
	{
		SimpleNode rootNode = parseTestXml();
		// Passes only if serialization gives back the input exactly: the same attribute quoting,
		// no added whitespace or declaration, and the root text placed before the child element.
		assertEquals(xmlString, rootNode.getXmlString());
	}

	public void testComplexXmlString() throws ParserException
	{
		SimpleNode rootNode = parseTestXml(complexXmlString);
		assertEquals("TransferredItem", rootNode.getName());
		assertEquals("C0A801670000010D51EFB4D40000000101", rootNode.getAttributeValue("ServerGuid"));
	}

	/**
	 * create a node based on the test XML
	 * 
	 */
	public SimpleNode parseTestXml() throws ParserException
	{
		// Passes the shared simple document, so every test except testComplexXmlString parses the
		// same input.
		return parseTestXml(xmlString);
	}
	
	/**
	 * create a node based on the specified xml
	 * 
	 */
	public SimpleNode parseTestXml(String inXmlString) throws ParserException
	{
		// A fresh parser on each call keeps one test's parse from affecting another's.
		DomParser parser = new DomParser();
		// create an xml document
		return parser.parseXmlString(inXmlString);
	}
}
