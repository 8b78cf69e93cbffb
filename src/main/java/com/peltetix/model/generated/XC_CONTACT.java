/*
 * Holds one row of the xc_contact table as typed fields and tracks which fields have been set
 * since the last reset. Values arrive through the per-field setters, or in bulk through
 * populateFromHashMap, which passes each key present in the map to the matching setter. Every
 * setter raises the changed flag at that field's position in fieldList, and getFieldChangedList
 * exposes those flags. The three date columns are stored as Timestamp but passed to and from
 * callers as GregorianCalendar. validate checks required fields and the guid length, reports each
 * problem through handleValidationError, and returns its answer from hasValidationErrors.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_CONTACT extends AbstractModel {

	private static String tableName = "xc_contact";

	private Long xc_contact_id = null;

	private String guid = null;

	private Long xc_user_id = null;

	private Long xc_company_user_id = null;

	private Timestamp	system_modification_date = null;

	private Timestamp	client_modification_date = null;

	private Long deleted_flag = null;

	private Long private_flag = null;

	private Long marked_private_by_user_id = null;

	private Long created_by_user_id = null;

	private Long last_modified_by_user_id = null;

	private Long last_modified_by_client_instance_id = null;

	private Long item_crc = null;

	private Long item_crc_version = null;

	private Timestamp	repopulate_request = null;

	private Long web_version = null;

	/**
	 * Column names in a fixed order. That order is the shared index for fieldTypeList,
	 * setterFieldTypeList, fieldChangedList and the flag position each setter writes, so adding or
	 * reordering a column means updating all of them together.
	 */
	private static final String[] fieldList = {"xc_contact_id", "guid", "xc_user_id", "xc_company_user_id", "system_modification_date", "client_modification_date", "deleted_flag", "private_flag", "marked_private_by_user_id", "created_by_user_id", "last_modified_by_user_id", "last_modified_by_client_instance_id", "item_crc", "item_crc_version", "repopulate_request", "web_version", };
	/**
	 * Storage types for each column, where the date columns are java.sql.Timestamp.
	 */
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long", };
	/**
	 * Same positions as fieldTypeList, but the date columns name GregorianCalendar, because
	 * populateFromHashMap converts map values to the type the setter accepts rather than the type
	 * held in the field.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long", }; 
	/**
	 * One flag per column, all false after construction; a setter raises its flag even when the
	 * new value is null or equals the old one.
	 */
	private boolean[] fieldChangedList = new boolean[16];

	private static final String[] primaryKeyList = {"xc_contact_id"};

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

	/**
	 * Returns the live array rather than a copy, so a caller that writes to it changes this
	 * object's change tracking.
	 */
	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	/**
	 * Only keys present in inMap are applied, and a missing key leaves that field and its flag
	 * untouched. A key that is present, even one mapped to null, goes through the setter and marks
	 * the field changed.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
	
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
	
		if (inMap.containsKey(fieldNameList[0])) {
			// The cast relies on mapDataObjectToJavaObject returning the type named in
			// setterFieldTypeList; any other type fails here with a ClassCastException.
			this.setXCContactID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
	
		if (inMap.containsKey(fieldNameList[1])) {
			this.setGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
	
		if (inMap.containsKey(fieldNameList[2])) {
			this.setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
	
		if (inMap.containsKey(fieldNameList[3])) {
			this.setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
	
		if (inMap.containsKey(fieldNameList[4])) {
			// Converted to GregorianCalendar first because that is what the setter takes; the
			// setter then turns the calendar into a Timestamp.
			this.setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
	
		if (inMap.containsKey(fieldNameList[5])) {
			this.setClientModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
	
		if (inMap.containsKey(fieldNameList[6])) {
			this.setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
	
		if (inMap.containsKey(fieldNameList[7])) {
			this.setPrivateFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
	
		if (inMap.containsKey(fieldNameList[8])) {
			this.setMarkedPrivateByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		}
	
		if (inMap.containsKey(fieldNameList[9])) {
			this.setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		}
	
		if (inMap.containsKey(fieldNameList[10])) {
			this.setLastModifiedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		}
	
		if (inMap.containsKey(fieldNameList[11])) {
			this.setLastModifiedByClientInstanceID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		}
	
		if (inMap.containsKey(fieldNameList[12])) {
			this.setItemCrc((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		}
	
		if (inMap.containsKey(fieldNameList[13])) {
			this.setItemCrcVersion((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		}
	
		if (inMap.containsKey(fieldNameList[14])) {
			this.setRepopulateRequest((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		}
	
		if (inMap.containsKey(fieldNameList[15])) {
			this.setWebVersion((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
		}
	
		// Internally loaded values are not treated as changes
		if (internalUse) {
			// The reset covers every flag, not only those this call raised, so a change made with
			// a setter before an internal load is also forgotten. For example, setGuid followed by
			// populateFromHashMap(map, true) leaves index 1 false.
			for (int x = 0; x < this.fieldChangedList.length; x++) {
				this.fieldChangedList[x] = false;
			}
		}
	
	}
	
	public void setXCContactID(Long inValue) {
		this.xc_contact_id = inValue;
		this.fieldChangedList[0] = true;
	}
	
	public Long getXCContactID() {
		return this.xc_contact_id;
	}
	
	public void setGuid(String inValue) {
		this.guid = inValue;
		this.fieldChangedList[1] = true;
	}
	
	public String getGuid() {
		return this.guid;
	}
	
	public void setXCUserID(Long inValue) {
		this.xc_user_id = inValue;
		this.fieldChangedList[2] = true;
	}
	
	public Long getXCUserID() {
		return this.xc_user_id;
	}
	
	public void setXCCompanyUserID(Long inValue) {
		this.xc_company_user_id = inValue;
		this.fieldChangedList[3] = true;
	}
	
	public Long getXCCompanyUserID() {
		return this.xc_company_user_id;
	}
	
	/**
	 * Copies the instant as milliseconds into a new Timestamp, so later edits to the caller's
	 * calendar do not reach the stored value. Null clears the column, and the flag is raised in
	 * both cases.
	 */
	public void setSystemModificationDate(GregorianCalendar inValue) {
		if (inValue != null) {
			this.system_modification_date = new Timestamp(inValue.getTime().getTime());
		}
		else {
			this.system_modification_date = null;
		}
		this.fieldChangedList[4] = true;
	}
	
	/**
	 * Builds a fresh calendar in the default time zone on each call, so editing the returned
	 * object does not alter the stored Timestamp. Returns null when the column is unset.
	 */
	public GregorianCalendar getSystemModificationDate() {
		if (this.system_modification_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.system_modification_date);
			return tempCalendar;
		}
		return null;
	}
	
	public void setClientModificationDate(GregorianCalendar inValue) {
		if (inValue != null) {
			this.client_modification_date = new Timestamp(inValue.getTime().getTime());
		}
		else {
			this.client_modification_date = null;
		}
		this.fieldChangedList[5] = true;
	}
	
	public GregorianCalendar getClientModificationDate() {
		if (this.client_modification_date != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.client_modification_date);
			return tempCalendar;
		}
		return null;
	}
	
	public void setDeletedFlag(Long inValue) {
		this.deleted_flag = inValue;
		this.fieldChangedList[6] = true;
	}
	
	public Long getDeletedFlag() {
		return this.deleted_flag;
	}
	
	public void setPrivateFlag(Long inValue) {
		this.private_flag = inValue;
		this.fieldChangedList[7] = true;
	}
	
	public Long getPrivateFlag() {
		return this.private_flag;
	}
	
	public void setMarkedPrivateByUserID(Long inValue) {
		this.marked_private_by_user_id = inValue;
		this.fieldChangedList[8] = true;
	}
	
	public Long getMarkedPrivateByUserID() {
		return this.marked_private_by_user_id;
	}

	public void setCreatedByUserID(Long inValue) {
		this.created_by_user_id = inValue;
		this.fieldChangedList[9] = true;
	}
	
	public Long getCreatedByUserID() {
		return this.created_by_user_id;
	}
	
	public void setLastModifiedByUserID(Long inValue) {
		this.last_modified_by_user_id = inValue;
		this.fieldChangedList[10] = true;
	}
	
	public Long getLastModifiedByUserID() {
		return this.last_modified_by_user_id;
	}
	
	public void setLastModifiedByClientInstanceID(Long inValue) {
		this.last_modified_by_client_instance_id = inValue;
		this.fieldChangedList[11] = true;
	}
	
	public Long getLastModifiedByClientInstanceID() {
		return this.last_modified_by_client_instance_id;
	}
	
	public void setItemCrc(Long inValue) {
		this.item_crc = inValue;
		this.fieldChangedList[12] = true;
	}
	
	public Long getItemCrc() {
		return this.item_crc;
	}
	
	public void setItemCrcVersion(Long inValue) {
		this.item_crc_version = inValue;
		this.fieldChangedList[13] = true;
	}
	
	public Long getItemCrcVersion() {
		return this.item_crc_version;
	}
	
	public void setRepopulateRequest(GregorianCalendar inValue) {
		if (inValue != null) {
			this.repopulate_request = new Timestamp(inValue.getTime().getTime());
		}
		else {
			this.repopulate_request = null;
		}
		this.fieldChangedList[14] = true;
	}
	
	public GregorianCalendar getRepopulateRequest() {
		if (this.repopulate_request != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.repopulate_request);
			return tempCalendar;
		}
		return null;
	}
	
	public void setWebVersion(Long inValue) {
		this.web_version = inValue;
		this.fieldChangedList[15] = true;
	}
	
	public Long getWebVersion() {
		return this.web_version;
	}
	
	/**
	 * Nulls the key through its setter, which also marks it changed; validate(true) then accepts
	 * the missing id, while validate(false) reports it.
	 */
	public void clearPrimaryKeys() throws DBException {
		setXCContactID(null);
	}
	
	/**
	 * Checks run one after another, and each failure is reported separately. A null guid produces
	 * one guid error, because the empty and length checks are guarded by a non-null test. A
	 * 65-character guid passes the first two checks and fails the 64 limit. The id is required
	 * only when forInsert is false. marked_private_by_user_id,
	 * last_modified_by_client_instance_id, item_crc, item_crc_version, repopulate_request and
	 * web_version are not checked and may stay null.
	 */
	public boolean validate(boolean forInsert) {
		if (this.xc_contact_id == null && !forInsert)
		{
			handleValidationError("xc_contact_id", "This field is required by the system.");
		}
	
		if (this.guid == null)
		{
			handleValidationError("guid", "This field is required by the system.");
		}
	
		if (this.guid != null && this.guid.length() == 0)
		{
			handleValidationError("guid", "This field is required by the system.");
		}
	
		if (this.guid != null && this.guid.length() > 64)
		{
			handleValidationError("guid", "The maximum length for this field is 64.");
		}
	
		if (this.xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		}
	
		if (this.xc_company_user_id == null)
		{
			handleValidationError("xc_company_user_id", "This field is required by the system.");
		}
	
		if (this.system_modification_date == null)
		{
			handleValidationError("system_modification_date", "This field is required by the system.");
		}
	
		if (this.client_modification_date == null)
		{
			handleValidationError("client_modification_date", "This field is required by the system.");
		}
	
		if (this.deleted_flag == null)
		{
			handleValidationError("deleted_flag", "This field is required by the system.");
		}
	
		if (this.private_flag == null)
		{
			handleValidationError("private_flag", "This field is required by the system.");
		}
	
		if (this.created_by_user_id == null)
		{
			handleValidationError("created_by_user_id", "This field is required by the system.");
		}
	
		if (this.last_modified_by_user_id == null)
		{
			handleValidationError("last_modified_by_user_id", "This field is required by the system.");
		}
	
		return !hasValidationErrors();
	
	}
	
}
