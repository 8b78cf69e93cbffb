package com.peltetix.server.connectors.outlook;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;

/**
 * A calendar DataItem whose content is a VCalendar.
 */
public class OutlookCalendarItem extends DataItem {
    VCalendar vCalendar = null;

    public OutlookCalendarItem() {
        super(StoredItemType.calendar);
        vCalendar = new VCalendar();
        // If adding the event fails, the error is dropped and the calendar has no VEvent child.
        try {
            vCalendar.addChild(new VEvent());
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * The calendar is stored as given, null included, with no event added.
     */
    public OutlookCalendarItem(VCalendar inCalendar) {
        super(StoredItemType.calendar);
        vCalendar = inCalendar;
    }
    
    public VCalendar getVCalendar() {
        return vCalendar;
    }
    
    public void setVCalendar(VCalendar inValue) {
        vCalendar = inValue;
    }
}
