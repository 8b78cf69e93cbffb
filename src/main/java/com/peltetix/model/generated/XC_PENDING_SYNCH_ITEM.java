package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Model for one row of the xc_pending_synch_item table, keyed by xc_pending_synch_item_id, with
 * one change flag per column.
 */
public class XC_PENDING_SYNCH_ITEM extends AbstractModel {
    private static String tableName = "xc_pending_synch_item";

    // Fields
    private Long xc_pending_synch_item_id = null;
    private Long xc_item_id = null;
    private String guid = null;
    private Long xc_user_id = null;
    private Long xc_company_user_id = null;
    private Long xc_user_synch_status_id = null;
    private Timestamp system_modification_date = null;
    private Timestamp client_modification_date = null;
    private Long deleted_flag = null;
    private Long private_flag = null;
    private Long marked_private_by_user_id = null;
    private Long created_by_user_id = null;
    private Long last_modified_by_user_id = null;
    private Long last_modified_by_client_instance_id = null;
    private String type_code = null;
    private Timestamp repopulate_request = null;
    private Long sent_to_client = null;
    private static final String[] fieldList = {"xc_pending_synch_item_id", "xc_item_id", "guid", "xc_user_id", "xc_company_user_id", "xc_user_synch_status_id", "system_modification_date", "client_modification_date", "deleted_flag", "private_flag", "marked_private_by_user_id", "created_by_user_id", "last_modified_by_user_id", "last_modified_by_client_instance_id", "type_code", "repopulate_request", "sent_to_client"};
    /**
     * Dates are stored as Timestamp, which is the type listed here at indexes 6, 7 and 15.
     */
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.sql.Timestamp", "java.lang.Long"};
    /**
     * At indexes 6, 7 and 15 the setters take GregorianCalendar rather than Timestamp, so map
     * values for those columns are converted to GregorianCalendar before the casts in
     * populateFromHashMap.
     */
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.util.GregorianCalendar", "java.lang.Long"};
    /**
     * The size must equal the length of fieldList, here 17, or a setter writing the last flag
     * index will throw.
     */
    private boolean[] fieldChangedList = new boolean[17];
    private static final String[] primaryKeyList = {"xc_pending_synch_item_id"};

    public String getTableName() {
        return tableName;
    }

    protected String[] getFieldList() {
        return fieldList;
    }

    protected String[] getFieldTypeList() {
        return fieldTypeList;
    }

    public String[] getPrimaryKeyList() {
        return primaryKeyList;
    }

    public boolean[] getFieldChangedList() {
        return fieldChangedList;
    }

    /**
     * Only keys present in the map are applied, so a column missing from the map keeps its current
     * value, while a key mapped to null is passed on to the setter.
     */
    public void populateFromHashMap(Map inMap, boolean internalUse) {
        String[] fieldNameList = this.getFieldList();
        // The return value is discarded, so this call has no effect on the conversions below.
        this.getFieldTypeList();

        // For each field present in the map, convert the value to the setter's type and store it
        // through the matching setter
        if (inMap.containsKey(fieldNameList[0]))
            this.setXCPendingSynchItemID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));

        if (inMap.containsKey(fieldNameList[1]))
            this.setXCItemID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));

        if (inMap.containsKey(fieldNameList[2]))
            this.setGuid((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));

        if (inMap.containsKey(fieldNameList[3]))
            this.setXCUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));

        if (inMap.containsKey(fieldNameList[4]))
            this.setXCCompanyUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));

        if (inMap.containsKey(fieldNameList[5]))
            this.setXCUserSynchStatusID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));

        // This cast holds only if the mapping step returns a GregorianCalendar for the setter type
        // at index 6.
        if (inMap.containsKey(fieldNameList[6]))
            this.setSystemModificationDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));

        if (inMap.containsKey(fieldNameList[7]))
            this.setClientModificationDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));

        if (inMap.containsKey(fieldNameList[8]))
            this.setDeletedFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));

        if (inMap.containsKey(fieldNameList[9]))
            this.setPrivateFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));

        if (inMap.containsKey(fieldNameList[10]))
            this.setMarkedPrivateByUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));

        if (inMap.containsKey(fieldNameList[11]))
            this.setCreatedByUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));

        if (inMap.containsKey(fieldNameList[12]))
            this.setLastModifiedByUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));

        if (inMap.containsKey(fieldNameList[13]))
            this.setLastModifiedByClientInstanceID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));

        if (inMap.containsKey(fieldNameList[14]))
            this.setTypeCode((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));

        if (inMap.containsKey(fieldNameList[15]))
            this.setRepopulateRequest((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));

        if (inMap.containsKey(fieldNameList[16]))
            this.setSentToClient((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));

        // For internal use the setter calls above are not real changes, so the change flags are cleared
        // to keep those fields out of later UPDATEs.
        if (internalUse) {
            for (int x=0; x < fieldChangedList.length; x++)
                fieldChangedList[x] = false;
        }
    }

    /**
     * Sets the value of XCPendingSynchItemID
     * @param inValue Long holding the new value of XCPendingSynchItemID
     */
    public void setXCPendingSynchItemID(Long inValue) {
        this.xc_pending_synch_item_id = inValue;
        fieldChangedList[0] = true;
    }

    /**
     * Returns the value of XCPendingSynchItemID
     * @return Long representing the value of XCPendingSynchItemID
     */
    public Long getXCPendingSynchItemID() {
        return this.xc_pending_synch_item_id;
    }

    /**
     * Sets the value of XCItemID
     * @param inValue Long holding the new value of XCItemID
     */
    public void setXCItemID(Long inValue) {
        this.xc_item_id = inValue;
        fieldChangedList[1] = true;
    }

    /**
     * Returns the value of XCItemID
     * @return Long representing the value of XCItemID
     */
    public Long getXCItemID() {
        return this.xc_item_id;
    }

    /**
     * Sets the value of Guid
     * @param inValue String holding the new value of Guid
     */
    public void setGuid(String inValue) {
        this.guid = inValue;
        fieldChangedList[2] = true;
    }

    /**
     * Returns the value of Guid
     * @return String representing the value of Guid
     */
    public String getGuid() {
        return this.guid;
    }

    /**
     * Sets the value of XCUserID
     * @param inValue Long holding the new value of XCUserID
     */
    public void setXCUserID(Long inValue) {
        this.xc_user_id = inValue;
        fieldChangedList[3] = true;
    }

    /**
     * Returns the value of XCUserID
     * @return Long representing the value of XCUserID
     */
    public Long getXCUserID() {
        return this.xc_user_id;
    }

    /**
     * Sets the value of XCCompanyUserID
     * @param inValue Long holding the new value of XCCompanyUserID
     */
    public void setXCCompanyUserID(Long inValue) {
        this.xc_company_user_id = inValue;
        fieldChangedList[4] = true;
    }

    /**
     * Returns the value of XCCompanyUserID
     * @return Long representing the value of XCCompanyUserID
     */
    public Long getXCCompanyUserID() {
        return this.xc_company_user_id;
    }

    /**
     * Sets the value of XCUserSynchStatusID
     * @param inValue Long holding the new value of XCUserSynchStatusID
     */
    public void setXCUserSynchStatusID(Long inValue) {
        this.xc_user_synch_status_id = inValue;
        fieldChangedList[5] = true;
    }

    /**
     * Returns the value of XCUserSynchStatusID
     * @return Long representing the value of XCUserSynchStatusID
     */
    public Long getXCUserSynchStatusID() {
        return this.xc_user_synch_status_id;
    }

    /**
     * Sets the value of SystemModificationDate
     * @param inValue GregorianCalendar holding the new value of SystemModificationDate
     */
    public void setSystemModificationDate(GregorianCalendar inValue) {
        // Only the instant in milliseconds is kept; the calendar's time zone and other settings
        // are dropped.
        if (inValue != null)
            this.system_modification_date = new Timestamp(inValue.getTime().getTime());
        else
            this.system_modification_date = null;
        // The flag is set for null too, so clearing a date counts as a change.
        fieldChangedList[6] = true;
    }

    /**
     * Returns the value of SystemModificationDate
     * @return GregorianCalendar representing the value of SystemModificationDate
     */
    public GregorianCalendar getSystemModificationDate() {
        if (this.system_modification_date != null) {
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(this.system_modification_date);
            return tempCalendar;
        }
        return null;
    }

    /**
     * Sets the value of ClientModificationDate
     * @param inValue GregorianCalendar holding the new value of ClientModificationDate
     */
    public void setClientModificationDate(GregorianCalendar inValue) {
        // Only the instant in milliseconds is kept; the calendar's time zone and other settings
        // are dropped.
        if (inValue != null)
            this.client_modification_date = new Timestamp(inValue.getTime().getTime());
        else
            this.client_modification_date = null;
        fieldChangedList[7] = true;
    }

    /**
     * Returns the value of ClientModificationDate
     * @return GregorianCalendar representing the value of ClientModificationDate
     */
    public GregorianCalendar getClientModificationDate() {
        if (this.client_modification_date != null) {
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(this.client_modification_date);
            return tempCalendar;
        }
        return null;
    }

    /**
     * Sets the value of DeletedFlag
     * @param inValue Long holding the new value of DeletedFlag
     */
    public void setDeletedFlag(Long inValue) {
        this.deleted_flag = inValue;
        fieldChangedList[8] = true;
    }

    /**
     * Returns the value of DeletedFlag
     * @return Long representing the value of DeletedFlag
     */
    public Long getDeletedFlag() {
        return this.deleted_flag;
    }

    /**
     * Sets the value of PrivateFlag
     * @param inValue Long holding the new value of PrivateFlag
     */
    public void setPrivateFlag(Long inValue) {
        this.private_flag = inValue;
        fieldChangedList[9] = true;
    }

    /**
     * Returns the value of PrivateFlag
     * @return Long representing the value of PrivateFlag
     */
    public Long getPrivateFlag() {
        return this.private_flag;
    }

    /**
     * Sets the value of MarkedPrivateByUserID
     * @param inValue Long holding the new value of MarkedPrivateByUserID
     */
    public void setMarkedPrivateByUserID(Long inValue) {
        this.marked_private_by_user_id = inValue;
        fieldChangedList[10] = true;
    }

    /**
     * Returns the value of MarkedPrivateByUserID
     * @return Long representing the value of MarkedPrivateByUserID
     */
    public Long getMarkedPrivateByUserID() {
        return this.marked_private_by_user_id;
    }

    /**
     * Sets the value of CreatedByUserID
     * @param inValue Long holding the new value of CreatedByUserID
     */
    public void setCreatedByUserID(Long inValue) {
        this.created_by_user_id = inValue;
        fieldChangedList[11] = true;
    }

    /**
     * Returns the value of CreatedByUserID
     * @return Long representing the value of CreatedByUserID
     */
    public Long getCreatedByUserID() {
        return this.created_by_user_id;
    }

    /**
     * Sets the value of LastModifiedByUserID
     * @param inValue Long holding the new value of LastModifiedByUserID
     */
    public void setLastModifiedByUserID(Long inValue) {
        this.last_modified_by_user_id = inValue;
        fieldChangedList[12] = true;
    }

    /**
     * Returns the value of LastModifiedByUserID
     * @return Long representing the value of LastModifiedByUserID
     */
    public Long getLastModifiedByUserID() {
        return this.last_modified_by_user_id;
    }

    /**
     * Sets the value of LastModifiedByClientInstanceID
     * @param inValue Long holding the new value of LastModifiedByClientInstanceID
     */
    public void setLastModifiedByClientInstanceID(Long inValue) {
        this.last_modified_by_client_instance_id = inValue;
        fieldChangedList[13] = true;
    }

    /**
     * Returns the value of LastModifiedByClientInstanceID
     * @return Long representing the value of LastModifiedByClientInstanceID
     */
    public Long getLastModifiedByClientInstanceID() {
        return this.last_modified_by_client_instance_id;
    }

    /**
     * Sets the value of TypeCode
     * @param inValue String holding the new value of TypeCode
     */
    public void setTypeCode(String inValue) {
        this.type_code = inValue;
        fieldChangedList[14] = true;
    }

    /**
     * Returns the value of TypeCode
     * @return String representing the value of TypeCode
     */
    public String getTypeCode() {
        return this.type_code;
    }

    /**
     * Sets the value of RepopulateRequest
     * @param inValue GregorianCalendar holding the new value of RepopulateRequest
     */
    public void setRepopulateRequest(GregorianCalendar inValue) {
        // Only the instant in milliseconds is kept; the calendar's time zone and other settings
        // are dropped.
        if (inValue != null)
            this.repopulate_request = new Timestamp(inValue.getTime().getTime());
        else
            this.repopulate_request = null;
        fieldChangedList[15] = true;
    }

    /**
     * Returns the value of RepopulateRequest
     * @return GregorianCalendar representing the value of RepopulateRequest
     */
    public GregorianCalendar getRepopulateRequest() {
        if (this.repopulate_request != null) {
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(this.repopulate_request);
            return tempCalendar;
        }
        return null;
    }

    /**
     * Sets the value of SentToClient
     * @param inValue Long holding the new value of SentToClient
     */
    public void setSentToClient(Long inValue) {
        this.sent_to_client = inValue;
        fieldChangedList[16] = true;
    }

    /**
     * Returns the value of SentToClient
     * @return Long representing the value of SentToClient
     */
    public Long getSentToClient() {
        return this.sent_to_client;
    }

    /**
     * Goes through the setter, so the key is also flagged as changed after clearing.
     */
    public void clearPrimaryKeys() throws DBException {
        this.setXCPendingSynchItemID(null);
    }

    /**
     * Reports every failing field and returns false if any error has been recorded; a null guid or
     * type_code yields one error, while an empty one yields the required error from its own check.
     */
    public boolean validate(boolean forInsert) {
        // The primary key is only required when not inserting
        if ((this.xc_pending_synch_item_id == null) && (!forInsert)) {
            this.handleValidationError("xc_pending_synch_item_id", "This field is required by the system.");
        }
        if (this.xc_item_id == null) {
            this.handleValidationError("xc_item_id", "This field is required by the system.");
        }
        if (this.guid == null) {
            this.handleValidationError("guid", "This field is required by the system.");
        }
        // An empty guid is treated as missing, so a guid must have 1 to 64 characters.
        if ((this.guid != null) && (this.guid.length() == 0))
            this.handleValidationError("guid", "This field is required by the system.");

        if (this.guid != null && (this.guid.length() > 64))
            this.handleValidationError("guid", "The maximum length for this field is 64.");

        if (this.xc_user_id == null) {
            this.handleValidationError("xc_user_id", "This field is required by the system.");
        }
        if (this.xc_company_user_id == null) {
            this.handleValidationError("xc_company_user_id", "This field is required by the system.");
        }
        if (this.xc_user_synch_status_id == null) {
            this.handleValidationError("xc_user_synch_status_id", "This field is required by the system.");
        }
        if (this.system_modification_date == null) {
            this.handleValidationError("system_modification_date", "This field is required by the system.");
        }
        if (this.client_modification_date == null) {
            this.handleValidationError("client_modification_date", "This field is required by the system.");
        }
        if (this.deleted_flag == null) {
            this.handleValidationError("deleted_flag", "This field is required by the system.");
        }
        if (this.private_flag == null) {
            this.handleValidationError("private_flag", "This field is required by the system.");
        }
        // marked_private_by_user_id, last_modified_by_client_instance_id, repopulate_request and
        // sent_to_client are not checked and may be null.
        if (this.created_by_user_id == null) {
            this.handleValidationError("created_by_user_id", "This field is required by the system.");
        }
        if (this.last_modified_by_user_id == null) {
            this.handleValidationError("last_modified_by_user_id", "This field is required by the system.");
        }
        if (this.type_code == null) {
            this.handleValidationError("type_code", "This field is required by the system.");
        }
        // An empty type_code is treated as missing, so with the next check it must be exactly one
        // character.
        if ((this.type_code != null) && (this.type_code.length() == 0))
            this.handleValidationError("type_code", "This field is required by the system.");

        if (this.type_code != null && (this.type_code.length() > 1))
            this.handleValidationError("type_code", "The maximum length for this field is 1.");

        return !this.hasValidationErrors();
    }
}
