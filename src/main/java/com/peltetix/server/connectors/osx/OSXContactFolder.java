/*
 * Synchronizes one address book group, seen as a contacts folder, through native calls and a
 * shared AddressBookContactProxy. getChangedFolderItems stores the caller's stored-item map and
 * output vectors in fields and then runs the native scan. checkIfChanged uses those fields to file
 * each guid as created or updated, removing it from the map. Map entries left afterwards become
 * deletions, and processNewFolderItems swaps contacts that sit in outside groups for copies.
 * getFolderItem and updateFolderItem copy fields in each direction between the proxy's current
 * contact and a vCard field proxy, splitting or joining street lines.
 */
package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class OSXContactFolder extends OSXFolder
{
	/**
	 * Reference instant for the absolute times passed to checkIfChanged; it is built once by the
	 * static block below and only read afterwards.
	 */
	public static Calendar absoluteTimeCalendar;
	/**
	 * Set by getChangedFolderItems and read by checkIfChanged, so they refer to the most recent
	 * call's arguments and must be set before any check runs.
	 */
	private Map tempStoredItemsMap = null;
	private Vector tempCreatedGuids = null;
	private Vector tempUpdatedGuids = null;
	/**
	 * One proxy per folder: each method selects a current contact with setItem or createItem,
	 * works on it and then calls cleanup, so only one operation may use it at a time.
	 */
	private AddressBookContactProxy contactProxy = new AddressBookContactProxy();
	/**
	 * Offset of the default time zone, in milliseconds, at midnight on the reference date.
	 */
	private static long timeZoneOffset = 0l;

	// Reference date for the address book's absolute time values (2001-01-01 00:00, local time)
	static
	{
		absoluteTimeCalendar = new GregorianCalendar();
		absoluteTimeCalendar.set( 2001, 0, 1, 0, 0, 0 );
		absoluteTimeCalendar.set( GregorianCalendar.MILLISECOND, 0 );
		timeZoneOffset = TimeZone.getDefault().getOffset( absoluteTimeCalendar.get( GregorianCalendar.ERA ),
		                              absoluteTimeCalendar.get( GregorianCalendar.YEAR ),
		                              absoluteTimeCalendar.get( GregorianCalendar.MONTH ),
		                              absoluteTimeCalendar.get( GregorianCalendar.DAY_OF_MONTH ),
		                              absoluteTimeCalendar.get( GregorianCalendar.DAY_OF_WEEK ),
		                              absoluteTimeCalendar.get( GregorianCalendar.MILLISECOND ));
		// Adding the offset moves local midnight onto midnight UTC. For example, at UTC-5 the
		// offset is -18,000,000, so 05:00 UTC becomes 00:00 UTC.
		absoluteTimeCalendar.add( Calendar.MILLISECOND, (int)timeZoneOffset );

	}

	private static final Logger logger = Logger.getLogger( OSXContactFolder.class.getName() );

	/**
	 * The stored item type is always contacts for this folder.
	 */
	public OSXContactFolder(OSXDataRepository inDataRepository, String inDisplayName, String inMachineName, String inOSXGuid, boolean inPersonal)
	{
		super(inDataRepository, inDisplayName, inMachineName, inOSXGuid, StoredItemType.contacts, inPersonal);

	}

	/**
	 * Creation goes through updateFolderItem, which makes a new contact when the item has no local
	 * guid or that guid cannot be selected.
	 */
	protected void createFolderItem(RepositoryItem inRepositoryItem, ConnectorSession inConnectorSession) throws DataRepositoryException
	{
		updateFolderItem(inRepositoryItem, inConnectorSession);
	}

	/**
	 * When the contact cannot be selected in this group, nothing is deleted and no error is
	 * raised.
	 */
	protected void deleteFolderItem(String inLocalGuid, ConnectorSession inConnectorSession) throws DataRepositoryException
	{
		if (contactProxy.setItem(inLocalGuid, getOSXGroupGuid(), true))
		{
			Vector contactGroupNames = new Vector();
			Vector contactGroupGuids = new Vector();

			contactProxy.getParentGroups(contactGroupNames, contactGroupGuids);

			if (contactGroupGuids.size() == 1)		// This item only belongs to the one group, so delete the whole thing...
				deleteContactWithGuid(inLocalGuid);
			else									// remove the contact from the group instead of deleting the contact completely...
				contactProxy.removeFromGroup(getOSXGroupGuid());
		}
	}

	/**
	 * Items are classified in three steps. The scan sorts each guid into created or updated.
	 * Stored entries that were not matched are deleted. New items are then checked for shared
	 * groups.
	 */
	protected void getChangedFolderItems(Map inStoredItems, ConnectorSession inConnectorSession, Vector outCreatedGuids, Vector outUpdatedGuids, Vector outDeletedGuids, Calendar inLastSyncDate) throws DataRepositoryException
	{
		// Save the output vectors so we can modify them in the native method callback...
		tempStoredItemsMap = inStoredItems;
		tempCreatedGuids = outCreatedGuids;
		tempUpdatedGuids = outUpdatedGuids;

		// Get the list of new/updated/deleted items...check each contact in the group and compare it to the stored contact
		logger.debug("About to get the changed folder items...");

		// This must run before the map is walked below, because every guid matched during the scan
		// is removed from the map.
		handleChangedFolderItems();
		
		// Add all the remaining stored items to the list of deleted items...
		Iterator iter = inStoredItems.keySet().iterator();
		
		// Every entry still in the map had no matching contact in the group, so its local guid is
		// reported as deleted.
		while (iter.hasNext())
		{
			StoredItem currentItem = (StoredItem)inStoredItems.get(iter.next());
			outDeletedGuids.add(currentItem.getLocalGuid());
		}
				
		// The guids in outCreatedGuids may be replaced in place here by guids of copies.
		processNewFolderItems(outCreatedGuids);
	}

	/**
	 * Reuses the caller's stored item when one is given, overwriting its fields. It returns null
	 * when the guid cannot be selected in this group.
	 */
	protected RepositoryItem getFolderItem(String inLocalGuid, ConnectorSession inConnectorSession, RepositoryItem inStoredItem) throws DataRepositoryException
	{			
		OSXContactItem contactItem = (OSXContactItem)inStoredItem;
				
		try
		{
			if (contactItem == null)
				contactItem = new OSXContactItem(OSXDataRepository.getAddressBookVersion());
	
			if (contactProxy.setItem(inLocalGuid, getOSXGroupGuid(), true))
			{
				// The proxy's date stamp becomes the item's last-modified date, which
				// updateStoredFolderItem later copies into the stored item.
				contactItem.setLastModifiedDate(contactProxy.getDateStamp());

				// Get the VCard from the contact item...
		
				VCardFieldProxy fieldProxy = contactItem.getFieldProxy();
				NameValue nameValue = fieldProxy.getName();		
				
				if (nameValue == null)
				{
					nameValue = new NameValue();		
					fieldProxy.setName(nameValue);
				}
				
				OrganizationValue organizationValue = fieldProxy.getOrganization();
								
				if (organizationValue == null)
				{
					organizationValue = new OrganizationValue();
					fieldProxy.setOrganization(organizationValue);
				}
		
				nameValue.setFirst(contactProxy.getFirstName());
				nameValue.setMiddle(contactProxy.getMiddleName());
				nameValue.setLast(contactProxy.getLastName());
				nameValue.setPrefix(contactProxy.getPrefix());
				nameValue.setSuffix(contactProxy.getSuffix());
				fieldProxy.setNickname(contactProxy.getNickname());
				fieldProxy.setJobTitle(contactProxy.getJobTitle());
				organizationValue.setUnit(contactProxy.getDepartment());
				organizationValue.setName(contactProxy.getOrganization());
				fieldProxy.setNotes(contactProxy.getNotes());
				fieldProxy.setURL(VCardFieldProxy.workUrl, contactProxy.getHomepage(), true);
		
				fieldProxy.setEmailAddress(VCardFieldProxy.email1, contactProxy.getWorkEmail(), false);
				fieldProxy.setEmailAddress(VCardFieldProxy.email2, contactProxy.getHomeEmail(), false);
				fieldProxy.setEmailAddress(VCardFieldProxy.email3, contactProxy.getOtherEmail(), false);
				
				fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone, contactProxy.getHomePhone(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone2, contactProxy.getHomePhone2(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.homeFax, contactProxy.getHomeFax(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone, contactProxy.getWorkPhone(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone2, contactProxy.getWorkPhone2(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.workFax, contactProxy.getWorkFax(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.primaryPhone, contactProxy.getMainPhone(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.pagerPhone, contactProxy.getPagerPhone(), false);
				fieldProxy.setPhoneNumber(VCardFieldProxy.cellPhone, contactProxy.getMobilePhone(), false);
	
		
				fieldProxy.setIM(VCardFieldProxy.aimHome, contactProxy.getAIMHome(), false);
				fieldProxy.setIM(VCardFieldProxy.aimWork, contactProxy.getAIMWork(), false);
				fieldProxy.setIM(VCardFieldProxy.icqHome, contactProxy.getICQHome(), false);
				fieldProxy.setIM(VCardFieldProxy.icqWork, contactProxy.getICQWork(), false);
				fieldProxy.setIM(VCardFieldProxy.jabberHome, contactProxy.getJabberHome(), false);
				fieldProxy.setIM(VCardFieldProxy.jabberWork, contactProxy.getJabberWork(), false);
				fieldProxy.setIM(VCardFieldProxy.msnHome, contactProxy.getMSNHome(), false);
				fieldProxy.setIM(VCardFieldProxy.msnWork, contactProxy.getMSNWork(), false);
				fieldProxy.setIM(VCardFieldProxy.yahooHome, contactProxy.getYahooHome(), false);
				fieldProxy.setIM(VCardFieldProxy.yahooWork, contactProxy.getYahooWork(), false);
				
				// Home address...
				AddressValue addrValue = fieldProxy.getAddress(VCardFieldProxy.homeAddress);
				
				// A fresh AddressValue is used when the card has no home address. It is only
				// attached below if any field ended up set.
				if (addrValue == null)
					addrValue = new AddressValue();

				// The address book keeps street lines as one string. The part before the first
				// line break becomes street 1 and the rest becomes street 2.
				addrValue.setStreet1(getStreetAddress1(contactProxy.getHomeAddressStreet()));
				addrValue.setStreet2(getStreetAddress2(contactProxy.getHomeAddressStreet()));
				addrValue.setCity(contactProxy.getHomeAddressCity());
				addrValue.setState(contactProxy.getHomeAddressState());
				addrValue.setPostalCode(contactProxy.getHomeAddressPostalCode());
				addrValue.setCountry(contactProxy.getHomeAddressCountry());
					
				// This avoids adding an empty home address entry to a card that had none.
				if (addrValue.hasValue())
					fieldProxy.setAddress(VCardFieldProxy.homeAddress, addrValue, false);
	
				// Work address
				addrValue = fieldProxy.getAddress(VCardFieldProxy.workAddress);
				
				if (addrValue == null)
					addrValue = new AddressValue();
		
				addrValue.setStreet1(getStreetAddress1(contactProxy.getWorkAddressStreet()));
				addrValue.setStreet2(getStreetAddress2(contactProxy.getWorkAddressStreet()));
				addrValue.setCity(contactProxy.getWorkAddressCity());
				addrValue.setState(contactProxy.getWorkAddressState());
				addrValue.setPostalCode(contactProxy.getWorkAddressPostalCode());
				addrValue.setCountry(contactProxy.getWorkAddressCountry());
					
				if (addrValue.hasValue())
					fieldProxy.setAddress(VCardFieldProxy.workAddress, addrValue, false);
			}
			else
				contactItem = null;				
		}
			finally
		{
			// Runs on every path, including the not-found case and exceptions, so the proxy never
			// keeps a selected contact between calls.
			contactProxy.cleanup();
		}	

		return contactItem;
	}

	/**
	 * Unconditionally true.
	 */
	public boolean isAvailable()
	{
		return true;
	}
		
	/** Processes the list of new items...items that also belong to a group outside the allowed
	*	contact folders (a shared group) are removed from this group and replaced by a copy.
	*	If a change occurs, the address book is saved.
	*/
	protected void processNewFolderItems(Vector inNewItemGuids) throws DataRepositoryException
	{
		// Tracks whether any copy was made, so that the address book is saved at most once, after
		// the loop.
		boolean changeOccurred = false;
		Vector contactFolders = getDataRepository().getAllowedContactFolders();
	
		for (int count = 0; count < inNewItemGuids.size(); count++)
		{
			String currentGuid = (String)inNewItemGuids.elementAt(count);
			
			// Set the current item to this item...
			if (contactProxy.setItem(currentGuid, getOSXGroupGuid(), true))
			{
				Vector groupGuids = new Vector();
				Vector groupNames = new Vector();
				contactProxy.getParentGroups(groupNames, groupGuids);

				boolean finished = false;
				
				// A parent group counts as local when it is this folder's group or matches the
				// guid of an allowed contact folder. The first non-local group triggers the copy
				// and ends the loop.
				for (int ind = 0; !finished && ind < groupGuids.size(); ind++)
				{
					boolean found = false;
					String currentGuid2 = (String)groupGuids.elementAt(ind);
					
					if (currentGuid2.equals(getOSXGroupGuid()))
						found = true;
					
					// The inner search is skipped when the group is already known to be this
					// folder's own group.
					for (int ind2 = 0; !found && ind2 < contactFolders.size(); ind2++)
					{
						OSXFolderReference currentRef = (OSXFolderReference)contactFolders.elementAt(ind2);
						
						if (currentRef.getGUID().equals(currentGuid2))
							found = true;
					}
					
					// If this contact does not belong to a local group, then it must be a shared group...move the contact
					if (!found)
					{
						finished = true;	// Only copy each contact once...
						
						logger.debug("The group: " + (String)groupNames.elementAt(ind) + " is a shared group.  Removing this item from the group: " + getDisplayName() + " and creating a copy.");
						
						
						// Remove the contact from the group...
						contactProxy.removeFromGroup(getOSXGroupGuid());
						contactProxy.createCopyOfItem(getOSXGroupGuid());	// Copy the contact to the new group...
						
						// After createCopyOfItem, the proxy reports the copy's guid, which differs
						// from currentGuid.
						String newLocalGuid = contactProxy.getGuid();
						logger.debug("New local guid: " + newLocalGuid + " old local guid: " + currentGuid);
						inNewItemGuids.set(count, newLocalGuid);					// Switch the old guid with the new guid...so we grab the correct item
						changeOccurred = true;										// Our address book has changed...
					}
				}
					
				// Cleanup happens only when setItem succeeded, since otherwise no contact was
				// selected.
				contactProxy.cleanup();
			}
		}
		
		// This is the only place here where saveAddressBook is called.
		if (changeOccurred)
			saveAddressBook();
	}

	protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession inConnectorSession) throws DataRepositoryException
	{		
		OSXContactItem contactItem = (OSXContactItem)inRepositoryItem;
		
		try
		{
			// The short-circuit means a null guid never reaches setItem. A guid that no longer
			// exists in this group also leads to creating a new contact.
			if (inRepositoryItem.getLocalGuid() == null || !contactProxy.setItem(inRepositoryItem.getLocalGuid(), getOSXGroupGuid(), false))
			{
				logger.debug("Creating the item...");
				
				if (!contactProxy.createItem(getOSXGroupGuid()))
					throw new DataRepositoryException("Could not create a contact in Folder: " + getDisplayName() + " and Group GUID: " + getOSXGroupGuid());

				// The new guid is written back into the caller's item so that later syncs can find
				// the contact.
				inRepositoryItem.setLocalGuid(contactProxy.getGuid());
			}
	
			// Get the VCard from the contact item...
	
			VCardFieldProxy fieldProxy = contactItem.getFieldProxy();
			NameValue currentName = fieldProxy.getName();		
			
			if (currentName == null)
			{
				currentName = new NameValue();
				fieldProxy.setName(currentName);
			}
			
			OrganizationValue organizationValue = fieldProxy.getOrganization();
								
			if (organizationValue == null)
			{
				organizationValue = new OrganizationValue();
				fieldProxy.setOrganization(organizationValue);
			}

			// Every field is written, with null vCard values turned into empty strings, so a field
			// missing from the card clears the matching address book field.
			contactProxy.setFirstName(getOSXString(currentName.getFirst()));
			contactProxy.setMiddleName(getOSXString(currentName.getMiddle()));
			contactProxy.setLastName(getOSXString(currentName.getLast()));
			contactProxy.setPrefix(getOSXString(currentName.getPrefix()));
			contactProxy.setSuffix(getOSXString(currentName.getSuffix()));
			contactProxy.setNickname(getOSXString(fieldProxy.getNickname()));
			contactProxy.setJobTitle(getOSXString(fieldProxy.getJobTitle()));
			contactProxy.setDepartment(getOSXString(organizationValue.getUnit()));
			contactProxy.setOrganization(getOSXString(organizationValue.getName()));
	
			contactProxy.setNotes(getOSXString(fieldProxy.getNotes()));
			contactProxy.setHomepage(getOSXString(fieldProxy.getURL(VCardFieldProxy.workUrl)));
	
			contactProxy.setWorkEmail(getOSXString(fieldProxy.getEmailAddress(VCardFieldProxy.email1)));
			contactProxy.setHomeEmail(getOSXString(fieldProxy.getEmailAddress(VCardFieldProxy.email2)));
			contactProxy.setOtherEmail(getOSXString(fieldProxy.getEmailAddress(VCardFieldProxy.email3)));

			contactProxy.setHomePhone(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone)));
			contactProxy.setHomePhone2(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone2)));
			contactProxy.setHomeFax(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.homeFax)));
			contactProxy.setWorkPhone(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone)));
			contactProxy.setWorkPhone2(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone2)));
			contactProxy.setWorkFax(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.workFax)));
			contactProxy.setMainPhone(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.primaryPhone)));
			contactProxy.setPagerPhone(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.pagerPhone)));
			contactProxy.setMobilePhone(getOSXString(fieldProxy.getPhoneNumber(VCardFieldProxy.cellPhone)));
			
			AddressValue homeAddress = fieldProxy.getAddress(VCardFieldProxy.homeAddress);
			
			if (homeAddress == null)
				homeAddress = new AddressValue();
			
			// Street 1 and street 2 are joined with CRLF, for example "1 Main St" and "Apt 4"
			// become "1 Main St\r\nApt 4". getStreetAddress1 and getStreetAddress2 split that
			// back.
			contactProxy.setHomeAddressStreet(getOSXString(getOSXStreetAddress(homeAddress.getStreet1(), homeAddress.getStreet2())));
			contactProxy.setHomeAddressCity(getOSXString(homeAddress.getCity()));
			contactProxy.setHomeAddressState(getOSXString(homeAddress.getState()));
			contactProxy.setHomeAddressPostalCode(getOSXString(homeAddress.getPostalCode()));
			contactProxy.setHomeAddressCountry(getOSXString(homeAddress.getCountry()));
			
			AddressValue workAddress = fieldProxy.getAddress(VCardFieldProxy.workAddress);
			
			if (workAddress == null)
				workAddress = new AddressValue();
			
			contactProxy.setWorkAddressStreet(getOSXString(getOSXStreetAddress(workAddress.getStreet1(), workAddress.getStreet2())));
			contactProxy.setWorkAddressCity(getOSXString(workAddress.getCity()));
			contactProxy.setWorkAddressState(getOSXString(workAddress.getState()));
			contactProxy.setWorkAddressPostalCode(getOSXString(workAddress.getPostalCode()));
			contactProxy.setWorkAddressCountry(getOSXString(workAddress.getCountry()));

			contactProxy.setAIMHome(getOSXString(fieldProxy.getIM(VCardFieldProxy.aimHome)));
			contactProxy.setAIMWork(getOSXString(fieldProxy.getIM(VCardFieldProxy.aimWork)));
			contactProxy.setICQHome(getOSXString(fieldProxy.getIM(VCardFieldProxy.icqHome)));
			contactProxy.setICQWork(getOSXString(fieldProxy.getIM(VCardFieldProxy.icqWork)));
			contactProxy.setJabberHome(getOSXString(fieldProxy.getIM(VCardFieldProxy.jabberHome)));
			contactProxy.setJabberWork(getOSXString(fieldProxy.getIM(VCardFieldProxy.jabberWork)));
			contactProxy.setMSNHome(getOSXString(fieldProxy.getIM(VCardFieldProxy.msnHome)));
			contactProxy.setMSNWork(getOSXString(fieldProxy.getIM(VCardFieldProxy.msnWork)));
			contactProxy.setYahooHome(getOSXString(fieldProxy.getIM(VCardFieldProxy.yahooHome)));
			contactProxy.setYahooWork(getOSXString(fieldProxy.getIM(VCardFieldProxy.yahooWork)));

			// Save the contact...
			contactProxy.save();
		}
			finally
		{
			logger.debug("Cleaning up...");
		
			// Runs even when creation fails and throws, releasing the proxy's current contact.
			contactProxy.cleanup();
			
			logger.debug("Finished processing the contact...");
		}
	}

	protected void updateStoredFolderItem(RepositoryItem inRepositoryItem, StoredItem inStoredItem) throws DataRepositoryException
	{
		// The stored item takes the repository item's guid pair and its last-modified date.
		// checkIfChanged later compares against that date stamp.
		inStoredItem.setLocalGuid(inRepositoryItem.getLocalGuid());
		inStoredItem.setServerGuid(inRepositoryItem.getServerGuid());
		inStoredItem.setDateStamp(inRepositoryItem.getLastModifiedDate());
	}

	/** Checks to see if an item has changed.  If it has, it is added to the list of updated item
	 *	guids.  Otherwise, it is ignored (it hasn't changed).
	 */
	private void checkIfChanged(String inItemGuid, long inAbsoluteTime)
	{
		GregorianCalendar newTime = new GregorianCalendar();
		newTime.setTime(absoluteTimeCalendar.getTime());
		// The cast applies to inAbsoluteTime before dividing. For example, 3,725 seconds adds 62
		// minutes and then 5 seconds.
		newTime.add(GregorianCalendar.MINUTE, (int)inAbsoluteTime / 60);
		newTime.add(GregorianCalendar.SECOND, (int)inAbsoluteTime % 60);
	
		// The entry is removed so that getChangedFolderItems can treat whatever is left in the map
		// as deleted.
		StoredItem currentItem = (StoredItem)tempStoredItemsMap.remove(inItemGuid);

		if (currentItem == null)			// It's a new item...
		{
			logger.debug("The item is new, adding it to the new list...");
			tempCreatedGuids.add(inItemGuid);
		}
		else								// Check the modified dates...
		{
			Calendar storedItemTime = currentItem.getDateStamp();
			
			// A missing stored date counts as modified. Otherwise the item is marked updated only
			// when the contact's time is strictly later than the stored time, so equal times are
			// ignored.
			if (storedItemTime == null || storedItemTime.getTime().getTime() < newTime.getTime().getTime())
			{
				if (currentItem.getDateStamp() == null)
					logger.debug("Item with null stored time and new time: " + IcalDateFormat.getDate(newTime, true) + " has been modified...");
				else
					logger.debug("Item with stored time: " + IcalDateFormat.getDate(currentItem.getDateStamp(), true) + " and new time: " + IcalDateFormat.getDate(newTime, true) + " has been modified...");

				tempUpdatedGuids.add(inItemGuid);
			}
		}
	}



	/** Returns a string suitable for passing to the OSX address book API (i.e. returns "" when the string is null)
	 */
	private String getOSXString(String inValue)
	{
		if (inValue == null)
			return "";
			
		return inValue;
	}

	/** Concatenates the vcard street to the OSX Address book street...otherwise the user
	 * 	loses address information...either street may be null
	 */
	public String getOSXStreetAddress(String inStreet1, String inStreet2)
	{
		// Empty parts are skipped. ("A", "B") gives "A\r\nB", (null, "B") gives "B", ("A", "")
		// gives "A", and two nulls give "".
		StringBuffer strBuff = new StringBuffer();

		// This string is <Line1><Carriage Return><Line Feed><Line 2>
		if (inStreet1 != null && inStreet1.length() > 0)
		{
			strBuff.append(inStreet1);
			
			if (inStreet2 != null && inStreet2.length() > 0)
				strBuff.append(("\r\n"));			
		}
		
		if (inStreet2 != null && inStreet2.length() > 0)
			strBuff.append(inStreet2);
			
		return strBuff.toString();
	}
	

	/** Returns the street address up to the first line break
	 */
	public String getStreetAddress1(String inOSXStreetAddress)
	{
		String retString = null;
		
		// When there is no break, including null or empty input, the whole input is returned, so
		// null yields null.
		int endIndex = getFirstLineBreakIndex(inOSXStreetAddress);
	
		if (endIndex != -1)
			retString = inOSXStreetAddress.substring(0, endIndex);
		else
			retString = inOSXStreetAddress;
				
		return retString;
	}
	
	/** Returns the street address after the first line break, or null when there is none
	 */
	public String getStreetAddress2(String inOSXStreetAddress)
	{
		String retString = null;

		int startIndex = getFirstLineBreakIndex(inOSXStreetAddress);

		if (startIndex > -1)
		{
			// Treat a carriage return / line feed pair as one line break
			if (inOSXStreetAddress.startsWith("\r\n", startIndex))
				startIndex++;

			// For "1 Main\r\nApt 4" the break is at 6. It is moved to 7 for the CR/LF pair, and
			// substring(8) gives "Apt 4". A lone "\n" or "\r" is skipped as one character.
			retString = inOSXStreetAddress.substring(startIndex + 1);
		}

		return retString;
	}	
	
	/**
	 * Returns the smaller index of the first "\n" and the first "\r", or -1 when there is neither
	 * or the value is null or empty.
	 */
	private int getFirstLineBreakIndex(String inValue)
	{
		int retValue = -1;
		
		if (inValue == null || inValue.length() == 0)
			return retValue;
		else
		{
			retValue = -1;
			
			int newlineIndex = inValue.indexOf("\n");
			int carriageIndex = inValue.indexOf("\r");
				
			if (newlineIndex != -1)
				retValue = newlineIndex;
				
			if (carriageIndex != -1)
			{
				if (retValue == -1 || carriageIndex < retValue)
					retValue = carriageIndex;
			}
		}

		return retValue;		
	}

	// -------------------------------------------------------------------------
	//	Native Methods
	// -------------------------------------------------------------------------
	
	private native void handleChangedFolderItems();
	/**
	 * deleteFolderItem uses this only when the contact belongs to a single group.
	 */
	private native void deleteContactWithGuid(String inGuid);
	public static native boolean osxGroupExists(String inName, String inGroupGuid, boolean inIsPrimary);
	public static native void deleteOSXGroup(String inGroupGuid);
	/**
	 * processNewFolderItems calls this once after any contact has been copied.
	 */
	public static native void saveAddressBook();
	public static native String createOSXGroup(String inName);

	

}
