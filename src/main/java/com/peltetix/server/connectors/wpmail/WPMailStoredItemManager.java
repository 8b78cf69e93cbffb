package com.peltetix.server.connectors.wpmail;

import com.peltetix.server.connectors.BaseStoredItemManager;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.StoredItem;

/** 
 * The WPMailStoredItemManager provides instances of WPMailStoredItem to the sync controller.
 */
public class WPMailStoredItemManager extends BaseStoredItemManager {
	
	/**
	 * Creates a new WordPerfect MAIL stored item manager.
	 */
	public WPMailStoredItemManager() {
	}
	
	public StoredItem getInstance(FolderKey key) {
		// The folder key is ignored; every folder gets a fresh WPMailStoredItem with no CRC set.
		return new WPMailStoredItem();
	}

}
