/*
 * Stress-tests ObjectPool with 50 threads that each borrow one object, hold it for a random whole
 * number of seconds, and return it. The test class itself serves as both the pool's configuration
 * and its object factory: it hands out Integers numbered from 1, logs every lifecycle callback,
 * rejects some objects at borrow time on a fixed cycle and some at eviction checks at random. The
 * test method only polls until every thread has finished, so outcomes are read from the log.
 */
package test.com.reusable.pooling;

import com.ralrarex.logging.Logger;
import com.ralrarex.pooling.ObjectPool;
import com.ralrarex.pooling.ObjectPoolConfig;
import com.ralrarex.pooling.ObjectPoolException;
import com.ralrarex.pooling.PoolableObjectFactory;

import java.util.Random;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestPooling extends TestCase implements ObjectPoolConfig, PoolableObjectFactory {
    private final static Logger logger = Logger.getLogger(TestPooling.class.getName());
    /**
     * Next number handed out by createObject; starts at 1 so the first object is Integer 1.
     */
    private int objectCount = 1;
    /**
     * Shared by the static TestThread class and the eviction check.
     */
    private static Random random = new Random();
    /**
     * Counts validateObjectForBorrow calls across all threads; its value decides which checks
     * fail.
     */
    private int internalCounter = 0;

    public TestPooling(String name) {
        super(name);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        TestSuite suite = new TestSuite(TestPooling.class);

        return suite;
    }

    public void testBasicPooling() throws Exception {
        // Passing this twice makes this test instance supply both the config values and the
        // factory callbacks to the pool named "Test Pool".
        ObjectPool objectPool = ObjectPool.getObjectPool("Test Pool", this, this);

        Vector testThreads = new Vector();

        for (int x = 0; x < 50; x++) {
            TestThread testThread = new TestThread(x, objectPool);
            testThread.start();
            testThreads.add(testThread);
        }

        // Polls every 500 ms until every started thread has ended, logging how many remain.
        while (testThreads.size() > 0) {
            for (int x = 0; x < testThreads.size(); x++) {
                TestThread testThread = (TestThread) testThreads.elementAt(x);

                if (!testThread.isAlive()) {
                    testThreads.remove(x);
                    // Removing an element shifts later ones down, so the index is stepped back to
                    // recheck the element now at x.
                    x--;
                }
            }

            try {
                logger.debug("There are: " + testThreads.size() + " left active...");
                Thread.sleep(500);
            } catch (Exception ex) {
            }
        }

        logger.debug("Finished... exiting...");
    }

    /**
     * Each thread borrows once and returns once; exceptions from the pool or from sleep are logged
     * as errors rather than rethrown.
     */
    static class TestThread extends Thread implements Runnable {
        ObjectPool objectPool = null;
        private int threadNumber = 0;
        private final Logger logger = Logger.getLogger(TestThread.class.getName());

        TestThread(int threadNumber, ObjectPool objectPool) {
            this.objectPool = objectPool;
            this.threadNumber = threadNumber;
        }

        /*
         * (non-Javadoc)
         * @see java.lang.Runnable#run()
         */
        public void run() {
            try {
                logger.debug("Thread: " + threadNumber + " waiting for an object...");
                Object borrowedObject = objectPool.borrowObject();
                logger.debug("Thread: " + threadNumber + " borrowed an object...");

                // The remainder is taken before multiplying, so a random value of 1234567 gives 7
                // * 1000 = 7000 ms; sleeps come in whole seconds.
                int sleepTime = Math.abs(random.nextInt()) % 10 * 1000;
                logger.debug("Sleeping for: " + (sleepTime / 1000) + " seconds...");
                sleep(sleepTime);

                objectPool.returnObject(borrowedObject);
                logger.debug("Thread: " + threadNumber + " returned an object...");
            } catch (Exception ex) {
                logger.error("Thread: " + threadNumber + ".", ex);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.ObjectPoolConfig#getMaxObjects()
     */
    public int getMaxObjects() {
        return 100;
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.ObjectPoolConfig#getMaximumIdleTimeInMs()
     */
    public long getMaximumIdleTimeInMs() {
        return 10000;
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.ObjectPoolConfig#getMinObjects()
     */
    public int getMinObjects() {
        // 50 matches the number of threads testBasicPooling starts.
        return 50;
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#createObject()
     */
    public Object createObject() throws ObjectPoolException {
        Object retObject = new Integer(objectCount++);

        logger.debug("Creating object: " + ((Integer) retObject).toString());

        return retObject;
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#destroyObject(java.lang.Object)
     */
    public void destroyObject(Object inObject) throws ObjectPoolException {
        // Casts assume every pooled object came from createObject, which only makes Integers.
        logger.debug("Destroying object: " + ((Integer) inObject).toString());
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#activateObject(java.lang.Object)
     */
    public void activateObject(Object inObject) throws ObjectPoolException {
        logger.debug("Activating object: " + ((Integer) inObject).toString());
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#passivateObject(java.lang.Object)
     */
    public void passivateObject(Object inObject) throws ObjectPoolException {
        logger.debug("Passivating object: " + ((Integer) inObject).toString());
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#validateObjectForBorrow(java.lang.Object)
     */
    public boolean validateObjectForBorrow(Object inObject) throws ObjectPoolException {
        // The counter grows on every call, so calls 1, 6, 11 and so on, every fifth starting with
        // the first, return false.
        internalCounter++;

        if ((internalCounter % 5) == 1) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ralrarex.pooling.PoolableObjectFactory#validateObjectForPossibleEviction(java.lang.Object)
     */
    public boolean validateObjectForPossibleEviction(Object inObject) throws ObjectPoolException {
        // nextInt() % 5 lies between -4 and 4, so after Math.abs the check fails when the
        // remainder is 1 or -1.
        if (Math.abs(random.nextInt() % 5) == 1) {
            return false;
        } else {
            return true;
        }
    }
}
