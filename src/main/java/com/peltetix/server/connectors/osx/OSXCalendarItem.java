package com.peltetix.server.connectors.osx;

import com.peltetix.common.ApplicationVersion;
import com.peltetix.server.connectors.common.applescript.ApplescriptCalendarItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.MimeEncoder;

/**
 * An iCal event, exchanged with the scripts as the lines of ApplescriptCalendarItem.
 */
public class OSXCalendarItem extends ApplescriptCalendarItem {

    /* the encoder used, shared as encoder and decoder */
    private static Encoder encoder = new MimeEncoder(true);

    /**
     * The version argument is ignored; all instances share the one static MimeEncoder, cast to
     * Decoder, so it must implement both interfaces.
     */
    public OSXCalendarItem(ApplicationVersion inIcalVersion) {
        // The event lines are the same for every iCal version.
        super(encoder, (Decoder) encoder);
    }
}
