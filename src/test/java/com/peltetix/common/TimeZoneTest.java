/*
 * Tests the TimeZone wrapper: lookups by zone code and by row ID, the GMT offset string, and the
 * fallback used when the JVM default zone is an alias missing from the table. It also converts a
 * Calendar to and from GMT using the offset in force at that instant.
 */
package com.peltetix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralrarex.dbconn.DBException;

import java.time.Instant;
import java.util.Calendar;

import org.junit.Test;

/** Look-ups read xc_time_zone of the database in database.properties. */
public class TimeZoneTest {

    @Test
    public void looksUpZonesByCodeAndID() throws Exception {
        TimeZone newYork = TimeZone.getByCode("America/New_York");
        assertEquals("GMT -5:00", newYork.getGMTOffsetString());
        assertEquals("GMT +5:30", TimeZone.getByCode("Asia/Kolkata").getGMTOffsetString());
        // assertSame requires that the lookup by ID returns the very object that the lookup by
        // code returned, not an equal copy.
        assertSame(newYork, TimeZone.getByID(newYork.getXCTimeZoneID()));
        try {
            // An unknown code raises DBException instead of returning null.
            TimeZone.getByCode("Mars/Olympus_Mons");
            fail();
        } catch (DBException e) {
        }
    }

    @Test
    public void defaultZoneNotInTheTableFallsBackToOneWithTheSameRules() throws Exception {
        // setDefault changes the whole JVM, so the old default is saved here and restored in
        // finally to keep it from leaking into other tests.
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("US/Eastern"));
        try {
            // US/Eastern is an alias with New York's rules; the expected fallback is the table row
            // that has the same rules.
            assertEquals("America/New_York", TimeZone.getDefault().getTimeZoneCode());
        } finally {
            java.util.TimeZone.setDefault(saved);
        }
    }

    @Test
    public void offsetIsTakenAtTheTimeOfDay() {
        // 2024-03-10: New York switches to daylight saving time at 02:00
        java.util.TimeZone newYork = java.util.TimeZone.getTimeZone("America/New_York");
        Calendar value = Calendar.getInstance(newYork);
        value.setTimeInMillis(Instant.parse("2024-03-10T16:00:00Z").toEpochMilli());
        // Moves the value back four hours, the daylight offset New York has at that instant after
        // the switch, not its five-hour standard offset.
        TimeZone.offsetTimeToGMT(newYork, value);
        assertEquals(Instant.parse("2024-03-10T12:00:00Z").toEpochMilli(), value.getTimeInMillis());
        TimeZone.offsetTimeFromGMT(newYork, value);
        // The reverse call adds the same four hours back, restoring the original instant.
        assertEquals(Instant.parse("2024-03-10T16:00:00Z").toEpochMilli(), value.getTimeInMillis());
    }
}
