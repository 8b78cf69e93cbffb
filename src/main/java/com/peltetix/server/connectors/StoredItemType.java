package com.peltetix.server.connectors;

/**
 * The type-safe enumeration of the item types a connector synchronises. The names are the
 * server's module names (the Module attribute of a SynchRequest).
 */
public final class StoredItemType {

	public static final StoredItemType calendar = new StoredItemType("calendar");

	public static final StoredItemType contacts = new StoredItemType("contacts");

	public static final StoredItemType tasks = new StoredItemType("tasks");

	/**
	 * Every instance must be listed here, or getItemType cannot find it.
	 */
	private static final StoredItemType[] itemTypes = { calendar, contacts, tasks };

	private String name = null;

	/**
	 * The constructor is private, so the three constants are the only instances and == is enough
	 * to compare types.
	 */
	private StoredItemType(String inName) {
		name = inName;
	}

	/**
	 * @return the module name of this type
	 */
	public String getName() {
		return name;
	}

	/**
	 * Looks up an item type by its name, ignoring case.
	 * 
	 * @param inName the name of the type
	 * @return the item type, or null if the name is unknown
	 */
	public static StoredItemType getItemType(String inName) {
		// A null name ends the loop at once and yields null.
		for (int x = 0; inName != null && x < itemTypes.length; x++) {
			if (itemTypes[x].name.equalsIgnoreCase(inName)) {
				return itemTypes[x];
			}
		}
		return null;
	}

	public String toString() {
		return name;
	}
}
