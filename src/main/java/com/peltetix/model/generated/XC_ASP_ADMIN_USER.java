package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * This is the generated code for the <i>XC_ASP_ADMIN_USER</i> table.  
 * It should NEVER be modified.  Please modify the business object 
 * class accordingly.
 * 
 */

public class XC_ASP_ADMIN_USER extends AbstractModel {

	private static String tableName = "xc_asp_admin_user";

	private Long xc_asp_admin_user_id = null;
	private String email_address = null;
	private String password = null;
	private String first_name = null;
	private String last_name = null;

	/**
	 * Column order here fixes the index used by fieldChangedList and setterFieldTypeList; all
	 * three arrays must stay aligned.
	 */
	private static final String[] fieldList = { 
		   "xc_asp_admin_user_id", 
		   "email_address", 
		   "password", 
		   "first_name", 
		   "last_name" 
		};

	private static final String[] fieldTypeList = { 
		   "java.lang.Long", 
		   "java.lang.String", 
		   "java.lang.String", 
		   "java.lang.String", 
		   "java.lang.String" 
		};

	private static final String[] setterFieldTypeList = { 
		   "java.lang.Long", 
		   "java.lang.String", 
		   "java.lang.String", 
		   "java.lang.String", 
		   "java.lang.String" 
		};

	/**
	 * One flag per column in fieldList order; the size must match its length of 5.
	 */
	private boolean[] fieldChangedList = new boolean[5];
	
	private static final String[] primaryKeyList = { "xc_asp_admin_user_id" };
	
	/**
	 * Gets the table name for the table represented by this 
	 * model object.
	 * 
	 * @return a String containing the name of the database table
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Gets an array of strings containing names for the fields of
	 * the table represented by this model.
	 * 
	 * @return a String[] containing the field names for the table 
	 */
	protected String[] getFieldList() {
		return fieldList;
	}

	/**
	 * Gets an array of strings containing fully qualified java class 
	 * names for each of the objects that can be used to represent 
	 * the values in the table represented by this object.
	 * 
	 * @return a String[] containing the field object types for the table 
	 */
	protected String[] getFieldTypeList() {
		return fieldTypeList;
	}

	/**
	 * Gets an array of strings containing names for the primary key fields of
	 * the table represented by this model.
	 * 
	 * @return a String[] containing the primary key field names for the table 
	 */
	public String[] getPrimaryKeyList() {
		return primaryKeyList;
	}
	
	/**
	 * Gets an array of boolean flags indicating whether the objects 
	 * at their respective locations have changed since the last interaction
	 * with the database or method to reset these flags was called.
	 * 
	 * @return a boolean[] containing the changed fields for this table.
	 */
	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	/**
	 * Populates this DataObject from the corresponding HashMap.
	 * 
	 * @param inMap a HashMap containing values for the DataObject
	 * @param internalUse indicates this method is only for BasicDatabaseController use
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		
		// initialize the members to the data in the hash map
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		// Only keys present in the map are set, so absent columns keep their current values.
		if (inMap.containsKey(fieldNameList[0])) {			// xc_asp_admin_user_id
			setXCAspAdminUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), 
																setterFieldTypeList[0]));
		}
		
		if (inMap.containsKey(fieldNameList[1])) {			// email_address
			setEmailAddress((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), 
																setterFieldTypeList[1]));
		}
		
		if (inMap.containsKey(fieldNameList[2])) {			// password
			setPassword((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), 
																setterFieldTypeList[2]));
		}
		
		if (inMap.containsKey(fieldNameList[3])) {			// first_name
			setFirstName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), 
																setterFieldTypeList[3]));
		}
		
		if (inMap.containsKey(fieldNameList[4])) {			// last_name
			setLastName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), 
																setterFieldTypeList[4]));
		}
		
		// reset the change list if we're coming directly from the database
		if (internalUse) {
			
			// Rows loaded straight from the database start unchanged, even though the setters
			// above flagged every field.
			for (int x = 0; x < this.fieldChangedList.length; x++) {
				
				fieldChangedList[x] = false;
			}
		}
	}


	/**
	 * Gets and sets for <i>xc_asp_admin_user_id</i>
	 */
	public void setXCAspAdminUserID(Long inValue) {
		xc_asp_admin_user_id = inValue;
		// Each setter marks its column changed, even when the value is the same.
		fieldChangedList[0] = true;
	}
	
		/**
	  * Gets and sets for the primary key.
	  */
	 public Long getXCAspAdminUserID() {
		 return xc_asp_admin_user_id;
	 }


		/**
	 * Gets and sets for <i>email_address</i>
	 */
		public void setEmailAddress(String inValue) {
			email_address = inValue;
			fieldChangedList[1] = true;
		}
	public String getEmailAddress() {
		return email_address;
	}


		/**
	 * Gets and sets for <i>password</i>
	 */
		public void setPassword(String inValue) {
			password = inValue;
			fieldChangedList[2] = true;
		}
	public String getPassword() {
		return password;
	}


		/**
	 * Gets and sets for <i>first_name</i>
	 */
		public void setFirstName(String inValue) {
			first_name = inValue;
			fieldChangedList[3] = true;
		}
	public String getFirstName() {
		return first_name;
	}


		/**
	 * Gets and sets for <i>last_name</i>
	 */
		public void setLastName(String inValue) {
			last_name = inValue;
			fieldChangedList[4] = true;
		}
	public String getLastName() {
		return last_name;
	}


 	/**
 	 * Sets the primary keys for this object to null.
 	 */
	public void clearPrimaryKeys() throws DBException {

		// Going through the setter marks the key column changed as well.
		setXCAspAdminUserID(null);
	}


	/**
	 * Do validation of this object.
	 * 
	 * @param forInsert indicates this object is being created
	 * @return whether validation passed
	 */
	public boolean validate(boolean forInsert) {
		
		// the primary key is only required when the object is not being inserted
		
		if (((xc_asp_admin_user_id == null) && !forInsert)) {

			handleValidationError("xc_asp_admin_user_id", "This field is required by the system."); 			
		}
		

			// A null and an empty value report the same required-field error.
			if (email_address == null) {
				handleValidationError("email_address", "This field is required by the system.");	
			}

			if (email_address != null) {
				if (email_address.length() == 0) {
					handleValidationError("email_address", "This field is required by the system.");	
				}

				// Lengths are checked in characters, up to 32 inclusive.
				if (email_address.length() > 32) {
					handleValidationError("email_address", "The maximum length for this field is 32.");	
				}
			}		

			if (password == null) {
				handleValidationError("password", "This field is required by the system.");	
			}

			if (password != null) {
				if (password.length() == 0) {
					handleValidationError("password", "This field is required by the system.");	
				}

				// Up to 40 characters are accepted here, longer than the other text columns.
				if (password.length() > 40) {
					handleValidationError("password", "The maximum length for this field is 40.");	
				}
			}		

			if (first_name == null) {
				handleValidationError("first_name", "This field is required by the system.");	
			}

			if (first_name != null) {
				if (first_name.length() == 0) {
					handleValidationError("first_name", "This field is required by the system.");	
				}

				if (first_name.length() > 32) {
					handleValidationError("first_name", "The maximum length for this field is 32.");	
				}
			}		

			if (last_name == null) {
				handleValidationError("last_name", "This field is required by the system.");	
			}

			if (last_name != null) {
				if (last_name.length() == 0) {
					handleValidationError("last_name", "This field is required by the system.");	
				}

				if (last_name.length() > 32) {
					handleValidationError("last_name", "The maximum length for this field is 32.");	
				}
			}		


		// Errors collect across all fields, so one call reports every failing field.
		return !hasValidationErrors();
	}
}
