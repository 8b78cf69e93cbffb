package com.ralrarex.event;

import com.ralrarex.BaseException;

/**
 * <p>Description: An exception which is thrown when an anomolous situation
 * occurs while processing within the <code>EventProcessor</code> class.  As
 * such, this exception should be construed as essentially being a throwable
 * container object which allows swallowing and rethrowing of exceptions which
 * may have to be handled by the event processor yet cannot find a means without
 * seriously cluttering up the main thread's design interface
 * @see com.ralrarex.event.Event
 * @see com.ralrarex.event.AbstractEvent
 */

public class EventException extends BaseException
{
    /**
     * Constructor which only takes a given exception and repackages it to
     * that of an event exception
     * @param exception Throwable the input exception being repackaged
     */
    public EventException(Throwable exception)
    {
        // Message-less form; only the cause reaches BaseException.
        super(exception);
    }


    /**
     * Constructor which tkes a given exception and repackages it to that of an
     * event exception.  Furthermore, the passed in message is also written to
     * the underlying class
     * @param message String the message string to wrap in an Event Exception class
     * @param exception Throwable the input exception being repackaged
     */
    public EventException(String message, Throwable exception)
    {
        // Keeps both the message and the cause for logging by the processor.
        super(message,exception);
    }
    
    /**
     * Constructor which takes only an inputed message
     * @param message String the message string to wrap in an Event Exception class
     */
    public EventException (String message)
    {
    	// For failures that have no underlying throwable.
    	super(message);
    }
    
}
