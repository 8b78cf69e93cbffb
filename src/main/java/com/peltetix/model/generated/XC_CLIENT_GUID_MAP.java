/*
 * Holds one row of the xc_client_guid_map table, which pairs a local GUID with a server GUID for a
 * client instance and an entity user, on top of the inherited AbstractModel behaviour. Three
 * parallel static arrays give each column's name, stored type and setter argument type. A
 * per-instance changed-flag array uses the same indexes. populateFromHashMap converts map entries
 * with mapDataObjectToJavaObject and passes them to the setters, and each setter raises its
 * column's flag. validate then checks the required columns and length limits and reports whether
 * the current values pass.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_CLIENT_GUID_MAP extends AbstractModel {

	private static String tableName = "xc_client_guid_map";
	private Long xc_client_guid_map_id = null;
	private Long xc_user_client_instance_id = null;
	private Long xc_entity_user_id = null;
	private String local_guid = null;
	private String server_guid = null;
	private Timestamp system_modification_date = null;

	/**
	 * Column order here fixes the index used by fieldTypeList, setterFieldTypeList,
	 * fieldChangedList and every hard-coded index in the setters and populateFromHashMap, so
	 * reordering or adding a column means changing all of them together.
	 */
	private final static String[] fieldList = new String[] {
	"xc_client_guid_map_id",
	"xc_user_client_instance_id",
	"xc_entity_user_id",
	"local_guid",
	"server_guid",
	"system_modification_date"};
	private final static String[] fieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String",
	"java.sql.Timestamp"};
	/**
	 * Matches fieldTypeList except for the last column, which is held as a Timestamp but passed to
	 * its setter as a GregorianCalendar; populateFromHashMap converts with this list so the result
	 * fits the setter's cast.
	 */
	private final static String[] setterFieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String",
	"java.util.GregorianCalendar"};

	/**
	 * One flag per column, all false on construction; its length of 6 must equal the fieldList
	 * length so the clearing loop and the setters' fixed indexes stay aligned.
	 */
	private boolean [] fieldChangedList = new boolean [6];

	private final static String[] primaryKeyList = new String[] { 
		"xc_client_guid_map_id" };

	public XC_CLIENT_GUID_MAP() {
	}

	public String getTableName() {
		return tableName;
	}

	protected String[] getFieldList() {
		return fieldList;
	}

	protected String[] getFieldTypeList() {
		return fieldTypeList;
	}

	public String[] getPrimaryKeyList()
	{
		return primaryKeyList;
	}


	/**
	 * Returns the live array rather than a copy, so a caller writing into it changes which columns
	 * this instance reports as changed.
	 */
	public boolean [] getFieldChangedList() {
		return fieldChangedList;
	}

	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String [] fieldNameList = this.getFieldList();
		this.getFieldTypeList();

		// The test uses containsKey rather than a null check. A key present with a null value
		// still calls the setter, storing null and marking the column changed. An absent key
		// leaves both the field and its flag untouched.
		if (inMap.containsKey(fieldNameList[0])) setXCClientGuidMapID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		if (inMap.containsKey(fieldNameList[1])) setXCUserClientInstanceID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if (inMap.containsKey(fieldNameList[2])) setXCEntityUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if (inMap.containsKey(fieldNameList[3])) setLocalGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if (inMap.containsKey(fieldNameList[4])) setServerGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if (inMap.containsKey(fieldNameList[5])) setSystemModificationDate((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));

		// The flags are cleared only after all setters have run, because each setter raises its
		// own flag; clearing first would leave every loaded column marked as changed.
		if (internalUse) {
			// Internal loads are not user changes, so clear all changed flags
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

// Start of MutatorGetter methods

	public void setXCClientGuidMapID(Long inValue) {
		xc_client_guid_map_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCClientGuidMapID() {
		return xc_client_guid_map_id;
	}

	public void setXCUserClientInstanceID(Long inValue) {
		xc_user_client_instance_id = inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserClientInstanceID() {
		return xc_user_client_instance_id;
	}

	public void setXCEntityUserID(Long inValue) {
		xc_entity_user_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCEntityUserID() {
		return xc_entity_user_id;
	}

	public void setLocalGuid(String inValue) {
		local_guid = inValue;
		fieldChangedList[3] = true;
	}

	public String getLocalGuid() {
		return local_guid;
	}

	public void setServerGuid(String inValue) {
		server_guid = inValue;
		fieldChangedList[4] = true;
	}

	public String getServerGuid() {
		return server_guid;
	}

	/**
	 * Only the instant in milliseconds is kept; the calendar's time zone and other settings are
	 * dropped. A null argument stores null but still marks the column changed.
	 */
	public void setSystemModificationDate(GregorianCalendar inValue) {
		if (inValue != null) {
			system_modification_date = new Timestamp(inValue.getTime().getTime());
		}
		else {
			system_modification_date = null;
		}
		fieldChangedList[5] = true;
	}

	/**
	 * Builds a fresh calendar in the default zone on each call, so editing the returned object
	 * does not alter the stored Timestamp; a stored value of 1000 ms yields a calendar whose
	 * getTime().getTime() is 1000.
	 */
	public GregorianCalendar getSystemModificationDate() {
		if (system_modification_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date);
			return tempCalendar;
		}
		else {
			return null;
		}
	}

	/**
	 * Goes through the setter, so the key column is both nulled and flagged as changed.
	 */
	public void clearPrimaryKeys() throws DBException {
		setXCClientGuidMapID(null);
	}

	/**
	 * Every check runs even after one fails, so one call can report several errors, two of them
	 * for the same column. The result is the negation of hasValidationErrors(). The key may be
	 * null only when forInsert is true.
	 */
	public boolean validate(boolean forInsert) {
		if ((xc_client_guid_map_id == null) && !forInsert) {
			this.handleValidationError("xc_client_guid_map_id", "This field is required by the system.");
		}

		if (xc_user_client_instance_id == null) {
			this.handleValidationError("xc_user_client_instance_id", "This field is required by the system.");
		}

		if (xc_entity_user_id == null) {
			this.handleValidationError("xc_entity_user_id", "This field is required by the system.");
		}

		if (local_guid == null) {
			this.handleValidationError("local_guid", "This field is required by the system.");
		}
		// An empty string draws the same required message as null.
		if ((local_guid != null) && (local_guid.length() == 0)) {
			this.handleValidationError("local_guid", "This field is required by the system.");
		}
		// String.length counts UTF-16 chars, so a 256-char local GUID fails here while 255 passes.
		if ((local_guid != null) && (local_guid.length() > 255)) {
			this.handleValidationError("local_guid", "The maximum length for this field is 255.");
		}

		if (server_guid == null) {
			this.handleValidationError("server_guid", "This field is required by the system.");
		}
		if ((server_guid != null) && (server_guid.length() == 0)) {
			this.handleValidationError("server_guid", "This field is required by the system.");
		}
		if ((server_guid != null) && (server_guid.length() > 64)) {
			this.handleValidationError("server_guid", "The maximum length for this field is 64.");
		}

		if (system_modification_date == null) {
			this.handleValidationError("system_modification_date", "This field is required by the system.");
		}

		return !hasValidationErrors();
	}

}
