package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.VAbstractObject;
import com.peltetix.server.formats.VObject;

/**
 * An alarm (VALARM) of an event or to-do: ACTION, TRIGGER, DESCRIPTION ...
 */
public class VAlarm extends VAbstractObject {
  public VAlarm(VObject parent) {
    super(parent);
  }

  /**
   * VBaseObject picks alarms out by class in addChild, not by this name.
   */
  public String getObjectName() {
    return "valarm";
  }
}
