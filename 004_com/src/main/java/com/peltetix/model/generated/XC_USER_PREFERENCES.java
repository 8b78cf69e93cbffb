/*
 * Holds one xc_user_preferences row: its key, the xc_user_id it refers to, a show_instructions
 * number and two locale codes. Setters store a value and mark its column in fieldChangedList.
 * populateFromHashMap applies only the keys present in a map through those setters, then clears
 * every mark when internalUse is true. validate enforces the required columns and two-character
 * limits on the locale codes.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Model class for table: xc_user_preferences.
 **/
public class XC_USER_PREFERENCES extends AbstractModel
{
    private static String tableName = "xc_user_preferences";
    private Long xc_user_preferences_id = null;
    private Long xc_user_id = null;
    private Long show_instructions = null;
    private String locale_country_code = null;
    private String locale_language_code = null;

    /**
     * Column order shared by fieldTypeList, setterFieldTypeList, fieldChangedList and the literal
     * indexes in the setters; all of them must change together.
     */
    private static final String[] fieldList =                                          { "xc_user_preferences_id", "xc_user_id", "show_instructions", "locale_country_code", "locale_language_code" };
    private static final String[] fieldTypeList =                                      { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String" };
    private static final String[] setterFieldTypeList =                                { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String" };

    /**
     * One flag for each of the five columns in fieldList.
     */
    private boolean[] fieldChangedList = new boolean[5];

    private static final String[] primaryKeyList =                                     { "xc_user_preferences_id" };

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

        // Each present key's value is converted to the type named at the same index of
        // setterFieldTypeList before the setter stores it and flags the column.
        if (inMap.containsKey(fieldNameList[0]))
        {
            setXCUserPreferencesID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1]))
        {
            setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }
        if (inMap.containsKey(fieldNameList[2]))
        {
            setShowInstructions((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }
        if (inMap.containsKey(fieldNameList[3]))
        {
            setLocaleCountryCode((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
        }
        if (inMap.containsKey(fieldNameList[4]))
        {
            setLocaleLanguageCode((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
        }
        // Clearing must follow the setters, which set their flags to true, so a row loaded with
        // internalUse starts with no column marked changed.
        if (internalUse)
        {
            for (int x = 0; x < fieldChangedList.length; x++)
            {
                fieldChangedList[x] = false;
            }
        }
    }

    public void setXCUserPreferencesID(Long inValue)
    {
        this.xc_user_preferences_id = inValue;
        this.fieldChangedList[0] = true;
    }

    public Long getXCUserPreferencesID()
    {
        return xc_user_preferences_id;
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

    public void setShowInstructions(Long inValue)
    {
        this.show_instructions = inValue;
        this.fieldChangedList[2] = true;
    }

    public Long getShowInstructions()
    {
        return show_instructions;
    }

    public void setLocaleCountryCode(String inValue)
    {
        this.locale_country_code = inValue;
        this.fieldChangedList[3] = true;
    }

    public String getLocaleCountryCode()
    {
        return locale_country_code;
    }

    public void setLocaleLanguageCode(String inValue)
    {
        this.locale_language_code = inValue;
        this.fieldChangedList[4] = true;
    }

    public String getLocaleLanguageCode()
    {
        return locale_language_code;
    }

    @Override
    public boolean validate(boolean forInsert)
    {
        // The key is required only when forInsert is false.
        if (xc_user_preferences_id == null && forInsert == false)
        {
            handleValidationError("xc_user_preferences_id", "This field is required by the system.");
        }
        if (xc_user_id == null)
        {
            handleValidationError("xc_user_id", "This field is required by the system.");
        }
        // Only null fails here; any Long value, including zero, passes.
        if (show_instructions == null)
        {
            handleValidationError("show_instructions", "This field is required by the system.");
        }
        // Both locale codes may be null, but a non-null code longer than two characters fails:
        // "USA" fails, while "US" and "" pass.
        if (locale_country_code != null && locale_country_code.length() > 2)
        {
            handleValidationError("locale_country_code", "The maximum length for this field is 2.");
        }
        if (locale_language_code != null && locale_language_code.length() > 2)
        {
            handleValidationError("locale_language_code", "The maximum length for this field is 2.");
        }
        // True only when hasValidationErrors reports nothing after the checks above.
        return !hasValidationErrors();
    }
}
