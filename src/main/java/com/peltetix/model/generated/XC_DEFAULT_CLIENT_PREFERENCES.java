/*
 * Holds one row of the xc_default_client_preferences table in six columns, which share positions
 * across fieldList, the two type lists and fieldChangedList. Setters store a value and mark its
 * position changed. populateFromHashMap applies the map keys that are present through those
 * setters and can then reset every flag. validate reports missing required values and a
 * server_address that is empty or too long.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_DEFAULT_CLIENT_PREFERENCES extends AbstractModel {

	private static String tableName = "xc_default_client_preferences";

	private Long xc_default_client_preferences_id = null;

	private Long xc_user_id = null;

	private String server_address = null;

	private Long xcconnect_port = null;

	private Long browser_port = null;

	private Long asp_default = null;

	/**
	 * A column's position in this array is the index its setter writes in fieldChangedList, for
	 * example 2 for server_address and 5 for asp_default.
	 */
	private static final String[] fieldList = {"xc_default_client_preferences_id", "xc_user_id", "server_address", "xcconnect_port", "browser_port", "asp_default", };
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", };
	/**
	 * Matches fieldTypeList entry for entry, because no column here needs a setter type different
	 * from its storage type.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", }; 
	private boolean[] fieldChangedList = new boolean[6];

	private static final String[] primaryKeyList = {"xc_default_client_preferences_id"};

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

	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	/**
	 * A present key calls its setter and marks the field changed even if its value is null, while
	 * absent keys leave the current value and flag alone.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
	
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
	
		if (inMap.containsKey(fieldNameList[0])) {
			this.setXCDefaultClientPreferencesID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
	
		if (inMap.containsKey(fieldNameList[1])) {
			this.setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
	
		if (inMap.containsKey(fieldNameList[2])) {
			this.setServerAddress((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
	
		if (inMap.containsKey(fieldNameList[3])) {
			this.setXcconnectPort((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
	
		if (inMap.containsKey(fieldNameList[4])) {
			this.setBrowserPort((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
	
		if (inMap.containsKey(fieldNameList[5])) {
			this.setAspDefault((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
	
		// Internally loaded values are not treated as changes
		if (internalUse) {
			// Clears every flag, including any raised by setters before this call, so after an
			// internal load the object reports no pending changes.
			for (int x = 0; x < this.fieldChangedList.length; x++) {
				this.fieldChangedList[x] = false;
			}
		}
	
	}
	
	public void setXCDefaultClientPreferencesID(Long inValue) {
		this.xc_default_client_preferences_id = inValue;
		this.fieldChangedList[0] = true;
	}
	
	public Long getXCDefaultClientPreferencesID() {
		return this.xc_default_client_preferences_id;
	}
	
	public void setXCUserID(Long inValue) {
		this.xc_user_id = inValue;
		this.fieldChangedList[1] = true;
	}
	
	public Long getXCUserID() {
		return this.xc_user_id;
	}
	
	public void setServerAddress(String inValue) {
		this.server_address = inValue;
		this.fieldChangedList[2] = true;
	}
	
	public String getServerAddress() {
		return this.server_address;
	}
	
	public void setXcconnectPort(Long inValue) {
		this.xcconnect_port = inValue;
		this.fieldChangedList[3] = true;
	}
	
	public Long getXcconnectPort() {
		return this.xcconnect_port;
	}
	
	public void setBrowserPort(Long inValue) {
		this.browser_port = inValue;
		this.fieldChangedList[4] = true;
	}
	
	public Long getBrowserPort() {
		return this.browser_port;
	}
	
	public void setAspDefault(Long inValue) {
		this.asp_default = inValue;
		this.fieldChangedList[5] = true;
	}
	
	public Long getAspDefault() {
		return this.asp_default;
	}
	
	/**
	 * Nulls the id through its setter, marking it changed; validate(true) then accepts the object,
	 * while validate(false) reports the missing id.
	 */
	public void clearPrimaryKeys() throws DBException {
		setXCDefaultClientPreferencesID(null);
	}
	
	/**
	 * Only the id, xc_user_id and server_address are checked, so the two ports and asp_default may
	 * stay null. An empty server_address fails the emptiness check, and one of 65 characters fails
	 * the 64 limit, each reported once; a null server_address yields just the first error because
	 * the later checks require non-null.
	 */
	public boolean validate(boolean forInsert) {
		if (this.xc_default_client_preferences_id == null && !forInsert)
		{
			handleValidationError("xc_default_client_preferences_id", "This field is required by the system.");
		}
	
		if (this.xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		}
	
		if (this.server_address == null)
		{
			handleValidationError("server_address", "This field is required by the system.");
		}
	
		if (this.server_address != null && this.server_address.length() == 0)
		{
			handleValidationError("server_address", "This field is required by the system.");
		}
	
		if (this.server_address != null && this.server_address.length() > 64)
		{
			handleValidationError("server_address", "The maximum length for this field is 64.");
		}
	
		return !hasValidationErrors();
	
	}
	
}
