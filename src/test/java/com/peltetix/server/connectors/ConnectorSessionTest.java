/*
 * Tests ConnectorSession against a FakeServer on loopback. getSession aims the session's
 * configuration at the server's port and gives it a mocked Connector. Each test installs a
 * Responder that answers by request content or by call count, then checks both the state the
 * session parsed and the decrypted requests the server recorded. Each test closes the server
 * socket at its end, which stops the server thread's accept loop.
 */
package com.peltetix.server.connectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ralrarex.xml.SimpleNode;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

public class ConnectorSessionTest {

	/**
	 * Storage goes to the JVM temp directory and no SynchableItem is ever produced, so these tests
	 * depend only on login and on the raw synch results.
	 */
	static class TestConfiguration extends ConnectorConfiguration {
		public File getConnectorStorageDirectory() {
			return new File(System.getProperty("java.io.tmpdir"));
		}

		public SynchableItem getSynchableItemInstance(StoredItemType itemType) {
			return null;
		}
	}

	private ConnectorSession getSession(FakeServer server, String password) {
		Connector connector = mock(Connector.class);
		when(connector.getApplicationName()).thenReturn("Test");
		when(connector.getVersion()).thenReturn("3.3.011");
		ConnectorConfiguration configuration = new TestConfiguration();
		configuration.setServerAddress("127.0.0.1");
		configuration.setXCConnectPort(server.getPort());
		// FakeServer opens the request's encrypted sections with the password given to its own
		// constructor, so this password must match it.
		configuration.setCredentials("user@example.test", password);
		return new ConnectorSession(connector, configuration, true);
	}

	@Test
	public void loginAndEncryptedSynchResultsRoundTrip() throws Exception {
		final String item = "<TransferredItem ServerGuid=\"S1\" EntityGuid=\"G1\" Action=\"Modify\" Private=\"False\">"
				+ "<iCalendar><vcalendar><vevent><summary>Lunch &amp; talk</summary></vevent></vcalendar></iCalendar></TransferredItem>";
		FakeServer server = new FakeServer("s3cret", new FakeServer.Responder() {
			public String respond(String request) {
				if (request.indexOf("<UserInformationRequest") != -1) {
					return "<UserInformationResult FirstName=\"A\" LastName=\"B\" EntityGuid=\"U1\" LastSynchTransfer=\"20240102T030405Z\">"
							+ "<UserMembership EntityGuid=\"U1\" Name=\"user@example.test\" Type=\"User\" Calendar=\"Administrator\" Contacts=\"Administrator\"/>"
							+ "<UserMembership EntityGuid=\"G1\" Name=\"Sales\" Type=\"Group\" Calendar=\"Member\"/></UserInformationResult>";
				}
				// Every request other than the user information request gets one synch result,
				// sealed with the same password the session logs in with.
				return "<SynchResults ResultCount=\"1\">" + FakeServer.encrypt(item, "s3cret") + "</SynchResults>";
			}
		});
		ConnectorSession session = getSession(server, "s3cret");

		assertTrue(session.handleLogin());
		// FakeServer stores requests after decrypting them, which is why the password shows up
		// here in plain CDATA.
		String request = (String) server.requests.elementAt(0);
		assertTrue(request, request.indexOf("<Password><![CDATA[s3cret]]></Password>") != -1);
		assertTrue(request.indexOf("ClientName=\"Test\" ClientVersion=\"3.3.011\" Encrypted=\"True\"") != -1);
		assertEquals("U1", session.getLoggedInEntity().getGuid());
		assertTrue(session.getLoggedInEntity().hasAccess(StoredItemType.contacts));
		// Element 1 is the second UserMembership, the group; it has no Contacts attribute, so it
		// is expected to lack contacts access, while the user's Administrator right grants it.
		ServerEntity group = (ServerEntity) session.getEntityList().elementAt(1);
		assertEquals("Sales", group.getDisplayName());
		assertFalse(group.hasAccess(StoredItemType.contacts));
		// The server version comes from the VersionNumber in FakeServer's response wrapper, not
		// from the connector's 3.3.011.
		assertEquals("3.3.009", session.getServerVersion());
		assertEquals(2024, session.getLastSynchTransfer().get(java.util.Calendar.YEAR));

		Vector entities = new Vector();
		entities.add("G1");
		SimpleNode response = session.requestSynchItems(StoredItemType.calendar, entities, null);
		assertTrue(((String) server.requests.elementAt(1)).indexOf("<SynchRequestForEntity EntityGuid=\"G1\" Module=\"Calendar\"/>") != -1);
		Vector results = new Vector();
		response.getChildNodeListByName("SynchResults", results);
		String synchResults = ((SimpleNode) results.elementAt(0)).getXmlString();
		// The session has opened the encrypted section, and the entity stays escaped as &amp; in
		// the node's XML string.
		assertTrue(synchResults, synchResults.indexOf("<summary>Lunch &amp; talk</summary>") != -1);
		server.serverSocket.close();
	}

	@Test
	public void serverErrorsAndWrongKey() throws Exception {
		FakeServer server = new FakeServer("right", new FakeServer.Responder() {
			// Counts responses, so the login gets the authentication error and every later request
			// gets the result sealed with the wrong key.
			int call = 0;

			public String respond(String request) {
				call++;
				if (call == 1) {
					return "<TransactionError ErrorType=\"AuthenticationError\"><![CDATA[Invalid password]]></TransactionError>";
				}
				// Sealed with "other" while the session holds "right", so the session must refuse
				// to decrypt it.
				return "<SynchResults ResultCount=\"1\">" + FakeServer.encrypt("<x/>", "other") + "</SynchResults>";
			}
		});
		ConnectorSession session = getSession(server, "right");
		// An AuthenticationError makes handleLogin return false rather than throw.
		assertFalse(session.handleLogin());
		try {
			session.requestSynchItems(StoredItemType.tasks, new Vector(), null);
			fail("a section encrypted with another key must be refused");
		} catch (ConnectorException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("could not be decrypted") != -1);
		}
		server.serverSocket.close();
	}
}
