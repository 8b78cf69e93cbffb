/*
 * JUnit 3 tests for DomParser.parseXmlString: a well-formed string must parse, while an empty
 * string or unclosed tags must raise ParserException. Both failure tests return from their catch
 * block, so the trailing assertTrue(false) runs only when parsing returns normally.
 */
package test.com.reusable.xml;

import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TestXmlParser extends TestCase
{
	
	//*****************************************************************
	//  Constructors
	//*****************************************************************
	public TestXmlParser(String testName)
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
		TestSuite suite = new TestSuite(TestXmlParser.class);
		return suite;
	}
	
	public void testShouldSucceed() throws ParserException
	{
		// Passes as long as no exception is thrown; the returned node is never inspected.
		String xmlString = "<rootNode rootAtt=\"true\">rootNodeValue<subNode subAtt=\"false\">Subnode Value</subNode></rootNode>";
		DomParser parser = new DomParser();
		// create an xml document
		parser.parseXmlString(xmlString);
	}

	public void testShouldFailEmptyXmlString() 
	{
		try 
		{
			// Empty input has no root element, so parsing is expected to fail.
			String xmlString = "";
			DomParser parser = new DomParser();
			// create an xml document
			parser.parseXmlString(xmlString);
		}
		catch (ParserException ex) 
		{
			assertTrue(true);
			return;
		} 
		assertTrue(false);
	}
	
	public void testShouldFailBadFormat()
	{
		try 
		{
			// Both tags are opening tags and neither is closed, so the document is not
			// well-formed.
			String xmlString = "<test>blah<test>";
			DomParser parser = new DomParser();
			// create an xml document
			parser.parseXmlString(xmlString);
		}
		catch (ParserException ex) 
		{
			assertTrue(true);
			return;
		} 
		assertTrue(false);
	}
}
