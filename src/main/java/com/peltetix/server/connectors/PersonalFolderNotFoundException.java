package com.peltetix.server.connectors;

/**
 * Thrown when the personal folder chosen for an item type can not be found in the repository.
 */
public class PersonalFolderNotFoundException extends DataRepositoryException {

	/**
	 * Stays null when the one-argument constructor is used, and getItemType then returns null.
	 */
	private StoredItemType itemType = null;

	public PersonalFolderNotFoundException(String message) {
		super(message);
	}

	public PersonalFolderNotFoundException(String message, StoredItemType inItemType) {
		super(message);
		itemType = inItemType;
	}

	/**
	 * @return the type of the personal folder that is missing, or null if not known
	 */
	public StoredItemType getItemType() {
		return itemType;
	}
}
