/*
 * Exercises FileModificationMonitor by registering a listener on a fresh temporary file, rewriting
 * that file three times about fifteen seconds apart, then deleting it. The listener only logs each
 * callback and the test makes no assertions, so results are read from the debug log.
 */
package test.com.reusable.monitor;

import com.ralrarex.logging.Logger;
import com.ralrarex.monitor.FileModificationListener;
import com.ralrarex.monitor.FileModificationMonitor;

import java.io.File;
import java.io.FileWriter;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestFileModificationMonitor extends TestCase {
    private final static Logger logger = Logger.getLogger(TestFileModificationMonitor.class.getName());

    public TestFileModificationMonitor(String name) {
        super(name);
    }

    public static void main(String[] args) {
        TestRunner.runAndWait(suite());
        logger.debug("Finished with the tests...");
    }

    public static Test suite() {
        TestSuite suite = new TestSuite(TestFileModificationMonitor.class);
        return suite;
    }

    public void testFileModificationDate() {
        try {
            File tempFile = File.createTempFile("test", "blah");

            // The listener is registered before any write so that every later change to the file
            // can be reported to it.
            FileModificationMonitor.addFileModificationMonitor(tempFile, new TestListener());

            for (int x = 0; x < 3; x++) {
                // Each of the three passes waits 15 seconds first, so the test takes at least 45
                // seconds.
                Thread.sleep(15000);
                // Opening a FileWriter truncates and rewrites the file, so each pass changes it
                // even though the same text is written.
                FileWriter writer = new FileWriter(tempFile);
                writer.write("blah...");
                writer.close();
            }

            tempFile.delete();
        } catch (Exception ex) {
            logger.debug("Exception occurred.", ex);
        }
    }

    /**
     * Each handler writes one debug line with the file's path; nothing else is recorded.
     */
    public static class TestListener implements FileModificationListener {

        /*
         * (non-Javadoc)
         * @see com.ralrarex.monitor.FileModificationListener#handleModification(java.io.File)
         */
        public void handleModification(File changedFile) {
            logger.debug("The file: " + changedFile.getPath() + " has changed...");
        }

        /*
         * (non-Javadoc)
         * @see com.ralrarex.monitor.FileModificationListener#handleCreation(java.io.File)
         */
        public void handleCreation(File changedFile) {
            logger.debug("The file: " + changedFile.getPath() + " has been created...");
        }

        /*
         * (non-Javadoc)
         * @see com.ralrarex.monitor.FileModificationListener#handleDeletion(java.io.File)
         */
        public void handleDeletion(File changedFile) {
            logger.debug("The file: " + changedFile.getPath() + " has been deleted...");
        }

    }

}
