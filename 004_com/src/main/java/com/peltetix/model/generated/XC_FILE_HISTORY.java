package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * This is a class that maps to the xc_file_history database table.
 */
 
public class XC_FILE_HISTORY extends AbstractModel
{
	
	// This is the tablename.
	private static String tableName = "xc_file_history";
	
	// List of fields in the table.
	private Long xc_file_history_id = null;
	private Long xc_file_id = null;
	private Long xc_file_action_type_id = null;
	private Long performed_by_user_id = null;
	private Timestamp occurrence_date = null;
	private String description = null;
		
	// Field Lists
	private static final String[] fieldList = { "xc_file_history_id", "xc_file_id", "xc_file_action_type_id", "performed_by_user_id", "occurrence_date", "description" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.lang.String" };
	/**
	 * occurrence_date is stored as a Timestamp, but the conversion is asked for a
	 * GregorianCalendar to match the parameter of setOccurrenceDate; index 4 must stay aligned
	 * across all of these lists.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.String" };
	/**
	 * The size 6 must follow the length of fieldList, because the setters write to fixed indices 0
	 * to 5.
	 */
	private boolean[] fieldChangedList = new boolean[6];
	// Primary Key List
	private static final String[] primaryKeyList = { "xc_file_history_id" };
	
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
			setXCFileHistoryID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		};
		
		if (inMap.containsKey(fieldNameList[1]))
		{
			setXCFileID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		};
		
		if (inMap.containsKey(fieldNameList[2]))
		{
			setXCFileActionTypeID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		};
		
		if (inMap.containsKey(fieldNameList[3]))
		{
			setPerformedByUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		};
		
		if (inMap.containsKey(fieldNameList[4]))
		{
			setOccurrenceDate((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		};
		
		if (inMap.containsKey(fieldNameList[5]))
		{
			setDescription((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		};
		
		// The flags are cleared only after all setters have run, so a row loaded for internal use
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
	 * Set method for the XC_FILE_HISTORY ID Field.
	 * 
	 */
	public void setXCFileHistoryID(Long inValue)
	{
		xc_file_history_id = inValue;
		fieldChangedList[0] = true;
	};

	/**
	 * Get method for the XC_FILE_HISTORY ID Field.
	 */ 
	public Long getXCFileHistoryID()
	{
		return xc_file_history_id;
	};

	/**
	 * Set method for the XC_FILE ID Field.
	 * 
	 */
	public void setXCFileID(Long inValue)
	{
		xc_file_id = inValue;
		fieldChangedList[1] = true;
	};

	/**
	 * Get method for the XC_FILE ID Field.
	 */ 
	public Long getXCFileID()
	{
		return xc_file_id;
	};

	/**
	 * Set method for the XC_FILE_ACTION_TYPE ID Field.
	 * 
	 */
	public void setXCFileActionTypeID(Long inValue)
	{
		xc_file_action_type_id = inValue;
		fieldChangedList[2] = true;
	};

	/**
	 * Get method for the XC_FILE_ACTION_TYPE ID Field.
	 */ 
	public Long getXCFileActionTypeID()
	{
		return xc_file_action_type_id;
	};

	/**
	 * Set method for the PERFORMED BY USER ID Field.
	 * 
	 */
	public void setPerformedByUserID(Long inValue)
	{
		performed_by_user_id = inValue;
		fieldChangedList[3] = true;
	};

	/**
	 * Get method for the PERFORMED BY USER ID Field.
	 */ 
	public Long getPerformedByUserID()
	{
		return performed_by_user_id;
	};

	/**
	 * Set method for the OCCURRENCE DATE Field.
	 * 
	 */
	public void setOccurrenceDate(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			// Only the millisecond instant is kept; the calendar's time zone is dropped.
			occurrence_date = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			occurrence_date = null;
		};
		fieldChangedList[4] = true;
	};

	/**
	 * Get method for the OCCURRENCE DATE Field.
	 */ 
	public GregorianCalendar getOccurrenceDate()
	{
		if (occurrence_date != null)
		{
			// A new calendar is built on each call, so changing the returned object does not
			// change the stored Timestamp.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(occurrence_date);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	};


	/**
	 * Set method for the DESCRIPTION Field.
	 * 
	 */
	public void setDescription(String inValue)
	{
		description = inValue;
		fieldChangedList[5] = true;
	};

	/**
	 * Get method for the DESCRIPTION Field.
	 */ 
	public String getDescription()
	{
		return description;
	};


	/**
	 * Method to validate the data with simple integrity checks: required fields and the
	 * maximum length for strings.
	 * This method accepts a boolean flag that indicates whether the validation is for an insert or update
	 * (true = insert, false = update). 
	 */
	public boolean validate(boolean forInsert)
	{
		// Validate 'xc_file_history_id'.
		if (xc_file_history_id == null && forInsert == false)
		{
			handleValidationError("xc_file_history_id", "This field is required by the system.");
		};
		
		// Validate 'xc_file_id'.
		if (xc_file_id == null)
		{
			handleValidationError("xc_file_id", "This field is required by the system.");
		};
		
		// Validate 'xc_file_action_type_id'.
		if (xc_file_action_type_id == null)
		{
			handleValidationError("xc_file_action_type_id", "This field is required by the system.");
		};
		
		// Validate 'performed_by_user_id'.
		if (performed_by_user_id == null)
		{
			handleValidationError("performed_by_user_id", "This field is required by the system.");
		};
		
		// Validate 'occurrence_date'.
		if (occurrence_date == null)
		{
			handleValidationError("occurrence_date", "This field is required by the system.");
		};
		
		// Validate 'description'.
		if (description == null)
		{
			handleValidationError("description", "This field is required by the system.");
		};
		if (description != null && description.length() == 0)
		{
			handleValidationError("description", "This field is required by the system.");
		};
		if (description != null && description.length() > 128)
		{
			handleValidationError("description", "The maximum length for this field is 128.");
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
