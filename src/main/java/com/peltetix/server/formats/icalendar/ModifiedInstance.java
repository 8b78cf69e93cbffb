package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.types.DateValue;

import java.util.Calendar;

/**
 * One changed occurrence of a recurring event: the original start of the
 * occurrence and the event that replaces it.
 */
public class ModifiedInstance {
  private DateValue dateStart;
  private VEvent event;

  public ModifiedInstance(Calendar originalStartDate, VEvent inEvent) {
    // originalStartDate can be null, when the child event's RECURRENCE-ID is missing or is not a
    // DateValue.
    dateStart = new DateValue(originalStartDate, true);
    // The event is kept by reference, so later changes to it show through this instance.
    event = inEvent;
  }

  /** @return The original start of the occurrence (a DateValue). */
  public FieldValue getDateStart() {
    return dateStart;
  }

  public VEvent getEvent() {
    return event;
  }
}
