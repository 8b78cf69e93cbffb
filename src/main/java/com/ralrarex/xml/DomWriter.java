/*
 * write is the only entry point: it walks the tree depth first through writeNode, which emits each
 * node type itself and uses escape for text and attribute values, then flushes.
 */
package com.ralrarex.xml;

import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes a DOM node and its subtree as XML text: no declaration, no added whitespace, attributes in
 * double quotes and explicit end tags, so that parsed text is written back unchanged.
 */
public class DomWriter
{
  private Writer out;

  public DomWriter(Writer out)
  {
    this.out = out;
  }

  /**
   * Flushes but does not close the writer; an IOException comes out as a RuntimeException.
   */
  public void write(Node node)
  {
    try {
      writeNode(node);
      out.flush();
    }
    catch (IOException e) {
      throw new RuntimeException("Could not write the XML", e);
    }
  }

  private void writeNode(Node node) throws IOException
  {
    switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
        out.write("<" + node.getNodeName());
        NamedNodeMap attributes = node.getAttributes();
        // Attributes come out in the NamedNodeMap's order, each value escaped and double-quoted.
        for (int i = 0; i < attributes.getLength(); i++) {
          Node attribute = attributes.item(i);
          out.write(" " + attribute.getNodeName() + "=\"" + escape(attribute.getNodeValue(), true) + "\"");
        }
        out.write(">");
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
          writeNode(child);
        }
        out.write("</" + node.getNodeName() + ">");
        break;
      case Node.TEXT_NODE:
        out.write(escape(node.getNodeValue(), false));
        break;
      case Node.CDATA_SECTION_NODE:
        out.write("<![CDATA[" + node.getNodeValue() + "]]>");
        break;
      case Node.COMMENT_NODE:
        out.write("<!--" + node.getNodeValue() + "-->");
        break;
      // Other node types, such as processing instructions or a Document node itself, write
      // nothing, so callers pass an element.
      default:
        break;
    }
  }

  /**
   * Text escapes &, < and >, while attribute values escape &, < and the double quote; CDATA and
   * comment content go out unescaped.
   */
  private static String escape(String value, boolean attribute)
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '&') buffer.append("&amp;");
      else if (c == '<') buffer.append("&lt;");
      else if (c == '>' && !attribute) buffer.append("&gt;");
      else if (c == '"' && attribute) buffer.append("&quot;");
      else buffer.append(c);
    }
    return buffer.toString();
  }
}
