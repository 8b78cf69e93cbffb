package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;

import java.io.File;

/**
 * A folder of the Evolution connector: an Evolution source (calendar, task list or address book)
 * known by its Evolution uid.
 */
public abstract class EvolutionFolder extends BaseFolder
{
    private String evolutionGuid = null;
    private boolean isPersonalFolder = false;
    private String evolutionFolderName = null;

    /**
     * @param displayName The display name of the folder on the server; for a folder that is not
     * personal it is also the name of the Evolution source.
     * @param entityGuid The entity the folder belongs to.
     * @param itemType The type of items the folder holds.
     * @param evolutionGuid The uid of the Evolution source.
     * @param isPersonal Whether the folder holds the user's personal items.
     */
    public EvolutionFolder( String displayName, String entityGuid, StoredItemType itemType, String evolutionGuid, boolean isPersonal )
    {
        super( displayName, entityGuid, itemType );
        this.evolutionGuid = evolutionGuid;
        this.isPersonalFolder = isPersonal;
        // The Evolution name is taken from displayName once, at construction.
        this.evolutionFolderName = displayName;
    }

    public String getEvolutionGuid()
    {
        return evolutionGuid;
    }

    public boolean getIsPersonalFolder()
    {
        return isPersonalFolder;
    }

    /**
     * @return the name of the Evolution source when the folder was made
     */
    public String getEvolutionFolderName()
    {
        return evolutionFolderName;
    }

    /**
     * @return the local directory of the Evolution source, &lt;base&gt;/{calendar|tasks|addressbook}/local/&lt;uid&gt;
     */
    public File getFolderDirectory()
    {
        // Any type other than contacts or tasks maps to "calendar".
        String typePath = isContactsFolder() ? "addressbook" : ( isTasksFolder() ? "tasks" : "calendar" );
        
        // Built from getDefaultEvolutionBaseDirectory, not from a configuration's
        // EvolutionBaseDirectory. For contacts with uid "abc" and the default base, this gives
        // ~/.evolution/addressbook/local/abc.
        return new File( EvolutionConfiguration.getDefaultEvolutionBaseDirectory() + "/" + typePath + "/local/" + evolutionGuid );
    }

    /**
     * Records the item's CRC and modification date in its stored item.
     */
    protected void updateStoredFolderItem( RepositoryItem repositoryItem, StoredItem storedItem ) throws DataRepositoryException
    {
        EvolutionStoredItem evolutionStoredItem = ( EvolutionStoredItem )storedItem;
        
        evolutionStoredItem.setItemCRC( ( ( EvolutionBaseItem )repositoryItem ).getItemCRC() );
        // Both CRCs receive the repository item's CRC, so they agree after every update.
        evolutionStoredItem.setItemViewCRC( ( ( EvolutionBaseItem )repositoryItem ).getItemCRC() );
        evolutionStoredItem.setDateStamp( repositoryItem.getLastModifiedDate() );
    }
}
