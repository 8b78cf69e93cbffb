/*
 * Maps one row of the xc_folder table onto typed fields for the AbstractModel base class. Three
 * static arrays and one per-instance array share the same index order: column names, stored Java
 * types, the types the setters accept, and change flags. The shared order lets populateFromHashMap
 * fill fields from a map keyed by column name, and lets the base class read table metadata. Every
 * setter raises the flag at its column's index. validate checks required columns and length
 * limits, reports each problem through handleValidationError, and then returns whether any errors
 * exist.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_FOLDER extends AbstractModel {
	private static String tableName = "xc_folder";
    
	private Long xc_folder_id = null;
	private Long xc_user_id = null;
	private Long xc_company_user_id = null;
	private Long parent_folder_id = null;
	private String display_name = null;
	private String description = null;
	private Long created_by_user_id = null;
	private Long globally_public = null;
	private Timestamp date_created = null;
		
	/**
	 * Column names in the order that every other per-field array and the setters' hard-coded flag
	 * indices follow. A new column must go in the same position in all four arrays, and the flag
	 * array's size must grow to match.
	 */
	private static final String[] fieldList = {"xc_folder_id", "xc_user_id", "xc_company_user_id", "parent_folder_id", "display_name", "description", "created_by_user_id", "globally_public", "date_created"};
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp"};
	/**
	 * Types that populateFromHashMap asks the base conversion to produce, one per setter
	 * parameter. Index 8 is a calendar rather than a Timestamp, so the cast before setDateCreated
	 * holds.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar"};
	/**
	 * Holds one flag per column for the nine entries of fieldList. Unlike the static name arrays,
	 * it belongs to each instance.
	 */
	private boolean[] fieldChangedList = new boolean[9];
	
	private static final String[] primaryKeyList = {"xc_folder_id"};
	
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
	 * Returns the same array the setters write to, so callers see flag changes as they happen.
	 */
	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	/**
	 * Only keys present in inMap are applied. A key mapped to null still calls its setter, which
	 * stores null and flags the column. An absent key leaves both the field and its flag as they
	 * were.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		
		if (inMap.containsKey(fieldNameList[0]))
			setXCFolderID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]) );
		
		
		if (inMap.containsKey(fieldNameList[1]))
			setXCUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]) );
		
		
		if (inMap.containsKey(fieldNameList[2]))
			setXCCompanyUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]) );
		
		
		if (inMap.containsKey(fieldNameList[3]))
			setParentFolderID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]) );
		
		
		if (inMap.containsKey(fieldNameList[4]))
			setDisplayName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]) );
		
		
		if (inMap.containsKey(fieldNameList[5]))
			setDescription( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]) );
		
		
		if (inMap.containsKey(fieldNameList[6]))
			setCreatedByUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]) );
		
		
		if (inMap.containsKey(fieldNameList[7]))
			setGloballyPublic( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]) );
		
		
		if (inMap.containsKey(fieldNameList[8]))
			setDateCreated( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]) );
		
		
		// For internal loads, the flags raised by the setter calls above are wiped, so a freshly
		// loaded row reports no changed columns. This step must come after all the setter calls.
		if (internalUse) {
			for (int x=0; x < fieldChangedList.length; x++)
				fieldChangedList[x] = false;
		}
    }
	
	
	//  START Field Setters and Getters
	public void setXCFolderID(Long inValue) {
		this.xc_folder_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCFolderID() {
		return xc_folder_id;
	}
  	
	
	public void setXCUserID(Long inValue) {
		this.xc_user_id = inValue;
		fieldChangedList[1] = true;
	}

	public Long getXCUserID() {
		return xc_user_id;
	}
  	
	
	public void setXCCompanyUserID(Long inValue) {
		this.xc_company_user_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCCompanyUserID() {
		return xc_company_user_id;
	}
  	
	
	public void setParentFolderID(Long inValue) {
		this.parent_folder_id = inValue;
		fieldChangedList[3] = true;
	}

	public Long getParentFolderID() {
		return parent_folder_id;
	}
  	
	
	public void setDisplayName(String inValue) {
		this.display_name = inValue;
		fieldChangedList[4] = true;
	}

	public String getDisplayName() {
		return display_name;
	}
  	
	
	public void setDescription(String inValue) {
		this.description = inValue;
		fieldChangedList[5] = true;
	}

	public String getDescription() {
		return description;
	}
  	
	
	public void setCreatedByUserID(Long inValue) {
		this.created_by_user_id = inValue;
		fieldChangedList[6] = true;
	}

	public Long getCreatedByUserID() {
		return created_by_user_id;
	}
  	
	
	public void setGloballyPublic(Long inValue) {
		this.globally_public = inValue;
		fieldChangedList[7] = true;
	}

	public Long getGloballyPublic() {
		return globally_public;
	}
  	
	
	/**
	 * Keeps only the calendar's instant in milliseconds. For example, a calendar 1000 ms after the
	 * epoch becomes Timestamp(1000). A null argument clears the column but still flags it as
	 * changed.
	 */
	public void setDateCreated(GregorianCalendar inValue) {
		if (inValue != null)
			this.date_created = new Timestamp(((GregorianCalendar) inValue).getTime().getTime());
		else
			this.date_created = null;
		
		fieldChangedList[8] = true;
	}

	/**
	 * Builds a new calendar in the default zone on each call, so changing the returned object does
	 * not alter the stored value.
	 */
	public GregorianCalendar getDateCreated() {
		if (date_created != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(date_created);
			return tempCalendar;
		}
		else
			return null;
	}
  	
	// END Field Setters and Getters
	
	public void clearPrimaryKeys() throws DBException {
		// Goes through the setter, so the key column is both nulled and flagged as changed.
		this.setXCFolderID(null);
	}
	
	/**
	 * The key is required only when forInsert is false; every other check runs in both cases.
	 * Checking continues after each failure, so one call can report several columns. The result is
	 * true only when hasValidationErrors reports none.
	 */
	public boolean validate(boolean forInsert) {
		if (xc_folder_id == null && forInsert == false)
			handleValidationError("xc_folder_id", "This field is required by the system.");
		
		
		if (xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");
		
		
		if (xc_company_user_id == null)
			handleValidationError("xc_company_user_id", "This field is required by the system.");
		
		
		if (parent_folder_id == null)
			handleValidationError("parent_folder_id", "This field is required by the system.");
		
		
		// Null and empty both give the required message. A 64-character name passes, and one of 65
		// characters fails.
		if (display_name == null)
			handleValidationError("display_name", "This field is required by the system.");			
		if (display_name != null && display_name.length() == 0)
			handleValidationError("display_name", "This field is required by the system.");			
		if (display_name != null && display_name.length() > 64)
			handleValidationError("display_name", "The maximum length for this field is 64.");			
		
		// description is optional: null passes, and only a length over 128 is rejected.
		if (description != null && description.length() > 128)
			handleValidationError("description", "The maximum length for this field is 128.");			
		
		if (created_by_user_id == null)
			handleValidationError("created_by_user_id", "This field is required by the system.");
		
		
		if (globally_public == null)
			handleValidationError("globally_public", "This field is required by the system.");
		
		
		if (date_created == null)
			handleValidationError("date_created", "This field is required by the system.");
		
		
		return !hasValidationErrors();
	}
	
	
}
