package com.peltetix.server.formats.types;

/**
 * A user-defined property of a contact: a name and a text value.
 */
public class UserPropertyField {
  private String name = null;
  private String value = null;

  public UserPropertyField() {
  }

  /**
   * The name is the NAME parameter of a named user field, or "1" to "4" for a numbered one; either
   * part may be null.
   */
  public UserPropertyField(String inName, String inValue) {
    name = inName;
    value = inValue;
  }

  public String getName() {
    return name;
  }

  public void setName(String inName) {
    name = inName;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String inValue) {
    value = inValue;
  }
}
