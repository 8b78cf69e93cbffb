package com.peltetix.model;

import com.peltetix.model.generated.XC_WEB_CALENDAR_EVENT;
import com.peltetix.server.web.XCWebItem;

import java.util.Vector;

/**
 * Stores specific information for a web calendar event.
 */
public class XCWebCalendarEvent
	extends XC_WEB_CALENDAR_EVENT
	implements XCWebItem {

	// holds the list of modified instances that can be set and gotten from the object
  private Vector modifiedInstanceList = null;
	
	/**
	 * The item ID is the web row's own key, while the transferred ID links to the calendar event
	 * it mirrors.
	 */
	public Long getItemID() {
		return getXCWebCalendarEventID();
	}
	
	public void setItemID(Long inValue) {
		setXCWebCalendarEventID(inValue);
	}
	
	public void setTransferredItemID(Long inValue) {
		setXCCalendarEventID(inValue);
	}

	public Long getTransferredItemID() {
		return getXCCalendarEventID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}
	
  public void setModifiedInstanceList(Vector inList) {
  	modifiedInstanceList = inList;
  }

  public Vector getModifiedInstanceList() {
  	return modifiedInstanceList;
  }

}
