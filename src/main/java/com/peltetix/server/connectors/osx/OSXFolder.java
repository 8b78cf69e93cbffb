package com.peltetix.server.connectors.osx;

import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.StoredItemType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * <p>
 * This class represents an OSX Folder and contains the base definition
 * that all types of OSX folders should extend , such as the contacts folder, mail folder,
 * calendar folder, etc...
 * </p>
 * 
 */
public abstract class OSXFolder extends BaseFolder {

    // The 'isPersonalFolder' field provides a way for the folder to know
    // whether the user can modify items in the folder, or not.
    private boolean isPersonalFolder = false;
    
    // The GUID of the corresponding folder or group in OSX.
    private String osxGroupGuid = null;
    
    // A reference to the data repository object.
    private OSXDataRepository dataRepository = null;
    
    /**
     * The parsing pattern shared by all folder subclasses for repository datestamps, e.g.
     * "01/31/2024 02:05:09 PM".
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
    
    /**
     * This is the constructor for the class.
     * 
     * @param dataRepository the data repository object. 
     * @param displayName the display name of the folder.
     * @param entityGuid the internal entity guid of the folder.
     * @param osxGroupGuid the group guid of the folder object in the 
     * repository.
     * @param itemType the type of items in the folder.
     * @param inIsPersonalFolder indicates whether or not this folder is user modifiable.
     */
    public OSXFolder(OSXDataRepository dataRepository, String displayName, String entityGuid, String osxGroupGuid, StoredItemType itemType, boolean inIsPersonalFolder) {
        // The item type passed up fixes which kind of stored item this folder holds; subclasses
        // pass a constant.
        super(displayName, entityGuid, itemType);
        this.dataRepository = dataRepository;
        this.isPersonalFolder = inIsPersonalFolder;
        this.osxGroupGuid = osxGroupGuid;
    }
    
    /**
     * Sets whether or not the folder allows local modifications.
     * @param inValue the input value.
     */
    public void setIsPersonalFolder(boolean inValue) {
        isPersonalFolder = inValue;
    }
    
    /**
     * Gets whether or not the folder allows local modifications.
     * @return the isPersonalFolder property.
     */
    public boolean getIsPersonalFolder() {
        return isPersonalFolder;
    }
    
    /**
     * Retrieves the OSX GUID of the folder.
     * @return the GUID of the corresponding folder or group in OSX.
     */
    protected String getOSXGroupGuid() {
        return osxGroupGuid;
    }
    
    /**
     * Gets the data repository.
     * @return the data repository.
     */
    protected OSXDataRepository getDataRepository() {
        return dataRepository;
    }
    
    /**
     * Creates a Calendar object from a modification date string.
     * 
     * @param modificationDateString the modification date as a String.
     * @return a Calendar object.
     * @throws DataRepositoryException if the modification date string could not be successfully parsed.
     */
    public Calendar getModificationDateFromString(String modificationDateString) throws DataRepositoryException {
        // The repository may prefix the value with "DATESTAMP:"; strip it so the remaining text
        // matches the pattern, e.g. "DATESTAMP:01/31/2024 02:05:09 PM" parses as "01/31/2024
        // 02:05:09 PM".
        if (modificationDateString.startsWith("DATESTAMP:")) {
            modificationDateString = modificationDateString.substring("DATESTAMP:".length());
        }
        
        // Starts as the current time; setTime below replaces it entirely with the parsed instant,
        // in the default time zone.
        Calendar modificationDate = new GregorianCalendar();
        
        try {
            // The pattern uses a 12-hour clock ("hh") plus an AM/PM marker ("aa"), so the marker
            // is needed to tell morning from afternoon. A null input fails earlier, at startsWith,
            // and is not wrapped here.
            modificationDate.setTime(dateFormat.parse(modificationDateString));
        }
        catch (Exception e) {
            // Any parse failure, including text that doesn't match the pattern, surfaces as a
            // DataRepositoryException that carries the offending string.
            throw new DataRepositoryException("An unexpected error occurred while parsing the date string: " 
                    + modificationDateString, e);
        }
        return modificationDate;
    }
    
    /**
     * Checks to see if the iCalendar string contains an vevent or not. If the icalendar contains or or more
     * vevent entries then this is a calendar item.
     * @param vcalendarString the vcalendar string
     * @return <code>true</code> if there is at least one example of vevent or <code>false</code> if not.
     * @throws DataRepositoryException if there is an exception.
     */
    public boolean isVCalendarEvent(String vcalendarString) throws DataRepositoryException {
        // Break out early if we don't have a vcalendar string at all.
        if (vcalendarString == null || vcalendarString.length() <= 0) {
            // Null and empty input are treated as "not an event" rather than as errors.
            return false;
        }
        
        // If the icalendar string contains an instance of a vevent, then this is
        // an appointment item.
        if (vcalendarString.indexOf("BEGIN:VEVENT") > 0 && vcalendarString.indexOf("END:VEVENT") > 0) {
            // Both the opening and closing markers must be present; a lone BEGIN:VEVENT does not
            // count.
            return true;
        }
        // Found nothing...
        return false;
    }
}
