/*
 * Automation collection of CommandBarControl objects belonging to a CommandBar, which getParent
 * returns typed.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface CommandBarControls extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0306-0000-0000-C000-000000000046}";

	/**
	 * All five arguments are Variants; the result is the added CommandBarControl.
	 */
	CommandBarControl add (Variant type, Variant before, Variant id, Variant temporary, Variant parameter) throws ComException;

	Int getCount () throws ComException;

	CommandBarControl getItem (Variant index) throws ComException;

	/**
	 * Enumeration goes through the IUnknown returned by get_NewEnum; getCount gives the size as an
	 * Int.
	 */
	IUnknown get_NewEnum () throws ComException;

	CommandBar getParent () throws ComException;
}
