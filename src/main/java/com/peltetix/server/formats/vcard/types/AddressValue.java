/*
 * Holds the seven parts of a postal address as separate strings, each null until its setter is
 * called; the getters and setters only store and return them, with no checks or trimming.
 */
package com.peltetix.server.formats.vcard.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * A postal address (ADR: post office box, street in two lines, city, state, postal code, country).
 */
public class AddressValue extends AbstractFieldValue {
  private String poBox = null;
  private String street1 = null;
  private String street2 = null;
  private String city = null;
  private String state = null;
  private String postalCode = null;
  private String country = null;

  public AddressValue() {
  }

  public String getPoBox() {
    return poBox;
  }

  public void setPoBox(String inValue) {
    poBox = inValue;
  }

  public String getStreet1() {
    return street1;
  }

  public void setStreet1(String inValue) {
    street1 = inValue;
  }

  public String getStreet2() {
    return street2;
  }

  public void setStreet2(String inValue) {
    street2 = inValue;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String inValue) {
    city = inValue;
  }

  public String getState() {
    return state;
  }

  public void setState(String inValue) {
    state = inValue;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String inValue) {
    postalCode = inValue;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String inValue) {
    country = inValue;
  }

  /**
   * True when any one of the seven parts passes the inherited isSet check, so an address holding
   * only a country still counts as having a value while the other getters return null.
   */
  public boolean hasValue() {
    return isSet(poBox) || isSet(street1) || isSet(street2) || isSet(city) || isSet(state) || isSet(postalCode) || isSet(country);
  }
}
