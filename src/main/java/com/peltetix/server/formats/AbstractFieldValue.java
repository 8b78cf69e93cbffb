package com.peltetix.server.formats;

import java.util.Map;

/**
 * Holds the parameter map shared by every field value type.
 */
public abstract class AbstractFieldValue implements FieldValue {
  private Map parameters = new FieldParameters();

  public Map getParameters() {
    return parameters;
  }

  public void setParameters(Map inParameters) {
    // Null becomes a fresh empty map, so getParameters never returns null.
    parameters = (inParameters == null ? new FieldParameters() : inParameters);
  }

  /** @return True if the string holds at least one character. */
  protected static boolean isSet(String value) {
    return value != null && value.length() > 0;
  }
}
