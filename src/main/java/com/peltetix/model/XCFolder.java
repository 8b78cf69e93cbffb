/*
 * Extends the generated folder record and exposes its company-user column under the company ID
 * accessor names.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_FOLDER;

public class XCFolder extends XC_FOLDER
{

    public XCFolder() {
    }

      public Long getCompanyID()
      {
          return getXCCompanyUserID();
      }

      public void setCompanyID(Long inValue)
      {
          setXCCompanyUserID(inValue);
      }

}
