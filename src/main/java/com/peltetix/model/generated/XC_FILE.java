/*
 * Holds one row of the xc_file table as nullable fields and tracks, per column, whether a setter
 * has touched it since the flags were last cleared. Four parallel arrays describe the columns by
 * position: names, stored Java types, setter argument types and dirty flags, so index 11 means
 * date_created in all of them. populateFromHashMap routes map entries through the setters and can
 * reset the flags afterwards, and validate checks required columns and length limits through the
 * inherited validation helpers.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_FILE extends AbstractModel
{
	private static String tableName = "xc_file";
	private	Long	xc_file_id = null;
	private	Long	xc_folder_id = null;
	private	Long	xc_user_id = null;
	private	Long	xc_company_user_id = null;
	private	Long	xc_file_lock_id = null;
	private	String	display_name = null;
	private	String	description = null;
	private	Long	size = null;
	private	Long	created_by_user_id = null;
	private	Long	most_current_file_id = null;
	private	Long	encrypted = null;
	private	Timestamp	date_created = null;
	
	/**
	 * Column order that every other array and every setter index in this class follows; adding or
	 * moving a column means changing all four arrays, the flag array size and the matching setter
	 * index together.
	 */
	private static final String[] fieldList =
	{
		"xc_file_id",
		"xc_folder_id",
		"xc_user_id",
		"xc_company_user_id",
		"xc_file_lock_id",
		"display_name",
		"description",
		"size",
		"created_by_user_id",
		"most_current_file_id",
		"encrypted",
		"date_created"
	};

	private static final String[] fieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.String",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.sql.Timestamp"
	};

	/**
	 * Differs from fieldTypeList only at date_created, where the setter takes GregorianCalendar
	 * while the field stores Timestamp; populateFromHashMap casts the mapped value to this type,
	 * so any other non-null type raises ClassCastException.
	 */
	private static final String[] setterFieldTypeList =
	{
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.String",
		"java.lang.String",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.lang.Long",
		"java.util.GregorianCalendar"
	};

	/**
	 * One dirty flag per column, false at construction; each setter sets its own index even when
	 * the new value equals the old one or is null.
	 */
	private boolean[] fieldChangedList = new boolean[12];

	private static final String[] primaryKeyList =
	{
		"xc_file_id"
	};

	public XC_FILE()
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
	
	/**
	 * Returns the array itself, not a copy, so a caller writing into it changes this object's
	 * dirty state.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}

	/**
	 * Only keys present in the map are applied; a missing key leaves its field and flag alone,
	 * while a key mapped to null still goes through the setter and flags the column. A map holding
	 * just display_name and size sets flags 5 and 7 only. With internalUse true, every flag is
	 * reset at the end, so loaded values count as unchanged.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		if(inMap.containsKey(fieldNameList[0]))
			setXCFileID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		
		if(inMap.containsKey(fieldNameList[1]))
			setXCFolderID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		
		if(inMap.containsKey(fieldNameList[2]))
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		
		if(inMap.containsKey(fieldNameList[3]))
			setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		
		if(inMap.containsKey(fieldNameList[4]))
			setXCFileLockID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		
		if(inMap.containsKey(fieldNameList[5]))
			setDisplayName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		
		if(inMap.containsKey(fieldNameList[6]))
			setDescription((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		
		if(inMap.containsKey(fieldNameList[7]))
			setSize((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		
		if(inMap.containsKey(fieldNameList[8]))
			setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		
		if(inMap.containsKey(fieldNameList[9]))
			setMostCurrentFileID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		
		if(inMap.containsKey(fieldNameList[10]))
			setEncrypted((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		
		if(inMap.containsKey(fieldNameList[11]))
			setDateCreated((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		
		if(internalUse)
		{
			for(int x=0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}

	public void setXCFileID(Long inValue)	
	{
		xc_file_id = inValue;
		fieldChangedList[0] = true;
	}
	
	public Long getXCFileID()
	{
		return xc_file_id;
	}
	
	public void setXCFolderID(Long inValue)	
	{
		xc_folder_id = inValue;
		fieldChangedList[1] = true;
	}
	
	public Long getXCFolderID()
	{
		return xc_folder_id;
	}
	
	public void setXCUserID(Long inValue)	
	{
		xc_user_id = inValue;
		fieldChangedList[2] = true;
	}
	
	public Long getXCUserID()
	{
		return xc_user_id;
	}
	
	public void setXCCompanyUserID(Long inValue)	
	{
		xc_company_user_id = inValue;
		fieldChangedList[3] = true;
	}
	
	public Long getXCCompanyUserID()
	{
		return xc_company_user_id;
	}
	
	public void setXCFileLockID(Long inValue)	
	{
		xc_file_lock_id = inValue;
		fieldChangedList[4] = true;
	}
	
	public Long getXCFileLockID()
	{
		return xc_file_lock_id;
	}
	
	public void setDisplayName(String inValue)	
	{
		display_name = inValue;
		fieldChangedList[5] = true;
	}
	
	public String getDisplayName()
	{
		return display_name;
	}
	
	public void setDescription(String inValue)	
	{
		description = inValue;
		fieldChangedList[6] = true;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setSize(Long inValue)	
	{
		size = inValue;
		fieldChangedList[7] = true;
	}
	
	public Long getSize()
	{
		return size;
	}
	
	public void setCreatedByUserID(Long inValue)	
	{
		created_by_user_id = inValue;
		fieldChangedList[8] = true;
	}
	
	public Long getCreatedByUserID()
	{
		return created_by_user_id;
	}
	
	public void setMostCurrentFileID(Long inValue)	
	{
		most_current_file_id = inValue;
		fieldChangedList[9] = true;
	}
	
	public Long getMostCurrentFileID()
	{
		return most_current_file_id;
	}
	
	public void setEncrypted(Long inValue)	
	{
		encrypted = inValue;
		fieldChangedList[10] = true;
	}
	
	public Long getEncrypted()
	{
		return encrypted;
	}
	
	/**
	 * Copies only the calendar's millisecond instant into a new Timestamp, so later changes to the
	 * caller's calendar do not reach the stored value; null clears the column but still flags it.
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
		
		fieldChangedList[11] = true;
	}
	
	/**
	 * Builds a fresh calendar in the default time zone and locale on each call, so editing the
	 * returned object never alters the stored Timestamp; sub-millisecond nanoseconds in the
	 * Timestamp are not carried over.
	 */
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
	 * Nulls the key through its setter, so it is flagged as changed; afterwards validate(true)
	 * accepts the missing key and validate(false) rejects it.
	 */
	public void clearPrimaryKeys()
	throws DBException
	{
		setXCFileID(null);
	}

	/**
	 * forInsert only relaxes the xc_file_id rule. Every rule is checked in turn with no early
	 * return here, so one call can report several problems; the result is true when
	 * hasValidationErrors reports none. xc_file_lock_id and most_current_file_id have no checks,
	 * and description may be null.
	 */
	public boolean validate(boolean forInsert)
	{
		if(xc_file_id == null && forInsert == false)
			handleValidationError("xc_file_id", "This field is required by the system.");
		
		if(xc_folder_id == null)
			handleValidationError("xc_folder_id", "This field is required by the system.");
		
		if(xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");
		
		if(xc_company_user_id == null)
			handleValidationError("xc_company_user_id", "This field is required by the system.");
		
		if(display_name == null)
			handleValidationError("display_name", "This field is required by the system.");
		
		// An empty display_name gets the same message as a null one; a string of spaces has length
		// above zero and passes.
		if(display_name != null && display_name.length() == 0)
			handleValidationError("display_name", "This field is required by the system.");
		
		// Length is String.length in UTF-16 units: 128 characters pass, 129 fail.
		if(display_name != null && display_name.length() > 128)
			handleValidationError("display_name", "The maximum length for this field is 128.");
		
		if(description != null && description.length() > 128)
			handleValidationError("description", "The maximum length for this field is 128.");
		
		if(size == null)
			handleValidationError("size", "This field is required by the system.");
		
		if(created_by_user_id == null)
			handleValidationError("created_by_user_id", "This field is required by the system.");
		
		if(encrypted == null)
			handleValidationError("encrypted", "This field is required by the system.");
		
		if(date_created == null)
			handleValidationError("date_created", "This field is required by the system.");
		
		return(hasValidationErrors() == false);
	}

}
