package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Database representation of the XC_WEB_CALENDAR_EVENT table.
 */
public class XC_WEB_CALENDAR_EVENT extends AbstractModel {

	/**
	* The xc_web_calendar_event_id field
	*/
	private Long xc_web_calendar_event_id = null;
	/**
	* The xc_calendar_event_id field
	*/
	private Long xc_calendar_event_id = null;
	/**
	* The xc_user_id field
	*/
	private Long xc_user_id = null;
	/**
	* The created_by_user_id field
	*/
	private Long created_by_user_id = null;
	/**
	* The xc_free_busy_type_id field
	*/
	private Long xc_free_busy_type_id = null;
	/**
	* The guid field
	*/
	private String guid = null;
	/**
	* The subject field
	*/
	private String subject = null;
	/**
	* The start_date field
	*/
	private Timestamp start_date = null;
	/**
	* The end_date field
	*/
	private Timestamp end_date = null;
	/**
	* The new_start_date field
	*/
	private Timestamp new_start_date = null;
	/**
	* The new_end_date field
	*/
	private Timestamp new_end_date = null;
	/**
	* The recurring_end_date field
	*/
	private Timestamp recurring_end_date = null;
	/**
	* The all_day_flag field
	*/
	private Long all_day_flag = null;
	/**
	* The location field
	*/
	private String location = null;
	/**
	* The recurring_flag field
	*/
	private Long recurring_flag = null;
	/**
	* The rrule field
	*/
	private String rrule = null;
	/**
	* The modified_instance_flag field
	*/
	private Long modified_instance_flag = null;
	/**
	* The private_flag field
	*/
	private Long private_flag = null;
	/**
	* The marked_private_by_user_id field
	*/
	private Long marked_private_by_user_id = null;
	/**
	* The deleted_flag field
	*/
	private Long deleted_flag = null;
	/**
	* The system_modification_date field
	*/
	private Timestamp system_modification_date = null;

	/** The field list for the XC_WEB_CALENDAR_EVENT table. **/
	private static final String[] fieldList = { 
	"xc_web_calendar_event_id", "xc_calendar_event_id", "xc_user_id",
	"created_by_user_id", "xc_free_busy_type_id", "guid",
	"subject", "start_date", "end_date",
	"new_start_date", "new_end_date", "recurring_end_date",
	"all_day_flag", "location", "recurring_flag",
	"rrule", "modified_instance_flag", "private_flag",
	"marked_private_by_user_id", "deleted_flag", "system_modification_date" };

	/** The field types for the corresponding fields in the field list. **/
	private static final String[] fieldTypeList = { "java.lang.Long",
	"java.lang.Long", "java.lang.Long", "java.lang.Long",
	"java.lang.Long", "java.lang.String", "java.lang.String",
	"java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp",
	"java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long",
	"java.lang.String", "java.lang.Long", "java.lang.String",
	"java.lang.Long", "java.lang.Long", "java.lang.Long",
	"java.lang.Long", "java.sql.Timestamp" };
	/** The setter field types for the corresponding fields in the field list. **/
	private static final String[] setterFieldTypeList = { 
	"java.lang.Long", "java.lang.Long", "java.lang.Long",
	"java.lang.Long", "java.lang.Long", "java.lang.String",
	"java.lang.String", "java.util.GregorianCalendar", "java.util.GregorianCalendar",
	"java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar",
	"java.lang.Long", "java.lang.String", "java.lang.Long",
	"java.lang.String", "java.lang.Long", "java.lang.Long",
	"java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar" };
	/** The name of the table in the database this table represents. **/
	private static String tableName = "xc_web_calendar_event";
	/** The fieldChangedList list for this class. **/
	private boolean[] fieldChangedList = new boolean[21];

	/** The primary key fields for this table. **/
	private static final String[] primaryKeyList = {
		"xc_web_calendar_event_id"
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
		// This single-column key is the only field whose null value is allowed, and only when
		// validating for insert.
		return this.primaryKeyList;
	}

	/**
	* Gets an array of booleans that marks whether or not the values in the data have changed.
	*
	* @return The array.
	*/
	public boolean[] getFieldChangedList() {
		// This returns the live array rather than a copy; writing to it changes which columns
		// count as changed.
		return this.fieldChangedList;
	}

	/**
	* Populate the data in this model with data from a Map (does not reset values to null if they are not in the map).
	*
	* @param inMap would have items about the table.  Items not related to this table are ignored.
	* @param setToUnchanged sets the data to unchanged if this is true.
	*/
	public void populateFromHashMap(Map inMap, boolean setToUnchanged) {
		// The setters below are chosen by fixed index (0 to 20), so fieldList, setterFieldTypeList
		// and each setter's fieldChangedList index must stay in the same order. There are 21
		// entries, matching new boolean[21]. The seven date columns are converted to
		// GregorianCalendar because the date setters take calendars, while fieldTypeList lists
		// them as Timestamp.
		String[] fieldNameList = this.getFieldList();
		this.getFieldTypeList();

		// Assign values from Map.
		if (inMap.containsKey(fieldNameList[0])) // xc_web_calendar_event_id
			this.setXCWebCalendarEventID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		// The key test is containsKey, not a null test. A key present with a null value therefore
		// clears the column and marks it changed. A missing key leaves the current value
		// untouched.
		if (inMap.containsKey(fieldNameList[1])) // xc_calendar_event_id
			this.setXCCalendarEventID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if (inMap.containsKey(fieldNameList[2])) // xc_user_id
			this.setXCUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if (inMap.containsKey(fieldNameList[3])) // created_by_user_id
			this.setCreatedByUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if (inMap.containsKey(fieldNameList[4])) // xc_free_busy_type_id
			this.setXCFreeBusyTypeID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if (inMap.containsKey(fieldNameList[5])) // guid
			this.setGuid((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		if (inMap.containsKey(fieldNameList[6])) // subject
			this.setSubject((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		if (inMap.containsKey(fieldNameList[7])) // start_date
			this.setStartDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		if (inMap.containsKey(fieldNameList[8])) // end_date
			this.setEndDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		if (inMap.containsKey(fieldNameList[9])) // new_start_date
			this.setNewStartDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		if (inMap.containsKey(fieldNameList[10])) // new_end_date
			this.setNewEndDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		if (inMap.containsKey(fieldNameList[11])) // recurring_end_date
			this.setRecurringEndDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		if (inMap.containsKey(fieldNameList[12])) // all_day_flag
			this.setAllDayFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		if (inMap.containsKey(fieldNameList[13])) // location
			this.setLocation((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		if (inMap.containsKey(fieldNameList[14])) // recurring_flag
			this.setRecurringFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		if (inMap.containsKey(fieldNameList[15])) // rrule
			this.setRrule((String) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
		if (inMap.containsKey(fieldNameList[16])) // modified_instance_flag
			this.setModifiedInstanceFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));
		if (inMap.containsKey(fieldNameList[17])) // private_flag
			this.setPrivateFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[17]), setterFieldTypeList[17]));
		if (inMap.containsKey(fieldNameList[18])) // marked_private_by_user_id
			this.setMarkedPrivateByUserID((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[18]), setterFieldTypeList[18]));
		if (inMap.containsKey(fieldNameList[19])) // deleted_flag
			this.setDeletedFlag((Long) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[19]), setterFieldTypeList[19]));
		if (inMap.containsKey(fieldNameList[20])) // system_modification_date
			this.setSystemModificationDate((GregorianCalendar) this.mapDataObjectToJavaObject(inMap.get(fieldNameList[20]), setterFieldTypeList[20]));

		// Set the fieldChangedList for all of the fields to be unchanged since this is a populate operation.
		if (setToUnchanged) {
			// This must come after the setters, because every setter sets its flag to true. If it
			// ran first, each populated field would still read as changed. When setToUnchanged is
			// false, only keys present in the map are marked changed, and other flags are left as
			// they were.
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}


	/**
	* Set the xc_web_calendar_event_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCWebCalendarEventID(Long inValue) {
		this.xc_web_calendar_event_id = inValue;
		// Index 0 is this column's position in fieldList; moving a column in fieldList requires
		// renumbering every setter after it.
		this.fieldChangedList[0] = true;
	}

	/**
	* Gets the xc_web_calendar_event_id field.
	*
	* @return The value.
	*/
	public Long getXCWebCalendarEventID() {
		return this.xc_web_calendar_event_id;
	}

	/**
	* Set the xc_calendar_event_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCCalendarEventID(Long inValue) {
		this.xc_calendar_event_id = inValue;
		this.fieldChangedList[1] = true;
	}

	/**
	* Gets the xc_calendar_event_id field.
	*
	* @return The value.
	*/
	public Long getXCCalendarEventID() {
		return this.xc_calendar_event_id;
	}

	/**
	* Set the xc_user_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCUserID(Long inValue) {
		this.xc_user_id = inValue;
		this.fieldChangedList[2] = true;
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
	* Set the created_by_user_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setCreatedByUserID(Long inValue) {
		this.created_by_user_id = inValue;
		this.fieldChangedList[3] = true;
	}

	/**
	* Gets the created_by_user_id field.
	*
	* @return The value.
	*/
	public Long getCreatedByUserID() {
		return this.created_by_user_id;
	}

	/**
	* Set the xc_free_busy_type_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setXCFreeBusyTypeID(Long inValue) {
		this.xc_free_busy_type_id = inValue;
		this.fieldChangedList[4] = true;
	}

	/**
	* Gets the xc_free_busy_type_id field.
	*
	* @return The value.
	*/
	public Long getXCFreeBusyTypeID() {
		return this.xc_free_busy_type_id;
	}

	/**
	* Set the guid field.
	*
	* @param inValue - The value to set.
	*/
	public void setGuid(String inValue) {
		this.guid = inValue;
		this.fieldChangedList[5] = true;
	}

	/**
	* Gets the guid field.
	*
	* @return The value.
	*/
	public String getGuid() {
		return this.guid;
	}

	/**
	* Set the subject field.
	*
	* @param inValue - The value to set.
	*/
	public void setSubject(String inValue) {
		this.subject = inValue;
		this.fieldChangedList[6] = true;
	}

	/**
	* Gets the subject field.
	*
	* @return The value.
	*/
	public String getSubject() {
		return this.subject;
	}

	/**
	* Set the start_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setStartDate(GregorianCalendar inValue) {
		// Only the millisecond instant is stored; the calendar's zone and locale are dropped. For
		// example, a calendar set to 86400000 ms after the epoch is stored as a Timestamp of
		// 86400000 ms, whatever its zone. Null clears the column and still flags it changed.
		if (inValue != null)
			this.start_date = new Timestamp(inValue.getTime().getTime());
		else
			this.start_date = null;

		this.fieldChangedList[7] = true;
	}
	/**
	* Gets the start_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getStartDate() {
		// Each call returns a fresh calendar in the default time zone, so changes to it never
		// reach the stored Timestamp. A null column returns null.
		if (this.start_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.start_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the end_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setEndDate(GregorianCalendar inValue) {
		if (inValue != null)
			this.end_date = new Timestamp(inValue.getTime().getTime());
		else
			this.end_date = null;

		this.fieldChangedList[8] = true;
	}
	/**
	* Gets the end_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getEndDate() {
		if (this.end_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the new_start_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setNewStartDate(GregorianCalendar inValue) {
		// Same conversion as start_date. This column is not checked in validate, so null is
		// accepted on insert and update.
		if (inValue != null)
			this.new_start_date = new Timestamp(inValue.getTime().getTime());
		else
			this.new_start_date = null;

		this.fieldChangedList[9] = true;
	}
	/**
	* Gets the new_start_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getNewStartDate() {
		if (this.new_start_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.new_start_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the new_end_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setNewEndDate(GregorianCalendar inValue) {
		if (inValue != null)
			this.new_end_date = new Timestamp(inValue.getTime().getTime());
		else
			this.new_end_date = null;

		this.fieldChangedList[10] = true;
	}
	/**
	* Gets the new_end_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getNewEndDate() {
		if (this.new_end_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.new_end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the recurring_end_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setRecurringEndDate(GregorianCalendar inValue) {
		// Null is accepted here; validate does not require a recurring end date even when
		// recurring_flag is set.
		if (inValue != null)
			this.recurring_end_date = new Timestamp(inValue.getTime().getTime());
		else
			this.recurring_end_date = null;

		this.fieldChangedList[11] = true;
	}
	/**
	* Gets the recurring_end_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getRecurringEndDate() {
		if (this.recurring_end_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.recurring_end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	* Set the all_day_flag field.
	*
	* @param inValue - The value to set.
	*/
	public void setAllDayFlag(Long inValue) {
		this.all_day_flag = inValue;
		this.fieldChangedList[12] = true;
	}

	/**
	* Gets the all_day_flag field.
	*
	* @return The value.
	*/
	public Long getAllDayFlag() {
		return this.all_day_flag;
	}

	/**
	* Set the location field.
	*
	* @param inValue - The value to set.
	*/
	public void setLocation(String inValue) {
		this.location = inValue;
		this.fieldChangedList[13] = true;
	}

	/**
	* Gets the location field.
	*
	* @return The value.
	*/
	public String getLocation() {
		return this.location;
	}

	/**
	* Set the recurring_flag field.
	*
	* @param inValue - The value to set.
	*/
	public void setRecurringFlag(Long inValue) {
		this.recurring_flag = inValue;
		this.fieldChangedList[14] = true;
	}

	/**
	* Gets the recurring_flag field.
	*
	* @return The value.
	*/
	public Long getRecurringFlag() {
		return this.recurring_flag;
	}

	/**
	* Set the rrule field.
	*
	* @param inValue - The value to set.
	*/
	public void setRrule(String inValue) {
		this.rrule = inValue;
		this.fieldChangedList[15] = true;
	}

	/**
	* Gets the rrule field.
	*
	* @return The value.
	*/
	public String getRrule() {
		return this.rrule;
	}

	/**
	* Set the modified_instance_flag field.
	*
	* @param inValue - The value to set.
	*/
	public void setModifiedInstanceFlag(Long inValue) {
		this.modified_instance_flag = inValue;
		this.fieldChangedList[16] = true;
	}

	/**
	* Gets the modified_instance_flag field.
	*
	* @return The value.
	*/
	public Long getModifiedInstanceFlag() {
		return this.modified_instance_flag;
	}

	/**
	* Set the private_flag field.
	*
	* @param inValue - The value to set.
	*/
	public void setPrivateFlag(Long inValue) {
		this.private_flag = inValue;
		this.fieldChangedList[17] = true;
	}

	/**
	* Gets the private_flag field.
	*
	* @return The value.
	*/
	public Long getPrivateFlag() {
		return this.private_flag;
	}

	/**
	* Set the marked_private_by_user_id field.
	*
	* @param inValue - The value to set.
	*/
	public void setMarkedPrivateByUserID(Long inValue) {
		this.marked_private_by_user_id = inValue;
		this.fieldChangedList[18] = true;
	}

	/**
	* Gets the marked_private_by_user_id field.
	*
	* @return The value.
	*/
	public Long getMarkedPrivateByUserID() {
		return this.marked_private_by_user_id;
	}

	/**
	* Set the deleted_flag field.
	*
	* @param inValue - The value to set.
	*/
	public void setDeletedFlag(Long inValue) {
		this.deleted_flag = inValue;
		this.fieldChangedList[19] = true;
	}

	/**
	* Gets the deleted_flag field.
	*
	* @return The value.
	*/
	public Long getDeletedFlag() {
		return this.deleted_flag;
	}

	/**
	* Set the system_modification_date field.
	*
	* @param inValue - The value to set.
	*/
	public void setSystemModificationDate(GregorianCalendar inValue) {
		// Like the other dates, only the instant is kept. This column is optional in validate.
		if (inValue != null)
			this.system_modification_date = new Timestamp(inValue.getTime().getTime());
		else
			this.system_modification_date = null;

		this.fieldChangedList[20] = true;
	}
	/**
	* Gets the system_modification_date field.
	*
	* @return The value.
	*/
	public GregorianCalendar getSystemModificationDate() {
		if (this.system_modification_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.system_modification_date);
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
		if (xc_web_calendar_event_id == null && forInsert == false)
			handleValidationError("xc_web_calendar_event_id", "This field is required by the system.");


		// Only the primary key is relaxed for insert; every other required field below is enforced
		// for both insert and update.
		if (xc_calendar_event_id == null)
			handleValidationError("xc_calendar_event_id", "This field is required by the system.");


		if (xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");


		if (created_by_user_id == null)
			handleValidationError("created_by_user_id", "This field is required by the system.");


		// A null guid is reported once here. The next two checks test for non-null, so they never
		// add a second error for null.
		if (guid == null)
			handleValidationError("guid", "This field is required by the system.");
		// An empty string counts as missing and gets the same message as null, so a caller cannot
		// tell the two apart from the text.
		if (guid != null && guid.length() == 0)
			handleValidationError("guid", "This field is required by the system.");

		// Lengths are counted in Java chars: 64 passes and 65 fails.
		if (guid != null && guid.length() > 64)
			handleValidationError("guid", "The maximum length for this field is 64.");


		// Subject may be null or empty; only its length is limited.
		if (subject != null && subject.length() > 64)
			handleValidationError("subject", "The maximum length for this field is 64.");


		// Both dates are required, but their order is not checked, so an end_date before
		// start_date passes.
		if (start_date == null)
			handleValidationError("start_date", "This field is required by the system.");


		if (end_date == null)
			handleValidationError("end_date", "This field is required by the system.");


		// The flag columns are required but their values are not range-checked; any Long,
		// including negatives, passes.
		if (all_day_flag == null)
			handleValidationError("all_day_flag", "This field is required by the system.");


		if (location != null && location.length() > 64)
			handleValidationError("location", "The maximum length for this field is 64.");


		if (recurring_flag == null)
			handleValidationError("recurring_flag", "This field is required by the system.");


		// rrule allows up to 192 chars, three times the 64 limit used for the other text columns;
		// null passes.
		if (rrule != null && rrule.length() > 192)
			handleValidationError("rrule", "The maximum length for this field is 192.");


		if (modified_instance_flag == null)
			handleValidationError("modified_instance_flag", "This field is required by the system.");


		// private_flag is required, but marked_private_by_user_id is not, and the two are not
		// checked against each other.
		if (private_flag == null)
			handleValidationError("private_flag", "This field is required by the system.");


		if (deleted_flag == null)
			handleValidationError("deleted_flag", "This field is required by the system.");

		// Every check runs before this line, so several errors can accumulate, even more than one
		// for the same field name.
		return !(this.hasValidationErrors());
	}
}
