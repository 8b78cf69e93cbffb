package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Model for one row of the xc_role table, keyed by xc_role_id, with one change flag per column.
 */
public class XC_ROLE extends AbstractModel {
    private static String tableName = "xc_role";

    // Fields
    private Long xc_role_id = null;
    private Long access_level = null;
    private String name = null;
    private String short_description = null;
    private String long_description = null;
    /**
     * fieldList, fieldTypeList, setterFieldTypeList and fieldChangedList are parallel by index, so
     * a column added or moved here must be added or moved at the same index in all four and in the
     * setters.
     */
    private static final String[] fieldList = {"xc_role_id", "access_level", "name", "short_description", "long_description"};
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String"};
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String"};
    private boolean[] fieldChangedList = new boolean[5];
    private static final String[] primaryKeyList = {"xc_role_id"};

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
            this.setXCRoleID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));

        if (inMap.containsKey(fieldNameList[1]))
            this.setAccessLevel((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));

        if (inMap.containsKey(fieldNameList[2]))
            this.setName((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));

        if (inMap.containsKey(fieldNameList[3]))
            this.setShortDescription((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));

        if (inMap.containsKey(fieldNameList[4]))
            this.setLongDescription((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));

        // For internal use the setter calls above are not real changes, so the change flags are cleared
        // to keep those fields out of later UPDATEs.
        if (internalUse) {
            for (int x=0; x < fieldChangedList.length; x++)
                fieldChangedList[x] = false;
        }
    }

    /**
     * Sets the value of XCRoleID
     * @param inValue Long holding the new value of XCRoleID
     */
    public void setXCRoleID(Long inValue) {
        this.xc_role_id = inValue;
        fieldChangedList[0] = true;
    }

    /**
     * Returns the value of XCRoleID
     * @return Long representing the value of XCRoleID
     */
    public Long getXCRoleID() {
        return this.xc_role_id;
    }

    /**
     * Sets the value of AccessLevel
     * @param inValue Long holding the new value of AccessLevel
     */
    public void setAccessLevel(Long inValue) {
        this.access_level = inValue;
        fieldChangedList[1] = true;
    }

    /**
     * Returns the value of AccessLevel
     * @return Long representing the value of AccessLevel
     */
    public Long getAccessLevel() {
        return this.access_level;
    }

    /**
     * Sets the value of Name
     * @param inValue String holding the new value of Name
     */
    public void setName(String inValue) {
        this.name = inValue;
        fieldChangedList[2] = true;
    }

    /**
     * Returns the value of Name
     * @return String representing the value of Name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the value of ShortDescription
     * @param inValue String holding the new value of ShortDescription
     */
    public void setShortDescription(String inValue) {
        this.short_description = inValue;
        fieldChangedList[3] = true;
    }

    /**
     * Returns the value of ShortDescription
     * @return String representing the value of ShortDescription
     */
    public String getShortDescription() {
        return this.short_description;
    }

    /**
     * Sets the value of LongDescription
     * @param inValue String holding the new value of LongDescription
     */
    public void setLongDescription(String inValue) {
        this.long_description = inValue;
        fieldChangedList[4] = true;
    }

    /**
     * Returns the value of LongDescription
     * @return String representing the value of LongDescription
     */
    public String getLongDescription() {
        return this.long_description;
    }

    /**
     * Goes through the setter, so the key is also flagged as changed after clearing.
     */
    public void clearPrimaryKeys() throws DBException {
        this.setXCRoleID(null);
    }

    /**
     * Reports every failing field and returns false if any error has been recorded.
     */
    public boolean validate(boolean forInsert) {
        // The primary key is only required when not inserting
        if ((this.xc_role_id == null) && (!forInsert)) {
            this.handleValidationError("xc_role_id", "This field is required by the system.");
        }
        if (this.access_level == null) {
            this.handleValidationError("access_level", "This field is required by the system.");
        }
        if (this.name == null) {
            this.handleValidationError("name", "This field is required by the system.");
        }
        // An empty name is treated as missing, so a name must have 1 to 15 characters.
        if ((this.name != null) && (this.name.length() == 0))
            this.handleValidationError("name", "This field is required by the system.");

        if (this.name != null && (this.name.length() > 15))
            this.handleValidationError("name", "The maximum length for this field is 15.");

        // The descriptions may be null or empty; only their lengths are limited, to 32 and 255
        // characters.
        if (this.short_description != null && (this.short_description.length() > 32))
            this.handleValidationError("short_description", "The maximum length for this field is 32.");

        if (this.long_description != null && (this.long_description.length() > 255))
            this.handleValidationError("long_description", "The maximum length for this field is 255.");

        return !this.hasValidationErrors();
    }
}
