/*
 * Lets a separate object provide the listener behaviour: CalListenerPOA dispatches each incoming
 * call to these methods, and each one passes its arguments unchanged to the CalListenerOperations
 * delegate held in _impl. An optional POA given at construction overrides the default one. The
 * delegate can be replaced at any time through the setter, and calls that follow go to the new
 * delegate.
 */
package org.ALMEVIK.Evolution.Calendar;

import Bonobo.Unknown;

import org.ALMEVIK.Evolution.Calendar.CalListenerPackage.SetModeStatus;
import org.omg.PortableServer.POA;

public class CalListenerPOATie
	extends CalListenerPOA
{
	//Constructors
	public CalListenerPOATie(CalListenerOperations delegate)
	{
		// With this constructor _poa stays null, so _default_POA falls back to the inherited
		// choice.
		_impl = delegate;
	}
	public CalListenerPOATie(CalListenerOperations delegate, POA poa)
	{
		_impl = delegate;
		// Stored only to be returned by _default_POA.
		_poa = poa;
	}
	public CalListenerOperations _delegate()
	{
		// Returns the delegate currently held; no copy is made.
		return _impl;
	}
	public void _delegate(CalListenerOperations delegate)
	{
		// Replaces the delegate used for all later calls; the POA choice is not touched.
		_impl = delegate;
	}
	public POA _default_POA()
	{
		// A POA given to the constructor takes priority over the inherited default.
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	//Methods
	
	public void notifyReadOnly(CallStatus status,boolean readOnly)
	{
		// Every notification below has the same shape: it passes its arguments straight to the
		// delegate and adds no behaviour of its own.
		_impl.notifyReadOnly(status,readOnly);
	}
	public void notifyCalAddress(CallStatus status,String address)
	{
		_impl.notifyCalAddress(status,address);
	}
	public void notifyAlarmEmailAddress(CallStatus status,String address)
	{
		_impl.notifyAlarmEmailAddress(status,address);
	}
	public void notifyLDAPAttribute(CallStatus status,String ldapAttribute)
	{
		_impl.notifyLDAPAttribute(status,ldapAttribute);
	}
	public void notifyStaticCapabilities(CallStatus status,String capabilities)
	{
		_impl.notifyStaticCapabilities(status,capabilities);
	}
	public void notifyCalOpened(CallStatus status)
	{
		_impl.notifyCalOpened(status);
	}
	public void notifyCalRemoved(CallStatus status)
	{
		_impl.notifyCalRemoved(status);
	}
	public void notifyObjectCreated(CallStatus status,String uid)
	{
		_impl.notifyObjectCreated(status,uid);
	}
	public void notifyObjectModified(CallStatus status)
	{
		_impl.notifyObjectModified(status);
	}
	public void notifyObjectRemoved(CallStatus status)
	{
		_impl.notifyObjectRemoved(status);
	}
	public void notifyAlarmDiscarded(CallStatus status)
	{
		_impl.notifyAlarmDiscarded(status);
	}
	public void notifyObjectsReceived(CallStatus status)
	{
		_impl.notifyObjectsReceived(status);
	}
	public void notifyObjectsSent(CallStatus status,String[] users,String calobj)
	{
		_impl.notifyObjectsSent(status,users,calobj);
	}
	public void notifyDefaultObjectRequested(CallStatus status,String object)
	{
		_impl.notifyDefaultObjectRequested(status,object);
	}
	public void notifyObjectRequested(CallStatus status,String object)
	{
		_impl.notifyObjectRequested(status,object);
	}
	public void notifyObjectListRequested(CallStatus status,String[] objects)
	{
		_impl.notifyObjectListRequested(status,objects);
	}
	public void notifyQuery(CallStatus status,CalView query)
	{
		_impl.notifyQuery(status,query);
	}
	public void notifyTimezoneRequested(CallStatus status,String tz)
	{
		_impl.notifyTimezoneRequested(status,tz);
	}
	public void notifyTimezoneAdded(CallStatus status,String tzid)
	{
		_impl.notifyTimezoneAdded(status,tzid);
	}
	public void notifyDefaultTimezoneSet(CallStatus status)
	{
		_impl.notifyDefaultTimezoneSet(status);
	}
	public void notifyAttachmentListRequested(CallStatus status,String[] attachments)
	{
		_impl.notifyAttachmentListRequested(status,attachments);
	}
	public void notifyChanges(CallStatus status,CalObjChange[] changes)
	{
		_impl.notifyChanges(status,changes);
	}
	public void notifyFreeBusy(CallStatus status,String[] freebusy)
	{
		_impl.notifyFreeBusy(status,freebusy);
	}
	public void notifyCalSetMode(SetModeStatus status,int mode)
	{
		// The mode passes through as the same int that _invoke read.
		_impl.notifyCalSetMode(status,mode);
	}
	public void notifyErrorOccurred(String message)
	{
		_impl.notifyErrorOccurred(message);
	}
	public void notifyAuthRequired()
	{
		_impl.notifyAuthRequired();
	}
	public void ref()
	{
		// Reference counting is left entirely to the delegate; the tie keeps no count of its own.
		_impl.ref();
	}
	public void unref()
	{
		_impl.unref();
	}
	public Unknown queryInterface(String repoid)
	{
		// The only forwarded call that returns a value, and it returns the delegate's result
		// unchanged.
		return _impl.queryInterface(repoid);
	}
	/**
	 * Assigned by both constructors and by the setter.
	 */
	private CalListenerOperations _impl;
	/**
	 * Set only by the two-argument constructor.
	 */
	private POA _poa;
}
