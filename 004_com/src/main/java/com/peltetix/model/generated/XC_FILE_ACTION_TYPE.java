package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
 * This is a class that maps to the xc_file_action_type database table.
 */
 
public class XC_FILE_ACTION_TYPE extends AbstractModel
{
	
	// This is the tablename.
	private static String tableName = "xc_file_action_type";
	
	// List of fields in the table.
	private Long xc_file_action_type_id = null;
	private String name = null;
		
	// Field Lists
	private static final String[] fieldList = { "xc_file_action_type_id", "name" };
	/**
	 * Both columns already have setter-compatible types, so this list and setterFieldTypeList are
	 * the same.
	 */
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.String" };
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.String" };
	/**
	 * The size 2 must follow the length of fieldList, because the setters write to fixed indices 0
	 * and 1.
	 */
	private boolean[] fieldChangedList = new boolean[2];
	// Primary Key List
	private static final String[] primaryKeyList = { "xc_file_action_type_id" };
	
	/**
	 * This returns the table name.
	 */
	public String getTableName() { return tableName; };	
	
	/**
	 * Return the FieldList that reflects all fields from the database table.
	 */
	protected String[] getFieldList() { return fieldList; };

	/**
	 * Return the list of field types for the fields of the database table.
	 */
	protected String[] getFieldTypeList() { return fieldTypeList; };
	
	/**
	 * Return the List that reflects the primary key fields from the database table.
	 */
	public String[] getPrimaryKeyList() { return primaryKeyList; };
	
	/**
	 * Return the boolean list that shows which fields have been changed.
	 */
	public boolean[] getFieldChangedList() { return fieldChangedList; };
	
	/**
	 * Writes the data from a map keyed by field name into these fields.
	 * With internalUse set, the changed flags are cleared afterwards.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		// The returned list is discarded; the conversion below uses setterFieldTypeList.
		getFieldTypeList();
		
		if (inMap.containsKey(fieldNameList[0]))
		{
			setXCFileActionTypeID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		};
		
		if (inMap.containsKey(fieldNameList[1]))
		{
			setName((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		};
		
		// The flags are cleared only after both setters have run, so a row loaded for internal use
		// ends with nothing marked changed.
		if (internalUse)
		{
			// Set all field change booleans to false.
			for (int x = 0; x < fieldChangedList.length; x ++)
			{
				fieldChangedList[x] = false;
			};
		};
	};
	
	/**
	 * Set method for the XC_FILE_ACTION_TYPE ID Field.
	 * 
	 */
	public void setXCFileActionTypeID(Long inValue)
	{
		xc_file_action_type_id = inValue;
		fieldChangedList[0] = true;
	};

	/**
	 * Get method for the XC_FILE_ACTION_TYPE ID Field.
	 */ 
	public Long getXCFileActionTypeID()
	{
		return xc_file_action_type_id;
	};

	/**
	 * Set method for the NAME Field.
	 * 
	 */
	public void setName(String inValue)
	{
		name = inValue;
		fieldChangedList[1] = true;
	};

	/**
	 * Get method for the NAME Field.
	 */ 
	public String getName()
	{
		return name;
	};


	/**
	 * Method to validate the data with simple integrity checks: required fields and the
	 * maximum length for strings.
	 * This method accepts a boolean flag that indicates whether the validation is for an insert or update
	 * (true = insert, false = update). 
	 */
	public boolean validate(boolean forInsert)
	{
		// Validate 'xc_file_action_type_id'.
		if (xc_file_action_type_id == null && forInsert == false)
		{
			handleValidationError("xc_file_action_type_id", "This field is required by the system.");
		};
		
		// Validate 'name'.
		if (name == null)
		{
			handleValidationError("name", "This field is required by the system.");
		};
		// An empty name fails the same way as a null one, which makes the valid length 1 to 16.
		if (name != null && name.length() == 0)
		{
			handleValidationError("name", "This field is required by the system.");
		};
		if (name != null && name.length() > 16)
		{
			handleValidationError("name", "The maximum length for this field is 16.");
		};
		
		
		// If validation has failed, return false.
		if (hasValidationErrors() == true)
		{
			return false;
		}
		else
		{
			return true;
		}
	};

};
