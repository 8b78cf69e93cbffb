package com.peltetix.model;

import com.peltetix.model.generated.XC_WEB_CONTACT;
import com.peltetix.server.web.XCWebItem;

/**
 * This is the business object class for the XC_WEB_CONTACT
 * database table.
 * 
 */

public class XCWebContact extends XC_WEB_CONTACT implements XCWebItem {
    
	/**
	 * Gets the primary key value for this object.
	 * 
	 * @return a long value for this object's primary key
	 */
	public Long getItemID() {
		// This key is the web copy's own; the linked contact's key is kept via the transferred
		// item ID.
		return this.getXCWebContactID();
	}

	/**
	 * Sets the primary key value for this object.
	 * 
	 * @param inValue a new value for this object's primary key
	 */
	public void setItemID(Long inValue) {
		this.setXCWebContactID(inValue);
	}
	
	/**
	 * Sets the company ID to which this item belongs.
	 * 
	 * @param inValue a new company ID value for this item
	 */
	public void setCompanyID(Long inValue) {
		this.setXCCompanyUserID(inValue);
	}
	
	/**
	 * Returns the ID of the company to which this object belongs.
	 * 
	 * @return a long value identifying the XCUser company to which this item belongs
	 */
	public Long getCompanyID() {
		return this.getXCCompanyUserID();
	}

	/**
	 * Sets the item ID for the transferred item to which this XCWebItem is 
	 * linked.
	 * 
	 * @param inValue the itemID value for the transferred XCItem
	 */
	public void setTransferredItemID(Long inValue) {
		// The link to the transferred item is stored in the XC_CONTACT_ID column.
		setXCContactID(inValue);
	}

	/**
	 * Returns the item ID for the transferred item to which this XCWebItem is 
	 * linked.
	 * 
	 * @return the itemID value for the transferred XCItem
	 */
	public Long getTransferredItemID() {
		return getXCContactID();
	}

	/**
	 * Returns the ID of the user who created this web item.
	 * 
	 * @return a user ID
	 */
	public Long getCreatedByID() {
		return getCreatedByUserID();
	}

	/**
	 * Returns the ID of the user who owns this item.
	 * 
	 * @return a user ID
	 */
	public Long getOwnerID() {
		return getXCUserID();
	}
}
