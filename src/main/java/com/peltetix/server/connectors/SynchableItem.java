package com.peltetix.server.connectors;

import java.util.Calendar;

/**
 * An item as it is exchanged with the server: its xCal/xCard xml and the attributes of its
 * TransferredItem element.
 */
public interface SynchableItem {

	/**
	 * @return "Modify" or "Delete"
	 */
	public String getActionType();

	public void setActionType(String actionType);

	public String getEntityGuid();

	public void setEntityGuid(String entityGuid);

	public String getLocalGuid();

	public void setLocalGuid(String localGuid);

	public String getServerGuid();

	public void setServerGuid(String serverGuid);

	public String getItemXml();

	public void setItemXml(String itemXml);

	public String getItemString();

	public void setItemString(String itemString);

	public Calendar getLastModifiedDate();

	public void setLastModifiedDate(Calendar lastModifiedDate);

	/**
	 * A Boolean rather than a boolean, so it may be null; check it before unboxing.
	 */
	public Boolean getPrivateFlag();

	public void setPrivateFlag(Boolean privateFlag);

	public String getSummary();

	public void setSummary(String summary);

	public boolean isCalendarItem();

	public boolean isContactItem();

	public boolean isTaskItem();

	/**
	 * A fresh, empty item of the same class; ApplescriptBaseItem returns null when that fails.
	 */
	public SynchableItem getNewInstance();
}
