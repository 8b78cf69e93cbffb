package com.ralrarex.event;

/**
 * <p>Title: (file) Event.java  </p>
 * <p>Description: This interface is implemented by classes whose objects are
 * to be processed asynchronously by the event processor class.
 *
 */


public interface Event
{
    /**
     * Static constant used to indicate that the sub-classes priority is high.
     */
    public static int PRIORITY_HIGH = 1;

    /**
     * Static constant used to indicate that the sub-classes priority is medium.
     */
    public static int PRIORITY_MEDIUM = 2;

    /**
     * Static constant used to indicate that the sub-classes priority is low.
     */
    public static int PRIORITY_LOW = 3;

    /**
     * accessor method to extract the processing priority for this event.
     *
     * @return int value indicating the processing priority.  Lower values
     * mean a higher priority.
     */

    public int getPriority();


   /**
    * accessor method to determine if this impementation is debugged.
    * @return boolean value which denotes whether or not the cass implementing
    * this interface is being used for debugging.
    */

    public boolean getDebug();


    /**
     * method stubbed out which returns true or false dependant on whether or
     * not this event is recurring in nature.
     *
     * @return boolean value indicating if the event is recurring or a one-time
     * implementation.
     */

    public boolean isRecurring();


    /**
     * method stubbed out which returns whether or not the processor should even
     * bother trying to process the event at this current point in time.
     *
     * @return boolean value indicating if the event should be processed this interval.
     */

    public boolean isReadyToProcess();


    /**
     * The method that the event processor calls to process this event.
     * @throws EventException if there was a problem processing this implementation.
     * @see #stopProcessing
     */

    public void process() throws EventException;


    /**
     * The method that this object will call once this event has been pulled
     * off the queue and are to be finished or stopped in whatever manner they
     * deem appropriate.  Once again, derived classes can implement this method
     * as need be, but technically by design, nothing further has to be done
     * with this method.
     */

    public void stopProcessing();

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

    public String getDescription();

    /**
     * Function used to extract the time interval used for delaying between
     * recurrence.  This number represents the amount of time in milliseconds
     * that this event is supposed to wait before being re-processed by the
     * event processor.
     *
     * @return long value representing the time interval that the event processor
     * should wait before processing this object again.
     */

    public long getRecurrenceInterval();
}
