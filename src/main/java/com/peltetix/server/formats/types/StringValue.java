/*
 * Wraps one text value; hasValue depends on the text through the inherited isSet check.
 */
package com.peltetix.server.formats.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * A text value.
 */
public class StringValue extends AbstractFieldValue {
  private String value = null;

  public StringValue() {
  }

  public StringValue(String inValue) {
    value = inValue;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String inValue) {
    value = inValue;
  }

  public boolean hasValue() {
    return isSet(value);
  }

  public String toString() {
    // Returns the raw text, which is null when no text was set.
    return value;
  }
}
