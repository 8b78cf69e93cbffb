package com.peltetix.server.formats.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * The trigger of an alarm given as a duration (such as -PT15M) relative
 * to the START or END of its event or to-do.  A trigger at an absolute time
 * is read as a DateValue.
 */
public class TriggerValue extends AbstractFieldValue {
  private String duration = null;
  /**
   * START by default, so a trigger without RELATED is relative to the start; XCalFormat always
   * writes RELATED.
   */
  private String relatedProperty = "START";

  public TriggerValue() {
  }

  public boolean hasDurationValue() {
    return isSet(duration);
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String inDuration) {
    duration = inDuration;
  }

  /** @return "START" or "END". */
  public String getRelatedProperty() {
    return relatedProperty;
  }

  public void setRelatedProperty(String inRelatedProperty) {
    relatedProperty = inRelatedProperty;
  }

  public boolean hasValue() {
    // Only the duration counts; a related property on its own makes no value.
    return hasDurationValue();
  }
}
