/*
 * Holds one row of xc_connector_account, linking a user to a connector server with a username and
 * password, using the same parallel-array and changed-flag scheme as the other generated models.
 * No column here is a date, so fieldTypeList and setterFieldTypeList are identical and each setter
 * stores its argument and raises its flag. validate requires both IDs and a non-empty username and
 * password of at most 128 characters, excusing a null account ID only when forInsert is true.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_CONNECTOR_ACCOUNT extends AbstractModel {

	private static String tableName = "xc_connector_account";
	private Long xc_connector_account_id = null;
	private Long xc_user_id = null;
	private Long xc_connector_server_id = null;
	private String username = null;
	private String password = null;

	/**
	 * Position in this array is the index shared with the type lists, fieldChangedList and the
	 * setters' fixed flag indexes.
	 */
	private final static String[] fieldList = new String[] {
	"xc_connector_account_id",
	"xc_user_id",
	"xc_connector_server_id",
	"username",
	"password"};
	private final static String[] fieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String"};
	private final static String[] setterFieldTypeList = new String[] {
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.Long",
	"java.lang.String",
	"java.lang.String"};

	/**
	 * Five flags, matching the five columns; the clearing loop and the setters rely on that
	 * length.
	 */
	private boolean [] fieldChangedList = new boolean [5];

	private final static String[] primaryKeyList = new String[] { 
		"xc_connector_account_id" };

	public XC_CONNECTOR_ACCOUNT() {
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
	 * Exposes the live flag array, so callers can alter change tracking through it.
	 */
	public boolean [] getFieldChangedList() {
		return fieldChangedList;
	}

	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String [] fieldNameList = this.getFieldList();
		this.getFieldTypeList();

		// Keys absent from the map are skipped, but a key mapped to null still calls the setter,
		// nulls the field and flags it.
		if (inMap.containsKey(fieldNameList[0])) setXCConnectorAccountID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		if (inMap.containsKey(fieldNameList[1])) setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if (inMap.containsKey(fieldNameList[2])) setXCConnectorServerID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if (inMap.containsKey(fieldNameList[3])) setUsername((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if (inMap.containsKey(fieldNameList[4])) setPassword((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));

		// Cleared after the setters run, since the setters set the flags; an internal load
		// therefore ends with no column marked changed.
		if (internalUse) {
			// Internal loads are not user changes, so clear all changed flags
			for (int x = 0; x < fieldChangedList.length; x++) {
				fieldChangedList[x] = false;
			}
		}
	}

// Start of MutatorGetter methods

	public void setXCConnectorAccountID(Long inValue) {
		xc_connector_account_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCConnectorAccountID() {
		return xc_connector_account_id;
	}

	public void setXCUserID(Long inValue) {
		xc_user_id = inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserID() {
		return xc_user_id;
	}

	public void setXCConnectorServerID(Long inValue) {
		xc_connector_server_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCConnectorServerID() {
		return xc_connector_server_id;
	}

	public void setUsername(String inValue) {
		username = inValue;
		fieldChangedList[3] = true;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * The value is stored and returned exactly as passed; this class does not transform it.
	 */
	public void setPassword(String inValue) {
		password = inValue;
		fieldChangedList[4] = true;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Routed through the setter, so nulling the key also flags it as changed.
	 */
	public void clearPrimaryKeys() throws DBException {
		setXCConnectorAccountID(null);
	}

	/**
	 * All rules are checked in one pass and each failure goes to handleValidationError, so several
	 * errors can result; the return is the negation of hasValidationErrors().
	 */
	public boolean validate(boolean forInsert) {
		if ((xc_connector_account_id == null) && !forInsert) {
			this.handleValidationError("xc_connector_account_id", "This field is required by the system.");
		}

		if (xc_user_id == null) {
			this.handleValidationError("xc_user_id", "This field is required by the system.");
		}

		if (xc_connector_server_id == null) {
			this.handleValidationError("xc_connector_server_id", "This field is required by the system.");
		}

		if (username == null) {
			this.handleValidationError("username", "This field is required by the system.");
		}
		if ((username != null) && (username.length() == 0)) {
			this.handleValidationError("username", "This field is required by the system.");
		}
		if ((username != null) && (username.length() > 128)) {
			this.handleValidationError("username", "The maximum length for this field is 128.");
		}

		if (password == null) {
			this.handleValidationError("password", "This field is required by the system.");
		}
		if ((password != null) && (password.length() == 0)) {
			this.handleValidationError("password", "This field is required by the system.");
		}
		// A 129-character password fails this check while 128 passes; the username uses the same
		// limit.
		if ((password != null) && (password.length() > 128)) {
			this.handleValidationError("password", "The maximum length for this field is 128.");
		}

		return !hasValidationErrors();
	}

}
