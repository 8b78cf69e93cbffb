package com.peltetix.server.connectors.outlook;

import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.util.Calendar;
import java.util.Vector;

/**
 * Plain holder for one synchronised item. The stored item type decides which of the
 * isCalendarItem, isContactItem and isTaskItem checks is true; at most one can be.
 */
public class DataItem implements RepositoryItem, SynchableItem {
    private String actionType = null;
    private Boolean privateFlag = null;
    private String itemXml = null;
    private String itemString = null;
    private String serverGuid = null;
    private String localGuid = null;
    private Calendar lastModifiedDate = null;
    private ItemFolder folder = null;
    private StoredItemType itemType = null;
    private String itemSummary = null;
    private String entityGuid = null;
    /**
     * Zero until setItemCRC is called, so zero cannot be told apart from an unset checksum.
     */
    private int itemCrc = 0;

    /**
     * The item type may be null, in which case all three type checks return false.
     */
    public DataItem(StoredItemType inItemType) {
        itemType = inItemType;
    }

    /**
     * @param inValue Sets the actionType field
     */
    public void setActionType(String inValue) {
        actionType = inValue;
    }

    /**
     * @return Returns the actionType field.
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * @param inValue Sets the entityGuid field
     */
    public void setEntityGuid(String inValue) {
        this.entityGuid = inValue;
    }

    /**
     * @return Returns the entityGuid field.
     */
    public String getEntityGuid() {
        return entityGuid;
    }

    /**
     * @return Returns the serverGuid field.
     */
    public String getServerGuid() {
        return serverGuid;
    }

    /**
     * @param inValue Sets the serverGuid field
     */
    public void setServerGuid(String inValue) {
        serverGuid = inValue;
    }

    /**
     * @param inValue Sets the itemString field
     */
    public void setItemString(String inValue) {
        itemString = inValue;
    }

    /**
     * @return Returns the itemString field.
     */
    public String getItemString() {
        return itemString;
    }

    /**
     * @param inValue Sets the itemXml field
     */
    public void setItemXml(String inValue) {
        itemXml = inValue;
    }

    /**
     * @return Returns the itemXml field.
     */
    public String getItemXml() {
        return itemXml;
    }

    /**
     * @param inValue Sets the summary field.
     */
    public void setSummary(String inValue) {
        itemSummary = inValue;
    }

    /** 
     * @return Returns the summary field.
     */
    public String getSummary() {
        return itemSummary;
    }

    /**
     * @param calendar Sets the lastModifiedDate field
     */
    public void setLastModifiedDate(Calendar calendar) {
        lastModifiedDate = calendar;
    }

    /**
     * @return Returns the lastModifiedDate field.
     */
    public Calendar getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param inFolder Sets the folder field
     */
    public void setFolder(ItemFolder inFolder) {
        folder = inFolder;
    }

    /**
     * @return Returns the folder field.
     */
    public ItemFolder getFolder() {
        return folder;
    }

    /**
     * @return Returns the client guid.
     */
    public String getLocalGuid() {
        return localGuid;
    }

    /**
     * @param inValue Sets the client guid.
     */
    public void setLocalGuid(String inValue) {
        localGuid = inValue;
    }

    /**
     * @param inValue Sets the itemCRC field
     */
    public void setItemCRC(int inValue) {
        itemCrc = inValue;
    }

    /**
     * @return Returns the itemCrc field.
     */
    public int getItemCRC() {
        return itemCrc;
    }

    /** 
     * @return always returns false
     */
    public boolean isDistributionList() {
        return false;
    }

    /**
     * @return always returns null
     */
    public Vector getDistributionListMembers() {
        return null;
    }

    /**
     * A Boolean rather than a boolean, so null can mean the flag was never set.
     */
    public void setPrivateFlag(Boolean inValue) {
        privateFlag = inValue;
    }

    public Boolean getPrivateFlag() {
        return privateFlag;
    }

    /**
     * @return true if the entity is a calendar item.
     */
    public boolean isCalendarItem() {
        // Identity comparison works because StoredItemType values are compared as shared
        // constants.
        return itemType == StoredItemType.calendar;
    }

    /**
     * @return true if the entity is a contact item.
     */
    public boolean isContactItem() {
        return itemType == StoredItemType.contacts;
    }

    /**
     * @return true if the entity is a task item.
     */
    public boolean isTaskItem() {
        return itemType == StoredItemType.tasks;
    }

    /**
     * @param itemType The itemType to set.
     */
    public void setItemType(final StoredItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * @return a new instance of this class, or null if it cannot be created.
     */
    public SynchableItem getNewInstance() {
        try {
            if (getClass() == DataItem.class) {
                return new DataItem(itemType);
            }
            return (SynchableItem)getClass().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
