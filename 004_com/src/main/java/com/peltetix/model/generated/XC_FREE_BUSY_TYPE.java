/*
 * Holds one row of the xc_free_busy_type table, a key and a name, filled from a column-name map
 * with per-column change flags. It checks for a required name of at most 16 characters. The field
 * lists and fieldChangedList share one column order, which the setters and populateFromHashMap
 * index into.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_FREE_BUSY_TYPE extends AbstractModel
{
	private static String tableName = "xc_free_busy_type";
	private Long xc_free_busy_type_id = null;
	private String name = null;
	
	private static final String[] fieldList = { "xc_free_busy_type_id", "name" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.String" };
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.String" };
	private boolean[] fieldChangedList = new boolean[2];
	private static final String[] primaryKeyList = { "xc_free_busy_type_id" };
	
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
	 * Applies only keys present in the map. With internalUse true both change flags are cleared
	 * afterwards; otherwise each applied key leaves its flag set.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		if (inMap.containsKey(fieldNameList[0]))
		{
			setXCFreeBusyTypeID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1]))
		{
			setName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		
		if (internalUse) 
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}
	public void setXCFreeBusyTypeID(Long inValue)
	{
		xc_free_busy_type_id = inValue;
		fieldChangedList[0] = true;
	}
	public Long getXCFreeBusyTypeID()
	{
		return xc_free_busy_type_id;
	}
	public void setName(String inValue)
	{
		name = inValue;
		fieldChangedList[1] = true;
	}
	public String getName()
	{
		return name;
	}
	/**
	 * The key is required only when forInsert is false. Example: name "" reports the required
	 * message, while a 17-character name reports the length limit. A null name is reported once
	 * because the length checks skip null.
	 */
	public boolean validate(boolean forInsert)
	{
		if (xc_free_busy_type_id == null && !forInsert)
		{
			handleValidationError("xc_free_busy_type_id", "This field is required by the system.");
		}
		if (name == null)
		{
			handleValidationError("name", "This field is required by the system.");
		}
		if (name != null && name.length() == 0)
		{
			handleValidationError("name", "This field is required by the system.");
		}
		if (name != null && name.length() > 16)
		{
			handleValidationError("name", "The maximum length for this field is 16.");
		}

     	return !hasValidationErrors();
	}
}
