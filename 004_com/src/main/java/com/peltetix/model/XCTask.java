/*
 * Adapts a stored task to the transferred item interface, so generic code can read its ID, owner
 * and creator and see that it belongs to the tasks module.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_TASK;
import com.peltetix.security.AbstractSession;
import com.peltetix.server.handlers.XCTransferredItem;

/**
 * Stores specific information for a task.
 */
public class XCTask
	extends XC_TASK 
	implements XCTransferredItem {

	/** This object deals with only tasks */
	
	public Long getItemID() {
		return getXCTaskID();
	}
	
	public void setItemID(Long inValue) {
		setXCTaskID(inValue);
	}
	
	public Long getOwnerID() {
		return getXCUserID();
	}

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}
	
	/**
	 * The module code and the "Tasks" label are constants, whatever the record holds.
	 */
	public String getModuleTypeCode() {
		return AbstractSession.MODULE_TYPE_CODE_TASKS;
	}
	
	public String getTypeName() {
		return "Tasks";
	}
	
	public boolean isCalendarItem() { 
		return false;
	}
	
	public boolean isContactItem() {
		return false;
	}
	
	public boolean isJournalItem() {
		return false;
	}

	public boolean isTaskItem() {
		return true;
	}
	

}
