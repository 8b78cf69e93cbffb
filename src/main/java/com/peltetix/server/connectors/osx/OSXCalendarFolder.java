package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemManagerException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/** This class represents a calendar Folder in the OSX Data Repository.
 */
public class OSXCalendarFolder extends OSXFolder {

    // Cached class reference used to name the logger
    static Class osxCalendarFolderClass;

    // Our logger
    private static final Logger logger = Logger.getLogger(( osxCalendarFolderClass == null ? ( osxCalendarFolderClass = classForName( "com.peltetix.server.connectors.osx.OSXCalendarFolder" ) ) : osxCalendarFolderClass ).getName());

    /**
     * Stays null unless ~/Library/Calendars/<OSX guid>.calendar/Events exists when the folder is
     * built. A null value sends getChangedFolderItems down the script path instead of reading
     * files.
     */
    private File calendarDataDirectory = null;

    // An Icalendar formatter/parser
    private static ICalendarFormat icalendarFormat = null;

    // internal constants
    private static Encoder encoder = null;
    private static Decoder decoder = null;

    /**
     * One NotEncodedEncoder instance is both encoder and decoder. The cast on the decoder line
     * holds only while the encoder is created as that type. The formatter is static and shared by
     * every folder and by getEventFieldProxyFromFile.
     */
    static
    {
        encoder = new NotEncodedEncoder();
        decoder = (NotEncodedEncoder)encoder;
        icalendarFormat = new ICalendarFormat(encoder,decoder);
    }

    /** This is the method used to construct the
        object.
    */
    public OSXCalendarFolder(OSXDataRepository dataRepository,
                             String displayName,
                             String entityGuid,
                             String inOSXGuid,
                             boolean isPersonal)
    {
        super(dataRepository,
              displayName,
              entityGuid,
              inOSXGuid,
              StoredItemType.calendar,
              isPersonal);

        // Only calendar folders look for a data directory. It is looked up once, so a directory
        // created later is not noticed by this instance.
        if(isCalendarFolder())
        {
            File baseCalendarDirectory = new File(System.getProperty("user.home"),"Library/Calendars");
            logger.debug("Looking for calendar base directory: " + baseCalendarDirectory.getPath());

            if(baseCalendarDirectory.isDirectory())
            {
                calendarDataDirectory = new File(baseCalendarDirectory,inOSXGuid + ".calendar/Events");
                if(calendarDataDirectory.isDirectory() == false)
                {
                    // We couldn't find the directory we need
                    calendarDataDirectory = null;
                } else
                {
                    logger.debug("Found this calendar's data directory: " + calendarDataDirectory.getPath());
                }
            }
        }
    }

    /*
     *     Methods inherited from OSXFolder
     */

    /** This is the method that is called when a
        folder item needs to be created.

        @param repositoryItem The item that needs to be created.
        @param session that is used
    */
    protected void createFolderItem(RepositoryItem repositoryItem,
        ConnectorSession session)
        throws DataRepositoryException
    {
        // The update creates the event, since the new item has no local guid yet.
        updateFolderItem(repositoryItem, session);
    }

    protected void deleteFolderItem(
        String localGuid,
        ConnectorSession session)
        throws DataRepositoryException
    {
        StringBuffer parameterString = new StringBuffer();

        // The script expects "localGuid;groupGuid" as a single parameter string.
        parameterString.append(localGuid + ";" + getOSXGroupGuid().toString());

        // execute the script
        getDataRepository().executeScript(
            session.getConfiguration(),
            OSXDataRepository.deleteEventScript,
            parameterString.toString(),
            null);
    }

    protected void getChangedFolderItems(
        Map storedItemsMap,
        ConnectorSession session,
        Vector createdGuids,
        Vector updatedGuids,
        Vector deletedGuids,
        Calendar rangeStartDate)
        throws DataRepositoryException
    {

        long startTime = System.currentTimeMillis();
        int processedCount = 0;

logger.debug("Getting the changed folder items for Calendar: " + getDisplayName());

        // Two ways to detect changes. The filesystem path parses .ics files directly, and the
        // script path asks iCal for guid/datestamp pairs. Both take entries out of storedItemsMap,
        // so whatever is left over is reported as deleted.
        if((calendarDataDirectory != null) && isCalendarFolder())
        {
            File[] fileList = calendarDataDirectory.listFiles();

            for(int ii = 0; ii < fileList.length; ii++)
            {
                processedCount++;

                String eventFileName = fileList[ii].getName();

                // Is this an ics file we need to check out?
                if(eventFileName.endsWith(".ics"))
                {
                    // Strip off the extension
                    String eventGuid = eventFileName.substring(0,eventFileName.length() - 4);

                    boolean processFile = true;

                    // We're going to skip the files of single occurrences of reoccuring events
                    if(eventGuid.length() > 37)
                    {
                        // Okay, we may be a reoccuring event... Look for the -
                        int index = eventGuid.lastIndexOf("-");
                        String lastSegment = eventGuid.substring(index + 1);

                        if(lastSegment.length() == 15)
                        {
                            if(lastSegment.charAt(8) == 'T')
                            {
                                processFile = false;
                            }
                        }
                    }

                    if(processFile)
                    {
                        // The stored item is removed before parsing and before the range check.
                        // Any .ics file that is present is therefore never reported as deleted,
                        // even when it fails to parse or falls outside the range.
                        OSXStoredItem storedItem = (OSXStoredItem)storedItemsMap.remove(eventGuid);
                        // Let's parse the file...
                        VEventFieldProxy fieldProxy = getEventFieldProxyFromFile(fileList[ii]);

                        // A null proxy means the file could not be parsed. Such a file is neither
                        // created nor updated in this pass.
                        if(fieldProxy != null)
                        {
                            // If the recurrence rule isn't null OR
                            // the range start date is null OR
                            // the field proxy start date is
                            // after the range start date
                            if((fieldProxy.getRecurrenceRule() != null) ||
                               (rangeStartDate == null) ||
                               (fieldProxy.getStartDate().after(rangeStartDate)))
                            {
                                // Is this item new?
                                if(storedItem == null)
                                {
                                    // Check the date of the event.
                                    // If we have a recurrence rule we don't
                                    // actually know what the next appointment
                                    // is, so it is always taken
                                    if(fieldProxy != null)
                                    {
                                        if((fieldProxy.getRecurrenceRule() != null) ||
                                           (rangeStartDate == null) ||
                                           (fieldProxy.getStartDate().after(rangeStartDate)))
                                        {
                                            logger.debug("The event with guid: " + eventGuid + " is new...");
                                            createdGuids.add(eventGuid);
                                        }
                                    }
                                } else
                                {
                                    // Has this item changed?
                                    long lastModifiedInt = fileList[ii].lastModified();

                                    Date tempDate = new Date(lastModifiedInt);
                                    GregorianCalendar lastModifiedDate = new GregorianCalendar();
                                    lastModifiedDate.setTime(tempDate);

                                    // An update needs two things. The file must be newer than the
                                    // stored datestamp, and so must the event's own datestamp. A
                                    // file that is only touched on disk is not reported.
                                    if((storedItem.getDateStamp() != null) && storedItem.getDateStamp().before(lastModifiedDate))
                                    {
                                        // Is the stored datestamp also
                                        // before the event's own datestamp?
                                        if(storedItem.getDateStamp().before(fieldProxy.getDateStamp()))
                                        {
                                            logger.debug("The item with guid: " + eventGuid + " has changed...");
                                            updatedGuids.add(eventGuid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } // end if ends with ics
            } // end for loop

            // look at the stored items
            Set keySet =  storedItemsMap.keySet();
            Iterator keyIter = keySet.iterator();

            // Loop throught the remaining keys... This is the list of deleted items
            // because we've removed all the others
            while(keyIter.hasNext())
            {
                String localGuid = (String)keyIter.next();

                // is this item's last occurence after the
                // range start date or null?
                StoredItem storedItem = (StoredItem)storedItemsMap.get(localGuid);

                // items that ended before the range start
                // are not reported as deleted
                if((storedItem.getItemEndDate() == null) ||
                   (rangeStartDate == null) ||
                   (storedItem.getItemEndDate().after(rangeStartDate)))
                {
                    logger.debug("Item with local guid: " + localGuid + " was deleted in folder: " + getDisplayName() + "...");
                    deletedGuids.add(localGuid);
                }
            }

        long endTime = System.currentTimeMillis();
// calendarDataDirectory is non-null on this branch, so getPath() is safe to call.
logger.debug("Took: " + (endTime - startTime) + " ms to process: " + processedCount + " events in calendar: " + getDisplayName() + " via Filesystem with path: " + calendarDataDirectory.getPath());

        } else
        {
            StringBuffer parameterString = new StringBuffer();
            parameterString.append(getOSXGroupGuid().toString());
            parameterString.append("\n");

            // With no range start the parameter is just the group guid followed by a newline.
            // Otherwise the formatted start date follows the newline.
            if(rangeStartDate != null)
            {
                parameterString.append(dateFormat.format(rangeStartDate.getTime()));
            }

            StringBuffer results = new StringBuffer();

logger.debug("Asking iCal for the events in calendar: " + getDisplayName());

            if(!getDataRepository().executeScript(
                session.getConfiguration(),
                OSXDataRepository.getEventIDListScript,
                parameterString.toString(),
                results))
            {
                // something failed
                throw new DataRepositoryException("Failed to get the events for the calendar: " + getDisplayName());
            }

            // now that we've got the events, let's parse them
            StringTokenizer tokenizer = new StringTokenizer(results.toString().trim(),";");
            Vector changedStoredItems = new Vector();

            while(tokenizer.hasMoreTokens())
            {
                processedCount++;

                String localGuid = tokenizer.nextToken();
                String datestampValue = tokenizer.nextToken();

                OSXStoredItem storedItem = (OSXStoredItem)storedItemsMap.get(localGuid);

                // Known items are removed whether or not they changed, so they are not reported as
                // deleted later.
                if(storedItem != null)
                {
                    // We have one in both...
                    // Regardless of whether or not this
                    // item has changed, we don't need to
                    // know that it has been deleted...
                    storedItemsMap.remove(localGuid);

                    // Let's compare the last write date
                    Calendar itemModificationDate = getModificationDateFromString(datestampValue);

                    // A stored item with a null datestamp is never reported as updated.
                    if((storedItem.getDateStamp() != null) && (itemModificationDate.after(storedItem.getDateStamp())))
                    {
                        logger.debug("Item with local guid: " + localGuid + " has changed!");
                        updatedGuids.add(localGuid);
                    }
                } else
                {
                    // This item is new
                    logger.debug("Item with local guid: " + localGuid + " is new...");
                    // New items from the script path get no date-range check here. The script
                    // receives the range start as a parameter instead.
                    createdGuids.add(localGuid);
                }
            }

            // look at the stored items
            Set keySet =  storedItemsMap.keySet();
            Iterator keyIter = keySet.iterator();

            // Loop throught the remaining keys... This is the list of deleted items
            // because we've removed all the others
            while(keyIter.hasNext())
            {
                String localGuid = (String)keyIter.next();

                // is this item's last occurence after the
                // range start date or null?
                StoredItem storedItem = (StoredItem)storedItemsMap.get(localGuid);

                // items that ended before the range start
                // are not reported as deleted
                if((storedItem.getItemEndDate() == null) ||
                   (rangeStartDate == null) ||
                   (storedItem.getItemEndDate().after(rangeStartDate)))
                {
                    logger.debug("Item with local guid: " + localGuid + " was deleted in folder: " + getDisplayName() + "...");
                    deletedGuids.add(localGuid);
                }
            }

        long endTime = System.currentTimeMillis();
logger.debug("Took: " + (endTime - startTime) + " ms to process: " + processedCount + " events in calendar: " + getDisplayName() + " via Applescript");

        }
    }

    /** This is the method that is called when an
        item needs to be retrieved.

        @param localGuid The local guid of the item
        @param session that is used
        @param storedRepositoryItem The RepositoryItem to fill, or null
    */
    protected RepositoryItem getFolderItem(
        String localGuid,
        ConnectorSession session,
        RepositoryItem storedRepositoryItem)
        throws DataRepositoryException
    {
        StringBuffer results = new StringBuffer();

        // Now let's go get the entire event and parse it...
        // the parameters are the local guid and the group guid of the calendar
        StringBuffer parameterString = new StringBuffer();

        parameterString.append(localGuid + ";" + getOSXGroupGuid().toString());

        // A failed script and an empty result both return null, the same as an item that does not
        // exist.
        if(!getDataRepository().executeScript(
            session.getConfiguration(),
            OSXDataRepository.getEventScript,
            parameterString.toString(),
            results))
        {
            // An error must have occured
            return null;
        }

        if(results.toString().trim().length() == 0)
        {
            // We couldn't find the item
            return null;
        }

        // Reuse the stored item or create a new one
        // to parse the results into
        OSXCalendarItem calendarItem = (OSXCalendarItem)storedRepositoryItem;

        // storedRepositoryItem is filled in place when given. Otherwise a new item is built for
        // the current iCal version.
        if(calendarItem == null)
        {
            calendarItem = new OSXCalendarItem(OSXDataRepository.getIcalVersion());
        }

        // the first line is a datestamp. I am going to parse it out and pull out the date information.
        // just like an inputstream, it is removed from the string buffer after this call
        String datestampString = OSXDataRepository.getNextLine(results);

        // The datestamp line has to be taken off the buffer before restore(), which parses what
        // remains as the calendar body.
        logger.debug("Datestamp string: " + datestampString);

        Calendar datestamp = getModificationDateFromString(datestampString);

        // set the datestamp of the item
        calendarItem.setLastModifiedDate(datestamp);

        // restore the rest as if it was input from the client
        calendarItem.restore(results,true);

        // If we have a recurrence rule and the occurences count is
        // less than or equal to the excluded dates count, no
        // occurence of this event is left
        VEventFieldProxy fieldProxy = calendarItem.getFieldProxy();

        if(fieldProxy.getRecurrenceRule() != null)
        {
            Vector excludedDates = fieldProxy.getExcludedDates();
            RecurrenceRule recurrenceRule = fieldProxy.getRecurrenceRule();

            // compare the excluded dates to the occurence count
            if(excludedDates != null)
            {
                // The event is treated as having no occurrences left when its occurrence count is
                // at most the number of excluded dates. A count of -993 is exempt from this check.
                if((recurrenceRule.getOccurrenceCount() <= excludedDates.size()) &&
                   (recurrenceRule.getOccurrenceCount() != -993))
                {
                    // if so then delete this one.
logger.debug("Excluded dates count: " + excludedDates.size() + " occurrence count: " + recurrenceRule.getOccurrenceCount());

                    // This should not be considered a valid event... Let's delete
                    // it...
                    deleteFolderItem(localGuid,session);

                    // The event was just deleted from iCal. The caller gets null, just as for an
                    // item that was not found.
                    return null;
                }
            }
        }

        // set the guid
        calendarItem.setUID(localGuid);

        calendarItem.setLocalGuid(localGuid);

        return calendarItem;
    }

    /** This is the method that is called to deterimine
        if the item is available or not. Typically,
        this is always true, but it could be false if
        it is a remote folder that the server cannot
        contact for example.

        @return true if available
    */
    public boolean isAvailable()
    {
        // Always return true
        return true;
    }

    /** This is the method that is called to udpate the folder item
        on the device. If it is a new item, the proxied repository
        item should be updated with the proper localGuid and datestamp
        and written into the datarepository at the same time if the
        item supports that level of accuracy.

        @param repositoryItem The proxied repository item to update
        @param session that is used
    */
    protected void updateFolderItem(RepositoryItem repositoryItem,
        ConnectorSession session)
        throws DataRepositoryException
    {
        OSXCalendarItem calendarItem = (OSXCalendarItem)repositoryItem;

        String localGuid;
        StringBuffer parameterString = new StringBuffer();

        localGuid = repositoryItem.getLocalGuid();

        // A new item has no local guid. The parameter then begins with ";", which the update
        // script takes as a request to create.
        if(localGuid == null)
        {
            localGuid = "";
        }

        // Reminders are serialized only for personal folders.
        boolean processReminders = false;

        if(getIsPersonalFolder())
        {
            processReminders = true;
        }

        // tell the repositoryitem the uid it should be using
        calendarItem.setUID(localGuid);

        // Parameter layout: "localGuid;groupGuid", a newline, then the serialized calendar.
        parameterString.append(localGuid + ";" + getOSXGroupGuid().toString() + "\n");

        // now let's actually spit out the calendar
        StringBuffer calendarString = new StringBuffer();
        calendarItem.serialize(calendarString,processReminders);

        parameterString.append(calendarString.toString());

        StringBuffer results = new StringBuffer();

        if(!getDataRepository().executeScript(
            session.getConfiguration(),
            OSXDataRepository.updateEventScript,
            parameterString.toString(),
            results))
        {
            // something failed
            throw new DataRepositoryException("Could not update the event in the calendar: " + getDisplayName());
        }

        // now that we've got the OSX guid and the datestamp,
        // let's parse it
        StringTokenizer tokenizer = new StringTokenizer(results.toString(),";");
        localGuid = tokenizer.nextToken();
        Calendar datestamp = getModificationDateFromString(tokenizer.nextToken());

        calendarItem.setLastModifiedDate(datestamp);
        calendarItem.setLocalGuid(localGuid);
    }

    /** This method is called before the new item is added back
        to the database. The item needs to update any of its
        properties that were not already set. These properties
        can be modified to the underlying repositoryItem item.

        @param repositoryItem The repository item
        @param storedItem The stored item
    */
    protected void updateStoredFolderItem(
        RepositoryItem repositoryItem,
        StoredItem storedItem)
        throws DataRepositoryException
    {
        OSXCalendarItem calendarItem = (OSXCalendarItem)repositoryItem;

        VEventFieldProxy fieldProxy = calendarItem.getFieldProxy();

        // We'll save the ending date.
        storedItem.setItemEndDate(fieldProxy.getEndDate());
    }

        /** This method is used to delete all of the items in a folder.
        The folder has already been deleted from the repository and
        this should delete all the items.
    */
    public void deleteAllFolderItems(
            OSXDataRepository dataRepository,
            ConnectorConfiguration configuration)
        throws DataRepositoryException
    {
        StringBuffer parameterString = new StringBuffer();

        parameterString.append(getOSXGroupGuid());

        // A failed script throws here, while createCalendar and updateCalendar return null on
        // failure.
        if(!dataRepository.executeScript(
            configuration,
            OSXDataRepository.deleteAllFolderEventsScript,
            parameterString.toString(),
            null))
        {
            // something failed
            throw new DataRepositoryException("Failed to delete the folder items for the calendar: " + getDisplayName());
        }
    }

    /*
     *     Static methods
     */

    /** This method is used to create a calendar on the OSX device.

        @return The string containing the GUID of the newly create calendar
    */
    public static String createCalendar(
            OSXDataRepository dataRepository,
            String calendarName,
            ConnectorConfiguration configuration)
        throws DataRepositoryException
    {
        StringBuffer results = new StringBuffer();
        StringBuffer parameterString = new StringBuffer();

        // An empty guid before the ";" asks the script to create a new calendar named
        // calendarName.
        parameterString.append(";");
        parameterString.append(calendarName);

        // return value is really only an OK indication
        if(!dataRepository.executeScript(
            configuration,
            OSXDataRepository.createCalendarScript,
            parameterString.toString(),
            results))
        {
            // An error must have occured
            return null;
        }

        // Returns the raw script output without trimming or parsing.
        return results.toString();
    }

    /** This method is used to modify a calendar on the OSX device.

        @return The string containing the GUID of the newly modified calendar
    */
    public static String updateCalendar(
            OSXDataRepository dataRepository,
            String calendarGuid,
            String calendarName,
            ConnectorConfiguration configuration)
        throws DataRepositoryException
    {
        StringBuffer results = new StringBuffer();
        StringBuffer parameterString = new StringBuffer();

        // Parameter layout: "calendarGuid;calendarName".
        parameterString.append(calendarGuid);
        parameterString.append(";");
        parameterString.append(calendarName);

        // return value is really only an OK indication
        if(!dataRepository.executeScript(
            configuration,
            OSXDataRepository.createCalendarScript,
            parameterString.toString(),
            results))
        {
            // An error must have occured
            return null;
        }

        return results.toString();
    }

    /** This method is used to delete a calendar on the OSX device.
    */
    public static void deleteCalendar(
            OSXDataRepository dataRepository,
            String calendarGuid,
            String calendarName,
            ConnectorConfiguration configuration)
        throws DataRepositoryException
    {
        StringBuffer parameterString = new StringBuffer();

        // Parameter layout: "calendarGuid;calendarName". A script failure is turned into an
        // exception.
        parameterString.append(calendarGuid);
        parameterString.append(";");
        parameterString.append(calendarName);

        // return value is really only an OK indication
        if(!dataRepository.executeScript(
            configuration,
            OSXDataRepository.deleteCalendarScript,
            parameterString.toString(),
            null))
        {
            // An error must have occured
            throw new DataRepositoryException("Could not delete the calendar: " + calendarName);
        }
    }

    /**
     * Fills in stored end dates from iCal's last-occurrence data. Only items that already exist in
     * the stored-item snapshot are touched.
     */
    void updateAppointmentEndDates(
        StoredItemManager storedItemManager,
        ConnectorConfiguration configuration)
        throws DataRepositoryException,
            StoredItemManagerException
    {
        // retrieve the stored items for the folder
        Map storedItems = storedItemManager.getStoredItemSnapshot(this);

        StringBuffer parameterString = new StringBuffer();
        parameterString.append(getOSXGroupGuid().toString());

        StringBuffer results = new StringBuffer();

        // Exectue the applescript to get the information about the last occurrence
        getDataRepository().executeScript(
            configuration,
            OSXDataRepository.updateAppointmentEndDatesScript,
            parameterString.toString(),
            results);

        // now that we've got the events, let's parse them
        StringTokenizer tokenizer = new StringTokenizer(results.toString().trim(),";");
        Vector changedStoredItems = new Vector();

        try
        {
            // event guid;is reoccuring;end date
            while(tokenizer.hasMoreTokens())
            {

                String currGuid = tokenizer.nextToken();
                String recurringString = tokenizer.nextToken();
                String eventEndDateString = tokenizer.nextToken();

                StoredItem storedItem = (StoredItem)storedItems.get(currGuid);

                // make sure this stored item is actually in the database
                if(storedItem != null)
                {
                    // only events that are not reoccuring
                    if(recurringString.equals("0"))
                    {
                        // Now let's add the string as a date
                        // and set the value on the StoredItem
                        // and persist the StoredItem
                        GregorianCalendar endDate = new GregorianCalendar();
                        // The end date string must match dateFormat. One bad value aborts the
                        // whole pass with a DataRepositoryException, and items already saved stay
                        // saved.
                        endDate.setTime(dateFormat.parse(eventEndDateString));
                        storedItem.setItemEndDate(endDate);
                        // update the stored item
                        storedItemManager.set(this,storedItem);
                    }
                }
            }

        } catch(ParseException ex)
        {
            // We couldn't parse something
            throw new DataRepositoryException("Could not parse the date string",ex);
        }
    }

    /**
     * Parses only the first VEVENT or VTODO of an .ics file. Returns null on any read or parse
     * failure, or when the calendar holds no event. Failures are logged at debug level only.
     */
    public static VEventFieldProxy getEventFieldProxyFromFile(File eventFile)
    {
        VEventFieldProxy fieldProxy = null;

        try
        {
            // Event files are read as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(eventFile),"utf-8"));

            // Let's parse this into the vcalendar object and
            // return it
            StringBuffer eventString = new StringBuffer();

            // read through each line
            String currentLine;
            boolean done = false;

            currentLine = null;

            while((done == false))
            {
                currentLine = reader.readLine();

                // Reading stops after the first END:VEVENT or END:VTODO line, or once no more
                // input is ready. Later components and the file's own END:VCALENDAR are never
                // read.
                if((reader.ready() == false) || currentLine.equalsIgnoreCase("END:VEVENT") || currentLine.equalsIgnoreCase("END:VTODO"))
                {
                    done = true;
                }

                if(currentLine != null)
                {
                    if(currentLine.length() > 0)
                    {
                        // Blank lines are dropped and every kept line ends in CRLF before it goes
                        // to the parser.
                        eventString.append(currentLine + "\r\n");
                    }
                }
            }

            reader.close();

            // reading stopped at the end of the event, so close the calendar
            if(currentLine != null)
            {
                // The reading loop stops before the file's END:VCALENDAR, so one is appended here
                // to give the parser a complete calendar.
                if(currentLine.equalsIgnoreCase("END:VEVENT") ||
                currentLine.equalsIgnoreCase("END:VTODO"))
                {
                    eventString.append("END:VCALENDAR\r\n");
                }
            }

            // Now send this off to the icalendarformat class to
            // parse
            VCalendar vcalendar = icalendarFormat.parse(eventString);

            if(vcalendar.getEvent() != null)
            {
                fieldProxy = new VEventFieldProxy(vcalendar.getEvent(),icalendarFormat);
            }

        } catch(Exception e)
        {
            logger.debug("Failed while parsing the event file: " + eventFile.getPath(),e);
        }

        return fieldProxy;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so a failure during static
     * initialization of the logger surfaces as an error.
     */
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
