/*
 * Stored-item record that adds an integer CRC to the base class's extra parameters, writing it
 * under the ItemCRC key and reading it back from the same key.
 */
package com.peltetix.server.connectors.outlook;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseStoredItem;

import java.util.Map;

public class OutlookStoredItem extends BaseStoredItem 
{
	private int itemCRC = -1;
	private static final Logger logger = Logger.getLogger(OutlookStoredItem.class.getName());
	
	public OutlookStoredItem()
	{
		super();
	}
	
	public void setItemCRC(int inValue)
	{
		this.itemCRC = inValue;
	}
	
	public int getItemCRC()
	{
		return this.itemCRC;
	}
	
	protected void putAdditionalParameters(Map additionalParameters)
	{
		// A CRC of 0 is not written, while the unset default of -1 is written as "-1".
		if(itemCRC != 0)
			additionalParameters.put("ItemCRC", Integer.toString(itemCRC));		
	}
	
	protected void populateAdditionalParameters(Map parameterMap)
	{
		// A missing, empty or non-numeric value leaves itemCRC unchanged.
		String crcString = (String)parameterMap.get("ItemCRC");
		if(crcString != null && crcString.length() > 0)
		{
			try
			{
				itemCRC = Integer.parseInt(crcString);
			}
			catch(Exception e)
			{				
			}
		}
	}
}
