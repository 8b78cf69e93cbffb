/*
 * Runs BaseConnector.synchronize twice on a TestConnector whose repository is one in-memory
 * calendar Folder and whose server is a FakeServer answering through Responder. The first cycle
 * sends both local items and applies the server item for entity U1 as a new local item. It skips
 * the item for another entity and writes server guids to the stored-item file on disk. The second
 * cycle sends nothing for unchanged items and removes the item the server deletes. Folder finds
 * changes by comparing item dates with stored date stamps.
 */
package com.peltetix.server.connectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A synchronisation cycle of BaseConnector over an in-memory repository against a loopback
 * stand-in of the server's transaction port.
 */
public class BaseConnectorCycleTest {

	/** an item as the test repository holds it and as it is sent */
	public static class Item implements RepositoryItem, SynchableItem {
		/**
		 * One Item class serves as both repository item and synchable item, so the converter can
		 * hand the same object in either direction.
		 */
		String localGuid, serverGuid, entityGuid, actionType, itemXml, itemString, summary;
		Calendar lastModified;
		/**
		 * Items count as not private unless set otherwise.
		 */
		Boolean privateFlag = Boolean.FALSE;
		ItemFolder folder;

		public String getLocalGuid() { return localGuid; }
		public void setLocalGuid(String v) { localGuid = v; }
		public String getServerGuid() { return serverGuid; }
		public void setServerGuid(String v) { serverGuid = v; }
		public String getEntityGuid() { return entityGuid; }
		public void setEntityGuid(String v) { entityGuid = v; }
		public String getActionType() { return actionType; }
		public void setActionType(String v) { actionType = v; }
		public String getItemXml() { return itemXml; }
		public void setItemXml(String v) { itemXml = v; }
		public String getItemString() { return itemString; }
		public void setItemString(String v) { itemString = v; }
		public String getSummary() { return summary; }
		public void setSummary(String v) { summary = v; }
		public Calendar getLastModifiedDate() { return lastModified; }
		public void setLastModifiedDate(Calendar v) { lastModified = v; }
		public Boolean getPrivateFlag() { return privateFlag; }
		public void setPrivateFlag(Boolean v) { privateFlag = v; }
		public ItemFolder getFolder() { return folder; }
		public void setFolder(ItemFolder v) { folder = v; }
		/**
		 * Every Item reports itself as a calendar item, the only type the repository handles.
		 */
		public boolean isCalendarItem() { return true; }
		public boolean isContactItem() { return false; }
		public boolean isTaskItem() { return false; }
		public boolean isDistributionList() { return false; }
		public Vector getDistributionListMembers() { return null; }
		/**
		 * Gives the connector an empty Item to fill from server data.
		 */
		public SynchableItem getNewInstance() { return new Item(); }
	}

	/**
	 * Holds items in a map keyed by local guid; created counts the items the connector has added.
	 */
	static class Folder extends BaseFolder {
		Map items = new HashMap();
		int created = 0;

		Folder(FolderKey key) {
			// The folder name is fixed as Calendar; entity guid and item type come from the key.
			super("Calendar", key.getEntityGuid(), key.getItemType());
		}

		public boolean isAvailable() { return true; }

		protected void createFolderItem(RepositoryItem item, ConnectorSession session) {
			// New items get local guids N1, N2 and so on in order of creation, so the first server
			// item applied becomes N1.
			item.setLocalGuid("N" + (++created));
			updateFolderItem(item, session);
		}

		protected void updateFolderItem(RepositoryItem item, ConnectorSession session) {
			// Every item the connector writes gets one fixed modification date, later than the
			// date localItem gives the test's own items.
			item.setLastModifiedDate(new GregorianCalendar(2024, 0, 1));
			items.put(item.getLocalGuid(), item);
		}

		/**
		 * Removing a guid that is not present does nothing.
		 */
		protected void deleteFolderItem(String localGuid, ConnectorSession session) { items.remove(localGuid); }

		/**
		 * The stored item is ignored; an unknown guid returns null.
		 */
		protected RepositoryItem getFolderItem(String localGuid, ConnectorSession session, RepositoryItem stored) {
			return (RepositoryItem) items.get(localGuid);
		}

		/**
		 * Sorts each item in the folder. An item with no stored entry counts as created, and one
		 * dated after its stored date stamp counts as updated.
		 */
		protected void getChangedFolderItems(Map stored, ConnectorSession session, Vector created, Vector updated, Vector deleted, Calendar start) {
			for (Iterator i = items.values().iterator(); i.hasNext();) {
				Item item = (Item) i.next();
				// Matched entries are removed from the map passed in. Whatever is left belongs to
				// items gone from the folder: stored {L1, L2, N1} against items {L2, N1} leaves
				// L1, reported as deleted.
				StoredItem storedItem = (StoredItem) stored.remove(item.localGuid);
				if (storedItem == null) {
					created.add(item.localGuid);
				} else if (item.lastModified.after(storedItem.getDateStamp())) {
					updated.add(item.localGuid);
				}
			}
			deleted.addAll(stored.keySet());
		}

		/**
		 * Nothing extra is copied into the stored item.
		 */
		protected void updateStoredFolderItem(RepositoryItem item, StoredItem storedItem) { }
	}

	static class Repository extends BaseDataRepository {
		ConnectorConfiguration configuration;
		/**
		 * Every folder key gets a plain BaseStoredItem.
		 */
		StoredItemManager storedItemManager = new BaseStoredItemManager() {
			public StoredItem getInstance(FolderKey key) { return new BaseStoredItem(); }
		};
		Folder folder;

		public void initialize() throws DataRepositoryException {
			try {
				// Stored items live in a stored-items directory under the connector storage
				// directory; the test later checks a file there.
				storedItemManager.initialize(new File(configuration.getConnectorStorageDirectory(), "stored-items"));
			} catch (Exception e) {
				throw new DataRepositoryException("init", e);
			}
		}
		public void shutdown() { }
		public ConnectorConfiguration getConnectorConfiguration() { return configuration; }
		public void updateConnectorConfiguration(ConnectorConfiguration c) { configuration = c; }
		public StoredItemManager getStoredItemManager() { return storedItemManager; }
		public boolean isAvailable(StringBuffer message) { return true; }
		public boolean canHandleType(StoredItemType type) { return type == StoredItemType.calendar; }
		/**
		 * The folder exists once one is assigned, either by createFolder or, as in this test,
		 * directly before synchronize.
		 */
		public boolean folderExists(FolderKey key, String name, ServerEntity entity, ConnectorSession session) { return folder != null; }
		/**
		 * createFolder replaces any current folder with a new empty one built from the key.
		 */
		public void createFolder(FolderKey key, String name, ServerEntity entity, ConnectorSession session) { folder = new Folder(key); }
		public void deleteExtraServerFolders(Vector keys, ConnectorSession session) { }
		public void updateStoredItem(FolderKey key, RepositoryItem item, StoredItem storedItem) throws DataRepositoryException {
			folder.updateStoredItem(item, storedItem);
		}
		/**
		 * Every key maps to the single folder.
		 */
		protected ItemFolder getFolder(FolderKey key) { return folder; }
	}

	static class TestConnector extends BaseConnector {
		Repository repository = new Repository();
		/**
		 * A Mockito mock, so the test can verify that the connector never reports an error.
		 */
		ConnectorInterface connectorInterface = mock(ConnectorInterface.class);

		public ConnectorInterface getConnectorInterface() { return connectorInterface; }
		public DataRepository getDataRepository() { return repository; }
		public FormatConverter getFormatConverter() {
			return new FormatConverter() {
				public RepositoryItem convert(SynchableItem synchableItem) {
					// Server to repository: takes the summary text out of the item XML, or null if
					// there is none, into a new Item that has no guids set.
					Matcher matcher = Pattern.compile("<summary>(.*)</summary>").matcher(synchableItem.getItemXml());
					Item item = new Item();
					item.summary = matcher.find() ? matcher.group(1) : null;
					return item;
				}
				public SynchableItem convert(RepositoryItem repositoryItem) {
					Item item = (Item) repositoryItem;
					// Repository to server: rebuilds the XML from the summary alone on the same
					// Item, so "Lunch" is sent inside a summary element.
					item.itemXml = "<iCalendar><vcalendar><vevent><summary>" + item.summary + "</summary></vevent></vcalendar></iCalendar>";
					return item;
				}
			};
		}
		public String getApplicationName() { return "Test"; }
		public String getApplicationTrademarkString() { return ""; }
		/**
		 * Matches the connector version the test writes into the configuration.
		 */
		public String getVersion() { return "3.3.011"; }
		public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion) { }
		public void launchBrowser(String url, ConnectorInterface ui, ConnectorConfiguration configuration) { }
	}

	/** answers like TransactionResponse: every item and guid map succeeds */
	static class Responder implements FakeServer.Responder {
		String synchResults = "";
		Vector transferred = new Vector();

		public String respond(String request) {
			// The user information answer makes U1 the user's entity, with the Administrator role
			// for calendars.
			if (request.indexOf("<UserInformationRequest") != -1) {
				return "<UserInformationResult EntityGuid=\"U1\"><UserMembership EntityGuid=\"U1\" Name=\"me\" Type=\"User\" Calendar=\"Administrator\"/></UserInformationResult>";
			}
			if (request.indexOf("<SynchRequest") != -1) {
				// For a synch request, returns whatever server items the test has put in
				// synchResults.
				return "<SynchResults ResultCount=\"1\">" + synchResults + "</SynchResults>";
			}
			// Any other request is a batch, treated as transferred items if TransferredItems
			// appears and as guid maps otherwise.
			String element = request.indexOf("<TransferredItems") != -1 ? "TransferredItemResult" : "ClientGuidMapResult";
			StringBuffer results = new StringBuffer("<" + element + "s>");
			// Group 2 captures each LocalGuid, and the optional group 4 captures a ServerGuid.
			Matcher matcher = Pattern.compile("<(TransferredItem|ClientGuidMap) [^>]*?LocalGuid=\"([^\"]*)\"[^>]*?(ServerGuid=\"([^\"]*)\")?").matcher(request);
			while (matcher.find()) {
				// With no captured server guid, the answer is "S-" plus the local guid, so L1 is
				// answered with S-L1.
				String serverGuid = matcher.group(4) != null ? matcher.group(4) : "S-" + matcher.group(2);
				// Every local guid in either kind of batch is recorded, and the test checks this
				// list after each cycle.
				transferred.add(matcher.group(2));
				results.append("<" + element + " LocalGuid=\"" + matcher.group(2) + "\" ServerGuid=\"" + serverGuid
						+ "\" EntityGuid=\"U1\" ResultType=\"Success\" Succeeded=\"True\"/>");
			}
			return results + "</" + element + "s>";
		}
	}

	private static Item localItem(String guid, String summary) {
		Item item = new Item();
		item.localGuid = guid;
		item.summary = summary;
		// Dated before any date Folder writes and given no server guid; with no stored entries
		// yet, the first cycle reports these items as created.
		item.lastModified = new GregorianCalendar(2023, 5, 1);
		return item;
	}

	@Test
	public void cycleSendsChangesAppliesServerItemsAndKeepsState() throws Exception {
		// A fresh directory ensures no stored items from an earlier run exist.
		final File storage = Files.createTempDirectory("connector").toFile();
		TestConnector connector = new TestConnector();
		connector.repository.configuration = new ConnectorSessionTest.TestConfiguration() {
			public File getConnectorStorageDirectory() { return storage; }
			public SynchableItem getSynchableItemInstance(StoredItemType itemType) { return new Item(); }
		};
		Responder responder = new Responder();
		FakeServer server = new FakeServer("pw", responder);
		ConnectorConfiguration configuration = connector.repository.configuration;
		configuration.setServerAddress("127.0.0.1");
		configuration.setXCConnectPort(server.getPort());
		configuration.setCredentials("me@example.test", "pw");
		configuration.setConnectorVersion("3.3.011");
		connector.initialize();
		// S9 belongs to U1, the user's own entity, while S8 belongs to OTHER, which the user
		// information answer does not list, so only S9 is applied.
		responder.synchResults = "<TransferredItem ServerGuid=\"S9\" EntityGuid=\"U1\" Action=\"Modify\" Private=\"False\"><iCalendar><vcalendar><vevent>"
				+ "<summary>Board meeting</summary></vevent></vcalendar></iCalendar></TransferredItem>"
				+ "<TransferredItem ServerGuid=\"S8\" EntityGuid=\"OTHER\" Action=\"Modify\" Private=\"False\"><iCalendar/></TransferredItem>";
		// The folder key uses U1 and calendar, the entity and type the responder's membership
		// describes.
		Folder folder = new Folder(new BaseConnector.EntityFolderKey("U1", StoredItemType.calendar));
		connector.repository.folder = folder;
		folder.items.put("L1", localItem("L1", "Lunch"));
		folder.items.put("L2", localItem("L2", "Dentist"));
		connector.synchronize();

		assertTrue(responder.transferred.toString(), responder.transferred.contains("L1") && responder.transferred.contains("L2"));
		// S9 became the first created local item, N1, with its summary taken from the XML.
		assertEquals("Board meeting", ((Item) folder.items.get("N1")).summary);
		// Three items: L1, L2 and N1; S8 added nothing.
		assertEquals(3, folder.items.size());
		StoredItemManager manager = connector.repository.storedItemManager;
		// L1's stored item holds the server guid the responder made for it.
		assertEquals("S-L1", manager.getByLocalGuid(folder, "L1").getServerGuid());
		assertTrue("the created item's guid map was sent", manager.getByServerGuid(folder, "S9").getIsOnServer());
		assertTrue(connector.getSynchErrorList().isEmpty());
		// No error of any code or message reached the connector's interface.
		verify(connector.connectorInterface, never()).handleError(anyInt(), anyString());

		// The stored items were written; an unchanged repository sends nothing, a server delete removes the item.
		assertTrue(new File(storage, "stored-items/U1-calendar.xml").length() > 0);
		responder.transferred.clear();
		// Deletes S-L1, the server guid L1 was given in the first cycle.
		responder.synchResults = "<TransferredItem ServerGuid=\"S-L1\" EntityGuid=\"U1\" Action=\"Delete\" Private=\"False\"><iCalendar/></TransferredItem>";
		connector.synchronize();
		// L1, L2 and N1 are unchanged since the first cycle, so nothing is transferred.
		assertTrue(responder.transferred.toString(), responder.transferred.isEmpty());
		assertFalse(folder.items.containsKey("L1"));
		// The delete also removes L1's stored item, so the lookup returns null.
		assertEquals(null, manager.getByLocalGuid(folder, "L1"));
		// Closes the FakeServer's listening socket through its field.
		server.serverSocket.close();
	}
}
