/*
 * Wraps one RecurrenceRule as a field value, set through either the constructor or setValue.
 * hasValue is true whenever a rule is held, so a null rule counts as no value.
 */
package com.peltetix.server.formats.types;

import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.formats.AbstractFieldValue;

/**
 * A recurrence rule (RRULE) value.
 */
public class RecurrenceValue extends AbstractFieldValue {
  private RecurrenceRule value = null;

  public RecurrenceValue() {
  }

  public RecurrenceValue(RecurrenceRule inValue) {
    value = inValue;
  }

  public RecurrenceRule getValue() {
    return value;
  }

  public void setValue(RecurrenceRule inValue) {
    value = inValue;
  }

  public boolean hasValue() {
    return value != null;
  }
}
