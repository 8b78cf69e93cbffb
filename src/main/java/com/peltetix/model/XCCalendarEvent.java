/*
 * Adapts the generated calendar event record to the secured and transferred item interfaces. It
 * maps the item, owner, company and creator IDs onto its own columns and reports a fixed calendar
 * module code and type flags.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CALENDAR_EVENT;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.SecuredItem;
import com.peltetix.server.handlers.XCTransferredItem;

public class XCCalendarEvent extends XC_CALENDAR_EVENT
     implements SecuredItem, XCTransferredItem
{

    public XCCalendarEvent() {
    }

    public Long getItemID() {
        return getXCCalendarEventID();
    }

    public void setItemID(Long inValue) {
        setXCCalendarEventID(inValue);
    }

    public Long getOwnerID() {
        return getXCUserID();
    }

    /**
     * Company ID reads the company-user column; setCompanyID writes that same column.
     */
    public Long getCompanyID() {
        return getXCCompanyUserID();
    }

    public void setCompanyID(Long inID) {
        setXCCompanyUserID(inID);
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

    /**
     * Only the calendar flag is true; the other three always return false.
     */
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
