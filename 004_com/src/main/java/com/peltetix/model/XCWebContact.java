/*
 * Adapts a web-side contact to the web item interface, with separate IDs for itself and its linked
 * contact.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_WEB_CONTACT;
import com.peltetix.server.web.XCWebItem;

/**
 * Stores specific information for a web contact.
 */
public class XCWebContact
	extends XC_WEB_CONTACT
	implements XCWebItem {

	public Long getItemID() {
		return getXCWebContactID();
	}
	
	public void setItemID(Long inValue) {
		setXCWebContactID(inValue);
	}
	
	/**
	 * The transferred ID is the linked contact's key, not this web record's own ID.
	 */
	public void setTransferredItemID(Long inValue) {
		setXCContactID(inValue);
	}

	public Long getTransferredItemID() {
		return getXCContactID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}
}
