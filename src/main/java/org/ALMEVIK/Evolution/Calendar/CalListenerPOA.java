/*
 * Receives remote calls for a calendar listener and turns each one into a Java call on the
 * CalListenerOperations methods that a subclass supplies. A static table maps each operation name
 * to a case number. _invoke looks the name up, reads that operation's arguments from the request
 * stream in their wire order, calls the method and then creates the reply. The repository ids in
 * __ids are what _all_interfaces reports, and the two _this methods narrow the activated object to
 * a CalListener reference.
 */
package org.ALMEVIK.Evolution.Calendar;

import Bonobo.Unknown;
import Bonobo.UnknownHelper;

import java.util.Hashtable;

import org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatus;
import org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatusHelper;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because it has no operation bodies of its own; CalListenerPOATie is a subclass that
 * supplies them by forwarding to a delegate.
 */
public abstract class CalListenerPOA
	extends Servant
	implements CalListenerOperations, InvokeHandler
{
	/**
	 * Shared by every instance and filled once when the class loads; _invoke only reads it
	 * afterwards.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		// Each number here must equal the case label in _invoke that handles the same name, for
		// example "notifyQuery" maps to 16 and case 16 reads a CallStatus and a CalView.
		_methods.put("notifyReadOnly", new java.lang.Integer(0));
		_methods.put("notifyCalAddress", new java.lang.Integer(1));
		_methods.put("notifyAlarmEmailAddress", new java.lang.Integer(2));
		_methods.put("notifyLDAPAttribute", new java.lang.Integer(3));
		_methods.put("notifyStaticCapabilities", new java.lang.Integer(4));
		_methods.put("notifyCalOpened", new java.lang.Integer(5));
		_methods.put("notifyCalRemoved", new java.lang.Integer(6));
		_methods.put("notifyObjectCreated", new java.lang.Integer(7));
		_methods.put("notifyObjectModified", new java.lang.Integer(8));
		_methods.put("notifyObjectRemoved", new java.lang.Integer(9));
		_methods.put("notifyAlarmDiscarded", new java.lang.Integer(10));
		_methods.put("notifyObjectsReceived", new java.lang.Integer(11));
		_methods.put("notifyObjectsSent", new java.lang.Integer(12));
		_methods.put("notifyDefaultObjectRequested", new java.lang.Integer(13));
		_methods.put("notifyObjectRequested", new java.lang.Integer(14));
		_methods.put("notifyObjectListRequested", new java.lang.Integer(15));
		_methods.put("notifyQuery", new java.lang.Integer(16));
		_methods.put("notifyTimezoneRequested", new java.lang.Integer(17));
		_methods.put("notifyTimezoneAdded", new java.lang.Integer(18));
		_methods.put("notifyDefaultTimezoneSet", new java.lang.Integer(19));
		_methods.put("notifyAttachmentListRequested", new java.lang.Integer(20));
		_methods.put("notifyChanges", new java.lang.Integer(21));
		_methods.put("notifyFreeBusy", new java.lang.Integer(22));
		_methods.put("notifyCalSetMode", new java.lang.Integer(23));
		_methods.put("notifyErrorOccurred", new java.lang.Integer(24));
		_methods.put("notifyAuthRequired", new java.lang.Integer(25));
		// These three names come from the inherited Unknown interface, so the servant answers them
		// alongside its own notifications.
		_methods.put("ref", new java.lang.Integer(26));
		_methods.put("unref", new java.lang.Integer(27));
		_methods.put("queryInterface", new java.lang.Integer(28));
	}
	
	/**
	 * Returns the reply stream for the operation named by method; each operation here returns void
	 * except queryInterface, whose result is written into that reply.
	 */
	public OutputStream _invoke(String method, InputStream in, ResponseHandler responseHandler)
	{
		OutputStream out = null;
		// The name must match exactly, since Hashtable lookup is case-sensitive; for example
		// "notifyreadonly" gets no entry.
		Integer __method = (Integer)_methods.get(method);
		if(__method == null)
		{
			// An operation name absent from the table is rejected with minor code 0 and
			// COMPLETED_MAYBE before anything is read from the stream.
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Within each case the arguments are read in the order they were marshalled, and the
		// method runs before the reply is created, so an exception thrown by the method leaves out
		// unset and propagates out of _invoke.
		switch(__method.intValue())
		{
			//notifyReadOnly
			case 0: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// The status must be read before the flag; swapping the two reads would
				// misinterpret the stream.
				boolean read_only=in.read_boolean();
				//invoke method
				notifyReadOnly(status,read_only);
				// Created only after the method returns, so a normal reply means the notification
				// has already been handled.
				out = responseHandler.createReply();
				break;
			}
			//notifyCalAddress
			case 1: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read with read_string, whereas the calendar object arguments further down go
				// through their own helpers.
				String address=in.read_string();
				//invoke method
				notifyCalAddress(status,address);
				out = responseHandler.createReply();
				break;
			}
			//notifyAlarmEmailAddress
			case 2: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Same wire layout as notifyCalAddress: a status followed by one string.
				String address=in.read_string();
				//invoke method
				notifyAlarmEmailAddress(status,address);
				out = responseHandler.createReply();
				break;
			}
			//notifyLDAPAttribute
			case 3: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// A status followed by one string, read in that order.
				String ldap_attribute=in.read_string();
				//invoke method
				notifyLDAPAttribute(status,ldap_attribute);
				out = responseHandler.createReply();
				break;
			}
			//notifyStaticCapabilities
			case 4: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// A status followed by one string, read in that order.
				String capabilities=in.read_string();
				//invoke method
				notifyStaticCapabilities(status,capabilities);
				out = responseHandler.createReply();
				break;
			}
			//notifyCalOpened
			case 5: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyCalOpened(status);
				// Operations with only a status read nothing more before calling the method.
				out = responseHandler.createReply();
				break;
			}
			//notifyCalRemoved
			case 6: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyCalRemoved(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectCreated
			case 7: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// A status followed by one string, read in that order.
				String uid=in.read_string();
				//invoke method
				notifyObjectCreated(status,uid);
				// Void result, so the reply carries no body.
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectModified
			case 8: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyObjectModified(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectRemoved
			case 9: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyObjectRemoved(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyAlarmDiscarded
			case 10: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyAlarmDiscarded(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectsReceived
			case 11: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyObjectsReceived(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectsSent
			case 12: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// The user list comes before the object, so this read and the next must keep this
				// order.
				String[] users=UserListHelper.read(in);
				// Read through CalObjHelper rather than read_string, which matches the wide-string
				// calobj member that CalObjChangeHelper reads with read_wstring.
				String calobj=CalObjHelper.read(in);
				//invoke method
				notifyObjectsSent(status,users,calobj);
				out = responseHandler.createReply();
				break;
			}
			//notifyDefaultObjectRequested
			case 13: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read through CalObjHelper, like the object in notifyObjectsSent.
				String object=CalObjHelper.read(in);
				//invoke method
				notifyDefaultObjectRequested(status,object);
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectRequested
			case 14: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Same layout as case 13: a status followed by one object read through
				// CalObjHelper.
				String object=CalObjHelper.read(in);
				//invoke method
				notifyObjectRequested(status,object);
				out = responseHandler.createReply();
				break;
			}
			//notifyObjectListRequested
			case 15: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read through stringlistHelper, as is the attachment list in case 20.
				String[] objects=stringlistHelper.read(in);
				//invoke method
				notifyObjectListRequested(status,objects);
				out = responseHandler.createReply();
				break;
			}
			//notifyQuery
			case 16: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// The view is read through its own helper after the status.
				CalView query=CalViewHelper.read(in);
				//invoke method
				notifyQuery(status,query);
				out = responseHandler.createReply();
				break;
			}
			//notifyTimezoneRequested
			case 17: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// The timezone is read through CalTimezoneObjHelper, the added timezone's id
				// through CalTimezoneObjUIDHelper.
				String tz=CalTimezoneObjHelper.read(in);
				//invoke method
				notifyTimezoneRequested(status,tz);
				out = responseHandler.createReply();
				break;
			}
			//notifyTimezoneAdded
			case 18: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read through CalTimezoneObjUIDHelper into a String.
				String tzid=CalTimezoneObjUIDHelper.read(in);
				//invoke method
				notifyTimezoneAdded(status,tzid);
				out = responseHandler.createReply();
				break;
			}
			//notifyDefaultTimezoneSet
			case 19: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				//invoke method
				notifyDefaultTimezoneSet(status);
				// Only the status is read for this operation.
				out = responseHandler.createReply();
				break;
			}
			//notifyAttachmentListRequested
			case 20: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read with the same helper as the object list in case 15.
				String[] attachments=stringlistHelper.read(in);
				//invoke method
				notifyAttachmentListRequested(status,attachments);
				out = responseHandler.createReply();
				break;
			}
			//notifyChanges
			case 21: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Each element is decoded as laid out by CalObjChangeHelper.read: a wide string,
				// then a long.
				CalObjChange[] changes=CalObjChangeSeqHelper.read(in);
				//invoke method
				notifyChanges(status,changes);
				out = responseHandler.createReply();
				break;
			}
			//notifyFreeBusy
			case 22: 
			{
				//read parameters
				CallStatus status=CallStatusHelper.read(in);
				// Read through CalObjSeqHelper into a String array.
				String[] freebusy=CalObjSeqHelper.read(in);
				//invoke method
				notifyFreeBusy(status,freebusy);
				out = responseHandler.createReply();
				break;
			}
			//notifyCalSetMode
			case 23: 
			{
				//read parameters
				SetModeStatus status=SetModeStatusHelper.read(in);
				// The mode is decoded through CalModeHelper into an int, after the SetModeStatus.
				int mode=CalModeHelper.read(in);
				//invoke method
				notifyCalSetMode(status,mode);
				out = responseHandler.createReply();
				break;
			}
			//notifyErrorOccurred
			case 24: 
			{
				//read parameters
				String message=in.read_string();
				//invoke method
				notifyErrorOccurred(message);
				// Reply with no body.
				out = responseHandler.createReply();
				break;
			}
			//notifyAuthRequired
			case 25: 
			{
				//invoke method
				notifyAuthRequired();
				// No arguments to read before the call.
				out = responseHandler.createReply();
				break;
			}
			//ref
			case 26: 
			{
				//invoke method
				ref();
				// Forwards the inherited reference-count call with no arguments.
				out = responseHandler.createReply();
				break;
			}
			//unref
			case 27: 
			{
				//invoke method
				unref();
				// Forwards the inherited reference-count call with no arguments.
				out = responseHandler.createReply();
				break;
			}
			//queryInterface
			case 28: 
			{
				//read parameters
				String repoid=in.read_string();
				// The only operation that writes a result into its reply.
				Unknown __result = null;
				//invoke method
				__result = queryInterface(repoid);
				// The reply has to exist before the result can be written into it.
				out = responseHandler.createReply();
				//write results
				UnknownHelper.write(out,__result);
				break;
			}
			// Every number in the table from 0 to 28 has its own case, so this is reached only if
			// the table gains an entry without a matching case.
			default:
			{
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
			}
		}
		// Each case that returns normally has assigned out.
		return out;
	}
	//shared code for _this() and _this(ORB orb)
	public String[] _all_interfaces(POA poa, byte objectId[])
	{
		// Returns a clone so that callers cannot alter the shared __ids array; anything thrown is
		// passed on unchanged through rethrow.
		try
		{
			return (String[])__ids.clone();
		}catch(Throwable t)
		{
			// rethrow never returns; the throw keyword here only tells the compiler that control
			// stops.
			throw rethrow(t);
		}
	}
	public org.ALMEVIK.Evolution.Calendar.CalListener _this()
	{
		// Narrows the object reference for this servant to the CalListener type.
		return org.ALMEVIK.Evolution.Calendar.CalListenerHelper.narrow(super._this_object());
	}
	public org.ALMEVIK.Evolution.Calendar.CalListener _this(ORB orb)
	{
		return org.ALMEVIK.Evolution.Calendar.CalListenerHelper.narrow(super._this_object(orb));
	}
	/**
	 * The listener's own id comes first and the inherited Unknown id second.
	 */
	private static String[] __ids =
	{
		"IDL:GNOME/Evolution/Calendar/CalListener:1.0","IDL:Bonobo/Unknown:1.0"
	};
	//rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		// The cast to T is unchecked, so t leaves unchanged even when it is a checked exception,
		// and the method needs no throws clause for it.
		throw (T)t;
	}
}
