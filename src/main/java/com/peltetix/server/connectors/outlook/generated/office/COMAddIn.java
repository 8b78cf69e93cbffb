/*
 * Automation interface of one add-in entry. Its description is readable and writable, ProgId and
 * Guid are read-only BStr strings, Connect is a VariantBool switch, and Object exchanges an
 * IDispatch with the add-in.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface COMAddIn extends _IMsoDispObj {

	public static final String INTERFACE_IDENTIFIER = "{000C033A-0000-0000-C000-000000000046}";

	BStr getDescription () throws ComException;

	void setDescription (BStr value) throws ComException;

	BStr getProgId () throws ComException;

	BStr getGuid () throws ComException;

	VariantBool getConnect () throws ComException;

	void setConnect (VariantBool value) throws ComException;

	IDispatch getObject () throws ComException;

	void setObject (IDispatch value) throws ComException;

	/**
	 * Parent comes back untyped as IDispatch.
	 */
	IDispatch getParent () throws ComException;
}
