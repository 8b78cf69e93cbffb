package com.peltetix.server;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A recurrence rule (the RRULE of RFC 2445): the frequency (1 daily,
 * 2 weekly, 3 monthly, 4 yearly), the interval, the end given by a count
 * or an until date, and the weekdays (Calendar.SUNDAY..SATURDAY), days of
 * the month (1..31), months (0..11) and set position it is limited to.
 */
public class RecurrenceRule {
  /** The occurrence count of a rule that has no COUNT. */
  private static final int NO_OCCURRENCE_COUNT = -993;

  /**
   * The order matters: frequencyType is the index here plus 1 (DAILY 1 .. YEARLY 4), and toString
   * maps it back the same way.
   */
  private static final String[] FREQUENCIES = {"DAILY", "WEEKLY", "MONTHLY", "YEARLY"};
  /**
   * The index plus 1 equals the Calendar constant: "SU" is 1 (SUNDAY) and "SA" is 7 (SATURDAY).
   */
  private static final String[] WEEKDAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

  /** The number of days an end date is searched for (about 300 years). */
  private static final int MAX_DAYS = 110000;

  private int frequencyType = 0;
  private int interval = 1;
  private int setPosition = 0;
  private int occurrenceCount = NO_OCCURRENCE_COUNT;
  private Calendar untilDate = null;
  private Map weekdayMap = new HashMap();
  private Map monthDayMap = new HashMap();
  private Map monthMap = new HashMap();

  public RecurrenceRule() {
  }

  /**
   * Reads the rule from its RRULE text, e.g. FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;COUNT=10.
   *
   * @exception ParseException If the frequency is missing or not supported or a part is malformed.
   */
  public RecurrenceRule(String rule) throws ParseException {
    StringTokenizer tokenizer = new StringTokenizer(rule, ";");

    try {
      while (tokenizer.hasMoreTokens()) {
        String part = tokenizer.nextToken().trim();
        int equalsIndex = part.indexOf('=');
        String name = (equalsIndex == -1 ? part : part.substring(0, equalsIndex)).toUpperCase();
        // Names and values are upper-cased, so "freq=weekly" is accepted. A part without '=' gets
        // an empty value, and unknown names are skipped.
        String value = (equalsIndex == -1 ? "" : part.substring(equalsIndex + 1)).toUpperCase();

        if (name.equals("FREQ")) {
          // An unknown frequency gives -1 + 1 = 0, which is rejected after all parts are read.
          frequencyType = indexOf(FREQUENCIES, value) + 1;
        } else if (name.equals("INTERVAL")) {
          // INTERVAL is not range-checked here. A value of 0 or less acts as 1 when matching and
          // is written as 1 by toString.
          interval = Integer.parseInt(value);
        } else if (name.equals("COUNT")) {
          occurrenceCount = Integer.parseInt(value);
        } else if (name.equals("UNTIL")) {
          untilDate = parseDate(value);
        } else if (name.equals("BYSETPOS")) {
          setPosition = Integer.parseInt(value);
        } else if (name.equals("BYDAY")) {
          for (StringTokenizer days = new StringTokenizer(value, ","); days.hasMoreTokens(); ) {
            String day = days.nextToken().trim();
            // The last two characters name the day and anything before them is the set position:
            // "-1FR" gives "FR" and -1, "+2MO" gives "MO" and 2.
            int weekday = indexOf(WEEKDAYS, day.substring(Math.max(day.length() - 2, 0))) + 1;

            if (weekday == 0) {
              throw new ParseException("Invalid weekday in rule: " + rule, 0);
            } else if (day.length() > 2 && setPosition == 0) {
              // Only the first prefixed day sets the position, and only if BYSETPOS was not read
              // earlier. A BYSETPOS that comes later overrides it.
              setPosition = Integer.parseInt(day.substring(0, day.length() - 2).replace("+", ""));
            }

            weekdayMap.put(Integer.valueOf(weekday), Boolean.TRUE);
          }
        } else if (name.equals("BYMONTHDAY") || name.equals("BYMONTH")) {
          for (StringTokenizer numbers = new StringTokenizer(value, ","); numbers.hasMoreTokens(); ) {
            int number = Integer.parseInt(numbers.nextToken().trim());

            if (name.equals("BYMONTH")) {
              // Months are stored 0-based to match Calendar.MONTH: BYMONTH=1 is kept as 0.
              // toString adds the 1 back.
              monthMap.put(Integer.valueOf(number - 1), Boolean.TRUE);
            } else {
              // Negative month days count from the month's end and are resolved in isMonthDay.
              monthDayMap.put(Integer.valueOf(number), Boolean.TRUE);
            }
          }
        }
      }
    } catch (NumberFormatException e) {
      throw new ParseException("Invalid number in recurrence rule: " + rule, 0);
    }

    // FREQ may appear anywhere in the text, so its presence is checked only after every part is
    // read.
    if (frequencyType == 0) {
      throw new ParseException("Missing or unsupported frequency in recurrence rule: " + rule, 0);
    }
  }

  public int getFrequencyType() {
    return frequencyType;
  }

  public void setFrequencyType(int inFrequencyType) {
    frequencyType = inFrequencyType;
  }

  public int getInterval() {
    return interval;
  }

  public void setInterval(int inInterval) {
    interval = inInterval;
  }

  public int getSetPosition() {
    return setPosition;
  }

  public void setSetPosition(int inSetPosition) {
    setPosition = inSetPosition;
  }

  /** @return The number of occurrences, or -993 if the rule has no count. */
  public int getOccurrenceCount() {
    return occurrenceCount;
  }

  public void setOccurrenceCount(int inOccurrenceCount) {
    occurrenceCount = inOccurrenceCount;
  }

  public Calendar getUntilDate() {
    return untilDate;
  }

  public void setUntilDate(Calendar inUntilDate) {
    untilDate = inUntilDate;
  }

  public Map getWeekdayMap() {
    return weekdayMap;
  }

  public void setWeekdayMap(Map inMap) {
    // A null map becomes an empty one, so the isEmpty checks in matching stay valid. Only keys
    // mapped to Boolean.TRUE count.
    weekdayMap = (inMap == null ? new HashMap() : inMap);
  }

  public Map getMonthDayMap() {
    return monthDayMap;
  }

  public void setMonthDayMap(Map inMap) {
    monthDayMap = (inMap == null ? new HashMap() : inMap);
  }

  public Map getMonthMap() {
    return monthMap;
  }

  public void setMonthMap(Map inMap) {
    monthMap = (inMap == null ? new HashMap() : inMap);
  }

  /**
   * Finds the last occurrence of a recurrence starting at the given date
   * (the start is the first occurrence).
   *
   * @return The start of the last occurrence, or null if the rule has
   * neither a count nor an until date.
   */
  public GregorianCalendar getRecurringEndDate(Calendar startDate) {
    if (untilDate == null && occurrenceCount == NO_OCCURRENCE_COUNT) {
      return null;
    }

    // The walk uses a copy in the start's zone, so startDate itself is never moved.
    GregorianCalendar day = new GregorianCalendar(startDate.getTimeZone());
    day.setTime(startDate.getTime());
    GregorianCalendar lastOccurrence = null;
    int count = 0;

    // The search stops after MAX_DAYS days or once a day passes untilDate. If the count is not
    // reached by then, the last occurrence found is returned.
    for (int i = 0; i < MAX_DAYS && (untilDate == null || !day.after(untilDate)); i++) {
      // The start always counts as the first occurrence, even if it does not match the rule.
      if (i == 0 || isOccurrence(day, startDate)) {
        lastOccurrence = (GregorianCalendar)day.clone();

        // With COUNT=1, or a count of 0 or less, the start itself is returned.
        if (++count >= occurrenceCount && occurrenceCount != NO_OCCURRENCE_COUNT) {
          break;
        }
      }

      day.add(Calendar.DATE, 1);
    }

    return lastOccurrence;
  }

  /** @return The RRULE text of this rule. */
  public String toString() {
    StringBuffer rule = new StringBuffer("FREQ=");
    // An out-of-range frequency is written as DAILY.
    rule.append(frequencyType >= 1 && frequencyType <= 4 ? FREQUENCIES[frequencyType - 1] : "DAILY");
    rule.append(";INTERVAL=").append(Math.max(interval, 1));
    appendList(rule, "BYDAY", weekdayMap, 0);
    appendList(rule, "BYMONTHDAY", monthDayMap, 0);
    appendList(rule, "BYMONTH", monthMap, 1);

    if (setPosition != 0) {
      rule.append(";BYSETPOS=").append(setPosition);
    }

    if (untilDate != null) {
      // UNTIL is always written as a UTC date-time, even when it was read as a date alone.
      rule.append(";UNTIL=").append(IcalDateFormat.getDate(untilDate, true));
    }

    if (occurrenceCount != NO_OCCURRENCE_COUNT) {
      rule.append(";COUNT=").append(occurrenceCount);
    }

    return rule.toString();
  }

  /** Appends the keys flagged true, sorted; weekdays as SU..SA. */
  private void appendList(StringBuffer rule, String name, Map map, int offset) {
    TreeSet keys = new TreeSet();

    for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
      Object key = iter.next();

      if (Boolean.TRUE.equals(map.get(key))) {
        keys.add(key);
      }
    }

    for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
      int key = ((Integer)iter.next()).intValue();
      // The name goes before the first value only; later values are joined with commas, as in
      // ";BYDAY=MO,WE".
      rule.append(rule.indexOf(";" + name + "=") == -1 ? ";" + name + "=" : ",");
      // (key + 6) % 7 maps Calendar 1..7 to index 0..6: SUNDAY 1 gives "SU", SATURDAY 7 gives
      // "SA".
      rule.append(name.equals("BYDAY") ? WEEKDAYS[(key + 6) % 7] : String.valueOf(key + offset));
    }
  }

  /** @return True if the day (with the start's time) is an occurrence. */
  private boolean isOccurrence(Calendar day, Calendar start) {
    // Days are counted by calendar date, so a daylight-saving shift cannot move the count.
    long days = epochDay(day) - epochDay(start);
    int months = (day.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 +
      day.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    int step = Math.max(interval, 1);

    switch (frequencyType) {
      case 1:
        return days % step == 0 && (weekdayMap.isEmpty() || isSet(weekdayMap, day.get(Calendar.DAY_OF_WEEK)));
      case 2:
        // Weeks begin on Sunday. For a Wednesday start (4), days 0..3 (Wed..Sat) fall in week 0
        // and day 4, the next Sunday, begins week 1.
        long weeks = (days + start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) / 7;
        return weeks % step == 0 && (weekdayMap.isEmpty() ?
          day.get(Calendar.DAY_OF_WEEK) == start.get(Calendar.DAY_OF_WEEK) :
          isSet(weekdayMap, day.get(Calendar.DAY_OF_WEEK)));
      case 3:
        return months % step == 0 && isMonthDay(day, start);
      case 4:
        return (day.get(Calendar.YEAR) - start.get(Calendar.YEAR)) % step == 0 && (monthMap.isEmpty() ?
          day.get(Calendar.MONTH) == start.get(Calendar.MONTH) :
          isSet(monthMap, day.get(Calendar.MONTH))) && isMonthDay(day, start);
      default:
        return false;
    }
  }

  /** @return True if the day of the month matches the day rules of this rule. */
  private boolean isMonthDay(Calendar day, Calendar start) {
    int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
    int lastDay = day.getActualMaximum(Calendar.DAY_OF_MONTH);

    if (!monthDayMap.isEmpty()) {
      // dayOfMonth - lastDay - 1 turns the 31st of a 31-day month into -1, matching BYMONTHDAY=-1.
      return isSet(monthDayMap, dayOfMonth) || isSet(monthDayMap, dayOfMonth - lastDay - 1);
    } else if (weekdayMap.isEmpty()) {
      // With no day rules the start's day of month must match, so a start on the 31st skips every
      // shorter month.
      return dayOfMonth == start.get(Calendar.DAY_OF_MONTH);
    } else if (!isSet(weekdayMap, day.get(Calendar.DAY_OF_WEEK))) {
      return false;
    } else if (setPosition == 0) {
      return true;
    }

    // The matching days of the month, to pick the one at the set position.
    Vector matchingDays = new Vector();
    // The loop moves a clone, so the day under test is not changed.
    Calendar monthDay = (Calendar)day.clone();

    for (int i = 1; i <= lastDay; i++) {
      monthDay.set(Calendar.DAY_OF_MONTH, i);

      if (isSet(weekdayMap, monthDay.get(Calendar.DAY_OF_WEEK))) {
        matchingDays.add(Integer.valueOf(i));
      }
    }

    // Positive positions count from the front and negative ones from the end. With Fridays on 3,
    // 10, 17, 24 and 31, position 2 picks the 10th and -1 picks the 31st.
    int index = (setPosition > 0 ? setPosition - 1 : matchingDays.size() + setPosition);
    return index >= 0 && index < matchingDays.size() &&
      ((Integer)matchingDays.elementAt(index)).intValue() == dayOfMonth;
  }

  private static boolean isSet(Map map, int key) {
    return Boolean.TRUE.equals(map.get(Integer.valueOf(key)));
  }

  private static long epochDay(Calendar date) {
    return LocalDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
      date.get(Calendar.DAY_OF_MONTH)).toEpochDay();
  }

  private static int indexOf(String[] list, String value) {
    for (int i = 0; i < list.length; i++) {
      if (list[i].equals(value)) {
        return i;
      }
    }

    return -1;
  }

  /** Reads an UNTIL value: a date, a local date-time or a UTC date-time. */
  private static Calendar parseDate(String value) throws ParseException {
    Calendar date = IcalDateFormat.getDate(value);

    // A date alone ends the recurrence at the end of that day.
    if (value.length() == 8) {
      date.add(Calendar.DATE, 1);
      date.add(Calendar.SECOND, -1);
    }

    return date;
  }
}
