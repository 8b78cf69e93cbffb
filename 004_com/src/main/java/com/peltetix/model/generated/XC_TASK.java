/*
 * Maps one row of the xc_task table onto typed fields, with three parallel arrays holding the
 * column names, stored types and setter argument types at the same position. populateFromHashMap
 * walks those positions and converts each value present in the map through
 * mapDataObjectToJavaObject into the setter's type. It then calls the matching setter, which
 * stores the value and raises the flag at that position in fieldChangedList. Date columns are held
 * as java.sql.Timestamp but are set and read as GregorianCalendar. validate checks the required
 * columns and the guid length, and passes each failure to handleValidationError.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.GregorianCalendar;
import java.util.Map;

public class XC_TASK extends AbstractModel
{
	private static String tableName = "xc_task";
	private Long xc_task_id = null;
	private String guid = null;
	private Long xc_user_id = null;
	private Long deleted_flag = null;
	private Long private_flag = null;
	private Long marked_private_by_user_id = null;
	private Long created_by_user_id = null;
	private Long last_modified_by_user_id = null;
	private java.sql.Timestamp system_modification_date = null;
	private java.sql.Timestamp client_modification_date = null;
	private Long last_modified_by_client_instance_id = null;
	private Long item_crc = null;
	private Long item_crc_version = null;
	private java.sql.Timestamp repopulate_request = null;
	private Long web_version = null;
	
	/**
	 * The order of these names fixes every index used by the setters, the change flags and both
	 * type arrays, so inserting or moving a column means shifting all of those indexes together.
	 */
	private static final String[] fieldList =
	{
		"xc_task_id",
		"guid",
		"xc_user_id",
		"deleted_flag",
		"private_flag",
		"marked_private_by_user_id",
		"created_by_user_id",
		"last_modified_by_user_id",
		"system_modification_date",
		"client_modification_date",
		"last_modified_by_client_instance_id",
		"item_crc",
		"item_crc_version",
		"repopulate_request",
		"web_version"
	};
	
	/**
	 * Stored type of each column, at the same index as its name in fieldList.
	 */
	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.sql.Timestamp",
		"java.sql.Timestamp",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.sql.Timestamp",
		"java.lang.Long"
	};
	
	/**
	 * Types passed to mapDataObjectToJavaObject in populateFromHashMap; they differ from
	 * fieldTypeList only for the three date columns, which are converted to GregorianCalendar
	 * because that is what their setters accept.
	 */
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.util.GregorianCalendar",
		"java.util.GregorianCalendar",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.util.GregorianCalendar",
		"java.lang.Long"
	};
	
	/**
	 * One flag per column, set to true by each setter even when the new value equals the old one;
	 * the size 15 must match the length of fieldList.
	 */
	private boolean[] fieldChangedList = new boolean[15];
	private static final String[] primaryKeyList = {"xc_task_id"};
	
	public XC_TASK()
	{
	}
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
	 * Returns the live array, not a copy, so a caller that clears entries changes this object's
	 * own record of which columns were set.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}
	
	/**
	 * Only keys present in inMap are applied; columns absent from the map keep their current
	 * values and flags. Because containsKey is used, a key mapped to null is still converted and
	 * passed to its setter, which marks that column changed. For example, loading all 15 columns
	 * with internalUse true leaves every flag false, while internalUse false leaves all 15
	 * flagged.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		// Each cast must agree with the setter type at the same index in setterFieldTypeList, or
		// this line throws ClassCastException at run time.
		if (inMap.containsKey(fieldNameList[0])) {setXCTaskID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));}
		if (inMap.containsKey(fieldNameList[1])) {setGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));}
		if (inMap.containsKey(fieldNameList[2])) {setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));}
		if (inMap.containsKey(fieldNameList[3])) {setDeletedFlag((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));}
		if (inMap.containsKey(fieldNameList[4])) {setPrivateFlag((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));}
		if (inMap.containsKey(fieldNameList[5])) {setMarkedPrivateByUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));}
		if (inMap.containsKey(fieldNameList[6])) {setCreatedByUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));}
		if (inMap.containsKey(fieldNameList[7])) {setLastModifiedByUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));}
		if (inMap.containsKey(fieldNameList[8])) {setSystemModificationDate((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));}
		if (inMap.containsKey(fieldNameList[9])) {setClientModificationDate((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));}
		if (inMap.containsKey(fieldNameList[10])) {setLastModifiedByClientInstanceID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));}
		if (inMap.containsKey(fieldNameList[11])) {setItemCrc((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));}
		if (inMap.containsKey(fieldNameList[12])) {setItemCrcVersion((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));}
		if (inMap.containsKey(fieldNameList[13])) {setRepopulateRequest((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));}
		if (inMap.containsKey(fieldNameList[14])) {setWebVersion((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));}
		
		// The clearing has to run after the setters, because each setter raises its own flag;
		// clearing first would be undone.
		if (internalUse)
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false; 
			}
		}
	}
	
	///// xc_task_id /////
	
	public void setXCTaskID(Long inValue)
	{
		xc_task_id = inValue;
		// Index 0 ties this setter to "xc_task_id" in fieldList; each setter below uses its own
		// column's position.
		fieldChangedList[0] = true;
	}
	
	public Long getXCTaskID()
	{
		return xc_task_id;
	}
	
	
	///// guid /////
	
	public void setGuid(String inValue)
	{
		guid = inValue;
		fieldChangedList[1] = true;
	}
	
	public String getGuid()
	{
		return guid;
	}
	
	
	///// xc_user_id /////
	
	public void setXCUserID(Long inValue)
	{
		xc_user_id = inValue;
		fieldChangedList[2] = true;
	}
	
	public Long getXCUserID()
	{
		return xc_user_id;
	}
	
	
	///// deleted_flag /////
	
	public void setDeletedFlag(Long inValue)
	{
		deleted_flag = inValue;
		fieldChangedList[3] = true;
	}
	
	public Long getDeletedFlag()
	{
		return deleted_flag;
	}
	
	
	///// private_flag /////
	
	public void setPrivateFlag(Long inValue)
	{
		private_flag = inValue;
		fieldChangedList[4] = true;
	}
	
	public Long getPrivateFlag()
	{
		return private_flag;
	}
	
	
	///// marked_private_by_user_id /////
	
	public void setMarkedPrivateByUserID(Long inValue)
	{
		marked_private_by_user_id = inValue;
		fieldChangedList[5] = true;
	}
	
	public Long getMarkedPrivateByUserID()
	{
		return marked_private_by_user_id;
	}
	
	
	///// created_by_user_id /////
	
	public void setCreatedByUserID(Long inValue)
	{
		created_by_user_id = inValue;
		fieldChangedList[6] = true;
	}
	
	public Long getCreatedByUserID()
	{
		return created_by_user_id;
	}
	
	
	///// last_modified_by_user_id /////
	
	public void setLastModifiedByUserID(Long inValue)
	{
		last_modified_by_user_id = inValue;
		fieldChangedList[7] = true;
	}
	
	public Long getLastModifiedByUserID()
	{
		return last_modified_by_user_id;
	}
	
	
	///// system_modification_date /////
	
	public void setSystemModificationDate(GregorianCalendar inValue)
	{
		// The conversion goes through milliseconds since the epoch, so the stored Timestamp holds
		// only that instant, with no time zone. A null argument clears the column but still counts
		// as a change.
		if (inValue != null)
		{
			system_modification_date = new java.sql.Timestamp(inValue.getTime().getTime());
		}
		else
		{
			system_modification_date = null;
		}
		
		fieldChangedList[8] = true;
	}
	
	public GregorianCalendar getSystemModificationDate()
	{
		// Builds a new calendar in the default time zone on every call, so changing the returned
		// object does not alter the stored Timestamp.
		if (system_modification_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	}
	
	
	///// client_modification_date /////
	
	public void setClientModificationDate(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			client_modification_date = new java.sql.Timestamp(inValue.getTime().getTime());
		}
		else
		{
			client_modification_date = null;
		}
		
		fieldChangedList[9] = true;
	}
	
	public GregorianCalendar getClientModificationDate()
	{
		if (client_modification_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(client_modification_date);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	}
	
	
	///// last_modified_by_client_instance_id /////
	
	public void setLastModifiedByClientInstanceID(Long inValue)
	{
		last_modified_by_client_instance_id = inValue;
		fieldChangedList[10] = true;
	}
	
	public Long getLastModifiedByClientInstanceID()
	{
		return last_modified_by_client_instance_id;
	}
	
	
	///// item_crc /////
	
	public void setItemCrc(Long inValue)
	{
		item_crc = inValue;
		fieldChangedList[11] = true;
	}
	
	public Long getItemCrc()
	{
		return item_crc;
	}
	
	
	///// item_crc_version /////
	
	public void setItemCrcVersion(Long inValue)
	{
		item_crc_version = inValue;
		fieldChangedList[12] = true;
	}
	
	public Long getItemCrcVersion()
	{
		return item_crc_version;
	}
	
	
	///// repopulate_request /////
	
	public void setRepopulateRequest(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			repopulate_request = new java.sql.Timestamp(inValue.getTime().getTime());
		}
		else
		{
			repopulate_request = null;
		}
		
		fieldChangedList[13] = true;
	}
	
	public GregorianCalendar getRepopulateRequest()
	{
		if (repopulate_request != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(repopulate_request);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	}
	
	
	///// web_version /////
	
	public void setWebVersion(Long inValue)
	{
		web_version = inValue;
		fieldChangedList[14] = true;
	}
	
	public Long getWebVersion()
	{
		return web_version;
	}
	
	
	public boolean validate(boolean forInsert)
	{
		// The primary key may be null only when forInsert is true; every other use requires it.
		if (xc_task_id == null && !forInsert) {handleValidationError("xc_task_id", "This field is required by the system.");}
		// The three guid checks are exclusive: null, empty, or longer than 64 characters. A guid
		// of 65 characters therefore produces only the maximum-length error.
		if (guid == null) {handleValidationError("guid", "This field is required by the system.");}
		if (guid != null && guid.length() == 0) {handleValidationError("guid", "This field is required by the system.");}
		if (guid != null && guid.length() > 64) {handleValidationError("guid", "The maximum length for this field is 64." );}
		// The remaining required columns are checked only for null. marked_private_by_user_id,
		// last_modified_by_client_instance_id, item_crc, item_crc_version, repopulate_request and
		// web_version may be left null.
		if (xc_user_id == null) {handleValidationError("xc_user_id", "This field is required by the system.");}
		if (deleted_flag == null) {handleValidationError("deleted_flag", "This field is required by the system.");}
		if (private_flag == null) {handleValidationError("private_flag", "This field is required by the system.");}
		if (created_by_user_id == null) {handleValidationError("created_by_user_id", "This field is required by the system.");}
		if (last_modified_by_user_id == null) {handleValidationError("last_modified_by_user_id", "This field is required by the system.");}
		if (system_modification_date == null) {handleValidationError("system_modification_date", "This field is required by the system.");}
		if (client_modification_date == null) {handleValidationError("client_modification_date", "This field is required by the system.");}
		
		// The result comes from the inherited hasValidationErrors, not from a local count of the
		// checks above.
		if (hasValidationErrors())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
