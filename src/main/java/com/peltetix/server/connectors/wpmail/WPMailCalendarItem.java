/*
 * Wraps a VCalendar as a calendar-typed item; the calendar folder fills it when parsing server
 * events and formats its event when sending updates.
 */
package com.peltetix.server.connectors.wpmail;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;

/**
 * Represents a calendar item
 */
public class WPMailCalendarItem extends WPMailBaseItem
{
    /**
     * Calendar object
     */
    VCalendar vcalendar = null;
    
    /**
     * Baseconstructor
     */
    public WPMailCalendarItem() 
    { 
        super(StoredItemType.calendar); 
        // Starting with an empty VCalendar keeps getVCalendar non-null, which the folder's parsing
        // step needs.
        vcalendar = new VCalendar();
    }
    
    /**
     * Baseconstructor
     */
    public WPMailCalendarItem(VCalendar inCalendar)
    { 
        super(StoredItemType.calendar); 
        // Stores the reference as given, so a null argument makes getVCalendar return null.
        vcalendar = inCalendar;
    }

    /**
     * Returns the calendar object
     */
    public VCalendar getVCalendar()
    {
        return vcalendar;
    }    
    
    /**
     * Set the calendar object
     */
    public void setVCalendar(VCalendar inVCalendar)
    {
        vcalendar = inVCalendar;
    }
}
