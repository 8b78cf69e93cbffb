/*
 * Calendar item whose content is a VCalendar, set by the format converter or a constructor.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;

public class ExchangeCalendarItem extends ExchangeBaseItem {
    VCalendar vcalendar = null;

    /**
     * Starts with an empty VCalendar, so getVCalendar is non-null until it is replaced.
     */
    public ExchangeCalendarItem() {
        super(StoredItemType.calendar);
        vcalendar = new VCalendar();
    }

    public ExchangeCalendarItem(VCalendar inCalendar) {
        super(StoredItemType.calendar);
        vcalendar = inCalendar;
    }

    public VCalendar getVCalendar() {
        return vcalendar;
    }

    public void setVCalendar(VCalendar inVCalendar) {
        vcalendar = inVCalendar;
    }

}
