/*
 * Holds the five parts of a personal name plus initials, each null until set; getFullName joins
 * the name parts for display and hasValue tells whether anything was set.
 */
package com.peltetix.server.formats.vcard.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * The name of a contact (N: last, first, middle, prefix, suffix) and its initials.
 */
public class NameValue extends AbstractFieldValue {
  private String first = null;
  private String middle = null;
  private String last = null;
  private String prefix = null;
  private String suffix = null;
  private String initials = null;

  public NameValue() {
  }

  public String getFirst() {
    return first;
  }

  public void setFirst(String inValue) {
    first = inValue;
  }

  public String getMiddle() {
    return middle;
  }

  public void setMiddle(String inValue) {
    middle = inValue;
  }

  public String getLast() {
    return last;
  }

  public void setLast(String inValue) {
    last = inValue;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String inValue) {
    prefix = inValue;
  }

  public String getSuffix() {
    return suffix;
  }

  public void setSuffix(String inValue) {
    suffix = inValue;
  }

  public String getInitials() {
    return initials;
  }

  public void setInitials(String inValue) {
    initials = inValue;
  }

  /** @return The name parts (prefix, first, middle, last, suffix) joined with spaces. */
  public String getFullName() {
    String[] parts = {prefix, first, middle, last, suffix};
    StringBuffer fullName = new StringBuffer();

    for (int i = 0; i < parts.length; i++) {
      // Parts are taken in prefix-to-suffix order; a part counts only if isSet accepts it and it
      // is not blank once trimmed, and a space is added only after earlier text. Prefix "Dr.",
      // first " Ann ", middle "  " and last "Lee" give "Dr. Ann Lee" when isSet accepts them.
      if (isSet(parts[i]) && parts[i].trim().length() > 0) {
        fullName.append(fullName.length() > 0 ? " " : "").append(parts[i].trim());
      }
    }

    return fullName.toString();
  }

  public boolean hasValue() {
    // Initials count here even though getFullName leaves them out.
    return isSet(first) || isSet(middle) || isSet(last) || isSet(prefix) || isSet(suffix) || isSet(initials);
  }
}
