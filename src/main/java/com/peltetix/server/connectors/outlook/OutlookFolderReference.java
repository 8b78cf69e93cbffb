/*
 * Holds a store's guid and name together with a folder's guid and name, all set once in the
 * constructor and read back through getters.
 */
package com.peltetix.server.connectors.outlook;

/**
 * A structure to hold the pieces of information to reference a specific folder.
 */
public class OutlookFolderReference
{
    private String storeGuid = null;
    private String storeName = null;

    private String folderGuid = null;
    private String folderName = null;

    /**
     * Any argument may be null; each value is stored as given and never changes afterwards, since
     * no setters exist.
     */
    public OutlookFolderReference(String storeGuid, String storeName, String folderGuid, String folderName)
    {
        this.storeGuid = storeGuid;
        this.storeName = storeName;
        this.folderGuid = folderGuid;
        this.folderName = folderName;
    }

    public String getStoreGuid()
    {
        return storeGuid;
    }

    public String getStoreName()
    {
        return storeName;
    }

    public String getFolderGuid()
    {
        return folderGuid;
    }

    public String getFolderName()
    {
        return folderName;
    }
}
