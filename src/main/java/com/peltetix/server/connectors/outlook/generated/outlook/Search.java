/*
 * Declares a COM dispatch interface for a search. Apart from the common application, class,
 * session and parent accessors, it offers only getters for filter, scope, tag and two flags, the
 * _Results it produced, and stop(). No setting can be changed through this type.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;

public interface Search extends IDispatch
{
	/** Interface identifier "{0006300B-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{0006300B-0000-0000-C000-000000000046}";

	_Application getApplication()
		throws com.jniwrapper.win32.com.ComException;
	OlObjectClass invokeGetClass()
		throws com.jniwrapper.win32.com.ComException;
	_NameSpace getSession()
		throws com.jniwrapper.win32.com.ComException;
	com.jniwrapper.win32.automation.IDispatch getParent()
		throws com.jniwrapper.win32.com.ComException;
	BStr getFilter()
		throws com.jniwrapper.win32.com.ComException;
	VariantBool getIsSynchronous()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Results come back as a _Results wrapper, while getIsSynchronous and getSearchSubFolders
	 * report their state as VariantBool.
	 */
	_Results getResults()
		throws com.jniwrapper.win32.com.ComException;
	VariantBool getSearchSubFolders()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * The only method here that returns nothing; it acts on the search rather than reading a
	 * property.
	 */
	void stop()
		throws com.jniwrapper.win32.com.ComException;
	BStr getTag()
		throws com.jniwrapper.win32.com.ComException;
	BStr getScope()
		throws com.jniwrapper.win32.com.ComException;
}
