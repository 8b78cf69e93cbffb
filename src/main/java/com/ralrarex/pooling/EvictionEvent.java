/*
 * Periodic event that ObjectPool registers on first pool creation; every 300000 ms it runs
 * eviction over all pools, wrapping any failure in EventException.
 */
package com.ralrarex.pooling;

import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.EventException;

class EvictionEvent extends AbstractEvent
{
   private String description = "Object Pool Eviction";
   
   EvictionEvent()
   {
      super(5, 5 * 60 * 1000L);
   }

   public String getDescription()
   {
      return description;
   }
   
   protected void processEvent()
      throws EventException
   {
      try
      {
         ObjectPool.handleEvictions();
      }
      catch (Exception e)
      {
         throw new EventException("Could not handle evictions due to an exception", e);
      }
   }

   /**
    * Destroys the idle objects of every pool and stops event processing.
    */
   public void stopProcessing()
   {
      ObjectPool.shutdown(); 
   }
}
