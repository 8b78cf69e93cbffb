package com.peltetix.server.connectors;

import java.util.Calendar;
import java.util.Vector;

/**
 * An item as the data repository (the PIM application) holds it.
 */
public interface RepositoryItem {

	/**
	 * The local guid keys the item in the repository and in StoredItemManager snapshots; the
	 * server guid is the server's id for it.
	 */
	public String getLocalGuid();

	public void setLocalGuid(String localGuid);

	public String getServerGuid();

	public void setServerGuid(String serverGuid);

	public Calendar getLastModifiedDate();

	public void setLastModifiedDate(Calendar lastModifiedDate);

	public String getSummary();

	public void setSummary(String summary);

	public ItemFolder getFolder();

	public void setFolder(ItemFolder folder);

	public boolean isCalendarItem();

	public boolean isContactItem();

	public boolean isTaskItem();

	public boolean isDistributionList();

	/**
	 * @return the DistributionListMember entries, or null when this is not a list
	 */
	public Vector getDistributionListMembers();
}
