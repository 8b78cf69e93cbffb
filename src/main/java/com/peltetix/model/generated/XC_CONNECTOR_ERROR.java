package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Model class for the table "xc_connector_error"
 *
 */
public class XC_CONNECTOR_ERROR extends AbstractModel
{
	private static String tableName = "xc_connector_error";
	private Long xc_connector_error_id = null;
	private Long xc_connector_account_id = null;
	private Long xc_connector_folder_connection_id = null;
	private Long type_code = null;
	private String message = null;
	private String item_summary = null;
	private String item_guid = null;
	private Timestamp date_created = null;
	/**
	 * The four parallel arrays and the flag indices in the setters all share one column order, so
	 * a column added or moved must change every one of them at the same position.
	 */
	private static final String[] fieldList = {"xc_connector_error_id", "xc_connector_account_id", "xc_connector_folder_connection_id", "type_code", "message", "item_summary", "item_guid", "date_created"};
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.sql.Timestamp"};
	/**
	 * Differs from fieldTypeList only for date_created: the row value is converted to a
	 * GregorianCalendar so it can be passed to setDateCreated.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.util.GregorianCalendar"};
	/**
	 * One flag per column, in fieldList order; each setter raises its own flag, including when the
	 * value set is null.
	 */
	private boolean[] fieldChangedList = new boolean[8];
	private static final String[] primaryKeyList = {"xc_connector_error_id"};

	public XC_CONNECTOR_ERROR()
	{
		
	}

	/**
	 * Return the table name for this object
	 */
	public String getTableName()
	{
		return XC_CONNECTOR_ERROR.tableName;
	}

	/**
	 * Return an array of the column names for this class
	 */
	protected String[] getFieldList()
	{
		return XC_CONNECTOR_ERROR.fieldList;
	}

	/**
	 * Return an array of the non-native types mapped to the getFieldList
	 * array
	 */
	protected String[] getFieldTypeList()
	{
		return XC_CONNECTOR_ERROR.fieldTypeList;
	}

	/**
	 * Return an array of the primary key columns for this class
	 */
	public String[] getPrimaryKeyList()
	{
		return XC_CONNECTOR_ERROR.primaryKeyList;
	}

	/**
	 * Return a boolean array noting which fields have been modified for this class
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}

	/**
	 * Populates the data fields of this class
	 *
	 * @param    inMap		A HashMap of the data elements to copy to this object
	 * @param    internalUse True to clear the changed flags of all fields after populating
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		// The returned array is discarded; the conversions below use setterFieldTypeList instead.
		getFieldTypeList();

		// A key that is absent leaves the field and its flag untouched, while a key mapped to null
		// clears the field and marks it changed.
		if(inMap.containsKey(fieldNameList[0]))
			setXCConnectorErrorID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		if(inMap.containsKey(fieldNameList[1]))
			setXCConnectorAccountID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if(inMap.containsKey(fieldNameList[2]))
			setXCConnectorFolderConnectionID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if(inMap.containsKey(fieldNameList[3]))
			setTypeCode( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if(inMap.containsKey(fieldNameList[4]))
			setMessage( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if(inMap.containsKey(fieldNameList[5]))
			setItemSummary( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		if(inMap.containsKey(fieldNameList[6]))
			setItemGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		if(inMap.containsKey(fieldNameList[7]))
			setDateCreated( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));

		// The setters above mark every copied column as changed, so this reset is what lets a row
		// read from the table start out with no pending changes.
		if(internalUse)
		{
			for (int x = 0;x < this.fieldChangedList.length;x++)
				this.fieldChangedList[x] = false;
		}
	}

	public void setXCConnectorErrorID(Long inValue)
	{
		this.xc_connector_error_id = inValue;
		this.fieldChangedList[0] = true;

	}

	public Long getXCConnectorErrorID()
	{
		return this.xc_connector_error_id;
	}

	public void setXCConnectorAccountID(Long inValue)
	{
		this.xc_connector_account_id = inValue;
		this.fieldChangedList[1] = true;

	}

	public Long getXCConnectorAccountID()
	{
		return this.xc_connector_account_id;
	}

	public void setXCConnectorFolderConnectionID(Long inValue)
	{
		this.xc_connector_folder_connection_id = inValue;
		this.fieldChangedList[2] = true;

	}

	public Long getXCConnectorFolderConnectionID()
	{
		return this.xc_connector_folder_connection_id;
	}

	public void setTypeCode(Long inValue)
	{
		this.type_code = inValue;
		this.fieldChangedList[3] = true;

	}

	public Long getTypeCode()
	{
		return this.type_code;
	}

	public void setMessage(String inValue)
	{
		this.message = inValue;
		this.fieldChangedList[4] = true;

	}

	public String getMessage()
	{
		return this.message;
	}

	public void setItemSummary(String inValue)
	{
		this.item_summary = inValue;
		this.fieldChangedList[5] = true;

	}

	public String getItemSummary()
	{
		return this.item_summary;
	}

	public void setItemGuid(String inValue)
	{
		this.item_guid = inValue;
		this.fieldChangedList[6] = true;

	}

	public String getItemGuid()
	{
		return this.item_guid;
	}

	public void setDateCreated(GregorianCalendar inValue)
	{
		// Only the instant in milliseconds is kept; the calendar's time zone and locale are not
		// stored.
		if (inValue != null)
			this.date_created = new Timestamp(inValue.getTime().getTime());
		else
			this.date_created = null;
		this.fieldChangedList[7] = true;

	}

	/**
	 * Each call builds a new calendar in the default zone, so changing the returned object does
	 * not change the stored value.
	 */
	public GregorianCalendar getDateCreated()
	{
		if(this.date_created != null)
		{
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.date_created);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * This method will set all primary keys to null
	 */
	public void clearPrimaryKeys() throws DBException
	{
		// Marks the key as changed even though it is now null.
		setXCConnectorErrorID(null);

	}

	/**
	 * This will validate the data stored in this object for required fields
	 * and correct data lengths. If there are one or more errors which cause
	 * the object to fail validation, false will be returned
	 *
	 * @param    forInsert  If this is true this validate is being done on an insert,
	 *		        in which case the primary key is not required.
	 */
	public boolean validate(boolean forInsert)
	{
		// The key is required on every validation except one for an insert.
		if(this.xc_connector_error_id == null && !forInsert)
			handleValidationError("xc_connector_error_id", "This field is required by the system.");
		if(this.xc_connector_account_id == null)
			handleValidationError("xc_connector_account_id", "This field is required by the system.");
		if(this.xc_connector_folder_connection_id == null)
			handleValidationError("xc_connector_folder_connection_id", "This field is required by the system.");
		if(this.type_code == null)
			handleValidationError("type_code", "This field is required by the system.");
		// Null and empty messages both report the same error text, so a blank message fails the
		// same way a missing one does.
		if(this.message == null)
			handleValidationError("message", "This field is required by the system.");
		if(this.message != null && this.message.length() == 0)
			handleValidationError("message", "This field is required by the system.");
		if(this.message != null && this.message.length() > 255)
			handleValidationError("message", "The maximum length for this field is 255.");
		if(this.item_summary != null && this.item_summary.length() > 255)
			handleValidationError("item_summary", "The maximum length for this field is 255.");
		if(this.item_guid != null && this.item_guid.length() > 128)
			handleValidationError("item_guid", "The maximum length for this field is 128.");
		if(this.date_created == null)
			handleValidationError("date_created", "This field is required by the system.");
		// Errors are added through handleValidationError, and the result depends only on
		// hasValidationErrors afterward.
		return !hasValidationErrors();
	}
}
