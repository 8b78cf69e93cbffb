/*
 * Writes and reads a card as XML instead of vCard lines, reusing VCardFormat's value handling:
 * format turns each property into one element named in lower case, and parse walks the children of
 * the vCard element and passes each property to the card with populateField. For TEL, EMAIL, ADR
 * and the instant messaging properties the parameters become child elements and the value goes
 * into a number or userid element; other properties carry their parameters as attributes and their
 * value as text. N, ADR and ORG are split into named component elements on output, and getParts
 * puts them back in the same order on input.
 */
package com.peltetix.server.formats.vcard;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.FieldParameters;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.XmlNode;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The XML form of vCard (xCard) the server and the connectors exchange:
 * &lt;xCard&gt;&lt;vCard&gt;&lt;fn&gt;...&lt;/fn&gt;&lt;n&gt;&lt;family&gt;...
 * Each property is an element named in lower case.  N, ORG and ADR hold one
 * element per component; TEL, EMAIL, ADR and the instant messaging
 * properties hold their parameters as elements (&lt;type&gt;home&lt;/type&gt;)
 * and their value in a number (TEL) or userid element; the other
 * properties hold their parameters as attributes and their value as text.
 */
public class XCardFormat extends VCardFormat {
  /**
   * Element names of the N components in the order format pairs them with the parts, ending with
   * initials, which NameValue keeps apart.
   */
  private static final String[] NAME_PARTS = {"family", "given", "middle", "prefix", "suffix", "initials"};
  /**
   * The seven ADR components, paired by position with the parts of an AddressValue.
   */
  private static final String[] ADDRESS_PARTS = {"pobox", "extadd", "street", "locality", "region", "pcode", "country"};
  /**
   * Properties whose parameters are written as child elements rather than attributes; checked
   * against the upper-cased property name.
   */
  private static final List ELEMENT_PARAMETERS = Arrays.asList(new String[] {
    "TEL", "EMAIL", "ADR", "X-AIM", "X-ICQ", "X-JABBER", "X-MSN", "X-YAHOO"});

  public XCardFormat(Encoder inEncoder, Decoder inDecoder) {
    super(inEncoder, inDecoder);
  }

  /**
   * The object name is ignored; every object opens with the same xCard and vCard elements.
   */
  protected void startObject(String objectName, StringBuffer appendTo) {
    appendTo.append("<xCard>\n<vCard>\n");
  }

  protected void endObject(String objectName, StringBuffer appendTo) {
    appendTo.append("</vCard>\n</xCard>\n");
  }

  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
    throws UnsupportedObjectException, EncodingException {
    String name = fieldName.toLowerCase();
    String upperName = fieldName.toUpperCase();

    // An empty property becomes a self-closing element only when includeIfNull is set.
    if (fieldValue == null || !fieldValue.hasValue()) {
      appendTo.append(includeIfNull ? "<" + name + "/>\n" : "");
      return;
    }

    boolean elementParameters = ELEMENT_PARAMETERS.contains(upperName);
    Map parameters = fieldValue.getParameters();
    appendTo.append("<" + name);

    // Runs only for properties outside ELEMENT_PARAMETERS; a null parameter is left out and a bare
    // one becomes an empty attribute, e.g. pref="".
    for (Iterator iter = parameters.keySet().iterator(); !elementParameters && iter.hasNext(); ) {
      String key = (String)iter.next();

      if (parameters.get(key) != null) {
        appendTo.append(" " + key.toLowerCase() + "=\"" + encoder.encode((String)parameters.get(key)) + "\"");
      }
    }

    appendTo.append(">");

    // Runs only for ELEMENT_PARAMETERS properties; a bare parameter becomes an empty element, so
    // TEL;TYPE=HOME;PREF gets a type child and an empty pref child.
    for (Iterator iter = parameters.keySet().iterator(); elementParameters && iter.hasNext(); ) {
      String key = (String)iter.next();
      appendElement(key.toLowerCase(), (String)parameters.get(key), appendTo);
    }

    if (fieldValue instanceof NameValue || fieldValue instanceof OrganizationValue || fieldValue instanceof AddressValue) {
      String[] parts = getStructuredParts(fieldValue);
      String[] names = (fieldValue instanceof AddressValue ? ADDRESS_PARTS :
        fieldValue instanceof NameValue ? NAME_PARTS : new String[] {"orgname", "orgunit", "orgunit"});

      if (fieldValue instanceof NameValue) {
        // Only the first five parts are kept, and the initials are added as the sixth to line up
        // with NAME_PARTS.
        parts = new String[] {parts[0], parts[1], parts[2], parts[3], parts[4], ((NameValue)fieldValue).getInitials()};
      } else if (fieldValue instanceof OrganizationValue && parts[2] != null && parts[1] == null) {
        parts[1] = "";
      }

      for (int i = 0; i < parts.length; i++) {
        appendElement(names[i], parts[i], appendTo);
      }
    } else if (elementParameters) {
      // TEL's value goes into a number element; the value of every other such property goes into
      // userid.
      appendElement(upperName.equals("TEL") ? "number" : "userid", getFieldValueString(fieldValue), appendTo);
    } else {
      appendTo.append(getFieldValueString(fieldValue));
    }

    appendTo.append("</" + name + ">\n");
  }

  /** Appends &lt;name&gt;value&lt;/name&gt; (the value encoded) unless the value is null. */
  private void appendElement(String name, String value, StringBuffer appendTo) throws EncodingException {
    if (value != null) {
      appendTo.append("<" + name + ">" + encoder.encode(value) + "</" + name + ">");
    }
  }

  /**
   * Reads an xCard document (rooted at xCard or vCard) into the card.
   *
   * @exception UnsupportedObjectException If the document holds no card.
   */
  public VCard parse(VCard vcard, StringBuffer source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    reset();
    XmlNode node = XmlNode.parse(source.toString(), decoder);

    // Only the first child of an xCard root is read; an xCard root with no children returns the
    // card unchanged.
    if (node.getName().equalsIgnoreCase("xCard") && node.getChildren().size() > 0) {
      node = (XmlNode)node.getChildren().elementAt(0);
    } else if (node.getName().equalsIgnoreCase("xCard")) {
      return vcard;
    }

    if (!node.getName().equalsIgnoreCase("vCard")) {
      throw new UnsupportedObjectException("Could not handle object: " + node.getName());
    }

    for (int i = 0; i < node.getChildren().size(); i++) {
      XmlNode child = (XmlNode)node.getChildren().elementAt(i);
      String name = child.getName().toUpperCase();
      FieldParameters parameters = new FieldParameters();
      Vector structuredParts = new Vector();
      String text = child.getText();

      for (Iterator iter = child.getAttributes().keySet().iterator(); iter.hasNext(); ) {
        String key = (String)iter.next();
        // Attribute names become upper-case parameter names; their values are kept as read.
        parameters.put(key.toUpperCase(), child.getAttributes().get(key));
      }

      for (int j = 0; j < child.getChildren().size(); j++) {
        XmlNode part = (XmlNode)child.getChildren().elementAt(j);
        String partName = part.getName().toLowerCase();

        // number, userid and the component names of N, ADR and ORG carry the value; any other
        // child element becomes a parameter named by its upper-cased name, so <type>home</type>
        // gives TYPE=home.
        if (partName.equals("number") || partName.equals("userid") ||
          (name.equals("N") && Arrays.asList(NAME_PARTS).contains(partName)) ||
          (name.equals("ADR") && Arrays.asList(ADDRESS_PARTS).contains(partName)) ||
          (name.equals("ORG") && (partName.equals("orgname") || partName.equals("orgunit")))) {
          structuredParts.add(part);
        } else {
          parameters.put(partName.toUpperCase(), part.getText());
        }
      }

      FieldValue fieldValue;

      if (name.equals("N") || name.equals("ADR") || name.equals("ORG")) {
        fieldValue = getStructuredValue(name, getParts(structuredParts, name.equals("N") ? NAME_PARTS :
          name.equals("ADR") ? ADDRESS_PARTS : new String[] {"orgname", "orgunit", "orgunit"}));

        if (fieldValue instanceof NameValue) {
          String[] initials = getParts(structuredParts, new String[] {"initials"});
          ((NameValue)fieldValue).setInitials(initials[0].length() > 0 ? initials[0] : null);
        }

        fieldValue.setParameters(parameters);
      } else {
        // A number or userid element takes precedence over the element's own text.
        text = (structuredParts.size() > 0 ? ((XmlNode)structuredParts.elementAt(0)).getText() : text);
        fieldValue = getFieldValue(name, text, parameters, vcard);
      }

      vcard.populateField(new VField(name, fieldValue));
    }

    return vcard;
  }

  /**
   * @return The texts of the parts in the order of the names ("" for a
   * missing part); a name listed twice takes the second element of that name.
   */
  private String[] getParts(Vector parts, String[] names) {
    String[] texts = new String[names.length];
    Vector used = new Vector();

    for (int i = 0; i < names.length; i++) {
      // A missing part reads as "" rather than null.
      texts[i] = "";

      for (int j = 0; j < parts.size(); j++) {
        XmlNode part = (XmlNode)parts.elementAt(j);

        // used keeps one element from filling two names, so the second orgunit name takes the next
        // orgunit element; names are compared ignoring case.
        if (part.getName().equalsIgnoreCase(names[i]) && !used.contains(part)) {
          texts[i] = part.getText();
          used.add(part);
          break;
        }
      }
    }

    return texts;
  }
}
