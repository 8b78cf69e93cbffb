package com.peltetix.admin;

import com.ralrarex.dbconn.DBException;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;

import java.util.Map;

/**
 * This is an XCMembership class that has been extended to allow for some additional
 * information to be brought back without having to do a database query for the user.
 */
public class ACLMembership extends XCMembership
{
	/** The first name of the xc_user_id associated with this object */
	private String firstName;
	/** The last name of the xc_user_id associated with this object */
	private String lastName;
	/** The username of the xc_user_id associated with this object */
	private String username;
	/** The entity type code of the xc_user_id associated with this object */
	private String entityTypeCode;
	/** The user type code of the xc_user_id associated with this object */
	private String userTypeCode;
	/** The entity user name of the xc_entity_user_id associated with this object */
	private String entityName;
	/** The company user ID of the user associated with this object */
	private Long companyUserID = null;
	/** The possible entity_username, xc_role_id, last_name, first_name ORDER BY string value */
	public static String ORDER_BY_ENTITY_USERNAME = "entity_username, xc_role_id, last_name, first_name";
	/** The possible username, entity_username ORDER BY string value */
	public static String ORDER_BY_USERNAME = "username, entity_username";
	/** The possible last_name, first_name, entity_username ORDER BY string value */
	public static String ORDER_BY_LASTNAME = "last_name, first_name, entity_username";

	public String getFirstName()
	{
		return(firstName);
	}

	public String getLastName()
	{
		return(lastName);
	}

	public String getUsername()
	{
		return(username);
	}

	public String getEntityTypeCode()
	{
		return(entityTypeCode);
	}

	public String getUserTypeCode()
	{
		return(userTypeCode);
	}

	/**
	 * Maps the user's type code to a display label through getTypeCodeName.
	 */
	public String getUserTypeCodeName()
	{
		return(getTypeCodeName(userTypeCode));
	}

	/**
	 * Maps the entity's type code to a display label through getTypeCodeName.
	 */
	public String getEntityTypeCodeName()
	{
		return(getTypeCodeName(entityTypeCode));
	}

	/**
	 * A non-null value makes getSelectSQL restrict both joined user rows to this company; null
	 * leaves the query unrestricted.
	 */
	public void setXCCompanyUserID(Long inValue)
	{
		companyUserID = inValue;
	}

	/**
	 * "P" gives "User", both "G" and "E" give "Group", "C" gives "Company", and null or any other
	 * code gives an empty string.
	 */
	protected String getTypeCodeName(String typeCode)
	{
		if(typeCode != null && typeCode.equals("P"))
		{
			return("User");
		}
		else if(typeCode != null && ( typeCode.equals("G") || typeCode.equals("E") ))
		{
			return("Group");
		}
		else if(typeCode != null && typeCode.equals("C"))
		{
			return("Company");
		}
		else
		{
			return("");
		}
	}

	/**
	 * The username of the entity associated with this object
	 * @return The entity username
	 */
	public String getEntityUsername()
	{
		return(entityName);
	}

	/**
	 * Only non-null map values overwrite fields, so a key that is absent or null keeps the earlier
	 * value; the base class then reads the same map.
	 */
	public void populateFromHashMap(Map inMap, boolean internalUse)
	{
		if(inMap.get("entity_type_code") != null)
		{
			entityTypeCode = (String)inMap.get("entity_type_code");
		}

		if(inMap.get("user_type_code") != null)
		{
			userTypeCode = (String)inMap.get("user_type_code");
		}

		if(inMap.get("first_name") != null)
		{
			firstName = (String)inMap.get("first_name");
		}

		if(inMap.get("last_name") != null)
		{
			lastName = (String)inMap.get("last_name");
		}

		if(inMap.get("username") != null)
		{
			username = (String)inMap.get("username");
		}

		if(inMap.get("entity_username") != null)
		{
			entityName = (String)inMap.get("entity_username");
		}

		// The joined user columns are read first; the base class handles the membership columns
		// that the select returns through ".*".
		super.populateFromHashMap(inMap, internalUse);
	}

	public String getSelectSQL() throws DBException
	{
		XCUser user = new XCUser();
		// The user table is joined twice under aliases with suffixes 1 and 2: alias 1 is the
		// entity row (xc_entity_user_id) and alias 2 is the member row (xc_user_id).
		StringBuffer selectStatement = new StringBuffer("SELECT " + this.getTableName() + ".*, "
			+ user.getTableName() + "1." + "user_type_code as entity_type_code ");
		selectStatement.append(", " + user.getTableName() + "2." + "user_type_code as user_type_code ");
		selectStatement.append(", " + user.getTableName() + "2." + "first_name, " + user.getTableName() + "2." + "last_name, " + user.getTableName() + "2." + "username ");
		selectStatement.append(", " + user.getTableName() + "1." + "username as entity_username ");
		selectStatement.append("FROM " + this.getTableName() + " " + this.getTableName() + ", ");
		selectStatement.append(user.getTableName() + " " + user.getTableName() + "1, ");
		selectStatement.append(user.getTableName() + " " + user.getTableName() + "2 ");
		selectStatement.append(this.getWhereClause(false));

		// The join conditions must be added with AND after an existing where clause, or must start
		// a new WHERE clause when there is none.
		if(this.getWhereClause(false).length() > 0)
		{
			selectStatement.append(" AND ");
		}
		else
		{
			selectStatement.append(" WHERE ");
		}

		selectStatement.append(this.getTableName() + ".xc_entity_user_id = " + user.getTableName() + "1.xc_user_id ");
		selectStatement.append(" AND " + this.getTableName() + ".xc_user_id = " + user.getTableName() + "2.xc_user_id ");

		// If the company user ID was set, only bring back information for
		// the user's own company users.
		if(companyUserID != null)
		{
			// The company ID is appended as literal SQL text, so a value of 42 adds
			// "xc_company_user_id = 42" for both aliases.
			selectStatement.append(" AND " + user.getTableName() + "1.xc_company_user_id = " + companyUserID.toString() + " ");
			selectStatement.append(" AND " + user.getTableName() + "2.xc_company_user_id = " + companyUserID.toString() + " ");
		}

		// The ORDER BY clause comes last; the ORDER_BY_* constants list the column names this
		// select exposes.
		selectStatement.append(this.getOrderByClause());
		return(selectStatement.toString());
	}
}
