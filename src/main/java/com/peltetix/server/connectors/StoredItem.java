package com.peltetix.server.connectors;

import com.ralrarex.xml.SimpleNode;

import java.util.Calendar;

/**
 * The state kept for one synchronised item between cycles: its local and server guids and the
 * date stamp it had when it was last synchronised.
 */
public interface StoredItem {

	public String getLocalGuid();

	public void setLocalGuid(String localGuid);

	public String getServerGuid();

	public void setServerGuid(String serverGuid);

	/**
	 * The date stamp the item had at its last synchronisation.
	 */
	public Calendar getDateStamp();

	public void setDateStamp(Calendar dateStamp);

	public Calendar getItemEndDate();

	public void setItemEndDate(Calendar itemEndDate);

	public boolean getIsPrivate();

	public void setIsPrivate(boolean isPrivate);

	public boolean getIsOnServer();

	public void setIsOnServer(boolean isOnServer);

	/**
	 * populateFromXmlNode and toXmlString are the two halves of the stored form; a field written
	 * by one must be read back by the other.
	 */
	public void populateFromXmlNode(SimpleNode xmlNode);

	public String toXmlString();
}
