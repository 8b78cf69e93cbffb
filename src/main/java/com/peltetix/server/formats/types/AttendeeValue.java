package com.peltetix.server.formats.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * An attendee or organizer: the e-mail address (MAILTO:), the display
 * name (CN) and the role (REQ-PARTICIPANT, OPT-PARTICIPANT, NON-PARTICIPANT).
 */
public class AttendeeValue extends AbstractFieldValue {
  private String emailAddress = null;
  private String displayName = null;
  private String role = null;

  public AttendeeValue() {
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String inEmailAddress) {
    emailAddress = inEmailAddress;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String inDisplayName) {
    displayName = inDisplayName;
  }

  public String getRole() {
    return role;
  }

  public void setRole(String inRole) {
    role = inRole;
  }

  public boolean hasValue() {
    // The role alone does not count as a value; an attendee with only a role is left out, or
    // written as an empty element, by XCalFormat.format.
    return isSet(emailAddress) || isSet(displayName);
  }
}
