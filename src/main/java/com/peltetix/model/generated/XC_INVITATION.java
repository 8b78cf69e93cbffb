/*
 * Maps one row of the xc_invitation table onto typed fields for the AbstractModel base class. The
 * invitee's name and email, a guid, a status, and paired public and personal folder-user, role and
 * module-type-code columns are all kept in one index order. populateFromHashMap converts each
 * value present in a column-keyed map to the setter's type and passes it through that setter,
 * which raises the column's change flag. An internal load then clears every flag. validate
 * requires every column except the key during inserts, checks text lengths, and returns true only
 * when no validation error was recorded.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_INVITATION extends AbstractModel {
	private static String tableName = "xc_invitation";
    
	private Long xc_invitation_id = null;
	private String guid = null;
	private Long public_folder_user_id = null;
	private Long public_role_id = null;
	private String public_module_type_code = null;
	private Long personal_folder_user_id = null;
	private Long personal_role_id = null;
	private String personal_module_type_code = null;
	private Long created_by_user_id = null;
	private String email_address = null;
	private String first_name = null;
	private String last_name = null;
	private Long status = null;
	private Timestamp date_created = null;
		
	/**
	 * Fourteen columns. A column's position here fixes its slot in the type arrays and in
	 * fieldChangedList, so the setters' hard-coded indices 0 to 13 must follow this order.
	 */
	private static final String[] fieldList = {"xc_invitation_id", "guid", "public_folder_user_id", "public_role_id", "public_module_type_code", "personal_folder_user_id", "personal_role_id", "personal_module_type_code", "created_by_user_id", "email_address", "first_name", "last_name", "status", "date_created"};
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.sql.Timestamp"};
	/**
	 * Matches each setter's parameter type so the casts in populateFromHashMap hold. Only the last
	 * entry differs from fieldTypeList: it asks for a calendar for the Timestamp column.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.util.GregorianCalendar"};
	/**
	 * Sized to the length of fieldList; each setter writes the flag at its column's position.
	 */
	private boolean[] fieldChangedList = new boolean[14];
	
	private static final String[] primaryKeyList = {"xc_invitation_id"};
	
	public String getTableName() {
		return tableName;
	}
	
	protected String[] getFieldList() {
		return fieldList;
	}

	protected String[] getFieldTypeList() {
		return fieldTypeList;
	}
	
	public String[] getPrimaryKeyList() {
		return primaryKeyList;
	}
	
	/**
	 * Returns the live array, so a caller sees flags raised by later setter calls.
	 */
	public boolean[] getFieldChangedList() {
		return fieldChangedList;
	}
	
	/**
	 * Only keys present in inMap are applied. A key mapped to null still calls its setter, which
	 * stores null and flags the column. A missing key leaves the current value and its flag
	 * unchanged.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse) {
		String[] fieldNameList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();
		
		
		if (inMap.containsKey(fieldNameList[0]))
			setXCInvitationID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]) );
		
		
		if (inMap.containsKey(fieldNameList[1]))
			setGuid( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]) );
		
		
		if (inMap.containsKey(fieldNameList[2]))
			setPublicFolderUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]) );
		
		
		if (inMap.containsKey(fieldNameList[3]))
			setPublicRoleID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]) );
		
		
		if (inMap.containsKey(fieldNameList[4]))
			setPublicModuleTypeCode( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]) );
		
		
		if (inMap.containsKey(fieldNameList[5]))
			setPersonalFolderUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]) );
		
		
		if (inMap.containsKey(fieldNameList[6]))
			setPersonalRoleID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]) );
		
		
		if (inMap.containsKey(fieldNameList[7]))
			setPersonalModuleTypeCode( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]) );
		
		
		if (inMap.containsKey(fieldNameList[8]))
			setCreatedByUserID( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]) );
		
		
		if (inMap.containsKey(fieldNameList[9]))
			setEmailAddress( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]) );
		
		
		if (inMap.containsKey(fieldNameList[10]))
			setFirstName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]) );
		
		
		if (inMap.containsKey(fieldNameList[11]))
			setLastName( (String) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]) );
		
		
		if (inMap.containsKey(fieldNameList[12]))
			setStatus( (Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]) );
		
		
		// This cast relies on the conversion returning a GregorianCalendar, which
		// setterFieldTypeList[13] requests.
		if (inMap.containsKey(fieldNameList[13]))
			setDateCreated( (GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]) );
		
		
		// Resetting the flags after every setter call makes a row loaded for internal use look
		// unchanged, so only columns set later are flagged.
		if (internalUse) {
			for (int x=0; x < fieldChangedList.length; x++)
				fieldChangedList[x] = false;
		}
    }
	
	
	//  START Field Setters and Getters
	public void setXCInvitationID(Long inValue) {
		this.xc_invitation_id = inValue;
		fieldChangedList[0] = true;
	}

	public Long getXCInvitationID() {
		return xc_invitation_id;
	}
  	
	
	public void setGuid(String inValue) {
		this.guid = inValue;
		fieldChangedList[1] = true;
	}

	public String getGuid() {
		return guid;
	}
  	
	
	public void setPublicFolderUserID(Long inValue) {
		this.public_folder_user_id = inValue;
		fieldChangedList[2] = true;
	}

	public Long getPublicFolderUserID() {
		return public_folder_user_id;
	}
  	
	
	public void setPublicRoleID(Long inValue) {
		this.public_role_id = inValue;
		fieldChangedList[3] = true;
	}

	public Long getPublicRoleID() {
		return public_role_id;
	}
  	
	
	public void setPublicModuleTypeCode(String inValue) {
		this.public_module_type_code = inValue;
		fieldChangedList[4] = true;
	}

	public String getPublicModuleTypeCode() {
		return public_module_type_code;
	}
  	
	
	public void setPersonalFolderUserID(Long inValue) {
		this.personal_folder_user_id = inValue;
		fieldChangedList[5] = true;
	}

	public Long getPersonalFolderUserID() {
		return personal_folder_user_id;
	}
  	
	
	public void setPersonalRoleID(Long inValue) {
		this.personal_role_id = inValue;
		fieldChangedList[6] = true;
	}

	public Long getPersonalRoleID() {
		return personal_role_id;
	}
  	
	
	public void setPersonalModuleTypeCode(String inValue) {
		this.personal_module_type_code = inValue;
		fieldChangedList[7] = true;
	}

	public String getPersonalModuleTypeCode() {
		return personal_module_type_code;
	}
  	
	
	public void setCreatedByUserID(Long inValue) {
		this.created_by_user_id = inValue;
		fieldChangedList[8] = true;
	}

	public Long getCreatedByUserID() {
		return created_by_user_id;
	}
  	
	
	public void setEmailAddress(String inValue) {
		this.email_address = inValue;
		fieldChangedList[9] = true;
	}

	public String getEmailAddress() {
		return email_address;
	}
  	
	
	public void setFirstName(String inValue) {
		this.first_name = inValue;
		fieldChangedList[10] = true;
	}

	public String getFirstName() {
		return first_name;
	}
  	
	
	public void setLastName(String inValue) {
		this.last_name = inValue;
		fieldChangedList[11] = true;
	}

	public String getLastName() {
		return last_name;
	}
  	
	
	public void setStatus(Long inValue) {
		this.status = inValue;
		fieldChangedList[12] = true;
	}

	public Long getStatus() {
		return status;
	}
  	
	
	/**
	 * Keeps only the instant in milliseconds. For example, a calendar 5000 ms after the epoch is
	 * stored as Timestamp(5000). Null clears the column and still raises flag 13.
	 */
	public void setDateCreated(GregorianCalendar inValue) {
		if (inValue != null)
			this.date_created = new Timestamp(((GregorianCalendar) inValue).getTime().getTime());
		else
			this.date_created = null;
		
		fieldChangedList[13] = true;
	}

	/**
	 * Returns a new default-zone calendar on each call, so edits to the returned object never
	 * reach date_created.
	 */
	public GregorianCalendar getDateCreated() {
		if (date_created != null) {
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(date_created);
			return tempCalendar;
		}
		else
			return null;
	}
  	
	// END Field Setters and Getters
	
	public void clearPrimaryKeys() throws DBException {
		// Goes through the setter, so flag 0 is raised along with the key being cleared.
		this.setXCInvitationID(null);
	}
	
	/**
	 * The key check applies only when forInsert is false. Every other column is checked in both
	 * modes, and checking continues after a failure, so one call can report several columns. The
	 * return value is the negation of hasValidationErrors.
	 */
	public boolean validate(boolean forInsert) {
		if (xc_invitation_id == null && forInsert == false)
			handleValidationError("xc_invitation_id", "This field is required by the system.");
		
		
		// guid must be present and non-empty, and at most 64 characters long.
		if (guid == null)
			handleValidationError("guid", "This field is required by the system.");			
		if (guid != null && guid.length() == 0)
			handleValidationError("guid", "This field is required by the system.");			
		if (guid != null && guid.length() > 64)
			handleValidationError("guid", "The maximum length for this field is 64.");			
		
		if (public_folder_user_id == null)
			handleValidationError("public_folder_user_id", "This field is required by the system.");
		
		
		if (public_role_id == null)
			handleValidationError("public_role_id", "This field is required by the system.");
		
		
		// Both module type codes follow the same rule: required, non-empty, and at most 16
		// characters. For example, a 17-character code fails with the length message.
		if (public_module_type_code == null)
			handleValidationError("public_module_type_code", "This field is required by the system.");			
		if (public_module_type_code != null && public_module_type_code.length() == 0)
			handleValidationError("public_module_type_code", "This field is required by the system.");			
		if (public_module_type_code != null && public_module_type_code.length() > 16)
			handleValidationError("public_module_type_code", "The maximum length for this field is 16.");			
		
		if (personal_folder_user_id == null)
			handleValidationError("personal_folder_user_id", "This field is required by the system.");
		
		
		if (personal_role_id == null)
			handleValidationError("personal_role_id", "This field is required by the system.");
		
		
		if (personal_module_type_code == null)
			handleValidationError("personal_module_type_code", "This field is required by the system.");			
		if (personal_module_type_code != null && personal_module_type_code.length() == 0)
			handleValidationError("personal_module_type_code", "This field is required by the system.");			
		if (personal_module_type_code != null && personal_module_type_code.length() > 16)
			handleValidationError("personal_module_type_code", "The maximum length for this field is 16.");			
		
		if (created_by_user_id == null)
			handleValidationError("created_by_user_id", "This field is required by the system.");
		
		
		// Only presence and length are checked for email_address, not its form. Any non-empty
		// string of up to 64 characters passes.
		if (email_address == null)
			handleValidationError("email_address", "This field is required by the system.");			
		if (email_address != null && email_address.length() == 0)
			handleValidationError("email_address", "This field is required by the system.");			
		if (email_address != null && email_address.length() > 64)
			handleValidationError("email_address", "The maximum length for this field is 64.");			
		
		// First and last names each need 1 to 32 characters, so a 33-character name fails with the
		// length message.
		if (first_name == null)
			handleValidationError("first_name", "This field is required by the system.");			
		if (first_name != null && first_name.length() == 0)
			handleValidationError("first_name", "This field is required by the system.");			
		if (first_name != null && first_name.length() > 32)
			handleValidationError("first_name", "The maximum length for this field is 32.");			
		
		if (last_name == null)
			handleValidationError("last_name", "This field is required by the system.");			
		if (last_name != null && last_name.length() == 0)
			handleValidationError("last_name", "This field is required by the system.");			
		if (last_name != null && last_name.length() > 32)
			handleValidationError("last_name", "The maximum length for this field is 32.");			
		
		// status is only checked for null, so any Long value passes.
		if (status == null)
			handleValidationError("status", "This field is required by the system.");
		
		
		if (date_created == null)
			handleValidationError("date_created", "This field is required by the system.");
		
		
		return !hasValidationErrors();
	}
	
	
}
