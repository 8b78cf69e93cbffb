/*
 * Holds one row of the xc_user table on AbstractModel, with one field per column and a change flag
 * per column that the matching setter raises. Column names, stored types, setter types and flags
 * are parallel arrays indexed by column position, which populateFromHashMap and the setters rely
 * on. All thirteen columns are Long or String, so no date conversion happens and both type arrays
 * are identical. validate checks the required columns and the maximum length of the string
 * columns, running every check before it answers.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_USER extends AbstractModel
{
    private static String tableName = "xc_user";
    /**
     * Primary key column; required by validate only when forInsert is false, and nulled by
     * clearPrimaryKeys.
     */
    private Long xc_user_id = null;
    private Long xc_company_user_id = null;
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
    private String ldap_cn = null;
    /**
     * Column order here fixes the index used in populateFromHashMap, in each setter's flag slot
     * and in both type arrays; they must all shift together when a column is added or moved.
     */
    private static final String[] fieldList = {"xc_user_id", "xc_company_user_id", "guid", "username", "password", "first_name", "last_name", "user_type_code", "modules_provisioned", "system_admin", "xc_time_zone_id", "deleted_flag", "ldap_cn"};
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String"};
    /**
     * Identical to fieldTypeList, since no column needs a different setter parameter type.
     */
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String"};
    /**
     * Sized 13 to match fieldList; each setter raises only its own slot, and only
     * populateFromHashMap with internalUse set lowers them.
     */
    private boolean [] fieldChangedList = new boolean[13];
    private static final String[] primaryKeyList = {"xc_user_id"};
    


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
     * Returns the live array rather than a copy, so changes made by a caller alter what this
     * object reports as modified.
     */
    public boolean[] getFieldChangedList()
    {
        return fieldChangedList;        
    }


    /**
     * For each key found in inMap, passes its value and the setter type name at the same index to
     * mapDataObjectToJavaObject, casts the result and calls the matching setter. A missing key
     * leaves that field and flag alone, while a key mapped to null still runs the setter. Example:
     * a map with username and first_name flags only indices 3 and 5.
     */
    public void populateFromHashMap(Map inMap, boolean internalUse)
    {
        String[] fieldNameList = getFieldList();
        getFieldTypeList();

        
	if ( inMap.containsKey(fieldNameList[ 0 ]) )
		setXCUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 0 ]), setterFieldTypeList[ 0 ]) );
	if ( inMap.containsKey(fieldNameList[ 1 ]) )
		setXCCompanyUserID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 1 ]), setterFieldTypeList[ 1 ]) );
	if ( inMap.containsKey(fieldNameList[ 2 ]) )
		setGuid( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 2 ]), setterFieldTypeList[ 2 ]) );
	if ( inMap.containsKey(fieldNameList[ 3 ]) )
		setUsername( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 3 ]), setterFieldTypeList[ 3 ]) );
	if ( inMap.containsKey(fieldNameList[ 4 ]) )
		setPassword( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 4 ]), setterFieldTypeList[ 4 ]) );
	if ( inMap.containsKey(fieldNameList[ 5 ]) )
		setFirstName( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 5 ]), setterFieldTypeList[ 5 ]) );
	if ( inMap.containsKey(fieldNameList[ 6 ]) )
		setLastName( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 6 ]), setterFieldTypeList[ 6 ]) );
	if ( inMap.containsKey(fieldNameList[ 7 ]) )
		setUserTypeCode( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 7 ]), setterFieldTypeList[ 7 ]) );
	if ( inMap.containsKey(fieldNameList[ 8 ]) )
		setModulesProvisioned( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 8 ]), setterFieldTypeList[ 8 ]) );
	if ( inMap.containsKey(fieldNameList[ 9 ]) )
		setSystemAdmin( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 9 ]), setterFieldTypeList[ 9 ]) );
	if ( inMap.containsKey(fieldNameList[ 10 ]) )
		setXCTimeZoneID( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 10 ]), setterFieldTypeList[ 10 ]) );
	if ( inMap.containsKey(fieldNameList[ 11 ]) )
		setDeletedFlag( (Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 11 ]), setterFieldTypeList[ 11 ]) );
	if ( inMap.containsKey(fieldNameList[ 12 ]) )
		setLdapCn( (String)mapDataObjectToJavaObject(inMap.get(fieldNameList[ 12 ]), setterFieldTypeList[ 12 ]) );
 
   
        // values loaded for internal use are not reported as changed
        if ( internalUse ) {
            // Runs after the setters, so it clears the flags they raised as well as any raised
            // before this call; with internalUse false the loaded columns stay flagged.
            for (int x=0;x<fieldChangedList.length;x++) {
                fieldChangedList[x] = false;    
            }    
        }
    }

    
    
    /**
     * Like every setter here, flags its column even when the value is unchanged.
     */
    public void setXCUserID(Long inValue)
    {
        xc_user_id = inValue;
        fieldChangedList[0] = true;
    }    
        


    public Long getXCUserID()
    {
        return xc_user_id;
    }
    
    
    public void setXCCompanyUserID(Long inValue)
    {
        xc_company_user_id = inValue;
        fieldChangedList[1] = true;
    }    
        


    public Long getXCCompanyUserID()
    {
        return xc_company_user_id;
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
    
    
    public void setUsername(String inValue)
    {
        username = inValue;
        fieldChangedList[3] = true;
    }    
        


    public String getUsername()
    {
        return username;
    }
    
    
    /**
     * validate limits this column to 40 chars; no other rule on it appears in this class.
     */
    public void setPassword(String inValue)
    {
        password = inValue;
        fieldChangedList[4] = true;
    }    
        


    public String getPassword()
    {
        return password;
    }
    
    
    public void setFirstName(String inValue)
    {
        first_name = inValue;
        fieldChangedList[5] = true;
    }    
        


    public String getFirstName()
    {
        return first_name;
    }
    
    
    public void setLastName(String inValue)
    {
        last_name = inValue;
        fieldChangedList[6] = true;
    }    
        


    public String getLastName()
    {
        return last_name;
    }
    
    
    public void setUserTypeCode(String inValue)
    {
        user_type_code = inValue;
        fieldChangedList[7] = true;
    }    
        


    public String getUserTypeCode()
    {
        return user_type_code;
    }
    
    
    public void setModulesProvisioned(String inValue)
    {
        modules_provisioned = inValue;
        fieldChangedList[8] = true;
    }    
        


    public String getModulesProvisioned()
    {
        return modules_provisioned;
    }
    
    
    /**
     * validate does not check this column or xc_time_zone_id, so both may be null.
     */
    public void setSystemAdmin(Long inValue)
    {
        system_admin = inValue;
        fieldChangedList[9] = true;
    }    
        


    public Long getSystemAdmin()
    {
        return system_admin;
    }
    
    
    public void setXCTimeZoneID(Long inValue)
    {
        xc_time_zone_id = inValue;
        fieldChangedList[10] = true;
    }    
        


    public Long getXCTimeZoneID()
    {
        return xc_time_zone_id;
    }
    
    
    public void setDeletedFlag(Long inValue)
    {
        deleted_flag = inValue;
        fieldChangedList[11] = true;
    }    
        


    public Long getDeletedFlag()
    {
        return deleted_flag;
    }
    
    
    public void setLdapCn(String inValue)
    {
        ldap_cn = inValue;
        fieldChangedList[12] = true;
    }    
        


    public String getLdapCn()
    {
        return ldap_cn;
    }
    
    
    /**
     * Nulls the key through its setter, so index 0 is flagged as changed; nothing in this body
     * throws DBException.
     */
    public void clearPrimaryKeys() throws DBException
    {
        setXCUserID(null);
    }


    /**
     * Every check runs even after a failure, each reporting through handleValidationError, and the
     * result is true only when hasValidationErrors is false at the end.
     */
    public boolean validate(boolean forInsert)
    {
        if ( this.xc_user_id == null && forInsert == false ) {
            handleValidationError("xc_user_id", "This field is required by the system." );
        }
        // Required even on insert, unlike the key.
        if ( this.xc_company_user_id == null  ) {
            handleValidationError("xc_company_user_id", "This field is required by the system." );
        } 
        // guid is optional in this model and only its length, at most 32 chars, is checked.
        if ( this.guid != null && this.guid.length() > 32  ) {
            handleValidationError("guid", "The maximum length for this field is 32.");
        }
        if ( this.username != null && this.username.length() > 64  ) {
            handleValidationError("username", "The maximum length for this field is 64.");
        }
        if ( this.password != null && this.password.length() > 40  ) {
            handleValidationError("password", "The maximum length for this field is 40.");
        }
        if ( this.first_name != null && this.first_name.length() > 32  ) {
            handleValidationError("first_name", "The maximum length for this field is 32.");
        }
        if ( this.last_name != null && this.last_name.length() > 32  ) {
            handleValidationError("last_name", "The maximum length for this field is 32.");
        }
        // Together with the next two checks, this makes user_type_code exactly one char: null or
        // empty gets the required message, and two or more chars get the length message. Example:
        // "AB" passes the first two checks and fails the length check.
        if ( this.user_type_code == null  ) {
            handleValidationError("user_type_code", "This field is required by the system." );
        } 
        if ( this.user_type_code != null && this.user_type_code.length() == 0  ) {
            handleValidationError("user_type_code", "This field is required by the system." );
        }  
        if ( this.user_type_code != null && this.user_type_code.length() > 1  ) {
            handleValidationError("user_type_code", "The maximum length for this field is 1.");
        }
        if ( this.modules_provisioned != null && this.modules_provisioned.length() > 16  ) {
            handleValidationError("modules_provisioned", "The maximum length for this field is 16.");
        }
        // Required; system_admin, checked nowhere, is not.
        if ( this.deleted_flag == null  ) {
            handleValidationError("deleted_flag", "This field is required by the system." );
        } 
        // Longest limit in this model, at 128 chars counted as UTF-16 units.
        if ( this.ldap_cn != null && this.ldap_cn.length() > 128  ) {
            handleValidationError("ldap_cn", "The maximum length for this field is 128.");
        }
        return !hasValidationErrors();
    }
}
