package com.peltetix.server.formats;

import com.peltetix.server.formats.encoders.EncodingException;

import java.util.Calendar;

/**
 * Writes objects and their fields in one text format and converts single values.
 */
public interface ObjectFormatter {
  /**
   * In AbstractFormat this is the four-argument form with includeIfNull false.
   */
  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException;

  public void format(String fieldName, FieldValue fieldValue, StringBuffer appendTo, boolean includeIfNull)
    throws UnsupportedObjectException, EncodingException;

  /**
   * AbstractFormat accepts only VAbstractObject instances here and throws
   * UnsupportedObjectException for anything else.
   */
  public void format(VObject object, StringBuffer appendTo)
    throws UnsupportedObjectException, EncodingException;

  /** @return The value as text, encoded with the format's encoder. */
  public String getFieldValueString(FieldValue value)
    throws UnsupportedObjectException, EncodingException;

  /** @return The date held by the value, or null if it holds none. */
  public Calendar getFieldValueDate(FieldValue value);
}
