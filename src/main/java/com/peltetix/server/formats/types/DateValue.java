package com.peltetix.server.formats.types;

import com.peltetix.server.formats.AbstractFieldValue;

import java.util.Calendar;

/**
 * A date or date-time value.  A value without a time is written as a
 * DATE (all-day) value.
 */
public class DateValue extends AbstractFieldValue {
  private Calendar value = null;
  /**
   * True by default, so a value is a date-time unless marked otherwise; XCalFormat adds VALUE=DATE
   * only when this is false.
   */
  private boolean hasTime = true;

  public DateValue() {
  }

  public DateValue(Calendar inValue, boolean inHasTime) {
    value = inValue;
    hasTime = inHasTime;
  }

  public Calendar getValue() {
    return value;
  }

  public void setValue(Calendar inValue) {
    value = inValue;
  }

  public boolean getHasTime() {
    return hasTime;
  }

  public void setHasTime(boolean inHasTime) {
    hasTime = inHasTime;
  }

  public boolean hasValue() {
    return value != null;
  }
}
