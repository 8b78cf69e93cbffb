package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Row model for the xc_connect_user_preferences table. Each field's position in fieldList is also
 * its index in fieldTypeList, setterFieldTypeList and fieldChangedList, so adding, removing or
 * reordering a column means updating all four arrays and the hard-coded index in its setter
 * together.
 */
public class XC_CONNECT_USER_PREFERENCES extends AbstractModel {
  
  /** Table name associated with this class. */
  private static String tableName = "xc_connect_user_preferences";
  
  /** Declare each field variable and set them to null by default. */
  /** cons definition of field xc_connect_user_preferences_id */
  private Long xc_connect_user_preferences_id = null;
  /** cons definition of field xc_user_id */
  private Long xc_user_id = null;
  /** cons definition of field workday_start_hour */
  private Long workday_start_hour = null;
  /** cons definition of field workday_end_hour */
  private Long workday_end_hour = null;
  /** cons definition of field availability_start_hour */
  private Long availability_start_hour = null;
  /** cons definition of field availability_end_hour */
  private Long availability_end_hour = null;
  /** cons definition of field availability_user_list */
  private String availability_user_list = null;
  /** cons definition of field private_web_available_flag */
  private Long private_web_available_flag = null;
  
  /** Field list */
  private static final String [] fieldList = {"xc_connect_user_preferences_id", "xc_user_id", "workday_start_hour", "workday_end_hour", "availability_start_hour", "availability_end_hour", "availability_user_list", "private_web_available_flag"};
  /** Field type list */
  private static final String [] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long"};
  
  /** Field type list used to parse between HashMap->Fields For setter methods */
  private static final String [] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long"};
  
  /** Array used to track fields changed */
  private boolean [] fieldChangedList = new boolean [8];
  
  /** Field list of keys */
  private static final String [] primaryKeyList = {"xc_connect_user_preferences_id"};
  
  /** Return Table Name */
  public String getTableName() { return tableName; }
  
  /** Return Field List */
  protected String [] getFieldList() { return fieldList; }
  
  /** Return Field Type List */
  protected String [] getFieldTypeList() { return fieldTypeList; }
  
  /**
   * The single key column, xc_connect_user_preferences_id, is the one field validate excuses from
   * being null, and only when forInsert is true.
   */
  public String[] getPrimaryKeyList() { return primaryKeyList; }
  
  /**
   * Returns the live array rather than a copy, so a caller that writes into it changes which
   * fields this object reports as modified.
   */
  public boolean[] getFieldChangedList() { return fieldChangedList; }
  
  /**
   * Only keys present in inMap are applied; a key mapped to null still calls the setter, which
   * stores null and marks the field changed. With internalUse true every change flag is cleared
   * afterwards, so a row just read back reports no pending changes.
   */
  public void populateFromHashMap(Map inMap, boolean internalUse) {
    String [] fieldNameList = getFieldList();
    // The returned type list is discarded; conversion below uses setterFieldTypeList, which here
    // matches fieldTypeList entry for entry.
    getFieldTypeList();
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[0])) {
      setXCConnectUserPreferencesID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[1])) {
      setXCUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[2])) {
      setWorkdayStartHour( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[3])) {
      setWorkdayEndHour( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[4])) {
      setAvailabilityStartHour( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[5])) {
      setAvailabilityEndHour( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[6])) {
      setAvailabilityUserList( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[7])) {
      setPrivateWebAvailableFlag( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
    }
    // Clearing runs after all setters, since each setter sets its own flag; clearing first would
    // leave every loaded field marked changed.
    if (internalUse) {
      for (int x=0; x < fieldChangedList.length; x++) {
        fieldChangedList[x] = false;
      }
    }
  }
  
  /** cons Define method for field xc_connect_user_preferences_id */
  public void setXCConnectUserPreferencesID(Long inValue) {
    xc_connect_user_preferences_id = inValue;
    // Index 0 must stay aligned with the position of xc_connect_user_preferences_id in fieldList.
    fieldChangedList[0] = true;
  }
  
  /** cons Define method for field xc_connect_user_preferences_id */
  public Long getXCConnectUserPreferencesID() {
    return xc_connect_user_preferences_id;
  }
  
  /** cons Define method for field xc_user_id */
  public void setXCUserID(Long inValue) {
    xc_user_id = inValue;
    fieldChangedList[1] = true;
  }
  
  /** cons Define method for field xc_user_id */
  public Long getXCUserID() {
    return xc_user_id;
  }
  
  /** cons Define method for field workday_start_hour */
  public void setWorkdayStartHour(Long inValue) {
    workday_start_hour = inValue;
    fieldChangedList[2] = true;
  }
  
  /** cons Define method for field workday_start_hour */
  public Long getWorkdayStartHour() {
    return workday_start_hour;
  }
  
  /** cons Define method for field workday_end_hour */
  public void setWorkdayEndHour(Long inValue) {
    workday_end_hour = inValue;
    fieldChangedList[3] = true;
  }
  
  /** cons Define method for field workday_end_hour */
  public Long getWorkdayEndHour() {
    return workday_end_hour;
  }
  
  /** cons Define method for field availability_start_hour */
  public void setAvailabilityStartHour(Long inValue) {
    availability_start_hour = inValue;
    fieldChangedList[4] = true;
  }
  
  /** cons Define method for field availability_start_hour */
  public Long getAvailabilityStartHour() {
    return availability_start_hour;
  }
  
  /** cons Define method for field availability_end_hour */
  public void setAvailabilityEndHour(Long inValue) {
    availability_end_hour = inValue;
    fieldChangedList[5] = true;
  }
  
  /** cons Define method for field availability_end_hour */
  public Long getAvailabilityEndHour() {
    return availability_end_hour;
  }
  
  /** cons Define method for field availability_user_list */
  public void setAvailabilityUserList(String inValue) {
    availability_user_list = inValue;
    fieldChangedList[6] = true;
  }
  
  /** cons Define method for field availability_user_list */
  public String getAvailabilityUserList() {
    return availability_user_list;
  }
  
  /** cons Define method for field private_web_available_flag */
  public void setPrivateWebAvailableFlag(Long inValue) {
    private_web_available_flag = inValue;
    fieldChangedList[7] = true;
  }
  
  /** cons Define method for field private_web_available_flag */
  public Long getPrivateWebAvailableFlag() {
    return private_web_available_flag;
  }
  
  /** Validation method for required fields and lengths */
  public boolean validate(boolean forInsert) {
    /** Validate fields */
    if (xc_connect_user_preferences_id == null) {
      // On insert the key may still be null, so a missing id is an error only for updates.
      if (!forInsert) {
        handleValidationError("xc_connect_user_preferences_id", "This field is required by the system.");
      }
    }
    if (xc_user_id == null) {
      handleValidationError("xc_user_id", "This field is required by the system.");
    }
    if (workday_start_hour == null) {
      handleValidationError("workday_start_hour", "This field is required by the system.");
    }
    if (workday_end_hour == null) {
      handleValidationError("workday_end_hour", "This field is required by the system.");
    }
    if (availability_start_hour == null) {
      handleValidationError("availability_start_hour", "This field is required by the system.");
    }
    if (availability_end_hour == null) {
      handleValidationError("availability_end_hour", "This field is required by the system.");
    }
    if (availability_user_list != null) {
      if (availability_user_list.length() > 255) {
        handleValidationError("availability_user_list", "The maximum length for this field is 255.");
      }
    }
    if (private_web_available_flag == null) {
      handleValidationError("private_web_available_flag", "This field is required by the system.");
    }
    return !hasValidationErrors();
  }
}
