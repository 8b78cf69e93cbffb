/*
 * Plain holder for a remote folder's display name, external ID and GUID, stored item type and
 * public-folder flag, all filled in through setters. Its only logic derives a full name from the
 * external ID and tests the item type.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.StoredItemType;

import java.net.URLDecoder;

public class ConnectorExternalFolder {

    private String displayName = null;
    private String externalID = null;
    private StoredItemType itemType = null;
    private boolean isPublicFolder = false;
    private String externalGuid = null;

    public void setExternalID(String inValue) {
        externalID = inValue;
    }

    public String getExternalID() {
        return externalID;
    }

    public void setExternalGuid(String inGuid) {
        externalGuid = inGuid;
    }

    public String getExternalGuid() {
        return externalGuid;
    }

    public void setDisplayName(String inValue) {
        displayName = inValue;
    }

    public String getDisplayName() {
        return getDisplayName(false);
    }

    /**
     * With includeParents set, the name is the URL-decoded external ID minus one trailing slash,
     * so an ID of "Team%20Calendar/" yields "Team Calendar"; externalID must then be non-null,
     * since decoding null throws. Otherwise the plain display name is returned, which may be null.
     */
    public String getDisplayName(boolean includeParents) {
        if (includeParents) {
            String name = URLDecoder.decode(externalID);
             if (name.endsWith("/")) {
                name = name.substring(0, name.length() - 1);
            }

            return name;
        } else {
            return displayName;
        }
    }

    public void setItemType(StoredItemType inValue) {
        itemType = inValue;
    }

    public StoredItemType getItemType() {
        return itemType;
    }

    public boolean isType(StoredItemType inType) {
        return ((itemType != null) && (itemType == inType)) ? true : false;
    }

    public boolean getIsPublicFolder() {
        return isPublicFolder;
    }

    public void setIsPublicFolder(boolean inValue) {
        isPublicFolder = inValue;
    }

}
