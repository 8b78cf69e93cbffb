package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * This is a class that maps to the xc_file database table.
 */
 
public class XC_FILE extends AbstractModel
{
	
	// This is the tablename.
	private static String tableName = "xc_file";
	
	// List of fields in the table.
	private Long xc_file_id = null;
	/**
	 * Every field starts as null, so until a setter or populateFromHashMap assigns it, validate
	 * reports each required field as missing.
	 */
	private Long xc_folder_id = null;
	private Long xc_user_id = null;
	private Long xc_file_lock_id = null;
	private String display_name = null;
	private String description = null;
	private Long size = null;
	private Long created_by_user_id = null;
	private Long most_current_file_id = null;
	private Long encrypted = null;
	private Timestamp date_created = null;
		
	// Field Lists
	private static final String[] fieldList = { "xc_file_id", "xc_folder_id", "xc_user_id", "xc_file_lock_id", "display_name", "description", "size", "created_by_user_id", "most_current_file_id", "encrypted", "date_created" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp" };
	/**
	 * Timestamp columns are listed here as GregorianCalendar, because mapDataObjectToJavaObject
	 * must hand setDateCreated the type its parameter takes; the cast on the map value depends on
	 * this.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar" };
	/**
	 * One flag per column, so the size 11 must follow the length of fieldList; a column added
	 * without growing this array makes its setter throw ArrayIndexOutOfBoundsException.
	 */
	private boolean[] fieldChangedList = new boolean[11];
	// Primary Key List
	private static final String[] primaryKeyList = { "xc_file_id" };
	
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
		// The returned list is discarded; the conversion below uses setterFieldTypeList instead.
		getFieldTypeList();
		
		// Only keys present in the map are applied, so a missing key leaves that field and its
		// changed flag as they were, while a key mapped to null still goes through the setter.
		if (inMap.containsKey(fieldNameList[0]))
		{
			setXCFileID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		};
		
		if (inMap.containsKey(fieldNameList[1]))
		{
			setXCFolderID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		};
		
		if (inMap.containsKey(fieldNameList[2]))
		{
			setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		};
		
		if (inMap.containsKey(fieldNameList[3]))
		{
			setXCFileLockID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		};
		
		if (inMap.containsKey(fieldNameList[4]))
		{
			setDisplayName((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		};
		
		if (inMap.containsKey(fieldNameList[5]))
		{
			setDescription((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		};
		
		if (inMap.containsKey(fieldNameList[6]))
		{
			setSize((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		};
		
		if (inMap.containsKey(fieldNameList[7]))
		{
			setCreatedByUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		};
		
		if (inMap.containsKey(fieldNameList[8]))
		{
			setMostCurrentFileID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		};
		
		if (inMap.containsKey(fieldNameList[9]))
		{
			setEncrypted((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		};
		
		if (inMap.containsKey(fieldNameList[10]))
		{
			// The cast holds only because setterFieldTypeList[10] requests a GregorianCalendar
			// from the conversion.
			setDateCreated((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		};
		
		// Clearing runs after every setter, so a row loaded for internal use ends with no field
		// marked changed even though each setter above set its flag.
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
	 * Set method for the XC_FILE ID Field.
	 * 
	 */
	public void setXCFileID(Long inValue)
	{
		// Every setter marks its flag even when the new value is equal or null, so a changed flag
		// means the field was assigned, not that its value differs.
		xc_file_id = inValue;
		fieldChangedList[0] = true;
	};

	/**
	 * Get method for the XC_FILE ID Field.
	 */ 
	public Long getXCFileID()
	{
		return xc_file_id;
	};

	/**
	 * Set method for the XC_FOLDER ID Field.
	 * 
	 */
	public void setXCFolderID(Long inValue)
	{
		xc_folder_id = inValue;
		fieldChangedList[1] = true;
	};

	/**
	 * Get method for the XC_FOLDER ID Field.
	 */ 
	public Long getXCFolderID()
	{
		return xc_folder_id;
	};

	/**
	 * Set method for the XC_USER ID Field.
	 * 
	 */
	public void setXCUserID(Long inValue)
	{
		xc_user_id = inValue;
		fieldChangedList[2] = true;
	};

	/**
	 * Get method for the XC_USER ID Field.
	 */ 
	public Long getXCUserID()
	{
		return xc_user_id;
	};

	/**
	 * Set method for the XC_FILE_LOCK ID Field.
	 * 
	 */
	public void setXCFileLockID(Long inValue)
	{
		xc_file_lock_id = inValue;
		fieldChangedList[3] = true;
	};

	/**
	 * Get method for the XC_FILE_LOCK ID Field.
	 */ 
	public Long getXCFileLockID()
	{
		return xc_file_lock_id;
	};

	/**
	 * Set method for the DISPLAY NAME Field.
	 * 
	 */
	public void setDisplayName(String inValue)
	{
		display_name = inValue;
		fieldChangedList[4] = true;
	};

	/**
	 * Get method for the DISPLAY NAME Field.
	 */ 
	public String getDisplayName()
	{
		return display_name;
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
	 * Set method for the SIZE Field.
	 * 
	 */
	public void setSize(Long inValue)
	{
		size = inValue;
		fieldChangedList[6] = true;
	};

	/**
	 * Get method for the SIZE Field.
	 */ 
	public Long getSize()
	{
		return size;
	};

	/**
	 * Set method for the CREATED BY USER ID Field.
	 * 
	 */
	public void setCreatedByUserID(Long inValue)
	{
		created_by_user_id = inValue;
		fieldChangedList[7] = true;
	};

	/**
	 * Get method for the CREATED BY USER ID Field.
	 */ 
	public Long getCreatedByUserID()
	{
		return created_by_user_id;
	};

	/**
	 * Set method for the MOST CURRENT FILE ID Field.
	 * 
	 */
	public void setMostCurrentFileID(Long inValue)
	{
		most_current_file_id = inValue;
		fieldChangedList[8] = true;
	};

	/**
	 * Get method for the MOST CURRENT FILE ID Field.
	 */ 
	public Long getMostCurrentFileID()
	{
		return most_current_file_id;
	};

	/**
	 * Set method for the ENCRYPTED Field.
	 * 
	 */
	public void setEncrypted(Long inValue)
	{
		encrypted = inValue;
		fieldChangedList[9] = true;
	};

	/**
	 * Get method for the ENCRYPTED Field.
	 */ 
	public Long getEncrypted()
	{
		return encrypted;
	};

	/**
	 * Set method for the DATE CREATED Field.
	 * 
	 */
	public void setDateCreated(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			// Only the millisecond instant is kept; the calendar's time zone and locale are
			// dropped, so reading the value back gives a calendar in the default zone.
			date_created = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			date_created = null;
		};
		fieldChangedList[10] = true;
	};

	/**
	 * Get method for the DATE CREATED Field.
	 */ 
	public GregorianCalendar getDateCreated()
	{
		if (date_created != null)
		{
			// A new calendar is built on each call, so changing the returned object does not
			// change the stored Timestamp.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(date_created);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	};


	/**
	 * Method to validate the data with simple integrity checks: required fields and the
	 * maximum length for strings.
	 * This method accepts a boolean flag that indicates whether the validation is for an insert or update
	 * (true = insert, false = update). 
	 */
	public boolean validate(boolean forInsert)
	{
		// Validate 'xc_file_id'.
		if (xc_file_id == null && forInsert == false)
		{
			handleValidationError("xc_file_id", "This field is required by the system.");
		};
		
		// Validate 'xc_folder_id'.
		if (xc_folder_id == null)
		{
			handleValidationError("xc_folder_id", "This field is required by the system.");
		};
		
		// Validate 'xc_user_id'.
		if (xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		};
		
		// Validate 'display_name'.
		if (display_name == null)
		{
			handleValidationError("display_name", "This field is required by the system.");
		};
		// An empty name fails with the same message as a null one, so the field needs at least one
		// character.
		if (display_name != null && display_name.length() == 0)
		{
			handleValidationError("display_name", "This field is required by the system.");
		};
		if (display_name != null && display_name.length() > 128)
		{
			handleValidationError("display_name", "The maximum length for this field is 128.");
		};
		
		
		// Validate 'description'.
		if (description != null && description.length() > 128)
		{
			handleValidationError("description", "The maximum length for this field is 128.");
		};
		
		
		// Validate 'size'.
		if (size == null)
		{
			handleValidationError("size", "This field is required by the system.");
		};
		
		// Validate 'created_by_user_id'.
		if (created_by_user_id == null)
		{
			handleValidationError("created_by_user_id", "This field is required by the system.");
		};
		
		// Validate 'encrypted'.
		if (encrypted == null)
		{
			handleValidationError("encrypted", "This field is required by the system.");
		};
		
		// Validate 'date_created'.
		if (date_created == null)
		{
			handleValidationError("date_created", "This field is required by the system.");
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
