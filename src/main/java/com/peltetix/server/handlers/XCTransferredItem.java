package com.peltetix.server.handlers;

import com.peltetix.security.SecuredItem;

import java.util.GregorianCalendar;

/**
 * <p>Common interface for transferable items such as calendar events,
 * contacts and tasks.</p>
 */
public interface XCTransferredItem extends SecuredItem {

    public abstract Long getItemID();
    public abstract void setItemID(Long itemID);

    public abstract void setCompanyID(Long companyID);

    public abstract Long getDeletedFlag();
    public abstract void setDeletedFlag(Long deletedFlag);
    
    public abstract String getGuid();
    public abstract void setGuid(String guid);
    
    public abstract Long getXCUserID();
    public abstract void setXCUserID(Long xcUserID);
    
    public abstract Long getItemCrc();
    public abstract void setItemCrc(Long itemCrc);
    
    public abstract Long getItemCrcVersion();
    public abstract void setItemCrcVersion(Long itemCrcVersion);
    
    /**
     * getModuleTypeCode is expected to give the same codes that the synch handler maps to
     * calendar, contacts and tasks.
     */
    public abstract String getTypeName();
    public abstract String getModuleTypeCode();
    
    public abstract GregorianCalendar getSystemModificationDate();
    public abstract void setSystemModificationDate(GregorianCalendar systemModificationDate);
    
    public abstract GregorianCalendar getClientModificationDate();
    public abstract void setClientModificationDate(GregorianCalendar clientModificationDate);
    
    public abstract Long getLastModifiedByUserID();
    public abstract void setLastModifiedByUserID(Long lastModifiedByUserID);
    
    public abstract Long getLastModifiedByClientInstanceID();
    public abstract void setLastModifiedByClientInstanceID(Long lastModifiedByClientInstanceID);
    
    public abstract Long getCreatedByUserID();
    public abstract void setCreatedByUserID(Long createdByUserID);

    public abstract Long getPrivateFlag();
    public abstract void setPrivateFlag(Long privateFlag);
    
    public abstract Long getMarkedPrivateByUserID();
    public abstract void setMarkedPrivateByUserID(Long markedPrivateByUserID);
    
    /**
     * A non-null repopulate date marks the item for resending; the synch handler sets it to the
     * current time when an item cannot be rendered for the client.
     */
    public abstract GregorianCalendar getRepopulateRequest();
    public abstract void setRepopulateRequest(GregorianCalendar repopulateRequest);
    
    public abstract void setWebVersion(Long webVersion);
    public Long getWebVersion();

    /**
     * Returns true if the transferred items is a contact,
     * false otherwise.
     */
    public boolean isContactItem();
    
    /**
     * Returns true if the transferred items is a calendar event,
     * false otherwise.
     */
    public boolean isCalendarItem();
    
    /**
     * Returns true if the transferred items is a task,
     * false otherwise.
     */
    public boolean isTaskItem();
    
    /**
     * Returns true if the transferred items is a journal entry,
     * false otherwise.
     */
    public boolean isJournalItem();
    
} // XCTransferredItem
