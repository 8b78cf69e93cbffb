package com.peltetix.server.formats;

import java.text.ParseException;

/**
 * A calendar or card object (vcalendar, vevent, vtodo, valarm, vtimezone, vcard ...).
 */
public interface VObject {
  /** @return The lower-case object name, e.g. "vevent". */
  public String getObjectName();

  public void addChild(VObject child) throws ChildNotSupportedException;

  /** @return False if the object does not take the field. */
  public boolean populateField(Field field) throws ParseException;

  /**
   * This is null for a root object.
   */
  public VObject getParent();
}
