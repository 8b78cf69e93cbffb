/*
 * Maps one row of the xc_pending_synch_item table onto a model object built on AbstractModel.
 * Parallel static arrays give each column's name, its stored type and the type its setter takes.
 * They share their indexes with the per-instance fieldChangedList, which every setter sets to
 * true. populateFromHashMap passes map values through mapDataObjectToJavaObject into the setters
 * and, when internalUse is true, clears those flags afterwards. Three date columns are stored as
 * Timestamp but read and written as GregorianCalendar, and validate reports missing columns and
 * bad string lengths through handleValidationError.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_PENDING_SYNCH_ITEM extends AbstractModel
{

	private static String tableName = "xc_pending_synch_item";
	
	private Long xc_pending_synch_item_id = null;
	private Long xc_item_id = null;
	private String guid = null;
	private Long xc_user_id = null;
	private Long xc_user_synch_status_id = null;
	private Timestamp system_modification_date = null;
	private Timestamp client_modification_date = null;
	private Long deleted_flag = null;
	private Long private_flag = null;
	private Long marked_private_by_user_id = null;
	private Long created_by_user_id = null;
	private Long last_modified_by_user_id = null;
	private Long last_modified_by_client_instance_id = null;
	private String type_code = null;
	private Timestamp repopulate_request = null;

	
	/**
	 * Column names in a fixed order. Position n here is also position n in fieldTypeList,
	 * setterFieldTypeList and fieldChangedList, and it is the literal index used in
	 * populateFromHashMap and in the setters. A column added or moved must change at the same
	 * index in all of them.
	 */
	private static final String[] fieldList = { "xc_pending_synch_item_id", 
			"xc_item_id", 
			"guid", 
			"xc_user_id", 
			"xc_user_synch_status_id", 
			"system_modification_date", 
			"client_modification_date", 
			"deleted_flag", 
			"private_flag", 
			"marked_private_by_user_id", 
			"created_by_user_id", 
			"last_modified_by_user_id", 
			"last_modified_by_client_instance_id", 
			"type_code", 
			"repopulate_request" };
			
			
	/**
	 * Types the columns are held in; the three date columns are Timestamp here.
	 */
	private static final String[] fieldTypeList = { "java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.sql.Timestamp", 
			"java.sql.Timestamp", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.sql.Timestamp" };
	
	/**
	 * Types requested from mapDataObjectToJavaObject in populateFromHashMap, one for each setter's
	 * parameter. The dates appear as GregorianCalendar because their setters take a calendar, not
	 * the Timestamp stored in the field.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.util.GregorianCalendar", 
			"java.util.GregorianCalendar", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.util.GregorianCalendar" };
		
			/**
			 * One flag per column: 15 flags for the 15 entries of fieldList. Unlike the static
			 * lists, this array belongs to each instance, so every object tracks its own changes.
			 * getFieldChangedList returns this array itself, so a caller can read or reset the
			 * flags in place.
			 */
			private boolean[] fieldChangedList = new boolean[15];
	
	/**
	 * The primary key is the id column alone; validate requires it only when forInsert is false.
	 */
	private static final String[] primaryKeyList = { "xc_pending_synch_item_id" };

	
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
	
	public boolean[] getFieldChangedList() { return fieldChangedList; }

	/**
	 * Copies only the keys present in inMap. A present key always reaches its setter, which marks
	 * the column changed whatever value arrives. An absent key leaves both the field and its flag
	 * untouched.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		 
	 	if (inMap.containsKey( fieldNameList[0])) {
	 		// Each cast here must agree with the setterFieldTypeList entry at the same index.
	 		setXCPendingSynchItemID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[1])) {
	 		setXCItemID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[2])) {
	 		setGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[3])) {
	 		setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[4])) {
	 		setXCUserSynchStatusID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[5])) {
	 		// The value is requested as a GregorianCalendar so that the setter can turn it into
	 		// the stored Timestamp.
	 		setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[6])) {
	 		setClientModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[7])) {
	 		setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[8])) {
	 		setPrivateFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[9])) {
	 		setMarkedPrivateByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[10])) {
	 		setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[11])) {
	 		setLastModifiedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[12])) {
	 		setLastModifiedByClientInstanceID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[13])) {
	 		setTypeCode((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[14])) {
	 		setRepopulateRequest((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		}
	
		// Clearing runs after all the setters, so a freshly loaded object reports no changes.
		// Clearing first would be undone by the setters that follow.
		if (internalUse) {
		for (int x = 0; x < fieldChangedList.length; x++) {
			fieldChangedList[x] = false;
		}
	  }
	}

	/**
	 * Every setter marks its column changed, even when the value is null or equals the current
	 * one.
	 */
	public void setXCPendingSynchItemID(Long inValue) {
		xc_pending_synch_item_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCPendingSynchItemID() {
		return xc_pending_synch_item_id;
	}
	public void setXCItemID(Long inValue) {
		xc_item_id = inValue;
		fieldChangedList[1] = true;
	}
	
	public Long getXCItemID() {
		return xc_item_id;
	}
	public void setGuid(String inValue) {
		guid = inValue;
		fieldChangedList[2] = true;
	}
	
	public String getGuid() {
		return guid;
	}
	public void setXCUserID(Long inValue) {
		xc_user_id = inValue;
		fieldChangedList[3] = true;
	}
	
	public Long getXCUserID() {
		return xc_user_id;
	}
	public void setXCUserSynchStatusID(Long inValue) {
		xc_user_synch_status_id = inValue;
		fieldChangedList[4] = true;
	}
	
	public Long getXCUserSynchStatusID() {
		return xc_user_synch_status_id;
	}
	/**
	 * Keeps only the calendar's instant, as milliseconds since the epoch, and not its time zone. A
	 * calendar set to 10:00 in another zone comes back from the getter as the same instant in the
	 * JVM's default zone. A null argument clears the column but still marks it changed.
	 */
	public void setSystemModificationDate(GregorianCalendar inValue) {
		if (inValue != null) {
			system_modification_date = new Timestamp(inValue.getTime().getTime());
		} else {
			system_modification_date = null;
		}
		fieldChangedList[5] = true;
	}
	
	/**
	 * Builds a new calendar on every call, so changing the returned object leaves the stored
	 * Timestamp unchanged. Returns null when the column is unset.
	 */
	public GregorianCalendar getSystemModificationDate() {
		if (system_modification_date!=null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date); 
			return tempCalendar;
		}
		return null;
	}
	/**
	 * Same conversion as setSystemModificationDate, tracked by flag 6.
	 */
	public void setClientModificationDate(GregorianCalendar inValue) {
		if (inValue != null) {
			client_modification_date = new Timestamp(inValue.getTime().getTime());
		} else {
			client_modification_date = null;
		}
		fieldChangedList[6] = true;
	}
	
	public GregorianCalendar getClientModificationDate() {
		if (client_modification_date!=null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(client_modification_date); 
			return tempCalendar;
		}
		return null;
	}
	public void setDeletedFlag(Long inValue) {
		deleted_flag = inValue;
		fieldChangedList[7] = true;
	}
	
	public Long getDeletedFlag() {
		return deleted_flag;
	}
	public void setPrivateFlag(Long inValue) {
		private_flag = inValue;
		fieldChangedList[8] = true;
	}
	
	public Long getPrivateFlag() {
		return private_flag;
	}
	public void setMarkedPrivateByUserID(Long inValue) {
		marked_private_by_user_id = inValue;
		fieldChangedList[9] = true;
	}
	
	public Long getMarkedPrivateByUserID() {
		return marked_private_by_user_id;
	}
	public void setCreatedByUserID(Long inValue) {
		created_by_user_id = inValue;
		fieldChangedList[10] = true;
	}
	
	public Long getCreatedByUserID() {
		return created_by_user_id;
	}
	public void setLastModifiedByUserID(Long inValue) {
		last_modified_by_user_id = inValue;
		fieldChangedList[11] = true;
	}
	
	public Long getLastModifiedByUserID() {
		return last_modified_by_user_id;
	}
	public void setLastModifiedByClientInstanceID(Long inValue) {
		last_modified_by_client_instance_id = inValue;
		fieldChangedList[12] = true;
	}
	
	public Long getLastModifiedByClientInstanceID() {
		return last_modified_by_client_instance_id;
	}
	public void setTypeCode(String inValue) {
		type_code = inValue;
		fieldChangedList[13] = true;
	}
	
	public String getTypeCode() {
		return type_code;
	}
	/**
	 * Same conversion as setSystemModificationDate, tracked by flag 14.
	 */
	public void setRepopulateRequest(GregorianCalendar inValue) {
		if (inValue != null) {
			repopulate_request = new Timestamp(inValue.getTime().getTime());
		} else {
			repopulate_request = null;
		}
		fieldChangedList[14] = true;
	}
	
	public GregorianCalendar getRepopulateRequest() {
		if (repopulate_request!=null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(repopulate_request); 
			return tempCalendar;
		}
		return null;
	}


	/**
	 * Each failed check is passed to handleValidationError, and the result is the negation of
	 * hasValidationErrors. With forInsert true the primary key may still be null, so a row
	 * awaiting its id can pass.
	 */
	public boolean validate(boolean forInsert) {
		
		if ((xc_pending_synch_item_id == null) && (!forInsert)) {
			handleValidationError("xc_pending_synch_item_id", "This field is required by the system.");
		}

		if (xc_item_id == null) {
			handleValidationError("xc_item_id", "This field is required by the system.");
		}

		// A null guid and an empty guid give the same message. A 65-character guid fails only the
		// length check below.
		if (guid == null) {
			handleValidationError("guid", "This field is required by the system.");
		}

		if ((guid != null) && (guid.length() == 0)) {
			handleValidationError("guid", "This field is required by the system.");
		}
		
		if ((guid != null) && (guid.length() > 64)) {
			handleValidationError("guid", "The maximum length for this field is 64.");
		}

		if (xc_user_id == null) {
			handleValidationError("xc_user_id", "This field is required by the system.");
		}

		if (xc_user_synch_status_id == null) {
			handleValidationError("xc_user_synch_status_id", "This field is required by the system.");
		}

		if (system_modification_date == null) {
			handleValidationError("system_modification_date", "This field is required by the system.");
		}

		if (client_modification_date == null) {
			handleValidationError("client_modification_date", "This field is required by the system.");
		}

		if (deleted_flag == null) {
			handleValidationError("deleted_flag", "This field is required by the system.");
		}

		if (private_flag == null) {
			handleValidationError("private_flag", "This field is required by the system.");
		}

		// marked_private_by_user_id, last_modified_by_client_instance_id and repopulate_request
		// have no checks, so null passes for them.
		if (created_by_user_id == null) {
			handleValidationError("created_by_user_id", "This field is required by the system.");
		}

		if (last_modified_by_user_id == null) {
			handleValidationError("last_modified_by_user_id", "This field is required by the system.");
		}

		if (type_code == null) {
			handleValidationError("type_code", "This field is required by the system.");
		}

		// Together with the next check, only a one-character type_code passes: "" fails here and
		// "AB" fails below.
		if ((type_code != null) && (type_code.length() == 0)) {
			handleValidationError("type_code", "This field is required by the system.");
		}
		
		if ((type_code != null) && (type_code.length() > 1)) {
			handleValidationError("type_code", "The maximum length for this field is 1.");
		}
	
		return !(hasValidationErrors());
	}
	
}
