/*
 * Maps one row of the xc_web_task table onto typed fields whose setters each raise a per-column
 * change flag. The static fieldList, fieldTypeList and setterFieldTypeList arrays are parallel:
 * index i names a column, its stored type and the type its setter takes, and the same i is that
 * column's slot in fieldChangedList. populateFromHashMap feeds map entries through the setters,
 * and validate reports missing or overlong values through handleValidationError before returning
 * whether any errors exist. Date columns are held as java.sql.Timestamp but cross the public API
 * as GregorianCalendar.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_WEB_TASK extends AbstractModel
{
  private static String tableName = "xc_web_task";

  /**
   * Every column field starts null; the date getters return null for it, and validate reports null
   * as missing for the required columns.
   */
  private Long xc_web_task_id = null;
  private Long xc_task_id = null;
  private Long xc_user_id = null;
  private Long created_by_user_id = null;
  private String guid = null;
  private String subject = null;
  private Timestamp due_date = null;
  private Timestamp start_date = null;
  private Timestamp completed_date = null;
  private Long priority = null;
  private String status = null;
  private Long percent_complete = null;
  private Long private_flag = null;
  private Long marked_private_by_user_id = null;
  private Long deleted_flag = null;
  private Timestamp system_modification_date = null;

  /**
   * The order here fixes each column's index, which must match the hard-coded indices in
   * populateFromHashMap and in each setter's fieldChangedList slot.
   */
  private static final String[] fieldList =
   {"xc_web_task_id","xc_task_id","xc_user_id","created_by_user_id","guid","subject","due_date","start_date","completed_date","priority","status","percent_complete","private_flag","marked_private_by_user_id","deleted_flag","system_modification_date"};
  private static final String[] fieldTypeList =
   {"java.lang.Long","java.lang.Long","java.lang.Long","java.lang.Long","java.lang.String","java.lang.String","java.sql.Timestamp","java.sql.Timestamp","java.sql.Timestamp","java.lang.Long","java.lang.String","java.lang.Long","java.lang.Long","java.lang.Long","java.lang.Long","java.sql.Timestamp"};
  /**
   * This differs from fieldTypeList only at indices 6, 7, 8 and 15, the date columns, so that
   * populateFromHashMap converts map values to GregorianCalendar, which is what the date setters
   * accept.
   */
  private static final String[] setterFieldTypeList =
   {"java.lang.Long","java.lang.Long","java.lang.Long","java.lang.Long","java.lang.String","java.lang.String","java.util.GregorianCalendar","java.util.GregorianCalendar","java.util.GregorianCalendar","java.lang.Long","java.lang.String","java.lang.Long","java.lang.Long","java.lang.Long","java.lang.Long","java.util.GregorianCalendar"};

  /**
   * Holds one flag per column, so its length of 16 must equal fieldList.length; only setters set a
   * flag, and only populateFromHashMap with internalUse clears them.
   */
  private boolean fieldChangedList[] = new boolean[16];

  private static final String[] primaryKeyList =
   {"xc_web_task_id"};

  public String getTableName()
  {
    return tableName;
  }

  protected String[] getFieldList()
  {
    return fieldList;
  }

  protected String[] getFieldTypeList()
  {
    return fieldTypeList;
  }

  public String[] getPrimaryKeyList()
  {
    return primaryKeyList;
  }

  /**
   * Returns the live array rather than a copy, so a caller can read or reset the flags in place.
   */
  public boolean[] getFieldChangedList()
  {
    return fieldChangedList;
  }

  @SuppressWarnings("rawtypes")
  public void populateFromHashMap(Map inMap, boolean internalUse)
  {
    String[] fieldNameList = getFieldList();
    getFieldTypeList();

    // Only keys present in the map are applied, so absent columns keep both their value and their
    // change flag; a map holding just "subject" calls setSubject alone and sets only flag 5.
    if (inMap.containsKey(fieldNameList[0]))
      setXCWebTaskID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
    if (inMap.containsKey(fieldNameList[1]))
      setXCTaskID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
    if (inMap.containsKey(fieldNameList[2]))
      setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
    if (inMap.containsKey(fieldNameList[3]))
      setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
    if (inMap.containsKey(fieldNameList[4]))
      setGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
    if (inMap.containsKey(fieldNameList[5]))
      setSubject((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
    if (inMap.containsKey(fieldNameList[6]))
      setDueDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
    if (inMap.containsKey(fieldNameList[7]))
      setStartDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
    if (inMap.containsKey(fieldNameList[8]))
      setCompletedDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
    if (inMap.containsKey(fieldNameList[9]))
      setPriority((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
    if (inMap.containsKey(fieldNameList[10]))
      setStatus((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
    if (inMap.containsKey(fieldNameList[11]))
      setPercentComplete((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
    if (inMap.containsKey(fieldNameList[12]))
      setPrivateFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
    if (inMap.containsKey(fieldNameList[13]))
      setMarkedPrivateByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
    if (inMap.containsKey(fieldNameList[14]))
      setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
    if (inMap.containsKey(fieldNameList[15]))
      setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
    // With internalUse true, every flag is cleared, including any set before this call, so a row
    // loaded this way shows no changed columns; with false, each column taken from the map stays
    // marked as changed.
    if (internalUse)
    {
      // Clear any fields that may have been flagged as modified during the setters.
      for (int x = 0; x < fieldChangedList.length; x++)
      {
        fieldChangedList[x] = false;
      }
    }
  }

  /**
   * Each setter marks its column changed even when the new value equals the old one or is null.
   */
  public void setXCWebTaskID(Long inValue)
  {
    this.xc_web_task_id = inValue;
    this.fieldChangedList[0] = true;
  }

  public Long getXCWebTaskID()
  {
    return this.xc_web_task_id;
  }

  public void setXCTaskID(Long inValue)
  {
    this.xc_task_id = inValue;
    this.fieldChangedList[1] = true;
  }

  public Long getXCTaskID()
  {
    return this.xc_task_id;
  }

  public void setXCUserID(Long inValue)
  {
    this.xc_user_id = inValue;
    this.fieldChangedList[2] = true;
  }

  public Long getXCUserID()
  {
    return this.xc_user_id;
  }

  public void setCreatedByUserID(Long inValue)
  {
    this.created_by_user_id = inValue;
    this.fieldChangedList[3] = true;
  }

  public Long getCreatedByUserID()
  {
    return this.created_by_user_id;
  }

  public void setGuid(String inValue)
  {
    this.guid = inValue;
    this.fieldChangedList[4] = true;
  }

  public String getGuid()
  {
    return this.guid;
  }

  public void setSubject(String inValue)
  {
    this.subject = inValue;
    this.fieldChangedList[5] = true;
  }

  public String getSubject()
  {
    return this.subject;
  }

  public void setDueDate(GregorianCalendar inValue)
  {
    // Only the instant in milliseconds is kept, so the calendar's time zone is lost; a calendar at
    // epoch millisecond 1000 is stored as Timestamp(1000).
    if (inValue != null)
      this.due_date = new Timestamp(inValue.getTime().getTime());
    else
      this.due_date = null;
    // The flag is set on both branches, so passing null still counts as a change that clears the
    // column.
    this.fieldChangedList[6] = true;
  }

  public GregorianCalendar getDueDate()
  {
    if (due_date != null)
    {
      // A new calendar in the default time zone is built on each call, so changing the returned
      // calendar does not alter the stored Timestamp; setTime goes through getTime, which yields
      // whole milliseconds, so any finer nanos are dropped.
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(this.due_date);
      return tempCalendar;
    }
    else
    {
      return null;
    }
  }

  public void setStartDate(GregorianCalendar inValue)
  {
    if (inValue != null)
      this.start_date = new Timestamp(inValue.getTime().getTime());
    else
      this.start_date = null;
    this.fieldChangedList[7] = true;
  }

  public GregorianCalendar getStartDate()
  {
    if (start_date != null)
    {
      // Builds a fresh calendar per call, as getDueDate does.
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(this.start_date);
      return tempCalendar;
    }
    else
    {
      return null;
    }
  }

  public void setCompletedDate(GregorianCalendar inValue)
  {
    if (inValue != null)
      this.completed_date = new Timestamp(inValue.getTime().getTime());
    else
      this.completed_date = null;
    this.fieldChangedList[8] = true;
  }

  public GregorianCalendar getCompletedDate()
  {
    if (completed_date != null)
    {
      // Returns a new calendar each time, or null when no completed date is stored.
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(this.completed_date);
      return tempCalendar;
    }
    else
    {
      return null;
    }
  }

  public void setPriority(Long inValue)
  {
    this.priority = inValue;
    this.fieldChangedList[9] = true;
  }

  public Long getPriority()
  {
    return this.priority;
  }

  public void setStatus(String inValue)
  {
    this.status = inValue;
    this.fieldChangedList[10] = true;
  }

  public String getStatus()
  {
    return this.status;
  }

  public void setPercentComplete(Long inValue)
  {
    this.percent_complete = inValue;
    this.fieldChangedList[11] = true;
  }

  public Long getPercentComplete()
  {
    return this.percent_complete;
  }

  public void setPrivateFlag(Long inValue)
  {
    this.private_flag = inValue;
    this.fieldChangedList[12] = true;
  }

  public Long getPrivateFlag()
  {
    return this.private_flag;
  }

  public void setMarkedPrivateByUserID(Long inValue)
  {
    this.marked_private_by_user_id = inValue;
    this.fieldChangedList[13] = true;
  }

  public Long getMarkedPrivateByUserID()
  {
    return this.marked_private_by_user_id;
  }

  public void setDeletedFlag(Long inValue)
  {
    this.deleted_flag = inValue;
    this.fieldChangedList[14] = true;
  }

  public Long getDeletedFlag()
  {
    return this.deleted_flag;
  }

  public void setSystemModificationDate(GregorianCalendar inValue)
  {
    if (inValue != null)
      this.system_modification_date = new Timestamp(inValue.getTime().getTime());
    else
      this.system_modification_date = null;
    this.fieldChangedList[15] = true;
  }

  public GregorianCalendar getSystemModificationDate()
  {
    if (system_modification_date != null)
    {
      // Returns a new calendar each time, or null when no modification date is stored.
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(this.system_modification_date);
      return tempCalendar;
    }
    else
    {
      return null;
    }
  }

  public boolean validate(boolean forInsert)
  {
    // When forInsert is true, a null xc_web_task_id is accepted; every other check runs the same
    // way for insert and update.
    if ((xc_web_task_id == null) && (!forInsert))
      handleValidationError("xc_web_task_id", "This field is required by the system.");
    if (xc_task_id == null)
      handleValidationError("xc_task_id", "This field is required by the system.");
    if (xc_user_id == null)
      handleValidationError("xc_user_id", "This field is required by the system.");
    if (created_by_user_id == null)
      handleValidationError("created_by_user_id", "This field is required by the system.");
    // A null guid and an empty guid give the same message, so one call with guid "" reports it as
    // required.
    if (guid == null)
      handleValidationError("guid", "This field is required by the system.");
    if ((guid != null) && (guid.length() == 0))
      handleValidationError("guid", "This field is required by the system.");
    // The bound is inclusive: a 128-character guid passes and a 129-character one fails.
    if ((guid != null) && (guid.length() > 128))
      handleValidationError("guid", "The maximum length for this field is 128.");
    // subject and status may be null, but once set they are bounded: a 64-character subject
    // passes, a 65-character one fails, and status allows at most 16.
    if ((subject != null) && (subject.length() > 64))
      handleValidationError("subject", "The maximum length for this field is 64.");
    if ((status != null) && (status.length() > 16))
      handleValidationError("status", "The maximum length for this field is 16.");
    // For these flags only presence is checked; no particular value or range is enforced.
    if (private_flag == null)
      handleValidationError("private_flag", "This field is required by the system.");
    if (deleted_flag == null)
      handleValidationError("deleted_flag", "This field is required by the system.");

    // The result comes from the inherited error state rather than from a local tally, so it
    // reflects every error recorded through handleValidationError, not only those reported in this
    // call.
    return !hasValidationErrors();
  }

}
