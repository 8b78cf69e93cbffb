/*
 * Two checks. An event added to EventProcessor must run on its own within 10 s. A
 * FileModificationMonitor, polled by hand, must report a change, a deletion and a re-creation of a
 * temporary file, in that order.
 */
package com.ralrarex.event;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;

public class EventsTest {

    @Test
    public void eventProcessorRunsAnAddedEvent() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        EventProcessor.addEvent(new AbstractEvent(Event.PRIORITY_HIGH) {
            protected void processEvent() { ran.countDown(); }
            public String getDescription() { return "test event"; }
        });
        // await gives false after 10 s if processEvent never ran, which fails the test.
        assertTrue(ran.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void fileMonitorTellsTheListenerOfChangeDeletionAndCreation() throws Exception {
        File file = File.createTempFile("watched", ".txt");
        final Vector seen = new Vector();
        FileModificationListener listener = new FileModificationListener() {
            public void handleModification(File f) { seen.add("modified"); }
            public void handleDeletion(File f) { seen.add("deleted"); }
            public void handleCreation(File f) { seen.add("created"); }
        };
        FileModificationMonitor.addFileModificationMonitor(file, listener);
        // the registered monitor polls every 60 s: take it and poll it here
        java.lang.reflect.Field single = FileModificationMonitor.class.getDeclaredField("modificationMonitor");
        single.setAccessible(true);
        FileModificationMonitor monitor = (FileModificationMonitor) single.get(null);

        // Moving the time stamp forward 5 s makes the next poll see a change without waiting.
        file.setLastModified(file.lastModified() + 5000);
        monitor.process();
        file.delete();
        monitor.process();
        new FileWriter(file).close();
        monitor.process();
        // The expected list has exactly one entry per event, so this extra poll must add nothing.
        monitor.process();
        assertEquals("[modified, deleted, created]", seen.toString());
    }
}
