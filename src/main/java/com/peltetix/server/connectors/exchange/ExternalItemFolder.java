/*
 * Contract for a remote folder of one stored item type. It covers identity and naming, item
 * create, update, delete and fetch, change detection since a sync date, and an availability check.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

public interface ExternalItemFolder extends FolderKey{

    public String getDisplayName();

    public void setDisplayName(String displayName);

    public String getEntityGuid();

    public boolean isType(StoredItemType inType);

    public StoredItemType getItemType();

    public void createItem(RepositoryItem item) throws DataRepositoryException;

    public void updateItem(RepositoryItem item) throws DataRepositoryException;

    public void deleteItem(String itemGuid) throws DataRepositoryException;

    public RepositoryItem getItem(String extID, RepositoryItem abstractItem) throws DataRepositoryException;

    public void updateStoredItem(RepositoryItem abstractItem, StoredItem storedItem) throws DataRepositoryException;

    /**
     * Returns nothing, so changes can only be reported through its arguments, relative to
     * lastSyncDate: the map of stored local items and the vectors for new, updated and removed
     * items.
     */
    public void getChangedItems(Map storedLocalItems,
                                    Vector newLocalItems,
                                    Vector updatedLocalItems,
                                    Vector removedLocalItems,
                                    Calendar lastSyncDate) throws DataRepositoryException;

    public boolean isAvailable();

}
