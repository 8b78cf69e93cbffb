package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.FieldValue;

/**
 * A to-do (VTODO).
 */
public class VToDo extends VBaseObject {
  public VToDo() {
    super();
  }

  public String getObjectName() {
    return "vtodo";
  }

  /** @return The RFC 2445 PERCENT-COMPLETE value. */
  public FieldValue getPercentComplete() {
    return getFieldValue("PERCENT-COMPLETE");
  }

  public void setPercentComplete(FieldValue value) {
    setFieldValue("PERCENT-COMPLETE", value);
  }

  /** @return The PERCENT value written by Evolution. */
  public FieldValue getPercent() {
    return getFieldValue("PERCENT");
  }

  /**
   * PERCENT and PERCENT-COMPLETE are separate properties; setting either leaves the other as it
   * is.
   */
  public void setPercent(FieldValue value) {
    setFieldValue("PERCENT", value);
  }
}
