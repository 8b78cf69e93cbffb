/*
 * Holds one row of the xc_connector_guid_map table, which pairs a server GUID with a local GUID
 * under a user id and a connector account id. The static arrays describe the seven columns by
 * position: their names, their stored types and the types the setters accept. fieldChangedList
 * uses the same positions to record which columns were set since the flags were last cleared.
 * populateFromHashMap sends each map entry through the matching setter, so loading and manual
 * edits mark changes the same way. validate then checks required columns and length limits, and it
 * requires the id only when the row is not being inserted.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Table Class for DB Table xc_connector_guid_map.
 */
public class XC_CONNECTOR_GUID_MAP extends AbstractModel {

	private static String tableName = "xc_connector_guid_map";

	/**
	 * Primary key; validate lets it be null only when forInsert is true, and clearPrimaryKeys sets
	 * it back to null.
	 */
	private Long             xc_connector_guid_map_id               = null;

	private Long             xc_entity_user_id                      = null;

	private Long             xc_connector_account_id                = null;

	private String           server_guid                            = null;

	private String           local_guid                             = null;

	private Long             map_on_server                          = null;

	/**
	 * Stored as a Timestamp, but both its setter and its getter use GregorianCalendar.
	 */
	private Timestamp        last_modified                          = null;

	/**
	 * The position of a column here fixes its index in fieldTypeList, setterFieldTypeList,
	 * fieldChangedList and in the numbered steps of populateFromHashMap, so reordering one of
	 * these means reordering all of them.
	 */
	private static final String[] fieldList = { "xc_connector_guid_map_id", 
		"xc_entity_user_id", 
		"xc_connector_account_id", 
		"server_guid", 
		"local_guid", 
		"map_on_server", 
		"last_modified" };

	private static final String[] fieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.sql.Timestamp" };

	/**
	 * Matches fieldTypeList except for the last entry: map values for last_modified are converted
	 * to GregorianCalendar because setLastModified takes that type, while the field itself holds a
	 * Timestamp.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", 
		"java.lang.Long", 
		"java.lang.Long", 
		"java.lang.String", 
		"java.lang.String", 
		"java.lang.Long", 
		"java.util.GregorianCalendar" };

	/**
	 * One flag per column, in fieldList order; each setter raises its own flag, and
	 * populateFromHashMap clears all of them when internalUse is true.
	 */
	private boolean[] fieldChangedList = new boolean[7];

	/**
	 * List of the fields in this table that form the primary key for the table.
	 */
	private static final String[] primaryKeyList = { 	"xc_connector_guid_map_id" 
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
		// Returns the live array, not a copy, so writes by a caller change this object's flags
		// directly.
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
		// A column is applied only when its name is a key in the map; an absent key leaves both
		// the field and its changed flag as they were.
		if (inMap.containsKey(fieldNameList[0])) {
			setXCConnectorGuidMapID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1])) {
			setXCEntityUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if (inMap.containsKey(fieldNameList[2])) {
			setXCConnectorAccountID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if (inMap.containsKey(fieldNameList[3])) {
			setServerGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if (inMap.containsKey(fieldNameList[4])) {
			setLocalGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if (inMap.containsKey(fieldNameList[5])) {
			setMapOnServer((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if (inMap.containsKey(fieldNameList[6])) {
			// The cast matches setterFieldTypeList[6], so the conversion has to produce a
			// GregorianCalendar rather than the stored Timestamp type.
			setLastModified((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		// With internalUse, the flags raised by the setters above are wiped, so a freshly loaded
		// row reports no changed columns; the reset has to come after the setters, because each
		// setter raises its flag again.
		if (internalUse) {
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCConnectorGuidMapID(Long inValue){
		this.xc_connector_guid_map_id=inValue;
		// The flag is raised even when the new value equals the old one or is null.
		fieldChangedList[0] = true;
	}

	public Long getXCConnectorGuidMapID() {
		return xc_connector_guid_map_id;
	}

	public void setXCEntityUserID(Long inValue){
		this.xc_entity_user_id=inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCEntityUserID() {
		return xc_entity_user_id;
	}

	public void setXCConnectorAccountID(Long inValue){
		this.xc_connector_account_id=inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCConnectorAccountID() {
		return xc_connector_account_id;
	}

	public void setServerGuid(String inValue){
		this.server_guid=inValue;
		fieldChangedList[3] = true;
	}

	public String getServerGuid() {
		return server_guid;
	}

	public void setLocalGuid(String inValue){
		this.local_guid=inValue;
		fieldChangedList[4] = true;
	}

	public String getLocalGuid() {
		return local_guid;
	}

	public void setMapOnServer(Long inValue){
		this.map_on_server=inValue;
		fieldChangedList[5] = true;
	}

	public Long getMapOnServer() {
		return map_on_server;
	}

	public void setLastModified(GregorianCalendar inValue){
		if (inValue != null) {
			// Keeps only the instant in milliseconds, because a Timestamp holds no time zone; for
			// example, a calendar at 1000 ms after the epoch becomes Timestamp(1000).
			this.last_modified = new Timestamp(inValue.getTime().getTime());
		} else {
			this.last_modified = null;
		}
		fieldChangedList[6] = true;
	}

	public GregorianCalendar getLastModified() {
		if (last_modified != null) {
			// A new calendar in the default time zone is built on every call, so changing the
			// returned object does not touch last_modified.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(last_modified);
			return tempCalendar;
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#clearPrimaryKeys()
	 */
	public void clearPrimaryKeys() throws DBException{
		// Goes through the setter, so the cleared key is also flagged as changed.
		setXCConnectorGuidMapID(null );
	}

	/* (non-Javadoc)
	 * @see com.ralrarex.model.AbstractModel#validate(boolean)
	 */
	public boolean validate(boolean forInsert) {
		// check for nulls
		if ((xc_connector_guid_map_id == null) && (!forInsert)){
			// The checks run one after another without stopping early, so one call can report
			// several fields.
			handleValidationError("xc_connector_guid_map_id", "This field is required by the system.");
		}
		if ((xc_entity_user_id == null)) {
			handleValidationError("xc_entity_user_id", "This field is required by the system.");
		}
		if ((xc_connector_account_id == null)) {
			handleValidationError("xc_connector_account_id", "This field is required by the system.");
		}
		if ((server_guid == null)) {
			handleValidationError("server_guid", "This field is required by the system.");
		}
		// An empty string gets the same message as null; a 128-character GUID passes, and a
		// 129-character one fails the next check.
		if ((server_guid != null) && (server_guid.length() == 0)) {
			handleValidationError("server_guid", "This field is required by the system.");
		}
		if ((server_guid != null) && (server_guid.length() > 128)) {
			handleValidationError("server_guid", "The maximum length for this field is 128.");
		}
		if ((local_guid == null)) {
			handleValidationError("local_guid", "This field is required by the system.");
		}
		if ((local_guid != null) && (local_guid.length() == 0)) {
			handleValidationError("local_guid", "This field is required by the system.");
		}
		// local_guid allows up to 255 characters, while server_guid allows only 128.
		if ((local_guid != null) && (local_guid.length() > 255)) {
			handleValidationError("local_guid", "The maximum length for this field is 255.");
		}
		if ((map_on_server == null)) {
			handleValidationError("map_on_server", "This field is required by the system.");
		}
		if ((last_modified == null)) {
			handleValidationError("last_modified", "This field is required by the system.");
		}
		return !hasValidationErrors();
	}

}
