package com.peltetix.server.connectors.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VarType;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.ralrarex.logging.Logger;
import com.peltetix.server.DistributionListMember;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook.DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlGender;
import com.peltetix.server.connectors.outlook.generated.outlook._ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook._DistListItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeContactItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeDistList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;
import com.peltetix.server.formats.types.UserPropertyField;
import com.peltetix.server.formats.vcard.DistributionList;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.VCardFormat;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.DistributionListMemberValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class OutlookContactFolder extends OutlookFolder {
	private static Logger logger = Logger.getLogger(OutlookContactFolder.class.getName());
	
	/**
	 * Used to build Restrict filter dates, for example 3/7/2024 9:05 AM. SimpleDateFormat is not
	 * thread-safe, and this instance is shared by every folder.
	 */
	private static SimpleDateFormat restrictDateFormat = new SimpleDateFormat("M/d/yyyy h:mm a");
	
	private static String outlookFlagActionGuid = "{00062008-0000-0000-C000-000000000046}";
	private static int outlookFlagActionID = 34096;
	
	private static String outlookFlagDueGuid = "{00062008-0000-0000-C000-000000000046}";
	private static int outlookFlagDueID = 34144;
	
	private static int outlookFlagStatusID = 277872643;
	
	/**
	 * Member entry IDs that begin with this prefix are treated as references to contact items. See
	 * convertFromOutlook for distribution lists.
	 */
	private static final String outlookListMemberPrefix = "00000000FE42AA0A18C71A10E8850B651C24000003000000040000000000000018000000";
	
	private boolean openResponseReceived = false;
	private String waitingOnGuid = null;
	private String currentVCard = null;
	private int responseStatus = -1;
	private boolean responseReceived = false;
	private int currentRequestType = -1;
	
	/**
	 * Constructor for the Outlook Contact Folder object.
	 * 
	 * @param	outlookFolder	The Outlook folder.
	 * @param	displayName		The display name of the folder.
	 * @param	entityGuid		The entity GUID to link the item to.
	 * @param	dataRepository	The dataRepository which the folder belongs to.
	 */
	public OutlookContactFolder(MAPIFolder outlookFolder, String displayName, String entityGuid, OutlookDataRepository dataRepository) {
		super(outlookFolder, displayName, entityGuid, StoredItemType.contacts, dataRepository);
	}
	
	/**
	 * Creates an item in the folder.
	 * 
	 * @param	repositoryItem			The item to create.
	 * @param	connectorSession		The current connector session.
	 * @exception DataRepositoryException if an error occurs while creating the item.
	 */
	protected void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		// Creating an item takes the same path as updating one. When there is no local ID or no
		// matching item, a new Outlook item is added.
		updateItem(repositoryItem, connectorSession);
	}
	
	/**
	 * Modifies the item in a folder.
	 * 
	 * @param	inRepositoryItem		The updated item.
	 * @param	connectorSession		The current connector session.
	 * @exception DataRepositoryException if an error occurs while updating the item.
	 */
	protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException {
		long startTime = System.currentTimeMillis();
		
		OutlookContactItem repositoryItem = (OutlookContactItem)inRepositoryItem;
		
		try {
			MAPIFolder outlookFolder = getOutlookFolder();
			
			_ContactItem contactItem = null;
			_DistListItem distListItem = null;
			String localGuid = null;
			Calendar modificationDate = null;
			
			if(repositoryItem.getLocalGuid() != null) {
				Object currentItem = findItem(repositoryItem.getLocalGuid());
				
				if(currentItem instanceof _ContactItem) {
					contactItem = (_ContactItem)currentItem;
				}
				else if(currentItem instanceof _DistListItem) {
					distListItem = (_DistListItem)currentItem;
					
					// Delete the existing distribution list so it is created again.
					distListItem.delete();
					// Clearing the reference makes the next branch create a new distribution list.
					distListItem = null;
				}
			}
			
			// A contact is added when none was found and the item is not a distribution list. The
			// newly added item is queried as a contact, while Variant(7) below is queried as a
			// distribution list.
			if(contactItem == null && !inRepositoryItem.isDistributionList()) {
				IDispatch contactDispatch = outlookFolder.getItems().add(new Variant(2));
				contactItem = ContactItem.queryInterface(contactDispatch);
			}
			else if(distListItem == null && inRepositoryItem.isDistributionList()) {
				IDispatch distListDispatch = outlookFolder.getItems().add(new Variant(7));
				distListItem = DistListItem.queryInterface(distListDispatch);
			}
			
			// Exactly one of contactItem and distListItem is set at this point. Which branch runs
			// depends on the repository item's distribution-list flag and on what findItem
			// returned.
			if(contactItem != null) {
				// Convert the stored value to the Outlook item and save it.
				convertToOutlook(contactItem, repositoryItem);
				contactItem.save();
				// The entry ID is read only after save, so a newly created item already has its
				// ID.
				localGuid = contactItem.getEntryID().getValue();
				
				// Update the last modified date from the outlook item.
				modificationDate = getOutlookDate(contactItem.getLastModificationTime());
			}
			else {
				// Convert the stored value to the Outlook item and save it.
				convertToOutlook(distListItem, repositoryItem);
				distListItem.save();
				localGuid = distListItem.getEntryID().getValue();
				
				// Update the last modified date from the outlook item.
				modificationDate = getOutlookDate(distListItem.getLastModificationTime());
				
				distListItem = null;
			}

			// Update the repository item with the local GUID so it can be cross referenced
			// against the stored version
			inRepositoryItem.setLocalGuid(localGuid);
			repositoryItem.setLocalGuid(localGuid);
			// The modification time is read back from Outlook after the save. The next
			// changed-items check then compares against Outlook's own timestamp.
			repositoryItem.setLastModifiedDate(modificationDate);

			long endTime = System.currentTimeMillis();
			logger.debug(new StringBuffer("Took: ").append(endTime - startTime).append(" ms to update the item...").toString());
		}
		catch(Exception e) {
			// Every failure, including a ClassCastException when the item is not an
			// OutlookContactItem, is rethrown wrapped with the local and server IDs.
			throw new DataRepositoryException(new StringBuffer("An error occurred while trying to update the item with local guid: ").append(repositoryItem.getLocalGuid()).append(" and server guid: ").append(repositoryItem.getServerGuid()).toString(), e);
		}
	}
	
	/**
	 * Deletes an item from a folder.
	 * 
	 * @param	localGuid			The unique identifier of the item to delete.
	 * @param	connectorSession	The current connector session.
	 * @exception DataRepositoryException if an error occurs while deleting the item.
	 */
	protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException {
		try {
			Object itemToDelete = findItem(localGuid);
			
			if(itemToDelete != null) {
				if(itemToDelete instanceof _ContactItem) {
					((_ContactItem)itemToDelete).delete();
				}
				else if(itemToDelete instanceof _DistListItem) {
					((_DistListItem)itemToDelete).delete();
				}
			}
		}
		catch(Exception e) {
			throw new DataRepositoryException(new StringBuffer("An error occurred while trying to delete the item with local guid: ").append(localGuid).toString(), e);
		}
	}

	/**
	 * Compares the stored items for the repository against the items in the folder.  Returns the lists of created, updated,
	 * and deleted local GUIDs.
	 * 
	 * @param	storedItemsSnapshot		The stored items for the repository.
	 * @param	connectorSession		The current connector session.
	 * @param	createdLocalGuids		Filled with the list of local GUIDs that were created.
	 * @param	updatedLocalGuids		Filled with the list of local GUIDs that were updated.
	 * @param	deletedLocalGuids		Filled with the list of local GUIDs that were deleted.
	 * @exception DataRepositoryException if an error occurs while getting the list of changed items.
	 */
	protected void getChangedFolderItems(Map storedItemsSnapshot, ConnectorSession connectorSession, Vector createdLocalGuids, Vector updatedLocalGuids, Vector deletedLocalGuids, Calendar rangeStartDate) throws DataRepositoryException {
		try {
			MAPIFolder outlookFolder = getOutlookFolder();
			_Items itemList = outlookFolder.getItems();
			
			logger.debug(new StringBuffer("Checking for changed folder items in folder: ").append(getDisplayName()).toString());
			
			// Loop through the list of Outlook items and compare them against the snapshot to check for added and
			// updated items.
			for(int x=0;x < (int)itemList.getCount().getValue();x++) {
				IDispatch tempContact = null;
				String itemGuid = null;
				Calendar itemModificationDate = null;
				
				if(x == 0) {
					tempContact = itemList.getFirst();
				}
				else {
					tempContact = itemList.getNext();
				}
				
				// Only contacts (class 40) and distribution lists (class 69) are compared. Any
				// other item class leaves itemGuid null and is ignored.
				if(getOutlookItemClass(tempContact) == 40) {
					_ContactItem currContact = ContactItem.queryInterface(tempContact);
					itemGuid = currContact.getEntryID().getValue();
					itemModificationDate = getOutlookDate(currContact.getLastModificationTime());
				}
				else if(getOutlookItemClass(tempContact) == 69) {
					_DistListItem currDistributionList = DistListItem.queryInterface(tempContact);
					itemGuid = currDistributionList.getEntryID().getValue();
					itemModificationDate = getOutlookDate(currDistributionList.getLastModificationTime());
				}
					
				if(itemGuid != null && itemModificationDate != null) {
					handleChangedItemCheck(storedItemsSnapshot, itemGuid, itemModificationDate, createdLocalGuids, updatedLocalGuids);
				}
			}
			
			// Deleted items check.
			handleDeletedItemsCheck(storedItemsSnapshot, deletedLocalGuids);
		}
		catch(Exception e) {
			throw new DataRepositoryException("An error occurred while trying to get the list of updated items.", e);
		}
	}
	
	/**
	 * Retrieves the item from the folder with the given local GUID.
	 * 
	 * @param	localGuid			The identifier of the item to retrieve.
	 * @param	connectorSession	The current connector session.
	 * @exception DataRepositoryException if an error occurs while getting the folder item.
	 */
	protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession, RepositoryItem storedRepositoryItem) throws DataRepositoryException {
		try {
			OutlookContactItem retItem = null;
			Object currentItem = findItem(localGuid);
			Calendar modificationDate = null;
			
			if(currentItem != null) {
				if(currentItem instanceof _ContactItem) {
					// For contacts, the stored item is filled in place so that card fields Outlook
					// does not carry are kept. Distribution lists always start from a new item.
					retItem = (OutlookContactItem)storedRepositoryItem;
					
					if(retItem == null) {
						retItem = new OutlookContactItem();
					}
					
					// Populate the VCard object with the data from the Outlook item.
					convertFromOutlook(retItem, (_ContactItem)currentItem);
					modificationDate = getOutlookDate(((_ContactItem)currentItem).getLastModificationTime());
				}
				else if(currentItem instanceof _DistListItem) {
					retItem = new OutlookContactItem();
					
					// Populate the VCard object with the data from the Outlook item.
					convertFromOutlook(retItem, (_DistListItem)currentItem);
				
					modificationDate = getOutlookDate(((_DistListItem)currentItem).getLastModificationTime());
				}
				
				// retItem stays null when the ID is not found, or when it names something other
				// than a contact or a distribution list.
				if(retItem != null) {
					retItem.setLastModifiedDate(modificationDate);
				}
			}
			
			return retItem;
		}
		catch(Exception e) {
			throw new DataRepositoryException(new StringBuffer("An error occurred while trying to retrieve the item with local guid: ").append(localGuid).toString(), e);
		}
	}
	
	/**
	 * Converts the RepositoryItem to the Outlook distribution list object.
	 * 
	 * @param	outlookItem		The Outlook item to fill in.
	 * @param	repositoryItem	The RepositoryItem to get the data from.
	 */
	private void convertToOutlook(_DistListItem outlookItem, OutlookContactItem repositoryItem) {
		VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
		VCardFieldProxy fieldProxy = new VCardFieldProxy(repositoryItem.getVCard(), vcardFormat);
		
		// The safe wrappers come from the data repository and are reused across items. Each caller
		// must call setItem on them before use.
		ISafeDistList safeDistributionList = getDataRepository().getSafeDistributionList();
		getDataRepository().getSafeContactItem();
		getDataRepository().getOutlookApplication();
		getDataRepository().getSafeMailItem();
		IMAPIUtils mapiUtils = getDataRepository().getMapiUtilities();
		
		// The safe wrapper must be pointed at this item before any member is added, because it is
		// shared through the data repository.
		safeDistributionList.setItem(outlookItem);
		
		NameValue nameValue = fieldProxy.getName();
		
		outlookItem.setDLName(getOutlookValue(nameValue.getFullName()));
		outlookItem.setBody(getOutlookValue(fieldProxy.getNotes()));
		
		DistributionList cardDistributionList = repositoryItem.getVCard().getDistributionList();
		Vector distributionListMembers = cardDistributionList.getMemberList();

		// Iterate through the list of email addresses and add it.
		Map currentEmailAddresses = new HashMap();
		
		for(int x=0;x < distributionListMembers.size();x++) {
			DistributionListMember currListMember = (DistributionListMember)distributionListMembers.elementAt(x);
			
			if(currListMember.getEmailAddress() != null) {
				// Addresses are keyed in lower case, so entries that differ only in case map to
				// one key.
				currentEmailAddresses.put(currListMember.getEmailAddress().toLowerCase(), new Boolean(true));
			}
			
			boolean found = false;
			
			logger.debug(new StringBuffer("Adding list member: ").append(currListMember.getEmailAddress()).append(" name: ").append(currListMember.getDisplayName()).append(" with guid: ").append(currListMember.getGuid()).toString());
			
			boolean addedRecipient = false;

			// Members with no email address are skipped entirely and are not added to the Outlook
			// list.
			if(currListMember.getEmailAddress() != null) {
				ISafeRecipient newRecipient = mapiUtils.createRecipient(getOutlookValue(currListMember.getEmailAddress()), new VariantBool(false), new Int32(0));

				// Try to resolve the recipient when the member has a guid.
				if(currListMember.getGuid() != null && currListMember.getGuid().length() > 0) {
					if(newRecipient.resolve(new VariantBool(false)).getBooleanValue()) {
						try {
							logger.debug("Resolved the recipient...");
							
							Variant memberVariant = new Variant(newRecipient);
							memberVariant.getVt().setValue(VarType.VT_DISPATCH);
							
							safeDistributionList.addMember(new Variant(newRecipient));
							newRecipient = null;
							
							addedRecipient = true;
						}
						catch(Exception e) {
							logger.debug("Could not add the member", e);
						}
					}
				}
				
				if(!addedRecipient) {
					logger.debug("Failed to resolve the recipient...");
					
					newRecipient = safeDistributionList.addMemberEx(getOutlookValue(currListMember.getDisplayName()), new Variant(currListMember.getEmailAddress()), new Variant("SMTP"));
					newRecipient = null;
				}
			}
		}
	}
	
	/**
	 * Converts the Outlook distribution list into the RepositoryItem version.
	 * 
	 * @param	repositoryItem		The RepositoryItem to fill in.
	 * @param	outlookItem			The Outlook distribution list item to get the data from.
	 */
	private void convertFromOutlook(OutlookContactItem repositoryItem, _DistListItem outlookItem) {
		VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
		VCardFieldProxy fieldProxy = new VCardFieldProxy(repositoryItem.getVCard(), vcardFormat);
		
		ISafeDistList safeDistributionList = getDataRepository().getSafeDistributionList();
		ISafeContactItem safeContactItem = getDataRepository().getSafeContactItem();

		safeDistributionList.setItem(outlookItem);

		// Only the list name is carried over, and it goes into the last-name part of a new
		// NameValue. Any other name parts already on the card are replaced.
		NameValue nameValue = new NameValue();
		
		nameValue.setLast(getOutlookValue(outlookItem.getDLName()));
		
		fieldProxy.setName(nameValue);
		fieldProxy.setNotes(getOutlookValue(outlookItem.getBody()));
		
		VCard vcard = repositoryItem.getVCard();
		DistributionList cardDistributionList = vcard.getDistributionList();
		
		// A card with no distribution list gets an empty one attached here, so the member list
		// below is never null.
		if(cardDistributionList == null) {
			cardDistributionList = new DistributionList();
			
			vcard.setDistributionList(cardDistributionList);
		}
		
		Vector memberList = cardDistributionList.getMemberList();
		// The card's member list is cleared and rebuilt from Outlook each time, so members removed
		// in Outlook also disappear from the card.
		memberList.clear();
		
		// Member indexes on the safe list start at 1, so loop index x maps to member x + 1.
		for(int x=0;x < (int)safeDistributionList.getMemberCount().getValue();x++) {
			ISafeRecipient currRecipient = safeDistributionList.getMember(new Int32(x + 1));
			DistributionListMemberValue newListValue = null;
			
			String listEntryID = currRecipient.getEntryID().getValue();				
			
			logger.debug(new StringBuffer("Processing list entry: ").append(currRecipient.getAddress().getValue()).append(" with name: ").append(currRecipient.getName().getValue()).toString());
			
			// Members whose entry ID starts with the fixed prefix refer to contact items. Any
			// other member is copied from its recipient name and address as they stand.
			if(listEntryID != null && listEntryID.startsWith(outlookListMemberPrefix)) {
				// Keeps only the part of the member entry ID between the fixed prefix and the last
				// six characters, which is then looked up as a local item ID. For example, an
				// entry ID of prefix + "ABCDEF123456" + "XXXXXX" yields "ABCDEF123456". An ID no
				// longer than the prefix plus six characters would make substring throw, and that
				// is caught and logged below.
				listEntryID = listEntryID.substring(outlookListMemberPrefix.length(), listEntryID.length() - 6);
				
				try {
					// Local GUID, so find it in the list of store items.
					Object tempContactObject = findItem(listEntryID);
					
					if(tempContactObject != null && tempContactObject instanceof _ContactItem) {
						newListValue = new DistributionListMemberValue();
						
						_ContactItem contactObject = (_ContactItem)tempContactObject;
						safeContactItem.setItem(contactObject);
						
						newListValue.setEmailAddress(getOutlookValue(safeContactItem.getEmail1Address()));
						
						newListValue.setDisplayName(getOutlookValue(contactObject.getFullName()));
						// The guid is kept only for members found in this folder. convertToOutlook
						// resolves a member only when it has a non-empty guid.
						newListValue.setGuid(listEntryID);						
					}
					else {
						// Could not find the item in this folder, try looking it up through the data repository.
						IDispatch tempContact = getDataRepository().findOutlookItem(listEntryID, getOutlookFolder(), true);
						
						if(tempContact != null && getOutlookItemClass(tempContact) == 40) {
							_ContactItem listContact = ContactItem.queryInterface(tempContact);
							
							safeContactItem.setItem(listContact);
							
							newListValue = new DistributionListMemberValue();
							
							newListValue.setEmailAddress(getOutlookValue(safeContactItem.getEmail1Address()));
							
							newListValue.setDisplayName(getOutlookValue(listContact.getFullName()));
						}
					}
					
					if(newListValue == null) {
						logger.debug(new StringBuffer("Could not find distribution list member with entry ID: ").append(listEntryID).toString());
					}
				}
				catch(Exception e) {
					logger.debug(new StringBuffer("An exception occurred while trying to process list member with local guid: ").append(listEntryID).toString(), e);
				}
			}
			else {
				newListValue = new DistributionListMemberValue();
				
				newListValue.setDisplayName(getOutlookValue(currRecipient.getName()));				
				newListValue.setEmailAddress(getOutlookValue(currRecipient.getAddress()));
			}

			if(newListValue != null) {
				memberList.add(newListValue);
			}
		}
	}
	
	/**
	 * Converts the RepositoryItem to the Outlook contact object.
	 * 
	 * @param	outlookItem		The Outlook item to fill in.
	 * @param	repositoryItem	The RepositoryItem to get the data from.
	 */
	private void convertToOutlook(_ContactItem outlookItem, OutlookContactItem repositoryItem) {
		VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
		VCardFieldProxy fieldProxy = new VCardFieldProxy(repositoryItem.getVCard(), vcardFormat);
		
		ISafeContactItem safeContactItem = getDataRepository().getSafeContactItem();
		safeContactItem.setItem(outlookItem);

		NameValue nameValue = fieldProxy.getName();

		// A card with no name still writes empty name fields, so stale Outlook values are cleared.
		if(nameValue == null) {
			nameValue = new NameValue();
		}
		
		outlookItem.setFirstName(getOutlookValue(nameValue.getFirst()));
		outlookItem.setMiddleName(getOutlookValue(nameValue.getMiddle()));
		outlookItem.setLastName(getOutlookValue(nameValue.getLast()));
		outlookItem.setTitle(getOutlookValue(nameValue.getPrefix()));
		outlookItem.setSuffix(getOutlookValue(nameValue.getSuffix()));
		
		outlookItem.setNickName(getOutlookValue(fieldProxy.getNickname()));
		outlookItem.setSpouse(getOutlookValue(fieldProxy.getSpouse()));
		outlookItem.setAccount(getOutlookValue(fieldProxy.getAccount()));
		outlookItem.setChildren(getOutlookValue(fieldProxy.getChildren()));
		// Categories are written joined with ", " and read back split on ",".
		outlookItem.setCategories(getOutlookValue(fieldProxy.getCategoriesString(", ")));
		outlookItem.setCompanies(getOutlookValue(fieldProxy.getCompanies()));
		outlookItem.setComputerNetworkName(getOutlookValue(fieldProxy.getComputerNetworkName()));
		outlookItem.setCustomerID(getOutlookValue(fieldProxy.getCustomerID()));
		outlookItem.setGender(getOutlookGender(fieldProxy.getGender()));
		outlookItem.setHobby(getOutlookValue(fieldProxy.getHobbies()));
		outlookItem.setGovernmentIDNumber(getOutlookValue(fieldProxy.getGovernmentIDNumber()));
		outlookItem.setReferredBy(getOutlookValue(fieldProxy.getReferredBy()));
		outlookItem.setLanguage(getOutlookValue(fieldProxy.getLanguage()));
		outlookItem.setNetMeetingAlias(getOutlookValue(fieldProxy.getNetmeetingUserID()));
		outlookItem.setNetMeetingServer(getOutlookValue(fieldProxy.getNetmeetingServerUrl()));

		outlookItem.setYomiCompanyName(getOutlookValue(fieldProxy.getYomiOrganizationName()));
		outlookItem.setYomiFirstName(getOutlookValue(fieldProxy.getYomiGivenName()));
		outlookItem.setYomiLastName(getOutlookValue(fieldProxy.getYomiFamilyName()));
		
		outlookItem.setUser1(getOutlookValue(fieldProxy.getUserDefinedField(VCardFieldProxy.userField1)));
		outlookItem.setUser2(getOutlookValue(fieldProxy.getUserDefinedField(VCardFieldProxy.userField2)));
		outlookItem.setUser3(getOutlookValue(fieldProxy.getUserDefinedField(VCardFieldProxy.userField3)));
		outlookItem.setUser4(getOutlookValue(fieldProxy.getUserDefinedField(VCardFieldProxy.userField4)));
		
		// The false argument is passed through unchanged to choose which user-defined fields are
		// copied into Outlook user properties.
		updateOutlookUserProperties(outlookItem.getUserProperties(), fieldProxy.getUserDefinedFieldList(false));
		
		// An empty Variant is written when the card has no flag status, or when the status is not
		// an integer. This clears any flag status already on the Outlook item.
		Variant flagValue = new Variant();
		String flagStatus = fieldProxy.getFlagStatus();
		
		if(flagStatus != null) {
			try {
				int flagStatusValue = Integer.parseInt(flagStatus);
				flagValue = new Variant(flagStatusValue);
				logger.debug(new StringBuffer("Flag status variant type: ").append(flagValue.getVt().getValue()).toString());
			}
			catch(Exception e) {
				logger.debug(new StringBuffer("Could not convert the flag status value: ").append(flagStatus).toString(), e);
			}
		}
		
		// The flag status is written directly by field ID. The flag action and flag due are
		// written through named properties, which are first resolved to a property ID.
		safeContactItem.setFields(new Int32(outlookFlagStatusID), flagValue);
		
		// A fresh empty Variant is made for each property, so a missing card value clears that
		// property instead of reusing the previous one.
		flagValue = new Variant();
		String flagAction = fieldProxy.getFlagAction();
		
		if(flagAction != null) {
			flagValue = new Variant(flagAction);
			logger.debug(new StringBuffer("Flag action variant type: ").append(flagValue.getVt().getValue()).toString());
		}
		
		setExtendedPropertyValue(safeContactItem, outlookFlagActionGuid, outlookFlagActionID, flagValue);
		
		flagValue = new Variant();
		Calendar flagDue = fieldProxy.getFlagDue();
		
		if(flagDue != null) {
			flagValue = new Variant(getOutlookDate(flagDue));
			logger.debug(new StringBuffer("Flag due variant type: ").append(flagValue.getVt().getValue()).toString());
		}
		
		setExtendedPropertyValue(safeContactItem, outlookFlagDueGuid, outlookFlagDueID, flagValue);
		
		OrganizationValue orgValue = fieldProxy.getOrganization();
		
		if(orgValue == null) {
			orgValue = new OrganizationValue();
		}
		
		outlookItem.setCompanyName(getOutlookValue(orgValue.getName()));
		outlookItem.setOfficeLocation(getOutlookValue(orgValue.getOffice()));
		outlookItem.setDepartment(getOutlookValue(orgValue.getUnit()));
		outlookItem.setOrganizationalIDNumber(getOutlookValue(fieldProxy.getOrganizationIDNumber()));
		outlookItem.setJobTitle(getOutlookValue(fieldProxy.getJobTitle()));
		outlookItem.setProfession(getOutlookValue(fieldProxy.getRole()));
		outlookItem.setAssistantName(getOutlookValue(fieldProxy.getAssistantName()));
		outlookItem.setManagerName(getOutlookValue(fieldProxy.getManagerName()));
		
		outlookItem.setBody(getOutlookValue(fieldProxy.getNotes()));
		
		outlookItem.setAssistantTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.assistantPhone)));
		outlookItem.setBusinessTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone)));
		outlookItem.setBusiness2TelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone2)));
		outlookItem.setBusinessFaxNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.workFax)));
		outlookItem.setCallbackTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.callbackPhone)));
		outlookItem.setCarTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.carPhone)));
		outlookItem.setCompanyMainTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.organizationMainPhone)));
		outlookItem.setHomeTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone)));
		outlookItem.setHome2TelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone2)));
		outlookItem.setHomeFaxNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.homeFax)));
		outlookItem.setISDNNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.isdnPhone)));
		outlookItem.setMobileTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.cellPhone)));
		outlookItem.setOtherTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.otherPhone)));
		outlookItem.setOtherFaxNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.otherFax)));
		outlookItem.setPagerNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.pagerPhone)));
		outlookItem.setPrimaryTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.primaryPhone)));
		outlookItem.setRadioTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.radioPhone)));
		outlookItem.setTelexNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.telexPhone)));
		outlookItem.setTTYTDDTelephoneNumber(getOutlookValue(fieldProxy.getPhoneNumber(VCardFieldProxy.ttytddPhone)));
		outlookItem.setEmail1Address(getOutlookValue(fieldProxy.getEmailAddress(VCardFieldProxy.email1)));
		outlookItem.setEmail2Address(getOutlookValue(fieldProxy.getEmailAddress(VCardFieldProxy.email2)));
		outlookItem.setEmail3Address(getOutlookValue(fieldProxy.getEmailAddress(VCardFieldProxy.email3)));
		outlookItem.setWebPage(getOutlookValue(fieldProxy.getURL(VCardFieldProxy.homeUrl)));
		outlookItem.setBusinessHomePage(getOutlookValue(fieldProxy.getURL(VCardFieldProxy.workUrl)));
		
		AddressValue currentAddress = fieldProxy.getAddress(VCardFieldProxy.homeAddress);
		
		// A missing or empty address is replaced by a blank one, so each Outlook address field is
		// still written and old values are cleared.
		if(currentAddress == null || !currentAddress.hasValue()) {
			currentAddress = new AddressValue();
		}

		outlookItem.setHomeAddressPostOfficeBox(getOutlookValue(currentAddress.getPoBox()));
		// Outlook has a single street field, so street1 and street2 are joined with a space.
		outlookItem.setHomeAddressStreet(getOutlookValue(getStreetAddress(currentAddress)));
		outlookItem.setHomeAddressCity(getOutlookValue(currentAddress.getCity()));
		outlookItem.setHomeAddressState(getOutlookValue(currentAddress.getState()));
		outlookItem.setHomeAddressPostalCode(getOutlookValue(currentAddress.getPostalCode()));
		outlookItem.setHomeAddressCountry(getOutlookValue(currentAddress.getCountry()));
		
		currentAddress = fieldProxy.getAddress(VCardFieldProxy.workAddress);
		
		if(currentAddress == null || !currentAddress.hasValue()) {
			currentAddress = new AddressValue();
		}
		
		outlookItem.setBusinessAddressPostOfficeBox(getOutlookValue(currentAddress.getPoBox()));
		outlookItem.setBusinessAddressStreet(getOutlookValue(getStreetAddress(currentAddress)));
		outlookItem.setBusinessAddressCity(getOutlookValue(currentAddress.getCity()));
		outlookItem.setBusinessAddressState(getOutlookValue(currentAddress.getState()));
		outlookItem.setBusinessAddressPostalCode(getOutlookValue(currentAddress.getPostalCode()));
		outlookItem.setBusinessAddressCountry(getOutlookValue(currentAddress.getCountry()));
		
		currentAddress = fieldProxy.getAddress(VCardFieldProxy.otherAddress);
		
		if(currentAddress == null || !currentAddress.hasValue()) {
			currentAddress = new AddressValue();
		}
		
		outlookItem.setOtherAddressPostOfficeBox(getOutlookValue(currentAddress.getPoBox()));
		outlookItem.setOtherAddressStreet(getOutlookValue(getStreetAddress(currentAddress)));
		outlookItem.setOtherAddressCity(getOutlookValue(currentAddress.getCity()));
		outlookItem.setOtherAddressState(getOutlookValue(currentAddress.getState()));
		outlookItem.setOtherAddressPostalCode(getOutlookValue(currentAddress.getPostalCode()));
		outlookItem.setOtherAddressCountry(getOutlookValue(currentAddress.getCountry()));
	}
	
	/**
	 * Converts the Outlook contact item into the RepositoryItem version.
	 * 
	 * @param	repositoryItem		The RepositoryItem to fill in.
	 * @param	outlookContact		The Outlook contact item to get the data from.
	 */
	private void convertFromOutlook(OutlookContactItem repositoryItem, _ContactItem outlookContact) {
		VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
		VCardFieldProxy fieldProxy = new VCardFieldProxy(repositoryItem.getVCard(), vcardFormat);

		ISafeContactItem safeContactItem = getDataRepository().getSafeContactItem();
		safeContactItem.setItem(outlookContact);
		
		NameValue nameValue = fieldProxy.getName();
		
		if(nameValue == null) {
			nameValue = new NameValue();
		}

		nameValue.setFirst(getOutlookValue(outlookContact.getFirstName()));
		nameValue.setMiddle(getOutlookValue(outlookContact.getMiddleName()));
		nameValue.setLast(getOutlookValue(outlookContact.getLastName()));
		nameValue.setPrefix(getOutlookValue(outlookContact.getTitle()));
		nameValue.setSuffix(getOutlookValue(outlookContact.getSuffix()));

		fieldProxy.setName(nameValue);
		
		fieldProxy.setGender(getOutlookGender(outlookContact.getGender()));
		fieldProxy.setNickname(getOutlookValue(outlookContact.getNickName()));
		fieldProxy.setSpouse(getOutlookValue(outlookContact.getSpouse()));
		fieldProxy.setChildren(getOutlookValue(outlookContact.getChildren()));
		
		OrganizationValue orgValue = fieldProxy.getOrganization();
		
		if(orgValue == null) {
			orgValue = new OrganizationValue();
		}
		
		orgValue.setName(getOutlookValue(outlookContact.getCompanyName()));
		orgValue.setUnit(getOutlookValue(outlookContact.getDepartment()));
		orgValue.setOffice(getOutlookValue(outlookContact.getOfficeLocation()));

		fieldProxy.setOrganization(orgValue);
		
		fieldProxy.setJobTitle(getOutlookValue(outlookContact.getJobTitle()));
		fieldProxy.setRole(getOutlookValue(outlookContact.getProfession()));
		fieldProxy.setAssistantName(getOutlookValue(outlookContact.getAssistantName()));
		fieldProxy.setManagerName(getOutlookValue(outlookContact.getManagerName()));
		
		// The body, Referred By, NetMeeting alias and email addresses are read through the safe
		// wrapper rather than the plain item.
		fieldProxy.setNotes(getOutlookValue(safeContactItem.getBody()));
		fieldProxy.setCompanies(getOutlookValue(outlookContact.getCompanies()));
		fieldProxy.setCategoriesString(getOutlookValue(outlookContact.getCategories()), ",");
		fieldProxy.setComputerNetworkName(getOutlookValue(outlookContact.getComputerNetworkName()));
		fieldProxy.setCustomerID(getOutlookValue(outlookContact.getCustomerID()));
		fieldProxy.setGovernmentIDNumber(getOutlookValue(outlookContact.getGovernmentIDNumber()));
		fieldProxy.setHobbies(getOutlookValue(outlookContact.getHobby()));
		fieldProxy.setOrganizationIDNumber(getOutlookValue(outlookContact.getOrganizationalIDNumber()));
		fieldProxy.setReferredBy(getOutlookValue(safeContactItem.getReferredBy()));
		fieldProxy.setLanguage(getOutlookValue(outlookContact.getLanguage()));
		fieldProxy.setNetmeetingServerUrl(getOutlookValue(outlookContact.getNetMeetingServer()));
		fieldProxy.setNetmeetingUserID(getOutlookValue(safeContactItem.getNetMeetingAlias()));
		
		fieldProxy.setUserDefinedField(VCardFieldProxy.userField1, getOutlookValue(outlookContact.getUser1()));
		fieldProxy.setUserDefinedField(VCardFieldProxy.userField2, getOutlookValue(outlookContact.getUser2()));
		fieldProxy.setUserDefinedField(VCardFieldProxy.userField3, getOutlookValue(outlookContact.getUser3()));
		fieldProxy.setUserDefinedField(VCardFieldProxy.userField4, getOutlookValue(outlookContact.getUser4()));
		
		Vector userProperties = getOutlookUserProperties(outlookContact.getUserProperties());
		
		for(int x=0;x < userProperties.size();x++) {
			UserPropertyField userField = (UserPropertyField)userProperties.elementAt(x);
			
			fieldProxy.setUserDefinedField(userField.getName(), userField.getValue());
		}
		
		// A null result means the named property could not be resolved. A resolved property is
		// read as a string.
		Variant flagAction = getExtendedPropertyValue(safeContactItem, outlookFlagActionGuid, outlookFlagActionID);
		
		if(flagAction != null) {
			logger.debug(new StringBuffer("Flag action variant type: ").append(flagAction.getVt().getValue()).toString());
			
			BStr flagString = flagAction.getBstrVal();
			fieldProxy.setFlagAction(flagString.getValue());
		}
		
		Variant flagDue = getExtendedPropertyValue(safeContactItem, outlookFlagDueGuid, outlookFlagDueID);
		
		if(flagDue != null) {
			logger.debug(new StringBuffer("Flag due variant type: ").append(flagDue.getVt().getValue()).toString());
			
			Calendar flagDueDate = getOutlookDate(flagDue.getDate());
			fieldProxy.setFlagDue(flagDueDate);
		}
		
		Variant flagStatus = safeContactItem.getFields(new Int32(outlookFlagStatusID));
		
		if(flagStatus != null) {
			logger.debug(new StringBuffer("Flag status type: ").append(flagStatus.getVt()).toString());
			// The flag status is stored on the card as the decimal text of its integer value,
			// which is the form convertToOutlook parses back.
			int flagStatusInt = (int)flagStatus.getIntVal().getValue();
			
			fieldProxy.setFlagStatus(new StringBuffer("").append(flagStatusInt).toString());
		}
		
		fieldProxy.setYomiFamilyName(getOutlookValue(outlookContact.getYomiLastName()));
		fieldProxy.setYomiGivenName(getOutlookValue(outlookContact.getYomiFirstName()));
		fieldProxy.setYomiOrganizationName(getOutlookValue(outlookContact.getYomiCompanyName()));

		fieldProxy.setPhoneNumber(VCardFieldProxy.assistantPhone, getOutlookValue(outlookContact.getAssistantTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone, getOutlookValue(outlookContact.getBusinessTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone2, getOutlookValue(outlookContact.getBusiness2TelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.workFax, getOutlookValue(outlookContact.getBusinessFaxNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.callbackPhone, getOutlookValue(outlookContact.getCallbackTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.carPhone, getOutlookValue(outlookContact.getCarTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.organizationMainPhone, getOutlookValue(outlookContact.getCompanyMainTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone, getOutlookValue(outlookContact.getHomeTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone2, getOutlookValue(outlookContact.getHome2TelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.homeFax, getOutlookValue(outlookContact.getHomeFaxNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.isdnPhone, getOutlookValue(outlookContact.getISDNNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.cellPhone, getOutlookValue(outlookContact.getMobileTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.otherPhone, getOutlookValue(outlookContact.getOtherTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.otherFax, getOutlookValue(outlookContact.getOtherFaxNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.pagerPhone, getOutlookValue(outlookContact.getPagerNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.primaryPhone, getOutlookValue(outlookContact.getPrimaryTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.radioPhone, getOutlookValue(outlookContact.getRadioTelephoneNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.telexPhone, getOutlookValue(outlookContact.getTelexNumber()), false);
		fieldProxy.setPhoneNumber(VCardFieldProxy.ttytddPhone, getOutlookValue(outlookContact.getTTYTDDTelephoneNumber()), false);
		
		fieldProxy.setEmailAddress(VCardFieldProxy.email1, getOutlookValue(safeContactItem.getEmail1Address()), false);
		fieldProxy.setEmailAddress(VCardFieldProxy.email2, getOutlookValue(safeContactItem.getEmail2Address()), false);
		fieldProxy.setEmailAddress(VCardFieldProxy.email3, getOutlookValue(safeContactItem.getEmail3Address()), false);

		fieldProxy.setURL(VCardFieldProxy.workUrl, getOutlookValue(outlookContact.getBusinessHomePage()), false);
		fieldProxy.setURL(VCardFieldProxy.homeUrl, getOutlookValue(outlookContact.getWebPage()), false);
		
		AddressValue currentAddress = null;
		
		// An address part is built only when Outlook has a combined address of that kind.
		// Otherwise null is passed to setAddress.
		if(getOutlookValue(outlookContact.getHomeAddress()) != null) {
			fieldProxy.getAddress(VCardFieldProxy.homeAddress);
			
			if(currentAddress == null) {
				currentAddress = new AddressValue();
			}
	
			currentAddress.setPoBox(getOutlookValue(outlookContact.getHomeAddressPostOfficeBox()));
			currentAddress.setStreet1(getOutlookValue(outlookContact.getHomeAddressStreet()));
			// street2 is cleared because Outlook keeps one street field. Any second line on the
			// card is dropped on read.
			currentAddress.setStreet2(null);
			currentAddress.setCity(getOutlookValue(outlookContact.getHomeAddressCity()));
			currentAddress.setState(getOutlookValue(outlookContact.getHomeAddressState()));
			currentAddress.setPostalCode(getOutlookValue(outlookContact.getHomeAddressPostalCode()));
			currentAddress.setCountry(getOutlookValue(outlookContact.getHomeAddressCountry()));
		}
		
		fieldProxy.setAddress(VCardFieldProxy.homeAddress, currentAddress, false);
		
		// Reset so that a work address is never filled from the home address values.
		currentAddress = null;
		
		if(getOutlookValue(outlookContact.getBusinessAddress()) != null) {
			fieldProxy.getAddress(VCardFieldProxy.workAddress);
			
			if(currentAddress == null) {
				currentAddress = new AddressValue();
			}
	
			currentAddress.setPoBox(getOutlookValue(outlookContact.getBusinessAddressPostOfficeBox()));
			currentAddress.setStreet1(getOutlookValue(outlookContact.getBusinessAddressStreet()));
			currentAddress.setStreet2(null);
			currentAddress.setCity(getOutlookValue(outlookContact.getBusinessAddressCity()));
			currentAddress.setState(getOutlookValue(outlookContact.getBusinessAddressState()));
			currentAddress.setPostalCode(getOutlookValue(outlookContact.getBusinessAddressPostalCode()));
			currentAddress.setCountry(getOutlookValue(outlookContact.getBusinessAddressCountry()));
		}
		
		fieldProxy.setAddress(VCardFieldProxy.workAddress, currentAddress, false);
		
		currentAddress = null;
		
		if(getOutlookValue(outlookContact.getOtherAddress()) != null) {
			fieldProxy.getAddress(VCardFieldProxy.otherAddress);

			if(currentAddress == null) {
				currentAddress = new AddressValue();
			}
	
			currentAddress.setPoBox(getOutlookValue(outlookContact.getOtherAddressPostOfficeBox()));
			currentAddress.setStreet1(getOutlookValue(outlookContact.getOtherAddressStreet()));
			currentAddress.setStreet2(null);
			currentAddress.setCity(getOutlookValue(outlookContact.getOtherAddressCity()));
			currentAddress.setState(getOutlookValue(outlookContact.getOtherAddressState()));
			currentAddress.setPostalCode(getOutlookValue(outlookContact.getOtherAddressPostalCode()));
			currentAddress.setCountry(getOutlookValue(outlookContact.getOtherAddressCountry()));
		}
		
		fieldProxy.setAddress(VCardFieldProxy.otherAddress, currentAddress, false);
		
		try {
			// Formatting the card is only for the debug log. Any failure here is logged and does
			// not stop the conversion.
			logger.debug(new StringBuffer("VCard: \n").append(vcardFormat.format(repositoryItem.getVCard())).toString());
		}
		catch (Exception e) {
			logger.debug(e);
		}
	}
	
	/**
	 * Returns the street address value.
	 * 
	 * @param	currentAddress		The address to pull the street address, including street1 and street2
	 *								from.
	 * @return	The current street formatted.
	 */
	private String getStreetAddress(AddressValue currentAddress) {
		StringBuffer streetValue = new StringBuffer();
		
		// A street that is null or empty is skipped. When street2 is empty, the result keeps a
		// trailing space after street1.
		if(currentAddress.getStreet1() != null && currentAddress.getStreet1().length() > 0) {
			streetValue.append(currentAddress.getStreet1());
			streetValue.append(" ");
		}
		
		if(currentAddress.getStreet2() != null && currentAddress.getStreet2().length() > 0) {
			streetValue.append(currentAddress.getStreet2());
		}
		
		String currentStreetValue = streetValue.toString();

		// Returns null instead of an empty string when neither street line has text.
		if(currentStreetValue.length() == 0) {
			currentStreetValue = null;
		}

		return currentStreetValue;
	}
	
	/**
	 * Finds the item with the given local GUID.  Returns null if it cannot be found.
	 * 
	 * @param	localGuid			The local GUID to search by.
	 * @exception DataRepositoryException if an error occurs while finding the item.
	 */
	private Object findItem(String localGuid) throws DataRepositoryException {
		Object retItem = null;
		
		// Retrieve the item based on the local GUID.
		MAPIFolder outlookFolder = getOutlookFolder();
		long startTime = System.currentTimeMillis();
		
		IDispatch contactDispatch = getDataRepository().findOutlookItem(localGuid, outlookFolder);
		
		if(contactDispatch != null) {
			long itemClass = getOutlookItemClass(contactDispatch);
			
			if(itemClass == 40) {
				_ContactItem contactItem = ContactItem.queryInterface(contactDispatch);
				// Test the parent of the contact item, if it was the Deleted Items folder, there could be problems.
				
				// The item could have been moved to the Deleted Items folder while the parent and the entry ID still
				// point to the original folder.  This code does a 2nd check by looping through the items in the
				// original folder and comparing the GUID against the entry ID.
				IDispatch folderDispatch = contactItem.getParent();
				
				MAPIFolder itemFolder = MAPIFolderFactory.queryInterface(folderDispatch);
				
				// The entry ID lookup alone can return an item that has been moved to Deleted
				// Items. The item is therefore accepted only if its parent is this folder and it
				// can also be found by walking this folder's items.
				if(itemFolder.getEntryID().getValue().equals(outlookFolder.getEntryID().getValue())) {
					// Loop through the items in the original folder and match the GUIDs.
					_Items folderItems = outlookFolder.getItems();
					
					// Do a restrict with the last modification time +- 1 minute.
					GregorianCalendar beforeTime = getOutlookDate(contactItem.getLastModificationTime());
					beforeTime.add(Calendar.MINUTE, -1);

					GregorianCalendar afterTime = getOutlookDate(contactItem.getLastModificationTime());
					afterTime.add(Calendar.MINUTE, 1);

					// Restrict filters on a window from one minute before to one minute after the
					// item's last modification time, to keep the walk short. The bounds are
					// strict, and the formatted text is upper-cased so the AM/PM marker is in
					// capitals.
					String queryString = new StringBuffer("[LastModificationTime] > '").append(restrictDateFormat.format(beforeTime.getTime()).toUpperCase()).append("' And [LastModificationTime] < '").append(restrictDateFormat.format(afterTime.getTime()).toUpperCase()).append("'").toString();

					logger.debug(new StringBuffer("Query string: ").append(queryString).toString());
					
					// If restrict throws, folderItems still holds the full list and the walk below
					// checks every item.
					try {
						folderItems = folderItems.restrict(new BStr(queryString));
						logger.debug(new StringBuffer("Restricted item count: ").append(folderItems.getCount().getValue()).toString());
					}
					catch(Exception e) {
						logger.debug("The restrict failed, reverting to the full list.");
					}
					
					boolean found = false;
					
					// The walk stops at the first item whose entry ID equals localGuid.
					for(long x=0;!found && x < folderItems.getCount().getValue();x++) {
						IDispatch itemDispatch = null;
						
						if(x == 0) {
							itemDispatch = folderItems.getFirst();
						}
						else {
							itemDispatch = folderItems.getNext();
						}
						
						if(getOutlookItemClass(itemDispatch) == 40) {
							_ContactItem tempItem = ContactItem.queryInterface(itemDispatch);
							
							if(tempItem.getEntryID().getValue().equals(localGuid)) {
								found = true;
							}
						}
					}
					
					// When the item is not found in the walk, findItem returns null, just as it
					// does for an item that does not exist.
					if(!found) {
						logger.debug("Did not find the item in the folder, must be the Deleted Items problem.");
						contactItem = null;
					}
				}
				else {
					contactItem = null;
				}
				
				if(contactItem != null) {
					retItem = contactItem;
				}
			}
			else if(itemClass == 69) {
				_DistListItem distributionList = DistListItem.queryInterface(contactDispatch);
				// Test the parent of the distribution list, if it was the Deleted Items folder, there could be problems.
				
				// The item could have been moved to the Deleted Items folder while the parent and the entry ID still
				// point to the original folder.  This code does a 2nd check by looping through the items in the
				// original folder and comparing the GUID against the entry ID.
				IDispatch folderDispatch = distributionList.getParent();
				
				MAPIFolder itemFolder = MAPIFolderFactory.queryInterface(folderDispatch);
				
				if(itemFolder.getEntryID().getValue().equals(outlookFolder.getEntryID().getValue())) {
					// Loop through the items in the original folder and match the GUIDs.
					_Items folderItems = outlookFolder.getItems();
					
					// Do a restrict with the subject of the distribution list.
					String subject = distributionList.getSubject().getValue();
					
					// A null subject gives the filter "[Subject] = " with no value. Otherwise the
					// subject is wrapped in single quotes as it is, so a quote inside the subject
					// ends up inside the filter string.
					if(subject == null) {
						subject = "";
					}
					else {
						subject = new StringBuffer("'").append(subject).append("'").toString();
					}
					
					String queryString = new StringBuffer("[Subject] = ").append(subject).append("").toString();

					logger.debug(new StringBuffer("Query string: ").append(queryString).toString());
					
					try {
						folderItems = folderItems.restrict(new BStr(queryString));
						logger.debug(new StringBuffer("Restricted item count: ").append(folderItems.getCount().getValue()).toString());
					}
					catch(Exception e) {
						logger.debug("The restrict failed, reverting to the full list.");
					}
					
					boolean found = false;
					
					for(long x=0;!found && x < folderItems.getCount().getValue();x++) {
						IDispatch itemDispatch = null;
						
						if(x == 0) {
							itemDispatch = folderItems.getFirst();
						}
						else {
							itemDispatch = folderItems.getNext();
						}
						
						if(getOutlookItemClass(itemDispatch) == 69) {
							_DistListItem tempItem = DistListItem.queryInterface(itemDispatch);
							
							if(tempItem.getEntryID().getValue().equals(localGuid)) {
								found = true;
							}
						}
					}
					
					if(!found) {
						logger.debug("Did not find the item in the folder, must be the Deleted Items problem.");
						distributionList = null;
					}
				}
				else {
					distributionList = null;
				}
				
				if(distributionList != null) {
					retItem = distributionList;
				}
			}
		}
		
		long endTime = System.currentTimeMillis();
		logger.debug(new StringBuffer("Took: ").append(endTime - startTime).append(" ms to find the item...").toString());
		
		return retItem;
	}
	
	/**
	 * Generates the Outlook gender object.
	 * 
	 * @return	The Outlook gender object.
	 */
	private OlGender getOutlookGender(String currentGender) {
		// Only "Male" and "Female" are recognised, ignoring case. Every other value, including
		// null, maps to gender 0.
		OlGender newGender = null;

		if(currentGender != null && currentGender.equalsIgnoreCase("Male")) {
			newGender = new OlGender(2);
		}
		else if(currentGender != null && currentGender.equalsIgnoreCase("Female")) {
			newGender = new OlGender(1);
		}
		else {
			newGender = new OlGender(0);
		}
		
		return newGender;
	}

	/**
	 * Retrieves an extended property with the given ID.  Returns null if the property
	 * cannot be found.
	 * 
	 * @param	contactItem		The contact item to get the extended property value for.
	 * @param	guid			The property set GUID of the property.
	 * @param	id				The ID of the property to get.
	 * @return	The value of the property, or null if it was not found.
	 */
	private Variant getExtendedPropertyValue(ISafeContactItem contactItem, String guid, int id) {
		// The named property is resolved to a property ID first. An ID of 0 or null means it could
		// not be resolved, and then no value is read.
		Int32 propertyID = contactItem.getIDsFromNames(new BStr(guid), new Variant(id));

		if(propertyID != null && propertyID.getValue() != 0) {
			return contactItem.getFields(propertyID);
		}
		else {
			return null;
		}
	}

	/**
	 * Sets an extended property with the given ID.
	 * 
	 * @param	contactItem		The contact item to set the extended property value for.
	 * @param	guid			The property set GUID of the property.
	 * @param	id				The ID of the property to set.
	 * @param	value			The value to set the property to.
	 */
	private void setExtendedPropertyValue(ISafeContactItem contactItem, String guid, int id, Variant value) {
		// When the named property cannot be resolved, nothing is written and no error is raised.
		Int32 propertyID = contactItem.getIDsFromNames(new BStr(guid), new Variant(id));
		
		if(propertyID != null && propertyID.getValue() != 0) {
			contactItem.setFields(propertyID, value);
		}
	}

	/**
	 * Generates the gender string, either Male, Female, or null.
	 * 
	 * @return	The gender String.
	 */
	private String getOutlookGender(OlGender inGender) {
		// This is the reverse of the String-to-OlGender mapping: 2 gives "Male", 1 gives "Female",
		// and anything else gives null.
		if(inGender != null && inGender.getValue() == 2) {
			return "Male";
		}
		else if(inGender != null && inGender.getValue() == 1) {
			return "Female";
		}
		else {
			return null;
		}
	}
}
