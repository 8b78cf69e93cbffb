package org.solrenex.GNOME.Evolution.Calendar;

import Bonobo.Unknown;

import org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage.SetModeStatus;

/**
 * CalListener interface receives responses from the calendar servers
 */
public class CalListenerPOATie extends CalListenerPOA 
{
  /**
   * Tie servant: forwards every operation to _impl, so the implementation class need not extend
   * CalListenerPOA.
   */
  private CalListenerOperations _impl;
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public CalListenerPOATie (CalListenerOperations delegate)
  {
    // With no POA given, _default_POA falls back to the one chosen by the superclass.
    this._impl = delegate;
  }
  public CalListenerPOATie (CalListenerOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }
  public CalListenerOperations _delegate()
  {
    return this._impl;
  }
  /**
   * Replacing the delegate changes which object receives all later calls; calls already in
   * progress keep the old one.
   */
  public void _delegate (CalListenerOperations delegate)
  {
    this._impl = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA supplied to the constructor wins over the inherited default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * Response to a request for the read-only state of the calendar.
   */
  public void notifyReadOnly (CallStatus status,boolean read_only)
  {
    // Each operation passes its arguments through unchanged; the tie adds no checks, so null
    // arguments reach the delegate as they are.
    _impl.notifyReadOnly (status,read_only);
  } // notifyReadOnly

  /**
   * Response to a request for the calendar address.
   */
  public void notifyCalAddress (CallStatus status,String address)
  {
    _impl.notifyCalAddress (status,address);
  } // notifyCalAddress

  /**
   * Response to a request for the alarm e-mail address.
   */
  public void notifyAlarmEmailAddress (CallStatus status,String address)
  {
    _impl.notifyAlarmEmailAddress (status,address);
  } // notifyAlarmEmailAddress

  /**
   * Response to a request for the LDAP attribute.
   */
  public void notifyLDAPAttribute (CallStatus status,String ldap_attribute)
  {
    _impl.notifyLDAPAttribute (status,ldap_attribute);
  } // notifyLDAPAttribute

  /**
   * Response to a request for the static capabilities.
   */
  public void notifyStaticCapabilities (CallStatus status,String capabilities)
  {
    _impl.notifyStaticCapabilities (status,capabilities);
  } // notifyStaticCapabilities

  /**
   * Response to opening the calendar.
   */
  public void notifyCalOpened (CallStatus status)
  {
    _impl.notifyCalOpened (status);
  } // notifyCalOpened

  /**
   * Response to removing the calendar.
   */
  public void notifyCalRemoved (CallStatus status)
  {
    _impl.notifyCalRemoved (status);
  } // notifyCalRemoved

  /**
   * Response to creating an object.
   */
  public void notifyObjectCreated (CallStatus status,String uid)
  {
    _impl.notifyObjectCreated (status,uid);
  } // notifyObjectCreated

  /**
   * Response to modifying an object.
   */
  public void notifyObjectModified (CallStatus status)
  {
    _impl.notifyObjectModified (status);
  } // notifyObjectModified

  /**
   * Response to removing an object.
   */
  public void notifyObjectRemoved (CallStatus status)
  {
    _impl.notifyObjectRemoved (status);
  } // notifyObjectRemoved

  /**
   * Response to discarding an alarm.
   */
  public void notifyAlarmDiscarded (CallStatus status)
  {
    _impl.notifyAlarmDiscarded (status);
  } // notifyAlarmDiscarded

  /**
   * Response to receiving objects.
   */
  public void notifyObjectsReceived (CallStatus status)
  {
    _impl.notifyObjectsReceived (status);
  } // notifyObjectsReceived

  /**
   * Response to sending objects.
   */
  public void notifyObjectsSent (CallStatus status,String[] users,String calobj)
  {
    _impl.notifyObjectsSent (status,users,calobj);
  } // notifyObjectsSent

  /**
   * Response to a request for the default object.
   */
  public void notifyDefaultObjectRequested (CallStatus status,String object)
  {
    _impl.notifyDefaultObjectRequested (status,object);
  } // notifyDefaultObjectRequested

  /**
   * Response to a request for an object.
   */
  public void notifyObjectRequested (CallStatus status,String object)
  {
    _impl.notifyObjectRequested (status,object);
  } // notifyObjectRequested

  /**
   * Response to a request for an object list.
   */
  public void notifyObjectListRequested (CallStatus status,String[] objects)
  {
    _impl.notifyObjectListRequested (status,objects);
  } // notifyObjectListRequested

  /**
   * Response to a query request.
   */
  public void notifyQuery (CallStatus status,CalView query)
  {
    _impl.notifyQuery (status,query);
  } // notifyQuery

  /**
   * Response to a request for a timezone.
   */
  public void notifyTimezoneRequested (CallStatus status,String tz)
  {
    _impl.notifyTimezoneRequested (status,tz);
  } // notifyTimezoneRequested

  /**
   * Response to adding a timezone.
   */
  public void notifyTimezoneAdded (CallStatus status,String tzid)
  {
    _impl.notifyTimezoneAdded (status,tzid);
  } // notifyTimezoneAdded

  /**
   * Response to setting the default timezone.
   */
  public void notifyDefaultTimezoneSet (CallStatus status)
  {
    _impl.notifyDefaultTimezoneSet (status);
  } // notifyDefaultTimezoneSet

  /**
   * Delivers the changes made to calendar objects.
   */
  public void notifyChanges (CallStatus status,CalObjChange[] changes)
  {
    _impl.notifyChanges (status,changes);
  } // notifyChanges

  /**
   * Response to a free/busy request.
   */
  public void notifyFreeBusy (CallStatus status,String[] freebusy)
  {
    _impl.notifyFreeBusy (status,freebusy);
  } // notifyFreeBusy

  /**
   * Response to a request for an attachment list.
   */
  public void notifyAttachmentListRequested (CallStatus status,String[] attachments)
  {
    _impl.notifyAttachmentListRequested (status,attachments);
  } // notifyAttachmentListRequested

  /**
   * Response to setting the calendar mode.
   */
  public void notifyCalSetMode (SetModeStatus status,int mode)
  {
    // The mode is passed as the plain int read off the stream, with no range check here.
    _impl.notifyCalSetMode (status,mode);
  } // notifyCalSetMode

  /**
   * Error notification 
   * <p>
   * Notifies the client of any errors not related to a particular routine
   * call.
   */
  public void notifyErrorOccurred (String message)
  {
    _impl.notifyErrorOccurred (message);
  } // notifyErrorOccurred

  /**
   * Authentication notification 
   * <p>
   * Notifies the user agent that authentication is needed for a
   * calendar.
   */
  public void notifyAuthRequired ()
  {
    _impl.notifyAuthRequired ();
  } // notifyAuthRequired

  public void ref ()
  {
    // Reference counting is left to the delegate; the tie keeps no count of its own.
    _impl.ref ();
  } // ref

  public void unref ()
  {
    _impl.unref ();
  } // unref

  public Unknown queryInterface (String repoid)
  {
    // The delegate's result, including null, is returned to _invoke, which writes it into the
    // reply.
    return _impl.queryInterface (repoid);
  } // queryInterface

} // class CalListenerPOATie
