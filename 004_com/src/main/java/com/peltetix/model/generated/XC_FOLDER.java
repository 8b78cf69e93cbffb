/*
 * Holds one row of the xc_folder table as typed fields, fills them from a map keyed by column
 * name, tracks which columns were set, and checks required fields and length limits. fieldList,
 * the two type lists and fieldChangedList share one column order, so index n in each refers to the
 * same column. populateFromHashMap and every setter rely on that order. The static lists reach the
 * AbstractModel base through the getters, and validate is called with a flag saying whether the
 * row is being inserted.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.GregorianCalendar;
import java.util.Map;

public class XC_FOLDER extends AbstractModel
{
	private static String tableName = "xc_folder";
	private Long xc_folder_id = null;
	private Long xc_user_id = null;
	private Long parent_folder_id = null;
	private String display_name = null;
	private String description = null;
	private Long created_by_user_id = null;
	private Long globally_public = null;
	private java.sql.Timestamp date_created = null;
	
	/**
	 * The position of each name here is the index used in fieldChangedList and in
	 * populateFromHashMap, so reordering or inserting a name shifts every index.
	 */
	private static final String[] fieldList = { "xc_folder_id", "xc_user_id", "parent_folder_id", "display_name", "description", "created_by_user_id", "globally_public", "date_created" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp" };
	/**
	 * Differs from fieldTypeList only at date_created: the map value is converted to a
	 * GregorianCalendar because setDateCreated takes one, while the field itself holds a
	 * Timestamp.
	 */
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar" };
	/**
	 * One flag per column in fieldList order, set true by each setter even when the value is null
	 * or unchanged; its length must equal the number of columns.
	 */
	private boolean[] fieldChangedList = new boolean[8];
	private static final String[] primaryKeyList = { "xc_folder_id" };
	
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

	/**
	 * Returns the live array rather than a copy, so a caller that clears it changes this object's
	 * tracking.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}

	/**
	 * Only keys present in the map are applied, and a present key with a null value still calls
	 * the setter with null. Example: a map holding only display_name and description, with
	 * internalUse false, leaves flags 3 and 4 true and the other columns untouched. With
	 * internalUse true every flag is cleared afterwards, so a freshly loaded row reports no
	 * changes.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		if (inMap.containsKey(fieldNameList[0]))
		{
			setXCFolderID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1]))
		{
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if (inMap.containsKey(fieldNameList[2]))
		{
			setParentFolderID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if (inMap.containsKey(fieldNameList[3]))
		{
			setDisplayName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if (inMap.containsKey(fieldNameList[4]))
		{
			setDescription((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if (inMap.containsKey(fieldNameList[5]))
		{
			setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if (inMap.containsKey(fieldNameList[6]))
		{
			setGloballyPublic((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		if (inMap.containsKey(fieldNameList[7]))
		{
			setDateCreated((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
		
		if (internalUse) 
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}
	public void setXCFolderID(Long inValue)
	{
		xc_folder_id = inValue;
		fieldChangedList[0] = true;
	}
	public Long getXCFolderID()
	{
		return xc_folder_id;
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
	public void setParentFolderID(Long inValue)
	{
		parent_folder_id = inValue;
		fieldChangedList[2] = true;
	}
	public Long getParentFolderID()
	{
		return parent_folder_id;
	}
	public void setDisplayName(String inValue)
	{
		display_name = inValue;
		fieldChangedList[3] = true;
	}
	public String getDisplayName()
	{
		return display_name;
	}
	public void setDescription(String inValue)
	{
		description = inValue;
		fieldChangedList[4] = true;
	}
	public String getDescription()
	{
		return description;
	}
	public void setCreatedByUserID(Long inValue)
	{
		created_by_user_id = inValue;
		fieldChangedList[5] = true;
	}
	public Long getCreatedByUserID()
	{
		return created_by_user_id;
	}
	public void setGloballyPublic(Long inValue)
	{
		globally_public = inValue;
		fieldChangedList[6] = true;
	}
	public Long getGloballyPublic()
	{
		return globally_public;
	}
	/**
	 * Stores the calendar's instant as a Timestamp in milliseconds, so the calendar's time zone is
	 * not kept; null clears the column but still marks it changed.
	 */
	public void setDateCreated(GregorianCalendar inValue)
	{
	    if (inValue != null)
	    {
			date_created = new java.sql.Timestamp(inValue.getTime().getTime());
	    }
	    else
	    {
	    	date_created = null;
	    }
		fieldChangedList[7] = true;
	}
	/**
	 * Builds a new calendar in the default zone on each call, so changing the returned object does
	 * not alter the stored Timestamp.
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
	}
	/**
	 * forInsert skips the id check, since a row about to be inserted may have no key yet.
	 */
	public boolean validate(boolean forInsert)
	{
		if (xc_folder_id == null && !forInsert)
		{
			handleValidationError("xc_folder_id", "This field is required by the system.");
		}
		if (xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		}
		if (parent_folder_id == null)
		{
			handleValidationError("parent_folder_id", "This field is required by the system.");
		}
		if (display_name == null)
		{
			handleValidationError("display_name", "This field is required by the system.");
		}
		// An empty display_name gets the same message as a null one, and the null guards keep the
		// length checks from throwing. Example: a 65-character name fails only the 64 limit.
		if (display_name != null && display_name.length() == 0)
		{
			handleValidationError("display_name", "This field is required by the system.");
		}
		if (display_name != null && display_name.length() > 64)
		{
			handleValidationError("display_name", "The maximum length for this field is 64.");
		}
		// description may be null; only its length is limited.
		if (description != null && description.length() > 128)
		{
			handleValidationError("description", "The maximum length for this field is 128.");
		}
		if (created_by_user_id == null)
		{
			handleValidationError("created_by_user_id", "This field is required by the system.");
		}
	 	if (globally_public == null)
		{
			handleValidationError("globally_public", "This field is required by the system.");
		}
	 	if (date_created == null)
		{
			handleValidationError("date_created", "This field is required by the system.");
		}

     	// Each failed check above is reported separately through handleValidationError, so one
     	// call can raise several messages; the result is whatever hasValidationErrors reports.
     	return !hasValidationErrors();
	}
}
