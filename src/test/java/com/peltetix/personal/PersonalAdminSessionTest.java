/*
 * Drives the invitation flow end to end. One administrator's session creates an invitation, which
 * is mailed through a mail-settings row that points at SmtpSink. A second administrator logs in,
 * sees one pending invitation and accepts it by guid, after which one membership row links the
 * invitee to the inviter with the personal role. SmtpSink takes a single connection, gives each
 * SMTP command a fixed reply and keeps the message body, so the test can search it for the
 * invitation guid.
 */
package com.peltetix.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltetix.admin.AdminTestSupport;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserEmailPreferences;
import com.peltetix.security.UserRole;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.Test;

public class PersonalAdminSessionTest {

	/** A one-message SMTP sink on a loopback port; keeps what the client sends after DATA. */
	static class SmtpSink extends Thread {
		/**
		 * Bound on loopback with port 0 and a backlog of 1; the test reads the chosen port from it
		 * for the mail settings.
		 */
		final ServerSocket server;
		/**
		 * Filled by the sink thread and read by the test thread only after join.
		 */
		final StringBuffer message = new StringBuffer();

		SmtpSink() throws IOException {
			server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			// With a 15-second accept timeout, a test that never sends mail ends the sink instead
			// of leaving it waiting.
			server.setSoTimeout(15000);
			// As a daemon thread, a stuck sink cannot keep the JVM alive.
			setDaemon(true);
			// Started in the constructor, so the socket is already accepting before its port is
			// written into the mail settings.
			start();
		}

		public void run() {
			// try-with-resources closes the listener along with the one accepted connection, so a
			// second connection is refused.
			try (ServerSocket listener = server; Socket socket = listener.accept()) {
				socket.setSoTimeout(15000);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), "US-ASCII");
				out.write("220 sink\r\n");
				out.flush();
				boolean inData = false;
				for (String line; (line = in.readLine()) != null;) {
					// In data mode every line except a lone "." is kept as sent, including lines
					// that begin with a doubled dot.
					if (inData && !line.equals(".")) {
						message.append(line).append('\n');
						continue;
					}
					String command = line.toUpperCase();
					// The terminating "." gets 250, DATA gets 354, QUIT gets 221, and every other
					// command, such as HELO, MAIL or RCPT, gets 250.
					out.write(inData ? "250 kept\r\n" : command.startsWith("DATA") ? "354 go on\r\n" : command.startsWith("QUIT") ? "221 bye\r\n" : "250 ok\r\n");
					out.flush();
					// DATA sets inData to true; the "." line then sets it to !true && ..., which
					// is false, so only the lines between the two are kept.
					inData = !inData && command.startsWith("DATA");
					if (command.startsWith("QUIT")) {
						// Returning after QUIT ends the thread, which lets the test's join return
						// at once.
						return;
					}
				}
			} catch (IOException e) {
				// the test reports the missing message
			}
		}
	}

	@Test
	public void invitationIsMailedAndAccepted() throws Exception {
		XCUser inviter = AdminTestSupport.companyAdmin(AdminTestSupport.unique("in"));
		XCUser invitee = AdminTestSupport.companyAdmin(AdminTestSupport.unique("iv"));
		SmtpSink sink = new SmtpSink();
		XCUserEmailPreferences mail = new XCUserEmailPreferences();
		mail.setXCUserID(inviter.getXCCompanyUserID());
		mail.setMailServer("127.0.0.1");
		mail.setMailServerPort(Long.valueOf(sink.server.getLocalPort()));
		mail.setFromAddress(inviter.getUsername());
		mail.setUseAuthentication(Long.valueOf(0));
		mail.setAspDefault(Long.valueOf(0));
		// Settings are keyed by the inviter's company user ID, and mail goes to the sink's port
		// without authentication.
		XCDatabaseManager.getConnection().executeInsert(mail);

		PersonalAdminSession session = AdminTestSupport.session(PersonalAdminSession.class);
		assertTrue(session.handleLogin(inviter.getUsername(), AdminTestSupport.PASSWORD));
		UserInvitation invitation = new UserInvitation();
		invitation.setEmailAddress(invitee.getUsername());
		invitation.setFirstName("Ivy");
		invitation.setLastName("Invitee");
		invitation.setPublicFolderUserID(inviter.getXCCompanyUserID());
		// The public folder grants No Access while the personal folder grants Member; the final
		// assertion expects the personal role on the membership.
		invitation.setPublicRoleID(UserRole.getRoleByName("No Access").getXCRoleID());
		invitation.setPublicModuleTypeCode("L");
		invitation.setPersonalFolderUserID(inviter.getXCUserID());
		invitation.setPersonalRoleID(UserRole.getRoleByName("Member").getXCRoleID());
		invitation.setPersonalModuleTypeCode("L");
		session.createInvitation(invitation);
		// Waits up to 15 seconds for the sink to see QUIT before reading the captured message.
		sink.join(15000);
		// The failure message prints the whole captured mail; indexOf > 0 requires the guid
		// somewhere after the first character.
		assertTrue(sink.message.toString(), sink.message.indexOf(invitation.getGuid()) > 0);
		assertEquals(1, session.getSentInvitations().size());

		PersonalAdminSession inviteeSession = AdminTestSupport.session(PersonalAdminSession.class);
		assertTrue(inviteeSession.handleLogin(invitee.getUsername(), AdminTestSupport.PASSWORD));
		assertEquals(1, inviteeSession.getPendingInvitationCount());
		inviteeSession.acceptInvitationByGuid(invitation.getGuid());
		assertEquals(0, inviteeSession.getPendingInvitationCount());
		XCMembership membershipQuery = new XCMembership();
		// Matches memberships whose entity is the inviter's own user ID, the personal folder
		// owner, and whose member is the invitee.
		membershipQuery.setXCEntityUserID(inviter.getXCUserID());
		membershipQuery.setXCUserID(invitee.getXCUserID());
		Vector memberships = XCDatabaseManager.getConnection().executeQuery(membershipQuery);
		assertEquals(1, memberships.size());
		assertEquals(invitation.getPersonalRoleID(), ((XCMembership) memberships.elementAt(0)).getXCRoleID());
	}
}
