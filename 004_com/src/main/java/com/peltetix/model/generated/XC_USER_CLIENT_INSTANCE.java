/*
 * Holds one xc_user_client_instance row: its own key, the xc_user_id it refers to, and a guid.
 * populateFromHashMap and the setters fill the fields and mark the matching entry of
 * fieldChangedList; with internalUse, those marks are cleared after a load. validate checks the
 * required values and the guid length.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Model class for table: xc_user_client_instance.
 **/
public class XC_USER_CLIENT_INSTANCE extends AbstractModel
{
    private static String tableName = "xc_user_client_instance";
    private Long xc_user_client_instance_id = null;
    private Long xc_user_id = null;
    private String guid = null;

    /**
     * This column order is shared by the two type arrays, fieldChangedList, and the fixed indexes
     * used in the setters and populateFromHashMap.
     */
    private static final String[] fieldList =                                          { "xc_user_client_instance_id", "xc_user_id", "guid" };
    private static final String[] fieldTypeList =                                      { "java.lang.Long", "java.lang.Long", "java.lang.String" };
    private static final String[] setterFieldTypeList =                                { "java.lang.Long", "java.lang.Long", "java.lang.String" };

    /**
     * Sized to the three columns of fieldList; a setter writing past this size would throw.
     */
    private boolean[] fieldChangedList = new boolean[3];

    private static final String[] primaryKeyList =                                     { "xc_user_client_instance_id" };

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

        // A key absent from the map leaves its field and its flag unchanged.
        if (inMap.containsKey(fieldNameList[0]))
        {
            setXCUserClientInstanceID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1]))
        {
            setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }
        if (inMap.containsKey(fieldNameList[2]))
        {
            setGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }
        // Runs after the setters so that the true flags they set are cleared, leaving a loaded row
        // marked unchanged.
        if (internalUse)
        {
            for (int x = 0; x < fieldChangedList.length; x++)
            {
                fieldChangedList[x] = false;
            }
        }
    }

    public void setXCUserClientInstanceID(Long inValue)
    {
        this.xc_user_client_instance_id = inValue;
        this.fieldChangedList[0] = true;
    }

    public Long getXCUserClientInstanceID()
    {
        return xc_user_client_instance_id;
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

    public void setGuid(String inValue)
    {
        this.guid = inValue;
        this.fieldChangedList[2] = true;
    }

    public String getGuid()
    {
        return guid;
    }

    @Override
    public boolean validate(boolean forInsert)
    {
        // The key may be null only when validating for insert; validate(false) with a null key
        // fails.
        if (xc_user_client_instance_id == null && forInsert == false)
        {
            handleValidationError("xc_user_client_instance_id", "This field is required by the system.");
        }
        // xc_user_id is required for both insert and update.
        if (xc_user_id == null)
        {
            handleValidationError("xc_user_id", "This field is required by the system.");
        }
        // guid must be 1 to 64 characters long: null and "" each give the required error, and a
        // 65-character value gives the length error.
        if (guid == null)
        {
            handleValidationError("guid", "This field is required by the system.");
        }
        if (guid != null && guid.length() == 0)
        {
            handleValidationError("guid", "This field is required by the system.");
        }
        if (guid != null && guid.length() > 64)
        {
            handleValidationError("guid", "The maximum length for this field is 64.");
        }
        // False if hasValidationErrors reports any error once the checks have run.
        return !hasValidationErrors();
    }
}
