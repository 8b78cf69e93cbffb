package com.peltetix.server.connectors.entourage;

import com.peltetix.server.connectors.common.applescript.ApplescriptCalendarItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;

/**
 *  The CalendarItem class extends the ApplescriptCalendarItem class
 *  and defines basic methods for calendar folder items
 */
public class CalendarItem extends ApplescriptCalendarItem {
    /**
     * One shared MimeEncoder serves every CalendarItem as both encoder and decoder.
     */
    private static Encoder encoder = new MimeEncoder(true);

    /**
     *  Constructor used to create a calendar item with an empty calendar
     */
    public CalendarItem() {
        // The cast relies on MimeEncoder also implementing Decoder.
        super(encoder, (Decoder)encoder);
    }

    /**
     *  Constructor used to create a calendar item with a specified vCalendar object
     */
    public CalendarItem(VCalendar inVCalendar) {
        // Uses the same shared encoder instance as the empty constructor.
        super(inVCalendar, encoder, (Decoder)encoder);
    }
}
