/*
 * Maps one row of the xc_role table onto a model object built on AbstractModel, following the same
 * pattern. It has parallel static name and type arrays and a per-instance fieldChangedList that
 * each setter sets to true. populateFromHashMap copies the map keys that are present through
 * mapDataObjectToJavaObject and clears the flags when internalUse is true. validate checks the
 * required columns and string lengths. All five columns are Long or String, so the setters store
 * values without conversion.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_ROLE extends AbstractModel
{

	private static String tableName = "xc_role";
	
	private Long xc_role_id = null;
	private Long access_level = null;
	private String name = null;
	private String short_description = null;
	private String long_description = null;

	
	/**
	 * Position n in this list matches position n in both type lists, in fieldChangedList and in
	 * the literal indexes used by populateFromHashMap and the setters.
	 */
	private static final String[] fieldList = { "xc_role_id", 
			"access_level", 
			"name", 
			"short_description", 
			"long_description" };
			
			
	private static final String[] fieldTypeList = { "java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.lang.String", 
			"java.lang.String" };
	
	private static final String[] setterFieldTypeList = { "java.lang.Long", 
			"java.lang.Long", 
			"java.lang.String", 
			"java.lang.String", 
			"java.lang.String" };
		
			/**
			 * Five flags, one per entry of fieldList. Each instance has its own array, which
			 * getFieldChangedList returns directly.
			 */
			private boolean[] fieldChangedList = new boolean[5];
	
	private static final String[] primaryKeyList = { "xc_role_id" };

	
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
	 * Only keys present in inMap reach a setter, and each of those marks its column changed.
	 * Absent keys keep the current value and flag.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		 
	 	if (inMap.containsKey( fieldNameList[0])) {
	 		setXCRoleID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[1])) {
	 		setAccessLevel((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[2])) {
	 		setName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[3])) {
	 		setShortDescription((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
	 
	 	if (inMap.containsKey( fieldNameList[4])) {
	 		setLongDescription((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
	
		// Runs after the setters so that a loaded object starts with no changed columns.
		if (internalUse) {
		for (int x = 0; x < fieldChangedList.length; x++) {
			fieldChangedList[x] = false;
		}
	  }
	}

	/**
	 * Marks the column changed even for null or an unchanged value.
	 */
	public void setXCRoleID(Long inValue) {
		xc_role_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCRoleID() {
		return xc_role_id;
	}
	public void setAccessLevel(Long inValue) {
		access_level = inValue;
		fieldChangedList[1] = true;
	}
	
	public Long getAccessLevel() {
		return access_level;
	}
	public void setName(String inValue) {
		name = inValue;
		fieldChangedList[2] = true;
	}
	
	public String getName() {
		return name;
	}
	public void setShortDescription(String inValue) {
		short_description = inValue;
		fieldChangedList[3] = true;
	}
	
	public String getShortDescription() {
		return short_description;
	}
	public void setLongDescription(String inValue) {
		long_description = inValue;
		fieldChangedList[4] = true;
	}
	
	public String getLongDescription() {
		return long_description;
	}


	/**
	 * With forInsert true a null xc_role_id is accepted. The result is the negation of
	 * hasValidationErrors after each failed check has gone to handleValidationError.
	 */
	public boolean validate(boolean forInsert) {
		
		if ((xc_role_id == null) && (!forInsert)) {
			handleValidationError("xc_role_id", "This field is required by the system.");
		}

		if (access_level == null) {
			handleValidationError("access_level", "This field is required by the system.");
		}

		if (name == null) {
			handleValidationError("name", "This field is required by the system.");
		}

		// A name passes only at 1 to 15 characters: "" fails here and a 16-character name fails
		// below.
		if ((name != null) && (name.length() == 0)) {
			handleValidationError("name", "This field is required by the system.");
		}
		
		if ((name != null) && (name.length() > 15)) {
			handleValidationError("name", "The maximum length for this field is 15.");
		}

		// Both descriptions are optional: null passes, and only lengths over 32 and 255 characters
		// are reported.
		if ((short_description != null) && (short_description.length() > 32)) {
			handleValidationError("short_description", "The maximum length for this field is 32.");
		}

		if ((long_description != null) && (long_description.length() > 255)) {
			handleValidationError("long_description", "The maximum length for this field is 255.");
		}
	
		return !(hasValidationErrors());
	}
	
}
