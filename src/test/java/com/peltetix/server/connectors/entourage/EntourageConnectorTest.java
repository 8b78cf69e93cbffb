/*
 * Tests EntourageDataRepository end to end on a scripting store that is emptied before the class
 * runs. setUp points user.home at a temp folder, creates the Personal category by script and
 * initializes one repository, configuration and mocked session that all tests share, so folders
 * and items made by one test stay in the store for the others. Tests create folders and items
 * through the repository or raw scripts, read them back with getChangedItems and getItem, and
 * switch to command-line scripts by toggling alternate execution and osascript.command. Two tests
 * only round-trip ContactItem and CalendarItem through their script-line text.
 */
package com.peltetix.server.connectors.entourage;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.DistributionList;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.VCardFieldProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Entourage repository and folders on the Mac stand-in (macstandin.MacHost through the JNI
 * stand-in libxcapplescript, and once through the osascript stand-in).
 */
public class EntourageConnectorTest {
	/**
	 * The original user.home, which tearDown puts back.
	 */
	private static String home;
	private static EntourageDataRepository repository;
	private static EntourageConfiguration configuration;
	private static ConnectorSession session;

	@BeforeClass
	public static void setUp() throws Exception {
		File temp = Files.createTempDirectory("entourage").toFile();
		home = System.getProperty("user.home");
		// For the whole class, code that reads user.home sees a fresh empty temp folder.
		System.setProperty("user.home", temp.getPath());
		clearStore();
		System.setProperty("osacompile.command", new File("stubs/bin/osacompile").getAbsolutePath());
		repository = new EntourageDataRepository();
		configuration = (EntourageConfiguration)repository.getConnectorConfiguration();
		// false selects in-process script execution; only the command-line tests turn alternate
		// execution on, and each turns it off again in finally.
		configuration.setAlternateApplescriptExecution(false);
		configuration.setClientInstanceGuid("client");
		StringBuffer personalID = new StringBuffer();
		// An ID of -1 asks the script for a new category named Personal. The script writes the new
		// ID into personalID, and that ID becomes the personal category before the configuration
		// is stored and the repository initialized.
		repository.executeScript(configuration, EntourageDataRepository.createCategoryScript, "-1;Personal", personalID);
		configuration.setPersonalCategoryID(personalID.toString());
		repository.updateConnectorConfiguration(configuration);
		repository.initialize();
		// Only the configuration and the logged-in entity "me" are stubbed; every other call on
		// the session returns Mockito defaults.
		session = mock(ConnectorSession.class);
		when(session.getConfiguration()).thenReturn(configuration);
		when(session.getLoggedInEntity()).thenReturn(new ServerEntity("me", "Me"));
	}

	@AfterClass
	public static void tearDown() {
		System.setProperty("user.home", home);
	}

	/** Empties the Mac stand-in's store, $MACSTANDIN_STORE (the pom sets it for the tests). */
	public static void clearStore() throws Exception {
		File store = new File(System.getenv("MACSTANDIN_STORE"));
		// Reverse path order visits files before their directories, so each directory is empty
		// when deleted; the store directory itself goes last.
		if (store.exists())
			Files.walk(store.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
	}

	static FolderKey key(String entityGuid, StoredItemType itemType) {
		// This mock key answers only the entity GUID and the item type.
		FolderKey key = mock(FolderKey.class);
		when(key.getEntityGuid()).thenReturn(entityGuid);
		when(key.getItemType()).thenReturn(itemType);
		return key;
	}

	static ContactItem contact(String firstName, String email) {
		ContactItem contact = new ContactItem();
		NameValue name = new NameValue();
		name.setFirst(firstName);
		contact.getFieldProxy().setName(name);
		contact.getFieldProxy().setEmailAddress(VCardFieldProxy.email1, email, true);
		return contact;
	}

	/**
	 * The date stamp is set daysAgo days before now; with 1, the first test expects the contact
	 * that remains to be reported as updated.
	 */
	static EntourageStoredItem stored(String localGuid, int daysAgo) {
		EntourageStoredItem storedItem = new EntourageStoredItem();
		storedItem.setLocalGuid(localGuid);
		GregorianCalendar date = new GregorianCalendar();
		date.add(GregorianCalendar.DAY_OF_MONTH, -daysAgo);
		storedItem.setDateStamp(date);
		return storedItem;
	}

	@Test
	public void itemsCreatedThroughTheFoldersLandInEntourageAndReadBack() throws Exception {
		FolderKey team = key("team", StoredItemType.contacts);
		FolderKey calendar = key("me", StoredItemType.calendar);
		repository.createFolder(team, "Team", new ServerEntity("team", "Team"), session);
		repository.createFolder(calendar, "Me", new ServerEntity("me", "Me"), session);
		// Items are created inside a synchronization cycle opened here, which is ended before the
		// second contact scan.
		repository.startingSynchronizationCycle(session);

		repository.createItem(contact("Ann", "ann@example.com"), team, session);
		repository.createItem(contact("Bob", "bob@example.com"), team, session);
		CalendarItem event = new CalendarItem();
		event.getFieldProxy().setSummary("Review");
		event.getFieldProxy().setStartDate(new GregorianCalendar(2030, 0, 2, 10, 0));
		event.getFieldProxy().setEndDate(new GregorianCalendar(2030, 0, 2, 11, 0));
		repository.createItem(event, calendar, session);

		Vector created = new Vector(), updated = new Vector(), deleted = new Vector();
		// An empty stored-item map makes every contact in the folder new, so both appear in
		// created; the test expects Ann at index 0.
		repository.getChangedItems(team, new HashMap(), session, created, updated, deleted, null);
		assertEquals(2, created.size());
		ContactItem ann = (ContactItem)repository.getItem((String)created.get(0), team, session, null);
		assertEquals("Ann", ann.getFieldProxy().getName().getFirst());
		assertEquals("ann@example.com", ann.getFieldProxy().getEmailAddress(VCardFieldProxy.email1));

		Vector events = new Vector();
		repository.getChangedItems(calendar, new HashMap(), session, events, updated, deleted, new GregorianCalendar());
		assertEquals(1, events.size());
		CalendarItem readEvent = (CalendarItem)repository.getItem((String)events.get(0), calendar, session, null);
		assertEquals("Review", readEvent.getFieldProxy().getSummary());
		// getTime compares instants, so only the end time itself has to survive the round trip.
		assertEquals(new GregorianCalendar(2030, 0, 2, 11, 0).getTime(), readEvent.getFieldProxy().getEndDate().getTime());

		repository.deleteItem(ann.getLocalGuid(), team, session);
		repository.endingSynchronizationCycle(session);
		Map storedItems = new HashMap();
		storedItems.put(created.get(0), stored((String)created.get(0), 1));
		storedItems.put(created.get(1), stored((String)created.get(1), 1));
		created.clear();
		// updated and deleted still hold whatever the earlier calls added, so the counts assume
		// those calls left them empty. With both contacts stored a day old, the test expects
		// nothing created, Ann deleted and Bob updated.
		repository.getChangedItems(team, storedItems, session, created, updated, deleted, null);
		assertEquals(0, created.size());
		assertEquals(ann.getLocalGuid(), deleted.get(0));
		assertEquals(1, updated.size());
		assertNull(repository.getItem(ann.getLocalGuid(), team, session, null));
	}

	@Test
	public void aScriptThatFailsReportsFalse() throws Exception {
		// The arguments name an event this store never received; executeScript reports the
		// script's failure as false instead of throwing.
		assertFalse(repository.executeScript(configuration, EntourageDataRepository.getEventScript, "999;0\n", new StringBuffer()));
	}

	@Test
	public void theCommandLineRunsTheScriptsOnTheSameStore() throws Exception {
		// The osascript stand-in is a process of its own: it finds the store by the same setting.
		System.setProperty("osascript.command", new File("stubs/bin/osascript").getAbsolutePath());
		// The getAllCategories answer must include the Personal category that setUp created
		// in-process, which shows that both execution paths see the same data.
		configuration.setAlternateApplescriptExecution(true);
		try {
			StringBuffer results = new StringBuffer();
			assertTrue(repository.executeScript(configuration, EntourageDataRepository.getAllCategoriesScript, null, results));
			// getNextLine gives the first line of the results, in the form ID;Personal.
			assertEquals(configuration.getPersonalCategoryID() + ";Personal", EntourageDataRepository.getNextLine(results));
		} finally {
			configuration.setAlternateApplescriptExecution(false);
		}
	}

	@Test
	public void testScriptingPrintsTheFindersHome() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured with autoflush, and System.out is restored in finally so a failing
		// main cannot leave later output redirected.
		System.setOut(new PrintStream(printed, true));
		try {
			TestScripting.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// HOME is read from the process environment, which the user.home change in setUp leaves
		// untouched.
		assertTrue(printed.toString(), printed.toString().contains("Successfully executed the script...\nThe home directory is:" + System.getenv("HOME") + "\n"));
	}

	@Test
	public void aGroupKeepsItsMembersThroughTheScriptLines() throws Exception {
		ContactItem group = contact("", null);
		// The semicolons in the group name and in the member's display name check that the
		// script-line format keeps each one inside a single value.
		group.getFieldProxy().getName().setLast("Friends; old");
		DistributionListMemberValue member = new DistributionListMemberValue();
		member.setGuid("client42");
		member.setDisplayName("Doe; Jane");
		member.setEmailAddress("jane@example.com");
		// The vCard gets a DistributionList before the member is added, and the restored contact
		// must then report itself as a distribution list.
		group.getVCard().setDistributionList(new DistributionList());
		group.getDistributionListMembers().add(member);
		StringBuffer lines = new StringBuffer();
		group.serialize(lines);

		ContactItem restored = new ContactItem();
		restored.restore(lines);
		assertTrue(restored.isDistributionList());
		assertEquals("Friends; old", restored.getFieldProxy().getName().getLast());
		DistributionListMemberValue restoredMember = (DistributionListMemberValue)restored.getDistributionListMembers().get(0);
		assertEquals("Doe; Jane", restoredMember.getDisplayName());
		assertEquals("jane@example.com", restoredMember.getEmailAddress());
	}

	@Test
	public void theCalendarItemOfTheScriptLinesConvertsToXCal() throws Exception {
		CalendarItem item = new CalendarItem();
		// Lines end in \r, and values use quoted-printable escapes: =0A for a newline, =3D for an
		// equals sign and =3B for a semicolon, which the expected summary and rrule show decoded.
		item.restore(new StringBuffer("UID:358\rDTSTART:07/14/2004 12:00:00 AM\rDTEND:07/15/2004 12:00:00 AM\rSUMMARY:Daily=0Aitem\r"
				+ "RRULE:FREQ=3DDAILY=3BCOUNT=3D10=3BINTERVAL=3D1\rALLDAY:true\rREMINDER:1440\r"), true);
		String xml = new EntourageFormatConverter().convert((RepositoryItem)item).getItemXml();
		assertTrue(xml, xml.contains("<summary>Daily\nitem</summary>"));
		assertTrue(xml, xml.contains("<rrule>FREQ=DAILY;INTERVAL=1;COUNT=10</rrule>"));
		// A REMINDER of 1440 minutes is expected to become a one-day trigger before the start,
		// -P1D, and the rrule parts to come out in the order FREQ, INTERVAL, COUNT.
		assertTrue(xml, xml.contains("<trigger related=\"START\" value=\"DURATION\">-P1D</trigger>"));
	}

	@Test
	public void aContactWhoseUpdateScriptFailsIsReportedAsAnError() throws Exception {
		FolderKey friends = key("friends", StoredItemType.contacts);
		repository.createFolder(friends, "Friends", new ServerEntity("friends", "Friends"), session);
		String command = System.getProperty("osascript.command");
		// The osascript command exits with 1: the update script fails and answers nothing.
		System.setProperty("osascript.command", "/bin/false");
		configuration.setAlternateApplescriptExecution(true);
		try {
			// createItem must turn the script's failed exit into a DataRepositoryException rather
			// than accept the empty answer.
			repository.createItem(contact("Cy", "cy@example.com"), friends, session);
			fail("The failed update was not reported.");
		} catch (DataRepositoryException e) {
			// expected
		} finally {
			configuration.setAlternateApplescriptExecution(false);
			// The earlier osascript.command is restored exactly, or cleared if it was unset, so
			// later tests see the setting they started with.
			if (command == null)
				System.clearProperty("osascript.command");
			else
				System.setProperty("osascript.command", command);
		}
	}

	@Test
	public void eachFolderGetsItsOwnCopyOfAContactInTwoCategories() throws Exception {
		FolderKey red = key("red", StoredItemType.contacts);
		FolderKey blue = key("blue", StoredItemType.contacts);
		repository.createFolder(red, "Red", new ServerEntity("red", "Red"), session);
		repository.createFolder(blue, "Blue", new ServerEntity("blue", "Blue"), session);
		repository.startingSynchronizationCycle(session);
		// The text passed to both scripts carries the repository's category ID string and a first
		// name.
		String managed = "\n" + repository.getCategoryIDString() + "\nFIRSTNAME:Dee\n";
		StringBuffer reply = new StringBuffer();
		// With -1 the script creates the contact in the red folder's category. The reply starts
		// with the new contact's ID, and the second call uses it to add the blue category to that
		// same contact.
		repository.executeScript(configuration, EntourageDataRepository.updateContactScript, "-1;" + ((EntourageFolder)repository.getFolder(red)).getCategoryID() + managed, reply);
		String id = reply.toString().split(";")[0];
		repository.executeScript(configuration, EntourageDataRepository.updateContactScript, id + ";" + ((EntourageFolder)repository.getFolder(blue)).getCategoryID() + managed, new StringBuffer());
		repository.endingSynchronizationCycle(session);

		Vector inRed = new Vector(), inBlue = new Vector();
		repository.getChangedItems(red, new HashMap(), session, inRed, new Vector(), new Vector(), null);
		repository.getChangedItems(blue, new HashMap(), session, inBlue, new Vector(), new Vector(), null);
		repository.endingSynchronizationCycle(session);
		assertEquals(1, inRed.size());
		assertEquals(1, inBlue.size());
		// One contact in two categories must appear in each folder, each time under a different
		// local GUID.
		assertFalse(inRed.get(0).equals(inBlue.get(0)));
	}
}
