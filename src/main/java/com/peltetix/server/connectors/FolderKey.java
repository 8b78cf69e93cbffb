package com.peltetix.server.connectors;

/**
 * Identifies a synchronised folder: the server entity it belongs to and the type of its items.
 */
public interface FolderKey {

	/**
	 * The guid of the ServerEntity that owns the folder.
	 */
	public String getEntityGuid();

	public StoredItemType getItemType();

	public boolean isCalendarFolder();

	public boolean isContactsFolder();

	public boolean isTasksFolder();
}
