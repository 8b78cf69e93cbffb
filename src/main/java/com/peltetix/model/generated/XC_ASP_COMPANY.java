package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * This is the generated code for the <i>XC_ASP_COMPANY</i> table.  
 * It should NEVER be modified.  Please modify the business object 
 * class accordingly.
 * 
 */

public class XC_ASP_COMPANY extends AbstractModel {

	private static String tableName = "xc_asp_company";

	private Long xc_asp_company_id = null;
	private Long xc_company_user_id = null;
	private Long enabled = null;
	private Long xcconnect_user_limit = null;
	private Long xcvault_user_limit = null;
	private Timestamp access_expiration_date = null;
	private Long evaluating = null;

	private static final String[] fieldList = { 
		   "xc_asp_company_id", 
		   "xc_company_user_id", 
		   "enabled", 
		   "xcconnect_user_limit", 
		   "xcvault_user_limit", 
		   "access_expiration_date", 
		   "evaluating" 
		};

	private static final String[] fieldTypeList = { 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.sql.Timestamp", 
		   "java.lang.Long" 
		};

	/**
	 * Dates are set as GregorianCalendar but stored as Timestamp, so the setter and stored types
	 * differ at index 5.
	 */
	private static final String[] setterFieldTypeList = { 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.lang.Long", 
		   "java.util.GregorianCalendar", 
		   "java.lang.Long" 
		};

	/**
	 * One flag per column in fieldList order; the size must match its length of 7.
	 */
	private boolean[] fieldChangedList = new boolean[7];
	
	private static final String[] primaryKeyList = { "xc_asp_company_id" };
	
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
		if (inMap.containsKey(fieldNameList[0])) {			// xc_asp_company_id
			setXCAspCompanyID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), 
																setterFieldTypeList[0]));
		}
		
		if (inMap.containsKey(fieldNameList[1])) {			// xc_company_user_id
			setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), 
																setterFieldTypeList[1]));
		}
		
		if (inMap.containsKey(fieldNameList[2])) {			// enabled
			setEnabled((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), 
																setterFieldTypeList[2]));
		}
		
		if (inMap.containsKey(fieldNameList[3])) {			// xcconnect_user_limit
			setXcconnectUserLimit((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), 
																setterFieldTypeList[3]));
		}
		
		if (inMap.containsKey(fieldNameList[4])) {			// xcvault_user_limit
			setXcvaultUserLimit((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), 
																setterFieldTypeList[4]));
		}
		
		if (inMap.containsKey(fieldNameList[5])) {			// access_expiration_date
			// The value is converted to a calendar first because the setter takes a
			// GregorianCalendar.
			setAccessExpirationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), 
																setterFieldTypeList[5]));
		}
		
		if (inMap.containsKey(fieldNameList[6])) {			// evaluating
			setEvaluating((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), 
																setterFieldTypeList[6]));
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
	 * Gets and sets for <i>xc_asp_company_id</i>
	 */
	public void setXCAspCompanyID(Long inValue) {
		xc_asp_company_id = inValue;
		fieldChangedList[0] = true;
	}
	
		/**
	  * Gets and sets for the primary key.
	  */
	 public Long getXCAspCompanyID() {
		 return xc_asp_company_id;
	 }


		/**
	 * Gets and sets for <i>xc_company_user_id</i>
	 */
		public void setXCCompanyUserID(Long inValue) {
			xc_company_user_id = inValue;
			fieldChangedList[1] = true;
		}
	public Long getXCCompanyUserID() {
		return xc_company_user_id;
	}


		/**
	 * Gets and sets for <i>enabled</i>
	 */
		public void setEnabled(Long inValue) {
			enabled = inValue;
			fieldChangedList[2] = true;
		}
	public Long getEnabled() {
		return enabled;
	}


		/**
	 * Gets and sets for <i>xcconnect_user_limit</i>
	 */
		public void setXcconnectUserLimit(Long inValue) {
			xcconnect_user_limit = inValue;
			fieldChangedList[3] = true;
		}
	public Long getXcconnectUserLimit() {
		return xcconnect_user_limit;
	}


		/**
	 * Gets and sets for <i>xcvault_user_limit</i>
	 */
		public void setXcvaultUserLimit(Long inValue) {
			xcvault_user_limit = inValue;
			fieldChangedList[4] = true;
		}
	public Long getXcvaultUserLimit() {
		return xcvault_user_limit;
	}


		/**
	 * Gets and sets for <i>access_expiration_date</i>
	 */
		public void setAccessExpirationDate(GregorianCalendar inValue) {
			
 			if (inValue != null) {
				
				// Only the instant is kept; the calendar's time zone is lost in the Timestamp.
				access_expiration_date = new Timestamp(inValue.getTime().getTime());
				
			} else {
				access_expiration_date = null;
			}
			
			fieldChangedList[5] = true;
		}
	public GregorianCalendar getAccessExpirationDate() {

		if (access_expiration_date != null) {
			
			// Each call returns a new calendar in the default time zone, so changing it does not
			// touch the stored value.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(access_expiration_date);
			
			return tempCalendar;

		} else {
			
			return null;
		}
	}


		/**
	 * Gets and sets for <i>evaluating</i>
	 */
		public void setEvaluating(Long inValue) {
			evaluating = inValue;
			fieldChangedList[6] = true;
		}
	public Long getEvaluating() {
		return evaluating;
	}


 	/**
 	 * Sets the primary keys for this object to null.
 	 */
	public void clearPrimaryKeys() throws DBException {

		// Going through the setter marks the key column changed as well.
		setXCAspCompanyID(null);
	}


	/**
	 * Do validation of this object.
	 * 
	 * @param forInsert indicates this object is being created
	 * @return whether validation passed
	 */
	public boolean validate(boolean forInsert) {
		
		// the primary key is only required when the object is not being inserted
		
		if (((xc_asp_company_id == null) && !forInsert)) {

			handleValidationError("xc_asp_company_id", "This field is required by the system."); 			
		}
		

			// The company user ID and expiration date are not checked and may be null.
			if (enabled == null) {
				handleValidationError("enabled", "This field is required by the system.");	
			}

			if (xcconnect_user_limit == null) {
				handleValidationError("xcconnect_user_limit", "This field is required by the system.");	
			}

			if (xcvault_user_limit == null) {
				handleValidationError("xcvault_user_limit", "This field is required by the system.");	
			}

			if (evaluating == null) {
				handleValidationError("evaluating", "This field is required by the system.");	
			}


		// Errors collect across all fields, so one call reports every failing field.
		return !hasValidationErrors();
	}
}
