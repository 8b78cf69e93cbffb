/*
 * Value holder that pairs a folder name and guid with its stored item type. Only the name can
 * change after construction. toString returns the name, so the reference prints as the folder
 * name.
 */
package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.StoredItemType;

public class WPMailFolderReference
{
    private static final Logger logger = Logger.getLogger(WPMailFolderReference.class.getName());

    private String name = null;
    private String guid = null;
    private StoredItemType itemType = null;

    public WPMailFolderReference(String inName, String inGuid, StoredItemType inType)
    {
        name = inName;
        guid = inGuid;
        itemType = inType;
    } 

    public String getName()
    {
        return name;
    } 

    public void setName(String inName)
    {
        name = inName;
    } 

    public String getGUID()
    {
        return guid;
    } 

    public String toString()
    {
        return name;
    } 

    public StoredItemType getItemType() {
        return itemType;
    }
}
