package com.peltetix.security;

/**
 * Administrative actions on entities (users, groups, the company) and their settings.  View
 * needs the Guest level (1) in the entity, Edit the Administrator level (10); a user may view
 * but not edit his own entity.
 */
public class SystemAction implements XCAction {

	public static SystemAction View = new SystemAction(true, 1);
	public static SystemAction Edit = new SystemAction(false, 10);

	private boolean ownerCanPerform;
	private int roleLevel;

	private SystemAction(boolean ownerCanPerform, int roleLevel) {
		this.ownerCanPerform = ownerCanPerform;
		this.roleLevel = roleLevel;
	}

	public boolean ownerCanPerform() {
		return ownerCanPerform;
	}

	public boolean entityMemberCanPerform(UserRole role, boolean createdByThisUser) {
		// createdByThisUser is not consulted. A Member (level 2) passes View (1) but not Edit
		// (10); a null role throws NullPointerException.
		return role.getAccessLevel().longValue() >= roleLevel;
	}

	public boolean companyAdminCanAlwaysPerform() {
		return true;
	}
}
