/*
 * Holds a folder's display name, owning entity guid and item type, and turns the public item calls
 * into calls to the protected hooks a subclass implements. Create and update attach this folder to
 * the item before the hook runs, and getItem attaches it to whatever the hook returns, so hooks
 * and callers can read the item's folder. Delete, change listing and stored-item updates pass
 * straight through. Entity and type are fixed at construction; only the display name can change.
 */
package com.peltetix.server.connectors;

import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * The common part of the connectors' folders: the folder's name, entity and type, and the public
 * item methods, which set the item's folder and call the protected hooks of the subclass.
 */
public abstract class BaseFolder implements ItemFolder {

	private String displayName = null;

	private String entityGuid = null;

	private StoredItemType itemType = null;

	protected BaseFolder(String inDisplayName, String inEntityGuid, StoredItemType inItemType) {
		displayName = inDisplayName;
		entityGuid = inEntityGuid;
		itemType = inItemType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String inValue) {
		displayName = inValue;
	}

	public String getEntityGuid() {
		return entityGuid;
	}

	public StoredItemType getItemType() {
		return itemType;
	}

	/**
	 * Compares by identity, so types must be the shared StoredItemType constants, as the three
	 * checks below also assume.
	 */
	public boolean isType(StoredItemType inType) {
		return itemType == inType;
	}

	public boolean isCalendarFolder() {
		return itemType == StoredItemType.calendar;
	}

	public boolean isContactsFolder() {
		return itemType == StoredItemType.contacts;
	}

	public boolean isTasksFolder() {
		return itemType == StoredItemType.tasks;
	}

	public abstract boolean isAvailable();

	/**
	 * The folder is set before the hook so the subclass's create code already sees which folder
	 * the item belongs to.
	 */
	public void createItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		repositoryItem.setFolder(this);
		createFolderItem(repositoryItem, connectorSession);
	}

	public void updateItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		repositoryItem.setFolder(this);
		updateFolderItem(repositoryItem, connectorSession);
	}

	/**
	 * Only the guid arrives here, so there is no item to attach the folder to.
	 */
	public void deleteItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException {
		deleteFolderItem(localGuid, connectorSession);
	}

	/**
	 * A null from the hook means no such item and is returned as is; only a found item gets this
	 * folder set.
	 */
	public RepositoryItem getItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedItem) throws DataRepositoryException {
		RepositoryItem repositoryItem = getFolderItem(localGuid, connectorSession, storedItem);
		if (repositoryItem != null) {
			repositoryItem.setFolder(this);
		}
		return repositoryItem;
	}

	public void getChangedItems(Map storedItems, ConnectorSession connectorSession, Vector createdGuids,
			Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException {
		getChangedFolderItems(storedItems, connectorSession, createdGuids, updatedGuids, deletedGuids, rangeStartDate);
	}

	public void updateStoredItem(RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException {
		updateStoredFolderItem(repositoryItem, storedItem);
	}

	protected abstract void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException;

	protected abstract void updateFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException;

	protected abstract void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException;

	protected abstract RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedItem) throws DataRepositoryException;

	protected abstract void getChangedFolderItems(Map storedItems, ConnectorSession connectorSession, Vector createdGuids,
			Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException;

	protected abstract void updateStoredFolderItem(RepositoryItem repositoryItem, StoredItem storedItem) throws DataRepositoryException;

	/**
	 * Shows the display name, which is null if the folder was built with none.
	 */
	public String toString() {
		return displayName;
	}
}
