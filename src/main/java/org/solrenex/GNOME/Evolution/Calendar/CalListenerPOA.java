/*
 * Server-side skeleton for CalListener. The ORB hands each incoming request to _invoke, which
 * looks the operation name up in a static table and unmarshals the arguments in their declared
 * order. It then calls the matching abstract operation that a subclass implements and creates a
 * normal reply. Table numbers 0 to 25 are the calendar notifications, and 26 to 28 are the
 * inherited Bonobo ref, unref and queryInterface. _this returns this servant's reference narrowed
 * to CalListener, and _all_interfaces reports the repository ids the servant answers to.
 */
package org.solrenex.GNOME.Evolution.Calendar;

import Bonobo.Unknown;
import Bonobo.UnknownHelper;

import org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage.SetModeStatus;
import org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage.SetModeStatusHelper;

public abstract class CalListenerPOA extends org.omg.PortableServer.Servant
	implements CalListenerOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Obtains the object reference for this servant from the Servant base class and narrows it, so
   * callers get a typed CalListener rather than a bare CORBA object.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalListener _this ()
	{
	  return CalListenerHelper.narrow (super._this_object ());
	}

  /**
   * Same as the no-argument form, but obtains the reference through the supplied ORB.
   */
  public org.solrenex.GNOME.Evolution.Calendar.CalListener _this (org.omg.CORBA.ORB orb)
	{
	  return CalListenerHelper.narrow (super._this_object (orb));
	}

  /**
   * Maps each operation name received on the wire to the case number used in _invoke's switch.
   * Names and numbers must stay in step with those cases, or requests reach the wrong handler. The
   * table is filled once by the static block below and only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("notifyReadOnly", new java.lang.Integer (0));
    _methods.put ("notifyCalAddress", new java.lang.Integer (1));
    _methods.put ("notifyAlarmEmailAddress", new java.lang.Integer (2));
    _methods.put ("notifyLDAPAttribute", new java.lang.Integer (3));
    _methods.put ("notifyStaticCapabilities", new java.lang.Integer (4));
    _methods.put ("notifyCalOpened", new java.lang.Integer (5));
    _methods.put ("notifyCalRemoved", new java.lang.Integer (6));
    _methods.put ("notifyObjectCreated", new java.lang.Integer (7));
    _methods.put ("notifyObjectModified", new java.lang.Integer (8));
    _methods.put ("notifyObjectRemoved", new java.lang.Integer (9));
    _methods.put ("notifyAlarmDiscarded", new java.lang.Integer (10));
    _methods.put ("notifyObjectsReceived", new java.lang.Integer (11));
    _methods.put ("notifyObjectsSent", new java.lang.Integer (12));
    _methods.put ("notifyDefaultObjectRequested", new java.lang.Integer (13));
    _methods.put ("notifyObjectRequested", new java.lang.Integer (14));
    _methods.put ("notifyObjectListRequested", new java.lang.Integer (15));
    _methods.put ("notifyQuery", new java.lang.Integer (16));
    _methods.put ("notifyTimezoneRequested", new java.lang.Integer (17));
    _methods.put ("notifyTimezoneAdded", new java.lang.Integer (18));
    _methods.put ("notifyDefaultTimezoneSet", new java.lang.Integer (19));
    _methods.put ("notifyChanges", new java.lang.Integer (20));
    _methods.put ("notifyFreeBusy", new java.lang.Integer (21));
    _methods.put ("notifyAttachmentListRequested", new java.lang.Integer (22));
    _methods.put ("notifyCalSetMode", new java.lang.Integer (23));
    _methods.put ("notifyErrorOccurred", new java.lang.Integer (24));
    _methods.put ("notifyAuthRequired", new java.lang.Integer (25));
    // The last three entries are the Bonobo Unknown operations that CalListener inherits,
    // dispatched like the calendar ones.
    _methods.put ("ref", new java.lang.Integer (26));
    _methods.put ("unref", new java.lang.Integer (27));
    _methods.put ("queryInterface", new java.lang.Integer (28));
  }

  /**
   * Returns the reply stream created through rh. Each case reads its arguments, calls the
   * operation, and only then creates the reply. An exception thrown by an operation therefore
   * leaves _invoke before any reply is created.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
	org.omg.CORBA.portable.OutputStream out = null;
	java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
	// An operation name missing from the table is rejected with BAD_OPERATION, minor code 0 and
	// COMPLETED_MAYBE, before anything is read from in.
	if (__method == null)
	  throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

	switch (__method.intValue ())
	{
	  case 0: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyReadOnly
	  {
		// Arguments must be read in exactly the order the caller wrote them. Here that is the
		// CallStatus, then the boolean; swapping the two reads would misread the rest of the
		// stream.
		CallStatus status = CallStatusHelper.read (in);
		boolean read_only = in.read_boolean ();
		notifyReadOnly (status, read_only);
		// void operations still get an empty normal reply, so the caller learns the notification
		// was processed.
		out = rh.createReply ();
		break;
	  }

	  case 1: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyCalAddress
	  {
		CallStatus status = CallStatusHelper.read (in);
		String address = in.read_string ();
		notifyCalAddress (status, address);
		out = rh.createReply ();
		break;
	  }

	  case 2: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyAlarmEmailAddress
	  {
		CallStatus status = CallStatusHelper.read (in);
		String address = in.read_string ();
		notifyAlarmEmailAddress (status, address);
		out = rh.createReply ();
		break;
	  }

	  case 3: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyLDAPAttribute
	  {
		CallStatus status = CallStatusHelper.read (in);
		String ldap_attribute = in.read_string ();
		notifyLDAPAttribute (status, ldap_attribute);
		out = rh.createReply ();
		break;
	  }

	  case 4: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyStaticCapabilities
	  {
		CallStatus status = CallStatusHelper.read (in);
		String capabilities = in.read_string ();
		notifyStaticCapabilities (status, capabilities);
		out = rh.createReply ();
		break;
	  }

	  case 5: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyCalOpened
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyCalOpened (status);
		out = rh.createReply ();
		break;
	  }

	  case 6: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyCalRemoved
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyCalRemoved (status);
		out = rh.createReply ();
		break;
	  }

	  case 7: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectCreated
	  {
		CallStatus status = CallStatusHelper.read (in);
		String uid = in.read_string ();
		notifyObjectCreated (status, uid);
		out = rh.createReply ();
		break;
	  }

	  case 8: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectModified
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyObjectModified (status);
		out = rh.createReply ();
		break;
	  }

	  case 9: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectRemoved
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyObjectRemoved (status);
		out = rh.createReply ();
		break;
	  }

	  case 10: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyAlarmDiscarded
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyAlarmDiscarded (status);
		out = rh.createReply ();
		break;
	  }

	  case 11: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectsReceived
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyObjectsReceived (status);
		out = rh.createReply ();
		break;
	  }

	  case 12: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectsSent
	  {
		CallStatus status = CallStatusHelper.read (in);
		// Three arguments, read in this order: status, then the user sequence, then the calendar
		// object string. Each typedef helper reads its own part of the stream.
		String[] users = UserListHelper.read (in);
		String calobj = CalObjHelper.read (in);
		notifyObjectsSent (status, users, calobj);
		out = rh.createReply ();
		break;
	  }

	  case 13: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyDefaultObjectRequested
	  {
		CallStatus status = CallStatusHelper.read (in);
		String object = CalObjHelper.read (in);
		notifyDefaultObjectRequested (status, object);
		out = rh.createReply ();
		break;
	  }

	  case 14: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectRequested
	  {
		CallStatus status = CallStatusHelper.read (in);
		String object = CalObjHelper.read (in);
		notifyObjectRequested (status, object);
		out = rh.createReply ();
		break;
	  }

	  case 15: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyObjectListRequested
	  {
		CallStatus status = CallStatusHelper.read (in);
		// The object list and, further down, the attachment list are both decoded by
		// stringlistHelper, so both arrive with the same layout.
		String[] objects = stringlistHelper.read (in);
		notifyObjectListRequested (status, objects);
		out = rh.createReply ();
		break;
	  }

	  case 16: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyQuery
	  {
		CallStatus status = CallStatusHelper.read (in);
		CalView query = CalViewHelper.read (in);
		notifyQuery (status, query);
		out = rh.createReply ();
		break;
	  }

	  case 17: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyTimezoneRequested
	  {
		CallStatus status = CallStatusHelper.read (in);
		String tz = CalTimezoneObjHelper.read (in);
		notifyTimezoneRequested (status, tz);
		out = rh.createReply ();
		break;
	  }

	  case 18: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyTimezoneAdded
	  {
		CallStatus status = CallStatusHelper.read (in);
		String tzid = CalTimezoneObjUIDHelper.read (in);
		notifyTimezoneAdded (status, tzid);
		out = rh.createReply ();
		break;
	  }

	  case 19: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyDefaultTimezoneSet
	  {
		CallStatus status = CallStatusHelper.read (in);
		notifyDefaultTimezoneSet (status);
		out = rh.createReply ();
		break;
	  }

	  case 20: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyChanges
	  {
		CallStatus status = CallStatusHelper.read (in);
		// The change sequence is decoded in one call into a CalObjChange array, which is handed
		// unchanged to notifyChanges.
		CalObjChange[] changes = CalObjChangeSeqHelper.read (in);
		notifyChanges (status, changes);
		out = rh.createReply ();
		break;
	  }

	  case 21: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyFreeBusy
	  {
		CallStatus status = CallStatusHelper.read (in);
		String[] freebusy = CalObjSeqHelper.read (in);
		notifyFreeBusy (status, freebusy);
		out = rh.createReply ();
		break;
	  }

	  case 22: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyAttachmentListRequested
	  {
		CallStatus status = CallStatusHelper.read (in);
		String[] attachments = stringlistHelper.read (in);
		notifyAttachmentListRequested (status, attachments);
		out = rh.createReply ();
		break;
	  }

	  case 23: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyCalSetMode
	  {
		// The only notification whose status is a SetModeStatus rather than a CallStatus. The mode
		// that follows arrives as an int decoded by CalModeHelper.
		SetModeStatus status = SetModeStatusHelper.read (in);
		int mode = CalModeHelper.read (in);
		notifyCalSetMode (status, mode);
		out = rh.createReply ();
		break;
	  }

	  case 24: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyErrorOccurred
	  {
		// No status is sent for this one; the message string is the only argument.
		String message = in.read_string ();
		notifyErrorOccurred (message);
		out = rh.createReply ();
		break;
	  }

	  case 25: // org.solrenex.GNOME.Evolution.Calendar.CalListener.notifyAuthRequired
	  {
		// Takes no arguments, so nothing is read from in before the call.
		notifyAuthRequired ();
		out = rh.createReply ();
		break;
	  }

	  case 26: // Bonobo.ref
	  {
		// ref and unref read no arguments and write nothing into the reply. They run whatever
		// reference counting this servant implements.
		this.ref ();
		out = rh.createReply ();
		break;
	  }

	  case 27: // Bonobo.unref
	  {
		this.unref ();
		out = rh.createReply ();
		break;
	  }

	  case 28: // Bonobo.queryInterface
	  {
		// queryInterface is the only operation here with a result. The requested repository id is
		// read, the call is made, and the reply is created before the returned Unknown is written
		// into it.
		String repoid = in.read_string ();
		Unknown _result;
		_result = queryInterface (repoid);
		out = rh.createReply ();
		UnknownHelper.write (out,_result);
		break;
	  }

	  // Reached only if the table holds a number that has no case here, which is answered with the
	  // same BAD_OPERATION as an unknown name.
	  default:
		throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	}

	// Every case that breaks has assigned out, so a normal return always carries a reply stream.
	return out;
  }

  /**
   * Repository ids this servant supports: the most derived interface first, then the inherited
   * Bonobo Unknown.
   */
  private static String[] __ids = {
	"IDL:GNOME/Evolution/Calendar/CalListener:1.0",
	"IDL:Bonobo/Unknown:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
	// A copy is returned so that no caller can alter the shared static array.
	return (String[])__ids.clone ();
  }

}
