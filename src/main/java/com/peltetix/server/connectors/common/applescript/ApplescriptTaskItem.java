package com.peltetix.server.connectors.common.applescript;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.icalendar.ICalendarFormat;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VToDo;
import com.peltetix.server.formats.icalendar.VToDoFieldProxy;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A task of an applescript connector, exchanged with the scripts as the lines uid, categories,
 * summary, description, due, priority, completed and reminder (minutes from the due date,
 * negative before it).
 */
public class ApplescriptTaskItem extends ApplescriptBaseItem
{
	private VCalendar vCalendar = null;
	private VToDoFieldProxy fieldProxy = null;

	public ApplescriptTaskItem(Encoder inEncoder, Decoder inDecoder)
	{
		this(newTaskCalendar(), inEncoder, inDecoder);
	}

	public ApplescriptTaskItem(VCalendar inVCalendar, Encoder inEncoder, Decoder inDecoder)
	{
		super(StoredItemType.tasks, inEncoder, inDecoder);
		// Runs after super so the proxy's format uses the encoder and decoder the base item holds.
		setVCalendar(inVCalendar);
	}

	private static VCalendar newTaskCalendar()
	{
		VCalendar calendar = new VCalendar();
		try
		{
			calendar.addChild(new VToDo());
		}
		catch (Exception e)
		{
			// A vcalendar always takes a vtodo.
		}
		return calendar;
	}

	public VCalendar getVCalendar()
	{
		return vCalendar;
	}

	public void setVCalendar(VCalendar inVCalendar)
	{
		vCalendar = inVCalendar;
		fieldProxy = new VToDoFieldProxy(inVCalendar.getTodo(), new ICalendarFormat(encoder, decoder));
	}

	/**
	 * The text getters of the proxy return the values encoded with the item's encoder.
	 */
	public VToDoFieldProxy getFieldProxy()
	{
		return fieldProxy;
	}

	public void setUID(String inUID)
	{
		fieldProxy.setUID(inUID);
	}

	public void serialize(StringBuffer inBuffer, boolean inSerializeReminders)
	{
		String reminder = "";
		Calendar dueDate = fieldProxy.getDueDate();
		Calendar reminderTime = fieldProxy.getReminderTime();
		// The reminder line stays empty unless reminders are wanted and both dates exist. For
		// example, due 17:00 and reminder 16:30 give -1800000 / 60000 = -30. The division
		// truncates partial minutes.
		if (inSerializeReminders && dueDate != null && reminderTime != null)
			reminder = "" + (reminderTime.getTimeInMillis() - dueDate.getTimeInMillis()) / 60000;

		addValue(inBuffer, "uid", fieldProxy.getUID());
		// Categories come from the proxy unencoded, so they go through encode; the other text
		// getters already encode.
		addValue(inBuffer, "categories", encode(fieldProxy.getCategoriesString(",")));
		addValue(inBuffer, "summary", fieldProxy.getSummary());
		addValue(inBuffer, "description", fieldProxy.getDescription());
		addValue(inBuffer, "due", dueDate);
		addValue(inBuffer, "priority", fieldProxy.getPriority());
		addValue(inBuffer, "completed", fieldProxy.getCompletedDate());
		addValue(inBuffer, "reminder", reminder);
	}

	public void restore(StringBuffer inBuffer, boolean inRestoreReminders)
	{
		fieldProxy.setUID(removeStringValue(inBuffer, "uid"));
		fieldProxy.setCategoriesString(removeStringValue(inBuffer, "categories"), ",");
		fieldProxy.setSummary(removeStringValue(inBuffer, "summary"));
		fieldProxy.setDescription(removeStringValue(inBuffer, "description"));
		GregorianCalendar dueDate = removeCalendarValue(inBuffer, "due");
		fieldProxy.setDueDate(dueDate);
		fieldProxy.setPriority(removeStringValue(inBuffer, "priority"));
		GregorianCalendar completedDate = removeCalendarValue(inBuffer, "completed");
		fieldProxy.setCompletedDate(completedDate);
		// A task counts as completed exactly when a completed line gave a date, so a missing line
		// also clears the flag.
		fieldProxy.setCompleted(completedDate != null);

		// Read even when reminders are not restored.
		String reminder = removeStringValue(inBuffer, "reminder");
		if (inRestoreReminders)
		{
			GregorianCalendar reminderTime = null;
			// A missing reminder line or due date clears the reminder. The due date is cloned, so
			// adding the signed minutes leaves it intact: due 17:00 with reminder -30 gives 16:30.
			if (reminder != null && dueDate != null)
			{
				reminderTime = (GregorianCalendar)dueDate.clone();
				reminderTime.add(Calendar.MINUTE, Integer.parseInt(reminder.trim()));
			}
			fieldProxy.setReminderTime(reminderTime);
		}
	}
}
