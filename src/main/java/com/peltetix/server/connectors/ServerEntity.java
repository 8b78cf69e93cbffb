package com.peltetix.server.connectors;

/**
 * A server entity (user, group or company) whose folders the logged-in user may synchronise, as
 * sent in the UserMembership elements of the server's UserInformationResult.
 */
public class ServerEntity {

	private String guid = null;

	private String displayName = null;

	private String calendarRole = null;

	private String contactsRole = null;

	private String tasksRole = null;

	public ServerEntity(String inGuid, String inDisplayName) {
		guid = inGuid;
		displayName = inDisplayName;
	}

	public String getGuid() {
		return guid;
	}

	/**
	 * @return the entity's name on the server (the user name or the group name)
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Package-private, so roles can be set only from within this package.
	 */
	void setRole(StoredItemType itemType, String role) {
		// An empty role counts as no role, so hasAccess is false for it, just as it is for null.
		if (role != null && role.length() == 0) {
			role = null;
		}
		// A type other than the three constants is ignored.
		if (itemType == StoredItemType.calendar) {
			calendarRole = role;
		} else if (itemType == StoredItemType.contacts) {
			contactsRole = role;
		} else if (itemType == StoredItemType.tasks) {
			tasksRole = role;
		}
	}

	/**
	 * @return the name of the user's role in the entity's module of this type, null for no access
	 */
	public String getRole(StoredItemType itemType) {
		if (itemType == StoredItemType.calendar) {
			return calendarRole;
		} else if (itemType == StoredItemType.contacts) {
			return contactsRole;
		} else if (itemType == StoredItemType.tasks) {
			return tasksRole;
		}
		// A null or unknown type has no role and so no access.
		return null;
	}

	public boolean hasAccess(StoredItemType itemType) {
		return getRole(itemType) != null;
	}
}
