package com.ralrarex.event;

import com.ralrarex.logging.Logger;

import java.util.Vector;

/**
 * This class manages the processing of events.<p>
 *
 * Calling <code>addEvent(...)</code> will add an event to the list maintained
 * by this class, and the events will be processed at regular intervals.
 * WARNING: The events will not be processed at exactly the right time, so some
 * degree of imprecision should be allowed.
 * Calling <code>addEvent(...)</code> will notify the event processor that
 * an event was added, so it will wake up and process it, and any other events that are
 * ready to be processed.
 */
public class EventProcessor extends Thread implements Runnable {
	/**
	 * the event processor record lock.
	 */
	private static volatile Long conditionVar = new Long(0);
	
	/**
	 * flag to prevent a thread from starting two event processors. (we only want one)
	 */
	private Boolean isRunning = new Boolean(false);
	
	/**
	 * the global list of events that we keep notified about.
	 */
	private static volatile Vector eventList = new Vector();

	/**
	 * the singleton instance of the event processor.
	 */
	private static EventProcessor processor = new EventProcessor();
	
	private static final Logger logger = Logger.getLogger(EventProcessor.class.getName());
	
	/**
	 * this is the minimum recurrence interval of a recurring event in the list
	 * of events being processed.
	 */
	private static volatile long shortestRecurrenceInterval = 1000;

	/**
	 * whether a recurring event has set the recurrence interval yet.
	 */
	private static volatile boolean recurrenceIntervalSet = false;

    /**
     * the event processor shutdown hook that cleans up and stops the processing
     * when the system is shutting down.
     */
    private static EventProcessorShutdownHook shutdownHook = null;

	/**
	 * Private constructor to prevent instances from being created by any
	 * other than this class.
	 */
	private EventProcessor() {}
	
	/**
	 * adds an event to the list of events that are being watched and (at some point)
	 * processed.
	 * 
	 * @param eventToAdd the event that should be added to the list of events.
	 */
	public static void addEvent(Event eventToAdd) {
		// Holding this lock makes the check-and-start atomic, so two callers cannot both start a
		// processor thread. The lock is the class object, shared with stopProcessing.
		synchronized(EventProcessor.class) {
			logger.debug("Adding an event with description: " + eventToAdd.getDescription());
            // The shutdown hook is registered only once, on the first event added, so the JVM
            // stops processing when it exits.
            if(shutdownHook == null) {
                shutdownHook = new EventProcessorShutdownHook();
                Runtime.getRuntime().addShutdownHook(shutdownHook);
            }
			if(! processor.isRunning.booleanValue()) {
				logger.debug("Starting the event processor...");
				// A fresh thread is created because a Thread cannot be started twice, and the
				// earlier processor may already have finished.
				processor = new EventProcessor();
				processor.isRunning = new Boolean(true);
				// As a daemon thread the processor never keeps the JVM alive by itself.
				processor.setDaemon(true);
				processor.start();
			}
		}
		Thread.yield();
		synchronized(eventList) {
			eventList.add(eventToAdd);
			// 1000 is the default wait until the first recurring event sets the interval, so the
			// first recurring event always sets the interval, even a longer one. For example, adding a
			// 5000 ms event first makes the wait 5000 ms; a 2000 ms event added later then lowers
			// it to 2000 ms.
			if(eventToAdd.isRecurring() && (eventToAdd.getRecurrenceInterval() < shortestRecurrenceInterval || !recurrenceIntervalSet)) {
				shortestRecurrenceInterval = eventToAdd.getRecurrenceInterval();
				recurrenceIntervalSet = true;
				logger.debug("Set recurrence interval to: " + shortestRecurrenceInterval);
			}
		}
		synchronized (conditionVar) {
			// Wakes the processor at once, so a new event is checked without waiting out the full
			// interval.
			conditionVar.notify();
		}
	}

    /**
     * stops the event processor, and causes all of the events in the global list of events to have their <code>stopProcessing()</code>
     * methods invoked.
     */
    public static synchronized void stopProcessing() {
        // The loop checks this flag on each pass, so it stops after the current wait and pass
        // finish. Then every remaining event has stopProcessing called.
        processor.isRunning = new Boolean(false);
		synchronized(conditionVar) {
			conditionVar.notify();
            logger.debug("Stopping event processor...");
		}
    }

	/**
	 * This is the overwritten run method.  This actually gets processing and runs the loop
	 * for the processor.
	 * 
	 */
	public void run() {
		while(isRunning.booleanValue()) {
			Event eventToProcess = null;
			// block on condition variable.
			synchronized (conditionVar) {
				try {
					// Waits at most the shortest recurrence interval, so recurring events are
					// checked about that often even when nothing calls notify.
					conditionVar.wait(shortestRecurrenceInterval);
				} catch (InterruptedException e) {}
			}
			// execute event processors;
			for(int x = 0;x < eventList.size();x++) {
				synchronized (eventList) {
					if(eventList.size() > 0) {
						// Events are read under the list lock one index at a time. Removing an
						// event during the pass shifts later ones down, so the next event may be
						// skipped until the following pass.
						eventToProcess = (Event)eventList.get(x);
					}
				}
				// if the current event is ready to process, then process it.
				if(eventToProcess != null && eventToProcess.isReadyToProcess()) {
					try{
						eventToProcess.process();
                        if(eventToProcess.getDebug())logger.debug("Successfully processed event: " + eventToProcess.getDescription());
						if(!eventToProcess.isRecurring()) {
							// then we take it out of the list, since we shouldn't watch it any more.
							synchronized (eventList) {
								eventList.remove(eventToProcess);
							}
						}
					} catch (Throwable e) {
                        // A failing event is logged and kept in the list, so one event cannot stop
                        // the loop and a failed one-off event is tried again.
                        logger.error(e);
					}
				}
			}
		}
		// complete.
		// remove and stop the remaining events.
		synchronized(eventList) {
			while(eventList.size() > 0) {
				// Runs after the loop ends: each remaining event is taken off the list and
				// stopped, so none are left behind.
				Event eventToShutdown = (Event)eventList.remove(0);
				eventToShutdown.stopProcessing();
			}
		}
		logger.debug("Finished processing events.");
	}

    private static class EventProcessorShutdownHook extends Thread {
        public void run() {
            logger.debug("Ending the event processing...");
            EventProcessor.stopProcessing();
            try {
                processor.join();
            } catch (InterruptedException e) {}
            logger.debug("Event processing ended...");
        }
    }
}
