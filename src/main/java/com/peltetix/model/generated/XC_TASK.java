/*
 * Holds one row of the xc_task table as a mutable model built on AbstractModel. It keeps one field
 * per column plus a boolean flag per column, which the matching setter raises. Four parallel
 * arrays share column order: names, stored types, setter parameter types and change flags, so
 * index i means the same column in each. populateFromHashMap feeds map entries through the setters
 * and can then wipe the flags, and getFieldChangedList exposes them. validate checks required
 * columns and the guid length before reporting whether hasValidationErrors finds anything; the
 * three date columns are stored as Timestamp but enter and leave as GregorianCalendar.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_TASK extends AbstractModel
{
    /**
     * Static and not final, so one value is shared by every instance; getTableName returns it as
     * is.
     */
    private static String tableName = "xc_task";
    /**
     * Primary key column; validate requires it only when forInsert is false, and clearPrimaryKeys
     * sets it back to null.
     */
    private Long xc_task_id = null;
    private String guid = null;
    private Long xc_user_id = null;
    private Long xc_company_user_id = null;
    private Long deleted_flag = null;
    private Long private_flag = null;
    private Long marked_private_by_user_id = null;
    private Long created_by_user_id = null;
    private Long last_modified_by_user_id = null;
    /**
     * Stored as Timestamp while its setter and getter use GregorianCalendar;
     * client_modification_date and repopulate_request work the same way.
     */
    private Timestamp system_modification_date = null;
    private Timestamp client_modification_date = null;
    private Long last_modified_by_client_instance_id = null;
    private Long item_crc = null;
    private Long item_crc_version = null;
    private Timestamp repopulate_request = null;
    private Long web_version = null;
    /**
     * Column order here fixes the index used in populateFromHashMap, in each setter's
     * fieldChangedList slot and in both type arrays, so inserting or moving a column means
     * shifting all of them together.
     */
    private static final String[] fieldList = {"xc_task_id", "guid", "xc_user_id", "xc_company_user_id", "deleted_flag", "private_flag", "marked_private_by_user_id", "created_by_user_id", "last_modified_by_user_id", "system_modification_date", "client_modification_date", "last_modified_by_client_instance_id", "item_crc", "item_crc_version", "repopulate_request", "web_version"};
    /**
     * Stored Java type per column, aligned with fieldList by index; entries 9, 10 and 14 are
     * Timestamp.
     */
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long"};
    /**
     * Type name handed to mapDataObjectToJavaObject before each setter call; it differs from
     * fieldTypeList only at indices 9, 10 and 14, where the setters take GregorianCalendar instead
     * of Timestamp.
     */
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long"};
    /**
     * One flag per column, sized to the 16 entries of fieldList; flags start false, each setter
     * sets its own slot to true, and only populateFromHashMap with internalUse set clears them.
     */
    private boolean [] fieldChangedList = new boolean[16];
    /**
     * Single key column, matching clearPrimaryKeys, which nulls only xc_task_id.
     */
    private static final String[] primaryKeyList = {"xc_task_id"};
    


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
     * Returns the live array rather than a copy, so a caller that changes an entry changes what
     * this object reports as modified.
     */
    public boolean[] getFieldChangedList()
    {
        return fieldChangedList;        
    }


    /**
     * For each key present in inMap, passes its value and the setter type name at the same index
     * to mapDataObjectToJavaObject, casts the result and calls the matching setter. Absent keys
     * leave fields and flags untouched, while a present key runs the setter even when its value is
     * null. Example: a map holding only guid and deleted_flag sets indices 1 and 4 and nothing
     * else.
     */
    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();
        getFieldTypeList();

        
	if ( inMap.containsKey(fieldNameList[ 0 ]) )
		setXCTaskID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 0 ]), setterFieldTypeList[ 0 ]) );
	if ( inMap.containsKey(fieldNameList[ 1 ]) )
		setGuid( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 1 ]), setterFieldTypeList[ 1 ]) );
	if ( inMap.containsKey(fieldNameList[ 2 ]) )
		setXCUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 2 ]), setterFieldTypeList[ 2 ]) );
	if ( inMap.containsKey(fieldNameList[ 3 ]) )
		setXCCompanyUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 3 ]), setterFieldTypeList[ 3 ]) );
	if ( inMap.containsKey(fieldNameList[ 4 ]) )
		setDeletedFlag( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 4 ]), setterFieldTypeList[ 4 ]) );
	if ( inMap.containsKey(fieldNameList[ 5 ]) )
		setPrivateFlag( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 5 ]), setterFieldTypeList[ 5 ]) );
	if ( inMap.containsKey(fieldNameList[ 6 ]) )
		setMarkedPrivateByUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 6 ]), setterFieldTypeList[ 6 ]) );
	if ( inMap.containsKey(fieldNameList[ 7 ]) )
		setCreatedByUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 7 ]), setterFieldTypeList[ 7 ]) );
	if ( inMap.containsKey(fieldNameList[ 8 ]) )
		setLastModifiedByUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 8 ]), setterFieldTypeList[ 8 ]) );
	// The cast targets GregorianCalendar to match setterFieldTypeList[9]; a non-null result of any
	// other type throws ClassCastException before the setter runs.
	if ( inMap.containsKey(fieldNameList[ 9 ]) )
		setSystemModificationDate( (GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 9 ]), setterFieldTypeList[ 9 ]) );
	if ( inMap.containsKey(fieldNameList[ 10 ]) )
		setClientModificationDate( (GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 10 ]), setterFieldTypeList[ 10 ]) );
	if ( inMap.containsKey(fieldNameList[ 11 ]) )
		setLastModifiedByClientInstanceID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 11 ]), setterFieldTypeList[ 11 ]) );
	if ( inMap.containsKey(fieldNameList[ 12 ]) )
		setItemCrc( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 12 ]), setterFieldTypeList[ 12 ]) );
	if ( inMap.containsKey(fieldNameList[ 13 ]) )
		setItemCrcVersion( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 13 ]), setterFieldTypeList[ 13 ]) );
	if ( inMap.containsKey(fieldNameList[ 14 ]) )
		setRepopulateRequest( (GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 14 ]), setterFieldTypeList[ 14 ]) );
	if ( inMap.containsKey(fieldNameList[ 15 ]) )
		setWebVersion( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 15 ]), setterFieldTypeList[ 15 ]) );
 
   
        // values loaded for internal use are not reported as changed
        if ( internalUse ) {
            // Runs after all setters, so it clears both the flags they just raised and any raised
            // before this call; with internalUse false, every column set here stays flagged.
            for (int x=0;x<fieldChangedList.length;x++) {
                fieldChangedList[x] = false;    
            }    
        }
    }

    
    
    /**
     * Like every setter here, flags its column even when the new value equals the old one.
     */
    public void setXCTaskID(Long inValue)
    {
        xc_task_id = inValue;
        fieldChangedList[0] = true;
    }    
        


    public Long getXCTaskID()
    {
        return xc_task_id;
    }
    
    
    public void setGuid(String inValue)
    {
        guid = inValue;
        fieldChangedList[1] = true;
    }    
        


    public String getGuid()
    {
        return guid;
    }
    
    
    public void setXCUserID(Long inValue)
    {
        xc_user_id = inValue;
        fieldChangedList[2] = true;
    }    
        


    public Long getXCUserID()
    {
        return xc_user_id;
    }
    
    
    public void setXCCompanyUserID(Long inValue)
    {
        xc_company_user_id = inValue;
        fieldChangedList[3] = true;
    }    
        


    public Long getXCCompanyUserID()
    {
        return xc_company_user_id;
    }
    
    
    public void setDeletedFlag(Long inValue)
    {
        deleted_flag = inValue;
        fieldChangedList[4] = true;
    }    
        


    public Long getDeletedFlag()
    {
        return deleted_flag;
    }
    
    
    public void setPrivateFlag(Long inValue)
    {
        private_flag = inValue;
        fieldChangedList[5] = true;
    }    
        


    public Long getPrivateFlag()
    {
        return private_flag;
    }
    
    
    public void setMarkedPrivateByUserID(Long inValue)
    {
        marked_private_by_user_id = inValue;
        fieldChangedList[6] = true;
    }    
        


    public Long getMarkedPrivateByUserID()
    {
        return marked_private_by_user_id;
    }
    
    
    public void setCreatedByUserID(Long inValue)
    {
        created_by_user_id = inValue;
        fieldChangedList[7] = true;
    }    
        


    public Long getCreatedByUserID()
    {
        return created_by_user_id;
    }
    
    
    public void setLastModifiedByUserID(Long inValue)
    {
        last_modified_by_user_id = inValue;
        fieldChangedList[8] = true;
    }    
        


    public Long getLastModifiedByUserID()
    {
        return last_modified_by_user_id;
    }
    
    
    /**
     * Keeps only the calendar's instant in epoch milliseconds, dropping its time zone and other
     * settings. Example: a calendar whose getTime().getTime() is 1000 stores Timestamp(1000). Null
     * stores null and still flags index 9.
     */
    public void setSystemModificationDate(GregorianCalendar inValue)
    {
        if ( inValue != null )
            system_modification_date = new Timestamp( inValue.getTime().getTime() );
        else
            system_modification_date = null;
        fieldChangedList[9] = true;
    }    
        


    /**
     * Builds a fresh calendar in the default time zone and locale on each call, so changing the
     * returned object never alters the stored Timestamp; returns null when unset.
     */
    public GregorianCalendar getSystemModificationDate()
    {
        if ( system_modification_date != null ) {
            GregorianCalendar tempCalendar = new java.util.GregorianCalendar();
            tempCalendar.setTime(system_modification_date);
            return tempCalendar;
        }
        return null;
    }
    
    
    /**
     * Same millisecond conversion as setSystemModificationDate, flagging index 10; null clears the
     * value but still counts as a change.
     */
    public void setClientModificationDate(GregorianCalendar inValue)
    {
        if ( inValue != null )
            client_modification_date = new Timestamp( inValue.getTime().getTime() );
        else
            client_modification_date = null;
        fieldChangedList[10] = true;
    }    
        


    /**
     * Returns a new calendar per call, or null when unset, as getSystemModificationDate does.
     */
    public GregorianCalendar getClientModificationDate()
    {
        if ( client_modification_date != null ) {
            GregorianCalendar tempCalendar = new java.util.GregorianCalendar();
            tempCalendar.setTime(client_modification_date);
            return tempCalendar;
        }
        return null;
    }
    
    
    public void setLastModifiedByClientInstanceID(Long inValue)
    {
        last_modified_by_client_instance_id = inValue;
        fieldChangedList[11] = true;
    }    
        


    public Long getLastModifiedByClientInstanceID()
    {
        return last_modified_by_client_instance_id;
    }
    
    
    public void setItemCrc(Long inValue)
    {
        item_crc = inValue;
        fieldChangedList[12] = true;
    }    
        


    public Long getItemCrc()
    {
        return item_crc;
    }
    
    
    public void setItemCrcVersion(Long inValue)
    {
        item_crc_version = inValue;
        fieldChangedList[13] = true;
    }    
        


    public Long getItemCrcVersion()
    {
        return item_crc_version;
    }
    
    
    /**
     * Same millisecond conversion, flagging index 14; validate never checks this column, so it may
     * stay null.
     */
    public void setRepopulateRequest(GregorianCalendar inValue)
    {
        if ( inValue != null )
            repopulate_request = new Timestamp( inValue.getTime().getTime() );
        else
            repopulate_request = null;
        fieldChangedList[14] = true;
    }    
        


    public GregorianCalendar getRepopulateRequest()
    {
        if ( repopulate_request != null ) {
            GregorianCalendar tempCalendar = new java.util.GregorianCalendar();
            tempCalendar.setTime(repopulate_request);
            return tempCalendar;
        }
        return null;
    }
    
    
    public void setWebVersion(Long inValue)
    {
        web_version = inValue;
        fieldChangedList[15] = true;
    }    
        


    public Long getWebVersion()
    {
        return web_version;
    }
    
    
    /**
     * Nulls the only key column through its setter, so index 0 is flagged as changed; nothing in
     * this body throws DBException.
     */
    public void clearPrimaryKeys() throws DBException
    {
        setXCTaskID(null);
    }


    /**
     * Runs every check without stopping at the first failure, reporting each one through
     * handleValidationError, and returns true only when hasValidationErrors is false afterwards.
     * Columns 6 and 11 to 15 are not checked and may be null.
     */
    public boolean validate(boolean forInsert)
    {
        // On insert the key may be absent, since it is checked only when forInsert is false.
        if ( this.xc_task_id == null && forInsert == false ) {
            handleValidationError("xc_task_id", "This field is required by the system." );
        }
        // A null guid fails only this check, because the two checks that follow require guid to be
        // non-null.
        if ( this.guid == null  ) {
            handleValidationError("guid", "This field is required by the system." );
        } 
        // An empty guid gets the same required message as a null one.
        if ( this.guid != null && this.guid.length() == 0  ) {
            handleValidationError("guid", "This field is required by the system." );
        }  
        // length counts UTF-16 char units, so a 65-char guid fails while a 64-char one passes.
        if ( this.guid != null && this.guid.length() > 64  ) {
            handleValidationError("guid", "The maximum length for this field is 64.");
        }
        if ( this.xc_user_id == null  ) {
            handleValidationError("xc_user_id", "This field is required by the system." );
        } 
        if ( this.xc_company_user_id == null  ) {
            handleValidationError("xc_company_user_id", "This field is required by the system." );
        } 
        if ( this.deleted_flag == null  ) {
            handleValidationError("deleted_flag", "This field is required by the system." );
        } 
        if ( this.private_flag == null  ) {
            handleValidationError("private_flag", "This field is required by the system." );
        } 
        if ( this.created_by_user_id == null  ) {
            handleValidationError("created_by_user_id", "This field is required by the system." );
        } 
        if ( this.last_modified_by_user_id == null  ) {
            handleValidationError("last_modified_by_user_id", "This field is required by the system." );
        } 
        // Checks the Timestamp field directly rather than going through the calendar getter.
        if ( this.system_modification_date == null  ) {
            handleValidationError("system_modification_date", "This field is required by the system." );
        } 
        if ( this.client_modification_date == null  ) {
            handleValidationError("client_modification_date", "This field is required by the system." );
        } 
        return !hasValidationErrors();
    }
}
