/*
 * Holds one xc_user row as typed fields and records which columns were set since the last load.
 * populateFromHashMap copies each key present in a map into its field through the matching setter,
 * and each setter marks its column in fieldChangedList. With internalUse those marks are cleared
 * afterwards, so a freshly loaded row reads as unchanged. validate checks required columns and
 * length limits, reporting each failure by column name through handleValidationError, and returns
 * false if any error is recorded. The name, type and changed-flag arrays are all indexed by the
 * same column position.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Model class for table: xc_user.
 **/
public class XC_USER extends AbstractModel
{
    /**
     * Static, so this table name is shared by every instance.
     */
    private static String tableName = "xc_user";
    private Long xc_user_id = null;
    private String guid = null;
    private String username = null;
    private String password = null;
    private String first_name = null;
    private String last_name = null;
    private String user_type_code = null;
    private String modules_provisioned = null;
    private Long system_admin = null;
    private Long xc_time_zone_id = null;
    private Long deleted_flag = null;

    /**
     * Column names in a fixed order. A column's position here is also its index in fieldTypeList,
     * setterFieldTypeList and fieldChangedList, and in the hard-coded indexes of
     * populateFromHashMap and the setters. Adding or reordering a column means updating all of
     * them together.
     */
    private static final String[] fieldList =                                          { "xc_user_id", "guid", "username", "password", "first_name", "last_name", "user_type_code", "modules_provisioned", "system_admin", "xc_time_zone_id", "deleted_flag" };
    private static final String[] fieldTypeList =                                      { "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long" };
    /**
     * Type names passed to mapDataObjectToJavaObject when loading; each matches fieldTypeList
     * because every setter here takes the same type as its field.
     */
    private static final String[] setterFieldTypeList =                                { "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long" };

    /**
     * One flag per column, sized to fieldList's 11 entries; a setter sets its index to true, and
     * only populateFromHashMap with internalUse sets flags back to false.
     */
    private boolean[] fieldChangedList = new boolean[11];

    /**
     * Single-column key; validate requires it only when forInsert is false.
     */
    private static final String[] primaryKeyList =                                     { "xc_user_id" };

    @Override
    public String getTableName()
    {
        return tableName;
    }

    @Override
    protected String[] getFieldList()
    {
        return fieldList;
    }

    @Override
    protected String[] getFieldTypeList()
    {
        return fieldTypeList;
    }

    @Override
    public String[] getPrimaryKeyList()
    {
        return primaryKeyList;
    }

    @Override
    public boolean[] getFieldChangedList()
    {
        // Returns this instance's own array rather than a copy, so a caller that writes into it
        // changes which columns this object reports as changed.
        return fieldChangedList;
    }

    @Override
    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();
        getFieldTypeList();

        // Only keys present in the map are applied; a missing key leaves that field and its flag
        // as they were, so a partial map updates just those columns.
        if (inMap.containsKey(fieldNameList[0]))
        {
            // The value is converted to the type at the same index of setterFieldTypeList and then
            // cast to the setter's parameter type; if the two disagree, the cast throws
            // ClassCastException.
            setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1]))
        {
            setGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }
        if (inMap.containsKey(fieldNameList[2]))
        {
            setUsername((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }
        if (inMap.containsKey(fieldNameList[3]))
        {
            setPassword((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
        }
        if (inMap.containsKey(fieldNameList[4]))
        {
            setFirstName((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
        }
        if (inMap.containsKey(fieldNameList[5]))
        {
            setLastName((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
        }
        if (inMap.containsKey(fieldNameList[6]))
        {
            setUserTypeCode((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
        }
        if (inMap.containsKey(fieldNameList[7]))
        {
            setModulesProvisioned((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
        }
        if (inMap.containsKey(fieldNameList[8]))
        {
            setSystemAdmin((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
        }
        if (inMap.containsKey(fieldNameList[9]))
        {
            setXCTimeZoneID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
        }
        if (inMap.containsKey(fieldNameList[10]))
        {
            setDeletedFlag((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
        }
        // The reset must come after the setters, because every setter call sets its flag to true.
        // For example, loading all 11 keys marks all 11 flags, and then this loop clears them so
        // that only later setter calls count as changes.
        if (internalUse)
        {
            for (int x = 0; x < fieldChangedList.length; x++)
            {
                fieldChangedList[x] = false;
            }
        }
    }

    public void setXCUserID(Long inValue)
    {
        this.xc_user_id = inValue;
        // Marks column 0 as changed even when the new value is null or equal to the old one.
        this.fieldChangedList[0] = true;
    }

    public Long getXCUserID()
    {
        return xc_user_id;
    }

    public void setGuid(String inValue)
    {
        this.guid = inValue;
        this.fieldChangedList[1] = true;
    }

    public String getGuid()
    {
        return guid;
    }

    public void setUsername(String inValue)
    {
        this.username = inValue;
        this.fieldChangedList[2] = true;
    }

    public String getUsername()
    {
        return username;
    }

    public void setPassword(String inValue)
    {
        this.password = inValue;
        this.fieldChangedList[3] = true;
    }

    public String getPassword()
    {
        return password;
    }

    public void setFirstName(String inValue)
    {
        this.first_name = inValue;
        this.fieldChangedList[4] = true;
    }

    public String getFirstName()
    {
        return first_name;
    }

    public void setLastName(String inValue)
    {
        this.last_name = inValue;
        this.fieldChangedList[5] = true;
    }

    public String getLastName()
    {
        return last_name;
    }

    public void setUserTypeCode(String inValue)
    {
        this.user_type_code = inValue;
        this.fieldChangedList[6] = true;
    }

    public String getUserTypeCode()
    {
        return user_type_code;
    }

    public void setModulesProvisioned(String inValue)
    {
        this.modules_provisioned = inValue;
        this.fieldChangedList[7] = true;
    }

    public String getModulesProvisioned()
    {
        return modules_provisioned;
    }

    public void setSystemAdmin(Long inValue)
    {
        this.system_admin = inValue;
        this.fieldChangedList[8] = true;
    }

    public Long getSystemAdmin()
    {
        return system_admin;
    }

    public void setXCTimeZoneID(Long inValue)
    {
        this.xc_time_zone_id = inValue;
        this.fieldChangedList[9] = true;
    }

    public Long getXCTimeZoneID()
    {
        return xc_time_zone_id;
    }

    public void setDeletedFlag(Long inValue)
    {
        this.deleted_flag = inValue;
        this.fieldChangedList[10] = true;
    }

    public Long getDeletedFlag()
    {
        return deleted_flag;
    }

    @Override
    public boolean validate(boolean forInsert)
    {
        // The key is required only for non-insert validation: validate(true) with a null
        // xc_user_id passes this check, while validate(false) fails it.
        if (xc_user_id == null && forInsert == false)
        {
            handleValidationError("xc_user_id", "This field is required by the system.");
        }
        // Length limits apply only to non-null values and count String.length() characters, so
        // null passes and a 33-character guid fails.
        if (guid != null && guid.length() > 32)
        {
            handleValidationError("guid", "The maximum length for this field is 32.");
        }
        if (username != null && username.length() > 64)
        {
            handleValidationError("username", "The maximum length for this field is 64.");
        }
        if (password != null && password.length() > 40)
        {
            handleValidationError("password", "The maximum length for this field is 40.");
        }
        if (first_name != null && first_name.length() > 32)
        {
            handleValidationError("first_name", "The maximum length for this field is 32.");
        }
        if (last_name != null && last_name.length() > 32)
        {
            handleValidationError("last_name", "The maximum length for this field is 32.");
        }
        // With the next two checks, user_type_code must be exactly one character: null and "" give
        // the required error, "AB" gives the length error, and "A" passes.
        if (user_type_code == null)
        {
            handleValidationError("user_type_code", "This field is required by the system.");
        }
        if (user_type_code != null && user_type_code.length() == 0)
        {
            handleValidationError("user_type_code", "This field is required by the system.");
        }
        if (user_type_code != null && user_type_code.length() > 1)
        {
            handleValidationError("user_type_code", "The maximum length for this field is 1.");
        }
        if (modules_provisioned != null && modules_provisioned.length() > 16)
        {
            handleValidationError("modules_provisioned", "The maximum length for this field is 16.");
        }
        // deleted_flag must be set, while system_admin and xc_time_zone_id may be null.
        if (deleted_flag == null)
        {
            handleValidationError("deleted_flag", "This field is required by the system.");
        }
        // Returns the negation of hasValidationErrors, read after every check above has run.
        return !hasValidationErrors();
    }
}
