/*
 * Keeps a CRC string with each stored item and saves it to, and restores it from, the base class's
 * parameter map under the "ItemCRC" key.
 */
package com.peltetix.server.connectors.wpmail;

import com.peltetix.server.connectors.BaseStoredItem;

import java.util.Map;

public class WPMailStoredItem extends BaseStoredItem {

    private String itemCRC;

    public String getItemCRC() {
        return itemCRC;
    }

    public void setItemCRC(String inString) {
        itemCRC = inString;		
    }

    protected void putAdditionalParameters(Map inParameterMap) {

        inParameterMap.put("ItemCRC", itemCRC);

    }

    protected void populateAdditionalParameters(Map inParameterMap) {

        // A map with no "ItemCRC" entry leaves itemCRC null.
        itemCRC = (String)inParameterMap.get("ItemCRC");

    }
}
