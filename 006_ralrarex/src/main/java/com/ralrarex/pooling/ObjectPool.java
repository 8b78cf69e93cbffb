/*
 * Lends objects made by a PoolableObjectFactory, keeping idle wrappers and lent objects in two
 * lists guarded by the pool's own monitor. getObjectPool builds a pool, fills it to minObjects and
 * adds it to a static list. Its first call also registers an EvictionEvent, whose periodic
 * handleEvictions drops stale or invalid idle objects and refills every pool. borrowObject takes
 * the oldest idle object, creates a new one while under the bound, or waits. returnObject
 * passivates the object, appends it to the idle list and wakes waiters, and shutdown destroys the
 * idle objects of every registered pool.
 */
package com.ralrarex.pooling;

import com.ralrarex.event.Event;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;

import java.util.Vector;

/**
 * Bounded pool: at most maxObjects are live at once, and eviction refills the idle list to
 * minObjects within that bound.
 */
public class ObjectPool
{
   private static final Logger logger = Logger.getLogger(ObjectPool.class.getName());
   /**
    * Every pool made by getObjectPool, visited in turn by eviction and by shutdown.
    */
   private static Vector objectPools = new Vector();
   /**
    * Checked by getObjectPool so the eviction event is registered on the first call.
    */
   private static boolean initialized = false;
   private static Event evictionEvent = null;
   private PoolableObjectFactory objectFactory = null;
   /**
    * Borrowing takes from the front and returning appends at the end, so the front holds the
    * objects idle the longest.
    */
   private Vector inactiveList = new Vector();
   /**
    * Raw objects currently lent out; lookups and removals use equals.
    */
   private Vector activeList = new Vector();
   private String poolName = null;
   /**
    * These defaults are always replaced by the config values in the constructor.
    */
   private int maxObjects = 30;
   private int minObjects = 10;
   private long timeBeforeEviction = (5 * 60 * 1000);   // MS before eviction here: 5 minutes

   protected ObjectPool(String poolName, PoolableObjectFactory objectFactory, ObjectPoolConfig poolConfig)
   {
      this.poolName = poolName;
      this.objectFactory = objectFactory;
      this.maxObjects = poolConfig.getMaxObjects();
      this.minObjects = poolConfig.getMinObjects();
      this.timeBeforeEviction = poolConfig.getMaximumIdleTimeInMs();
   }

   public static ObjectPool getObjectPool(String poolName, PoolableObjectFactory objectFactory, ObjectPoolConfig poolConfig)
      throws ObjectPoolException
   {
      if (!initialized)
      {
         evictionEvent = new EvictionEvent();
         EventProcessor.addEvent(evictionEvent);
         initialized = true;
      }

      ObjectPool newObjectPool = new ObjectPool(poolName, objectFactory, poolConfig);
		// Filled before being listed, so a createObject failure leaves the pool unregistered.
		newObjectPool.initialize();
		objectPools.add(newObjectPool);

		return newObjectPool;
	}

	private void shutdownPool()
   {
      synchronized(this)
      {
			// Only idle objects are destroyed here; objects still lent out stay in the active
			// list.
			while (inactiveList.size() > 0)
			{
				PooledObjectInstance instance = (PooledObjectInstance)inactiveList.remove(0);
				try
				{
					objectFactory.destroyObject(instance.objectInstance);
				}
				catch (Exception e)
				{
					// Each failure is logged and the loop moves on to the next idle object.
					logger.error("An error occurred while shutting down the database pool.", e);
				}
			}
      }
   }

   public static void shutdown()
   {
      while (objectPools.size() > 0)
      {
         // Each pool is taken off the static list before shutdown, so later eviction passes no
         // longer visit it.
         ObjectPool objectPool = (ObjectPool)objectPools.remove(0);
         objectPool.shutdownPool();
      }

      objectPools.clear();
      EventProcessor.stopProcessing();
   }

   public Object borrowObject()
      throws ObjectPoolException
   {
      Object retObject = null;

		synchronized(this)
      {
         // Loops again after a wait or after an invalid object is destroyed.
         while (retObject == null)
         {
            if (inactiveList.size() > 0 && retObject == null)
            {
               PooledObjectInstance poolInstance = (PooledObjectInstance)inactiveList.remove(0);

               if (objectFactory.validateObjectForBorrow(poolInstance.objectInstance))
               {
     				  	 retObject = poolInstance.objectInstance;
               }
               else  // The object no longer validates, remove it to keep the pool current
               {
                  // A destroyed object is in neither list, so its slot is free for the create
                  // branch.
                  objectFactory.destroyObject(poolInstance.objectInstance);
               }
            }
            else if (activeList.size() + inactiveList.size() < maxObjects)
            {
               retObject = objectFactory.createObject();
            }
            else
            {
      		      // Woken by notifyAll in returnObject or after a failed activation; interrupts
      		      // are ignored and the loop re-checks.
      		      try { this.wait(); } catch(Exception e) {}  // wait here for an inactive object
            }
         }

			// Recorded as active before activation, so the object counts toward maxObjects while
			// activating outside the lock.
			activeList.add(retObject);
      }

      boolean activated = false;
      try
      {
         objectFactory.activateObject(retObject);
         activated = true;
      }
      finally
      {
         // If activation throws, the object leaves the active list, waiters are woken and the
         // exception goes to the caller.
         if (!activated)
         {
            synchronized(this)
            {
               activeList.remove(retObject);
               this.notifyAll();
            }
         }
      }
		return retObject;
	}

	public void returnObject(Object objectToReturn)
      throws ObjectPoolException
   {
      // Passivation happens before the object is put back, so borrowers never receive an object
      // still being passivated.  If it throws, the object leaves the active list and is destroyed,
      // so its place is free for another borrower.
      boolean passivated = false;
      try
      {
         objectFactory.passivateObject(objectToReturn);
         passivated = true;
      }
      finally
      {
         if (!passivated)
         {
            synchronized(this)
            {
               // remove is false for an object this pool did not lend, and only a lent object is
               // destroyed.
               boolean wasActive = activeList.remove(objectToReturn);
               this.notifyAll();
               if (wasActive)
               {
                  objectFactory.destroyObject(objectToReturn);
               }
            }
         }
      }
		// Reached only after passivation succeeds. The wrapper takes the current time, which
		// eviction counts as the start of idleness.
		PooledObjectInstance objectInstance = new PooledObjectInstance(objectToReturn);
		synchronized(this)
      {
	   		// Only objects found in the active list are put back, so a double or foreign return is
	   		// logged and not queued twice.
	   		if (!activeList.contains(objectToReturn)) logger.error("Did not find the object in the active list to remove it...");
	   		else inactiveList.add(objectInstance);
			activeList.remove(objectToReturn);
			this.notifyAll();  // tell any waiters to wake up
		}
	}

   private void evict()
      throws ObjectPoolException
   {
		// Read once so every idle object is measured against the same instant.
		long currentTime = System.currentTimeMillis();
		// Objects are collected here and destroyed after the lock is released, so slow destruction
		// does not hold up borrowers.
		Vector toDestroy = new Vector();

      synchronized(this)
      {
         for (int i=0; i < inactiveList.size(); i++)
         {
            PooledObjectInstance pooledObject = (PooledObjectInstance)inactiveList.elementAt(i);

            // E.g. with 300000 ms, an object idle since 1000000 is evicted once now passes
            // 1300000; validation runs under the pool lock.
            if ((pooledObject.lastAccessedTime + timeBeforeEviction < currentTime) || (!objectFactory.validateObjectForPossibleEviction(pooledObject.objectInstance)))
            {
               inactiveList.remove(i);
   				toDestroy.add(pooledObject.objectInstance);
   				// Steps back because remove shifted the next element into slot i.
   				i--;
            }
            else
            {
               // Ends the scan at the first kept object, so entries behind it are not checked this
               // round.
               i = inactiveList.size();
            }
         }

   		// Refilling counts only idle objects toward minObjects, unlike initialize, but never exceeds maxObjects.
   		while (inactiveList.size() < minObjects && activeList.size() + inactiveList.size() < maxObjects)
   		{
   			// E.g. min 10, max 30, 25 active and 2 idle: three are added, stopping at 30 total.
   			inactiveList.add(new PooledObjectInstance(objectFactory.createObject()));
   		}
   		logger.debug("Finished Eviction for Pool: " + poolName + "  Active: " + activeList.size() + " Inactive: " + inactiveList.size());
	   }

   	for (int x=0; x<toDestroy.size(); x++)
   	{
   		objectFactory.destroyObject(toDestroy.elementAt(x));
   	}
   }

   static synchronized void handleEvictions()
      throws ObjectPoolException
  	{
		// A factory exception in one pool ends the pass, and later pools are skipped until the
		// next run.
		for (int x=0; x<objectPools.size(); x++)
   	{
   		ObjectPool objectPool = (ObjectPool)objectPools.elementAt(x);
   		objectPool.evict();
   	}
   }

   private synchronized void initialize()
      throws ObjectPoolException
   {
		// Counts both lists, but runs only before the pool is published, when the active list is
		// empty.
		while (inactiveList.size() + activeList.size() < minObjects)
   	{
   		inactiveList.add(new PooledObjectInstance(objectFactory.createObject()));
   	}
   }


   /**
    * Pairs a pooled object with the time it last became idle.
    */
   class PooledObjectInstance
   {
      public long lastAccessedTime = -1;
      public Object objectInstance = null;

      PooledObjectInstance(long time, Object object)
      {
         lastAccessedTime = time;
         objectInstance = object;
      }

      PooledObjectInstance(Object object)
      {
         lastAccessedTime = System.currentTimeMillis();
         objectInstance = object;
      }
   }
}
