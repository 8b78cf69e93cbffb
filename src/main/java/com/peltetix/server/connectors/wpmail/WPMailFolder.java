/*
 * Base class for WPMail folders that keeps the owning repository, its connector configuration and
 * a remote folder reference built from the display name and item type. Subclasses turn remote
 * document IDs into local guids, and back again, through the two guid helpers. Each local guid is
 * the client instance guid, a hyphen and the document ID. The shared date format parses
 * modification stamps into calendars.
 */
package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.wpmail.remote.FolderReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class WPMailFolder extends BaseFolder
{
    private static final Logger logger = Logger.getLogger(WPMailFolder.class.getName());

    private boolean isPersonalFolder = false;
    private String WPMailGroupGuid = null;
    private WPMailDataRepository dataRepository = null;
    /**
     * Month/day/year with a 12-hour clock and an AM/PM marker; it is an instance field that
     * subclasses can use directly.
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
    private ConnectorConfiguration configuration = null;
    private FolderReference folderReference = null;

    public WPMailFolder(WPMailDataRepository dataRepository, String displayName, String entityGuid, String WPMailGroupGuid, StoredItemType itemType, boolean inIsPersonalFolder)
    {
        super(displayName, entityGuid, itemType);
        this.dataRepository = dataRepository;
        isPersonalFolder = inIsPersonalFolder;
        this.WPMailGroupGuid = WPMailGroupGuid;
        // Only contacts and calendar folders get a reference; for any other item type
        // folderReference stays null, and so does getFolderReference.
        if (isContactsFolder()) {
            folderReference = new FolderReference(displayName, "addressbook");
        } else if (isCalendarFolder()) {
            folderReference = new FolderReference(displayName, "calendar");
        }
        // set the configuration
        try {
            // A failure here is only logged, which leaves configuration null; both guid helpers
            // read it.
            configuration = dataRepository.getConnectorConfiguration();
        } catch(Exception e) {
            logger.debug("Failed while setting the configuration...", e);
        }
    } 

    public FolderReference getFolderReference() {
        return folderReference;
    }

    public void setIsPersonalFolder(boolean inValue)
    {
        isPersonalFolder = inValue;
    } 

    public boolean getIsPersonalFolder()
    {
        return isPersonalFolder;
    } 

    protected String getWPMailGroupGuid()
    {
        return WPMailGroupGuid;
    } 

    protected WPMailDataRepository getDataRepository()
    {
        return dataRepository;
    } 

    /**
     * For example, client instance guid abc and document ID 42 give abc-42, and
     * getDocumentIDFromLocalGuid turns that back into 42.
     */
    protected String getLocalGuidFromDocumentID(String documentID) {
        return configuration.getClientInstanceGuid() + "-" + documentID;
    }

    protected String getDocumentIDFromLocalGuid(String localGuid) {
        // Null or empty guids map to an empty document ID rather than failing.
        if (localGuid == null || localGuid.length() == 0) {
            return "";
        }
        String clientInstanceGuid = configuration.getClientInstanceGuid();
        clientInstanceGuid = clientInstanceGuid + "-";
        // A guid without the abc- style prefix is returned unchanged, so a bare document ID passes
        // through as is.
        if (localGuid.startsWith(clientInstanceGuid)) {
            localGuid = localGuid.substring(clientInstanceGuid.length());
        }
        return localGuid;
    }

    public abstract void deleteAllFolderItems() throws DataRepositoryException;

    public Calendar getModificationDateFromString(String modificationDateString) throws DataRepositoryException
    {
        // strip the optional "DATESTAMP:" prefix before parsing
        if (modificationDateString.startsWith("DATESTAMP:")) {
            modificationDateString = modificationDateString.substring("DATESTAMP:".length());
        }
        // Text that does not match dateFormat once the prefix is removed is wrapped in a
        // DataRepositoryException.
        Calendar modificationDate = new GregorianCalendar();
        try {
            modificationDate.setTime(dateFormat.parse(modificationDateString));
            return modificationDate;
        } catch(Exception e) {
            throw new DataRepositoryException("An unexpected error occurred while parsing the date string: " + modificationDateString, e);
        }
    }
}
