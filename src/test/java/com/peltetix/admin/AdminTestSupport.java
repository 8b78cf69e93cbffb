package com.peltetix.admin;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.GuidGenerator;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.UserRole;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.objenesis.ObjenesisStd;

/**
 * Reaches the jobs behind the licence check: sessions are built without their constructor (which
 * refuses every licence here); companies and their administrators are database rows.
 */
public class AdminTestSupport {

	public static final String PASSWORD = "secret1";

	/** A session as its constructor would leave it, the licence check skipped. */
	public static <T extends AbstractSession> T session(Class<T> type) throws Exception {
		// Objenesis creates the object without running any constructor, so every field starts as
		// null, zero or false.
		T session = new ObjenesisStd().newInstance(type);
		// These two caches are the fields a constructor would have created; without them the
		// session cannot be used.
		for (String name : new String[] { "membershipCache", "userCache" }) {
			Field field = AbstractSession.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(session, new HashMap());
		}
		return session;
	}

	public static String unique(String prefix) {
		// For example, prefix "co" plus nanoTime written in base 36; a new value per call keeps
		// names apart across runs.
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	/** A new company (named companyName) and its administrator, who is returned (password PASSWORD). */
	public static XCUser companyAdmin(String companyName) throws Exception {
		IDBConnection db = XCDatabaseManager.getConnection();
		// The company row points to itself: inserted with 0, then updated with its own ID once the
		// insert has given it one.
		XCUser company = user(companyName, "C", new Long(0));
		company.setXCCompanyUserID(company.getXCUserID());
		db.executeUpdate(company);
		XCUser admin = user("admin@" + companyName + ".example", "P", company.getXCUserID());
		XCMembership membership = new XCMembership();
		membership.setXCEntityUserID(company.getXCUserID());
		membership.setXCUserID(admin.getXCUserID());
		// This membership in the Administrator role makes the person the company's administrator.
		membership.setXCRoleID(UserRole.getRoleByName("Administrator").getXCRoleID());
		db.executeInsert(membership);
		return admin;
	}

	private static XCUser user(String name, String type, Long companyID) throws Exception {
		XCUser user = new XCUser();
		user.setUsername(name);
		user.setUserTypeCode(type);
		user.setGuid(GuidGenerator.getNext());
		user.setXCCompanyUserID(companyID);
		user.setFirstName("Ada");
		user.setLastName(type);
		// The stored value is derived from both the username and PASSWORD, so login must use this
		// exact username.
		user.setPassword(AbstractSession.getEncryptedPassword(name, PASSWORD));
		XCDatabaseManager.getConnection().executeInsert(user);
		return user;
	}
}
