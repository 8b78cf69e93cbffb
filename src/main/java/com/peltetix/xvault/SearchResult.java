/*
 * Tracks the progress and outcome of one search that is split into a fixed number of tasks.
 * updateStatus records the current zero-based task and its own percent, derives the overall
 * percent and refreshes lastModified. Success means only that a results Vector has been set.
 */
package com.peltetix.xvault;

import com.ralrarex.logging.Logger;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class SearchResult
{
  private static final Logger logger = Logger.getLogger(SearchResult.class.getName());
  private Calendar lastModified = null;
  private boolean complete = false;
  private int percentComplete = 0;
  private int currentTaskNumber = 0;
  private double taskComplete = 0;
  private String taskDescription = "Beginning search...";
  private int numberOfTasks = 0;
  private Vector searchResults = null;
  private String errorMessage = null;

  public SearchResult(int numTasks)
  {
    // The timestamp starts at construction and is moved forward by every updateStatus call.
    lastModified = new GregorianCalendar();
    numberOfTasks = numTasks;
  }

  public boolean getComplete()
  {
    return complete;
  }

  public Vector getSearchResults()
  {
    return searchResults;
  }

  public void setSearchResults(Vector inValue)
  {
    searchResults = inValue;
  }

  public Calendar getLastModified()
  {
    return lastModified;
  }

  public void setComplete(boolean inValue)
  {
    complete = inValue;
  }

  public int getPercentComplete()
  {
    return percentComplete;
  }

  public String getStatusMessage()
  {
    return taskDescription;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public void setErrorMessage(String inValue)
  {
    errorMessage = inValue;
  }

  /**
   * An empty Vector still counts as success; only a null Vector does not.
   */
  public boolean getWasSuccessful()
  {
    return searchResults != null;
  }

  public void updateStatus(int taskNumber, String description, double percentComplete)
  {
    currentTaskNumber = taskNumber;
    taskComplete = percentComplete;
    taskDescription = description;
    updatePercentComplete();
    lastModified = new GregorianCalendar();
  }

  /**
   * With 3 tasks, task 1 at 50%: each task is worth 1/3, the task share is 1/3 × 50 = 16.67, the
   * offset is 1/3 × 1 = 0.333, and (0.333 + 0.1667) × 100 rounds to 50. With task 2 at 100%, 0.667
   * + 0.333 gives exactly 100.
   */
  private void updatePercentComplete()
  {
    // currentTaskNumber is 0 based...
    double startValue = 1.0 / numberOfTasks;

    double taskPercent = startValue * taskComplete;
    startValue *= new Double(currentTaskNumber).doubleValue();

    // Rounded, so that thirds add up to 100 at the end of the last task
    percentComplete = (int) Math.round((startValue + (taskPercent / 100.0)) * 100.0);
  }
}
