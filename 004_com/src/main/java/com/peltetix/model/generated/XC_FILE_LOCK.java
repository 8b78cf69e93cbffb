package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * This is a class that maps to the xc_file_lock database table.
 */
 
public class XC_FILE_LOCK extends AbstractModel
{
	
	// This is the tablename.
	private static String tableName = "xc_file_lock";
	
	// List of fields in the table.
	private Long xc_file_lock_id = null;
	private Long xc_user_id = null;
	private Long xc_file_id = null;
	private Timestamp expiration_date = null;
	private Timestamp date_created = null;
		
	// Field Lists
	private static final String[] fieldList = { "xc_file_lock_id", "xc_user_id", "xc_file_id", "expiration_date", "date_created" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp" };
	/**
	 * Both Timestamp columns are requested as GregorianCalendar so that the casts before
	 * setExpirationDate and setDateCreated succeed.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar" };
	/**
	 * The size 5 must follow the length of fieldList, because the setters write to fixed indices 0
	 * to 4.
	 */
	private boolean[] fieldChangedList = new boolean[5];
	// Primary Key List
	private static final String[] primaryKeyList = { "xc_file_lock_id" };
	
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
			setXCFileLockID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		};
		
		if (inMap.containsKey(fieldNameList[1]))
		{
			setXCUserID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		};
		
		if (inMap.containsKey(fieldNameList[2]))
		{
			setXCFileID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		};
		
		if (inMap.containsKey(fieldNameList[3]))
		{
			setExpirationDate((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		};
		
		if (inMap.containsKey(fieldNameList[4]))
		{
			setDateCreated((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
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
	 * Set method for the XC_FILE_LOCK ID Field.
	 * 
	 */
	public void setXCFileLockID(Long inValue)
	{
		xc_file_lock_id = inValue;
		fieldChangedList[0] = true;
	};

	/**
	 * Get method for the XC_FILE_LOCK ID Field.
	 */ 
	public Long getXCFileLockID()
	{
		return xc_file_lock_id;
	};

	/**
	 * Set method for the XC_USER ID Field.
	 * 
	 */
	public void setXCUserID(Long inValue)
	{
		xc_user_id = inValue;
		fieldChangedList[1] = true;
	};

	/**
	 * Get method for the XC_USER ID Field.
	 */ 
	public Long getXCUserID()
	{
		return xc_user_id;
	};

	/**
	 * Set method for the XC_FILE ID Field.
	 * 
	 */
	public void setXCFileID(Long inValue)
	{
		xc_file_id = inValue;
		fieldChangedList[2] = true;
	};

	/**
	 * Get method for the XC_FILE ID Field.
	 */ 
	public Long getXCFileID()
	{
		return xc_file_id;
	};

	/**
	 * Set method for the EXPIRATION DATE Field.
	 * 
	 */
	public void setExpirationDate(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			// Only the millisecond instant is kept; the calendar's time zone is dropped.
			expiration_date = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			expiration_date = null;
		};
		fieldChangedList[3] = true;
	};

	/**
	 * Get method for the EXPIRATION DATE Field.
	 */ 
	public GregorianCalendar getExpirationDate()
	{
		if (expiration_date != null)
		{
			// A new calendar is built on each call, so changing the returned object does not
			// change the stored Timestamp.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(expiration_date);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	};


	/**
	 * Set method for the DATE CREATED Field.
	 * 
	 */
	public void setDateCreated(GregorianCalendar inValue)
	{
		if (inValue != null)
		{
			date_created = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			date_created = null;
		};
		fieldChangedList[4] = true;
	};

	/**
	 * Get method for the DATE CREATED Field.
	 */ 
	public GregorianCalendar getDateCreated()
	{
		if (date_created != null)
		{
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
	 * Method to validate the data with simple integrity checks on required fields.
	 * This method accepts a boolean flag that indicates whether the validation is for an insert or update
	 * (true = insert, false = update). 
	 */
	public boolean validate(boolean forInsert)
	{
		// Validate 'xc_file_lock_id'.
		if (xc_file_lock_id == null && forInsert == false)
		{
			handleValidationError("xc_file_lock_id", "This field is required by the system.");
		};
		
		// Validate 'xc_user_id'.
		if (xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		};
		
		// Validate 'xc_file_id'.
		if (xc_file_id == null)
		{
			handleValidationError("xc_file_id", "This field is required by the system.");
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
