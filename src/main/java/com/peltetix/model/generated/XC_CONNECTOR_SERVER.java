/*
 * Holds one row of the xc_connector_server table: an owning user id, a display name, a time zone
 * id, a server version, a base URL, and the enabled and deleted_flag values. The static arrays
 * list the eight columns by position, and the per-object fieldChangedList uses the same positions
 * to mark which columns were assigned. populateFromHashMap applies map entries through the setters
 * and can then reset every flag, so that a row just read from storage appears unchanged. validate
 * collects an error for each missing required value and for each string that is empty or over its
 * column limit, then reports whether any errors exist.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * Table Class for DB Table xc_connector_server.
 */
public class XC_CONNECTOR_SERVER extends AbstractModel {

	private static String tableName = "xc_connector_server";

	/**
	 * Primary key; it may be null only while validating for an insert, and clearPrimaryKeys nulls
	 * it.
	 */
	private Long             xc_connector_server_id                 = null;

	private Long             xc_company_user_id                     = null;

	private String           display_name                           = null;

	private Long             xc_time_zone_id                        = null;

	private String           server_version                         = null;

	private String           base_url                               = null;

	/**
	 * enabled and deleted_flag are plain Longs; validate checks only that they are present, not
	 * which values they hold.
	 */
	private Long             enabled                                = null;

	private Long             deleted_flag                           = null;

	/**
	 * The position of each column here is the index used by the type arrays, the change flags and
	 * the numbered steps of populateFromHashMap.
	 */
	private static final String[] fieldList = { "xc_connector_server_id", 
		"xc_company_user_id", 
		"display_name", 
		"xc_time_zone_id", 
		"server_version", 
		"base_url", 
		"enabled", 
		"deleted_flag" };

	private static final String[] fieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.lang.Long" };

	/**
	 * Identical to fieldTypeList, so every map value is converted to the same type the field
	 * stores.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.lang.Long" };

	/**
	 * Eight flags, one per column in fieldList order; setters raise them, and an internal populate
	 * lowers them all.
	 */
	private boolean[] fieldChangedList = new boolean[8];

	/**
	 * List of the fields in this table that form the primary key for the table.
	 */
	private static final String[] primaryKeyList = { 	"xc_connector_server_id" 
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
		// Hands out the array itself, so a caller that edits it alters this object's change
		// tracking.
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
		// Keys missing from the map are skipped, and the corresponding fields and flags stay as
		// they were.
		if (inMap.containsKey(fieldNameList[0])) {
			setXCConnectorServerID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1])) {
			setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if (inMap.containsKey(fieldNameList[2])) {
			setDisplayName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if (inMap.containsKey(fieldNameList[3])) {
			setXCTimeZoneID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if (inMap.containsKey(fieldNameList[4])) {
			setServerVersion((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if (inMap.containsKey(fieldNameList[5])) {
			setBaseUrl((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if (inMap.containsKey(fieldNameList[6])) {
			setEnabled((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		if (inMap.containsKey(fieldNameList[7])) {
			setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
		// Runs after all the setters because each setter raises its flag again; clearing here
		// marks data that was just loaded as unchanged.
		if (internalUse) {
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCConnectorServerID(Long inValue){
		this.xc_connector_server_id=inValue;
		// Marks the column as changed whether or not the value differs from before, including when
		// the value is null.
		fieldChangedList[0] = true;
	}

	public Long getXCConnectorServerID() {
		return xc_connector_server_id;
	}

	public void setXCCompanyUserID(Long inValue){
		this.xc_company_user_id=inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCCompanyUserID() {
		return xc_company_user_id;
	}

	public void setDisplayName(String inValue){
		this.display_name=inValue;
		fieldChangedList[2] = true;
	}

	public String getDisplayName() {
		return display_name;
	}

	public void setXCTimeZoneID(Long inValue){
		this.xc_time_zone_id=inValue;
		fieldChangedList[3] = true;
	}

	public Long getXCTimeZoneID() {
		return xc_time_zone_id;
	}

	public void setServerVersion(String inValue){
		this.server_version=inValue;
		fieldChangedList[4] = true;
	}

	public String getServerVersion() {
		return server_version;
	}

	public void setBaseUrl(String inValue){
		this.base_url=inValue;
		fieldChangedList[5] = true;
	}

	public String getBaseUrl() {
		return base_url;
	}

	public void setEnabled(Long inValue){
		this.enabled=inValue;
		fieldChangedList[6] = true;
	}

	public Long getEnabled() {
		return enabled;
	}

	public void setDeletedFlag(Long inValue){
		this.deleted_flag=inValue;
		fieldChangedList[7] = true;
	}

	public Long getDeletedFlag() {
		return deleted_flag;
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#clearPrimaryKeys()
	 */
	public void clearPrimaryKeys() throws DBException{
		// Uses the setter, so the primary key is also flagged as changed after it is cleared.
		setXCConnectorServerID(null );
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#validate(boolean)
	 */
	public boolean validate(boolean forInsert) {
		// check for nulls
		if ((xc_connector_server_id == null) && (!forInsert)){
			// The id is required for updates only; with forInsert true, a null id is accepted.
			handleValidationError("xc_connector_server_id", "This field is required by the system.");
		}
		if ((xc_company_user_id == null)) {
			handleValidationError("xc_company_user_id", "This field is required by the system.");
		}
		if ((display_name == null)) {
			handleValidationError("display_name", "This field is required by the system.");
		}
		// An empty display name counts as missing; 128 characters is the most accepted, so 129
		// yields the length message below.
		if ((display_name != null) && (display_name.length() == 0)) {
			handleValidationError("display_name", "This field is required by the system.");
		}
		if ((display_name != null) && (display_name.length() > 128)) {
			handleValidationError("display_name", "The maximum length for this field is 128.");
		}
		if ((xc_time_zone_id == null)) {
			handleValidationError("xc_time_zone_id", "This field is required by the system.");
		}
		if ((server_version == null)) {
			handleValidationError("server_version", "This field is required by the system.");
		}
		if ((server_version != null) && (server_version.length() == 0)) {
			handleValidationError("server_version", "This field is required by the system.");
		}
		// server_version has the tightest limit in this class: 16 characters pass, and 17 fail.
		if ((server_version != null) && (server_version.length() > 16)) {
			handleValidationError("server_version", "The maximum length for this field is 16.");
		}
		if ((base_url == null)) {
			handleValidationError("base_url", "This field is required by the system.");
		}
		// A base URL of length 0 is reported as missing, and anything longer than 255 characters
		// fails the next check.
		if ((base_url != null) && (base_url.length() == 0)) {
			handleValidationError("base_url", "This field is required by the system.");
		}
		if ((base_url != null) && (base_url.length() > 255)) {
			handleValidationError("base_url", "The maximum length for this field is 255.");
		}
		if ((enabled == null)) {
			handleValidationError("enabled", "This field is required by the system.");
		}
		if ((deleted_flag == null)) {
			handleValidationError("deleted_flag", "This field is required by the system.");
		}
		// Every check above has already run, so the result reflects all the errors recorded by
		// this call, not just the first.
		return !hasValidationErrors();
	}

}
