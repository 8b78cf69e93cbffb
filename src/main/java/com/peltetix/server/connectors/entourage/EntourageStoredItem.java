package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseStoredItem;

import java.util.Map;

/**
	This class is used as the type of items store - 
	specifically synchable items - at the server. We 
	need to be able to store - and compare - a crc
	value and a date stamp. Since all that is inherited
	handle the dates, we add of way to keep the item crc.
	
	If we do have an item crc, we can use that, and otherwise
	we can just rely on the date stap.
*/
public class EntourageStoredItem extends BaseStoredItem {
	/** An int which keeps the last item checksum value 
	    returned from Entourage for out last sync */
	private int itemCRC = -1;

	private static final Logger logger = Logger.getLogger(EntourageStoredItem.class.getName());

	/**
		A method used to set the item crc.
	*/
	public void setItemCRC(int inValue) {
		itemCRC = inValue;
	}
	
	/**
		A method which returns the item crc.
	*/
	public int getItemCRC() {
		return(itemCRC);
	}

	/**
	 * This method should put all the additional parameters
	 * in the Map for the item to be persisted.
	 */
	protected void putAdditionalParameters(Map additionalParameters) {
		/* Update (since it might have changed) and save the crc... */
		if (itemCRC  != 0)
			additionalParameters.put("ItemCRC", Integer.toString(itemCRC));
	}
	
	/**
	 * This method should populate the additional details if they
	 * need to be restored. The colleciton will be empty if the item
	 * was never saved - i.e. the first sync.
	 */
	protected void populateAdditionalParameters(Map parameterMap) {
		/* Set the item crc, if we have one */
		String crcString = (String)parameterMap.get("ItemCRC");
		// A missing, empty or non-numeric value leaves the crc as it was, which is -1 on a fresh
		// item.
		if (crcString != null && crcString.length() > 0) {
			try {
				itemCRC = Integer.parseInt(crcString);
			}
			catch (Exception ezzz) {
				// keep the current value
			}
		}
	}
}
