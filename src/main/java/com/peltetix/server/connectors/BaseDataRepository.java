/*
 * Implements the repository's item operations by delegation: each item method looks up the folder
 * for the key through the subclass's getFolder, fails if there is none, and passes the remaining
 * arguments to that folder. The delayed-update and synchronisation-cycle methods do nothing here,
 * so a subclass only has to supply folder lookup unless it overrides them.
 */
package com.peltetix.server.connectors;

import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * A data repository whose item work is done by its folders: the item methods find the folder
 * of the key and hand the call to it.
 */
public abstract class BaseDataRepository implements DataRepository {

	protected BaseDataRepository() {
	}

	/**
	 * @return the folder of the key, or null if there is none
	 */
	protected abstract ItemFolder getFolder(FolderKey folderKey) throws DataRepositoryException;

	/**
	 * Turns a missing folder into a DataRepositoryException naming the item type and entity, so
	 * every delegating method below fails the same way instead of calling into null.
	 */
	private ItemFolder getExistingFolder(FolderKey folderKey) throws DataRepositoryException {
		ItemFolder folder = getFolder(folderKey);
		if (folder == null) {
			throw new DataRepositoryException("There is no " + folderKey.getItemType().getName() + " folder for the entity: " + folderKey.getEntityGuid());
		}
		return folder;
	}

	public void getChangedItems(FolderKey folderKey, Map storedItems, ConnectorSession connectorSession, Vector createdGuids,
			Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException {
		getExistingFolder(folderKey).getChangedItems(storedItems, connectorSession, createdGuids, updatedGuids, deletedGuids, rangeStartDate);
	}

	public RepositoryItem getItem(String localGuid, FolderKey folderKey, ConnectorSession connectorSession, RepositoryItem storedItem) throws DataRepositoryException {
		return getExistingFolder(folderKey).getItem(localGuid, connectorSession, storedItem);
	}

	public void createItem(RepositoryItem repositoryItem, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException {
		getExistingFolder(folderKey).createItem(repositoryItem, connectorSession);
	}

	public void updateItem(RepositoryItem repositoryItem, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException {
		getExistingFolder(folderKey).updateItem(repositoryItem, connectorSession);
	}

	public void deleteItem(String localGuid, FolderKey folderKey, ConnectorSession connectorSession) throws DataRepositoryException {
		getExistingFolder(folderKey).deleteItem(localGuid, connectorSession);
	}

	/**
	 * No folder key uses delayed updates here, which matches processDelayedItemUpdates having
	 * nothing to process; a subclass overriding one should override both.
	 */
	public boolean usesDelayedItemUpdates(FolderKey folderKey) {
		return false;
	}

	public void processDelayedItemUpdates() throws DataRepositoryException {
	}

	/**
	 * Empty hooks around a synchronisation cycle; subclasses that need setup or teardown for each
	 * cycle override them.
	 */
	public void startingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException {
	}

	public void endingSynchronizationCycle(ConnectorSession connectorSession) throws ConnectorException {
	}
}
