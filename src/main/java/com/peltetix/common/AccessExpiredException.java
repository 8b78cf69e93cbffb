/*
 * An XCException that also carries the XCAspCompany involved and a flag for whether the user is
 * that company's administrator, both read back through getters.
 */
package com.peltetix.common;

import com.peltetix.XCException;
import com.peltetix.model.XCAspCompany;

public class AccessExpiredException extends XCException  {
  
  /**
   * Stays null unless the constructor is given a company.
   */
  private XCAspCompany company = null;
  private boolean isAdministrator = false;
  
  public AccessExpiredException(String message, XCAspCompany aspCompany, boolean isCompanyAdministrator) {
    super(message);
    this.company = aspCompany;
    this.isAdministrator = isCompanyAdministrator;
  }
  
  public XCAspCompany getAspCompany() {
      return this.company;
  }
  
  public boolean getIsCompanyAdministrator() {
      return this.isAdministrator;
  }
  
}
