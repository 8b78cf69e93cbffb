package com.peltetix.server.connectors.osx;

import com.peltetix.server.connectors.BaseStoredItemManager;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.StoredItem;

/**
 * <p>
 * This class manages OSX Stored items. It will return an OSX
 * specific stored item object.
 * </p>
 * 
 */
public class OSXStoredItemManager extends BaseStoredItemManager {

    /**
     * Gets a new instance of the OSX connector StoredItem
     * @param folderKey a reference to the folder key of the folder we're in
     * @return a reference to the stored item object.
     */
    public StoredItem getInstance(FolderKey folderKey) {
	// The folder key is not used; every folder gets the same kind of stored item.
	return new OSXStoredItem();
    }

}
