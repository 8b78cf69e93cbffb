package com.peltetix.server.formats.icalendar;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import com.peltetix.server.formats.UnsupportedObjectException;
import com.peltetix.server.formats.encoders.EscapedEncoder;

public class ICalendarFormatTest {
    public static final String EVENT = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//Peltetix//Test//EN\r\n"
        + "BEGIN:VTIMEZONE\r\nTZID:Europe/Berlin\r\nBEGIN:STANDARD\r\nDTSTART:19701025T030000\r\n"
        + "TZOFFSETFROM:+0200\r\nTZOFFSETTO:+0100\r\nEND:STANDARD\r\nEND:VTIMEZONE\r\n"
        + "BEGIN:VEVENT\r\nUID:evt-1\r\nDTSTAMP:20060301T120000Z\r\n"
        + "DTSTART;TZID=Europe/Berlin:20060306T100000\r\nDTEND;TZID=Europe/Berlin:20060306T110000\r\n"
        + "SUMMARY:Weekly review\\, team A\r\nRRULE:FREQ=WEEKLY;BYDAY=MO;UNTIL=20060327T235959Z\r\n"
        + "EXDATE:20060313T090000Z\r\n"
        + "ATTENDEE;CN=Ann Lee;ROLE=REQ-PARTICIPANT;RSVP=TRUE:MAILTO:ann@example.com\r\n"
        + "ATTENDEE;CN=Bo;ROLE=OPT-PARTICIPANT:MAILTO:bo@exa\r\n mple.com\r\n"
        + "X-PELTETIX-AVAILABILITY:BUSY\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";

    public static final String TODO = "BEGIN:VCALENDAR\nVERSION:2.0\nBEGIN:VTODO\nUID:todo-1\n"
        + "DTSTART:20060310T080000Z\nDUE:20060317T170000Z\nSUMMARY:File report\nSTATUS:IN-PROCESS\n"
        + "PERCENT-COMPLETE:40\nBEGIN:VALARM\nACTION:DISPLAY\nDESCRIPTION:Report due\n"
        + "TRIGGER;RELATED=END:-PT1H\nEND:VALARM\nEND:VTODO\nEND:VCALENDAR\n";

    static final ICalendarFormat FORMAT = new ICalendarFormat(new EscapedEncoder(), new EscapedEncoder());

    /**
     * Builds a GMT instant from a one-based month, converted to Calendar's zero-based month (m 3
     * becomes 2), with whole hours only.
     */
    public static long utc(int y, int m, int d, int h) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        // clear resets milliseconds and every other field, so the results compare exactly.
        c.clear();
        c.set(y, m - 1, d, h, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void weeklyEventWithAnExceptionIsReadAndWrittenBack() throws Exception {
        VCalendar calendar = FORMAT.parse(new StringBuffer(EVENT));
        VEventFieldProxy proxy = new VEventFieldProxy(calendar.getEvent(), FORMAT);
        // The Berlin local start of 10:00, at the +0100 offset of the VTIMEZONE block, becomes
        // 09:00 UTC.
        assertEquals(utc(2006, 3, 6, 9), proxy.getStartDate().getTimeInMillis());
        assertEquals(2, proxy.getRecurrenceRule().getFrequencyType());
        assertEquals(Boolean.TRUE, proxy.getRecurrenceRule().getWeekdayMap().get(Integer.valueOf(Calendar.MONDAY)));
        assertEquals(1, proxy.getExcludedDates().size());
        // UNTIL at 23:59:59 UTC cuts the weekly series at its last Monday, at the 09:00 start
        // time.
        assertEquals(utc(2006, 3, 27, 9),
            proxy.getRecurrenceRule().getRecurringEndDate(proxy.getStartDate()).getTimeInMillis());
        assertEquals("Ann Lee", proxy.getRequiredParticipantsString(","));
        assertEquals("Bo", proxy.getOptionalParticipantsString(","));
        // The summary keeps its backslash escape, so the proxy returns the text still encoded.
        assertEquals("Weekly review\\, team A", proxy.getSummary());
        assertEquals("BUSY", proxy.getAvailability());

        String text = FORMAT.format(calendar);
        // Formatting adds INTERVAL=1 and ends lines with LF only.
        assertTrue(text, text.contains("RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO;UNTIL=20060327T235959Z\n"));
        // RSVP is written only where the item had one; it is not filled from the role
        assertTrue(text, text.contains("RSVP=TRUE:MAILTO:ann@example.com\n"));
        assertFalse(text, text.contains("RSVP=OPT"));
        // A second parse and format gives identical text.
        assertEquals(text, FORMAT.format(FORMAT.parse(new StringBuffer(text))));
    }

    @Test
    public void toDoWithAnAlarmGivesItsStatusAndReminder() throws Exception {
        VCalendar calendar = FORMAT.parse(new VCalendar(), TODO);
        VToDoFieldProxy proxy = new VToDoFieldProxy(calendar.getTodo(), FORMAT);
        assertSame(VToDoFieldProxy.TODO_STATUS_IN_PROGRESS, proxy.getStatus());
        assertEquals(Integer.valueOf(40), proxy.getPercentCompleted());
        // The TRIGGER of -PT1H, related to END, puts the reminder one hour before the 17:00 DUE
        // time, at 16:00.
        assertEquals(utc(2006, 3, 17, 16), proxy.getReminderTime().getTimeInMillis());

        proxy.setCompleted(true);
        // Setting the reminder to the start date rewrites the alarm as a zero duration related to
        // START.
        proxy.setReminderTime(proxy.getStartDate());
        String text = FORMAT.format(calendar);
        assertTrue(text, text.contains("STATUS:COMPLETED\n"));
        assertTrue(text, text.contains("BEGIN:VALARM\nACTION:DISPLAY\nDESCRIPTION:Reminder\n"
            + "TRIGGER;RELATED=START;VALUE=DURATION:PT0S\nEND:VALARM\n"));
        assertTrue(new VToDoFieldProxy(FORMAT.parse(new StringBuffer(text)).getTodo(), FORMAT).getCompleted());
    }

    @Test
    public void monthlyRuleEndsOnItsCountAtTheSetPosition() throws Exception {
        // -1FR means the last Friday of the month; the series starts on the last Friday of the
        // first month, so COUNT=3 ends on the last Friday two months later.
        com.peltetix.server.RecurrenceRule rule = new com.peltetix.server.RecurrenceRule("FREQ=MONTHLY;BYDAY=-1FR;COUNT=3");
        GregorianCalendar start = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        start.setTimeInMillis(utc(2006, 1, 27, 9));
        assertEquals(utc(2006, 3, 31, 9), rule.getRecurringEndDate(start).getTimeInMillis());
        // Without COUNT or UNTIL the rule has no end, so the end date is null.
        assertNull(new com.peltetix.server.RecurrenceRule("FREQ=DAILY").getRecurringEndDate(start));
    }

    @Test
    public void valueEndingInEqualsIsNotJoinedWithTheNextLine() throws Exception {
        // The quoted-printable LOCATION ends in a soft break and joins the next line to give Room
        // 12. The plain DESCRIPTION value also ends in '=', but it must not swallow the
        // availability line that follows.
        VCalendar calendar = FORMAT.parse(new StringBuffer(EVENT.replace("X-PELTETIX-AVAILABILITY",
            "LOCATION;ENCODING=QUOTED-PRINTABLE:Room =\r\n12\r\nDESCRIPTION:aGk=\r\nX-PELTETIX-AVAILABILITY")));
        VEventFieldProxy proxy = new VEventFieldProxy(calendar.getEvent(), FORMAT);
        assertEquals("aGk=", proxy.getDescription());
        assertEquals("BUSY", proxy.getAvailability());
        assertEquals("Room 12", proxy.getLocation());
    }

    @Test
    public void malformedInputIsRejected() throws Exception {
        // Three malformed variants: no colon after SUMMARY, an impossible EXDATE value and an
        // unknown FREQ; each must raise ParseException.
        String[] bad = {EVENT.replace("SUMMARY:", "SUMMARY "), EVENT.replace("20060313T090000Z", "2006-13-45"),
            EVENT.replace("FREQ=WEEKLY", "FREQ=SOMETIMES")};
        for (int i = 0; i < bad.length; i++) {
            try {
                FORMAT.parse(new StringBuffer(bad[i]));
                fail("parsed: " + i);
            } catch (ParseException e) {
                // expected
            }
        }
        try {
            // A VJOURNAL inside the to-do is reported as UnsupportedObjectException rather than as
            // a parse error.
            FORMAT.parse(new StringBuffer(TODO.replace("VALARM", "VJOURNAL")));
            fail();
        } catch (UnsupportedObjectException e) {
            // expected
        }
    }
}
