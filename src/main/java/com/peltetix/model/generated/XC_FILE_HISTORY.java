/*
 * Holds one row of the xc_file_history table: ids of a file, an action type and the performing
 * user, an occurrence time and a description. Columns are addressed by position across fieldList,
 * fieldTypeList, setterFieldTypeList and fieldChangedList, where index 4 is occurrence_date, the
 * only column stored as Timestamp but set and read as GregorianCalendar. Setters flag their column
 * as changed, populateFromHashMap feeds map entries through them, and validate requires every
 * non-key column.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_FILE_HISTORY extends AbstractModel
{
	private static String tableName = "xc_file_history";
	private	Long	xc_file_history_id = null;
	private	Long	xc_file_id = null;
	private	Long	xc_file_action_type_id = null;
	private	Long	performed_by_user_id = null;
	private	Timestamp	occurrence_date = null;
	private	String	description = null;
	
	private static final String[] fieldList =
	{
		"xc_file_history_id",
		"xc_file_id",
		"xc_file_action_type_id",
		"performed_by_user_id",
		"occurrence_date",
		"description"
	};

	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.sql.Timestamp",
		"java.lang.String"
	};

	/**
	 * Index 4 names GregorianCalendar, the type setOccurrenceDate takes, rather than the Timestamp
	 * kept in the field.
	 */
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.util.GregorianCalendar",
		"java.lang.String"
	};

	/**
	 * Dirty flags indexed like fieldList; all start false.
	 */
	private boolean[] fieldChangedList = new boolean[6];

	private static final String[] primaryKeyList =
	{
		"xc_file_history_id"
	};

	public XC_FILE_HISTORY()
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
	 * Applies only keys present in the map, so a partial map updates just those columns; a present
	 * key with a null value still flags its column. internalUse true resets all six flags
	 * afterwards.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		if(inMap.containsKey(fieldNameList[0]))
			setXCFileHistoryID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		
		if(inMap.containsKey(fieldNameList[1]))
			setXCFileID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		
		if(inMap.containsKey(fieldNameList[2]))
			setXCFileActionTypeID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		
		if(inMap.containsKey(fieldNameList[3]))
			setPerformedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		
		// The mapped value must be a GregorianCalendar or null, otherwise the cast throws
		// ClassCastException.
		if(inMap.containsKey(fieldNameList[4]))
			setOccurrenceDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		
		if(inMap.containsKey(fieldNameList[5]))
			setDescription((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		
		if(internalUse)
		{
			for(int x=0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCFileHistoryID(Long inValue)	
	{
		xc_file_history_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCFileHistoryID()
	{
		return xc_file_history_id;
	}
	
	public void setXCFileID(Long inValue)	
	{
		xc_file_id = inValue;
		fieldChangedList[1] = true;
	}
	
	public Long getXCFileID()
	{
		return xc_file_id;
	}
	
	public void setXCFileActionTypeID(Long inValue)	
	{
		xc_file_action_type_id = inValue;
		fieldChangedList[2] = true;
	}
	
	public Long getXCFileActionTypeID()
	{
		return xc_file_action_type_id;
	}
	
	public void setPerformedByUserID(Long inValue)	
	{
		performed_by_user_id = inValue;
		fieldChangedList[3] = true;
	}
	
	public Long getPerformedByUserID()
	{
		return performed_by_user_id;
	}
	
	/**
	 * Stores a new Timestamp from the calendar's epoch milliseconds, detaching it from the
	 * caller's calendar; null clears the column, and both paths flag index 4.
	 */
	public void setOccurrenceDate(GregorianCalendar inValue)	
	{
		if(inValue != null)
		{
			occurrence_date = new Timestamp(inValue.getTime().getTime());
		}
		else
		{
			occurrence_date = null;
		}
		
		fieldChangedList[4] = true;
	}
	
	/**
	 * Returns a new default-zone calendar on each call, so changes to it do not write back;
	 * sub-millisecond nanoseconds are dropped.
	 */
	public GregorianCalendar getOccurrenceDate()
	{
		if(occurrence_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(occurrence_date);
			return tempCalendar;
		}
		
		return null;
	}
	
	public void setDescription(String inValue)	
	{
		description = inValue;
		fieldChangedList[5] = true;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	/**
	 * Nulls the key and flags it as changed, a state validate accepts only when forInsert is true.
	 */
	public void clearPrimaryKeys()
	throws DBException
	{
		setXCFileHistoryID(null);
	}

	/**
	 * Unlike the file row, description is mandatory here: null or empty fails, and so does a
	 * length above 128. Every other non-key column must be non-null, while the key is checked only
	 * when forInsert is false. The result is true when hasValidationErrors reports nothing.
	 */
	public boolean validate(boolean forInsert)
	{
		if(xc_file_history_id == null && forInsert == false)
			handleValidationError("xc_file_history_id", "This field is required by the system.");
		
		if(xc_file_id == null)
			handleValidationError("xc_file_id", "This field is required by the system.");
		
		if(xc_file_action_type_id == null)
			handleValidationError("xc_file_action_type_id", "This field is required by the system.");
		
		if(performed_by_user_id == null)
			handleValidationError("performed_by_user_id", "This field is required by the system.");
		
		if(occurrence_date == null)
			handleValidationError("occurrence_date", "This field is required by the system.");
		
		if(description == null)
			handleValidationError("description", "This field is required by the system.");
		
		if(description != null && description.length() == 0)
			handleValidationError("description", "This field is required by the system.");
		
		if(description != null && description.length() > 128)
			handleValidationError("description", "The maximum length for this field is 128.");
		
		return(hasValidationErrors() == false);
	}

}
