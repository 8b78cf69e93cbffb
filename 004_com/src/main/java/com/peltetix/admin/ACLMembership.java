package com.peltetix.admin;

import com.ralrarex.dbconn.DBException;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;

import java.util.Map;

/** Extends the XCMembership class to provide extended information
 * about the user and the firms to which they belong.
 */
public class ACLMembership extends XCMembership {

	private String firstName = null;
	private String lastName = null;
	private String username = null;
	private String entityTypeCode = null;
	private String userTypeCode = null;
	private String entityName = null;
	
	/** Order by clause sorting by entity username, role,
	 * last name and first name.
	 */
	public static String ORDER_BY_ENTITY_USERNAME = "entity_username, xc_role_id, last_name, first_name";
	
	/** Order by clause sorting by username and
	 * entity username.
	 */
	public static String ORDER_BY_USERNAME = "username, entity_username";
		
	/** Order by clause sorting by last name, first name
	 * and entity username.
	 */
	public static String ORDER_BY_LASTNAME = "last_name, first_name, entity_username";

	/** Returns the firstName.
	 */
	public String getFirstName() {
		return this.firstName;
	}
	
	/** Returns the lastName.
	 */
	public String getLastName() {
		return this.lastName;
	}
	
	/** Returns the username.
	 */
	public String getUsername() {
		return this.username;
	}
	
	/** Returns the entityTypeCode.
	 */
	public String getEntityTypeCode() {
		return this.entityTypeCode;
	}
	
	/** Returns the userTypeCode.
	 */
	public String getUserTypeCode() {
		return this.userTypeCode;
	}
		
	/** Returns the human friendly user role type code name.
	 */
	public String getUserTypeCodeName() {
		return this.getTypeCodeName(this.userTypeCode);
	}
		
	/** Returns the human friendly entity type code name.
	 */
	public String getEntityTypeCodeName() {
		return this.getTypeCodeName(this.entityTypeCode);
	}
		
	/** Get the type code name based on a user type code.
	 */
	protected String getTypeCodeName(String typeCode) {
		// Figure out and return what this is...
		if (typeCode != null && typeCode.equals("P")) {
			// Matching is exact and case sensitive, so "p" falls through and yields the empty
			// string.
			return "User";
		}
		if (typeCode != null &&
			(typeCode.equals("G") ||
			typeCode.equals("E"))) {
			// Both "G" and "E" are reported as a group.
			return "Group";
		}
		if (typeCode != null && typeCode.equals("C")) {
			return "Company";
		}
		// Cannot parse this, return an empty string.
		return "";
	}

	/** Returns the entityUsername.
	 */
	public String getEntityUsername() {
		return this.entityName;
	}

	/** Overridden populate from hash map
	 * method.
	 */
	public void populateFromHashMap(
			Map inMap, boolean internalUse)
	 {
		// Keys that are absent or mapped to null leave the current field value unchanged instead
		// of clearing it.
		if (inMap.get("entity_type_code") != null) {
			this.entityTypeCode = (String)inMap.get("entity_type_code");
		}
		if (inMap.get("user_type_code") != null) {
			this.userTypeCode = (String)inMap.get("user_type_code");
		}
		if (inMap.get("first_name") != null) {
			this.firstName = (String)inMap.get("first_name");
		}
		if (inMap.get("last_name") != null) {
			this.lastName = (String)inMap.get("last_name");
		}
		if (inMap.get("username") != null) {
			this.username = (String)inMap.get("username");
		}
		if (inMap.get("entity_username") != null) {
			this.entityName = (String)inMap.get("entity_username");
		}

		// The superclass runs last, after this class has read the joined columns. Those columns
		// come from the aliases set up in getSelectSQL.
		super.populateFromHashMap(inMap, internalUse);
	}
	
	/** Returns the SQL for selecting this table, overrides
	 * XCMembership.
	 */
	public String getSelectSQL() throws DBException {
		// This instance is used only for its table name, which is aliased twice below. Alias "1"
		// is the entity row of the membership, and alias "2" is the member user.
		XCUser user = new XCUser();
		
		// Be sure to select all from the table.
		StringBuffer selectStatement = new StringBuffer(
			"SELECT " + getTableName() + ".*, " + user.getTableName() +
			"1.user_type_code as entity_type_code ");
		
		selectStatement.append(
			", " + user.getTableName() + "2.user_type_code as user_type_code ");
		
		selectStatement.append(
			", " + user.getTableName() + "2.first_name, ");
		selectStatement.append(
			user.getTableName() + "2.last_name, " + user.getTableName() +
			"2.username ");
		
		selectStatement.append(", " + user.getTableName() +
							   "1.username as entity_username ");
		
		selectStatement.append("FROM " + getTableName() + " " +
							   getTableName() + ", ");
		 
		selectStatement.append(user.getTableName() + " " + user.getTableName() +
							   "1, ");
		
		selectStatement.append(user.getTableName() + " " + user.getTableName() +
							   "2 ");
		
		// If there is a where clause, insert the join
		// with and, otherwise, just where.
		selectStatement.append(getWhereClause(false));
		// The where clause is built a second time only to test its length. An empty clause needs
		// the join introduced with WHERE; a non-empty one is extended with AND.
		if (getWhereClause(false).length() > 0) {
			selectStatement.append(" AND ");
		} else {
			selectStatement.append(" WHERE ");
		}
		
		// Add the where join clause.
		selectStatement.append(getTableName() +
							   ".xc_entity_user_id = " + user.getTableName() +
							   "1.xc_user_id ");
		// Both joins are inner joins, so a membership whose entity or user row is missing is left
		// out of the results.
		selectStatement.append(" AND " + getTableName() +
							   ".xc_user_id = " + user.getTableName() +
							   "2.xc_user_id ");
		
		// Append the order by clause.
		selectStatement.append(getOrderByClause());
		
		// Return the select statement.
		return selectStatement.toString();
	}
}
