/*
 * Declares a COM dispatch interface for a counted collection whose entries are typed as
 * _SyncObject, alongside the common application, class, session and parent accessors.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface SyncObjects extends IDispatch
{
	/** Interface identifier "{00063086-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063086-0000-0000-C000-000000000046}";

	_Application getApplication()
		throws com.jniwrapper.win32.com.ComException;
	OlObjectClass invokeGetClass()
		throws com.jniwrapper.win32.com.ComException;
	_NameSpace getSession()
		throws com.jniwrapper.win32.com.ComException;
	com.jniwrapper.win32.automation.IDispatch getParent()
		throws com.jniwrapper.win32.com.ComException;
	Int32 getCount()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Unlike Selection.item, this returns a typed _SyncObject; the Variant index lets the caller
	 * pass whatever key form the COM side accepts.
	 */
	_SyncObject item(Variant Index)
		throws com.jniwrapper.win32.com.ComException;
}
