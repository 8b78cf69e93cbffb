/*
 * Gives typed getters and setters over the fields of one event or to-do object, turning plain
 * strings and calendars into and out of field values. Text properties go through the inherited
 * string helpers; the organizer becomes an attendee value, the recurrence rule a RecurrenceValue
 * and excluded dates DateValues. Reminders are read from and written to the object's alarm list,
 * with relative triggers turned into and out of milliseconds by two private duration helpers, so a
 * relative reminder follows DTSTART or DTEND.
 */
package com.peltetix.server.formats.icalendar;

import com.ralrarex.logging.Logger;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.formats.AbstractFieldProxy;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.types.AttendeeValue;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.RecurrenceValue;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.types.TriggerValue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * A typed view of the properties of an event or to-do (see AbstractFieldProxy).
 */
public class BaseFieldProxy extends AbstractFieldProxy {
  private static final Logger logger = Logger.getLogger(BaseFieldProxy.class.getName());

  /**
   * The same object passed to the superclass, kept with its own type to reach the alarm list, the
   * start value and the multi-valued field calls.
   */
  protected VBaseObject baseObject;

  protected BaseFieldProxy(VBaseObject inBaseObject, ObjectFormatter inFormatter) {
    super(inBaseObject, inFormatter);
    baseObject = inBaseObject;
  }

  public String getUID() {
    return getString("UID");
  }

  public void setUID(String value) {
    setString("UID", value);
  }

  public String getSummary() {
    return getString("SUMMARY");
  }

  public void setSummary(String value) {
    setString("SUMMARY", value);
  }

  public String getDescription() {
    return getString("DESCRIPTION");
  }

  public void setDescription(String value) {
    setString("DESCRIPTION", value);
  }

  public String getURL() {
    return getString("URL");
  }

  public void setURL(String value) {
    setString("URL", value);
  }

  /** @return The priority, "1" (highest) to "9". */
  public String getPriority() {
    return getString("PRIORITY");
  }

  public void setPriority(String value) {
    setString("PRIORITY", value);
  }

  public String getClassification() {
    return getString("CLASS");
  }

  public void setClassification(String value) {
    setString("CLASS", value);
  }

  public String getCompanies() {
    return getString("X-PELTETIX-COMPANIES");
  }

  public void setCompanies(String value) {
    setString("X-PELTETIX-COMPANIES", value);
  }

  public String getMileage() {
    return getString("X-PELTETIX-MILEAGE");
  }

  public void setMileage(String value) {
    setString("X-PELTETIX-MILEAGE", value);
  }

  public String getBillingInformation() {
    return getString("X-PELTETIX-BILLINGINFORMATION");
  }

  public void setBillingInformation(String value) {
    setString("X-PELTETIX-BILLINGINFORMATION", value);
  }

  /** @return The organizer's e-mail address, else the name. */
  public String getOrganizer() {
    FieldValue value = baseObject.getFieldValue("ORGANIZER");
    String text = null;

    if (value instanceof AttendeeValue) {
      AttendeeValue organizer = (AttendeeValue)value;
      // The e-mail address wins over the display name; an absent or non-attendee ORGANIZER leaves
      // the text null before getResult.
      text = (organizer.getEmailAddress() != null ? organizer.getEmailAddress() : organizer.getDisplayName());
    }

    return getResult(text);
  }

  /** @param value An e-mail address (with an '@') or a name. */
  public void setOrganizer(String value) {
    // Blank or null text gives a null attendee, which is passed to setFieldValue as is.
    baseObject.setFieldValue("ORGANIZER", getAttendee(value, null));
  }

  /** @return An attendee value for the address or name, or null for no text. */
  protected AttendeeValue getAttendee(String text, String role) {
    if (text == null || text.trim().length() == 0) {
      return null;
    }

    AttendeeValue attendee = new AttendeeValue();

    // Any '@' makes the whole trimmed text the address; otherwise it is the display name.
    if (text.indexOf('@') != -1) {
      attendee.setEmailAddress(text.trim());
    } else {
      attendee.setDisplayName(text.trim());
    }

    attendee.setRole(role);
    return attendee;
  }

  public GregorianCalendar getDateStamp() {
    return getDate("DTSTAMP");
  }

  public GregorianCalendar getStartDate() {
    return getDate("DTSTART");
  }

  public void setStartDate(Calendar date) {
    setDate("DTSTART", date);
  }

  /** @return The date the alarm of the end of the item is relative to. */
  protected GregorianCalendar getEndReference() {
    return getDate("DTEND");
  }

  /**
   * @return The time of the first alarm, or null if the item has none.
   */
  public GregorianCalendar getReminderTime() {
    // Only the first alarm is read; any later alarms are ignored.
    if (baseObject.getAlarmList().size() == 0) {
      return null;
    }

    FieldValue trigger = ((VAlarm)baseObject.getAlarmList().elementAt(0)).getFieldValue("TRIGGER");

    if (trigger instanceof DateValue) {
      return (GregorianCalendar)((DateValue)trigger).getValue();
    } else if (!(trigger instanceof TriggerValue) || !trigger.hasValue()) {
      return null;
    }

    TriggerValue triggerValue = (TriggerValue)trigger;
    // A related property of "END" in any case picks the end reference; anything else, null
    // included, picks the start.
    GregorianCalendar reference = "END".equalsIgnoreCase(triggerValue.getRelatedProperty()) ?
      getEndReference() : getStartDate();

    if (reference == null) {
      return null;
    }

    // Cloning keeps the reference's time zone and settings and only shifts the instant: a start of
    // 10:00 with -PT15M adds -900000 ms and gives 9:45.
    GregorianCalendar reminderTime = (GregorianCalendar)reference.clone();
    reminderTime.setTimeInMillis(reference.getTimeInMillis() + getDurationMillis(triggerValue.getDuration()));
    return reminderTime;
  }

  /**
   * Replaces the alarms with one display alarm at the given time (relative
   * to the start when the item has one); null removes the alarms.
   */
  public void setReminderTime(Calendar reminderTime) {
    // Every alarm is dropped first, whatever its action, so at most one alarm remains.
    baseObject.getAlarmList().clear();

    if (reminderTime == null) {
      return;
    }

    VAlarm alarm = new VAlarm(baseObject);
    alarm.setFieldValue("ACTION", new StringValue("DISPLAY"));
    alarm.setFieldValue("DESCRIPTION", new StringValue("Reminder"));
    GregorianCalendar startDate = getStartDate();

    if (startDate != null) {
      TriggerValue trigger = new TriggerValue();
      // A relative trigger: a reminder at 9:45 for a 10:00 start gives -900000 ms, written as
      // -PT15M, so it moves with the start.
      trigger.setDuration(getDurationString(reminderTime.getTimeInMillis() - startDate.getTimeInMillis()));
      alarm.setFieldValue("TRIGGER", trigger);
    } else {
      DateValue trigger = new DateValue(reminderTime, true);
      // With no start to refer to, the trigger is an absolute date-time value, marked by
      // VALUE=DATE-TIME.
      trigger.getParameters().put("VALUE", "DATE-TIME");
      alarm.setFieldValue("TRIGGER", trigger);
    }

    baseObject.getAlarmList().add(alarm);
  }

  public RecurrenceRule getRecurrenceRule() {
    FieldValue value = baseObject.getFieldValue("RRULE");
    // An RRULE held as another value type reads as no rule.
    return (value instanceof RecurrenceValue) ? ((RecurrenceValue)value).getValue() : null;
  }

  public void setRecurrenceRule(RecurrenceRule rule) {
    baseObject.setFieldValue("RRULE", rule == null ? null : new RecurrenceValue(rule));
  }

  public boolean isRecurring() {
    return getRecurrenceRule() != null;
  }

  /** @return The RRULE text. */
  public String getRecurrenceString() {
    return getString("RRULE");
  }

  /**
   * Sets the rule from its RRULE text; a text that is not a valid rule is
   * logged and leaves the item without a rule.
   */
  public void setRecurrenceString(String rule) {
    try {
      setRecurrenceRule((rule == null || rule.length() == 0) ? null : new RecurrenceRule(rule));
    } catch (ParseException e) {
      logger.error("Could not read the recurrence rule: " + rule, e);
      // A bad text also removes any rule set earlier.
      setRecurrenceRule(null);
    }
  }

  /** @return The excluded occurrence dates (Calendar); never null. */
  public Vector getExcludedDates() {
    Vector values = baseObject.getFieldValues("EXDATE");
    Vector dates = new Vector();

    for (int i = 0; i < values.size(); i++) {
      // Values the formatter yields no date for are skipped, so the result can be shorter than the
      // number of EXDATE fields.
      Calendar date = formatter.getFieldValueDate((FieldValue)values.elementAt(i));

      if (date != null) {
        dates.add(date);
      }
    }

    return dates;
  }

  public void addExcludedDate(Calendar date) {
    FieldValue start = baseObject.getDateStart();
    // The new date carries a time unless DTSTART is a date-only DateValue; a missing start counts
    // as having a time.
    boolean hasTime = !(start instanceof DateValue) || ((DateValue)start).getHasTime();
    Vector values = baseObject.getFieldValues("EXDATE");
    values.add(new DateValue(date, hasTime));
    // The whole EXDATE list is rewritten with the added date at its end.
    baseObject.setFieldValues("EXDATE", values);
  }

  public void clearExcludedEvents() {
    baseObject.setFieldValue("EXDATE", null);
  }

  /** @return The milliseconds of an RFC 2445 duration such as -P1DT2H or PT15M. */
  private static long getDurationMillis(String duration) {
    long millis = 0;
    long number = 0;
    // Upper-casing accepts lower-case units; the leading sign and the letters P and T match no
    // unit and only reset the digit count.
    String text = duration.trim().toUpperCase();

    for (int i = 0; i < text.length(); i++) {
      char currChar = text.charAt(i);

      if (Character.isDigit(currChar)) {
        number = number * 10 + Character.digit(currChar, 10);
      } else {
        int unit = "WDHMS".indexOf(currChar);
        // For -P1DT2H: 1 day adds 86400000 and 2 hours 7200000 ms, so 93600000, negated below.
        millis += (unit == -1 ? 0 : number * new long[] {604800, 86400, 3600, 60, 1}[unit] * 1000);
        number = 0;
      }
    }

    return text.startsWith("-") ? -millis : millis;
  }

  /** @return The RFC 2445 duration text of a number of milliseconds. */
  private static String getDurationString(long millis) {
    // Any part below a second is dropped, and weeks are never written.
    long seconds = Math.abs(millis) / 1000;
    StringBuffer duration = new StringBuffer(millis < 0 ? "-P" : "P");

    if (seconds >= 86400) {
      duration.append(seconds / 86400).append('D');
      seconds = seconds % 86400;
    }

    // The time part is written when seconds remain or no days were written; zero gives PT0S.
    if (seconds > 0 || duration.length() <= 2) {
      duration.append('T');

      if (seconds >= 3600) {
        duration.append(seconds / 3600).append('H');
      }

      if (seconds % 3600 >= 60) {
        duration.append(seconds % 3600 / 60).append('M');
      }

      // For 93600000 ms: 1 day, then 7200 s gives T2H and neither M nor S, so P1DT2H.
      if (seconds % 60 > 0 || seconds == 0) {
        duration.append(seconds % 60).append('S');
      }
    }

    return duration.toString();
  }
}
