package com.peltetix.server.formats.vcard.types;

import com.peltetix.server.DistributionListMember;
import com.peltetix.server.formats.AbstractFieldValue;

/**
 * A member of a distribution list: its e-mail address is the value, its
 * display name (CN) and the local guid of its contact (X-PELTETIX-GUID)
 * are parameters.
 */
public class DistributionListMemberValue extends AbstractFieldValue implements DistributionListMember {
  private String emailAddress = null;

  public DistributionListMemberValue() {
  }

  /**
   * The guid and the display name are kept in the parameter map under X-PELTETIX-GUID and CN, not
   * in fields, so they are read and written wherever the parameters are; only the e-mail address
   * is a field.
   */
  public String getGuid() {
    return (String)getParameters().get("X-PELTETIX-GUID");
  }

  public void setGuid(String guid) {
    getParameters().put("X-PELTETIX-GUID", guid);
  }

  public String getDisplayName() {
    return (String)getParameters().get("CN");
  }

  public void setDisplayName(String displayName) {
    getParameters().put("CN", displayName);
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String inEmailAddress) {
    emailAddress = inEmailAddress;
  }

  /**
   * A display name alone is enough to count as a value; a guid alone is not.
   */
  public boolean hasValue() {
    return isSet(emailAddress) || isSet(getDisplayName());
  }
}
