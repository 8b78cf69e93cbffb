/*
 * Wraps a queued synchronization entry as a transferred item whose module is not fixed but taken
 * from its stored type code. The item ID points at the queued item rather than at this entry, and
 * the type code drives getModuleTypeCode, getTypeName and the per-module flags. The entry keeps no
 * CRC or web version.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_PENDING_SYNCH_ITEM;
import com.peltetix.security.AbstractSession;
import com.peltetix.server.handlers.XCTransferredItem;

/**
 * Stores information for a pending sync.
 */
public class XCPendingSynchItem
	extends XC_PENDING_SYNCH_ITEM 
	implements XCTransferredItem {

	public Long getCreatedByID() {
		return getCreatedByUserID();
	}   
	
	public Long getItemID() {
		return getXCItemID();
	}
	
	public void setItemID(Long inValue) {
		setXCItemID(inValue);
	}
		
	public Long getOwnerID() {
		return getXCUserID();
	}

	/**
	 * Maps the type code to a singular label, for example the tasks code gives "Task"; a null or
	 * unmatched code gives null.
	 */
	public String getTypeName() {
	
		if (getTypeCode() == null) {
			return null;
		}
		
		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CONTACTS)) {
			return "Contact";
		}

		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_TASKS)) {
			return "Task";
		}

		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CALENDAR)) {
			return "Calendar Event";
		}

		return null;
	}

	public String getModuleTypeCode() {
		return getTypeCode();
	}
	
	/**
	 * Unlike getTypeName, these flag checks require a non-null type code.
	 */
	public boolean isCalendarItem() {
		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CALENDAR)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isContactItem() {
		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CONTACTS)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isTaskItem() {
		if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_TASKS)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isJournalItem() {
		return false;
	}

	/**
	 * These getters always return null and the setters drop their argument.
	 */
	public Long getItemCrc() {
		return null;
	}

	public void setItemCrc(Long inValue) {
	}

	public Long getItemCrcVersion() {
		return null;
	}

	public void setItemCrcVersion(Long inItemCrcVersion) {
	}
	
	public Long getWebVersion() {
		return null;
	}
	
	public void setWebVersion(Long inValue) {
	}
}
