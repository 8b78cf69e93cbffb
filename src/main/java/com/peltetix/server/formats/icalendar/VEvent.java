package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VObject;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.types.DateValue;

import java.util.Vector;

/**
 * An event (VEVENT).  The changed occurrences of a recurring event are kept
 * as child events that carry a RECURRENCE-ID.
 */
public class VEvent extends VBaseObject {
  /** The changed occurrences (VEvent) of this event. */
  Vector modifiedInstances = new Vector();

  public VEvent() {
    super();
  }

  public String getObjectName() {
    return "vevent";
  }

  public FieldValue getDateEnd() {
    return getFieldValue("DTEND");
  }

  public FieldValue getTransparency() {
    return getFieldValue("TRANSP");
  }

  public void setTransparency(FieldValue value) {
    setFieldValue("TRANSP", value);
  }

  /**
   * Marks the start and end dates as DATE values (all-day) or as date-times.
   */
  public void setIsAllDay(boolean isAllDay) {
    // Only dates held as DateValue are changed. Missing dates or other value types are left as
    // they are, and X-PELTETIX-ALLDAY is not touched.
    FieldValue[] dates = {getDateStart(), getDateEnd()};

    for (int i = 0; i < dates.length; i++) {
      if (dates[i] instanceof DateValue) {
        ((DateValue)dates[i]).setHasTime(!isAllDay);
      }
    }
  }

  public void addChild(VObject child) throws ChildNotSupportedException {
    if (child instanceof VEvent) {
      // Every child event is kept as a changed occurrence, whether or not it carries a
      // RECURRENCE-ID.
      modifiedInstances.add(child);
    } else {
      super.addChild(child);
    }
  }

  protected void formatInternal(ObjectFormatter objectFormatter, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException {
    super.formatInternal(objectFormatter, appendTo);

    // Changed occurrences are written after this event's own properties and alarms, in the order
    // they were added.
    for (int i = 0; i < modifiedInstances.size(); i++) {
      objectFormatter.format((VObject)modifiedInstances.elementAt(i), appendTo);
    }
  }
}
