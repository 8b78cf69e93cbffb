/*
 * Holds one row of the xc_file_action_type table, a key and a name, using the same positional
 * arrays, dirty flags, map loading and validation pattern as the other row classes in this
 * package.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_FILE_ACTION_TYPE extends AbstractModel
{
	private static String tableName = "xc_file_action_type";
	private	Long	xc_file_action_type_id = null;
	private	String	name = null;
	
	private static final String[] fieldList =
	{
		"xc_file_action_type_id",
		"name"
	};

	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String"
	};

	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String"
	};

	/**
	 * Index 0 flags the key, index 1 the name; both start false.
	 */
	private boolean[] fieldChangedList = new boolean[2];

	private static final String[] primaryKeyList =
	{
		"xc_file_action_type_id"
	};

	public XC_FILE_ACTION_TYPE()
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
	 * Sets each column only when its key is present in the map, then clears both flags when
	 * internalUse is true so loaded values read as unchanged.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		if(inMap.containsKey(fieldNameList[0]))
			setXCFileActionTypeID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		
		if(inMap.containsKey(fieldNameList[1]))
			setName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		
		if(internalUse)
		{
			for(int x=0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCFileActionTypeID(Long inValue)	
	{
		xc_file_action_type_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCFileActionTypeID()
	{
		return xc_file_action_type_id;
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
	 * Nulls and flags the key; validate(true) still accepts the object afterwards as long as name
	 * is valid.
	 */
	public void clearPrimaryKeys()
	throws DBException
	{
		setXCFileActionTypeID(null);
	}

	/**
	 * The key is required only when forInsert is false. name must be non-null, non-empty and at
	 * most 16 characters by String.length: 16 passes, 17 fails.
	 */
	public boolean validate(boolean forInsert)
	{
		if(xc_file_action_type_id == null && forInsert == false)
			handleValidationError("xc_file_action_type_id", "This field is required by the system.");
		
		if(name == null)
			handleValidationError("name", "This field is required by the system.");
		
		if(name != null && name.length() == 0)
			handleValidationError("name", "This field is required by the system.");
		
		if(name != null && name.length() > 16)
			handleValidationError("name", "The maximum length for this field is 16.");
		
		return(hasValidationErrors() == false);
	}

}
