/*
 * Declares the callbacks a calendar listener receives, most of them reporting the outcome of one
 * calendar request through a CallStatus. Extending UnknownOperations adds ref, unref and
 * queryInterface. CalListenerPOA dispatches incoming remote calls onto these methods and
 * CalListenerPOATie forwards them to a delegate, so adding, removing or reordering an operation
 * here has to be matched in both.
 */
package org.ALMEVIK.Evolution.Calendar;

import Bonobo.UnknownOperations;

import org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatus;

public interface CalListenerOperations
	extends UnknownOperations
{
	void notifyReadOnly(CallStatus status,boolean readOnly);
	void notifyCalAddress(CallStatus status,String address);
	void notifyAlarmEmailAddress(CallStatus status,String address);
	void notifyLDAPAttribute(CallStatus status,String ldapAttribute);
	void notifyStaticCapabilities(CallStatus status,String capabilities);
	void notifyCalOpened(CallStatus status);
	void notifyCalRemoved(CallStatus status);
	void notifyObjectCreated(CallStatus status,String uid);
	void notifyObjectModified(CallStatus status);
	void notifyObjectRemoved(CallStatus status);
	void notifyAlarmDiscarded(CallStatus status);
	void notifyObjectsReceived(CallStatus status);
	void notifyObjectsSent(CallStatus status,String[] users,String calobj);
	void notifyDefaultObjectRequested(CallStatus status,String object);
	void notifyObjectRequested(CallStatus status,String object);
	void notifyObjectListRequested(CallStatus status,String[] objects);
	void notifyQuery(CallStatus status,CalView query);
	void notifyTimezoneRequested(CallStatus status,String tz);
	void notifyTimezoneAdded(CallStatus status,String tzid);
	void notifyDefaultTimezoneSet(CallStatus status);
	void notifyAttachmentListRequested(CallStatus status,String[] attachments);
	void notifyChanges(CallStatus status,CalObjChange[] changes);
	void notifyFreeBusy(CallStatus status,String[] freebusy);
	/**
	 * Unlike the other notifications, this one takes a SetModeStatus from CalListenerPackage
	 * rather than a CallStatus, and the mode arrives as a plain int.
	 */
	void notifyCalSetMode(SetModeStatus status,int mode);
	/**
	 * The last two notifications carry no status at all: the error report has only its message and
	 * the authentication request has no arguments.
	 */
	void notifyErrorOccurred(String message);
	void notifyAuthRequired();
}
