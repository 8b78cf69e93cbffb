/*
 * Exercises AdminSession against real database rows. Each test makes a fresh company and
 * administrator through AdminTestSupport and builds the session without its constructor. Before
 * logging in, it stubs the licence by writing a Mockito mock into AdminSession's static
 * adminLicense field. The @After hook empties that field again, since a static value would
 * otherwise carry into the next test. Names come from AdminTestSupport.unique so repeated runs do
 * not collide with rows left by earlier ones.
 */
package com.peltetix.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.peltetix.asp.AspAdminSession;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.model.XCUser;
import com.peltetix.personal.PersonalAdminSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.UserRole;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class AdminSessionTest {

	/** Fills (or with null empties) the licence cache that the constructor fills. */
	private static void setAdminLicense(License license) throws Exception {
		Field field = AdminSession.class.getDeclaredField("adminLicense");
		field.setAccessible(true);
		field.set(null, license);
	}

	@After
	public void emptyLicenseCache() throws Exception {
		setAdminLicense(null);
	}

	/**
	 * The mock answers only getUserLimit, which is what userLimitAndEmptyMemberList relies on when
	 * the limit is reached.
	 */
	private AdminSession loginAdmin(XCUser admin, int userLimit) throws Exception {
		License license = mock(License.class);
		when(license.getUserLimit()).thenReturn(userLimit);
		setAdminLicense(license);
		AdminSession session = AdminTestSupport.session(AdminSession.class);
		assertTrue(session.handleLogin(admin.getUsername(), AdminTestSupport.PASSWORD));
		return session;
	}

	private XCUser newUser(String email) {
		XCUser user = new XCUser();
		user.setUsername(email);
		user.setPassword("pass1234");
		user.setFirstName("First");
		user.setLastName("Last");
		return user;
	}

	@Test
	public void usersGroupAclAndRemoval() throws Exception {
		String name = AdminTestSupport.unique("co");
		AdminSession session = loginAdmin(AdminTestSupport.companyAdmin(name), 10);
		XCUser ann = newUser("ann@" + name + ".example");
		XCUser bob = newUser("bob@" + name + ".example");
		session.createNewUser(ann);
		session.createNewUser(bob);
		try {
			// Reusing bob's username must throw EntityAlreadyExistsException; the expected count
			// of 3 is the administrator plus ann and bob, so the refused duplicate added nothing.
			session.createNewUser(newUser(bob.getUsername()));
			fail("a second user with the same e-mail address was created");
		} catch (EntityAlreadyExistsException expected) {
		}
		assertEquals(3, session.getUserCount());

		XCUser group = new XCUser();
		group.setUsername("Sales " + name);
		assertTrue(session.createGroup(group));
		session.addUserToGroup(ann, group, "Member");
		session.addUserToGroup(bob, group, "Member");
		assertEquals(2, session.getGroupMembershipList(group.getUsername()).size());

		// Each group membership shows up as an ACL row whose entity is the group and whose member
		// is a User, one per member, hence two rows.
		Vector acl = session.getACLMembershipList(ACLMembership.ORDER_BY_USERNAME);
		int groupRows = 0;
		for (int x = 0; x < acl.size(); x++) {
			ACLMembership row = (ACLMembership) acl.elementAt(x);
			if (group.getUsername().equals(row.getEntityUsername())) {
				assertEquals("Group", row.getEntityTypeCodeName());
				assertEquals("User", row.getUserTypeCodeName());
				groupRows++;
			}
		}
		assertEquals(2, groupRows);

		// Removing bob also removes his group membership and lowers the user count to 2.
		session.removeUser(bob);
		assertEquals(1, session.getGroupMembershipList(group.getUsername()).size());
		assertEquals(2, session.getUserCount());
	}

	@Test
	public void userLimitAndEmptyMemberList() throws Exception {
		String name = AdminTestSupport.unique("co");
		AdminSession session = loginAdmin(AdminTestSupport.companyAdmin(name), 2);
		// With the administrator and cy the licence limit of 2 is reached, so the next user is
		// refused with a LicenseException.
		session.createNewUser(newUser("cy@" + name + ".example"));
		try {
			session.createNewUser(newUser("dee@" + name + ".example"));
			fail("the licence user limit was passed");
		} catch (LicenseException expected) {
		}
		XCUser group = new XCUser();
		group.setUsername("Team " + name);
		assertTrue(session.createGroup(group));
		Vector members = new Vector();
		members.add(session.getUserID());
		Vector roles = new Vector();
		roles.add(UserRole.getRoleByName("Member"));
		// modifyEntityMembership sets the member list: one member with the Member role gives one
		// membership, and empty lists remove it again.
		session.modifyEntityMembership(group, members, roles, null);
		assertEquals(1, session.getGroupMembershipList(group.getUsername()).size());
		session.modifyEntityMembership(group, new Vector(), new Vector(), null);
		assertEquals(0, session.getGroupMembershipList(group.getUsername()).size());
	}

	@Test
	public void recoveredAdminLogsIn() throws Exception {
		AdminTestSupport.companyAdmin(AdminTestSupport.unique("co"));
		// Recovery is checked end to end: a fresh session must log in as RECOVERED_ADMIN_USERNAME
		// with the password given here, be an administrator, and refuse any other password.
		AdminSession.recoverAdminUser("0a1b2c3d");
		AdminSession session = AdminTestSupport.session(AdminSession.class);
		assertTrue(session.handleLogin(AdminSession.RECOVERED_ADMIN_USERNAME, "0a1b2c3d"));
		assertTrue(session.isAdministrator());
		assertFalse(AdminTestSupport.session(AdminSession.class).handleLogin(AdminSession.RECOVERED_ADMIN_USERNAME, "wrong"));
	}

	@Test
	public void constructorsRefuseTheLicence() throws Exception {
		// Each of the three session constructors must throw LicenseException in this environment,
		// which is why the other tests build sessions through AdminTestSupport.session instead.
		try {
			new AdminSession();
			fail("AdminSession passed the licence check");
		} catch (LicenseException expected) {
		}
		try {
			new AspAdminSession();
			fail("AspAdminSession passed the licence check");
		} catch (LicenseException expected) {
		}
		try {
			new PersonalAdminSession();
			fail("PersonalAdminSession passed the licence check");
		} catch (LicenseException expected) {
		}
	}
}
