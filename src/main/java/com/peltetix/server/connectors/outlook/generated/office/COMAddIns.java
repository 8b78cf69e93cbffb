/*
 * Automation collection of COMAddIn entries, read by Variant index, counted as Int32, enumerated
 * through an IUnknown from get_NewEnum, and refreshed by update.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface COMAddIns extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C0339-0000-0000-C000-000000000046}";

	COMAddIn item (Variant index) throws ComException;

	Int32 getCount () throws ComException;

	IUnknown get_NewEnum () throws ComException;

	void update () throws ComException;

	IDispatch getParent () throws ComException;

	/**
	 * Only a setter is declared for AppModal, so its value cannot be read back through this
	 * interface.
	 */
	void setAppModal (VariantBool value) throws ComException;
}
