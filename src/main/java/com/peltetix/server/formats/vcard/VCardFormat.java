package com.peltetix.server.formats.vcard;

import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.formats.AbstractFormat;
import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.FieldParameters;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * The vCard text format (RFC 2426, and the 2.1 forms): one property per
 * line, NAME;PARAM=value;BARE-PARAM:value.  A bare 2.1 parameter (WORK,
 * PREF, QUOTED-PRINTABLE) is kept with an empty value; repeated TYPE
 * parameters are joined with commas.  The values are decoded with the
 * format's decoder, the components of N, ADR and ORG one by one.
 */
public class VCardFormat extends AbstractFormat implements ObjectFormatter {
  /** This is the character(s) used to represent a line break. */
  public static final String END_OF_LINE = "\n";

  /** If true the lines are trimmed of spaces before they are read. */
  private boolean trimLines;

  /** If true a group prefix of the name (".TEL", "item1.TEL") is dropped. */
  private boolean allowDotPrefix;

  /** If true a quoted-printable line ending in '=' goes on on the next line. */
  private boolean unfoldQuotedPrintable;

  /** The rest of the text being parsed. */
  private StringBuffer inputString = null;

  /**
   * Every option is off: lines are read untrimmed, a group prefix stays in the name, and
   * quoted-printable soft breaks are not joined.
   */
  public VCardFormat(Encoder inEncoder, Decoder inDecoder) {
    this(inEncoder, inDecoder, false, false, false);
  }

  public VCardFormat(Encoder inEncoder, Decoder inDecoder, boolean inTrimLines,
    boolean inAllowDotPrefix, boolean inUnfoldQuotedPrintable) {
    super(inEncoder, inDecoder);
    trimLines = inTrimLines;
    allowDotPrefix = inAllowDotPrefix;
    unfoldQuotedPrintable = inUnfoldQuotedPrintable;
  }

  protected void startObject(String objectName, StringBuffer appendTo) {
    appendTo.append("BEGIN:" + objectName.toUpperCase() + END_OF_LINE);
  }

  protected void endObject(String objectName, StringBuffer appendTo) {
    appendTo.append("END:" + objectName.toUpperCase() + END_OF_LINE);
  }

  /**
   * Writes the property as NAME;PARAM=value:value; a parameter with an
   * empty value is written bare, one holding ';' or ':' in quotes, a list
   * (TYPE=HOME,VOICE) as it is.
   */
  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
    throws UnsupportedObjectException, EncodingException {
    if (fieldValue == null || !fieldValue.hasValue()) {
      // A field without a value is written as just "NAME:" when includeIfNull is set, and as
      // nothing otherwise.
      appendTo.append(includeIfNull ? fieldName.toUpperCase() + ":" + END_OF_LINE : "");
      return;
    }

    appendTo.append(fieldName.toUpperCase());
    Map parameters = fieldValue.getParameters();

    for (Iterator iter = parameters.keySet().iterator(); iter.hasNext(); ) {
      String key = (String)iter.next();
      String value = (String)parameters.get(key);

      // Null parameter values are left out. An empty value is written bare (";WORK"), which
      // getField reads back as a key with an empty value. Quotes are needed because findIndex
      // ignores ';' and ':' inside quotes, so the value survives a round trip.
      if (value != null) {
        appendTo.append(";" + key.toUpperCase() + (value.length() == 0 ? "" :
          "=" + (value.indexOf(';') == -1 && value.indexOf(':') == -1 ? value : "\"" + value + "\"")));
      }
    }

    // A VALUE the caller already set is kept, so the parameter never appears twice.
    if (fieldValue instanceof DateValue && !((DateValue)fieldValue).getHasTime() && !parameters.containsKey("VALUE")) {
      appendTo.append(";VALUE=DATE");
    }

    appendTo.append(":" + getFieldValueString(fieldValue) + END_OF_LINE);
  }

  /**
   * @return The value encoded with the format's encoder; date-times in UTC,
   * the components of N, ADR and ORG joined with ';'.
   */
  public String getFieldValueString(FieldValue value)
    throws UnsupportedObjectException, EncodingException {
    if (!value.hasValue()) {
      return "";
    } else if (value instanceof StringValue) {
      return encoder.encode(((StringValue)value).getValue());
    } else if (value instanceof DistributionListMemberValue) {
      String address = ((DistributionListMemberValue)value).getEmailAddress();
      return address == null ? "" : encoder.encode(address);
    } else if (value instanceof DateValue) {
      return IcalDateFormat.getDate(((DateValue)value).getValue(), ((DateValue)value).getHasTime());
    } else if (value instanceof NameValue || value instanceof AddressValue || value instanceof OrganizationValue) {
      String[] parts = getStructuredParts(value);
      StringBuffer text = new StringBuffer();

      for (int i = 0; i < parts.length; i++) {
        // A null component still takes its place as an empty string, so positions stay fixed:
        // family "Doe" with the other N parts null gives "Doe;;;;".
        text.append(i > 0 ? ";" : "").append(parts[i] == null ? "" : encoder.encode(parts[i]));
      }

      return text.toString();
    }

    throw new UnsupportedObjectException("Could not handle object of type: " + value.getClass().getName());
  }

  public VCard parse(String source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    return parse(new VCard(), new StringBuffer(source));
  }

  public VCard parse(StringBuffer source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    return parse(new VCard(), source);
  }

  /**
   * Reads the first card of the text into the card given; the text before
   * BEGIN:VCARD is skipped.  The source buffer is left unchanged.
   *
   * @exception ParseException If a line has no value or the card is not ended.
   * @exception UnsupportedObjectException If the card holds another object.
   */
  public VCard parse(VCard vcard, StringBuffer source)
    throws ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException {
    reset();
    // Lines are deleted from inputString as they are read, so working on a copy is what leaves the
    // caller's buffer unchanged.
    inputString = new StringBuffer(source.toString());
    boolean started = false;

    while (inputString.length() > 0) {
      String currentLine = getNextLine();
      // The trimmed, lower-cased form is only for matching the keywords; getField is given the
      // line as it was read.
      String lowerLine = currentLine.trim().toLowerCase();

      // This is tested before the general "begin:" case, so a repeated BEGIN:VCARD just restarts
      // reading into the same card instead of being rejected as a nested object.
      if (lowerLine.equals("begin:vcard")) {
        started = true;
      } else if (!started || lowerLine.length() == 0) {
        continue;
      } else if (lowerLine.equals("end:vcard")) {
        return vcard;
      } else if (lowerLine.startsWith("begin:")) {
        throw new UnsupportedObjectException("Could not handle object: " + currentLine);
      } else {
        vcard.populateField(getField(currentLine, vcard));
      }
    }

    // Empty input, or input with no BEGIN line, reports the missing BEGIN:VCARD.
    throw new ParseException("The vCard has no " + (started ? "END:VCARD" : "BEGIN:VCARD") + " line.", 0);
  }

  /** @return The next line, unfolded. */
  private String getNextLine() {
    StringBuffer nextLine = new StringBuffer(removeLine());

    // A continuation line starts with a space or tab. Only that first character is dropped, so
    // "AB\n CD" unfolds to "ABCD".
    while (inputString.length() > 0 && (inputString.charAt(0) == ' ' || inputString.charAt(0) == '\t')) {
      inputString.deleteCharAt(0);
      nextLine.append(removeLine());
    }

    // A soft break is only joined when the word QUOTED-PRINTABLE (any case) appears somewhere in
    // the line. The '=' is removed and the next line is appended whole, without the fold check
    // above.
    while (unfoldQuotedPrintable && inputString.length() > 0 && nextLine.toString().endsWith("=") &&
      nextLine.toString().toUpperCase().indexOf("QUOTED-PRINTABLE") != -1) {
      nextLine.deleteCharAt(nextLine.length() - 1).append(removeLine());
    }

    // Trimming happens after the lines are joined, so the spaces at the fold points are already
    // gone.
    return trimLines ? nextLine.toString().trim() : nextLine.toString();
  }

  /** @return The first line of the input, without its line break. */
  private String removeLine() {
    int index = inputString.indexOf(END_OF_LINE);
    String line = (index == -1 ? inputString.toString() : inputString.substring(0, index));
    inputString.delete(0, index == -1 ? inputString.length() : index + END_OF_LINE.length());
    // Only one trailing '\r' is removed, which lets CRLF input read like LF. "A\r\nB" yields "A"
    // and leaves "B". With no line break left, the rest of the input is the line and the buffer is
    // emptied.
    return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
  }

  /**
   * Reads one property line.
   *
   * @exception ParseException If the line has no ':' outside quotes.
   */
  private VField getField(String currentLine, VCard vcard) throws ParseException, DecodingException {
    int colonIndex = findIndex(currentLine, ':');

    if (colonIndex == -1) {
      throw new ParseException("The line: [" + currentLine + "] has no value attached to it.", 0);
    }

    // The colon is searched for outside quotes, so a quoted parameter value may hold ':'
    // (X-L;LABEL="a:b":v).
    Vector tokens = split(currentLine.substring(0, colonIndex), ';');
    String rawValue = currentLine.substring(colonIndex + 1);
    String name = ((String)tokens.remove(0)).trim();

    if (allowDotPrefix && name.indexOf('.') != -1) {
      // Everything up to the last dot is dropped: "item1.TEL" and "a.b.TEL" both become "TEL".
      name = name.substring(name.lastIndexOf('.') + 1);
    }

    name = name.toUpperCase();
    FieldParameters parameters = new FieldParameters();

    for (int i = 0; i < tokens.size(); i++) {
      String token = ((String)tokens.elementAt(i)).trim();
      int equalsIndex = token.indexOf('=');
      String key = (equalsIndex == -1 ? token : token.substring(0, equalsIndex)).toUpperCase();
      String value = (equalsIndex == -1 ? "" : token.substring(equalsIndex + 1));

      // Quotes are removed only when they wrap the whole value; a lone '"' is kept.
      if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }

      value = decoder.decode(value);

      // An empty key, as from ";;", is dropped. Repeated TYPE values are joined after decoding:
      // TYPE=HOME;TYPE=VOICE gives "HOME,VOICE".
      if (key.length() > 0) {
        parameters.put(key, (key.equals("TYPE") && parameters.get(key) != null) ?
          parameters.get(key) + "," + value : value);
      }
    }

    FieldValue fieldValue;

    if (name.equals("N") || name.equals("ADR") || name.equals("ORG")) {
      // The value is split before decoding, so an escaped separator stays inside its component:
      // "Doe\;Jr;John" gives "Doe\;Jr" and "John".
      Vector parts = split(rawValue, ';');
      String[] decodedParts = new String[parts.size()];

      for (int i = 0; i < decodedParts.length; i++) {
        decodedParts[i] = decoder.decode((String)parts.elementAt(i));
      }

      fieldValue = getStructuredValue(name, decodedParts);
      fieldValue.setParameters(parameters);
    } else {
      fieldValue = getFieldValue(name, decoder.decode(rawValue), parameters, vcard);
    }

    return new VField(name, fieldValue);
  }

  /** @return The pieces of the text between the separators not inside quotes or escaped. */
  private Vector split(String text, char separator) {
    Vector pieces = new Vector();
    int index;

    while ((index = findIndex(text, separator)) != -1) {
      pieces.add(text.substring(0, index));
      text = text.substring(index + 1);
    }

    // There is always at least one piece. "" gives [""], and "a;;b" gives ["a", "", "b"].
    pieces.add(text);
    return pieces;
  }

  /** @return The index of the character outside quotes and not escaped, or -1. */
  private int findIndex(String text, char toFind) {
    boolean inQuotes = false;

    for (int i = 0; i < text.length(); i++) {
      char currChar = text.charAt(i);

      // The character after a backslash is skipped, so an escaped quote or separator never counts.
      if (currChar == '\\') {
        i++;
      } else if (currChar == '"') {
        // An unclosed quote hides every later separator, so the search returns -1.
        inQuotes = !inQuotes;
      } else if (currChar == toFind && !inQuotes) {
        return i;
      }
    }

    return -1;
  }
}
