package com.peltetix.security;

/**
 * An action on a SecuredItem whose permission AbstractSession.hasPermission decides.
 */
public interface XCAction {

	/**
	 * Returns true if the owner of an item may perform this action on it.
	 */
	public boolean ownerCanPerform();

	/**
	 * Returns true if a member of the item's owner entity with the given role may perform this
	 * action; createdByThisUser tells whether the member created the item.
	 */
	public boolean entityMemberCanPerform(UserRole role, boolean createdByThisUser);

	/**
	 * Returns true if a company administrator may always perform this action.
	 */
	public boolean companyAdminCanAlwaysPerform();

}
