/*
 * Lets a CalViewListenerOperations implementation that does not extend the dispatcher be served.
 * The POA dispatches to this tie through CalViewListenerPOA._invoke, and each operation forwards
 * its arguments unchanged to the held delegate. A POA given at construction overrides the default
 * POA.
 */
package org.solrenex.GNOME.Evolution.Calendar;

import Bonobo.Unknown;

import org.omg.PortableServer.POA;

public class CalViewListenerPOATie
   extends CalViewListenerPOA
{
   /**
    * Receives every forwarded call. It must be set before any request arrives, because it is used
    * without a null check.
    */
   private CalViewListenerOperations _impl;
   private POA _poa;

   
   public CalViewListenerPOATie (CalViewListenerOperations delegate)
   {
      this._impl = delegate;
   }

   
   public CalViewListenerPOATie (CalViewListenerOperations delegate, POA poa)
   {
      this._impl = delegate;
      this._poa = poa;
   }

   public CalViewListenerOperations _delegate ()
   {
      return this._impl;
   }

   public void _delegate (CalViewListenerOperations delegate)
   {
      // Replaces the target, so requests that arrive afterwards go to the new delegate.
      this._impl = delegate;
   }

   public POA _default_POA ()
   {
      // Uses the POA passed to the constructor if there is one; otherwise Servant's default
      // applies, which is the root POA of the default ORB.
      if (_poa != null)
      {
         return _poa;
      }
      else
      {
         return super._default_POA ();
      }
   }

   public void notifyObjectsAdded(String[] objects)
                      {
      _impl.notifyObjectsAdded(objects);
   }


   public void notifyObjectsModified(String[] objects)
                         {
      _impl.notifyObjectsModified(objects);
   }


   public void notifyObjectsRemoved(CalObjID[] ids)
                       {
      _impl.notifyObjectsRemoved(ids);
   }


   public void notifyQueryProgress(String message, short percent)
                       {
      _impl.notifyQueryProgress(message, percent);
   }


   public void notifyQueryDone(CallStatus status)
                  {
      _impl.notifyQueryDone(status);
   }


    /**
     * The Bonobo Unknown operations are forwarded as well, so reference counting and
     * queryInterface are handled by the delegate, not by the tie.
     */
    public void ref()
     {
       _impl.ref();
     }
    public void unref()
     {
       _impl.unref();
     }
    public Unknown queryInterface(String repoid)
     {
       return _impl.queryInterface(repoid);
     }

}
