/*
 * Holds one row of the xc_client_session table, on top of AbstractModel: a user, a client instance
 * GUID, a session ID, a session key, a public key and a creation time. Three parallel static
 * arrays give each column's name, stored type and setter argument type. fieldChangedList records,
 * by the same index, which columns a setter has touched since construction or since the last
 * internal load. Values arrive through populateFromHashMap or the setters, and validate reports
 * whether they meet the column rules: every column is required, except the key on insert, and the
 * four string columns are capped at 64, 35, 132 and 190 characters.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_CLIENT_SESSION extends AbstractModel {

	private static String tableName = "xc_client_session";
	private Long xc_client_session_id = null;
	private Long xc_user_id = null;
	private String client_instance_guid = null;
	private String session_id = null;
	private String session_key = null;
	private String public_key = null;
	private Timestamp date_created = null;

	/**
	 * Index positions here must line up with the two type lists, fieldChangedList and the fixed
	 * indexes 0 to 6 used by the setters and populateFromHashMap.
	 */
	private final static String[] fieldList = new String[] {
	"xc_client_session_id",
	"xc_user_id",
	"client_instance_guid",
	"session_id",
	"session_key",
	"public_key",
	"date_created"};
	private final static String[] fieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String",
	"java.lang.String",
	"java.lang.String",
	"java.sql.Timestamp"};
	/**
	 * Only the last entry differs from fieldTypeList, because setDateCreated takes a
	 * GregorianCalendar while the field is a Timestamp.
	 */
	private final static String[] setterFieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String",
	"java.lang.String",
	"java.lang.String",
	"java.util.GregorianCalendar"};

	/**
	 * Seven flags, one per column; the length has to track fieldList when columns change.
	 */
	private boolean [] fieldChangedList = new boolean [7];

	private final static String[] primaryKeyList = new String[] { 
		"xc_client_session_id" };

	public XC_CLIENT_SESSION() {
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
	 * The returned array is the instance's own, so writes through it alter the change tracking
	 * directly.
	 */
	public boolean [] getFieldChangedList() {
		return fieldChangedList;
	}

	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String [] fieldNameList = this.getFieldList();
		this.getFieldTypeList();

		// A present key with a null value still reaches the setter and marks the column changed;
		// only absent keys are skipped.
		if (inMap.containsKey(fieldNameList[0])) setXCClientSessionID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		if (inMap.containsKey(fieldNameList[1])) setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if (inMap.containsKey(fieldNameList[2])) setClientInstanceGuid((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if (inMap.containsKey(fieldNameList[3])) setSessionID((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if (inMap.containsKey(fieldNameList[4])) setSessionKey((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if (inMap.containsKey(fieldNameList[5])) setPublicKey((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		if (inMap.containsKey(fieldNameList[6])) setDateCreated((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));

		// Resetting after the setters have run is what makes an internal load look unchanged; a
		// load with internalUse false keeps the flags raised by each present key.
		if (internalUse) {
			// Internal loads are not user changes, so clear all changed flags
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

// Start of MutatorGetter methods

	public void setXCClientSessionID(Long inValue) {
		xc_client_session_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCClientSessionID() {
		return xc_client_session_id;
	}

	public void setXCUserID(Long inValue) {
		xc_user_id = inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserID() {
		return xc_user_id;
	}

	public void setClientInstanceGuid(String inValue) {
		client_instance_guid = inValue;
		fieldChangedList[2] = true;
	}

	public String getClientInstanceGuid() {
		return client_instance_guid;
	}

	public void setSessionID(String inValue) {
		session_id = inValue;
		fieldChangedList[3] = true;
	}

	public String getSessionID() {
		return session_id;
	}

	public void setSessionKey(String inValue) {
		session_key = inValue;
		fieldChangedList[4] = true;
	}

	public String getSessionKey() {
		return session_key;
	}

	public void setPublicKey(String inValue) {
		public_key = inValue;
		fieldChangedList[5] = true;
	}

	public String getPublicKey() {
		return public_key;
	}

	/**
	 * Stores only the millisecond instant, losing the calendar's zone; null clears the field but
	 * still raises the flag.
	 */
	public void setDateCreated(GregorianCalendar inValue) {
		if (inValue != null) {
			date_created = new Timestamp(inValue.getTime().getTime());
		}
		else {
			date_created = null;
		}
		fieldChangedList[6] = true;
	}

	/**
	 * A new calendar is created per call in the default zone, so changes to it never reach
	 * date_created.
	 */
	public GregorianCalendar getDateCreated() {
		if (date_created != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(date_created);
			return tempCalendar;
		}
		else {
			return null;
		}
	}

	/**
	 * Uses the setter, so the cleared key also counts as a changed column.
	 */
	public void clearPrimaryKeys() throws DBException {
		setXCClientSessionID(null);
	}

	/**
	 * Checks do not stop at the first failure; each failing rule is passed to
	 * handleValidationError, and the return value is the negation of hasValidationErrors().
	 * Passing forInsert true excuses only a null session key column.
	 */
	public boolean validate(boolean forInsert) {
		if ((xc_client_session_id == null) && !forInsert) {
			this.handleValidationError("xc_client_session_id", "This field is required by the system.");
		}

		if (xc_user_id == null) {
			this.handleValidationError("xc_user_id", "This field is required by the system.");
		}

		if (client_instance_guid == null) {
			this.handleValidationError("client_instance_guid", "This field is required by the system.");
		}
		// An empty string is reported with the same message as a missing value.
		if ((client_instance_guid != null) && (client_instance_guid.length() == 0)) {
			this.handleValidationError("client_instance_guid", "This field is required by the system.");
		}
		if ((client_instance_guid != null) && (client_instance_guid.length() > 64)) {
			this.handleValidationError("client_instance_guid", "The maximum length for this field is 64.");
		}

		if (session_id == null) {
			this.handleValidationError("session_id", "This field is required by the system.");
		}
		if ((session_id != null) && (session_id.length() == 0)) {
			this.handleValidationError("session_id", "This field is required by the system.");
		}
		// A 36-character session ID fails with the 35 limit, while 35 characters pass.
		if ((session_id != null) && (session_id.length() > 35)) {
			this.handleValidationError("session_id", "The maximum length for this field is 35.");
		}

		if (session_key == null) {
			this.handleValidationError("session_key", "This field is required by the system.");
		}
		if ((session_key != null) && (session_key.length() == 0)) {
			this.handleValidationError("session_key", "This field is required by the system.");
		}
		if ((session_key != null) && (session_key.length() > 132)) {
			this.handleValidationError("session_key", "The maximum length for this field is 132.");
		}

		if (public_key == null) {
			this.handleValidationError("public_key", "This field is required by the system.");
		}
		if ((public_key != null) && (public_key.length() == 0)) {
			this.handleValidationError("public_key", "This field is required by the system.");
		}
		// The public key limit is 190 UTF-16 chars as counted by String.length.
		if ((public_key != null) && (public_key.length() > 190)) {
			this.handleValidationError("public_key", "The maximum length for this field is 190.");
		}

		// Only presence is checked; any instant is accepted.
		if (date_created == null) {
			this.handleValidationError("date_created", "This field is required by the system.");
		}

		return !hasValidationErrors();
	}

}
