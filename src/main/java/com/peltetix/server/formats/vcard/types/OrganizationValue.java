/*
 * Holds an organization's name, unit and office as separate strings, each null until set; hasValue
 * is true as soon as any one of the three passes the inherited isSet check.
 */
package com.peltetix.server.formats.vcard.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * An organization (ORG: name, unit, office).
 */
public class OrganizationValue extends AbstractFieldValue {
  private String name = null;
  private String unit = null;
  private String office = null;

  public OrganizationValue() {
  }

  public String getName() {
    return name;
  }

  public void setName(String inValue) {
    name = inValue;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String inValue) {
    unit = inValue;
  }

  public String getOffice() {
    return office;
  }

  public void setOffice(String inValue) {
    office = inValue;
  }

  public boolean hasValue() {
    return isSet(name) || isSet(unit) || isSet(office);
  }
}
