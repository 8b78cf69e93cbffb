package org.solrenex.GNOME.Evolution.Calendar;

import org.solrenex.GNOME.Evolution.Calendar.CalListenerPackage.SetModeStatus;

/**
 * CalListener interface receives responses from the calendar servers
 */
public interface CalListenerOperations extends Bonobo.UnknownOperations
{
  /**
   * Response to a request for the read-only state of the calendar.
   */
  void notifyReadOnly (CallStatus status,boolean read_only);

  /**
   * Response to a request for the calendar address.
   */
  void notifyCalAddress (CallStatus status,String address);

  /**
   * Response to a request for the alarm e-mail address.
   */
  void notifyAlarmEmailAddress (CallStatus status,String address);

  /**
   * Response to a request for the LDAP attribute.
   */
  void notifyLDAPAttribute (CallStatus status,String ldap_attribute);

  /**
   * Response to a request for the static capabilities.
   */
  void notifyStaticCapabilities (CallStatus status,String capabilities);

  /**
   * Response to opening the calendar.
   */
  void notifyCalOpened (CallStatus status);

  /**
   * Response to removing the calendar.
   */
  void notifyCalRemoved (CallStatus status);

  /**
   * Response to creating an object.
   */
  void notifyObjectCreated (CallStatus status,String uid);

  /**
   * Response to modifying an object.
   */
  void notifyObjectModified (CallStatus status);

  /**
   * Response to removing an object.
   */
  void notifyObjectRemoved (CallStatus status);

  /**
   * Response to discarding an alarm.
   */
  void notifyAlarmDiscarded (CallStatus status);

  /**
   * Response to receiving objects.
   */
  void notifyObjectsReceived (CallStatus status);

  /**
   * Response to sending objects.
   */
  void notifyObjectsSent (CallStatus status,String[] users,String calobj);

  /**
   * Response to a request for the default object.
   */
  void notifyDefaultObjectRequested (CallStatus status,String object);

  /**
   * Response to a request for an object.
   */
  void notifyObjectRequested (CallStatus status,String object);

  /**
   * Response to a request for an object list.
   */
  void notifyObjectListRequested (CallStatus status,String[] objects);

  /**
   * Response to a query request.
   */
  void notifyQuery (CallStatus status,CalView query);

  /**
   * Response to a request for a timezone.
   */
  void notifyTimezoneRequested (CallStatus status,String tz);

  /**
   * Response to adding a timezone.
   */
  void notifyTimezoneAdded (CallStatus status,String tzid);

  /**
   * Response to setting the default timezone.
   */
  void notifyDefaultTimezoneSet (CallStatus status);

  /**
   * Delivers the changes made to calendar objects.
   */
  void notifyChanges (CallStatus status,CalObjChange[] changes);

  /**
   * Response to a free/busy request.
   */
  void notifyFreeBusy (CallStatus status,String[] freebusy);

  /**
   * Response to a request for an attachment list.
   */
  void notifyAttachmentListRequested (CallStatus status,String[] attachments);

  /**
   * Response to setting the calendar mode.
   */
  void notifyCalSetMode (SetModeStatus status,int mode);

  /**
   * Error notification 
   * <p>
   * Notifies the client of any errors not related to a particular routine
   * call.
   */
  void notifyErrorOccurred (String message);

  /**
   * Authentication notification 
   * <p>
   * Notifies the user agent that authentication is needed for a
   * calendar.
   */
  void notifyAuthRequired ();

} // interface CalListenerOperations
