package com.peltetix.server.formats;

import java.util.Map;

/**
 * The value of a property together with its parameters (TZID, VALUE, TYPE, PREF ...).
 */
public interface FieldValue {
  /** @return False if the value is empty; empty values are not written. */
  public boolean hasValue();

  /** @return The mutable parameter map (name to value); never null. */
  public Map getParameters();

  /**
   * Implementations must keep getParameters non-null; AbstractFieldValue turns null into an empty
   * map.
   */
  public void setParameters(Map parameters);
}
