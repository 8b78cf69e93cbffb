package com.peltetix.common;

import com.peltetix.XCException;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats dates and times for a user in the user's time zone and locale.
 */
public interface XCDateFormatter {

  /**
   * Each format method applies the user's time zone and locale, as returned by the two getters
   * below.
   */
  public String formatDate(Calendar inDate);

  public String formatTime(Calendar inDate);

  public String formatDateTime(Calendar inDate);

  /**
   * Returns the name of the weekday (a Calendar.DAY_OF_WEEK value), abbreviated or in full.
   */
  public String formatWeekday(boolean abbreviated, int weekdayValue);

  /**
   * The only method here that may throw XCException.
   */
  public TimeZone getUserTimeZone() throws XCException;

  public Locale getUserLocale();
}
