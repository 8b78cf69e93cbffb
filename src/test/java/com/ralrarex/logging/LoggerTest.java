/*
 * Checks that Logger.getLogger returns one instance per name. Only messages at or above the level
 * set in log4j.properties may reach an appender added to it.
 */
package com.ralrarex.logging;

import static org.junit.Assert.*;

import java.util.Vector;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LoggerTest {

    @Test
    public void messagesAtTheConfiguredLevelReachTheAppenders() {
        Logger logger = Logger.getLogger(LoggerTest.class.getName());
        assertSame(logger, Logger.getLogger(LoggerTest.class.getName()));
        final Vector messages = new Vector();
        logger.addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) { messages.add(event.getMessage()); }
            public boolean requiresLayout() { return false; }
            public void close() {}
        });
        // Expected to be filtered out, so only the info message ends up in the list.
        logger.debug("below the INFO level of log4j.properties");
        logger.info("two items stored");
        assertEquals("[two items stored]", messages.toString());
    }
}
