package com.ralrarex.xml;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleNode {
  protected Node internalNode;

  protected SimpleNode() {
  }

  public SimpleNode(Node inNode) {
    setNode(inNode);
  }

  void setNode(Node inNode) {
    internalNode = inNode;
  }

  public String getName() {
    String internalNodeName = internalNode.getNodeName();

    // Only a colon after the first character counts, so "a:b" becomes "b", while ":b" and "b" keep
    // their full name; lastIndexOf keeps just the part after the final colon.
    if (internalNodeName.indexOf(":") > 0) {
      internalNodeName = internalNodeName.substring(internalNodeName.lastIndexOf(":") + 1);
    }

    return internalNodeName;
  }

  public String getElementValue(String ElementName) {
    NodeList nodeList = internalNode.getChildNodes();
    String retString = "";
    String checkString = "";

    for (int x = 0; x < nodeList.getLength(); x++) {
      Node currNode = nodeList.item(x);
      String tempString = currNode.getNodeName();

      // Unlike getName, this strips up to the first colon, so "a:b:c" is matched as "b:c".
      if (tempString.indexOf(":") > 0) {
        tempString = tempString.substring(tempString.indexOf(":") + 1);
      }

      if (tempString.equals(ElementName)) {
        // checkString is never read; a match with no children leaves the result at "" and the scan
        // carries on to later siblings.
        checkString = currNode.getNodeValue();

        // This node existed, so we'll try to get it's value...
        if (currNode.hasChildNodes()) {
          NodeList tempNodeList = currNode.getChildNodes();

          for (int y = 0; y < tempNodeList.getLength(); y++) {
            Node textNode = tempNodeList.item(y);
            // Only the first child's value is taken, whatever its type; an element child yields
            // null rather than "".
            retString = textNode.getNodeValue();

            // We must have found the TEXT_NODE, so we're done...
            y = tempNodeList.getLength();
            // Setting both counters to their limits ends both loops, so the first matching element
            // with children wins.
            x = nodeList.getLength();
          }
        }
      }
    }

    return retString;
  }

  public Map getAttributeMap() {
    Map attributeMap = new HashMap();
    NamedNodeMap attributeList = internalNode.getAttributes();

    // Attribute names keep any prefix here, unlike getName, and a later duplicate name would
    // overwrite an earlier one.
    for (int x = 0; x < attributeList.getLength(); x++) {
      Node currAttribute = attributeList.item(x);
      attributeMap.put(currAttribute.getNodeName(), currAttribute.getNodeValue());
    }

    return attributeMap;
  }

  public String getAttributeValue(String attributeName) {
    String retString = "";
    NamedNodeMap attributeList = internalNode.getAttributes();
    // A node with no attributes, such as a text node, gives null here and the call throws before
    // the null check.
    Node requestedAttribute = attributeList.getNamedItem(attributeName);

    if (requestedAttribute != null) {
      retString = requestedAttribute.getNodeValue();
    }

    return retString;
  }

  /**
   * Returns true only when at least one element child was added; the caller's vector is always
   * emptied first, even when the result is false.
   */
  public boolean getChildNodeList(Vector nodeList) {
    boolean retValue = false;

    // Clear the referenced list...
    nodeList.clear();

    // Declare a nodeList and get the internal children...
    NodeList tempNodeList = internalNode.getChildNodes();

    // If we have any internal nodes, we'll pull this all out...
    if (tempNodeList != null) {
      // Loop through the nodes...
      for (int x = 0; x < tempNodeList.getLength(); x++) {
        // Setup to work with the new node...
        SimpleNode currNode = new SimpleNode();
        Node tempNode = tempNodeList.item(x);

        // Set this node, then add it to the vector we're returning...
        if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
          // This node is an element node, so we'll return it...
          currNode.setNode(tempNode);
          nodeList.add(currNode);
          retValue = true;
        }
      }
    }

    return retValue;
  }

  /**
   * Unlike getChildNodeList, every child type is matched by its prefix-stripped name, so "#text"
   * can match text nodes.
   */
  public boolean getChildNodeListByName(String nodeName, Vector nodeList) {
    boolean retValue = false;

    // Clear the referenced list...
    nodeList.clear();

    // Declare a nodeList and get the internal children...
    NodeList tempNodeList = internalNode.getChildNodes();

    // If we have any internal nodes, we'll pull this all out...
    if (tempNodeList != null) {
      // Loop through the nodes...
      for (int x = 0; x < tempNodeList.getLength(); x++) {
        // Setup to work with the new node...
        SimpleNode currNode = new SimpleNode();
        Node tempNode = tempNodeList.item(x);

        // Set this node, then add it to the vector we're returning...
        currNode.setNode(tempNode);

        // Verify that the node names match...
        if (currNode.getName().equals(nodeName)) {
          nodeList.add(currNode);
          retValue = true;
        }
      }
    }

    return retValue;
  }

  public String getValue() {
    String retString = "";

    // Make sure there are children that we'll check...
    if (internalNode.hasChildNodes()) {
      Node textNode = internalNode.getFirstChild();

      // Only the first child is read, so mixed content such as "a<b/>c" gives "a", and an element
      // first child gives "".
      if (textNode.getNodeValue() != null) {
        retString += textNode.getNodeValue();
      }
    }

    return retString;
  }

  /**
   * The whole subtree under this node is serialised, not just its text.
   */
  public String getXmlString() {
    StringWriter stringWriter = new StringWriter();
    DomWriter domWriter = new DomWriter(stringWriter);

    domWriter.write(internalNode);

    return stringWriter.getBuffer().toString();
  }
}
