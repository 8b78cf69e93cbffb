package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.common.CRC;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.wpmail.remote.ItemReference;
import com.peltetix.server.connectors.wpmail.remote.WPMailAPI;
import com.peltetix.server.formats.ChildNotSupportedException;
import com.peltetix.server.formats.Field;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.VField;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.DecodingException;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFormat;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Contact folder backed by a WPMail address book. Items are exchanged as vCard text, and each
 * local guid is the client instance guid plus the remote document id.
 */
public class WPMailContactFolder extends WPMailFolder
{
    private Map tempStoredItemsMap = null;
    private Vector tempCreatedGuids = null;
    private Vector tempUpdatedGuids = null;

    private static final Encoder encoder = new MimeEncoder();
    private static final Decoder decoder = (Decoder) encoder;
    private static final Logger logger = Logger.getLogger(WPMailContactFolder.class.getName());
    /**
     * Holds the local guids seen in the last getChangedFolderItems scan. Delete and fetch act only
     * on guids in this map, so a scan must run before them.
     */
    private Map existentItems = new HashMap();

    public WPMailContactFolder(WPMailDataRepository dataRepository, String displayName, String entityGuid, String inWPMailGuid, boolean isPersonal)
    {
        super(dataRepository, displayName, entityGuid, inWPMailGuid, StoredItemType.contacts, isPersonal);
    } 

    protected void createFolderItem(RepositoryItem repositoryItem, ConnectorSession connectorSession) throws DataRepositoryException
    {
        // Create and update share one path, because updateContact returns the reference and hash
        // that both cases store.
        updateFolderItem(repositoryItem, connectorSession);
    }

    protected void deleteFolderItem(String localGuid, ConnectorSession connectorSession) throws DataRepositoryException
    {
        logger.debug("Deleting the item: " + localGuid);
        // only items found during the last change scan are deleted
        if (!existentItems.containsKey(localGuid)) {
            return;
        }
        // An empty local guid gives an empty document id. A null id skips the remote call
        // entirely.
        String documentID = getDocumentIDFromLocalGuid(localGuid);
        if (documentID != null) {
            WPMailAPI apiReference = getDataRepository().getAPIReference();
            try {
                apiReference.deleteContact(getFolderReference(), documentID);
            } catch(Exception e) {
                // The cause is not chained here, so only this message reaches the caller.
                throw new DataRepositoryException("An exception occurred while trying to delete the contact: " + localGuid);
            }
        }
    }

    /**
     * Only logs the request; no items are deleted.
     * @throws DataRepositoryException declared by the base class.
     */
    public void deleteAllFolderItems() throws DataRepositoryException
    {
        logger.debug("Deleting all folder items in folder: " + getDisplayName());
    }

    protected void getChangedFolderItems(Map storedItemsMap, ConnectorSession connectorSession,
        Vector createdGuids, Vector updatedGuids, Vector deletedGuids, Calendar rangeStartDate) throws DataRepositoryException
    {
        logger.debug("Getting the changed folder items for folder: " + getDisplayName());
        try {
            // Cleared before the remote call, so a failed scan leaves no items eligible for delete
            // or fetch.
            existentItems.clear();
            WPMailAPI apiReference = getDataRepository().getAPIReference();
            ItemReference[] itemReferenceList = apiReference.getContacts(getFolderReference());
            for (int x = 0; x < itemReferenceList.length; x++) {
                ItemReference itemReference = itemReferenceList[x];
                String localGuid = getLocalGuidFromDocumentID(itemReference.documentID);
                // A remote contact with no stored counterpart is reported as created.
                if (!storedItemsMap.containsKey(localGuid)) {
                    logger.debug("Found new item with local guid: " + localGuid);
                    createdGuids.add(localGuid);
                    existentItems.put(localGuid, new Long(1));
                } else {
                    WPMailStoredItem storedItem = (WPMailStoredItem) storedItemsMap.get(localGuid);
                    // Removing matched entries leaves only stored items that are missing remotely.
                    // The caller's map is changed in place.
                    storedItemsMap.remove(localGuid);
                    // The stored CRC is compared with the server hash string. Any difference,
                    // including format, counts as an update.
                    if (!storedItem.getItemCRC().equals(itemReference.itemHash)) {
                        logger.debug("Item with local guid: " + localGuid + " has changed...");
                        updatedGuids.add(localGuid);
                    }
                    existentItems.put(localGuid, new Long(1));
                }
            }
            logger.debug("There are: " + storedItemsMap.size() + " items still in the list...");
            // Whatever is left in the map no longer exists remotely, so it is reported as deleted.
            Iterator guidIterator = storedItemsMap.keySet().iterator();
            while(guidIterator.hasNext()){ 
                String localGuid = (String) guidIterator.next();
                logger.debug("The item with local guid: " + localGuid + " was deleted");
                deletedGuids.add(localGuid);
            }
        } catch(Exception e) {
            throw new DataRepositoryException("An exception occurred while retrieving the changed item list", e);
        }
    }

    protected RepositoryItem getFolderItem(String localGuid, ConnectorSession connectorSession,
        RepositoryItem storedRepositoryItem) throws DataRepositoryException
    {
        logger.debug("Retrieving the item with local guid: " + localGuid);
        try {
            // Returns null for a guid that the last scan did not find remotely.
            if (!existentItems.containsKey(localGuid)) {
                return null;
            }
            // The stored item may be null, and populateContactItem then builds a new one.
            WPMailContactItem contactItem = (WPMailContactItem) storedRepositoryItem;
            // retrieve the item from the remote server
            String documentID = getDocumentIDFromLocalGuid(localGuid);
            WPMailAPI apiReference = getDataRepository().getAPIReference();
            String vcardString = apiReference.getContact(getFolderReference(), documentID);
            contactItem = populateContactItem(vcardString, contactItem);
            return contactItem;
        } catch(Exception e) {
            throw new DataRepositoryException("An exception occurred while retrieving the folder item with local guid: " + localGuid);
        }
    }

    /**
     * Returns the boolean flag indicating if the folder is available
     * for synchronization.  This folder is always available.
     * @return boolean flag indicating if the folder is available.
     */
    public boolean isAvailable()
    {
        return true;
    }

    protected void updateFolderItem(RepositoryItem inRepositoryItem, ConnectorSession connectorSession) throws DataRepositoryException
    {
        logger.debug("Updating the folder item");
        try {
            // get the document id
            String documentID = getDocumentIDFromLocalGuid(inRepositoryItem.getLocalGuid());
            // get the vcard string
            WPMailContactItem contactItem = (WPMailContactItem) inRepositoryItem;
            String vcardString = getVCardString(contactItem);
            // update the contact
            WPMailAPI apiReference = getDataRepository().getAPIReference();
            // The server may return a different document id, so the local guid is rebuilt from the
            // reply rather than reused.
            ItemReference newContactReference = apiReference.updateContact(getFolderReference(), documentID, vcardString);
            // re-populate the repository item info
            String localGuid = getLocalGuidFromDocumentID(newContactReference.documentID);
            String itemCRC = newContactReference.itemHash;
            contactItem.setLocalGuid(localGuid);
            // This stores the server hash. populateContactItem instead stores CRC.quick of the
            // vCard text, so the two values may not match on the next scan.
            contactItem.setItemCRC(itemCRC);
        } catch(Exception e) {
            throw new DataRepositoryException("Failed while updating the contact with local guid: " + inRepositoryItem.getLocalGuid() + " and server guid: " + inRepositoryItem.getServerGuid());
        }
    }

    /**
     * Updates the stored items associated with this folder by copying
     * the item CRC from the repository item.
     * @param inRepositoryItem the client repository item instance containing the updated entity information.
     * @param inStoredItem the stored item that we are trying to update.
     */
    protected void updateStoredFolderItem(RepositoryItem inRepositoryItem, StoredItem inStoredItem) throws DataRepositoryException
    {
        WPMailContactItem contactItem = (WPMailContactItem) inRepositoryItem;
        WPMailStoredItem storedItem = (WPMailStoredItem) inStoredItem;
        // update the item crc
        storedItem.setItemCRC(contactItem.getItemCRC());
    }

    private WPMailContactItem populateContactItem(String vcardString, WPMailContactItem contactItem) throws
        ParseException, UnsupportedObjectException, ChildNotSupportedException, DecodingException
    {
        if (contactItem == null) {
            VCard vcard = new VCard();
            contactItem = new WPMailContactItem(vcard);
        }
        // The CRC is computed from the raw text before parsing, so it reflects exactly what the
        // server sent.
        contactItem.setItemCRC("" + CRC.quick(vcardString));
        // setup the vcard format
        VCard vcard = contactItem.getVCard();
        VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
        logger.debug("Parsing vcard:\n" + vcardString);
        vcardFormat.parse(vcard, new StringBuffer(vcardString));
        // skip all the WPMail experimental fields here
        Vector experimentalFields = vcard.getExperimentalFields();
        for(int x = 0; x < experimentalFields.size(); x++) {
            Field experimentalField = (Field) experimentalFields.elementAt(x);
            // WPMail-specific fields are removed before the vCard is handed on. getVCardString
            // adds them again on export.
            if (experimentalField.getName().equals("X-WPMAIL-CONTACTTYPE") ||
                experimentalField.getName().equals("X-WPMAIL-ADDRESSBOOK")) {
                // remove the field
                experimentalFields.remove(x);
                // Steps back after a removal so the element shifted into slot x is not skipped.
                x--;
            }
        }
        // re-set the property value
        vcard.setExperimentalFields(experimentalFields);
        contactItem.setVCard(vcard);
        return contactItem;
    }

    /**
     * Changes the item's own VCard while exporting. It strips X-PELTETIX fields and email
     * parameters and adds PREF markers.
     */
    private String getVCardString(WPMailContactItem contactItem) throws UnsupportedObjectException, EncodingException
    {
        // get the vcard instance
        VCard vcard = contactItem.getVCard();
        // create the contact type field
        StringValue contactTypeValue = new StringValue();
        contactTypeValue.setValue("CARD");
        Field contactTypeField = VField.getInstance("X-WPMAIL-CONTACTTYPE", contactTypeValue);
        // create the addressbook field
        StringValue addressBookValue = new StringValue();
        // The address book field carries this folder's display name, which matches the name used
        // in the folder reference.
        addressBookValue.setValue(this.getDisplayName());
        Field addressBookField = VField.getInstance("X-WPMAIL-ADDRESSBOOK", addressBookValue);
        // go through the experimental fields and check this information
        boolean foundContactType = false;
        boolean foundAddressBook = false;
        Vector experimentalFields = vcard.getExperimentalFields();
        for(int x = 0; x < experimentalFields.size(); x++) {
            Field tempField = (Field) experimentalFields.elementAt(x);
            if (tempField.getName().equals("X-WPMAIL-ADDRESSBOOK")) {
                foundAddressBook = true;
                // re-set the value for this field
                tempField.setValue(addressBookValue);
            }
            if (tempField.getName().equals("X-WPMAIL-CONTACTTYPE")) {
                foundContactType = true;
                // re-set the contact type value
                tempField.setValue(contactTypeValue);
            }
            // remove the peltetix internal vcard fields from the export
            if (tempField.getName().startsWith("X-PELTETIX")) {
                // we just found a peltetix field and we have to remove it
                experimentalFields.remove(x);
                // Steps back after a removal so the next element is not skipped.
                x--;
            }
        }
        // let's check the email addresses, we need to have at least one preferred email
        Vector emailValues = vcard.getEmailAddresses();
        // At least one email must carry PREF. If none does, the first one is marked, for example
        // two unmarked emails leave the first with PREF="".
        if (emailValues != null && emailValues.size() > 0) {
            // we have some emails collected
            boolean foundPreference = false;
            for(int x = 0; (emailValues != null) && (x < emailValues.size()); x++) {
                FieldValue fieldValue = (FieldValue) emailValues.elementAt(x);
                if (fieldValue.getParameters().containsKey("PREF")) {
                    // we just found the preference
                    foundPreference = true;
                }
                // remove other parameters if they are set
                if (fieldValue.getParameters().containsKey("X-PELTETIX-EMAILTYPE")) {
                    // The internal email type parameter is removed from every email, whether or
                    // not one is preferred.
                    fieldValue.getParameters().remove("X-PELTETIX-EMAILTYPE");
                }
            }
            if (!foundPreference) {
                // no preference on the emails, set it on the first email
                FieldValue fieldValue = (FieldValue) emailValues.elementAt(0);
                fieldValue.getParameters().put("PREF", "");
            }
        }
        // let's check the phone numbers, we need to have at least one preferred phone
        Vector phoneNumbers = vcard.getTelephoneNumbers();
        // The same one-preferred rule is applied to phone numbers, but their other parameters are
        // left unchanged.
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            // we have some phone numbers collected
            boolean foundPreference = false;
            for(int x = 0; x < phoneNumbers.size(); x++) {
                FieldValue fieldValue = (FieldValue) phoneNumbers.elementAt(x);
                if (fieldValue.getParameters().containsKey("PREF")) {
                    // we just found the preference
                    foundPreference = true;
                }
            }
            if (!foundPreference) {
                // no preference on the phone numbers, set it on the first phone number
                FieldValue fieldValue = (FieldValue) phoneNumbers.elementAt(0);
                fieldValue.getParameters().put("PREF", "");
            }
        }
        // in case we could not find the fields, we just add them in the vector
        // and re-set the property again.
        if (!foundContactType) {
            experimentalFields.add(contactTypeField);
        }
        if (!foundAddressBook) {
            experimentalFields.add(addressBookField);
        }
        vcard.setExperimentalFields(experimentalFields);
        // create the vcard format format and produce the string
        VCardFormat vcardFormat = new VCardFormat(encoder, decoder);
        String vcardString = vcardFormat.format(vcard);
        logger.debug("Generated WPMail vCard:\n" + vcardString);
        // return the resulting value
        return vcardString;
    }
}
