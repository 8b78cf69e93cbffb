package com.peltetix.model;

import com.peltetix.model.generated.XC_TASK;
import com.peltetix.security.AbstractSession;
import com.peltetix.server.handlers.XCTransferredItem;

/**
 * This is the business object class for the XC_TASK database
 * table.
 * 
 */

public class XCTask extends XC_TASK implements XCTransferredItem {

	/**
	 * Gettor for the primary key for the object.  The item ID should
	 * match the database primary key for the item.
	 * 
	 * @return an item ID value
	 */
	public Long getItemID() {
		// The item ID is the task's own primary key, so setting one always sets the other.
		return this.getXCTaskID();
	}

	/**
	 * Settor for the primary key for the object.  If the object
	 * has more than one primary key this method will be undefined
	 * in the implementing class.
	 * 
	 * @param inValue an item ID value for this object
	 */
	public void setItemID(Long inValue) {
		this.setXCTaskID(inValue);
	}

	/**
	 * Gettor for the user who owns this item.
	 * 
	 * @return the owner's user ID
	 */
	public Long getOwnerID() {
		// Ownership comes from the XC_USER_ID column, which may differ from the creator returned
		// by getCreatedByID.
		return this.getXCUserID();
	}

	/**
	 * Gets the value of the company to whom the user object belongs.
	 * 
	 * @return a company ID value for this item
	 */
	public Long getCompanyID() {
		// The company is identified by a company-type user ID, not a separate company key.
		return this.getXCCompanyUserID();
	}

	/**
	 * Settor for the value of the company to who the 
	 * user object belongs.
	 * 
	 * @param inValue a company ID value for this item
	 */
	public void setCompanyID(Long inValue) {
		this.setXCCompanyUserID(inValue);
	}
	
	/**
	 * Gets the value of the user who created this item.
	 * 
	 * @return the ID of the user who created this item
	 */
	public Long getCreatedByID() {
		return this.getCreatedByUserID();
	}

	/**
	 * Gets the type code for the module to which this item belongs.
	 * 
	 * @return a String mapped to one of the AbstractSession module type codes
	 */
	public String getModuleTypeCode() {
		// Code should branch on this constant rather than on the display name from getTypeName.
		return AbstractSession.MODULE_TYPE_CODE_TASKS; 
	}

	/**
	 * Gets the user-friendly name for the item.  This string is displayed
	 * in the user interface and might change at any time w/o warning, so
	 * it should not be used programatically.  Use getModuleTypeCode for
	 * this purpose.
	 * 
	 * @return a string containing this items user friendly name
	 */
	public String getTypeName() {
		return "Tasks";
	}
	
	/** 
	 * Determines whether this item is a calendar item.
	 * 
	 * @return boolean true if it is a calendar item, otherwise false
	 */
	public boolean isCalendarItem() {
		return false;
	}

	/** 
	 * Determines whether this item is a contact item.
	 * 
	 * @return boolean true if it is a contact item, otherwise false
	 */
	public boolean isContactItem() {
		return false;
	}

	/** 
	 * Determines whether this item is a task item.
	 * 
	 * @return boolean true if it is a task item, otherwise false
	 */
	public boolean isTaskItem() {
		// Exactly one of the four type checks returns true for a task; keep them consistent if
		// another is added.
		return true;
	}

	/** 
	 * Determines whether this item is a journal item.
	 * 
	 * @return boolean true if it is a journal item, otherwise false
	 */
	public boolean isJournalItem() {
		return false;
	}
}
