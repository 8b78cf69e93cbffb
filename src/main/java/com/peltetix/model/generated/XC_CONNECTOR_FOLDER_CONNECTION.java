/*
 * Holds one row of the xc_connector_folder_connection table as typed fields, plus static arrays
 * that describe each column by a shared index so the AbstractModel base class can work column by
 * column. Each setter stores a value and raises that column's change flag. populateFromHashMap
 * fills the fields from a map keyed by column name, routing every value through those setters, and
 * can then reset all flags so a freshly loaded row looks unmodified. validate checks required
 * columns and length limits before a write. The one date column is stored as a Timestamp but
 * passed to and from callers as a GregorianCalendar.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Model class for the table "xc_connector_folder_connection"
 *
 */
public class XC_CONNECTOR_FOLDER_CONNECTION extends AbstractModel
{
	/**
	 * Static and shared by every instance; getTableName returns it.
	 */
	private static String tableName = "xc_connector_folder_connection";
	/**
	 * Every column field starts as null, and validate reports a null in any of them as an error,
	 * except the key when validating for an insert.
	 */
	private Long xc_connector_folder_connection_id = null;
	private Long xc_user_id = null;
	private Long xc_entity_user_id = null;
	private Long xc_connector_account_id = null;
	private String client_instance_guid = null;
	private String folder_entity_guid = null;
	private String item_type_code = null;
	private String base_url = null;
	private String folder_path = null;
	private Long synch_to = null;
	private Long synch_from = null;
	private Long enabled = null;
	private String internal_folder_name = null;
	private String external_folder_name = null;
	private String external_folder_guid = null;
	private Long external_public_folder = null;
	/**
	 * Kept as a Timestamp internally; setLastSynchDate and getLastSynchDate convert to and from
	 * GregorianCalendar, so no caller handles the Timestamp directly.
	 */
	private Timestamp last_synch_date = null;
	private Long last_synch_result = null;
	/**
	 * The position of each name here is the index used in fieldTypeList, setterFieldTypeList and
	 * fieldChangedList, so all four must stay in the same order; for example, index 16 is
	 * last_synch_date in each of them.
	 */
	private static final String[] fieldList = {"xc_connector_folder_connection_id", "xc_user_id", "xc_entity_user_id", "xc_connector_account_id", "client_instance_guid", "folder_entity_guid", "item_type_code", "base_url", "folder_path", "synch_to", "synch_from", "enabled", "internal_folder_name", "external_folder_name", "external_folder_guid", "external_public_folder", "last_synch_date", "last_synch_result"};
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.sql.Timestamp", "java.lang.Long"};
	/**
	 * Matches fieldTypeList except at index 16, where the setter takes a GregorianCalendar instead
	 * of the stored Timestamp; populateFromHashMap uses this array to decide what type each map
	 * value is converted to.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.util.GregorianCalendar", "java.lang.Long"};
	/**
	 * One flag per column, sized to the 18 entries of fieldList; a setter sets its flag whenever
	 * it is called, even if the new value equals the old one.
	 */
	private boolean[] fieldChangedList = new boolean[18];
	/**
	 * The key is a single column, which is what clearPrimaryKeys clears and what validate(false)
	 * insists on.
	 */
	private static final String[] primaryKeyList = {"xc_connector_folder_connection_id"};

	/**
	 * Leaves every column null and every change flag false.
	 */
	public XC_CONNECTOR_FOLDER_CONNECTION()
	{
		
	}

	/**
	 * Return the table name for this object
	 */
	public String getTableName()
	{
		return XC_CONNECTOR_FOLDER_CONNECTION.tableName;
	}

	/**
	 * Return an array of the column names for this class
	 */
	protected String[] getFieldList()
	{
		return XC_CONNECTOR_FOLDER_CONNECTION.fieldList;
	}

	/**
	 * Return an array of the non-native types mapped to the getFieldList
	 * array
	 */
	protected String[] getFieldTypeList()
	{
		return XC_CONNECTOR_FOLDER_CONNECTION.fieldTypeList;
	}

	/**
	 * Return an array of the primary key columns for this class
	 */
	public String[] getPrimaryKeyList()
	{
		return XC_CONNECTOR_FOLDER_CONNECTION.primaryKeyList;
	}

	/**
	 * Return a boolean array noting which fields have been modified for this class
	 */
	public boolean[] getFieldChangedList()
	{
		// Returns this instance's own array rather than a copy, so anything a caller writes into
		// it changes which columns count as modified.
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
		getFieldTypeList();

		// A column is touched only if its name is a key in the map; absent columns keep their
		// current value and flag. Each present value is converted using the setter type at the
		// same index and then cast, so a conversion result of another type ends in a
		// ClassCastException.
		if(inMap.containsKey(fieldNameList[0]))
			setXCConnectorFolderConnectionID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		if(inMap.containsKey(fieldNameList[1]))
			setXCUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		if(inMap.containsKey(fieldNameList[2]))
			setXCEntityUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		if(inMap.containsKey(fieldNameList[3]))
			setXCConnectorAccountID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		if(inMap.containsKey(fieldNameList[4]))
			setClientInstanceGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		if(inMap.containsKey(fieldNameList[5]))
			setFolderEntityGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		if(inMap.containsKey(fieldNameList[6]))
			setItemTypeCode( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		if(inMap.containsKey(fieldNameList[7]))
			setBaseUrl( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		if(inMap.containsKey(fieldNameList[8]))
			setFolderPath( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		if(inMap.containsKey(fieldNameList[9]))
			setSynchTo( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		if(inMap.containsKey(fieldNameList[10]))
			setSynchFrom( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		if(inMap.containsKey(fieldNameList[11]))
			setEnabled( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		if(inMap.containsKey(fieldNameList[12]))
			setInternalFolderName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		if(inMap.containsKey(fieldNameList[13]))
			setExternalFolderName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		if(inMap.containsKey(fieldNameList[14]))
			setExternalFolderGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		if(inMap.containsKey(fieldNameList[15]))
			setExternalPublicFolder( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
		// The value is converted to a GregorianCalendar here, then setLastSynchDate turns it into
		// the stored Timestamp.
		if(inMap.containsKey(fieldNameList[16]))
			setLastSynchDate( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));
		if(inMap.containsKey(fieldNameList[17]))
			setLastSynchResult( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[17]), setterFieldTypeList[17]));

		// Runs after all setters so the flags they raised are wiped; it also clears flags set
		// before this call. For example, after setEnabled(1L) then a load with internalUse true,
		// flag 11 is false again.
		if(internalUse)
		{
			for (int x = 0;x < this.fieldChangedList.length;x++)
				this.fieldChangedList[x] = false;
		}
	}

	public void setXCConnectorFolderConnectionID(Long inValue)
	{
		this.xc_connector_folder_connection_id = inValue;
		// The flag is raised even when the value is null, so clearing the key still counts as a
		// change.
		this.fieldChangedList[0] = true;

	}

	public Long getXCConnectorFolderConnectionID()
	{
		return this.xc_connector_folder_connection_id;
	}

	public void setXCUserID(Long inValue)
	{
		this.xc_user_id = inValue;
		this.fieldChangedList[1] = true;

	}

	public Long getXCUserID()
	{
		return this.xc_user_id;
	}

	public void setXCEntityUserID(Long inValue)
	{
		this.xc_entity_user_id = inValue;
		this.fieldChangedList[2] = true;

	}

	public Long getXCEntityUserID()
	{
		return this.xc_entity_user_id;
	}

	public void setXCConnectorAccountID(Long inValue)
	{
		this.xc_connector_account_id = inValue;
		this.fieldChangedList[3] = true;

	}

	public Long getXCConnectorAccountID()
	{
		return this.xc_connector_account_id;
	}

	public void setClientInstanceGuid(String inValue)
	{
		this.client_instance_guid = inValue;
		this.fieldChangedList[4] = true;

	}

	public String getClientInstanceGuid()
	{
		return this.client_instance_guid;
	}

	public void setFolderEntityGuid(String inValue)
	{
		this.folder_entity_guid = inValue;
		this.fieldChangedList[5] = true;

	}

	public String getFolderEntityGuid()
	{
		return this.folder_entity_guid;
	}

	public void setItemTypeCode(String inValue)
	{
		this.item_type_code = inValue;
		this.fieldChangedList[6] = true;

	}

	public String getItemTypeCode()
	{
		return this.item_type_code;
	}

	public void setBaseUrl(String inValue)
	{
		this.base_url = inValue;
		this.fieldChangedList[7] = true;

	}

	public String getBaseUrl()
	{
		return this.base_url;
	}

	public void setFolderPath(String inValue)
	{
		this.folder_path = inValue;
		this.fieldChangedList[8] = true;

	}

	public String getFolderPath()
	{
		return this.folder_path;
	}

	public void setSynchTo(Long inValue)
	{
		this.synch_to = inValue;
		this.fieldChangedList[9] = true;

	}

	public Long getSynchTo()
	{
		return this.synch_to;
	}

	public void setSynchFrom(Long inValue)
	{
		this.synch_from = inValue;
		this.fieldChangedList[10] = true;

	}

	public Long getSynchFrom()
	{
		return this.synch_from;
	}

	public void setEnabled(Long inValue)
	{
		this.enabled = inValue;
		this.fieldChangedList[11] = true;

	}

	public Long getEnabled()
	{
		return this.enabled;
	}

	public void setInternalFolderName(String inValue)
	{
		this.internal_folder_name = inValue;
		this.fieldChangedList[12] = true;

	}

	public String getInternalFolderName()
	{
		return this.internal_folder_name;
	}

	public void setExternalFolderName(String inValue)
	{
		this.external_folder_name = inValue;
		this.fieldChangedList[13] = true;

	}

	public String getExternalFolderName()
	{
		return this.external_folder_name;
	}

	public void setExternalFolderGuid(String inValue)
	{
		this.external_folder_guid = inValue;
		this.fieldChangedList[14] = true;

	}

	public String getExternalFolderGuid()
	{
		return this.external_folder_guid;
	}

	public void setExternalPublicFolder(Long inValue)
	{
		this.external_public_folder = inValue;
		this.fieldChangedList[15] = true;

	}

	public Long getExternalPublicFolder()
	{
		return this.external_public_folder;
	}

	public void setLastSynchDate(GregorianCalendar inValue)
	{
		// Only the instant survives: getTime() gives a Date and its getTime() gives epoch
		// milliseconds, so the calendar's own time zone and other settings are dropped.
		if (inValue != null)
			this.last_synch_date = new Timestamp(inValue.getTime().getTime());
		else
			this.last_synch_date = null;
		// Set in both branches, so passing null marks the column changed just as a real date does.
		this.fieldChangedList[16] = true;

	}

	public GregorianCalendar getLastSynchDate()
	{
		if(this.last_synch_date != null)
		{
			// A new calendar in the default time zone is built on each call, so changing the
			// returned calendar does not alter the stored Timestamp.
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(this.last_synch_date);
			return tempCalendar;
		}
		return null;
	}

	public void setLastSynchResult(Long inValue)
	{
		this.last_synch_result = inValue;
		this.fieldChangedList[17] = true;

	}

	public Long getLastSynchResult()
	{
		return this.last_synch_result;
	}

	/**
	 * This method will set all primary keys to null
	 */
	public void clearPrimaryKeys() throws DBException
	{
		// Goes through the setter, so flag 0 is raised along with the value being cleared;
		// validate(true) then accepts the null key.
		setXCConnectorFolderConnectionID(null);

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
		// The key is required only when validating for something other than an insert.
		if(this.xc_connector_folder_connection_id == null && !forInsert)
			handleValidationError("xc_connector_folder_connection_id", "This field is required by the system.");
		if(this.xc_user_id == null)
			handleValidationError("xc_user_id", "This field is required by the system.");
		if(this.xc_entity_user_id == null)
			handleValidationError("xc_entity_user_id", "This field is required by the system.");
		if(this.xc_connector_account_id == null)
			handleValidationError("xc_connector_account_id", "This field is required by the system.");
		// Each string column follows the same three checks: null, empty, then too long. They
		// exclude one another, so at most one error is raised per column; for example, "" gives a
		// required error and a 129-character value gives the maximum length error.
		if(this.client_instance_guid == null)
			handleValidationError("client_instance_guid", "This field is required by the system.");
		if(this.client_instance_guid != null && this.client_instance_guid.length() == 0)
			handleValidationError("client_instance_guid", "This field is required by the system.");
		if(this.client_instance_guid != null && this.client_instance_guid.length() > 128)
			handleValidationError("client_instance_guid", "The maximum length for this field is 128.");
		if(this.folder_entity_guid == null)
			handleValidationError("folder_entity_guid", "This field is required by the system.");
		if(this.folder_entity_guid != null && this.folder_entity_guid.length() == 0)
			handleValidationError("folder_entity_guid", "This field is required by the system.");
		if(this.folder_entity_guid != null && this.folder_entity_guid.length() > 128)
			handleValidationError("folder_entity_guid", "The maximum length for this field is 128.");
		if(this.item_type_code == null)
			handleValidationError("item_type_code", "This field is required by the system.");
		if(this.item_type_code != null && this.item_type_code.length() == 0)
			handleValidationError("item_type_code", "This field is required by the system.");
		// With the empty check above, this limits the code to exactly one character; "A" passes,
		// while "AB" fails here.
		if(this.item_type_code != null && this.item_type_code.length() > 1)
			handleValidationError("item_type_code", "The maximum length for this field is 1.");
		if(this.base_url == null)
			handleValidationError("base_url", "This field is required by the system.");
		if(this.base_url != null && this.base_url.length() == 0)
			handleValidationError("base_url", "This field is required by the system.");
		if(this.base_url != null && this.base_url.length() > 255)
			handleValidationError("base_url", "The maximum length for this field is 255.");
		if(this.folder_path == null)
			handleValidationError("folder_path", "This field is required by the system.");
		if(this.folder_path != null && this.folder_path.length() == 0)
			handleValidationError("folder_path", "This field is required by the system.");
		if(this.folder_path != null && this.folder_path.length() > 255)
			handleValidationError("folder_path", "The maximum length for this field is 255.");
		// Long columns get only a null check here, with no check on their range or value.
		if(this.synch_to == null)
			handleValidationError("synch_to", "This field is required by the system.");
		if(this.synch_from == null)
			handleValidationError("synch_from", "This field is required by the system.");
		if(this.enabled == null)
			handleValidationError("enabled", "This field is required by the system.");
		if(this.internal_folder_name == null)
			handleValidationError("internal_folder_name", "This field is required by the system.");
		if(this.internal_folder_name != null && this.internal_folder_name.length() == 0)
			handleValidationError("internal_folder_name", "This field is required by the system.");
		if(this.internal_folder_name != null && this.internal_folder_name.length() > 128)
			handleValidationError("internal_folder_name", "The maximum length for this field is 128.");
		if(this.external_folder_name == null)
			handleValidationError("external_folder_name", "This field is required by the system.");
		if(this.external_folder_name != null && this.external_folder_name.length() == 0)
			handleValidationError("external_folder_name", "This field is required by the system.");
		if(this.external_folder_name != null && this.external_folder_name.length() > 128)
			handleValidationError("external_folder_name", "The maximum length for this field is 128.");
		if(this.external_folder_guid == null)
			handleValidationError("external_folder_guid", "This field is required by the system.");
		if(this.external_folder_guid != null && this.external_folder_guid.length() == 0)
			handleValidationError("external_folder_guid", "This field is required by the system.");
		if(this.external_folder_guid != null && this.external_folder_guid.length() > 255)
			handleValidationError("external_folder_guid", "The maximum length for this field is 255.");
		if(this.external_public_folder == null)
			handleValidationError("external_public_folder", "This field is required by the system.");
		// Because this date is required, a row cannot pass validation until setLastSynchDate has
		// been given a non-null calendar.
		if(this.last_synch_date == null)
			handleValidationError("last_synch_date", "This field is required by the system.");
		if(this.last_synch_result == null)
			handleValidationError("last_synch_result", "This field is required by the system.");
		// There is no early return, so every check above runs and each failure is passed to
		// handleValidationError; the result is the inverse of the base class's
		// hasValidationErrors.
		return !hasValidationErrors();
	}
}
