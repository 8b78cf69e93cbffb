package com.peltetix.server.connectors.common.applescript;

import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * The common part of the items of the applescript connectors. The item is held as a VCalendar
 * or VCard and exchanged with the scripts as "key:value" lines, one per property, the values
 * encoded with the item's encoder and dates written as "MM/dd/yyyy hh:mm:ss aa".
 */
public abstract class ApplescriptBaseItem implements RepositoryItem, SynchableItem
{
	/** The encoder of the values written to the scripts. */
	protected Encoder encoder = null;

	/** The decoder of the values read from the scripts. */
	protected Decoder decoder = null;

	/** The format of the dates exchanged with the scripts. */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");

	private StoredItemType itemType = null;
	private int itemCRC = 0;
	private String localGuid = null;
	private String serverGuid = null;
	private String entityGuid = null;
	private String actionType = null;
	private String itemXml = null;
	private String itemString = null;
	private String summary = null;
	private Boolean privateFlag = null;
	private Calendar lastModifiedDate = null;
	private Calendar itemEndDate = null;
	private ItemFolder folder = null;

	/**
	 * The type decides isCalendarItem, isContactItem and isTaskItem; subclasses may set the
	 * encoder and decoder again.
	 */
	protected ApplescriptBaseItem(StoredItemType inItemType, Encoder inEncoder, Decoder inDecoder)
	{
		itemType = inItemType;
		encoder = inEncoder;
		decoder = inDecoder;
	}

	/**
	 * Sets the uid inside the item's VCalendar or VCard.
	 */
	public abstract void setUID(String inUID);

	public int getItemCRC() { return itemCRC; }
	public void setItemCRC(int inValue) { itemCRC = inValue; }
	public String getLocalGuid() { return localGuid; }
	public void setLocalGuid(String inValue) { localGuid = inValue; }
	public String getServerGuid() { return serverGuid; }
	public void setServerGuid(String inValue) { serverGuid = inValue; }
	public String getEntityGuid() { return entityGuid; }
	public void setEntityGuid(String inValue) { entityGuid = inValue; }
	public String getActionType() { return actionType; }
	public void setActionType(String inValue) { actionType = inValue; }
	public String getItemXml() { return itemXml; }
	public void setItemXml(String inValue) { itemXml = inValue; }
	public String getItemString() { return itemString; }
	public void setItemString(String inValue) { itemString = inValue; }
	public String getSummary() { return summary; }
	public void setSummary(String inValue) { summary = inValue; }
	public Boolean getPrivateFlag() { return privateFlag; }
	public void setPrivateFlag(Boolean inValue) { privateFlag = inValue; }
	public Calendar getLastModifiedDate() { return lastModifiedDate; }
	public void setLastModifiedDate(Calendar inValue) { lastModifiedDate = inValue; }
	public Calendar getItemEndDate() { return itemEndDate; }
	public void setItemEndDate(Calendar inValue) { itemEndDate = inValue; }
	public ItemFolder getFolder() { return folder; }
	public void setFolder(ItemFolder inValue) { folder = inValue; }

	/**
	 * Identity comparison is enough, because StoredItemType has only its three constants.
	 */
	public boolean isCalendarItem() { return itemType == StoredItemType.calendar; }
	public boolean isContactItem() { return itemType == StoredItemType.contacts; }
	public boolean isTaskItem() { return itemType == StoredItemType.tasks; }

	/**
	 * Only contacts can be distribution lists.
	 */
	public boolean isDistributionList() { return false; }

	/**
	 * Null, not an empty vector, for items that are not lists.
	 */
	public Vector getDistributionListMembers() { return null; }

	/**
	 * Needs a public no-argument constructor; any failure yields null.
	 */
	public SynchableItem getNewInstance()
	{
		try
		{
			// Built from the runtime class by its no-argument constructor, so the new item does
			// not get this item's encoder or decoder.
			return (SynchableItem)getClass().newInstance();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * @return the value encoded with the item's encoder (null stays null).
	 */
	protected String encode(String inValue)
	{
		try
		{
			// A failing encoder leaves the value unencoded rather than losing it.
			return inValue == null ? null : encoder.encode(inValue);
		}
		catch (Exception e)
		{
			return inValue;
		}
	}

	/**
	 * Appends the line "key:value"; the value is written as it is (already encoded).
	 */
	protected void addValue(StringBuffer inBuffer, String inKey, String inValue)
	{
		// Null is written as an empty value, and removeStringValue reads an empty value back as
		// null, so null survives the round trip; an empty string also comes back as null.
		inBuffer.append(inKey).append(':').append(inValue == null ? "" : inValue).append('\n');
	}

	protected void addValue(StringBuffer inBuffer, String inKey, Calendar inValue)
	{
		// hh is the 12-hour clock, so the aa marker is needed to tell 2 AM from 2 PM. The marker
		// text follows the default locale, so the scripts must use the same markers.
		addValue(inBuffer, inKey, inValue == null ? null : dateFormat.format(inValue.getTime()));
	}

	protected void addValue(StringBuffer inBuffer, String inKey, Integer inValue)
	{
		// Written with toString, without encoding.
		addValue(inBuffer, inKey, inValue == null ? null : inValue.toString());
	}

	/**
	 * Removes the first line "key:value" (the key in any case) from the buffer.
	 * @return the decoded value, or null if there is no such line or it is empty.
	 */
	protected String removeStringValue(StringBuffer inBuffer, String inKey)
	{
		StringBuffer remaining = new StringBuffer();
		String value = null;
		boolean found = false;
		// Every line is taken out, and all but the first match are put back, so the other lines
		// keep their order. A repeated key can be read again by a later call, as the MEMBER lines
		// are.
		while (inBuffer.length() > 0)
		{
			String line = ApplescriptRepository.getNextLine(inBuffer);
			// Only the key plus its colon is compared, ignoring case, so HOMEPHONE does not match
			// a HOMEPHONE2 line because the colon must follow. A line shorter than the key and
			// colon never matches.
			if (!found && line.regionMatches(true, 0, inKey + ":", 0, inKey.length() + 1))
			{
				found = true;
				// Everything after the first colon is the value, so any further colons stay in it.
				value = line.substring(inKey.length() + 1);
			}
			else
			{
				remaining.append(line).append('\n');
			}
		}
		// The buffer is empty at this point, so appending restores it without the matched line.
		// Each call scans the whole buffer once.
		inBuffer.append(remaining);

		// A missing line and an empty value both give null.
		if (value == null || value.length() == 0)
			return null;
		try
		{
			// Callers get decoded text; a failing decoder returns the raw value.
			return decoder.decode(value);
		}
		catch (Exception e)
		{
			return value;
		}
	}

	/**
	 * @return the date of the line "key:MM/dd/yyyy hh:mm:ss aa", or null if absent or unreadable.
	 */
	protected GregorianCalendar removeCalendarValue(StringBuffer inBuffer, String inKey)
	{
		String value = removeStringValue(inBuffer, inKey);
		if (value == null)
			return null;
		try
		{
			// The date is read in the default time zone and locale, the same ones used to write
			// it.
			GregorianCalendar date = new GregorianCalendar();
			// The format is lenient by default, so an out-of-range field rolls over: month 13
			// becomes January of the next year. A value that does not start in this form gives
			// null, not an exception.
			date.setTime(dateFormat.parse(value));
			return date;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
