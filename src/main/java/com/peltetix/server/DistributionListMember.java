package com.peltetix.server;

/**
 * One member of a contact distribution list.
 */
public interface DistributionListMember {
  /** @return The local guid of the member's contact, or null if it has none. */
  public String getGuid();

  /**
   * Sets the local guid of the member's contact; null means the contact has none.
   */
  public void setGuid(String guid);

  public String getDisplayName();

  public String getEmailAddress();
}
