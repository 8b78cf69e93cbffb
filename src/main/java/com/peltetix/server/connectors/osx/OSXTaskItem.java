package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.server.connectors.common.applescript.ApplescriptTaskItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VToDoFieldProxy;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class OSXTaskItem extends ApplescriptTaskItem {

    /**
     * ************************************************************************
     * Class constants
     * ************************************************************************
     */
    /**
     * reusable.logging.Logger instance used for logging
     */
    private static final Logger logger = Logger.getLogger(OSXTaskItem.class.getName());

    /* the encoder used */
    private static Encoder encoder = new MimeEncoder(true);

    /* the version of the ical application used */
    private ApplicationVersion icalVersion = null;

    /**
     * ************************************************************************
     * Public methods
     * ************************************************************************
     */

    /**
     * constructor
     */
    public OSXTaskItem(ApplicationVersion inIcalVersion) {
        // A single MimeEncoder instance, shared by every task item, serves as both the encoder and
        // the decoder, so it must implement Decoder or this cast fails at construction.
        super(encoder, (Decoder) encoder);
        icalVersion = inIcalVersion;
    }

    /**
     * constructor that takes an instance of VCalendar
     */
    public OSXTaskItem(VCalendar inCalendar, ApplicationVersion inIcalVersion) {
        super(inCalendar, encoder, (Decoder) encoder);
        icalVersion = inIcalVersion;
    }


    /**
     * serialize -- serializes the contents of the task proxy to the supplied
     *              string buffer.
     */
    public void serialize(StringBuffer inBuffer, boolean inSerializeReminders) {

        /* get the proxy for manipulating the fields */
        VToDoFieldProxy vtodoFieldProxy = getFieldProxy();

        /* get reminder value how many minutes before due date */
        String reminder = "";
        // The reminder is serialized only when requested and a due date exists, because it is
        // written as an offset from the due date rather than as an absolute time.
        Calendar dueDate = vtodoFieldProxy.getDueDate();
        if (inSerializeReminders && (dueDate != null)) {
            long minutesBeforeDueDate = 0;
            Calendar reminderTime = vtodoFieldProxy.getReminderTime();
            if (reminderTime != null) {
                // The millisecond difference is integer-divided to seconds and then to minutes, so
                // partial minutes are dropped: a reminder 90 seconds before the due date becomes 1
                // minute.
                minutesBeforeDueDate = (dueDate.getTime().getTime() - reminderTime.getTime().getTime()) / 1000;
                minutesBeforeDueDate = minutesBeforeDueDate / 60;
                // The sign is flipped so that a reminder before the due date becomes negative,
                // e.g. 15 minutes early is written as "-15". restore() adds this value back to the
                // due date with the same sign.
                if (reminderTime.before(dueDate))
                    minutesBeforeDueDate = minutesBeforeDueDate * -1;
                reminder = "" + minutesBeforeDueDate;
            }
        }

        /* output values */
        addValue(inBuffer, "uid", vtodoFieldProxy.getUID());
        addValue(inBuffer, "summary", vtodoFieldProxy.getSummary());
        addValue(inBuffer, "description", vtodoFieldProxy.getDescription());
        // The field order here matches the order restore() removes values in, so the two methods
        // stay symmetric.
        addValue(inBuffer, "due", vtodoFieldProxy.getDueDate());

        addValue(inBuffer, "priority", vtodoFieldProxy.getPriority());
        addValue(inBuffer, "completed", vtodoFieldProxy.getCompletedDate());
        addValue(inBuffer, "url", vtodoFieldProxy.getURL());
        // Without a due date or reminder, or when reminders are not serialized, an empty string is
        // written.
        addValue(inBuffer, "reminder", "" + reminder);
    }

    /**
     * restore -- restores values into this object's fields for working with
     *            the task proxy.
     */
    public void restore(StringBuffer inCurrentBuffer, boolean inRestoreReminders) {

        /* get the proxy for manipulating the fields */
        VToDoFieldProxy vtodoFieldProxy = getFieldProxy();

        /* restore text fields that don't require special treatment */
        vtodoFieldProxy.setUID(removeStringValue(inCurrentBuffer, "uid"));
        vtodoFieldProxy.setSummary(removeStringValue(inCurrentBuffer, "summary"));
       
        /* get the description value */
        String description = removeStringValue(inCurrentBuffer, "description");
        
        /* set the description if the version of the ical application is at least 2 */
        if ((icalVersion != null) && (icalVersion.getMajorVersion() >= 2)) {
        	// The description is always removed from the buffer to keep later fields aligned, but
        	// it is applied only for major version 2 or later. On a null version it is dropped.
        	vtodoFieldProxy.setDescription(description);
        }
        
        GregorianCalendar dueDateCal = removeCalendarValue(inCurrentBuffer, "due");
        vtodoFieldProxy.setDueDate(dueDateCal);

        vtodoFieldProxy.setPriority(removeStringValue(inCurrentBuffer, "priority"));

        GregorianCalendar completedCal = removeCalendarValue(inCurrentBuffer, "completed");
        vtodoFieldProxy.setCompletedDate(completedCal);
        
        /* check if the task is completed and if so, set percent completed 
         * to 100 and status to completed
         */
        if (completedCal != null) {
        	
        	/* the task has been completed, set percent completed to 100 */
        	vtodoFieldProxy.setPercentCompleted(new Integer(100));
        	
        	/* set the status to completed */
        	vtodoFieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_COMPLETED);
        	
        /* make sure that the percent completed is set to something other 
         * than 100 if there is no completed date
         */
        } else {
            // A task without a completed date that still reads 100 percent is treated as reopened.
            // Any other percentage is left as it is.
            if ((vtodoFieldProxy.getPercentCompleted() != null) && 
            		vtodoFieldProxy.getPercentCompleted().intValue() == 100) {
            	
            	/* the task has been changed to uncompleted, reset the percent completed to 0 */
            	vtodoFieldProxy.setPercentCompleted(new Integer(0));
            	
            	/* set the status to in progress */
            	vtodoFieldProxy.setStatus(VToDoFieldProxy.TODO_STATUS_IN_PROGRESS);
            }
        }

        vtodoFieldProxy.setURL(removeStringValue(inCurrentBuffer, "url"));
        	
        /* get the reminder value from the buffer */
        String reminder = removeStringValue(inCurrentBuffer, "reminder");
        
        /* restore the reminder value */
        if ((icalVersion != null) && (icalVersion.getMajorVersion() >= 2)) {
	        // Because this whole block is skipped below major version 2, the stored reminder is
	        // left unchanged there. From version 2 on, it is overwritten, with null when absent.
	        Calendar reminderCal = null;
	        if ((reminder != null) && (dueDateCal != null)) {
	        	try {
	            	// A non-numeric or empty reminder throws here. The exception is only logged,
	            	// and the reminder is cleared.
	            	int minutesBefore = Integer.parseInt(reminder);
	            	reminderCal = new GregorianCalendar();
	            	reminderCal.setTime(dueDateCal.getTime());
	            	// Seconds are zeroed so the rebuilt reminder lands on a whole minute, matching
	            	// the minute-level offset that serialize() writes.
	            	reminderCal.set(Calendar.SECOND, 0);
	            	// A negative offset moves the reminder earlier, e.g. a due time of 10:00 with
	            	// "-15" gives 9:45.
	            	reminderCal.add(Calendar.MINUTE, minutesBefore);// this is how many minutes before the due date calendar the reminder was..
	        	} catch (Exception e) {
	        		logger.debug("An exception occurred while parsing the reminder string: "+reminder, e);
	        	}
	        }
		        
        	/* set the reminder time */
	        vtodoFieldProxy.setReminderTime(reminderCal);
        }
    }
}
