/*
 * Converts one calendar event between a VCalendar and the lines the applescript scripts exchange.
 * Every field goes through a VEventFieldProxy built over the calendar's event, with an
 * ICalendarFormat using the item's encoder and decoder. setVCalendar replaces the calendar and
 * rebuilds that proxy, so the two always refer to the same event. serialize appends the lines with
 * addValue and restore reads them back by key. A reminder travels as a whole number of minutes
 * before the start.
 */
package com.peltetix.server.connectors.common.applescript;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * An event of an applescript connector, exchanged with the scripts as the lines UID, CATEGORIES,
 * DTSTART, DTEND, SUMMARY, DESCRIPTION, LOCATION, RRULE, ALLDAY and REMINDER (minutes before
 * the start).
 */
public class ApplescriptCalendarItem extends ApplescriptBaseItem
{
	private VCalendar vCalendar = null;
	private VEventFieldProxy fieldProxy = null;

	public ApplescriptCalendarItem(Encoder inEncoder, Decoder inDecoder)
	{
		// Starts from a VCalendar wrapped around a fresh VEvent, so the proxy always has an event
		// to work on.
		this(new VCalendar(new VEvent(), null, new Vector()), inEncoder, inDecoder);
	}

	public ApplescriptCalendarItem(VCalendar inVCalendar, Encoder inEncoder, Decoder inDecoder)
	{
		super(StoredItemType.calendar, inEncoder, inDecoder);
		// Called after super because the proxy's format is built from the encoder and decoder
		// fields the base item holds.
		setVCalendar(inVCalendar);
	}

	public VCalendar getVCalendar()
	{
		return vCalendar;
	}

	public void setVCalendar(VCalendar inVCalendar)
	{
		vCalendar = inVCalendar;
		fieldProxy = new VEventFieldProxy(inVCalendar.getEvent(), new ICalendarFormat(encoder, decoder));
	}

	/**
	 * The text getters of the proxy return the values encoded with the item's encoder.
	 */
	public VEventFieldProxy getFieldProxy()
	{
		return fieldProxy;
	}

	public void setUID(String inUID)
	{
		fieldProxy.setUID(inUID);
	}

	public void serialize(StringBuffer inBuffer, boolean inIncludeReminders)
	{
		String reminder = "";
		Calendar startDate = fieldProxy.getStartDate();
		Calendar reminderTime = fieldProxy.getReminderTime();
		// The REMINDER line is left empty unless reminders are wanted and both dates exist. For
		// example, a start of 10:00 and a reminder at 09:45 give 900000 ms / 60000 = 15. Integer
		// division truncates, so sub-minute differences are dropped, and a reminder after the
		// start gives a negative count.
		if (inIncludeReminders && startDate != null && reminderTime != null)
			reminder = "" + (startDate.getTimeInMillis() - reminderTime.getTimeInMillis()) / 60000;

		addValue(inBuffer, "UID", fieldProxy.getUID());
		// Categories and the recurrence rule come from the proxy unencoded, so they go through
		// encode; the other text getters already return encoded values.
		addValue(inBuffer, "CATEGORIES", encode(fieldProxy.getCategoriesString(",")));
		addValue(inBuffer, "DTSTART", startDate);
		addValue(inBuffer, "DTEND", fieldProxy.getEndDate());
		addValue(inBuffer, "SUMMARY", fieldProxy.getSummary());
		addValue(inBuffer, "DESCRIPTION", fieldProxy.getDescription());
		addValue(inBuffer, "LOCATION", fieldProxy.getLocation());
		addValue(inBuffer, "RRULE", encode(fieldProxy.getRecurrenceString()));
		addValue(inBuffer, "ALLDAY", fieldProxy.getIsAllDayEvent() ? "true" : "false");
		addValue(inBuffer, "REMINDER", reminder);
	}

	public void restore(StringBuffer inBuffer, boolean inRestoreReminders)
	{
		fieldProxy.setUID(removeStringValue(inBuffer, "UID"));
		fieldProxy.setCategoriesString(removeStringValue(inBuffer, "CATEGORIES"), ",");
		GregorianCalendar startDate = removeCalendarValue(inBuffer, "DTSTART");
		fieldProxy.setStartDate(startDate);
		fieldProxy.setEndDate(removeCalendarValue(inBuffer, "DTEND"));
		fieldProxy.setSummary(removeStringValue(inBuffer, "SUMMARY"));
		fieldProxy.setDescription(removeStringValue(inBuffer, "DESCRIPTION"));
		fieldProxy.setLocation(removeStringValue(inBuffer, "LOCATION"));
		fieldProxy.setRecurrenceString(removeStringValue(inBuffer, "RRULE"));
		// Anything other than "true" in any case, including a missing line, makes the event not
		// all-day.
		fieldProxy.setIsAllDayEvent("true".equalsIgnoreCase(removeStringValue(inBuffer, "ALLDAY")));

		// Read even when reminders are not restored.
		String reminder = removeStringValue(inBuffer, "REMINDER");
		if (inRestoreReminders)
		{
			GregorianCalendar reminderTime = null;
			// A missing REMINDER line or start date clears the reminder. The start is cloned so
			// that subtracting the minutes leaves the start itself unchanged: a start of 10:00
			// with REMINDER 15 gives 09:45, the inverse of serialize.
			if (reminder != null && startDate != null)
			{
				reminderTime = (GregorianCalendar)startDate.clone();
				reminderTime.add(Calendar.MINUTE, -Integer.parseInt(reminder.trim()));
			}
			fieldProxy.setReminderTime(reminderTime);
		}
	}
}
