/*
 * Declares a COM dispatch interface for a counted collection, read with getCount and item
 * alongside the common application, class, session and parent accessors.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface Selection extends IDispatch
{
	/** Interface identifier "{00063087-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063087-0000-0000-C000-000000000046}";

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
	 * Returns a plain IDispatch, so a caller needing a specific item type must query it, for
	 * example through a coclass's queryInterface such as TaskItem.queryInterface.
	 */
	IDispatch item(Variant Index)
		throws com.jniwrapper.win32.com.ComException;
}
