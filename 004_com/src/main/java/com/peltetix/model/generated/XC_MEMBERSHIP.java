/*
 * Holds one row of the xc_membership table, linking user, entity user and role ids with a module
 * code and two further numeric columns, and fills it from a column-name map. Each setter marks its
 * column in fieldChangedList, whose index follows the fieldList order, and populateFromHashMap can
 * clear those marks after loading. validate requires the key (except for inserts) and the three
 * link ids, and limits module_type_code to 16 characters. admin_defined and nested_user_id are not
 * checked.
 */
package com.peltetix.model.generated;

import com.ralrarex.model.AbstractModel;

import java.util.Map;

public class XC_MEMBERSHIP extends AbstractModel
{
	private static String tableName = "xc_membership";
	private Long xc_membership_id = null;
	private Long xc_user_id = null;
	private Long xc_entity_user_id = null;
	private Long xc_role_id = null;
	private String module_type_code = null;
	private Long admin_defined = null;
	private Long nested_user_id = null;
	
	/**
	 * The position of each name here is the index of that column in fieldChangedList and in
	 * populateFromHashMap, so the two must change together.
	 */
	private static final String[] fieldList = { "xc_membership_id", "xc_user_id", "xc_entity_user_id", "xc_role_id", "module_type_code", "admin_defined", "nested_user_id" };
	private static final String[] fieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long" };
	private static final String[] setterFieldTypeList = { "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long" };
	/**
	 * Length 7 matches the seven columns; a setter for an added column would index past it unless
	 * this grows too.
	 */
	private boolean[] fieldChangedList = new boolean[7];
	private static final String[] primaryKeyList = { "xc_membership_id" };
	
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
	 * Returns the same array the setters write, not a copy.
	 */
	public boolean[] getFieldChangedList()
	{
		return fieldChangedList;
	}

	/**
	 * A key absent from the map leaves its field and flag as they were, while a key present with a
	 * null value sets the field to null. Example: loading a map with only xc_user_id and
	 * xc_role_id and internalUse false leaves flags 1 and 3 true; with internalUse true all seven
	 * flags end false.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		
		if (inMap.containsKey(fieldNameList[0]))
		{
			setXCMembershipID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if (inMap.containsKey(fieldNameList[1]))
		{
			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if (inMap.containsKey(fieldNameList[2]))
		{
			setXCEntityUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if (inMap.containsKey(fieldNameList[3]))
		{
			setXCRoleID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if (inMap.containsKey(fieldNameList[4]))
		{
			setModuleTypeCode((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if (inMap.containsKey(fieldNameList[5]))
		{
			setAdminDefined((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if (inMap.containsKey(fieldNameList[6]))
		{
			setNestedUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		
		if (internalUse) 
		{
			for (int x = 0; x < fieldChangedList.length; x++)
			{
				fieldChangedList[x] = false;
			}
		}
	}
	public void setXCMembershipID(Long inValue)
	{
		xc_membership_id = inValue;
		fieldChangedList[0] = true;
	}
	public Long getXCMembershipID()
	{
		return xc_membership_id;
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
	public void setXCEntityUserID(Long inValue)
	{
		xc_entity_user_id = inValue;
		fieldChangedList[2] = true;
	}
	public Long getXCEntityUserID()
	{
		return xc_entity_user_id;
	}
	public void setXCRoleID(Long inValue)
	{
		xc_role_id = inValue;
		fieldChangedList[3] = true;
	}
	public Long getXCRoleID()
	{
		return xc_role_id;
	}
	public void setModuleTypeCode(String inValue)
	{
		module_type_code = inValue;
		fieldChangedList[4] = true;
	}
	public String getModuleTypeCode()
	{
		return module_type_code;
	}
	public void setAdminDefined(Long inValue)
	{
		admin_defined = inValue;
		fieldChangedList[5] = true;
	}
	public Long getAdminDefined()
	{
		return admin_defined;
	}
	public void setNestedUserID(Long inValue)
	{
		nested_user_id = inValue;
		fieldChangedList[6] = true;
	}
	public Long getNestedUserID()
	{
		return nested_user_id;
	}
	/**
	 * Every failing check is reported, not just the first: a membership missing both xc_user_id
	 * and xc_role_id produces two messages before the result is computed.
	 */
	public boolean validate(boolean forInsert)
	{
		if (xc_membership_id == null && !forInsert)
		{
			handleValidationError("xc_membership_id", "This field is required by the system.");
		}
		if (xc_user_id == null)
		{
			handleValidationError("xc_user_id", "This field is required by the system.");
		}
		if (xc_entity_user_id == null)
		{
			handleValidationError("xc_entity_user_id", "This field is required by the system.");
		}
		if (xc_role_id == null)
		{
			handleValidationError("xc_role_id", "This field is required by the system.");
		}
		// module_type_code is optional: a null value passes and only lengths over 16 are reported.
		if (module_type_code != null && module_type_code.length() > 16)
		{
			handleValidationError("module_type_code", "The maximum length for this field is 16.");
		}

     	return !hasValidationErrors();
	}
}
