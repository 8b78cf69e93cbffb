package com.peltetix.model;

import com.peltetix.model.generated.XC_USER_SECURITY_PREFERENCES;
import com.peltetix.security.SecuredItem;

/**
 * This is the business object class for the XC_USER_SECURITY_PREFERENCES 
 * database table.
 * 
 */

public class XCUserSecurityPreferences extends XC_USER_SECURITY_PREFERENCES implements SecuredItem {
    
	/**
	 * Gets the value of the user who owns this item.
	 * 
	 * @return an user ID value for this item
	 */
	public Long getOwnerID() {
		// The owning user is the user the preferences belong to.
		return getXCUserID(); 
	}
	
	/**
	 * Settor for the value of the company to who the 
	 * user object belongs.
	 * 
	 * @param inValue a company ID value for this item
	 */ 
	public void setCompanyID(Long inValue) {
		setXCCompanyUserID(inValue); 
	}
	
	/**
	 * Gets the value of the company to who this item belongs.
	 * 
	 * @return a company ID value for this item
	 */
	public Long getCompanyID() {
		return getXCCompanyUserID(); 
	}

	/**
	 * Gets the value of the user who created this item.  The same 
	 * as the value for getOwnerID
	 * 
	 * @see getOwnerID
	 * @return an user ID value for this item
	 */
	public Long getCreatedByID() {
		// Creator and owner are the same column, so the two always match.
		return getXCUserID(); 
	}
}
