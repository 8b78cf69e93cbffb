/*
 * Maps one xc_test_table row onto seven typed fields through parallel arrays of column names,
 * stored types and setter types. Each setter raises the change flag at its column's index.
 * populateFromHashMap converts and applies every column present in the map, then clears the flags
 * when internalUse is true. The one date column is stored as a Timestamp but set and read as
 * GregorianCalendar, and validate checks only the primary key and one length limit.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.GregorianCalendar;
import java.util.Map;

public class XC_TEST_TABLE extends AbstractModel
{
	private static String tableName = "xc_test_table";
	private Long xc_test_table_id = null;
	private java.sql.Timestamp datestamp = null;
	private Long long_value = null;
	private Long boolean_value = null;
	private String char_value = null;
	private Long mediumint = null;
	private Long int_value = null;
	
	private static final String[] fieldList =
	{
		"xc_test_table_id",
		"datestamp",
		"long_value",
		"boolean_value",
		"char_value",
		"mediumint",
		"int_value"
	};
	
	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.sql.Timestamp",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long"
	};
	
	/**
	 * Differs from fieldTypeList only at index 1, where the datestamp setter takes a
	 * GregorianCalendar.
	 */
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.util.GregorianCalendar",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long"
	};
	
	/**
	 * Seven flags matching the seven entries of fieldList; adding a column needs a new index here
	 * and in every parallel array.
	 */
	private boolean[] fieldChangedList = new boolean[7];
	private static final String[] primaryKeyList = {"xc_test_table_id"};
	
	public XC_TEST_TABLE()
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
		
		if (inMap.containsKey(fieldNameList[0])) {setXCTestTableID((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));}
		// The cast must agree with setterFieldTypeList[1]; datestamp is the only column converted
		// to a calendar.
		if (inMap.containsKey(fieldNameList[1])) {setDatestamp((GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));}
		if (inMap.containsKey(fieldNameList[2])) {setLongValue((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));}
		if (inMap.containsKey(fieldNameList[3])) {setBooleanValue((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));}
		if (inMap.containsKey(fieldNameList[4])) {setCharValue((String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));}
		if (inMap.containsKey(fieldNameList[5])) {setMediumint((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));}
		if (inMap.containsKey(fieldNameList[6])) {setIntValue((Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));}
		
		if (internalUse)
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false; 
			}
		}
	}
	
	///// xc_test_table_id /////
	
	public void setXCTestTableID(Long inValue)
	{
		xc_test_table_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCTestTableID()
	{
		return xc_test_table_id;
	}
	
	
	///// datestamp /////
	
	public void setDatestamp(GregorianCalendar inValue)
	{
		// Keeps only the millisecond instant from the calendar; passing null clears the column and
		// still marks it changed.
		if (inValue != null)
		{
			datestamp = new java.sql.Timestamp(inValue.getTime().getTime());
		}
		else
		{
			datestamp = null;
		}
		
		fieldChangedList[1] = true;
	}
	
	public GregorianCalendar getDatestamp()
	{
		if (datestamp != null)
		{
			// Each call returns a fresh calendar in the default time zone, so callers cannot
			// change the stored value through it.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(datestamp);
			return tempCalendar;
		}
		else
		{
			return null;
		}
	}
	
	
	///// long_value /////
	
	public void setLongValue(Long inValue)
	{
		long_value = inValue;
		fieldChangedList[2] = true;
	}
	
	public Long getLongValue()
	{
		return long_value;
	}
	
	
	///// boolean_value /////
	
	public void setBooleanValue(Long inValue)
	{
		// boolean_value is held as a Long, so any number is accepted, and nothing in this class
		// restricts it.
		boolean_value = inValue;
		fieldChangedList[3] = true;
	}
	
	public Long getBooleanValue()
	{
		return boolean_value;
	}
	
	
	///// char_value /////
	
	public void setCharValue(String inValue)
	{
		char_value = inValue;
		fieldChangedList[4] = true;
	}
	
	public String getCharValue()
	{
		return char_value;
	}
	
	
	///// mediumint /////
	
	public void setMediumint(Long inValue)
	{
		mediumint = inValue;
		fieldChangedList[5] = true;
	}
	
	public Long getMediumint()
	{
		return mediumint;
	}
	
	
	///// int_value /////
	
	public void setIntValue(Long inValue)
	{
		int_value = inValue;
		fieldChangedList[6] = true;
	}
	
	public Long getIntValue()
	{
		return int_value;
	}
	
	
	public boolean validate(boolean forInsert)
	{
		// Apart from the key, which may be null only on insert, every column is optional.
		if (xc_test_table_id == null && !forInsert) {handleValidationError("xc_test_table_id", "This field is required by the system.");}
		// A null char_value passes; only a length above 128 fails, so 128 characters are accepted
		// and 129 are not.
		if (char_value != null && char_value.length() > 128) {handleValidationError("char_value", "The maximum length for this field is 128." );}
		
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
