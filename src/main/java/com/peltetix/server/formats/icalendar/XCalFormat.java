/*
 * Writes calendar objects as XML and reads them back. On output, startObject and endObject wrap
 * each object in an element named after it, and format writes each property as a lower-case
 * element with its parameters as attributes. On input, the text is parsed into an XmlNode tree.
 * processChildren then walks that tree recursively, making an object for each name in OBJECT_NAMES
 * and a property for every other element. While it walks, it carries down the nearest enclosing
 * event or to-do.
 */
package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.FieldParameters;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.XmlNode;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.AttendeeValue;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.types.TriggerValue;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The XML form of iCalendar (xCal) the server and the connectors exchange:
 * &lt;iCalendar&gt;&lt;vcalendar&gt;&lt;vevent&gt;&lt;dtstart value="DATE"&gt;20060317&lt;/dtstart&gt;...
 * Each property is an element named in lower case, its parameters are
 * attributes and its text is the value; the values are written as in
 * iCalendar, encoded with the format's encoder.
 */
public class XCalFormat extends ICalendarFormat {
  /** The elements that hold an object rather than a property. */
  private static final List OBJECT_NAMES = Arrays.asList(new String[] {
    "vcalendar", "vevent", "vtodo", "valarm", "vtimezone", "standard", "daylight"});

  public XCalFormat(Encoder inEncoder, Decoder inDecoder) {
    super(inEncoder, inDecoder);
  }

  protected void startObject(String objectName, StringBuffer appendTo) {
    // The vcalendar element also opens the iCalendar root, and endObject closes both in reverse
    // order.
    appendTo.append(objectName.equals("vcalendar") ? "<iCalendar>\n<vcalendar>\n" : "<" + objectName + ">\n");
  }

  protected void endObject(String objectName, StringBuffer appendTo) {
    appendTo.append(objectName.equals("vcalendar") ? "</vcalendar>\n</iCalendar>\n" : "</" + objectName + ">\n");
  }

  /**
   * Writes the property as an element; with includeIfNull an empty value
   * is written as an empty element.
   */
  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
    throws UnsupportedObjectException, EncodingException {
    // Element names are lower case, so DTSTART becomes dtstart.
    String name = fieldName.toLowerCase();

    // A value whose hasValue is false is treated like null and written only as an empty element.
    if (fieldValue == null || !fieldValue.hasValue()) {
      appendTo.append(includeIfNull ? "<" + name + "/>\n" : "");
      return;
    }

    // Parameters are copied into a new map, so the ones added below do not change the value's own
    // parameters.
    Map parameters = new FieldParameters();
    parameters.putAll(fieldValue.getParameters());

    // A trigger's RELATED and VALUE override any parameters of the same names; RELATED is START
    // unless it was set.
    if (fieldValue instanceof TriggerValue) {
      parameters.put("RELATED", ((TriggerValue)fieldValue).getRelatedProperty());
      parameters.put("VALUE", "DURATION");
    } else if (fieldValue instanceof AttendeeValue) {
      // A null role or display name is still put here, and the loop below then skips it, so no
      // attribute is written.
      parameters.put("ROLE", ((AttendeeValue)fieldValue).getRole());
      parameters.put("CN", ((AttendeeValue)fieldValue).getDisplayName());
    } else if (fieldValue instanceof DateValue && !((DateValue)fieldValue).getHasTime() &&
      !parameters.containsKey("VALUE")) {
      parameters.put("VALUE", "DATE");
    }

    appendTo.append("<" + name);

    for (Iterator iter = parameters.keySet().iterator(); iter.hasNext(); ) {
      String key = (String)iter.next();

      // Parameters with null values are left out.
      if (parameters.get(key) != null) {
        // Attribute names are lower-cased and values pass through the encoder. Attributes appear
        // in the map's iteration order.
        appendTo.append(" " + key.toLowerCase() + "=\"" + encoder.encode((String)parameters.get(key)) + "\"");
      }
    }

    appendTo.append(">" + getFieldValueString(fieldValue) + "</" + name + ">\n");
  }

  public VCalendar parse(String source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    return parse(new VCalendar(), new StringBuffer(source));
  }

  /**
   * Reads an xCal document (rooted at iCalendar, vcalendar, vevent or
   * vtodo) into the calendar.
   */
  public VCalendar parse(VCalendar vCalendar, StringBuffer source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    reset();
    XmlNode node = XmlNode.parse(source.toString(), decoder);

    // Under an iCalendar root, an empty root returns the calendar unchanged. Otherwise only the
    // first child is read, and later siblings are ignored.
    if (node.getName().equalsIgnoreCase("iCalendar")) {
      if (node.getChildren().size() == 0) {
        return vCalendar;
      }

      node = (XmlNode)node.getChildren().elementAt(0);
    }

    if (node.getName().equalsIgnoreCase("vcalendar")) {
      for (Iterator iter = node.getAttributes().keySet().iterator(); iter.hasNext(); ) {
        String key = (String)iter.next();
        // Each vcalendar attribute becomes a text property, keeping the attribute name as written.
        vCalendar.populateField(VField.getInstance(key, new StringValue((String)node.getAttributes().get(key))));
      }

      process(vCalendar, node, null);
    } else {
      // Any other root, such as a bare vevent or vtodo, is wrapped in a one-element list so it is
      // added to the calendar as a child.
      Vector single = new Vector();
      single.add(node);
      processChildren(vCalendar, single, null);
    }

    return vCalendar;
  }

  private void process(VAbstractObject object, XmlNode node, VBaseObject baseObject)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    processChildren(object, node.getChildren(), baseObject);
  }

  /** Adds the child elements to the object as child objects or properties. */
  private void processChildren(VAbstractObject object, Vector children, VBaseObject baseObject)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    for (int i = 0; i < children.size(); i++) {
      XmlNode child = (XmlNode)children.elementAt(i);
      String name = child.getName().toLowerCase();

      if (OBJECT_NAMES.contains(name)) {
        VAbstractObject childObject = getObjectInstance(name, baseObject);
        // An event or to-do becomes the base object for its own descendants, so an alarm inside an
        // event gets that event. Other objects pass on the enclosing base object.
        process(childObject, child, childObject instanceof VBaseObject ? (VBaseObject)childObject : baseObject);
        // The child is added only after its own elements have been read, so addChild sees it
        // filled.
        object.addChild(childObject);
      } else {
        FieldParameters parameters = new FieldParameters();

        for (Iterator iter = child.getAttributes().keySet().iterator(); iter.hasNext(); ) {
          String key = (String)iter.next();
          // Attribute names are upper-cased, the reverse of the lower-casing done in format, so
          // value="DATE" reads back as the VALUE parameter.
          parameters.put(key.toUpperCase(), child.getAttributes().get(key));
        }

        FieldValue value = getFieldValue(name, child.getText(), parameters, object);
        object.populateField(VField.getInstance(name, value));
      }
    }
  }
}
