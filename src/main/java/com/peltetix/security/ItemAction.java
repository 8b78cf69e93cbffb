package com.peltetix.security;

/**
 * Actions on items (calendar events, contacts, tasks, vault files).  A member may act when the
 * access level of the role is at least the level needed for items the member created, or for
 * items others created.  Levels: Guest 1, Member 2, Administrator 10.
 */
public class ItemAction implements XCAction {

	public static ItemAction View = new ItemAction(true, 1, 1);
	public static ItemAction Insert = new ItemAction(true, 2, 2);
	public static ItemAction Edit = new ItemAction(true, 2, 2);
	public static ItemAction Delete = new ItemAction(true, 2, 2);

	private boolean ownerCanPerform;
	private int createdRoleLevel;
	private int otherCreatedRoleLevel;

	/**
	 * The arguments are the owner flag, the level for the member's own items, then the level for
	 * others' items.
	 */
	protected ItemAction(boolean ownerCanPerform, int createdRoleLevel, int otherCreatedRoleLevel) {
		this.ownerCanPerform = ownerCanPerform;
		this.createdRoleLevel = createdRoleLevel;
		this.otherCreatedRoleLevel = otherCreatedRoleLevel;
	}

	public boolean ownerCanPerform() {
		return ownerCanPerform;
	}

	public boolean entityMemberCanPerform(UserRole role, boolean createdByThisUser) {
		// Both thresholds are equal for all four actions here, so a Guest (1) may only View, while
		// a Member (2) may Insert, Edit or Delete anyone's items.
		long level = createdByThisUser ? createdRoleLevel : otherCreatedRoleLevel;
		return role.getAccessLevel().longValue() >= level;
	}

	public boolean companyAdminCanAlwaysPerform() {
		return true;
	}
}
