/*
 * Holds the data of one synchronised mail-client item: its type, ids, text and XML forms, summary,
 * folder, private flag, checksum and last-modified time. Every value is set and read through plain
 * accessors with no checks. The two static factories build calendar and contact items from a
 * parsed vCalendar or vCard and fill in the local id and modification time. Type tests compare the
 * stored StoredItemType with the shared constants by identity.
 */
package com.peltetix.server.connectors.wpmail;

import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.vcard.VCard;

import java.util.Calendar;
import java.util.Vector;

public class WPMailBaseItem implements RepositoryItem , SynchableItem
{
    private String actionType = null;
    /**
     * Boxed so it can stay null. Only the calendar factory sets it.
     */
    private Boolean privateFlag = null;
    private String itemXml = null;
    private String itemString = null;
    private String serverGuid = null;
    private String localGuid = null;
    private Calendar lastModifiedDate = null;
    private ItemFolder folder = null;
    private StoredItemType itemType = null;
    private String itemSummary = null;
    private String entityGuid = null;
    private String itemCrc = null;

    public WPMailBaseItem(StoredItemType inType)
    {
        itemType = inType;
    }

    public String getActionType()
    {
        return actionType;
    }

    public void setEntityGuid(String inValue)
    {
        entityGuid = inValue;
    }

    public String getEntityGuid()
    {
        return entityGuid;
    }

    // Get the server supplied guid of this item.
    public String getServerGuid()
    {
        return serverGuid;
    }

    public void setServerGuid(String inValue)
    {
        serverGuid = inValue;
    }

    //Get the text content represensation of this item.
    public String getItemString()
    {
        return itemString;
    }

    public String getItemXml()
    {
        return itemXml;
    }

    public void setSummary(String inValue)
    {
        itemSummary = inValue;
    }

    public String getSummary()
    {
        return itemSummary;
    }

    //Get the date this item was last modified.
    public Calendar getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    //Get a brand new one of these items.
    public SynchableItem getNewInstance()
    {
        try
        {
            // Reflection needs an accessible no-argument constructor on the runtime class. Any
            // failure is swallowed and gives null.
            return (SynchableItem) getClass().newInstance();
        }
        catch(Exception e)
        {
        }
        return null;
    }

	/**
	 * Get the distribution list members if in fact this is a distribution list. Otherwise, return
	 * null.
	 */
	public Vector getDistributionListMembers()
	{
		// Always null, matching isDistributionList always returning false.
		return null;
	}

	/**
	 * Check to see if this item is a distribution list.
	 */
	public boolean isDistributionList()
	{
		return false;
	}


    //Called to set the values mapping to local calendar item.
	public static WPMailCalendarItem getCalendarRepositoryItem(String localGuid, VCalendar inCalendar, Calendar lastModified, boolean privateFlag) throws UnsupportedObjectException
	{
        // The WPMailCalendarItem constructor may throw UnsupportedObjectException, which this
        // method passes on. The boolean is boxed to fit the Boolean field.
        WPMailCalendarItem dataItem = new WPMailCalendarItem(inCalendar);

        dataItem.setLocalGuid(localGuid);
        dataItem.setLastModifiedDate(lastModified);
        dataItem.setPrivateFlag(new Boolean(privateFlag));

        return dataItem;
	}

    // Given a VCARD, return a local representation of that item.
    public static WPMailContactItem getContactRepositoryItem(String localGuid, VCard contactVCard, Calendar lastModified)
    {
        // Unlike the calendar factory, no private flag is set, so it keeps whatever the contact
        // constructor leaves.
        WPMailContactItem dataItem = new WPMailContactItem(contactVCard);

        dataItem.setLocalGuid(localGuid);
        dataItem.setLastModifiedDate(lastModified);

        return dataItem;
    }

    public Boolean getPrivateFlag()
    {
        return privateFlag;
    }

    public void setPrivateFlag(Boolean inValue)
    {
        privateFlag = inValue;
    }

    public StoredItemType getItemType()
    {
        return itemType;
    }

    public boolean isCalendarItem()
    {
        // Identity comparison with the constant. A null item type is neither calendar, contact nor
        // task.
        return itemType == StoredItemType.calendar;
    }

    public boolean isContactItem()
    {
        return itemType == StoredItemType.contacts;
    }

    public boolean isTaskItem()
    {
        return itemType == StoredItemType.tasks;
    }

	public void setItemType(StoredItemType itemType)
	{
		this.itemType = itemType;
	}

    public void setActionType(String inValue)
    {
        actionType = inValue;
    }

    public void setItemString(String inValue)
    {
        itemString = inValue;
    }

    public void setItemXml(String inValue)
    {
        itemXml = inValue;
    }

    public void setLastModifiedDate(Calendar calendar)
    {
        lastModifiedDate = calendar;
    }

    public void setFolder(ItemFolder inFolder)
    {
        folder = inFolder;
    }

    public ItemFolder getFolder()
    {
        return folder;
    }

    public String getLocalGuid()
    {
        return localGuid;
    }

    public void setLocalGuid(String inValue)
    {
        localGuid = inValue;
    }

    public void setItemCRC(String inValue)
    {
        itemCrc = inValue;
    }

    public String getItemCRC()
    {
        return itemCrc;
    }

}
