/*
 * Maps one xc_time_zone row onto three fields using parallel arrays of column names and types.
 * populateFromHashMap applies each key present in the map through its setter, each setter flags
 * its column in fieldChangedList, and validate checks the row. The stored types and the setter
 * types are the same here, so no conversion between Timestamp and calendar takes place.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_TIME_ZONE extends AbstractModel
{
	private static String tableName = "xc_time_zone";
	private Long xc_time_zone_id = null;
	private String time_zone_code = null;
	private String description = null;
	
	private static final String[] fieldList =
	{
		"xc_time_zone_id",
		"time_zone_code",
		"description"
	};
	
	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String",
		"java.lang.String"
	};
	
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.String",
		"java.lang.String"
	};
	
	/**
	 * Three flags, one per entry of fieldList; setXCTimeZoneID, setTimeZoneCode and setDescription
	 * use indexes 0, 1 and 2.
	 */
	private boolean[] fieldChangedList = new boolean[3];
	private static final String[] primaryKeyList = {"xc_time_zone_id"};
	
	public XC_TIME_ZONE()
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
	
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		if (inMap.containsKey(fieldNameList[0])) {setXCTimeZoneID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));}
		if (inMap.containsKey(fieldNameList[1])) {setTimeZoneCode((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));}
		if (inMap.containsKey(fieldNameList[2])) {setDescription((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));}
		
		// With internalUse true, the flags raised by the setters above are cleared, so the loaded
		// object starts with no columns marked changed.
		if (internalUse)
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false; 
			}
		}
	}
	
	///// xc_time_zone_id /////
	
	public void setXCTimeZoneID(Long inValue)
	{
		xc_time_zone_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCTimeZoneID()
	{
		return xc_time_zone_id;
	}
	
	
	///// time_zone_code /////
	
	public void setTimeZoneCode(String inValue)
	{
		time_zone_code = inValue;
		fieldChangedList[1] = true;
	}
	
	public String getTimeZoneCode()
	{
		return time_zone_code;
	}
	
	
	///// description /////
	
	public void setDescription(String inValue)
	{
		description = inValue;
		fieldChangedList[2] = true;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	
	public boolean validate(boolean forInsert)
	{
		// The key is required except on insert.
		if (xc_time_zone_id == null && !forInsert) {handleValidationError("xc_time_zone_id", "This field is required by the system.");}
		// Both text columns follow the same rule: required, not empty, and at most 64 characters.
		// A description of 64 characters passes, while one of 65 gets the maximum-length message.
		if (time_zone_code == null) {handleValidationError("time_zone_code", "This field is required by the system.");}
		if (time_zone_code != null && time_zone_code.length() == 0) {handleValidationError("time_zone_code", "This field is required by the system.");}
		if (time_zone_code != null && time_zone_code.length() > 64) {handleValidationError("time_zone_code", "The maximum length for this field is 64." );}
		if (description == null) {handleValidationError("description", "This field is required by the system.");}
		if (description != null && description.length() == 0) {handleValidationError("description", "This field is required by the system.");}
		if (description != null && description.length() > 64) {handleValidationError("description", "The maximum length for this field is 64." );}
		
		if (hasValidationErrors())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
