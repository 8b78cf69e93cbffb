package com.ralrarex.xml;

import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Parses XML text into a <code>SimpleNode</code> wrapping the document's root element.  The parser is
 * not namespace aware (SimpleNode strips prefixes itself) and keeps whitespace text nodes.
 */
public class DomParser
{
  public DomParser()
  {
  }

  /**
   * Parses an XML string; an empty or malformed string throws.
   */
  public SimpleNode parseXmlString(String xml) throws ParserException
  {
    if (xml == null || xml.length() == 0) {
      throw new ParserException("Cannot parse an empty XML string");
    }
    return parse(new StringReader(xml));
  }

  /**
   * Parses the XML read from <code>in</code>; the caller closes the reader.
   */
  public SimpleNode parse(Reader in) throws ParserException
  {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(false);
      // Any document with a DOCTYPE is rejected; if the parser does not support this feature,
      // setFeature throws and the call fails with ParserException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      // Errors and fatal errors are thrown, so a document with errors fails the parse; warnings
      // are ignored.
      builder.setErrorHandler(new ErrorHandler() {
        public void warning(SAXParseException e) {}
        public void error(SAXParseException e) throws SAXParseException { throw e; }
        public void fatalError(SAXParseException e) throws SAXParseException { throw e; }
      });
      Document document = builder.parse(new InputSource(in));
      return new SimpleNode(document.getDocumentElement());
    }
    catch (Exception e) {
      // Every failure, including parser setup, comes out as ParserException with the cause kept.
      throw new ParserException("Could not parse the XML: " + e.getMessage(), e);
    }
  }
}
