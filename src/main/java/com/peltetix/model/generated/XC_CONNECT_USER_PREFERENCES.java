/*
 * Holds one row of xc_connect_user_preferences: a user id and a company user id, start and end
 * hours for the workday and for availability, an availability user list and a private web
 * availability flag. Nine parallel positions tie together the column names, the types, the setter
 * argument types and the per-object change flags. populateFromHashMap pushes matching map keys
 * through the setters and, for internal loads, clears all the flags afterwards. validate requires
 * every column except the availability user list, which only has a length limit, and it skips the
 * id check when validating for an insert.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Table Class for DB Table xc_connect_user_preferences.
 */
public class XC_CONNECT_USER_PREFERENCES extends AbstractModel {

	private static String tableName = "xc_connect_user_preferences";

	/**
	 * Primary key; clearPrimaryKeys nulls it, and validate only demands it when forInsert is
	 * false.
	 */
	private Long             xc_connect_user_preferences_id         = null;

	private Long             xc_user_id                             = null;

	private Long             xc_company_user_id                     = null;

	private Long             workday_start_hour                     = null;

	private Long             workday_end_hour                       = null;

	private Long             availability_start_hour                = null;

	private Long             availability_end_hour                  = null;

	/**
	 * The only column that validate allows to be null or empty.
	 */
	private String           availability_user_list                 = null;

	private Long             private_web_available_flag             = null;

	/**
	 * The order of the names here is the index shared with fieldTypeList, setterFieldTypeList,
	 * fieldChangedList and the steps of populateFromHashMap.
	 */
	private static final String[] fieldList = { "xc_connect_user_preferences_id", 
		"xc_user_id", 
		"xc_company_user_id", 
		"workday_start_hour", 
		"workday_end_hour", 
		"availability_start_hour", 
		"availability_end_hour", 
		"availability_user_list", 
		"private_web_available_flag" };

	private static final String[] fieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.Long" };

	/**
	 * Identical to fieldTypeList, so map values are converted straight to the stored types.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.Long" };

	/**
	 * Nine flags, one per column in fieldList order, raised by the setters and cleared together by
	 * an internal populate.
	 */
	private boolean[] fieldChangedList = new boolean[9];

	/**
	 * List of the fields in this table that form the primary key for the table.
	 */
	private static final String[] primaryKeyList = { 	"xc_connect_user_preferences_id" 
};

	/**
	 * Returns the name of the table this object is meant to represent.
	 * @return Name of database table.
	 */
	public String getTableName() {
		return tableName;
	}

	protected String[] getFieldList() {
		return fieldList;
	}

	protected String[] getFieldTypeList() {
		return fieldTypeList;
	}

	public String[] getPrimaryKeyList() {
		return primaryKeyList;
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#getFieldChangedList()
	 */
	public boolean[] getFieldChangedList() {
		// Returns the same array the setters write to, so a caller that changes it changes this
		// object's flags.
		return fieldChangedList;
	}

	/**
	 * Populate this model from a HashMap.
	 * @param inMap - HashMap which you simply want to pull from.
	 * @param internalUse - internal use only.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		// Only keys present in the map are applied; columns whose names are absent keep their
		// current values and flags.
		if (inMap.containsKey(fieldNameList[0])) {
			setXCConnectUserPreferencesID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1])) {
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if (inMap.containsKey(fieldNameList[2])) {
			setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if (inMap.containsKey(fieldNameList[3])) {
			setWorkdayStartHour((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if (inMap.containsKey(fieldNameList[4])) {
			setWorkdayEndHour((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if (inMap.containsKey(fieldNameList[5])) {
			setAvailabilityStartHour((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if (inMap.containsKey(fieldNameList[6])) {
			setAvailabilityEndHour((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		if (inMap.containsKey(fieldNameList[7])) {
			setAvailabilityUserList((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
		if (inMap.containsKey(fieldNameList[8])) {
			setPrivateWebAvailableFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		}
		// Clearing has to follow the setters, because each one flags its column; afterwards a row
		// loaded for internal use reports no pending changes.
		if (internalUse) {
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCConnectUserPreferencesID(Long inValue){
		this.xc_connect_user_preferences_id=inValue;
		// The flag goes up even when the value is unchanged or null.
		fieldChangedList[0] = true;
	}

	public Long getXCConnectUserPreferencesID() {
		return xc_connect_user_preferences_id;
	}

	public void setXCUserID(Long inValue){
		this.xc_user_id=inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserID() {
		return xc_user_id;
	}

	public void setXCCompanyUserID(Long inValue){
		this.xc_company_user_id=inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCCompanyUserID() {
		return xc_company_user_id;
	}

	/**
	 * Any Long is stored as given; validate later checks only that the value is present.
	 */
	public void setWorkdayStartHour(Long inValue){
		this.workday_start_hour=inValue;
		fieldChangedList[3] = true;
	}

	public Long getWorkdayStartHour() {
		return workday_start_hour;
	}

	public void setWorkdayEndHour(Long inValue){
		this.workday_end_hour=inValue;
		fieldChangedList[4] = true;
	}

	public Long getWorkdayEndHour() {
		return workday_end_hour;
	}

	public void setAvailabilityStartHour(Long inValue){
		this.availability_start_hour=inValue;
		fieldChangedList[5] = true;
	}

	public Long getAvailabilityStartHour() {
		return availability_start_hour;
	}

	public void setAvailabilityEndHour(Long inValue){
		this.availability_end_hour=inValue;
		fieldChangedList[6] = true;
	}

	public Long getAvailabilityEndHour() {
		return availability_end_hour;
	}

	public void setAvailabilityUserList(String inValue){
		this.availability_user_list=inValue;
		fieldChangedList[7] = true;
	}

	public String getAvailabilityUserList() {
		return availability_user_list;
	}

	public void setPrivateWebAvailableFlag(Long inValue){
		this.private_web_available_flag=inValue;
		fieldChangedList[8] = true;
	}

	public Long getPrivateWebAvailableFlag() {
		return private_web_available_flag;
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#clearPrimaryKeys()
	 */
	public void clearPrimaryKeys() throws DBException{
		// Goes through the setter, so clearing the key also marks it as changed.
		setXCConnectUserPreferencesID(null );
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#validate(boolean)
	 */
	public boolean validate(boolean forInsert) {
		// check for nulls
		if ((xc_connect_user_preferences_id == null) && (!forInsert)){
			// A null id is an error only when the row is meant for an update, not for an insert.
			handleValidationError("xc_connect_user_preferences_id", "This field is required by the system.");
		}
		if ((xc_user_id == null)) {
			handleValidationError("xc_user_id", "This field is required by the system.");
		}
		if ((xc_company_user_id == null)) {
			handleValidationError("xc_company_user_id", "This field is required by the system.");
		}
		// Presence is the only check made on the four hour fields; this method tests no range and
		// no start-before-end order.
		if ((workday_start_hour == null)) {
			handleValidationError("workday_start_hour", "This field is required by the system.");
		}
		if ((workday_end_hour == null)) {
			handleValidationError("workday_end_hour", "This field is required by the system.");
		}
		if ((availability_start_hour == null)) {
			handleValidationError("availability_start_hour", "This field is required by the system.");
		}
		if ((availability_end_hour == null)) {
			handleValidationError("availability_end_hour", "This field is required by the system.");
		}
		// A null or empty list passes; only the length is limited, so 255 characters are accepted
		// and 256 are rejected.
		if ((availability_user_list != null) && (availability_user_list.length() > 255)) {
			handleValidationError("availability_user_list", "The maximum length for this field is 255.");
		}
		if ((private_web_available_flag == null)) {
			handleValidationError("private_web_available_flag", "This field is required by the system.");
		}
		// All checks run before this point, so the result covers every error recorded by this
		// call.
		return !hasValidationErrors();
	}

}
