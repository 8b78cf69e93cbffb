package com.peltetix.server.connectors;

import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * A folder of the data repository that holds the items of one server entity and item type.
 */
public interface ItemFolder extends FolderKey {

	/**
	 * An ItemFolder is itself a FolderKey, so it can be passed wherever a DataRepository or
	 * StoredItemManager method asks for a key.
	 */
	public String getDisplayName();

	public boolean isType(StoredItemType itemType);

	public boolean isAvailable();

	/**
	 * Folder-level counterparts of the DataRepository item methods, which take a folder key
	 * instead.
	 */
	public void createItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException;

	public void updateItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException;

	public void deleteItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException;

	/**
	 * @return the item with the given local guid, or null if it is gone
	 */
	public RepositoryItem getItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedItem) throws DataRepositoryException;

	/**
	 * Fills the vectors with the local guids of the items created, updated and deleted since the
	 * stored items (local guid to StoredItem) were recorded.
	 */
	public void getChangedItems(Map storedItems, ConnectorSession connectorSession, Vector createdGuids,
			Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException;

	/**
	 * The folder-level counterpart of DataRepository.updateStoredItem.
	 */
	public void updateStoredItem(RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException;
}
