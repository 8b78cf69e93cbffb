/*
 * Supplies the stored item class of the Evolution connector: each call returns a new, empty
 * EvolutionStoredItem, whatever the folder key.
 */
package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.BaseStoredItemManager;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.StoredItem;

/**
 * Provides instances of EvolutionStoredItem to the synchronization.
 */
public class EvolutionStoredItemManager extends BaseStoredItemManager
{
    public StoredItem getInstance( FolderKey folderKey )
    {
        return new EvolutionStoredItem();
    }
}
