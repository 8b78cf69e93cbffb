package com.ralrarex.event;

import java.util.Date;

/**
 * <p>Title: AbstractEvent</p>
 * <p>Description: An abstract implementation of an event class which can be
 * processed by the <code>EventProcessor</code> class.  This class is the
 * base for most events which need to be processed asynchronously to current
 * processing.  At a minimum, only the <code>processEvent</code> and
 * <code>getDescription</code> methods are required
 */

public abstract class AbstractEvent implements Cloneable, Event
{
    /**
     * Attribute storing the priority of this event for executive processing.
     */
    protected int priority = -1;

    /**
     * Attribute storing the interval in milliseconds (like other Java methods)
     * between invocations.
     */
    protected long recurrenceInterval = 0;

   /**
    * A variable to record the time of the last occurrence of the processing for
    * the recurrence model.
    */
    private long lastOccurrenceTime = 0;

   /**
    * A property to see whether or not we wish to debug the processing of this
    * component.  If it is true, the event processor logs the message
    * "<i>Successfully processed event: [event description]</i>" after each
    * successful processing of this event.
    *
    * @see #getDescription
    *
    */
    private boolean debug = false;


   /**
    * protected constructors using information passed in by the subclass.
    * inPriority - int indicating the priority that this will be processed
    * for relative to other events that are space out in time.
    * inRecurrenceInterval - long value indicating whether or not this
    * event is recurring in nature and should be repeated after a specified
    * interval.
    * inDebug - boolean used to denote whether or not the event processor
    * should print debug log statements for this event.
    *
    */

    protected AbstractEvent(int inPriority)
    {
        // Priority is stored unchecked; by the Event contract lower values run first, with
        // PRIORITY_HIGH as 1.
        this.priority = inPriority;
    }

    protected AbstractEvent(int inPriority, long inRecurrenceInterval)
    {
        this(inPriority);
        this.recurrenceInterval = inRecurrenceInterval;
    }

    protected AbstractEvent(int inPriority, long inRecurrenceInterval, boolean inDebug)
    {
        // Chains only to the single-argument constructor, so the interval is assigned here again.
        this(inPriority);
        this.recurrenceInterval = inRecurrenceInterval;
        this.debug = inDebug;
    }


    /**
     * Accessor method to return to the caller whether or not the current
     * event should be processed as a high, low, or medium.priority event.
     *
     * @return int value representing the priority of this event.
     *
     */

    public int getPriority()
    {
        return this.priority;
    }


   /**
    * accessor method to determine if this implementation is debugged.
    * @return boolean value which denotes whether or not the class implementing
    * this interface is being used for debugging.
    */

    public boolean getDebug()
    {
        return this.debug;
    }


    /**
     * method stubbed out which returns true or false dependant on whether or
     * not this event is recurring in nature.
     *
     * @return boolean value indicating if the event is recurring or a one-time
     * implementation.
     *
     * @see #recurrenceInterval
     * @see #getRecurrenceInterval
     */

    public boolean isRecurring()
    {
        // Zero or a negative interval marks a one-time event that the processor drops after one
        // run.
        if (recurrenceInterval > 0)
            return true;
        else
            return false;
    }


    /**
     * Accessor method to retreive the recurrence interval in case the caller
     * wishes to set the value in the processor to the shortest value.
     *
     * @return long value representing the interval denoted in classes
     * implementing this interface.
     *
     */

    public long getRecurrenceInterval()
    {
        return this.recurrenceInterval;
    }


    /**
     * Determines whether the event should be processed now.
     *
     * @return true if the event has never been processed or if more than the
     * recurrence interval has passed since it was last processed.
     */

    public boolean isReadyToProcess()
    {
        // Zero means never processed, so a new event is always ready at once.
        if (this.lastOccurrenceTime == 0)
        {
            return true;
        }
        else
        {
            long currTime = (new Date()).getTime();
            // Strictly greater-than: with a 1000 ms interval, an event last run at t=5000 is ready
            // from t=5001, not at t=5000.
            if ((currTime - this.lastOccurrenceTime) > this.recurrenceInterval)
                return true;
        }
        return false;
    }


    /**
     * Processes this event and records the time of this occurrence.
     * @throws EventException if there was a problem processing this implementation.
     * @see #processEvent
     * @see #stopProcessing
     */

    public void process() throws EventException
    {
        // The timestamp is written only after processEvent returns. A failing event keeps its old
        // time, so it is retried on the next pass.
        processEvent();
        this.lastOccurrenceTime = (new Date()).getTime();

    }


    /**
     * The method that this object will call once this event has been pulled
     * off the queue and are to be finished or stopped in whatever manner they
     * deem appropriate.  Once again, derived classes can implement this method
     * as need be, but technically by design, nothing further has to be done
     * with this method.
     */

    public void stopProcessing()
    {

        // do nothing by design.
    }


   /**
    * abstract method responsible for processing this implementation.  All
    * implementors of this class are required to implement this method.
    */

    abstract protected void processEvent() throws EventException;


    /**
     * Abstract method responsible for returning a description of this event
     * implementation.  This method should only be called in debugging situations
     * as the event processor will not instantiate this log message unless it
     * knows that the message will actually be printed.
     *
     * @return String object representing a description of what this event
     * implementation does.
     *
     * @see #getDebug
     */

    abstract public String getDescription();

}
