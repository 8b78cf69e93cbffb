/*
 * Holds one row of the xc_user_client_instance table with three columns: its own key, an
 * xc_user_id and a guid. Parallel arrays tie each column's name, types and change flag to one
 * index; setters raise the flag, and populateFromHashMap can clear all flags afterwards for
 * internal loads. validate requires xc_user_id and a non-empty guid of at most 64 chars, and
 * requires the key only when forInsert is false.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_USER_CLIENT_INSTANCE extends AbstractModel
{
    private static String tableName = "xc_user_client_instance";
    private Long xc_user_client_instance_id = null;
    private Long xc_user_id = null;
    private String guid = null;
    private static final String[] fieldList = {"xc_user_client_instance_id", "xc_user_id", "guid"};
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String"};
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String"};
    /**
     * Sized 3 to match fieldList; slot i is raised by the setter for column i.
     */
    private boolean [] fieldChangedList = new boolean[3];
    private static final String[] primaryKeyList = {"xc_user_client_instance_id"};
    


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


    /**
     * Returns the live array, not a copy, so callers share this object's flags.
     */
    public boolean[] getFieldChangedList()
    {
        return fieldChangedList;        
    }


    /**
     * Only keys present in inMap reach a setter, and a present key mapped to null still flags its
     * column.
     */
    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();
        getFieldTypeList();

        
	if ( inMap.containsKey(fieldNameList[ 0 ]) )
		setXCUserClientInstanceID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 0 ]), setterFieldTypeList[ 0 ]) );
	if ( inMap.containsKey(fieldNameList[ 1 ]) )
		setXCUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 1 ]), setterFieldTypeList[ 1 ]) );
	if ( inMap.containsKey(fieldNameList[ 2 ]) )
		setGuid( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 2 ]), setterFieldTypeList[ 2 ]) );
 
   
        // values loaded for internal use are not reported as changed
        if ( internalUse ) {
            // Runs after the setters, so it also clears flags raised before this call.
            for (int x=0;x<fieldChangedList.length;x++) {
                fieldChangedList[x] = false;    
            }    
        }
    }

    
    
    public void setXCUserClientInstanceID(Long inValue)
    {
        xc_user_client_instance_id = inValue;
        fieldChangedList[0] = true;
    }    
        


    public Long getXCUserClientInstanceID()
    {
        return xc_user_client_instance_id;
    }
    
    
    public void setXCUserID(Long inValue)
    {
        xc_user_id = inValue;
        fieldChangedList[1] = true;
    }    
        


    public Long getXCUserID()
    {
        return xc_user_id;
    }
    
    
    public void setGuid(String inValue)
    {
        guid = inValue;
        fieldChangedList[2] = true;
    }    
        


    public String getGuid()
    {
        return guid;
    }
    
    
    /**
     * Nulls the key through its setter, which flags index 0 as changed.
     */
    public void clearPrimaryKeys() throws DBException
    {
        setXCUserClientInstanceID(null);
    }


    public boolean validate(boolean forInsert)
    {
        if ( this.xc_user_client_instance_id == null && forInsert == false ) {
            handleValidationError("xc_user_client_instance_id", "This field is required by the system." );
        }
        if ( this.xc_user_id == null  ) {
            handleValidationError("xc_user_id", "This field is required by the system." );
        } 
        // A null guid fails only here, since the next two checks need a non-null guid; an empty
        // guid gets the same message, and 65 chars or more gets the length message.
        if ( this.guid == null  ) {
            handleValidationError("guid", "This field is required by the system." );
        } 
        if ( this.guid != null && this.guid.length() == 0  ) {
            handleValidationError("guid", "This field is required by the system." );
        }  
        if ( this.guid != null && this.guid.length() > 64  ) {
            handleValidationError("guid", "The maximum length for this field is 64.");
        }
        return !hasValidationErrors();
    }
}
