package com.peltetix.server.formats;

import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.icalendar.VAlarm;
import com.peltetix.server.formats.icalendar.VBaseObject;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VTimeZone;
import com.peltetix.server.formats.icalendar.VToDo;
import com.peltetix.server.formats.types.AttendeeValue;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.NetShowValue;
import com.peltetix.server.formats.types.RecurrenceValue;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.types.TriggerValue;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The base of the text formats (iCalendar, xCal, vCard, xCard).  It writes
 * objects through the subclass's start/end marks and field formatting, and
 * turns parsed property text into typed field values.
 */
public abstract class AbstractFormat {
  /** The names of the properties that hold a date or date-time. */
  private static final List DATE_FIELDS = Arrays.asList(new String[] {
    "DTSTART", "DTEND", "DUE", "DTSTAMP", "COMPLETED", "LAST-MODIFIED",
    "CREATED", "EXDATE", "RDATE", "RECURRENCE-ID", "BDAY", "REV",
    "X-PELTETIX-FLAGDUE", "X-PELTETIX-ANNIVERSARY"});

  /** The property that holds the NetShow URL of an event. */
  public static final String NETSHOW_FIELD = "X-PELTETIX-NETSHOWURL";

  protected Encoder encoder;
  protected Decoder decoder;

  /** The formatter used for values that hold a date only. */
  protected SimpleDateFormat icalDateFormatter = new SimpleDateFormat("yyyyMMdd");

  protected AbstractFormat(Encoder inEncoder, Decoder inDecoder) {
    encoder = inEncoder;
    decoder = inDecoder;
  }

  public Encoder getEncoder() {
    return encoder;
  }

  /**
   * Called at the start of every parse; the base format keeps no state
   * between parses.
   */
  protected void reset() {
  }

  protected abstract void startObject(String objectName, StringBuffer appendTo);

  protected abstract void endObject(String objectName, StringBuffer appendTo);

  public abstract void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
    throws UnsupportedObjectException, EncodingException;

  public abstract String getFieldValueString(FieldValue value)
    throws UnsupportedObjectException, EncodingException;

  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    format(fieldName, fieldValue, appendTo, false);
  }

  /**
   * Writes the object with its begin and end marks.
   */
  public void format(VObject object, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    // Null is rejected here, before getObjectName is called on it.
    if (!(object instanceof VAbstractObject)) {
      throw new UnsupportedObjectException("Could not handle object of type: " +
        (object == null ? "null" : object.getClass().getName()));
    }

    // The subclass must also implement ObjectFormatter, because this format passes itself to
    // formatInternal as one.
    startObject(object.getObjectName(), appendTo);
    ((VAbstractObject)object).formatInternal((ObjectFormatter)this, appendTo);
    endObject(object.getObjectName(), appendTo);
  }

  public String format(VObject object)
    throws UnsupportedObjectException, EncodingException {
    StringBuffer appendTo = new StringBuffer();
    format(object, appendTo);
    return appendTo.toString();
  }

  /** @return The date held by a DateValue, or null for other values. */
  public Calendar getFieldValueDate(FieldValue value) {
    // Any other value type gives null, even a StringValue whose text is a date.
    return (value instanceof DateValue) ? ((DateValue)value).getValue() : null;
  }

  /**
   * Creates the object for a BEGIN mark.
   *
   * @param parent The event or to-do the object belongs to, if any.
   * @exception UnsupportedObjectException If the name is not known.
   */
  protected VAbstractObject getObjectInstance(String objectName, VBaseObject parent)
    throws UnsupportedObjectException {
    // Names match case-insensitively and ignoring surrounding blanks. Only an alarm is given the
    // parent. An observance keeps the lower-case name.
    String name = objectName.trim().toLowerCase();

    if (name.equals("vevent")) {
      return new VEvent();
    } else if (name.equals("vtodo")) {
      return new VToDo();
    } else if (name.equals("valarm")) {
      return new VAlarm(parent);
    } else if (name.equals("vtimezone")) {
      return new VTimeZone();
    } else if (name.equals("standard") || name.equals("daylight")) {
      return new VTimeZone.Observance(name);
    } else if (name.equals("vcard")) {
      return new VCard();
    }

    throw new UnsupportedObjectException("Could not handle object: " + objectName);
  }

  /**
   * Turns the decoded text of a property into its typed value.
   *
   * @param fieldName The property name.
   * @param fieldValue The decoded value text.
   * @param parameters The property's parameters; they become the value's.
   * @param currentObject The object the property belongs to.
   * @exception ParseException If a date, duration or recurrence rule is malformed.
   */
  protected FieldValue getFieldValue(String fieldName, String fieldValue,
    FieldParameters parameters, VAbstractObject currentObject)
    throws ParseException, DecodingException {
    // Matching is case-insensitive, so the DATE_FIELDS entries must stay upper case. Parameter
    // keys are looked up in upper case ("VALUE", "TZID", "RELATED", "CN", "ROLE").
    String name = fieldName.toUpperCase();
    String valueType = (String)parameters.get("VALUE");
    FieldValue value = null;

    // TRIGGER is a duration unless VALUE=DATE-TIME; a date-time TRIGGER falls to the date branch
    // below. RELATED defaults to START and is upper-cased.
    if (name.equals("TRIGGER") && !"DATE-TIME".equalsIgnoreCase(valueType)) {
      TriggerValue triggerValue = new TriggerValue();
      triggerValue.setDuration(fieldValue.trim());
      String related = (String)parameters.get("RELATED");
      triggerValue.setRelatedProperty(related == null ? "START" : related.toUpperCase());
      value = triggerValue;
    } else if (name.equals("TRIGGER") || DATE_FIELDS.contains(name)) {
      value = getDateValue(fieldValue, parameters);
    } else if (name.equals("RRULE")) {
      value = new RecurrenceValue(new RecurrenceRule(fieldValue.trim()));
    } else if (name.equals("ATTENDEE") || name.equals("ORGANIZER")) {
      AttendeeValue attendeeValue = new AttendeeValue();
      String address = fieldValue.trim();

      // The "mailto:" prefix is removed whatever its case. An address left empty is stored as
      // null.
      if (address.toLowerCase().startsWith("mailto:")) {
        address = address.substring("mailto:".length());
      }

      attendeeValue.setEmailAddress(address.length() > 0 ? address : null);
      attendeeValue.setDisplayName((String)parameters.get("CN"));
      attendeeValue.setRole((String)parameters.get("ROLE"));
      value = attendeeValue;
    } else if (name.equals(NETSHOW_FIELD)) {
      NetShowValue netShowValue = new NetShowValue();
      netShowValue.setUrl(fieldValue);
      value = netShowValue;
    } else if (name.equals("N") || name.equals("ADR") || name.equals("ORG")) {
      // The limit -1 keeps trailing empty components, so every position holds. For example,
      // "A;B;;;" gives five parts, and getPart turns the empty ones into null.
      value = getStructuredValue(name, fieldValue.split(";", -1));
    } else if (name.equals(VCard.DISTRIBUTION_LIST_MEMBER)) {
      DistributionListMemberValue memberValue = new DistributionListMemberValue();
      // Unlike most branches, this text is not trimmed; empty text becomes null.
      memberValue.setEmailAddress(fieldValue.length() > 0 ? fieldValue : null);
      value = memberValue;
    } else {
      value = new StringValue(fieldValue);
    }

    // Every branch above sets value, so this never sees null.
    value.setParameters(parameters);
    return value;
  }

  /**
   * Builds the value of a structured property (N, ADR, ORG) from its
   * components in the vCard order.
   */
  protected FieldValue getStructuredValue(String fieldName, String[] parts) {
    String name = fieldName.toUpperCase();

    if (name.equals("N")) {
      NameValue nameValue = new NameValue();
      nameValue.setLast(getPart(parts, 0));
      nameValue.setFirst(getPart(parts, 1));
      nameValue.setMiddle(getPart(parts, 2));
      nameValue.setPrefix(getPart(parts, 3));
      nameValue.setSuffix(getPart(parts, 4));
      return nameValue;
    } else if (name.equals("ADR")) {
      AddressValue addressValue = new AddressValue();
      addressValue.setPoBox(getPart(parts, 0));
      // A street component with a newline carries both street lines. For example, "Main\nSuite 4"
      // gives street1 "Main" and street2 "Suite 4". Without a newline, street2 comes from
      // component 1. getStructuredParts writes them back as components 1 and 2.
      String street = getPart(parts, 2);
      int newLine = (street == null ? -1 : street.indexOf('\n'));
      addressValue.setStreet1(newLine == -1 ? street : street.substring(0, newLine));
      addressValue.setStreet2(newLine == -1 ? getPart(parts, 1) : street.substring(newLine + 1));
      addressValue.setCity(getPart(parts, 3));
      addressValue.setState(getPart(parts, 4));
      addressValue.setPostalCode(getPart(parts, 5));
      addressValue.setCountry(getPart(parts, 6));
      return addressValue;
    }

    // Any name other than N and ADR is read as ORG.
    OrganizationValue organizationValue = new OrganizationValue();
    organizationValue.setName(getPart(parts, 0));
    organizationValue.setUnit(getPart(parts, 1));
    organizationValue.setOffice(getPart(parts, 2));
    return organizationValue;
  }

  /** @return The components of a structured value in the vCard order. */
  protected String[] getStructuredParts(FieldValue value) {
    if (value instanceof NameValue) {
      NameValue n = (NameValue)value;
      return new String[] {n.getLast(), n.getFirst(), n.getMiddle(), n.getPrefix(), n.getSuffix()};
    } else if (value instanceof AddressValue) {
      AddressValue a = (AddressValue)value;
      return new String[] {a.getPoBox(), a.getStreet2(), a.getStreet1(), a.getCity(),
        a.getState(), a.getPostalCode(), a.getCountry()};
    }

    // Any other value is cast to OrganizationValue, so only N, ADR and ORG values may be passed
    // here.
    OrganizationValue o = (OrganizationValue)value;
    return new String[] {o.getName(), o.getUnit(), o.getOffice()};
  }

  private static String getPart(String[] parts, int index) {
    // Missing or empty components become null. The entries must not be null; split never produces
    // one.
    return (index < parts.length && parts[index].length() > 0) ? parts[index] : null;
  }

  /**
   * Reads a date (yyyyMMdd) or date-time (yyyyMMdd'T'HHmmss, UTC with a
   * trailing Z, else in the TZID zone or the local zone); dashes and
   * colons of the extended form are ignored.
   *
   * @exception ParseException If the text is not a date.
   */
  protected DateValue getDateValue(String text, Map parameters) throws ParseException {
    // Removing dashes and colons turns the extended form yyyy-MM-ddTHH:mm:ss into the basic form
    // yyyyMMddTHHmmss.
    String dateText = text.trim().replace("-", "").replace(":", "");
    // A time is read only when more than 8 characters remain and VALUE is not DATE.
    boolean hasTime = dateText.length() > 8 && !"DATE".equalsIgnoreCase((String)parameters.get("VALUE"));
    SimpleDateFormat dateFormat = new SimpleDateFormat(hasTime ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd");
    dateFormat.setLenient(false);

    // A trailing Z means UTC and takes precedence over any TZID.
    if (dateText.endsWith("Z")) {
      dateText = dateText.substring(0, dateText.length() - 1);
      dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    } else if (parameters.get("TZID") != null) {
      String zoneID = (String)parameters.get("TZID");
      TimeZone zone = TimeZone.getTimeZone(zoneID);

      // TimeZone.getTimeZone returns GMT for an unknown ID. The ID check makes an unknown TZID
      // fall back to the local zone instead.
      if (zone.getID().equals(zoneID)) {
        dateFormat.setTimeZone(zone);
      }
    }

    // With VALUE=DATE, a date-time text is cut to its date part.
    if (!hasTime && dateText.length() > 8) {
      dateText = dateText.substring(0, 8);
    }

    // The pattern check is needed because SimpleDateFormat.parse, even when not lenient, accepts
    // trailing text.
    if (!dateText.matches(hasTime ? "\\d{8}T\\d{6}" : "\\d{8}")) {
      throw new ParseException("The value [" + text + "] is not a valid date.", 0);
    }

    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(dateFormat.parse(dateText));
    return new DateValue(calendar, hasTime);
  }

  /** @return The RRULE text of the recurrence value. */
  protected String getRecurrenceValueString(RecurrenceValue value) throws EncodingException {
    // A value without a rule is written as empty text.
    return value.getValue() == null ? "" : value.getValue().toString();
  }
}
