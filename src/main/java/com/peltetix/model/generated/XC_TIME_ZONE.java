/*
 * Maps one row of the xc_time_zone table to a model object with three column fields, static arrays
 * naming each column and its Java type, and a per-field change-flag array. populateFromHashMap
 * converts map entries with the inherited mapDataObjectToJavaObject and passes them to the
 * setters, and each setter marks its field as changed. For internal loads, populateFromHashMap
 * then clears all the flags. validate reports null, empty or over-64-character values through
 * handleValidationError and returns true only when the inherited error state holds no errors.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * This class is responsible for interfacing to the database
 * for the database table xc_time_zone.
 */

public class XC_TIME_ZONE
    extends AbstractModel
{
    private static String tableName = "xc_time_zone";
    private Long xc_time_zone_id = null;
    private String time_zone_code = null;
    private String description = null;
    /**
     * The order of these column names must match the type arrays, fieldChangedList, and the fixed
     * indices 0 to 2 used in the setters and in populateFromHashMap.
     */
    private static final String[] fieldList = {"xc_time_zone_id","time_zone_code","description"};
    private static final String[] fieldTypeList = {"java.lang.Long","java.lang.String","java.lang.String"};
    private static final String[] setterFieldTypeList = {"java.lang.Long","java.lang.String","java.lang.String"};
    /**
     * One change flag per column, in fieldList order. getFieldChangedList returns this array
     * itself, so callers see and can alter the live flags.
     */
    private boolean[] fieldChangedList = new boolean[3];
    private static final String[] primaryKeyList = {"xc_time_zone_id"};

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

    public boolean[] getFieldChangedList()
    {
        return fieldChangedList;
    }

    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();

        getFieldTypeList();

        // Only keys that are present are applied, so columns missing from the map keep their
        // current values.
        if (inMap.containsKey(fieldNameList[0]))
        {
            setXCTimeZoneID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }

        if (inMap.containsKey(fieldNameList[1]))
        {
            setTimeZoneCode((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }

        if (inMap.containsKey(fieldNameList[2]))
        {
            setDescription((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }

        // Resets the flags the setters above just set, so a freshly loaded row counts as
        // unchanged. For example, a map with all three columns leaves the flags as {false, false,
        // false}.
        if (internalUse)
        {
            for (int x = 0; x < fieldChangedList.length; x++)
            {
                fieldChangedList[x] = false;
            }

        }
    }

    /**
     * The record identifier for the associated table.
     */
    public void setXCTimeZoneID(java.lang.Long inValue)
    {
        xc_time_zone_id = inValue;
        // The field is flagged as changed on every call, even when the value is the same or null.
        fieldChangedList[0] = true;
    }

    /**
     * The record identifier for the associated table.
     */
    public java.lang.Long getXCTimeZoneID()
    {
        return xc_time_zone_id;
    }

    public void setTimeZoneCode(java.lang.String inValue)
    {
        time_zone_code = inValue;
        fieldChangedList[1] = true;
    }

    /**
     * The code for this timezone.
     */
    public java.lang.String getTimeZoneCode()
    {
        return time_zone_code;
    }

    public void setDescription(java.lang.String inValue)
    {
        description = inValue;
        fieldChangedList[2] = true;
    }

    /**
     * The description of this timezone.
     */
    public java.lang.String getDescription()
    {
        return description;
    }

    public void clearPrimaryKeys()
        throws DBException
    {
        // Going through the setter both nulls the key and marks it changed.
        setXCTimeZoneID(null);
    }

    /**
     * This method goes through all the fields and determines
     * whether they are valid for persisting to the database. For
     * example, this method makes sure required fields are set and
     * strings don't exceed their maximum size.
     */
    public boolean validate(boolean forInsert)
    {
        // The id is required only when forInsert is false, so an insert may leave it null.
        if (xc_time_zone_id == null && !forInsert)
        {
            handleValidationError("xc_time_zone_id", "This field is required by the system.");
        }

        if (time_zone_code == null)
        {
            handleValidationError("time_zone_code", "This field is required by the system.");
        }

        // An empty code gets the same message as a null one. A 65-character code passes this check
        // and fails only the length check below.
        if (time_zone_code != null && time_zone_code.length() == 0)
        {
            handleValidationError("time_zone_code", "This field is required by the system.");
        }
        if (time_zone_code != null && time_zone_code.length() > 64)
        {
            handleValidationError("time_zone_code", "The maximum length for this field is 64.");
        }

        if (description == null)
        {
            handleValidationError("description", "This field is required by the system.");
        }

        if (description != null && description.length() == 0)
        {
            handleValidationError("description", "This field is required by the system.");
        }
        if (description != null && description.length() > 64)
        {
            handleValidationError("description", "The maximum length for this field is 64.");
        }

        // None of the checks above returns early, so several fields can be reported in a single
        // call before this result is taken.
        return !hasValidationErrors();
    }
}
