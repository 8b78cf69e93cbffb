/*
 * Keeps, per folder, a map from local guid to stored item, loaded lazily from one file per entity
 * and item type and written back only for folders marked changed. Reads and edits work on the
 * in-memory maps; clearCache writes each changed folder's file in full and drops all maps, so the
 * next access reads the files again. initialize must run first, since every file is resolved
 * against the directory it sets.
 */
package com.peltetix.server.connectors;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps the stored items of each folder in one xml file (a StoredItems element holding one
 * StoredItem element per item) in the stored-items directory. Subclasses say which StoredItem
 * class the connector uses.
 */
public abstract class BaseStoredItemManager implements StoredItemManager {

	private static Logger logger = Logger.getLogger(BaseStoredItemManager.class.getName());

	private File storedItemDirectory = null;

	/** folder file name to Map (local guid to StoredItem) */
	private Map folderCache = new HashMap();

	/** folder file names whose items changed since they were written */
	private Set changedFolders = new HashSet();

	public BaseStoredItemManager() {
	}

	public abstract StoredItem getInstance(FolderKey folderKey);

	public void initialize(File inStoredItemDirectory) throws StoredItemManagerException {
		if (!inStoredItemDirectory.isDirectory() && !inStoredItemDirectory.mkdirs()) {
			throw new StoredItemManagerException("Could not create the stored item directory: " + inStoredItemDirectory.getPath());
		}
		storedItemDirectory = inStoredItemDirectory;
	}

	/**
	 * For example, entity guid abc with a type whose getName returns tasks gives abc-tasks.xml, so
	 * each entity has at most one file per item type.
	 */
	private String getFolderFileName(FolderKey folderKey) {
		return folderKey.getEntityGuid() + "-" + folderKey.getItemType().getName() + ".xml";
	}

	/**
	 * Returns the folder's items, reading its file the first time.
	 */
	private synchronized Map getFolderItems(FolderKey folderKey) throws StoredItemManagerException {
		String fileName = getFolderFileName(folderKey);
		Map items = (Map) folderCache.get(fileName);
		if (items == null) {
			items = new HashMap();
			File folderFile = new File(storedItemDirectory, fileName);
			// A missing or empty file yields an empty map that is still cached, so the disk is not
			// checked again. If two StoredItem elements share a local guid, the later one replaces
			// the earlier.
			if (folderFile.exists() && folderFile.length() > 0) {
				try {
					Reader reader = new FileReader(folderFile);
					SimpleNode rootNode = new DomParser().parse(reader);
					reader.close();
					Vector itemNodes = new Vector();
					rootNode.getChildNodeListByName("StoredItem", itemNodes);
					for (int x = 0; x < itemNodes.size(); x++) {
						StoredItem storedItem = getInstance(folderKey);
						storedItem.populateFromXmlNode((SimpleNode) itemNodes.elementAt(x));
						items.put(storedItem.getLocalGuid(), storedItem);
					}
				} catch (Exception e) {
					// A read or parse failure aborts before the map is cached, so the next call
					// tries the file again.
					throw new StoredItemManagerException("Could not read the stored items from: " + folderFile.getPath(), e);
				}
			}
			folderCache.put(fileName, items);
		}
		return items;
	}

	public synchronized Map getStoredItemSnapshot(FolderKey folderKey) throws StoredItemManagerException {
		// A copy of the map, so callers can iterate while items are set or removed; the StoredItem
		// objects themselves are shared with the cache.
		return new HashMap(getFolderItems(folderKey));
	}

	public synchronized StoredItem getByLocalGuid(FolderKey folderKey, String localGuid) throws StoredItemManagerException {
		return (StoredItem) getFolderItems(folderKey).get(localGuid);
	}

	/**
	 * A linear scan; a null server guid never matches, and if several items share a server guid,
	 * which one is returned follows the map's unspecified order.
	 */
	public synchronized StoredItem getByServerGuid(FolderKey folderKey, String serverGuid) throws StoredItemManagerException {
		Iterator itemIterator = getFolderItems(folderKey).values().iterator();
		while (itemIterator.hasNext()) {
			StoredItem storedItem = (StoredItem) itemIterator.next();
			if (serverGuid != null && serverGuid.equals(storedItem.getServerGuid())) {
				return storedItem;
			}
		}
		return null;
	}

	public synchronized void set(FolderKey folderKey, StoredItem storedItem) throws StoredItemManagerException {
		getFolderItems(folderKey).put(storedItem.getLocalGuid(), storedItem);
		changedFolders.add(getFolderFileName(folderKey));
	}

	public synchronized void removeByLocalGuid(FolderKey folderKey, String localGuid) throws StoredItemManagerException {
		// Only a real removal marks the folder changed, so removing an unknown guid causes no
		// rewrite.
		if (getFolderItems(folderKey).remove(localGuid) != null) {
			changedFolders.add(getFolderFileName(folderKey));
		}
	}

	public synchronized void removeFolder(FolderKey folderKey) throws StoredItemManagerException {
		String fileName = getFolderFileName(folderKey);
		// Pending changes are dropped along with the file, so a later clearCache does not recreate
		// it.
		folderCache.remove(fileName);
		changedFolders.remove(fileName);
		File folderFile = new File(storedItemDirectory, fileName);
		if (folderFile.exists() && !folderFile.delete()) {
			throw new StoredItemManagerException("Could not delete the stored items file: " + folderFile.getPath());
		}
	}

	public synchronized void clearCache() throws StoredItemManagerException {
		Iterator fileIterator = changedFolders.iterator();
		while (fileIterator.hasNext()) {
			String fileName = (String) fileIterator.next();
			File folderFile = new File(storedItemDirectory, fileName);
			try {
				// Each changed folder's file is overwritten from its cached map. If a write fails,
				// the exception leaves the cache and changed set as they were, so unwritten
				// folders keep their pending changes.
				Writer writer = new FileWriter(folderFile);
				writer.write("<StoredItems>\n");
				Iterator itemIterator = ((Map) folderCache.get(fileName)).values().iterator();
				while (itemIterator.hasNext()) {
					writer.write(((StoredItem) itemIterator.next()).toXmlString());
				}
				writer.write("</StoredItems>\n");
				writer.close();
			} catch (Exception e) {
				throw new StoredItemManagerException("Could not write the stored items to: " + folderFile.getPath(), e);
			}
			logger.debug("Wrote the stored items file: " + folderFile.getPath());
		}
		changedFolders.clear();
		folderCache.clear();
	}
}
