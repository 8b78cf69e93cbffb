package com.peltetix.server.connectors.entourage;

import com.peltetix.server.connectors.BaseStoredItemManager;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.StoredItem;

/**
 * This class is used to house entourage connector stored item.
 */
public class EntourageStoredItemManager extends BaseStoredItemManager {
	/**
	 * Hands you an instance of the stored item subclass to be used
	 * in the framework of the connector.
	 */
	public StoredItem getInstance(FolderKey folderKey) {
		// Every folder key gets a new EntourageStoredItem, because the Entourage folders cast
		// stored items to this type.
		return(new EntourageStoredItem());
	}
}
