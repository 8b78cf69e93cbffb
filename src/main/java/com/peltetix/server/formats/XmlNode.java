package com.peltetix.server.formats;

import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;

import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * An element read by the XML forms of the formats (xCal, xCard): its name,
 * attributes, child elements and text, the attribute values and the text
 * decoded with the format's decoder.
 */
public class XmlNode {
  private String name;
  private Map attributes = new LinkedHashMap();
  private Vector children = new Vector();
  private StringBuffer text = new StringBuffer();

  private XmlNode(String inName) {
    name = inName;
  }

  public String getName() {
    return name;
  }

  public Map getAttributes() {
    return attributes;
  }

  /** @return The child elements (XmlNode). */
  public Vector getChildren() {
    return children;
  }

  public String getText() {
    return text.toString();
  }

  /**
   * Reads the root element of an XML document.
   *
   * @exception ParseException If the text is not well-formed.
   */
  public static XmlNode parse(String xml, Decoder decoder) throws ParseException, DecodingException {
    // These are the open elements; the last one receives the text and children read next.
    Vector stack = new Vector();
    XmlNode root = null;
    int index = 0;

    while (index < xml.length()) {
      int start = xml.indexOf('<', index);
      int textEnd = (start == -1 ? xml.length() : start);

      // Text inside an element is decoded and appended, so text split by child elements is joined.
      // Outside the root, only blanks are allowed.
      if (textEnd > index && stack.size() > 0) {
        ((XmlNode)stack.lastElement()).text.append(decoder.decode(xml.substring(index, textEnd)));
      } else if (textEnd > index && xml.substring(index, textEnd).trim().length() > 0) {
        throw new ParseException("Text outside of the root element.", index);
      }

      if (start == -1) {
        break;
      } else if (xml.startsWith("<![CDATA[", start) && stack.size() > 0) {
        // CDATA is appended without decoding; 9 is the length of "<![CDATA[". Outside an element,
        // CDATA takes the "<!" branch below and is skipped.
        int end = find(xml, "]]>", start);
        ((XmlNode)stack.lastElement()).text.append(xml.substring(start + 9, end));
        index = end + 3;
      } else if (xml.startsWith("<!--", start) || xml.startsWith("<?", start) || xml.startsWith("<!", start)) {
        // Comments run to "-->"; declarations and other "<!" marks run to the first ">".
        String token = xml.startsWith("<!--", start) ? "-->" : ">";
        index = find(xml, token, start) + token.length();
      } else if (xml.startsWith("</", start)) {
        int end = find(xml, ">", start);
        String endName = xml.substring(start + 2, end).trim();

        // End tag names must match exactly, including case.
        if (stack.size() == 0 || !((XmlNode)stack.lastElement()).name.equals(endName)) {
          throw new ParseException("Unexpected end tag: " + endName, start);
        }

        stack.remove(stack.size() - 1);
        index = end + 1;
      } else {
        int end = find(xml, ">", start);
        // A "/" just before ">" makes the element self-closing; such an element is never pushed,
        // so no end tag is expected.
        boolean empty = xml.charAt(end - 1) == '/';
        String tag = xml.substring(start + 1, empty ? end - 1 : end).trim();
        int nameEnd = 0;

        while (nameEnd < tag.length() && !Character.isWhitespace(tag.charAt(nameEnd))) {
          nameEnd++;
        }

        // With a root already read and nothing open, this start tag would be a second top-level
        // element.
        if (nameEnd == 0 || (root != null && stack.size() == 0)) {
          throw new ParseException("Invalid element: <" + tag + ">", start);
        }

        XmlNode node = new XmlNode(tag.substring(0, nameEnd));
        readAttributes(node, tag.substring(nameEnd), decoder, start);

        if (stack.size() > 0) {
          ((XmlNode)stack.lastElement()).children.add(node);
        } else {
          root = node;
        }

        if (!empty) {
          stack.add(node);
        }

        index = end + 1;
      }
    }

    // This catches an input with no element, or one with elements never closed.
    if (root == null || stack.size() > 0) {
      throw new ParseException("The XML document is empty or not closed.", xml.length());
    }

    return root;
  }

  /** Reads the name="value" pairs of a start tag. */
  private static void readAttributes(XmlNode node, String text, Decoder decoder, int offset)
    throws ParseException, DecodingException {
    // Each value must be quoted, and must end with the quote it starts with, so the other quote
    // may appear inside it. A repeated name overwrites the earlier value.
    String rest = text.trim();

    while (rest.length() > 0) {
      int equalsIndex = rest.indexOf('=');
      // The name is everything before the first "=", trimmed.
      String attributeName = (equalsIndex == -1 ? "" : rest.substring(0, equalsIndex).trim());
      String value = (equalsIndex == -1 ? "" : rest.substring(equalsIndex + 1).trim());

      if (attributeName.length() == 0 || value.length() < 2 ||
        (value.charAt(0) != '"' && value.charAt(0) != '\'') || value.indexOf(value.charAt(0), 1) == -1) {
        throw new ParseException("Invalid attributes in element " + node.name + ": " + text, offset);
      }

      int end = value.indexOf(value.charAt(0), 1);
      node.attributes.put(attributeName, decoder.decode(value.substring(1, end)));
      rest = value.substring(end + 1).trim();
    }
  }

  /**
   * Throwing here means callers never compute an index from -1.
   */
  private static int find(String xml, String token, int start) throws ParseException {
    int index = xml.indexOf(token, start);

    if (index == -1) {
      throw new ParseException("Missing " + token + " in the XML document.", start);
    }

    return index;
  }
}
