/*
 * Declares the callbacks a CalViewListener receives for added, modified and removed objects, query
 * progress and query completion, together with the inherited Bonobo Unknown operations.
 */
package org.solrenex.GNOME.Evolution.Calendar;

public interface CalViewListenerOperations
   extends Bonobo.UnknownOperations
{

   void notifyObjectsAdded(String[] objects);
   void notifyObjectsModified(String[] objects);
   void notifyObjectsRemoved(CalObjID[] ids);
   void notifyQueryProgress(String message, short percent);
   void notifyQueryDone(CallStatus status);
}
