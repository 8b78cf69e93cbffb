/*
 * Holds one search's parameters: a name query, a content query, an optional date range and a
 * comma-separated folder ID list. Each instance takes its request ID from a shared static counter
 * when it is constructed.
 */
package com.peltetix.xvault;

import java.util.GregorianCalendar;

public class SearchRequest
{
  private String nameQuery = null;
  private String containsQuery = null;
  private GregorianCalendar startDate = null;
  private GregorianCalendar endDate = null;
  private int requestID = -1;
  private String folderIDListString = null;

  // request ID should be unique across all active requests
  private static int nextRequestID = 1;

  public SearchRequest()
  {
    requestID = getNextRequestID();
  }

  /**
   * The method is synchronized on the class, so constructors running on different threads never
   * read the same value. The counter starts at 1, so the first request gets 1 and the next gets 2.
   * As an int, it wraps to negative values after Integer.MAX_VALUE.
   */
  private synchronized static int getNextRequestID()
  {
    return nextRequestID++;
  }

  public int getRequestID()
  {
    return requestID;
  }

  public void setNameQuery(String inValue)
  {
    nameQuery = inValue;
  }

  public String getNameQuery()
  {
    return nameQuery;
  }

  public void setContainsQuery(String inValue)
  {
    containsQuery = inValue;
  }

  public String getContainsQuery()
  {
    return containsQuery;
  }

  public void setStartDate(GregorianCalendar inValue)
  {
    startDate = inValue;
  }

  public GregorianCalendar getStartDate()
  {
    return startDate;
  }

  public GregorianCalendar getEndDate()
  {
    return endDate;
  }

  public void setEndDate(GregorianCalendar inValue)
  {
    endDate = inValue;
  }

  public void setFolderIDList(String inValue)
  {
    folderIDListString = inValue;
  }

  public String getFolderIDList()
  {
    return folderIDListString;
  }
}
