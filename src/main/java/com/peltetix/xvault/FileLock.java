/*
 * Holds a checkout lock record together with its holder's user names, loaded through a select that
 * joins the user table on xc_user_id. File.wasSelectedFromDatabase queries it by lock ID to decide
 * whether a checkout is still valid.
 */
package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.peltetix.model.XCFileLock;
import com.peltetix.model.XCUser;

import java.util.Map;

public class FileLock extends XCFileLock {

	private String username = "";

	private String firstName = "";

	private String lastName = "";

	public FileLock() {
		super();
	}

	//get the select sql for this.
	public String getSelectSQL() throws DBException {
		// Example with user table U and lock table L: "Select U.username as created_by_username,
		// ..., L.* from U U, L L WHERE U.xc_user_id = L.xc_user_id" plus the order-by clause. The
		// inner join drops locks whose user row is missing.
		XCUser tempUser = new XCUser();
		StringBuffer selectStatement = new StringBuffer();
  		selectStatement.append("Select " + tempUser.getTableName() + ".username as created_by_username, ");
		selectStatement.append(tempUser.getTableName() + ".first_name as created_by_first_name, ");
		selectStatement.append(tempUser.getTableName() + ".last_name as created_by_last_name, ");
		selectStatement.append(getTableName() + ".* ");
		selectStatement.append("from " + tempUser.getTableName() + " " + tempUser.getTableName() + ", ");
		selectStatement.append(getTableName() + " " + getTableName() + " ");

		selectStatement.append(getWhereClause(false));

		if (getWhereClause(false).length() > 0) {
			selectStatement.append(" AND ");
		} else {
			selectStatement.append(" WHERE ");
		}

		selectStatement.append(tempUser.getTableName() + ".xc_user_id = " + getTableName() + ".xc_user_id");

		selectStatement.append(getOrderByClause());

		return selectStatement.toString();

	}

	public void populateFromHashMap(Map inMap, boolean internalUse) {
		// The username is replaced only when its column is present. The names are always
		// overwritten, possibly with null, which the getters turn into "".
		if (inMap.get("created_by_username") != null) {
			username = (String) inMap.get("created_by_username");
		}
		firstName = (String) inMap.get("created_by_first_name");
		lastName = (String) inMap.get("created_by_last_name");

		super.populateFromHashMap(inMap, internalUse);
	}

	public String getUsername() {
		if (username == null)
			return "";
		return username;
	}

	public String getFirstName() {
		if (firstName == null)
			return "";
		return firstName;
	}

	public String getLastName() {
		if (lastName == null)
			return "";
		return lastName;
	}

}
