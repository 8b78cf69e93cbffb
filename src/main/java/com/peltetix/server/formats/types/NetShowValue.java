/*
 * Wraps one NetShow URL as a field value; hasValue depends on the URL alone, through the inherited
 * isSet check.
 */
package com.peltetix.server.formats.types;

import com.peltetix.server.formats.AbstractFieldValue;

/**
 * The NetShow URL of an online meeting.
 */
public class NetShowValue extends AbstractFieldValue {
  private String url = null;

  public NetShowValue() {
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String inUrl) {
    url = inUrl;
  }

  public boolean hasValue() {
    return isSet(url);
  }
}
