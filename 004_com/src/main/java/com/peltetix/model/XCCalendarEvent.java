/*
 * Adapts a stored calendar event to the secured and transferred item interfaces, so generic code
 * can read its ID, owner and creator and see that it belongs to the calendar module.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CALENDAR_EVENT;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.SecuredItem;
import com.peltetix.server.handlers.XCTransferredItem;

/**
 * Stores specific information for a calendar event.
 */
public class XCCalendarEvent
	extends XC_CALENDAR_EVENT
	implements SecuredItem, XCTransferredItem {

	public Long getItemID() {
		return getXCCalendarEventID();
	}
	
	/**
	 * Writes the event's own key, so a following getItemID returns this same value.
	 */
	public void setItemID(Long inValue) {
		setXCCalendarEventID(inValue);
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	public String getModuleTypeCode() {
		return AbstractSession.MODULE_TYPE_CODE_CALENDAR;
	}
	
	public String getTypeName() {
		return "Calendar";
	}
	
	public boolean isCalendarItem() { 
		return true;
	}
	
	public boolean isContactItem() {
		return false;
	}
	
	public boolean isJournalItem() {
		return false;
	}
	
	public boolean isTaskItem() {
		return false;
	}

}
