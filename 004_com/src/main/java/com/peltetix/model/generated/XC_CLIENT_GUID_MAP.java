/*
 * Holds one row of the xc_client_guid_map table: two user-related ids, the local_guid and
 * server_guid strings, and a modification date. It follows the same pattern as the other generated
 * models. populateFromHashMap converts each present map value to the setter's type and calls that
 * setter, and every setter raises its index in fieldChangedList, whose order matches fieldList and
 * the type arrays. validate requires every column except the id on insert, and limits each guid to
 * 64 characters.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_CLIENT_GUID_MAP extends AbstractModel 
{	

	/**
	 * Static and not final, so all instances share the value returned by getTableName.
	 */
	private static String tableName = "xc_client_guid_map"; 


	// instance variables
private Long xc_client_guid_map_id = null;
private Long xc_user_client_instance_id = null;
private Long xc_entity_user_id = null;
private String local_guid = null;
private String server_guid = null;
private Timestamp system_modification_date = null;	

	// instance variables for field meta data
	private static final String[] fieldList = new String[]  {"xc_client_guid_map_id", "xc_user_client_instance_id", "xc_entity_user_id", "local_guid", "server_guid", "system_modification_date"};
	private static final String[] fieldTypeList = new String[] {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.sql.Timestamp"};
	/**
	 * Matches fieldTypeList except at index 5, where the date is converted to GregorianCalendar
	 * because setSystemModificationDate takes that type.
	 */
	private static final String[] setterFieldTypeList = new String[] {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.util.GregorianCalendar"};
	/**
	 * The length 6 must equal the column count, since each setter writes a fixed index from 0 to
	 * 5.
	 */
	private boolean[] fieldChangedList = new boolean[6];


	// populate the primary key array
	private static final String[] primaryKeyList = new String[] {"xc_client_guid_map_id"};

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
	 * The live array is returned, so callers can read or reset individual flags.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}


	/**
	 * Keys missing from inMap leave their column and flag untouched. Present keys always call the
	 * setter, so they raise that column's flag.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
    	// A conversion result of the wrong type makes the cast throw ClassCastException, and the
    	// columns after it are not applied.
    	if (inMap.containsKey(fieldNameList[0])) 
		{
			setXCClientGuidMapID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
    	if (inMap.containsKey(fieldNameList[1])) 
		{
			setXCUserClientInstanceID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
    	if (inMap.containsKey(fieldNameList[2])) 
		{
			setXCEntityUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
    	if (inMap.containsKey(fieldNameList[3])) 
		{
			setLocalGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
    	if (inMap.containsKey(fieldNameList[4])) 
		{
			setServerGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
    	if (inMap.containsKey(fieldNameList[5])) 
		{
			setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}

		// internally populated data is considered unchanged 
		// at this point
		if(internalUse)
		{
			// Runs after all setters, so internal loads end with all six flags false, including
			// ones raised before the call.
			for(int x = 0 ; x < fieldChangedList.length ; x++)
				fieldChangedList[x] = false;
		}
	}
	

	// ***** xc_client_guid_map_id Column *****
	public void setXCClientGuidMapID(Long inValue)
	{
		this.xc_client_guid_map_id = inValue;
		// Raised on every call, even when the value is unchanged.
		fieldChangedList[0] = true;
	}

	public Long getXCClientGuidMapID()
	{
		return xc_client_guid_map_id;
	}
	// ***********************************************************

	// ***** xc_user_client_instance_id Column *****
	public void setXCUserClientInstanceID(Long inValue)
	{
		this.xc_user_client_instance_id = inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserClientInstanceID()
	{
		return xc_user_client_instance_id;
	}
	// ***********************************************************

	// ***** xc_entity_user_id Column *****
	public void setXCEntityUserID(Long inValue)
	{
		this.xc_entity_user_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCEntityUserID()
	{
		return xc_entity_user_id;
	}
	// ***********************************************************

	// ***** local_guid Column *****
	public void setLocalGuid(String inValue)
	{
		this.local_guid = inValue;
		fieldChangedList[3] = true;
	}

	public String getLocalGuid()
	{
		return local_guid;
	}
	// ***********************************************************

	// ***** server_guid Column *****
	public void setServerGuid(String inValue)
	{
		this.server_guid = inValue;
		fieldChangedList[4] = true;
	}

	public String getServerGuid()
	{
		return server_guid;
	}
	// ***********************************************************

	// ***** system_modification_date Column *****
	public void setSystemModificationDate(GregorianCalendar inValue)
	{
		// Stores only the instant in milliseconds; the calendar's time zone is dropped. Null
		// clears the column but still raises flag 5.
		if(inValue != null)
			this.system_modification_date = new Timestamp(inValue.getTime().getTime());
		else
			this.system_modification_date = null;
		fieldChangedList[5] = true;
	}

	public GregorianCalendar getSystemModificationDate()
	{
		if(system_modification_date != null)
		{
			// Each call returns a new calendar in the default time zone, so edits to it never
			// reach the stored Timestamp.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************


	// Validation filter
   	public boolean validate(boolean forInsert)
	{
		// Only non-insert validation requires the id.
		if(this.xc_client_guid_map_id == null && !forInsert)
			handleValidationError("xc_client_guid_map_id", "This field is required by the system.");		

		if(this.xc_user_client_instance_id == null)
			handleValidationError("xc_user_client_instance_id", "This field is required by the system.");		

		if(this.xc_entity_user_id == null)
			handleValidationError("xc_entity_user_id", "This field is required by the system.");		

		// A null local_guid yields one error, an empty one yields one, and a 65-character one
		// yields only the length error.
		if(this.local_guid == null)
			handleValidationError("local_guid", "This field is required by the system.");		

		if(this.local_guid != null)
			if(this.local_guid.length() == 0)
				handleValidationError("local_guid", "This field is required by the system.");		

		if(this.local_guid != null)
			if(this.local_guid.length() > 64)
				handleValidationError("local_guid", "The maximum length for this field is 64.");		

		// server_guid follows the same three checks as local_guid, with the same 64-character
		// limit.
		if(this.server_guid == null)
			handleValidationError("server_guid", "This field is required by the system.");		

		if(this.server_guid != null)
			if(this.server_guid.length() == 0)
				handleValidationError("server_guid", "This field is required by the system.");		

		if(this.server_guid != null)
			if(this.server_guid.length() > 64)
				handleValidationError("server_guid", "The maximum length for this field is 64.");		

		if(this.system_modification_date == null)
			handleValidationError("system_modification_date", "This field is required by the system.");		


		// The result is read from the inherited hasValidationErrors rather than from the checks
		// above.
		return !hasValidationErrors();
	}
}
