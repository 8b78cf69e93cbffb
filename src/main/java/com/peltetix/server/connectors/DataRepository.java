package com.peltetix.server.connectors;

import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * The data repository of a connector: the PIM application's folders and items as the
 * synchronisation cycle sees them.
 */
public interface DataRepository {

	/**
	 * shutdown is the counterpart of initialize.
	 */
	public void initialize() throws DataRepositoryException;

	public void shutdown() throws DataRepositoryException;

	public ConnectorConfiguration getConnectorConfiguration() throws DataRepositoryException;

	/**
	 * Keeps the configuration and stores it in the connector's storage directory.
	 */
	public void updateConnectorConfiguration(ConnectorConfiguration connectorConfiguration) throws DataRepositoryException;

	public StoredItemManager getStoredItemManager() throws DataRepositoryException, StoredItemManagerException;

	/**
	 * @param errorMessage receives the reason when the repository is not available
	 */
	public boolean isAvailable(StringBuffer errorMessage) throws DataRepositoryException, PersonalFolderNotFoundException;

	public boolean canHandleType(StoredItemType itemType);

	/**
	 * startingSynchronizationCycle and endingSynchronizationCycle mark the start and end of one
	 * cycle for the given session.
	 */
	public void startingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException;

	public void endingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException;

	/**
	 * The display name and the ServerEntity go with the key, so a created folder can be named
	 * after its entity.
	 */
	public boolean folderExists(FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException;

	public void createFolder(FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession) throws DataRepositoryException, PersonalFolderNotFoundException;

	/**
	 * Deletes the local folders whose key is not among the given folder keys any more.
	 */
	public void deleteExtraServerFolders(Vector folderKeys, ConnectorSession connectorSession) throws DataRepositoryException;

	/**
	 * Brings the stored item in line with the repository item, so that it holds the state the item
	 * was synchronised with.
	 */
	public void updateStoredItem(FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException;

	/**
	 * The three vectors are filled in place with local guids; storedItems maps local guid to
	 * StoredItem, as for ItemFolder.getChangedItems. The folder key selects the folder.
	 */
	public void getChangedItems(FolderKey folderKey, Map storedItems, ConnectorSession connectorSession, Vector createdGuids,
			Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException;

	public RepositoryItem getItem(String localGuid, FolderKey folderKey, ConnectorSession connectorSession, RepositoryItem storedItem) throws DataRepositoryException;

	public void createItem(RepositoryItem repositoryItem, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException;

	public void updateItem(RepositoryItem repositoryItem, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException;

	public void deleteItem(String localGuid, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException;

	/**
	 * @return true if item changes of this folder are saved once, by processDelayedItemUpdates
	 */
	public boolean usesDelayedItemUpdates(FolderKey folderKey);

	/**
	 * Saves the item changes held back for folders where usesDelayedItemUpdates returns true.
	 */
	public void processDelayedItemUpdates() throws DataRepositoryException;
}
