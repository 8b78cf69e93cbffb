package com.peltetix.server.formats.icalendar;

import com.ralrarex.logging.Logger;
import com.peltetix.server.formats.AbstractFormat;
import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.FieldParameters;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.AttendeeValue;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.NetShowValue;
import com.peltetix.server.formats.types.RecurrenceValue;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.types.TriggerValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class will retrieve the java.lang.String representation of the
 * data specified in the object visitor passed in to the
 * <CODE>format</CODE> method.
 * The data will be formatted according to the
 * <A HREF="http://www.ietf.org/rfc/rfc2445.txt"><I>Internet Calendar
 * and Scheduling Core Object Specification (iCalendar)</I></A> specification.
 */
public class ICalendarFormat extends AbstractFormat implements ObjectFormatter {

  /** This is the character(s) used to represent a line break. */
  public static final String END_OF_LINE = "\n";

  /** This is where we store the contents of the string that we are parsing.*/
  private StringBuffer inputString = null;

  /** Our instance of the Logger. */
  private static final Logger logger = Logger.getLogger(ICalendarFormat.class.getName());

  private boolean outputLocalDates = false;

  private boolean trimLines = false;

  /**
   * This method will create a new instance of the ICalendarFormat object
   * and will initialize it with default values.
   */
  public ICalendarFormat(Encoder inEncoder, Decoder inDecoder) {
    super(inEncoder, inDecoder);
  }

  /* (non-Javadoc)
   * @see com.peltetix.server.formats.ObjectFormatter#startObject(java.lang.String, java.lang.StringBuffer)
   */
  protected void startObject(String objectName, StringBuffer appendTo) {
    appendTo.append("BEGIN:" + objectName.toUpperCase() + END_OF_LINE);
  }

  /* (non-Javadoc)
   * @see com.peltetix.server.formats.ObjectFormatter#endObject(java.lang.String, java.lang.StringBuffer)
   */
  protected void endObject(String objectName, StringBuffer appendTo) {
    appendTo.append("END:" + objectName.toUpperCase() + END_OF_LINE);
  }

  /**
   * This method will take the specified field and format it and add it to the
   * <CODE>appendTo</CODE> message.
   * The value returned will be formatted according to the rules of the
   * iCalender Specification.
   *
   * @param fieldName The programatic name of the field we will be processing.
   * @param fieldValue The value that should be formatted and output.
   * @param appendTo This parameter will contain the output of this method.
   * @param includeIfNull If this is true and the object does not contain a value
   * then the field name will be output anyway.
   *
   * @exception UnsupportedObjectException This exception will be thrown
   * if the method
   * is unable to process the specified field value.
   * @exception EncodingException This exception will be thrown if we
   * are unable to properly encode the value as specified in the RFC2445 spec.
   */
  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
  throws UnsupportedObjectException, EncodingException {
    Map fieldParameters = null;
    StringBuffer parameterString = new StringBuffer();

    if (!includeIfNull &&
      (fieldValue == null || !fieldValue.hasValue())) {
      return;
    }

    // When includeIfNull is true and fieldValue is null, this dereference throws
    // NullPointerException before anything is appended.
    fieldParameters = fieldValue.getParameters();

    // We get the field name and then we format it.
    appendTo.append(fieldName.toUpperCase());

    // Now we process and add the parameters (if any).
    if (fieldValue instanceof TriggerValue &&
      ((TriggerValue)fieldValue).hasDurationValue()) {
      // These parameters are put into the map returned by getParameters, so each call to format
      // adds them to the value's own parameter map and a later call sees them already present.
      fieldParameters.put("RELATED",
        ((TriggerValue)fieldValue).getRelatedProperty());
      fieldParameters.put("VALUE", "DURATION");
    } else if (fieldValue instanceof AttendeeValue) {
      fieldParameters.put("ROLE", ((AttendeeValue)fieldValue).getRole());
      fieldParameters.put("CN", ((AttendeeValue)fieldValue).getDisplayName());
    }


    if (fieldParameters.size() > 0) {
      Set keys = fieldParameters.keySet();
      String currKey = null;
      String currValue = null;

      // Parameter order follows the map's key iteration order; entries whose value is null are
      // skipped entirely, leaving no empty "NAME=" in the output.
      for (Iterator keyIter = keys.iterator(); keyIter.hasNext() ; ) {
        currKey = (String)keyIter.next();
        currValue = (String)fieldParameters.get(currKey);

        if (currValue != null) {
          // The parameter name is terminated with either a '=' or ':' and
          // if this is not the first parameter then we need to make sure
          // it is separated from the previous.
          parameterString.append(";");
          parameterString.append(currKey.toUpperCase() +
            "=" +
            encodeParameterValue(currValue));
        }
      }

    }

    // If we have a date value and the user did not specify the value we need
    // to assume that the user wants it as a "DATE" if it does not have a time
    // associated with it.
    if (fieldValue instanceof DateValue) {
      DateValue dateValue = (DateValue)fieldValue;

      // An explicit VALUE parameter, whether set by the caller or added above for a trigger, wins;
      // the check is a text search of the built string, so any parameter containing "VALUE=" in
      // its value also suppresses the default.
      if (!dateValue.getHasTime() &&
        parameterString.indexOf("VALUE=") == -1) {
        // We need to mark this as a "DATE" value only.
        parameterString.append(";VALUE=DATE");
      }
    }

    if (parameterString.length() > 0) {
      appendTo.append(parameterString);
    }

    // The line is written unfolded; no 75-octet line folding is applied to long values.
    appendTo.append(":" +
      getFieldValueString(fieldValue, fieldName) +
      END_OF_LINE);
  }

  /**
   * This method will set the flag as to whether we will generate a string
   * with date values in UTC format or in the local time.
   * If set to true, date-time values will be output as they are, without
   * a timezone conversion.  If set to false (the default) the date-time
   * values will be converted to UTC and output that way.
   *
   * @param inValue If True, the values will be output in local format.
   * If False they will be formatted according to the UTC format specified
   * in RFC2445.
   */
  public void setOutputLocalDates(boolean inValue) {
    outputLocalDates = inValue;
  }
  /**
   * This method will cause the parser to trim all of the line contents when
   * trying to process the string.  If this is not set then any leading or
   * trailing spaces will be parsed and the user of the parser will need to
   * remove those in the parse method.
   *
   * @param inValue If true, the contents of the lines will be trimmed of space
   * before being parsed.  If false, the raw information retrieved from the
   * string will be used.
   */
  public void setTrimLines(boolean inValue) {
    trimLines = inValue;
  }


  /**
   * Parses the text into a new calendar.
   */
  public VCalendar parse(StringBuffer source)
    throws
      NullPointerException,
      java.text.ParseException,
      UnsupportedObjectException,
      ChildNotSupportedException,
      DecodingException {
    return parse(new VCalendar(), source);
  }

  /**
   * Parses the text into the calendar given.
   */
  public VCalendar parse(VCalendar vCalendar, String source)
    throws
      NullPointerException,
      java.text.ParseException,
      UnsupportedObjectException,
      ChildNotSupportedException,
      DecodingException {
    return parse(vCalendar, new StringBuffer(source));
  }

  /**
   * Overridden for the default parsing operations
   */
  public VCalendar parse(VCalendar vCalendar, StringBuffer source)
    throws
      NullPointerException,
      java.text.ParseException,
      UnsupportedObjectException,
      ChildNotSupportedException,
      DecodingException {
    
    String currentLine = null;

    // The buffer passed in becomes the parser's working input and is consumed in place, so the
    // caller's StringBuffer is empty or shortened after parsing.
    reset();

    if (source == null) {
      throw new NullPointerException("The specified source string cannot be null");
    }

    // Now we process any others.
    inputString = source;

    boolean done = false;

    VBaseObject baseObject = null;
    // Parsing stops after a complete vcalendar block; a bare vevent or vtodo at the top level is
    // parsed into the existing or a new child of vCalendar and the loop carries on with the
    // following lines.
    while (inputString.length() > 0 && !done) {
      // We are going to get it all in separate lines and start processing
      // it together.
      currentLine = getNextLine();

      // Lines before the first BEGIN, and anything that is not BEGIN at this level, are logged and
      // dropped rather than failing the parse.
      if (currentLine.toLowerCase().startsWith("begin:")) {
        String objectName = currentLine.substring("begin:".length());
        objectName = objectName.trim();

        // Now we will get the appropriate instance to process it.
        // There are no "default" events (vevent) and as soon as we
        // find one, we know it is the parent.

        if (objectName.equalsIgnoreCase("vcalendar")) {
          // Use the vcalendar provided...
          process(vCalendar, null);
          // Passing null as the base object lets process adopt the first vevent or vtodo it meets
          // as the parent for all deeper children.
          done = true;
        } else if (objectName.equalsIgnoreCase("vevent")) {
          VEvent vevent = vCalendar.getEvent();

          if (vevent == null) {
            vevent = new VEvent();
            vCalendar.addChild(vevent);
          }

          baseObject = vevent;
          process(vevent, baseObject);
        } else if (objectName.equalsIgnoreCase("vtodo")) {
          VToDo vtodo = vCalendar.getTodo();

          if (vtodo == null) {
            vtodo = new VToDo();
            vCalendar.addChild(vtodo);
          }

          baseObject = vtodo;
          process(vtodo, baseObject);
        } else {
          throw new UnsupportedObjectException("Could not handle root element: " +
            objectName);
        }

      } else {
        // We cannot handle this line yet.
        logger.error("Did not process the line: " + currentLine);
      }
    }

    return vCalendar;
  }


  /**
   * This internal method will retrieve the contents of an object and
   * process them.
   *
   * @param baseObject The object that was obtained from the factory to be
   * used as the "parent" for this object.  If this value is non-null then it
   * should be set for any child objects that also need a reference to their
   * parent.
   *
   * @exception java.text.ParseException Thrown when we are unable to properly
   * process the iCalendar information sent in due to either a lack of or
   * mangled data.
   * @exception ChildNotSupportedException Thrown if the child object
   * specified does not have an equivalent <CODE>addChild</CODE> method.
   * @exception UnsupportedObjectException Thrown if the value specified
   * should not be allowed into the children list for the specified object.
   * @exception DecodingException This exception will be thrown if we need to
   * decode a value and we cannot properly decode it according to the
   * RFC2045 specification.
   */
  private void process(VAbstractObject object, VBaseObject baseObject)
  throws java.text.ParseException,
  ChildNotSupportedException,
  UnsupportedObjectException,
  DecodingException {
    String currentLine = null;
    boolean done = false;

    // There is no end-of-input check here; once input is exhausted getNextLine keeps returning an
    // empty string, which getField rejects with a ParseException, so a missing END line surfaces
    // as a parse error rather than a hang.
    while (!done) {
      // We are going to get it all in separate lines and start processing
      // it together.
      currentLine = getNextLine();

      // See if we found the end of our object.
      if (currentLine.toLowerCase().startsWith("end:")) {
        // Unlike the BEGIN name, this name is not trimmed, so trailing spaces on an END line cause
        // a mismatch unless setTrimLines(true) was used.
        String objectName = currentLine.substring("end:".length());

        if (objectName.equalsIgnoreCase(object.getObjectName())) {
          // This is the end of this one.
          done = true;
        } else {
          logger.debug("The end object name: [" +
            objectName + "] is " + objectName.length() +
            " characters in length... last char: " +
            (int)objectName.charAt(objectName.length()-1));

          // One of three things happened:
          //  - We did not parse it correctly
          //  - The iCalendar input is corrupt
          //  - We are trying to process multiple calendars (merge).
          throw new ParseException(
            "Encountered an 'end:" + objectName +
            " without a begin: line.", 0);
        }
      } else if (currentLine.toLowerCase().startsWith("begin:")) {
        String objectName = currentLine.substring("begin:".length());

        VAbstractObject childObject =
          getObjectInstance(objectName, baseObject);

        // If the child object is a base object the pass it down the
        // stack using that instance.  This will allow the children
        // of these child objects to reference these objects properly.
        if (childObject instanceof VBaseObject &&
          baseObject == null) {
          baseObject = (VBaseObject)childObject;
        }

        // The child is fully parsed, including its END line, before it is attached, so addChild
        // always sees a complete object.
        process(childObject, baseObject);

        // We are now at the end of this child, so let's add it.
        object.addChild(childObject);
      } else {
        // NOTE: PATCH: This is a special handling of EXDATE fields
        // to support items listed in the following format:
        // EXDATE:19980120;20020508
        if (currentLine.toUpperCase().startsWith("EXDATE:") &&
          (currentLine.indexOf(";") > -1 ||
          currentLine.indexOf(",") > -1)) {
          StringBuffer exdateStringBuffer = new StringBuffer(
            currentLine.substring("EXDATE:".length()));
          int index = 0;

          // Semicolons are turned into commas so both separators split the same way;
          // "EXDATE:19980120;20020508" becomes two separate EXDATE fields.
          while ((index = exdateStringBuffer.toString().indexOf(";")) != -1) {
            exdateStringBuffer.replace(index, index+1, ",");
          }

          StringTokenizer tokenizer = new StringTokenizer(exdateStringBuffer.toString(), ",");
          while (tokenizer.hasMoreTokens()) {
            String exdateString = tokenizer.nextToken();
            // The split lines are passed through getField as plain "EXDATE:value" text, so any
            // parameters such as TZID or VALUE on the original line are lost.
            object.populateField(getField("EXDATE:" +
              exdateString, object));
          }
        } else {
          Field currentField = getField(currentLine, object);

          // A false return means the object does not accept this field name; it is silently
          // ignored.
          if (!object.populateField(currentField)) {
            // We were not supposed to have the field.
          }
        }
      }
    }
  }

  /**
   * This method will take the specified line and pull the contents of it apart
   * as specified by the <I>iCalendar</I> specification.
   *
   * @param currentLine The line that should be parsed for the specified
   * field.
   * @param currentObject The instance representing the calendar object.
   * @exception java.text.ParseException If we are unable to properly parse the
   * object we will throw this exception.
   * @exception DecodingException The value specified by the line is encoded
   * using MIME encoding and we are unable to decode it.
   */
  protected Field getField(String currentLine, VAbstractObject currentObject)
    throws
      java.text.ParseException,
      DecodingException {
    FieldParameters newFieldParameters = new FieldParameters();
    String newFieldName = null;
    String newFieldValue = null;
    Vector tokenList = null;
    FieldValue fieldValue = null;
    Field newField = null;
    int equalsIndex = -1;
    String paramName = null;
    String paramValue = null;
    String tempName = null;
    // The split is on the first colon outside double quotes, so quoted parameter values may
    // contain colons, as in a quoted URI.
    int colonIndex = findIndex(currentLine, ':');

    if (colonIndex == -1) {
      throw new ParseException("The specified line: [" +
          currentLine + "] has no value attached to it.", 0);
    }

    tempName = currentLine.substring(0, colonIndex);
    newFieldValue = currentLine.substring(colonIndex+1);

    // Now we will start processing the tempName string.
    tokenList = new Vector<>();
    String currentToken = null;
    int currentIndex = 0;

    // Semicolons inside quotes or after a backslash do not split parameters; empty pieces from
    // ";;" are dropped.
    while ((currentIndex = findIndex(tempName, ';')) > -1) {
      // a = "x"; b = "y"; a and b are parameters
      currentToken = tempName.substring(0, currentIndex);

      // Allow for blank tokens to be skipped over.
      if (currentToken.length() > 0) {
        tokenList.add(currentToken);
      }

      // Now remove it from the end of this name.
      tempName = tempName.substring(currentIndex+1);
    }

    // Now get the rest of the string.
    if (tempName.length() > 0) {
      tokenList.add(tempName);
    }

    if (tokenList.size() > 0) {
      // We have processed everything now we have to deal with the
      // parameters *IF* any.
      newFieldName = (String) tokenList.remove(0);

      for (int i = 0; i < tokenList.size(); i++) {
        currentToken = (String) tokenList.elementAt(i);

        // Now we know we have a parameter.
        equalsIndex = currentToken.indexOf("=");

        if (equalsIndex == -1) {
          throw new ParseException(
            "The parameter: " + currentToken + " is invalid for line: " +
            currentLine, 0);
        }

        paramName = currentToken.substring(0, equalsIndex);
        paramValue = currentToken.substring(equalsIndex+1);

        // NOTE: PATCH: We add this to handle the case where the
        // user is not sure how to put parameters in there.
        if (paramValue.startsWith("\"") &&
          paramValue.endsWith("\"") &&
          paramValue.length() > 1) {
          paramValue = paramValue.substring(1, paramValue.length()-1);
        }

        // We now have the name and value of the parameter so let's
        // add it to the fieldParameters.
        newFieldParameters.put(paramName,
          decoder.decode(paramValue));
      }

      // The value is decoded only after splitting on ':' and ';', so encoded separators in the
      // value cannot alter the structure of the line.
      newFieldValue = decoder.decode(newFieldValue);

      // Now we have the field name and the parameters, let's process the
      // field.  Use the getFieldValue method to do this.
      // This is virtual so the user can override it.
      fieldValue =
        getFieldValue(newFieldName, newFieldValue, newFieldParameters, currentObject);

      // Now let's create the instance of the field.
      newField = VField.getInstance(newFieldName, fieldValue);
    } else {
      throw new ParseException("The line: " + currentLine +
          " is not properly formatted.", 0);
    }

    // Return our newly created field.
    return newField;
  }

  /**
   * This method will retrieve the <CODE>java.lang.String</CODE>
   * representation of
   * the object value that is passed in.
   *
   * @return The <CODE>java.lang.String</CODE> representation of this value.
   * @param value The value that should be formatted to a string.
   *
   * @exception UnsupportedObjectException If the object is of the wrong type
   * or the method is unable to properly handle the object type.
   * @exception EncodingException This exception will be thrown if we need to
   * encode a value and we are unable to properly encode it according to the
   * RFC2045 specification.
   */
  public String getFieldValueString(FieldValue value)
    throws UnsupportedObjectException, EncodingException {
    return getFieldValueString(value, null);
  }

  protected String getFieldValueString(FieldValue value, String fieldName)
    throws UnsupportedObjectException, EncodingException {
    String retValue = "";
    Calendar currDate;

    // A value without content yields an empty string rather than an exception, even for
    // unsupported types.
    if (value.hasValue()) {
      if (value instanceof DateValue) {
        DateValue dateValue = (DateValue)value;
        SimpleDateFormat dateFormatter = null;

        if (dateValue.getHasTime()) {
          // The value object can handle this and provide us with a
          // java.util.Calendar instance.
          if (outputLocalDates) {
            // Need to output local dates.
            currDate = dateValue.getValue();
            // No time zone is set, so the JVM default zone is used and the text carries no Z
            // suffix.
            dateFormatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
            retValue = dateFormatter.format(currDate.getTime());
          } else {
            // Need to output in UTC only as per RFC 2445.
            currDate = dateValue.getValue();
            // This format is suggested in the RFC.
            if (dateValue.getHasTime()) {
              dateFormatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            } else {
              dateFormatter = new SimpleDateFormat("yyyyMMdd");
            }

            // Date-times are shifted to GMT before formatting; for example 10:00 in a +02:00 zone
            // is written as 080000Z.
            dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            retValue = dateFormatter.format(currDate.getTime());
          }
        } else {
          // No time value.
          retValue = icalDateFormatter.format(dateValue.getValue().getTime());
        }
      } else if (value instanceof StringValue) {
        StringValue stringValue = (StringValue)value;

        retValue = encoder.encode(stringValue.getValue());
      } else if (value instanceof RecurrenceValue) {
        retValue = getRecurrenceValueString((RecurrenceValue)value);
      } else if (value instanceof TriggerValue) {
        // Output the duration to the alarm.
        retValue = ((TriggerValue)value).getDuration();
      } else if (value instanceof NetShowValue) {
        NetShowValue tempValue = (NetShowValue)value;

        if (tempValue.getUrl() != null) {
          retValue = encoder.encode(tempValue.getUrl());
        }
      }  else if (value instanceof AttendeeValue) {
        AttendeeValue tempValue = (AttendeeValue)value;

        if (tempValue.getEmailAddress() != null) {
          retValue = "MAILTO:" + encoder.encode(tempValue.getEmailAddress());
        }
      } else {
        // We are unable to deal with this value.
        throw new UnsupportedObjectException("Could not handle object of type: " +
          value.getClass().getName());
      }
    }

    return retValue;
  }

  /**
   * This method will retrieve a java.util.Calendar object
   * representing the date held by the specified field value.
   *
   * @param dateValue The field value that contains the date.
   * @return The date, or null if the value is not a <CODE>DateValue</CODE>.
   */
  public Calendar getFieldValueDate(FieldValue dateValue) {
    if (!(dateValue instanceof DateValue)) {
      return null;
    }

    return ((DateValue)dateValue).getValue();
  }

  /**
   * This method will fetch the next line from our input string.  It
   * will also correctly handle multiline values and pull them all together
   * into a single value.
   */
  private String getNextLine() {
    StringBuffer nextLine = new StringBuffer();
    // Lines are split on "\n" alone; any trailing carriage return is stripped just after.
    int index = inputString.toString().indexOf(END_OF_LINE);

    if (index > -1) {
       nextLine.append(inputString.substring(0, index));
    } else {
       // No more end of lines so push the rest of it through.
       nextLine.append(inputString);
    }

    // Get rid of any trailing '\r'
    if (nextLine.toString().endsWith("\\r") ||
      (nextLine.length() > 0 && nextLine.charAt(nextLine.length()-1) == '\r')) {
      nextLine.delete(nextLine.length()-1, nextLine.length());
    }

    // Now we remove this line including the end of line delimiter.
    inputString.delete(0, index > -1 ? index+END_OF_LINE.length() : inputString.length());

    // RFC 2445 unfolding: a continuation line begins with a single space, which is removed before
    // the line is joined without a separator. Tabs are not treated as fold markers.
    while (inputString.toString().startsWith(" ")) {
      // Now we remove the line-end space before getting any more
      // characters.
      inputString.delete(0, 1);

      index = inputString.toString().indexOf(END_OF_LINE);

      if (index > -1) {
         nextLine.append(inputString.substring(0, index));
      } else {
         // No more end of lines so push the rest of it through.
         nextLine.append(inputString);
      }

      // Now we remove this line including the end of line delimiter.
      inputString.delete(0, index > -1 ? index+END_OF_LINE.length() : inputString.length());
    }

    // We need to remove any trailing '\r' un-encoded.
    if (nextLine.toString().endsWith("\\r")) {
      nextLine.delete(nextLine.length()-1, nextLine.length());
    }

    // NOTE: PATCH for the case where the input is encoded as the following:
    // EXP=\r\nICATE=\r\nICATEWELL=\r\nLAN=\r\n
    // This is rather than
    // EXPICATEICATEWELL=\r\nLAN=\r\n
    // We will append the next line if this quoted-printable line ends in an '=' character.
    while (nextLine.toString().trim().endsWith("=") &&
      nextLine.substring(0, findIndex(nextLine.toString(), ':') + 1).toUpperCase().indexOf("QUOTED-PRINTABLE") != -1) {
      // Each pass removes one character at a time; trailing whitespace after '=' makes trim find
      // '=' while the deleted character is the whitespace, so the whitespace is removed first and
      // then the '='.
      while (nextLine.toString().trim().endsWith("=")) {
        // Remove the last character.
        nextLine.delete(nextLine.length()-1, nextLine.length());
      }

      // We need to get the next line and append it to this one.
      index = inputString.toString().indexOf(END_OF_LINE);

      if (index > -1) {
         nextLine.append(inputString.substring(0, index));
      } else {
         // No more end of lines so push the rest of it through.
         nextLine.append(inputString);
      }

      // Now we remove this line including the end of line delimiter.
      inputString.delete(0, index > -1 ? index+END_OF_LINE.length() : inputString.length());
    }

    String retLine = nextLine.toString();

    // Trimming comes after unfolding, so the single space used as a fold marker is never confused
    // with content.
    if (trimLines) {
      retLine = retLine.trim();
    }

    return retLine;
  }

  /**
   * This method will be used to find the index of the nearest occurrence
   * of the character that is not contained inside of a quoted string.
   * This method will not count a quoted character as an occurrence.
   * It will properly handle escaped quotes (\").  This method will also
   * return -1 if the character is not found.
   *
   * @return The zero based offset for the occurrence of the specified character
   * or -1 if it is not found.
   * @param inString The string which we will find the occurrence in.
   * @param toFind The character that we are looking for the occurrence of.
   */
  public int findIndex(String inString, char toFind) {
    boolean skipNextCharacter = false;
    boolean inQuotes = false;
    char currCharacter;

    for (int i = 0; i < inString.length(); i++) {
      currCharacter = inString.charAt(i);

      // A backslash escapes exactly one following character, including a quote or the target, so
      // "a\;b" has no split point at the semicolon.
      if (skipNextCharacter) {
        skipNextCharacter = false;
      } else if (currCharacter == '\\') {
        // The next character will be escaped so skip it.
        skipNextCharacter = true;
      } else if (currCharacter == '\"') {
        if (inQuotes) {
          inQuotes = false;
        } else {
          inQuotes = true;
        }
      } else if (currCharacter == toFind &&
        !inQuotes) {
        return i;
      }
    }

    return -1;
  }

  public String encodeParameterValue(String inValue)
    throws EncodingException {
    String encodedVersion = getEncoder().encode(inValue);

    // Quoting is based only on a change in length; an encoding that replaces characters while
    // keeping the same length leaves the raw, unencoded value in the output.
    if (encodedVersion.length() != inValue.length()) {
      // Something had to be converted but it is not evident on first glance.
      // This could be the case where a ':' or ';' or " character needed to
      // be converted.  In this case we will just encode the entire thing
      // as a quoted string.
      return "\"" + encodedVersion + "\"";
    }

    return inValue;
  }
}
