package com.peltetix.server.formats;

import java.util.LinkedHashMap;

/**
 * The parameters of a property line, kept in the order they were read.
 */
public class FieldParameters extends LinkedHashMap {
  /**
   * Keys must be upper case, because the formats look parameters up as "VALUE", "TZID" and so on.
   */
  public FieldParameters() {
    super();
  }
}
