package com.peltetix.security;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCRole;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The roles of xc_role (No Access 0, Guest 1, Member 2, Administrator 10 by access level),
 * loaded once and then served from memory.
 */
public class UserRole extends XCRole {

	private static boolean initialized = false;
	private static Vector roleVector = new Vector();
	private static Map rolesByID = new HashMap();
	private static Map rolesByName = new HashMap();

	/**
	 * Returns the role with the given ID, or null if there is none.
	 */
	public static UserRole getRoleByID(Long roleID) throws DBException {
		// Every getter passes through the synchronized initialize, which also makes the filled
		// maps visible to the calling thread.
		initialize();
		return (UserRole) rolesByID.get(roleID);
	}

	/**
	 * Returns the role with the given name; an unknown name throws a DBException.
	 */
	public static UserRole getRoleByName(String roleName) throws DBException {
		initialize();
		UserRole role = (UserRole) rolesByName.get(roleName);
		if (role == null) {
			throw new DBException("Could not find the role: " + roleName);
		}
		return role;
	}

	/**
	 * Returns a copy of the list of all roles.
	 */
	public static Vector getRoleList() throws DBException {
		initialize();
		// A copy, so callers cannot change the cached list.
		return new Vector(roleVector);
	}

	/**
	 * A failed query leaves initialized false, so the next call tries again. After a success
	 * nothing here reloads, so later changes to xc_role are not seen.
	 */
	private static synchronized void initialize() throws DBException {
		if (initialized) {
			return;
		}
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		UserRole roleQuery = new UserRole();
		// Ascending access level makes getRoleList ascending and lets a later row with the same
		// name or ID replace an earlier, lower one.
		roleQuery.setOrderByClause("ORDER BY access_level");
		roleVector = dbConnection.executeQuery(roleQuery);
		for (int x = 0; x < roleVector.size(); x++) {
			UserRole currRole = (UserRole) roleVector.elementAt(x);
			rolesByID.put(currRole.getXCRoleID(), currRole);
			rolesByName.put(currRole.getName(), currRole);
		}
		initialized = true;
	}
}
