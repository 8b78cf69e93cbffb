/*
 * Keeps a static, database-loaded cache of time zone rows, each an XCTimeZone whose code is used
 * as a Java time zone ID. The first call to getList, getDefault, getByID or getByCode loads every
 * row once, ordered by ID, into a vector and into one map keyed by both ID and code. Later calls
 * reuse these caches. Each row turns its code into a java.util.TimeZone to format its GMT offset
 * and to shift Calendar values to and from GMT.
 */
package com.peltetix.common;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCTimeZone;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

public class TimeZone extends XCTimeZone {

  /**
   * Set only after initialize returns without an exception, so a failed load is tried again on the
   * next call.
   */
  private static boolean isInitialized = false;
  
  /**
   * Each row is stored twice, under its ID and under its code, so one map serves both getByID and
   * getByCode.
   */
  private static HashMap types = new HashMap();
  private static Vector typeVector = new Vector();

  private static Logger logger = Logger.getLogger(TimeZone.class.getName());
  
  /**
   * Returns the vector built by initialize itself, not a copy.
   */
  public static Vector getList() throws DBException {

    try {
      if (!isInitialized) {
        initialize();
        
        isInitialized = true;
        
      }
    }
    catch (DBException e) {
      String errorMessage = "An error occurred while initializing the list of objects!";
      logger.error(errorMessage, e);

      throw new DBException(errorMessage, e);
    }

    return typeVector;
  }
  
  /**
   * Tries the JVM default zone's exact ID first. If the table lacks it, the method returns the
   * first cached row among the IDs sharing the default's raw offset whose zone has the same
   * daylight-saving use. It returns null when nothing matches.
   */
  public static TimeZone getDefault() throws DBException {
    try {
      if (!isInitialized) {
        initialize();
        
        isInitialized = true;
        
      }
    }
    catch (DBException e) {
      String errorMessage = "An error occurred while initializing the list of objects!";
      logger.error(errorMessage, e);

      throw new DBException(errorMessage, e);
    }
    
    java.util.TimeZone currTimeZone = java.util.TimeZone.getDefault();
    
    if (types.get(currTimeZone.getID()) != null) {
      return (TimeZone) types.get(currTimeZone.getID());
    }
    else {
      //Try to find the best match...
      
      String[] timeZoneList = java.util.TimeZone.getAvailableIDs(currTimeZone.getRawOffset());
      
      for (int x = 0; x < timeZoneList.length; x++) {
        java.util.TimeZone timeZone = java.util.TimeZone.getTimeZone(timeZoneList[x]);
        
        if (timeZone.useDaylightTime() == currTimeZone.useDaylightTime()) {
          if (types.get(timeZone.getID()) != null) {
            return (TimeZone) types.get(timeZone.getID());
          }
        }
      }
    }
    
    return null;
  }
  
  /**
   * Uses only the raw offset, so daylight saving is ignored. A zero offset gives plain "GMT".
   * Otherwise the result is the whole hours followed by the fraction as minutes: 19800000 ms is
   * 5.5 hours, giving "GMT +5:30".
   */
  public String getGMTOffsetString() {
    java.util.TimeZone currTimeZone = java.util.TimeZone.getTimeZone(getTimeZoneCode());
    
    if (currTimeZone == null) {
      return null;
    }
    
    double gmtOffset = ((double)currTimeZone.getRawOffset()) / 3600000.0;
    
    StringBuffer gmtOffsetString = new StringBuffer("GMT");
    
    if (gmtOffset != 0) {
      gmtOffsetString.append(" ");

      if (gmtOffset > 0) {
        gmtOffsetString.append("+");
      }
      
      // The int cast truncates toward zero, so -3.5 becomes -3. The checks below therefore test
      // the fraction from either side: -3.5 + 0.5 equals -3, giving "GMT -3:30". Fractions other
      // than quarter hours print ":00".
      gmtOffsetString.append((int)gmtOffset);
      gmtOffsetString.append(":");
      
      if (gmtOffset - 0.5 == (int)gmtOffset ||
          gmtOffset + 0.5 == (int)gmtOffset) {
        gmtOffsetString.append("30");
      }
      else if (gmtOffset - 0.25 == (int)gmtOffset ||
               gmtOffset + 0.25 == (int)gmtOffset) {
        gmtOffsetString.append("15");
      }
      else if (gmtOffset - 0.75 == (int)gmtOffset ||
               gmtOffset + 0.75 == (int)gmtOffset) {
          gmtOffsetString.append("45");
      }
      else {
        gmtOffsetString.append("00");
      }
    }
    
    return gmtOffsetString.toString();
  }
  
  /**
   * A code the JDK does not recognise yields the GMT zone.
   */
  public java.util.TimeZone getTimeZone() {
    return java.util.TimeZone.getTimeZone(getTimeZoneCode());
  }
  
  public void offsetTimeToGMT(Calendar timeValue) {
    offsetTimeToGMT(getTimeZone(), timeValue);
  }
  
  public void offsetTimeFromGMT(Calendar timeValue) {
    offsetTimeFromGMT(getTimeZone(), timeValue);
  }
  
  /**
   * Adds the zone offset at the given date and time of day, so a time in GMT-5 gains -5 hours.
   */
  public static void offsetTimeToGMT(java.util.TimeZone timeZone, Calendar timeValue) {
    // getOffset reads the calendar's own date and time-of-day fields, so the offset includes any
    // daylight saving in effect on that date.
    int offset = timeZone.getOffset(timeValue.get(Calendar.ERA), timeValue.get(Calendar.YEAR), timeValue.get(Calendar.MONTH), timeValue.get(Calendar.DAY_OF_MONTH), timeValue.get(Calendar.DAY_OF_WEEK), getMillisecondOfDay(timeValue));
    timeValue.add(Calendar.MILLISECOND, offset);
  }
  
  public static void offsetTimeFromGMT(java.util.TimeZone timeZone, Calendar timeValue) {
    int offset = timeZone.getOffset(timeValue.get(Calendar.ERA), timeValue.get(Calendar.YEAR), timeValue.get(Calendar.MONTH), timeValue.get(Calendar.DAY_OF_MONTH), timeValue.get(Calendar.DAY_OF_WEEK), getMillisecondOfDay(timeValue));
    // Subtracting reverses the direction: in a GMT-5 zone the time gains 5 hours.
    timeValue.add(Calendar.MILLISECOND, -1 * offset);
  }
  
  private static int getMillisecondOfDay(Calendar timeValue) {
    // For example, 01:02:03.004 gives ((1*60+2)*60+3)*1000+4 = 3723004.
    return ((timeValue.get(Calendar.HOUR_OF_DAY) * 60 + timeValue.get(Calendar.MINUTE)) * 60 +
            timeValue.get(Calendar.SECOND)) * 1000 + timeValue.get(Calendar.MILLISECOND);
  }
  
  /**
   * Unlike getDefault, an ID not in the cache throws DBException rather than returning null.
   */
  public static TimeZone getByID(Long typeID) throws DBException {
    try {
      if (!isInitialized) {
        initialize();
        
        isInitialized = true;
        
      }
    }
    catch (DBException e) {
      String errorMessage = "An error occurred while initializing the list of objects!";
      logger.error(errorMessage, e);

      throw new DBException(errorMessage, e);
    }
    
    if (types.get(typeID) == null) {
      throw new DBException("Could not retrieve the item with ID: " + typeID);
    }
    
    return (TimeZone) types.get(typeID);
    
  }
  
  /**
   * The same lookup keyed by code, where a miss also throws DBException.
   */
  public static TimeZone getByCode(String typeCode) throws DBException {
    try {
      if (!isInitialized) {
        initialize();
        
        isInitialized = true;
        
      }
    }
    catch (DBException e) {
      String errorMessage = "An error occurred while initializing the list of objects!";
      logger.error(errorMessage, e);

      throw new DBException(errorMessage, e);
    }
    
    TimeZone retTimeZone = (TimeZone) types.get(typeCode);
    
    if (retTimeZone == null) {
      throw new DBException("Could not retrieve the time zone with code: " + typeCode);
    }
    
    return retTimeZone;
  }
  
  /**
   * Runs one query with an empty TimeZone as the template, ordered by xc_time_zone_id, so getList
   * returns rows in ID order.
   */
  private static void initialize() throws DBException {
    IDBConnection dbConnection = XCDatabaseManager.getConnection();
    
    TimeZone queryType = new TimeZone();
    queryType.setOrderByClause("ORDER BY xc_time_zone_id");

    Vector typeList = dbConnection.executeQuery(queryType);
    // The query's vector becomes the cache itself, replacing the empty one set at class load.
    typeVector = typeList;
    // Each time zone is reachable both by its ID and by its code
    for (int x = 0; x < typeList.size(); x++) {
      TimeZone currType = (TimeZone)typeList.elementAt(x);
      
      types.put(currType.getXCTimeZoneID(), currType);
      types.put(currType.getTimeZoneCode(), currType);

    }
  }
}
