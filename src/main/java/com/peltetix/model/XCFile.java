/*
 * Extends the generated file record and exposes its company-user column under the company ID
 * accessor names.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_FILE;

public class XCFile extends XC_FILE
{

    public XCFile() {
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
