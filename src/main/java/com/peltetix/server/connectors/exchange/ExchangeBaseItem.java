/*
 * Mutable item shared by the calendar, contact and task item classes. It holds the raw server XML
 * or string, the local and server GUIDs, the folder, the modification date, a privacy flag and two
 * checksums. Its stored item type, set at construction, drives the isCalendarItem, isContactItem
 * and isTaskItem tests, which the format converter uses to choose a parse or format path. The
 * distribution-list methods return empty defaults here and are replaced by the contact item.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.util.Calendar;
import java.util.Vector;

/**
 * Base item shared by all exchange item types.
 */
public class ExchangeBaseItem implements RepositoryItem, SynchableItem {

    private String actionType = null;
    /**
     * Tri-state flag; the format converter treats null the same as false.
     */
    private Boolean privateFlag = null;
    /**
     * Raw item XML exchanged with the server; the format converter parses it in one direction and
     * overwrites it in the other.
     */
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
     * Both checksums start at zero and change only through their setters.
     */
    private int itemCrc = 0;
    private int itemViewCrc = 0;

    public ExchangeBaseItem(StoredItemType inItemType) {
        itemType = inItemType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setEntityGuid(String inValue) {
        entityGuid = inValue;
    }

    public String getEntityGuid() {
        return entityGuid;
    }

    public String getServerGuid() {
        return serverGuid;
    }

    public void setServerGuid(String inValue) {
        serverGuid = inValue;
    }

    public String getItemString() {
        return itemString;
    }

    public String getItemXml() {
        return itemXml;
    }

    public void setSummary(String inValue) {
        itemSummary = inValue;
    }

    public String getSummary() {
        return itemSummary;
    }

    public Calendar getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Reflectively creates a fresh object of the runtime subclass through its public no-argument
     * constructor. Any failure yields null instead of an exception, including on this base class,
     * which has no such constructor.
     */
    public SynchableItem getNewInstance() {
        try {
            return (SynchableItem) getClass().newInstance();
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    public Boolean getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Boolean inValue) {
        privateFlag = inValue;
    }

    /**
     * Returns the item type.
     *
     * @return type of StoredItem
     */
    public StoredItemType getItemType() {
        return itemType;
    }

    public boolean isCalendarItem() {
        return itemType == StoredItemType.calendar;
    }

    public boolean isContactItem() {
        return itemType == StoredItemType.contacts;
    }

    public boolean isTaskItem() {
        return itemType == StoredItemType.tasks;
    }

    public void setItemType(StoredItemType itemType) {
        this.itemType = itemType;
    }

    public void setActionType(String inValue) {
        actionType = inValue;
    }

    public void setItemString(String inValue) {
        itemString = inValue;
    }

    public void setItemXml(String inValue) {
        itemXml = inValue;
    }

    public void setLastModifiedDate(Calendar calendar) {
        lastModifiedDate = calendar;
    }

    public void setFolder(ItemFolder inFolder) {
        folder = inFolder;
    }

    public ItemFolder getFolder() {
        return folder;
    }

    public String getLocalGuid() {
        return localGuid;
    }

    public void setLocalGuid(String inValue) {
        localGuid = inValue;
    }

    public void setItemCRC(int inValue) {
        itemCrc = inValue;
    }

    public int getItemCRC() {
        return itemCrc;
    }

    /**
     * Defaults for items that are not contacts; ExchangeContactItem overrides both from its vCard.
     */
    public Vector getDistributionListMembers() {
        return null;
    }
    
    public boolean isDistributionList() {
        return false;
    }

    public void setItemViewCRC(int inValue) {
        itemViewCrc = inValue;
    }

    public int getItemViewCRC() {
        return itemViewCrc;
    }
}
