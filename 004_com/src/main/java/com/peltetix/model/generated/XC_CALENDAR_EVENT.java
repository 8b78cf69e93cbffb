/*
 * Holds one row of the xc_calendar_event table as typed fields and records which columns have been
 * assigned. populateFromHashMap is the bulk entry point. For each column name present in the map,
 * it converts the value with the inherited mapDataObjectToJavaObject to the type the setter takes,
 * then calls that setter. Every setter stores its value and raises the column's flag in
 * fieldChangedList, which shares its index order with fieldList and the two type arrays. Date
 * columns are stored as java.sql.Timestamp but are set and read as GregorianCalendar.
 * validate(forInsert) checks required columns and the guid length, and reports failures through
 * the inherited validation-error methods.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_CALENDAR_EVENT extends AbstractModel 
{	

	/**
	 * Static and not final, so getTableName returns one value shared by every instance.
	 */
	private static String tableName = "xc_calendar_event"; 


	// instance variables
private Long xc_calendar_event_id = null;
private String guid = null;
private Long xc_user_id = null;
/**
 * Each Timestamp column is written only by its setter's calendar conversion, so the value holds an
 * instant in milliseconds and keeps no time zone.
 */
private Timestamp start_date = null;
private Timestamp end_date = null;
private Long recurring = null;
private Timestamp recurring_end_date = null;
private Long xc_free_busy_type_id = null;
private Timestamp system_modification_date = null;
private Timestamp client_modification_date = null;
private Long deleted_flag = null;
private Long private_flag = null;
private Long marked_private_by_user_id = null;
private Long created_by_user_id = null;
private Long last_modified_by_user_id = null;
private Long last_modified_by_client_instance_id = null;
private Long item_crc = null;
private Long item_crc_version = null;
private Timestamp repopulate_request = null;
private Long web_version = null;	

	// instance variables for field meta data
	private static final String[] fieldList = new String[]  {"xc_calendar_event_id", "guid", "xc_user_id", "start_date", "end_date", "recurring", "recurring_end_date", "xc_free_busy_type_id", "system_modification_date", "client_modification_date", "deleted_flag", "private_flag", "marked_private_by_user_id", "created_by_user_id", "last_modified_by_user_id", "last_modified_by_client_instance_id", "item_crc", "item_crc_version", "repopulate_request", "web_version"};
	/**
	 * Index-aligned with fieldList: entry i is the stored Java type of column i. The six date
	 * columns appear here as java.sql.Timestamp.
	 */
	private static final String[] fieldTypeList = new String[] {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long"};
	/**
	 * Same order as fieldList, giving the type populateFromHashMap converts each map value to
	 * before calling the setter. It differs from fieldTypeList only at the six date columns, which
	 * setters take as GregorianCalendar.
	 */
	private static final String[] setterFieldTypeList = new String[] {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long"};
	/**
	 * One flag per column, at the same index as fieldList. Setters raise their own flag, and
	 * populateFromHashMap with internalUse clears all of them. The length 20 must match the column
	 * count: each setter writes a fixed index, so a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] fieldChangedList = new boolean[20];


	// populate the primary key array
	private static final String[] primaryKeyList = new String[] {"xc_calendar_event_id"};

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
	
	/**
	 * Returns the static array itself, so a caller writing into it changes the key list seen by
	 * every instance.
	 */
	public String[] getPrimaryKeyList()
	{
		
		return primaryKeyList;
	}

	/**
	 * Returns the live array, not a copy, so callers see flags raised by later setter calls and
	 * can also change them directly.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}


	/**
	 * Only keys present in inMap are applied; absent columns keep their current values and flags.
	 * A present key always reaches its setter, whatever its value, so that column's flag is
	 * raised.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
    	// Each block converts the raw value to setterFieldTypeList[i] and casts it to the setter's
    	// parameter type. If the conversion yields another type, the cast throws
    	// ClassCastException and no later column in the list is applied.
    	if (inMap.containsKey(fieldNameList[0])) 
		{
			setXCCalendarEventID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
    	if (inMap.containsKey(fieldNameList[1])) 
		{
			setGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
    	if (inMap.containsKey(fieldNameList[2])) 
		{
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
    	if (inMap.containsKey(fieldNameList[3])) 
		{
			// The value becomes a GregorianCalendar here and is turned back into a Timestamp
			// inside setStartDate, so only the instant survives the round trip.
			setStartDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
    	if (inMap.containsKey(fieldNameList[4])) 
		{
			setEndDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
    	if (inMap.containsKey(fieldNameList[5])) 
		{
			setRecurring((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
    	if (inMap.containsKey(fieldNameList[6])) 
		{
			setRecurringEndDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
    	if (inMap.containsKey(fieldNameList[7])) 
		{
			setXCFreeBusyTypeID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
    	if (inMap.containsKey(fieldNameList[8])) 
		{
			setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		}
    	if (inMap.containsKey(fieldNameList[9])) 
		{
			setClientModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		}
    	if (inMap.containsKey(fieldNameList[10])) 
		{
			setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		}
    	if (inMap.containsKey(fieldNameList[11])) 
		{
			setPrivateFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		}
    	if (inMap.containsKey(fieldNameList[12])) 
		{
			setMarkedPrivateByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		}
    	if (inMap.containsKey(fieldNameList[13])) 
		{
			setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		}
    	if (inMap.containsKey(fieldNameList[14])) 
		{
			setLastModifiedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		}
    	if (inMap.containsKey(fieldNameList[15])) 
		{
			setLastModifiedByClientInstanceID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
		}
    	if (inMap.containsKey(fieldNameList[16])) 
		{
			setItemCrc((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));
		}
    	if (inMap.containsKey(fieldNameList[17])) 
		{
			setItemCrcVersion((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[17]), setterFieldTypeList[17]));
		}
    	if (inMap.containsKey(fieldNameList[18])) 
		{
			setRepopulateRequest((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[18]), setterFieldTypeList[18]));
		}
    	if (inMap.containsKey(fieldNameList[19])) 
		{
			setWebVersion((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[19]), setterFieldTypeList[19]));
		}

		// internally populated data is considered unchanged 
		// at this point
		if(internalUse)
		{
			// Runs after every setter above, so it clears the flags those setters just raised as
			// well as any raised before this call. With internalUse false, loaded columns stay
			// marked; for example, a map holding only guid leaves index 1 true.
			for(int x = 0 ; x < fieldChangedList.length ; x++)
				fieldChangedList[x] = false;
		}
	}
	

	// ***** xc_calendar_event_id Column *****
	public void setXCCalendarEventID(Long inValue)
	{
		this.xc_calendar_event_id = inValue;
		// The flag is raised even when the new value equals the old one; no comparison is made.
		fieldChangedList[0] = true;
	}

	public Long getXCCalendarEventID()
	{
		return xc_calendar_event_id;
	}
	// ***********************************************************

	// ***** guid Column *****
	public void setGuid(String inValue)
	{
		this.guid = inValue;
		fieldChangedList[1] = true;
	}

	public String getGuid()
	{
		return guid;
	}
	// ***********************************************************

	// ***** xc_user_id Column *****
	public void setXCUserID(Long inValue)
	{
		this.xc_user_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getXCUserID()
	{
		return xc_user_id;
	}
	// ***********************************************************

	// ***** start_date Column *****
	public void setStartDate(GregorianCalendar inValue)
	{
		// Only the calendar's instant in milliseconds is kept. For example, a calendar at 09:00 in
		// UTC+2 is stored as the same instant as 07:00 UTC. A null argument clears the column but
		// still marks it changed.
		if(inValue != null)
			this.start_date = new Timestamp(inValue.getTime().getTime());
		else
			this.start_date = null;
		fieldChangedList[3] = true;
	}

	public GregorianCalendar getStartDate()
	{
		if(start_date != null)
		{
			// A new calendar in the JVM's default time zone and locale is built on each call, so
			// changing the returned object does not change start_date.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(start_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** end_date Column *****
	public void setEndDate(GregorianCalendar inValue)
	{
		// Same conversion as setStartDate: the instant only, with null clearing the column and
		// still raising flag 4.
		if(inValue != null)
			this.end_date = new Timestamp(inValue.getTime().getTime());
		else
			this.end_date = null;
		fieldChangedList[4] = true;
	}

	public GregorianCalendar getEndDate()
	{
		if(end_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(end_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** recurring Column *****
	public void setRecurring(Long inValue)
	{
		this.recurring = inValue;
		fieldChangedList[5] = true;
	}

	public Long getRecurring()
	{
		return recurring;
	}
	// ***********************************************************

	// ***** recurring_end_date Column *****
	public void setRecurringEndDate(GregorianCalendar inValue)
	{
		// Same conversion as setStartDate; flag 6 is raised for both a date and null.
		if(inValue != null)
			this.recurring_end_date = new Timestamp(inValue.getTime().getTime());
		else
			this.recurring_end_date = null;
		fieldChangedList[6] = true;
	}

	public GregorianCalendar getRecurringEndDate()
	{
		if(recurring_end_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(recurring_end_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** xc_free_busy_type_id Column *****
	public void setXCFreeBusyTypeID(Long inValue)
	{
		this.xc_free_busy_type_id = inValue;
		fieldChangedList[7] = true;
	}

	public Long getXCFreeBusyTypeID()
	{
		return xc_free_busy_type_id;
	}
	// ***********************************************************

	// ***** system_modification_date Column *****
	public void setSystemModificationDate(GregorianCalendar inValue)
	{
		// Same instant-only conversion; null clears the column and still raises flag 8.
		if(inValue != null)
			this.system_modification_date = new Timestamp(inValue.getTime().getTime());
		else
			this.system_modification_date = null;
		fieldChangedList[8] = true;
	}

	public GregorianCalendar getSystemModificationDate()
	{
		if(system_modification_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** client_modification_date Column *****
	public void setClientModificationDate(GregorianCalendar inValue)
	{
		if(inValue != null)
			this.client_modification_date = new Timestamp(inValue.getTime().getTime());
		else
			this.client_modification_date = null;
		fieldChangedList[9] = true;
	}

	public GregorianCalendar getClientModificationDate()
	{
		if(client_modification_date != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(client_modification_date);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** deleted_flag Column *****
	public void setDeletedFlag(Long inValue)
	{
		this.deleted_flag = inValue;
		fieldChangedList[10] = true;
	}

	public Long getDeletedFlag()
	{
		return deleted_flag;
	}
	// ***********************************************************

	// ***** private_flag Column *****
	public void setPrivateFlag(Long inValue)
	{
		this.private_flag = inValue;
		fieldChangedList[11] = true;
	}

	public Long getPrivateFlag()
	{
		return private_flag;
	}
	// ***********************************************************

	// ***** marked_private_by_user_id Column *****
	public void setMarkedPrivateByUserID(Long inValue)
	{
		this.marked_private_by_user_id = inValue;
		fieldChangedList[12] = true;
	}

	public Long getMarkedPrivateByUserID()
	{
		return marked_private_by_user_id;
	}
	// ***********************************************************

	// ***** created_by_user_id Column *****
	public void setCreatedByUserID(Long inValue)
	{
		this.created_by_user_id = inValue;
		fieldChangedList[13] = true;
	}

	public Long getCreatedByUserID()
	{
		return created_by_user_id;
	}
	// ***********************************************************

	// ***** last_modified_by_user_id Column *****
	public void setLastModifiedByUserID(Long inValue)
	{
		this.last_modified_by_user_id = inValue;
		fieldChangedList[14] = true;
	}

	public Long getLastModifiedByUserID()
	{
		return last_modified_by_user_id;
	}
	// ***********************************************************

	// ***** last_modified_by_client_instance_id Column *****
	public void setLastModifiedByClientInstanceID(Long inValue)
	{
		this.last_modified_by_client_instance_id = inValue;
		fieldChangedList[15] = true;
	}

	public Long getLastModifiedByClientInstanceID()
	{
		return last_modified_by_client_instance_id;
	}
	// ***********************************************************

	// ***** item_crc Column *****
	public void setItemCrc(Long inValue)
	{
		this.item_crc = inValue;
		fieldChangedList[16] = true;
	}

	public Long getItemCrc()
	{
		return item_crc;
	}
	// ***********************************************************

	// ***** item_crc_version Column *****
	public void setItemCrcVersion(Long inValue)
	{
		this.item_crc_version = inValue;
		fieldChangedList[17] = true;
	}

	public Long getItemCrcVersion()
	{
		return item_crc_version;
	}
	// ***********************************************************

	// ***** repopulate_request Column *****
	public void setRepopulateRequest(GregorianCalendar inValue)
	{
		// Same instant-only conversion; null clears the column and still raises flag 18.
		if(inValue != null)
			this.repopulate_request = new Timestamp(inValue.getTime().getTime());
		else
			this.repopulate_request = null;
		fieldChangedList[18] = true;
	}

	public GregorianCalendar getRepopulateRequest()
	{
		if(repopulate_request != null)
		{
			// As with the other date getters, each call returns a separate calendar in the default
			// time zone.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(repopulate_request);
			return tempCalendar;
		}
	
		return null;
	}
	// ***********************************************************

	// ***** web_version Column *****
	public void setWebVersion(Long inValue)
	{
		this.web_version = inValue;
		fieldChangedList[19] = true;
	}

	public Long getWebVersion()
	{
		return web_version;
	}
	// ***********************************************************


	// Validation filter
   	public boolean validate(boolean forInsert)
	{
		// When forInsert is true the id may be null; in every other call it is required.
		if(this.xc_calendar_event_id == null && !forInsert)
			handleValidationError("xc_calendar_event_id", "This field is required by the system.");		

		// The three guid checks are guarded so that a null guid gives one error, an empty guid
		// gives one, and a 65-character guid gives only the length error. Length counts UTF-16
		// chars.
		if(this.guid == null)
			handleValidationError("guid", "This field is required by the system.");		

		if(this.guid != null)
			if(this.guid.length() == 0)
				handleValidationError("guid", "This field is required by the system.");		

		if(this.guid != null)
			if(this.guid.length() > 64)
				handleValidationError("guid", "The maximum length for this field is 64.");		

		// 11 of the 20 columns are checked here. The other nine may be null: recurring,
		// recurring_end_date, xc_free_busy_type_id, marked_private_by_user_id,
		// last_modified_by_client_instance_id, item_crc, item_crc_version, repopulate_request and
		// web_version.
		if(this.xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");		

		if(this.start_date == null)
			handleValidationError("start_date", "This field is required by the system.");		

		if(this.end_date == null)
			handleValidationError("end_date", "This field is required by the system.");		

		if(this.system_modification_date == null)
			handleValidationError("system_modification_date", "This field is required by the system.");		

		if(this.client_modification_date == null)
			handleValidationError("client_modification_date", "This field is required by the system.");		

		if(this.deleted_flag == null)
			handleValidationError("deleted_flag", "This field is required by the system.");		

		if(this.private_flag == null)
			handleValidationError("private_flag", "This field is required by the system.");		

		if(this.created_by_user_id == null)
			handleValidationError("created_by_user_id", "This field is required by the system.");		

		if(this.last_modified_by_user_id == null)
			handleValidationError("last_modified_by_user_id", "This field is required by the system.");		


		// The result comes from the inherited hasValidationErrors, not from a local flag kept by
		// the checks above.
		return !hasValidationErrors();
	}
}
