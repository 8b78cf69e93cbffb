/*
 * Represents a queued synchronization item of any module type, mapping the transferred-item ID
 * accessors onto its own columns. The type name and kind flags are derived from the stored type
 * code. Contacts, tasks and calendar events are recognized, journal items never are, and the CRC
 * and web version members keep no state.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_PENDING_SYNCH_ITEM;
import com.peltetix.security.AbstractSession;
import com.peltetix.server.handlers.XCTransferredItem;

public class XCPendingSynchItem
    extends XC_PENDING_SYNCH_ITEM
     implements XCTransferredItem
{

    public XCPendingSynchItem()
    {
    }

    public Long getCompanyID()
    {
        return getXCCompanyUserID();
    }

    public void setCompanyID(Long inValue)
    {
        setXCCompanyUserID(inValue);
    }

    public Long getCreatedByID()
    {
        return getCreatedByUserID();
    }

    public Long getItemID()
    {
        // Item ID reads the XCItemID column, and setItemID writes it.
        return getXCItemID();
    }

    public void setItemID(Long inValue)
    {
        setXCItemID(inValue);
    }

    public Long getOwnerID()
    {
        return getXCUserID();
    }


    public String getTypeName()
    {

        // A null type code gives a null name instead of throwing.
        if (getTypeCode() == null) {
            return null;
        }

        // Names are singular: the contacts code gives "Contact", while XCContact itself reports
        // "Contacts". Any unrecognized code falls through to null.
        if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CONTACTS)) {
            return "Contact";
        } else if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_TASKS)) {
            return "Task";
        } else if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CALENDAR)) {
            return "Calendar Event";
        }

        return null;


    }

    public String getModuleTypeCode() {
        return getTypeCode();
    }

    public boolean isCalendarItem() {

        // Unlike getTypeName, this check and the two below call equals on the type code directly,
        // so the type code must be set first.
        if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CALENDAR)) {
            return true;
        }

        return false;

    }

    public boolean isContactItem() {

        if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_CONTACTS)) {
            return true;
        }

        return false;

    }

    public boolean isTaskItem() {

        if (getTypeCode().equals(AbstractSession.MODULE_TYPE_CODE_TASKS)) {
            return true;
        }

        return false;

    }

    public boolean isJournalItem() {
        return false;
    }

    /**
     * CRC and web version are not stored: the getters return null and the setters discard the
     * value.
     */
    public Long getItemCrc() {
        return null;
    }

    public void setItemCrc(Long inValue) {

    }

    public Long getItemCrcVersion() {
        return null;
    }

    public void setItemCrcVersion(Long inValue) {

    }

    public Long getWebVersion() {
        return null;
    }

    public void setWebVersion(Long inValue) {

    }

}
