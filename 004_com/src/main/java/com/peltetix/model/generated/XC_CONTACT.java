package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Row model for the xc_contact table. Timestamp columns are stored as java.sql.Timestamp but set
 * and read as GregorianCalendar, which is why setterFieldTypeList differs from fieldTypeList at
 * positions 3, 4 and 13.
 */
public class XC_CONTACT extends AbstractModel {
  
  /** Table name associated with this class. */
  private static String tableName = "xc_contact";
  
  /** Declare each field variable and set them to null by default. */
  /** cons definition of field xc_contact_id */
  private Long xc_contact_id = null;
  /** cons definition of field guid */
  private String guid = null;
  /** cons definition of field xc_user_id */
  private Long xc_user_id = null;
  /** cons definition of field system_modification_date */
  private Timestamp system_modification_date = null;
  /** cons definition of field client_modification_date */
  private Timestamp client_modification_date = null;
  /** cons definition of field deleted_flag */
  private Long deleted_flag = null;
  /** cons definition of field private_flag */
  private Long private_flag = null;
  /** cons definition of field marked_private_by_user_id */
  private Long marked_private_by_user_id = null;
  /** cons definition of field created_by_user_id */
  private Long created_by_user_id = null;
  /** cons definition of field last_modified_by_user_id */
  private Long last_modified_by_user_id = null;
  /** cons definition of field last_modified_by_client_instance_id */
  private Long last_modified_by_client_instance_id = null;
  /** cons definition of field item_crc */
  private Long item_crc = null;
  /** cons definition of field item_crc_version */
  private Long item_crc_version = null;
  /** cons definition of field repopulate_request */
  private Timestamp repopulate_request = null;
  /** cons definition of field web_version */
  private Long web_version = null;
  
  /** Field list */
  private static final String [] fieldList = {"xc_contact_id", "guid", "xc_user_id", "system_modification_date", "client_modification_date", "deleted_flag", "private_flag", "marked_private_by_user_id", "created_by_user_id", "last_modified_by_user_id", "last_modified_by_client_instance_id", "item_crc", "item_crc_version", "repopulate_request", "web_version"};
  /** Field type list */
  private static final String [] fieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long"};
  
  /** Field type list used to parse between HashMap->Fields For setter methods */
  private static final String [] setterFieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long"};
  
  /** Array used to track fields changed */
  private boolean [] fieldChangedList = new boolean [15];
  
  /** Field list of keys */
  private static final String [] primaryKeyList = {"xc_contact_id"};
  
  /** Return Table Name */
  public String getTableName() { return tableName; }
  
  /** Return Field List */
  protected String [] getFieldList() { return fieldList; }
  
  /** Return Field Type List */
  protected String [] getFieldTypeList() { return fieldTypeList; }
  
  /**
   * The single key column, xc_contact_id, may be null only when validate is called with forInsert
   * true.
   */
  public String[] getPrimaryKeyList() { return primaryKeyList; }
  
  /**
   * Returns the live array, not a copy; writing into it changes which fields count as modified.
   */
  public boolean[] getFieldChangedList() { return fieldChangedList; }
  
  /**
   * Keys absent from inMap leave their fields untouched; a present key with a null value stores
   * null and marks the field changed. Values for the three date columns are converted to
   * GregorianCalendar first and then turned into Timestamps by their setters.
   */
  public void populateFromHashMap(Map inMap, boolean internalUse) {
    String [] fieldNameList = getFieldList();
    // The result is unused; conversion relies on setterFieldTypeList so dates arrive as
    // GregorianCalendar rather than Timestamp.
    getFieldTypeList();
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[0])) {
      setXCContactID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[1])) {
      setGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[2])) {
      setXCUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[3])) {
      // The cast must match setterFieldTypeList[3]; if it named java.sql.Timestamp instead, the
      // conversion result would fail this cast.
      setSystemModificationDate( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[4])) {
      setClientModificationDate( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[5])) {
      setDeletedFlag( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[6])) {
      setPrivateFlag( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[7])) {
      setMarkedPrivateByUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[8])) {
      setCreatedByUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[9])) {
      setLastModifiedByUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[10])) {
      setLastModifiedByClientInstanceID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[11])) {
      setItemCrc( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[12])) {
      setItemCrcVersion( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[13])) {
      setRepopulateRequest( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
    }
    /** Set Cons variables */
    if (inMap.containsKey(fieldNameList[14])) {
      setWebVersion( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
    }
    // Runs after every setter has set its flag, so a freshly loaded row ends with no fields marked
    // changed.
    if (internalUse) {
      for (int x=0; x < fieldChangedList.length; x++) {
        fieldChangedList[x] = false;
      }
    }
  }
  
  /** cons Define method for field xc_contact_id */
  public void setXCContactID(Long inValue) {
    xc_contact_id = inValue;
    fieldChangedList[0] = true;
  }
  
  /** cons Define method for field xc_contact_id */
  public Long getXCContactID() {
    return xc_contact_id;
  }
  
  /** cons Define method for field guid */
  public void setGuid(String inValue) {
    guid = inValue;
    fieldChangedList[1] = true;
  }
  
  /** cons Define method for field guid */
  public String getGuid() {
    return guid;
  }
  
  /** cons Define method for field xc_user_id */
  public void setXCUserID(Long inValue) {
    xc_user_id = inValue;
    fieldChangedList[2] = true;
  }
  
  /** cons Define method for field xc_user_id */
  public Long getXCUserID() {
    return xc_user_id;
  }
  
  /** cons Define method for field system_modification_date */
  public void setSystemModificationDate(GregorianCalendar inValue) {
    // Only the instant in milliseconds is kept; the calendar's time zone and other settings are
    // dropped. For example, a calendar at 1000 ms after the epoch becomes a Timestamp of 1000.
    if (inValue != null) {
      system_modification_date = new java.sql.Timestamp(inValue.getTime().getTime());
    }
    else {
      system_modification_date = null;    }
    // A null is recorded as a change too, so clearing a date is distinguishable from never
    // touching it.
    fieldChangedList[3] = true;
  }
  
  /** cons Define method for field system_modification_date */
  public GregorianCalendar getSystemModificationDate() {
    // Each call builds a new calendar in the default time zone and locale, so changing the
    // returned object does not alter the stored value.
    if (system_modification_date != null) {
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(system_modification_date);
      return tempCalendar;
    }
    else { return null; }
  }
  
  /** cons Define method for field client_modification_date */
  public void setClientModificationDate(GregorianCalendar inValue) {
    if (inValue != null) {
      // Same conversion as the system modification date: only the millisecond instant survives.
      client_modification_date = new java.sql.Timestamp(inValue.getTime().getTime());
    }
    else {
      client_modification_date = null;    }
    fieldChangedList[4] = true;
  }
  
  /** cons Define method for field client_modification_date */
  public GregorianCalendar getClientModificationDate() {
    // A fresh calendar per call; edits to it are not written back to the field.
    if (client_modification_date != null) {
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(client_modification_date);
      return tempCalendar;
    }
    else { return null; }
  }
  
  /** cons Define method for field deleted_flag */
  public void setDeletedFlag(Long inValue) {
    deleted_flag = inValue;
    fieldChangedList[5] = true;
  }
  
  /** cons Define method for field deleted_flag */
  public Long getDeletedFlag() {
    return deleted_flag;
  }
  
  /** cons Define method for field private_flag */
  public void setPrivateFlag(Long inValue) {
    private_flag = inValue;
    fieldChangedList[6] = true;
  }
  
  /** cons Define method for field private_flag */
  public Long getPrivateFlag() {
    return private_flag;
  }
  
  /** cons Define method for field marked_private_by_user_id */
  public void setMarkedPrivateByUserID(Long inValue) {
    marked_private_by_user_id = inValue;
    fieldChangedList[7] = true;
  }
  
  /** cons Define method for field marked_private_by_user_id */
  public Long getMarkedPrivateByUserID() {
    return marked_private_by_user_id;
  }
  
  /** cons Define method for field created_by_user_id */
  public void setCreatedByUserID(Long inValue) {
    created_by_user_id = inValue;
    fieldChangedList[8] = true;
  }
  
  /** cons Define method for field created_by_user_id */
  public Long getCreatedByUserID() {
    return created_by_user_id;
  }
  
  /** cons Define method for field last_modified_by_user_id */
  public void setLastModifiedByUserID(Long inValue) {
    last_modified_by_user_id = inValue;
    fieldChangedList[9] = true;
  }
  
  /** cons Define method for field last_modified_by_user_id */
  public Long getLastModifiedByUserID() {
    return last_modified_by_user_id;
  }
  
  /** cons Define method for field last_modified_by_client_instance_id */
  public void setLastModifiedByClientInstanceID(Long inValue) {
    last_modified_by_client_instance_id = inValue;
    fieldChangedList[10] = true;
  }
  
  /** cons Define method for field last_modified_by_client_instance_id */
  public Long getLastModifiedByClientInstanceID() {
    return last_modified_by_client_instance_id;
  }
  
  /** cons Define method for field item_crc */
  public void setItemCrc(Long inValue) {
    item_crc = inValue;
    fieldChangedList[11] = true;
  }
  
  /** cons Define method for field item_crc */
  public Long getItemCrc() {
    return item_crc;
  }
  
  /** cons Define method for field item_crc_version */
  public void setItemCrcVersion(Long inValue) {
    item_crc_version = inValue;
    fieldChangedList[12] = true;
  }
  
  /** cons Define method for field item_crc_version */
  public Long getItemCrcVersion() {
    return item_crc_version;
  }
  
  /** cons Define method for field repopulate_request */
  public void setRepopulateRequest(GregorianCalendar inValue) {
    if (inValue != null) {
      // Only the millisecond instant of the request time is stored.
      repopulate_request = new java.sql.Timestamp(inValue.getTime().getTime());
    }
    else {
      repopulate_request = null;    }
    fieldChangedList[13] = true;
  }
  
  /** cons Define method for field repopulate_request */
  public GregorianCalendar getRepopulateRequest() {
    // A fresh calendar per call; edits to it are not written back to the field.
    if (repopulate_request != null) {
      GregorianCalendar tempCalendar = new GregorianCalendar();
      tempCalendar.setTime(repopulate_request);
      return tempCalendar;
    }
    else { return null; }
  }
  
  /** cons Define method for field web_version */
  public void setWebVersion(Long inValue) {
    web_version = inValue;
    fieldChangedList[14] = true;
  }
  
  /** cons Define method for field web_version */
  public Long getWebVersion() {
    return web_version;
  }
  
  /** Validation method for required fields and lengths */
  public boolean validate(boolean forInsert) {
    /** Validate fields */
    if (xc_contact_id == null) {
      // A null key is allowed on insert, so it is flagged only when forInsert is false.
      if (!forInsert) {
        handleValidationError("xc_contact_id", "This field is required by the system.");
      }
    }
    if (guid == null) {
      handleValidationError("guid", "This field is required by the system.");
    }
    // Both checks guard against null, so a null guid gets only the required-field error above.
    if (guid != null) {
      if (guid.length() == 0) {
        handleValidationError("guid", "This field is required by the system.");
      }
    }
    if (guid != null) {
      // A 65-character guid fails here; exactly 64 passes.
      if (guid.length() > 64) {
        handleValidationError("guid", "The maximum length for this field is 64.");
      }
    }
    if (xc_user_id == null) {
      handleValidationError("xc_user_id", "This field is required by the system.");
    }
    if (system_modification_date == null) {
      handleValidationError("system_modification_date", "This field is required by the system.");
    }
    if (client_modification_date == null) {
      handleValidationError("client_modification_date", "This field is required by the system.");
    }
    if (deleted_flag == null) {
      handleValidationError("deleted_flag", "This field is required by the system.");
    }
    if (private_flag == null) {
      handleValidationError("private_flag", "This field is required by the system.");
    }
    if (created_by_user_id == null) {
      handleValidationError("created_by_user_id", "This field is required by the system.");
    }
    if (last_modified_by_user_id == null) {
      handleValidationError("last_modified_by_user_id", "This field is required by the system.");
    }
    return !hasValidationErrors();
  }
}
