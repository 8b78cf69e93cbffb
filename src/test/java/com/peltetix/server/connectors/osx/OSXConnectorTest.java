/*
 * Runs OSXDataRepository and its folders with user.home moved to a temporary directory, so the
 * stores written there start empty; the native library is loaded and the repository initialized
 * once for the class. The session is a Mockito mock returning the repository's configuration and a
 * fixed logged-in entity, and folder keys are mocks built by key. The tests create items through
 * the repository, read them back through getChangedItems and getItem, and check that a
 * stored-items map turns into deletes and updates, and that a failing list script reports no
 * deletes. setUp must run first, and tearDown restores user.home.
 */
package com.peltetix.server.connectors.osx;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.types.NameValue;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OS X repository and folders on the Mac stand-in: iCal through the JNI stand-in
 * libxcapplescript, Address Book through libxcosxconnector.
 */
public class OSXConnectorTest {
	/**
	 * The original user.home, put back by tearDown.
	 */
	private static String home;
	private static OSXDataRepository repository;
	private static ConnectorSession session;

	@BeforeClass
	public static void setUp() throws Exception {
		File temp = Files.createTempDirectory("osx").toFile();
		home = System.getProperty("user.home");
		// Must happen before the repository is created so everything it writes under the home
		// directory goes to the temporary one.
		System.setProperty("user.home", temp.getPath());
		com.peltetix.server.connectors.entourage.EntourageConnectorTest.clearStore();
		// Set before the repository is created, pointing osacompile at a script under stubs/bin.
		System.setProperty("osacompile.command", new File("stubs/bin/osacompile").getAbsolutePath());
		// Loaded before OSXDataRepository is constructed, so its native methods can resolve.
		System.loadLibrary("xcosxconnector");
		repository = new OSXDataRepository();
		OSXConfiguration configuration = (OSXConfiguration)repository.getConnectorConfiguration();
		// Off for the normal tests; assertAFailedListScriptDeletesNothing turns it on only while
		// osascript.command is set to a failing command.
		configuration.setAlternateApplescriptExecution(false);
		repository.initialize();
		session = mock(ConnectorSession.class);
		when(session.getConfiguration()).thenReturn(configuration);
		when(session.getLoggedInEntity()).thenReturn(new ServerEntity("me", "Me"));
	}

	@AfterClass
	public static void tearDown() {
		System.setProperty("user.home", home);
	}

	static FolderKey key(String entityGuid, StoredItemType itemType) {
		// Only these four methods are stubbed; any other call on the key returns Mockito's default
		// of null, false or zero.
		FolderKey key = mock(FolderKey.class);
		when(key.getEntityGuid()).thenReturn(entityGuid);
		when(key.getItemType()).thenReturn(itemType);
		when(key.isContactsFolder()).thenReturn(itemType == StoredItemType.contacts);
		when(key.isCalendarFolder()).thenReturn(itemType == StoredItemType.calendar);
		return key;
	}

	static OSXContactItem contact(String firstName, String email) {
		OSXContactItem contact = new OSXContactItem(OSXDataRepository.getAddressBookVersion());
		NameValue name = new NameValue();
		name.setFirst(firstName);
		contact.getFieldProxy().setName(name);
		contact.getFieldProxy().setEmailAddress(VCardFieldProxy.email1, email, true);
		return contact;
	}

	@Test
	public void itemsCreatedThroughTheFoldersLandInAddressBookAndICalAndReadBack() throws Exception {
		FolderKey contacts = key("team", StoredItemType.contacts);
		FolderKey calendar = key("team", StoredItemType.calendar);
		repository.createFolder(contacts, "Team", new ServerEntity("team", "Team"), session);
		repository.createFolder(calendar, "Team", new ServerEntity("team", "Team"), session);
		assertEquals(2, OSXDataRepository.getIcalVersion().getMajorVersion());

		repository.createItem(contact("Ann", "ann@example.com"), contacts, session);
		repository.createItem(contact("Bob", "bob@example.com"), contacts, session);
		OSXCalendarItem event = new OSXCalendarItem(OSXDataRepository.getIcalVersion());
		// The semicolon must survive the round trip; the converted XML is checked for it below.
		event.getFieldProxy().setSummary("Review; plan");
		event.getFieldProxy().setStartDate(new GregorianCalendar(2030, 0, 2, 10, 0));
		event.getFieldProxy().setEndDate(new GregorianCalendar(2030, 0, 2, 11, 0));
		repository.createItem(event, calendar, session);

		Vector created = new Vector(), updated = new Vector(), deleted = new Vector();
		// An empty stored-items map makes both contacts count as created; their order is not
		// assumed, so the check below accepts either first name.
		repository.getChangedItems(contacts, new HashMap(), session, created, updated, deleted, null);
		assertEquals(2, created.size());
		OSXContactItem first = (OSXContactItem)repository.getItem((String)created.get(0), contacts, session, null);
		assertTrue("Ann Bob".contains(first.getFieldProxy().getName().getFirst()));
		assertTrue(first.getFieldProxy().getEmailAddress(VCardFieldProxy.email1).endsWith("@example.com"));

		Vector events = new Vector();
		repository.getChangedItems(calendar, new HashMap(), session, events, updated, deleted, new GregorianCalendar());
		assertEquals(event.getLocalGuid(), events.get(0));
		OSXCalendarItem readEvent = (OSXCalendarItem)repository.getItem(event.getLocalGuid(), calendar, session, null);
		// The cast selects the convert overload that takes a repository item.
		String xml = new OSXFormatConverter().convert((com.peltetix.server.connectors.RepositoryItem)readEvent).getItemXml();
		assertTrue(xml, xml.contains("<summary>Review; plan</summary>"));

		repository.deleteItem((String)created.get(0), contacts, session);
		Map storedItems = new HashMap();
		// Both contacts are recorded as stored with an old date stamp, so the one still present
		// should count as updated and the removed one as deleted.
		for (int x = 0; x < 2; x++) {
			OSXStoredItem storedItem = new OSXStoredItem();
			storedItem.setLocalGuid((String)created.get(x));
			storedItem.setDateStamp(new GregorianCalendar(2020, 0, 1));
			storedItems.put(created.get(x), storedItem);
		}
		Vector createdAgain = new Vector();
		repository.getChangedItems(contacts, storedItems, session, createdAgain, updated, deleted, null);
		// Both guids are already in the map, so nothing may be reported as created.
		assertEquals(0, createdAgain.size());
		assertEquals(created.get(0), deleted.get(0));
		assertEquals(created.get(1), updated.get(0));
		// getItem returns null for a contact that has been deleted.
		assertNull(repository.getItem((String)created.get(0), contacts, session, null));
	}

	@Test
	public void testAddressbookCreatesItsContactsInThePelteTixGroup() throws Exception {
		// The folder below is given this new group, so the three contacts TestAddressbook is asked
		// to create are expected to show up in it.
		String group = OSXContactFolder.createOSXGroup("PelteTix Test");
		TestAddressbook.main(new String[] { "3" });
		Vector created = new Vector();
		new OSXContactFolder(repository, "PelteTix", "none", group, false).getChangedFolderItems(new HashMap(), null, created, new Vector(), new Vector(), null);
		assertEquals(3, created.size());
	}

	/** The folder's change scan, while the scripts fail (the osascript command exits with 1). */
	static void assertAFailedListScriptDeletesNothing(BaseFolder folder) throws Exception {
		OSXConfiguration configuration = (OSXConfiguration)session.getConfiguration();
		Map storedItems = new HashMap();
		OSXStoredItem storedItem = new OSXStoredItem();
		storedItem.setLocalGuid("kept");
		storedItems.put("kept", storedItem);
		Vector deleted = new Vector();
		String command = System.getProperty("osascript.command");
		// /bin/false exits with 1, so every script run through osascript.command fails while the
		// alternate execution is on.
		System.setProperty("osascript.command", "/bin/false");
		configuration.setAlternateApplescriptExecution(true);
		try {
			// Reaching the next line means the scan returned normally; the failure must instead
			// throw DataRepositoryException without reporting the stored item as deleted.
			folder.getChangedItems(storedItems, session, new Vector(), new Vector(), deleted, null);
			fail("Reported as deleted: " + deleted);
		} catch (DataRepositoryException e) {
			assertEquals(0, deleted.size());
		} finally {
			// Restores the shared configuration and the previous osascript.command, clearing it if
			// it was unset, so later tests run scripts normally.
			configuration.setAlternateApplescriptExecution(false);
			if (command == null)
				System.clearProperty("osascript.command");
			else
				System.setProperty("osascript.command", command);
		}
	}

	@Test
	public void aTaskListScriptThatFailsDeletesNothing() throws Exception {
		assertAFailedListScriptDeletesNothing(new OSXTaskFolder(repository, "Team", "team", "calendar-1", false));
	}
}
