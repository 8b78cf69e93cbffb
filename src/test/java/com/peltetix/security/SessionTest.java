/*
 * Seeds users and memberships straight through the connection. It then exercises login,
 * company-role lookup and the permission cache on a real AbstractSession built by Mockito, plus
 * the static role and action tables. insertUser creates either a company row that is its own
 * company or a person row tied to a given company, with the password encrypted under the username.
 */
package com.peltetix.security;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Vector;

import org.junit.Test;
import org.mockito.Answers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.TimeZone;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;

/**
 * AbstractSession's login and permission rules on seeded rows. AbstractSession runs no licence check
 * itself (its subclasses' constructors do); the session is a Mockito mock calling the real methods.
 */
public class SessionTest {

    private static XCUser insertUser(IDBConnection c, String type, Long companyID, String password) throws Exception {
        XCUser user = new XCUser();
        // A lowercased GUID makes each username unique and already lower case, so the uppercase
        // login below tests case-insensitive matching.
        user.setUsername(GuidGenerator.getNext().toLowerCase() + "@mail.example");
        user.setUserTypeCode(type);
        // A company row is inserted with company ID 0 and then updated to point at its own
        // generated ID.
        user.setXCCompanyUserID(companyID == null ? new Long(0) : companyID);
        user.setDeletedFlag(new Long(0));
        // Any valid time zone ID will do, so the first row in the list is used.
        user.setXCTimeZoneID(((TimeZone) TimeZone.getList().elementAt(0)).getXCTimeZoneID());
        if (password != null) {
            // The password is encrypted with the username as key; passing null stores no password,
            // as for company rows.
            user.setPassword(AbstractSession.getEncryptedPassword(user.getUsername(), password));
        }
        c.executeInsert(user);
        if (companyID == null) {
            user.setXCCompanyUserID(user.getXCUserID());
            c.executeUpdate(user);
        }
        return user;
    }

    private static AbstractSession newSession() {
        // useConstructor runs AbstractSession's real constructor, and CALLS_REAL_METHODS makes
        // concrete methods run their own code instead of stubs.
        return mock(AbstractSession.class, withSettings().useConstructor().defaultAnswer(Answers.CALLS_REAL_METHODS));
    }

    @Test
    public void handleLoginChecksThePasswordAndTheCompanyRole() throws Exception {
        IDBConnection c = XCDatabaseManager.getConnection();
        XCUser company = insertUser(c, "C", null, null);
        XCUser person = insertUser(c, "P", company.getXCUserID(), "pass word1");
        XCMembership membership = new XCMembership();
        membership.setXCEntityUserID(company.getXCUserID());
        membership.setXCUserID(person.getXCUserID());
        membership.setXCRoleID(UserRole.getRoleByName("Member").getXCRoleID());
        c.executeInsert(membership);

        AbstractSession session = newSession();
        assertFalse(session.handleLogin(person.getUsername(), "wrong"));
        // A failed login leaves no valid session.
        assertFalse(session.sessionValid());
        // The username is uppercased here, so the match must ignore case.
        assertTrue(session.handleLogin(person.getUsername().toUpperCase(), "pass word1"));
        assertEquals(person.getXCUserID(), session.getUserID());
        assertEquals("Member", session.getCompanyRole(person).getName());
        assertFalse(session.isAdministrator());

        membership.setXCRoleID(UserRole.getRoleByName("Administrator").getXCRoleID());
        c.executeUpdate(membership);
        // Clears the session's cached permissions so the role just changed in the database is read
        // again before isAdministrator answers.
        session.clearPermissionsCache();
        assertTrue(session.isAdministrator());
    }

    @Test
    public void roleLevelsDecideActions() throws Exception {
        UserRole guest = UserRole.getRoleByName("Guest");
        UserRole member = UserRole.getRoleByName("Member");
        UserRole admin = UserRole.getRoleByName("Administrator");
        // Guest may view items, Member may edit items, only Administrator may edit system
        // settings, and the owner alone may not.
        assertTrue(ItemAction.View.entityMemberCanPerform(guest, false));
        assertFalse(ItemAction.Edit.entityMemberCanPerform(guest, true));
        assertTrue(ItemAction.Edit.entityMemberCanPerform(member, false));
        assertFalse(SystemAction.Edit.entityMemberCanPerform(member, true));
        assertTrue(SystemAction.Edit.entityMemberCanPerform(admin, false));
        assertFalse(SystemAction.Edit.ownerCanPerform());
        Vector roles = UserRole.getRoleList();
        // The first role in the list has access level 0.
        assertEquals(0L, ((UserRole) roles.elementAt(0)).getAccessLevel().longValue());
        // The two lookups miss differently: an unknown ID returns null, while an unknown name
        // throws DBException.
        assertNull(UserRole.getRoleByID(new Long(-1)));
        try {
            UserRole.getRoleByName("Owner");
            fail("unknown role found");
        } catch (DBException e) {
        }
    }
}
