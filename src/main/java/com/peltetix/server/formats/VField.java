package com.peltetix.server.formats;

/**
 * The plain implementation of a field: a name and a value.
 */
public class VField implements Field {
  private String name;
  private FieldValue value;

  /**
   * @param inName The property name; it is kept in upper case so that
   * parsed and programmatically added fields compare alike.
   */
  public VField(String inName, FieldValue inValue) {
    // Lookups use equalsIgnoreCase, so the upper-casing only affects what getName returns.
    name = inName.toUpperCase();
    value = inValue;
  }

  /**
   * Factory used by the formats and the connectors to create a field.
   */
  public static Field getInstance(String name, FieldValue value) {
    return new VField(name, value);
  }

  public String getName() {
    return name;
  }

  public FieldValue getValue() {
    return value;
  }

  public void setValue(FieldValue inValue) {
    value = inValue;
  }
}
