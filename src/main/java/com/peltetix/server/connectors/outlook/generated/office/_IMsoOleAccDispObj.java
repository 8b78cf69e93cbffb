package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * Base of the accessible Office objects (command bars and their controls): IAccessible followed by
 * the application and creator of _IMsoDispObj.
 */
public interface _IMsoOleAccDispObj extends IAccessible {

	public static final String INTERFACE_IDENTIFIER = "{000C0301-0000-0000-C000-000000000046}";

	/**
	 * Declared again because this base extends IAccessible, not _IMsoDispObj. Keep the order:
	 * application, then creator.
	 */
	IDispatch getApplication() throws ComException;

	Int32 getCreator() throws ComException;
}
