/*
 * Adapts the generated contact record to the secured and transferred item interfaces. It maps the
 * item, owner, company and creator IDs onto contact columns and reports the contacts module code.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONTACT;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.SecuredItem;
import com.peltetix.server.handlers.XCTransferredItem;

public class XCContact extends XC_CONTACT
     implements SecuredItem, XCTransferredItem
{

    public XCContact() {
    }

    public Long getItemID() {
        return getXCContactID();
    }

    public void setItemID(Long inValue) {
        setXCContactID(inValue);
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
      return AbstractSession.MODULE_TYPE_CODE_CONTACTS;
    }

    public String getTypeName() {
      return "Contacts";
    }

    public boolean isCalendarItem() {
      return false;
    }

    /**
     * Only the contact flag returns true.
     */
    public boolean isContactItem() {
      return true;
    }

    public boolean isJournalItem() {
      return false;
    }

    public boolean isTaskItem() {
      return false;
    }

}
