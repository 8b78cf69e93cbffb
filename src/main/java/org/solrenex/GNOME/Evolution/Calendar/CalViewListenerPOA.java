/*
 * Server-side dispatcher for CalViewListener. The ORB hands each request to _invoke by operation
 * name; _invoke maps the name to a case number, unmarshals the arguments, calls the matching
 * abstract operation on this servant and builds the reply. Subclasses supply the operations,
 * either directly or through CalViewListenerPOATie. The repository id list tells the POA which
 * interfaces the servant supports, and _this obtains its narrowed reference.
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

abstract public class CalViewListenerPOA extends Servant implements CalViewListenerOperations, InvokeHandler
{
   /**
    * Maps each operation name to a case number. The table is shared by all instances and filled
    * once at class load, and its numbers must match the switch cases in _invoke.
    */
   private static Hashtable _methods = new Hashtable ();
   static
   {
      _methods.put ("notifyObjectsAdded", new Integer (0));
      _methods.put ("notifyObjectsModified", new Integer (1));
      _methods.put ("notifyObjectsRemoved", new Integer (2));
      _methods.put ("notifyQueryProgress", new Integer (3));
      _methods.put ("notifyQueryDone", new Integer (4));
      // ref, unref and queryInterface come from Bonobo Unknown, which is inherited through
      // CalViewListenerOperations.
      _methods.put("ref",new Integer(5));
      _methods.put("unref",new Integer(6));
      _methods.put("queryInterface",new Integer(7));
   }

   /**
    * A name missing from the table throws BAD_OPERATION with COMPLETED_MAYBE before any input is
    * read. For example, "notifyQueryProgress" maps to 3, so a string and then a short are read
    * before the call. Every case creates a normal reply, and only queryInterface writes a result
    * into it.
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
          String[] objects = stringlistHelper.read (input);
          notifyObjectsAdded (objects);
          // The reply is created only after the operation returns, so an exception thrown by the
          // operation leaves _invoke instead of producing a normal reply.
          out = handler.createReply();          
          break;
        }

       case 1:
        {
          String[] objects = stringlistHelper.read (input);
          notifyObjectsModified (objects);
          out = handler.createReply();          
          break;
        }

       case 2:
        {
          CalObjID[] ids = CalObjIDSeqHelper.read (input);
          notifyObjectsRemoved (ids);
          out = handler.createReply();          
          break;
        }

       case 3:
        {
          // The arguments must be read in their declared order, message before percent, because
          // the input stream is sequential.
          String message = input.read_string ();
          short percent = input.read_short ();
          notifyQueryProgress (message, percent);
          out = handler.createReply();          
          break;
        }

       case 4:
        {
          CallStatus status = CallStatusHelper.read (input);
          notifyQueryDone (status);
          out = handler.createReply();          
          break;
        }
       case 5:
       {
          ref();
          out = handler.createReply();
          break;
       }
       case 6:
       {
          unref();
          out = handler.createReply();
          break;
       }
       case 7:
       {
          String repoid = input.read_string();
          Unknown _result = null;
          _result = this.queryInterface(repoid);
          // The result can be written only after createReply, because the reply stream does not
          // exist before that point.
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
      "IDL:GNOME/Evolution/Calendar/CalViewListener:1.0", 
	"IDL:Bonobo/Unknown:1.0"
   };

   /**
    * Returns a copy so that callers cannot change the shared static id list; the CalViewListener
    * id comes first, then Bonobo Unknown.
    */
   public String[] _all_interfaces (POA poa, byte[] objectId)
   {
      return (String[])__ids.clone ();
   }

   public CalViewListener _this ()
   {
      // Obtains this servant's reference through Servant._this_object and narrows it to
      // CalViewListener.
      return CalViewListenerHelper.narrow (super._this_object ());
   }

   public CalViewListener _this (ORB orb)
   {
      return CalViewListenerHelper.narrow (super._this_object (orb));
   }

} // class CalViewListenerPOA
