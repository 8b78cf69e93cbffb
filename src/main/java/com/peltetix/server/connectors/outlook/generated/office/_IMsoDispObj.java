package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * Base of the Office objects: the hosting application and its creator code. Derived interfaces
 * start their own slots after these two.
 */
public interface _IMsoDispObj extends IDispatch {

	public static final String INTERFACE_IDENTIFIER = "{000C0300-0000-0000-C000-000000000046}";

	/**
	 * Slot 7, after IUnknown's three slots and IDispatch's four (0 to 6).
	 */
	IDispatch getApplication() throws ComException;

	/**
	 * Slot 8, so interfaces derived from this one begin at slot 9.
	 */
	Int32 getCreator() throws ComException;
}
