package com.peltetix.model;

import com.peltetix.model.generated.XC_WEB_CALENDAR_EVENT;
import com.peltetix.server.web.XCWebItem;

import java.util.Vector;

/**
 * This is the business object class for the XC_WEB_CALENDAR_EVENT 
 * database table.
 * 
 */

public class XCWebCalendarEvent extends XC_WEB_CALENDAR_EVENT implements XCWebItem {
    
	/**
	 * Stays null until set; callers must not assume an empty list.
	 */
	private Vector modifiedInstanceList = null;
	
	/**
	 * Gets the primary key value for this object.
	 * 
	 * @return a long value for this object's primary key
	 */
	public Long getItemID() {
		// The web item's key is separate from the calendar event it links to, held by the
		// transferred item ID.
		return this.getXCWebCalendarEventID();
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
	 * Sets the primary key value for this object.
	 * 
	 * @param inValue a new value for this object's primary key
	 */
	public void setItemID(Long inValue) {
		this.setXCWebCalendarEventID(inValue);
	}

	
	/**
	 * Sets the item ID for the transferred item to which this XCWebItem is 
	 * linked.
	 * 
	 * @param inValue the itemID value for the transferred XCItem
	 */
	public void setTransferredItemID(Long inValue) {
		// The link to the transferred item is stored in the XC_CALENDAR_EVENT_ID column.
		setXCCalendarEventID(inValue);
	}
	
	/**
	 * Returns the item ID for the transferred item to which this XCWebItem is 
	 * linked.
	 * 
	 * @return the itemID value for the transferred XCItem
	 */
	public Long getTransferredItemID() {
		return getXCCalendarEventID();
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

	/**
	 * Sets the list of modified recurring event instances for this calendar event.  If no 
	 * modfications have been made to an instance then there will only be an entry for the 
	 * the date of the instance and all other fields will be null.
	 * 
	 * @param inList a Vector containing entries of type ModifiedInstanceDataObject
	 */
	public void setModifiedInstanceList(Vector inList) {
		
		// The list is stored by reference, so later changes by the caller show up here.
		modifiedInstanceList = inList;
	}

	/**
	 * Gets the list of modified recurring event instances for this calendar event.  If no 
	 * modfications have been made to an instance then there will only be an entry for the 
	 * the date of the instance and all other fields will be null.
	 * 
	 * @return a Vector containing entries of type ModifiedInstanceDataObject
	 */
	public Vector getModifiedInstanceList() {
		
		return modifiedInstanceList;
	}
}
