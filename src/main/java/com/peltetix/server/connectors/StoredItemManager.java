package com.peltetix.server.connectors;

import java.io.File;
import java.util.Map;

/**
 * Keeps the stored-items state of every folder so that a cycle sends only the changes.
 */
public interface StoredItemManager {

	/**
	 * @param storedItemDirectory the directory the state is kept in
	 */
	public void initialize(File storedItemDirectory) throws StoredItemManagerException;

	/**
	 * @return a copy of the folder's stored items, keyed by local guid
	 */
	public Map getStoredItemSnapshot(FolderKey folderKey) throws StoredItemManagerException;

	/**
	 * Two lookups in the same folder state, by either guid of the item.
	 */
	public StoredItem getByLocalGuid(FolderKey folderKey, String localGuid) throws StoredItemManagerException;

	public StoredItem getByServerGuid(FolderKey folderKey, String serverGuid) throws StoredItemManagerException;

	public void set(FolderKey folderKey, StoredItem storedItem) throws StoredItemManagerException;

	public void removeByLocalGuid(FolderKey folderKey, String localGuid) throws StoredItemManagerException;

	public void removeFolder(FolderKey folderKey) throws StoredItemManagerException;

	/**
	 * @return a new, empty stored item of the connector's kind
	 */
	public StoredItem getInstance(FolderKey folderKey);

	/**
	 * Writes pending changes and drops the copies held in memory.
	 */
	public void clearCache() throws StoredItemManagerException;
}
