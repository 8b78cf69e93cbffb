/*
 * A file search hit that also carries its folder's display name, read from the folder_display_name
 * column when that column is present, before the usual File fields are filled; getFolderName may
 * return null.
 */
package com.peltetix.xvault;

import java.util.Map;

public class FileSearchResult extends File {
    
    private String folderName = null;
    
    public FileSearchResult() {
        super();
    }

    public String getFolderName() {
        return folderName;
    }
    
    public void populateFromHashMap(Map inFieldHash, boolean internalUse) {
        if (inFieldHash.get("folder_display_name") != null) {
            folderName = (String) inFieldHash.get("folder_display_name");
        }
        
        super.populateFromHashMap(inFieldHash, internalUse);
    }


}
