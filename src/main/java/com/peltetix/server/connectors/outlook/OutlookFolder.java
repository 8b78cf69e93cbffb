package com.peltetix.server.connectors.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.automation.Automation;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.VarType;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;
import com.ralrarex.logging.Logger;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.connectors.BaseFolder;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDaysOfWeek;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRecurrenceType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlUserPropertyType;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperty;
import com.peltetix.server.formats.FieldValue;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.types.UserPropertyField;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Base representation of an outlook folder.
 */
public abstract class OutlookFolder
    extends BaseFolder
{
    /**
     * Category string delimiter.
     */
    protected static final String categoryStringDelimiter = ", ";
    /**
     * A dispatchID array.
     */
    private static ComplexArray parameterArray = null;
    /**
     * The encoder object.
     */
    protected static final Encoder encoder = new NotEncodedEncoder();
    /**
     * The decoder object.
     */
    protected static final Decoder decoder = (Decoder) encoder;

    /**
     * Flag to determine if this folder is under a personal folder.
     */
    private boolean isPersonalFolder = false;
    /**
     * The outlook entry ID. This is a string value.
     */
    private String folderEntryID = null;
    private String folderStoreID = null;
    private MAPIFolder mapiFolder = null;
    private OutlookDataRepository dataRepository = null;
    /**
     * The logging object.
     */
    private static final Logger logger = Logger.getLogger(OutlookFolder.class.getName());

    /**
     * Constructs the folder.
     *
     * @param displayName The name of the folder.
     * @param entityGuid The guid of the folder.
     * @param itemType The data type that this folder stores.
     */
    public OutlookFolder(MAPIFolder outlookFolder, String displayName, String entityGuid, StoredItemType itemType, OutlookDataRepository dataRepository)
    {
        super(displayName, entityGuid, itemType);

        this.dataRepository = dataRepository;
        // The entry and store IDs are read and kept as strings, so they stay readable after
        // cleanup() drops the MAPI folder.
        folderEntryID = outlookFolder.getEntryID().getValue();
        folderStoreID = outlookFolder.getStoreID().getValue();
        this.mapiFolder = outlookFolder;
    }

    protected MAPIFolder getOutlookFolder()
    {
        return mapiFolder;
    }

    public void cleanup()
    {
        // Drops the COM folder reference; afterwards isAvailable() returns false and
        // getOutlookFolder() returns null.
        mapiFolder = null;
    }

    protected OutlookDataRepository getDataRepository()
    {
        return dataRepository;
    }

    /**
     * Sets the personal folder flag.
     *
     * @param inValue The new value.
     */
    public void setIsPersonalFolder(boolean inValue)
    {
        isPersonalFolder = inValue;
    }

    /**
     * Returns a get appropriate type of outlook folder based on the input type.
     *
     * @param outlookFolder The outlook folder to construct the outlook folder around.
     * @param displayName The display name of the folder.
     * @param entityGuid The entity guid of the folder.
     * @param itemType The record type that this folder can handle.
     *
     * @return The constructed outlook folder.
     */
    public static OutlookFolder getFolderInstance(MAPIFolder outlookFolder, String displayName, String entityGuid, StoredItemType itemType, OutlookDataRepository dataRepository)
        throws DataRepositoryException
    {
        OutlookFolder newFolder = null;

        if (itemType == StoredItemType.contacts)
        {
            newFolder = new OutlookContactFolder(outlookFolder, displayName, entityGuid, dataRepository);
        }
        else if (itemType == StoredItemType.calendar)
        {
            newFolder = new OutlookCalendarFolder(outlookFolder, displayName, entityGuid, dataRepository);
        }
        else if (itemType == StoredItemType.tasks)
        {
            newFolder = new OutlookTaskFolder(outlookFolder, displayName, entityGuid, dataRepository);
        }
        else
        {
            // Only contact, calendar and task folders are supported; any other type fails here.
            throw new DataRepositoryException("Cannot handle folders of type: " + itemType.getName());
        }

        // Re-reads the entry ID that the constructor already set from the same folder.
        newFolder.folderEntryID = outlookFolder.getEntryID().getValue();

        return newFolder;
    }

    /**
     * Returns the value of the personal folder flag.
     *
     * @return True if this folder is under a personal folder.
     */
    public boolean getIsPersonalFolder()
    {
        return isPersonalFolder;
    }

    /**
     * Returns the outlook entry ID of this folder.
     *
     * @return The entry ID of this folder.
     */
    public String getOutlookEntryID()
    {
        return folderEntryID;
    }

    /**
     * Returns the outlook store ID of this folder.
     *
     * @return The store ID of this folder.
     */
    public String getOutlookStoreID()
    {
        return folderStoreID;
    }

    /**
     * Updates the date stamp of the stored item to the last modified date of
     * the specified repository item. The stored item is not saved.
     *
     * @param inRepositoryItem The repository item to match.
     * @param inStoredItem The stored item to update.
     *
     * @exception DataRepositoryException Thrown if there is an error.
     */
    public void updateStoredFolderItem(RepositoryItem inRepositoryItem, StoredItem inStoredItem)
        throws DataRepositoryException
    {
        OutlookStoredItem storedItem = (OutlookStoredItem) inStoredItem;
        DataItem repositoryItem = (DataItem) inRepositoryItem;

        storedItem.setDateStamp(repositoryItem.getLastModifiedDate());
    }

    /**
     * Returns the string representation of the folder.
     *
     * @return The folder in string format.
     */
    public String toString()
    {
        return "Folder : " + getDisplayName();
    }

    protected String getOutlookValue(BStr outlookValue)
    {
        String retValue = null;

        if (outlookValue != null)
        {
            retValue = outlookValue.getValue();
        }

        return retValue;
    }

    protected BStr getOutlookValue(String inValue)
    {
        BStr retValue = null;

        if (inValue != null)
        {
            retValue = new BStr(inValue);
        }

        return retValue;
    }

    protected Integer getOutlookValue(Int32 outlookValue)
    {
        Integer retValue = null;

        if (outlookValue != null)
        {
            retValue = new Integer((int) outlookValue.getValue());
        }

        return retValue;
    }

    protected Int32 getOutlookValue(Integer inValue)
    {
        Int32 retValue = null;

        // A null Integer is written to Outlook as 0, not as null.
        if (inValue == null)
        {
            retValue = new Int32(0);
        }
        else
        {
            retValue = new Int32(inValue.intValue());
        }

        return retValue;
    }

    protected GregorianCalendar getOutlookDate(Date inDate)
    {
        GregorianCalendar retDate = null;

        if (inDate != null)
        {
            retDate = new GregorianCalendar();
            retDate.setTime(inDate.toDate());

            // Zero out the millis.
            retDate.set(Calendar.MILLISECOND, 0);
        }

        // Dates this far in the future stand for no date.
        if (retDate != null && retDate.get(Calendar.YEAR) > 4500)
        {
            retDate = null;
        }

        return retDate;
    }

    protected Boolean getOutlookValue(VariantBool inValue)
    {
        Boolean retValue = null;

        if (inValue != null)
        {
            retValue = new Boolean(inValue.getBooleanValue());
        }

        return retValue;
    }

    protected VariantBool getOutlookValue(Boolean inValue)
    {
        // Only an explicit false gives false; null is sent as true.
        if (inValue != null && inValue == false)
        {
            return new VariantBool(false);
        }

        return new VariantBool(true);
    }

    protected void updateRecurrencePattern(RecurrencePattern outlookPattern, RecurrenceRule recurrenceRule, Calendar startDate, Calendar endDate)
    {
        int frequencyType = recurrenceRule.getFrequencyType();
        int weekdayMask = 0;

        outlookPattern.setStartTime(getOutlookDate(startDate));
        outlookPattern.setEndTime(getOutlookDate(endDate));

        switch (frequencyType)
        {
            case 1:

                // Frequency 1 maps to Outlook recurrence type 0; no day-of-week mask is set here,
                // so the weekday mask computed below is discarded for this frequency.
                outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 0));
                outlookPattern.setInterval(new Int32(recurrenceRule.getInterval()));
                weekdayMask = getOutlookWeekdayMask(recurrenceRule.getWeekdayMap());
                break;

            case 2:

                outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 1));
                // Outlook needs an interval of at least 1, so a zero or negative interval from the
                // rule is raised to 1.
                outlookPattern.setInterval(new Int32(Math.max(recurrenceRule.getInterval(), 1)));
                weekdayMask = getOutlookWeekdayMask(recurrenceRule.getWeekdayMap());
                // Set the day of week mask.
                outlookPattern.setDayOfWeekMask(new OlDaysOfWeek(weekdayMask));
                break;

            case 3:

                // A set position of 1 or more selects the "nth weekday of the month" form (type 3); a
                // position below 1 falls back to a fixed day of the month (type 2).
                if (recurrenceRule.getSetPosition() > 0)
                {
                    outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 3));
                    outlookPattern.setInstance(new Int32(Math.max(recurrenceRule.getSetPosition(), 1)));
                    weekdayMask = getOutlookWeekdayMask(recurrenceRule.getWeekdayMap());
                    outlookPattern.setDayOfWeekMask(new OlDaysOfWeek(weekdayMask));
                }
                else
                {
                    outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 2));
                    // Uses the first day flagged true in the month-day map, or the start date's
                    // day of month if none is flagged.
                    int dayOfMonth = getOutlookMonthDay(recurrenceRule.getMonthDayMap(), startDate);
                    outlookPattern.setDayOfMonth(new Int32(dayOfMonth));
                }

                outlookPattern.setInterval(new Int32(Math.max(recurrenceRule.getInterval(), 1)));

                break;

            case 4:

                if (recurrenceRule.getSetPosition() > 0)
                {
                    outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 6));
                    outlookPattern.setInstance(new Int32(Math.max(recurrenceRule.getSetPosition(), 1)));
                    weekdayMask = getOutlookWeekdayMask(recurrenceRule.getWeekdayMap());
                    outlookPattern.setDayOfWeekMask(new OlDaysOfWeek(weekdayMask));
                }
                else
                {
                    outlookPattern.setRecurrenceType(new OlRecurrenceType((long) 5));
                    // The returned day of month is not passed to the pattern for this yearly form.
                    getOutlookMonthDay(recurrenceRule.getMonthDayMap(), startDate);
                }

                // Outlook months are 1-based while the rule's month keys are 0-based; with no
                // month flagged the start date's month is used, e.g. a March start gives 3.
                int monthOfYear = getOutlookMonthOfYear(recurrenceRule.getMonthMap(), startDate);
                outlookPattern.setMonthOfYear(new Int32(monthOfYear));

                break;
        }

        // The until date overrides the end time set from endDate above.
        if (recurrenceRule.getUntilDate() != null)
        {
            outlookPattern.setEndTime(getOutlookDate(recurrenceRule.getUntilDate()));
        }

        // -993 means no occurrence count was given, so the count is left unset on the pattern.
        if (recurrenceRule.getOccurrenceCount() != -993)
        {
            outlookPattern.setOccurrences(new Int32(recurrenceRule.getOccurrenceCount()));
        }
    }

    /**
     * Updates the recurrence rule to match the outlook recurrence pattern.
     *
     * @param recurrenceRule The recurrence rule to update.
     * @param outlookPattern The outlook pattern to read from.
     */
    protected void updateRecurrenceRule(RecurrenceRule recurrenceRule, RecurrencePattern outlookPattern)
    {
        // Outlook recurrence types 0, 1, 2/3 and 5/6 map back to frequency types 1, 2, 3 and 4;
        // other types leave the frequency fields of the rule untouched.
        int recurrenceType = (int) outlookPattern.getRecurrenceType().getValue();

        Map monthDayMap = null;
        int monthOfYearValue = 0;
        Map monthMap = null;

        switch (recurrenceType)
        {
            case 0:

                recurrenceRule.setFrequencyType(1);
                recurrenceRule.setInterval((int) outlookPattern.getInterval().getValue());
                recurrenceRule.setWeekdayMap(getDayOfWeekMap(outlookPattern.getDayOfWeekMask().getValue()));

                break;

            case 1:

                recurrenceRule.setFrequencyType(2);
                recurrenceRule.setInterval((int) outlookPattern.getInterval().getValue());
                recurrenceRule.setWeekdayMap(getDayOfWeekMap(outlookPattern.getDayOfWeekMask().getValue()));

                break;

            case 2:

                recurrenceRule.setFrequencyType(3);

                monthDayMap = new HashMap();
                monthDayMap.put(new Integer((int) outlookPattern.getDayOfMonth().getValue()), new Boolean(true));

                recurrenceRule.setMonthDayMap(monthDayMap);
                recurrenceRule.setInterval((int) outlookPattern.getInterval().getValue());

                break;

            case 3:

                recurrenceRule.setFrequencyType(3);
                recurrenceRule.setInterval((int) outlookPattern.getInterval().getValue());
                recurrenceRule.setSetPosition((int) outlookPattern.getInstance().getValue());
                recurrenceRule.setWeekdayMap(getDayOfWeekMap(outlookPattern.getDayOfWeekMask().getValue()));

                break;

            case 5:

                recurrenceRule.setFrequencyType(4);

                monthDayMap = new HashMap();
                monthDayMap.put(new Integer((int) outlookPattern.getDayOfMonth().getValue()), new Boolean(true));

                monthMap = new HashMap();
                monthOfYearValue = (int) outlookPattern.getMonthOfYear().getValue();
                // Converts the 1-based Outlook month to the rule's 0-based month, e.g. 12 becomes
                // 11.
                monthOfYearValue = monthOfYearValue - 1 + 0;
                monthMap.put(new Integer(monthOfYearValue), new Boolean(true));

                recurrenceRule.setMonthDayMap(monthDayMap);
                recurrenceRule.setMonthMap(monthMap);

                break;

            case 6:

                recurrenceRule.setFrequencyType(4);
                recurrenceRule.setSetPosition((int) outlookPattern.getInstance().getValue());
                recurrenceRule.setWeekdayMap(getDayOfWeekMap(outlookPattern.getDayOfWeekMask().getValue()));

                monthMap = new HashMap();
                monthOfYearValue = (int) outlookPattern.getMonthOfYear().getValue();
                monthOfYearValue = monthOfYearValue - 1 + 0;
                monthMap.put(new Integer(monthOfYearValue), new Boolean(true));
                recurrenceRule.setMonthMap(monthMap);

                break;
        }

        // The until date and occurrence count are copied only when the pattern has an end; an
        // open-ended pattern leaves both unchanged on the rule.
        if (outlookPattern.getNoEndDate().getBooleanValue() == false)
        {
            // A missing or far-future pattern end date comes back as null, so only the occurrence
            // count is copied.
            Calendar untilDate = getOutlookDate(outlookPattern.getPatternEndDate());

            if (untilDate != null)
            {
                // Ensure that the pattern end date doesn't fall early in the UNTIL date.
                adjustPatternEndDate(untilDate);
                recurrenceRule.setUntilDate(untilDate);
            }

            recurrenceRule.setOccurrenceCount((int) outlookPattern.getOccurrences().getValue());
        }
    }

    /**
     * Converts a recurrence rule weekday map to the outlook weekday mask.
     *
     * @param weekdayMap The weekday map to convert.
     * @return The converted mask.
     */
    private int getOutlookWeekdayMask(Map weekdayMap)
    {
        // Maps Calendar weekday keys flagged true to Outlook day bits; keys outside
        // SUNDAY..SATURDAY and false or null values are ignored.
        int weekdayMask = 0;
        Iterator keyIterator = weekdayMap.keySet().iterator();

        Integer weekday = null;
        Boolean value = null;

        while (keyIterator.hasNext())
        {
            weekday = (Integer) keyIterator.next();
            value = (Boolean) weekdayMap.get(weekday);

            if (value != null && value.booleanValue() == true)
            {
                switch (weekday.intValue())
                {
                    case Calendar.SUNDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olSunday;
                        break;

                    case Calendar.MONDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olMonday;
                        break;

                    case Calendar.TUESDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olTuesday;
                        break;

                    case Calendar.WEDNESDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olWednesday;
                        break;

                    case Calendar.THURSDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olThursday;
                        break;

                    case Calendar.FRIDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olFriday;
                        break;

                    case Calendar.SATURDAY:
                        weekdayMask = weekdayMask | OlDaysOfWeek.olSaturday;
                        break;
                }
            }
        }

        // An empty or all-false map would give a zero mask, so every day is set instead.
        if (weekdayMask == 0)
        {
            // Force all the days into the mask.
            weekdayMask = OlDaysOfWeek.olSaturday + OlDaysOfWeek.olFriday +
                OlDaysOfWeek.olThursday + OlDaysOfWeek.olWednesday +
                OlDaysOfWeek.olTuesday + OlDaysOfWeek.olMonday + OlDaysOfWeek.olSunday;
        }

        return weekdayMask;
    }

    /**
     * Converts an outlook dayofweek mask to a cal day of week map.
     *
     * @param inMask The mask to convert.
     *
     * @return The Map represenation of days of week as specified by the mask.
     */
    private Map getDayOfWeekMap(long inMask)
    {
        // Only days whose bit is set in the mask are added, each mapped to true; a zero mask gives
        // an empty map.
        Map retMap = new HashMap();

        if ((inMask & OlDaysOfWeek.olSunday) > 0)
        {
            retMap.put(new Integer(Calendar.SUNDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olMonday) > 0)
        {
            retMap.put(new Integer(Calendar.MONDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olTuesday) > 0)
        {
            retMap.put(new Integer(Calendar.TUESDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olWednesday) > 0)
        {
            retMap.put(new Integer(Calendar.WEDNESDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olThursday) > 0)
        {
            retMap.put(new Integer(Calendar.THURSDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olFriday) > 0)
        {
            retMap.put(new Integer(Calendar.FRIDAY), new Boolean(true));
        }
        if ((inMask & OlDaysOfWeek.olSaturday) > 0)
        {
            retMap.put(new Integer(Calendar.SATURDAY), new Boolean(true));
        }

        return retMap;
    }

    /**
     * Returns the first day flagged true in the map's iteration order, so with several flagged
     * days the result depends on map order; a zero key is treated as "not found".
     */
    private int getOutlookMonthDay(Map monthDayMap, Calendar startDate)
    {
        int monthDay = 0;
        Iterator monthDayIterator = monthDayMap.keySet().iterator();
        Integer currDay = null;
        Boolean value = null;

        while (monthDayIterator.hasNext() && monthDay == 0)
        {
            currDay = (Integer) monthDayIterator.next();
            value = (Boolean) monthDayMap.get(currDay);

            if (value != null && value.booleanValue() == true)
            {
                monthDay = currDay.intValue();
            }
        }

        if (monthDay == 0)
        {
            monthDay = startDate.get(Calendar.DAY_OF_MONTH);
        }

        return monthDay;
    }

    /**
     * Ensures that the pattern end date doesn't fall early in the UNTIL date.
     *
     * @param inDate The date to adjust.
     */
    private void adjustPatternEndDate(Calendar inDate)
    {
        // Moves the date forward one day, e.g. an end at midnight on the 10th becomes midnight on
        // the 11th, so occurrences later on the last day still fall before UNTIL.
        inDate.add(Calendar.HOUR, 24);
    }

    /**
     * Returns a 1-based month, e.g. key 0 gives 1; the first flagged month in map iteration order
     * wins, falling back to the start date's month.
     */
    private int getOutlookMonthOfYear(Map monthOfYearMap, Calendar startDate)
    {
        int monthOfYear = 0;
        Iterator monthOfYearIterator = monthOfYearMap.keySet().iterator();
        Integer currMonth = null;
        Boolean value = null;

        while (monthOfYearIterator.hasNext() && monthOfYear == 0)
        {
            currMonth = (Integer) monthOfYearIterator.next();
            value = (Boolean) monthOfYearMap.get(currMonth);

            if (value != null && value.booleanValue() == true)
            {
                monthOfYear = currMonth.intValue() - 0 + 1;
            }
        }

        if (monthOfYear == 0)
        {
            monthOfYear = startDate.get(Calendar.MONTH) - 0 + 1;
        }

        return monthOfYear;
    }

    /**
     * A null calendar is sent to Outlook as the repository's null date rather than as null.
     */
    protected Date getOutlookDate(Calendar inDate)
    {
        Date retDate = null;

        // Relies on dataRepository being set; it is assigned in the constructor.
        if (inDate == null)
        {
            retDate = dataRepository.getOutlookNullDate();
        }
        else
        {
            retDate = new Date(inDate.getTime());
        }

        return retDate;
    }

    /**
     * Returns the outlook constant that
     * matches the input priority.
     *
     * @param priorityString The priority as a string representation.
     *
     * @return The appropriate Olimportance constant.
     */
    protected OlImportance getOutlookPriority(String priorityString)
    {
        OlImportance importanceValue = null;

        if (priorityString != null)
        {
            try
            {
                int taskPriority = Integer.parseInt(priorityString);

                // Values below 5 map to high, 5 to normal and above 5 to low, e.g. "1" is high and
                // "7" is low.
                if (taskPriority < 5)
                {
                    importanceValue = new OlImportance(OlImportance.olImportanceHigh);
                }
                else if (taskPriority == 5)
                {
                    importanceValue = new OlImportance(OlImportance.olImportanceNormal);
                }
                else
                {
                    importanceValue = new OlImportance(OlImportance.olImportanceLow);
                }
            }
            catch (Exception e)
            {
                // A non-numeric priority is only logged, and normal importance is used below.
                logger.error("Could not process the priority: " + priorityString);
            }
        }

        if (importanceValue == null)
        {
            importanceValue = new OlImportance(OlImportance.olImportanceNormal);
        }

        return importanceValue;
    }

    /**
     * Inverse mapping: high gives "2", low gives "9" and any other importance gives "5"; each of
     * these maps back to the same importance above.
     */
    protected String getOutlookPriority(OlImportance priorityValue)
    {
        String priorityString = "5";

        if (priorityValue.getValue() == OlImportance.olImportanceHigh)
        {
            priorityString = "2";
        }
        else if (priorityValue.getValue() == OlImportance.olImportanceLow)
        {
            priorityString = "9";
        }

        return priorityString;
    }

    /**
     * Sets the user properties to match the fields in the field list.
     *
     * @param userProperties The user properties collection to update.
     * @param fieldList The list to discover what user properties to set.
     */
    protected void updateOutlookUserProperties(UserProperties userProperties, Vector fieldList)
    {
        for (int x = 0; x < fieldList.size(); x++)
        {
            FieldValue tempValue = (FieldValue) fieldList.elementAt(x);

            if (tempValue instanceof UserPropertyField)
            {
                boolean found = false;
                UserPropertyField currField = (UserPropertyField) tempValue;

                // Outlook collections are 1-based, so y runs from 1 to the count; the first name
                // that matches ignoring case is updated.
                for (int y = 1; found == false && y <= userProperties.getCount().getValue(); y++)
                {
                    UserProperty currProperty = userProperties.item(new Variant(y));

                    if (currField.getName().equalsIgnoreCase(currProperty.getName().getValue()))
                    {
                        found = true;
                        currProperty.setValue(new Variant(currField.getValue()));
                    }
                }

                // The user field was not found so create it.
                if (found == false)
                {
                    // Add the field to outlook.
                    UserProperty newProperty = userProperties.add(
                        new BStr(currField.getName()),
                        new OlUserPropertyType(OlUserPropertyType.olText),
                        new Variant(new Long(0)),
                        new Variant(new Boolean(true)));

                    // Set the value of the new property.
                    newProperty.setValue(new Variant(currField.getValue()));
                }
            }
        }
    }

    /**
     * Returns the list of user properties as FieldValue objects
     * for this outlook user property set.
     *
     * @param userProperties The user properties collection to gather fields from.
     *
     * @return A list of field value objects.
     */
    protected Vector getOutlookUserProperties(UserProperties userProperties)
    {
        Vector retList = new Vector();

        // Iterates 1 to count because the user properties collection is 1-based.
        for (int x = 1; x <= userProperties.getCount().getValue(); x++)
        {
            UserProperty currProperty = userProperties.item(new Variant((long) x));
            Variant tempPropertyValue = currProperty.getValue();

            // Only string (VT_BSTR) values are gathered.
            if (tempPropertyValue.getVt().getValue() == VarType.VT_BSTR)
            {
                String value = tempPropertyValue.getBstrVal().getValue();
                String name = currProperty.getName().getValue();

                UserPropertyField newField = new UserPropertyField();

                newField.setName(name);
                newField.setValue(value);

                retList.add(newField);
            }
        }

        return retList;
    }

    protected void handleChangedItemCheck(
        Map storedItemsSnapshot,
        String itemGuid,
        Calendar objectModificationDate,
        Vector createdLocalGuids,
        Vector updatedLocalGuids)
    {
        // Removing each seen item from the snapshot leaves only the items no longer present, which
        // handleDeletedItemsCheck then reports as deleted.
        OutlookStoredItem storedItem = (OutlookStoredItem) storedItemsSnapshot.remove(itemGuid);

        if (storedItem != null)
        {
            Calendar storedModificationDate = storedItem.getDateStamp();

            // If the current item has changed then add it to the updated list.
            if (objectModificationDate.after(storedModificationDate) &&
                objectModificationDate.getTime().getTime() > storedModificationDate.getTime().getTime())
            {
                logger.debug("Item with local guid: " + itemGuid + " has changed...");
                updatedLocalGuids.add(itemGuid);
            }
        }
        else
        {
            logger.debug("The item with local guid: " + itemGuid + " is new...");
            createdLocalGuids.add(itemGuid);
        }
    }

    /**
     * Must run after every present item went through handleChangedItemCheck, since every key still
     * in the snapshot is reported as deleted.
     */
    protected void handleDeletedItemsCheck(Map storedItemsSnapshot, Vector deletedLocalGuids)
    {
        Iterator keyIter = storedItemsSnapshot.keySet().iterator();

        while (keyIter.hasNext())
        {
            String localGuid = (String) keyIter.next();
            deletedLocalGuids.add(localGuid);
        }
    }

    protected long getOutlookItemClass(IDispatch inItem)
        throws DataRepositoryException
    {
        try
        {
            // The name array holding "class" is built once and shared by all folders through this
            // static field.
            if (parameterArray == null)
            {
                BStr[] tempParameterArray = new BStr[1];
                tempParameterArray[0] = new BStr("class");

                parameterArray = new ComplexArray(tempParameterArray);
            }

            Variant result = null;
            Int32[] tempResultArray = new Int32[1];
            ComplexArray resultArray = new ComplexArray(new DispID(), 1);

            // Look up the dispatch id of the "class" property.
            inItem.getIDsOfNames(IID.IID_NULL, parameterArray, new UInt(1L),
                LocaleID.LOCALE_USER_DEFAULT, resultArray);

            // Invokes the property with no arguments, reading it by the dispatch id that was just
            // looked up.
            result = Automation.invokeDispatch(inItem, (DispID) resultArray.getElement(0), new DispParams());

            return result.getIntVal().getValue();
        }
        catch (Exception e)
        {
            // Any COM failure, including an item with no "class" property, is wrapped in
            // DataRepositoryException.
            throw new DataRepositoryException("An unexpected exception occurred while trying to get the item class.", e);
        }
    }

    /**
     * Checks whether the underlying outlook folder can still be accessed.
     *
     * @return True is this folder is available and should be processed. False otherwise.
     */
    public boolean isAvailable()
    {
        // A folder cleared by cleanup() is never available.
        if (mapiFolder == null)
        {
            return false;
        }

        try
        {
            // Reading the entry ID only probes the COM object; any exception here means the folder
            // can no longer be used.
            mapiFolder.getEntryID();
        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
