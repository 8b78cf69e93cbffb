/*
 * Adapts a stored addressbook contact to the secured and transferred item interfaces, so generic
 * code can read its ID, owner and creator and see that it belongs to the contacts module.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONTACT;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.SecuredItem;
import com.peltetix.server.handlers.XCTransferredItem;

/**
 * Stores specific information for a contact in an addressbook.
 */
public class XCContact
	extends XC_CONTACT
	implements SecuredItem, XCTransferredItem {

	public Long getItemID() {
		return getXCContactID();
	}
	
	/**
	 * Writes the contact's own key, so a following getItemID returns this same value.
	 */
	public void setItemID(Long inValue) {
		setXCContactID(inValue);
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	public String getModuleTypeCode() {
		return AbstractSession.MODULE_TYPE_CODE_CONTACTS;
	}
	
	public String getTypeName() {
		return "Contacts";
	}
	
	public boolean isCalendarItem() { 
		return false;
	}
	
	public boolean isContactItem() {
		return true;
	}
	
	public boolean isJournalItem() {
		return false;
	}
	
	public boolean isTaskItem() {
		return false;
	}

}
