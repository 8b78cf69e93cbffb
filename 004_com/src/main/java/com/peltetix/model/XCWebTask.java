/*
 * Adapts a web-side task to the web item interface, with separate IDs for itself and its linked
 * task.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_WEB_TASK;
import com.peltetix.server.web.XCWebItem;

/**
 * Stores specific information for a web tasks
 */
public class XCWebTask
	extends XC_WEB_TASK
	implements XCWebItem {

	public Long getItemID() {
		return getXCWebTaskID();
	}
	
	public void setItemID(Long inValue) {
		setXCWebTaskID(inValue);
	}
	
	/**
	 * The transferred ID is the linked task's key, not this web record's own ID.
	 */
	public void setTransferredItemID(Long inValue) {
		setXCTaskID(inValue);
	}

	public Long getTransferredItemID() {
		return getXCTaskID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}
}
