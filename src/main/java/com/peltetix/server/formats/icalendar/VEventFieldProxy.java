/*
 * Gives typed access to an event's properties. Plain text and dates go through the inherited
 * getString, setString, getDate and setDate helpers. Other values are read and written on the
 * wrapped VEvent directly. Participant lists are flattened to separated strings by attendee role,
 * and the ATTENDEE list is stored back whole. Changed occurrences are read and written on
 * VEvent.modifiedInstances, with RECURRENCE-ID holding the original start. The inherited
 * returnNulls flag decides whether an absent value gives null or a default.
 */
package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.AbstractFormat;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.types.AttendeeValue;
import com.peltetix.server.formats.types.DateValue;
import com.peltetix.server.formats.types.NetShowValue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * A typed view of the properties of an event (see BaseFieldProxy).
 */
public class VEventFieldProxy extends BaseFieldProxy {
  /**
   * Role names as written in the attendee's ROLE. An attendee with no role is treated as REQUIRED
   * by both getParticipants and setParticipants.
   */
  private static final String REQUIRED = "REQ-PARTICIPANT";
  private static final String OPTIONAL = "OPT-PARTICIPANT";
  private static final String NON_PARTICIPANT = "NON-PARTICIPANT";

  /**
   * This is the same object passed to super, kept with its VEvent type so modifiedInstances can be
   * reached.
   */
  private VEvent event;

  public VEventFieldProxy(VEvent inEvent, ObjectFormatter inFormatter) {
    super(inEvent, inFormatter);
    event = inEvent;
  }

  public GregorianCalendar getEndDate() {
    return getDate("DTEND");
  }

  public void setEndDate(Calendar date) {
    setDate("DTEND", date);
  }

  /** @return True if the event is marked all-day (X-PELTETIX-ALLDAY is 1). */
  public boolean getIsAllDayEvent() {
    FieldValue value = event.getFieldValue("X-PELTETIX-ALLDAY");
    // Only the exact text "1" counts, so a value such as "TRUE" reads as false.
    return value != null && "1".equals(value.toString());
  }

  public void setIsAllDayEvent(boolean isAllDay) {
    // False passes null instead of "0".
    setString("X-PELTETIX-ALLDAY", isAllDay ? "1" : null);
  }

  public String getLocation() {
    return getString("LOCATION");
  }

  public void setLocation(String value) {
    setString("LOCATION", value);
  }

  /** @return FREE, BUSY, BUSY-TENTATIVE or BUSY-UNAVAILABLE. */
  public String getAvailability() {
    return getString("X-PELTETIX-AVAILABILITY");
  }

  public void setAvailability(String value) {
    setString("X-PELTETIX-AVAILABILITY", value);
  }

  public String getMeetingStatus() {
    return getString("X-PELTETIX-MEETINGSTATUS");
  }

  public void setMeetingStatus(String value) {
    setString("X-PELTETIX-MEETINGSTATUS", value);
  }

  public Boolean getNetmeetingAutoStart() {
    FieldValue value = baseObject.getFieldValue("X-PELTETIX-NETMEETINGAUTOSTART");
    // Boolean.valueOf accepts "true" in any case and gives false for any other text. An absent
    // property gives null or FALSE, depending on returnNulls.
    return value == null ? (returnNulls ? null : Boolean.FALSE) : Boolean.valueOf(value.toString().trim());
  }

  public void setNetmeetingAutoStart(Boolean value) {
    // Writes TRUE or FALSE in upper case, which the getter still reads back as true or false.
    setString("X-PELTETIX-NETMEETINGAUTOSTART", value == null ? null : value.toString().toUpperCase());
  }

  public String getNetmeetingDocumentPath() {
    return getString("X-PELTETIX-NETMEETINGDOCUMENTPATH");
  }

  public void setNetmeetingDocumentPath(String value) {
    setString("X-PELTETIX-NETMEETINGDOCUMENTPATH", value);
  }

  public String getNetmeetingOrganizerUserID() {
    return getString("X-PELTETIX-NETMEETINGORGANIZERUSERID");
  }

  public String getNetmeetingServerUrl() {
    return getString("X-PELTETIX-NETMEETINGSERVERURL");
  }

  public void setNetmeetingServerUrl(String value) {
    setString("X-PELTETIX-NETMEETINGSERVERURL", value);
  }

  public String getNetmeetingNetShowUrl() {
    return getString(AbstractFormat.NETSHOW_FIELD);
  }

  public void setNetmeetingNetShowUrl(String value) {
    NetShowValue netShowValue = null;

    // A null or empty URL leaves netShowValue null and so clears the field.
    if (value != null && value.length() > 0) {
      netShowValue = new NetShowValue();
      netShowValue.setUrl(value);
    }

    // This is set on the event directly, not through setString, so the stored value is a
    // NetShowValue.
    event.setFieldValue(AbstractFormat.NETSHOW_FIELD, netShowValue);
  }

  /** @return True if the event has a NetMeeting server or organizer. */
  public boolean isNetMeeting() {
    // Only presence is checked: either property being set is enough, whatever its text.
    return event.getFieldValue("X-PELTETIX-NETMEETINGSERVERURL") != null ||
      event.getFieldValue("X-PELTETIX-NETMEETINGORGANIZERUSERID") != null;
  }

  public String getRequiredParticipantsString(String separator) {
    return getParticipants(REQUIRED, separator);
  }

  public void setRequiredParticipantsString(String participants, String separator) {
    setParticipants(REQUIRED, participants, separator);
  }

  public String getOptionalParticipantsString(String separator) {
    return getParticipants(OPTIONAL, separator);
  }

  public void setOptionalParticipantsString(String participants, String separator) {
    setParticipants(OPTIONAL, participants, separator);
  }

  public String getNonParticipantsString(String separator) {
    return getParticipants(NON_PARTICIPANT, separator);
  }

  public void setNonParticipantsString(String participants, String separator) {
    setParticipants(NON_PARTICIPANT, participants, separator);
  }

  /** @return The names (else addresses) of the attendees of a role. */
  private String getParticipants(String role, String separator) {
    Vector attendees = event.getFieldValues("ATTENDEE");
    StringBuffer participants = new StringBuffer();

    for (int i = 0; i < attendees.size(); i++) {
      AttendeeValue attendee = (AttendeeValue)attendees.elementAt(i);
      // The display name is preferred and the e-mail address is the fallback. An attendee with
      // neither is skipped by the null check below.
      String name = (attendee.getDisplayName() != null ? attendee.getDisplayName() : attendee.getEmailAddress());

      // Roles are compared ignoring case. For example, with separator "; " and required attendees
      // named Ann and Bo, the result is "Ann; Bo".
      if (role.equalsIgnoreCase(attendee.getRole() == null ? REQUIRED : attendee.getRole()) && name != null) {
        participants.append(participants.length() > 0 ? separator : "").append(name);
      }
    }

    // With nothing found, the result is null only when returnNulls is set, and otherwise "".
    return (participants.length() == 0 && returnNulls) ? null : participants.toString();
  }

  /** Replaces the attendees of a role with those of the list. */
  private void setParticipants(String role, String participants, String separator) {
    Vector attendees = event.getFieldValues("ATTENDEE");

    for (int i = 0; i < attendees.size(); i++) {
      String currRole = ((AttendeeValue)attendees.elementAt(i)).getRole();

      if (role.equalsIgnoreCase(currRole == null ? REQUIRED : currRole)) {
        // The i-- makes the element that shifts into slot i get checked too.
        attendees.remove(i--);
      }
    }

    // A null list only removes this role's attendees. For example, "Ann;Bo" with ";" gives Ann
    // (index 0, end 3), then Bo (index 4, end 6), and stops at index 7. A trailing separator adds
    // no empty entry.
    for (int index = 0; participants != null && index < participants.length(); ) {
      int end = participants.indexOf(separator, index);
      end = (end == -1 ? participants.length() : end);
      AttendeeValue attendee = getAttendee(participants.substring(index, end), role);

      // An entry that getAttendee turns into null is dropped.
      if (attendee != null) {
        attendees.add(attendee);
      }

      index = end + separator.length();
    }

    // The new attendees of this role end up after the remaining attendees of other roles.
    event.setFieldValues("ATTENDEE", attendees);
  }

  /** @return The changed occurrences (ModifiedInstance); never null. */
  public Vector getModifiedInstanceList() {
    // A fresh list of ModifiedInstance wrappers, so clearing it does not clear the event's own
    // list. The VEvent objects inside are shared with the event.
    Vector instances = new Vector();

    for (int i = 0; i < event.modifiedInstances.size(); i++) {
      VEvent instance = (VEvent)event.modifiedInstances.elementAt(i);
      FieldValue originalStart = instance.getFieldValue("RECURRENCE-ID");
      // An instance whose RECURRENCE-ID is missing or not a DateValue gets a null original date.
      Calendar originalDate = (originalStart instanceof DateValue) ? ((DateValue)originalStart).getValue() : null;
      instances.add(new ModifiedInstance(originalDate, instance));
    }

    return instances;
  }

  /** Adds a changed occurrence that replaces the one starting at the original date. */
  public void addModifiedInstance(Calendar originalDate, VEvent instance) {
    // Overwrites any RECURRENCE-ID the instance had, always as a date-time. The instance is
    // appended even if another one already has the same original date.
    instance.setFieldValue("RECURRENCE-ID", new DateValue(originalDate, true));
    event.modifiedInstances.add(instance);
  }

  public void clearModifiedInstanceList() {
    event.modifiedInstances.clear();
  }
}
