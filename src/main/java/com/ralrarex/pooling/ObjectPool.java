package com.ralrarex.pooling;

import com.ralrarex.event.Event;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;

import java.util.Vector;

/**
 * This class is used to handle a pool of objects.
 * This class is not setup as a singleton class since it can 
 * be used multiple times with different attributes.
 */
public class ObjectPool 
{
  /**
   * The standard logger.
   */
  private final static Logger logger = Logger.getLogger(ObjectPool.class.getName());

  /**
   * The collection of the ObjectPool objects for this application.
   */
  private static Vector objectPools = new Vector();

  /**
   * Used to make sure we are initialized once.
   */
  private static boolean initialized = false;

  /**
   * The event that triggers the eviction of idle objects.
   */
  private static Event evictionEvent = null;
    
  /**
   * This represents the code users will implement to create and destroy the objects.
   */
  private PoolableObjectFactory objectFactory = null;
  
  /**
   * This represents all of the inactive objects and when they were last used.
   */
  private Vector inactiveList = new Vector();

  /**
   * This represents all of the active objects.
   */
  private Vector activeList = new Vector();

  /**
   * The name of the pool.  This is used to identify it in the log.
   */
  private String poolName = null;
  
  /**
   * The highest number of objects to have in the pool at one time.
   * This takes into account both inactive and active objects.
   */
  private int maxObjects = 30;

  /**
   * The number of objects to have inactive ready at all times.
   * If the pool evicts an object, the pool will create
   * a new object to keep at least minObjects in the pool.
   */
  private int minObjects = 10;

  /**
   * The maximum amount of time to keep an idle object in milliseconds.
   * A value of 5 minutes represents 5 * 60 seconds per minute * 1000 ms in 1 second.
   */
  private long timeBeforeEviction = 5 * 60 * 1000;

  /**
   * The <code>ObjectPoolShutdownHook</code> instance to use 
   * to make sure objects are destroyed properly on shutdown.
   */
  private static ObjectPoolShutdownHook shutdownHook = null;
  
  /**
   * Protected constructor since only the <code>getObjectPool</code>
   * function is used.
   * @param poolName String The name of the pool.
   * @param objectFactory PoolableObjectFactory The factory for the pooled objects.
   * @param poolConfig ObjectPoolConfig The configuration for the pool.
   */
  protected ObjectPool(String poolName, 
                       PoolableObjectFactory objectFactory,
                       ObjectPoolConfig poolConfig)
  {
    this.poolName = poolName;
    this.objectFactory = objectFactory;
    this.maxObjects = poolConfig.getMaxObjects();
    this.minObjects = poolConfig.getMinObjects();
    this.timeBeforeEviction = poolConfig.getMaximumIdleTimeInMs();
  } 

  /**
   * This function fetches the ObjectPool object.
   * @param poolName String The name to give the pool
   *   (this is for logging only).
   * @param poolConfig ObjectPoolConfig The configuration
   *   infromation for the pool.
   * @throws ObjectPoolException if an error occurs while
   *   creating the objects that will go into the pool.
   */
  public static ObjectPool getObjectPool(String poolName,
                                         PoolableObjectFactory objectFactory,
                                         ObjectPoolConfig poolConfig) 
                       throws ObjectPoolException
  {
    //Setup the event processor if we haven't done so.
    if(initialized == false)
    {
      if(shutdownHook == null)
      {
        shutdownHook = new ObjectPoolShutdownHook();
        // The hook calls shutdown, so pools get destroyed on JVM exit even when the application
        // never calls shutdown itself.
        Runtime.getRuntime().addShutdownHook(shutdownHook);
      }
      evictionEvent = new EvictionEvent();
      //Start processing events.
      EventProcessor.addEvent(evictionEvent);
      initialized = true;
    }      
    
    ObjectPool newObjectPool = new ObjectPool(poolName, objectFactory, poolConfig);
    // initialize creates minObjects objects up front, so a factory failure throws here before the
    // pool is registered.
    newObjectPool.initialize();
    // The Vector is synchronized, but the check of initialized above is not, so concurrent first
    // calls could register the hook twice.
    objectPools.add(newObjectPool);      
    return newObjectPool;
  } //getObjectPool

  /**
   * This function goes through each of the items in this
   * object pool and removes everything from it.
   */
  private void shutdownPool()
  {
    // Borrowed objects are destroyed too, so anything still held by a caller becomes unusable
    // after shutdown.
    synchronized(this)
    {
      while(inactiveList.size() > 0)
      {
        PooledObjectInstance instance = (PooledObjectInstance)inactiveList.remove(0);
        try
        {
          objectFactory.destroyObject(instance.objectInstance);
        }
        catch(Exception e)
        {
          logger.error("An error occurred while shutting down the database pool.", e);
        }
      }
    
      //The active list holds the borrowed objects themselves.
      while(activeList.size() > 0)
      {
        Object activeObject = activeList.remove(0);
        try
        {
          objectFactory.destroyObject(activeObject);
        }
        catch(Exception e)
        {
          logger.error("An error occurred while shutting down the database pool.", e);
        }
      }
    }
  } //shutdownPool
  
  /**
   * This function should be called when the application is shutting down.  
   * It will shutdown all of the pools.  All of the borrowed objects
   * should be returned to the pool before shutdown is called.
   */
  public static void shutdown()
  {
    for(int x=0; x<objectPools.size(); ++x)
    {
      ObjectPool objectPool = (ObjectPool)objectPools.elementAt(x);
      objectPool.shutdownPool();
    }
    // Pools stay referenced until every one is shut down; afterwards getObjectPool does not
    // restart eviction because initialized stays true.
    objectPools.clear();
    EventProcessor.stopProcessing();
  }
  
  /**
   * This returns an object from the pool.
   * @return Object An object from the pool.  This should
   *   be returned to the pool via the <code>returnObject</code>
   *   function when the object is no longer being used.
   * @throws ObjectPoolException if an error occurs while obtaining
   *   the object from the pool.
   */
  public Object borrowObject() 
                       throws ObjectPoolException
  {
    Object retObject = null;
    synchronized(this)
    {
      // Loops until an object is obtained: reuse an idle one, create one while under maxObjects,
      // otherwise wait for returnObject to notify.
      while(retObject == null)
      {
        if((inactiveList.size() > 0) && (retObject == null))
        {
          PooledObjectInstance poolInstance = (PooledObjectInstance)inactiveList.remove(0);
          // An idle object that fails validation is destroyed, which frees room under maxObjects
          // for a new one on the next pass.
          if(objectFactory.validateObjectForBorrow(poolInstance.objectInstance))
          {
            retObject = poolInstance.objectInstance;
          }
          else
          {
            objectFactory.destroyObject(poolInstance.objectInstance);
          }
        }
        else if((activeList.size() + inactiveList.size()) < maxObjects)
        {
          retObject = objectFactory.createObject();
        }
        else
        {
          try
          {
            // Interruptions are swallowed and the loop keeps waiting, so a borrower blocked at
            // maxObjects cannot be interrupted out.
            wait();
          }
          catch(Exception waitException)
          {
            //Keep waiting for an object to be returned.
          }
        }
      } //while

      //Add the object to the active list.
      activeList.add(retObject);
    }
    
    // activateObject runs outside the lock; if it throws, the object is taken off the active
    // list again, so its place is free for another borrower.
    boolean activated = false;
    try
    {
      objectFactory.activateObject(retObject);
      activated = true;
    }
    finally
    {
      if(activated == false)
      {
        synchronized(this)
        {
          activeList.remove(retObject);
          notifyAll();
        }
      }
    }
    
    return retObject;
  } //borrowObject

  /**
   * This returns an object to the pool.  This should be called
   * in a <code>finally</code> block.
   * @param objectToReturn Object A reference to an object that was borrowed through the
   *   <code>borrowObject</code> function.
   * @throws ObjectPoolException if an error occurs while returning the object to the pool.
   */
  public void returnObject(Object objectToReturn) 
                              throws ObjectPoolException
  {
    // Passivation runs before the lock is taken, so slow cleanup does not block borrowers.
    // If it throws, the object is taken off the active list and destroyed, so its place is free
    // for another borrower.
    boolean passivated = false;
    try
    {
      objectFactory.passivateObject(objectToReturn);
      passivated = true;
    }
    finally
    {
      if(passivated == false)
      {
        synchronized(this)
        {
          boolean wasActive = activeList.remove(objectToReturn);
          notifyAll();
          if(wasActive)
          {
            objectFactory.destroyObject(objectToReturn);
          }
        }
      }
    }
    
    PooledObjectInstance objectInstance = new PooledObjectInstance(objectToReturn);
    synchronized(this)
    {
      // The object is added only when it was found in the active list, so returning it twice
      // does not put it in the idle list twice.
      if(activeList.contains(objectToReturn) == false)
      {
        logger.error("Did not find the object in the active list to remove it...");
      }
      else
      {
        inactiveList.add(objectInstance);
      }
      activeList.remove(objectToReturn);
      // Wakes every borrower blocked in wait in borrowObject; each one rechecks the lists.
      notifyAll();
    }    
  } //returnObject

  /**
   * This function removes the inactive objects that have been unused
   * for longer than the maximum time allowed or that fail validation.
   * It starts at the oldest element and stops at the first element
   * that can be kept.  Afterwards the pool is refilled up to minObjects.
   */
  private void evict() 
                   throws ObjectPoolException
  {
    //The index of the object that is currently being evaluated.
    int i;
    //Stores the current time stamp to handle eviction.
    long  currentTime;
    //The objects to destroy once the lock is released.
    Vector toDestroy = new Vector();
    
    currentTime = System.currentTimeMillis();

    synchronized(this)
    {
      PooledObjectInstance  pooledObject = null;
      
      // The idle list is oldest first because returns append to the end, so the scan stops at the
      // first object that is kept.
      for(i=0; i<inactiveList.size(); ++i)
      {
        pooledObject = (PooledObjectInstance)inactiveList.elementAt(i);
        if(((pooledObject.lastAccessedTime + timeBeforeEviction) < currentTime) ||
           (objectFactory.validateObjectForPossibleEviction(pooledObject.objectInstance) == false))
        {
          inactiveList.remove(i);
          toDestroy.add(pooledObject.objectInstance);
          pooledObject = null;
          // Stepping back one compensates for the removal so the next element, now at index i, is
          // not skipped.
          --i;
        } //if we can remove the object
        else
        {
          // Setting i to the size ends the loop at the first object that is kept.
          i = inactiveList.size(); 
        }
      } //for
    
      //See if we need to add objects back to the pool.
      while((inactiveList.size() < minObjects) &&
            ((activeList.size() + inactiveList.size()) < maxObjects))
      {
        // Refill also counts borrowed objects, so the total does not exceed maxObjects.
        inactiveList.add( new PooledObjectInstance( objectFactory.createObject() ) );
      }      
    
      logger.debug("Finished Eviction for Pool: " + poolName + "  Active: " + activeList.size() + " Inactive: " + inactiveList.size());
    
    }  

    //Destroy these objects outside the synchronized block so we don't hold up all of
    //the threads waiting for objects.
    for(i=0; i<toDestroy.size(); ++i)
    {
      // If destroyObject throws, the remaining objects in toDestroy are not destroyed and the
      // exception reaches handleEvictions.
      objectFactory.destroyObject(toDestroy.elementAt(i));    
    }
    
    
  } //evict

  /**
   * This function runs the eviction for each of the object pools.
   */
  static synchronized void handleEvictions() 
                           throws ObjectPoolException
  {
    ObjectPool  objectPool;
  
    for(int x=0; x<objectPools.size(); ++x)
    {
      objectPool = (ObjectPool)objectPools.elementAt(x);
      objectPool.evict();
    }
  
  }  

  /**
   * This function fills the pool with the minimum number of objects.
   */
  private synchronized void initialize() 
                            throws ObjectPoolException
  {
    //See if we need to add more objects to the pool.
    while((inactiveList.size() + activeList.size()) < minObjects)
    {
      inactiveList.add( new PooledObjectInstance( objectFactory.createObject() ) );
    }
  } //initialize

  /**
   * This represents the object within the pooled object list.
   */
  class PooledObjectInstance
  {
		public long lastAccessedTime = -1;
		public Object objectInstance = null;
		
		PooledObjectInstance(long time, Object object)
		{
			this.lastAccessedTime = time;
			this.objectInstance = object;
		}

    /**
     * This constructor sets the <code>lastAccessedTime</code>
     * field to the current time.
     * @param object Object The object that was put into the pool.
     */
    PooledObjectInstance(Object object)
    {
      // Using the time of return as lastAccessedTime makes eviction measure idle time since the
      // object was last returned.
      this.lastAccessedTime = System.currentTimeMillis();
      this.objectInstance = object;
    }
	} //class PooledObjectInstance
  
  /**
   * This class is used to make sure that the pooled objects
   * are destroyed when the application shuts down.
   */
  private static class ObjectPoolShutdownHook extends Thread
  {
    /**
     * This function is called when the application is shutting down.
     * It calls the <code>ObjectPool</code>'s shutdown function.
     */
    public void run()
    {
      logger.debug("Shutting down the object pool...");
      ObjectPool.shutdown();
      logger.debug("Object pool shutdown completed...");
    }
  } //inner class ObjectPoolShutdownHook

  

} //ObjectPool
