package com.ralrarex.event;

import com.ralrarex.logging.Logger;

import java.util.Vector;

/**
 * <p>Title: EventProcessor - A class for asynchronously processing objects
 * implementing the Event interface.</p>
 * <p>Description: This class provides the interface needed to process objects
 * asynchronously from the objects instantiating these events.  That is, events
 * can have the following states:<br/></p>
 * <ul>
 * <li>simple / non-recurring</li>
 * <li>recurring</li>
 * </ul>
 * <p>This class inherits the base class <code>Thread</code> and runs as a
 * daemon thread.</p>
 *
 */

public class EventProcessor extends Thread implements java.lang.Runnable
{
    /**
     * A synchronization conditionVariable for this class.
     */
    private volatile static Long conditionVar = new Long(0);

    /**
     * instantiated object used as a condition variable to determine whether or
     * not to keep running this thread.
     */
    private Boolean isRunning = new Boolean(false);

    /**
     * The vector containing all of the event implementations to process
     * dependant on whatever their state is.
     */
    private volatile static Vector eventList = new Vector();

    /**
     * The event processor class
     */
    private static EventProcessor processor = new EventProcessor();

    /**
     * The logger for this class.
     */
    private final static Logger logger = Logger.getLogger(processor.getClass().getName());

    /**
     * the shortest recurrence interval that is contained in this queue.  This
     * makes sure that the shortest interval between processing is set
     * intelligently into this processor.
     */
    private volatile static long shortestRecurrenceInterval = 1000L;

    /**
     * The shutdown hook to use when we exit the VM.
     */
    private static EventProcessorShutdownHook shutdownHook = null;

    /**
     * Private constructor created to ensure that processors will only be
     * created using the provided <code>addEvent</code> method.
     */
    private EventProcessor()
    {
    }


    /**
     * Adds an event to the queue, starting the processor thread and
     * registering the shutdown hook if needed.
     *
     * @param eventToAdd  Event object to add to the queue.
     *
     * @see     Event
     */
    public static void addEvent(Event eventToAdd)
    {
        //
        // Instantiation of the processor class....
        //

        synchronized (EventProcessor.class)
        {
            // The lock is the class object, shared with stopProcessing, so starting and
            // stopping the processor do not interleave.
            logger.debug("Adding an event...");
            // The hook is registered only once per VM, so stopProcessing runs at exit.
            if (shutdownHook == null)
            {
                shutdownHook = new EventProcessorShutdownHook();
                Runtime.getRuntime().addShutdownHook(shutdownHook );
            }
            // A stopped thread cannot be restarted, so a fresh EventProcessor is built whenever
            // the running flag is false. The daemon setting keeps it from holding the VM open.
            if (!processor.isRunning)

            {
                logger.debug("Starting the event processor...");
                processor = new EventProcessor();
                processor.isRunning = new Boolean(true);
                processor.setDaemon(true);
                processor.start();
            }
        }

        //
        // Add the event:
        //
        Thread.yield();

        synchronized (eventList)
        {
            eventList.add(eventToAdd);
            if (eventToAdd.isRecurring())

            {
                // The wait only shrinks to the shortest recurring interval; a longer event never
                // lengthens it.
                if (
                    (eventToAdd.getRecurrenceInterval()
                    < shortestRecurrenceInterval))

                {
                    shortestRecurrenceInterval =
                        eventToAdd.getRecurrenceInterval();
                    logger.debug("Set recurrence interval to: "+shortestRecurrenceInterval);
                }
            }
        }

        //
        // Get ready to process:
        //
        synchronized (conditionVar)
        {
            // Wakes the worker early so the new event is tried without waiting out the full
            // interval.
            conditionVar.notify();
        }
    }


    /**
     * The static call to stop this process from it's execution.
     *
     */
    public static synchronized void stopProcessing()
    {
        // Only clears the flag and wakes the worker; the worker drains the queue and calls
        // stopProcessing on each remaining event.
        processor.isRunning = new Boolean(false);
        synchronized (conditionVar)
        {
            conditionVar.notify();
            logger.debug("Stopping event processor...");
        }
    }


    /**
     * Overridden method of the Runnable interface which tells this object what
     * to do upon having the <code>start()</code> method invoked.  In this
     * particular case, this object will sit and wait as long as a conditional
     * variable is set to true
     */

    public void run()
    {
        // Each pass waits up to shortestRecurrenceInterval, then walks the whole list, running the
        // events that are ready.
        while (this.isRunning)

        {
            //
            // Wait up to the shortest recurrence interval or until notified
            //
            Event eventToProcess;
            int x;
            synchronized (conditionVar)
            {
                try
                {
                    conditionVar.wait(shortestRecurrenceInterval);
                }
                catch (InterruptedException e)
                {
                }
                eventToProcess = null;
                x = 0;
            }
            // The size is read outside the lock. Removing a one-shot event shifts the later ones
            // down, so the next element is skipped until the following pass.
            for (;  x < eventList.size(); x++)

            {

                // If the list is emptied concurrently, get(x) can throw outside the try below and
                // end the thread.
                synchronized (eventList)

                {
                    if (eventList.size() > 0)

                    {
                        eventToProcess = (Event) eventList.get(x);
                    }
                }

                if (

                    (eventToProcess != null) &&

                    (eventToProcess.isReadyToProcess()))

                {
                    try

                    {
                        eventToProcess.process();
                        if (eventToProcess.getDebug())
                        {
                            logger.debug("Successfully processed event: "+eventToProcess.getDescription());
                        }

                        if (!eventToProcess.isRecurring())

                        {
                            synchronized (eventList)

                            {
                                eventList.remove(eventToProcess);
                            }
                        }
                    }
                    catch (Throwable e)
                    {
                        logger.error(e);
                    }
                }
            }
        }
        //
        // Cycle through and tell all of the remaining elements to stop
        // processing...
        synchronized (eventList)

        {
            // After shutdown every remaining event, recurring or not, gets stopProcessing exactly
            // once.
            while (eventList.size() > 0)

            {
                Event eventToShutdown = (Event) eventList.remove(0);
                eventToShutdown.stopProcessing();
            }
        }
        logger.debug("Finished processing events.");
    }

    /**
     * Runs at VM exit to stop the processor, and waits for the worker to drain the queue.
     */
    private static class EventProcessorShutdownHook extends Thread
    {
        public void run()
        {
            logger.debug("Ending the event processing...");
            EventProcessor.stopProcessing();
            try
            {
                processor.join();
            }
            catch (InterruptedException e)
            {
            }
            logger.debug("Event processing ended...");
        }
     }
}
