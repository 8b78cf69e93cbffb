/*
 * Exposes a user's security preferences as a secured item whose owner and creator are both read
 * from its user ID.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_USER_SECURITY_PREFERENCES;
import com.peltetix.security.SecuredItem;

/**
 * Stores security preferences for a user.
 */
public class XCUserSecurityPreferences
	extends XC_USER_SECURITY_PREFERENCES 
	implements SecuredItem {

	public Long getOwnerID() {
		return this.getXCUserID();
	}
	
	public Long getCreatedByID() {
		return this.getXCUserID();
	}

	
}
