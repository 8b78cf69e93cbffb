package com.peltetix.server.connectors.evolution;

import com.peltetix.server.formats.icalendar.VBaseObject;
import com.peltetix.server.formats.icalendar.VCalendar;

import java.util.Vector;

/**
 * Helpers of the Evolution calendar and task folders.
 */
public class EvolutionCalendarFolder
{
    /**
     * The fields that Evolution's text of an event or task carries; the fields of the stored item
     * that Evolution does not keep survive.
     */
    private static final String[] HANDLED_FIELDS = { "SUMMARY", "DESCRIPTION", "COMMENT", "LOCATION", "DTSTART", "DTEND", "DUE",
        "COMPLETED", "RRULE", "RDATE", "EXRULE", "EXDATE", "CATEGORIES", "CLASS", "TRANSP", "STATUS", "PRIORITY", "PERCENT-COMPLETE",
        "URL", "ATTENDEE", "ORGANIZER", "LAST-MODIFIED" };

    /**
     * Removes from the stored calendar the fields that the Evolution text replaces, so that a
     * field removed in Evolution is removed on the server too. The alarms go as well in a personal
     * folder, the only one whose alarms reach Evolution.
     */
    public static void clearHandledFields( VCalendar vcalendar, boolean personalFolder )
    {
        VBaseObject baseObject = vcalendar.getEvent() != null ? ( VBaseObject )vcalendar.getEvent() : vcalendar.getTodo();
        
        if ( baseObject == null )
        {
            return;
        }
        
        for ( int x = 0; x < HANDLED_FIELDS.length; x++ )
        {
            baseObject.setFieldValue( HANDLED_FIELDS[ x ], null );
        }
        
        if ( personalFolder )
        {
            // Outside a personal folder the stored alarms are kept as they are.
            baseObject.setAlarmList( new Vector() );
        }
    }
}
