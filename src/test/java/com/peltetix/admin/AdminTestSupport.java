package com.peltetix.admin;

import static org.junit.Assert.assertTrue;

import com.peltetix.asp.AspAdminSession;
import com.peltetix.model.XCUser;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.objenesis.ObjenesisStd;

/**
 * Reaches the jobs behind the licence check: sessions are built without their constructor (which
 * refuses every licence here), and companies come from the public evaluation sign-up.
 */
public class AdminTestSupport {

	public static final String PASSWORD = "secret1";

	/** A session as its constructor would leave it, the licence check skipped. */
	public static <T extends AbstractSession> T session(Class<T> type) throws Exception {
		T session = new ObjenesisStd().newInstance(type);
		for (String name : new String[] { "membershipCache", "userCache" }) {
			Field field = AbstractSession.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(session, new HashMap());
		}
		return session;
	}

	/** Fills (or with null empties) the licence cache that AdminSession's constructor fills. */
	public static void setAdminLicense(License license) throws Exception {
		Field field = AdminSession.class.getDeclaredField("adminLicense");
		field.setAccessible(true);
		field.set(null, license);
	}

	public static String unique(String prefix) {
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	/** Starts an evaluation for a new company; returns its administrator (password PASSWORD). */
	public static XCUser evaluationAdmin(String companyName) throws Exception {
		XCUser company = new XCUser();
		company.setUsername(companyName);
		company.setUserTypeCode("C");
		XCUser admin = new XCUser();
		admin.setUsername("admin@" + companyName + ".example");
		admin.setUserTypeCode("P");
		admin.setFirstName("Ada");
		admin.setLastName("Admin");
		admin.setPassword(PASSWORD);
		assertTrue(AspAdminSession.startEvaluation(company, admin, 5, 30));
		return admin;
	}
}
