/*
 * Holds one xc_user_security_preferences row: its key, the xc_user_id it refers to, two numeric
 * settings and a creation time. The creation time is stored as a java.sql.Timestamp, but its
 * setter and getter use GregorianCalendar. populateFromHashMap loads map values through the
 * setters, each of which flags its column in fieldChangedList; when internalUse is true, those
 * flags are cleared afterwards. validate enforces the required columns.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Model class for table: xc_user_security_preferences.
 **/
public class XC_USER_SECURITY_PREFERENCES extends AbstractModel
{
    private static String tableName = "xc_user_security_preferences";
    private Long xc_user_security_preferences_id = null;
    private Long xc_user_id = null;
    private Long store_password = null;
    private Long encrypt_files = null;
    /**
     * Stored as a Timestamp, while setDateCreated and getDateCreated exchange it as a
     * GregorianCalendar.
     */
    private Timestamp date_created = null;

    private static final String[] fieldList =                                          { "xc_user_security_preferences_id", "xc_user_id", "store_password", "encrypt_files", "date_created" };
    private static final String[] fieldTypeList =                                      { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp" };
    /**
     * Differs from fieldTypeList only at index 4: loading converts date_created to
     * GregorianCalendar because setDateCreated takes that type and turns it into the stored
     * Timestamp.
     */
    private static final String[] setterFieldTypeList =                                { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar" };

    /**
     * One flag for each of the five columns, indexed as in fieldList.
     */
    private boolean[] fieldChangedList = new boolean[5];

    private static final String[] primaryKeyList =                                     { "xc_user_security_preferences_id" };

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
        return fieldChangedList;
    }

    @Override
    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();
        getFieldTypeList();

        if (inMap.containsKey(fieldNameList[0]))
        {
            setXCUserSecurityPreferencesID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1]))
        {
            setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }
        if (inMap.containsKey(fieldNameList[2]))
        {
            setStorePassword((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }
        if (inMap.containsKey(fieldNameList[3]))
        {
            setEncryptFiles((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
        }
        if (inMap.containsKey(fieldNameList[4]))
        {
            // The converted value must be a GregorianCalendar for this cast to succeed; it then
            // goes through setDateCreated like any caller's value.
            setDateCreated((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
        }
        // Runs after all setters so that the flags they set are cleared for a loaded row.
        if (internalUse)
        {
            for (int x = 0; x < fieldChangedList.length; x++)
            {
                fieldChangedList[x] = false;
            }
        }
    }

    public void setXCUserSecurityPreferencesID(Long inValue)
    {
        this.xc_user_security_preferences_id = inValue;
        this.fieldChangedList[0] = true;
    }

    public Long getXCUserSecurityPreferencesID()
    {
        return xc_user_security_preferences_id;
    }

    public void setXCUserID(Long inValue)
    {
        this.xc_user_id = inValue;
        this.fieldChangedList[1] = true;
    }

    public Long getXCUserID()
    {
        return xc_user_id;
    }

    public void setStorePassword(Long inValue)
    {
        this.store_password = inValue;
        this.fieldChangedList[2] = true;
    }

    public Long getStorePassword()
    {
        return store_password;
    }

    public void setEncryptFiles(Long inValue)
    {
        this.encrypt_files = inValue;
        this.fieldChangedList[3] = true;
    }

    public Long getEncryptFiles()
    {
        return encrypt_files;
    }

    public void setDateCreated(GregorianCalendar inValue)
    {
        if (inValue != null)
        {
            // Converts through epoch milliseconds: Calendar.getTime yields a Date, and
            // Date.getTime yields the millisecond count the Timestamp is built from.
            this.date_created = new java.sql.Timestamp(inValue.getTime().getTime());
        }
        else
        {
            // A null calendar clears the stored time, and the column is still marked changed
            // below.
            this.date_created = null;
        }
        this.fieldChangedList[4] = true;
    }

    public GregorianCalendar getDateCreated()
    {
        if (date_created != null)
        {
            // Builds a new calendar in the default time zone and locale on each call, so changing
            // the returned object leaves date_created untouched; the method returns null when no
            // time is stored.
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(date_created);
            return tempCalendar;
        }
        return null;
    }

    @Override
    public boolean validate(boolean forInsert)
    {
        // The key is required only when validating with forInsert false.
        if (xc_user_security_preferences_id == null && forInsert == false)
        {
            handleValidationError("xc_user_security_preferences_id", "This field is required by the system.");
        }
        if (xc_user_id == null)
        {
            handleValidationError("xc_user_id", "This field is required by the system.");
        }
        // store_password and date_created are required, while encrypt_files may be null.
        if (store_password == null)
        {
            handleValidationError("store_password", "This field is required by the system.");
        }
        if (date_created == null)
        {
            handleValidationError("date_created", "This field is required by the system.");
        }
        // Returns false if hasValidationErrors reports any error after these checks.
        return !hasValidationErrors();
    }
}
