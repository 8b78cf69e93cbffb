/*
 * Holds one row of the xc_file_lock table: user and file ids plus an expiration time and a
 * creation time. As in the other row classes, parallel arrays describe columns by position, each
 * setter flags its column, populateFromHashMap loads map entries through the setters and can reset
 * the flags, and validate checks required columns. Both time columns are stored as Timestamp but
 * set and read as GregorianCalendar.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_FILE_LOCK extends AbstractModel
{
	private static String tableName = "xc_file_lock";
	private	Long	xc_file_lock_id = null;
	private	Long	xc_user_id = null;
	private	Long	xc_file_id = null;
	private	Timestamp	expiration_date = null;
	private	Timestamp	date_created = null;
	
	private static final String[] fieldList =
	{
		"xc_file_lock_id",
		"xc_user_id",
		"xc_file_id",
		"expiration_date",
		"date_created"
	};

	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.sql.Timestamp",
		"java.sql.Timestamp"
	};

	/**
	 * Indices 3 and 4 name GregorianCalendar to match setExpirationDate and setDateCreated, which
	 * take calendars rather than the Timestamp fields.
	 */
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.util.GregorianCalendar",
		"java.util.GregorianCalendar"
	};

	private boolean[] fieldChangedList = new boolean[5];

	private static final String[] primaryKeyList =
	{
		"xc_file_lock_id"
	};

	public XC_FILE_LOCK()
	{
	}

	public String getTableName()
	{
		return tableName;
	}
	
	protected String[] getFieldList()
	{
		return fieldList;
	}
	
	protected String[] getFieldTypeList()
	{
		return fieldTypeList;
	}
	
	public String[] getPrimaryKeyList()
	{
		return primaryKeyList;
	}
	
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}

	/**
	 * A key absent from the map leaves its column and flag alone; a key present with a null value
	 * nulls the column and flags it. With internalUse true all five flags are cleared at the end.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		if(inMap.containsKey(fieldNameList[0]))
			setXCFileLockID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		
		if(inMap.containsKey(fieldNameList[1]))
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		
		if(inMap.containsKey(fieldNameList[2]))
			setXCFileID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		
		if(inMap.containsKey(fieldNameList[3]))
			setExpirationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		
		if(inMap.containsKey(fieldNameList[4]))
			setDateCreated((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		
		if(internalUse)
		{
			for(int x=0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCFileLockID(Long inValue)	
	{
		xc_file_lock_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCFileLockID()
	{
		return xc_file_lock_id;
	}
	
	public void setXCUserID(Long inValue)	
	{
		xc_user_id = inValue;
		fieldChangedList[1] = true;
	}
	
	public Long getXCUserID()
	{
		return xc_user_id;
	}
	
	public void setXCFileID(Long inValue)	
	{
		xc_file_id = inValue;
		fieldChangedList[2] = true;
	}
	
	public Long getXCFileID()
	{
		return xc_file_id;
	}
	
	/**
	 * Copies the calendar's millisecond instant into a new Timestamp; null clears the expiration,
	 * which validate allows.
	 */
	public void setExpirationDate(GregorianCalendar inValue)	
	{
		if(inValue != null)
		{
			expiration_date = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			expiration_date = null;
		}
		
		fieldChangedList[3] = true;
	}
	
	/**
	 * Returns a freshly built default-zone calendar, or null when no expiration is stored.
	 */
	public GregorianCalendar getExpirationDate()
	{
		if(expiration_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(expiration_date);
			return tempCalendar;
		}
		
		return null;
	}
	
	/**
	 * Same conversion as setExpirationDate, but validate requires this column to be non-null.
	 */
	public void setDateCreated(GregorianCalendar inValue)	
	{
		if(inValue != null)
		{
			date_created = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			date_created = null;
		}
		
		fieldChangedList[4] = true;
	}
	
	public GregorianCalendar getDateCreated()
	{
		if(date_created != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(date_created);
			return tempCalendar;
		}
		
		return null;
	}
	
	/**
	 * Nulling the key also flags it, and only validate(true) then accepts the missing key.
	 */
	public void clearPrimaryKeys()
	throws DBException
	{
		setXCFileLockID(null);
	}

	/**
	 * expiration_date is the one column with no check, so validation passes with it null; the key
	 * is required only when forInsert is false, and the result is true when hasValidationErrors
	 * reports none.
	 */
	public boolean validate(boolean forInsert)
	{
		if(xc_file_lock_id == null && forInsert == false)
			handleValidationError("xc_file_lock_id", "This field is required by the system.");
		
		if(xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");
		
		if(xc_file_id == null)
			handleValidationError("xc_file_id", "This field is required by the system.");
		
		if(date_created == null)
			handleValidationError("date_created", "This field is required by the system.");
		
		return(hasValidationErrors() == false);
	}

}
