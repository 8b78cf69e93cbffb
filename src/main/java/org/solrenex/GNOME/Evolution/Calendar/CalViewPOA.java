/*
 * Server-side dispatcher for CalView. _invoke looks up the operation name in a static table, calls
 * start or one of the Bonobo Unknown operations on this servant and builds the reply.
 * Implementations either extend this class or are wrapped by CalViewPOATie.
 */
package org.solrenex.GNOME.Evolution.Calendar;

import Bonobo.Unknown;
import Bonobo.UnknownHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

abstract public class CalViewPOA extends Servant implements CalViewOperations, InvokeHandler
{
   /**
    * These numbers must match the switch cases in _invoke: start is 0, and the Unknown operations
    * follow it.
    */
   private static Hashtable _methods = new Hashtable ();
   static
   {
      _methods.put ("start", new Integer (0));
      _methods.put("ref",new Integer(1));
      _methods.put("unref",new Integer(2));
      _methods.put("queryInterface",new Integer(3));

   }

   /**
    * A name missing from the table throws BAD_OPERATION before any input is read. start, ref and
    * unref read no arguments and return empty replies. queryInterface reads a repository id string
    * and writes the resulting Unknown into the reply.
    */
   public OutputStream _invoke (String method, InputStream input, ResponseHandler handler)
   {
      OutputStream out = null;
      Integer __method = (Integer)_methods.get (method);
      if (__method == null)
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

      switch (__method.intValue ())
      {
       
       case 0:
        {
          start ();
          out = handler.createReply();          
          break;
        }

       case 1:
         {
            ref();
            out = handler.createReply();
            break;
         }
       case 2:
         {
            unref();
            out = handler.createReply();
            break;
         }
       case 3:
         {
            String repoid = input.read_string();
            Unknown _result = null;
            _result = this.queryInterface(repoid);
            out = handler.createReply();
            UnknownHelper.write(out,_result);
            break;
         }
       // Reached only if the table holds a number that has no case here.
       default: throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);     
      }
      return out;
   }

   // Type-specific CORBA::Object operations
   private static String[] __ids = 
   {
      "IDL:GNOME/Evolution/Calendar/CalView:1.0", 
      "IDL:Bonobo/Unknown:1.0"

   };

   public String[] _all_interfaces (POA poa, byte[] objectId)
   {
      // Returns a copy so that callers cannot change the shared static array.
      return (String[])__ids.clone ();
   }

   public CalView _this ()
   {
      // Narrows through CalViewHelper, so a reference that fails its type check is rejected there.
      return CalViewHelper.narrow (super._this_object ());
   }

   public CalView _this (ORB orb)
   {
      return CalViewHelper.narrow (super._this_object (orb));
   }

} // class CalViewPOA
