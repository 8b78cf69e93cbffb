/*
 * Task item whose content is a VCalendar holding a to-do.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;

public class ExchangeTaskItem extends ExchangeBaseItem {
    VCalendar vcalendar = null;

    /**
     * Unlike the calendar item, this leaves the calendar null, so one must be set before the
     * outbound converter reads its to-do.
     */
    public ExchangeTaskItem() {
       super(StoredItemType.tasks);
    }

    public ExchangeTaskItem(VCalendar inCalendar) {
        super(StoredItemType.tasks);
        setVCalendar(inCalendar);
    }

    public VCalendar getVCalendar() {
        return vcalendar;
    }

    public void setVCalendar(VCalendar inVCalendar) {
        vcalendar = inVCalendar;
    }

}
