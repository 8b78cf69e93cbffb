/*
 * Factory that hands the base manager a fresh OutlookStoredItem for every folder, ignoring the
 * folder key.
 */
package com.peltetix.server.connectors.outlook;

import com.peltetix.server.connectors.BaseStoredItemManager;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.StoredItem;

public class OutlookStoredItemManager extends BaseStoredItemManager 
{
	public StoredItem getInstance(FolderKey folderKey)
	{
		return new OutlookStoredItem();
	}
}
