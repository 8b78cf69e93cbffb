package com.peltetix.server.formats;

/**
 * A named property of a calendar or card object, such as SUMMARY or TEL.
 */
public interface Field {
  /** @return The property name (upper case as parsed). */
  public String getName();

  public FieldValue getValue();

  /**
   * Replacing the value in place keeps the field's position in its object.
   */
  public void setValue(FieldValue value);
}
