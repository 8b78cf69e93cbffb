package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Database representation of the XC_USER_SYNCH_STATUS table.
 */
public class XC_USER_SYNCH_STATUS extends AbstractModel {

	/**
	* The xc_user_synch_status_id field
	*/
	private Long xc_user_synch_status_id = null;
	/**
	* The xc_user_id field
	*/
	private Long xc_user_id = null;
	/**
	* The client_instance_guid field
	*/
	private String client_instance_guid = null;
	/**
	* The last_synch_date field
	*/
	private Timestamp last_synch_date = null;
	/**
	* The last_synch_request_date field
	*/
	private Timestamp last_synch_request_date = null;
	/**
	* The last_transfer_date field
	*/
	private Timestamp last_transfer_date = null;
	/**
	* The modification_date field
	*/
	private Timestamp modification_date = null;

	/** The field list for the XC_USER_SYNCH_STATUS table. **/
	private static final String[] fieldList = { 
	"xc_user_synch_status_id", "xc_user_id", "client_instance_guid",
	"last_synch_date", "last_synch_request_date", "last_transfer_date",
	"modification_date" };

	/** The field types for the corresponding fields in the field list. **/
	private static final String[] fieldTypeList = { "java.lang.Long",
	"java.lang.Long", "java.lang.String", "java.sql.Timestamp",
	"java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp" };
	/** The setter field types for the corresponding fields in the field list. **/
	private static final String[] setterFieldTypeList = { 
	"java.lang.Long", "java.lang.Long", "java.lang.String",
	"java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar",
	"java.util.GregorianCalendar" };
	/** The name of the table in the database this table represents. **/
	private static String tableName = "xc_user_synch_status";
	/** The fieldChangedList list for this class. **/
	private boolean[] fieldChangedList = new boolean[7];

	/** The primary key fields for this table. **/
	private static final String[] primaryKeyList = {
		"xc_user_synch_status_id"
	};

	/**
	* Get the table name for the table.
	*
	* @return A string representing the table name.
	*/
	public String getTableName() {
		return this.tableName;
	}

	/**
	* Gets the field list from this class.
	*
	* @return The field list.
	*/
	protected String[] getFieldList() {
		return this.fieldList;
	}

	/**
	* Gets the field type list from this class.
	*
	* @return The field types.
	*/
	protected String[] getFieldTypeList() {
		return this.fieldTypeList;
	}

	/**
	* Gets the primary key list.
	*
	* @return The primary key list.
	*/
	public String[] getPrimaryKeyList() {
		return this.primaryKeyList;
	}

	/**
	* Gets an array of booleans that marks whether or not the values in the data have changed.
	*
	* @return The array.
	*/
	public boolean[] getFieldChangedList() {
		// This returns the live array, so writes by callers change which fields count as changed.
		return this.fieldChangedList;
	}

	/**
	* Populate the data in this model with data from a Map (does not reset values to null if they are not in the map).
	*
	* @param inMap would have items about the table.  Items not related to this table are ignored.
	* @param setToUnchanged sets the data to unchanged if this is true.
	*/
	public void populateFromHashMap(Map inMap, boolean setToUnchanged) {
		// The setters below are picked by fixed index, so fieldList, setterFieldTypeList,
		// fieldChangedList and each setter's index must keep the same order. Date columns are
		// converted to GregorianCalendar, not the Timestamp in fieldTypeList, because that is what
		// the date setters accept.
		String[] fieldNameList = this.getFieldList();
		this.getFieldTypeList();

		// Assign values from Map.
		if (inMap.containsKey(fieldNameList[0])) // xc_user_synch_status_id
			this.setXCUserSynchStatusID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		// Presence is tested with containsKey, so a key mapped to null still calls the setter,
		// clears the field and marks it changed.
		if (inMap.containsKey(fieldNameList[1])) // xc_user_id
			this.setXCUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if (inMap.containsKey(fieldNameList[2])) // client_instance_guid
			this.setClientInstanceGuid((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if (inMap.containsKey(fieldNameList[3])) // last_synch_date
			this.setLastSynchDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if (inMap.containsKey(fieldNameList[4])) // last_synch_request_date
			this.setLastSynchRequestDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if (inMap.containsKey(fieldNameList[5])) // last_transfer_date
			this.setLastTransferDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		if (inMap.containsKey(fieldNameList[6])) // modification_date
			this.setModificationDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));

		// Set the fieldChangedList for all of the fields to be unchanged since this is a populate operation.
		if (setToUnchanged) {
			// This reset must run after all setters, since each setter marks its own flag true.
			// With setToUnchanged false, keys found in the map stay marked changed and absent keys
			// keep their earlier flags.
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}


	/**
	* Set the xc_user_synch_status_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCUserSynchStatusID(Long inValue) {
		this.xc_user_synch_status_id = inValue;
		// Index 0 is this column's position in fieldList; reordering fieldList means renumbering
		// every setter.
		this.fieldChangedList[0] = true;
	}

	/**
	* Gets the xc_user_synch_status_id field.
	*
	* @return The value.
	*/
	public Long getXCUserSynchStatusID() {
		return this.xc_user_synch_status_id;
	}

	/**
	* Set the xc_user_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCUserID(Long inValue) {
		this.xc_user_id = inValue;
		this.fieldChangedList[1] = true;
	}

	/**
	* Gets the xc_user_id field.
	*
	* @return The value.
	*/
	public Long getXCUserID() {
		return this.xc_user_id;
	}

	/**
	* Set the client_instance_guid field.
	*
	* @param inValue - The value to set.
	*/
	public void setClientInstanceGuid(String inValue) {
		this.client_instance_guid = inValue;
		this.fieldChangedList[2] = true;
	}

	/**
	* Gets the client_instance_guid field.
	*
	* @return The value.
	*/
	public String getClientInstanceGuid() {
		return this.client_instance_guid;
	}

	/**
	* Set the last_synch_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setLastSynchDate(GregorianCalendar inValue) {
		// Only the millisecond instant is kept; the calendar's time zone is not stored. For
		// example, a calendar at 1500 ms after the epoch becomes a Timestamp of 1500 ms. Null
		// clears the field and still marks it changed.
		if (inValue != null)
			this.last_synch_date = new Timestamp(inValue.getTime().getTime());
		else
			this.last_synch_date = null;

		this.fieldChangedList[3] = true;
	}
	/**
	* Gets the last_synch_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getLastSynchDate() {
		// A new calendar in the default time zone is built on every call, so changing the returned
		// object does not change the model. A null column stays null.
		if (this.last_synch_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.last_synch_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the last_synch_request_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setLastSynchRequestDate(GregorianCalendar inValue) {
		if (inValue != null)
			this.last_synch_request_date = new Timestamp(inValue.getTime().getTime());
		else
			this.last_synch_request_date = null;

		this.fieldChangedList[4] = true;
	}
	/**
	* Gets the last_synch_request_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getLastSynchRequestDate() {
		if (this.last_synch_request_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.last_synch_request_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the last_transfer_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setLastTransferDate(GregorianCalendar inValue) {
		if (inValue != null)
			this.last_transfer_date = new Timestamp(inValue.getTime().getTime());
		else
			this.last_transfer_date = null;

		this.fieldChangedList[5] = true;
	}
	/**
	* Gets the last_transfer_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getLastTransferDate() {
		if (this.last_transfer_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.last_transfer_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the modification_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setModificationDate(GregorianCalendar inValue) {
		if (inValue != null)
			this.modification_date = new Timestamp(inValue.getTime().getTime());
		else
			this.modification_date = null;

		this.fieldChangedList[6] = true;
	}
	/**
	* Gets the modification_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getModificationDate() {
		if (this.modification_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.modification_date);
			return tempCalendar;
		}
		return null;
	}


	/**
	* Validates the model based on the DB Schema.
	*
	* @param forInsert - Whether or not the model is being validated for use with an insert or update (nullable primary keys are allowed for insert only).
	* @return True if the model has no validation errors.
	*/
	public boolean validate(boolean forInsert) {
		/*
		 * Check if primary key fields are null.
		 */
		if (xc_user_synch_status_id == null && forInsert == false)
			handleValidationError("xc_user_synch_status_id", "This field is required by the system.");


		// Unlike the primary key, this field is required for both insert and update.
		if (xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");


		// A null guid passes. Length counts Java chars: 64 passes and 65 fails.
		if (client_instance_guid != null && client_instance_guid.length() > 64)
			handleValidationError("client_instance_guid", "The maximum length for this field is 64.");

		// All checks above run without stopping early, so each failing field adds its own error
		// before the result is read.
		return !(this.hasValidationErrors());
	}
}
