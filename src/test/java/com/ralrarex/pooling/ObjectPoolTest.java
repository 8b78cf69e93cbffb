/*
 * Tests ObjectPool eviction, failed passivation and double return, using factories that record
 * what they create or destroy and small ObjectPoolConfig instances. Each pool comes from the
 * static getObjectPool under its own name, and handleEvictions is called statically to run
 * eviction on demand rather than waiting for it.
 */
package com.ralrarex.pooling;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void idleObjectsPastTheirTimeAreEvictedAndThePoolRefilled() throws Exception {
        final Vector created = new Vector();
        final Vector destroyed = new Vector();
        PoolableObjectFactory factory = new PoolableObjectFactory() {
            // Objects are numbered 1, 2, 3 in creation order, so destroyed can be checked by its
            // printed form.
            public Object createObject() { created.add(new Integer(created.size() + 1)); return created.lastElement(); }
            public void destroyObject(Object object) { destroyed.add(object); }
            public void activateObject(Object object) {}
            public void passivateObject(Object object) {}
            public boolean validateObjectForBorrow(Object object) { return true; }
            public boolean validateObjectForPossibleEviction(Object object) { return true; }
        };
        ObjectPoolConfig config = new ObjectPoolConfig() {
            public int getMaxObjects() { return 2; }
            public int getMinObjects() { return 1; }
            // An idle time of 0 makes any returned object overdue once some time has passed.
            public long getMaximumIdleTimeInMs() { return 0; }
        };
        ObjectPool pool = ObjectPool.getObjectPool("eviction test", factory, config);
        Object first = pool.borrowObject();
        // The second object stays borrowed, so only object 1 sits idle when eviction runs.
        pool.borrowObject();
        pool.returnObject(first);
        // Waits 5 ms so the idle object is older than the 0 ms limit.
        Thread.sleep(5);
        ObjectPool.handleEvictions();
        assertEquals("[1]", destroyed.toString());
        // Objects 1 and 2 were borrowed; after 1 is destroyed only 2 remains and it is lent out,
        // so refilling to the minimum of 1 idle creates object 3.
        assertEquals("refilled to the minimum", 3, created.size());
    }

    @Test
    public void anObjectFailingPassivationIsDestroyedAndItsPlaceFreed() throws Exception {
        final Vector destroyed = new Vector();
        PoolableObjectFactory factory = new PoolableObjectFactory() {
            public Object createObject() { return new Object(); }
            public void destroyObject(Object object) { destroyed.add(object); }
            public void activateObject(Object object) {}
            // Passivation always throws, so every return fails.
            public void passivateObject(Object object) throws ObjectPoolException { throw new ObjectPoolException("passivation failed"); }
            public boolean validateObjectForBorrow(Object object) { return true; }
            public boolean validateObjectForPossibleEviction(Object object) { return true; }
        };
        ObjectPoolConfig config = new ObjectPoolConfig() {
            public int getMaxObjects() { return 1; }
            // With at most one object, the borrow at the end only succeeds if the destroyed
            // object's place was given back.
            public int getMinObjects() { return 1; }
            public long getMaximumIdleTimeInMs() { return 60000; }
        };
        ObjectPool pool = ObjectPool.getObjectPool("passivation test", factory, config);
        Object first = pool.borrowObject();
        try {
            pool.returnObject(first);
            fail("the passivation failure was not passed on");
        } catch (ObjectPoolException expected) {
        }
        assertEquals(1, destroyed.size());
        assertSame(first, destroyed.firstElement());
        // The pool hands out a new object, not the destroyed one.
        assertNotSame(first, pool.borrowObject());
    }

    @Test
    public void anObjectReturnedTwiceIsLentOutOnlyOnce() throws Exception {
        PoolableObjectFactory factory = new PoolableObjectFactory() {
            public Object createObject() { return new Object(); }
            public void destroyObject(Object object) {}
            public void activateObject(Object object) {}
            public void passivateObject(Object object) {}
            public boolean validateObjectForBorrow(Object object) { return true; }
            public boolean validateObjectForPossibleEviction(Object object) { return true; }
        };
        ObjectPoolConfig config = new ObjectPoolConfig() {
            public int getMaxObjects() { return 2; }
            public int getMinObjects() { return 1; }
            public long getMaximumIdleTimeInMs() { return 60000; }
        };
        ObjectPool pool = ObjectPool.getObjectPool("return test", factory, config);
        Object first = pool.borrowObject();
        pool.returnObject(first);
        // The second return of the same object must not put it in the pool twice, so the two
        // borrows below get different objects.
        pool.returnObject(first);
        assertNotSame(pool.borrowObject(), pool.borrowObject());
    }
}
