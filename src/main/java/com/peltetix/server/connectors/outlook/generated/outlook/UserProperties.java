/*
 * Declares a COM dispatch interface for a collection of UserProperty objects. Entries are counted,
 * fetched, added, found by name or removed, next to the common application, class, session and
 * parent accessors.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;

public interface UserProperties extends IDispatch
{
	/** Interface identifier "{0006303D-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{0006303D-0000-0000-C000-000000000046}";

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
	UserProperty item(Variant Index)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Name and Type are required wrapper values; AddToFolderFields and DisplayFormat are Variants,
	 * so a caller can pass an empty Variant for either.
	 */
	UserProperty add(BStr Name, 
		OlUserPropertyType Type, 
		Variant AddToFolderFields, 
		Variant DisplayFormat)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Looks a property up by its BStr name and returns it as a UserProperty; Custom is passed
	 * through as a Variant.
	 */
	UserProperty find(BStr Name, Variant Custom)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Takes an Int32 position, while item takes a Variant, so removing by name needs a lookup
	 * first.
	 */
	void remove(Int32 Index)
		throws com.jniwrapper.win32.com.ComException;
}
