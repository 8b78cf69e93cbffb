/*
 * Maps one row of the xc_free_busy_type table, a key and a name, onto fields that the
 * AbstractModel base class reads through parallel name, type and change-flag arrays.
 * populateFromHashMap applies only the keys present in a map, and each setter flags its column
 * index. validate requires the key unless the row is being inserted, and requires a name of 1 to
 * 16 characters.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_FREE_BUSY_TYPE extends AbstractModel {
	private static String tableName = "xc_free_busy_type";
    
	private Long xc_free_busy_type_id = null;
	private String name = null;
		
	private static final String[] fieldList = {"xc_free_busy_type_id", "name"};
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.String"};
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.String"};
	/**
	 * Holds two flags, one per entry of fieldList. The setters raise them, and an internal load
	 * clears them.
	 */
	private boolean[] fieldChangedList = new boolean[2];
	
	private static final String[] primaryKeyList = {"xc_free_busy_type_id"};
	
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
	
	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		
		if (inMap.containsKey(fieldNameList[0]))
			setXCFreeBusyTypeID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]) );
		
		
		if (inMap.containsKey(fieldNameList[1]))
			setName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]) );
		
		
		// Clearing the flags after the setter calls means an internal load leaves no column marked
		// as changed.
		if (internalUse) {
			for (int x=0; x < fieldChangedList.length; x++)
				fieldChangedList[x] = false;
		}
    }
	
	
	//  START Field Setters and Getters
	public void setXCFreeBusyTypeID(Long inValue) {
		this.xc_free_busy_type_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCFreeBusyTypeID() {
		return xc_free_busy_type_id;
	}
  	
	
	public void setName(String inValue) {
		this.name = inValue;
		fieldChangedList[1] = true;
	}

	public String getName() {
		return name;
	}
  	
	// END Field Setters and Getters
	
	public void clearPrimaryKeys() throws DBException {
		// Uses the setter, so the key is flagged as changed as well as nulled.
		this.setXCFreeBusyTypeID(null);
	}
	
	public boolean validate(boolean forInsert) {
		if (xc_free_busy_type_id == null && forInsert == false)
			handleValidationError("xc_free_busy_type_id", "This field is required by the system.");
		
		
		if (name == null)
			handleValidationError("name", "This field is required by the system.");			
		if (name != null && name.length() == 0)
			handleValidationError("name", "This field is required by the system.");			
		// A 16-character name passes and a 17-character name fails with the length message. Null
		// or empty names get the required message instead.
		if (name != null && name.length() > 16)
			handleValidationError("name", "The maximum length for this field is 16.");			
		
		return !hasValidationErrors();
	}
	
	
}
