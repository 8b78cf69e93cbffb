package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Model for one row of the xc_membership table, keyed by xc_membership_id, with one change flag
 * per column.
 */
public class XC_MEMBERSHIP extends AbstractModel {
    private static String tableName = "xc_membership";

    // Fields
    private Long xc_membership_id = null;
    private Long xc_user_id = null;
    private Long xc_entity_user_id = null;
    private Long xc_role_id = null;
    private String module_type_code = null;
    private Long admin_defined = null;
    private Long nested_user_id = null;
    /**
     * fieldList, fieldTypeList, setterFieldTypeList and fieldChangedList are parallel by index, so
     * a column added or moved here must be added or moved at the same index in all four and in the
     * setters.
     */
    private static final String[] fieldList = {"xc_membership_id", "xc_user_id", "xc_entity_user_id", "xc_role_id", "module_type_code", "admin_defined", "nested_user_id"};
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long"};
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long"};
    /**
     * Each setter sets its flag here, so a freshly built instance reports no changed fields until
     * a setter runs.
     */
    private boolean[] fieldChangedList = new boolean[7];
    private static final String[] primaryKeyList = {"xc_membership_id"};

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
            this.setXCMembershipID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));

        if (inMap.containsKey(fieldNameList[1]))
            this.setXCUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));

        if (inMap.containsKey(fieldNameList[2]))
            this.setXCEntityUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));

        if (inMap.containsKey(fieldNameList[3]))
            this.setXCRoleID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));

        if (inMap.containsKey(fieldNameList[4]))
            this.setModuleTypeCode((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));

        if (inMap.containsKey(fieldNameList[5]))
            this.setAdminDefined((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));

        if (inMap.containsKey(fieldNameList[6]))
            this.setNestedUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));

        // For internal use the setter calls above are not real changes, so the change flags are cleared
        // to keep those fields out of later UPDATEs.
        if (internalUse) {
            for (int x=0; x < fieldChangedList.length; x++)
                fieldChangedList[x] = false;
        }
    }

    /**
     * Sets the value of XCMembershipID
     * @param inValue Long holding the new value of XCMembershipID
     */
    public void setXCMembershipID(Long inValue) {
        this.xc_membership_id = inValue;
        fieldChangedList[0] = true;
    }

    /**
     * Returns the value of XCMembershipID
     * @return Long representing the value of XCMembershipID
     */
    public Long getXCMembershipID() {
        return this.xc_membership_id;
    }

    /**
     * Sets the value of XCUserID
     * @param inValue Long holding the new value of XCUserID
     */
    public void setXCUserID(Long inValue) {
        this.xc_user_id = inValue;
        fieldChangedList[1] = true;
    }

    /**
     * Returns the value of XCUserID
     * @return Long representing the value of XCUserID
     */
    public Long getXCUserID() {
        return this.xc_user_id;
    }

    /**
     * Sets the value of XCEntityUserID
     * @param inValue Long holding the new value of XCEntityUserID
     */
    public void setXCEntityUserID(Long inValue) {
        this.xc_entity_user_id = inValue;
        fieldChangedList[2] = true;
    }

    /**
     * Returns the value of XCEntityUserID
     * @return Long representing the value of XCEntityUserID
     */
    public Long getXCEntityUserID() {
        return this.xc_entity_user_id;
    }

    /**
     * Sets the value of XCRoleID
     * @param inValue Long holding the new value of XCRoleID
     */
    public void setXCRoleID(Long inValue) {
        this.xc_role_id = inValue;
        fieldChangedList[3] = true;
    }

    /**
     * Returns the value of XCRoleID
     * @return Long representing the value of XCRoleID
     */
    public Long getXCRoleID() {
        return this.xc_role_id;
    }

    /**
     * Sets the value of ModuleTypeCode
     * @param inValue String holding the new value of ModuleTypeCode
     */
    public void setModuleTypeCode(String inValue) {
        this.module_type_code = inValue;
        fieldChangedList[4] = true;
    }

    /**
     * Returns the value of ModuleTypeCode
     * @return String representing the value of ModuleTypeCode
     */
    public String getModuleTypeCode() {
        return this.module_type_code;
    }

    /**
     * Sets the value of AdminDefined
     * @param inValue Long holding the new value of AdminDefined
     */
    public void setAdminDefined(Long inValue) {
        this.admin_defined = inValue;
        fieldChangedList[5] = true;
    }

    /**
     * Returns the value of AdminDefined
     * @return Long representing the value of AdminDefined
     */
    public Long getAdminDefined() {
        return this.admin_defined;
    }

    /**
     * Sets the value of NestedUserID
     * @param inValue Long holding the new value of NestedUserID
     */
    public void setNestedUserID(Long inValue) {
        this.nested_user_id = inValue;
        fieldChangedList[6] = true;
    }

    /**
     * Returns the value of NestedUserID
     * @return Long representing the value of NestedUserID
     */
    public Long getNestedUserID() {
        return this.nested_user_id;
    }

    /**
     * Goes through the setter, so the key is also flagged as changed after clearing.
     */
    public void clearPrimaryKeys() throws DBException {
        this.setXCMembershipID(null);
    }

    /**
     * Reports every failing field through handleValidationError rather than stopping at the first,
     * and returns false if any error has been recorded.
     */
    public boolean validate(boolean forInsert) {
        // The primary key is only required when not inserting
        if ((this.xc_membership_id == null) && (!forInsert)) {
            this.handleValidationError("xc_membership_id", "This field is required by the system.");
        }
        if (this.xc_user_id == null) {
            this.handleValidationError("xc_user_id", "This field is required by the system.");
        }
        if (this.xc_entity_user_id == null) {
            this.handleValidationError("xc_entity_user_id", "This field is required by the system.");
        }
        if (this.xc_role_id == null) {
            this.handleValidationError("xc_role_id", "This field is required by the system.");
        }
        // module_type_code may be null or empty, and only its length is limited.
        if (this.module_type_code != null && (this.module_type_code.length() > 16))
            this.handleValidationError("module_type_code", "The maximum length for this field is 16.");
        return !this.hasValidationErrors();
    }
}
