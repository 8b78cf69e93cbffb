package com.peltetix.server.formats.icalendar;

import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.ObjectFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A typed view of the properties of a to-do (see BaseFieldProxy).
 */
public class VToDoFieldProxy extends BaseFieldProxy {
  /**
   * A to-do status (the STATUS value); the constants are compared by
   * identity.
   */
  public static class ToDoStatus {
    private String name;
    private String[] aliases;

    protected ToDoStatus(String inName, String[] inAliases) {
      name = inName;
      aliases = inAliases;
    }

    /** @return True if the upper-case STATUS text names this status. */
    public boolean checkStatus(String upperCaseStatus) {
      // The comparison is exact, so the caller must trim and upper-case the text first, as
      // getStatus does.
      boolean found = name.equals(upperCaseStatus);

      // With null aliases only the name matches; the loop stops at the first match.
      for (int i = 0; !found && aliases != null && i < aliases.length; i++) {
        found = aliases[i].equals(upperCaseStatus);
      }

      return found;
    }

    public String toString() {
      return name;
    }
  }

  /**
   * None of the constants has aliases, so only these exact names are recognized; X-DEFERRED and
   * X-DELEGATED are extension values.
   */
  public static final ToDoStatus TODO_STATUS_NOT_STARTED = new ToDoStatus("NEEDS-ACTION", null);
  public static final ToDoStatus TODO_STATUS_IN_PROGRESS = new ToDoStatus("IN-PROCESS", null);
  public static final ToDoStatus TODO_STATUS_COMPLETED = new ToDoStatus("COMPLETED", null);
  public static final ToDoStatus TODO_STATUS_DEFERRED = new ToDoStatus("X-DEFERRED", null);
  public static final ToDoStatus TODO_STATUS_DELEGATED = new ToDoStatus("X-DELEGATED", null);

  public static final ToDoStatus[] todoStatusTypeList = {TODO_STATUS_NOT_STARTED,
    TODO_STATUS_IN_PROGRESS, TODO_STATUS_COMPLETED, TODO_STATUS_DEFERRED, TODO_STATUS_DELEGATED};

  public VToDoFieldProxy(VToDo inToDo, ObjectFormatter inFormatter) {
    super(inToDo, inFormatter);
  }

  /** @return The status, or null if the to-do has none or an unknown one. */
  public ToDoStatus getStatus() {
    FieldValue value = baseObject.getStatus();

    // A missing or empty STATUS skips the loop and gives null. The text is normalized before
    // matching, so " completed " matches COMPLETED.
    for (int i = 0; value != null && value.hasValue() && i < todoStatusTypeList.length; i++) {
      if (todoStatusTypeList[i].checkStatus(value.toString().trim().toUpperCase())) {
        return todoStatusTypeList[i];
      }
    }

    return null;
  }

  public void setStatus(ToDoStatus status) {
    setString("STATUS", status == null ? null : status.toString());
  }

  public GregorianCalendar getDueDate() {
    return getDate("DUE");
  }

  public void setDueDate(Calendar date) {
    setDate("DUE", date);
  }

  protected GregorianCalendar getEndReference() {
    return getDueDate();
  }

  public GregorianCalendar getCompletedDate() {
    return getDate("COMPLETED");
  }

  public void setCompletedDate(Calendar date) {
    setDate("COMPLETED", date);
  }

  /** @return True if the status is COMPLETED. */
  public boolean getCompleted() {
    return getStatus() == TODO_STATUS_COMPLETED;
  }

  /** Sets the status to COMPLETED, or from COMPLETED back to NEEDS-ACTION. */
  public void setCompleted(boolean completed) {
    // Clearing only resets a COMPLETED status; other statuses, such as IN-PROCESS, are left as
    // they are.
    if (completed) {
      setStatus(TODO_STATUS_COMPLETED);
    } else if (getCompleted()) {
      setStatus(TODO_STATUS_NOT_STARTED);
    }
  }

  public Integer getPercentCompleted() {
    return getInteger("PERCENT-COMPLETE");
  }

  public void setPercentCompleted(Integer value) {
    setString("PERCENT-COMPLETE", value == null ? null : value.toString());
  }

  public Integer getActualWork() {
    return getInteger("X-PELTETIX-ACTUALWORK");
  }

  public void setActualWork(Integer value) {
    setString("X-PELTETIX-ACTUALWORK", value == null ? null : value.toString());
  }

  public Integer getTotalWork() {
    return getInteger("X-PELTETIX-TOTALWORK");
  }

  public void setTotalWork(Integer value) {
    setString("X-PELTETIX-TOTALWORK", value == null ? null : value.toString());
  }

  public Boolean getTeamTask() {
    FieldValue value = baseObject.getFieldValue("X-PELTETIX-TEAMTASK");
    // Only an absent property follows returnNulls. A present one is TRUE only for "true" in any
    // case after trimming; any other text gives FALSE.
    return value == null ? (returnNulls ? null : Boolean.FALSE) : Boolean.valueOf(value.toString().trim());
  }

  public void setTeamTask(Boolean value) {
    // Written as "TRUE" or "FALSE"; getTeamTask reads either case.
    setString("X-PELTETIX-TEAMTASK", value == null ? null : value.toString().toUpperCase());
  }

  /** @return The number held by the property; null (0 if nulls are not returned) when absent or not a number. */
  private Integer getInteger(String name) {
    FieldValue value = baseObject.getFieldValue(name);

    try {
      if (value != null && value.hasValue()) {
        return Integer.valueOf(value.toString().trim());
      }
    } catch (NumberFormatException e) {
      // Not a number: handled as a missing value.
    }

    // Text such as "abc" or "12.5" is handled the same as an absent property.
    return returnNulls ? null : Integer.valueOf(0);
  }
}
