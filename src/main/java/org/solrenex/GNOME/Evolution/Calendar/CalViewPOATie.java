/*
 * Tie for CalView: forwards start and the Unknown operations to the held CalViewOperations
 * delegate. A POA given at construction overrides the default POA.
 */
package org.solrenex.GNOME.Evolution.Calendar;

import Bonobo.Unknown;

import org.omg.PortableServer.POA;

public class CalViewPOATie
   extends CalViewPOA
{
   /**
    * Must be set before any request arrives, because every operation uses it without a null check.
    */
   private CalViewOperations _impl;
   private POA _poa;

   
   public CalViewPOATie (CalViewOperations delegate)
   {
      this._impl = delegate;
   }

   
   public CalViewPOATie (CalViewOperations delegate, POA poa)
   {
      this._impl = delegate;
      this._poa = poa;
   }

   public CalViewOperations _delegate ()
   {
      return this._impl;
   }

   public void _delegate (CalViewOperations delegate)
   {
      this._impl = delegate;
   }

   public POA _default_POA ()
   {
      // The constructor's POA wins; otherwise Servant's default POA is used.
      if (_poa != null)
      {
         return _poa;
      }
      else
      {
         return super._default_POA ();
      }
   }

   public void start()
   {
      _impl.start();
   }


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
